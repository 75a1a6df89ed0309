package com.dravera.pas.platform.interaspect.connection.model.utility;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.utility.internal.ConnectionLocator;
import com.dravera.pas.platform.interaspect.connection.model.utility.internal.IConnectionLocator;

/**
 * 
 * Processing utilitites for the Interaspect Connection Model   
 *
 */
public abstract class ConnectionModelUtility {
	/**
	 * Locates a IAC connection within a given connection tree 
	 * 
	 * @param root_p the root element 
	 * @param conn_p the IAC connection to find 
	 * @return	true if connection was found
	 */
	public static boolean connAlreadyExist(final ConnectionModelRoot root_p, final IACConnection conn_p) {
		boolean connFound = false;
		// A new locator is made per call because its found flag is never reset, so a reused one
		// would report earlier matches.
		final IConnectionLocator locator = new ConnectionLocator(conn_p);
		root_p.apply(locator);
		// Matching is by reference, so an equal but distinct connection object gives false.
		if (locator.isConnFound()) {
			connFound = true; 
		} 
		return connFound; 
	}
}
