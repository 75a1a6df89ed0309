package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.List;

/**
 * Callbacks when data is received from a variable watch subscription server
 * 
 *
 */
public interface IVariableWatchSubscriptioner {

	/**
	 * Notify the subscriptioner of new values for the requested watch subscription
	 * 
	 * @param watchedValues
	 *            {@link WatchedValues}
	 */
	public void handleNewValues(WatchedValues watchedValues);

	/**
	 * Notify this subscriptioner of the result of sending a subscription request
	 * for the given list of variables
	 * 
	 * @param subscribeError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 * @param variableErrors
	 *            the list of the errors specific to each requested variable or else
	 *            <code>null</code>
	 */
	public void handleSubscribeResponse(DebugError subscribeError, List<VariableError> variableErrors);

	/**
	 * Notify this subscriptioner of the result of sending an unsubscription request
	 * 
	 * @param unsubscribeError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 */
	void handleUnsubscribeResponse(DebugError unsubscribeError);

}
