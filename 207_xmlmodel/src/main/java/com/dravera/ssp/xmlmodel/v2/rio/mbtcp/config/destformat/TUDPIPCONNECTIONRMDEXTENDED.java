package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TUDP_IP_CONNECTION_RMD_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDP_IP_CONNECTION_RMD_EXTENDED", propOrder = {
    "tIpConnection"
})
public class TUDPIPCONNECTIONRMDEXTENDED {

    // This is the only element. Unlike the TCP form there is no TCP extension, so UDP connections
    // have no keep-alive settings or server flag at this level.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    // This is required on the XML side only. The setter takes any String, including null.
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
