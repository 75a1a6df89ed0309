package com.dravera.pas.services.core.logic.node.adapters;

/**
 * This Class contains the implementation of the INodeAdapter for constant node and set the remaining properties
 * 
 */
public class ConstantNodeAdapter extends AbstractDomainNodeAdapter {
	// Adapter identifier.
	private static final String NODE_TYPE = "constant";

	/**
	 * Only supplies the node type "constant"; the type name comes from the vertex name.
	 */
	public ConstantNodeAdapter() {
		super(NODE_TYPE);
	}
}
