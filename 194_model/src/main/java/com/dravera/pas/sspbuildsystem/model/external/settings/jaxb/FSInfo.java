package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FS_Info complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FS_Info">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}u32TimeoutTolerance"/>
 *         &lt;element ref="{}u32NumberOfResends"/>
 *         &lt;element ref="{}u16Timeout"/>
 *         &lt;element ref="{}u16CycleMultiplier"/>
 *         &lt;element ref="{}u16SafeHeartbeatCycleMultiplier"/>
 *         &lt;element ref="{}u16SafeHeartbeatTimeout"/>
 *         &lt;element ref="{}u8SafeHeartbeatTimerTolerance"/>
 *         &lt;element ref="{}u32MaximumDelay"/>
 *         &lt;element ref="{}u32MaximumDelayFactor"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FS_Info", propOrder = { "u32TimeoutTolerance", "u32NumberOfResends", "u16Timeout",
        "u16CycleMultiplier", "u16SafeHeartbeatCycleMultiplier", "u16SafeHeartbeatTimeout",
        "u8SafeHeartbeatTimerTolerance", "u32MaximumDelay", "u32MaximumDelayFactor" })
public class FSInfo {

    // FIELD access binds the field itself, so the field name is the element name. Renaming the
    // field renames the XML element, and the propOrder entry must change with it, or JAXBContext
    // creation fails.
    @XmlElement(required = true)
    protected String u32TimeoutTolerance;
    // required = true is not enforced when unmarshalling unless a schema is set. A missing element
    // just leaves its field null.
    @XmlElement(required = true)
    protected String u32NumberOfResends;
    // These element names also occur in ST_Info, but the two objects are separate. Setting a value
    // here leaves the ST_Info value unchanged.
    @XmlElement(required = true)
    protected String u16Timeout;
    @XmlElement(required = true)
    protected String u16CycleMultiplier;
    @XmlElement(required = true)
    protected String u16SafeHeartbeatCycleMultiplier;
    @XmlElement(required = true)
    protected String u16SafeHeartbeatTimeout;
    // Every value is kept as raw text. This class never parses or range-checks it, so callers must
    // handle null, blank or non-numeric content.
    @XmlElement(required = true)
    protected String u8SafeHeartbeatTimerTolerance;
    @XmlElement(required = true)
    protected String u32MaximumDelay;
    // Output order follows propOrder, not the order the fields are declared in. Keep propOrder
    // matching the schema sequence, or the written file may not validate against it.
    @XmlElement(required = true)
    protected String u32MaximumDelayFactor;

    /**
     * Gets the value of the u32TimeoutTolerance property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU32TimeoutTolerance() {
        // May return null when the element was absent from the input.
        return u32TimeoutTolerance;
    }

    /**
     * Sets the value of the u32TimeoutTolerance property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU32TimeoutTolerance(String value) {
        // Accepts null and any text without checking it.
        this.u32TimeoutTolerance = value;
    }

    /**
     * Gets the value of the u32NumberOfResends property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU32NumberOfResends() {
        return u32NumberOfResends;
    }

    /**
     * Sets the value of the u32NumberOfResends property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU32NumberOfResends(String value) {
        this.u32NumberOfResends = value;
    }

    /**
     * Gets the value of the u16Timeout property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU16Timeout() {
        return u16Timeout;
    }

    /**
     * Sets the value of the u16Timeout property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU16Timeout(String value) {
        this.u16Timeout = value;
    }

    /**
     * Gets the value of the u16CycleMultiplier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU16CycleMultiplier() {
        return u16CycleMultiplier;
    }

    /**
     * Sets the value of the u16CycleMultiplier property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU16CycleMultiplier(String value) {
        this.u16CycleMultiplier = value;
    }

    /**
     * Gets the value of the u16SafeHeartbeatCycleMultiplier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU16SafeHeartbeatCycleMultiplier() {
        return u16SafeHeartbeatCycleMultiplier;
    }

    /**
     * Sets the value of the u16SafeHeartbeatCycleMultiplier property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU16SafeHeartbeatCycleMultiplier(String value) {
        this.u16SafeHeartbeatCycleMultiplier = value;
    }

    /**
     * Gets the value of the u16SafeHeartbeatTimeout property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU16SafeHeartbeatTimeout() {
        return u16SafeHeartbeatTimeout;
    }

    /**
     * Sets the value of the u16SafeHeartbeatTimeout property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU16SafeHeartbeatTimeout(String value) {
        this.u16SafeHeartbeatTimeout = value;
    }

    /**
     * Gets the value of the u8SafeHeartbeatTimerTolerance property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU8SafeHeartbeatTimerTolerance() {
        return u8SafeHeartbeatTimerTolerance;
    }

    /**
     * Sets the value of the u8SafeHeartbeatTimerTolerance property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU8SafeHeartbeatTimerTolerance(String value) {
        this.u8SafeHeartbeatTimerTolerance = value;
    }

    /**
     * Gets the value of the u32MaximumDelay property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU32MaximumDelay() {
        return u32MaximumDelay;
    }

    /**
     * Sets the value of the u32MaximumDelay property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU32MaximumDelay(String value) {
        this.u32MaximumDelay = value;
    }

    /**
     * Gets the value of the u32MaximumDelayFactor property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU32MaximumDelayFactor() {
        // Like every getter here, returns the stored text unchanged, so it must be parsed where it
        // is used.
        return u32MaximumDelayFactor;
    }

    /**
     * Sets the value of the u32MaximumDelayFactor property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU32MaximumDelayFactor(String value) {
        this.u32MaximumDelayFactor = value;
    }

}
