/*
 * Binds a UDP/IP connection in the same shape as TTCPIPCONNECTIONRMEXTENDED: the IP settings
 * element first, then the UDP extension, then the required fsst attribute. The second element
 * differs in name and type, holding a TUDPCONNECTIONEXTENSIONRMBASIC.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDP_IP_CONNECTION_RM_EXTENDED", propOrder = {
    "tIpConnection",
    "tUdpConnection"
})
public class TUDPIPCONNECTIONRMEXTENDED {

    // Both elements are marked required, so the generated schema rejects a connection that lacks
    // either part, but unmarshalling without a schema just leaves that field null.
    @XmlElement(required = true)
    protected TIPCONNECTIONRMEXTENDED tIpConnection;
    @XmlElement(required = true)
    protected TUDPCONNECTIONEXTENSIONRMBASIC tUdpConnection;
    @XmlAttribute(required = true)
    protected String fsst;

    public TIPCONNECTIONRMEXTENDED getTIpConnection() {
        return tIpConnection;
    }

    public void setTIpConnection(TIPCONNECTIONRMEXTENDED value) {
        this.tIpConnection = value;
    }

    public TUDPCONNECTIONEXTENSIONRMBASIC getTUdpConnection() {
        return tUdpConnection;
    }

    public void setTUdpConnection(TUDPCONNECTIONEXTENSIONRMBASIC value) {
        this.tUdpConnection = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
