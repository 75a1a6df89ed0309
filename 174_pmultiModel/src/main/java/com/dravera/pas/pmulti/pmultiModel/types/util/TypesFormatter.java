package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.TimeFormatter;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

public class TypesFormatter
{

   /**
    * Returns null for a null block or a null interface descriptor.
    */
   IFormatter getFormatter(AbstractBlock block, InterfaceDescription interfaceDescriptor)
     {
        IFormatter formatter = null;

        if (block == null)
          {
            return null;
          }

        BlockType type = block.getType();

        // get a specific formatter ...
        if (interfaceDescriptor != null)
        {
           // Block-specific formatters apply only to Pilz and standard logic blocks, and only to
           // TIME and BOOL parameters; the type comparison ignores case.
           if(isPilzOrStandardBlock(type) && interfaceDescriptor.getType().equalsIgnoreCase("TIME"))
              {
                 // get time formatters for PILZ/Standard blocks depending on the parameter
                 formatter = getSensorTimeFormatter(type.getName(), interfaceDescriptor.getName() );
              }
           else if (isPilzOrStandardBlock(type) && interfaceDescriptor.getType().equalsIgnoreCase("BOOL"))
             {
           // get formatters for PILZ/Standard blocks: which params are bool?
           formatter = getSensorBoolFormatter();
             }

           // A TIME or BOOL match always yields a formatter, so this fallback only serves other
           // types or other blocks.
           if(formatter == null)
              {
                 // no specific formatter could be found
                 // -> get type dependent formatter
                 formatter = MultiModelUtils.getFormatter(interfaceDescriptor.getType());
              }
        }
        return formatter;
      }

  /**
   * @param type
   * @return whether the type is a Pilz block or a standard (non generic logic) block
   */
  private boolean isPilzOrStandardBlock(BlockType type)
    {
      // 1st case: Pilz
      // 2nd case Standard
      if(     type instanceof PilzBlockType 
          ||  type instanceof LogicBlockType && !(type instanceof GenericBlockType))
        {
          // && binds tighter than ||, so any Pilz block qualifies, while a logic block qualifies
          // only when it is not generic.
          return true;
        }
      return false;
    }

  
  /**
   * @return a new bool formatter
   */
  private BoolFormatter getSensorBoolFormatter()
    {
      BoolFormatter format = new BoolFormatter();
      return format;
    }

  /**
   * @param typeName
   * @param parameterName
   * @return the time formatter for the parameter, milliseconds by default
   */
  private IFormatter getSensorTimeFormatter(String typeName, String parameterName)
    {
      IFormatter formatter = null;

      // Type and parameter names are matched case-sensitively. Any parameter not listed here, and
      // any other block type, falls back to milliseconds.
      if ("FS_AnalogueInputDual".equals(typeName))
        {
          // ParamName
          if (parameterName.equals("MaxDurationOverride"))
            {
              formatter = new TimeFormatter("M");
            }
        }
      else if ("FS_AnalogueInputSingle".equals(typeName))
         {
            // ParamName
            if (parameterName.equals("MaxDurationOverride"))
               {
                  formatter = new TimeFormatter("M");
               }
         }
      else if ("FS_Muting".equals(typeName)) // Muting 
      {
         // ParamName
         if (parameterName.equals("SimultaneityTime"))
         {
            formatter = new TimeFormatter("s");
         }
         else if (parameterName.equals("MutingTime"))
         {
            formatter = new TimeFormatter("s");
         }
         else if (parameterName.equals("InterruptionTime"))
         {
            formatter = new TimeFormatter("s");
         }
      }


      
      if(formatter == null)
        {
          // fallback 
          formatter = new TimeFormatter("ms");
        }
      return formatter;
    }
  
}
