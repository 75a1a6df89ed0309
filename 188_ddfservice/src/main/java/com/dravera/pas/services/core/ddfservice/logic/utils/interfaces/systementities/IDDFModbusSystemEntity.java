package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Interface for handling the DDF entries for Modbus TCP/UDP system
 */
public interface IDDFModbusSystemEntity extends IDDFSystemEntity {

	/**
	 * Taken from SystemEntityNames so the name stays in step with it.
	 */
	String MODBUS_TCP_UDP_NAME = SystemEntityNames.MODBUS_TCP_ENTITY;

	int getMaxNumberOfRioConnectionsForModbusTCP(DDFType ddf);

	/**
	 * Connection cycle times are in microseconds.
	 */
	int getDefaultModbusConnectionCycleTime(DDFType ddf);

	int getMinimumModbusConnectionCycleTime(DDFType ddf);

	int getMaximumModbusConnectionCycleTime(DDFType ddf);
}
