package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

/**
 * This is an abstract class extended by filters for those safety blocks with Enable/Deactivation
 * input parameter.
 */
abstract class SBInputSectionFilter extends AbstractFilter {

	/**
	 * Package-private, so subclasses must live in this package.
	 */
	abstract boolean blockTypeMatches(final int blockType);

    @Override
	public boolean select(Object object) {
		Object element = unwrap(object);
		if (element != null && element instanceof SensorBlock) {
			int blkType = ((AbstractBlock) element).getBlockType();
			// Requires a SensorBlock whose type the subclass accepts. It must also not be a
			// new-version block lacking EnableDeactivationInput.
			if (blockTypeMatches(blkType)&& !isInvalidBlock(((AbstractBlock) element))) {
				return true;
			}
        }
		return false;

	}

    /**
     * Returns <code>true<code> if Safety screen block is an invalid block <code>false<code> otherwise.
     * 
     * @param element
     *            {@code AbstractBlock} element to verify.
     * @return boolean true if element is an invalid block.
     */
    private boolean isInvalidBlock(final AbstractBlock element) {
        // Old-version blocks are never invalid, even without EnableDeactivationInput.
        if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(element)
            && element.getParameterPointValue("EnableDeactivationInput") == null) {
            return true;
        }
        return false;
    }

}
