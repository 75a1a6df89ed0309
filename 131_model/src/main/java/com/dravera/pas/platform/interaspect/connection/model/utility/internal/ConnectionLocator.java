package com.dravera.pas.platform.interaspect.connection.model.utility.internal;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl;

/**
 * Search for a connection
 */
public class ConnectionLocator extends IACVisitorImpl implements IConnectionLocator {

	private final IACConnection _conn; 
	/**
	 * Only ever set to true, never cleared, so one instance serves a single search.
	 */
	private boolean _connFound = false; 
	
	/**
	 * Constructor 
	 * 
	 * @param iface_p the connection to find 
	 */
	public ConnectionLocator(final IACConnection iface_p) {
		_conn = iface_p;
	}
	
	@Override
	public boolean isConnFound() {
		return _connFound;
	}
	
	@Override
	public void defaultVisit(IACConnection conn_p) {
		// The inherited visit runs first, including on the matching connection, before traversal
		// is stopped.
		super.defaultVisit(conn_p);
		// identity match; stops the traversal once the connection is found
		if ( conn_p == _conn) {
			_connFound = true;
			stopVisiting = true;
		}
	}
}
