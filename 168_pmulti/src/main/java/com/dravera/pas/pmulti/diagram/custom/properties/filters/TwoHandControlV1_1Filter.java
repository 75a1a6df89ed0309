/*
 * Accepts an unwrapped AbstractBlock only when three checks pass in order: block type 10,
 * BlockUtils reports it as a new-version block with changed properties, and it has an
 * EnableDeactivationInput parameter value.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class TwoHandControlV1_1Filter extends AbstractFilter {

	public boolean select(Object object) {
		object = unwrap(object);
		AbstractBlock block = null;
		if (object != null) {
			if (object instanceof AbstractBlock) {
				block = (AbstractBlock) object;
				if (block.getBlockType() == 10) {
					if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
						if (isValidLatestVersionBlock(block)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Validity rests only on the lookup returning non-null; the parameter's value itself is never
	 * inspected.
	 */
	private boolean isValidLatestVersionBlock(AbstractBlock abstractBlock) {
		Object propertyObject = abstractBlock.getParameterPointValue("EnableDeactivationInput");
		if (propertyObject == null) {
			return false;
		}
		return true;
	}
}
