package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the field name tipAddress, not the element name tIPAddress. A field rename must
 * update propOrder too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_COMM_PARTNER_RM_BASIC", propOrder = {
    "tipAddress",
    "u16Port"
})
public class TIPCOMMPARTNERRMBASIC {

    // The explicit name keeps the element spelled tIPAddress whatever the field is called. The
    // accessors use the same spelling.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMBASIC tipAddress;
    // An empty port element reads as 0. A missing one leaves null.
    @XmlElement(required = true, defaultValue = "0")
    protected INT16UST u16Port;
    @XmlAttribute(name = "fsst", required = true)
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
