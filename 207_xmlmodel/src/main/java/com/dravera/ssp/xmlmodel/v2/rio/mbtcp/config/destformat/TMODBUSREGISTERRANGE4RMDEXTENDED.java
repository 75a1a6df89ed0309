package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMODBUS_REGISTER_RANGE_4_RMD_EXTENDED.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_4_RMD_EXTENDED", propOrder = {
        "atProductionList",
        "atConsumptionList"
})
public class TMODBUSREGISTERRANGE4RMDEXTENDED {

    // As in range 0, propOrder writes production before consumption regardless of the order in
    // which the fields are declared.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atProductionList;
    // This field has the same type as atProductionList, so the two lists are told apart only by
    // element name. A mixed-up setter call is not detected.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    // This attribute is declared required but not enforced without schema validation. A null value
    // omits the attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the atProductionList property.
     *
     * @return possible object is
     * {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtProductionList() {
        return atProductionList;
    }

    /**
     * Sets the value of the atProductionList property.
     *
     * @param value allowed object is
     *              {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     */
    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atProductionList = value;
    }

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
