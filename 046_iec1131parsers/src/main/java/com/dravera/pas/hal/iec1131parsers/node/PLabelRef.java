/*
 * Abstract label-reference node owning a label identifier and linking to a PJumpTarget that
 * records it back.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PLabelRef extends TextNode {
	public PLabelRef() {
		// Constructor
	}
	
	private PJumpTarget jumpTarget; 
	
	public PJumpTarget getJumpTarget() {
		return this.jumpTarget;
	}
	
	protected TTkIdentifier _labelRef_;
	
	public TTkIdentifier getLabelRef() {
		return this._labelRef_;
	}
	
	/**
	 * This deregisters from the old target before switching and registers with the new one after,
	 * so setJumpTarget(null) removes this reference from the target's list.
	 */
	public void setJumpTarget(PJumpTarget jumpTarget) {
		if(this.jumpTarget!=null){
			this.jumpTarget.delJumpTargetRef(this);
		}
		this.jumpTarget = jumpTarget;
		if(this.jumpTarget!=null){
			this.jumpTarget.addJumpTargetRef(this);
		}
	}
	
	public void setLabelRef(TTkIdentifier labelRef) {
		if(this._labelRef_ != null) {
			this._labelRef_.setParent(null);
		}
		
		if(labelRef != null) {
			if(labelRef.parent() != null){
				labelRef.parent().removeChild(labelRef);
			}
			labelRef.setParent(this);
		}
		this._labelRef_ = labelRef;
	}
}
