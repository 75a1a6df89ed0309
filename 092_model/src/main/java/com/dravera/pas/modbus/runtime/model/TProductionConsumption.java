/*
 * One mapped data item: an sspID string with the int length and the int offset of its data.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface TProductionConsumption extends PObject {
	
	String getSspID();

	void setSspID(String value);

	int getDataLength();

	void setDataLength(int value);

	int getDataOffset();

	void setDataOffset(int value);

}
