/*
 * Abstract node owning two optional integer token children, min and fractionalPart, each with its
 * own parent-keeping setter.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PMinutes extends TextNode {
	public PMinutes() {
		// Constructor
	}
	
	protected TTkInteger min;
	
	public TTkInteger getMin() {
		return this.min;
	}
	
	public void setMin(TTkInteger min) {
		if(this.min != null) {
			this.min.setParent(null);
		}
		
		if(min != null) {
			if(min.parent() != null){
				min.parent().removeChild(min);
			}
			min.setParent(this);
		}
		this.min = min;
	}
	
	protected TTkInteger fractionalPart;
	
	public TTkInteger getFractionalPart() {
		return this.fractionalPart;
	}
	
	/**
	 * Null clears the fractional part. A token taken from another node first has removeChild
	 * called on that holder.
	 */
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
