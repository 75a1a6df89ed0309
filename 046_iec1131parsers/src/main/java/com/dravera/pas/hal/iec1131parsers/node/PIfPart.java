/*
 * Abstract node holding an optional condition expression and an ordered statement list as children
 * linked through TextNode's parent methods. Each setter and adder calls removeChild on an incoming
 * node's previous parent, then parents the node to this one, and unparents whatever it replaces.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PIfPart extends TextNode {
	public PIfPart() {
		// Constructor
	}
	protected PExpression _cond_;
	public  PExpression getCond() {
		return this._cond_;
	}
	/**
	 * Passing null clears the condition. Passing the current condition again unparents it first,
	 * then finds no parent to remove it from and attaches it back here.
	 */
	public  void setCond(PExpression cond){
		if(this._cond_ != null) {
			this._cond_.setParent(null);
		}
		if(cond != null) {
			if(cond.parent() != null){
				cond.parent().removeChild(cond);
			}
			cond.setParent(this);
		}
		this._cond_ = cond;
	}
	/**
	 * This is null rather than empty when there are no statements, so callers of getStatements
	 * must check for null.
	 */
	LinkedList<PStatement> _statements_ = null;
	public  LinkedList<PStatement> getStatements(){
		return this._statements_;
	}
	public  void setStatements	(List<PStatement> nodeList) {
		if(this._statements_ != null) {
			for(PStatement old:this._statements_) {
				old.setParent(null);
			}
		}
		if(nodeList != null && nodeList.size() > 0) {
			// The list is copied before the clear below, so passing the list returned by
			// getStatements does not empty the source before it is re-added.
			List<PStatement> copy = new LinkedList<PStatement>(nodeList);
			if(this._statements_ == null) {
				this._statements_ = new LinkedList<PStatement>();
			}
			this._statements_.clear();
			this._statements_.addAll(copy);
			for(PStatement node:this._statements_) {
				if(node.parent() != null && node.parent() != this)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this._statements_ = null;
		}
	}
	public void addStatements(PStatement node) {
		if(this._statements_ == null) {
			this._statements_ = new LinkedList<PStatement>();
		}
		// A node already in the list, compared with equals, is skipped and keeps its position and
		// parent.
		if(!this._statements_.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this._statements_.add(node);
		}
	}
	public void addAllStatements(Collection<? extends PStatement> nodeList) {
		if(nodeList != null){
					
		if(this._statements_ == null) {
			this._statements_ = new LinkedList<PStatement>();
		}
		// Entries are appended without a duplicate check. The loop then visits every entry but
		// re-parents only those whose parent is not yet this node.
		this._statements_.addAll(nodeList);
		for(PStatement nodeEle:this._statements_) {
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
