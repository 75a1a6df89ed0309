/*
 * Abstract node owning two optional integer token children, millisec and fractionalPart, each set
 * through the same parent-keeping setter pattern.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PMillisecs extends TextNode {
	public PMillisecs() {
		// Constructor
	}
	
	protected TTkInteger millisec;
	
	public TTkInteger getMillisec() {
		return this.millisec;
	}
	
	/**
	 * The old token loses its parent before the new one is removed from its previous holder and
	 * attached here. Null clears the slot.
	 */
	public void setMillisec(TTkInteger millisec) {
		if(this.millisec != null) {
			this.millisec.setParent(null);
		}
		
		if(millisec != null) {
			if(millisec.parent() != null){
				millisec.parent().removeChild(millisec);
			}
			millisec.setParent(this);
		}
		this.millisec = millisec;
	}
	
	protected TTkInteger fractionalPart;
	
	public TTkInteger getFractionalPart() {
		return this.fractionalPart;
	}
	
	public void setFractionalPart(TTkInteger fractionalPart) {
		if(this.fractionalPart != null) {
			this.fractionalPart.setParent(null);
		}
		
		if(fractionalPart != null) {
			if(fractionalPart.parent() != null){
				fractionalPart.parent().removeChild(fractionalPart);
			}
			fractionalPart.setParent(this);
		}
		this.fractionalPart = fractionalPart;
	}
}
