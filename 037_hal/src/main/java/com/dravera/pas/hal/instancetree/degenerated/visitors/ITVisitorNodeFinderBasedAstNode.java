/*
 * Finds the instance-tree nodes that stand for a given AST node, keeping them in a set in the
 * order they are found. A node matches when its AST node is the node of interest. When that node
 * is a type, a node also matches if its resolved or elementary type is that node. When it is an
 * element, a node matches if its element is the one containing the node of interest. Each match
 * may end the walk, depending on the stop flag and on the kind of declaration.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class ITVisitorNodeFinderBasedAstNode extends ITVisitor{

	private TextNode _nodeOfInterest;
	/**
	 * Stays null until the first match, so getFoundNodeList returns null when nothing was found.
	 */
	private LinkedHashSet<IITNode> _foundNodeList = null;
	
	private AstController _astController;
	
	private final ITNodeTypeGetter _typeGetter;
	
	private boolean _stopAtFirstOcuurance = false;
	
	
	public ITVisitorNodeFinderBasedAstNode(TextNode nodeOfInterest, boolean stopAtFirstOccurrence){
		super();
		_nodeOfInterest = nodeOfInterest;
		// The controller and the type getter come from the constructor's node; setNodeOfInterest
		// does not replace them.
		_astController = (AstController) nodeOfInterest.getAstControllerFor();
		_typeGetter = new ITNodeTypeGetter(_astController);
		_stopAtFirstOcuurance = stopAtFirstOccurrence;
	}

	@Override
	public void reset() {
		super.reset();
		if(_foundNodeList != null){
			_foundNodeList.clear();
		}
	}
	
	public void setNodeOfInterest(TextNode nodeOfInterest){
		_nodeOfInterest = nodeOfInterest;
	}
	
	public void setStopAtFistOccurance(boolean stopAtFirstOccurrence){
		_stopAtFirstOcuurance = stopAtFirstOccurrence;
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		if(node.getASTNode() == _nodeOfInterest){
			addToFoundList(node);
		}else if(_nodeOfInterest instanceof IType){
			// The getter is reused for each node, so its earlier result is cleared first.
			_typeGetter.reset();
			node.getASTNode().apply(_typeGetter);
			if(_typeGetter.getIType() == _nodeOfInterest || _typeGetter.getElementaryIType() == _nodeOfInterest){
				//found IType
				addToFoundList(node);
			}
		}else if(_nodeOfInterest instanceof PElem && ITUtils.getElemForITNode(node, _astController) == Utilities.getContainingElem(_nodeOfInterest)){
			//Name node of an elem instance
			addToFoundList(node);
		}
		// Called after matching even when the walk has been stopped; the base class then skips the
		// children and the out hook.
		super.caseInstTreeNode(node);
	}

	private void addToFoundList(IITNode node){
		if(_foundNodeList == null){
			_foundNodeList = new LinkedHashSet<IITNode>();
		}
		_foundNodeList.add(node);
		if(_stopAtFirstOcuurance){
			_stopVisiting = true;
		}else if(_nodeOfInterest instanceof PVariable){
			//Do not search for the other variables declared in the same statement
			if(((PVariable)_nodeOfInterest).getVarNames().size() == 1){
				_stopVisiting = true;
			}
		}else if(_nodeOfInterest instanceof PExternalVariable){
			//There is only one Var in the statement
			_stopVisiting = true;
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		super.outInstTreeNode(node);
	}
	
	
	public HashSet<IITNode> getFoundNodeList(){
		return _foundNodeList;
	}

}
