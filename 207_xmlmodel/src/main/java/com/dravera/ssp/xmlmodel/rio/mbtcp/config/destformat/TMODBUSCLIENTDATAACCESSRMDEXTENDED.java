/*
 * Describes one Modbus client data access: an identifier in tSSP_ID, a remote Modbus address and a
 * quantity, written in that order with the fsst attribute. The client type holds one instance for
 * reception and one for transmission.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_DATA_ACCESS_RMD_EXTENDED", propOrder = {
    "tsspid",
    "u16ModbusAddressRemote",
    "u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMDEXTENDED {

    // The field is tsspid but the element is tSSP_ID. Code that reads the XML by name must use the
    // element name, while propOrder uses the field name.
    @XmlElement(name = "tSSP_ID", required = true)
    protected SSPTSSPIDDC tsspid;
    @XmlElement(required = true)
    protected INT16UST u16ModbusAddressRemote;
    // Like the address, the quantity goes into and out of the field as the same object reference,
    // so editing the returned object edits this access.
    @XmlElement(required = true)
    protected INT16UST u16ModbusQuantity;
    @XmlAttribute(required = true)
    protected String fsst;

    public SSPTSSPIDDC getTSSPID() {
        return tsspid;
    }

    public void setTSSPID(SSPTSSPIDDC value) {
        this.tsspid = value;
    }

    public INT16UST getU16ModbusAddressRemote() {
        return u16ModbusAddressRemote;
    }

    public void setU16ModbusAddressRemote(INT16UST value) {
        this.u16ModbusAddressRemote = value;
    }

    public INT16UST getU16ModbusQuantity() {
        return u16ModbusQuantity;
    }

    public void setU16ModbusQuantity(INT16UST value) {
        this.u16ModbusQuantity = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
