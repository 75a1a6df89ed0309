/*
 * Location query for one IMVariable under a location key, the form LocationService sends for its
 * variable lookup.
 */
package com.dravera.pas.services.diag.location;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;

public interface ILocationOperation extends IBaseLocationOperation {
	IMVariable getIMVariable();

	ILocationInformation.LocationKey getKey();

}
