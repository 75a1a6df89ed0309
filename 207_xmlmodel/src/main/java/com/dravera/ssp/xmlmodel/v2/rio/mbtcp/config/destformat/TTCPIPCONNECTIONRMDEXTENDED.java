package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TTCP_IP_CONNECTION_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_IP_CONNECTION_RMD_EXTENDED", propOrder = {
    "tIpConnection",
    "tTcpConnection"
})
public class TTCPIPCONNECTIONRMDEXTENDED {

    // The IP part comes first and the TCP extension second. The UDP connection type reuses the
    // same TIPCONNECTIONRMDEXTENDED but has no TCP extension.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    // This holds the keep-alive settings and the server flag. The setter accepts null here even
    // though the element is required.
    @XmlElement(required = true)
    protected TTCPCONNECTIONEXTENSIONRMDEXTENDED tTcpConnection;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TIPCONNECTIONRMDEXTENDED }
     *     
     */
    public TIPCONNECTIONRMDEXTENDED getTIpConnection() {
        // Returned as held, so edits to it are marshalled with this object.
        return tIpConnection;
    }

    /**
     * Sets the value of the tIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPCONNECTIONRMDEXTENDED }
     *     
     */
    public void setTIpConnection(TIPCONNECTIONRMDEXTENDED value) {
        this.tIpConnection = value;
    }

    /**
     * Gets the value of the tTcpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TTCPCONNECTIONEXTENSIONRMDEXTENDED }
     *     
     */
    public TTCPCONNECTIONEXTENSIONRMDEXTENDED getTTcpConnection() {
        return tTcpConnection;
    }

    /**
     * Sets the value of the tTcpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPCONNECTIONEXTENSIONRMDEXTENDED }
     *     
     */
    public void setTTcpConnection(TTCPCONNECTIONEXTENSIONRMDEXTENDED value) {
        this.tTcpConnection = value;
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
