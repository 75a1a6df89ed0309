/*
 * Lets an extension report on the editors it supports, supplying a design file URL and the
 * editor's page property.
 */
package com.dravera.pas.platform.report.core.extension;

import java.net.URL;

import org.eclipse.ui.IEditorPart;

public interface IEditorReportProvider 
{
	boolean isSupported(IEditorPart editor);

	URL getDesignFileURL();
	
	PageProperty getDynamicPageProperty(IEditorPart editor);
}
