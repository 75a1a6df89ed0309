package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TIP_COMM_PARTNER_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_COMM_PARTNER_RMD_BASIC", propOrder = {
    "tipAddress",
    "u16Port"
})
public class TIPCOMMPARTNERRMDBASIC {

    // The XML element is named tIPAddress while the field is tipAddress. propOrder must use the
    // field name, and renaming the element only changes the name attribute here.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMDBASIC tipAddress;
    // The port is held as an INT16UST, and this class does not check its value range.
    @XmlElement(required = true)
    protected INT16UST u16Port;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tipAddress property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTIPAddress() {
        return tipAddress;
    }

    /**
     * Sets the value of the tipAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTIPAddress(TIPADDRESSRMDBASIC value) {
        // Keeps the given reference, so if one TIPADDRESSRMDBASIC is set on two owners, edits
        // through one show in both.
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
