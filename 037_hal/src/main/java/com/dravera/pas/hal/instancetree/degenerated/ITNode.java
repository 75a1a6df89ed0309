/*
 * Base instance-tree node that wraps an AST node and keeps two-way links to its children and
 * parents. Name and type text are computed lazily by visitor-based displayers run on the AST node
 * and are then cached. Visitor entry points pass the node to the matching case method.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.displayer.IITNameDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.displayer.IITTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITDefaultTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITNameDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class ITNode implements IITNode {

	/**
	 * Null until the first child is added, and set back to null when the last child is removed.
	 */
	protected List<IITNode> _childNodes = null;
	
	protected Node _astNode = null;
	
	/**
	 * A LinkedHashSet, so a node can have several parents, in insertion order, without duplicates.
	 */
	protected Collection<IITNode> _parents = null;
	
	/**
	 * Cache filled by the first getDataType call, whichever variant runs first.
	 */
	protected String _dataType = null;
	
	protected String _name = null;
	
	@Override
	public void apply(ITVisitor instanceTreeVisitor) {
		instanceTreeVisitor.caseInstTreeNode(this);
	}
	
	@Override
	public void applyUp(ITVisitor instanceTreeVisitor) {
		instanceTreeVisitor.caseInstTreeNodeTraverseUp(this);
	}
	
	@Override
	public void apply(ITNodeAnalysisAdapter instanceTreeAnalysisAdapter) {
		instanceTreeAnalysisAdapter.caseInstTreeNode(this);		
	}
	
	public ITNode(Node astNode, String name){
		this._astNode = astNode;
		this._name = name;
	}
	
	public ITNode(Node astNode){
		this._astNode = astNode;
	}

	/**
	 * Links both ways by also registering this node as the child's parent; a null argument is
	 * ignored, and the same child can be added twice.
	 */
	@Override
	public void addChild(IITNode aNode) {
		if ((aNode != null) ){
			if (this._childNodes == null) {
				this._childNodes = new LinkedList<IITNode>();
			}
			this._childNodes.add(aNode);
			aNode.addParent(this);
		}
	}

	/**
	 * The node must be a current child; with no children the list is null and this throws.
	 */
	@Override
	public void removeChild(IITNode aNode) {
		this._childNodes.remove(aNode);
		aNode.getParents().remove(this);
		if (this._childNodes.size() == 0) {
			this._childNodes = null;
		} 
	}

	@Override
	public void addParent(IITNode parentNode) {
		if ((parentNode != null) ) {
			if (this._parents == null) {
				this._parents = new LinkedHashSet<IITNode>();
			}
			this._parents.add(parentNode);
		}
	}

	/**
	 * Expects aNode to be a current parent; unlinks both sides and sets the parent set back to
	 * null once it is empty.
	 */
	public void removeParent(IITNode aNode) {
		this._parents.remove(aNode);
		aNode.getChildren().remove(this);
		if (this._parents.size() == 0) {
			this._parents = null;
		}
	}

	@Override
	public Collection<IITNode> getParents() {
		return this._parents;
	}
	
	@Override
	public List<IITNode> getChildren() {
		return this._childNodes;
	}
	
	/**
	 * Not cached: the displayer runs on every call.
	 */
	public String getNodeName(final IITNameDisplayer displayer) {
		_astNode.apply(displayer);
		return displayer.getName();
	}
	
	@Override
	@Deprecated
	public String getNodeName() {
		if (_name == null) {
			final ITNameDisplayer displayer = new ITNameDisplayer();
			_astNode.apply(displayer);
         _name = displayer.getName();
      }
      return _name;		
	}
	
	/**
	 * Once cached, later calls return the stored value even when given a different displayer.
	 */
	@Override
	public String getDataType(final IITTypeDisplayer displayer) {
		if (_dataType == null) {
			_astNode.apply(displayer);
         _dataType = displayer.getName();
      }
		return _dataType;
	}
	
	@Override
	@Deprecated
	public String getDataType() {
		if (_dataType == null){
			final ITDefaultTypeDisplayer displayer = new ITDefaultTypeDisplayer();
			_astNode.apply(displayer);
         _dataType = displayer.getName();
      }
      return _dataType;
	}
	
	@Override
	public Node getASTNode() {
		return _astNode;
	}
	
	public void setASTNode( final Node aNode ) {
		_astNode = aNode;
	}
	
	/**
	 * Shows the AST node and, if there are any, the children; a node without an AST node uses
	 * Object's text.
	 */
	public String toString() {
		if (_astNode != null  ) {
			if (_childNodes != null) {
				return "IT:" + _astNode.toString() + _childNodes.toString();
			} else {
				return "IT:" + _astNode.toString();
			}
		} else {
			return super.toString();
		}
	}
}
