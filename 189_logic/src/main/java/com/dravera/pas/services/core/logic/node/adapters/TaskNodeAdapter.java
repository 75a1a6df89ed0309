package com.dravera.pas.services.core.logic.node.adapters;

/**
 * This Class contains the implementation of the INodeAdapter to add task node to next node and set the remaining
 * properties
 * 
 */
public class TaskNodeAdapter extends AbstractDomainNodeAdapter {
	// Adapter identifier.
	private static final String NODE_TYPE = "task";

	/**
	 * Only supplies the node type "task"; the type name comes from the vertex name.
	 */
	public TaskNodeAdapter() {
		super(NODE_TYPE);
	}
}
