/*
 * Keeps one watch list's values current for a powerflow display by subscribing that list to a
 * variable-watch server and turning the values it pushes back into formatted values keyed by
 * variable. startPowerflow builds watch requests on a new thread and subscribes them; the server
 * answers through handleSubscribeResponse, handleNewValues and handleUnsubscribeResponse. Errors
 * drive a restart cycle: syncPowerflow stops the subscription and flags an update, and a clean
 * unsubscribe response starts it again. Timeouts (error code "2") are counted and only act after
 * more than two in a row. The server and tool handle need to be set before starting, and listeners
 * hear of start, update, stop and errors.
 */
package com.dravera.pas.iec1131.debug.logic.powerflow;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.dpd.PowerflowValue;
import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.strategies.poll.APollStrategy;
import com.dravera.pas.hal.debug.core.strategies.poll.PollStrategiesFactory;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.DebugMaxListController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class PowerflowVWManager implements IVariableWatchSubscriptioner {
	/**
	 * Created on first use by getLogger, not at class load.
	 */
	private static Logger logger;
	/**
	 * Period passed to the adaptive poll strategy factory, both for the stored strategy and for
	 * each subscription.
	 */
	private static final int REFRESH_PERIOD = 300;
	/**
	 * The counter must exceed this value, so the first two poll timeouts are ignored and the third
	 * forces a resync.
	 */
	private static final int MAX_POLL_ATTEMPTS_AFTER_TIMEOUT = 2;
	/**
	 * The counter must exceed this value, so the first two subscription timeouts retry
	 * startPowerflow and the third is reported to listeners instead.
	 */
	private static final int MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT = 2;

	/**
	 * Set true only by a successful subscribe response; cleared by stopPowerflow and by any
	 * unsubscribe response.
	 */
	private boolean _powerflowing;
	private Timer _timer;
	private ConcurrentHashMap<String, VariableWatchManager> _varWatchMgrs;
	private ConcurrentHashMap<String, Integer> _varWatchMgrsIds;
	/**
	 * Read by getReceivedValues; the entry for the tool handle is dropped after a clean
	 * unsubscribe.
	 */
	private Map<String, Map<TextNode, PowerflowValue>> _receivedValues;
	/**
	 * Tool handle to variable to formatted value; handleNewValues writes under the watch list's
	 * name.
	 */
	private Map<String, Map<WatchedVariable, AFormattableValue>> _valuesMap;
	/**
	 * Starts as an empty map, then refers to whichever per-handle map mapValue last wrote.
	 */
	private Map<WatchedVariable, AFormattableValue> _mapVal = new HashMap<WatchedVariable, AFormattableValue>();
	private FormattableValueGetterVisitor _valueVisitor;
	private String _toolHandle;
	private int _managerID;
	private IVariableWatchSubscriptionServer _vwServer;
	private List<IDebugFeatureLogicListener> _featureListeners;
	private int _pollRefreshTimeoutErrorsNo = 0;
	private int _subscriptionTimeoutErrorsNo = 0;
	/**
	 * Set by syncPowerflow so the next successful unsubscribe response restarts the subscription.
	 */
	private boolean _updatingPowerflow = false;
	private APollStrategy _pollStrategy;
	private IVariableWatchFeature _feature;
	private boolean _removeServer = false;

	private WatchList _powerflowWatchList;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(PowerflowVWManager.class);
		}
		return logger;
	}

	/**
	 * Iterates over an array copy, so a listener that adds or removes listeners inside its
	 * callback does not disturb the loop; each listener receives _toolHandle.
	 */
	private void sendEvent(int toolHandle, IDebugFeatureLogicListener.FeatureEvent event) {
		Object[] listenersArray = _featureListeners.toArray();
		for (int index = 0; index < listenersArray.length; index++) {
			IDebugFeatureLogicListener listener = (IDebugFeatureLogicListener) listenersArray[index];
			listener.handleFeatureEvent(event, _toolHandle);;
		}
	}

	private void sendValuesReceivedEvent(WatchedValues values) {
		Object[] listenersArray = _featureListeners.toArray();
		for (int index = 0; index < listenersArray.length; index++) {
			IDebugFeatureLogicListener listener = (IDebugFeatureLogicListener) listenersArray[index];
			listener.handleValuesReceived(values);;
		}
	}

	/**
	 * The manager starts stopped; nothing is subscribed until startPowerflow is called.
	 */
	public PowerflowVWManager(IVariableWatchFeature feature,
			WatchList watchList) {
		_powerflowing = false;
		_receivedValues = new HashMap<String, Map<TextNode, PowerflowValue>>();
		_valuesMap = new HashMap<String, Map<WatchedVariable, AFormattableValue>>();
		_valueVisitor = new FormattableValueGetterVisitor();
		this._varWatchMgrs = new ConcurrentHashMap<String, VariableWatchManager>();
		_varWatchMgrsIds = new ConcurrentHashMap<String, Integer>();
		this._pollStrategy = PollStrategiesFactory.getNewPollStrategy(
				PollStrategiesFactory.PollStrategies.ADAPTIVE_POLL_STRATEGY,
				REFRESH_PERIOD);
		_powerflowWatchList = watchList;
		_featureListeners = new ArrayList<IDebugFeatureLogicListener>();
		this._feature = feature;
	}

	public void setVariableWatchServer(IVariableWatchSubscriptionServer server) {
		this._vwServer = server;
	}

	public boolean isPowerflowing() {
		return _powerflowing;
	}

	public void addFeatureListener(IDebugFeatureLogicListener listener) {
		_featureListeners.add(listener);
	}

	public void removeFeatureListener(IDebugFeatureLogicListener listener) {
		// Removes the first equal entry only when one is present.
		if (_featureListeners.contains(listener))
			_featureListeners.remove(listener);
	}

	public void removeAllFeatureListeners() {
		Iterator<IDebugFeatureLogicListener> iterator = _featureListeners
				.iterator();
		while (iterator.hasNext()) {
			iterator.next();
			iterator.remove();
		}
	}

	public void changeViewport(String toolHandle, TextRegion viewport) {

	}

	/**
	 * The request list is built inside the thread, so the workspace operation also runs off the
	 * caller's thread. When DebugMaxListController refuses another list, nothing starts and no
	 * event is sent. The manager is registered with PowerflowLogicController at once, before the
	 * server confirms; _powerflowing only turns true in handleSubscribeResponse.
	 */
	public void startPowerflow() {
		// Subscribe on a separate thread
		Thread t = new Thread(new Runnable() {
			public void run() {
				_vwServer.subscribeWatchList(
						createWatchRequests(_toolHandle),
						PollStrategiesFactory
								.getNewPollStrategy(
										PollStrategiesFactory.PollStrategies.ADAPTIVE_POLL_STRATEGY,
										REFRESH_PERIOD));
			}
		});
		if (DebugMaxListController.getInstance().canAddNewList()) {
			t.start();
			PowerflowLogicController.getInstance().addPowerflow(this);
		}
	}

	public int getWatchMgrID(String toolHandle) {
		return _varWatchMgrsIds.get(toolHandle);
	}

	public void stopPowerflow() {
		stopPowerflow(false);
	}

	/**
	 * Does nothing unless powerflowing. Local state is cleared right away, without waiting for the
	 * server's unsubscribe response.
	 */
	public void stopPowerflow(boolean removeServer) {
		if (isPowerflowing()) {
			if (_powerflowing && _timer != null)
				_timer.cancel();
			// Unsubscribe on a separate thread
			Thread t = new Thread(new Runnable() {
				public void run() {
					// Records the caller's flag on the worker thread just before unsubscribing.
					_removeServer = removeServer;
					_vwServer.unsubscribeWatchList();
				}
			});
			t.start();
			_varWatchMgrs.remove(_toolHandle);
			PowerflowLogicController.getInstance().removePowerflow(this);
			_powerflowing = false;
		}
	}

	/**
	 * Formats the value and stores it in the map kept for toolHandle, replacing any earlier value
	 * for the variable, when the variable's full name matches the value's, ignoring case.
	 * _mapVal is left pointing at the last map written, which getMapVal returns.
	 * A value with a null payload stores nothing, but matching children are still visited.
	 */
	private void mapValue(String toolHandle, WatchedVariable var,
			WatchedValue value) {
		if (value != null) {
			if (var.getFullyQualifiedName().equalsIgnoreCase(
					value.getFullyQualifiedVariableName()) && value.getValue() != null) {
				// Sets the factory context before the visitor turns the raw value into a
				// formattable value, which is then read back through getFormattableValue.
				FormattableValuesFactory
						.setContext(1);
				value.getValue().apply(_valueVisitor);
				_mapVal = _valuesMap.get(toolHandle);
				if (_mapVal == null) {
					_mapVal = new HashMap<WatchedVariable, AFormattableValue>();
				}
				// HashMap.put keeps the old key object when an equal key exists, so removing first
				// makes the stored key this var instance.
				_mapVal.remove(var);
				_mapVal.put(var, _valueVisitor.getFormattableValue());
				// Putting the map back registers it when it was newly created.
				_valuesMap.put(toolHandle, _mapVal);
			}
			// Map the value onto matching children, recursively
			for (PBaseObject child : var.getChildren()) {
				if (child instanceof WatchedVariable) {
					WatchedVariable watchedVar = (WatchedVariable) child;
					if (watchedVar.getFullyQualifiedName().equalsIgnoreCase(
							value.getFullyQualifiedVariableName())) {
						mapValue(toolHandle, watchedVar, value);
					}
				}
			}
		}
	}

	public Map<TextNode, PowerflowValue> getReceivedValues(String toolHandle) {
		return _receivedValues.get(toolHandle);
	}

	public Map<WatchedVariable, AFormattableValue> getVWValues(String toolHandle) {
		return _valuesMap.get(toolHandle);
	}

	/**
	 * The restart happens later, in handleUnsubscribeResponse, once the server confirms the stop.
	 */
	public void syncPowerflow() {
		if (isPowerflowing()) {
			_updatingPowerflow = true;
			this.stopPowerflow();
		}
	}

	/**
	 * An error takes priority over any values in the batch. With timeouts the counter goes 1, 2,
	 * then at 3 it resets to 0 and syncPowerflow runs; any other error code resets it and resyncs
	 * at once.
	 */
	public void handleNewValues(WatchedValues values) {
		if (values != null) {
			if (values.getError() != null) {
				// Timeout error, retry
				if (values.getError().getCode().equals("2")) {
					_pollRefreshTimeoutErrorsNo++;
					if (_pollRefreshTimeoutErrorsNo > MAX_POLL_ATTEMPTS_AFTER_TIMEOUT) {
						_pollRefreshTimeoutErrorsNo = 0;
						syncPowerflow();
					}
				}
				// Other error, try resubscribing
				else {
					_pollRefreshTimeoutErrorsNo = 0;
					syncPowerflow();
				}
			}
			// Else check if values are null
			else if (values.getValues() != null) {
				// An empty or null value list fires no events.
				if (!values.getValues().isEmpty()) {
					for (WatchedValue value : values.getValues()) {
						// Every value is tried against every top-level variable, so the work grows
						// with values times variables.
						for (WatchedVariable var : _powerflowWatchList
								.getVariables()) {
							// A value is stored on the variable whose full name matches it, ignoring
							// case, and a member value on the matching child of its variable.
							mapValue(_powerflowWatchList.getListName(),
									var, value);
						}
					}// for values
					// FEATURE_UPDATED is sent once per batch, after all values are mapped and
					// before the raw values go to listeners.
					sendEvent(_managerID, IDebugFeatureLogicListener.FeatureEvent.FEATURE_UPDATED);
					
					// Fire the Values Event
					sendValuesReceivedEvent(values);

				}
			}
		}
	}

	/**
	 * On success the list is counted with DebugMaxListController. For timeouts the first two call
	 * startPowerflow again, which rechecks canAddNewList; the third reports the error and stops
	 * retrying. Any other error is reported at once and resets the timeout counter.
	 */
	public void handleSubscribeResponse(DebugError subscriptionError,
			List<VariableError> varErrors) {
		// Subscribe successful
		if (subscriptionError == null) {
			_powerflowing = true;
			_subscriptionTimeoutErrorsNo = 0;
			DebugMaxListController.getInstance().addNewList(_toolHandle);
			sendEvent(_managerID, IDebugFeatureLogicListener.FeatureEvent.FEATURE_STARTED);
		}
		// Subscribe unsuccessful error Hadnler
		else {
			if (subscriptionError.getCode().equals("2")) {
				_subscriptionTimeoutErrorsNo++;
				if (_subscriptionTimeoutErrorsNo > MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT) {
					_subscriptionTimeoutErrorsNo = 0;
					for (IDebugFeatureLogicListener listener : _featureListeners) {
						listener.handleLogicError(subscriptionError
								.getMessage()
								+ "("
								+ subscriptionError.getCode()
								+ ")");
					}
				} else
					startPowerflow();
			} else {
				_subscriptionTimeoutErrorsNo = 0;
				for (IDebugFeatureLogicListener listener : _featureListeners) {
					listener.handleLogicError(subscriptionError.getMessage()
							+ "(" + subscriptionError.getCode() + ")");
				}
			}
		}
	}

	/**
	 * _powerflowing is cleared whether or not the server reported an error. On an error the list
	 * is not released and no restart happens.
	 */
	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		_powerflowing = false;
		if (unsubscriptionError != null) {
			for (IDebugFeatureLogicListener listener : _featureListeners) {
				listener.handleLogicError(unsubscriptionError.getMessage()
						+ "(" + unsubscriptionError.getCode() + ")");
			}
		} else {
			// Releasing the list before startPowerflow lets canAddNewList admit the restart;
			// FEATURE_STOPPED is still sent after the restart has begun.
			DebugMaxListController.getInstance().listStopped(_toolHandle);
			if (_updatingPowerflow) {
				this.startPowerflow();
				_updatingPowerflow = false;
			}
			sendEvent(_managerID, IDebugFeatureLogicListener.FeatureEvent.FEATURE_STOPPED);
			_receivedValues.remove(_toolHandle);
		}

	}

	/**
	 * Runs as a workspace operation through the operation history and collects requests into a
	 * final list captured by the anonymous operation. Only the first list whose name equals
	 * toolHandle is used. A null list root cancels with an empty result; on ExecutionException the
	 * exception is logged and whatever was collected is returned.
	 */
	private List<WatchRequest> createWatchRequests(String toolHandle) {
		final List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Add to Watch List") {
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				boolean listFound = false;
				WatchRequest watchRequest;
				WatchListRoot listRoot = WatchListFactory.getInstance()
						.getListsRoot();
				if (listRoot == null) {
					return Status.CANCEL_STATUS;
				}
				for (WatchList vList : listRoot.getWLists()) {
					if (listFound)
						break;
					if (vList.getListName().equals(toolHandle)) {
						listFound = true;
						for (WatchedVariable oVar : vList.getVariables()) {
							// Passes a copy, so the helper calls get a list separate from the
							// variable's own instance path.
							List<String> newIPath = new ArrayList<String>(oVar
									.getInstancePath());
							String fqvn = DebugLogicUtilities
									.getFullyQualifiedVariableName(newIPath);
							String deviceName = DebugLogicUtilities
									.getDeviceName(newIPath);
							String deviceType = DebugLogicUtilities
									.getDeviceType(newIPath);
							boolean isSafeVariable = DebugLogicUtilities
									.isSafeVariable(oVar);

							// Variables without a device type produce no request and are silently
							// left out of the subscription.
							if (deviceType != null) {
								watchRequest = new WatchRequest(fqvn,
										deviceName, deviceType, isSafeVariable);
								watchRequest
										.setDeviceOrderNumber(DebugLogicUtilities
												.getDeviceOrderNumber(newIPath));
								watchRequest
										.setReleaseCycleNumber(DebugLogicUtilities
												.getDeviceReleaseCycleNumber(newIPath));
								watchRequests.add(watchRequest);
							}

						}
					}
				}
				return Status.OK_STATUS;
			}
		};

		try {
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(
					operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return watchRequests;
	}

	public void setToolHandle(String handle) {
		_toolHandle = handle;
	}

	/**
	 * Returns the map mapValue last wrote for any handle, not necessarily this manager's tool
	 * handle.
	 */
	public Map<WatchedVariable, AFormattableValue> getMapVal() {
		return _mapVal;
	}

}
