package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract TextNode owning an instruction list plus start and end operations, all reparented to
 * it.
 */
public abstract class PIlInstructionList extends TextNode {
	public PIlInstructionList() {
		// Constructor
	}
	LinkedList<PIlInstruction> ilInstruction = null;
	/**
	 * Returns the live list, or null when nothing is set.
	 */
	public  LinkedList<PIlInstruction> getIlInstruction(){
		return this.ilInstruction;
	}
	public  void setIlInstruction	(List<PIlInstruction> nodeList) {
		// A null or empty list stores null. Otherwise the list is replaced and each entry is moved
		// under this node.
		if(nodeList != null && nodeList.size() > 0) {
			if(this.ilInstruction == null) {
				this.ilInstruction = new LinkedList<PIlInstruction>();
			}
			this.ilInstruction.clear();
			this.ilInstruction.addAll(nodeList);
			for(PIlInstruction node:this.ilInstruction) {
				if(node.parent() != null)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this.ilInstruction = null;
		}
	}
	public void addIlInstruction(PIlInstruction node) {
		if(this.ilInstruction == null) {
			this.ilInstruction = new LinkedList<PIlInstruction>();
		}
		// Adding an instruction that is already present does nothing.
		if(!this.ilInstruction.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this.ilInstruction.add(node);
		}
	}
	public void addAllIlInstruction(Collection<? extends PIlInstruction> nodeList) {
		if(nodeList != null){
					
		if(this.ilInstruction == null) {
			this.ilInstruction = new LinkedList<PIlInstruction>();
		}
		// Entries are appended without a duplicate check. Only entries whose parent is not yet
		// this node are reparented.
		this.ilInstruction.addAll(nodeList);
		for(PIlInstruction nodeEle:this.ilInstruction) {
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
	 * Each setter detaches the previous operation and pulls the new one out of any other parent.
	 * Null just clears the slot.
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
