package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for declaring a Modbus client
 * 
 * <p>Java-Klasse für TMODBUS_CLIENT_RM_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_RM_EXTENDED", propOrder = {
	"eFunctionCode",
	"tReceptionDataAccess",
	"tTransmissionDataAccess"
})
public class TMODBUSCLIENTRMEXTENDED {

	// The function code is required and has no default. Its type extends INT8UST, so it is
	// marshalled as that type's content.
	@XmlElement(required = true)
	protected TMODBUSCLIENTFUNCTIONCODESRMBASIC eFunctionCode;
	// Without @XmlElement, field access still binds this field as element tReceptionDataAccess,
	// but as optional. When the element is absent the field is null.
	protected TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess;
	// The transmission access is also optional. This class does not require either access, so both
	// can be null at once.
	protected TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess;
	// A missing fsst attribute unmarshals as null unless schema validation is enabled.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der eFunctionCode-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSCLIENTFUNCTIONCODESRMBASIC }
	 *     
	 */
	public TMODBUSCLIENTFUNCTIONCODESRMBASIC getEFunctionCode() {
		return eFunctionCode;
	}

	/**
	 * Legt den Wert der eFunctionCode-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSCLIENTFUNCTIONCODESRMBASIC }
	 *     
	 */
	public void setEFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMBASIC value) {
		this.eFunctionCode = value;
	}

	/**
	 * Ruft den Wert der tReceptionDataAccess-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
	 *     
	 */
	public TMODBUSCLIENTDATAACCESSRMEXTENDED getTReceptionDataAccess() {
		// May return null, because the element is optional. Check before dereferencing.
		return tReceptionDataAccess;
	}

	/**
	 * Legt den Wert der tReceptionDataAccess-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
	 *     
	 */
	public void setTReceptionDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED value) {
		this.tReceptionDataAccess = value;
	}

	/**
	 * Ruft den Wert der tTransmissionDataAccess-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
	 *     
	 */
	public TMODBUSCLIENTDATAACCESSRMEXTENDED getTTransmissionDataAccess() {
		return tTransmissionDataAccess;
	}

	/**
	 * Legt den Wert der tTransmissionDataAccess-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSCLIENTDATAACCESSRMEXTENDED }
	 *     
	 */
	public void setTTransmissionDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED value) {
		this.tTransmissionDataAccess = value;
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
