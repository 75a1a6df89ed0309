/*
 * Groups the Modbus register ranges 0, 1, 3 and 4, each holding lists of TProductionConsumption
 * entries. It also holds an update rate that is either automatic or a fixed int value.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface ModbusMappingTable extends PObject {
	
	RegisterRange0 getRegisterRange0();

	void setRegisterRange0(RegisterRange0 value);

	RegisterRange1 getRegisterRange1();

	void setRegisterRange1(RegisterRange1 value);

	RegisterRange3 getRegisterRange3();

	void setRegisterRange3(RegisterRange3 value);

	RegisterRange4 getRegisterRange4();

	void setRegisterRange4(RegisterRange4 value);

	boolean isAutoUpdateRateEnabled();

	void setAutoUpdateRateEnabled(boolean value);

	int getUpdateRateValue();

	void setUpdateRateValue(int value);

}
