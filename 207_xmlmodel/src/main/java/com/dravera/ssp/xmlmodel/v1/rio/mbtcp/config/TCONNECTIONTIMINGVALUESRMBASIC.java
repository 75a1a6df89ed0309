package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus connection timing values.
 * 
 * <p>Java class for TCONNECTION_TIMING_VALUES_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCONNECTION_TIMING_VALUES_RM_BASIC", propOrder = {
    "u32CycleMultiplier",
    "u32CycleOffset"
})
public class TCONNECTIONTIMINGVALUESRMBASIC {

    // JAXB reads and writes these fields directly, so setters are bypassed during unmarshalling.
    // The declared default of "1" is applied only to an element present with empty content; an
    // absent element leaves the field null.
    @XmlElement(required = true, defaultValue = "1")
    protected INT32UST u32CycleMultiplier;
    // The same default rule applies here: "0" fills an empty element, while a missing one stays
    // null.
    @XmlElement(required = true, defaultValue = "0")
    protected INT32UST u32CycleOffset;
    // required=true is recorded for schema generation only; a null fsst is simply left out when
    // marshalling.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the u32CycleMultiplier property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32CycleMultiplier() {
        return u32CycleMultiplier;
    }

    /**
     * Sets the value of the u32CycleMultiplier property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32CycleMultiplier(INT32UST value) {
        this.u32CycleMultiplier = value;
    }

    /**
     * Gets the value of the u32CycleOffset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32CycleOffset() {
        return u32CycleOffset;
    }

    /**
     * Sets the value of the u32CycleOffset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32CycleOffset(INT32UST value) {
        this.u32CycleOffset = value;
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
