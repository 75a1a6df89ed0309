package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TSYSTEM_GLOBAL_RMD_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_GLOBAL_RMD_COMBINED", propOrder = {
    "tSystemConfiguration"
})
public class TSYSTEMGLOBALRMDCOMBINED {

    // Unlike the nested TSYSTEMCONFIGURATIONRMDBASIC, this wrapper has no fsst attribute, so that
    // attribute appears only on the inner element.
    @XmlElement(required = true)
    protected TSYSTEMCONFIGURATIONRMDBASIC tSystemConfiguration;

    /**
     * Gets the value of the tSystemConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TSYSTEMCONFIGURATIONRMDBASIC }
     *     
     */
    public TSYSTEMCONFIGURATIONRMDBASIC getTSystemConfiguration() {
        // Returns the held object itself, so edits to it are marshalled with this wrapper.
        return tSystemConfiguration;
    }

    /**
     * Sets the value of the tSystemConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSYSTEMCONFIGURATIONRMDBASIC }
     *     
     */
    public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMDBASIC value) {
        this.tSystemConfiguration = value;
    }

}
