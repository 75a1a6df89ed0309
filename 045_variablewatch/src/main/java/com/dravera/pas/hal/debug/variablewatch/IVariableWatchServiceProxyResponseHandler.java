package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Client entity should implement this interface to listen communication 
 * responses targeted towards the variable watch service proxy.
 */
public interface IVariableWatchServiceProxyResponseHandler {
	
	/**
	 * This method should handle subscription response associated with those
	 * native variables specified in a subscription request.
	 * @param messageSequenceNumber - Request number
	 * @param subscriptionResponse - Response message
	 */
	public void handleSubscriptionResponse(Integer messageSequenceNumber, 
			SubscriptionResponse subscriptionResponse);
	
	/**
	 * This method should handle value response associated with subscription
	 * corresponding to those variables watched through variable watch service
	 * proxy.
	 * @param messageSequenceNumber - Request number
	 * @param pollValuesResponse - Polled values
	 * @param error - Indicates whether any error has occurred whilst 
	 * polling / subscribing to variables.
	 */
	public void handlePullValuesResponse(Integer messageSequenceNumber, 
			List<VariableWatchPolledValue> pollValuesResponse, DebugError error);
	
	/**
	 * This method should handle unsubscription response associated with those 
	 * native variables originally subscribed.
	 * @param messageSequenceNumber - Request number
	 * @param handle - Subscription handle
	 * @param error - Indicates whether any error has occurred whilst unsubscribing to variables.
	 */
	public void handleCancelSubscriptionResponse(Integer messageSequenceNumber, 
			Integer handle, DebugError error);		
}
