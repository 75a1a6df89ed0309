package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.List;

/**
 * 
 * This is a Helper to provide block specific behavior for the ConversionBlock e.g. blocks with multiple data types for outputs.
 *
 */
public interface ConversionBlockHelper {
	
	/**
	 * Called to return a list of data types that the provided block can support in it inputs
	 * @param blockName
	 * @return
	 */
	public List<String> getInputDataTypes(String blockName);
	
	/**
	 * Called to return a list of data types that the provided block can support in it outputs
	 * @param blockName
	 * @return
	 */
	public List<String> getOutputDataTypes(String blockName);
	
	/**
	 * Called to generate the conversion block name (e.g. Bool to Byte) based on which the block name, label and image will be changed.
	 * @param conversionBlock
	 */
	public void updateName(AbstractBlock conversionBlock);

}
