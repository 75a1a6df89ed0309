package com.dravera.ssp.xmlmodel.nm.safetynet;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sspnmcommon", "snetstconfiguration",
		"asnetfsconfigruation", "xsnetfsconfiguration" })
@XmlRootElement(name = "SSP_NM_CONFIGURATION")
public class SSPNMCONFIGURATION {

	// Only this class carries @XmlRootElement, so it is the one type here that can be marshalled
	// or unmarshalled as a whole document without a JAXBElement wrapper. With field access, JAXB
	// reads and writes these fields directly and never calls the getters or setters, so logic
	// added to an accessor is skipped during binding. Elements are written in propOrder sequence.
	// Each propOrder entry must equal a field name exactly, or JAXBContext creation fails.
	@XmlElement(name = "SSPNMCOMMON", required = true)
	protected SSPNMCOMMON sspnmcommon;
	// required = true only shapes a generated schema. A document lacking SSPNMCOMMON or
	// SNETSTCONFIGURATION still unmarshals, with the field left null, so readers of these getters
	// have to allow for null.
	@XmlElement(name = "SNETSTCONFIGURATION", required = true)
	protected SNETSTCONFIGURATION snetstconfiguration;
	// The two FS sections carry no required flag, so either may be absent and its field then stays
	// null. ASNETFSCONFIGRUATION is spelled the same way in the element name, the field name, the
	// nested class and propOrder. All of these must stay identical for the binding to hold.
	@XmlElement(name = "ASNETFSCONFIGRUATION")
	protected ASNETFSCONFIGRUATION asnetfsconfigruation;
	@XmlElement(name = "XSNETFSCONFIGURATION")
	protected XSNETFSCONFIGURATION xsnetfsconfiguration;

	/**
	 * Gets the value of the sspnmcommon property.
	 * 
	 * @return possible object is {@link SSPNMCOMMON }
	 * 
	 */
	public SSPNMCOMMON getSSPNMCOMMON() {
		// Returns null on a fresh instance and after reading a document without SSPNMCOMMON,
		// despite required = true.
		return sspnmcommon;
	}

	/**
	 * Sets the value of the sspnmcommon property.
	 * 
	 * @param value
	 *            allowed object is {@link SSPNMCOMMON }
	 * 
	 */
	public void setSSPNMCOMMON(SSPNMCOMMON value) {
		this.sspnmcommon = value;
	}

	/**
	 * Gets the value of the snetstconfiguration property.
	 * 
	 * @return possible object is {@link SNETSTCONFIGURATION }
	 * 
	 */
	public SNETSTCONFIGURATION getSNETSTCONFIGURATION() {
		return snetstconfiguration;
	}

	/**
	 * Sets the value of the snetstconfiguration property.
	 * 
	 * @param value
	 *            allowed object is {@link SNETSTCONFIGURATION }
	 * 
	 */
	public void setSNETSTCONFIGURATION(SNETSTCONFIGURATION value) {
		this.snetstconfiguration = value;
	}

	/**
	 * Gets the value of the asnetfsconfigruation property.
	 * 
	 * @return possible object is {@link ASNETFSCONFIGRUATION }
	 * 
	 */
	public ASNETFSCONFIGRUATION getASNETFSCONFIGRUATION() {
		// Null whenever the document has no ASNETFSCONFIGRUATION element, which this schema
		// allows.
		return asnetfsconfigruation;
	}

	/**
	 * Sets the value of the asnetfsconfigruation property.
	 * 
	 * @param value
	 *            allowed object is {@link ASNETFSCONFIGRUATION }
	 * 
	 */
	public void setASNETFSCONFIGRUATION(ASNETFSCONFIGRUATION value) {
		this.asnetfsconfigruation = value;
	}

	/**
	 * Gets the value of the xsnetfsconfiguration property.
	 * 
	 * @return possible object is {@link XSNETFSCONFIGURATION }
	 * 
	 */
	public XSNETFSCONFIGURATION getXSNETFSCONFIGURATION() {
		// Null whenever the document has no XSNETFSCONFIGURATION element, which this schema
		// allows.
		return xsnetfsconfiguration;
	}

	/**
	 * Sets the value of the xsnetfsconfiguration property.
	 * 
	 * @param value
	 *            allowed object is {@link XSNETFSCONFIGURATION }
	 * 
	 */
	public void setXSNETFSCONFIGURATION(XSNETFSCONFIGURATION value) {
		this.xsnetfsconfiguration = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "asnettxpacketclconfiGlist",
			"asnettxshbresponseclconfiGlist", "asnetrxpacketclconfiglist" })
	public static class ASNETFSCONFIGRUATION {

		// This nested class is static so JAXB can build it through its no-argument constructor
		// without an enclosing instance. Its name is empty, so it exists only inside
		// SSP_NM_CONFIGURATION and has no type of its own in a schema.
		@XmlElement(name = "ASNETTXPACKETCLCONFIGlist", required = true)
		protected ASNETTXPACKETCLCONFIGlistComplexType asnettxpacketclconfiGlist;
		// The packet list and the SHB response list share ASNETTXPACKETCLCONFIGlistComplexType and
		// differ only by element name. A change to that type reshapes both, and swapping the two
		// annotations would swap the lists without any error.
		@XmlElement(name = "ASNETTXSHBRESPONSECLCONFIGlist", required = true)
		protected ASNETTXPACKETCLCONFIGlistComplexType asnettxshbresponseclconfiGlist;
		// This element name ends in upper-case LIST, unlike the two above. XML names are
		// case-sensitive, so it must match documents exactly.
		@XmlElement(name = "ASNETRXPACKETCLCONFIGLIST", required = true)
		protected ASNETRXPACKETCLCONFIGLISTComplexType asnetrxpacketclconfiglist;

		/**
		 * Gets the value of the asnettxpacketclconfiGlist property.
		 * 
		 * @return possible object is
		 *         {@link ASNETTXPACKETCLCONFIGlistComplexType }
		 * 
		 */
		public ASNETTXPACKETCLCONFIGlistComplexType getASNETTXPACKETCLCONFIGlist() {
			return asnettxpacketclconfiGlist;
		}

		/**
		 * Sets the value of the asnettxpacketclconfiGlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link ASNETTXPACKETCLCONFIGlistComplexType }
		 * 
		 */
		public void setASNETTXPACKETCLCONFIGlist(
				ASNETTXPACKETCLCONFIGlistComplexType value) {
			this.asnettxpacketclconfiGlist = value;
		}

		/**
		 * Gets the value of the asnettxshbresponseclconfiGlist property.
		 * 
		 * @return possible object is
		 *         {@link ASNETTXPACKETCLCONFIGlistComplexType }
		 * 
		 */
		public ASNETTXPACKETCLCONFIGlistComplexType getASNETTXSHBRESPONSECLCONFIGlist() {
			return asnettxshbresponseclconfiGlist;
		}

		/**
		 * Sets the value of the asnettxshbresponseclconfiGlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link ASNETTXPACKETCLCONFIGlistComplexType }
		 * 
		 */
		public void setASNETTXSHBRESPONSECLCONFIGlist(
				ASNETTXPACKETCLCONFIGlistComplexType value) {
			this.asnettxshbresponseclconfiGlist = value;
		}

		/**
		 * Gets the value of the asnetrxpacketclconfiglist property.
		 * 
		 * @return possible object is
		 *         {@link ASNETRXPACKETCLCONFIGLISTComplexType }
		 * 
		 */
		public ASNETRXPACKETCLCONFIGLISTComplexType getASNETRXPACKETCLCONFIGLIST() {
			return asnetrxpacketclconfiglist;
		}

		/**
		 * Sets the value of the asnetrxpacketclconfiglist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link ASNETRXPACKETCLCONFIGLISTComplexType }
		 * 
		 */
		public void setASNETRXPACKETCLCONFIGLIST(
				ASNETRXPACKETCLCONFIGLISTComplexType value) {
			this.asnetrxpacketclconfiglist = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "sspnmmemconfig", "sspnmappobjlist",
			"sspnmdcf", "sspnmrxpdoidmapping", "sspnmtxpdoidmapping",
			"sspnmeventroutelist" })
	public static class SNETSTCONFIGURATION {

		// All six elements are marked required, yet a document lacking one still unmarshals with
		// that field null. The memory config and id mapping types declared here are reused by
		// XSNETFSCONFIGURATION, so changing them alters both sections.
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

		/**
		 * Gets the value of the sspnmmemconfig property.
		 * 
		 * @return possible object is {@link TSSPNMMEMCONFIG }
		 * 
		 */
		public TSSPNMMEMCONFIG getSSPNMMEMCONFIG() {
			return sspnmmemconfig;
		}

		/**
		 * Sets the value of the sspnmmemconfig property.
		 * 
		 * @param value
		 *            allowed object is {@link TSSPNMMEMCONFIG }
		 * 
		 */
		public void setSSPNMMEMCONFIG(TSSPNMMEMCONFIG value) {
			this.sspnmmemconfig = value;
		}

		/**
		 * Gets the value of the sspnmappobjlist property.
		 * 
		 * @return possible object is {@link TSSPNMAPPOBJLIST }
		 * 
		 */
		public TSSPNMAPPOBJLIST getSSPNMAPPOBJLIST() {
			return sspnmappobjlist;
		}

		/**
		 * Sets the value of the sspnmappobjlist property.
		 * 
		 * @param value
		 *            allowed object is {@link TSSPNMAPPOBJLIST }
		 * 
		 */
		public void setSSPNMAPPOBJLIST(TSSPNMAPPOBJLIST value) {
			this.sspnmappobjlist = value;
		}

		/**
		 * Gets the value of the sspnmdcf property.
		 * 
		 * @return possible object is {@link TSSPNMDCF }
		 * 
		 */
		public TSSPNMDCF getSSPNMDCF() {
			return sspnmdcf;
		}

		/**
		 * Sets the value of the sspnmdcf property.
		 * 
		 * @param value
		 *            allowed object is {@link TSSPNMDCF }
		 * 
		 */
		public void setSSPNMDCF(TSSPNMDCF value) {
			this.sspnmdcf = value;
		}

		/**
		 * Gets the value of the sspnmrxpdoidmapping property.
		 * 
		 * @return possible object is {@link TSSPNMRXPDOIDMAPPING }
		 * 
		 */
		public TSSPNMRXPDOIDMAPPING getSSPNMRXPDOIDMAPPING() {
			return sspnmrxpdoidmapping;
		}

		/**
		 * Sets the value of the sspnmrxpdoidmapping property.
		 * 
		 * @param value
		 *            allowed object is {@link TSSPNMRXPDOIDMAPPING }
		 * 
		 */
		public void setSSPNMRXPDOIDMAPPING(TSSPNMRXPDOIDMAPPING value) {
			this.sspnmrxpdoidmapping = value;
		}

		/**
		 * Gets the value of the sspnmtxpdoidmapping property.
		 * 
		 * @return possible object is {@link TSSPNMTXPDOIDMAPPING }
		 * 
		 */
		public TSSPNMTXPDOIDMAPPING getSSPNMTXPDOIDMAPPING() {
			return sspnmtxpdoidmapping;
		}

		/**
		 * Sets the value of the sspnmtxpdoidmapping property.
		 * 
		 * @param value
		 *            allowed object is {@link TSSPNMTXPDOIDMAPPING }
		 * 
		 */
		public void setSSPNMTXPDOIDMAPPING(TSSPNMTXPDOIDMAPPING value) {
			this.sspnmtxpdoidmapping = value;
		}

		/**
		 * Gets the value of the sspnmeventroutelist property.
		 * 
		 * @return possible object is {@link TSSPNMEVENTROUTELIST }
		 * 
		 */
		public TSSPNMEVENTROUTELIST getSSPNMEVENTROUTELIST() {
			return sspnmeventroutelist;
		}

		/**
		 * Sets the value of the sspnmeventroutelist property.
		 * 
		 * @param value
		 *            allowed object is {@link TSSPNMEVENTROUTELIST }
		 * 
		 */
		public void setSSPNMEVENTROUTELIST(TSSPNMEVENTROUTELIST value) {
			this.sspnmeventroutelist = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "u32BaseCycleTime" })
	public static class SSPNMCOMMON {

		// No name is given, so the element name is the field name u32BaseCycleTime. Renaming the
		// field renames the XML element, and existing files would then no longer fill it.
		@XmlElement(required = true)
		protected INT32UDC u32BaseCycleTime;

		/**
		 * Gets the value of the u32BaseCycleTime property.
		 * 
		 * @return possible object is {@link INT32UDC }
		 * 
		 */
		public INT32UDC getU32BaseCycleTime() {
			return u32BaseCycleTime;
		}

		/**
		 * Sets the value of the u32BaseCycleTime property.
		 * 
		 * @param value
		 *            allowed object is {@link INT32UDC }
		 * 
		 */
		public void setU32BaseCycleTime(INT32UDC value) {
			this.u32BaseCycleTime = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "xsnetgeneralconfig",
			"xsnetrxspdocommunicationconfiGlist",
			"xsnettxspdoworktableentrYlist", "xsnetrxspdomappingconfiGlist",
			"xsnettxmappingconfiGlist", "xsnetheartbeatconsumerconfiGlist",
			"xsnetshbsendresponseconfiGlist",
			"xsnetshbexpectedresponseconfiGlist", "xsnetfsmemconfig",
			"xsnetrxspdoidmapping", "xsnettxspdoidmapping" })
	public static class XSNETFSCONFIGURATION {

		// Eleven elements, written in the propOrder sequence above. Every one is marked required,
		// but as elsewhere a missing element only leaves its field null.
		@XmlElement(name = "XSNETGENERALCONFIG", required = true)
		protected XSNETGENERALCONFIG xsnetgeneralconfig;
		@XmlElement(name = "XSNETRXSPDOCOMMUNICATIONCONFIGlist", required = true)
		protected XSNETRXSPDOCOMMUNICATIONCONFIGlist xsnetrxspdocommunicationconfiGlist;
		@XmlElement(name = "XSNETTXSPDOWORKTABLEENTRYlist", required = true)
		protected XSNETTXSPDOWORKTABLEENTRYlist xsnettxspdoworktableentrYlist;
		// The rx and tx mapping lists share XSNETPDOMAPPINGCONFIGlistType and are told apart only
		// by element name, so swapping these annotations would silently swap the two lists.
		@XmlElement(name = "XSNETRXSPDOMAPPINGCONFIGlist", required = true)
		protected XSNETPDOMAPPINGCONFIGlistType xsnetrxspdomappingconfiGlist;
		@XmlElement(name = "XSNETTXMAPPINGCONFIGlist", required = true)
		protected XSNETPDOMAPPINGCONFIGlistType xsnettxmappingconfiGlist;
		@XmlElement(name = "XSNETHEARTBEATCONSUMERCONFIGlist", required = true)
		protected XSNETHEARTBEATCONSUMERCONFIGlist xsnetheartbeatconsumerconfiGlist;
		@XmlElement(name = "XSNETSHBSENDRESPONSECONFIGlist", required = true)
		protected XSNETSHBSENDRESPONSECONFIGlist xsnetshbsendresponseconfiGlist;
		@XmlElement(name = "XSNETSHBEXPECTEDRESPONSECONFIGlist", required = true)
		protected XSNETSHBEXPECTEDRESPONSECONFIGlist xsnetshbexpectedresponseconfiGlist;
		// These three reuse the SNETSTCONFIGURATION types TSSPNMMEMCONFIG, TSSPNMRXPDOIDMAPPING
		// and TSSPNMTXPDOIDMAPPING under XSNET element names. The same classes serve both
		// sections.
		@XmlElement(name = "XSNETFSMEMCONFIG", required = true)
		protected TSSPNMMEMCONFIG xsnetfsmemconfig;
		@XmlElement(name = "XSNETRXSPDOIDMAPPING", required = true)
		protected TSSPNMRXPDOIDMAPPING xsnetrxspdoidmapping;
		@XmlElement(name = "XSNETTXSPDOIDMAPPING", required = true)
		protected TSSPNMTXPDOIDMAPPING xsnettxspdoidmapping;

		/**
		 * Gets the value of the xsnetgeneralconfig property.
		 * 
		 * @return possible object is
		 *         {@link XSNETGENERALCONFIG }
		 * 
		 */
		public XSNETGENERALCONFIG getXSNETGENERALCONFIG() {
			return xsnetgeneralconfig;
		}

		/**
		 * Sets the value of the xsnetgeneralconfig property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XSNETGENERALCONFIG }
		 * 
		 */
		public void setXSNETGENERALCONFIG(XSNETGENERALCONFIG value) {
			this.xsnetgeneralconfig = value;
		}

		/**
		 * Gets the value of the xsnetrxspdocommunicationconfiGlist property.
		 * 
		 * @return possible object is
		 *         {@link XSNETRXSPDOCOMMUNICATIONCONFIGlist }
		 * 
		 */
		public XSNETRXSPDOCOMMUNICATIONCONFIGlist getXSNETRXSPDOCOMMUNICATIONCONFIGlist() {
			return xsnetrxspdocommunicationconfiGlist;
		}

		/**
		 * Sets the value of the xsnetrxspdocommunicationconfiGlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XSNETRXSPDOCOMMUNICATIONCONFIGlist }
		 * 
		 */
		public void setXSNETRXSPDOCOMMUNICATIONCONFIGlist(
				XSNETRXSPDOCOMMUNICATIONCONFIGlist value) {
			this.xsnetrxspdocommunicationconfiGlist = value;
		}

		/**
		 * Gets the value of the xsnettxspdoworktableentrYlist property.
		 * 
		 * @return possible object is
		 *         {@link XSNETTXSPDOWORKTABLEENTRYlist }
		 * 
		 */
		public XSNETTXSPDOWORKTABLEENTRYlist getXSNETTXSPDOWORKTABLEENTRYlist() {
			return xsnettxspdoworktableentrYlist;
		}

		/**
		 * Sets the value of the xsnettxspdoworktableentrYlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XSNETTXSPDOWORKTABLEENTRYlist }
		 * 
		 */
		public void setXSNETTXSPDOWORKTABLEENTRYlist(
				XSNETTXSPDOWORKTABLEENTRYlist value) {
			this.xsnettxspdoworktableentrYlist = value;
		}

		/**
		 * Gets the value of the xsnetrxspdomappingconfiGlist property.
		 * 
		 * @return possible object is
		 *         {@link XSNETPDOMAPPINGCONFIGlistType }
		 * 
		 */
		public XSNETPDOMAPPINGCONFIGlistType getXSNETRXSPDOMAPPINGCONFIGlist() {
			return xsnetrxspdomappingconfiGlist;
		}

		/**
		 * Sets the value of the xsnetrxspdomappingconfiGlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XSNETPDOMAPPINGCONFIGlistType }
		 * 
		 */
		public void setXSNETRXSPDOMAPPINGCONFIGlist(
				XSNETPDOMAPPINGCONFIGlistType value) {
			this.xsnetrxspdomappingconfiGlist = value;
		}

		/**
		 * Gets the value of the xsnettxmappingconfiGlist property.
		 * 
		 * @return possible object is
		 *         {@link XSNETPDOMAPPINGCONFIGlistType }
		 * 
		 */
		public XSNETPDOMAPPINGCONFIGlistType getXSNETTXMAPPINGCONFIGlist() {
			return xsnettxmappingconfiGlist;
		}

		/**
		 * Sets the value of the xsnettxmappingconfiGlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XSNETPDOMAPPINGCONFIGlistType }
		 * 
		 */
		public void setXSNETTXMAPPINGCONFIGlist(
				XSNETPDOMAPPINGCONFIGlistType value) {
			this.xsnettxmappingconfiGlist = value;
		}

		/**
		 * Gets the value of the xsnetheartbeatconsumerconfiGlist property.
		 * 
		 * @return possible object is
		 *         {@link XSNETHEARTBEATCONSUMERCONFIGlist }
		 * 
		 */
		public XSNETHEARTBEATCONSUMERCONFIGlist getXSNETHEARTBEATCONSUMERCONFIGlist() {
			return xsnetheartbeatconsumerconfiGlist;
		}

		/**
		 * Sets the value of the xsnetheartbeatconsumerconfiGlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XSNETHEARTBEATCONSUMERCONFIGlist }
		 * 
		 */
		public void setXSNETHEARTBEATCONSUMERCONFIGlist(
				XSNETHEARTBEATCONSUMERCONFIGlist value) {
			this.xsnetheartbeatconsumerconfiGlist = value;
		}

		/**
		 * Gets the value of the xsnetshbsendresponseconfiGlist property.
		 * 
		 * @return possible object is
		 *         {@link XSNETSHBSENDRESPONSECONFIGlist }
		 * 
		 */
		public XSNETSHBSENDRESPONSECONFIGlist getXSNETSHBSENDRESPONSECONFIGlist() {
			return xsnetshbsendresponseconfiGlist;
		}

		/**
		 * Sets the value of the xsnetshbsendresponseconfiGlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XSNETSHBSENDRESPONSECONFIGlist }
		 * 
		 */
		public void setXSNETSHBSENDRESPONSECONFIGlist(
				XSNETSHBSENDRESPONSECONFIGlist value) {
			this.xsnetshbsendresponseconfiGlist = value;
		}

		/**
		 * Gets the value of the xsnetshbexpectedresponseconfiGlist property.
		 * 
		 * @return possible object is
		 *         {@link XSNETSHBEXPECTEDRESPONSECONFIGlist }
		 * 
		 */
		public XSNETSHBEXPECTEDRESPONSECONFIGlist getXSNETSHBEXPECTEDRESPONSECONFIGlist() {
			return xsnetshbexpectedresponseconfiGlist;
		}

		/**
		 * Sets the value of the xsnetshbexpectedresponseconfiGlist property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link XSNETSHBEXPECTEDRESPONSECONFIGlist }
		 * 
		 */
		public void setXSNETSHBEXPECTEDRESPONSECONFIGlist(
				XSNETSHBEXPECTEDRESPONSECONFIGlist value) {
			this.xsnetshbexpectedresponseconfiGlist = value;
		}

		/**
		 * Gets the value of the xsnetfsmemconfig property.
		 * 
		 * @return possible object is {@link TSSPNMMEMCONFIG }
		 * 
		 */
		public TSSPNMMEMCONFIG getXSNETFSMEMCONFIG() {
			return xsnetfsmemconfig;
		}

		/**
		 * Sets the value of the xsnetfsmemconfig property.
		 * 
		 * @param value
		 *            allowed object is {@link TSSPNMMEMCONFIG }
		 * 
		 */
		public void setXSNETFSMEMCONFIG(TSSPNMMEMCONFIG value) {
			this.xsnetfsmemconfig = value;
		}

		/**
		 * Gets the value of the xsnetrxspdoidmapping property.
		 * 
		 * @return possible object is
		 *         {@link TSSPNMRXPDOIDMAPPING }
		 * 
		 */
		public TSSPNMRXPDOIDMAPPING getXSNETRXSPDOIDMAPPING() {
			return xsnetrxspdoidmapping;
		}

		/**
		 * Sets the value of the xsnetrxspdoidmapping property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link TSSPNMRXPDOIDMAPPING }
		 * 
		 */
		public void setXSNETRXSPDOIDMAPPING(TSSPNMRXPDOIDMAPPING value) {
			this.xsnetrxspdoidmapping = value;
		}

		/**
		 * Gets the value of the xsnettxspdoidmapping property.
		 * 
		 * @return possible object is
		 *         {@link TSSPNMTXPDOIDMAPPING }
		 * 
		 */
		public TSSPNMTXPDOIDMAPPING getXSNETTXSPDOIDMAPPING() {
			return xsnettxspdoidmapping;
		}

		/**
		 * Sets the value of the xsnettxspdoidmapping property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link TSSPNMTXPDOIDMAPPING }
		 * 
		 */
		public void setXSNETTXSPDOIDMAPPING(TSSPNMTXPDOIDMAPPING value) {
			this.xsnettxspdoidmapping = value;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "xsnetu16Sid", "xsnettProjectId" })
		public static class XSNETGENERALCONFIG {

			// This is a primitive int, so a missing XSNET_u16Sid reads as 0 and an unset instance
			// writes 0; absence and zero cannot be told apart. The setter stores any int,
			// negatives included, and nothing here limits the range.
			@XmlElement(name = "XSNET_u16Sid")
			protected int xsnetu16Sid;
			// Unlike the int above, this may be null after reading a document that lacks
			// XSNET_tProjectId.
			@XmlElement(name = "XSNET_tProjectId", required = true)
			protected SSPIDTypeDC xsnettProjectId;

			/**
			 * Gets the value of the xsnetu16Sid property.
			 * 
			 */
			public int getXSNETU16Sid() {
				return xsnetu16Sid;
			}

			/**
			 * Sets the value of the xsnetu16Sid property.
			 * 
			 */
			public void setXSNETU16Sid(int value) {
				this.xsnetu16Sid = value;
			}

			/**
			 * Gets the value of the xsnettProjectId property.
			 * 
			 * @return possible object is {@link SSPIDTypeDC }
			 * 
			 */
			public SSPIDTypeDC getXSNETTProjectId() {
				return xsnettProjectId;
			}

			/**
			 * Sets the value of the xsnettProjectId property.
			 * 
			 * @param value
			 *            allowed object is {@link SSPIDTypeDC }
			 * 
			 */
			public void setXSNETTProjectId(SSPIDTypeDC value) {
				this.xsnettProjectId = value;
			}

		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "u32Count", "rxPacketCommunicationConfig" })
		public static class XSNETHEARTBEATCONSUMERCONFIGlist {

			// u32Count has no @XmlElement, so its element name is the field name. It is kept apart
			// from the list, and nothing here keeps the two equal: adding three entries through
			// the getter leaves u32Count at whatever was last set, for example 0. Code that needs
			// them to agree has to set the count itself.
			protected long u32Count;
			// The field stays null until the getter or unmarshalling fills it. A null list and an
			// empty list both marshal to no RxPacketCommunicationConfig elements.
			@XmlElement(name = "RxPacketCommunicationConfig")
			protected List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> rxPacketCommunicationConfig;

			/**
			 * Gets the value of the u32Count property.
			 * 
			 */
			public long getU32Count() {
				return u32Count;
			}

			/**
			 * Sets the value of the u32Count property.
			 * 
			 */
			public void setU32Count(long value) {
				this.u32Count = value;
			}

			/**
			 * Gets the value of the rxPacketCommunicationConfig property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not
			 * a snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there
			 * is not a <CODE>set</CODE> method for the rxPacketCommunicationConfig property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getRxPacketCommunicationConfig().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
			 * 
			 * 
			 */
			public List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> getRxPacketCommunicationConfig() {
				// Creating the list on first call means the getter never returns null. The list
				// returned is the field itself, which is why there is no setter; to replace the
				// contents, use clear() and then addAll().
				if (rxPacketCommunicationConfig == null) {
					rxPacketCommunicationConfig = new ArrayList<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType>();
				}
				return this.rxPacketCommunicationConfig;
			}

		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "u32Count", "rxSpdoCommunicationTableEntry" })
		public static class XSNETRXSPDOCOMMUNICATIONCONFIGlist {

			// Same rule as the heartbeat list: this count is independent of
			// rxSpdoCommunicationTableEntry.size() and is never updated by adding or removing
			// entries.
			protected long u32Count;
			@XmlElement(name = "RxSpdoCommunicationTableEntry")
			protected List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> rxSpdoCommunicationTableEntry;

			/**
			 * Gets the value of the u32Count property.
			 * 
			 */
			public long getU32Count() {
				return u32Count;
			}

			/**
			 * Sets the value of the u32Count property.
			 * 
			 */
			public void setU32Count(long value) {
				this.u32Count = value;
			}

			/**
			 * Gets the value of the rxSpdoCommunicationTableEntry property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not
			 * a snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there
			 * is not a <CODE>set</CODE> method for the rxSpdoCommunicationTableEntry property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getRxSpdoCommunicationTableEntry().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link XSNETRXSPDOCOMMUNICATIONCONFIGComplexType }
			 * 
			 * 
			 */
			public List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> getRxSpdoCommunicationTableEntry() {
				// Created on first access, so the getter never returns null and changes through
				// the returned list go straight into this object.
				if (rxSpdoCommunicationTableEntry == null) {
					rxSpdoCommunicationTableEntry = new ArrayList<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType>();
				}
				return this.rxSpdoCommunicationTableEntry;
			}

		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "u32Count", "shbExpectedResponseEntry" })
		public static class XSNETSHBEXPECTEDRESPONSECONFIGlist {

			// This count is not tied to shbExpectedResponseEntry.size(); setting it is up to the
			// caller.
			protected long u32Count;
			@XmlElement(name = "ShbExpectedResponseEntry")
			protected List<XSNETSHBEXPECTEDRESPONSECONFIGComplexType> shbExpectedResponseEntry;

			/**
			 * Gets the value of the u32Count property.
			 * 
			 */
			public long getU32Count() {
				return u32Count;
			}

			/**
			 * Sets the value of the u32Count property.
			 * 
			 */
			public void setU32Count(long value) {
				this.u32Count = value;
			}

			/**
			 * Gets the value of the shbExpectedResponseEntry property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned list
			 * will be present inside the JAXB object. This is why there is not
			 * a <CODE>set</CODE> method for the shbExpectedResponseEntry property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getShbExpectedResponseEntry().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link XSNETSHBEXPECTEDRESPONSECONFIGComplexType }
			 * 
			 * 
			 */
			public List<XSNETSHBEXPECTEDRESPONSECONFIGComplexType> getShbExpectedResponseEntry() {
				if (shbExpectedResponseEntry == null) {
					shbExpectedResponseEntry = new ArrayList<XSNETSHBEXPECTEDRESPONSECONFIGComplexType>();
				}
				return this.shbExpectedResponseEntry;
			}

		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "u32Count", "u32ShbSendResponsePid" })
		public static class XSNETSHBSENDRESPONSECONFIGlist {

			// This count is not tied to the number of PIDs in the list below.
			protected long u32Count;
			// type = Long.class writes each entry as its own u32ShbSendResponsePid element, named
			// after the field, so three PIDs give three sibling elements. Values are stored as
			// given with no range check.
			@XmlElement(type = Long.class)
			protected List<Long> u32ShbSendResponsePid;

			/**
			 * Gets the value of the u32Count property.
			 * 
			 */
			public long getU32Count() {
				return u32Count;
			}

			/**
			 * Sets the value of the u32Count property.
			 * 
			 */
			public void setU32Count(long value) {
				this.u32Count = value;
			}

			/**
			 * Gets the value of the u32ShbSendResponsePid property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list,
			 * not a snapshot. Therefore any modification you make to the
			 * returned list will be present inside the JAXB object. This is why
			 * there is not a <CODE>set</CODE> method for the u32ShbSendResponsePid property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getU32ShbSendResponsePid().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link Long }
			 * 
			 * 
			 */
			public List<Long> getU32ShbSendResponsePid() {
				// Never returns null. An empty list writes no u32ShbSendResponsePid elements at
				// all.
				if (u32ShbSendResponsePid == null) {
					u32ShbSendResponsePid = new ArrayList<Long>();
				}
				return this.u32ShbSendResponsePid;
			}

		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "u32Count", "txSpdoWorktableEntry" })
		public static class XSNETTXSPDOWORKTABLEENTRYlist {

			// This count is not tied to txSpdoWorktableEntry.size() and must be kept in step by
			// whoever edits the list.
			protected long u32Count;
			@XmlElement(name = "TxSpdoWorktableEntry")
			protected List<XSNETTXSPDOWORKTABLEENTRYComplexType> txSpdoWorktableEntry;

			/**
			 * Gets the value of the u32Count property.
			 * 
			 */
			public long getU32Count() {
				return u32Count;
			}

			/**
			 * Sets the value of the u32Count property.
			 * 
			 */
			public void setU32Count(long value) {
				this.u32Count = value;
			}

			/**
			 * Gets the value of the txSpdoWorktableEntry property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned list
			 * will be present inside the JAXB object. This is why there is not a
			 * <CODE>set</CODE> method for the txSpdoWorktableEntry property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getTxSpdoWorktableEntry().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link XSNETTXSPDOWORKTABLEENTRYComplexType }
			 * 
			 * 
			 */
			public List<XSNETTXSPDOWORKTABLEENTRYComplexType> getTxSpdoWorktableEntry() {
				// Created on first access, so the getter never returns null and edits to the
				// returned list are the object's own data.
				if (txSpdoWorktableEntry == null) {
					txSpdoWorktableEntry = new ArrayList<XSNETTXSPDOWORKTABLEENTRYComplexType>();
				}
				return this.txSpdoWorktableEntry;
			}

		}

	}

}
