/*
 * Holds the allowed type pairings for the BCD_TO conversion block as two mirrored lookup tables,
 * and names the block from its function name. The two methods are inverses: X is returned by
 * getInputDataTypes(Y) exactly when Y is returned by getOutputDataTypes(X). Editing one table
 * therefore needs the matching change in the other.
 */
package com.dravera.pas.pmulti.logic.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.LinkedList;
import java.util.List;

public class ConversionBlock_BCD_TO_Helper implements ConversionBlockHelper {

	private ConversionBlock_BCD_TO_Helper() {}

	/**
	 * Single shared instance; the private constructor keeps it the only one.
	 */
	private static ConversionBlock_BCD_TO_Helper INSTANCE = new ConversionBlock_BCD_TO_Helper();

	public static ConversionBlock_BCD_TO_Helper getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns a new list on each call, empty for null or for any type not listed; e.g. a UINT
	 * output gives BYTE and WORD, while a USINT output accepts only BYTE.
	 */
	@Override
	public List<String> getInputDataTypes(String outputDataType) {
		List<String> dataTypes = new LinkedList<String>();

		if(outputDataType == null) { return dataTypes; }

		if(outputDataType.equals( DatatypeUtilities.UDINT_INTERFACE) ) {
			dataTypes.add( DatatypeUtilities.BYTE_INTERFACE);
			dataTypes.add( DatatypeUtilities.WORD_INTERFACE);
			dataTypes.add( DatatypeUtilities.DWORD_INTERFACE);
		} else if(outputDataType.equals( DatatypeUtilities.UINT_INTERFACE) ) {
			dataTypes.add( DatatypeUtilities.BYTE_INTERFACE);
			dataTypes.add( DatatypeUtilities.WORD_INTERFACE);
		} else if(outputDataType.equals( DatatypeUtilities.USINT_INTERFACE) ) {
			dataTypes.add( DatatypeUtilities.BYTE_INTERFACE);
		}

		return dataTypes;
	}

	/**
	 * Mirror of getInputDataTypes: e.g. a WORD input maps to UDINT and UINT, because WORD appears
	 * in the input lists of exactly those two.
	 */
	@Override
	public List<String> getOutputDataTypes(String inputDataType) {
		List<String> dataTypes = new LinkedList<String>();

		if(inputDataType == null) { return dataTypes; }

		if(inputDataType.equals( DatatypeUtilities. BYTE_INTERFACE) ) {
			dataTypes.add( DatatypeUtilities.UDINT_INTERFACE);
			dataTypes.add( DatatypeUtilities.UINT_INTERFACE);
			dataTypes.add( DatatypeUtilities.USINT_INTERFACE);
		} else if(inputDataType.equals( DatatypeUtilities.WORD_INTERFACE) ) {
			dataTypes.add( DatatypeUtilities.UDINT_INTERFACE);
			dataTypes.add( DatatypeUtilities.UINT_INTERFACE);
		} else if(inputDataType.equals( DatatypeUtilities.DWORD_INTERFACE) ) {
			dataTypes.add( DatatypeUtilities.UDINT_INTERFACE);
		}

		return dataTypes;
	}

	@Override
	public void updateName(AbstractBlock block) {
		MultiModelUtils.updateBlockName(block, BlockHelper.getFunctionName(block) );
	}

}
