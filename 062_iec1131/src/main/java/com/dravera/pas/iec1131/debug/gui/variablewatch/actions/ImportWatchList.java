package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * 
 * Import action to the variable watch list
 * 
 */
public class ImportWatchList extends Action {

	/**
	 * Defines the root
	 */
	private static final String ROOT = "C:/"; //$NON-NLS-1$

	/**
	 * Defines the last path (for next iteration)
	 * 
	 */
	private static String lastPath = "";

	private static String VW_PATH = "VW_PATH"; //$NON-NLS-1$;

	/**
	 * Logger object
	 */
	private static Logger logger = null;

	/**
	 * Returns the Logger object
	 * 
	 * @return Logger object
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ImportWatchList.class);
		}
		return logger;

	}

	/**
	 * Constructor for import list action
	 * 
	 */
	public ImportWatchList() {
		super(ResourceMessages.ImportWList_LABEL + ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
				.getDescriptor("icon.importlist")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.ImportWList_TOOLTIP);
		setEnabled(true);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION,
				"Importing variable list"); //$NON-NLS-1$

		super.run();
		FileDialog fd = new FileDialog(Display.getCurrent().getActiveShell(),
				SWT.OPEN);

		fd.setText(ResourceMessages.ImportWList_LABEL);

		WatchViewController viewController = WatchViewController.getInstance();

		String storedPath = viewController.getInternalProperty();
		// A path stored in the controller takes precedence over ROOT; export writes to the same
		// property.
		if (storedPath == null) {
			fd.setFilterPath(ROOT);
		} else {
			fd.setFilterPath(storedPath);
		}
		String[] filterExt = { "*.vwl" }; //$NON-NLS-1$
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();

		// execute the action
		if (selected != null) {
			getLogger()
					.log( 
							UserActions.USER_ACTION,
							new StringBuilder(
									"Open pressed on file dialog, importing file ").append(selected).toString()); //$NON-NLS-1$

			File file = new File(selected);
			lastPath = file.getAbsoluteFile().getParent();

			WatchList list = viewController.importList(selected);

			// The selected file's folder is stored even when the import below fails.
			viewController.setInternalProperty(lastPath);

			// If the import was not successful
			if (list == null) {
				// A null list means the import failed; no synchronisation, view update or
				// selection follows.
				return;
			}

			// Synchronisation runs before the view update and the selection of the new list.
			DebugSyncWorker.getInstance().performSynchronise();

			List<String> listNames = new ArrayList<String>();
			listNames.add(list.getId());
			// Only the imported list's id is passed to the update, then the list itself is
			// selected with no variable.
			viewController.updateView(listNames);
			viewController.getView().selectVariable(list, null);
		}
	}
}
