package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMODBUS_REGISTER_RANGE_0_RMD_EXTENDED.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_0_RMD_EXTENDED", propOrder = {
        "atProductionList",
        "atConsumptionList"
})
public class TMODBUSREGISTERRANGE0RMDEXTENDED {

    // Production comes before consumption in propOrder, so the output always lists
    // atProductionList first. Reordering these field declarations alone does not change that.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atProductionList;
    // Both lists share one type, so only the element name tells consumption data from production
    // data. Swapping the setter calls silently swaps them in the XML.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
    // This attribute is declared required but is not checked at runtime. A null value omits the
    // attribute rather than writing an empty one.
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
