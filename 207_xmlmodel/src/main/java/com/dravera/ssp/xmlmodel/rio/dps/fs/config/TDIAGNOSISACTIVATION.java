package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TDIAGNOSIS_ACTIVATION complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="TDIAGNOSIS_ACTIVATION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="boDeviceError" type="{}TBOOLEAN" default="true"/>
 *         &lt;element name="boModulbusError" type="{}TBOOLEAN" default="true"/>
 *         &lt;element name="boFsSnpError" type="{}TBOOLEAN" default="true"/>
 *         &lt;element name="boStSnpError" type="{}TBOOLEAN" default="true"/>
 *         &lt;element name="boSnpRtflError" type="{}TBOOLEAN" default="true"/>
 *         &lt;element name="boInvalidData" type="{}TBOOLEAN" default="true"/>
 *         &lt;element name="boDeviceWarning" type="{}TBOOLEAN" default="true"/>
 *         &lt;element name="boFsForcingActive" type="{}TBOOLEAN" default="true"/>
 *         &lt;element name="boStForcingActive" type="{}TBOOLEAN" default="true"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDIAGNOSIS_ACTIVATION", propOrder = { "boDeviceError", "boModulbusError", "boFsSnpError", "boStSnpError", "boSnpRtflError", "boInvalidData", "boDeviceWarning",
        "boFsForcingActive", "boStForcingActive" })
public class TDIAGNOSISACTIVATION {

    // The defaultValue "true" is schema metadata only. A new instance has this field null, not a
    // TBOOLEAN holding true. Like the eight fields that follow, each TBOOLEAN carries its own
    // fsst, separate from the one on this object.
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boDeviceError;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boModulbusError;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boFsSnpError;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boStSnpError;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boSnpRtflError;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boInvalidData;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boDeviceWarning;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boFsForcingActive;
    @XmlElement(required = true, defaultValue = "true")
    protected TBOOLEAN boStForcingActive;
    // This fsst belongs to the diagnosis block itself. propOrder fixes the nine elements in schema
    // sequence, and reordering the field declarations does not change output order, but editing
    // propOrder does.
    @XmlAttribute(required = true)
    protected String   fsst;

    /**
     * Gets the value of the boDeviceError property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoDeviceError() {
        // Returns the held object itself. Changing its value or fsst changes this configuration,
        // and the same holds for every getter in this class.
        return boDeviceError;
    }

    /**
     * Sets the value of the boDeviceError property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoDeviceError(TBOOLEAN value) {
        // Passing null drops the element from output even though the schema requires it. The same
        // TBOOLEAN instance can also end up shared between two flags if assigned to both.
        this.boDeviceError = value;
    }

    /**
     * Gets the value of the boModulbusError property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoModulbusError() {
        return boModulbusError;
    }

    /**
     * Sets the value of the boModulbusError property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoModulbusError(TBOOLEAN value) {
        this.boModulbusError = value;
    }

    /**
     * Gets the value of the boFsSnpError property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoFsSnpError() {
        return boFsSnpError;
    }

    /**
     * Sets the value of the boFsSnpError property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoFsSnpError(TBOOLEAN value) {
        this.boFsSnpError = value;
    }

    /**
     * Gets the value of the boStSnpError property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoStSnpError() {
        return boStSnpError;
    }

    /**
     * Sets the value of the boStSnpError property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoStSnpError(TBOOLEAN value) {
        this.boStSnpError = value;
    }

    /**
     * Gets the value of the boSnpRtflError property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoSnpRtflError() {
        return boSnpRtflError;
    }

    /**
     * Sets the value of the boSnpRtflError property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoSnpRtflError(TBOOLEAN value) {
        this.boSnpRtflError = value;
    }

    /**
     * Gets the value of the boInvalidData property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoInvalidData() {
        return boInvalidData;
    }

    /**
     * Sets the value of the boInvalidData property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoInvalidData(TBOOLEAN value) {
        this.boInvalidData = value;
    }

    /**
     * Gets the value of the boDeviceWarning property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoDeviceWarning() {
        return boDeviceWarning;
    }

    /**
     * Sets the value of the boDeviceWarning property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoDeviceWarning(TBOOLEAN value) {
        this.boDeviceWarning = value;
    }

    /**
     * Gets the value of the boFsForcingActive property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoFsForcingActive() {
        return boFsForcingActive;
    }

    /**
     * Sets the value of the boFsForcingActive property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoFsForcingActive(TBOOLEAN value) {
        this.boFsForcingActive = value;
    }

    /**
     * Gets the value of the boStForcingActive property.
     * 
     * @return possible object is {@link TBOOLEAN }
     * 
     */
    public TBOOLEAN getBoStForcingActive() {
        return boStForcingActive;
    }

    /**
     * Sets the value of the boStForcingActive property.
     * 
     * @param value allowed object is {@link TBOOLEAN }
     * 
     */
    public void setBoStForcingActive(TBOOLEAN value) {
        this.boStForcingActive = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
