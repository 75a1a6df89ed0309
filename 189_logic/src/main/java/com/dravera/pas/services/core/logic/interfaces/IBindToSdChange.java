package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.model.services.IPasDevice;

/**
 * Interface to be implemented by classes which want to be notified whenever the SdCard to which they are bonded is changed.
 * 
 */
public interface IBindToSdChange
{

	/**
	 * Updates the bindingTo information for the classes which has implemented this interface when binding property of SD Card is changed.
	 * 
	 * @param pasDeviceSqlite
	 *            pasDeviceSqlite platform model of pres framework
	 */
	public void bindToSdCardChanged(IPasDevice pasDeviceSqlite);
}
