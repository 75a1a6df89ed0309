/*
 * Abstract node owning three optional identifier token children, nodeId, paramvarref and
 * paramvarrefId, each with its own parent-keeping setter.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PNodeReference extends TextNode {
	public PNodeReference() {
		// Constructor
	}
	
	protected TTkIdentifier _nodeId_;
	
	public TTkIdentifier getNodeId() {
		return this._nodeId_;
	}
	
	/**
	 * Passing null unparents and clears the current identifier. An identifier held elsewhere first
	 * has removeChild called on its holder.
	 */
	public void setNodeId(TTkIdentifier nodeId) {
		if(this._nodeId_ != null) {
			this._nodeId_.setParent(null);
		}
		
		if(nodeId != null) {
			if(nodeId.parent() != null){
				nodeId.parent().removeChild(nodeId);
			}
			nodeId.setParent(this);
		}
		this._nodeId_ = nodeId;
	}
	
	protected TTkIdentifier _paramvarref_;
	
	public TTkIdentifier getParamvarref() {
		return this._paramvarref_;
	}
	
	/**
	 * Setting the same identifier again unparents it, then finds no parent to remove it from and
	 * attaches it back here.
	 */
	public void setParamvarref(TTkIdentifier paramvarref) {
		if(this._paramvarref_ != null) {
			this._paramvarref_.setParent(null);
		}
		
		if(paramvarref != null) {
			if(paramvarref.parent() != null){
				paramvarref.parent().removeChild(paramvarref);
			}
			paramvarref.setParent(this);
		}
		this._paramvarref_ = paramvarref;
	}
	
	protected TTkIdentifier _paramvarrefId_;
	
	public TTkIdentifier getParamvarrefId() {
		return this._paramvarrefId_;
	}
	
	public void setParamvarrefId(TTkIdentifier paramvarrefId) {
		if(this._paramvarrefId_ != null) {
			this._paramvarrefId_.setParent(null);
		}
		
		if(paramvarrefId != null) {
			if(paramvarrefId.parent() != null){
				paramvarrefId.parent().removeChild(paramvarrefId);
			}
			paramvarrefId.setParent(this);
		}
		this._paramvarrefId_ = paramvarrefId;
	}
}
