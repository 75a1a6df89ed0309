package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}EthipConfiguration"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anySimpleType">
 *             &lt;pattern value="[abcdef0-9]{32}"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ethipConfiguration" })
@XmlRootElement(name = "RIO_ETHIP_CONFIG_CONTENT")
public class RIOETHIPCONFIGCONTENT {

	// This is the root element RIO_ETHIP_CONFIG_CONTENT. Its type is anonymous (name ""), so it
	// appears only under this root name. With FIELD access, JAXB reads and writes these fields
	// directly and bypasses the accessors below.
	@XmlElement(name = "EthipConfiguration", required = true)
	protected EIPCONFIGURATIONSTRUCTURE ethipConfiguration;
	// The schema requires fsst, but JAXB checks required only when a schema is set for validation.
	// A null fsst is simply left out of the output.
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "anySimpleType")
	protected String fsst;

	/**
	 * Gets the value of the ethipConfiguration property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link EIPCONFIGURATIONSTRUCTURE }
	 *     
	 */
	public EIPCONFIGURATIONSTRUCTURE getEthipConfiguration() {
		return ethipConfiguration;
	}

	/**
	 * Sets the value of the ethipConfiguration property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EIPCONFIGURATIONSTRUCTURE }
	 *     
	 */
	public void setEthipConfiguration(EIPCONFIGURATIONSTRUCTURE value) {
		this.ethipConfiguration = value;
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
		// The setter does not check the 32-character lowercase hex pattern. A value such as "ABC"
		// is stored and written as given.
		this.fsst = value;
	}

}
