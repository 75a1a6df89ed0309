/*
 * Carries Modbus protocol settings: a unit ID, whether multiple-frame burst requests are on, and a
 * timeout object. They are written in that order, with the fsst attribute. The accessors store and
 * return references unchanged.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_PROTOCOL_RMD_BASIC", propOrder = {
    "u8UnitID",
    "bMultipleFramesBurstRequests",
    "tTimeout"
})
public class TMODBUSPROTOCOLRMDBASIC {

    // The unit ID is held as an INT8UST object, not a primitive, so an unset value stays null and
    // its element is left out on output.
    @XmlElement(required = true)
    protected INT8UST u8UnitID;
    @XmlElement(required = true)
    protected TBOOLST bMultipleFramesBurstRequests;
    // getTTimeout returns this same nested instance, so changes to it show in this protocol
    // object.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    @XmlAttribute(required = true)
    protected String fsst;

    public INT8UST getU8UnitID() {
        return u8UnitID;
    }

    public void setU8UnitID(INT8UST value) {
        this.u8UnitID = value;
    }

    public TBOOLST getBMultipleFramesBurstRequests() {
        return bMultipleFramesBurstRequests;
    }

    public void setBMultipleFramesBurstRequests(TBOOLST value) {
        this.bMultipleFramesBurstRequests = value;
    }

    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        return tTimeout;
    }

    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
        this.tTimeout = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
