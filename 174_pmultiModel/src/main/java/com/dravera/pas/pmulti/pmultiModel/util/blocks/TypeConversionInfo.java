/*
 * Builds a conversion function name from a block's interface types, in the form input_TO_output,
 * with long date and time type names shortened. The block counts as a function, registers no
 * parameter keys and has one shared instance.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

import org.eclipse.emf.common.util.EList;

/**
 * TypeConversionInfo
 *
 */
public class TypeConversionInfo extends BlockInfo {

    private static TypeConversionInfo INSTANCE = null;

    public static TypeConversionInfo getInstance() {
      if (INSTANCE == null) {
        INSTANCE = new TypeConversionInfo();
      }
      return INSTANCE;
    }

    public boolean isFunction() {
	  return true;
	}
		  
	private TypeConversionInfo() {
	  populateValidParamKeys();
	}

	public void populateValidParamKeys() {
	  
	}

	/**
     * Returns the conversion function name built from the input and output types
     */
	public String getFunctionName(AbstractBlock block) {
	  
	  String inputType = "";
	  String outputType = "";
	  
	  EList<InputInterface> interfaces = block.getInputInterfaces();
      // Only the last input interface's type survives this loop. With no inputs the type stays
      // empty, giving a name such as _TO_INT.
      for (InputInterface opInterface : interfaces) {
        inputType = opInterface.getType();
      }
      
      EList<OutputInterface> opinterfaces = block.getOutputInterfaces();
      for (OutputInterface opInterface : opinterfaces) {
        outputType = opInterface.getType();
      }
      
      // For example, input DATE_AND_TIME with output TIME_OF_DAY becomes DT_TO_TOD, while other
      // type names pass through unchanged.
      if (inputType.equals("DATE_AND_TIME")) {
        inputType = "DT";
      }
      if (inputType.equals("TIME_OF_DAY")) {
        inputType = "TOD";
      }
      if (outputType.equals("DATE_AND_TIME")) {
        outputType = "DT";
      }
      if (outputType.equals("TIME_OF_DAY")) {
        outputType = "TOD";
      }
      
      return inputType+"_TO_"+outputType;
	}

}
