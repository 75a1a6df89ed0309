package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategyListener;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.core.lns.LocalNameServiceResponsesCollector;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.ValuesFactory;
import com.dravera.pas.hal.debug.variablewatch.internal.i18nresources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

/**
 * 
 * Defines the handling of one VariableWatchSubscription server. This
 * communication channel is used to subscribe, unsubscribe and poll data from
 * the runtime. It is also used, after subscription, to received the asynchronous
 * data from the runtime. 
 *  
 * @see VariableWatchServiceResponsesCollector
 */
public class VariableWatchSubscriptionServer implements IVariableWatchSubscriptionServer,
		IVariableWatchCollectorResponseHandler, IPollStrategyListener {
	/**
	 * This is the wait time used when the caller gives none. It is static and shared by all
	 * instances.
	 */
	private static int DEFAULT_SUBSCRIPTION_WAITTIME = 3000;
	/** Listener which receives data from the runtime. */
	private final IVariableWatchSubscriptioner _listener;

	/** The local name service use to determine VWS communication port. */
	private final LocalNameServiceResponsesCollector _lns;

	/** Communicate with VWS server. */
	private final VariableWatchServiceResponsesCollector _vws;

	/**
	 * Set of variables for the same VWS-server. Key are VWS-server Ids and
	 * values are the fully qualified variable names.
	 */
	private final Map<String, List<String>> _variables = new HashMap<String, List<String>>();

	/**
	 * Access information (PPI-channels) for the same VWS-server. Key are VWS-server
	 * Ids and values are list of access informations.
	 */
	private Map<String, List<AccessInformation>> _accessInformation = new HashMap<String, List<AccessInformation>>();

	/** The update strategy. */
	private IPollStrategy _pollStrategy = null;

	/** Indicates whether an unsubscription is pending. */
	private volatile boolean _pendingUnsubscription = false;

	private final static Logger _logger = Logger.getLogger(VariableWatchSubscriptionServer.class);

	/**
	 * The collector reports subscription, poll and unsubscription results back to this instance.
	 */
	public VariableWatchSubscriptionServer(IVariableWatchSubscriptioner listener) {
		_listener = listener;
		_lns = new LocalNameServiceResponsesCollector();
		_vws = new VariableWatchServiceResponsesCollector(this);
	}

	/**
	 * Subscribes the given watch requests and starts the subscription at the
	 * VWS-servers.
	 * 
	 * @return the access information error if one occurred, otherwise null
	 */
	public synchronized DebugError subscribeWatchList(List<WatchRequest> varList, IPollStrategy pollStrategy,
			int waitTime) {
		// A new subscription replaces the previous one, so the pending flag and the per-gateway
		// variable lists are reset first. Otherwise values would stay ignored after an earlier
		// unsubscribe, and old variables would be subscribed again.
		_pendingUnsubscription = false;
		_variables.clear();
		_pollStrategy = pollStrategy;
		_pollStrategy.setStrategyListener(this);
		String lnsId = null;
		for (WatchRequest request : varList) {
			switch (request.getEntityType()) {

			case PROGRAM_GATEWAY:
				lnsId = GlobalNameService.getGatewayId(request.getFullyQualifiedVariableName(), request.getDeviceName());
				break;

			case DIAGNOSTIC_GATEWAY:
				lnsId = GlobalNameService.getDiagnosticGatewayId(request.getDeviceName()).toLowerCase();
				break;

			case DEVICE_MANAGER:
				lnsId = "pss4000.net::" + request.getDeviceName() + ".dm";
				break;

			case NON_VARIABLE_PROGRAM_GATEWAY:
				String resourceName = "";
				if (request.isFailSafe()) {
					resourceName = request.getDeviceName() + "_fsresource";
				} else {
					resourceName = request.getDeviceName() + "_stresource";
				}
				lnsId = GlobalNameService.getGatewayIdFromResource(request.getDeviceName(), resourceName);
				break;

			default:
				break;
			}
			// The order and release numbers are filled in only when the request has no order
			// number but does name a device. The device is looked up in the active project, and
			// the Assert fails if it is not there.
			if (request.getDeviceOrderNumber().isEmpty() && !request.getDeviceName().isEmpty()) {
				request.setDeviceOrderNumber(this.getDeviceOrderNumber(request.getDeviceName()));
				request.setReleaseCycleNumber(getDeviceReleaseNumber(request.getDeviceName()));
			}
			// Check order number of devices to pas service
			DDFGatewayProxy.getDDFService().convertToOrderNumberR4(request.getDeviceOrderNumber());

			GatewaysKeeper.addGateway(lnsId, 10);
			// Variables are grouped by gateway id, so each VWS server is queried once for all of
			// its variables. Duplicate names are kept.
			if (!_variables.containsKey(lnsId)) {
				_variables.put(lnsId, new ArrayList<String>());
			}
			_variables.get(lnsId).add(request.getFullyQualifiedVariableName());
		}

		/** get the access information for all collected variables */
		_accessInformation = _lns.getAccessInformation(_variables);
		
		// check that no RTS connection error has occured first
		for (String vwsId: _accessInformation.keySet()) {
			for (AccessInformation accessInfo: _accessInformation.get(vwsId)) {
				if (accessInfo.getError() != null) {
					DebugError debugError = accessInfo.getError();
					if (debugError.getCode() != null) {
						switch (debugError.getCode()) {
							case RTS_TIMEOUT:
								_logger.error("Access Information: Access information failed. "+ 
										Messages.getString("MSG_RTS_DEV_PROJ_NOT_REACHABLE")
									);								
								debugError = new DebugError(Messages.getString("MSG_RTS_DEV_PROJ_NOT_REACHABLE"), debugError.getCode());
								return debugError;
							case RTS_INVALID_PARAMETER:
							case RTS_INVALID_DATA:
								_logger.error("Access Information: Access information failed. "+ 
										Messages.getString("MSG_RTS_INVALID_DATA")
									);								
								debugError = new DebugError(Messages.getString("MSG_RTS_INVALID_DATA"), debugError.getCode());
								return debugError;
							default:
								//do nothing
						}
					}
				}
			}
		}
		
		// if all access information valid, subscribe for live data polling
		_vws.startSubscription(_accessInformation, waitTime);
		return null;
	}

	private String getDeviceOrderNumber(String deviceName) {
		// Take the device
		ISSPDeviceService isspDeviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		ISSPDevice sspDevice = isspDeviceService.getSSPDeviceInActiveProject(deviceName);
		Assert.isNotNull(sspDevice, "System failure : Device " + deviceName + " not found.");
		return sspDevice.getOrderNo();
	}

	private int getDeviceReleaseNumber(String deviceName) {
		// Take the device
		ISSPDeviceService isspDeviceService = PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		ISSPDevice sspDevice = isspDeviceService.getSSPDeviceInActiveProject(deviceName);
		Assert.isNotNull(sspDevice, "System failure : Device " + deviceName + " not found.");
		return sspDevice.getReleaseCycleNumber();
	}

	public void unsubscribeWatchList() {
		// The flag is set before polling stops, so values that arrive during the stop are ignored.
		// A poll strategy must already be set.
		_pendingUnsubscription = true;
		_pollStrategy.stopPoll();
		_vws.stopSubscription();

	}

	@Override
	public synchronized void handlePolledValues(Collection<VariableWatchPolledValueSet> receivedValues) {
		// Do not handle values if unsubscription started.
		if (!_pendingUnsubscription) {
			WatchedValues values = new WatchedValues();
			for (VariableWatchPolledValueSet valueSet : receivedValues) {
				// Append all errors
				if (valueSet.getError() != null) {
					values.addError(valueSet.getError());
				}
				// A poll whose response could not be read carries its error and no values
				if (valueSet.getPolledValues() == null) {
					continue;
				}
				for (VariableWatchPolledValue value : valueSet.getPolledValues()) {
					// Create value depending on the SSP any type

					WatchedValue watchedValue = null;
					watchedValue = createWatchValue(value.getSSPAnyType(), value.getFullyQualifiedName(),
							value.getSSPAnyValue(), value.getError());

					// createWatchValue returns null for a missing value of a defined type, so that
					// variable is left out of the update.
					if (watchedValue != null) {
						values.addValue(watchedValue);
					}
				}

			}
			PlatformCorePlugin.getLogger(VariableWatchSubscriptionServer.class).debug("handlePolledValues");
			_listener.handleNewValues(values);
			// The strategy is notified only after the listener has handled the values.
			_pollStrategy.notifyPolledDataReceived();
		}
	}

	@Override
	public synchronized void handleSubscriptionResponse(Collection<SubscriptionResponse> responses) {
		if (_listener == null) {
			return;
		}
		List<VariableError> errors = new ArrayList<VariableError>();
		// If all responses had a problem, we receive an error. No other error
		// can be provided in this case
		DebugError subscriptionError = getGeneralSubscriptionError(responses);
		// No subscription error found, we proceed with the per-variable errors
		if (subscriptionError == null) {

			for (SubscriptionResponse response : responses) {
				if (response.hasVariableError()) {
					// An error from the response takes precedence over the error in the variable's
					// access information.
					for (AccessInformation accessInfo : response.getVariableErrors().keySet()) {
						if (response.getVariableErrors().get(accessInfo) != null) {
							errors.add(new VariableError(accessInfo.getFullyQualifiedName(),
									response.getVariableErrors().get(accessInfo)));
						} else if (accessInfo.getError() != null) {
							errors.add(new VariableError(accessInfo.getFullyQualifiedName(), accessInfo.getError()));
						}
					}
				}
			}
			_listener.handleSubscribeResponse(subscriptionError, errors);
			_pollStrategy.startPoll();
		} else {
			_listener.handleSubscribeResponse(subscriptionError, errors);
		}
	}

	/**
	 * Concatenates all general subscription errors into a single error.
	 * 
	 * @return null if at least one response reports no error, otherwise the
	 *         first error with the messages of the other errors appended
	 */
	private DebugError getGeneralSubscriptionError(Collection<SubscriptionResponse> responses) {
		DebugError generalError = null;
		for (SubscriptionResponse subscriptionResponse : responses) {
			if (subscriptionResponse.getSubscriptionError() == null) {// No
																		// error
																		// ocurred,
																		// proceed
																		// with
																		// the
																		// per-variable
																		// errors
				return null;
			}
			if (generalError == null) {
				generalError = subscriptionResponse.getSubscriptionError();
			} else {
				generalError.appendMessage(subscriptionResponse.getSubscriptionError().getMessage());
			}
		}
		return generalError;
	}

	@Override
	public void handleUnsubscriptionResponse(Collection<DebugError> unsubscriptionErrors) {
		// If at least one had a problem, we receive the first of them with
		// the messages of the others appended
		DebugError unsubscriptionError = null;
		// Null entries mean success and are skipped. An empty or all-null collection reports null
		// to the listener.
		for (DebugError currentError : unsubscriptionErrors) {
			if (currentError == null) {// No error ocurred, the next error from
										// the list will be checked
				continue;
			}
			if (unsubscriptionError == null) {
				unsubscriptionError = currentError;
			} else {

				unsubscriptionError.appendMessage(currentError.getMessage());
			}
		}
		_listener.handleUnsubscribeResponse(unsubscriptionError);
		// The flag is cleared only after the listener has been told, so values keep being ignored
		// until then.
		_pendingUnsubscription = false;
	}

	/**
	 * Creates a watched value out of the reply from
	 * VariableWatchServiceProcessor
	 */
	private WatchedValue createWatchValue(int type, String fullyQualifiedVariableName, String value, DebugError error) {
		WatchedValue iec1131value = null;
		AValue receivedValue = null;
		// The UNDEFINED type is built even without a value string and yields a WatchedValue whose
		// value may be null. Other types need a non-null string.
		SSPAnyTypes iec1131TypeEnum = SSPAnyTypes.createInstance(type);
		if (value != null || (iec1131TypeEnum.equals(SSPAnyTypes.SFW_ANY_1131_UNDEFINED))) {
			receivedValue = ValuesFactory.getNewValue(iec1131TypeEnum, value);
		}
		if (receivedValue == null && !(iec1131TypeEnum.equals(SSPAnyTypes.SFW_ANY_1131_UNDEFINED))) {
			_logger.error("NULL value received from RTS for " + fullyQualifiedVariableName);
		} else {

			iec1131value = new WatchedValue(fullyQualifiedVariableName, receivedValue, error);
		}
		return iec1131value;
	}

	public synchronized void doPoll() {
		// Skip if unsubscription started. The collector polls the subscriptions that answered, also
		// those started through it with static access information (not in _accessInformation).
		if (_pendingUnsubscription) {
			return;
		}
		_vws.pullValues();

	}

	@Override
	public void dispose() {
		_vws.dispose();
		_lns.dispose();
		_accessInformation.clear();
		_variables.clear();
		// The poll strategy is disposed here only while an unsubscribe is still waiting for its
		// response.
		if (_pendingUnsubscription)
			_pollStrategy.dispose();
	}

	public DebugError subscribeWatchList(List<WatchRequest> varList, IPollStrategy pollStrategy) {
		PlatformCorePlugin.getLogger(VariableWatchSubscriptionServer.class).debug("Subscribe for VW list");
		return subscribeWatchList(varList, pollStrategy, DEFAULT_SUBSCRIPTION_WAITTIME);
	}

	/**
	 * Returns the variable watch service response collector.
	 * 
	 * @return the response collector.
	 */
	public VariableWatchServiceResponsesCollector getVariWatchServiceResponsesCollector() {
		return _vws;
	}

	public void setPollStrategy(IPollStrategy pollStrategy) {
		_pollStrategy = pollStrategy;
		// The strategy calls back into this instance, so the listener must be registered whenever
		// the strategy is replaced.
		_pollStrategy.setStrategyListener(this);
	}

	/**
	 * The result is a flat copy of all variables across gateways. The order follows the HashMap,
	 * not the request order.
	 */
	public String[] getVariables() {

		Collection<List<String>> values = _variables.values();
		Iterator<List<String>> iterator = values.iterator();
		List<String> allVariables = new ArrayList<String>();
		while (iterator.hasNext()) {
			allVariables.addAll(iterator.next());
		}
		return allVariables.toArray(new String[0]);

	}

}
