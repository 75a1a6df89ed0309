/*
 * Base for conversion descriptors, which are functions without parameter keys and whose name
 * equals their type.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public abstract class ConversionBlockBaseInfo extends BlockInfo{

	protected abstract boolean isValidName(String name);
	protected abstract String getFunctionSubstring();

	@Override
	public void populateValidParamKeys() {
	}

	@Override
	public boolean isFunction() {
		return true;
	}
	
	@Override
	public String getFunctionType(AbstractBlock block) {
		
		// Joins the first input's type, the subclass infix and the first output's type, so WORD,
		// _BCD_TO_ and INT give WORD_BCD_TO_INT; the block needs at least one input and one output
		// interface.
		String functionName = block.getInputInterfaces().get(0).getType() +
				    getFunctionSubstring() +
				   block.getOutputInterfaces().get(0).getType();
		
		if( !isValidName(functionName)) {
			throw new RuntimeException("INVALID FUNCTION NAME:" + functionName);
		}
		return functionName;
	}
	
	@Override
	public String getFunctionName(AbstractBlock block) {
		return getFunctionType(block);
	}
	


}
