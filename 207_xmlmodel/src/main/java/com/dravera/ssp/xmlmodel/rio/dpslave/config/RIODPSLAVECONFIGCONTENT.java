package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type contains information for the DP Slave Configuration
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32CycleTime" type="{}INT32US_T"/>
 *         &lt;element name="tFbusDPConfig" type="{}TFBUS_DP_CONFIG"/>
 *         &lt;element name="tFbusDiagnosisConfig" type="{}TFBUS_DIAGNOSIS_CONFIG"/>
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
@XmlType(name = "", propOrder = {
    "u32CycleTime",
    "tFbusDPConfig",
    "tFbusDiagnosisConfig",
    "tFbusAssembly"
})
@XmlRootElement(name = "RIO_DPSLAVE_CONFIG_CONTENT")
public class RIODPSLAVECONFIGCONTENT {

    // This is the root of the DP slave document. XmlRootElement lets it be marshalled and
    // unmarshalled directly as RIO_DPSLAVE_CONFIG_CONTENT, with no JAXBElement wrapper. Its type
    // is anonymous, so no other element can refer to it by type name. Elements are written in
    // propOrder sequence: cycle time, DP config, diagnosis config, assembly.
    @XmlElement(required = true)
    protected INT32UST u32CycleTime;
    // The XML name tFbusDPConfig comes from the field. The getter and setter are spelled
    // TFbusDPConfig, but with field access that spelling does not affect the XML.
    @XmlElement(required = true)
    protected TFBUSDPCONFIG tFbusDPConfig;
    @XmlElement(required = true)
    protected TFBUSDIAGNOSISCONFIG tFbusDiagnosisConfig;
    @XmlElement(required = true)
    protected TFBUSASSEMBLY tFbusAssembly;
    // This is the root-level fsst attribute. Each nested configuration has its own fsst, and
    // nothing here checks that they agree. It is required by the schema, but it stays null on
    // unmarshal if absent and no schema validation is set.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Cycle time
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
  
    public INT32UST getU32CycleTime() {
        return u32CycleTime;
    }

    /**
     * Sets the value of the u32CycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32CycleTime(INT32UST value) {
        this.u32CycleTime = value;
    }

    /**
     * Gets the value of the tFbusDPConfig property.
     * 
     * @return
     *     possible object is
     *     {@link TFBUSDPCONFIG }
     *     
     */
    public TFBUSDPCONFIG getTFbusDPConfig() {
        return tFbusDPConfig;
    }

    /**
     * Sets the value of the tFbusDPConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFBUSDPCONFIG }
     *     
     */
    public void setTFbusDPConfig(TFBUSDPCONFIG value) {
        this.tFbusDPConfig = value;
    }

    /**
     * Gets the value of the tFbusDiagnosisConfig property.
     * 
     * @return
     *     possible object is
     *     {@link TFBUSDIAGNOSISCONFIG }
     *     
     */
    public TFBUSDIAGNOSISCONFIG getTFbusDiagnosisConfig() {
        return tFbusDiagnosisConfig;
    }

    /**
     * Sets the value of the tFbusDiagnosisConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFBUSDIAGNOSISCONFIG }
     *     
     */
    public void setTFbusDiagnosisConfig(TFBUSDIAGNOSISCONFIG value) {
        this.tFbusDiagnosisConfig = value;
    }

    /**
     * Gets the value of the tFbusAssembly property.
     * 
     * @return
     *     possible object is
     *     {@link TFBUSASSEMBLY }
     *     
     */
    public TFBUSASSEMBLY getTFbusAssembly() {
        return tFbusAssembly;
    }

    /**
     * Sets the value of the tFbusAssembly property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFBUSASSEMBLY }
     *     
     */
    public void setTFbusAssembly(TFBUSASSEMBLY value) {
        this.tFbusAssembly = value;
    }

    /**
     * FS safety cat./perf. lev. (PL)/Res. set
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
