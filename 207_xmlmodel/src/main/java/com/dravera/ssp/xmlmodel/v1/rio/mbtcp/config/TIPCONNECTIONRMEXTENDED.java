package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus TCP connection type.
 * 
 * <p>Java class for TIP_CONNECTION_RM_EXTENDED complex type.
 * 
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

    // Child order is fixed by propOrder: address, local port, partner, broadcast flag, multicast,
    // loopback flag. Reordering the fields in the class does not change the output; only propOrder
    // does. The XML name "tIPAddress" differs from the field name used in propOrder.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMBASIC tipAddress;
    // The "0" default fills only an empty element; a missing one leaves the field null.
    @XmlElement(required = true, defaultValue = "0")
    protected INT16UST u16LocalPort;
    // The partner carries its own address and port, separate from this object's own address and
    // local port.
    @XmlElement(required = true)
    protected TIPCOMMPARTNERRMBASIC tCommunicationPartner;
    // "false" is applied only for an empty element. An absent element gives null, not false, so
    // read the flag with a null check.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bBroadcastReceptionEnabled;
    @XmlElement(required = true)
    protected TMULTICASTLISTENRMEXTENDED tMulticast;
    // Same rule as the broadcast flag: a missing element yields null rather than false.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bLoopbackReceptionEnabled;
    // Written as an XML attribute. required=true is not enforced, so null leaves it out.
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
        // Returns the held instance; changing it changes this connection.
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
