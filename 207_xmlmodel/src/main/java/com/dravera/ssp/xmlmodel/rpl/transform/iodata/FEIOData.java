package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "flatTemplate", "defaultTemplate" })
@XmlRootElement(name = "FEIOData")
public class FEIOData {

	// The two templates are written in propOrder order: flatTemplate first, then defaultTemplate.
	// Either may be null, and a null template is left out of the output.
	protected InstanceTemplate flatTemplate;
	protected InstanceTemplate defaultTemplate;
	// This attribute is optional. When null, no templateName attribute is written.
	@XmlAttribute
	protected String templateName;

	/**
	 * Gets the value of the flatTemplate property.
	 * 
	 * @return possible object is {@link InstanceTemplate }
	 * 
	 */
	public InstanceTemplate getFlatTemplate() {
		return flatTemplate;
	}

	/**
	 * Sets the value of the flatTemplate property.
	 * 
	 * @param value
	 *            allowed object is {@link InstanceTemplate }
	 * 
	 */
	public void setFlatTemplate(InstanceTemplate value) {
		this.flatTemplate = value;
	}

	/**
	 * Gets the value of the defaultTemplate property.
	 * 
	 * @return possible object is {@link InstanceTemplate }
	 * 
	 */
	public InstanceTemplate getDefaultTemplate() {
		return defaultTemplate;
	}

	/**
	 * Sets the value of the defaultTemplate property.
	 * 
	 * @param value
	 *            allowed object is {@link InstanceTemplate }
	 * 
	 */
	public void setDefaultTemplate(InstanceTemplate value) {
		this.defaultTemplate = value;
	}

	/**
	 * Gets the value of the templateName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTemplateName() {
		return templateName;
	}

	/**
	 * Sets the value of the templateName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTemplateName(String value) {
		this.templateName = value;
	}

}
