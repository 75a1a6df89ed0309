package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

/**
 * Organizer strategy to filter based on a PAS textnode. 
 * 
 */

public class TextNodeOrganizerStrategy extends
		AbstractBaseOrganizerStrategy<TextNode> {

	/**
	 * Constructor for use whenever TextNode instances
	 * must be used to filter program/deploy trees.
	 * 
	 * @param context the text node to filter by
	 */
	public TextNodeOrganizerStrategy(TextNode context) {
		super(context);
	}

	@Override
	protected boolean foundFilterContext(
			IPlatformInstanceTreeNode node,
			TextNode context
	) {
		// init
		boolean isFound = false;
		
		// is the node a PAS instance tree node?
		if(node.getNode() instanceof IInstanceTreeNode) {
			// Unlike the other strategies this uses equals, so an equal text node also matches;
			// getASTNode must not return null here, because equals is called on its result.
			IInstanceTreeNode innerNode = (IInstanceTreeNode) node.getNode();
			
			// is the text node associated with the innerNode equal
			// to the one we are filtering by?
			isFound = innerNode.getASTNode().equals(context);
		}
		
		return isFound;
	
	}

}
