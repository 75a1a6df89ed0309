/*
 * Wraps a single SystemEntity as the VisuSystemEntity XML type, which JAXB binds through the field
 * and writes as an element named SystemEntity.
 */
package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java Klasse für VisuSystemEntity complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VisuSystemEntity", propOrder = {
    "systemEntity"
})
public class VisuSystemEntity
    {
    // Required only describes the schema: the setter still accepts null, and JAXB leaves a null
    // element out when marshalling.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;

    public SystemEntity getSystemEntity()
        {
        return systemEntity;
        }

    public void setSystemEntity(SystemEntity value)
        {
        this.systemEntity = value;
        }

    }
