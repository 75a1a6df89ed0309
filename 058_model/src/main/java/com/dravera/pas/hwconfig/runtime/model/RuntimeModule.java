package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Fsst;

/**
 * A module in the address content, identified by its device ID.
 */
public interface RuntimeModule extends PObject {

	int getDeviceID();

	void setDeviceID(int value);

	Fsst getFsst();

	void setFsst(Fsst value);

} // RuntimeModule
