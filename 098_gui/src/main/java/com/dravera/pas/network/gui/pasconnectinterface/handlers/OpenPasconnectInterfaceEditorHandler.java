/*
 * Opens the PASconnect Interface editor from a project-tree node, reached either through a
 * context-menu command or by a double click in the project explorer. Both paths accept only a
 * PasconnectInterfaceNode, take its IPasProject and pass it to
 * PasconnectInterfaceUtils.doOpenEditor. The command path reads the node from the current
 * selection, and the double-click path gets it as an argument. A single static logger, created on
 * first use, records which of the two paths the user took.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.network.gui.pasconnectinterface.projecttree.PasconnectInterfaceNode;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for the "Open PASconnect Interface editor" context menu entry.
 * 
 */
public class OpenPasconnectInterfaceEditorHandler extends AbstractHandler implements IDoubleClickOpenEditor
{

	/**
	 * Created by the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(OpenPasconnectInterfaceEditorHandler.class);
		}
		return logger;
	}

	/**
	 * Required by the double-click interface; this handler reads no extension configuration, so
	 * the data is ignored.
	 */
	@Override
	public void setInitializationData(final IConfigurationElement config, final String propertyName,
			final Object data) throws CoreException
	{
		// not needed
	}

	/**
	 * This method is invoked on double click in the project explorer which
	 * opens the PASconnect Interface editor
	 */
	@Override
	public boolean open(Object object)
	{
		// Returning false for any other object tells the double-click caller that this handler did
		// not open anything.
		if (object instanceof PasconnectInterfaceNode)
		{
			getLogger().log(UserActions.USER_ACTION, "Opening PASconnect Interface editor - double click"); //$NON-NLS-1$
			IPasProject pasProject = ((PasconnectInterfaceNode) object).getPasProject();
			PasconnectInterfaceUtils.doOpenEditor(pasProject);
			return true;
		}
		return false;
	}

	/**
	 * Uses the same type test as open, so isHandled is true exactly when open would succeed.
	 */
	@Override
	public boolean isHandled(Object object)
	{
		return object instanceof PasconnectInterfaceNode;
	}

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		// Nothing happens without a running workbench; the method always returns null, as command
		// handlers do when they have no result.
		if (PlatformUI.isWorkbenchRunning())
		{
			getLogger().log(UserActions.USER_ACTION,
					"Opening PASconnect Interface editor - context menu"); //$NON-NLS-1$
			IPasProject pasProject = getProjectFromSelection(event);
			// Null when the selection is not structured or its first element is not a
			// PasconnectInterfaceNode, and then no editor opens.
			if (pasProject != null)
			{
				PasconnectInterfaceUtils.doOpenEditor(pasProject);
			}
		}
		return null;
	}

	private IPasProject getProjectFromSelection(final ExecutionEvent event)
	{
		final ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (selection instanceof IStructuredSelection)
		{
			final IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// Only the first selected element counts; with several nodes selected, only the first
			// node's project is opened.
			final Object obj = structuredSelection.getFirstElement();
			if (obj instanceof PasconnectInterfaceNode)
			{
				return ((PasconnectInterfaceNode) obj).getPasProject();
			}
		}
		return null;
	}

}
