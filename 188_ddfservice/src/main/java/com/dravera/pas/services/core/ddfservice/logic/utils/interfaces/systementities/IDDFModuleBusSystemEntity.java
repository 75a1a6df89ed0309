/*
 * Adds key strings and two ModuleBus queries to the system entity contract; the queries read a
 * protocol version and supported hardware module numbers from a loaded DDF.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.logic.SystemEntityNames;

import java.util.List;

/**
 * Interface for handling the DDF entries for ModuleBus
 */
public interface IDDFModuleBusSystemEntity extends IDDFSystemEntity {

	String MODULEBUS_NAME = SystemEntityNames.MODULEBUS_ENTITY;
	String SUPPORTED_VERSION = "RioMbusProtocolVersion";
	String SUPPORTED_MODULES = "SupportedModules";
    String FS_CYCLE_TIME = "MBusFSCycleTime";
    String ST_CYCLE_TIME = "MBusSTCycleTime";

    /**
     * Each query takes the DDF to read rather than holding one.
     */
    int getRioMbusProtocolVersion(DDFType ddf);
    List<Integer> getSupportedHardwareModules(DDFType ddf);

}
