package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type defines the Modbus data access
 * 
 * <p>Java-Klasse für TMODBUS_CLIENT_DATA_ACCESS_RM_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_CLIENT_DATA_ACCESS_RM_EXTENDED", propOrder = {
	"tsspid",
	"u16ModbusAddressRemote",
	"u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMEXTENDED {

	// The field tsspid maps to element tSSP_ID and is exposed as getTSSPID. propOrder uses the
	// field name.
	@XmlElement(name = "tSSP_ID", required = true)
	protected SSPIDTypeDC tsspid;
	// Unlike the port fields, this has no default value. It stays null until it is set or read
	// from the XML.
	@XmlElement(required = true)
	protected INT16UST u16ModbusAddressRemote;
	// This class does not enforce any relation between the remote address and the quantity. Each
	// value is stored as given.
	@XmlElement(required = true)
	protected INT16UST u16ModbusQuantity;
	// Required only in the schema. A missing attribute unmarshals as null.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tsspid-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SSPIDTypeDC }
	 *     
	 */
	public SSPIDTypeDC getTSSPID() {
		return tsspid;
	}

	/**
	 * Legt den Wert der tsspid-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SSPIDTypeDC }
	 *     
	 */
	public void setTSSPID(SSPIDTypeDC value) {
		this.tsspid = value;
	}

	/**
	 * Ruft den Wert der u16ModbusAddressRemote-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link INT16UST }
	 *     
	 */
	public INT16UST getU16ModbusAddressRemote() {
		return u16ModbusAddressRemote;
	}

	/**
	 * Legt den Wert der u16ModbusAddressRemote-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT16UST }
	 *     
	 */
	public void setU16ModbusAddressRemote(INT16UST value) {
		this.u16ModbusAddressRemote = value;
	}

	/**
	 * Ruft den Wert der u16ModbusQuantity-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link INT16UST }
	 *     
	 */
	public INT16UST getU16ModbusQuantity() {
		return u16ModbusQuantity;
	}

	/**
	 * Legt den Wert der u16ModbusQuantity-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT16UST }
	 *     
	 */
	public void setU16ModbusQuantity(INT16UST value) {
		this.u16ModbusQuantity = value;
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
