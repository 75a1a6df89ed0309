package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DiagnosticRtSystemEntity complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DiagnosticRtSystemEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SystemEntity"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiagnosticRtSystemEntity", propOrder = {
        "systemEntity"
})
public class DiagnosticRtSystemEntity {

    // Holds only the required SystemEntity. DiagnosticSrvSystemEntity starts with the same element
    // and adds request and subscription limits after it.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;

    /**
     * Gets the value of the systemEntity property.
     */
    public SystemEntity getSystemEntity() {
        return systemEntity;
    }

    /**
     * Sets the value of the systemEntity property.
     */
    public void setSystemEntity(SystemEntity value) {
        this.systemEntity = value;
    }

}
