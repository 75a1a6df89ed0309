package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TUDP_IP_CONNECTION_RMD_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDP_IP_CONNECTION_RMD_EXTENDED", propOrder = { "tIpConnection" })
public class TUDPIPCONNECTIONRMDEXTENDED {

    // Holds only the shared IP connection element. Unlike the TCP wrapper, there is no
    // transport-specific extension element.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMDEXTENDED tIpConnection;
    // Required attribute. Without schema validation, a missing attribute reads back as null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tIpConnection property.
     * 
     * @return possible object is {@link TIPCONNECTIONRMDEXTENDED }
     * 
     */
    public TIPCONNECTIONRMDEXTENDED getTIpConnection() {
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
