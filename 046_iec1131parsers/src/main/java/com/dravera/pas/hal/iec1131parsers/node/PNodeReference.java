package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Holds three identifier tokens, each owned by this node.
 */
public abstract class PNodeReference extends TextNode {
	public PNodeReference() {
		// Constructor
	}
	
	protected TTkIdentifier nodeId;
	
	public TTkIdentifier getNodeId() {
		return this.nodeId;
	}
	
	/**
	 * Each setter detaches the old token, removes the new one from its former parent, then adopts
	 * it.
	 */
	public void setNodeId(TTkIdentifier nodeId) {
		if(this.nodeId != null) {
			this.nodeId.setParent(null);
		}
		
		if(nodeId != null) {
			if(nodeId.parent() != null){
				nodeId.parent().removeChild(nodeId);
			}
			nodeId.setParent(this);
		}
		this.nodeId = nodeId;
	}
	
	protected TTkIdentifier paramvarref;
	
	public TTkIdentifier getParamvarref() {
		return this.paramvarref;
	}
	
	/**
	 * A token passed here leaves its earlier parent, so it cannot also stay in nodeId or
	 * paramvarrefId.
	 */
	public void setParamvarref(TTkIdentifier paramvarref) {
		if(this.paramvarref != null) {
			this.paramvarref.setParent(null);
		}
		
		if(paramvarref != null) {
			if(paramvarref.parent() != null){
				paramvarref.parent().removeChild(paramvarref);
			}
			paramvarref.setParent(this);
		}
		this.paramvarref = paramvarref;
	}
	
	protected TTkIdentifier paramvarrefId;
	
	public TTkIdentifier getParamvarrefId() {
		return this.paramvarrefId;
	}
	
	public void setParamvarrefId(TTkIdentifier paramvarrefId) {
		if(this.paramvarrefId != null) {
			this.paramvarrefId.setParent(null);
		}
		
		if(paramvarrefId != null) {
			if(paramvarrefId.parent() != null){
				paramvarrefId.parent().removeChild(paramvarrefId);
			}
			paramvarrefId.setParent(this);
		}
		this.paramvarrefId = paramvarrefId;
	}
}
