package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMULTICAST_LISTEN_RMD_EXTENDED.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMULTICAST_LISTEN_RMD_EXTENDED", propOrder = {
        "bMulticastReceptionEnabled",
        "u8MulticastTTL",
        "tMulticastGroupIP",
        "tMulticastSourceIP",
        "tMulticastDestIP"
})
public class TMULTICASTLISTENRMDEXTENDED {

    // The enable flag does not gate the other fields here. The TTL and all three addresses are
    // required and written even when reception is disabled.
    @XmlElement(required = true)
    protected TBOOLST bMulticastReceptionEnabled;
    // The TTL is stored as given. No range check is made on it here.
    @XmlElement(required = true)
    protected INT8UST u8MulticastTTL;
    // The group, source and destination addresses share one type, so they are told apart only by
    // element name. Swapping two setter calls swaps the addresses in the XML without any error.
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastGroupIP;
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastSourceIP;
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastDestIP;
    // This attribute is declared required but not checked at runtime. A null value leaves the
    // attribute out of the output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bMulticastReceptionEnabled property.
     *
     * @return possible object is
     * {@link TBOOLST }
     */
    public TBOOLST getBMulticastReceptionEnabled() {
        return bMulticastReceptionEnabled;
    }

    /**
     * Sets the value of the bMulticastReceptionEnabled property.
     *
     * @param value allowed object is
     *              {@link TBOOLST }
     */
    public void setBMulticastReceptionEnabled(TBOOLST value) {
        this.bMulticastReceptionEnabled = value;
    }

    /**
     * Gets the value of the u8MulticastTTL property.
     * <p>
     * Multicast TTL
     *
     * @return possible object is
     * {@link INT8UST }
     */
    public INT8UST getU8MulticastTTL() {
        return u8MulticastTTL;
    }

    /**
     * Sets the value of the u8MulticastTTL property.
     *
     * @param value allowed object is
     *              {@link INT8UST }
     */
    public void setU8MulticastTTL(INT8UST value) {
        this.u8MulticastTTL = value;
    }

    /**
     * Gets the value of the tMulticastGroupIP property.
     *
     * @return possible object is
     * {@link TIPADDRESSRMDBASIC }
     */
    public TIPADDRESSRMDBASIC getTMulticastGroupIP() {
        // This returns null if the object was built in code and the group address was never set.
        return tMulticastGroupIP;
    }

    /**
     * Sets the value of the tMulticastGroupIP property.
     *
     * @param value allowed object is
     *              {@link TIPADDRESSRMDBASIC }
     */
    public void setTMulticastGroupIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastGroupIP = value;
    }

    /**
     * Gets the value of the tMulticastSourceIP property.
     *
     * @return possible object is
     * {@link TIPADDRESSRMDBASIC }
     */
    public TIPADDRESSRMDBASIC getTMulticastSourceIP() {
        return tMulticastSourceIP;
    }

    /**
     * Sets the value of the tMulticastSourceIP property.
     *
     * @param value allowed object is
     *              {@link TIPADDRESSRMDBASIC }
     */
    public void setTMulticastSourceIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastSourceIP = value;
    }

    /**
     * Gets the value of the tMulticastDestIP property.
     *
     * @return possible object is
     * {@link TIPADDRESSRMDBASIC }
     */
    public TIPADDRESSRMDBASIC getTMulticastDestIP() {
        return tMulticastDestIP;
    }

    /**
     * Sets the value of the tMulticastDestIP property.
     *
     * @param value allowed object is
     *              {@link TIPADDRESSRMDBASIC }
     */
    public void setTMulticastDestIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastDestIP = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
