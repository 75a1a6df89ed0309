package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import org.eclipse.ui.forms.editor.FormEditor;

/**
 * <b>Class:</b> ResponsibilityPage<br>
 * Diagnostic page for displaying and editing responsibility table<br>
 */
public class ResponsibilityPage extends AbstractPSRDualTablePage
{
	/**
	 * Page id passed to the base page.
	 */
	private static String ID = "com.dravera.pas.diag.ui.aspect.editors.pages.ResponsibilityPage";	//$NON-NLS-1$

	/**
	 * Constructor
	 *
	 * @param editor editor
	 */
	public ResponsibilityPage(final FormEditor editor)
	{
		// Passes the system and the user responsibility types in the same order ScopePage uses for
		// scope types.
		super(editor,
				ID,
				AspectMessages.getString("Responsibility_DIALOG_TITLE"),	//$NON-NLS-1$
				PSRTableContentProvider.PSRType.RESPONSIBILITY_SYSTEM,
				PSRTableContentProvider.PSRType.RESPONSIBILITY_USER);
	}

}
