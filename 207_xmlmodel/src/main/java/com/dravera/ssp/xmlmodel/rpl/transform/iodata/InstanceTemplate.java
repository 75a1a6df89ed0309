package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InstanceTemplate complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceTemplate", propOrder = { "headerfile" })
public class InstanceTemplate extends Declaration {

	// This class extends Declaration. JAXB writes the inherited properties before headerfile, so
	// the base class fields come first in the XML.
	protected List<Headerfile> headerfile;
	@XmlAttribute(required = true)
	protected String name;
	// This uses InstanceTemplateType, not the Type enum of InstanceObject and InitializerObject.
	// Values valid for one need not be valid for the other.
	@XmlAttribute(required = true)
	protected InstanceTemplateType type;
	@XmlAttribute(required = true)
	protected DataType datatype;
	// A Boolean wrapper, so null means the attribute is absent, as opposed to false. Unboxing
	// isGlobal() in a condition throws NullPointerException when it was not given.
	@XmlAttribute
	protected Boolean global;

	/**
	 * Gets the value of the headerfile property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the headerfile property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getHeaderfile().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Headerfile
	 * }
	 * 
	 * 
	 */
	public List<Headerfile> getHeaderfile() {
		// Lazy creation means getHeaderfile never returns null. Items are written in list order.
		if (headerfile == null) {
			headerfile = new ArrayList<Headerfile>();
		}
		return this.headerfile;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link InstanceTemplateType }
	 * 
	 */
	public InstanceTemplateType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link InstanceTemplateType }
	 * 
	 */
	public void setType(InstanceTemplateType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the datatype property.
	 * 
	 * @return possible object is {@link DataType }
	 * 
	 */
	public DataType getDatatype() {
		return datatype;
	}

	/**
	 * Sets the value of the datatype property.
	 * 
	 * @param value
	 *            allowed object is {@link DataType }
	 * 
	 */
	public void setDatatype(DataType value) {
		this.datatype = value;
	}

	/**
	 * Gets the value of the global property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isGlobal() {
		return global;
	}

	/**
	 * Sets the value of the global property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setGlobal(Boolean value) {
		this.global = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="content" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *       &lt;/sequence>
	 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "content" })
	public static class Headerfile {

		// Content is a required child element and name a required attribute, but both are plain
		// Strings and stay null if missing while validation is off.
		@XmlElement(required = true)
		protected String content;
		@XmlAttribute(required = true)
		protected String name;

		/**
		 * Gets the value of the content property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getContent() {
			return content;
		}

		/**
		 * Sets the value of the content property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setContent(String value) {
			this.content = value;
		}

		/**
		 * Gets the value of the name property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getName() {
			return name;
		}

		/**
		 * Sets the value of the name property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setName(String value) {
			this.name = value;
		}

	}

}
