/*
 * One-method interface letting a node accept a Switch visitor through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public interface Switchable
{
  void apply(Switch sw);
}
