/*
 * Node contract for the instance tree: each node wraps an AST node, holds child links and possibly
 * several parents, and is walked downward or upward by an ITVisitor or handed to an
 * ITNodeAnalysisAdapter.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.displayer.IITTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.Collection;
import java.util.List;

public interface IITNode {

	public List<IITNode> getChildren();
	
	public Node getASTNode();
	
	public String getNodeName();
	
	/**
	 * Returns the type text produced by the given displayer for the wrapped AST node.
	 */
	public String getDataType(final IITTypeDisplayer displayer);
	
	public String getDataType();
	
	public void addChild(final IITNode aNode);
	
	public void removeChild(final IITNode aNode);
	
	public void addParent(final IITNode aParentNode);
	
	public Collection<IITNode> getParents();
	
	public void apply(final ITVisitor instanceTreeVisitor);
	
	public void applyUp(final ITVisitor instanceTreeVisitor);
	
	public void apply(final ITNodeAnalysisAdapter instanceTreeAnalysisAdapter);

}
