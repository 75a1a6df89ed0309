package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tModbusTcpUdpConfiguration" })
@XmlRootElement(name = "RIO_MBTCP_CONFIG_CONTENT")
public class RIOMBTCPCONFIGCONTENT {

	// With field access and no explicit name, the XML element name is the field name itself.
	// Renaming the field renames the element and breaks the matching entry in propOrder. The field
	// is null until set, and required does not fill it in.
	@XmlElement(required = true)
	protected TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfiguration;
	// This is the attribute required by the type. A new instance leaves it null, so it has to be
	// set before output that must satisfy the schema.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tModbusTcpUdpConfiguration property.
	 * 
	 * @return possible object is
	 *         {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL }
	 * 
	 */
	public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL getTModbusTcpUdpConfiguration() {
		// Returns the held object itself, so changes made through it change this content. Returns
		// null if nothing was set or read.
		return tModbusTcpUdpConfiguration;
	}

	/**
	 * Sets the value of the tModbusTcpUdpConfiguration property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL }
	 * 
	 */
	public void setTModbusTcpUdpConfiguration(
			TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL value) {
		this.tModbusTcpUdpConfiguration = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
