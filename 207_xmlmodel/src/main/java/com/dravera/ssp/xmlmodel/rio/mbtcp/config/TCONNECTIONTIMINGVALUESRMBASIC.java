package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type declares the timing values of the receiving connection
 * 
 * <p>Java-Klasse für TCONNECTION_TIMING_VALUES_RM_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCONNECTION_TIMING_VALUES_RM_BASIC", propOrder = {
	"u32CycleMultiplier",
	"u32CycleOffset"
})
public class TCONNECTIONTIMINGVALUESRMBASIC {

	// Field access binds these fields directly, so unmarshalling never runs the setters. propOrder
	// lists field names, not element names, so renaming a field means updating that list as well.
	// The default of 1 fills only an element that is present but empty; an absent element leaves
	// the field null.
	@XmlElement(required = true, defaultValue = "1")
	protected INT32UST u32CycleMultiplier;
	// The default of 0 follows the same rule, so a missing element leaves the field null.
	@XmlElement(required = true, defaultValue = "0")
	protected INT32UST u32CycleOffset;
	// Marked required, but nothing in this class rejects a missing attribute. Without schema
	// validation it unmarshals as null.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der u32CycleMultiplier-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link INT32UST }
	 *     
	 */
	public INT32UST getU32CycleMultiplier() {
		return u32CycleMultiplier;
	}

	/**
	 * Legt den Wert der u32CycleMultiplier-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT32UST }
	 *     
	 */
	public void setU32CycleMultiplier(INT32UST value) {
		this.u32CycleMultiplier = value;
	}

	/**
	 * Ruft den Wert der u32CycleOffset-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link INT32UST }
	 *     
	 */
	public INT32UST getU32CycleOffset() {
		return u32CycleOffset;
	}

	/**
	 * Legt den Wert der u32CycleOffset-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT32UST }
	 *     
	 */
	public void setU32CycleOffset(INT32UST value) {
		this.u32CycleOffset = value;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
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
	 * Legt den Wert der fsst-Eigenschaft fest.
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
