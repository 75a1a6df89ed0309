package com.dravera.pas.iec1131.printing.extension.provider;

import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PageProperty;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Implementation of IEditorReportProvider to provide report extension for LD Diagram.
 */
public class EditorReportProvider implements IEditorReportProvider {

	private static final String PROJECT_REPORT_FILE = "iec1131.rptdesign"; //$NON-NLS-1$

	/**
	 * Method return URL for report design
	 * 
	 * @return URL of report design
	 * @see IEditorReportProvider#getDesignFileURL()
	 */
	public URL getDesignFileURL() {
		// The design file is looked up next to this class, in its package; Class.getResource
		// returns null when it is not found there.
		return this.getClass().getResource(PROJECT_REPORT_FILE);
	}

	/**
	 * Method to check whether active editor input is valid for report
	 * 
	 * @return true if active editor input is valid for report else false
	 */
	public boolean isSupported(IEditorPart editor) {
		boolean status = false;
		IEditorInput editorInput = editor.getEditorInput();
		// Both split and plain POU inputs count as supported, though only split inputs get a page
		// property below.
		if (editorInput instanceof SplitEditorInput || editorInput instanceof POUEditorInput) {
			status = true;
		}
		return status;
	}

	/**
	 * Method returns required page property to design the report output. Based on the page property
	 * active editor would return valid page property for rendering in the report.
	 * 
	 * @see IEditorReportProvider#getDynamicPageProperty(IEditorPart)
	 * @return PageProperty
	 */
	public PageProperty getDynamicPageProperty(IEditorPart editor) {

		// Stays null unless the input is a split editor whose first input is a ladder code
		// section.
		PageProperty pp = null;

		IEditorInput editorInput = editor.getEditorInput();

		if (editorInput instanceof SplitEditorInput) {
			// Only the first input of the split editor decides the page property.
			IEditorInput firstEditorInput = ((SplitEditorInput) editorInput).getEditorInputs()[0];
			if (firstEditorInput instanceof POUEditorInput) {
				POU pou = ((POUEditorInput) firstEditorInput).getPOU();

				if (SourceFileUtils.isLadderEditor(pou, EditorSections.CODE_SECTION)) {
					String pageOrientation = PlatformUI.getPreferenceStore().getString("pageOrientation"); //$NON-NLS-1$
					String pageSize = PlatformUI.getPreferenceStore().getString("pageSizePreferences"); //$NON-NLS-1$

					// The case of the orientation is ignored; any value other than "Portrait" is
					// treated as landscape.
					if (pageOrientation.equalsIgnoreCase("Portrait")) { //$NON-NLS-1$
						// The enum constant name is the size preference plus "P" for portrait or
						// "L" for landscape. Enum.valueOf throws IllegalArgumentException if no
						// constant matches.
						pp = PageProperty.valueOf(pageSize + "P"); //$NON-NLS-1$
					} else {
						pp = PageProperty.valueOf(pageSize + "L"); //$NON-NLS-1$
					}

				}
			}
		}

		return pp;
	}
}
