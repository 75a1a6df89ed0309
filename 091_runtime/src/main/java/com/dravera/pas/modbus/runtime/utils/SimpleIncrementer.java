/*
 * Counter that hands out consecutive ints starting from a given value.
 */
package com.dravera.pas.modbus.runtime.utils;

public class SimpleIncrementer
{
   private int _count = 0;
   
   public SimpleIncrementer(int startCount)
   {
      _count = startCount;
   }
   
   public int getCountPlus1()
   {
      // Returns the current count and then adds one, so a counter started at 5 returns 5, 6 and 7.
      return _count++;
   }
}
