package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für INT32U_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT32U_DC", propOrder = {
    "value"
})
@XmlSeeAlso({
    // SSPTTIMEMSDC joins the same JAXB context whenever this class does, so it need not be listed
    // separately.
    SSPTTIMEMSDC.class
})
public class INT32UDC {

    // unsignedInt is held in a long because 0 to 4294967295 exceeds int, for example 3000000000.
    // The setter does no range check.
    @XmlValue
    @XmlSchemaType(name = "unsignedInt")
    protected long value;
    // The attribute is named "fsst" after the field. required is enforced only by schema
    // validation; otherwise it may be null.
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
