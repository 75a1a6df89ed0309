/*
 * Maps parts of a modulebus namespace string onto a device's hardware configuration.
 * isNamespaceModio recognises such strings by token count and marker text. The two getModule
 * overloads find a module either by slot or by counting modules of a given safety and I/O kind.
 * getMatchingIMVar then searches that module for the variable a token names, trying the module
 * interfaces' defined-name namespaces, their process-image status variables and extensions, then
 * structure names, then structure name plus interface name, and last an LED lookup for tokens with
 * the LED prefix.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.impl.HwconfigIMVariableImpl;
import com.dravera.pas.hwconfig.model.impl.StructureImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * Helper for resolving modulebus namespace strings to modules and
 * hardware configuration variables.
 */
public class HwconfigNameSpaceHelper
{
  /**
   * Case-sensitive prefix that sends a still-unmatched token to getMatchingIMVar_LED.
   */
  private static final String LED_FSEN_X = "led:fsen:x:";
  /**
   * This and the next three markers are searched for anywhere in the namespace string,
   * case-sensitively, by isNamespaceModio.
   */
  private static final String MYMODIO = ".mymodio.";
  private static final String MODULE_BUS = ".ModuleBus.";
  private static final String MYSTMODIO = ".mystmodio.";
  private static final String MYFSMODIO = ".myfsmodio.";
  /**
   * Module type names compared ignoring case; byte modules are filtered as analogue and bit
   * modules as digital.
   */
  private static final String BYTEMODULE = "bytemodule";
  private static final String BITMODULE = "bitmodule";
  /**
   * Safety type that selects failsafe modules, compared ignoring case; any other value selects
   * non-failsafe ones.
   */
  private static final String FS = "fs";
  
  public static final String COLON = ":";


   public static boolean isNamespaceModio(String[] tokens, String nameSpaceString)
   {
      boolean isMyMod = false;
      
      // Only namespaces split into five or six tokens can qualify, whatever their text.
      if (tokens.length!=5 && tokens.length!=6)
      {
         return isMyMod;
      }
      else if ( (nameSpaceString.contains(MYFSMODIO)) ||
                (nameSpaceString.contains(MYSTMODIO)) ||
                (nameSpaceString.contains(MODULE_BUS)) ||
                (nameSpaceString.contains(MYMODIO)))
      {
         isMyMod = true;
        
      }
      return isMyMod;
   }
   

   /**
    * Returns a module with a specified module index.
    * 
    * @param device
    * @param moduleIndex
    * @return Module instance
    */
   public static Module getModule(Device device, int moduleIndex)
   {
      // Here moduleIndex is a slot position, not a count of matching modules as in the other
      // overload.
      HardwareDevice hwconfig = HwconfigModelUtils.getHardwareDeviceFromParent(device);                   
      return HwconfigModelUtils.getModuleAtSlot(hwconfig, moduleIndex);
      
   }

   /**
    * In both digital and analog case return the module based on the type and Index.
    * The index counts only the modules matching the safety type and module type.
    * @param device device
    * @param moduleSafetyType safety type, "fs" for failsafe
    * @param moduleType module type
    * @param moduleIndex index
    * @return Module instance
    */
   public static Module getModule(Device device,String moduleSafetyType,String moduleType,  String moduleIndex)
   {
      // Integer.parseInt throws NumberFormatException for a non-numeric index rather than
      // returning null.
      int mIndex = Integer.parseInt(moduleIndex);
      boolean isFailsafe = moduleSafetyType.equalsIgnoreCase(FS);
      
      HardwareDevice hwconfig = HwconfigModelUtils.getHardwareDeviceFromParent(device);
      // Logical modules are searched; a null or empty list yields null.
      EList<Module> modules = hwconfig.getLogicalModules();
      if (modules==null || modules.isEmpty())
      {
         return null;
      }
      
      // Both branches count only modules with IO whose failsafe flag equals the requested one;
      // with non-failsafe logical modules [digital A, analogue B, digital C], bitmodule index 1
      // returns C and bytemodule index 0 returns B.
      if (moduleType.equalsIgnoreCase(BITMODULE))
      {
         int i=0;
         for(Module module: modules)
         {
            int deviceID = module.getMetaData().getDeviceId();
            if(HwconfigDeviceIDUtils.hasIO(deviceID) 
             &&HwconfigDeviceIDUtils.isFSModule(deviceID)==isFailsafe
             &&HwconfigDeviceIDUtils.isDigitalModule(deviceID))
            {
               if (i==mIndex)
               {
                  return module;
               }
               // The counter advances only for qualifying modules, so other kinds do not shift the
               // index.
               i++;
               
            }
         }
      }
      else if (moduleType.equalsIgnoreCase(BYTEMODULE))
      {
         int i=0;
         for(Module module: modules)
         {
            int deviceID = module.getMetaData().getDeviceId();
            if(HwconfigDeviceIDUtils.hasIO(deviceID) 
             &&HwconfigDeviceIDUtils.isFSModule(deviceID)==isFailsafe
             &&HwconfigDeviceIDUtils.isAnalogueModule(deviceID))
            {
               if (i==mIndex)
               {
                  return module;
               }
               i++;
               
            }
         }
      }
      else
      {
         return null;
      }
      // Reached when the index is at or beyond the number of qualifying modules.
      return null;
   }
   


   
   /**
    * Fetch the matching IMVar from the supplied module
    * @param result abstract IM variable
    * @param token namespace token
    * @param module module
    * @return matching IMVar 
    */
   public static IMAbstractVariable getMatchingIMVar(IMAbstractVariable result, final String token, Module module)
   {
      IOModule ioModule = (IOModule) module;


         List<IMInterface> hwconfigIMInterfaces = HwconfigIMModelUtils.getAllIMInterfacesFrom(ioModule);
         for(IMInterface hwconfigIMInterface : hwconfigIMInterfaces)
         {
            HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) hwconfigIMInterface;
            // A match on the interface's own defined-name namespace, ignoring case, ends the whole
            // loop.
            if((hwconfigIMVariable.getDefinedNameNamespace()!=null)&&
                  hwconfigIMVariable.getDefinedNameNamespace().equalsIgnoreCase(token))
            {
               result = hwconfigIMVariable;
               break;
            }
            else
            {
               if(hwconfigIMVariable instanceof StructureImpl)
               {
                  // The helper keeps the incoming result unless a status variable matches.
                  result = getMatchingIMVar_Structure((StructureImpl)hwconfigIMVariable, token, result);
               }
               else if(hwconfigIMVariable.getExtensions().size()>0)
               {
                  for( IMAbstractVariable imInterface:hwconfigIMVariable.getExtensions())
                  {
                     if((((HwconfigIMVariableExtension)imInterface).getDefinedNameNamespace()!=null) &&
                             (((HwconfigIMVariableExtension)imInterface).getDefinedNameNamespace().equalsIgnoreCase(token)))
                     {
                        result = imInterface;
                        // This break leaves only the extension loop, so a later interface can
                        // still replace result.
                        break;
                     }
                  }
               }
            }
         }
         
         // The name-based fallbacks run only while result is null, so a non-null result passed in
         // by the caller skips them.
         if (result==null)
         {
            List<Structure> structures = HwconfigModelUtils.getStructures(module);
            for(Structure structure : structures)
            {
               // Exact, case-sensitive match on the structure name.
               if(0==token.compareTo(structure.getName()))
               {
                  result = structure;
                  break;
               }
            }
         }
         if (result==null)
         {
            List<Structure> structures = HwconfigModelUtils.getStructures(module);
            for(Structure structure : structures)
            {
               for(HwconfigIMVariable hwconfigIMVariable:structure.getSubHwconfigIMVariables())
               {
                  // Two spellings are accepted: structure name joined directly to the interface
                  // name, or spaces removed and a dot added; structure "Input 0" with interface
                  // "Value" matches "Input 0Value" or "Input0.Value".
                  if ( 0==token.compareTo((structure.getName()+hwconfigIMVariable.getInterfaceName())))
                  {
                     return hwconfigIMVariable;
                  }
                  if ( 0==token.compareTo((structure.getName().replace(" ", "")+"."+hwconfigIMVariable.getInterfaceName())))
                  {
                     return hwconfigIMVariable;
                  }
                  
               }
            }
         }
         
      // The LED lookup runs last and only for tokens with the lowercase LED prefix.
      if((result==null)&&(token.startsWith(LED_FSEN_X)))
      {
         return getMatchingIMVar_LED(ioModule, token);
      }
      
      return result;
      
   }

   /**
    * Checks the status variables of the cyclic process image, then of the acyclical one, returning
    * the incoming result when neither matches.
    */
   private static IMAbstractVariable getMatchingIMVar_Structure(
         StructureImpl hwconfigIMVariable, final String token,
         IMAbstractVariable result)
   {
      if(null != hwconfigIMVariable.getProcessImage())
      {
         for(HwconfigIMVariable statusVars : hwconfigIMVariable.getProcessImage().getStatus())
         {
            if((statusVars.getDefinedNameNamespace() != null)&&
                  statusVars.getDefinedNameNamespace().equalsIgnoreCase(token))
            {
               // Eclipse Assert throws if result was already set, so a token may match at most one
               // status variable across the search.
               Assert.isTrue(null==result, "This translation should be unique!");
               result = statusVars;
               break;
            }
         }
      }
      if(null != hwconfigIMVariable.getProcessImageAcyclical())
      {
         for(HwconfigIMVariable statusVars : hwconfigIMVariable.getProcessImageAcyclical().getStatus())
         {
            if((statusVars.getDefinedNameNamespace() != null)&&
                  statusVars.getDefinedNameNamespace().equalsIgnoreCase(token))
            {
               // Fails as well when the cyclic image, or an earlier interface, already matched.
               Assert.isTrue(null==result, "This translation should be unique!");
               result = statusVars;
               break;
            }
         }
      }
      return result;
   }

   /**
    * Fetch the matching IMVar from the supplied module to trap LED variables
    * @param ioModule IO module
    * @param token LED namespace token
    * @return matching LED IMVar
    */
   private static IMAbstractVariable getMatchingIMVar_LED(IOModule ioModule, final String token)
   {
      // Two passes over the module's hwconfig variables; a match in the second pass overrides the
      // first.
      IMAbstractVariable returnValue=null;
      
      List<IMInterface> hwconfigIMInterfaces = HwconfigIMModelUtils.getAllIMInterfacesFrom(ioModule);
      
      for(IMInterface hwconfigIMInterface : hwconfigIMInterfaces)
      {
         if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(hwconfigIMInterface))
         {
            HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable)hwconfigIMInterface;

            // The text after ":x:" is the LED number; "led:fsen:x:3" looks for the namespace
            // "Output:X:3", ignoring case, takes that variable's first extension, and later
            // matches overwrite earlier ones.
            if((hwconfigIMVariable.getDefinedNameNamespace()!=null)&&hwconfigIMVariable.getDefinedNameNamespace().equalsIgnoreCase("Output:X:"+token.split(":x:")[1]))
            {
               returnValue=hwconfigIMVariable.getExtensions().get(0);
            }
         }
      }
      for(IMInterface hwconfigIMInterface : hwconfigIMInterfaces)
      {
         if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(hwconfigIMInterface))
         {
            HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable)hwconfigIMInterface;
            // The second pass inspects sub variables only of HwconfigIMVariableImpl instances.
            if (hwconfigIMVariable instanceof HwconfigIMVariableImpl)
            {
               EList<IMAbstractVariable> hwconfigIMVariableSubs = hwconfigIMVariable.getSubVariables();
               
               for(IMInterface hwconfigIMVariableSubInterface : hwconfigIMVariableSubs)
               {
                  HwconfigIMVariable hwconfigIMVariableSub =  (HwconfigIMVariable)hwconfigIMVariableSubInterface;
                  
                  if((hwconfigIMVariableSub.getDefinedNameNamespace()!=null))
                  {
                     // This comparison searches for the LED number not followed by a further digit
                     // and is case-sensitive, unlike the equalsIgnoreCase of the first pass.
                     if(Pattern.compile(":X:"+Pattern.quote(token.split(":x:")[1])+"(?!\\d)").matcher(hwconfigIMVariableSub.getDefinedNameNamespace()).find())
                     {
                        // A match here replaces any first-pass result, again taking the first
                        // extension.
                        returnValue=hwconfigIMVariableSub.getExtensions().get(0);
                     }
                  }
               }
            }
         }
      }
      // null when neither pass found the LED number.
      return returnValue;
      
   }
}
