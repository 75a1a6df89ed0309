package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Children are written in propOrder order, ModbusSettings before IOSettings before
 * SafetyNetSettings; reordering this list
 * changes the produced XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuntimeConfigurationSettings", propOrder = {
    "modbusSettings",
    "ioSettings",
    "safetyNetSettings"
})
public class RuntimeConfigurationSettings {

    // The capitalised element names differ from the field names. Both elements are required by the
    // schema, but without validation they can still be null after unmarshalling.
    @XmlElement(name = "ModbusSettings", required = true)
    protected ModbusSettings modbusSettings;
    @XmlElement(name = "IOSettings", required = true)
    protected IOSettings ioSettings;
    @XmlElement(name = "SafetyNetSettings")
    protected SafetyNetSettings safetyNetSettings;

    /**
     * Gets the value of the modbusSettings property.
     * 
     * @return
     *     possible object is
     *     {@link ModbusSettings }
     *     
     */
    public ModbusSettings getModbusSettings() {
        return modbusSettings;
    }

    /**
     * Sets the value of the modbusSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModbusSettings }
     *     
     */
    public void setModbusSettings(ModbusSettings value) {
         this.modbusSettings = value;
    }

    /**
     * Gets the value of the ioSettings property.
     * 
     * @return
     *     possible object is
     *     {@link IOSettings }
     *     
     */
    public IOSettings getIOSettings() {
        return ioSettings;
    }

    /**
     * Sets the value of the ioSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSettings }
     *     
     */
    public void setIOSettings(IOSettings value) {
        this.ioSettings = value;
    }

    /**
     * Gets the value of the safetyNetSettings property (the SafetyNET timing read by scheduling).
     * 
     * @return
     *     possible object is
     *     {@link SafetyNetSettings }
     *     
     */
    public SafetyNetSettings getSafetyNetSettings() {
        return safetyNetSettings;
    }

}
