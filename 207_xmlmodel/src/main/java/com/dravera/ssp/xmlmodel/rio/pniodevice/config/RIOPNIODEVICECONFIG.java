package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Profinet device configuration data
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
 *         &lt;element ref="{}Diagnosis"/>
 *         &lt;element ref="{}Assembly_list"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "diagnosis",
    "assemblyList"
})
@XmlRootElement(name = "RIO_PNIO_DEVICE_CONFIG")
public class RIOPNIODEVICECONFIG {

    // With field access JAXB binds these fields directly, so propOrder names the fields, not the
    // XML elements. Renaming a field without updating propOrder makes JAXB context creation fail.
    @XmlElement(name = "Diagnosis", required = true)
    protected TDiagnosis diagnosis;
    @XmlElement(name = "Assembly_list", required = true)
    protected TAssemblyList assemblyList;
    // The fsst attribute is kept as plain text. Its required flag is only checked when
    // unmarshalling with a schema set, so it can still be null after reading.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the diagnosis property.
     * 
     * @return
     *     possible object is
     *     {@link TDiagnosis }
     *     
     */
    public TDiagnosis getDiagnosis() {
        // Returns the held object itself, not a copy, so changes made through it show up in this
        // configuration.
        return diagnosis;
    }

    /**
     * Sets the value of the diagnosis property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDiagnosis }
     *     
     */
    public void setDiagnosis(TDiagnosis value) {
        this.diagnosis = value;
    }

    /**
     * Gets the value of the assemblyList property.
     * 
     * @return
     *     possible object is
     *     {@link TAssemblyList }
     *     
     */
    public TAssemblyList getAssemblyList() {
        return assemblyList;
    }

    /**
     * Sets the value of the assemblyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TAssemblyList }
     *     
     */
    public void setAssemblyList(TAssemblyList value) {
        // The value is stored as given; null is accepted even though the element is required.
        this.assemblyList = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
