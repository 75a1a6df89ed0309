/*
 * Models one extended IP connection: the local address and port, the remote partner with its own
 * address and port, whether broadcast reception is on, multicast listening settings, and whether
 * loopback reception is on. JAXB writes these six children in the propOrder sequence and adds the
 * fsst attribute. The address type is shared with the partner, so one instance could be set in
 * both places, and any change to it would then show in both.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This list fixes the element sequence on output; reordering fields in the class body has no
 * effect on it.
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

    // Mapped to element tIPAddress; propOrder refers to it by the field name tipAddress.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMDBASIC tipAddress;
    @XmlElement(required = true)
    protected INT16UST u16LocalPort;
    @XmlElement(required = true)
    protected TIPCOMMPARTNERRMDBASIC tCommunicationPartner;
    @XmlElement(required = true)
    protected TBOOLST bBroadcastReceptionEnabled;
    @XmlElement(required = true)
    protected TMULTICASTLISTENRMDEXTENDED tMulticast;
    @XmlElement(required = true)
    protected TBOOLST bLoopbackReceptionEnabled;
    // The attribute is written only when non-null; required=true affects the schema, not plain
    // unmarshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    public TIPADDRESSRMDBASIC getTIPAddress() {
        return tipAddress;
    }

    public void setTIPAddress(TIPADDRESSRMDBASIC value) {
        this.tipAddress = value;
    }

    public INT16UST getU16LocalPort() {
        return u16LocalPort;
    }

    public void setU16LocalPort(INT16UST value) {
        this.u16LocalPort = value;
    }

    public TIPCOMMPARTNERRMDBASIC getTCommunicationPartner() {
        return tCommunicationPartner;
    }

    public void setTCommunicationPartner(TIPCOMMPARTNERRMDBASIC value) {
        this.tCommunicationPartner = value;
    }

    public TBOOLST getBBroadcastReceptionEnabled() {
        return bBroadcastReceptionEnabled;
    }

    public void setBBroadcastReceptionEnabled(TBOOLST value) {
        this.bBroadcastReceptionEnabled = value;
    }

    public TMULTICASTLISTENRMDEXTENDED getTMulticast() {
        return tMulticast;
    }

    public void setTMulticast(TMULTICASTLISTENRMDEXTENDED value) {
        this.tMulticast = value;
    }

    public TBOOLST getBLoopbackReceptionEnabled() {
        return bLoopbackReceptionEnabled;
    }

    public void setBLoopbackReceptionEnabled(TBOOLST value) {
        this.bLoopbackReceptionEnabled = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
