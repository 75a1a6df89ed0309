/*
 * Contract for conversion-block helpers: list the compatible data types in either direction and
 * refresh a block's name.
 */
package com.dravera.pas.pmulti.logic.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.List;

public interface ConversionBlockHelper {

	List<String> getInputDataTypes(String outputDataType);
	List<String> getOutputDataTypes(String inputDataType);

	void updateName(AbstractBlock block);

}
