/*
 * Model interface for a received PDO, with get/set pairs for IP address, pid, production ID,
 * sender consumption (as an ID and as a Consumption), an external flag and a timeout multiplier.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Consumption;

public interface ReceivePDO extends PObject {

	String getIpAddress();


	void setIpAddress(String value);


	int getPid();


	void setPid(int value);


	String getProductionID();


	void setProductionID(String value);


	String getSenderConsumptionID();


	void setSenderConsumptionID(String value);


	Consumption getSenderConsumption();


	void setSenderConsumption(Consumption value);


	boolean isIsExternal();


	void setIsExternal(boolean value);


	int getTimeOutMultiplier();


	void setTimeOutMultiplier(int value);

} //ReceivePDO
