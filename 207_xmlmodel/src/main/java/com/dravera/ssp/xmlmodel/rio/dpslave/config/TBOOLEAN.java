package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for TBOOLEAN complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TBOOLEAN", propOrder = {
    "value"
})
public class TBOOLEAN {

    // The boolean is written as the element's text, "true" or "false". Being primitive, it is
    // never absent and is false on a new object until set.
    @XmlValue
    protected boolean value;
    // Field access binds this field directly as the fsst attribute, and a null value leaves the
    // attribute out when marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the value property.
     * 
     */
    public boolean isValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(boolean value) {
        this.value = value;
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
