package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TTCP_IP_CONNECTION_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_IP_CONNECTION_RMD_EXTENDED", propOrder = {
    "tIpConnection",
    "tTcpConnection"
})
public class TTCPIPCONNECTIONRMDEXTENDED {

    // tIpConnection is always written before tTcpConnection. TUDPIPCONNECTIONRMDEXTENDED uses the
    // same TIPCONNECTIONRMDEXTENDED type, so a change to it affects both kinds of connection.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    @XmlElement(required = true)
    protected TTCPCONNECTIONEXTENSIONRMDEXTENDED tTcpConnection;
    // This is an attribute and not part of propOrder. A null value writes no attribute.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tIpConnection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TIPCONNECTIONRMDEXTENDED }
     *     
     */
    public TIPCONNECTIONRMDEXTENDED getTIpConnection() {
        return tIpConnection;
    }

    /**
     * Legt den Wert der tIpConnection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPCONNECTIONRMDEXTENDED }
     *     
     */
    public void setTIpConnection(TIPCONNECTIONRMDEXTENDED value) {
        // The reference is stored directly, so edits to the passed object show here.
        this.tIpConnection = value;
    }

    /**
     * Ruft den Wert der tTcpConnection-Eigenschaft ab.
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
     * Legt den Wert der tTcpConnection-Eigenschaft fest.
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
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
