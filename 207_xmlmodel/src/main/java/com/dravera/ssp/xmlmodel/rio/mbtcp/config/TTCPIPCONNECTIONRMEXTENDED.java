/*
 * Binds a TCP/IP connection as two required parts in fixed order, the IP settings in tIpConnection
 * and the TCP extension in tTcpConnection, plus a required fsst attribute.
 * TUDPIPCONNECTIONRMEXTENDED has the same shape and uses the same IP element type.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_IP_CONNECTION_RM_EXTENDED", propOrder = {
    "tIpConnection",
    "tTcpConnection"
})
public class TTCPIPCONNECTIONRMEXTENDED {

    @XmlElement(required = true)
    protected TIPCONNECTIONRMEXTENDED tIpConnection;
    @XmlElement(required = true)
    protected TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection;
    @XmlAttribute(required = true)
    protected String fsst;

    // Returns the stored object itself rather than a copy, so edits made to it change what this
    // connection marshals.
    public TIPCONNECTIONRMEXTENDED getTIpConnection() {
        return tIpConnection;
    }

    public void setTIpConnection(TIPCONNECTIONRMEXTENDED value) {
        this.tIpConnection = value;
    }

    public TTCPCONNECTIONEXTENSIONRMEXTENDED getTTcpConnection() {
        return tTcpConnection;
    }

    public void setTTcpConnection(TTCPCONNECTIONEXTENSIONRMEXTENDED value) {
        this.tTcpConnection = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
