package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BitMappingEntry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BitMappingEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ExternalReference" type="{}SSPIDTypeDC"/>
 *         &lt;element name="CopyAction" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="ByteOffsetSource" type="{}INT32UDC"/>
 *                   &lt;element name="ByteOffsetTarget" type="{}INT32UDC"/>
 *                   &lt;element name="BitMaskSource" type="{}INT8UDC"/>
 *                   &lt;element name="BitMaskTarget" type="{}INT8UDC"/>
 *                   &lt;element name="BitShiftSource" type="{}INT8SDC"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="fsst" use="required">
 *                   &lt;simpleType>
 *                     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anySimpleType">
 *                       &lt;pattern value="[abcdef0-9]{32}"/>
 *                     &lt;/restriction>
 *                   &lt;/simpleType>
 *                 &lt;/attribute>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMappingEntry", propOrder = {
		"externalReference",
		"copyAction"
})
public class BitMappingEntry {

	// ExternalReference must precede the CopyAction elements. propOrder sets that order, and it
	// must name every mapped field, or creating the JAXBContext fails.
	@XmlElement(name = "ExternalReference", required = true)
	protected SSPIDTypeDC externalReference;
	// Each CopyAction is a separate element with no wrapper. The schema requires at least one,
	// since minOccurs defaults to 1. An empty list is written as no elements at all, which gives a
	// document the schema rejects.
	@XmlElement(name = "CopyAction", required = true)
	protected List<CopyAction> copyAction;
	// This outer fsst is a plain string, while the fsst on each CopyAction carries the
	// 32-character lowercase hex pattern.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the externalReference property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SSPIDTypeDC }
	 *     
	 */
	public SSPIDTypeDC getExternalReference() {
		return externalReference;
	}

	/**
	 * Sets the value of the externalReference property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SSPIDTypeDC }
	 *     
	 */
	public void setExternalReference(SSPIDTypeDC value) {
		this.externalReference = value;
	}

	/**
	 * Gets the value of the copyAction property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the copyAction property.</p>
	 * 
	 * <p>For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getCopyAction().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link CopyAction }
	 * 
	 * 
	 */
	public List<CopyAction> getCopyAction() {
		// The list is created on first access because JAXB fills the field directly and leaves it
		// null when no CopyAction element was read.
		if (copyAction == null) {
			copyAction = new ArrayList<CopyAction>();
		}
		return this.copyAction;
	}

	/**
	 * Gets the value of the fsst property.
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
	 * Sets the value of the fsst property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}


	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="ByteOffsetSource" type="{}INT32UDC"/>
	 *         &lt;element name="ByteOffsetTarget" type="{}INT32UDC"/>
	 *         &lt;element name="BitMaskSource" type="{}INT8UDC"/>
	 *         &lt;element name="BitMaskTarget" type="{}INT8UDC"/>
	 *         &lt;element name="BitShiftSource" type="{}INT8SDC"/>
	 *       &lt;/sequence>
	 *       &lt;attribute name="fsst" use="required">
	 *         &lt;simpleType>
	 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anySimpleType">
	 *             &lt;pattern value="[abcdef0-9]{32}"/>
	 *           &lt;/restriction>
	 *         &lt;/simpleType>
	 *       &lt;/attribute>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"byteOffsetSource",
			"byteOffsetTarget",
			"bitMaskSource",
			"bitMaskTarget",
			"bitShiftSource"
	})
	public static class CopyAction {

		// CopyAction is static so JAXB can create it without an enclosing BitMappingEntry. Its
		// type is anonymous, so it exists only inside BitMappingEntry. All five elements are
		// required and are written in propOrder sequence: both byte offsets, then both masks, then
		// the shift.
		@XmlElement(name = "ByteOffsetSource", required = true)
		protected INT32UDC byteOffsetSource;
		// Source and target offsets share the type INT32UDC, so the compiler cannot catch a swap.
		// Only the element names keep them apart.
		@XmlElement(name = "ByteOffsetTarget", required = true)
		protected INT32UDC byteOffsetTarget;
		@XmlElement(name = "BitMaskSource", required = true)
		protected INT8UDC bitMaskSource;
		// The two masks likewise share INT8UDC, so exchanging source and target compiles without
		// complaint.
		@XmlElement(name = "BitMaskTarget", required = true)
		protected INT8UDC bitMaskTarget;
		// Only the source side has a shift value; there is no BitShiftTarget element.
		@XmlElement(name = "BitShiftSource", required = true)
		protected INT8SDC bitShiftSource;
		// fsst must match [abcdef0-9]{32}: exactly 32 characters drawn from 0-9 and lowercase a-f.
		// Uppercase hex or 31 characters does not match.
		@XmlAttribute(required = true)
		protected String fsst;

		/**
		 * Gets the value of the byteOffsetSource property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link INT32UDC }
		 *     
		 */
		public INT32UDC getByteOffsetSource() {
			return byteOffsetSource;
		}

		/**
		 * Sets the value of the byteOffsetSource property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link INT32UDC }
		 *     
		 */
		public void setByteOffsetSource(INT32UDC value) {
			this.byteOffsetSource = value;
		}

		/**
		 * Gets the value of the byteOffsetTarget property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link INT32UDC }
		 *     
		 */
		public INT32UDC getByteOffsetTarget() {
			return byteOffsetTarget;
		}

		/**
		 * Sets the value of the byteOffsetTarget property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link INT32UDC }
		 *     
		 */
		public void setByteOffsetTarget(INT32UDC value) {
			this.byteOffsetTarget = value;
		}

		/**
		 * Gets the value of the bitMaskSource property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link INT8UDC }
		 *     
		 */
		public INT8UDC getBitMaskSource() {
			return bitMaskSource;
		}

		/**
		 * Sets the value of the bitMaskSource property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link INT8UDC }
		 *     
		 */
		public void setBitMaskSource(INT8UDC value) {
			this.bitMaskSource = value;
		}

		/**
		 * Gets the value of the bitMaskTarget property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link INT8UDC }
		 *     
		 */
		public INT8UDC getBitMaskTarget() {
			return bitMaskTarget;
		}

		/**
		 * Sets the value of the bitMaskTarget property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link INT8UDC }
		 *     
		 */
		public void setBitMaskTarget(INT8UDC value) {
			this.bitMaskTarget = value;
		}

		/**
		 * Gets the value of the bitShiftSource property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link INT8SDC }
		 *     
		 */
		public INT8SDC getBitShiftSource() {
			return bitShiftSource;
		}

		/**
		 * Sets the value of the bitShiftSource property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link INT8SDC }
		 *     
		 */
		public void setBitShiftSource(INT8SDC value) {
			this.bitShiftSource = value;
		}

		/**
		 * Gets the value of the fsst property.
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
		 * Sets the value of the fsst property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setFsst(String value) {
			// The value is stored as given. The pattern is checked only when schema validation is
			// on.
			this.fsst = value;
		}

	}

}
