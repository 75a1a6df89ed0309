package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

/**
 * Lets an aspect add the connections of its own that a save has to remove, when the save changes
 * or removes interfaces of another aspect.
 */
public interface IPreSaveHelperValidation {

	/**
	 * Gathers the connections affected by interfaces that the save modifies.
	 * 
	 * @param modifiedInterfaces the modified interfaces
	 * @return the connections to be removed, never null
	 */
	public List<IACConnection> gatherConnectionsForModifiedInterfaces(List<IMInterface> modifiedInterfaces);

	/**
	 * Gathers the connections affected by interfaces that the save removes.
	 * 
	 * @param removedInterfaces the removed interfaces
	 * @return the connections to be removed, never null
	 */
	public List<IACConnection> gatherConnectionsForRemovedInterfaces(List<IMInterface> removedInterfaces);
}
