package com.dravera.ssp.xmlmodel.rio.generic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BitMapping complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BitMapping">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Consumptions" type="{}BitMappingList"/>
 *         &lt;element name="Productions" type="{}BitMappingList"/>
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
@XmlType(name = "BitMapping", propOrder = {
		"consumptions",
		"productions"
})
public class BitMapping {

	// Consumptions and Productions share the type BitMappingList, so only the element names tell
	// them apart. Swapping the names here would silently swap the two lists in files. propOrder
	// writes Consumptions first.
	@XmlElement(name = "Consumptions", required = true)
	protected BitMappingList consumptions;
	@XmlElement(name = "Productions", required = true)
	protected BitMappingList productions;
	
	// Unlike the other fsst attributes here, this one is a plain xs:string with no pattern
	// restriction.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the consumptions property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BitMappingList }
	 *     
	 */
	public BitMappingList getConsumptions() {
		return consumptions;
	}

	/**
	 * Sets the value of the consumptions property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BitMappingList }
	 *     
	 */
	public void setConsumptions(BitMappingList value) {
		this.consumptions = value;
	}

	/**
	 * Gets the value of the productions property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BitMappingList }
	 *     
	 */
	public BitMappingList getProductions() {
		return productions;
	}

	/**
	 * Sets the value of the productions property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BitMappingList }
	 *     
	 */
	public void setProductions(BitMappingList value) {
		this.productions = value;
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
