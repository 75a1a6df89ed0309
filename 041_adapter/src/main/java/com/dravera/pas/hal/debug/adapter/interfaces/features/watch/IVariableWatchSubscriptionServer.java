package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;

import java.util.List;

/**
 * Variable watch subscription server given to a client upon connection to specific watch
 * feature
 * 
 *
 */
public interface IVariableWatchSubscriptionServer {

	/**
	 * Communicates to the watch server the variables to be subscribed together
	 * with the pollStrategy for subscription. After calling subscribe no other
	 * calls are expected on the same server. Just communication using the clients.
	 * If more subscription must be added, the user must retrieve the list of
	 * variables and subscribes in this server with a separate list of variables.
	 * 
	 * @param variableWatchRequests
	 * @param pollStrategy
	 * @return the error met while subscribing, or null
	 */
	public DebugError subscribeWatchList(final List<WatchRequest> variableWatchRequests,
			final IPollStrategy pollStrategy);

	/**
	 * Communicates to the watch server the variables to be subscribed together
	 * with the pollStrategy and the refreshTime for the subscription. After
	 * calling subscribe no other calls are expected on the same server. Just
	 * communication using the clients. If more subscription must be added, the
	 * user must retrieve the list of variables and subscribes in this server with
	 * a separate list of variables.
	 * 
	 * 
	 * @param variableWatchRequests
	 * @param pollStrategy
	 * @param refreshTime
	 * @return the error met while subscribing, or null
	 */
	public DebugError subscribeWatchList(final List<WatchRequest> variableWatchRequests,
			final IPollStrategy pollStrategy, final int refreshTime);

	/**
	 * Unsubscribes all the variables handled by this server
	 */
	public void unsubscribeWatchList();

	/**
	 * Returns the variables handled by this subscription server
	 * 
	 * @return a string array of fully qualified variable names
	 */
	public String[] getVariables();

	/**
	 * Disposes this server. It will no longer communicate with the related client.
	 * See {@link IVariableWatchFeature#addVariableWatchSubscriptioner(IVariableWatchSubscriptioner)}.
	 */
	public void dispose();

}
