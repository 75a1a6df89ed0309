package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TFBUS_DP_CONFIG complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TFBUS_DP_CONFIG", propOrder = {
    "sFbusEndianess"
})
public class TFBUSDPCONFIG {

    // The element name comes from the field name exactly as spelled, so renaming sFbusEndianess
    // changes the XML element and existing documents would no longer bind to it.
    @XmlElement(required = true)
    protected StringDC sFbusEndianess;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the sFbusEndianess property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSFbusEndianess() {
        // Returns null until set or unmarshalled. The getter's capitalization differs from the
        // field, which does not matter because JAXB binds the field.
        return sFbusEndianess;
    }

    /**
     * Sets the value of the sFbusEndianess property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSFbusEndianess(StringDC value) {
        this.sFbusEndianess = value;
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
