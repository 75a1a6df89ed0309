package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of the two child elements on output and must name the fields exactly,
 * or the JAXB context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SFWComponent", propOrder = { "systemEntityOrdering", "documentConverters" })
public class SFWComponent {

    @XmlElement(name = "SystemEntityOrdering")
    protected SystemEntityOrdering systemEntityOrdering;
    // required only shapes the generated schema; without schema validation a document lacking
    // DocumentConverters still unmarshals and leaves this null.
    @XmlElement(name = "DocumentConverters", required = true)
    protected DocumentConverters documentConverters;
    // Attribute names default to the field names, "name" and "mode"; unlike SystemEntity, name is
    // not required here, so it may be null.
    @XmlAttribute
    protected SFWComponentName name;
    @XmlAttribute
    protected FSSTType mode;

    /**
     * 
     * @return possible object is {@link SystemEntityOrdering }
     * 
     */
    public SystemEntityOrdering getSystemEntityOrdering() {
        return systemEntityOrdering;
    }

    /**
     * Legt den Wert der systemEntityOrdering-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemEntityOrdering }
     *     
     */
    public void setSystemEntityOrdering(SystemEntityOrdering value) {
        this.systemEntityOrdering = value;
    }

    /**
     * 
     * @return possible object is {@link DocumentConverters }
     * 
     */
    public DocumentConverters getDocumentConverters() {
        return documentConverters;
    }

    /**
     * Legt den Wert der documentConverters-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentConverters }
     *     
     */
    public void setDocumentConverters(DocumentConverters value) {
        this.documentConverters = value;
    }

    /**
     * 
     * @return possible object is {@link SFWComponentName }
     * 
     */
    public SFWComponentName getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SFWComponentName }
     *     
     */
    public void setName(SFWComponentName value) {
        this.name = value;
    }

    /**
     * 
     * @return possible object is {@link FSSTType }
     * 
     */
    public FSSTType getMode() {
        return mode;
    }

    /**
     * Legt den Wert der mode-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FSSTType }
     *     
     */
    public void setMode(FSSTType value) {
        this.mode = value;
    }

}
