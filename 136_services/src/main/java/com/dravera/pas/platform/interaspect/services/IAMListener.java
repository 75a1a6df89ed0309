package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;

import java.util.List;

/**
 * Listener to controller changes
 */
public interface IAMListener {

	/**
	 * Called on deletion of the given connections.
	 * Enables the listener to handle any cleanup operations.
	 * @param connections Removed connections
	 */
	void connectionRemoved(List<IACConnection> connections);
	/**
	 * Called on addition of the given Connections.
	 * @param connections Added connections
	 */
	void connectionAdded(List<IACConnection> connections);
	

	/**
	 * Gets called on addition of new interfaces to the model. 
	 */
	void interfaceAdded(List<IMInterface> list);
	/**
	 * Gets called on removal of existing interfaces from the model.
	 */
	void interfaceRemoved(List<IMInterface> list);

	/**
	 * Gets called when an IMInterface's attributes change
	 */
	void attributeChanged(List<InterfaceAttributeChangedTransferObject> list);

}
