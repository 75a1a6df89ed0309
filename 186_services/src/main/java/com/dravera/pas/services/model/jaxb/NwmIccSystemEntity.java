package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries only the shared SystemEntity and adds no limits of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NwmIccSystemEntity", propOrder = {
    "systemEntity"
})
public class NwmIccSystemEntity {

    // Required in the schema only; without validation the getter can return null.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;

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

}
