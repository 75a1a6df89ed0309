package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}tModbusTcpUdpConfiguration"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tModbusTcpUdpConfiguration" })
@XmlRootElement(name = "RIO_MBTCP_CONFIG_CONTENT")
public class RIOMBTCPCONFIGCONTENT {

	// This element is required by the schema, but the field starts null. The marshaller checks
	// required only when a schema is set, so a null value is silently left out and yields a
	// document the schema rejects. propOrder names this field, so a rename must update it too.
	@XmlElement(required = true)
	protected TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL tModbusTcpUdpConfiguration;
	// This is a required attribute, but while it is null it is omitted from the output rather than
	// rejected.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the tModbusTcpUdpConfiguration property.
	 *
	 * @return possible object is {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL
	 *         }
	 *
	 */
	public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL getTModbusTcpUdpConfiguration() {
		return tModbusTcpUdpConfiguration;
	}

	/**
	 * Sets the value of the tModbusTcpUdpConfiguration property.
	 *
	 * @param value allowed object is
	 *              {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL }
	 *
	 */
	public void setTModbusTcpUdpConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL value) {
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
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
