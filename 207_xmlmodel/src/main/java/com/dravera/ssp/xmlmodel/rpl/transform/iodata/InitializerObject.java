package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InitializerObject complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializerObject", propOrder = { "dimension" })
public class InitializerObject {

	// This stays null until getDimension is first called. An empty list and a null field both
	// marshal to no dimension elements.
	protected List<Dimension> dimension;
	// The schema type is unsigned 32-bit, which is why this is a long. setIndex does not check the
	// range.
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long index;
	@XmlAttribute(required = true)
	protected String name;
	// The enum is matched by constant name, so the attribute text must equal a Type constant
	// exactly, including case.
	@XmlAttribute(required = true)
	protected Type type;
	@XmlAttribute(required = true)
	protected String typeref;
	// Unless the unmarshaller has a schema set, a missing leaf attribute is not rejected and the
	// primitive keeps false.
	@XmlAttribute(required = true)
	protected boolean leaf;
	// The value stays as text whatever the type attribute says. Nothing here parses it.
	@XmlAttribute(required = true)
	protected String value;

	/**
	 * Gets the value of the dimension property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dimension property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDimension().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Dimension }
	 * 
	 * 
	 */
	public List<Dimension> getDimension() {
		// Created on first access, so callers always get a live list and never null, and can add
		// to it directly.
		if (dimension == null) {
			dimension = new ArrayList<Dimension>();
		}
		return this.dimension;
	}

	/**
	 * Gets the value of the index property.
	 * 
	 */
	public long getIndex() {
		return index;
	}

	/**
	 * Sets the value of the index property.
	 * 
	 */
	public void setIndex(long value) {
		this.index = value;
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
	 * @return possible object is {@link Type }
	 * 
	 */
	public Type getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link Type }
	 * 
	 */
	public void setType(Type value) {
		this.type = value;
	}

	/**
	 * Gets the value of the typeref property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTyperef() {
		return typeref;
	}

	/**
	 * Sets the value of the typeref property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTyperef(String value) {
		this.typeref = value;
	}

	/**
	 * Gets the value of the leaf property.
	 * 
	 */
	public boolean isLeaf() {
		return leaf;
	}

	/**
	 * Sets the value of the leaf property.
	 * 
	 */
	public void setLeaf(boolean value) {
		this.leaf = value;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
