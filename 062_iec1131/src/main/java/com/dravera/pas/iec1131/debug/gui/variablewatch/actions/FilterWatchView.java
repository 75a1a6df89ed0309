package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Filters the watch list view
 * 
 */
public class FilterWatchView implements IViewActionDelegate {

	/**
	 * Id of this action
	 * 
	 */
	public static String ACTION_ID = "com.dravera.pas.iec1131.debug.gui.filterWatchView"; //$NON-NLS-1$

	/**
	 * This is the view that is connected with the action
	 */
	private WatchListView _view = null;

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
			logger = PlatformCorePlugin.getLogger(FilterWatchView.class);
		}
		return logger;

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(final IViewPart view) {
		// The cast requires this delegate to be attached to a WatchListView; any other view fails
		// here with a ClassCastException.
		_view = (WatchListView) view;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(final IAction action) {
		getLogger().log(UserActions.USER_ACTION,
				"Filtering the variable watch view"); //$NON-NLS-1$
		// The checked state of the action is passed on as the filter on/off flag, and init must
		// have run first.
		_view.refresh(action.isChecked());
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(final IAction action,
			final ISelection selection) {
	}
}
