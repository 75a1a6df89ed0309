/*
 * Lazy holder for the single ModbusSettingsDepot.
 */
package com.dravera.pas.modbus.runtime.utils;

class SingletonHolder
{
   /**
    * Created when the JVM initializes this class, which happens once, on the first access from
    * getInstance.
    */
   static final ModbusSettingsDepot INSTANCE = new ModbusSettingsDepot();

   private SingletonHolder()
   {
   }
}
