package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type defines the Modbus specific communication parameters
 * 
 * <p>Java-Klasse für TMODBUS_PROTOCOL_RM_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_PROTOCOL_RM_BASIC", propOrder = {
	"u8UnitID",
	"bMultipleFramesBurstRequests",
	"tTimeout"
})
public class TMODBUSPROTOCOLRMBASIC {

	// The default of 255 fills only a present, empty element. When the element is absent the unit
	// ID stays null.
	@XmlElement(required = true, defaultValue = "255")
	protected INT8UST u8UnitID;
	// An absent element leaves this null rather than false. Readers must handle the null case
	// themselves.
	@XmlElement(required = true, defaultValue = "false")
	protected TBOOLEANRM bMultipleFramesBurstRequests;
	// The timeout is a nested object with no default. It is null if the element is missing.
	@XmlElement(required = true)
	protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
	// Required only in the schema. A missing attribute reads as null.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der u8UnitID-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link INT8UST }
	 *     
	 */
	public INT8UST getU8UnitID() {
		// Returns the stored reference directly, not a copy.
		return u8UnitID;
	}

	/**
	 * Legt den Wert der u8UnitID-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT8UST }
	 *     
	 */
	public void setU8UnitID(INT8UST value) {
		this.u8UnitID = value;
	}

	/**
	 * Ruft den Wert der bMultipleFramesBurstRequests-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TBOOLEANRM }
	 *     
	 */
	public TBOOLEANRM getBMultipleFramesBurstRequests() {
		return bMultipleFramesBurstRequests;
	}

	/**
	 * Legt den Wert der bMultipleFramesBurstRequests-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TBOOLEANRM }
	 *     
	 */
	public void setBMultipleFramesBurstRequests(TBOOLEANRM value) {
		this.bMultipleFramesBurstRequests = value;
	}

	/**
	 * Ruft den Wert der tTimeout-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
	 *     
	 */
	public TCOMMUNICATIONTIMEOUTRMBASIC getTTimeout() {
		return tTimeout;
	}

	/**
	 * Legt den Wert der tTimeout-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
	 *     
	 */
	public void setTTimeout(TCOMMUNICATIONTIMEOUTRMBASIC value) {
		this.tTimeout = value;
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
