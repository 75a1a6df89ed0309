/*
 * Keeps a state number and a raw item list, shared with the caller; toString renders, for example,
 * "(0)[]".
 */
package com.dravera.pas.hal.iec1131parsers.type.parser;

import java.util.ArrayList;

final class State
{
    int number;
    ArrayList items;

    State(int number , ArrayList items)
    {
      this.number = number;
      this.items = items;
    }

    @Override
    public String toString()
    {
      return "(" + number + ")" + items;
    }
}
