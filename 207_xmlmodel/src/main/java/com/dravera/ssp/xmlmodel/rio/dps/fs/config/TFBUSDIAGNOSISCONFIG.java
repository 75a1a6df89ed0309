package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type contains information for the Fail Safe Diagnosis - Configuration
 * 
 * <p>Java class for TFBUS_DIAGNOSIS_CONFIG complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TFBUS_DIAGNOSIS_CONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tDiagnosisActivation" type="{}TDIAGNOSIS_ACTIVATION"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TFBUS_DIAGNOSIS_CONFIG", propOrder = {
		"tDiagnosisActivation"
})


public class TFBUSDIAGNOSISCONFIG {

	// JAXB reads and writes these fields directly because access is by field, so code added to the
	// setters never runs during unmarshalling. The element name is taken from the field name.
	// Renaming the field changes the XML format and also requires updating propOrder.
	@XmlElement(required = true)
	protected TDIAGNOSISACTIVATION tDiagnosisActivation;
	// This attribute is required by the schema. The unmarshaller still leaves it null when it is
	// absent unless a schema is set for validation. A null attribute is simply left out when
	// marshalling.
	@XmlAttribute(required = true)
	protected String fsst;
	
	/**
     * Diagnosis activation profile.
     * 
     * @return
     *     possible object is
     *     {@link com.dravera.ssp.xmlmodel.rio.dps.fs.config.TDIAGNOSISACTIVATION }
     *     
     */
    
    public TDIAGNOSISACTIVATION getTDiagnosisActivation() {
        return tDiagnosisActivation;
    }

    /**
     * Sets the value of the tDiagnosisActivation property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.dravera.ssp.xmlmodel.rio.dps.fs.config.TDIAGNOSISACTIVATION }
     *     
     */
    public void setTDiagnosisActivation(TDIAGNOSISACTIVATION value) {
        this.tDiagnosisActivation = value;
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
