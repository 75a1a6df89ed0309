package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

/**
 * Basic Watch functionalities
 * 
 *
 */
public interface IVariableWatchFeature {
	/**
	 * Adds a new watch subscriptioner to this watch feature. Concrete feature
	 * implementations will handle there after subscription and poll for data as
	 * specified in the method signature
	 * 
	 * @param subscriptioner
	 * @return a {@link IVariableWatchSubscriptionServer} to communicated with the
	 * specified subscriptioner
	 */
	public IVariableWatchSubscriptionServer addVariableWatchSubscriptioner(
			IVariableWatchSubscriptioner subscriptioner);
	
	/**
	 * Removes an existing watch subscriptioner from this watch feature
	 * @param subscriptioner the subscriptioner to remove 
	 */
	public void removeVariableWatchSubscriptioner(IVariableWatchSubscriptioner subscriptioner);

}
