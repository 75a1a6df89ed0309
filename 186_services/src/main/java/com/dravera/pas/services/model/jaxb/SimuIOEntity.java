package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Shared by STSimuIOEntity and FSSimuIOEntity in SystemEntityList; only the enclosing element name
 * tells the two roles apart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimuIOEntity", propOrder = { "systemEntity" })
public class SimuIOEntity {

    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;

    /**
     * 
     * @return possible object is {@link SystemEntity }
     * 
     */
    public SystemEntity getSystemEntity() {
        return systemEntity;
    }

    /**
     * Legt den Wert der systemEntity-Eigenschaft fest.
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
