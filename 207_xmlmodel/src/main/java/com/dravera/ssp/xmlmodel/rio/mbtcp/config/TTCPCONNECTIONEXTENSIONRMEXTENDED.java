/*
 * Binds the TCP extension of a connection: a nested keep-alive block (TTCPKEEPALIVERMBASIC)
 * followed by a bIsServer flag, with propOrder fixing that element order on output, plus the
 * required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_CONNECTION_EXTENSION_RM_EXTENDED", propOrder = {
    "tKeepAliveParameters",
    "bIsServer"
})
public class TTCPCONNECTIONEXTENSIONRMEXTENDED {

    @XmlElement(required = true)
    protected TTCPKEEPALIVERMBASIC tKeepAliveParameters;
    // The defaultValue of true goes into the generated schema as the element default; a newly
    // constructed object still holds null here until it is set or unmarshalled.
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEANRM bIsServer;
    @XmlAttribute(required = true)
    protected String fsst;

    public TTCPKEEPALIVERMBASIC getTKeepAliveParameters() {
        return tKeepAliveParameters;
    }

    public void setTKeepAliveParameters(TTCPKEEPALIVERMBASIC value) {
        this.tKeepAliveParameters = value;
    }

    public TBOOLEANRM getBIsServer() {
        return bIsServer;
    }

    public void setBIsServer(TBOOLEANRM value) {
        this.bIsServer = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
