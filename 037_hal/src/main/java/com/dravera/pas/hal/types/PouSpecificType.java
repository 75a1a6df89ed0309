/*
 * Lists four categories: program, function block, function and type.
 */
package com.dravera.pas.hal.types;

public enum PouSpecificType
{
  PROGRAM, FUNCTION_BLOCK, FUNCTION, TYPE;
}
