package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TCOMMUNICATION_TIMEOUT_RM_BASIC complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATION_TIMEOUT_RM_BASIC", propOrder = {
		"bTimeoutEnabled", "u32TimeoutValue" })
public class TCOMMUNICATIONTIMEOUTRMBASIC {

	// The defaultValue "false" is not assigned to the field here. A new instance holds null, not a
	// TBOOLEANRM set to false. Output order follows propOrder, so this element comes before
	// u32TimeoutValue.
	@XmlElement(required = true, defaultValue = "false")
	protected TBOOLEANRM bTimeoutEnabled;
	// The defaultValue "0" is likewise not applied on construction, so the field is null until
	// set. Renaming the field changes the element name and must be mirrored in propOrder.
	@XmlElement(required = true, defaultValue = "0")
	protected INT32UST u32TimeoutValue;
	// This is an attribute of this element, separate from the fsst attributes carried by the
	// nested TBOOLEANRM and INT32UST values.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the bTimeoutEnabled property.
	 * 
	 * @return possible object is {@link TBOOLEANRM }
	 * 
	 */
	public TBOOLEANRM getBTimeoutEnabled() {
		// Returns the held object, which may be null. Setting its value changes this timeout
		// configuration directly.
		return bTimeoutEnabled;
	}

	/**
	 * Sets the value of the bTimeoutEnabled property.
	 * 
	 * @param value
	 *            allowed object is {@link TBOOLEANRM }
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
	 * @param value
	 *            allowed object is {@link INT32UST }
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
