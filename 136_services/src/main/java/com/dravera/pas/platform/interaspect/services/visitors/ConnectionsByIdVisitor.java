/*
 * Finds a connection by id during a connection-model visit; getConnection holds the match, or null
 * when none was seen.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl;
import com.dravera.pas.platform.model.PBaseObject;

public class ConnectionsByIdVisitor extends IACVisitorImpl {
	private IACConnection connection;
	private String _id;

	public ConnectionsByIdVisitor(String id_p) {
		connection = null;
		_id = id_p;
	}

	@Override
	public void defaultVisit(IACConnection conn_p) {
		super.defaultVisit(conn_p);

		// Each visited connection is cast to PBaseObject and its id dereferenced, so a null id
		// throws. A later match replaces an earlier one, so the last match wins.
		if (((PBaseObject) conn_p).getId().equals(_id))
			connection = conn_p;
	}

	public IACConnection getConnection() {
		return connection;
	}
}
