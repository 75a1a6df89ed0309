package com.dravera.pas.platform.gui.internal.perspectives;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The perspective the workbench opens with: the project view on the left, the editors in the
 * middle, the properties below them.
 */
public class ComponentPerspective implements IPerspectiveFactory
{
	public static final String ID = "com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective"; //$NON-NLS-1$

	/** The project view (the editors name it as their navigation view). */
	public static final String PROJECT_VIEW_ID = "com.dravera.pas.platform.gui.internal.control.ProjView"; //$NON-NLS-1$

	@Override
	public void createInitialLayout(IPageLayout layout)
	{
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(true);
		IFolderLayout left = layout.createFolder("left", IPageLayout.LEFT, 0.25f, editorArea); //$NON-NLS-1$
		left.addView(PROJECT_VIEW_ID);
		IFolderLayout bottom = layout.createFolder("bottom", IPageLayout.BOTTOM, 0.7f, editorArea); //$NON-NLS-1$
		bottom.addView(IPageLayout.ID_PROP_SHEET);
	}

	/**
	 * Closes the views opened for the work on a project (all but the views this perspective lays
	 * out), before another project becomes the active one.
	 */
	public static void closeTransientViews()
	{
		if (!PlatformUI.isWorkbenchRunning())
		{
			return;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		if (page == null)
		{
			return;
		}
		for (IViewReference view : page.getViewReferences())
		{
			if (!PROJECT_VIEW_ID.equals(view.getId()) && !IPageLayout.ID_PROP_SHEET.equals(view.getId()))
			{
				page.hideView(view);
			}
		}
	}
}
