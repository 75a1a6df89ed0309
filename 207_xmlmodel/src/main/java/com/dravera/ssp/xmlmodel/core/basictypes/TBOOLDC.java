package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for TBOOL_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TBOOL_DC", propOrder = {
    "value"
})
public class TBOOLDC {

    // A short holds the schema's unsignedByte range 0..255, which Java's signed byte cannot. The
    // setter stores any short, so keeping within that range is up to the caller.
    @XmlValue
    @XmlSchemaType(name = "unsignedByte")
    protected short value;
    // required only shapes the schema. Without validation fsst is null when the attribute is
    // missing.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the value property.
     * 
     */
    public short getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(short value) {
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
