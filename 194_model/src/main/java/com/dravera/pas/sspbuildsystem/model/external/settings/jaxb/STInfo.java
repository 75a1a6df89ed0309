package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ST_Info complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ST_Info">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}u32TimeoutTolerance"/>
 *         &lt;element ref="{}u16Timeout"/>
 *         &lt;element ref="{}u16CycleMultiplier"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ST_Info", propOrder = { "u32TimeoutTolerance", "u16Timeout", "u16CycleMultiplier" })
public class STInfo {

    // Uses three of the element names found in FS_Info, but as an independent object. Changes here
    // never affect the FS_Info values.
    @XmlElement(required = true)
    protected String u32TimeoutTolerance;
    // Values are unchecked text. Each stays null if its element is missing, since required is only
    // enforced with a schema.
    @XmlElement(required = true)
    protected String u16Timeout;
    // propOrder fixes the output order as tolerance, timeout, multiplier. Its entries must match
    // the field names exactly, or JAXBContext creation fails.
    @XmlElement(required = true)
    protected String u16CycleMultiplier;

    /**
     * Gets the value of the u32TimeoutTolerance property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU32TimeoutTolerance() {
        return u32TimeoutTolerance;
    }

    /**
     * Sets the value of the u32TimeoutTolerance property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU32TimeoutTolerance(String value) {
        this.u32TimeoutTolerance = value;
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

}
