package com.dravera.pas.modbus.model.controller;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

public class ModbusRegisterController implements IRegisterController {
	
    /**
     * Only one listener is held; setListener replaces any earlier one.
     */
    private IModbusServerTableListener listener;
    
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ModbusRegisterController.class);
    }
    
    /**
     * notifies the listener that the server table of the configuration has to be updated
     * @param configuration the updated configuration
     */
    public void triggerRegistersUpdate(ModbusConfiguration configuration) {
    	// A listener must be set first; without one, this call throws NullPointerException.
    	getListener().modbusServerTableUpdated(configuration);  	
    }

	public IModbusServerTableListener getListener() {
		return listener;
	}

	public void setListener(IModbusServerTableListener listener) {
		this.listener = listener;
	}

}
