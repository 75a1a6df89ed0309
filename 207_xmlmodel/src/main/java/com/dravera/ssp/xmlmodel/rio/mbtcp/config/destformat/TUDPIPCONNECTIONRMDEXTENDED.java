package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TUDP_IP_CONNECTION_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDP_IP_CONNECTION_RMD_EXTENDED", propOrder = {
    "tIpConnection",
    "tUdpConnection"
})
public class TUDPIPCONNECTIONRMDEXTENDED {

    // tIpConnection is always written before tUdpConnection. TTCPIPCONNECTIONRMDEXTENDED shares
    // the same IP part type, so a change to it affects both kinds of connection.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    // The required flag affects only a generated schema, so a null value is left out rather than
    // rejected.
    @XmlElement(required = true)
    protected TUDPCONNECTIONEXTENSIONRMDBASIC tUdpConnection;
    // This is an attribute, so it is kept out of propOrder. A null value writes no attribute.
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
        this.tIpConnection = value;
    }

    /**
     * Ruft den Wert der tUdpConnection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TUDPCONNECTIONEXTENSIONRMDBASIC }
     *     
     */
    public TUDPCONNECTIONEXTENSIONRMDBASIC getTUdpConnection() {
        return tUdpConnection;
    }

    /**
     * Legt den Wert der tUdpConnection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TUDPCONNECTIONEXTENSIONRMDBASIC }
     *     
     */
    public void setTUdpConnection(TUDPCONNECTIONEXTENSIONRMDBASIC value) {
        this.tUdpConnection = value;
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
