package com.dravera.pas.platform.gui.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Tool bar action of the project view: expands the whole tree.
 */
public class ExpandAllAction extends Action
{
	public ExpandAllAction()
	{
		super("Expand All"); //$NON-NLS-1$
		setToolTipText("Expand All"); //$NON-NLS-1$
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("/icons/full/elcl16/expandall.gif")); //$NON-NLS-1$
	}

	@Override
	public void run()
	{
		CommonViewer viewer = ProjectViewManager.getCommonViewer();
		if (viewer != null)
		{
			viewer.expandAll();
		}
	}
}
