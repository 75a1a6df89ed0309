/*
 * Offers the bill-of-material design for any editor: isSupported accepts every editor and the
 * design is loaded as a resource beside this class.
 */
package com.dravera.pas.bom.report.extension.provider;

import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PageProperty;

import java.net.URL;

import org.eclipse.ui.IEditorPart;

public class EditorReportProvider implements IEditorReportProvider {

	private static final String PROJECT_REPORT_FILE = "bom.rptdesign"; //$NON-NLS-1$

	@Override
	public boolean isSupported(IEditorPart editor) {
		return true;
	}

	@Override
	public URL getDesignFileURL() {
		return getClass().getResource((PROJECT_REPORT_FILE));
	}

	@Override
	public PageProperty getDynamicPageProperty(IEditorPart editor) {
		// No dynamic page property is supplied for any editor.
		return null;
	}

}
