/*
 * Location query for one device by name, with a key selecting the lookup.
 */
package com.dravera.pas.services.diag.location;

import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;

public interface ILocationDeviceOperation extends IBaseLocationOperation {

	String getDeviceName();
	ILocationInformation.LocationKey getKey();

}
