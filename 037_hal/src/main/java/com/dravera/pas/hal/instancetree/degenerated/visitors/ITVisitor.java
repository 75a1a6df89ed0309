/*
 * Base class for depth-first walks over instance-tree nodes, with in, case and out hooks for
 * subclasses. caseInstTreeNode calls inInstTreeNode, applies the optional AST recognizer to the
 * node's AST node, walks the children and then calls outInstTreeNode. caseInstTreeNodeTraverseUp
 * does the same but walks the parents through applyUp. Setting _stopVisiting skips the remaining
 * siblings and any further hooks. Each node with a recursion error is descended into only the
 * first time it is reached.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayList;
import java.util.List;

public class ITVisitor{
	
	protected AnalysisAdapter _astNodeRecognizer;
	/**
	 * Subclasses set this flag to end a walk early; only reset clears it.
	 */
	protected boolean _stopVisiting = false;
	
	/**
	 * Keeps its entries for the whole walk until reset, and contains checks it linearly.
	 */
	private List<IITNode> _previouslyVisitiedList = new ArrayList<IITNode>(0);
	
	public ITVisitor(){
		
	}
	
	public ITVisitor(AnalysisAdapter onCaseNodeWork){
		_astNodeRecognizer = onCaseNodeWork;
	}

	public AnalysisAdapter getASTNodeRecognizer() {
		return _astNodeRecognizer;
	}
	
	/**
	 * Subclasses that keep their own state override this and call super.
	 */
	public void reset(){
		_stopVisiting = false;
		_previouslyVisitiedList.clear();
	}
	
	public void setAstNodeRecogniser(AnalysisAdapter adapter){
		_astNodeRecognizer = adapter;
	}
	
	public void inInstTreeNode(IITNode node){
		
	}
	
	public void caseInstTreeNode(IITNode node){
		if(!_stopVisiting)
			inInstTreeNode(node);
		
		// On a repeat visit to a recursion-error node the in and out hooks still run, but the
		// recognizer and children are skipped.
		if(!needToStopDueToRecursion(node)){
			if(_astNodeRecognizer != null)
				node.getASTNode().apply(_astNodeRecognizer);
			if(node.getChildren() != null){
				for(IITNode child : node.getChildren()){
					if(!_stopVisiting)
						child.apply(this);
					else
						break;
				}
			}
		}
		
		if(!_stopVisiting)
			outInstTreeNode(node);
	}
	
	public void caseInstTreeNodeTraverseUp(IITNode node){
		if(!_stopVisiting)
			inInstTreeNode(node);
		
		if(!needToStopDueToRecursion(node)){
			if(_astNodeRecognizer != null)
				node.getASTNode().apply(_astNodeRecognizer);
			if(node.getParents() != null){
				for(IITNode child : node.getParents()){
					if(!_stopVisiting)
						child.applyUp(this);
					else
						break;
				}
			}
		}
		
		if(!_stopVisiting)
			outInstTreeNode(node);
	}
	
	public void outInstTreeNode(IITNode node){
		
	}
	
	/**
	 * Stops descending into a node with a recursion error once it was already visited.
	 */
	protected boolean needToStopDueToRecursion(IITNode node){
		// Nodes without a recursion error are never recorded, so they can be visited any number of
		// times.
		if(ITUtils.isRecursionErrorOnNode((TextNode) node.getASTNode())){
			if(_previouslyVisitiedList.contains(node)){
				return true;
			}else{
				_previouslyVisitiedList.add(node);
			}
		}
		return false;
	}
}
