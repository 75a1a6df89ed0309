/*
 * Empty marker interface that apply methods accept and cast to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public interface Switch
{
  // empty
}
