/*
 * Shared marker contract that adds two boolean flags, located and connected-exec, each read and
 * written through its own getter and setter.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.model.PBaseObject;

public interface POUMarker extends PBaseObject, IMAbstractVariable {

	boolean isLocated();
	void setLocated(boolean value);

	boolean isConnectedExec();
	void setConnectedExec(boolean value);

}
