package com.dravera.pas.hal.calltree;

import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.List;

/**
 * This is an interface template which provides generic methods to be implemented by any class which 
 * represents a POU node in the visualized call tree. The call tree is used to show POU dependencies
 * instead of just the call instructions.
 */
public interface ICallTreeNode extends IVisitable
{
	/**
	 * gets the nodes of the POUs which are called by this node's corresponding POU
	 * @return the child nodes
	 */
	public List<ICallTreeNode> getChildren();
	
	/**
	 * gets the call tree parents.
	 * @return the parent nodes
	 */
	public List<ICallTreeNode> getParents();
	
	/**
	 * gets the ast node = target of this call tree node
	 * @return the ast node
	 */
	public Node getASTNode();
	
	/**
	 * gets the name of the node in the call tree
	 * @return the name fo the node
	 */
	public String getNodeName();
	
	/**
	 * gets the call tree node identifier.
	 * @return the identifier of the node
	 */
	public String getID();
	
	/**
	 * Adds a caller link. Parent and child lists are kept separately, so linking two nodes takes
	 * addParent on the callee and addChild on the caller.
	 */
	public void addParent(ICallTreeNode parent);
	
	public void addChild(ICallTreeNode child);
	
	/**
	 * Removes only this side of the link; CTVisitorRemoveBranchesBelow pairs it with clearing the
	 * caller's child list.
	 */
	public void removeParent(ICallTreeNode parent);
	
	public void removeChild(ICallTreeNode child);
}
