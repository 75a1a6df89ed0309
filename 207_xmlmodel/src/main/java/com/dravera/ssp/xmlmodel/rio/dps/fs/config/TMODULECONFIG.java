package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type contains the Module Configuration information
 * 
 * <p>Java class for TMODULE_CONFIG complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TMODULE_CONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sPSS4000Name" type="{}StringDC"/>
 *         &lt;element name="sGSDName" type="{}StringDC"/>
 *         &lt;element name="tFbusConfigBytes" type="{}TFBUS_CONFIG_BYTES"/>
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
@XmlType(name = "TMODULE_CONFIG", propOrder = {
		"spss4000Name",
		"sgsdName",
		"tFbusConfigBytes"
})


public class TMODULECONFIG {

	// propOrder lists Java field names, not XML names. It names spss4000Name and sgsdName, while
	// the elements are written as sPSS4000Name and sGSDName through the name settings. Renaming
	// either field without updating propOrder makes JAXBContext creation fail.
	@XmlElement(name = "sPSS4000Name", required = true)
	protected StringDC spss4000Name;
	// Without the explicit name, JAXB would derive the element name from the field and write
	// sgsdName. That would no longer match the schema.
	@XmlElement(name = "sGSDName", required = true)
	protected StringDC sgsdName;
	// When marshalling, this element comes third, after sPSS4000Name and sGSDName, as fixed by
	// propOrder.
	@XmlElement(required = true)
	protected TFBUSCONFIGBYTES tFbusConfigBytes;
	// This is the same required attribute as in the other configuration types. It is not enforced
	// on unmarshal unless a schema is set.
	@XmlAttribute(required = true)
	protected String fsst;
	
	/**
     * Fail safe I/O module name
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
  
    public StringDC getSPSS4000Name() {
        return spss4000Name;
    }

    /**
     * Sets the value of the sPSS4000Name property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSPSS4000Name(StringDC value) {
        this.spss4000Name = value;
    }

    /**
     * So called GSD name
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSGSDName() {
        return sgsdName;
    }

    /**
     * Sets the value of the sGSDName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSGSDName(StringDC value) {
        this.sgsdName = value;
    }

    /**
     * Gets the value of the tFbusConfigBytes property.
     * 
     * @return
     *     possible object is
     *     {@link TFBUSCONFIGBYTES }
     *     
     */
    public TFBUSCONFIGBYTES getTFbusConfigBytes() {
        return tFbusConfigBytes;
    }

    /**
     * Sets the value of the tFbusConfigBytes property.
     * 
     * @param value
     *     allowed object is
     *     {@link TFBUSCONFIGBYTES }
     *     
     */
    public void setTFbusConfigBytes(TFBUSCONFIGBYTES value) {
        this.tFbusConfigBytes = value;
    }

    /**
     * FS safety category or perf. lev. (PL)/Res. set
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
