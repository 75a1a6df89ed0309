/*
 * Holds four mutable rendering flags, each starting true, which are read and changed through plain
 * getters and setters with no validation or shared state.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

public class RenderingOptions {

	private boolean leftWhiteSpace = true;
	private boolean rightWhiteSpace = true;
	private boolean border = true;
	private boolean showPageConnectors = true;
	
	/**
	 * Leaves every flag at its true default, so callers only need to set the flags they want
	 * false.
	 */
	public RenderingOptions() {
		
	}
	
	public boolean isLeftWhiteSpace() {
		return leftWhiteSpace;
	}
	public void setLeftWhiteSpace(boolean leftWhiteSpace) {
		this.leftWhiteSpace = leftWhiteSpace;
	}
	public boolean isRightWhiteSpace() {
		return rightWhiteSpace;
	}
	public void setRightWhiteSpace(boolean rightWhiteSpace) {
		this.rightWhiteSpace = rightWhiteSpace;
	}
	public boolean isBorder() {
		return border;
	}
	public void setBorder(boolean border) {
		this.border = border;
	}

	public boolean isShowPageConnectors() {
		return showPageConnectors;
	}

	public void setShowPageConnectors(boolean showPageConnectors) {
		this.showPageConnectors = showPageConnectors;
	}
	
	
}
