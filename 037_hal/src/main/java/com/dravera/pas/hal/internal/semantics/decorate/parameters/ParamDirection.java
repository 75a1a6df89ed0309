/*
 * The three directions a parameter can have: INPUT, OUTPUT or IO.
 */
package com.dravera.pas.hal.internal.semantics.decorate.parameters;

public enum ParamDirection
{
  INPUT,
  OUTPUT,
  IO;
}
