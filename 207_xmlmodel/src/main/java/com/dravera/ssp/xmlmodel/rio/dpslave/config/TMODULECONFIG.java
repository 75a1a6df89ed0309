package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODULE_CONFIG complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODULE_CONFIG", propOrder = {
    "spss4000Name",
    "sgsdName",
    "u8Octet1",
    "u8Octet2",
    "u8Octet3"
})
public class TMODULECONFIG {

    // The XML names sPSS4000Name and sGSDName are given explicitly because they differ from the
    // field names; propOrder lists the Java field names, not these.
    @XmlElement(name = "sPSS4000Name", required = true)
    protected StringDC spss4000Name;
    @XmlElement(name = "sGSDName", required = true)
    protected StringDC sgsdName;
    // The three octets are written in the order u8Octet1, u8Octet2, u8Octet3, as fixed by
    // propOrder. Each starts null, and its element is emitted only once it has been set.
    @XmlElement(required = true)
    protected INT8UST u8Octet1;
    @XmlElement(required = true)
    protected INT8UST u8Octet2;
    @XmlElement(required = true)
    protected INT8UST u8Octet3;
    // A null value leaves the required fsst attribute out on output, and no value is checked here.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the spss4000Name property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSPSS4000Name() {
        // The getter and setter names follow the XML spelling rather than the field. With field
        // access JAXB ignores them, so renaming them does not change the XML.
        return spss4000Name;
    }

    /**
     * Sets the value of the spss4000Name property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSPSS4000Name(StringDC value) {
        this.spss4000Name = value;
    }

    /**
     * Gets the value of the sgsdName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSGSDName() {
        return sgsdName;
    }

    /**
     * Sets the value of the sgsdName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSGSDName(StringDC value) {
        this.sgsdName = value;
    }

    /**
     * Gets the value of the u8Octet1 property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8Octet1() {
        // Returns the stored reference, or null if it was never set.
        return u8Octet1;
    }

    /**
     * Sets the value of the u8Octet1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8Octet1(INT8UST value) {
        this.u8Octet1 = value;
    }

    /**
     * Gets the value of the u8Octet2 property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8Octet2() {
        return u8Octet2;
    }

    /**
     * Sets the value of the u8Octet2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8Octet2(INT8UST value) {
        this.u8Octet2 = value;
    }

    /**
     * Gets the value of the u8Octet3 property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8Octet3() {
        return u8Octet3;
    }

    /**
     * Sets the value of the u8Octet3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8Octet3(INT8UST value) {
        this.u8Octet3 = value;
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
