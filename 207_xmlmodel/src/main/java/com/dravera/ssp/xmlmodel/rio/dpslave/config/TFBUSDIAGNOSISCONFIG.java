package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TFBUS_DIAGNOSIS_CONFIG complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TFBUS_DIAGNOSIS_CONFIG", propOrder = {
    "tDiagnosisActivation"
})
public class TFBUSDIAGNOSISCONFIG {

    // The element name comes from the field name tDiagnosisActivation, so renaming the field
    // changes the XML and must be matched in propOrder.
    @XmlElement(required = true)
    protected TDIAGNOSISACTIVATION tDiagnosisActivation;
    // A null value leaves the required fsst attribute out on output.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tDiagnosisActivation property.
     * 
     * @return
     *     possible object is
     *     {@link TDIAGNOSISACTIVATION }
     *     
     */
    public TDIAGNOSISACTIVATION getTDiagnosisActivation() {
        // Returns null until set or unmarshalled; unlike the list getters, no instance is created
        // on demand.
        return tDiagnosisActivation;
    }

    /**
     * Sets the value of the tDiagnosisActivation property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDIAGNOSISACTIVATION }
     *     
     */
    public void setTDiagnosisActivation(TDIAGNOSISACTIVATION value) {
        this.tDiagnosisActivation = value;
    }

    /**
     * Gets the value of the fsst property.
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
