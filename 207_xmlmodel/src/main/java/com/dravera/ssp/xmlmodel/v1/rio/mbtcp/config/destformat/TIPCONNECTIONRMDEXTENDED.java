package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TIP_CONNECTION_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_CONNECTION_RMD_EXTENDED", propOrder = {
    "tipAddress",
    "u16LocalPort",
    "tCommunicationPartner",
    "bBroadcastReceptionEnabled",
    "tMulticast",
    "bLoopbackReceptionEnabled"
})
public class TIPCONNECTIONRMDEXTENDED {

    // The XML must follow the propOrder sequence: tIPAddress, u16LocalPort, tCommunicationPartner,
    // bBroadcastReceptionEnabled, tMulticast, bLoopbackReceptionEnabled. Adding or renaming a
    // field without updating propOrder makes JAXB context creation fail. The name tIPAddress is
    // given explicitly because it differs from the field name tipAddress.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMDBASIC tipAddress;
    @XmlElement(required = true)
    protected INT16UST u16LocalPort;
    // The partner reuses TIPCOMMPARTNERRMDBASIC, which carries its own address and port, separate
    // from this class's tipAddress and u16LocalPort.
    @XmlElement(required = true)
    protected TIPCOMMPARTNERRMDBASIC tCommunicationPartner;
    // Both reception flags are TBOOLST objects, not Java booleans, so an absent element leaves
    // null rather than false and callers must check for null.
    @XmlElement(required = true)
    protected TBOOLST bBroadcastReceptionEnabled;
    // The multicast settings are a nested object that sits between the two reception flags in the
    // element order.
    @XmlElement(required = true)
    protected TMULTICASTLISTENRMDEXTENDED tMulticast;
    @XmlElement(required = true)
    protected TBOOLST bLoopbackReceptionEnabled;
    // This required attribute is held as an unchecked String.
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
        // Stores the reference as passed, and no copy is made.
        this.tipAddress = value;
    }

    /**
     * Gets the value of the u16LocalPort property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16LocalPort() {
        return u16LocalPort;
    }

    /**
     * Sets the value of the u16LocalPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16LocalPort(INT16UST value) {
        this.u16LocalPort = value;
    }

    /**
     * Gets the value of the tCommunicationPartner property.
     * 
     * @return
     *     possible object is
     *     {@link TIPCOMMPARTNERRMDBASIC }
     *     
     */
    public TIPCOMMPARTNERRMDBASIC getTCommunicationPartner() {
        return tCommunicationPartner;
    }

    /**
     * Sets the value of the tCommunicationPartner property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPCOMMPARTNERRMDBASIC }
     *     
     */
    public void setTCommunicationPartner(TIPCOMMPARTNERRMDBASIC value) {
        this.tCommunicationPartner = value;
    }

    /**
     * Gets the value of the bBroadcastReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBBroadcastReceptionEnabled() {
        return bBroadcastReceptionEnabled;
    }

    /**
     * Sets the value of the bBroadcastReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBBroadcastReceptionEnabled(TBOOLST value) {
        this.bBroadcastReceptionEnabled = value;
    }

    /**
     * Gets the value of the tMulticast property.
     * 
     * @return
     *     possible object is
     *     {@link TMULTICASTLISTENRMDEXTENDED }
     *     
     */
    public TMULTICASTLISTENRMDEXTENDED getTMulticast() {
        return tMulticast;
    }

    /**
     * Sets the value of the tMulticast property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMULTICASTLISTENRMDEXTENDED }
     *     
     */
    public void setTMulticast(TMULTICASTLISTENRMDEXTENDED value) {
        this.tMulticast = value;
    }

    /**
     * Gets the value of the bLoopbackReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBLoopbackReceptionEnabled() {
        return bLoopbackReceptionEnabled;
    }

    /**
     * Sets the value of the bLoopbackReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBLoopbackReceptionEnabled(TBOOLST value) {
        this.bLoopbackReceptionEnabled = value;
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
