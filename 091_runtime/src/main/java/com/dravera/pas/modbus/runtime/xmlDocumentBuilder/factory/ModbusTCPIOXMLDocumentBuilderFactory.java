/*
 * Chooses the input/output document builder for a device by looking the device up by name and
 * checking its Modbus capabilities. Both fields are set once in the constructor and passed
 * unchanged to whichever builder is created.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import org.eclipse.core.runtime.Assert;

/**
 * Factory to create the {@link AbsModbusTCPIOXMLDocBuilder} matching the device
 */
public class ModbusTCPIOXMLDocumentBuilderFactory {

    PilzDevice                  _pilzDevice;
    ModbusTCPSystemEntity       _modbusTCPSystemEntity;

    /**
     * @param pilzDevice
     * @param systemEntity
     */
    public ModbusTCPIOXMLDocumentBuilderFactory(final PilzDevice pilzDevice, final ModbusTCPSystemEntity systemEntity) {
        _pilzDevice = pilzDevice;
        _modbusTCPSystemEntity = systemEntity;
    }
    
    /**
     * 
     * @return the builder class for creating the io.xml document. 
     */
    public AbsModbusTCPIOXMLDocBuilder createModbusTCPIODocBuilder() {
              
        final Device device = DeviceServiceUtils.getDevice(_pilzDevice.getDeviceName());
        // The name lookup must find a device, and a null result fails this assertion before any
        // capability check runs.
        Assert.isNotNull(device);
        
        // Raw TCP support is checked first, then TTL. Either one leads to the R10 builder, and a
        // device with neither gets the plain builder.
        if (ModbusUtils.deviceSupportsRawTCP(device)) {
            return new ModbusTCPIOXMLDocumentBuilderR10(_pilzDevice, _modbusTCPSystemEntity);           
        } else if (ModbusUtils.deviceSupportsTTL(device)) {
            return new ModbusTCPIOXMLDocumentBuilderR10(_pilzDevice, _modbusTCPSystemEntity);
        } else {
            return new ModbusTCPIOXMLDocumentBuilder(_pilzDevice, _modbusTCPSystemEntity);
        }        
    }
    
}
