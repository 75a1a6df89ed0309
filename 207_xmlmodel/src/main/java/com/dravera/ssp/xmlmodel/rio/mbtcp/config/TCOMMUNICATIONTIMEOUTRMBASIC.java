package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TCOMMUNICATION_TIMEOUT_RM_BASIC complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="TCOMMUNICATION_TIMEOUT_RM_BASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bTimeoutEnabled" type="{}TBOOLEAN_RM" default="false" />
 *         &lt;element name="u32TimeoutValue" type="INT32UST" default="0" />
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
@XmlType(name = "TCOMMUNICATION_TIMEOUT_RM_BASIC", propOrder = { "bTimeoutEnabled", "u32TimeoutValue" })
public class TCOMMUNICATIONTIMEOUTRMBASIC {

	// defaultValue only mirrors the schema default, and the constructor assigns nothing. This
	// field and u32TimeoutValue therefore start null and are left out of the output until they are
	// set.
	@XmlElement(required = true, defaultValue = "false")
	protected TBOOLEANRM bTimeoutEnabled;
	// Output order follows propOrder, with bTimeoutEnabled first and then this element. Renaming
	// either field without updating propOrder makes JAXBContext creation fail.
	@XmlElement(required = true, defaultValue = "0")
	protected INT32UST u32TimeoutValue;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the bTimeoutEnabled property.
	 *
	 * @return possible object is {@link TBOOLEANRM }
	 *
	 */
	public TBOOLEANRM getBTimeoutEnabled() {
		// The stored object itself is returned, so changing it changes this instance.
		return bTimeoutEnabled;
	}

	/**
	 * Sets the value of the bTimeoutEnabled property.
	 *
	 * @param value allowed object is {@link TBOOLEANRM }
	 *
	 */
	public void setBTimeoutEnabled(TBOOLEANRM value) {
		this.bTimeoutEnabled = value;
	}

	/**
	 * Gets the value of the u32TimeoutValue property.
	 *
	 * @return possible object is {@link INT32UST }
	 *
	 */
	public INT32UST getU32TimeoutValue() {
		return u32TimeoutValue;
	}

	/**
	 * Sets the value of the u32TimeoutValue property.
	 *
	 * @param value allowed object is {@link INT32UST }
	 *
	 */
	public void setU32TimeoutValue(INT32UST value) {
		this.u32TimeoutValue = value;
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
