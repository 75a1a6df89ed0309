package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for EIP_BOOLEAN complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_BOOLEAN", propOrder = {
    "value"
})
public class EIPBOOLEAN {

    // Same shape as TBOOLEAN but a separate type. The value is the element text, "true" or
    // "false", and is false on a new object.
    @XmlValue
    protected boolean value;
    // anySimpleType affects only the schema type; the Java value stays a String, and null omits
    // the attribute.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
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
