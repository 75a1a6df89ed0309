package com.dravera.pas.platform.gui.references.extension;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

/**
 * Contributed through the extension point
 * com.dravera.pas.platform.gui.references.referenceConnectionFilter: decides which connections
 * the cross-reference lists show.
 */
public interface IReferenceConnectionFilter {

	/**
	 * @return true to keep the connection, false to hide it
	 */
	public boolean filterConnection(IACConnection connection);
}
