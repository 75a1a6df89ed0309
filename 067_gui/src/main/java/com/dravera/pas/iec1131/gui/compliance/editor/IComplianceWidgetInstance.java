package com.dravera.pas.iec1131.gui.compliance.editor;

/**
 * Interface for a compliance widget instance.
 * 
 */
public interface IComplianceWidgetInstance {
	
	/**
	 * Sets the widget to be enabled respectively disabled.
	 * 
	 * @param enabled true for enabled, false for disabled.
	 */
	void setEnabled(boolean enabled);
}
