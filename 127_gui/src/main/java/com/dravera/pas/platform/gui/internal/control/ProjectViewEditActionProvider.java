package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.CommandEvent;
import org.eclipse.core.commands.ICommandListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.ui.operations.RedoActionHandler;
import org.eclipse.ui.operations.UndoActionHandler;

/**
 * Edit > Delete, Undo and Redo of the project view (the navigator sets the view's global actions
 * anew from its action providers on each selection): Delete runs the workbench's delete command,
 * which the platform delete handler takes here; Undo and Redo step through the operations of the
 * project editing domain's command stack, the delete among them.
 */
public class ProjectViewEditActionProvider extends CommonActionProvider
{
	private UndoActionHandler undoAction;

	private RedoActionHandler redoAction;

	private DeleteAction deleteAction;

	@Override
	public void init(ICommonActionExtensionSite site)
	{
		super.init(site);
		IWorkbenchPartSite partSite = ((ICommonViewerWorkbenchSite) site.getViewSite()).getSite();
		IUndoContext undoContext = ((IWorkspaceCommandStack) PlatformUIPlugin.getProjectManager().getWorkspaceEditingDomain()
				.getCommandStack()).getDefaultUndoContext();
		undoAction = new UndoActionHandler(partSite, undoContext);
		redoAction = new RedoActionHandler(partSite, undoContext);
		deleteAction = new DeleteAction(partSite);
	}

	@Override
	public void fillActionBars(IActionBars actionBars)
	{
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
	}

	@Override
	public void dispose()
	{
		undoAction.dispose();
		redoAction.dispose();
		deleteAction.command.removeCommandListener(deleteAction);
		super.dispose();
	}

	/**
	 * The workbench's delete command, enabled as its handler in the view is. The action has no
	 * command id of its own, so it does not take the place of that handler.
	 */
	private static final class DeleteAction extends Action implements ICommandListener
	{
		private final IWorkbenchPartSite site;

		private final Command command;

		DeleteAction(IWorkbenchPartSite site)
		{
			this.site = site;
			command = site.getService(ICommandService.class).getCommand(IWorkbenchCommandConstants.EDIT_DELETE);
			command.addCommandListener(this);
			setEnabled(command.isEnabled());
		}

		@Override
		public void run()
		{
			try
			{
				site.getService(IHandlerService.class).executeCommand(command.getId(), null);
			}
			catch (Exception e)
			{
				ExceptionLogger.logException(e);
			}
		}

		@Override
		public void commandChanged(CommandEvent commandEvent)
		{
			if (commandEvent.isEnabledChanged() || commandEvent.isHandledChanged())
			{
				setEnabled(command.isEnabled());
			}
		}
	}
}
