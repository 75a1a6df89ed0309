package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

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
 * Field access means JAXB reads and writes the fields directly and never calls these getters or
 * setters, so a check added to a setter is skipped when a file is unmarshalled. Every propOrder
 * entry must equal a Java field name exactly, including its mixed case such as
 * asnetfsconfigruation. Renaming a field without updating the list makes JAXB context creation
 * fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "sspnmcommon",
        "snetstconfiguration",
        "asnetfsconfigruation",
        "xsnetfsconfiguration"
})
@XmlRootElement(name = "SSP_NM_CONFIGURATION")
public class SSPNMCONFIGURATION {

    @XmlElement(name = "SSPNMCOMMON", required = true)
    protected SSPNMCOMMON sspnmcommon;
    @XmlElement(name = "SNETSTCONFIGURATION", required = true)
    protected SNETSTCONFIGURATION snetstconfiguration;
    // The element name is matched character for character against the XML, so this name, the
    // field, the class name and the propOrder entry must stay exactly as written for existing
    // files to load. Unlike the first two children, this element and XSNETFSCONFIGURATION are
    // optional; when absent, the getter returns null.
    @XmlElement(name = "ASNETFSCONFIGRUATION")
    protected ASNETFSCONFIGRUATION asnetfsconfigruation;
    @XmlElement(name = "XSNETFSCONFIGURATION")
    protected XSNETFSCONFIGURATION xsnetfsconfiguration;

    /**
     * Stellt einen Verweis auf das Zielobjekt SSPNMCOMMON bereit.
     * @return Eingebettetes Zielobjekt {@ref <SSPNMCOMMON/>}.
     */
    public SSPNMCOMMON getSSPNMCOMMON() {
        return this.sspnmcommon;
    }

    // Setters store the given reference as is and accept null. If the same object is set in two
    // places, it is marshalled twice, and a change made through one holder shows through the
    // other.
    public void setSSPNMCOMMON(SSPNMCOMMON value) {
        this.sspnmcommon = value;
    }

    public SNETSTCONFIGURATION getSNETSTCONFIGURATION() {
        return snetstconfiguration;
    }

    public void setSNETSTCONFIGURATION(SNETSTCONFIGURATION value) {
        this.snetstconfiguration = value;
    }

    public ASNETFSCONFIGRUATION getASNETFSCONFIGRUATION() {
        return asnetfsconfigruation;
    }

    public void setASNETFSCONFIGRUATION(ASNETFSCONFIGRUATION value) {
        this.asnetfsconfigruation = value;
    }

    public XSNETFSCONFIGURATION getXSNETFSCONFIGURATION() {
        return this.xsnetfsconfiguration;
    }

    public void setXSNETFSCONFIGURATION(XSNETFSCONFIGURATION value) {
        this.xsnetfsconfiguration = value;
    }

    // Nested types are static so that JAXB can create them without an outer instance. The empty
    // type name makes each one an anonymous type that exists only inside its parent element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "asnettxpacketclconfiGlist",
            "asnettxshbresponseclconfiGlist",
            "asnetrxpacketclconfiglist"
    })
    public static class ASNETFSCONFIGRUATION {

        @XmlElement(name = "ASNETTXPACKETCLCONFIGlist", required = true)
        protected ASNETTXPACKETCLCONFIGlistComplexType asnettxpacketclconfiGlist;
        // The tx packet list and the SHB response list share one type, so they have the same
        // structure in XML. Only the element name tells them apart, and a change to that type
        // affects both.
        @XmlElement(name = "ASNETTXSHBRESPONSECLCONFIGlist", required = true)
        protected ASNETTXPACKETCLCONFIGlistComplexType asnettxshbresponseclconfiGlist;
        @XmlElement(name = "ASNETRXPACKETCLCONFIGLIST", required = true)
        protected ASNETRXPACKETCLCONFIGLISTComplexType asnetrxpacketclconfiglist;

        public ASNETTXPACKETCLCONFIGlistComplexType getASNETTXPACKETCLCONFIGlist() {
            return asnettxpacketclconfiGlist;
        }

        public void setASNETTXPACKETCLCONFIGlist(ASNETTXPACKETCLCONFIGlistComplexType value) {
            this.asnettxpacketclconfiGlist = value;
        }

        public ASNETTXPACKETCLCONFIGlistComplexType getASNETTXSHBRESPONSECLCONFIGlist() {
            return asnettxshbresponseclconfiGlist;
        }

        public void setASNETTXSHBRESPONSECLCONFIGlist(ASNETTXPACKETCLCONFIGlistComplexType value) {
            this.asnettxshbresponseclconfiGlist = value;
        }

        public ASNETRXPACKETCLCONFIGLISTComplexType getASNETRXPACKETCLCONFIGLIST() {
            return asnetrxpacketclconfiglist;
        }

        public void setASNETRXPACKETCLCONFIGLIST(ASNETRXPACKETCLCONFIGLISTComplexType value) {
            this.asnetrxpacketclconfiglist = value;
        }
    }

    // All six children are required and are written in the propOrder sequence, not in the order
    // they are assigned.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "sspnmmemconfig",
            "sspnmappobjlist",
            "sspnmdcf",
            "sspnmrxpdoidmapping",
            "sspnmtxpdoidmapping",
            "sspnmeventroutelist"
    })
    public static class SNETSTCONFIGURATION {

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
         * Stellt einen Verweis auf das Zielobjekt TSSPNMMEMCONFIG bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMMEMCONFIG/>}.
         */
        public TSSPNMMEMCONFIG getSSPNMMEMCONFIG() {
            return sspnmmemconfig;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMMEMCONFIG.
         *
         * @param value TSSPNMMEMCONFIG
         */
        public void setSSPNMMEMCONFIG(TSSPNMMEMCONFIG value) {
            this.sspnmmemconfig = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt TSSPNMAPPOBJLIST bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMAPPOBJLIST/>}.
         */
        public TSSPNMAPPOBJLIST getSSPNMAPPOBJLIST() {
            return sspnmappobjlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMAPPOBJLIST.
         *
         * @param value TSSPNMAPPOBJLIST
         */
        public void setSSPNMAPPOBJLIST(TSSPNMAPPOBJLIST value) {
            this.sspnmappobjlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt TSSPNMDCF bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMDCF/>}.
         */
        public TSSPNMDCF getSSPNMDCF() {
            return sspnmdcf;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMDCF.
         *
         * @param value TSSPNMDCF
         */
        public void setSSPNMDCF(TSSPNMDCF value) {
            this.sspnmdcf = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt TSSPNMRXPDOIDMAPPING bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMRXPDOIDMAPPING/>}.
         */
        public TSSPNMRXPDOIDMAPPING getSSPNMRXPDOIDMAPPING() {
            return sspnmrxpdoidmapping;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMRXPDOIDMAPPING.
         *
         * @param value TSSPNMRXPDOIDMAPPING
         */
        public void setSSPNMRXPDOIDMAPPING(TSSPNMRXPDOIDMAPPING value) {
            this.sspnmrxpdoidmapping = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt TSSPNMTXPDOIDMAPPING bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMTXPDOIDMAPPING/>}.
         */
        public TSSPNMTXPDOIDMAPPING getSSPNMTXPDOIDMAPPING() {
            return sspnmtxpdoidmapping;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMTXPDOIDMAPPING.
         *
         * @param value TSSPNMTXPDOIDMAPPING
         */
        public void setSSPNMTXPDOIDMAPPING(TSSPNMTXPDOIDMAPPING value) {
            this.sspnmtxpdoidmapping = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt TSSPNMEVENTROUTELIST bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMEVENTROUTELIST/>}.
         */
        public TSSPNMEVENTROUTELIST getSSPNMEVENTROUTELIST() {
            return sspnmeventroutelist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMEVENTROUTELIST.
         *
         * @param value TSSPNMEVENTROUTELIST
         */
        public void setSSPNMEVENTROUTELIST(TSSPNMEVENTROUTELIST value) {
            this.sspnmeventroutelist = value;
        }
    }

    /**
     * Enthält allgemeine Parameter für Snet.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "u32BaseCycleTime",
            "u32SnetProtocolVersion"
    })
    public static class SSPNMCOMMON {

        // Without a name attribute, the element name is taken from the field name, so renaming
        // u32BaseCycleTime or u32SnetProtocolVersion changes the XML tag. These are wrapper
        // objects rather than primitives, so they stay null when the element is missing.
        @XmlElement(required = true)
        protected INT32UDC u32BaseCycleTime;
        @XmlElement(required = true)
        protected INT32UDC u32SnetProtocolVersion;

        /**
         * Stellt einen Verweis auf das Zielobjekt u32BaseCycleTime bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <u32BaseCycleTime/>}.
         */
        public INT32UDC getU32BaseCycleTime() {
            return u32BaseCycleTime;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt u32BaseCycleTime.
         *
         * @param value u32BaseCycleTime
         */
        public void setU32BaseCycleTime(INT32UDC value) {
            this.u32BaseCycleTime = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt u32SnetProtocolVersion bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <u32SnetProtocolVersion/>}.
         */
        public INT32UDC getU32SnetProtocolVersion() {
            return u32SnetProtocolVersion;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt u32SnetProtocolVersion.
         *
         * @param value u32SnetProtocolVersion
         */
        public void setU32SnetProtocolVersion(INT32UDC value) {
            this.u32SnetProtocolVersion = value;
        }
    }

    // The thirteen children are written in exactly the propOrder sequence, and all of them are
    // marked required. Required only marks them mandatory in the schema; nothing in this class
    // rejects a null field.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "xsnetgeneralconfig",
            "xsnetreconnectconfig",
            "xsnetheartbeatstatecheckconfiGlist",
            "xsnetrxspdocommunicationconfiGlist",
            "xsnettxspdoworktableentrYlist",
            "xsnetrxspdomappingconfiGlist",
            "xsnettxmappingconfiGlist",
            "xsnetheartbeatconsumerconfiGlist",
            "xsnetshbsendresponseconfiGlist",
            "xsnetshbexpectedresponseconfiGlist",
            "xsnetfsmemconfig",
            "xsnetrxspdoidmapping",
            "xsnettxspdoidmapping"
    })
    public static class XSNETFSCONFIGURATION {

        @XmlElement(name = "XSNETGENERALCONFIG", required = true)
        protected XSNETGENERALCONFIG xsnetgeneralconfig;
        @XmlElement(name = "XSNETRECONNECTCONFIG", required = true)
        protected XSNETRECONNECTCONFIG xsnetreconnectconfig;
        @XmlElement(name = "XSNETHEARTBEATSTATECHECKCONFIGlist", required = true)
        protected XSNETHEARTBEATSTATECHECKCONFIGlist xsnetheartbeatstatecheckconfiGlist;
        @XmlElement(name = "XSNETRXSPDOCOMMUNICATIONCONFIGlist", required = true)
        protected XSNETRXSPDOCOMMUNICATIONCONFIGlist xsnetrxspdocommunicationconfiGlist;
        @XmlElement(name = "XSNETTXSPDOWORKTABLEENTRYlist", required = true)
        protected XSNETTXSPDOWORKTABLEENTRYlist xsnettxspdoworktableentrYlist;
        // The rx and tx mapping lists share XSNETPDOMAPPINGCONFIGlistType. Only the element name
        // tells them apart.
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
        // This element and the two id mappings below reuse the types of SNETSTCONFIGURATION under
        // XSNET element names. A change to TSSPNMMEMCONFIG, TSSPNMRXPDOIDMAPPING or
        // TSSPNMTXPDOIDMAPPING therefore changes both sections.
        @XmlElement(name = "XSNETFSMEMCONFIG", required = true)
        protected TSSPNMMEMCONFIG xsnetfsmemconfig;
        @XmlElement(name = "XSNETRXSPDOIDMAPPING", required = true)
        protected TSSPNMRXPDOIDMAPPING xsnetrxspdoidmapping;
        @XmlElement(name = "XSNETTXSPDOIDMAPPING", required = true)
        protected TSSPNMTXPDOIDMAPPING xsnettxspdoidmapping;

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETGENERALCONFIG bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETGENERALCONFIG/>}.
         */
        public XSNETGENERALCONFIG getXSNETGENERALCONFIG() {
            return xsnetgeneralconfig;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETGENERALCONFIG.
         *
         * @param value XSNETGENERALCONFIG
         */
        public void setXSNETGENERALCONFIG(XSNETGENERALCONFIG value) {
            this.xsnetgeneralconfig = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETRECONNECTCONFIG bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETRECONNECTCONFIG/>}.
         */
        public XSNETRECONNECTCONFIG getXSNETRECONNECTCONFIG() {
            return xsnetreconnectconfig;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETRECONNECTCONFIG.
         *
         * @param value XSNETRECONNECTCONFIG
         */
        public void setXSNETRECONNECTCONFIG(XSNETRECONNECTCONFIG value) {
            this.xsnetreconnectconfig = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETHEARTBEATSTATECHECKCONFIGlist bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETHEARTBEATSTATECHECKCONFIGlist/>}.
         */
        public XSNETHEARTBEATSTATECHECKCONFIGlist getXSNETHEARTBEATSTATECHECKCONFIGlist() {
            return xsnetheartbeatstatecheckconfiGlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETHEARTBEATSTATECHECKCONFIGlist.
         *
         * @param value XSNETHEARTBEATSTATECHECKCONFIGlist
         */
        public void setXSNETHEARTBEATSTATECHECKCONFIGlist(XSNETHEARTBEATSTATECHECKCONFIGlist value) {
            this.xsnetheartbeatstatecheckconfiGlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETRXSPDOCOMMUNICATIONCONFIGlist bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETRXSPDOCOMMUNICATIONCONFIGlist/>}.
         */
        public XSNETRXSPDOCOMMUNICATIONCONFIGlist getXSNETRXSPDOCOMMUNICATIONCONFIGlist() {
            return xsnetrxspdocommunicationconfiGlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETRXSPDOCOMMUNICATIONCONFIGlist.
         *
         * @param value XSNETRXSPDOCOMMUNICATIONCONFIGlist
         */
        public void setXSNETRXSPDOCOMMUNICATIONCONFIGlist(XSNETRXSPDOCOMMUNICATIONCONFIGlist value) {
            this.xsnetrxspdocommunicationconfiGlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETTXSPDOWORKTABLEENTRYlist bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETTXSPDOWORKTABLEENTRYlist/>}.
         */
        public XSNETTXSPDOWORKTABLEENTRYlist getXSNETTXSPDOWORKTABLEENTRYlist() {
            return xsnettxspdoworktableentrYlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETTXSPDOWORKTABLEENTRYlist.
         *
         * @param value XSNETTXSPDOWORKTABLEENTRYlist
         */
        public void setXSNETTXSPDOWORKTABLEENTRYlist(XSNETTXSPDOWORKTABLEENTRYlist value) {
            this.xsnettxspdoworktableentrYlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETRXSPDOMAPPINGCONFIGlist bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETRXSPDOMAPPINGCONFIGlist/>}.
         */
        public XSNETPDOMAPPINGCONFIGlistType getXSNETRXSPDOMAPPINGCONFIGlist() {
            return xsnetrxspdomappingconfiGlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETRXSPDOMAPPINGCONFIGlist.
         *
         * @param value XSNETRXSPDOMAPPINGCONFIGlist
         */
        public void setXSNETRXSPDOMAPPINGCONFIGlist(XSNETPDOMAPPINGCONFIGlistType value) {
            this.xsnetrxspdomappingconfiGlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETTXMAPPINGCONFIGlist bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETTXMAPPINGCONFIGlist/>}.
         */
        public XSNETPDOMAPPINGCONFIGlistType getXSNETTXMAPPINGCONFIGlist() {
            return xsnettxmappingconfiGlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETTXMAPPINGCONFIGlist.
         *
         * @param value XSNETTXMAPPINGCONFIGlist
         */
        public void setXSNETTXMAPPINGCONFIGlist(XSNETPDOMAPPINGCONFIGlistType value) {
            this.xsnettxmappingconfiGlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETHEARTBEATCONSUMERCONFIGlist bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETHEARTBEATCONSUMERCONFIGlist/>}.
         */
        public XSNETHEARTBEATCONSUMERCONFIGlist getXSNETHEARTBEATCONSUMERCONFIGlist() {
            return xsnetheartbeatconsumerconfiGlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETHEARTBEATCONSUMERCONFIGlist.
         *
         * @param value XSNETHEARTBEATCONSUMERCONFIGlist
         */
        public void setXSNETHEARTBEATCONSUMERCONFIGlist(XSNETHEARTBEATCONSUMERCONFIGlist value) {
            this.xsnetheartbeatconsumerconfiGlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETSHBSENDRESPONSECONFIGlist bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETSHBSENDRESPONSECONFIGlist/>}.
         */
        public XSNETSHBSENDRESPONSECONFIGlist getXSNETSHBSENDRESPONSECONFIGlist() {
            return xsnetshbsendresponseconfiGlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETSHBSENDRESPONSECONFIGlist.
         *
         * @param value XSNETSHBSENDRESPONSECONFIGlist
         */
        public void setXSNETSHBSENDRESPONSECONFIGlist(XSNETSHBSENDRESPONSECONFIGlist value) {
            this.xsnetshbsendresponseconfiGlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt XSNETSHBEXPECTEDRESPONSECONFIGlist bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <XSNETSHBEXPECTEDRESPONSECONFIGlist/>}.
         */
        public XSNETSHBEXPECTEDRESPONSECONFIGlist getXSNETSHBEXPECTEDRESPONSECONFIGlist() {
            return xsnetshbexpectedresponseconfiGlist;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt XSNETSHBEXPECTEDRESPONSECONFIGlist.
         *
         * @param value XSNETSHBEXPECTEDRESPONSECONFIGlist
         */
        public void setXSNETSHBEXPECTEDRESPONSECONFIGlist(XSNETSHBEXPECTEDRESPONSECONFIGlist value) {
            this.xsnetshbexpectedresponseconfiGlist = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt TSSPNMMEMCONFIG bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMMEMCONFIG/>}.
         */
        public TSSPNMMEMCONFIG getXSNETFSMEMCONFIG() {
            return xsnetfsmemconfig;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMMEMCONFIG.
         *
         * @param value TSSPNMMEMCONFIG
         */
        public void setXSNETFSMEMCONFIG(TSSPNMMEMCONFIG value) {
            this.xsnetfsmemconfig = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt TSSPNMRXPDOIDMAPPING bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMRXPDOIDMAPPING/>}.
         */
        public TSSPNMRXPDOIDMAPPING getXSNETRXSPDOIDMAPPING() {
            return xsnetrxspdoidmapping;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMRXPDOIDMAPPING.
         *
         * @param value TSSPNMRXPDOIDMAPPING
         */
        public void setXSNETRXSPDOIDMAPPING(TSSPNMRXPDOIDMAPPING value) {
            this.xsnetrxspdoidmapping = value;
        }

        /**
         * Stellt einen Verweis auf das Zielobjekt TSSPNMTXPDOIDMAPPING bereit.
         *
         * @return Eingebettetes Zielobjekt {@ref <TSSPNMTXPDOIDMAPPING/>}.
         */
        public TSSPNMTXPDOIDMAPPING getXSNETTXSPDOIDMAPPING() {
            return xsnettxspdoidmapping;
        }

        /**
         * Setzt einen Verweis auf das Zielobjekt TSSPNMTXPDOIDMAPPING.
         *
         * @param value TSSPNMTXPDOIDMAPPING
         */
        public void setXSNETTXSPDOIDMAPPING(TSSPNMTXPDOIDMAPPING value) {
            this.xsnettxspdoidmapping = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "xsnetu16Sid",
                "xsnettProjectId"
        })
        public static class XSNETGENERALCONFIG {

            // Without a required flag this is still always marshalled, because an int cannot be
            // null. When the element is missing on input, the field stays 0, so a missing sid
            // cannot be told apart from sid 0.
            @XmlElement(name = "XSNET_u16Sid")
            protected int xsnetu16Sid;
            // The project id is required, while the sid above is a plain primitive.
            @XmlElement(name = "XSNET_tProjectId", required = true)
            protected SSPIDTypeDC xsnettProjectId;

            public int getXSNETU16Sid() {
                return xsnetu16Sid;
            }

            public void setXSNETU16Sid(int value) {
                this.xsnetu16Sid = value;
            }

            public SSPIDTypeDC getXSNETTProjectId() {
                return this.xsnettProjectId;
            }

            public void setXSNETTProjectId(SSPIDTypeDC value) {
                this.xsnettProjectId = value;
            }
        }

        // The heartbeat consumer list stores rx packet communication rows. Its element name
        // RxPacketCommunicationConfigRow differs from the list's own name, and both must stay as
        // written.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32Count",
                "rxPacketCommunicationConfigRow"
        })
        public static class XSNETHEARTBEATCONSUMERCONFIGlist {

            // u32Count is marshalled as its own element ahead of the rows and is never derived
            // from the list. Setting the count leaves the list untouched, and adding rows leaves
            // the count unchanged, so callers must keep the two in step themselves. Because the
            // field is primitive, it is always written, and a document without it reads as 0.
            protected long u32Count;
            @XmlElement(name = "RxPacketCommunicationConfigRow")
            protected List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> rxPacketCommunicationConfigRow;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            // Creates the list on first call, so this never returns null, and returns the live
            // field rather than a copy. There is no setter, so rows are added or removed through
            // the returned list. An empty list marshals to no row elements at all.
            public List<XSNETRXPACKETCOMMUNICATIONCONFIGComplexType> getRxPacketCommunicationConfigRow() {
                if (rxPacketCommunicationConfigRow == null) {
                    rxPacketCommunicationConfigRow = new ArrayList<>();
                }
                return this.rxPacketCommunicationConfigRow;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u16Count",
                "u16PacketNumber"
        })
        public static class XSNETHEARTBEATSTATECHECKCONFIGlist {

            // Unsigned 16-bit values are held in int so that 0..65535 stay positive. For example,
            // 65535 keeps its value, where a short would turn it into -1. Like the other counts,
            // this one is independent of the list size.
            protected int u16Count;
            // type = Integer.class gives JAXB the item type. Each value is written as its own
            // repeated element named after the field, u16PacketNumber, with no wrapper element
            // around the list.
            @XmlElement(type = Integer.class)
            protected List<Integer> u16PacketNumber;

            public int getU16Count() {
                return u16Count;
            }

            public void setU16Count(int value) {
                this.u16Count = value;
            }

            public List<Integer> getU16PacketNumber() {
                if (u16PacketNumber == null) {
                    u16PacketNumber = new ArrayList<>();
                }
                return this.u16PacketNumber;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "xsnetu32Waittime"
        })
        public static class XSNETRECONNECTCONFIG {

            // Unsigned 32-bit values are held in long so the full range fits. For example,
            // 4294967295 keeps its value here, whereas an int would turn it into -1. Nothing in
            // the setter checks that the value stays within 0..4294967295. An absent element
            // leaves the field at 0.
            @XmlElement(name = "XSNET_u32Waittime")
            protected long xsnetu32Waittime;

            public long getXSNETU32Waittime() {
                return xsnetu32Waittime;
            }

            public void setXSNETU32Waittime(long value) {
                this.xsnetu32Waittime = value;
            }
        }

        // The count here is the same kind of independent element as in the other list types and is
        // not checked against the number of entries.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32Count",
                "rxSpdoCommunicationTableEntry"
        })
        public static class XSNETRXSPDOCOMMUNICATIONCONFIGlist {

            protected long u32Count;
            @XmlElement(name = "RxSpdoCommunicationTableEntry")
            protected List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> rxSpdoCommunicationTableEntry;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            public List<XSNETRXSPDOCOMMUNICATIONCONFIGComplexType> getRxSpdoCommunicationTableEntry() {
                if (rxSpdoCommunicationTableEntry == null) {
                    rxSpdoCommunicationTableEntry = new ArrayList<>();
                }
                return this.rxSpdoCommunicationTableEntry;
            }
        }

        // Expected responses follow the same count-plus-rows layout. Each row is written as a
        // repeated ShbExpectedResponseEntry element.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32Count",
                "shbExpectedResponseEntry"
        })
        public static class XSNETSHBEXPECTEDRESPONSECONFIGlist {

            protected long u32Count;
            @XmlElement(name = "ShbExpectedResponseEntry")
            protected List<XSNETSHBEXPECTEDRESPONSECONFIGComplexType> shbExpectedResponseEntry;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            public List<XSNETSHBEXPECTEDRESPONSECONFIGComplexType> getShbExpectedResponseEntry() {
                if (shbExpectedResponseEntry == null) {
                    shbExpectedResponseEntry = new ArrayList<>();
                }
                return this.shbExpectedResponseEntry;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32Count",
                "u32ShbSendResponsePid"
        })
        public static class XSNETSHBSENDRESPONSECONFIGlist {

            protected long u32Count;
            // Each PID becomes a separate repeated element named u32ShbSendResponsePid. The values
            // are boxed Long, which gives room for the unsigned 32-bit range.
            @XmlElement(type = Long.class)
            protected List<Long> u32ShbSendResponsePid;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            public List<Long> getU32ShbSendResponsePid() {
                if (u32ShbSendResponsePid == null) {
                    u32ShbSendResponsePid = new ArrayList<>();
                }
                return this.u32ShbSendResponsePid;
            }
        }

        // Tx worktable entries follow the same count-plus-rows layout, with rows written as
        // repeated TxSpdoWorktableEntry elements.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
                "u32Count",
                "txSpdoWorktableEntry"
        })
        public static class XSNETTXSPDOWORKTABLEENTRYlist {

            protected long u32Count;
            @XmlElement(name = "TxSpdoWorktableEntry")
            protected List<XSNETTXSPDOWORKTABLEENTRYComplexType> txSpdoWorktableEntry;

            public long getU32Count() {
                return u32Count;
            }

            public void setU32Count(long value) {
                this.u32Count = value;
            }

            public List<XSNETTXSPDOWORKTABLEENTRYComplexType> getTxSpdoWorktableEntry() {
                if (txSpdoWorktableEntry == null) {
                    txSpdoWorktableEntry = new ArrayList<>();
                }
                return this.txSpdoWorktableEntry;
            }
        }
    }
}
