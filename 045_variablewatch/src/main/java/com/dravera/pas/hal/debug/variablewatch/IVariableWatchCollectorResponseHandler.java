package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.Collection;

/**
 * Client's instance realizing this interface can handle subscription and
 * unsubscription response messages emanating from the underlying resource.
 *
 */
public interface IVariableWatchCollectorResponseHandler {
	
	/**
	 * This method should handle subscription response message received by the 
	 * variable watch collector.
	 * @param subscribedVariableInformationList - Subscription response message
	 */
	public void handleSubscriptionResponse(
			Collection<SubscriptionResponse> subscribedVariableInformationList);
	
	/**
	 * This method should handle polled value associated with a subscription.
	 * @param subscriptionResponse - Value response message.
	 */
	public void handlePolledValues(
			Collection<VariableWatchPolledValueSet> subscriptionResponse);
	
	/**
	 * This method should handle response message associated with an 
	 * unsubscription.
	 * @param unsubscriptionResponse - Response message for unsubscription
	 */
	public void handleUnsubscriptionResponse(
			Collection<DebugError> unsubscriptionResponse);
}
