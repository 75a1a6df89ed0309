/*
 * Base class for builders of the Modbus TCP input/output document. It keeps the device and system
 * entity given at construction and leaves producing the document itself to subclasses. The
 * document version is not stored but is looked up from the DDF service on each call, keyed by the
 * device order number, firmware release cycle, entity name and document type.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.XmlDocumentBuilderMessages;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import org.eclipse.core.runtime.Assert;

public abstract class AbsModbusTCPIOXMLDocBuilder {

    protected PilzDevice _pilzDevice;

    protected ModbusTCPSystemEntity _modbusSystemEntity;

    /**
     * 
     * constructor
     * 
     * @param pilzDevice
     * @param systemEntity
     * 
     */
    public AbsModbusTCPIOXMLDocBuilder(final PilzDevice pilzDevice, final ModbusTCPSystemEntity systemEntity) {
        _pilzDevice = pilzDevice;
        _modbusSystemEntity = systemEntity;
    }

    /**
     * Returns the modbus TCP Input/Output document
     * 
     * @return the Input/Output document
     */
    public abstract SSPDocumentType createModbusTCPIO();

    /**
     * @return the document type for the modbus TCP Input/Output document
     */
    public String getDocumentType() {
        return XmlDocumentBuilderMessages.ModbusTCPIOXmlDocumentBuilder_ModbusIODocumenttype;
    }

    /**
     * @return the document converter version for this document type
     */
    public String getDocumentVersion() {

        IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
        // Assert.isNotNull throws an assertion failure here if no DDF service is registered,
        // instead of a NullPointerException at the call below.
        Assert.isNotNull(ddfService);
        return ddfService.getDocumentConverterVersion(                
                Long.toString(_pilzDevice.getDeviceOrderNumber()),            
                Integer.parseInt(Long.toString(_pilzDevice.getFirmwareInformation().getReleaseCycleNumber())),
                _modbusSystemEntity.getEntityName(),           
                getDocumentType());
    }

}
