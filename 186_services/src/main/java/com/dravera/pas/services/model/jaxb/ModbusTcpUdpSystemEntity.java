package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds a connection limit to the shared SystemEntity block; output order is SystemEntity, then
 * RioMbtcpMaxNbrConnections.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModbusTcpUdpSystemEntity", propOrder = {
    "systemEntity",
    "rioMbtcpMaxNbrConnections"
})
public class ModbusTcpUdpSystemEntity {

    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;
    // Required in the schema only; after unmarshalling without validation this can be null, and a
    // null is omitted on marshal.
    @XmlElement(name = "RioMbtcpMaxNbrConnections", required = true)
    protected RioMbtcpMaxNbrConnections rioMbtcpMaxNbrConnections;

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
        this.systemEntity = value;
    }

    /**
     * Gets the value of the rioMbtcpMaxNbrConnections property.
     * 
     * @return
     *     possible object is
     *     {@link RioMbtcpMaxNbrConnections }
     *     
     */
    public RioMbtcpMaxNbrConnections getRioMbtcpMaxNbrConnections() {
        return rioMbtcpMaxNbrConnections;
    }

    /**
     * Sets the value of the rioMbtcpMaxNbrConnections property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioMbtcpMaxNbrConnections }
     *     
     */
    public void setRioMbtcpMaxNbrConnections(RioMbtcpMaxNbrConnections value) {
        this.rioMbtcpMaxNbrConnections = value;
    }

}
