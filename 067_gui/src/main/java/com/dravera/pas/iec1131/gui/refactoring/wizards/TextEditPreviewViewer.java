package com.dravera.pas.iec1131.gui.refactoring.wizards;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.ltk.internal.ui.refactoring.TextEditChangePreviewViewer;
import org.eclipse.ltk.internal.ui.refactoring.util.ViewerPane;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.part.PageBook;

/**
 * This class customize native text preview viewer shown after renaming an
 * object. It prevents the base behavior of unclicking one or few items that you
 * do not want to be refactored.
 * 
 *
 */
@SuppressWarnings("restriction")
public class TextEditPreviewViewer extends TextEditChangePreviewViewer
{
	@Override
	public Control getControl()
	{
		// Runs on every fetch, so the tree is checked and grayed again each time; the helper
		// prevents duplicate listeners.
		PreviewViewerHelper.getInstance().setUpListenerOnPreviewTree(super.getControl());
		return super.getControl();
	}

	@Override
	public void createControl(Composite parent)
	{
		super.createControl(parent);
		// The parent must be a PageBook inside a SashForm whose first child is the tree pane.
		PageBook paneParent = (PageBook) parent;
		SashForm sashForm = (SashForm) paneParent.getParent();
		Control[] controls = sashForm.getChildren();
		ViewerPane viewerPane = (ViewerPane) controls[0];
		ToolBarManager manager = viewerPane.getToolBarManager();
		// Removes the fourth tool bar item when there is one; with fewer items the tool bar stays
		// unchanged.
		if (manager.getItems().length >= 4)
		{
			manager.remove(manager.getItems()[3]);
			manager.update(true);
		}
	}
}
