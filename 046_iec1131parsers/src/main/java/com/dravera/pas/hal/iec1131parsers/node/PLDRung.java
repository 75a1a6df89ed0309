/*
 * Abstract node owning an optional PIdable child and an ordered list of PLDNode children. Setters
 * unparent what they replace and take incoming nodes from previous parents. Adders append one
 * node, skipping duplicates, or a whole collection.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PLDRung extends TextNode {
	public PLDRung() {
		// Constructor
	}
	protected PIdable _idable_;
	
	public PIdable getIdable() {
		return this._idable_;
	}
	
	public void setIdable(PIdable idable) {
		if(this._idable_ != null) {
			this._idable_.setParent(null);
		}
		
		if(idable != null) {
			if(idable.parent() != null){
				idable.parent().removeChild(idable);
			}
			idable.setParent(this);
		}
		this._idable_ = idable;
	}
	/**
	 * This is null, not empty, when no nodes are held, and getLDNode returns this live list.
	 */
	LinkedList<PLDNode> _ldNode_ = null;
	public  LinkedList<PLDNode> getLDNode(){
		return this._ldNode_;
	}
	public  void setLDNode	(List<PLDNode> nodeList) {
		if(this._ldNode_ != null) {
			for(PLDNode oldNode:this._ldNode_) {
				oldNode.setParent(null);
			}
		}
		if(nodeList != null && nodeList.size() > 0) {
			// The copy covers the case of passing getLDNode() itself, which clear would otherwise
			// empty before addAll.
			List<PLDNode> copy = new LinkedList<PLDNode>(nodeList);
			if(this._ldNode_ == null) {
				this._ldNode_ = new LinkedList<PLDNode>();
			}
			this._ldNode_.clear();
			this._ldNode_.addAll(copy);
			for(PLDNode node:this._ldNode_) {
				if(node.parent() != null && node.parent() != this)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this._ldNode_ = null;
		}
	}
	public void addLDNode(PLDNode node) {
		if(this._ldNode_ == null) {
			this._ldNode_ = new LinkedList<PLDNode>();
		}
		if(!this._ldNode_.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this._ldNode_.add(node);
		}
	}
	public void addAllLDNode(Collection<? extends PLDNode> nodeList) {
		if(nodeList != null){
					
		if(this._ldNode_ == null) {
			this._ldNode_ = new LinkedList<PLDNode>();
		}
		// Duplicates are not filtered here. Each entry not yet parented to this node is removed
		// from its old parent and attached here.
		this._ldNode_.addAll(nodeList);
		for(PLDNode nodeEle:this._ldNode_) {
			if(nodeEle.parent() != this){
				if(nodeEle.parent() != null)
				{
					nodeEle.parent().removeChild(nodeEle);
				}
				nodeEle.setParent(this);
			}
		}
		}else{
		}
	}
}
