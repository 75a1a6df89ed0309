package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * This Interface defines the methods that must be implemented when the AbstractNodeAdapter is extended
 * 
 *
 */
public interface INodeAdapter {
	/**
	 * This method sets the attributes of {@link INode} which can be written by user
	 * 
	 * @param v
	 * @param node
	 */
	void setWrittableAttributes(INSVertex v, INode node);

	/**
	 * This method sets the name for {@link INode}
	 * 
	 * @param v
	 * @param node
	 */
	void setName(INSVertex v, INode node);

	/**
	 * This method sets the displayNameFilters which will be used to display name of {@link INode}
	 * 
	 * @param v
	 * @param node
	 */
	void setDisplayNameFilters(INSVertex v, INode node);

	/**
	 * This method sets the filters which will be used as outputfilters
	 * 
	 * @param v
	 * @param node
	 */
	void setFilters(INSVertex v, INode node);

	/**
	 * This method sets the node type for {@link INode} .This node type can be used by an editPart to get related
	 * properties
	 * 
	 * @param v
	 * @param node
	 */
	void setNodeType(INSVertex v, INode node);

	/**
	 * This method determines whether {@link INode} is draggable or not
	 * 
	 * @param v
	 * @param node
	 */
	void setDraggable(INSVertex v, INode node);

	/**
	 * This method performs the adaptation of {@link INSVertex} to {@link INode}
	 * 
	 * @param v
	 * @param createNode
	 */
	void adapt(INSVertex v, INode createNode);
}
