package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract TextNode owning an operation list plus start and end operations, all reparented to this
 * node.
 */
public abstract class PIlOperationList extends TextNode {
	
	public PIlOperationList() {
		// Constructor
	}
	LinkedList<PIlOperation> ilOperation = null;
	/**
	 * Drops only the list reference; the former entries keep whatever parent they had.
	 */
	public void setOperationToNull(){
		this.ilOperation = null;
	}
	public  LinkedList<PIlOperation> getIlOperation(){
		// Returns the live list, or null when nothing is set.
		return this.ilOperation;
	}
	public  void setIlOperation	(List<PIlOperation> nodeList) {
		// A null or empty list stores null. Otherwise the list is replaced and each entry is moved
		// under this node.
		if(nodeList != null && nodeList.size() > 0) {
			if(this.ilOperation == null) {
				this.ilOperation = new LinkedList<PIlOperation>();
			}
			this.ilOperation.clear();
			this.ilOperation.addAll(nodeList);
			for(PIlOperation node:this.ilOperation) {
				if(node.parent() != null)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this.ilOperation = null;
		}
	}
	public void addIlOperation(PIlOperation node) {
		if(this.ilOperation == null) {
			this.ilOperation = new LinkedList<PIlOperation>();
		}
		// An operation already in the list is ignored.
		if(!this.ilOperation.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this.ilOperation.add(node);
		}
	}
	public void addAllIlOperation(Collection<? extends PIlOperation> nodeList) {
		if(nodeList != null){
					
		if(this.ilOperation == null) {
			this.ilOperation = new LinkedList<PIlOperation>();
		}
		// Entries are appended without a duplicate check. Only entries not yet owned by this node
		// are reparented.
		this.ilOperation.addAll(nodeList);
		for(PIlOperation nodeEle:this.ilOperation) {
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
	
	protected PIlOperation startOp;
	
	public PIlOperation getStartOp() {
		return this.startOp;
	}
	
	/**
	 * Detaches the previous operation and moves the new one out of any other parent. Null clears
	 * the slot.
	 */
	public void setStartOp(PIlOperation startOp) {
		if(this.startOp != null) {
			this.startOp.setParent(null);
		}
		
		if(startOp != null) {
			if(startOp.parent() != null){
				startOp.parent().removeChild(startOp);
			}
			startOp.setParent(this);
		}
		this.startOp = startOp;
	}
	
	protected PIlOperation endOp;
	
	public PIlOperation getEndOp() {
		return this.endOp;
	}
	
	public void setEndOp(PIlOperation endOp) {
		if(this.endOp != null) {
			this.endOp.setParent(null);
		}
		
		if(endOp != null) {
			if(endOp.parent() != null){
				endOp.parent().removeChild(endOp);
			}
			endOp.setParent(this);
		}
		this.endOp = endOp;
	}
}
