/*
 * Subscribes a diagnostic list to live variable watches on the PLC debugger and keeps the number
 * of watched rows in step with the diagnostic count the server reports. run() finds the debugger,
 * creates both watch managers and subscribes a main list: the count variables plus either the
 * first 25 rows or up to 25 chosen lines. updateWatchLists() then adds or drops three extra row
 * ranges by count. Actions of one selected diagnostic are watched on a separate server and
 * resubscribed once if their variables arrive late. unsubscribe() pauses all watches, while
 * dispose() also releases them and the shared values map.
 */
package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.hal.debug.core.strategies.poll.StaticPollStrategy;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

public class DiagnosticListVariableWatchProcess implements Runnable {

	/**
	 * Separators used to build the gateway variable paths, e.g. "Diag:List:Line" + COLON + "3" +
	 * DOT + "Index".
	 */
	private static final String COLON = ":";
	private static final String DOT = ".";
	/**
	 * Stays null until run() finds a debugger that supports variable watching; the action runnable
	 * checks for this before creating its server.
	 */
	private IVariableWatchFeature _vwFeature;

	private DiagnosticListView _listView = null;

	// Main subscription server
	private IVariableWatchSubscriptionServer _diagSubscriptionServerMain;

	// Increment 1 -> If we have 26 messages or more in list
	private boolean _increment1Active = false;
	private IVariableWatchSubscriptionServer _diagSubscriptionServerIncrement1;

	// Increment 2 -> If we have more than 66 messages
	private boolean _increment2Active = false;
	private IVariableWatchSubscriptionServer _diagSubscriptionServerIncrement2;

	// Increment 3 -> If we have more than 161 messages
	private boolean _increment3Active = false;
	private IVariableWatchSubscriptionServer _diagSubscriptionServerIncrement3;

	// Subscription Server for Actions
	private IVariableWatchSubscriptionServer _actionSubscriptionServer;

	/**
	 * Row updates from the main and all increment servers go through this one manager, because
	 * each of those servers is created with it.
	 */
	private DiagnosticVariableWatchManager _diagVariWatchMgr;
	private DiagnosticActionVariableWatchManager _diagActionVariWatchMgr;
	/**
	 * Static, so it is shared by every instance. run() sets it only after the main server was
	 * created, and clean() and unsubscribe() reset it.
	 */
	public static boolean IS_ONLINE = false;
	private final String _deviceName;
	/**
	 * One-based line numbers to watch instead of the top rows. Null selects the top-25 mode, as
	 * isWatchForLineNumbers() reports.
	 */
	private final List<Integer> _lineNumbers;

	public DiagnosticListVariableWatchProcess() {
		_deviceName = RuntimeUtils.getLocalDeviceName();
		_lineNumbers = null;
	}

	public DiagnosticListVariableWatchProcess(List<Integer> lineNumbers) {
		_deviceName = RuntimeUtils.getLocalDeviceName();
		_lineNumbers = lineNumbers;
	}

	public DiagnosticListVariableWatchProcess(DiagnosticListView view) {
		_listView = view;
		_deviceName = RuntimeUtils.getLocalDeviceName();
		_lineNumbers = null;
	}

	/**
	 * The list view stays null with this constructor, and the given device name is used in place
	 * of the local one.
	 */
	public DiagnosticListVariableWatchProcess(String deviceName) {
		_deviceName = deviceName;
		_lineNumbers = null;
	}

	@Override
	public void run() {

		try {

			// Only the first registered debugger named "PLC Debugger" that supports variable
			// watching is used; the break stops the search after it. A matching name without the
			// feature lets the loop go on.
			for (ADebugger d : AdapterManager.getRegisteredDebuggers()) {

				if (d != null && d.getName().equals("PLC Debugger")) {
					if (d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {

						_vwFeature = d.getVariableWatchFeature();

						_diagVariWatchMgr = new DiagnosticVariableWatchManager(this, _listView, _vwFeature);
						_diagActionVariWatchMgr = new DiagnosticActionVariableWatchManager(_listView, _vwFeature);

						// A null result leaves IS_ONLINE false and starts no watch, but the
						// managers and _vwFeature remain set.
						_diagSubscriptionServerMain = _vwFeature.addVariableWatchSubscriptioner(_diagVariWatchMgr);

						if (_diagSubscriptionServerMain != null) {

							if (isWatchForLineNumbers()) {
								_diagSubscriptionServerMain.subscribeWatchList(createWatchRequestsForLineNumbers(),
										new AdaptivePollStrategy(1000));
							} else {
								_diagSubscriptionServerMain.subscribeWatchList(createWatchRequestsMain(),
										new AdaptivePollStrategy(1000));
							}

							IS_ONLINE = true;
						}

						break;
					}
				}
			}
		} catch (Exception ex) {
			// Any failure during setup is logged and swallowed, so the thread ends quietly and
			// IS_ONLINE keeps its previous value.
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Releases the action server first, then the three increment servers and finally the main
	 * server. After that, clean() resets the online flag and empties and releases the shared
	 * values map.
	 */
	public void dispose() {
		if (_actionSubscriptionServer != null) {
			_actionSubscriptionServer.dispose();
		}
		if (_diagSubscriptionServerIncrement1 != null) {
			_diagSubscriptionServerIncrement1.dispose();
		}

		if (_diagSubscriptionServerIncrement2 != null) {
			_diagSubscriptionServerIncrement2.dispose();
		}

		if (_diagSubscriptionServerIncrement3 != null) {
			_diagSubscriptionServerIncrement3.dispose();
		}

		if (_diagSubscriptionServerMain != null) {
			_diagSubscriptionServerMain.dispose();
		}
		clean();
	}

	public void clean() {
		IS_ONLINE = false;
		// The shared map is emptied before it is released, so no stale rows stay in the instance
		// that other users may still hold.
		DiagnosticListValuesMap.getInstance().clear();
		DiagnosticListValuesMap.releaseValuesMap();

	}

	/**
	 * Stops polling on every server but keeps the server objects, so they can subscribe again
	 * later. Unlike dispose(), the values map is left as it is.
	 */
	public void unsubscribe() {

		unsubscribeActions();

		if (_diagSubscriptionServerIncrement1 != null) {
			_diagSubscriptionServerIncrement1.unsubscribeWatchList();
		}

		if (_diagSubscriptionServerIncrement2 != null) {
			_diagSubscriptionServerIncrement2.unsubscribeWatchList();
		}

		if (_diagSubscriptionServerIncrement3 != null) {
			_diagSubscriptionServerIncrement3.unsubscribeWatchList();
		}

		if (_diagSubscriptionServerMain != null) {
			_diagSubscriptionServerMain.unsubscribeWatchList();
		}

		IS_ONLINE = false;

	}

	public void unsubscribeActions() {
		if (_actionSubscriptionServer != null) {
			_actionSubscriptionServer.unsubscribeWatchList();
		}
	}

	/**
	 * Creates the watch requests for the number of diagnostics.
	 * 
	 * @return {@link List} of {@link WatchRequest}
	 */
	public List<WatchRequest> createNumberNamespaces() {

		List<WatchRequest> watchRequests = new ArrayList<>();
		String projectNamespace = getProjectName();

		// The four count variables come first in both main lists; all rows follow after them.
		watchRequests.add(new WatchRequest(projectNamespace + DOT + "Diag:Log:Number", _deviceName, "PSS4000-PC",
				false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(projectNamespace + DOT + "Diag:List:Number:Error", _deviceName, "PSS4000-PC",
				false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(projectNamespace + DOT + "Diag:List:Number:Warning", _deviceName,
				"PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(projectNamespace + DOT + "Diag:List:Number:Information", _deviceName,
				"PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));

		return watchRequests;
	}

	/**
	 * Creates the main watch list for top 25
	 * 
	 * @return {@link List} of all {@link WatchRequest}.
	 */
	public List<WatchRequest> createWatchRequestsMain() {

		// The list holds 4 count variables plus 25 rows of 16 variables each, which is 404
		// requests. Rows 0 to 24 become "Line:1" to "Line:25".
		List<WatchRequest> watchRequests = new ArrayList<>();

		watchRequests.addAll(createNumberNamespaces());

		for (int i = 0; i < 25; i++) {
			watchRequests.addAll(createWatchRow(i, true));
		}

		return watchRequests;
	}

	/**
	 * Create a watcList for the diagnostics found in the lineNumbers List.
	 * 
	 * @return {@link List} of all {@link WatchRequest}
	 */
	public List<WatchRequest> createWatchRequestsForLineNumbers() {

		List<WatchRequest> watchRequests = new ArrayList<>();

		watchRequests.addAll(createNumberNamespaces());

		int counter = 0;
		// Only the first 25 entries are used, and any further line numbers are ignored. The list
		// must be non-null; run() calls this only when isWatchForLineNumbers() is true.
		for (Integer lineNumber : _lineNumbers) {

			if (counter == 25) {
				break;
			} else {
				watchRequests.addAll(createWatchRow(lineNumber - 1, true));
				counter++;
			}
		}

		return watchRequests;

	}

	/**
	 * Each range is started once, when the count passes its threshold, and stopped once the count
	 * falls back to it or below. Its cached rows are then cleared. Starting a range returns at
	 * once, so at most one new server is added per call. Example: with 200 diagnostics, the first
	 * call starts increment 1, the second call starts increment 2 and the third starts increment
	 * 3.
	 */
	protected void updateWatchLists(int numberOfDiagsAtServer) {

		// Increment 1 ->Start reading diagnostics from position 25 - Two list are
		// responsible for handling WatchRequest for all diagnostics.
		if (numberOfDiagsAtServer > 25) {
			if (!_increment1Active) {
				// If no server is returned, the flag stays false and the method goes on to the
				// next range. The next call will try again.
				_diagSubscriptionServerIncrement1 = _vwFeature.addVariableWatchSubscriptioner(_diagVariWatchMgr);

				if (_diagSubscriptionServerIncrement1 != null) {
					_increment1Active = true;
					_diagSubscriptionServerIncrement1.subscribeWatchList(createWatchRequestsSupplemental(25, 41),
							new AdaptivePollStrategy(1000));
					return;
				}
			}
		} else {
			if (_increment1Active) {
				_diagSubscriptionServerIncrement1.unsubscribeWatchList();
				_increment1Active = false;
				DiagnosticListValuesMap.getInstance().clearIncrement(25, 41);
			}
		}

		// Increment 2 ->Start reading diagnostics from position 66 - Two list are
		// responsible for handling WatchRequest for all diagnostics.
		if (numberOfDiagsAtServer > 66) {
			if (!_increment2Active) {
				_diagSubscriptionServerIncrement2 = _vwFeature.addVariableWatchSubscriptioner(_diagVariWatchMgr);

				if (_diagSubscriptionServerIncrement2 != null) {
					_increment2Active = true;
					_diagSubscriptionServerIncrement2.subscribeWatchList(createWatchRequestsSupplemental(66, 95),
							new AdaptivePollStrategy(1000));
					return;
				}
			}
		} else {

			if (_increment2Active) {
				_diagSubscriptionServerIncrement2.unsubscribeWatchList();
				_increment2Active = false;
				DiagnosticListValuesMap.getInstance().clearIncrement(66, 95);
			}
		}

		// Increment 3 ->Start reading diagnostics from position 161 - Two list are
		// responsible for handling WatchRequest for all diagnostics.
		if (numberOfDiagsAtServer > 161) {
			if (!_increment3Active) {
				_diagSubscriptionServerIncrement3 = _vwFeature.addVariableWatchSubscriptioner(_diagVariWatchMgr);

				if (_diagSubscriptionServerIncrement3 != null) {
					_increment3Active = true;
					_diagSubscriptionServerIncrement3.subscribeWatchList(createWatchRequestsSupplemental(161, 95),
							new AdaptivePollStrategy(1000));
				}
			}
		} else {
			if (_increment3Active) {
				_diagSubscriptionServerIncrement3.unsubscribeWatchList();
				_increment3Active = false;
				// The arguments match the subscribe call above, so the cleared span is the same
				// span that was watched.
				DiagnosticListValuesMap.getInstance().clearIncrement(161, 95);
			}
		}
	}

	/**
	 * Creates a WatchList for supplemental request depending on the number of
	 * diagnostics currently present.
	 * 
	 * @param start
	 *            The position to start reading.
	 * 
	 * @param increment
	 *            The increment to read from.
	 * @return {@link List} of {@link WatchRequest}
	 */
	private List<WatchRequest> createWatchRequestsSupplemental(int start, int increment) {

		// Produces rows start to start + increment - 1, each of 16 requests. For example, (25, 41)
		// gives 656 requests for "Line:26" to "Line:66".
		List<WatchRequest> watchRequests = new ArrayList<>();

		for (int i = start; i < (start + increment); i++) {
			watchRequests.addAll(createWatchRow(i, true));
		}

		return watchRequests;
	}

	/**
	 * Takes a zero-based index and names the row i + 1. For example, i = 0 in list mode with
	 * project "Demo" gives "prj::Demo.Diag:List:Line:1.Index". Every row has 16 variables. List
	 * rows watch StateNo and State, while log rows watch StateChangeNo and StateChange in the same
	 * two slots.
	 */
	public List<WatchRequest> createWatchRow(int i, boolean createForDiagList) {

		String projectNamespace = getProjectName();

		String lineNumberNamespace = "";
		if (createForDiagList) {
			lineNumberNamespace = projectNamespace + DOT + "Diag:List:Line";
		} else {
			lineNumberNamespace = projectNamespace + DOT + "Diag:Log:Line";
		}
		List<WatchRequest> watchRequests = new ArrayList<>();

		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Index",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "PriorityNo",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Priority",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "ScopeNo",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Scope",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Description",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Timestamp",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Did",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));

		if (createForDiagList) {
			watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "StateNo",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "State",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		} else {
			watchRequests.add(new WatchRequest(
					lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "StateChangeNo", _deviceName,
					"PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "StateChange",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		}

		watchRequests.add(new WatchRequest(
				lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "ParameterList", _deviceName, "PSS4000-PC", false,
				EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Sspid",
				_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(
				lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Location:Address", _deviceName,
				"PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(
				lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Location:EquipmentId", _deviceName,
				"PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(
				lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Location:Device", _deviceName, "PSS4000-PC",
				false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(
				lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Location:Description", _deviceName,
				"PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));

		return watchRequests;

	}

	/**
	 * Creates a action WatchRequest, releases the existing one and initiates the
	 * poll
	 * 
	 * @param number
	 *            index or line number of the diagnostic
	 * @param isDiagIndexVar
	 *            whether number is an index rather than a line number
	 */
	public void updateSubscriptionForActions(final int number, final boolean isDiagIndexVar) {
		// Runs in the calling thread. On the UI thread it shows a busy cursor while the runnable
		// waits for the action variables.
		executeWithBusyIndicator(new UpdateSubscriptionForActionsRunnable(number, isDiagIndexVar));
	}

	/**
	 * Creates the actions watchList for the selected line
	 * 
	 * @param number
	 *            index or line number of the diagnostic
	 * @param isDiagIndexVar
	 *            whether number is an index rather than a line number
	 * @return a list of watchRequest
	 */
	public List<WatchRequest> createActions(int number, boolean isDiagIndexVar) {
		// Unlike createWatchRow, the number is used as given, with no offset. Example: (3, true)
		// gives "prj::Demo.Diag:List:Index:3.Action:1.ScopeNo" and so on.
		List<WatchRequest> actionWatchRequests = new ArrayList<>();

		String indexOrLine = isDiagIndexVar ? "Diag:List:Index" : "Diag:List:Line";

		String actionNamespace = getProjectName() + DOT + indexOrLine + COLON + Integer.toString(number) + DOT
				+ "Action";

		// Actions 1 to 8 with 9 variables each give 72 requests.
		for (int j = 1; j < 9; j++) {
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "ScopeNo", _deviceName,
					"PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "Scope", _deviceName,
					"PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "Description",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "ResponsibilityNo",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "Responsibility",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "Location:Address",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "Location:EquipmentId",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "Location:Device",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(
					actionNamespace + COLON + Integer.toString(j) + DOT + "Location:Description",
					_deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		}

		return actionWatchRequests;
	}

	private String getProjectName() {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		// getActiveProject throws when no project is active (the view restored at start): ask
		// getActivePasProject first. Without an active project the namespace is just "prj::".
		Project project = pManager.getActivePasProject() != null ? pManager.getActiveProject() : null;

		String projectNamespace = "prj::";
		if (project != null) {
			// Example: an active project "Demo" yields "prj::Demo", the prefix every watched
			// variable path starts with.
			projectNamespace += project.getName();
		}
		return projectNamespace;
	}

	public boolean isWatchForLineNumbers() {
		if (_lineNumbers != null) {
			return true;
		}
		return false;
	}

	private static void executeWithBusyIndicator(Runnable r) {
		// getCurrent() returns a display only on the UI thread. Elsewhere the runnable runs
		// plainly, with no busy cursor.
		Display d = Display.getCurrent();
		if (d != null) {
			BusyIndicator.showWhile(d, r);
		} else {
			r.run();
		}
	}

	private static Set<String> fqVarNamesFrom(List<WatchRequest> actionsToWatch) {
		// A set, so each variable name is expected only once even if two requests name the same
		// variable.
		Set<String> result = new HashSet<>();
		for (WatchRequest wr : actionsToWatch) {
			result.add(wr.getFullyQualifiedVariableName());
		}
		return result;
	}

	/*
	 * Counts down once for every expected variable that is reported as added. The
	 * awaitVariablesToBeAdded() method only returns true if all expected variables
	 * arrived within the tolerance, else it answers false.
	 */
	private static class ActionsReveivedListener implements DiagnosticActionVariableWatchManager.VariableAddedListener {

		/**
		 * Copy-on-write set, so add callbacks from another thread can remove names while the latch
		 * is awaited.
		 */
		private final Set<String> toBeAdded;
		private final CountDownLatch latch;
		private final long toleranceInMillis;

		public ActionsReveivedListener(Collection<String> toBeAdded) {
			this(toBeAdded, 500);
		}

		public ActionsReveivedListener(Collection<String> toBeAdded, long toleranceInMillis) {
			this.toBeAdded = new CopyOnWriteArraySet<>(toBeAdded);
			// The latch starts at the number of expected names. An empty collection gives a count
			// of zero, and await then returns true at once.
			this.latch = new CountDownLatch(toBeAdded.size());
			this.toleranceInMillis = toleranceInMillis;
		}

		public void variableAdded(String fqVarName) {
			// remove() succeeds only the first time a name is seen, so repeated or unknown names
			// never count down the latch.
			if (toBeAdded.remove(fqVarName)) {
				latch.countDown();
			}
		}

		public boolean awaitVariablesToBeAdded() {
			try {
				return latch.await(toleranceInMillis, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				// An interrupt is treated like a timeout and leads to a resubscribe.
				return false;
			}
		}

	}

	private class UpdateSubscriptionForActionsRunnable implements Runnable {

		private final int number;
		private final boolean isDiagIndexVar;

		public UpdateSubscriptionForActionsRunnable(int number, boolean isDiagIndexVar) {
			this.number = number;
			this.isDiagIndexVar = isDiagIndexVar;
		}

		public void run() {
			// An existing server is reused after its previous action list is dropped. A new one is
			// created only the first time and only once run() has set _vwFeature.
			if (_actionSubscriptionServer != null) {
				_actionSubscriptionServer.unsubscribeWatchList();
			} else if (_vwFeature != null) {
				_actionSubscriptionServer = _vwFeature.addVariableWatchSubscriptioner(_diagActionVariWatchMgr);
			}
			if (_actionSubscriptionServer == null) {
				return;
			}
			final List<WatchRequest> actionsToWatch = createActions(number, isDiagIndexVar);

			final ActionsReveivedListener listener = new ActionsReveivedListener(fqVarNamesFrom(actionsToWatch));
			// The listener is set before subscribing, so variables reported during the subscribe
			// call are already counted.
			_diagActionVariWatchMgr.setVariableAddedListener(listener);
			_actionSubscriptionServer.subscribeWatchList(actionsToWatch, new StaticPollStrategy(5000));

			boolean needsRefresh = !listener.awaitVariablesToBeAdded();
			// Turned off before any resubscribe, so the retry below is not tracked and does not
			// wait again.
			_diagActionVariWatchMgr.deactivateVariableAddedListener();

			if (needsRefresh) {
				/*
				 * Not all actions arrived in time, so unsubscribe and subscribe again to
				 * initiate another poll.
				 */
				_actionSubscriptionServer.unsubscribeWatchList();
				// Only one retry is made; its result is not awaited.
				_actionSubscriptionServer.subscribeWatchList(actionsToWatch, new StaticPollStrategy(5000));
			}
		}

	}

}
