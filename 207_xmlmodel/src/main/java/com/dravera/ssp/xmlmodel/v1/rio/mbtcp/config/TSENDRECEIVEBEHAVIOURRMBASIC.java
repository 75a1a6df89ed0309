package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TSEND_RECEIVE_BEHAVIOUR_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSEND_RECEIVE_BEHAVIOUR_RM_BASIC", propOrder = { "bReceiveInSequence", "bSendOnlyIfModified" })
public class TSENDRECEIVEBEHAVIOURRMBASIC {

	// With FIELD access JAXB reads and writes these fields directly, so the getters and setters
	// are bypassed during unmarshalling and marshalling. The default "false" fills in only an
	// element that is present but empty. A missing element, or an instance made with new, leaves
	// the field null.
	@XmlElement(required = true, defaultValue = "false")
	protected TBOOLEANRM bReceiveInSequence;
	@XmlElement(required = true, defaultValue = "false")
	protected TBOOLEANRM bSendOnlyIfModified;
	// Required only in the schema. Nothing here rejects null, and marshalling simply omits a null
	// attribute.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der bReceiveInSequence-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TBOOLEANRM }
	 * 
	 */
	public TBOOLEANRM getBReceiveInSequence() {
		return bReceiveInSequence;
	}

	/**
	 * Legt den Wert der bReceiveInSequence-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link TBOOLEANRM }
	 * @see TBOOLEANRM
	 */
	public void setBReceiveInSequence(TBOOLEANRM value) {
		this.bReceiveInSequence = value;
	}

	/**
	 * Ruft den Wert der bSendOnlyIfModified-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TBOOLEANRM }
	 * 
	 */
	public TBOOLEANRM getBSendOnlyIfModified() {
		return bSendOnlyIfModified;
	}

	/**
	 * Legt den Wert der bSendOnlyIfModified-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link TBOOLEANRM }
	 * @see TBOOLEANRM
	 */
	public void setBSendOnlyIfModified(TBOOLEANRM value) {
		this.bSendOnlyIfModified = value;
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
