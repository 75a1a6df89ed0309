package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIP_INPUT_MODULE complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_INPUT_MODULE", propOrder = {
    "sName"
})
public class EIPINPUTMODULE {

    // The name is typed EIPINPUTMODULENAME, a StringDC subtype, so a plain StringDC cannot be set
    // here.
    @XmlElement(required = true)
    protected EIPINPUTMODULENAME sName;
    // anySimpleType only affects the schema, and a null value leaves the attribute out.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Gets the value of the sName property.
     * 
     * @return
     *     possible object is
     *     {@link EIPINPUTMODULENAME }
     *     
     */
    public EIPINPUTMODULENAME getSName() {
        // Returns null until set or unmarshalled.
        return sName;
    }

    /**
     * Sets the value of the sName property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPINPUTMODULENAME }
     *     
     */
    public void setSName(EIPINPUTMODULENAME value) {
        // Stores the reference without copying it.
        this.sName = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
