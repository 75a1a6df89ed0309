package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for TBOOLEAN_RM complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="TBOOLEAN_RM">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>boolean">
 *       &lt;attribute name="fsst" use="required" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TBOOLEAN_RM", propOrder = { "value" })
public class TBOOLEANRM {

	// The primitive boolean is written as the element text. A new instance reads false, so an
	// unset value cannot be told apart from an explicit false.
	@XmlValue
	protected boolean value;
	// This attribute is written beside the boolean text. It is null on a new instance and is then
	// omitted from the output.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the value property.
	 *
	 */
	public boolean isValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 *
	 */
	public void setValue(boolean value) {
		this.value = value;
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
