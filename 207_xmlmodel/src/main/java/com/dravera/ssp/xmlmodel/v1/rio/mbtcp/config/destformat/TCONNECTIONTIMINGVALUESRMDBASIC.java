package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TCONNECTION_TIMING_VALUES_RMD_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCONNECTION_TIMING_VALUES_RMD_BASIC", propOrder = {
    "u32CycleMultiplier",
    "u32CycleOffset"
})
public class TCONNECTIONTIMINGVALUESRMDBASIC {

    // With field access, JAXB reads and writes these fields directly, so unmarshalling never goes
    // through the setters below. The setters do not enforce required either, so any field may be
    // null.
    @XmlElement(required = true)
    protected INT32UST u32CycleMultiplier;
    @XmlElement(required = true)
    protected INT32UST u32CycleOffset;
    // This attribute is declared required, but setFsst accepts null and nothing here checks the
    // string's content.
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
        // Stores the reference as given, so the caller's object is shared with this one and is not
        // copied.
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
