/*
 * Groups six required sub-configurations as child elements in a fixed order: memory config,
 * application object list, DCF, the RXPDOID and TXPDOID mappings, and the event route list.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SSPNMSTCONFIGURATONType complex type.
 * <p>The standard (ST) part of a safety network configuration, the same elements as SSPNMCONFIGURATION.SNETSTCONFIGURATION.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPNMSTCONFIGURATONType", propOrder = {"sspnmmemconfig", "sspnmappobjlist", "sspnmdcf", "sspnmrxpdoidmapping", "sspnmtxpdoidmapping", "sspnmeventroutelist"})
public class SSPNMSTCONFIGURATONType {

	// The element names are set explicitly here, so the SSP_NM_ spellings in the XML do not depend
	// on the Java field or method names.
	@XmlElement(name = "SSP_NM_MEMCONFIG", required = true)
	protected TSSPNMMEMCONFIG sspnmmemconfig;
	@XmlElement(name = "SSP_NM_APP_OBJ_LIST", required = true)
	protected TSSPNMAPPOBJLIST sspnmappobjlist;
	@XmlElement(name = "SSP_NM_DCF", required = true)
	protected TSSPNMDCF sspnmdcf;
	@XmlElement(name = "SSP_NM_RXPDOID_MAPPING", required = true)
	protected TSSPNMRXPDOIDMAPPING sspnmrxpdoidmapping;
	@XmlElement(name = "SSP_NM_TXPDOID_MAPPING", required = true)
	protected TSSPNMTXPDOIDMAPPING sspnmtxpdoidmapping;
	@XmlElement(name = "SSP_NM_EVENT_ROUTE_LIST", required = true)
	protected TSSPNMEVENTROUTELIST sspnmeventroutelist;

	// Each getter in this class returns null until its element has been read or its setter called;
	// none of them creates a default.
	public TSSPNMMEMCONFIG getSSPNMMEMCONFIG() {
		return sspnmmemconfig;
	}

	public void setSSPNMMEMCONFIG(TSSPNMMEMCONFIG value) {
		this.sspnmmemconfig = value;
	}

	public TSSPNMAPPOBJLIST getSSPNMAPPOBJLIST() {
		return sspnmappobjlist;
	}

	public void setSSPNMAPPOBJLIST(TSSPNMAPPOBJLIST value) {
		this.sspnmappobjlist = value;
	}

	public TSSPNMDCF getSSPNMDCF() {
		return sspnmdcf;
	}

	public void setSSPNMDCF(TSSPNMDCF value) {
		this.sspnmdcf = value;
	}

	public TSSPNMRXPDOIDMAPPING getSSPNMRXPDOIDMAPPING() {
		return sspnmrxpdoidmapping;
	}

	public void setSSPNMRXPDOIDMAPPING(TSSPNMRXPDOIDMAPPING value) {
		this.sspnmrxpdoidmapping = value;
	}

	public TSSPNMTXPDOIDMAPPING getSSPNMTXPDOIDMAPPING() {
		return sspnmtxpdoidmapping;
	}

	public void setSSPNMTXPDOIDMAPPING(TSSPNMTXPDOIDMAPPING value) {
		this.sspnmtxpdoidmapping = value;
	}

	public TSSPNMEVENTROUTELIST getSSPNMEVENTROUTELIST() {
		return sspnmeventroutelist;
	}

	public void setSSPNMEVENTROUTELIST(TSSPNMEVENTROUTELIST value) {
		this.sspnmeventroutelist = value;
	}

}
