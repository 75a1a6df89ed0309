package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for RIO-individual TCP/IP connection parameters 
 * 
 * <p>Java class for TIP_CONNECTION_RMD_EXTENDED complex type.
 * 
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

    // The element is named tIPAddress and the field tipAddress, as in TIPCOMMPARTNERRMDBASIC.
    // propOrder lists the field name, not the element name.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMDBASIC tipAddress;
    // This local port is separate from the port inside tCommunicationPartner. Nothing here
    // compares the two.
    @XmlElement(required = true)
    protected INT16UST u16LocalPort;
    // The partner holds its own address and port, so one connection carries two TIPADDRESSRMDBASIC
    // objects. Setting the same instance on both makes list edits through either getter show in
    // both.
    @XmlElement(required = true)
    protected TIPCOMMPARTNERRMDBASIC tCommunicationPartner;
    // The remaining element names come from the field names. Renaming a field changes the XML and
    // must be mirrored in propOrder.
    @XmlElement(required = true)
    protected TBOOLST bBroadcastReceptionEnabled;
    // propOrder places the multicast settings between the two reception flags. Changing that order
    // changes the marshalled element sequence.
    @XmlElement(required = true)
    protected TMULTICASTLISTENRMDEXTENDED tMulticast;
    @XmlElement(required = true)
    protected TBOOLST bLoopbackReceptionEnabled;
    // All six elements and this attribute are marked required, but unmarshalling does not check
    // that without a schema. The getters may return null.
    @XmlAttribute(name = "fsst", required = true)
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
