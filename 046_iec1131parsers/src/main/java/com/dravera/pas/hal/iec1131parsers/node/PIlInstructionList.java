/*
 * Abstract node owning an ordered list of instructions plus separate start and end operation
 * children. The list setter replaces and re-parents all entries, the adders append one node or
 * many, and each single-child setter unparents what it replaces.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PIlInstructionList extends TextNode {
	public PIlInstructionList() {
		// Constructor
	}
	/**
	 * This is null, not empty, until an instruction is added, and again after setIlInstruction
	 * receives a null or empty list.
	 */
	LinkedList<PIlInstruction> _ilInstruction_ = null;
	public  LinkedList<PIlInstruction> getIlInstruction(){
		return this._ilInstruction_;
	}
	public  void setIlInstruction	(List<PIlInstruction> nodeList) {
		if (this._ilInstruction_ != null) {
			for (final PIlInstruction e : this._ilInstruction_) {
				e.setParent(null);
			}
		}
		if(nodeList != null && nodeList.size() > 0) {
			// Copying first matters when nodeList is this field's own list, because clear would
			// otherwise empty it and nothing would be re-added.
			List<PIlInstruction> copy = new LinkedList<PIlInstruction>(nodeList);
			if(this._ilInstruction_ == null) {
				this._ilInstruction_ = new LinkedList<PIlInstruction>();
			}
			this._ilInstruction_.clear();
			this._ilInstruction_.addAll(copy);
			for(PIlInstruction node:this._ilInstruction_) {
				if(node.parent() != null && node.parent() != this)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this._ilInstruction_ = null;
		}
	}
	public void addIlInstruction(PIlInstruction node) {
		if(this._ilInstruction_ == null) {
			this._ilInstruction_ = new LinkedList<PIlInstruction>();
		}
		// Duplicates are found with contains, so a node already present is neither moved nor
		// re-parented.
		if(!this._ilInstruction_.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this._ilInstruction_.add(node);
		}
	}
	public void addAllIlInstruction(Collection<? extends PIlInstruction> nodeList) {
		if(nodeList != null){
					
		if(this._ilInstruction_ == null) {
			this._ilInstruction_ = new LinkedList<PIlInstruction>();
		}
		// There is no duplicate check here. Every entry, including earlier ones, is visited, but
		// only entries parented elsewhere are moved.
		this._ilInstruction_.addAll(nodeList);
		for(PIlInstruction nodeEle:this._ilInstruction_) {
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
	 * Null clears the start operation. The previous one loses its parent even when it is the same
	 * object, which is then parented back below.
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
