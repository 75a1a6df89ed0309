package com.dravera.pas.hal.calltree;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.calltree.CallTreeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This visitor traverse(down) and visits the call tree starting
 * from the root provided. It is a down traversed visitor. Each node down the
 * call tree will be visited. To get information about the nodes, 
 * inCallTreeNode callback methods needs to be overridden. 
 * To get information about current node and its child nodes, override caseCallTreeNode.
 * To get information back from a callee call tree node to the current node, override outCallTreeNode.
 *
 */
public class CallTreeVisitor
{
	protected AnalysisAdapter _astNodeRecognizer;
	protected boolean _stopVisiting = false;
	
	/*
	 * if Recursive call, do not visit nodes again.
	 * For this tracking, below list is maintained. 
	 */
	private List<ICallTreeNode> _previouslyVisitiedList = new ArrayList<ICallTreeNode>(0);
    
    public CallTreeVisitor(AnalysisAdapter nodeRecogniser)
    {
    	_astNodeRecognizer = nodeRecogniser;
    }
    
    public CallTreeVisitor()
    {
    }
    
    public void setAstNodeRecogniser(AnalysisAdapter nodeRecogniser)
    {
    	_astNodeRecognizer = nodeRecogniser;
    }
    
    /**
     * 
     * @return The astnode recognizer
     */
    public AnalysisAdapter getASTNodeRecognizer()
    {
    	return _astNodeRecognizer;
    }
    
    public void reset()
    {
    	_stopVisiting = false;
    	// Clearing the list lets the same visitor instance walk another tree.
    	_previouslyVisitiedList.clear();
    }
    
    public void inCallTreeNode(ICallTreeNode node)
    {
    }
    
    public void caseCallTreeNode(ICallTreeNode node)
    {
    	// Once _stopVisiting is set, the in and out callbacks are skipped and the remaining
    	// siblings are not visited.
    	if(_stopVisiting == false)
    		inCallTreeNode(node);
    	
    	// The check runs after inCallTreeNode, so a repeated recursive node still gets its
    	// callbacks. Its AST node and children are not visited again.
    	if(!needToStopDueToRecursion(node)) {
    		if(_astNodeRecognizer != null)
	    		node.getASTNode().apply(_astNodeRecognizer);
	    	
	    	// Now visit all the children
	    	if(node.getChildren() != null) {
	    		for(ICallTreeNode child : node.getChildren()) {
					// Null entries in the children list are skipped.
					if(child == null) 
						continue;
					
					if(_stopVisiting == false)
						child.apply(this);
					else
						break;
				}
	    	}
    	}
    	
    	if(_stopVisiting == false)
    		outCallTreeNode(node);
    }
    
    public void outCallTreeNode(ICallTreeNode node)
    {
    }

    /**
     * Up traversal. 
     * @param node
     */
    public void caseCallTreeNodeTraverseUp(ICallTreeNode node)
    {
    	if(_stopVisiting == false)
    		inCallTreeNode(node);
    	
    	// Mirrors the downward walk through parents and applyUp, with the same recursion and stop
    	// rules.
    	if(!needToStopDueToRecursion(node))
    	{
    		if(_astNodeRecognizer != null)
	    		node.getASTNode().apply(_astNodeRecognizer);
	    	
	    	// Now visit all the Parents
	    	if(node.getParents() != null) {
	    		for(ICallTreeNode parent : node.getParents()) {
					if(parent == null) 
						continue;
					
					if(_stopVisiting == false)
						parent.applyUp(this);
					else
						break;
				}
	    	}
    	}
    	if(_stopVisiting == false)
    		outCallTreeNode(node);
    }

	/** ----------------------------------------
	 * May be overloaded by derived classes.
	 * Derived classes should call this first just before doing additional checks / default functionality before finally traversing next node / down the tree.
	 * Derived classes should return stopTraversal (last) and break from looping. 
	 * Prevents infinite looping of same function by passing recursive functions using "break"
	 */
	protected boolean needToStopDueToRecursion(ICallTreeNode node)
	{
		boolean stopTraversal = false;
		if(node.getASTNode() != null)
		{
			// Nodes without a recursion error are never tracked. A node reached through several
			// paths is visited each time.
			if (CallTreeUtils.isRecursionErrorOnNode((TextNode)node.getASTNode())) { 
				if(_previouslyVisitiedList.contains(node))
					stopTraversal = true;
				else
					_previouslyVisitiedList.add(node);
			}
		}

		return stopTraversal;
	}
}
