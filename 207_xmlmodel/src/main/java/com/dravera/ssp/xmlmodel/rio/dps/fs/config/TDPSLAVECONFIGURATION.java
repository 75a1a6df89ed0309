package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TDPSLAVE_CONFIGURATION complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="TDPSLAVE_CONFIGURATION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32CycleTime" type="{}INT32UST"/>
 *         &lt;element name="tFbusDPConfig" type="{}TFBUSDP_CONFIG"/>
 *         &lt;element name="tFbusDiagnosisConfig" type="{}TFBUSDIAGNOSIS_CONFIG"/>
 *         &lt;element name="tFbusAssembly" type="{}TFBUS_ASSEMBLY"/>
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
@XmlType(name = "TDPSLAVE_CONFIGURATION", propOrder = { "u32CycleTime", "tFbusDPConfig", "tFbusDiagnosisConfig", "tFbusAssembly" })
public class TDPSLAVECONFIGURATION {

    // The cycle time uses the imported unsigned 32-bit wrapper INT32UST. Range limits, if any,
    // live in that type, not here.
    @XmlElement(required = true)
    protected INT32UST        u32CycleTime;
    @XmlElement(required = true)
    protected TFBUSDPCONFIG   tFbusDPConfig;
    @XmlElement(required = true)
    protected TFBUSDIAGNOSISCONFIG tFbusDiagnosisConfig;
    @XmlElement(required = true)
    protected TFBUSASSEMBLY   tFbusAssembly;
    // Attribute on this element only. Each nested configuration has its own required fsst.
    @XmlAttribute(required = true)
    protected String          fsst;

    /**
     * Gets the value of the u32CycleTime property.
     * 
     * @return possible object is {@link INT32UST }
     * 
     */
    public INT32UST getU32CycleTime() {
        return u32CycleTime;
    }

    /**
     * Sets the value of the u32CycleTime property.
     * 
     * @param value allowed object is {@link INT32UST }
     * 
     */
    public void setU32CycleTime(INT32UST value) {
        // Any value, including null, is stored unchecked. All four elements are required by the
        // schema, yet a null one is simply omitted when marshalled.
        this.u32CycleTime = value;
    }

    /**
     * Gets the value of the tFbusDPConfig property.
     * 
     * @return possible object is {@link TFBUSDPCONFIG }
     * 
     */
    public TFBUSDPCONFIG getTFbusDPConfig() {
        // The getter name capitalises the field's first letter, tFbusDPConfig becoming
        // getTFbusDPConfig. Binding goes by field, so renaming a field also requires updating
        // propOrder, or context creation fails.
        return tFbusDPConfig;
    }

    /**
     * Sets the value of the tFbusDPConfig property.
     * 
     * @param value allowed object is {@link TFBUSDPCONFIG }
     * 
     */
    public void setTFbusDPConfig(TFBUSDPCONFIG value) {
        this.tFbusDPConfig = value;
    }

    /**
     * Gets the value of the tFbusDiagnosisConfig property.
     * 
     * @return possible object is {@link TFBUSDIAGNOSISCONFIG }
     * 
     */
    public TFBUSDIAGNOSISCONFIG getTFbusDiagnosisConfig() {
        return tFbusDiagnosisConfig;
    }

    /**
     * Sets the value of the tFbusDiagnosisConfig property.
     * 
     * @param value allowed object is {@link TFBUSDIAGNOSISCONFIG }
     * 
     */
    public void setTFbusDiagnosisConfig(TFBUSDIAGNOSISCONFIG value) {
        this.tFbusDiagnosisConfig = value;
    }

    /**
     * Gets the value of the tFbusAssembly property.
     * 
     * @return possible object is {@link TFBUSASSEMBLY }
     * 
     */
    public TFBUSASSEMBLY getTFbusAssembly() {
        return tFbusAssembly;
    }

    /**
     * Sets the value of the tFbusAssembly property.
     * 
     * @param value allowed object is {@link TFBUSASSEMBLY }
     * 
     */
    public void setTFbusAssembly(TFBUSASSEMBLY value) {
        this.tFbusAssembly = value;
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
