package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * IP address and port number of a communication partner.
 * 
 * <p>Java class for TIP_COMM_PARTNER_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_COMM_PARTNER_RM_BASIC", propOrder = {
    "tipAddress",
    "u16Port"
})
public class TIPCOMMPARTNERRMBASIC {

    // The XML name is "tIPAddress", while propOrder refers to the Java field name tipAddress. Keep
    // both in step when renaming either.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMBASIC tipAddress;
    // "0" is applied only when the element is present but empty. An absent element leaves u16Port
    // null, so callers must handle null.
    @XmlElement(required = true, defaultValue = "0")
    protected INT16UST u16Port;
    // Marshalled as an attribute, not a child element; null omits it despite required=true.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tipAddress property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTIPAddress() {
        return tipAddress;
    }

    /**
     * Sets the value of the tipAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTIPAddress(TIPADDRESSRMBASIC value) {
        this.tipAddress = value;
    }

    /**
     * Gets the value of the u16Port property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16Port() {
        return u16Port;
    }

    /**
     * Sets the value of the u16Port property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16Port(INT16UST value) {
        this.u16Port = value;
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
