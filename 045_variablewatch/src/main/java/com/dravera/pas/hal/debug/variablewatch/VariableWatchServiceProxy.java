/*
 * Bridges variable-watch requests to a service obtained from the communication service provider,
 * and turns the JSON replies into callbacks on the response handler given to the constructor. A
 * subscription request first obtains a fresh service, releasing any earlier one. It then records a
 * SubscriptionResponse for the requested access information and sends message ID 1. Poll (ID 2)
 * and stop (ID 3) requests reuse that service. Replies arrive through receive, which dispatches on
 * the message ID to handlers that parse the JSON and forward values or DebugErrors. The stored
 * SubscriptionResponse and service are shared state: polls are sent only while a service is held,
 * and a cancel reply clears the subscription and releases the service.
 */
package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.IGatewayUser;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.variablewatch.internal.i18nresources.Messages;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceErrorHandler;
import com.dravera.pas.platform.communication.service.ServiceException;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Registered as the listener on every sent message, so replies to all three request kinds come
 * back into receive on this instance.
 */
public class VariableWatchServiceProxy implements IListener, IGatewayUser {
	private static final Logger _logger = Logger.getLogger(VariableWatchServiceProxy.class);

	/**
	 * Holds the access information and gateway id of the current subscription. Each index in poll
	 * data and variable state lists points into its access information list. It is replaced on
	 * every subscription send and set to null when a cancel reply is handled.
	 */
	private SubscriptionResponse _subscriptionResponse;
	/**
	 * Null until a subscription request obtains a service, and null again after releaseService,
	 * which also stops poll requests from being sent.
	 */
	private IService _vwService = null;
	private IServiceProvider _serviceProvider = null;
	/**
	 * Receives every result and error callback produced by this proxy.
	 */
	private IVariableWatchServiceProxyResponseHandler _serviceHandler = null;

	/**
	 * VariableWatchServiceProxy constructor. The event handler is passed as a parameter so that the proxy can
	 * inform the owner about the results of the several operations.
	 */
	public VariableWatchServiceProxy(IVariableWatchServiceProxyResponseHandler variableWatchServer) {
		// A failure to get the provider is logged and not rethrown, so construction still succeeds
		// with _serviceProvider left null.
		try {
			this._serviceHandler = variableWatchServer;
			this._serviceProvider = ServiceProvider.getInstance();
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			_logger.error("Contacting VWS: Failed to get the ServiceProvider");
		}
	}

	/**
	 * Writes a subscription request to the passed destination. The parameters are serialized with a
	 * JSONStringer. A JSONArray out of the passed List<AccessInformation> is needed so that each
	 * AccessInformation objects can be transformed into an JSONObject.
	 */
	public int sendSubscriptionRequest(String gatewayEntityId, List<AccessInformation> accessInformation, int pingTime, int waitTime) {
		_logger.trace("HAL:Variable Watch Start Subscription Request");
		// Any service still held is released first, so each subscription runs on its own service
		// instance; later poll and stop requests use the one obtained here.
		getNewService();
		// Stays -1 when no Message was created, either because accessInformation is null or
		// because serialization failed first; that value also suppresses the handler callback in
		// notifySubscriptionError.
		int requestId = -1;
		if (accessInformation != null) {
			JSONStringer params = new JSONStringer();
			try {
				JSONArray accessInformationList = new JSONArray();
				for (AccessInformation accessInfo : accessInformation) {
					JSONObject accessInformationItem = new JSONObject();
					// Each entry becomes {"para_accessInfo":[...]}, kept in input-list order,
					// because indexes in later subscription and poll replies refer to positions in
					// this list.
					JSONArray accessInformationItemList = new JSONArray(accessInfo.getAccessInformation());
					accessInformationItem.put("para_accessInfo", accessInformationItemList);
					accessInformationList.put(accessInformationItem);
				}
				params = new JSONStringer();
				params.object().key("para_destinationName").value(gatewayEntityId)
						.key("para_subscriptionPingRate").value(pingTime).key("para_subscriptionWaitTime").value(waitTime)
						.key("para_accessInfoList").value(accessInformationList)
						.endObject();
				// Message ID 1 marks a subscription; receive routes replies carrying the same ID
				// to handleSubscriptionResponse.
				IMessage message = new Message(1, params);
				requestId = message.getRequestID();
				// Created before sending so the reply handler finds the access information it
				// needs to map indexes to variable names.
				_subscriptionResponse = new SubscriptionResponse(accessInformation, gatewayEntityId);
				if (_vwService == null) {
					_logger.warn("The VW Service is NULL this should never be the case. The Subscription request " + requestId + " won't be sent. "
							+"gatewayEntityId:" +gatewayEntityId+"\n"
							+"Message:" +message.toString());
				}
				else {
					// Sends through a ServiceErrorHandler that wraps the current service, with
					// this proxy as the listener for the reply.
					ServiceErrorHandler serviceErrorHandler = new ServiceErrorHandler(_vwService);
					serviceErrorHandler.sendMessage(message, this);
				}
			}
				catch (JSONException e) {
				ExceptionLogger.logException(e);
				// A JSONException thrown while building the parameters leaves requestId at -1, so
				// the handler is not called and only the service is released.
				DebugError registerError = getDebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), 
						"Subscription Start Error: VW JSONException to entity: "+gatewayEntityId, 
						OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
				notifySubscriptionError(requestId, registerError);
			} catch (ServiceException e) {
				ExceptionLogger.logException(e);
				DebugError registerError = getDebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), 
						"Subscription Start Error: VW ServiceException to entity: "+gatewayEntityId, 
						OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				notifySubscriptionError(requestId, registerError);
			}
			catch(RuntimeException e){
				ExceptionLogger.logException(e);
				DebugError registerError = getDebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), 
						"Subscription Start Error: Runtime exception", 
						OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
				notifySubscriptionError(requestId, registerError);
			}
		}
		else {
			// Null access information never creates a message, so requestId is -1: the error is
			// logged and the service released, but the handler gets no callback.
			DebugError registerError = getDebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), "Access Information from LNS "+gatewayEntityId+" is null", 
					OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL, requestId);
			notifySubscriptionError(requestId, registerError);
		}
		return requestId;
	}

	/**
	 * Only with a real request ID is the stored response marked failed, both as a whole and for
	 * each variable, and then forwarded. The service is released in every case, so a failed
	 * subscription does not keep one.
	 */
	private void notifySubscriptionError(int requestId, DebugError registerError){
		if(requestId!=-1){
			_subscriptionResponse.setSubscriptionError(registerError);
			_subscriptionResponse.setErrorForAllVariable(registerError);
			notifySubscriptionHandler(requestId);
		}
		releaseService();
	}

	/**
	 * Polling errors reach the handler with a null value list, so callers must check the error
	 * before reading the data.
	 */
	private void notifyPollingError(int requestId, DebugError pollingError){
		_serviceHandler.handlePullValuesResponse(requestId, null, pollingError);
	}

	private void notifyUnsubscriptionError(int requestId, Integer subscriptionHandle, DebugError unsubscriptionError){
		_serviceHandler.handleCancelSubscriptionResponse(requestId, subscriptionHandle, unsubscriptionError);
	}


	/**
	 * Forwards the shared _subscriptionResponse, so the handler sees whatever error marks were set
	 * on it.
	 */
	private void notifySubscriptionHandler(int requestId) {
		_serviceHandler.handleSubscriptionResponse(requestId, _subscriptionResponse);		
	}

	/**
	 *  Write a poll request to the passed destination. The parameters are serialized with a
	 *  JSONStringer.
	 */
	public int sendPollRequest(String gatewayEntityId, int subscriptionHandle, IVariableWatchServiceProxyResponseHandler handler) {
		_logger.trace("HAL:Variable Watch Subscription Poll Request");
		int requestId = -1;
		// After a cancel reply or a failed subscription the service is null. The poll is then
		// logged and dropped, returns -1 and produces no handler callback.
		if(_vwService!=null) {
			JSONStringer params = new JSONStringer();
			try {
				params.object().key("para_destinationName").value(gatewayEntityId)
						.key("para_subscriptionHandle").value(subscriptionHandle).endObject();
				// Message ID 2 marks a poll; its reply is routed to handlePollingResponse.
				IMessage message = new Message(2, params);
				requestId = message.getRequestID();
				if (_vwService == null) {
					_logger.error("The VW Service is NULL this should never be the case. The poll request " + requestId
							+ " won't be sent");
					DebugError pollingError = getDebugError(Messages.getString("MSG_CANNOT_POLL_VALUES"), 
							"Variable Watch Poll Refresh: ServiceException to entity: "+gatewayEntityId, 
							OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
					notifyPollingError(requestId, pollingError);
				}
				else {
					ServiceErrorHandler sEH = new ServiceErrorHandler(_vwService);
					sEH.sendMessage(message, this);
				}
			} catch (JSONException e) {
				ExceptionLogger.logException(e);
				DebugError pollingError = getDebugError(Messages.getString("MSG_CANNOT_POLL_VALUES"), 
						"Variable Watch Poll Resfresh: JSONException to entity: "+gatewayEntityId, 
						OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
				notifyPollingError(requestId, pollingError);
			} catch (ServiceException e) {
				ExceptionLogger.logException(e);
				DebugError pollingError = getDebugError(Messages.getString("MSG_CANNOT_POLL_VALUES"), 
						"Variable Watch Poll Refresh: ServiceException to entity: "+gatewayEntityId, 
						OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				notifyPollingError(requestId, pollingError);
			}
			catch(RuntimeException e){
				ExceptionLogger.logException(e);
				DebugError pollingError = getDebugError(Messages.getString("MSG_CANNOT_POLL_VALUES"), 
						"Variable Watch Poll Refresh: Runtime exception", 
						OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
				notifyPollingError(requestId, pollingError);
			}
		}
		else {
			_logger.error("HAL:Variable Watch Subscription Poll Request ignored, must have happened after an unsubscription");
		}

		return requestId;
	}

	/**
	 * Removes the passed subscription handle with the passed gateway. The parameters are serialized with a
	 * JSONStringer.
	 */
	public int sendStopSubscriptionRequest(String gatewayEntityId, int subscriptionHandle, IVariableWatchServiceProxyResponseHandler handler) {
		_logger.trace("HAL: Variable Watch Stop Subscription Request");
		int requestId = -1;
		// Unlike polling there is no outer check here: with no service held the message is still
		// built, and the handler gets an error carrying that message's request ID.
		try {
			JSONStringer params = new JSONStringer();
			params.object().key("para_destinationName").value(gatewayEntityId)
					.key("para_subscriptionHandle").value(subscriptionHandle)
					.endObject();
			// Message ID 3 marks a cancel. The service is not released here but only when the
			// cancel reply is handled, so the reply can still arrive.
			IMessage message = new Message(3, params);
			requestId = message.getRequestID();
			if (_vwService == null) {
				_logger.error("The VW Service is NULL this should never be the case. The Cancel Subscription request "
						+ requestId + " won't be sent");
				DebugError unsubscriptionError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VWATCH"), 
						"Stop Variable Watch: Variable Watch ServiceException to entity: "+gatewayEntityId, 
						OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
				notifyUnsubscriptionError(requestId, subscriptionHandle, unsubscriptionError);
			}
			else {
				ServiceErrorHandler sEH = new ServiceErrorHandler(_vwService);
				sEH.sendMessage(message, this);
			}
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			DebugError unsubscriptionError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VWATCH"), 
					"Stop Variable Watch: Variable Watch JSONException to entity: "+gatewayEntityId, 
					OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
			notifyUnsubscriptionError(requestId, subscriptionHandle, unsubscriptionError);
		} catch (ServiceException e) {
			ExceptionLogger.logException(e);
			DebugError unsubscriptionError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VWATCH"), 
					"Stop Variable Watch: Variable Watch ServiceException to entity: "+gatewayEntityId, 
					OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);
			notifyUnsubscriptionError(requestId, subscriptionHandle, unsubscriptionError);
		}
		catch(RuntimeException e){
			ExceptionLogger.logException(e);
			DebugError unsubscriptionError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VWATCH"),
					"Stop Variable Watch: Runtime exception", 
					OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);
			notifyUnsubscriptionError(requestId, subscriptionHandle, unsubscriptionError);
		}
		return requestId;	
	}

	/**
	 * Call-back method: all messages received from an entity are delegated to this method. The primary task is
	 * to differentiate which kind of message was received and call the correct method.
	 */
	@Override
	public void receive(IMessage message) {
		_logger.trace("Event handler handled event: " + message);
		// response IDs match the IDs of the sent requests
		switch (message.getID()) {
		case 1:
			handleSubscriptionResponse(message);
			break;
		case 2:
			handlePollingResponse(message);
			break;
		case 3:
			handleCancelSubscriptionResponse(message);
			break;
		}
	}

	/**
	 * In this method a poll response message is retrieved from the VWS interface. From the received contents a JSONObject is
	 * created and the data is extracted.<br>
	 * The list of type VariableWatchPolledValue containing the polled variables is created. If the poll failed then an error
	 * is set for every subscribed variable and returned as polling data.<br>
	 * The value type is read here and passed to the corresponding VariableWatchPolledValue object.
	 */
	private synchronized void handlePollingResponse(IMessage message) {
		// Read before parsing so the JSONException branch can still report the request ID.
		Integer requestId = message.getRequestID();
		try {
			JSONObject jsonObject = new JSONObject(message.getContents());
			Integer pollResult = jsonObject.getInt("para_resp_result");

			requestId = message.getRequestID();
			// The value is discarded, but the call throws JSONException when the key is missing,
			// so a reply without a destination is treated as a parse failure.
			jsonObject.getString("para_resp_destination");
			Integer subscriptionHandle= jsonObject.getInt("para_resp_subscriptionHandle");

			List<VariableWatchPolledValue> polledData = new ArrayList<VariableWatchPolledValue>();
			// Data is accepted when the handle equals the stored one or is 0. For example, with
			// stored handle 7 a reply with handle 5 is only logged and the handler is never
			// called, while handle 0 or 7 is processed.
			if (!subscriptionHandle.equals(_subscriptionResponse.getSubscriptionHandle()) && (subscriptionHandle != 0)) {
				_logger.error("Wrong subscription received!!!!");
			} else {
				DebugError pollError=null;
				// A non-zero result produces one error entry per subscribed variable, each with
				// the code mapped by OnlineErrorCodes.getError, plus an overall pollError with the
				// same code.
				if (!pollResult.equals(0)) {
					_logger.error("Variable Watch Poll " + requestId + " failed");

					int nVariable=_subscriptionResponse.getNumberOfSubscribedVariables();
					for (int index=0; index<nVariable;index++) {
						String fqvn = _subscriptionResponse.getAccessInformation(index).getFullyQualifiedName();
						VariableWatchPolledValue pollData = new VariableWatchPolledValue(
								getDebugError(Messages.getString("MSG_CANNOT_POLL_VALUES"), 
										"Value for "+fqvn+" not received due to poll "+requestId+" failed",
										OnlineErrorCodes.getError(pollResult.intValue()), requestId) ,fqvn);
						polledData.add(pollData);
					}
					pollError = getDebugError(Messages.getString("MSG_CANNOT_POLL_VALUES"), 
							"Variable watch poll request with ID "+requestId+" failed",
							OnlineErrorCodes.getError(pollResult), requestId) ;
				} else {
					// A successful reply without a data list yields an empty list and a null
					// error, meaning the poll succeeded with no values.
					if (jsonObject.has("para_resp_dataList")){
						JSONArray dataList = jsonObject.getJSONArray("para_resp_dataList");
						_logger.trace("Poll Request Succeeded for handle:"+subscriptionHandle);
						if (dataList != null) {
							for (int i = 0; i < dataList.length(); i++) {
								JSONObject dataItem = dataList.getJSONObject(i);
								// The index is a position in the access information list sent with
								// the subscription; for example, index 2 names the third
								// AccessInformation, whose fully qualified name labels the value.
								int index = dataItem.getJSONObject("para_resp_data").getInt("para_resp_dataIndex");
								// The representation code is passed with the raw string value so
								// VariableWatchPolledValue can interpret the string.
								int type = dataItem.getJSONObject("para_resp_data").getJSONObject("para_resp_any").getInt("para_resp_anyRepresentation");
								String value = dataItem.getJSONObject("para_resp_data").getJSONObject("para_resp_any").getString("para_resp_anyValue");

								String fqvn = _subscriptionResponse.getAccessInformation(index).getFullyQualifiedName();
								VariableWatchPolledValue pollData = new VariableWatchPolledValue(type, value, fqvn );
								polledData.add(pollData);	
							}
							_logger.trace("Size of PollData: "+polledData.size());
						} 
					}
				}
				// Reached for both success and failure results; on success pollError is null and
				// the list holds only the values present in the reply.
				_serviceHandler.handlePullValuesResponse(requestId, polledData, pollError);	
			}
		}catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			DebugError pollingError = getDebugError(Messages.getString("MSG_CANNOT_POLL_VALUES"), 
					"Variable Watch Subscription Poll Failed: JSONException", 
					OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
			notifyPollingError(requestId, pollingError);
		}		
	}

	/**
	 * When this kind of response is retrieved it means that the connection between the HAL and the 
	 * entity side is stopped. The result value from the response has to be checked from this point.
	 * Also the handler is informed about the state of the cancellation.
	 */
	private synchronized void handleCancelSubscriptionResponse(IMessage message) {
		Integer requestId = message.getRequestID();
		// Without a recorded subscription the reply is not parsed and the handler is not called,
		// but the service is still released below.
		if (_subscriptionResponse != null) {
			try {
				JSONObject jsonObject = new JSONObject(message.getContents());
				int cancelSubscriptionResult = jsonObject.getInt("para_resp_result");
				jsonObject.getString("para_resp_destination");

				requestId =  message.getRequestID();

				// A non-zero result is mapped to an error code and reported together with the
				// handle that failed to stop.
				if (cancelSubscriptionResult != 0) {
					DebugError unsubscriptionError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VWATCH"), 
							"Subscription Cancel Request Failed code: "+cancelSubscriptionResult, 
							OnlineErrorCodes.getError(cancelSubscriptionResult), requestId);
					notifyUnsubscriptionError(requestId, _subscriptionResponse.getSubscriptionHandle(), unsubscriptionError);
				} else {
					_serviceHandler.handleCancelSubscriptionResponse(requestId, _subscriptionResponse.getSubscriptionHandle(), null);
					_logger.trace("Subscription Cancel Request Succeeded.");
				}			
			} catch (JSONException ex) {
				ExceptionLogger.logException(ex);
				DebugError unsubscriptionError = getDebugError(Messages.getString("MSG_CANNOT_STOP_VWATCH"),
						"Stop Variable Watch: VW Communication Service Exception in subscribe cancel response", 
						OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
				// A parse failure reports a null handle, since the reply could not be read.
				notifyUnsubscriptionError(requestId, null, unsubscriptionError);
			}
			// Cleared whatever the outcome, so the proxy no longer holds the subscription after
			// any cancel reply.
			_subscriptionResponse = null;	
		}  
		
		// Releasing here makes later poll requests be dropped at send time until a new
		// subscription obtains a service.
		releaseService();
	}

	/**
	 * Repeated calls are harmless: once the field is null nothing happens. The method is public so
	 * the owner can drop the service itself.
	 */
	public synchronized void releaseService(){
		if(_vwService!=null){
			_logger.warn("_vwService releasing:"+_vwService.getId());
			_vwService.release();
			_vwService=null;
		}
	}

	private synchronized void getNewService() {
		releaseService();
		// Requests a service of kind 4 from the provider; the reference is stored for all later
		// poll and stop requests.
		_vwService = _serviceProvider.getService(4);
		_logger.warn("got new _vwService:"+_vwService.getId());
	}

	private synchronized void handleSubscriptionResponse(IMessage message) {	
		Integer requestId = message.getRequestID();
		try {
			JSONObject jsonObject = new JSONObject(message.getContents());
			Integer subscriptionResult = jsonObject.getInt("para_resp_result");

			requestId = message.getRequestID();

			// A non-zero overall result marks the subscription and every variable with the same
			// mapped error, and no handle is stored, so later polls cannot match a handle other
			// than 0.
			if (!subscriptionResult.equals(0)) {
				DebugError debugError = new DebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), 
						OnlineErrorCodes.getError(subscriptionResult));
				_subscriptionResponse.setSubscriptionError(debugError);
				for (Integer i = 0; i < _subscriptionResponse.getNumberOfSubscribedVariables(); i++) {
					_subscriptionResponse.setErrorForVariable(i, debugError);
				}
			} else {
				_logger.trace("Subscription Request Succeeded");
				jsonObject.getString("para_resp_destination");
				// The handle is stored on the shared response so poll replies can be matched
				// against it.
				int subscriptionHandle = jsonObject.getInt("para_resp_subscriptionHandle");
				JSONArray variableStateArray = jsonObject.getJSONArray("para_resp_variableStateList");

				_subscriptionResponse.setSubscriptionHandle(subscriptionHandle);
				_logger.trace("Subscription handle is " + subscriptionHandle);
				// Each state's position matches the order of the sent access information; for
				// example, states [0,3,0] mark only the second variable, with the error mapped
				// from 3.
				for (Integer i = 0; i < variableStateArray.length(); i++) {
					Integer state = variableStateArray.getInt(i);
					if(!state.equals(0)) {
						DebugError debugError = new DebugError(Messages.getString("MSG_CANNOT_SUBSCRIBE_VARIABLE"), 
								OnlineErrorCodes.getError(state));
						_subscriptionResponse.setErrorForVariable(i, debugError);
						_logger.error("Variable Watch non-zero state returned for "+ _subscriptionResponse +" RTS ERROR"+state);
					}
				}
			}
			// Called for both accepted and rejected results, with the same shared response object;
			// a rejected result does not release the service here.
			_serviceHandler.handleSubscriptionResponse(requestId, _subscriptionResponse);
		} catch (JSONException ex) {
			ExceptionLogger.logException(ex);
			DebugError registerError = getDebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), 
					"Start Variable Watch: VW JSONException in subscribe response", 
					OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
			// The request ID comes from the received message, so notifySubscriptionError marks the
			// stored response failed and notifies the handler before releasing the service.
			notifySubscriptionError(requestId, registerError);
		}
	}

	/**
	 * Logs the detailed message together with the request ID, but returns a DebugError that
	 * carries only the user message and the code.
	 */
	private DebugError getDebugError(String userMsg, String logMsg, 
			OnlineErrorCodes errorCode, Integer requestId) {
		_logger.error(logMsg+" - RequestId: "+requestId);
		return new DebugError(userMsg, errorCode);
	}
}
