/*
 * Names the extension point IDs for project report, editor report and watermark providers, plus
 * the attribute names that hold the provider class in each contribution.
 */
package com.dravera.pas.platform.report.core.extension;

public interface IExtensionIDs 
{
	String PROJECT_REPORT_PROVIDER = "com.dravera.pas.platform.report.core.reportProvider";
	String EDITOR_REPORT_PROVIDER = "com.dravera.pas.platform.report.core.editorReportProvider";
	String WATERMARK_PROVIDER = "com.dravera.pas.platform.report.core.watermarkprovider";
	
	public interface Attribute
	{
		String REPORT_PROVIDER_CLASS_NAME = "reportProviderClass";
		String EDITOR_REPORT_PROVIDER_CLASS_NAME = "editorReportProviderClass";
	}
}
