package com.dravera.pas.platform.report.customize.constants;

/**
 * The Interface TemplateConstant.
 */
public interface TemplateConstant {

	/** The Constant CONTENT_CHANGE. */
	int CONTENT_CHANGE = 1;

	/** The Constant PROPERTY_CHANGE. */
	int PROPERTY_CHANGE = 2;
}
