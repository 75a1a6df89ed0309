package com.dravera.pas.services.core.logic.graph.model;

import com.dravera.pas.services.core.logic.graph.visitors.NodeVisitor;

import java.util.AbstractMap;
import java.util.List;

public interface INode extends Comparable<INode> , IWritable, IDomainType {
	/**
	 * Each child is paired with the edge leading to it. The edge may be null, as
	 * ArrayTypeNode.init adds children without edges.
	 */
	List<AbstractMap.SimpleEntry<INode, IEdgeNode>> getChildren();

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 *
	 */
	public String getName();

	public String getNameLowerCase();

	/**
	 * Sets the value of the '{@link INode#getName <em>Name</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Name</em>' attribute.
	 */
	public void setName(String value);

	public List<String> getFilters();
	public List<String> getDisplayNameFilters();

	public void applyIn(NodeVisitor vis);

	public void applyOut(NodeVisitor vis);

	/**
	 * Node.formatName replaces every "<name>" in the formatter with this node's name.
	 */
	public String formatName(String formatter);

	public String getNodeType();

	/**
	 * Sets the value of the '{@link INode#getNodeType <em>Node Type</em>}' attribute.
	 *
	 * @param value
	 *            the new value of the '<em>Node Type</em>' attribute.
	 */
	public void setNodeType(String value);

	public boolean isDraggable();

	public void setDraggable(boolean value);

	public List<String> getPermissionFilters();

	public boolean getAccessible();

	public void setAccessible(boolean value);

	public long getNodeIndex();

	public void setNodeIndex(long value);

	public int getWritableAttributesMask();

	/**
	 * Derives the writable and ignored masks. Call it after the writable attributes and node type
	 * are set; later changes are not picked up until init runs again.
	 */
	public void init();

	public int getIgnoredMask();

}
