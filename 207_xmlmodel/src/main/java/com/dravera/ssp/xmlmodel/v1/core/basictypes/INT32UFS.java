package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für INT32U_FS complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT32U_FS", propOrder = {
    "value"
})
public class INT32UFS {

    // A long holds unsignedInt because values above 2147483647, such as 4000000000, do not fit an
    // int. setValue accepts any long.
    @XmlValue
    @XmlSchemaType(name = "unsignedInt")
    protected long value;
    // With no name given, the attribute is "fsst" from the field name. Without schema validation,
    // a missing attribute simply leaves null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     */
    public long getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     */
    public void setValue(long value) {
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
