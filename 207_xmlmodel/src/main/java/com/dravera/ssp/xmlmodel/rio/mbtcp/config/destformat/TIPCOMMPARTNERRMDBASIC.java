/*
 * Describes a communication partner by an IP address object and a port, marshalled in that order,
 * plus the fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_COMM_PARTNER_RMD_BASIC", propOrder = {
    "tipAddress",
    "u16Port"
})
public class TIPCOMMPARTNERRMDBASIC {

    // The XML element is named tIPAddress, while propOrder above names the Java field tipAddress;
    // each name must stay in step with its own side.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMDBASIC tipAddress;
    // A null port is left out when marshalling, because the element is not nillable.
    @XmlElement(required = true)
    protected INT16UST u16Port;
    @XmlAttribute(required = true)
    protected String fsst;

    public TIPADDRESSRMDBASIC getTIPAddress() {
        return tipAddress;
    }

    public void setTIPAddress(TIPADDRESSRMDBASIC value) {
        this.tipAddress = value;
    }

    public INT16UST getU16Port() {
        return u16Port;
    }

    public void setU16Port(INT16UST value) {
        this.u16Port = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
