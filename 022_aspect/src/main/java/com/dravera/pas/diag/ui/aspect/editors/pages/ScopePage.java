package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import org.eclipse.ui.forms.editor.FormEditor;

/**
 * <b>Class:</b> ScopePage<br>
 * Diagnostic page for displaying and editing scope table<br>
 */
public class ScopePage extends AbstractPSRDualTablePage
{
	/**
	 * Page id passed to the base page.
	 */
	public static String ID = "com.dravera.pas.diag.ui.aspect.editors.pages.ScopePage";	//$NON-NLS-1$

	/**
	 * Constructor
	 *
	 * @param editor editor
	 */
	public ScopePage(final FormEditor editor)
	{
		// Passes the system and the user scope types in the same order ResponsibilityPage uses.
		super(
				editor,
				ID,
				AspectMessages.getString("Scope_DIALOG_TITLE"), //$NON-NLS-1$
				PSRTableContentProvider.PSRType.SCOPE_SYSTEM,
				PSRTableContentProvider.PSRType.SCOPE_USER);
	}
}
