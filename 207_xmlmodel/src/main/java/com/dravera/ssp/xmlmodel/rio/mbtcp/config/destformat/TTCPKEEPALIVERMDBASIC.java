package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TTCP_KEEPALIVE_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_KEEPALIVE_RMD_BASIC", propOrder = {
    "bKeepAliveEnabled",
    "u32KeepAliveTimeout",
    "u32KeepAliveInterval"
})
public class TTCPKEEPALIVERMDBASIC {

    // Elements are written in the order bKeepAliveEnabled, u32KeepAliveTimeout,
    // u32KeepAliveInterval. Under field access, renaming a field renames its element and requires
    // updating propOrder. This class does not tie the timeout and interval to the enabled flag;
    // each is written on its own.
    @XmlElement(required = true)
    protected TBOOLST bKeepAliveEnabled;
    @XmlElement(required = true)
    protected INT32UST u32KeepAliveTimeout;
    @XmlElement(required = true)
    protected INT32UST u32KeepAliveInterval;
    // This is an attribute, so it stays out of propOrder. A null value writes no attribute.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der bKeepAliveEnabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBKeepAliveEnabled() {
        return bKeepAliveEnabled;
    }

    /**
     * Legt den Wert der bKeepAliveEnabled-Eigenschaft fest.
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
     * Ruft den Wert der u32KeepAliveTimeout-Eigenschaft ab.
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
     * Legt den Wert der u32KeepAliveTimeout-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32KeepAliveTimeout(INT32UST value) {
        // The value is stored by reference without a copy.
        this.u32KeepAliveTimeout = value;
    }

    /**
     * Ruft den Wert der u32KeepAliveInterval-Eigenschaft ab.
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
     * Legt den Wert der u32KeepAliveInterval-Eigenschaft fest.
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
