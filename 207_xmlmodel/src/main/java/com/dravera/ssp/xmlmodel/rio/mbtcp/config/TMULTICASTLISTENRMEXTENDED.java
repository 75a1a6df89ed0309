package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Multicast reception settings.
 * 
 * <p>
 * Java class for TMULTICAST_LISTEN_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMULTICAST_LISTEN_RM_EXTENDED", propOrder = { "bMulticastReceptionEnabled", "tMulticastGroupIP", "tMulticastSourceIP", "tMulticastDestIP" })
public class TMULTICASTLISTENRMEXTENDED {

	// defaultValue does not initialise the field. An instance built in code has null here until
	// the setter is called, and a null field is left out when marshalling. Only this flag is
	// required; the three addresses may be absent.
	@XmlElement(defaultValue = "false", required = true)
	protected TBOOLEANRM bMulticastReceptionEnabled;
	// Group, source and destination addresses share one type, so their order in propOrder is all
	// that keeps them apart in the XML. Each may be null after unmarshalling, so check before use.
	protected TIPADDRESSRMBASIC tMulticastGroupIP;
	protected TIPADDRESSRMBASIC tMulticastSourceIP;
	protected TIPADDRESSRMBASIC tMulticastDestIP;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the bMulticastReceptionEnabled property.
	 * 
	 * @return possible object is {@link TBOOLEANRM }
	 * 
	 */
	public TBOOLEANRM getBMulticastReceptionEnabled() {
		return bMulticastReceptionEnabled;
	}

	/**
	 * Sets the value of the bMulticastReceptionEnabled property.
	 * 
	 * @param value allowed object is {@link TBOOLEANRM }
	 * 
	 */
	public void setBMulticastReceptionEnabled(TBOOLEANRM value) {
		this.bMulticastReceptionEnabled = value;
	}

	/**
	 * Gets the value of the tMulticastGroupIP property.
	 * 
	 * @return possible object is {@link TIPADDRESSRMBASIC }
	 * 
	 */
	public TIPADDRESSRMBASIC getTMulticastGroupIP() {
		return tMulticastGroupIP;
	}

	/**
	 * Sets the value of the tMulticastGroupIP property.
	 * 
	 * @param value allowed object is {@link TIPADDRESSRMBASIC }
	 * 
	 */
	public void setTMulticastGroupIP(TIPADDRESSRMBASIC value) {
		this.tMulticastGroupIP = value;
	}

	/**
	 * Gets the value of the tMulticastSourceIP property.
	 * 
	 * @return possible object is {@link TIPADDRESSRMBASIC }
	 * 
	 */
	public TIPADDRESSRMBASIC getTMulticastSourceIP() {
		return tMulticastSourceIP;
	}

	/**
	 * Sets the value of the tMulticastSourceIP property.
	 * 
	 * @param value allowed object is {@link TIPADDRESSRMBASIC }
	 * 
	 */
	public void setTMulticastSourceIP(TIPADDRESSRMBASIC value) {
		this.tMulticastSourceIP = value;
	}

	/**
	 * Gets the value of the tMulticastDestIP property.
	 * 
	 * @return possible object is {@link TIPADDRESSRMBASIC }
	 * 
	 */
	public TIPADDRESSRMBASIC getTMulticastDestIP() {
		return tMulticastDestIP;
	}

	/**
	 * Sets the value of the tMulticastDestIP property.
	 * 
	 * @param value allowed object is {@link TIPADDRESSRMBASIC }
	 * 
	 */
	public void setTMulticastDestIP(TIPADDRESSRMBASIC value) {
		this.tMulticastDestIP = value;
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
