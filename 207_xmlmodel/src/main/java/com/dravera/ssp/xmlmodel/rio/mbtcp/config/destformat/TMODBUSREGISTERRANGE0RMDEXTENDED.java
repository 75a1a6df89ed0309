/*
 * Describes register range 0 by a production list and a consumption list of the same list type,
 * written production first, with the fsst attribute.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_0_RMD_EXTENDED", propOrder = {
    "atProductionList",
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE0RMDEXTENDED {

    // Both fields share one type, so only the element name tells production from consumption.
    // Swapping the setters would swap them in the XML without any error.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atProductionList;
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    // A null fsst means no attribute is written.
    @XmlAttribute(required = true)
    protected String fsst;

    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtProductionList() {
        return atProductionList;
    }

    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atProductionList = value;
    }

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
