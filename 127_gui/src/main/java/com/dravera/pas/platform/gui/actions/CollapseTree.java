package com.dravera.pas.platform.gui.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Tool bar action of the project view: collapses the whole tree.
 */
public class CollapseTree extends Action
{
	public CollapseTree()
	{
		super("Collapse All"); //$NON-NLS-1$
		setToolTipText("Collapse All"); //$NON-NLS-1$
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("/icons/full/elcl16/collapseall.gif")); //$NON-NLS-1$
	}

	@Override
	public void run()
	{
		CommonViewer viewer = ProjectViewManager.getCommonViewer();
		if (viewer != null)
		{
			viewer.collapseAll();
		}
	}
}
