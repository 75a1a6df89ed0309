/*
 * Bundles what is needed to create one connection: the two interfaces, an editor ID, a connection
 * configuration and a name.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

public class CreateConnectionTransferObject {
	
	IMInterface _interfaceOne;
	IMInterface _interfaceTwo;
	String _editorID;
	ConnectionConfiguration _connectionConfiguration;
	String _name;
	
	public CreateConnectionTransferObject(IMInterface interfaceOne, IMInterface interfaceTwo, String editorID, ConnectionConfiguration connectionConfiguration,String name){
		_interfaceOne = interfaceOne;
		_interfaceTwo = interfaceTwo;
		_editorID = editorID;
		_connectionConfiguration=connectionConfiguration;
		_name=name;
	}
	
	/**
	 * The field has no initializer, so the null check always passes here and each object built
	 * this way gets a new configuration from the factory; editor ID and name stay null.
	 */
	public CreateConnectionTransferObject(IMInterface interfaceOne, IMInterface interfaceTwo){
		this._interfaceOne = interfaceOne;
		this._interfaceTwo = interfaceTwo;
		if(_connectionConfiguration==null){
			_connectionConfiguration=ConnectionFactory.eINSTANCE.createConnectionConfiguration();
		}
	}
	
	public IMInterface getInterfaceOne() {
		return _interfaceOne;
	}
	public IMInterface getInterfaceTwo() {
		return _interfaceTwo;
	}
	
	/**
	 * Only the two interfaces can be replaced after construction; the other fields have no
	 * setters.
	 */
	public void setInterfaceOne(IMInterface iface){
		
		_interfaceOne=iface;
	}
	public void setInterfaceTwo(IMInterface iface){
		
		_interfaceTwo=iface;
	}
	
	public String getEditorID() {
		return _editorID;
	}
	
	public ConnectionConfiguration getConnectionConfiguration() {
		return _connectionConfiguration;
	}
	
	public String getName() {
		return _name;
	}

}
