package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for TRAW_TCP_CONNECTION_LIST_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_TCP_CONNECTION_LIST_RM_COMBINED", propOrder = { "tRawTcpConnection" })
public class TRAWTCPCONNECTIONLISTRMCOMBINED {

	// This field has no XmlElement, so entries are optional and repeatable, each written under
	// this field's name. It stays null until the getter or unmarshalling fills it.
	protected List<TRAWTCPCONNECTIONRMCOMBINED> tRawTcpConnection;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tRawTcpConnection property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB
	 * object. This is why there is not a <CODE>set</CODE> method for the tRawTcpConnection property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTRawTcpConnection().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TRAWTCPCONNECTIONRMCOMBINED }
	 * 
	 * @return the tRawTcpConnection value
	 */
	public List<TRAWTCPCONNECTIONRMCOMBINED> getTRawTcpConnection() {
		// Creating the list here keeps the getter from returning null. With no setter, callers
		// change the returned list in place.
		if (tRawTcpConnection == null) {
			tRawTcpConnection = new ArrayList<TRAWTCPCONNECTIONRMCOMBINED>();
		}
		return this.tRawTcpConnection;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}
}
