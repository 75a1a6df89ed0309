package com.dravera.pas.platform.report.customize.ui;

/**
 * A listener interface for listening to changes in the template selection
 */
public interface TemplateSelectionListener {
	/**
	 * HTMLPreviewer expects the event's new value to be a PreviewCanvas or null.
	 */
	public void selectionChanged(TemplateSelectionEvent event);
}
