package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written multiplier first, then offset. Any new field must also be added to
 * propOrder, or JAXB rejects the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCONNECTION_TIMING_VALUES_RM_BASIC", propOrder = {
    "u32CycleMultiplier",
    "u32CycleOffset"
})
public class TCONNECTIONTIMINGVALUESRMBASIC {

    // An empty element reads as 1, so an empty multiplier does not become zero. An absent element
    // still leaves null.
    @XmlElement(required = true, defaultValue = "1")
    protected INT32UST u32CycleMultiplier;
    // An empty element reads as 0. An absent one leaves null.
    @XmlElement(required = true, defaultValue = "0")
    protected INT32UST u32CycleOffset;
    // fsst may still be null after reading, because "required" is not checked then.
    @XmlAttribute(name = "fsst", required = true)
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
