package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;

/**
 * To check whether the input element is CompoundBlock or not.
 */
public class ParameterFilter extends AbstractFilter  {
	@Override
	public boolean select(Object toTest) {
		// To get the unwrapped object
		Object block = unwrap(toTest);
		// Only CompoundBlock passes; null fails instanceof and yields false.
		if (block instanceof CompoundBlock) {
			return true;
		}
		return false;
	}
}
