package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Gives the parts access to the tree of the project view. The viewer is known while the view is
 * open; before it opens and after it closes getCommonViewer returns null.
 */
public class ProjectViewManager
{
	/** The id of the project view. */
	public static final String ID = ComponentPerspective.PROJECT_VIEW_ID;

	private static CommonViewer commonViewer = null;

	/**
	 * @return the tree of the open project view, or null while it is not open
	 */
	public static CommonViewer getCommonViewer()
	{
		return commonViewer;
	}

	/**
	 * Set by the project view when it creates and disposes its tree.
	 */
	static void setCommonViewer(CommonViewer viewer)
	{
		commonViewer = viewer;
	}

	/**
	 * Refreshes the whole tree of the project view; callers on other threads have it done on the
	 * UI thread.
	 */
	public static void refreshViewer()
	{
		Display display = Display.getDefault();
		if (display.getThread() == Thread.currentThread())
		{
			refresh();
		} else
		{
			display.asyncExec(new Runnable()
			{
				@Override
				public void run()
				{
					refresh();
				}
			});
		}
	}

	private static void refresh()
	{
		CommonViewer viewer = commonViewer;
		if (viewer != null && !viewer.getControl().isDisposed())
		{
			viewer.refresh();
		}
	}
}
