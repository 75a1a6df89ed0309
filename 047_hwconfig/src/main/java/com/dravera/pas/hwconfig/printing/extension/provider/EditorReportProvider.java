package com.dravera.pas.hwconfig.printing.extension.provider;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiEditorInput;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PageProperty;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

/**
 * The Class EditorReportProvider is the extension provider implementation. This
 * breeds up the necessary information for the hardware configuration print
 * report.
 * 
 * 
 */
public class EditorReportProvider implements IEditorReportProvider {

	/** The Constant PROJECT_REPORT_FILE. */
	private static final String PROJECT_REPORT_FILE = "hwconfig.rptdesign"; 

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.report.core.extension.IEditorReportProvider#isSupported
	 * (org.eclipse.ui.IEditorPart)
	 */
	@Override
	public boolean isSupported(IEditorPart editor) {
		// The editor must not be null, because its input is read without a check.
		IEditorInput editorInput = editor.getEditorInput();
		// Only hardware configuration multi-editor inputs are printable by this provider; every
		// other input type gives false.
		if (editorInput instanceof HwconfigMultiEditorInput) {
			return true;
		}
		return false;
	}

	@Override
	public PageProperty getDynamicPageProperty(IEditorPart editor) {
		// Always null: this provider derives no page property from the editor.
		return null;
	}

	/**
	 * Returns URL to report design file for report viewing.
	 * 
	 * @return the design file URL
	 */
	@Override
	public URL getDesignFileURL() {
		// The relative name resolves inside this class's package, so the design file must sit
		// beside this class; null if it is absent.
		return this.getClass().getResource(PROJECT_REPORT_FILE);
	}
}
