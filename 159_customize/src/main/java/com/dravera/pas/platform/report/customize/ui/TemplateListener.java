package com.dravera.pas.platform.report.customize.ui;

/**
 * Indicates the template listener. This listener would be updated with the
 * <ul>
 * <li>Template added events</li>
 * <li>Template removed events</li>
 * <li>Template changed events</li>
 * </ul>
 */
public interface TemplateListener {
	/**
	 * Called when a template is added.
	 */
	public void templateAdded();

	/**
	 * Called when a template is deleted.
	 */
	public void templateRemoved();

	/**
	 * Called when a template is modified.
	 */
	public void templateChanged();
}
