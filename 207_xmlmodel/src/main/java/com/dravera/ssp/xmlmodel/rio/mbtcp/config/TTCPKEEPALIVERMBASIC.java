/*
 * Binds the keep-alive settings of a TCP connection as three elements in a fixed order, an enable
 * flag, then a timeout, then an interval, each required and each with a schema default, plus the
 * required fsst attribute. The class itself does not check the flag against the two numbers, so a
 * disabled flag with nonzero values is stored as given.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_KEEPALIVE_RM_BASIC", propOrder = {
    "bKeepAliveEnabled",
    "u32KeepAliveTimeout",
    "u32KeepAliveInterval"
})
public class TTCPKEEPALIVERMBASIC {

    // Defaults in this class exist only as schema text: false and 0 appear in the generated
    // schema, but all three Java fields start as null.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bKeepAliveEnabled;
    @XmlElement(required = true, defaultValue = "0")
    protected INT32UST u32KeepAliveTimeout;
    @XmlElement(required = true, defaultValue = "0")
    protected INT32UST u32KeepAliveInterval;
    @XmlAttribute(required = true)
    protected String fsst;

    public TBOOLEANRM getBKeepAliveEnabled() {
        return bKeepAliveEnabled;
    }

    public void setBKeepAliveEnabled(TBOOLEANRM value) {
        this.bKeepAliveEnabled = value;
    }

    public INT32UST getU32KeepAliveTimeout() {
        return u32KeepAliveTimeout;
    }

    public void setU32KeepAliveTimeout(INT32UST value) {
        this.u32KeepAliveTimeout = value;
    }

    public INT32UST getU32KeepAliveInterval() {
        return u32KeepAliveInterval;
    }

    public void setU32KeepAliveInterval(INT32UST value) {
        this.u32KeepAliveInterval = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
