package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TTCP_IP_CONNECTION_RMD_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_IP_CONNECTION_RMD_EXTENDED", propOrder = { "tIpConnection", "tTcpConnection" })
public class TTCPIPCONNECTIONRMDEXTENDED {

    // The IP part uses TIPCONNECTIONRMDEXTENDED, the same type the UDP wrapper uses. The TCP-only
    // settings follow it in a separate element.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    @XmlElement(required = true)
    protected TTCPCONNECTIONEXTENSIONRMDEXTENDED tTcpConnection;
    // Required attribute, written on this element only. The nested elements carry their own fsst
    // values.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tIpConnection property.
     * 
     * @return possible object is {@link TIPCONNECTIONRMDEXTENDED }
     * 
     */
    public TIPCONNECTIONRMDEXTENDED getTIpConnection() {
        // Returns the stored reference itself, so changes made through it show in this object.
        return tIpConnection;
    }

    /**
     * Sets the value of the tIpConnection property.
     * 
     * @param value
     *            allowed object is {@link TIPCONNECTIONRMDEXTENDED }
     * 
     */
    public void setTIpConnection(TIPCONNECTIONRMDEXTENDED value) {
        this.tIpConnection = value;
    }

    /**
     * Gets the value of the tTcpConnection property.
     * 
     * @return possible object is {@link TTCPCONNECTIONEXTENSIONRMDEXTENDED }
     * 
     */
    public TTCPCONNECTIONEXTENSIONRMDEXTENDED getTTcpConnection() {
        return tTcpConnection;
    }

    /**
     * Sets the value of the tTcpConnection property.
     * 
     * @param value
     *            allowed object is {@link TTCPCONNECTIONEXTENSIONRMDEXTENDED }
     * 
     */
    public void setTTcpConnection(TTCPCONNECTIONEXTENSIONRMDEXTENDED value) {
        this.tTcpConnection = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
