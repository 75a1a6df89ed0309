/*
 * Turns a modulebus link into a hardware-configuration variable of a device, wrapped in
 * HwconfigAbsVarWrapper. resolveLinkToIMInterface rewrites pss67 links first, checks that the link
 * is in the hwconfig sub domain and has two to five elements, then finds the module whose slid
 * equals the module element. It hands the named-position element to getStructure, which decodes an
 * input or output index and a structure index from it. convertToInteger supplies those numbers and
 * uses -99 as its failure marker. Deeper link elements then pick a sub variable, the LED extension
 * or an indexed child, and every failure ends in a null return, usually after a warning.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * Resolves modulebus links to the corresponding hardware configuration variables
 * (structures and their sub variables) of a device.
 */
public class HwconfigLinkResolver
{
   /**
    * Sentinel returned by convertToInteger when parsing fails; callers compare against it, and
    * because it is negative the range checks also reject it.
    */
   private static final int UNPARSEDINT = -99;

   
   

   /**
    * Returns the variable or subvariable based on the submitted link path for the corresponding
    * IMInterface var.
    * 
    * @param pasProject pasProject
    * @param device device
    * @param subLink link
    * @return variable object
    */
   public static IMAbstractVariable resolveLinkToIMInterface(IPasProject pasProject, Device device, Link subLink)
   {
       // The device name is logged only when a device is given, so a null device shows as null
       // here instead of failing.
       getLogger().trace(String.format("Begin processing Modulebus link '%s', " +
               "for the following device -'%s'", subLink.toString(), null == device ? null : device.getName()));
      

      // Rewire a PSS67 link to the original link format
      Link[] linkElements = subLink.getElements();
      
      // Only the second element's type is tested, and the comparison is case-sensitive; shorter
      // links keep their elements unchanged.
      if ((linkElements.length>=2) && 
         (linkElements[1].getType().compareTo("pss67")== 0))
      {
         // All later index lookups use this rewritten array, while the valid-bit and LED checks
         // below still test the text of the original subLink.
         linkElements = HwconfigIP67Util.rewirePSS67LinkToOriginalLinkFormat
                           (linkElements, HwconfigIP67Util.PSS67_SHORT_LINK_MASK); 
      }
      
      
      // Lookup failure, Catch line fall through
      if ( null==device) { }
      else if (((Link.Domain.HW_CONFIG.toString().equals(
          DeviceLinkResolverUtils.getDeviceSubDomain(subLink).toString()))))
      {
         // Check the link length
         if ( (linkElements.length>= HwconfigLogicalAddressHelper.NAMED_POSITION ) && 
              (linkElements.length<= (HwconfigLogicalAddressHelper.TIER_TWO+1) ) )
          
         {
            // LinkBuilder renders these suffixes in link text form so they can be compared with
            // subLink.toString() by endsWith.
            String validBit = new LinkBuilder().add("valid", "VALIDBIT").toString();
            String ledBit = new LinkBuilder().add("led", "LEDBIT").toString();
            
            //Valid bit variables are not resolved
            if (subLink.toString().endsWith(validBit) )
            {
               // Valid-bit requests stop here, before the hardware device is even looked up.
               getLogger().warn(String.format("Request for valid-bit '%s', " +
                  "therefore returning null!", subLink.toString()));
               return null;
            }
            
           
            IMInterface result = null;

            // The hardware device is found from the given device; without it there are no modules
            // to search.
            HardwareDevice hwconfig = HwconfigModelUtils.getHardwareDeviceFromParent(device);
            if (null==hwconfig)
            {
               getLogger().warn(String.format("Modulebus is not part of the following device -'%s'", device.getName()));
               return null;
            }

           boolean exitLoop = false;
            
            // Walks the device parts, treating each as a ModuleContainer; exitLoop ends the outer
            // loop once a module has matched.
            for (int i = 0; (i<hwconfig.getDeviceParts().size()) && (!exitLoop); i++)
            {
               EList<Module> modules = ((ModuleContainer) hwconfig.getDeviceParts().get(i)).getModules();
               
               for (Module module : modules)
               {
                  // The module element's instance must equal the slot id exactly; the first module
                  // that matches decides the whole result, since every branch below returns.
                  if ( 0==HwconfigLogicalAddressHelper.getModule(linkElements).getInstance().compareTo(module.getSlid()))
                  {
                     exitLoop = true;
                     
                     // A two-element link names only the module, which is not resolved to a
                     // variable.
                     if (!(linkElements.length>HwconfigLogicalAddressHelper.NAMED_POSITION))
                     {
                         return null;
                     }
                     
                     // This instance encodes the input or output point and the structure index,
                     // decoded by getStructure.
                     String namedStruct = HwconfigLogicalAddressHelper.getNamedPosition(linkElements).getInstance();
                     
                     Structure struct = getStructure((IOModule)module, namedStruct);
                     
                     if (null==struct)
                     {
                        getLogger().warn(String.format("Modulebus link '%s' cannot be resolved " +
                           "for the following device -'%s'", subLink.toString(),device.getName()));
                        return null;
                     }
                     
                     //Return a wrapper of the struct
                     if (linkElements.length==(HwconfigLogicalAddressHelper.NAMED_POSITION+1))
                     {
                        // Three elements: the whole structure is the target.
                        return new HwconfigAbsVarWrapper(struct);
                     }
                     else if (linkElements.length==(HwconfigLogicalAddressHelper.TIER_ONE+1))
                     {
                        // Four elements: an LED suffix selects the LED extension, anything else
                        // names a tier-one sub variable.
                        if (subLink.toString().endsWith(ledBit) )
                        {
                           // Only the first sub variable is checked; without extensions there is
                           // no LED variable to return.
                           if ( struct.getSubVariables().get(0).getExtensions().isEmpty())
                           {
                              return null;
                           }
                           else
                           {
                             // The LED variable is the first extension of the first sub variable
                             IMAbstractVariable ledVar = ((struct.getSubVariables().get(0)).getExtensions().get(0));
                             
                             return new HwconfigAbsVarWrapper(ledVar);
                           }
                             
                        }
                        else
                        {
                           //Resolve the tier one sub variable
                           Link tierOneLink =  HwconfigLogicalAddressHelper.getTierOne(linkElements);
                           String instance = tierOneLink.getInstance();
                           String type = tierOneLink.getType();
                           
                           // The sub variable must match both the instance and the type of the
                           // tier-one element.
                           IMAbstractVariable tierOneVar = HwconfigModelUtils.getSubVariable(struct, instance,type);

                           if (null==tierOneVar)
                           {
                              getLogger().warn(String.format("Modulebus link '%s' cannot be resolved " +
                                 "for the following device -'%s'", subLink.toString(),device.getName()));
                              return null;
                           }
                           return new HwconfigAbsVarWrapper(tierOneVar);
                        }
                        
                     }
                     
                     
                     else if (linkElements.length==(HwconfigLogicalAddressHelper.TIER_TWO+1))
                     {
                        //Resolve the tier one sub variable
                        Link tierOneLink =  HwconfigLogicalAddressHelper.getTierOne(linkElements);

                        String instance = tierOneLink.getInstance();
                        String type = tierOneLink.getType();

                        IMAbstractVariable tierOneVar = HwconfigModelUtils.getSubVariable(struct, instance,type);

                        if (null==tierOneVar)
                        {
                           getLogger().warn(String.format("Modulebus link '%s' cannot be resolved " +
                              "for the following device -'%s'", subLink.toString(),device.getName()));

                           return null;
                        }
                        
                        // Five elements: after the tier-one variable is resolved as above, the
                        // tier-two instance is used as a list index into its sub variables.
                        Link tierTwoLink =  HwconfigLogicalAddressHelper.getTierTwo(linkElements);
                        instance = tierTwoLink.getInstance();
                        // A non-numeric instance becomes -99, which the range check below rejects.
                        int position = convertToInteger(instance);
                        EList<IMAbstractVariable> subVariables = tierOneVar.getSubVariables();

                        if (subVariables.isEmpty())
                        {
                           getLogger().warn(String.format("Modulebus link '%s' cannot be resolved " +
                              "for the following device -'%s'", subLink.toString(),device.getName()));

                           return null;
                        }

                        int lower = 0;
                        int upper = subVariables.size() - 1;

                        // Valid positions run from 0 to size-1; with three sub variables, "2"
                        // resolves while "3" or "-1" is out of range.
                        if (position < lower || position > upper)
                        {
                           getLogger().warn(String.format("Modulebus link '%s' cannot be resolved " +
                              "for the following device -'%s', out of range!", subLink.toString(),device.getName()));
                           return null;
                        }
                        else
                        {
                           return  new HwconfigAbsVarWrapper
                                          (subVariables.get(position));
                        }
                     }
                     else
                     {
                        getLogger().warn(String.format("Modulebus link '%s' cannot be resolved " +
                           "for the following device -'%s'", subLink.toString(),device.getName()));
                        return null;
                     }
            
                  }
               }
            }
            // Reached only when no module in any container matched the module element.
            return result==null? null: new HwconfigAbsVarWrapper((IMAbstractVariable) result);
         }
         else
         {
            // Links with fewer than two or more than five elements are rejected.
            getLogger().warn(String.format("Modulebus link '%s' cannot be resolved, " +
                       "too short/long to process effectively",  subLink.toString()));
              return null;
         }
      }
      // A null device or a link outside the hwconfig sub domain ends here.
      getLogger().warn(String.format("Modulebus link '%s' cannot be resolved for the " +
                 "following device -'%s'", subLink.toString(), null == device ? null : device.getName()));
      return null;
   }

   /**
    *  This method will navigate the Encoded Structure path to the Structure instances data point.
    *  If the encoding cannot be parsed or is out of range, a null value is returned.
    *  
    * @param module the IO module
    * @param encodedStructPosition Structure instance encoding
    *  
    * @return Structure instance data point pointed to by the encoding instances 
    */
   public static Structure getStructure(IOModule module, String encodedStructPosition)
   {
      // Eclipse Assert throws if either argument is null.
      Assert.isNotNull(module);
      Assert.isNotNull(encodedStructPosition);
      
      // The encoding must split into exactly two underscore-separated parts, a classifier and a
      // structure part; any other count yields null.
      String[] split = encodedStructPosition.split("_");
      if(split.length==2)
      {
         String classifier=null,
                struct=null;
         classifier = split[0];
         struct = split[1];
         boolean isInput = false;
         int ioPointIndex=-1,
             structIndex=-1;
         
         // The classifier's prefix code chooses between the module's inputs and outputs; any other
         // prefix yields null.
         if (classifier.startsWith(IHwconfigLinkConstants.StructIndexCodex.INPUT.getCode()))
         {
            isInput = true;
            // The first five characters are skipped and the rest is parsed as the input point
            // index.
            String numberStringToParse =  classifier.substring(5);
            int result = convertToInteger(numberStringToParse);
            if (result==UNPARSEDINT)
            {
               return null;
            }
            ioPointIndex = result;
         }
         else if (classifier.startsWith(IHwconfigLinkConstants.StructIndexCodex.OUTPUT.getCode()))
         {
            isInput = false;
            
            // For outputs six characters are skipped before the point index is parsed.
            String numberStringToParse =  classifier.substring(6);
            int result = convertToInteger(numberStringToParse);
            if (result==UNPARSEDINT)
            {
               return null;
            }
            ioPointIndex = result;
         }
         else
         {
            return null;
         }

         // The second part must start with the structure code; six characters are then skipped and
         // the rest is the structure index.
         if (!struct.startsWith(IHwconfigLinkConstants.StructIndexCodex.STRUCT.getCode()))
         {
            return null;
         }
         else
         {
            String numberStringToParse =  struct.substring(6);
            int result = convertToInteger(numberStringToParse);
            if (result==UNPARSEDINT)
            {
               return null;
            }
            structIndex = result;
         }
         // A value such as -1 parses successfully and passes the sentinel test, so negative
         // indices are rejected here.
         if ((ioPointIndex<0)||(structIndex<0))
         {
            return null;
         }
         
         //Lets pick out the struct instance
         if (isInput)
         {
            // The point index must be below the number of inputs; two inputs allow only 0 and 1.
            if(module.getInputs().isEmpty()||!(module.getInputs().size()>ioPointIndex))
            {
               return null;
            }
            
            Input input = module.getInputs().get(ioPointIndex);
            
            EList<Structure> structures = input.getStructures();
            
            // The structure index is bounded the same way by that input's structure count.
            if (structures.isEmpty()||!(structures.size()>structIndex))
            {
               return null;
            }
            
            return structures.get(structIndex);
         }
         else
         {
            // Same bound checks as the input branch, against the outputs and then the chosen
            // output's structures.
            if(module.getOutputs().isEmpty()||!(module.getOutputs().size()>ioPointIndex))
            {
               return null;
            }
            
            Output output = module.getOutputs().get(ioPointIndex);
            
            EList<Structure> structures = output.getStructures();
            
            if (structures.isEmpty()||!(structures.size()>structIndex))
            {
               return null;
            }
            
            return structures.get(structIndex);
         }
      }
      // Reached when the encoding does not split into exactly two parts.
      return null;
   }
   
   /**
    * Attempt to convert string number to a integer, this will also log any conversion error
    * Or problems. If no problem we set the number we got back, otherwise
    * set value for UNPARSEDINT
    * @param instance string to convert to int
    * @return result value or UNPARSEDINT
    */
   private static Integer convertToInteger(String instance)
   {
      try
      {
         // Integer.valueOf accepts a leading sign, so "-5" parses to -5 rather than failing.
         return Integer.valueOf(instance);
      }
      catch (NumberFormatException nfe)
      {
         // The failure is logged as handled and not rethrown, so callers see only -99; a literal
         // "-99" looks the same as a failure.
         ExceptionLogger.handledException("Could not convert integer!",nfe);
         return UNPARSEDINT;
      }
   }

   /**
    * @param domainIMVar Used to identify the link address
    * @return String representation of link address
    */
   public static String convertToLinkAddress(IMInterface domainIMVar)
   {
      // Delegates to ModulebusVariableToLinkConverter, which builds the link text for the given
      // variable.
      return new ModulebusVariableToLinkConverter(domainIMVar).convert();
   }

   private static Logger getLogger()
   {
      // The logger is fetched on each call instead of being kept in a field.
      return PlatformCorePlugin.getLogger(HwconfigLinkResolver.class);
   }
}
