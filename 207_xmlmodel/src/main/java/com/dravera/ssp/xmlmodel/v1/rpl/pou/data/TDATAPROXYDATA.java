package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TDATAPROXYDATA complex type.
 * 
 * <p>
 * Folgendes Schemafragment gibt den erwarteten Content an, der in dieser Klasse
 * enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="TDATAPROXYDATA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="data" type="{}StringDC"/>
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
@XmlType(name = "TDATAPROXYDATA", propOrder = { "data" })
public class TDATAPROXYDATA {

	// No name is given, so the XML element name comes from the field name "data". Renaming the
	// field renames the element and breaks existing documents unless a name is added here.
	@XmlElement(required = true)
	protected StringDC data;
	// Like every fsst in this chain, a null value drops the attribute on marshal, and nothing
	// checks it on unmarshal without a schema.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der data-Eigenschaft ab.
	 * 
	 * @return possible object is {@link StringDC }
	 * 
	 */
	public StringDC getData() {
		return data;
	}

	/**
	 * Legt den Wert der data-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link StringDC }
	 * 
	 */
	public void setData(StringDC value) {
		this.data = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
