/*
 * Pairs a state number with an item list; toString prints it as the number in parentheses followed
 * by the list, for example "(3)[...]".
 */
package com.dravera.pas.hal.iec1131parsers.ld.parser;

import java.util.ArrayList;

final class State{

    State(int number, ArrayList items){
      this.number = number;
      this.items = items;
    }

    @Override
    public String toString(){
      return "(" + this.number + ")" + this.items;
    }

    int number;
    ArrayList items;
  }
