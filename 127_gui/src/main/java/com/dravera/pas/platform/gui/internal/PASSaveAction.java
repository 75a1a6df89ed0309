package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectView;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.actions.CommandAction;

/**
 * A single instance is shared by all callers. The window passed on the first getInstance call is
 * the one it keeps.
 */
public class PASSaveAction extends CommandAction implements ActionFactory.IWorkbenchAction
{
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(PASSaveAction.class);
	}

	private static PASSaveAction action = null;

	private static ActionFactory.IWorkbenchAction wrappedaction = null;
	private boolean _continueWithSave = false;

	private IEditorPart _editorToSave = null;

	private PASSaveAllAction _saveAllAction = null;

	private PASSaveAction(IWorkbenchWindow window)
	{
		super(window, "org.eclipse.ui.file.save");

		// Refer to the platform message bundle.
		setText(WorkbenchMessages.SaveAction_text);
		setToolTipText(WorkbenchMessages.SaveAction_toolTip);
		setId(ActionFactory.SAVE.getId()); // save
	}

	/**
	 * Returns an instance of this class. Returns the same instance for subsequent calls.
	 *
	 * @param workbenchWindow_p the workbench window to which this action is contributed to.
	 * @return PASSaveAction Instance of this class.
	 */
	public static PASSaveAction getInstance(IWorkbenchWindow workbenchWindow_p)
	{
		if (action == null)
		{
			action = new PASSaveAction(workbenchWindow_p);
		}
		// Every getInstance call clears the target editor and the save-all link. Callers must
		// therefore set them after getInstance, never before.
		action._editorToSave = null;
		action._saveAllAction = null;

		return action;
	}

	/**
	 * Sets the editor to be saved for this instance of action.
	 *
	 * @param editorToSave_p the editor to be saved
	 */
	public void setEditorToSave(IEditorPart editorToSave_p)
	{
		_editorToSave = editorToSave_p;
	}

	/**
	 * Sets the saveAllAction which invoked this action. This is null when the save action is invoked directly.
	 *
	 * @param saveAllAction the invoking save all action, or null
	 */
	public void setSaveAllAction(final PASSaveAllAction saveAllAction)
	{
		_saveAllAction = saveAllAction;
	}

	/**
	 * Saves the editor set by {@link #setEditorToSave(IEditorPart)}, or else the active editor.
	 *
	 * Checks that there are no errors, and asks if save with errors is acceptable. When invoked directly while the
	 * project view is the active part, nothing is saved. Runs the pre-save validation before saving.
	 *
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#runWithEvent(org.eclipse.swt.widgets.Event)
	 */
	@Override
	public void runWithEvent(Event e)
	{
		getLogger().log(UserActions.USER_ACTION, "Save active editor menu is clicked, PASSaveAction ");

		// Reset on every run so isContinueWithSave reports only this run. It stays false on every
		// early return.
		_continueWithSave = false;
		IEditorPart editor = null;
		IWorkbenchPage winPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart activeEditor = winPage.getActiveEditor();
		// The explicit editor is used once and then cleared, so the next run falls back to the
		// active editor.
		if (_editorToSave != null)
		{
			editor = _editorToSave;
			_editorToSave = null;
		} else
		{
			editor = activeEditor;
		}

		// Pending UI changes are flushed before the editor's errors and dirty state are checked.
		flushPendingUIChanges();

		if (!ApplicationWorkbenchAdvisorHelper.isOKToContinueWithErrors(new IEditorPart[] { editor }))
		{
			return;
		}

		if (editor != null && editor.isDirty())
		{
			// The project-view guard applies only to direct invocations. Saves started from
			// save-all skip it.
			if (_saveAllAction == null)
			{
				// The Save action was invoked directly. Check whether the active part is the project view. If it is
				// the project view, do nothing as save action is used only to save editor part.
				IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
				if (activePart instanceof ProjectView)
				{
					return;
				}
			}
			getLogger().log(UserActions.USER_ACTION, "Saving " + editor.getTitle());

			// Gets all Pre-Save validators and stores in the List.
			List<IPreSaveValidation> validators = ApplicationWorkbenchAdvisorHelper.validatePreSave();

			for (Iterator<IPreSaveValidation> iterator = validators.iterator(); iterator.hasNext();)
			{
				IPreSaveValidation validator = iterator.next();
				// The comparison is by class-name string, so renaming that class would make every
				// validator be removed here.
				if (!validator.getClass().getName().equals("com.dravera.pas.iec1131.logic.validation" + ".PreValidationSave"))
				{
					// No Warning / Information / Error dialog should be
					// displayed when a Save action is performed directly
					// on an editor. Only PreValidationSave is kept; all
					// other validation classes are ignored.
					iterator.remove();
				}
			}

			List<IEditorPart> parts = new ArrayList<IEditorPart>();

			parts.add(editor);

			// Gets the return code returned by preSaveValidation.
			int retCode = ApplicationWorkbenchAdvisorHelper.okToSave(validators, parts);

			// Save only if the pre-save validation returned IDialogConstants.OK_ID(0)
			if (retCode == IDialogConstants.OK_ID)
			{

				superSave(editor);

				// Refresh the menus and the tool bar.
				MenuItemUtil.refreshWorkBenchMenusAndToolBar();

				_continueWithSave = true;
			}
			// Cleared after a dirty-editor save so the next run counts as direct unless save-all
			// sets it again.
			_saveAllAction = null;
		}
	}

	/**
	 * Saves the given editor without showing progress.
	 *
	 */
	public void superSave(IEditorPart partToSave_p)
	{
		// Nothing is shown while saving, and the save cannot be cancelled.
		partToSave_p.doSave(new NullProgressMonitor());
	}

	/**
	 * @return the _continueWithSave
	 */
	public boolean isContinueWithSave()
	{
		return _continueWithSave;
	}

	@Override
	public void dispose()
	{
	}

	/**
	 * Processes pending changes
	 */
	protected static void flushPendingUIChanges()
	{
		try
		{
			// The operation does no work. It is run forked so the dialog can process pending UI
			// events while it waits.
			IRunnableWithProgress op = new IRunnableWithProgress()
			{
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{

					monitor.beginTask("Saving editors pending changes ...", IProgressMonitor.UNKNOWN);
					monitor.done();
				}
			};
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell())
			{
				@Override
				protected void configureShell(Shell shell)
				{
					super.configureShell(shell);
					// Alpha 0 keeps the dialog invisible while it runs.
					shell.setAlpha(0);
				}
			};
			dialog.run(true, false, op);
		} catch (InvocationTargetException e)
		{
			// Failures are logged and ignored, and the save goes ahead.
			ExceptionLogger.handledException("tried, failed, ignore - ", e.getTargetException());
		} catch (InterruptedException e)
		{
			ExceptionLogger.handledException("tried, failed, ignore - ", e);
		}
	}
}
