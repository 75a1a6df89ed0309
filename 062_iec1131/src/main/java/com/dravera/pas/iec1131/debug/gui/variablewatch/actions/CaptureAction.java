package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.Action;

/**
 * Capture action for the watch list view
 * 
 */
@SuppressWarnings("restriction")
public class CaptureAction extends Action implements IDebugFeatureLogicListener {

	/**
	 * Variable watch view object
	 */
	private final WatchListView _view;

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
		// Created on first use and reused on every later call.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CaptureAction.class);
		}
		return logger;

	}

	/**
	 * Selected list (from view selection)
	 */
	private List<String> _selectedLists = new ArrayList<String>();

	/**
	 * Date formatter
	 */
	private static final DateFormat DATE_FMT = DateFormat.getDateTimeInstance(
			DateFormat.SHORT, DateFormat.SHORT);

	/**
	 * List of selected watched variables
	 */
	private List<WatchedVariable> _watchedVariables = new ArrayList<WatchedVariable>();

	/**
	 * Default Constructor
	 * 
	 * @param view
	 *            WatchListView
	 */
	public CaptureAction(final WatchListView view) {

		// The constructor registers this action as a feature listener with the factory, so
		// stopListening must be called to release it.
		super(ResourceMessages.Capture_LABEL);

		// Add as listener to logic
		WatchListFactory.getInstance().addFeatureListener(this);

		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
				.getDescriptor("icon.capture")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.Capture_TOOLTIP);
		// The action starts disabled; only handleFeatureEvent turns it on, once a selected list is
		// being watched.
		setEnabled(false);
		_view = view;
	}

	/**
	 * Sets the selected list id(s)
	 * 
	 * @param selectedLists
	 */
	public void setSelectedLists(final List<String> selectedLists) {
		// The list is kept by reference, and isASelectedListRunning reads it again on every
		// feature event.
		_selectedLists = selectedLists;
	}

	/**
	 * Sets the selected variable(s)
	 * 
	 * @param watchedVars
	 */
	public void setSelectedVariables(final List<WatchedVariable> watchedVars) {
		// A non-empty variable selection keeps the action disabled on the next feature event.
		_watchedVariables = watchedVars;
	}

	/**
	 * Captures the value to be forced
	 * 
	 * @param manager
	 *            passed to retrieve the watched value
	 * @param watchedVar
	 *            to retrieve and store the value
	 */
	private void captureValue(final VariableWatchManager manager,
			final WatchedVariable watchedVar) {

		// Get value from manager
		AFormattableValue value = manager.getWatchedValue(watchedVar);

		// An INDETERMINATE format is replaced by the value's default format, so the variable keeps
		// that format after the capture.
		FormatTypes formatType = watchedVar.getDisplayedFormat().getFormat();

		// If format not previously set then we use the default value for this
		// variable
		if (formatType.equals(FormatTypes.INDETERMINATE)) {
			watchedVar.getDisplayedFormat().setFormat(
					value.getDefaultFormat());

			// Update the format type
			formatType = watchedVar.getDisplayedFormat().getFormat();
		}

		String formattedValue = "";

		String type = watchedVar.getType();

		// Time and date types take the runtime value's own toString text instead of going through
		// DebugLogicUtilities.
		if (type.equals("TIME") || type.equals("TIME_OF_DAY") || //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				type.equals("DATE") || type.equals("DATE_AND_TIME")) { //$NON-NLS-1$//$NON-NLS-2$
			formattedValue = value.getValue()
					.getRuntimeValue().toString();
		} else {
			// Format the value
			formattedValue = DebugLogicUtilities.getFormattedValue(value
					.getValue());
		}

		// Prepare to force the value
		ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(watchedVar,
				formattedValue, false);

		// Set date and time
		String captureTimestamp = DATE_FMT.format(new Date());
		// The timestamp uses the short date and short time style of the default locale.
		watchedVar.setTimeStamp(captureTimestamp);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION,
				"Capturing the current values of watch list"); //$NON-NLS-1$

		super.run();

		TransactionalEditingDomain domain;

		domain = PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain();

		// All captures and the save run inside one NoUndoEMFOperation on the workspace editing
		// domain.
		IUndoableOperation operation = new NoUndoEMFOperation(domain, "Capture") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(final IProgressMonitor monitor,
					final IAdaptable info) throws ExecutionException {

				// The lists are read from the view when the operation executes, not from
				// _selectedLists.
				List<WatchList> selectedLists = _view.getListsFromSelection();

				for (WatchList selectedList : selectedLists) {
					// Lists that are not being watched are skipped, and their variables keep their
					// previous prepared values.
					if ((WatchListFactory.getInstance()
							.isWatchingList(selectedList.getId()))) {

						EList<WatchedVariable> vars = selectedList
								.getVariables();

						for (WatchedVariable var : vars) {
							// Each top-level variable is captured first, then every nested child
							// of type WatchedVariableImpl.
							captureCurrentValue(var);

							List<WatchedVariableImpl> leaves = var
									.getAllNestedChildren(WatchedVariableImpl.class);

							for (WatchedVariableImpl leaf : leaves) {
								captureCurrentValue(leaf);
							}
						}
					}
				}

				// The save runs once after all lists, even when none of them was being watched.
				VariableWatchResourceFileUtils.saveToProject(WatchListFactory
						.getInstance().getListsRoot());
				return Status.OK_STATUS;
			}

		};
		try {
			// The operation is executed with no progress monitor and no adaptable info.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			getLogger().error(e, e);
			e.printStackTrace();
		}
	}

	/**
	 * Captures the value of the passed variable
	 * 
	 * @param var
	 *            Variable to capture the value for
	 */
	private void captureCurrentValue(final WatchedVariable var) {
		// Check the manager is running the list
		String elementListID = DebugGUIUtilities.getListID(var);

		// Get the manager for the variable
		VariableWatchManager manager = WatchListFactory.getInstance()
				.getWatchManagerForVariable(var, elementListID);

		@SuppressWarnings("unused")
		String name = var.getVarName();

		// A value is captured only when a manager exists and runs the variable's own list; the
		// list ids are compared ignoring case.
		if (manager != null) {
			if (elementListID.equalsIgnoreCase(manager.getListID())) {
				// Capture the value of the variable
				captureValue(manager, var);
			}
		}
	}

	/**
	 * Checks if a selected list is running
	 * 
	 * @return true if at least one selected list is being watched
	 */
	private boolean isASelectedListRunning() {

		// An empty selection returns false.
		for (String listId : _selectedLists) {
			if ((WatchListFactory.getInstance().isWatchingList(listId))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener
	 *      #handleFeatureEvent(com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener.FeatureEvent,
	 *      java.lang.String)
	 */
	public void handleFeatureEvent(final FeatureEvent event, final String listID) {
		switch (event) {
		case FEATURE_STARTED:
			// $FALL-THROUGH$
		case FEATURE_STOPPED:
			// $FALL-THROUGH$
		case FEATURE_UPDATED:
			// The action is enabled only when something is watched, a selected list is running and
			// no variables are selected. Every other case, including unknown events, disables it.
			if ((WatchListFactory.getInstance().isWatchingSomething())
					&& (isASelectedListRunning())) {
				if (_watchedVariables.isEmpty()) {
					setEnabled(true);
					break;
				}
			}
			setEnabled(false);
			break;
		default:
			setEnabled(false);
			break;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener
	 *      #handleValuesReceived
	 *      (com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues)
	 */
	public void handleValuesReceived(WatchedValues values) {
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener
	 *      #handleLogicError(java.lang.String)
	 */
	public void handleLogicError(String message) {
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener
	 *      #handleSyncError(java.lang.String)
	 */
	public void handleSyncError(String message) {
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener
	 *      #handleDeviceNotReachableError(java.lang.String)
	 */
	public void handleDeviceNotReachableError(String message) {
	}

	/**
	 * Cleanup
	 */
	public void stopListening() {
		WatchListFactory.getInstance().removeFeatureListener(this);
	}
}
