/*
 * Supplies the diagnostic report design for printing from an editor, and accepts only a
 * DiagnosticAspectEditor. No page property is given for any editor.
 */
package com.dravera.pas.diag.report.printing.extension.provider;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PageProperty;

import java.net.URL;

import org.eclipse.ui.IEditorPart;

public class DiagPrintingExtensionProvider implements IEditorReportProvider {

	private static final String PROJECT_REPORT_FILE = "diag.rptdesign"; //$NON-NLS-1$
	
	/**
	 * Resolved relative to this class's package by Class.getResource, so this returns null if the
	 * design file is not there.
	 */
	public URL getDesignFileURL() {
		return getClass().getResource(PROJECT_REPORT_FILE);
	}

	public boolean isSupported(IEditorPart editor) {
		return editor instanceof DiagnosticAspectEditor;
	}

	public PageProperty getDynamicPageProperty(IEditorPart editor) {
		return null;
	}
}
