/*
 * Abstract node owning an ordered list of operations plus start and end operation children. It
 * uses the same parent-keeping setters and adders as the other list nodes.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PIlOperationList extends TextNode {
	
	public PIlOperationList() {
		// Constructor
	}
	LinkedList<PIlOperation> _ilOperation_ = null;
	/**
	 * This drops the list reference only and leaves the parent links of the dropped operations
	 * unchanged, unlike setIlOperation(null).
	 */
	public void setOperationToNull(){
		this._ilOperation_ = null;
	}
	public  LinkedList<PIlOperation> getIlOperation(){
		return this._ilOperation_;
	}
	public  void setIlOperation	(List<PIlOperation> nodeList) {
		if (this._ilOperation_ != null) {
			for (final PIlOperation e : this._ilOperation_) {
				e.setParent(null);
			}
		}
		// A null or empty argument leaves the field null after the old entries have been
		// unparented.
		if(nodeList != null && nodeList.size() > 0) {
			// The copy covers the case where nodeList is this field's own list, which the clear
			// below would otherwise empty.
			List<PIlOperation> copy = new LinkedList<PIlOperation>(nodeList);
			if(this._ilOperation_ == null) {
				this._ilOperation_ = new LinkedList<PIlOperation>();
			}
			this._ilOperation_.clear();
			this._ilOperation_.addAll(copy);
			for(PIlOperation node:this._ilOperation_) {
				if(node.parent() != null && node.parent() != this)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this._ilOperation_ = null;
		}
	}
	public void addIlOperation(PIlOperation node) {
		if(this._ilOperation_ == null) {
			this._ilOperation_ = new LinkedList<PIlOperation>();
		}
		// contains relies on equals, so a node already listed stays where it is.
		if(!this._ilOperation_.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this._ilOperation_.add(node);
		}
	}
	public void addAllIlOperation(Collection<? extends PIlOperation> nodeList) {
		if(nodeList != null){
					
		if(this._ilOperation_ == null) {
			this._ilOperation_ = new LinkedList<PIlOperation>();
		}
		// Entries are appended as given, duplicates included. The loop also reaches old entries
		// but moves only those whose parent is another node.
		this._ilOperation_.addAll(nodeList);
		for(PIlOperation nodeEle:this._ilOperation_) {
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
	
	protected PIlOperation _startOp_;
	
	public PIlOperation getStartOp() {
		return this._startOp_;
	}
	
	/**
	 * Null clears the start operation, and the old one loses its parent before the new one is
	 * attached.
	 */
	public void setStartOp(PIlOperation startOp) {
		if(this._startOp_ != null) {
			this._startOp_.setParent(null);
		}
		
		if(startOp != null) {
			if(startOp.parent() != null){
				startOp.parent().removeChild(startOp);
			}
			startOp.setParent(this);
		}
		this._startOp_ = startOp;
	}
	
	protected PIlOperation _endOp_;
	
	public PIlOperation getEndOp() {
		return this._endOp_;
	}
	
	public void setEndOp(PIlOperation endOp) {
		if(this._endOp_ != null) {
			this._endOp_.setParent(null);
		}
		
		if(endOp != null) {
			if(endOp.parent() != null){
				endOp.parent().removeChild(endOp);
			}
			endOp.setParent(this);
		}
		this._endOp_ = endOp;
	}
}
