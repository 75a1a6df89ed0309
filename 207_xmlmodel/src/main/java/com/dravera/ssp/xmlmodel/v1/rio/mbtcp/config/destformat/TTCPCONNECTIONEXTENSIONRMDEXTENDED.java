package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TTCP_CONNECTION_EXTENSION_RMD_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_CONNECTION_EXTENSION_RMD_EXTENDED", propOrder = { "tKeepAliveParameters", "bIsServer" })
public class TTCPCONNECTIONEXTENSIONRMDEXTENDED {

    // The keep-alive parameters are nested as their own element and written before bIsServer. The
    // server flag is an element of type TBOOLST, not an attribute.
    @XmlElement(required = true)
    protected TTCPKEEPALIVERMDBASIC tKeepAliveParameters;
    @XmlElement(required = true)
    protected TBOOLST bIsServer;
    // Required attribute. Without schema validation, a missing attribute unmarshals as null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tKeepAliveParameters property.
     * 
     * @return possible object is {@link TTCPKEEPALIVERMDBASIC }
     * 
     */
    public TTCPKEEPALIVERMDBASIC getTKeepAliveParameters() {
        // Returns null when the keep-alive element was absent, so callers check for that before
        // reading nested values.
        return tKeepAliveParameters;
    }

    /**
     * Sets the value of the tKeepAliveParameters property.
     * 
     * @param value
     *            allowed object is {@link TTCPKEEPALIVERMDBASIC }
     * 
     */
    public void setTKeepAliveParameters(TTCPKEEPALIVERMDBASIC value) {
        this.tKeepAliveParameters = value;
    }

    /**
     * Gets the value of the bIsServer property.
     * 
     * @return possible object is {@link TBOOLST }
     * 
     */
    public TBOOLST getBIsServer() {
        return bIsServer;
    }

    /**
     * Sets the value of the bIsServer property.
     * 
     * @param value
     *            allowed object is {@link TBOOLST }
     * 
     */
    public void setBIsServer(TBOOLST value) {
        this.bIsServer = value;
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
