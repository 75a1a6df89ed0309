package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TTCP_KEEPALIVE_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_KEEPALIVE_RMD_BASIC", propOrder = {
    "bKeepAliveEnabled",
    "u32KeepAliveTimeout",
    "u32KeepAliveInterval"
})
public class TTCPKEEPALIVERMDBASIC {

    // The enable flag and both times are all required, so timeout and interval are written even
    // when keep-alive is disabled. This class does not tie them to the flag.
    @XmlElement(required = true)
    protected TBOOLST bKeepAliveEnabled;
    // Timeout and interval are independent values. Nothing here checks one against the other or
    // against zero.
    @XmlElement(required = true)
    protected INT32UST u32KeepAliveTimeout;
    @XmlElement(required = true)
    protected INT32UST u32KeepAliveInterval;
    // This is required on the XML side only. The setter takes any String, including null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bKeepAliveEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBKeepAliveEnabled() {
        // The TBOOLST value is returned as held, so changing it changes this object.
        return bKeepAliveEnabled;
    }

    /**
     * Sets the value of the bKeepAliveEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBKeepAliveEnabled(TBOOLST value) {
        this.bKeepAliveEnabled = value;
    }

    /**
     * Gets the value of the u32KeepAliveTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32KeepAliveTimeout() {
        return u32KeepAliveTimeout;
    }

    /**
     * Sets the value of the u32KeepAliveTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32KeepAliveTimeout(INT32UST value) {
        this.u32KeepAliveTimeout = value;
    }

    /**
     * Gets the value of the u32KeepAliveInterval property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32KeepAliveInterval() {
        return u32KeepAliveInterval;
    }

    /**
     * Sets the value of the u32KeepAliveInterval property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32KeepAliveInterval(INT32UST value) {
        this.u32KeepAliveInterval = value;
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
