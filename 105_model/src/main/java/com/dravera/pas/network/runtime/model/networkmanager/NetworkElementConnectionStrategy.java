package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;

/**
 * specialized strategy that records whether the elements have been found
 */
public interface NetworkElementConnectionStrategy extends IElementConnectionStrategy {

	/**
	 * These members are public even without the modifier, as in any interface.
	 */
	boolean isElementsBeenFound();

	void setElementsBeenFound(boolean value);
	 
}
