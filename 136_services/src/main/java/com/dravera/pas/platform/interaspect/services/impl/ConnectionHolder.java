/*
 * Holds an IACConnection with an editor ID, both set only in the constructor; the getters return
 * them unchanged.
 */
package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

public class ConnectionHolder
{
	private IACConnection _conn;
	
	private String _editorID;


	public ConnectionHolder(IACConnection conn, String editorID)
	{
		_conn = conn;
		_editorID = editorID;
	}

	public final String get_editorID()
	{
		return _editorID;
	}

	public final IACConnection get_conn()
	{
		return _conn;
	}
}
