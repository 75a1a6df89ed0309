package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für INT16U_ST complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT16U_ST", propOrder = {
    "value"
})
public class INT16UST {

    // unsignedShort needs an int since 0 to 65535 passes the short maximum of 32767, for example
    // 40000. No range check is made on set.
    @XmlValue
    @XmlSchemaType(name = "unsignedShort")
    protected int value;
    // The attribute name "fsst" comes from the field name. required only matters under schema
    // validation, so the field may be null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     */
    public int getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
