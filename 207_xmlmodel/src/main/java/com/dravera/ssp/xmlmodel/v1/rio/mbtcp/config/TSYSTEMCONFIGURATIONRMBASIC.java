package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TSYSTEM_CONFIGURATION_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_CONFIGURATION_RM_BASIC", propOrder = { "u32BaseCycleTime" })
public class TSYSTEMCONFIGURATIONRMBASIC {

	// Unless a schema is set on the unmarshaller, a document without this element still
	// unmarshals. The getter then returns null, so callers check before use.
	@XmlElement(required = true)
	protected INT32UST u32BaseCycleTime;
	// Required in the schema only; a null value is omitted on output.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der u32BaseCycleTime-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UST }
	 * 
	 */
	public INT32UST getU32BaseCycleTime() {
		return u32BaseCycleTime;
	}

	/**
	 * Legt den Wert der u32BaseCycleTime-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link INT32UST }
	 * @see INT32UST
	 */
	public void setU32BaseCycleTime(INT32UST value) {
		this.u32BaseCycleTime = value;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Legt den Wert der fsst-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}
}
