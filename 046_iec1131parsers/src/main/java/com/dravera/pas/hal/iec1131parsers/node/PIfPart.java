package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract TextNode holding a condition and a statement list. Every node stored here is reparented
 * to this node.
 */
public abstract class PIfPart extends TextNode {
	public PIfPart() {
		// Constructor
	}
	protected PExpression cond;
	public  PExpression getCond() {
		return this.cond;
	}
	/**
	 * The new condition is first removed from its current parent, so one node is never a child of
	 * two parents. Passing null only detaches the old condition.
	 */
	public  void setCond(PExpression cond){
		if(this.cond != null) {
			this.cond.setParent(null);
		}
		if(cond != null) {
			if(cond.parent() != null){
				cond.parent().removeChild(cond);
			}
			cond.setParent(this);
		}
		this.cond = cond;
	}
	LinkedList<PStatement> statements = null;
	/**
	 * Returns the live list, or null when no statements are set.
	 */
	public  LinkedList<PStatement> getStatements(){
		return this.statements;
	}
	public  void setStatements	(List<PStatement> nodeList) {
		// A null or empty list stores null, not an empty list.
		if(nodeList != null && nodeList.size() > 0) {
			if(this.statements == null) {
				this.statements = new LinkedList<PStatement>();
			}
			this.statements.clear();
			this.statements.addAll(nodeList);
			for(PStatement node:this.statements) {
				if(node.parent() != null)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this.statements = null;
		}
	}
	public void addStatements(PStatement node) {
		if(this.statements == null) {
			this.statements = new LinkedList<PStatement>();
		}
		// A statement already in the list is ignored, so repeated calls add it only once.
		if(!this.statements.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this.statements.add(node);
		}
	}
	public void addAllStatements(Collection<? extends PStatement> nodeList) {
		if(nodeList != null){
					
		if(this.statements == null) {
			this.statements = new LinkedList<PStatement>();
		}
		// Entries are appended without a duplicate check. The loop walks the whole list but
		// reparents only entries not yet owned by this node.
		this.statements.addAll(nodeList);
		for(PStatement nodeEle:this.statements) {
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
