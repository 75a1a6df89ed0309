package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMULTICAST_LISTEN_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMULTICAST_LISTEN_RM_EXTENDED", propOrder = {
    "bMulticastReceptionEnabled",
    "u8MulticastTTL",
    "tMulticastGroupIP",
    "tMulticastSourceIP",
    "tMulticastDestIP"
})
public class TMULTICASTLISTENRMEXTENDED {

    // The default of false is schema metadata. A newly constructed object still holds null here
    // until it is set or unmarshalled.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bMulticastReceptionEnabled;
    // The TTL and the three addresses are optional, may each be null, and are not written when
    // null. Nothing in this class ties them to the enabled flag.
    protected INT8UST u8MulticastTTL;
    protected TIPADDRESSRMBASIC tMulticastGroupIP;
    protected TIPADDRESSRMBASIC tMulticastSourceIP;
    protected TIPADDRESSRMBASIC tMulticastDestIP;
    // The attribute is required by the schema, but a null value just drops it from the output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bMulticastReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBMulticastReceptionEnabled() {
        return bMulticastReceptionEnabled;
    }

    /**
     * Sets the value of the bMulticastReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBMulticastReceptionEnabled(TBOOLEANRM value) {
        this.bMulticastReceptionEnabled = value;
    }

    /**
     * Gets the value of the u8MulticastTTL property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8MulticastTTL() {
        return u8MulticastTTL;
    }

    /**
     * Sets the value of the u8MulticastTTL property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8MulticastTTL(INT8UST value) {
        this.u8MulticastTTL = value;
    }

    /**
     * Gets the value of the tMulticastGroupIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastGroupIP() {
        return tMulticastGroupIP;
    }

    /**
     * Sets the value of the tMulticastGroupIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastGroupIP(TIPADDRESSRMBASIC value) {
        this.tMulticastGroupIP = value;
    }

    /**
     * Gets the value of the tMulticastSourceIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastSourceIP() {
        return tMulticastSourceIP;
    }

    /**
     * Sets the value of the tMulticastSourceIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastSourceIP(TIPADDRESSRMBASIC value) {
        this.tMulticastSourceIP = value;
    }

    /**
     * Gets the value of the tMulticastDestIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastDestIP() {
        return tMulticastDestIP;
    }

    /**
     * Sets the value of the tMulticastDestIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastDestIP(TIPADDRESSRMBASIC value) {
        this.tMulticastDestIP = value;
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
