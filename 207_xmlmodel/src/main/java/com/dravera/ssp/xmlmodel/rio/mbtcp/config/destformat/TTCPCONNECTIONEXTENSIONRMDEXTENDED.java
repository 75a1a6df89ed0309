package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TTCP_CONNECTION_EXTENSION_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_CONNECTION_EXTENSION_RMD_EXTENDED", propOrder = {
    "tKeepAliveParameters",
    "bIsServer"
})
public class TTCPCONNECTIONEXTENSIONRMDEXTENDED {

    // propOrder fixes the output order as tKeepAliveParameters, then bIsServer, and swapping the
    // entries changes the XML. The required flag affects only a generated schema, so a null field
    // is simply not written.
    @XmlElement(required = true)
    protected TTCPKEEPALIVERMDBASIC tKeepAliveParameters;
    @XmlElement(required = true)
    protected TBOOLST bIsServer;
    // This is an attribute, so it is not listed in propOrder. A null value writes no attribute.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tKeepAliveParameters-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TTCPKEEPALIVERMDBASIC }
     *     
     */
    public TTCPKEEPALIVERMDBASIC getTKeepAliveParameters() {
        return tKeepAliveParameters;
    }

    /**
     * Legt den Wert der tKeepAliveParameters-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPKEEPALIVERMDBASIC }
     *     
     */
    public void setTKeepAliveParameters(TTCPKEEPALIVERMDBASIC value) {
        // The setter stores the object without copying, so one keep-alive instance given to two
        // connections changes in both.
        this.tKeepAliveParameters = value;
    }

    /**
     * Ruft den Wert der bIsServer-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBIsServer() {
        return bIsServer;
    }

    /**
     * Legt den Wert der bIsServer-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBIsServer(TBOOLST value) {
        this.bIsServer = value;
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
