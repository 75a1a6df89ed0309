package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Six elements in a fixed order: own address and local port, then the partner, then the broadcast,
 * multicast and loopback settings. Reordering propOrder changes the written XML, and that can
 * break readers that validate against the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_CONNECTION_RM_EXTENDED", propOrder = {
    "tipAddress",
    "u16LocalPort",
    "tCommunicationPartner",
    "bBroadcastReceptionEnabled",
    "tMulticast",
    "bLoopbackReceptionEnabled"
})
public class TIPCONNECTIONRMEXTENDED {

    // Uses the same type and element name as the partner address in TIPCOMMPARTNERRMBASIC, so both
    // are read the same way.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMBASIC tipAddress;
    // An empty element reads as 0. An absent one leaves null.
    @XmlElement(required = true, defaultValue = "0")
    protected INT16UST u16LocalPort;
    // The nested partner carries its own address, port and fsst. The getter returns that object
    // itself, so changes made through it alter this connection.
    @XmlElement(required = true)
    protected TIPCOMMPARTNERRMBASIC tCommunicationPartner;
    // Defaults to false only for an empty element. A missing element gives null, not a TBOOLEANRM
    // holding false.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bBroadcastReceptionEnabled;
    // Required like the rest, yet null after reading when the element is absent.
    @XmlElement(required = true)
    protected TMULTICASTLISTENRMEXTENDED tMulticast;
    // Same default rule as the broadcast flag: an empty element means false, and an absent one
    // means null.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bLoopbackReceptionEnabled;
    // Unlike the child objects, fsst is a plain String attribute and may be null.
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
     *     {@link TIPCOMMPARTNERRMBASIC }
     *     
     */
    public TIPCOMMPARTNERRMBASIC getTCommunicationPartner() {
        return tCommunicationPartner;
    }

    /**
     * Sets the value of the tCommunicationPartner property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPCOMMPARTNERRMBASIC }
     *     
     */
    public void setTCommunicationPartner(TIPCOMMPARTNERRMBASIC value) {
        this.tCommunicationPartner = value;
    }

    /**
     * Gets the value of the bBroadcastReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBBroadcastReceptionEnabled() {
        return bBroadcastReceptionEnabled;
    }

    /**
     * Sets the value of the bBroadcastReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBBroadcastReceptionEnabled(TBOOLEANRM value) {
        this.bBroadcastReceptionEnabled = value;
    }

    /**
     * Gets the value of the tMulticast property.
     * 
     * @return
     *     possible object is
     *     {@link TMULTICASTLISTENRMEXTENDED }
     *     
     */
    public TMULTICASTLISTENRMEXTENDED getTMulticast() {
        return tMulticast;
    }

    /**
     * Sets the value of the tMulticast property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMULTICASTLISTENRMEXTENDED }
     *     
     */
    public void setTMulticast(TMULTICASTLISTENRMEXTENDED value) {
        this.tMulticast = value;
    }

    /**
     * Gets the value of the bLoopbackReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBLoopbackReceptionEnabled() {
        return bLoopbackReceptionEnabled;
    }

    /**
     * Sets the value of the bLoopbackReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBLoopbackReceptionEnabled(TBOOLEANRM value) {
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
