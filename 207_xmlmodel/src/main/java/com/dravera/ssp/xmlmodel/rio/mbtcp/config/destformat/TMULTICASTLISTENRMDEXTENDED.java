/*
 * Binds multicast reception settings. It holds an enable flag and three IP addresses for group,
 * source and destination, each a required element, plus a required fsst attribute. JAXB maps the
 * fields directly, in propOrder sequence.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMULTICAST_LISTEN_RMD_EXTENDED", propOrder = { "bMulticastReceptionEnabled", "tMulticastGroupIP",
		"tMulticastSourceIP", "tMulticastDestIP" })
public class TMULTICASTLISTENRMDEXTENDED {

	// Nothing here makes the address fields depend on this flag. Each address is marshalled from
	// its own field whatever the flag holds.
	@XmlElement(required = true)
	protected TBOOLST bMulticastReceptionEnabled;
	// All three addresses share the TIPADDRESSRMDBASIC type and differ only by element name and
	// propOrder position. Passing an address to the wrong setter moves it to another element
	// without any compile error.
	@XmlElement(required = true)
	protected TIPADDRESSRMDBASIC tMulticastGroupIP;
	@XmlElement(required = true)
	protected TIPADDRESSRMDBASIC tMulticastSourceIP;
	@XmlElement(required = true)
	protected TIPADDRESSRMDBASIC tMulticastDestIP;
	@XmlAttribute(required = true)
	protected String fsst;

	public TBOOLST getBMulticastReceptionEnabled() {
		return bMulticastReceptionEnabled;
	}

	public void setBMulticastReceptionEnabled(TBOOLST value) {
		this.bMulticastReceptionEnabled = value;
	}

	public TIPADDRESSRMDBASIC getTMulticastGroupIP() {
		return tMulticastGroupIP;
	}

	public void setTMulticastGroupIP(TIPADDRESSRMDBASIC value) {
		this.tMulticastGroupIP = value;
	}

	public TIPADDRESSRMDBASIC getTMulticastSourceIP() {
		return tMulticastSourceIP;
	}

	public void setTMulticastSourceIP(TIPADDRESSRMDBASIC value) {
		this.tMulticastSourceIP = value;
	}

	public TIPADDRESSRMDBASIC getTMulticastDestIP() {
		return tMulticastDestIP;
	}

	public void setTMulticastDestIP(TIPADDRESSRMDBASIC value) {
		this.tMulticastDestIP = value;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
