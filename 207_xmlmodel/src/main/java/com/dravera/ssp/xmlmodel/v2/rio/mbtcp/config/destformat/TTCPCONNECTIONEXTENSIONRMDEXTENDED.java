package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TTCP_CONNECTION_EXTENSION_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_CONNECTION_EXTENSION_RMD_EXTENDED", propOrder = {
    "tKeepAliveParameters",
    "bIsServer"
})
public class TTCPCONNECTIONEXTENSIONRMDEXTENDED {

    // Keep-alive settings come first, then the server flag, as propOrder fixes. Under field access
    // the element names are the field names.
    @XmlElement(required = true)
    protected TTCPKEEPALIVERMDBASIC tKeepAliveParameters;
    // The server flag sits beside the keep-alive settings rather than inside them. Since it is
    // required, it is present whether or not keep-alive is enabled.
    @XmlElement(required = true)
    protected TBOOLST bIsServer;
    // This is required on the XML side only. The setter takes any String, including null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tKeepAliveParameters property.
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
     * Sets the value of the tKeepAliveParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPKEEPALIVERMDBASIC }
     *     
     */
    public void setTKeepAliveParameters(TTCPKEEPALIVERMDBASIC value) {
        this.tKeepAliveParameters = value;
    }

    /**
     * Gets the value of the bIsServer property.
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
     * Sets the value of the bIsServer property.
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
