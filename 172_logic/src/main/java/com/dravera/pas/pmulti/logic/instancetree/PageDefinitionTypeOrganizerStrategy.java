/*
 * Matches tree nodes that wrap a page definition whose type is the given context object, for
 * filtering an instance tree by page definition type.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;

public class PageDefinitionTypeOrganizerStrategy extends
		AbstractBaseOrganizerStrategy<PageDefinitionType> {

	
	
	public PageDefinitionTypeOrganizerStrategy(PageDefinitionType context) {
		super(context);
	}
	
	
	
	@Override
	protected boolean foundFilterContext(
			IPlatformInstanceTreeNode node, PageDefinitionType context
	) {
		
		boolean isFound = false;
		
		if(node.getNode() instanceof PageDefinition) {
			PageDefinition pageDefn = (PageDefinition) node.getNode();
			// This is an identity check, so a definition with a null type never matches a non-null
			// context.
			isFound = pageDefn.getPageDefinitionType() == context;
		}
		
		return isFound;
	
	}



}
