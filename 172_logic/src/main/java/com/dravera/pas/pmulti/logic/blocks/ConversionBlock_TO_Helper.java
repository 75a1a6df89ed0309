/*
 * Conversion-block helper whose type options come from TypeConversionHelper, called with false for
 * the input side and true for the output side. The block's name is built from the types of its
 * first input and first output interfaces.
 */
package com.dravera.pas.pmulti.logic.blocks;

import com.dravera.pas.pmulti.logic.utils.TypeConversionHelper;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

public class ConversionBlock_TO_Helper implements ConversionBlockHelper {

	private ConversionBlock_TO_Helper() {}

	private static ConversionBlock_TO_Helper INSTANCE = new ConversionBlock_TO_Helper();
	public static ConversionBlockHelper getInstance() {
		return INSTANCE;
	}

	@Override
	public List<String> getInputDataTypes(String outputDataType) {
		return TypeConversionHelper.getOptions(outputDataType, false);
	}

	@Override
	public List<String> getOutputDataTypes(String inputDataType) {
		return TypeConversionHelper.getOptions(inputDataType, true);
	}

	@Override
	public void updateName(AbstractBlock block) {
		// Requires at least one input and one output interface, since get(0) on an empty list
		// throws. An any-type becomes "*", so an INT input with an any-type output gives INT_TO_*.
		String input = block.getInputInterfaces().get(0).getType();
		String output = block.getOutputInterfaces().get(0).getType();

		if(DatatypeUtilities.isAnyType(input) ) { input = "*"; }
		if(DatatypeUtilities.isAnyType(output) ) { output = "*"; }

		String newName = input + "_TO_" + output;
		MultiModelUtils.updateBlockName(block, newName );
	}

}
