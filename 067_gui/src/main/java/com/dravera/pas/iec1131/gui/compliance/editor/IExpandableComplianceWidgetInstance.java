package com.dravera.pas.iec1131.gui.compliance.editor;

/**
 * Interface for a compliance expandable widget instance.
 * 
 */
public interface IExpandableComplianceWidgetInstance extends IComplianceWidgetInstance {
	
	/**
	 * Sets the widget to be expanded respectively collapsed.
	 * 
	 * @param expanded true for expand, false for collapse.
	 */
	void setExpanded(boolean expanded);
}
