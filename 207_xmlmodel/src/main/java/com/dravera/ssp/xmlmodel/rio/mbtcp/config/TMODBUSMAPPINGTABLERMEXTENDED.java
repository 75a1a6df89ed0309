package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for declaring the supported function codes and coils
 * 
 * <p>Java-Klasse für TMODBUS_MAPPING_TABLE_RM_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_MAPPING_TABLE_RM_EXTENDED", propOrder = {
	"tRegisterRange0",
	"tRegisterRange1",
	"tRegisterRange3",
	"tRegisterRange4"
})
public class TMODBUSMAPPINGTABLERMEXTENDED {

	// Output element order follows propOrder: range 0, 1, 3, then 4. Changing that list reorders
	// the XML.
	@XmlElement(required = true)
	protected TMODBUSREGISTERRANGE0RMEXTENDED tRegisterRange0;
	// Each range has its own class. Range 0 holds production and consumption lists, while ranges 1
	// and 3 hold only a consumption list.
	@XmlElement(required = true)
	protected TMODBUSREGISTERRANGE1RMEXTENDED tRegisterRange1;
	// All four ranges are marked required, but any that is absent unmarshals as null. Nothing here
	// checks for that.
	@XmlElement(required = true)
	protected TMODBUSREGISTERRANGE3RMEXTENDED tRegisterRange3;
	@XmlElement(required = true)
	protected TMODBUSREGISTERRANGE4RMEXTENDED tRegisterRange4;
	// A missing fsst attribute unmarshals as null unless schema validation is enabled.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tRegisterRange0-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSREGISTERRANGE0RMEXTENDED }
	 *     
	 */
	public TMODBUSREGISTERRANGE0RMEXTENDED getTRegisterRange0() {
		return tRegisterRange0;
	}

	/**
	 * Legt den Wert der tRegisterRange0-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSREGISTERRANGE0RMEXTENDED }
	 *     
	 */
	public void setTRegisterRange0(TMODBUSREGISTERRANGE0RMEXTENDED value) {
		this.tRegisterRange0 = value;
	}

	/**
	 * Ruft den Wert der tRegisterRange1-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSREGISTERRANGE1RMEXTENDED }
	 *     
	 */
	public TMODBUSREGISTERRANGE1RMEXTENDED getTRegisterRange1() {
		return tRegisterRange1;
	}

	/**
	 * Legt den Wert der tRegisterRange1-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSREGISTERRANGE1RMEXTENDED }
	 *     
	 */
	public void setTRegisterRange1(TMODBUSREGISTERRANGE1RMEXTENDED value) {
		this.tRegisterRange1 = value;
	}

	/**
	 * Ruft den Wert der tRegisterRange3-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSREGISTERRANGE3RMEXTENDED }
	 *     
	 */
	public TMODBUSREGISTERRANGE3RMEXTENDED getTRegisterRange3() {
		return tRegisterRange3;
	}

	/**
	 * Legt den Wert der tRegisterRange3-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSREGISTERRANGE3RMEXTENDED }
	 *     
	 */
	public void setTRegisterRange3(TMODBUSREGISTERRANGE3RMEXTENDED value) {
		this.tRegisterRange3 = value;
	}

	/**
	 * Ruft den Wert der tRegisterRange4-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSREGISTERRANGE4RMEXTENDED }
	 *     
	 */
	public TMODBUSREGISTERRANGE4RMEXTENDED getTRegisterRange4() {
		return tRegisterRange4;
	}

	/**
	 * Legt den Wert der tRegisterRange4-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSREGISTERRANGE4RMEXTENDED }
	 *     
	 */
	public void setTRegisterRange4(TMODBUSREGISTERRANGE4RMEXTENDED value) {
		this.tRegisterRange4 = value;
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
