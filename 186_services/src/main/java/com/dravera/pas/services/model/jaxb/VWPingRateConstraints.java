package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The schema type name VW_PingRateConstraints differs from the class name and must stay as written
 * to match the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VW_PingRateConstraints", propOrder = { "minPingRateMS", "maxPingRateMS" })
public class VWPingRateConstraints {

    // Without XmlElement the elements take the field names, minPingRateMS and maxPingRateMS,
    // starting lowercase unlike other types; missing values read as 0, and nothing here checks
    // that min is at most max.
    protected long minPingRateMS;
    protected long maxPingRateMS;

    /**
     * 
     * @return possible object is {@link long }
     * 
     */
    public long getMinPingRateMS() {
        return minPingRateMS;
    }

    /**
     * Legt den Wert der minPingRateMS-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link long }
     *     
     */
    public void setMinPingRateMS(long value) {
        this.minPingRateMS = value;
    }

    /**
     * 
     * @return possible object is {@link long }
     * 
     */
    public long getMaxPingRateMS() {
        return maxPingRateMS;
    }

    /**
     * Legt den Wert der maxPingRateMS-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link long }
     *     
     */
    public void setMaxPingRateMS(long value) {
        this.maxPingRateMS = value;
    }

}
