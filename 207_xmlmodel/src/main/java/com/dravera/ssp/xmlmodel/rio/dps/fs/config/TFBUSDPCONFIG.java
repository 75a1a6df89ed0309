package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type contains information for the Fail Safe Bus - DP Configuration
 * 
 * <p>Java class for TFBUS_DP_CONFIG complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TFBUS_DP_CONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sFbusEndianess" type="{}StringDC"/>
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
@XmlType(name = "TFBUS_DP_CONFIG", propOrder = {
		"sFbusEndianess"
})

public class TFBUSDPCONFIG {

	// The element is written as sFbusEndianess, spelled exactly as the field. Changing the field's
	// spelling would change the XML element name and no longer match existing documents, unless a
	// name is set on the annotation.
	@XmlElement(required = true)
	protected StringDC sFbusEndianess;
	// This attribute is required by the schema but is not checked on unmarshal without validation.
	// A null value is left out on output.
	@XmlAttribute(required = true)
	protected String fsst;
	
	 /**
     * Endianness of the data block, for the FS communication
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
  
    public StringDC getSFbusEndianess() {
        return sFbusEndianess;
    }

    /**
     * Sets the value of the sFbusEndianess property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSFbusEndianess(StringDC value) {
        this.sFbusEndianess = value;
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
