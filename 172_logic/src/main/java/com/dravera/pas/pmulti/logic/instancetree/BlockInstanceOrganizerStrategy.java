/*
 * Supplies the match test for filtering an instance tree by one block instance given as the
 * context.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;

public class BlockInstanceOrganizerStrategy extends
		AbstractBaseOrganizerStrategy<BlockInstance> {

	
	
	public BlockInstanceOrganizerStrategy(BlockInstance context) {
		super(context);
	}

	
	
	@Override
	protected boolean foundFilterContext(
			IPlatformInstanceTreeNode node, BlockInstance context
	) {
		boolean isFound = false;
		
		if(node.getNode() instanceof BlockInstance) {
			// This is an identity check, not equals, so a different BlockInstance object with the
			// same content does not match.
			isFound = node.getNode() == context;
		}
		
		return isFound;

	}


}
