/*
 * Array type node whose init expands its ranges into a tree of index child nodes that end at one
 * shared node for the element type. Visitors see it as a type vertex. The ranges list is created
 * lazily and must be filled before init, because init reads it once to build the children, and
 * each further call appends another set.
 */
package com.dravera.pas.services.core.logic.graph.model.impl;

import com.dravera.pas.services.core.logic.graph.model.ArrayRange;
import com.dravera.pas.services.core.logic.graph.model.IArrayTypeNode;
import com.dravera.pas.services.core.logic.graph.model.IEdgeNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.ITypeNode;
import com.dravera.pas.services.core.logic.graph.model.IVariableNode;
import com.dravera.pas.services.core.logic.graph.model.VisuGraphFactory;
import com.dravera.pas.services.core.logic.graph.visitors.NodeVisitor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class ArrayTypeNode extends TypeNode implements IArrayTypeNode {

	private String simpleType;
	private List<ArrayRange> ranges;

	protected ArrayTypeNode() {
		super();
	}

	@Override
	public void applyIn(NodeVisitor vis) {
		vis.inTypeVertex(this);
	}

	@Override
	public void applyOut(NodeVisitor vis) {
		vis.outTypeVertex(this);
	}

	@Override
	public java.lang.String getSimpleType() {
		return simpleType;
	}

	@Override
	public void setSimpleType(java.lang.String newSimpleType) {
		simpleType = newSimpleType;
	}

	@Override
	public List<ArrayRange> getRanges() {
		if(ranges == null)
			ranges = new ArrayList<>();
		return ranges;
	}

	@Override
	public void init() {
		super.init();
		if(getRanges().size() > 0) {
			ITypeNode primativeTypeNode = VisuGraphFactory.eINSTANCE.createTypeNode();
			primativeTypeNode.setName(getSimpleType());
			// The element type node gets a copy of this node's permission filters as they are at
			// init time.
			primativeTypeNode.getPermissionFilters().addAll(getPermissionFilters());
			primativeTypeNode.init();

			List<AbstractMap.SimpleEntry<INode, IEdgeNode>> primativeChildren = new ArrayList<>();

			// With exactly two ranges the second range forms an inner index level; with one range,
			// or three or more, the element type node hangs directly under each outer index.
			if (getRanges().size() == 2) {
				// Max is exclusive: min 0 and max 3 yields index nodes named 0, 1 and 2, and min
				// not below max yields none.
				for (long i = getRanges().get(1).getMin(); i < getRanges().get(1).getMax(); i += 1) {
					IVariableNode arrayIndexNode = VisuGraphFactory.eINSTANCE.createVariableNode();
					arrayIndexNode.setName(Long.toString(i));
					// Every inner index node points at the same element type node instance, with a
					// null edge.
					arrayIndexNode.getChildren().add(new AbstractMap.SimpleEntry<INode, IEdgeNode>(primativeTypeNode, null));
					arrayIndexNode.init();
					primativeChildren.add(new AbstractMap.SimpleEntry<INode, IEdgeNode>(arrayIndexNode, null));
				}
			} else {
				primativeChildren.add(new AbstractMap.SimpleEntry<INode, IEdgeNode>(primativeTypeNode, null));
			}

			// Example: ranges [0,2) and [1,3) give outer nodes 0 and 1, each holding inner nodes 1
			// and 2, each pointing at the element type node.
			for (long i = getRanges().get(0).getMin(); i < getRanges().get(0).getMax(); i += 1) {
				IVariableNode arrayIndexNode = VisuGraphFactory.eINSTANCE.createVariableNode();
				arrayIndexNode.setName(Long.toString(i));
				// Each outer node gets its own list, but the entries and inner nodes in it are
				// shared by all outer nodes.
				arrayIndexNode.getChildren().addAll(primativeChildren);
				arrayIndexNode.init();
				getChildren().add(new AbstractMap.SimpleEntry<INode, IEdgeNode>(arrayIndexNode, null));
			}
		}
	}
}
