/*
 * Model interface for a transmitted PDO, with get/set pairs for its pid, consumption ID and
 * external flag.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

public interface TransmitPDO extends PObject {

	int getPid();


	void setPid(int value);


	String getConsumptionID();


	void setConsumptionID(String value);


	boolean isIsExternal();


	void setIsExternal(boolean value);

} //TransmitPDO
