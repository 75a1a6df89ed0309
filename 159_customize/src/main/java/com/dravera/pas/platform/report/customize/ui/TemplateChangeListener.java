package com.dravera.pas.platform.report.customize.ui;

/**
 * A {@link TemplateChangeListener} provides a uniform way for accessing template change
 * status
 */
public interface TemplateChangeListener {
	/**
	 * Carries no arguments, so listeners must query template state themselves.
	 */
	public void templateChanged();
}
