/*
 * Decides whether a properties section applies to a selection. The unwrapped element must be a
 * model block whose type is one of 38 listed values and that passes the latest-version check.
 * select runs the type test first; only a listed type reaches isValidLatestVersionBlock, which
 * combines two BlockUtils checks.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

public class ShowDiagInterfacesChkBxFilter extends AbstractFilter {

	@Override
	public boolean select(final Object object) {
		final Object element = unwrap(object);
		if (element != null && element instanceof AbstractBlock) {
			// Short-circuit evaluation means the version check runs only after a type matched. For
			// example, type 202 passes the list, yet a block that is both new with changed
			// properties and invalid as latest version still returns false.
			if ((((AbstractBlock) element).getBlockType() == 47
					|| ((AbstractBlock) element).getBlockType() == 51
					|| ((AbstractBlock) element).getBlockType() == 43
					|| ((AbstractBlock) element).getBlockType() == 44
					|| ((AbstractBlock) element).getBlockType() == 45
					|| ((AbstractBlock) element).getBlockType() == 46
					|| ((AbstractBlock) element).getBlockType() == 48
					|| ((AbstractBlock) element).getBlockType() == 52
					|| ((AbstractBlock) element).getBlockType() == 49
					|| ((AbstractBlock) element).getBlockType() == 50
					|| ((AbstractBlock) element).getBlockType() == 1
					|| ((AbstractBlock) element).getBlockType() == 2
					|| ((AbstractBlock) element).getBlockType() == 4
					|| ((AbstractBlock) element).getBlockType() == 8
					|| ((AbstractBlock) element).getBlockType() == 5
					|| ((AbstractBlock) element).getBlockType() == 10
					|| ((AbstractBlock) element).getBlockType() == 12
					|| ((AbstractBlock) element).getBlockType() == 25
					|| ((AbstractBlock) element).getBlockType() == 18
					|| ((AbstractBlock) element).getBlockType() == 42
					|| ((AbstractBlock) element).getBlockType() == 53
					|| ((AbstractBlock) element).getBlockType() == 56
					|| ((AbstractBlock) element).getBlockType() == 55
					|| ((AbstractBlock) element).getBlockType() == 54
					|| ((AbstractBlock) element).getBlockType() == 57
					|| ((AbstractBlock) element).getBlockType() == 62
					|| ((AbstractBlock) element).getBlockType() == 61
					|| ((AbstractBlock) element).getBlockType() == 70
					|| ((AbstractBlock) element).getBlockType() == 63
					|| ((AbstractBlock) element).getBlockType() == 69
					|| ((AbstractBlock) element).getBlockType() == 202
					|| ((AbstractBlock) element).getBlockType() == 77
					|| ((AbstractBlock) element).getBlockType() == 78
					|| ((AbstractBlock) element).getBlockType() == 75
					|| ((AbstractBlock) element).getBlockType() == 76
					|| ((AbstractBlock) element).getBlockType() == 79
					|| ((AbstractBlock) element).getBlockType() == 85
					|| ((AbstractBlock) element).getBlockType() == 84)
					&& isValidLatestVersionBlock((AbstractBlock) element)) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Returns false only when both BlockUtils tests hold. A block that fails the first test counts
	 * as valid without the second test being run.
	 */
	private boolean isValidLatestVersionBlock(final AbstractBlock block) {
		if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && BlockUtils.isInValidLatestVersionBlock(block)) {
				return false;
		    }
		return true;
	}

}
