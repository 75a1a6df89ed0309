/*
 * Supplies the match test for filtering an instance tree by one page definition given as the
 * context.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

public class PageDefinitionOrganizerStrategy extends
		AbstractBaseOrganizerStrategy<PageDefinition> {

	
	
	public PageDefinitionOrganizerStrategy(PageDefinition context) {
		super(context);
	}
	
	
	
	@Override
	protected boolean foundFilterContext(
			IPlatformInstanceTreeNode node, PageDefinition context
	) {
		boolean isFound = false;
		
		// Nodes that wrap any other kind of object, or null, fail this instanceof check and stay
		// unmatched.
		if(node.getNode() instanceof PageDefinition) {
			isFound = node.getNode() == context;
		}
		
		return isFound;
		
	}


}
