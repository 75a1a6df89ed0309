/*
 * Organizer strategy keyed on one block instance. Its filter test accepts a tree node only when
 * that node wraps a TBlockInstance whose link text equals the context's link text, ignoring case;
 * every other node kind is rejected.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

public class TBlockInstanceOrganizerStrategy extends AbstractBaseOrganizerStrategy<TBlockInstance> {

	public TBlockInstanceOrganizerStrategy(TBlockInstance context) {
		super(context);
	}

	@Override
	protected boolean foundFilterContext(IPlatformInstanceTreeNode node,
			TBlockInstance context) {
		boolean isFound = false;
		TBlockInstance instance = null;

		if (node.getNode() instanceof TBlockInstance) {
			instance = (TBlockInstance) node.getNode();
			isFound = instance.getLink().toString().equalsIgnoreCase(context.getLink().toString());
		}
		return isFound;
	}

}
