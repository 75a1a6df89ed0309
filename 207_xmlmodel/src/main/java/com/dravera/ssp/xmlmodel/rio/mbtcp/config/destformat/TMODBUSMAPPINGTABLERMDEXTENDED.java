/*
 * Holds the Modbus mapping table as four register range objects numbered 0, 1, 3 and 4. Each has
 * its own type, and they are written in that order, plus the fsst attribute. Range 0 carries a
 * production list and a consumption list, range 1 carries only a consumption list, and ranges 3
 * and 4 use their own types.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order on output follows propOrder: range 0, range 1, range 3, range 4. A new range field
 * must be added here, or JAXBContext creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_MAPPING_TABLE_RMD_EXTENDED", propOrder = {
    "tRegisterRange0",
    "tRegisterRange1",
    "tRegisterRange3",
    "tRegisterRange4"
})
public class TMODBUSMAPPINGTABLERMDEXTENDED {

    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE0RMDEXTENDED tRegisterRange0;
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE1RMDEXTENDED tRegisterRange1;
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE3RMDEXTENDED tRegisterRange3;
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE4RMDEXTENDED tRegisterRange4;
    // Written as an attribute of the table element; null leaves it out.
    @XmlAttribute(required = true)
    protected String fsst;

    public TMODBUSREGISTERRANGE0RMDEXTENDED getTRegisterRange0() {
        return tRegisterRange0;
    }

    public void setTRegisterRange0(TMODBUSREGISTERRANGE0RMDEXTENDED value) {
        this.tRegisterRange0 = value;
    }

    public TMODBUSREGISTERRANGE1RMDEXTENDED getTRegisterRange1() {
        return tRegisterRange1;
    }

    public void setTRegisterRange1(TMODBUSREGISTERRANGE1RMDEXTENDED value) {
        this.tRegisterRange1 = value;
    }

    public TMODBUSREGISTERRANGE3RMDEXTENDED getTRegisterRange3() {
        return tRegisterRange3;
    }

    public void setTRegisterRange3(TMODBUSREGISTERRANGE3RMDEXTENDED value) {
        this.tRegisterRange3 = value;
    }

    public TMODBUSREGISTERRANGE4RMDEXTENDED getTRegisterRange4() {
        return tRegisterRange4;
    }

    public void setTRegisterRange4(TMODBUSREGISTERRANGE4RMDEXTENDED value) {
        this.tRegisterRange4 = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
