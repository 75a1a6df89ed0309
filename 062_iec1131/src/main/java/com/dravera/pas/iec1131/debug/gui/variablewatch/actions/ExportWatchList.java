package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Export action to the variable watch list
 * 
 */
public class ExportWatchList extends Action {

	/**
	 * Defines the root
	 */
	private static final String ROOT = "C:/"; //$NON-NLS-1$

	/**
	 * Watch list view
	 */
	private WatchListView _view;

	/**
	 * Defines the last path (used for next iteration with the export dialog)
	 * 
	 */
	private static String lastPath = "";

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
			logger = PlatformCorePlugin.getLogger(ExportWatchList.class);
		}
		return logger;

	}

	/**
	 * Default constructor
	 * 
	 * @param view
	 *            of the watch list
	 */
	public ExportWatchList(final WatchListView view) {
		super(ResourceMessages.ExportWList_LABEL + ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
				.getDescriptor("icon.exportlist")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.ExportWList_TOOLTIP);
		setEnabled(true);
		_view = view;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// Only the first selected list is logged and exported; further selected lists are ignored.
		if (_view.getListSelection() != null) {
			getLogger()
					.log(UserActions.USER_ACTION,
							new StringBuilder(
									"Exporting the variable list ").append(_view.getListSelection().get(0).getListName()).toString()); //$NON-NLS-1$
		}
		super.run();

		if (_view.getListSelection() != null) {

			FileDialog fileDialog = new FileDialog(Display.getCurrent()
					.getActiveShell(), SWT.SAVE);
			// ROOT is only the starting folder; a path stored in the controller replaces it below.
			fileDialog.setFilterPath(ROOT);
			// With overwrite set, the save dialog asks before replacing an existing file.
			fileDialog.setOverwrite(true);
			fileDialog.setFileName(_view.getListSelection().get(0).getListName());
			fileDialog.setFilterExtensions(new String[] { "*.vwl" }); //$NON-NLS-1$

			WatchViewController viewController = WatchViewController.getInstance();

			final String storedPath = viewController.getInternalProperty();
			if (storedPath != null) {
				fileDialog.setFilterPath(storedPath);
			}

			// A null result means the dialog was cancelled, so nothing is stored and nothing is
			// exported.
			String filename = fileDialog.open();

			if (filename != null) {
				File file = new File(filename);
				// The folder of the chosen file is stored and shared with import as the next
				// filter path.
				lastPath = file.getAbsoluteFile().getParent();
				viewController.setInternalProperty(lastPath);

				viewController.exportList(_view.getListSelection().get(0),
						filename);
			}
		}
	}
}
