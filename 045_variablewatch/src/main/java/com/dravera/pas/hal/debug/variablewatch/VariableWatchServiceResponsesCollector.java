/*
 * Sends subscribe, poll and stop-subscription requests through one VariableWatchServiceProxy per
 * gateway ID and collects the asynchronous replies, which the proxies deliver back to this same
 * object. Each request ID is recorded as pending when sent and removed when its reply arrives.
 * Once no requests of a kind remain pending, the combined results go to the
 * IVariableWatchCollectorResponseHandler. Access-information and gateway-access errors skip that
 * wait and go to the handler at once. pullValues and stopSubscription only act on subscription
 * replies already stored by startSubscription's requests, and the public request and reply methods
 * synchronize on this instance because they share all the maps below.
 */
package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;
import com.dravera.pas.hal.debug.variablewatch.internal.i18nresources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is responsible for sending requests to variable watch service and collecting the results
 *
 */
public class VariableWatchServiceResponsesCollector
implements IVariableWatchServiceProxyResponseHandler {
	
	private static final Logger _logger = Logger.getLogger(VariableWatchServiceResponsesCollector.class); 
	/**
	 * Passed unchanged as the ping time of every subscription request sent by startSubscription.
	 */
	private static int DEFAULT_SUBSCRIPTION_PINGTIME = 20000;
	/**
	 * Filled lazily by getServicePerGateway; startSubscription releases and empties it so each
	 * subscription starts with fresh proxies.
	 */
	private Map<String,VariableWatchServiceProxy> _services = null;//maps gatewayID to service  
	
	/**
	 * Map from subscription requestID to subscription response received.
	 */
	private final HashMap<Integer, SubscriptionResponse> _reqIDToSubscribeResponseMap = new HashMap<Integer, SubscriptionResponse>();

	/**
	 * Map from pollingCycle to a map from poll request ID to polled values received.
	 */
	private final HashMap<Integer, HashMap<Integer, VariableWatchPolledValueSet>> _pollResponses = new HashMap<Integer, HashMap<Integer, VariableWatchPolledValueSet>>();
	
	/**
	 * Map from unsubscription request ID to the error received for that
	 * request.
	 */
	private final HashMap<Integer, DebugError> _unsubscriptionResponses = new HashMap<Integer, DebugError>();
	
	/**
	 * List of subscription requests that haven't been received the response for yet.
	 */
	private final List<Integer> _pendingSubscriptionRequests = new ArrayList<Integer>();

	/**
	 * Map from pending poll request IDs to polling cycles in which they were
	 * initiated.
	 */
	private final HashMap<Integer,Integer> _pendingPollRequests = new HashMap<Integer,Integer>();
	
	/**
	 * Map from unsubscribe request ID of pending stop subscription
	 * cancel requests, to the corresponding request ID of the
	 * subscription that is being stopped.
	 */
	private final Map<Integer,Integer> _pendingUnsubscribeReqToSubscribeReqMap = new HashMap<Integer, Integer>();
	
	/**
	 * Receives every aggregated or immediate result; may be called several times for one
	 * startSubscription call.
	 */
	private final IVariableWatchCollectorResponseHandler _handler;
	
	/**
	 * Tags each poll request with the round it was sent in, so replies can be grouped per round;
	 * incremented by every pullValues call and reset to 0 by startSubscription.
	 */
	private int _pollingCycle = 0;

	/**
	 * Works in two passes over the gateways: the first aborts the whole start if any gateway's
	 * access information carries a timeout or invalid-data code, the second sends one subscription
	 * request per gateway or reports that gateway's problem immediately.
	 */
	public synchronized void startSubscription(Map<String,List<AccessInformation>> accessInformation, int waitTime) {
		// reset all state left over from a previous subscription
		_reqIDToSubscribeResponseMap.clear();
		_unsubscriptionResponses.clear();
		_pendingSubscriptionRequests.clear();
		_pendingPollRequests.clear();
		_pendingUnsubscribeReqToSubscribeReqMap.clear();
		_pollResponses.clear();
		_pollingCycle = 0;
		// Proxies from the previous subscription are released and dropped here; getServicePerGateway creates
		// new ones on demand.
		for (VariableWatchServiceProxy service : _services.values())
			service.releaseService();
		_services.clear();
		
		// Only the codes matched below stop the start here; any other access error falls through
		// to the per-gateway handling in the second pass. Example: gateway A has RTS_TIMEOUT,
		// gateway B has none: the handler gets one timeout response and no request is sent to B
		// either.
		if(accessInformation.size() != 0){
			for (String vwsId : accessInformation.keySet()) {
				List<DebugError> accessInfoErrors = getAccessInformationErrors(accessInformation.get(vwsId));
				List<SubscriptionResponse> subscriptionResponsesWithError = null;
				for (DebugError debugError : accessInfoErrors) {
					// Errors without a code cannot match a case and are left for the second pass.
					if (debugError.getCode() != null) {
						switch (debugError.getCode()) {
						case RTS_TIMEOUT:
							_logger.error("startSubscription : Subscription failed. " + Messages.getString("MSG_RTS_DEV_PROJ_NOT_FOUND"));
							subscriptionResponsesWithError = new ArrayList<SubscriptionResponse>();
							subscriptionResponsesWithError.add(new SubscriptionResponse(new DebugError(Messages.getString("MSG_RTS_DEV_PROJ_NOT_FOUND"),
													OnlineErrorCodes.RTS_TIMEOUT)));
							_handler.handleSubscriptionResponse(subscriptionResponsesWithError);
							return;
	
						// Both codes are reported to the handler as RTS_INVALID_DATA.
						case RTS_INVALID_PARAMETER:
						case RTS_INVALID_DATA:
							_logger.error("startSubscription : Subscription failed. " + Messages.getString("MSG_RTS_INVALID_DATA"));
	
							subscriptionResponsesWithError = new ArrayList<SubscriptionResponse>();
							subscriptionResponsesWithError.add(new SubscriptionResponse(new DebugError(Messages.getString("MSG_RTS_INVALID_DATA"),
									OnlineErrorCodes.RTS_INVALID_DATA)));
							_handler.handleSubscriptionResponse(subscriptionResponsesWithError);
							return;
						}
					}
	
				}
				
			}
		}else{
			// With no gateways the loop below runs zero times, so this single error is the only
			// reply the handler gets.
			_logger.error("startSubscription : Cannot Start Variable Watch , no access information available");
			List<SubscriptionResponse> subscriptionResponsesWithError = new ArrayList<SubscriptionResponse>();
			subscriptionResponsesWithError.add(
					new SubscriptionResponse(new DebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), OnlineErrorCodes.PAS_GATEWAY_KEEPER_TIMEOUT)));
			_handler.handleSubscriptionResponse(subscriptionResponsesWithError);
			
		}
		
		for (String vwsId : accessInformation.keySet()) {
			List<DebugError> accessInfoErrors = getAccessInformationErrors(accessInformation.get(vwsId));
			if(accessInfoErrors.isEmpty()){
				// The keeper is asked with the gateway's proxy, which is created here if this
				// gateway has none yet; later calls return the same proxy.
				if (GatewaysKeeper.canAccess(vwsId, getServicePerGateway(vwsId))) {
					//send subscription
					int requestId = getServicePerGateway(vwsId).sendSubscriptionRequest(vwsId, accessInformation.get(vwsId), DEFAULT_SUBSCRIPTION_PINGTIME, waitTime);
					// Only successfully sent requests become pending; notifySubscription waits for
					// all of them before reporting.
					_pendingSubscriptionRequests.add(requestId);
				}else{
					// This error response is never stored in the subscription map, so it is absent
					// from the aggregated report and from later polls and stops.
					List<SubscriptionResponse> subscriptionResponsesWithError = new ArrayList<SubscriptionResponse>();
					subscriptionResponsesWithError.add(
							new SubscriptionResponse(new DebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), OnlineErrorCodes.PAS_GATEWAY_KEEPER_TIMEOUT)));
					_handler.handleSubscriptionResponse(subscriptionResponsesWithError);
				}
			}else{
				// Each access-information error becomes its own error response, sent straight to
				// the handler without any request being made.
				List<SubscriptionResponse> subscriptionResponsesWithLNSError = new ArrayList<SubscriptionResponse>();
				for (DebugError error : accessInfoErrors) {
					subscriptionResponsesWithLNSError.add(new SubscriptionResponse(error));
				}
				_handler.handleSubscriptionResponse(subscriptionResponsesWithLNSError);
			}

		}
	}

	/**
	 * The proxy is given this collector as its reply handler, which is how replies reach the
	 * handle methods below.
	 */
	private VariableWatchServiceProxy getServicePerGateway(String vwsId) {
		if (!_services.containsKey(vwsId))
			_services.put(vwsId, new VariableWatchServiceProxy(this));
		return _services.get(vwsId);
	}

	/**
	 * Returns the non-null errors of the list in order; a null list yields an empty list.
	 */
	private List<DebugError> getAccessInformationErrors(List<AccessInformation> accessInformation) {
		List<DebugError> accessInfoErrors = new ArrayList<>();
		if( accessInformation != null){
			for (AccessInformation accessInfo : accessInformation) {
				if(accessInfo.getError() != null)
					accessInfoErrors.add(accessInfo.getError());
			}
			return accessInfoErrors;
		}
		
		return accessInfoErrors;
	}
	
	/**
	 * Sends one poll request for every stored subscription that has no error and tags it with the
	 * current round. Example: in round 0, requests 5 and 6 are sent, pending becomes {5:0, 6:0}
	 * and _pollingCycle becomes 1. If no subscription is usable, nothing is sent but the round
	 * still advances.
	 */
	public synchronized void pullValues() {
		// discard responses collected for earlier polling cycles that have no pending requests
		_pollResponses.keySet().retainAll(_pendingPollRequests.values());
		for (SubscriptionResponse subscription : _reqIDToSubscribeResponseMap.values()) {
			if (subscription.getSubscriptionError() == null) {
				int requestId = getServicePerGateway(subscription.getGatewayEntityId()).sendPollRequest(subscription.getGatewayEntityId(), subscription.getSubscriptionHandle(), this);
				_pendingPollRequests.put(requestId, _pollingCycle);
			} else {
				_logger.debug("Subscription queued for poll had an error: " + subscription.getSubscriptionError().getMessage() + " code: " + subscription.getSubscriptionError().getCode());
			}
		}
		
		_pollingCycle++;
	}

	/**
	 * Sends a stop request for each error-free subscription whose gateway is accessible and
	 * remembers which subscription each stop request belongs to; subscriptions that failed are
	 * skipped.
	 */
	public synchronized void stopSubscription() {
		_pendingUnsubscribeReqToSubscribeReqMap.clear();
		List<DebugError> unsubscriptionErrors = null;

		for (Integer subscribeRequestId : _reqIDToSubscribeResponseMap.keySet()) {
			SubscriptionResponse subscription = _reqIDToSubscribeResponseMap
					.get(subscribeRequestId);
			if (subscription.getSubscriptionError() == null) {
				if (GatewaysKeeper.canAccess(subscription.getGatewayEntityId(), getServicePerGateway(subscription.getGatewayEntityId()))) {
					int unsubscribeRequestId = getServicePerGateway(subscription.getGatewayEntityId()).sendStopSubscriptionRequest(subscription.getGatewayEntityId(), subscription.getSubscriptionHandle(), this);
					// Remember we sent a stop subscription request for the
					// given new request ID.
					_pendingUnsubscribeReqToSubscribeReqMap.put(unsubscribeRequestId, subscribeRequestId);
				}else{
					// The list is created only when a gateway is refused, so the handler is called
					// below only if at least one was.
					if(unsubscriptionErrors == null){
						unsubscriptionErrors = new ArrayList<DebugError>();
					}
					unsubscriptionErrors.add(new DebugError(Messages.getString("MSG_CANNOT_START_VWATCH"), OnlineErrorCodes.PAS_GATEWAY_KEEPER_TIMEOUT));
				}
			} else {
				_logger.debug("Didn't unsubscribe in VariableWatchServiceResponsesCollector.stopSubscriptions due to subscription errors. RequestID : " + subscribeRequestId
						+ " error code " + subscription.getSubscriptionError().getCode() + " handle " + subscription.getSubscriptionHandle());
			}
		}
		
		// Refusals are reported together now; replies to the stop requests actually sent are
		// reported later through notifyUnsubscription.
		if(unsubscriptionErrors != null)
			_handler.handleUnsubscriptionResponse(unsubscriptionErrors);
	}

	@Override
	public synchronized void handleCancelSubscriptionResponse(Integer unsubscribeRequestId, Integer subscriptionHandle, DebugError error) {
		try {
			// A reply with an unknown stop-request ID finds no subscription ID, so the lookup
			// below yields null and the reply is ignored.
			Integer subscribeResponseID = _pendingUnsubscribeReqToSubscribeReqMap.get(unsubscribeRequestId);
			// The entry is removed before the checks, so replies that return early still leave the
			// pending set, though they do not trigger a notification themselves.
			_pendingUnsubscribeReqToSubscribeReqMap.remove(unsubscribeRequestId);
			SubscriptionResponse subscription = _reqIDToSubscribeResponseMap.get(subscribeResponseID);
			if (subscription == null) {
				return;
			}
			if (subscription.getSubscriptionError() != null) {
				return;
			}
			// The gateway is marked as passed with the keeper only when the reply's handle matches
			// the stored subscription's handle.
			if (subscription.getSubscriptionHandle().equals(subscriptionHandle)) {
				GatewaysKeeper.passed(subscription.getGatewayEntityId(), getServicePerGateway(subscription.getGatewayEntityId()));
			} else {
				_logger.error("Could not perform 'GatewaysKeeper.passed() as method parameter Subscription Handle : " + 
						subscriptionHandle + "and Subscription Response's  subscription Handle : " + 
						subscription.getSubscriptionHandle() + " did not match");
			}
			// Errors are stored under the stop-request ID and reported with the others once the
			// last pending stop reply arrives.
			if (error != null) {
				_unsubscriptionResponses.put(unsubscribeRequestId, error);
			}
			notifyUnsubscription();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
				
	}

	@Override
	public synchronized void handlePullValuesResponse(Integer requestId, List<VariableWatchPolledValue> polledValues, DebugError error) {
		PlatformCorePlugin.getLogger(VariableWatchServiceResponsesCollector.class).debug("handlePullValuesResponse request ID " + requestId );
		try {
			// Replies with IDs not sent by pullValues, for example from a round discarded by
			// startSubscription, fall to the else branch and are dropped.
			if (_pendingPollRequests.keySet().contains(requestId)) {
				PlatformCorePlugin.getLogger(VariableWatchServiceResponsesCollector.class).debug("request ID is in pendingPollRequests " + requestId);
				int pollingCycle = _pendingPollRequests.get(requestId);
				getPollResponsesMap(pollingCycle).put(requestId, new VariableWatchPolledValueSet(polledValues, error));
				// Must happen before the check below, or this request would keep its own round
				// looking unfinished.
				_pendingPollRequests.remove(requestId);
				// The round is complete when no other pending request carries its number. Example:
				// with pending {5:0, 6:0}, the reply to 5 leaves {6:0}, so nothing is sent; the
				// reply to 6 leaves none, so the handler gets both value sets and round 0 is
				// removed.
				if (!_pendingPollRequests.values().contains(pollingCycle)) {
					// The handler gets its own list, filled from the round's map before that map
					// is dropped.
					Collection<VariableWatchPolledValueSet> allValues = new ArrayList<VariableWatchPolledValueSet>();
					for (VariableWatchPolledValueSet values : getPollResponsesMap(pollingCycle).values()) {
						allValues.add(values);
					}
					_handler.handlePolledValues(allValues);
					_pollResponses.remove(pollingCycle);
				}
			} else {
				// response to an unknown poll request, ignore it
				_pendingPollRequests.remove(requestId);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}		
	}

	/**
	 * Creates the result map for a round on first use, so the first reply of a round starts it.
	 */
	private HashMap<Integer, VariableWatchPolledValueSet> getPollResponsesMap(int pollingCycle) {
		if (!_pollResponses.containsKey(pollingCycle))
			_pollResponses.put(pollingCycle, new HashMap<Integer, VariableWatchPolledValueSet>());
		return _pollResponses.get(pollingCycle);
	}

	@Override
	public synchronized void handleSubscriptionResponse(Integer requestId, SubscriptionResponse response) {
		try {
			// Each subscription reply marks its gateway as passed with the keeper, whether or not
			// the response carries an error.
			GatewaysKeeper.passed(response.getGatewayEntityId(), getServicePerGateway(response.getGatewayEntityId()));
			_reqIDToSubscribeResponseMap.put(requestId, response);
			// requestId is an Integer, so List.remove(Object) is chosen and the ID value is
			// removed rather than the element at that index.
			_pendingSubscriptionRequests.remove(requestId);
			notifySubscription();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	private void notifySubscription() {
		if (_pendingSubscriptionRequests.isEmpty()) {
			// Reports every stored subscription response at once through the map's values view,
			// including those from earlier replies.
			_handler.handleSubscriptionResponse(_reqIDToSubscribeResponseMap.values());
		}
	}

	private void notifyUnsubscription() {
		if (_pendingUnsubscribeReqToSubscribeReqMap.isEmpty()) {
			// Reports every stored stop error at once, or an empty collection if every stop
			// succeeded.
			_handler.handleUnsubscriptionResponse(_unsubscriptionResponses.values());
		}
	}

	public VariableWatchServiceResponsesCollector(IVariableWatchCollectorResponseHandler handler) {
		_handler = handler;
		// Created here so that the first startSubscription call can loop over and clear it.
		_services = new HashMap<String, VariableWatchServiceProxy>();
	}
	
	/**
	 * Releases every proxy and clears all request and response state; _pollingCycle keeps its
	 * value until the next startSubscription resets it.
	 */
	public void dispose() {
		for(VariableWatchServiceProxy service: _services.values())
			service.releaseService();
		
		_pendingPollRequests.clear();
		_pendingSubscriptionRequests.clear();
		_pendingUnsubscribeReqToSubscribeReqMap.clear();
		_pollResponses.clear();
		_reqIDToSubscribeResponseMap.clear();
		_unsubscriptionResponses.clear();
		_services.clear();
	}
}
