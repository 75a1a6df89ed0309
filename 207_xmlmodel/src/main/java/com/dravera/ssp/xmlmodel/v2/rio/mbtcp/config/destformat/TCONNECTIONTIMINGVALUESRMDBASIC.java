package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data type that carries connection cycle timing parameters.
 * 
 * <p>Java class for TCONNECTION_TIMING_VALUES_RMD_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCONNECTION_TIMING_VALUES_RMD_BASIC", propOrder = {
    "u32CycleMultiplier",
    "u32CycleOffset"
})
public class TCONNECTIONTIMINGVALUESRMDBASIC {

    // Element names come from the field names, and propOrder writes the multiplier before the
    // offset. Renaming or reordering the fields changes the XML.
    @XmlElement(required = true)
    protected INT32UST u32CycleMultiplier;
    // Multiplier and offset are INT32UST values set independently. No relation between them is
    // checked here.
    @XmlElement(required = true)
    protected INT32UST u32CycleOffset;
    // required is not enforced on unmarshalling unless a schema is attached, so getFsst can return
    // null for a document without the attribute.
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
