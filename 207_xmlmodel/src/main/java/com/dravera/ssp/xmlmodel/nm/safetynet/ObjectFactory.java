/*
 * Registers this package's XML model classes with JAXB so that a JAXBContext built from the
 * package or from this class can create and read them. Each create method returns a new, empty
 * instance of one bound class. Several of those classes are nested inside others, and some come
 * from the shared core basictypes and basicdoctypes packages. One element declaration maps a
 * top-level "Document" element with no namespace to SSPDocumentType, returned wrapped in a
 * JAXBElement. The class holds no instance state, only a static name constant, so its methods can
 * be called in any order and from any number of factory instances.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The registry annotation tells JAXB to scan this class for factory methods and element
 * declarations when a context is created for the package. JAXB can also find it when the class is
 * passed to the context directly.
 */
@XmlRegistry
public class ObjectFactory {
	
	private final static QName _Document_QNAME = new QName("", "Document");
	/**
	 * JAXB creates the registry through reflection, so a public no-argument constructor is needed.
	 * There are no fields to set up, so the body is empty.
	 */
	public ObjectFactory() {
	}
	/**
	 * Every plain create method follows this shape. It calls the class's no-argument constructor
	 * and returns the result without caching, so each call gives the caller a separate object. Two
	 * calls never share fields or child lists.
	 */
	public SSPDocRefDC createSSPDocRefDC() {
		return new SSPDocRefDC();
	}
	/**
	 * Gives only an empty configuration object. Its nested parts, built by the creators named
	 * SSPNMCONFIGURATION plus an inner class name, are separate objects that the caller has to
	 * attach to it.
	 */
	public SSPNMCONFIGURATION createSSPNMCONFIGURATION() {
		return new SSPNMCONFIGURATION();
	}
	public TSSPNMEVENTROUTELIST createTSSPNMEVENTROUTELIST() {
		return new TSSPNMEVENTROUTELIST();
	}
	public TBOOLST createTBOOLST() {
		return new TBOOLST();
	}
	/**
	 * For nested classes the method name joins the outer and inner class names. Here
	 * SSPProductionDC plus ListOfElements gives createSSPProductionDCListOfElements.
	 */
	public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
		return new SSPProductionDC.ListOfElements();
	}
	public SSPDocumentInfoDH createSSPDocumentInfoDH() {
		return new SSPDocumentInfoDH();
	}
	public SSPDocRefContentDC createSSPDocRefContentDC() {
		return new SSPDocRefContentDC();
	}
	public XSNETHEARTBEATCONSUMERCONFIGlistComplexType createXSNETHEARTBEATCONSUMERCONFIGlistComplexType() {
		return new XSNETHEARTBEATCONSUMERCONFIGlistComplexType();
	}
	/**
	 * The fully qualified name refers to the same SSPConsumptionDC class that is imported above.
	 * The method behaves like every other creator and returns a new ListOfElements.
	 */
	public com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
		return new com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements();
	}
	public XSNETPDOMAPPINGCONFIGlistType createXSNETPDOMAPPINGCONFIGlistType() {
		return new XSNETPDOMAPPINGCONFIGlistType();
	}
	/**
	 * Classes from the core basictypes package are created here alongside this package's own
	 * types. Callers working in this package can therefore get all of them from one factory.
	 */
	public INT32UFS createINT32UFS() {
		return new INT32UFS();
	}
	public INT8UDC createINT8UDC() {
		return new INT8UDC();
	}
	public INT64SST createINT64SST() {
		return new INT64SST();
	}
	public INT32SFS createINT32SFS() {
		return new INT32SFS();
	}
	public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
		return new SSPIDAlgorithmTypeDH();
	}
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION createSSPNMCONFIGURATIONXSNETFSCONFIGURATION() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION();
	}
	public XSNETTXSPDOWORKTABLEENTRYComplexType createXSNETTXSPDOWORKTABLEENTRYComplexType() {
		return new XSNETTXSPDOWORKTABLEENTRYComplexType();
	}
	/**
	 * Two levels of nesting are flattened into the name, SSPDocRefContentDC then SSPCHID then
	 * SSPContentType. The returned object is not linked to any enclosing SSPCHID or
	 * SSPDocRefContentDC.
	 */
	public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
		return new SSPDocRefContentDC.SSPCHID.SSPContentType();
	}
	/**
	 * Returns a single empty row object. Adding it to a TSSPNMDCF instance is a separate step left
	 * to the caller.
	 */
	public TSSPNMDCF.SSPNMAPPDCFROW createTSSPNMDCFSSPNMAPPDCFROW() {
		return new TSSPNMDCF.SSPNMAPPDCFROW();
	}
	public ASNETTXPACKETCLCONFIGlistComplexType createASNETTXPACKETCLCONFIGlistComplexType() {
		return new ASNETTXPACKETCLCONFIGlistComplexType();
	}
	public INT32UST createINT32UST() {
		return new INT32UST();
	}
	public TSSPNMMEMCONFIG createTSSPNMMEMCONFIG() {
		return new TSSPNMMEMCONFIG();
	}
	public SSPConsumptionDC createSSPConsumptionDC() {
		return new SSPConsumptionDC();
	}
	public XSNETRXSPDOCOMMUNICATIONCONFIGComplexType createXSNETRXSPDOCOMMUNICATIONCONFIGComplexType() {
		return new XSNETRXSPDOCOMMUNICATIONCONFIGComplexType();
	}
	public INT64UDC createINT64UDC() {
		return new INT64UDC();
	}
	public SSPConsumptionListDC createSSPConsumptionListDC() {
		return new SSPConsumptionListDC();
	}
	public INT16UFS createINT16UFS() {
		return new INT16UFS();
	}
	/**
	 * Three nested levels end in Element. Building the enclosing SSPConsumptionDC and
	 * ListOfElements does not create any Element, so each entry needs its own call here.
	 */
	public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
		return new SSPConsumptionDC.ListOfElements.Element();
	}
	public INT16SST createINT16SST() {
		return new INT16SST();
	}
	public SSPTSSPIDDC createSSPTSSPIDDC() {
		return new SSPTSSPIDDC();
	}
	public SSPProductionListDC createSSPProductionListDC() {
		return new SSPProductionListDC();
	}
	public ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY createASNETTXPACKETCLCONFIGtypeSNETTXCDCBUFFERENTRY() {
		return new ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY();
	}
	public TBOOLFS createTBOOLFS() {
		return new TBOOLFS();
	}
	public INT32SST createINT32SST() {
		return new INT32SST();
	}
	public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
		return new SSPDocRefContentDC.SSPCHID.AnyContent();
	}
	public INT8SDC createINT8SDC() {
		return new INT8SDC();
	}
	public TBOOLDC createTBOOLDC() {
		return new TBOOLDC();
	}
	public DocListTypeDC createDocListTypeDC() {
		return new DocListTypeDC();
	}
	/**
	 * Builds the list holder only. Its SSPNMAPPOBJ entries come from
	 * createTSSPNMAPPOBJLISTSSPNMAPPOBJ, one call per entry.
	 */
	public TSSPNMAPPOBJLIST createTSSPNMAPPOBJLIST() {
		return new TSSPNMAPPOBJLIST();
	}
	public INT16UST createINT16UST() {
		return new INT16UST();
	}
	public TSSPNMDCF createTSSPNMDCF() {
		return new TSSPNMDCF();
	}
	public TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW createTSSPNMEVENTROUTELISTSSPNMEVENTROUTEROW() {
		return new TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW();
	}
	public INT64SFS createINT64SFS() {
		return new INT64SFS();
	}
	public INT64UST createINT64UST() {
		return new INT64UST();
	}
	public ASNETTXPACKETCLCONFIGtype createASNETTXPACKETCLCONFIGtype() {
		return new ASNETTXPACKETCLCONFIGtype();
	}
	/**
	 * The work-table list class is nested two levels deep, inside XSNETFSCONFIGURATION inside
	 * SSPNMCONFIGURATION. The holder comes back without entries; each entry is built on its own by
	 * the ComplexType creator for that kind.
	 */
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETTXSPDOWORKTABLEENTRYlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETTXSPDOWORKTABLEENTRYlist();
	}
	public INT8UFS createINT8UFS() {
		return new INT8UFS();
	}
	public INT64UFS createINT64UFS() {
		return new INT64UFS();
	}
	public INT8UST createINT8UST() {
		return new INT8UST();
	}
	public INT64SDC createINT64SDC() {
		return new INT64SDC();
	}
	public ASNETRXPACKETCLCONFIGLISTComplexType createASNETRXPACKETCLCONFIGLISTComplexType() {
		return new ASNETRXPACKETCLCONFIGLISTComplexType();
	}
	public SSPIDTypeDC createSSPIDTypeDC() {
		return new SSPIDTypeDC();
	}
	public SSPIDChannelType createSSPIDChannelType() {
		return new SSPIDChannelType();
	}
	public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
		return new SSPDocRefDC.SSPCHID();
	}
	public SSPNMCONFIGURATION.ASNETFSCONFIGRUATION createSSPNMCONFIGURATIONASNETFSCONFIGRUATION() {
		return new SSPNMCONFIGURATION.ASNETFSCONFIGRUATION();
	}
	public SSPDocumentHeaderType createSSPDocumentHeaderType() {
		return new SSPDocumentHeaderType();
	}
	public TSSPNMTXPDOIDMAPPING createTSSPNMTXPDOIDMAPPING() {
		return new TSSPNMTXPDOIDMAPPING();
	}
	public INT8SFS createINT8SFS() {
		return new INT8SFS();
	}
	/**
	 * Row objects for the transmit mapping are built here one at a time. They stay unattached
	 * until the caller places them in a TSSPNMTXPDOIDMAPPING from the creator above.
	 */
	public TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW createTSSPNMTXPDOIDMAPPINGSSPNMTXPDOIDMAPPINGROW() {
		return new TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW();
	}
	public com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
		return new com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element();
	}
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETGENERALCONFIG() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETGENERALCONFIG();
	}
	public INT32SDC createINT32SDC() {
		return new INT32SDC();
	}
	public SSPIDTypeDH createSSPIDTypeDH() {
		return new SSPIDTypeDH();
	}
	public SSPNMCONFIGURATION.SNETSTCONFIGURATION createSSPNMCONFIGURATIONSNETSTCONFIGURATION() {
		return new SSPNMCONFIGURATION.SNETSTCONFIGURATION();
	}
	public SSPNMSTCONFIGURATONType createSSPNMSTCONFIGURATONType() {
		return new SSPNMSTCONFIGURATONType();
	}
	/**
	 * Comes from the core basicdoctypes package, like the header, info and block types created
	 * nearby. Those are the document-level pieces that sit around the safetynet configuration
	 * content.
	 */
	public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
		return new SSPDocumentContentAnyType();
	}
	public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType createXSNETRXPACKETCOMMUNICATIONCONFIGComplexType() {
		return new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType();
	}
	public INT8SST createINT8SST() {
		return new INT8SST();
	}
	/**
	 * Gives a bare document object. To write it as the top-level Document element, pass it to
	 * createDocument, which wraps it with the element name.
	 */
	public SSPDocumentType createSSPDocumentType() {
		return new SSPDocumentType();
	}
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETRXSPDOCOMMUNICATIONCONFIGlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETRXSPDOCOMMUNICATIONCONFIGlist();
	}
	public SSPElementDC createSSPElementDC() {
		return new SSPElementDC();
	}
	public ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG createASNETRXPACKETCLCONFIGLISTComplexTypeASNETRXPACKETCLCONFIG() {
		return new ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG();
	}
	public SSPTTIMEMSDC createSSPTTIMEMSDC() {
		return new SSPTTIMEMSDC();
	}
	public INT32UDC createINT32UDC() {
		return new INT32UDC();
	}
	public SSPProductionDC createSSPProductionDC() {
		return new SSPProductionDC();
	}
	public StringDC createStringDC() {
		return new StringDC();
	}
	public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
		return new SSPDocRefContentDC.SSPCHID();
	}
	/**
	 * The receive mapping row mirrors the transmit one. It is empty when returned and has to be
	 * placed into a TSSPNMRXPDOIDMAPPING by the caller.
	 */
	public TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW createTSSPNMRXPDOIDMAPPINGSSPNMRXPDOIDMAPPINGROW() {
		return new TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW();
	}
	public TSSPNMAPPOBJLIST.SSPNMAPPOBJ createTSSPNMAPPOBJLISTSSPNMAPPOBJ() {
		return new TSSPNMAPPOBJLIST.SSPNMAPPOBJ();
	}
	public SSPInfoTypeDH createSSPInfoTypeDH() {
		return new SSPInfoTypeDH();
	}
	public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
		return new SSPIDAlgorithmTypeDC();
	}
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETSHBSENDRESPONSECONFIGlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBSENDRESPONSECONFIGlist();
	}
	public BlockInfoTypeDH createBlockInfoTypeDH() {
		return new BlockInfoTypeDH();
	}
	public SSPDocumentContentType createSSPDocumentContentType() {
		return new SSPDocumentContentType();
	}
	public INT16SDC createINT16SDC() {
		return new INT16SDC();
	}
	public SSPDataflowBlockDC createSSPDataflowBlockDC() {
		return new SSPDataflowBlockDC();
	}
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETHEARTBEATCONSUMERCONFIGlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETHEARTBEATCONSUMERCONFIGlist();
	}
	public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
		return new SSPTypesIEC61131DC();
	}
	public INT16SFS createINT16SFS() {
		return new INT16SFS();
	}
	public XSNETSHBEXPECTEDRESPONSECONFIGComplexType createXSNETSHBEXPECTEDRESPONSECONFIGComplexType() {
		return new XSNETSHBEXPECTEDRESPONSECONFIGComplexType();
	}
	public SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist createSSPNMCONFIGURATIONXSNETFSCONFIGURATIONXSNETSHBEXPECTEDRESPONSECONFIGlist() {
		return new SSPNMCONFIGURATION.XSNETFSCONFIGURATION.XSNETSHBEXPECTEDRESPONSECONFIGlist();
	}
	/**
	 * The common-settings part nested in SSPNMCONFIGURATION is created independently here. The
	 * object returned by createSSPNMCONFIGURATION does not contain it until the caller sets it.
	 */
	public SSPNMCONFIGURATION.SSPNMCOMMON createSSPNMCONFIGURATIONSSPNMCOMMON() {
		return new SSPNMCONFIGURATION.SSPNMCOMMON();
	}
	public INT16UDC createINT16UDC() {
		return new INT16UDC();
	}
	public TSSPNMRXPDOIDMAPPING createTSSPNMRXPDOIDMAPPING() {
		return new TSSPNMRXPDOIDMAPPING();
	}
	public HexBinaryDC createHexBinaryDC() {
		return new HexBinaryDC();
	}
	/**
	 * The declaration binds the global element "Document" in the empty namespace to this method
	 * and to SSPDocumentType. When unmarshalling such a root, JAXB returns a JAXBElement of
	 * SSPDocumentType instead of the bare object.
	 */
	@XmlElementDecl(namespace = "", name = "Document")
	public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
		// A null scope marks the element as global rather than local to some enclosing class. The
		// name and declared type are fixed, so only the value varies between calls. A null value
		// is accepted by JAXBElement, and isNil then reports true.
		return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
	}
}
