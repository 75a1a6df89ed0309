package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.ImportRenameDialog;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IVariableControlFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.synchronisation.IVarListSyncListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.DebugFQVNCache;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Controller class for Watch View It configures the model, such that when
 * changes are made to the model(s) it updates the view showing the changes.
 */
public class WatchViewController implements IDebugFeatureLogicListener,
		IVariableControlFeatureLogicListener,
		IVariableForceFeatureLogicListener, IVarListSyncListener {

	/**
	 * Single shared instance, created only on the first getInstance call. Because that branch runs
	 * once, the constructor registers this controller with the factories and the sync worker only
	 * once.
	 */
	private static WatchViewController _controller;
	private static VariableWatchLogicControl _logicController;
	private static Logger _logger = null;
	private static String VW_PATH = "VW_PATH";

	/**
	 * Returns WatchViewController object
	 * 
	 * @return
	 */
	public static WatchViewController getInstance() {
		// Both statics are set only in this branch. _logicController stays null until getInstance
		// has run, and every instance method depends on it.
		if (_controller == null) {
			_controller = new WatchViewController();

			// get controller. Not done in constructor as results in recursive
			// endless loop if getInstance called in constructor
			_logicController = VariableWatchLogicControl.getInstance();
		}
		return _controller;
	}

	/**
	 * Created on first request and cached for later calls.
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin
					.getLogger(WatchViewController.class);
		}
		return _logger;
	}

	/**
	 * Set from outside through setView and null until then. The refresh and input runnables check
	 * it before use.
	 */
	private WatchListView _view;

	/**
	 * Controller configures model with listener before making view changes
	 * Prevents need for views to be listeners, which can lead to
	 * synchronization issues.
	 */
	private WatchViewController() {

		// register for feature changes
		WatchListFactory.getInstance().addFeatureListener(this);
		VariableControlFactory.getInstance().addFeatureListener(this);
		VariableForceFactory.getInstance().addFeatureListener(this);

		// register listener for sync changes
		DebugSyncWorker.getInstance().addSyncListener(this);

	}

	/**
	 * uses logic controller to perform actual add
	 * 
	 * @param var
	 * @param list
	 * @return
	 */
	public WatchedVariable addVariable(WatchedVariable var, WatchList list, int index) {
		// The logic adds first and the refresh is queued afterwards. The variable the logic
		// returns is passed back, and the drop adapter uses it for selection.
		WatchedVariable wvar= _logicController.addVariableToWatchListWithIndex(var, list, index);
		refreshView();
		return wvar;
	}

	/**
	 * exports given list to file.
	 * 
	 * @param list
	 * @param filename
	 */
	public void exportList(WatchList list, String filename) {
		// Export failures are logged, printed and reported to the user as an error status message.
		try {
			WatchListImporterExporter.getInstance().exportList(list, filename);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			handleLogicError(e.toString());
		}
	}

	/**
	 * getter method to get WatchListView object
	 * 
	 * @return
	 */
	public WatchListView getView() {
		return _view;
	}

	/**
	 * imports list from given filename. if list has valid name, it will try
	 * to import if list has bad characters in name it won't be imported. if
	 * list exists with that name already, it will open a dialog for the user
	 * to rename it
	 * 
	 * @param filename
	 */
	public WatchList importList(String filename) {
		// importer to handle finding list in file and validating
		WatchList loadedList = WatchListImporterExporter.getInstance()
				.importList(filename);

		// A null from the importer means nothing was loaded, and the method returns null. It also
		// returns null for an invalid list name.
		if (loadedList != null) {
			List<WatchList> watchLists = _logicController.getLists();

			// validation for list name
			StandardNameValidation _validator = new StandardNameValidation();
			// A remote variables list name (RemoteVariablesForDevice bound to a device name) is
			// accepted even when the standard validation rejects it.
			String listName = loadedList.getListName();

			// remote variables list can start with tilde which would not pass
			// validation
			if ((listName.startsWith(NLS.bind(ResourceMessages.RemoteVariablesForDevice, "")) //$NON-NLS-1$
					|| _validator.isValid(listName))) {
				// check for list names already exist
				for (WatchList list : watchLists) {

					// On the first name clash, the list goes to the rename dialog and is returned
					// without being added here. Names later in the loop are not compared.
					if (loadedList.getListName().equalsIgnoreCase(list.getListName())) {
						// list exists already with that name
						// open dialog to prompt user for new list name
						ImportRenameDialog renameDlg = new ImportRenameDialog(
								Display.getCurrent().getActiveShell(),
								loadedList);
						renameDlg.open();

						return loadedList;
					}
				}
				// no reason to stop list, return it
				_logicController.addList(loadedList);
				return loadedList;
			} else {
				// An invalid name only shows an error box, and the method then returns null.
				String message = NLS.bind(ResourceMessages.MSG_NotValidList,
						filename);
				GUIUtilities.showErrorBox(ResourceMessages.InvalidList_LABEL, message + "\n"); //$NON-NLS-1$
			}
		}
		return null;
	}

	/**
	 * loads watch lists from given IPasProject and sets them as viewer input.
	 * 
	 * @param pasProject
	 */
	public void loadStoredLists(IPasProject pasProject) {
		_logicController.loadStoredLists(pasProject);
		updateViewerInput(_logicController.getLists());
	}

	/**
	 * Updates the view input for given list asynchronously. List may be
	 * null if user closes project
	 * 
	 * @param list
	 */
	private void updateViewerInput(final List<WatchList> list) {
		// The work runs later on the UI thread, so this may be called from any thread. The list
		// passed in at call time becomes the input, and null clears the viewer.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (_view != null && _view.getViewer() != null) {
					Viewer viewer = _view.getViewer();
					if (viewer != null) {
						_view.getViewer().setInput(list);
					}
				}
			}
		});
	}

	/**
	 * closes stored list and removes all input from viewer
	 * 
	 * @param pasProject
	 */
	public void closeStoredLists(IPasProject pasProject) {
		// The root is cleared right away, while the viewer is only emptied once the queued
		// runnable runs.
		_logicController.setWatchListRoot(null);
		updateViewerInput(null);
	}

	/**
	 * refreshes view for current view
	 */
	public void refreshView() {
		// Without a running workbench nothing is queued, so calls outside the UI do nothing.
		if (PlatformUI.isWorkbenchRunning()) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (_view != null) {
						Viewer viewer = _view.getViewer();
						if (viewer != null) {
							viewer.refresh();
							// Refresh rebuilds the tree items, so the look and feel has to be
							// applied again after every refresh.
							if (viewer instanceof TreeViewer) {
								// reapply look and feel after refresh
								PilzLookAndFeelUtils
										.applyPilzLookAndFeelToTree(((TreeViewer) viewer)
												.getTree());
							}
						}
					}
				}
			});
		}
	}

	/**
	 * removes given variable from givenlist refreshes view after completion
	 * 
	 * @param current
	 * @param data
	 */
	public void removeVariableFromList(WatchedVariable current, WatchList data) {
		_logicController.removeVariableFromList(current, data);
		refreshView();
	}

	/**
	 * Moves given variable in list, refreshes after completion.
	 * 
	 * @param variable
	 * @param list
	 * @param index
	 */
	public void moveVariablesInSameList(WatchedVariable variable,
			WatchList list, int index) {
		_logicController.moveVariableInSameList(variable, list, index);
		refreshView();
	}

	/**
	 * Removes given list from model, also refreshes view.
	 * 
	 * @param list
	 */
	public void removeList(WatchList list) {
		// possibility that list was polling
		// stop watching before removing the list
		VariableWatchManager manager = WatchListFactory.getInstance()
				.getVariableWatchManagerForList(list.getId());
		if (manager != null && manager.isWatching()) {
			manager.stopWatching();
		}
		_logicController.removeList(list);
		// call for button state resets
		if (_view != null) {
			// Button states are checked again because the removed list may have been the one being
			// watched.
			_view.checkStopStartButtonStates();
		}
		refreshView();
	}

	/**
	 * Saves the watch lists root to the project.
	 */
	public void saveToProject() {
		// use local op to execute save on save model
		IUndoableOperation emfOperation = new NoUndoEMFOperation(
				PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Saving to Project") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				VariableWatchResourceFileUtils
						.saveToProject(WatchListFactory.getInstance()
								.getListsRoot());
				return Status.OK_STATUS;
			}
		};
		try {
			// The save runs through the workspace operation history on the workspace editing
			// domain. Failures are logged and not rethrown.
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(
					emfOperation, null, null);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
		}
	}

	/**
	 * sets view for this controller
	 * 
	 * @param view
	 */
	public void setView(WatchListView view) {
		_view = view;
	}

	/**
	 * updates view for debug watchers, Currently checks if it is watching
	 * already. If it is possible that our model has been manually manipulated
	 * INSIDE the code. (dragging variables around, changing list names ) need
	 * to resync, else just refresh based on model. Multi watchers and syncing.
	 * allow differing content, just new variables from conventional list /
	 * synch list
	 * 
	 * @param watchedVariableFQVNs
	 * 
	 */
	public void updateView(List<String> watchedVariableFQVNs) {
		// While any list is watching, the given names are synced into the watchers. Otherwise the
		// view is only redrawn.
		if (WatchListFactory.getInstance().isWatchingSomething()) {
			WatchListFactory.getInstance().syncWatching(watchedVariableFQVNs);
		} else {
			refreshView();
		}
	}

	/**
	 * WatchList events can be started, stopped, or caused by stopping the
	 * debugger.
	 * 
	 * @param event
	 * @param listID
	 */
	@Override
	public void handleFeatureEvent(FeatureEvent event, String listID) {
		String listName = null;
		String message = ""; //$NON-NLS-1$

		// A null listID leaves listName null. FEATURE_STOPPED then falls back to the message bound
		// with the user name.
		if (listID != null) {
			listName = DebugLogicUtilities.getWatchListNameForId(listID);
		}
		switch (event) {
		case FEATURE_STARTED: {
			message = NLS.bind(ResourceMessages.MSG_FeatureStarted_ForListName,
					listName);
			addStatusMessageToView(message,
					DebugStatusInformation.MessageSeverity.STATUS_INFO);
			break;
		}
		case FEATURE_STOPPED: {
			// debugger probably stopped so turn off all watchers
			if (listName != null) {
				message = NLS.bind(ResourceMessages.MSG_FeatureStopped_ForListName,listName);
			} else {
				// special case, must deleted lists turned off all running
				message = NLS.bind(ResourceMessages.MSG_FeatureDeletedStopped_ForList,System.getProperty("user.name")); //$NON-NLS-1$
			}
			addStatusMessageToView(message,
					DebugStatusInformation.MessageSeverity.STATUS_INFO);
			// clear all caches
			DebugFQVNCache.getInstance().clearCache();
			DebugFQVNCache.getInstance().clearOnlineCache();
			break;
		}
		default:
			break;
		}
		// The refresh is queued for every event, including kinds the switch ignores.
		refreshView();
	}

	// Not used
	public void handleValuesReceived(WatchedValues values) {
		// do nothing
	}

	/**
	 * Send status message to view so it can be added to status bar
	 * 
	 * @param message
	 */
	private void addStatusMessageToView(final String message,
			final DebugStatusInformation.MessageSeverity severity) {
		final DebugStatusInformation statusInfo = new DebugStatusInformation(
				message, severity);
		// Messages are only posted while the workbench runs, and they reach the view later on the
		// UI thread.
		if (PlatformUI.isWorkbenchRunning()) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (_view != null) {
						_view.addStatusMessage(statusInfo);
					}
				}
			});
		}
	}

	@Override
	public void handleLogicError(String message) {
		// The incoming text is prefixed with the error title and " : ".
		message = ResourceMessages.MSGBOX_TITLE_VWatchError + " : " //$NON-NLS-1$
				+ message;
		addStatusMessageToView(message,
				DebugStatusInformation.MessageSeverity.STATUS_ERROR);
	}

	@Override
	public void handleDeviceNotReachableError(String message) {
		// The passed message is not shown; the status bar always gets the fixed text.
		addStatusMessageToView(
				ResourceMessages.STATUS_VWATCH_DEVICE_PROJ_NOT_REACHABLE_ERROR,
				DebugStatusInformation.MessageSeverity.STATUS_ERROR);

	}

	@Override
	public void handleSyncError(String message) {
		addStatusMessageToView(ResourceMessages.STATUS_VWATCH_SYNC_ERROR,
				DebugStatusInformation.MessageSeverity.STATUS_ERROR);

	}

	public void removePowerflowLists() {
		_logicController.removePowerflowLists(com.dravera.pas.platform.logic.PlatformLogicPlugin.getProjectManager().getActivePasProject());
	}

	@Override
	public void handleControlFeatureEvent(ControlFeatureEvent event,
			String entityName) {
		// for now only update
		String infoMessage = NLS.bind(ResourceMessages.MSG_VariableListMessageLogVariableControlled, entityName);
		// Every control event posts the same message, whatever its kind.
		addStatusMessageToView(infoMessage,DebugStatusInformation.MessageSeverity.STATUS_INFO);
		refreshView();
	}

	@Override
	public void handleForceFeatureEvent(ForceFeatureEvent event,
			String entityName) {
		String infoMessage = null ;
		switch(event) {
		case FORCE_STARTED :
			infoMessage = NLS.bind(ResourceMessages.MSG_VariableListMessageLogVariableForcedStarted,entityName);
			addStatusMessageToView(infoMessage, DebugStatusInformation.MessageSeverity.STATUS_INFO);
			break;
		case FORCE_STOPPED :
			infoMessage = NLS.bind(ResourceMessages.MSG_VariableListMessageLogVariableForceStopped,entityName);
			addStatusMessageToView(infoMessage, DebugStatusInformation.MessageSeverity.STATUS_INFO);
			break;
		default:
			break;
		}
		refreshView();
		
	}

  /*
   * Refresh and save Entry point to control refresh and save
   */
  public void handleRefreshAndSave() {
    this.refreshView();
    // refreshView only queues work, so when this is called on the UI thread the save completes
    // before that refresh runs.
    getInstance().saveToProject();
  }

  public void removeVariables(List<WatchedVariable> variables) {
    // Unlike removeVariableFromList, no refresh is queued here.
    _logicController.removeVariables(variables);
  }

  public String getInternalProperty()  {
    IPasProject project = PlatformUIPlugin.getProjectManager().getActivePasProject();
    // The last path is stored on the active project under VW_PATH, so each project keeps its own
    // value.
    String storedPath = project.getInternalProperty(VW_PATH);
    return storedPath;
  }

  public void setInternalProperty(String lastPath) {
    IPasProject project = PlatformUIPlugin.getProjectManager().getActivePasProject();
    project.setInternalProperty(VW_PATH, lastPath);
  }
}
