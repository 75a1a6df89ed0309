/*
 * Classifies a name by checking it, ignoring case, against two static lists built from the enum's
 * constants: thirteen switch-type blocks and one counter function. The block and function lookups
 * each scan their own list, and the POU check combines both.
 */
package com.dravera.pas.hal.internal;

import java.util.ArrayList;

/**
 * Pilz Blocks, Function and FunctionBlocks 
 *
 */
public enum PilzBlocks
{
   /**
    * Each constant's name is the exact text the lookups match, so renaming a constant changes
    * which names are recognized.
    */
   FS_EmergencyStop_FS_SwitchTypeNC, 
   FS_EmergencyStop_FS_SwitchTypeNCNC, 
   FS_EnableSwitch_FS_SwitchTypeNC, 
   FS_EnableSwitch_FS_SwitchTypeNCNC,
   FS_FootSwitch_FS_SwitchTypeNC, 
   FS_FootSwitch_FS_SwitchTypeNCNC, 
   FS_FootSwitch_FS_SwitchTypeNCNO, 
   FS_LightCurtain_FS_SwitchTypeNCNC,
   FS_SafetyGate_FS_SwitchTypeNC, 
   FS_SafetyGate_FS_SwitchTypeNCNC, 
   FS_SafetyGate_FS_SwitchTypeNCNCNC, 
   FS_SafetyGate_FS_SwitchTypeNCNCNO,
   FS_SafetyGate_FS_SwitchTypeNCNO, 
      
   /**
    * Only in the function list, so the block lookup returns false for this name.
    */
   FS_CounterDual_AbsValue;
   
   /**
    * The anonymous subclass's initializer fills the list during class initialization, after the
    * enum constants already exist.
    */
   private static final ArrayList<PilzBlocks> internalBlocks = new ArrayList<PilzBlocks>() 
   {
      {
         add(FS_EmergencyStop_FS_SwitchTypeNC);
         add(FS_EmergencyStop_FS_SwitchTypeNCNC);
         add(FS_EnableSwitch_FS_SwitchTypeNC);
         add(FS_EnableSwitch_FS_SwitchTypeNCNC);
         add(FS_FootSwitch_FS_SwitchTypeNC);
         add(FS_FootSwitch_FS_SwitchTypeNCNC);
         add(FS_FootSwitch_FS_SwitchTypeNCNO);
         add(FS_LightCurtain_FS_SwitchTypeNCNC);
         add(FS_SafetyGate_FS_SwitchTypeNC);
         add(FS_SafetyGate_FS_SwitchTypeNCNC);
         add(FS_SafetyGate_FS_SwitchTypeNCNCNC);
         add(FS_SafetyGate_FS_SwitchTypeNCNCNO);
         add(FS_SafetyGate_FS_SwitchTypeNCNO);
      }     
   };
   
   private static final ArrayList<PilzBlocks> internalFunctions = new ArrayList<PilzBlocks>() 
   {
      {
         add(FS_CounterDual_AbsValue);
      }     
   };
   
   /* For checking if a Pilz type is a internalBlock */
   static public boolean isInternalPilzBlock(String name)
   {
      boolean internalBlock = false;
      for (PilzBlocks block : internalBlocks)
      {
         // toString gives the constant's name here, and equalsIgnoreCase returns false for null,
         // so a null name yields false. For example, "fs_safetygate_fs_switchtypenc" matches
         // FS_SafetyGate_FS_SwitchTypeNC.
         if (block.toString().equalsIgnoreCase(name))
         {
            internalBlock = true;
            break;
         }
      }
      return internalBlock;
   }
   
   /* For checking if a Pilz type is a internalFunction */
   static public boolean isInternalPilzFunction(String name)
   {
      boolean internalFunction = false;
      for (PilzBlocks function : internalFunctions)
      {
         // Uses the same case-insensitive match as the block lookup, but only against the one
         // counter constant.
         if (function.toString().equalsIgnoreCase(name))
         {
            internalFunction = true;
            break;
         }
      }
      return internalFunction;
   }
   
   /* for checking if a pou is internal. Internal means it is a pou,
    * that is either a internal block or a internal function */
   static public boolean isInternalPilzPOU(String name)
   {
      boolean isInternalPou = PilzBlocks.isInternalPilzBlock(name);
      // The function list is searched only when the block check fails, so the result is true if
      // the name is in either list.
      if(!isInternalPou){
         isInternalPou = PilzBlocks.isInternalPilzFunction(name);
      }
      return isInternalPou;
   }
}
