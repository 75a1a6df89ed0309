/*
 * Tells the report framework which editors can show the PROFIBUS report. isSupported accepts only
 * editors whose input is a ProfibusMultiEditorInput, and the design file is resolved next to this
 * class.
 */
package com.dravera.pas.profibus.report.extension.provider;

import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PageProperty;
import com.dravera.pas.profibus.logic.utils.ProfibusMultiEditorInput;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class EditorReportProvider implements IEditorReportProvider{

	private static final String PROJECT_REPORT_FILE = "profibus.rptdesign";
	@Override
	public URL getDesignFileURL() {
		return getClass().getResource(PROJECT_REPORT_FILE);
	}

	@Override
	public boolean isSupported(IEditorPart editor) {
		IEditorInput editorInput = editor.getEditorInput();
		if (editorInput instanceof ProfibusMultiEditorInput) {
			return true;
		}
		return false;
	}

	@Override
	public PageProperty getDynamicPageProperty(IEditorPart editor) {
		// No dynamic page property is supplied for these editors.
		return null;
	}
}
