/*
 * Groups what one Modbus client request needs: a function code, a reception data access and a
 * transmission data access, marshalled in that order, plus the fsst attribute. Reception and
 * transmission share one type, so each holds an identifier, a remote address and a quantity.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_RMD_EXTENDED", propOrder = {
    "eFunctionCode",
    "tReceptionDataAccess",
    "tTransmissionDataAccess"
})
public class TMODBUSCLIENTRMDEXTENDED {

    // The function code type is an INT8UST subtype with no members of its own, so this element
    // carries only the inherited INT8UST content.
    @XmlElement(required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMDBASIC eFunctionCode;
    // Keep reception and transmission as distinct instances; setting one object on both links
    // their later edits.
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tReceptionDataAccess;
    @XmlElement(required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tTransmissionDataAccess;
    @XmlAttribute(required = true)
    protected String fsst;

    public TMODBUSCLIENTFUNCTIONCODESRMDBASIC getEFunctionCode() {
        return eFunctionCode;
    }

    public void setEFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMDBASIC value) {
        this.eFunctionCode = value;
    }

    public TMODBUSCLIENTDATAACCESSRMDEXTENDED getTReceptionDataAccess() {
        return tReceptionDataAccess;
    }

    public void setTReceptionDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED value) {
        this.tReceptionDataAccess = value;
    }

    public TMODBUSCLIENTDATAACCESSRMDEXTENDED getTTransmissionDataAccess() {
        return tTransmissionDataAccess;
    }

    public void setTTransmissionDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED value) {
        this.tTransmissionDataAccess = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
