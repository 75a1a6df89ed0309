/*
 * Command handler that restores a multi program from a backup XML file that the user picks.
 * setEnabled works out enablement once per evaluation context and stores it in baseEnabled, and
 * isEnabled checks that value before the superclass state. execute opens a file dialog limited to
 * backup files, starting in the last folder used or in ROOT. It passes the chosen file and the
 * active project to BackupMulti.readFromFile, then either shows the returned error text or
 * refreshes the Project view. The chosen folder is kept in a static field, so every later run
 * starts there.
 */
package com.dravera.pas.pmulti.diagram.restore.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.PilzScrollImageDialog;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.backup.BackupMulti;
import com.dravera.pas.pmulti.diagram.backup.handles.BackupMultiHandler;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class RestoreMultiHandler extends AbstractHandler {

	/**
	 * Filled lazily by getLogger and null until its first call, so always go through getLogger
	 * instead of reading the field.
	 */
	private static Logger _logger = null;

	/**
	 * Result of the last setEnabled run; it stays false until setEnabled has been called once.
	 */
	private boolean baseEnabled;
	/**
	 * Start folder for the file dialog while no folder has been chosen yet.
	 */
	public static final String ROOT = "C:\\" + PASmultiMessages.MultiBackup_Location;
	/**
	 * Static, so the folder of the last accepted selection is shared by all handler instances; the
	 * empty string means none chosen yet.
	 */
	private static String lastPath = "";

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(BackupMultiHandler.class);
		}
		return _logger;
	}

	@Override
	public boolean isEnabled() {
		// The handler's own checks take priority, and the superclass state counts only when they
		// passed.
		if (!baseEnabled) {
			return false;
		}
		return super.isEnabled();
	}

	@Override
	public void setEnabled(Object evaluationContext) {
		// Starts enabled and each failed check clears it; a context that is not an
		// IEvaluationContext, or whose default variable is not a List, leaves the handler enabled
		// once the user is authorised.
		baseEnabled = true;

		// Herausfinden, ob User das berechtigt ist
		if (!MultiUtils.isUserAuthorised()) {
			baseEnabled = false;
			return;
		}

		if (evaluationContext instanceof IEvaluationContext) {
			IEvaluationContext evalContext = (IEvaluationContext) evaluationContext;

			// Only a single selected PasMultiProgram is supported
			if (evalContext.getDefaultVariable() instanceof List) {
				List<?> selection = (List<?>) evalContext.getDefaultVariable();

				// For example, two selected items, or one selected Page, disable the command.
				if (selection.size() != 1 || !(selection.get(0) instanceof PasMultiProgram)) {

					baseEnabled = false;
					return;
				}

				PBaseObject pobj = (PBaseObject) selection.get(0);
				boolean isActive = MultiUtils.isChildOfWritableProject(pobj);
				if (!isActive) {
					baseEnabled = false;
					return;
				}
			}
		}
		// Reached only when no check failed, so the superclass also gets the context.
		super.setEnabled(evaluationContext);
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION, "Restoring Multi Page");

		// With no display on the calling thread nothing is shown or restored, and null is
		// returned.
		if (Display.getCurrent() != null) {
			Shell shell = Display.getCurrent().getActiveShell();
			FileDialog fileDialog = new FileDialog(shell, SWT.OPEN);
			if (lastPath.isEmpty()) {
				fileDialog.setFilterPath(ROOT);
			} else {
				fileDialog.setFilterPath(lastPath);
			}
			// Only files whose names end in multi_backup.xml are offered.
			String[] filterExt = { "*multi_backup.xml" };
			fileDialog.setFilterExtensions(filterExt);
			String fileLocation = fileDialog.open();
			// A null path means the dialog was cancelled, and lastPath keeps its old value.
			if (fileLocation == null) {
				return null;
			}
			// Stored before the restore runs, so even a failed restore makes the next dialog open
			// in this folder.
			lastPath = fileDialog.getFilterPath();
			IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();

			// A non-null result is an error text for the user, and null means the restore
			// succeeded.
			String errormessage = new BackupMulti().readFromFile(fileLocation, project, HandlerUtil.getActiveShell(event));

			if (errormessage != null) {
				new PilzScrollImageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null, errormessage,
						1).open();
				// Returns true after an error and null after success or cancel; after an error the
				// view refresh below is skipped.
				return true;
			}
			// the restore runs with the page change notifications off, so the Project view learns of the
			// restored pages and POUs here (as the protection actions refresh it)
			ProjectViewManager.getCommonViewer().refresh();
		}
		return null;
	}

}
