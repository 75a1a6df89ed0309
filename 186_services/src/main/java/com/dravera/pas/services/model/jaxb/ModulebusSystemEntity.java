package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output sequence of all eleven elements; every mapped field must appear in
 * it, so adding or renaming a field means editing this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModulebusSystemEntity", propOrder = {
    "systemEntity",
    "rioMbusMaxNoOfModules",
    "rioMbusProtocolVersion",
    "rioMbusSupportedModules",
    "fsRioMbusMaxNoOfPIIBits",
    "fsRioMbusMaxNoOfPIOBits",
    "fsRioMbusMaxNoOfAnalogueModules",
    "stRioMbusMaxNoOfPIIBits",
    "stRioMbusMaxNoOfPIOBits",
    "stRioMbusMaxNoOfAnalogueModules",
    "rioMbusMaxNoOfBSWModules"
})
public class ModulebusSystemEntity {

    // SystemEntity and the four rioMbus limits are required in the schema, but JAXB does not
    // enforce that without validation, so any of them can still be null.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;
    @XmlElement(name = "RioMbusMaxNoOfModules", required = true)
    protected RioMbusMaxNoOfModules rioMbusMaxNoOfModules;
    @XmlElement(name = "RioMbusProtocolVersion", required = true)
    protected RioMbusProtocolVersion rioMbusProtocolVersion;
    @XmlElement(name = "RioMbusSupportedModules", required = true)
    protected RioMbusSupportedModules rioMbusSupportedModules;
    // The FS limits carry no required flag, so these three fields are null when the document
    // leaves them out; the ST set below is required.
    @XmlElement(name = "FSRioMbusMaxNoOfPIIBits")
    protected RioMbusMaxNoOfPIIBits fsRioMbusMaxNoOfPIIBits;
    @XmlElement(name = "FSRioMbusMaxNoOfPIOBits")
    protected RioMbusMaxNoOfPIOBits fsRioMbusMaxNoOfPIOBits;
    @XmlElement(name = "FSRioMbusMaxNoOfAnalogueModules")
    protected RioMbusMaxNoOfAnalogueModules fsRioMbusMaxNoOfAnalogueModules;
    // The ST fields reuse the FS types; only the element name prefix tells the two sets apart, so
    // swapped annotations would mix them without any type error.
    @XmlElement(name = "STRioMbusMaxNoOfPIIBits", required = true)
    protected RioMbusMaxNoOfPIIBits stRioMbusMaxNoOfPIIBits;
    @XmlElement(name = "STRioMbusMaxNoOfPIOBits", required = true)
    protected RioMbusMaxNoOfPIOBits stRioMbusMaxNoOfPIOBits;
    @XmlElement(name = "STRioMbusMaxNoOfAnalogueModules", required = true)
    protected RioMbusMaxNoOfAnalogueModules stRioMbusMaxNoOfAnalogueModules;
    // Optional like the FS limits; null when missing and omitted on marshal.
    @XmlElement(name = "RioMbusMaxNoOfBSWModules")
    protected RioMbusMaxNoOfBSWModules rioMbusMaxNoOfBSWModules;

    /**
     * Gets the value of the systemEntity property.
     * 
     * @return
     *     possible object is
     *     {@link SystemEntity }
     *     
     */
    public SystemEntity getSystemEntity() {
        return systemEntity;
    }

    /**
     * Sets the value of the systemEntity property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemEntity }
     *     
     */
    public void setSystemEntity(SystemEntity value) {
        // Keeps the passed reference; later edits to that SystemEntity appear here too.
        this.systemEntity = value;
    }

    /**
     * Gets the value of the rioMbusMaxNoOfModules property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusMaxNoOfModules }
     *     
     */
    public RioMbusMaxNoOfModules getRioMbusMaxNoOfModules() {
        return rioMbusMaxNoOfModules;
    }

    /**
     * Sets the value of the rioMbusMaxNoOfModules property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusMaxNoOfModules }
     *     
     */
    public void setRioMbusMaxNoOfModules(RioMbusMaxNoOfModules value) {
        this.rioMbusMaxNoOfModules = value;
    }

    /**
     * Gets the value of the rioMbusProtocolVersion property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusProtocolVersion }
     *     
     */
    public RioMbusProtocolVersion getRioMbusProtocolVersion() {
        return rioMbusProtocolVersion;
    }

    /**
     * Sets the value of the rioMbusProtocolVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusProtocolVersion }
     *     
     */
    public void setRioMbusProtocolVersion(RioMbusProtocolVersion value) {
        this.rioMbusProtocolVersion = value;
    }

    /**
     * Gets the value of the rioMbusSupportedModules property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusSupportedModules }
     *     
     */
    public RioMbusSupportedModules getRioMbusSupportedModules() {
        return rioMbusSupportedModules;
    }

    /**
     * Sets the value of the rioMbusSupportedModules property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusSupportedModules }
     *     
     */
    public void setRioMbusSupportedModules(RioMbusSupportedModules value) {
        this.rioMbusSupportedModules = value;
    }

    /**
     * Gets the value of the fsRioMbusMaxNoOfPIIBits property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusMaxNoOfPIIBits }
     *     
     */
    public RioMbusMaxNoOfPIIBits getFSRioMbusMaxNoOfPIIBits() {
        // Accessors use the upper-case FS prefix, but XML names come from the field annotations,
        // so renaming accessors leaves the document unchanged. Returns null when
        // FSRioMbusMaxNoOfPIIBits was absent.
        return fsRioMbusMaxNoOfPIIBits;
    }

    /**
     * Sets the value of the fsRioMbusMaxNoOfPIIBits property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusMaxNoOfPIIBits }
     *     
     */
    public void setFSRioMbusMaxNoOfPIIBits(RioMbusMaxNoOfPIIBits value) {
        // Passing null drops the element from the next marshalled output.
        this.fsRioMbusMaxNoOfPIIBits = value;
    }

    /**
     * Gets the value of the fsRioMbusMaxNoOfPIOBits property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusMaxNoOfPIOBits }
     *     
     */
    public RioMbusMaxNoOfPIOBits getFSRioMbusMaxNoOfPIOBits() {
        return fsRioMbusMaxNoOfPIOBits;
    }

    /**
     * Sets the value of the fsRioMbusMaxNoOfPIOBits property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusMaxNoOfPIOBits }
     *     
     */
    public void setFSRioMbusMaxNoOfPIOBits(RioMbusMaxNoOfPIOBits value) {
        this.fsRioMbusMaxNoOfPIOBits = value;
    }

    /**
     * Gets the value of the fsRioMbusMaxNoOfAnalogueModules property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusMaxNoOfAnalogueModules }
     *     
     */
    public RioMbusMaxNoOfAnalogueModules getFSRioMbusMaxNoOfAnalogueModules() {
        return fsRioMbusMaxNoOfAnalogueModules;
    }

    /**
     * Sets the value of the fsRioMbusMaxNoOfAnalogueModules property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusMaxNoOfAnalogueModules }
     *     
     */
    public void setFSRioMbusMaxNoOfAnalogueModules(RioMbusMaxNoOfAnalogueModules value) {
        this.fsRioMbusMaxNoOfAnalogueModules = value;
    }

    /**
     * Gets the value of the stRioMbusMaxNoOfPIIBits property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusMaxNoOfPIIBits }
     *     
     */
    public RioMbusMaxNoOfPIIBits getSTRioMbusMaxNoOfPIIBits() {
        // May still return null: required is not checked when reading without a schema.
        return stRioMbusMaxNoOfPIIBits;
    }

    /**
     * Sets the value of the stRioMbusMaxNoOfPIIBits property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusMaxNoOfPIIBits }
     *     
     */
    public void setSTRioMbusMaxNoOfPIIBits(RioMbusMaxNoOfPIIBits value) {
        this.stRioMbusMaxNoOfPIIBits = value;
    }

    /**
     * Gets the value of the stRioMbusMaxNoOfPIOBits property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusMaxNoOfPIOBits }
     *     
     */
    public RioMbusMaxNoOfPIOBits getSTRioMbusMaxNoOfPIOBits() {
        return stRioMbusMaxNoOfPIOBits;
    }

    /**
     * Sets the value of the stRioMbusMaxNoOfPIOBits property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusMaxNoOfPIOBits }
     *     
     */
    public void setSTRioMbusMaxNoOfPIOBits(RioMbusMaxNoOfPIOBits value) {
        this.stRioMbusMaxNoOfPIOBits = value;
    }

    /**
     * Gets the value of the stRioMbusMaxNoOfAnalogueModules property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusMaxNoOfAnalogueModules }
     *     
     */
    public RioMbusMaxNoOfAnalogueModules getSTRioMbusMaxNoOfAnalogueModules() {
        return stRioMbusMaxNoOfAnalogueModules;
    }

    /**
     * Sets the value of the stRioMbusMaxNoOfAnalogueModules property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusMaxNoOfAnalogueModules }
     *     
     */
    public void setSTRioMbusMaxNoOfAnalogueModules(RioMbusMaxNoOfAnalogueModules value) {
        this.stRioMbusMaxNoOfAnalogueModules = value;
    }

    /**
     * Gets the value of the rioMbusMaxNoOfBSWModules property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbusMaxNoOfBSWModules }
     *     
     */
    public RioMbusMaxNoOfBSWModules getRioMbusMaxNoOfBSWModules() {
        return rioMbusMaxNoOfBSWModules;
    }

    /**
     * Sets the value of the rioMbusMaxNoOfBSWModules property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbusMaxNoOfBSWModules }
     *     
     */
    public void setRioMbusMaxNoOfBSWModules(RioMbusMaxNoOfBSWModules value) {
        // Stores the reference as passed; null drops the element on marshal.
        this.rioMbusMaxNoOfBSWModules = value;
    }

}
