package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMODBUS_REGISTER_RANGE_3_RMD_EXTENDED.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_3_RMD_EXTENDED", propOrder = {
        "atConsumptionList"
})
public class TMODBUSREGISTERRANGE3RMDEXTENDED {

    // Like range 1, this type has only a consumption list. Ranges 0 and 4 also carry a production
    // list.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    // This attribute is declared required but not enforced without schema validation. A null value
    // is left out of the output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the atConsumptionList property.
     *
     * @return possible object is
     * {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    /**
     * Sets the value of the atConsumptionList property.
     *
     * @param value allowed object is
     *              {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     */
    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atConsumptionList = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
