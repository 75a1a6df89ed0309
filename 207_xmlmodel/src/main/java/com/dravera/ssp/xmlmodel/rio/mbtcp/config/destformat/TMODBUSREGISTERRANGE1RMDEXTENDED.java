/*
 * Describes register range 1 by a single consumption list of the same list type as range 0, plus
 * the fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_1_RMD_EXTENDED", propOrder = {
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE1RMDEXTENDED {

    // Unlike range 0, this range has no production list; only the consumption element is bound
    // here.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    @XmlAttribute(required = true)
    protected String fsst;

    // Returns the stored list object itself, so edits to it change this range.
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atConsumptionList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
