package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TSYSTEM_GLOBAL_RMD_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_GLOBAL_RMD_COMBINED", propOrder = { "tSystemConfiguration" })
public class TSYSTEMGLOBALRMDCOMBINED {

    // This type has no fsst attribute, unlike the configuration nested in it. Its only content is
    // this element, which is null when absent from the input.
    @XmlElement(required = true)
    protected TSYSTEMCONFIGURATIONRMDBASIC tSystemConfiguration;

    /**
     * Gets the value of the tSystemConfiguration property.
     * 
     * @return possible object is {@link TSYSTEMCONFIGURATIONRMDBASIC }
     * 
     */
    public TSYSTEMCONFIGURATIONRMDBASIC getTSystemConfiguration() {
        return tSystemConfiguration;
    }

    /**
     * Sets the value of the tSystemConfiguration property.
     * 
     * @param value
     *            allowed object is {@link TSYSTEMCONFIGURATIONRMDBASIC }
     * 
     */
    public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMDBASIC value) {
        this.tSystemConfiguration = value;
    }

}
