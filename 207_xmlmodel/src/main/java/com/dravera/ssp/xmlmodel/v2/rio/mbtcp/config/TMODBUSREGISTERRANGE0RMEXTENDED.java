package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMODBUS_REGISTER_RANGE_0_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_0_RM_EXTENDED", propOrder = {
    "atProductionList",
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE0RMEXTENDED {

    // With field access, JAXB reads and writes this field directly, so the setter is not called
    // during unmarshalling. The propOrder writes the production list before the consumption list.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atProductionList;
    // The element is marked required, but JAXB checks that only when a schema is set on the
    // unmarshaller. Without one, a missing element leaves this field null.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
    // While this is null, the fsst attribute is left out of the output, even though it is marked
    // required.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the atProductionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtProductionList() {
        return atProductionList;
    }

    /**
     * Sets the value of the atProductionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        this.atProductionList = value;
    }

    /**
     * Gets the value of the atConsumptionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    /**
     * Sets the value of the atConsumptionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        this.atConsumptionList = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
