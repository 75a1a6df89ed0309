package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dimension complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dimension">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="lowerBoundary" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="upperBoundary" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *       &lt;attribute name="position" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dimension", propOrder = { "lowerBoundary", "upperBoundary" })
public class Dimension {

	// Both boundaries are primitive longs bound straight from the fields, so an element missing on
	// unmarshal leaves 0 rather than null. Renaming a field changes the XML element name, and
	// propOrder must list the same names.
	protected long lowerBoundary;
	protected long upperBoundary;
	// The schema type is unsigned 32-bit (0 to 4294967295), which needs a long. setPosition does
	// not check the range, so negative or larger values are written out as given.
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long position;

	/**
	 * Gets the value of the lowerBoundary property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public long getLowerBoundary() {
		return lowerBoundary;
	}

	/**
	 * Sets the value of the lowerBoundary property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setLowerBoundary(long value) {
		this.lowerBoundary = value;
	}

	/**
	 * Gets the value of the upperBoundary property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public long getUpperBoundary() {
		return upperBoundary;
	}

	/**
	 * Sets the value of the upperBoundary property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setUpperBoundary(long value) {
		this.upperBoundary = value;
	}

	/**
	 * Gets the value of the position property.
	 * 
	 */
	public long getPosition() {
		return position;
	}

	/**
	 * Sets the value of the position property.
	 * 
	 */
	public void setPosition(long value) {
		this.position = value;
	}

}
