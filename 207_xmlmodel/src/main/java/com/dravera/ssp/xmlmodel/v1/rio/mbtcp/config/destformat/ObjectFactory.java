/*
 * Acts as the JAXB object registry for this package's XML model. Each create method returns a new,
 * unconfigured instance of one bound type, drawn either from this package or from the shared core
 * basic and document types. The methods share no state, can be called in any order, and none links
 * the objects it makes. Callers therefore build a document tree by creating parts here and
 * attaching them through each type's own setters. The one element declaration, createDocument,
 * wraps an SSPDocumentType so it can be written as a Document element with no namespace.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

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
 * The registry marker lets a JAXBContext built for this package find the factory and, through it,
 * the Document element declaration on createDocument.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This name is built once and shared by every createDocument call. The empty namespace URI and
     * the local name Document must stay equal to the XmlElementDecl values on createDocument, so
     * the element produced matches the declaration the context registers.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * The constructor takes no arguments and sets nothing, because the factory holds no
     * per-instance state; separate instances behave identically.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method works the same way: it calls the public no-argument constructor and
     * returns the fresh object with every field at its Java default. Reference fields such as
     * required child elements therefore start as null until the caller sets them, and nothing is
     * cached or reused between calls.
     */
    public TMODBUSCLIENTDATAACCESSRMDEXTENDED createTMODBUSCLIENTDATAACCESSRMDEXTENDED() {
        return new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public TTCPCONNECTIONEXTENSIONRMDEXTENDED createTTCPCONNECTIONEXTENSIONRMDEXTENDED() {
        return new TTCPCONNECTIONEXTENSIONRMDEXTENDED();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * This uses new SSPProductionDC.ListOfElements() without an enclosing instance, which compiles
     * only because ListOfElements is a static nested class. The returned list is not attached to
     * any SSPProductionDC, so the caller must set it on the parent.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public TSYSTEMCONFIGURATIONRMDBASIC createTSYSTEMCONFIGURATIONRMDBASIC() {
        return new TSYSTEMCONFIGURATIONRMDBASIC();
    }

    public TMODBUSGLOBALRMDCOMBINED createTMODBUSGLOBALRMDCOMBINED() {
        return new TMODBUSGLOBALRMDCOMBINED();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED createTSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED() {
        return new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC createTSSPPRODUCTIONCONSUMPTIONRMDBASIC() {
        return new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
    }

    /**
     * SSPDocRefDC.SSPCHID and the SSPDocRefContentDC.SSPCHID made by
     * createSSPDocRefContentDCSSPCHID are distinct nested classes that share a simple name. Pick
     * the method matching the parent that will hold the object, since one cannot be assigned where
     * the other is declared.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public TMODBUSTCPCONNECTIONRMDCOMBINED createTMODBUSTCPCONNECTIONRMDCOMBINED() {
        return new TMODBUSTCPCONNECTIONRMDCOMBINED();
    }

    public TRAWPROTOCOLRMDEXTENDED createTRAWPROTOCOLRMDEXTENDED() {
        return new TRAWPROTOCOLRMDEXTENDED();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public TMULTICASTLISTENRMDEXTENDED createTMULTICASTLISTENRMDEXTENDED() {
        return new TMULTICASTLISTENRMDEXTENDED();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * This reaches two levels into static nested classes. The element is independent of any list
     * returned by createSSPConsumptionDCListOfElements, and adding it to one is left to the
     * caller.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public TRAWUDPCONNECTIONRMDCOMBINED createTRAWUDPCONNECTIONRMDCOMBINED() {
        return new TRAWUDPCONNECTIONRMDCOMBINED();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * This is the type held in RIOMBTCPCONFIGDESTFORMATCONTENT's required
     * tModbusTcpUdpConfiguration element. The structure returned is empty, so its parts must be
     * filled in before a document built on it meets the required markers.
     */
    public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL() {
        return new TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public TMODBUSREGISTERRANGE4RMDEXTENDED createTMODBUSREGISTERRANGE4RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE4RMDEXTENDED();
    }

    public TMODBUSREGISTERRANGERMDBASIC createTMODBUSREGISTERRANGERMDBASIC() {
        return new TMODBUSREGISTERRANGERMDBASIC();
    }

    public TSENDRECEIVEBEHAVIOURRMDBASIC createTSENDRECEIVEBEHAVIOURRMDBASIC() {
        return new TSENDRECEIVEBEHAVIOURRMDBASIC();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * This produces only the bare document value. To write it as the top-level Document element,
     * pass the result to createDocument, which supplies the element name and wrapper.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public TMODBUSCLIENTFUNCTIONCODESRMDBASIC createTMODBUSCLIENTFUNCTIONCODESRMDBASIC() {
        return new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * The consumption object comes back without a ListOfElements. Use
     * createSSPConsumptionDCListOfElements and createSSPConsumptionDCListOfElementsElement for the
     * nested parts, then attach them yourself.
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public TMODBUSREGISTERRANGE1RMDEXTENDED createTMODBUSREGISTERRANGE1RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE1RMDEXTENDED();
    }

    public TIPCONNECTIONRMDEXTENDED createTIPCONNECTIONRMDEXTENDED() {
        return new TIPCONNECTIONRMDEXTENDED();
    }

    public TRAWTCPCONNECTIONLISTRMDCOMBINED createTRAWTCPCONNECTIONLISTRMDCOMBINED() {
        return new TRAWTCPCONNECTIONLISTRMDCOMBINED();
    }

    /**
     * AnyContent is nested inside SSPDocRefContentDC.SSPCHID, not inside SSPDocRefDC.SSPCHID. The
     * new instance belongs to neither until set on one.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public TMODBUSCLIENTRMDEXTENDED createTMODBUSCLIENTRMDEXTENDED() {
        return new TMODBUSCLIENTRMDEXTENDED();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public TMODBUSMAPPINGTABLERMDEXTENDED createTMODBUSMAPPINGTABLERMDEXTENDED() {
        return new TMODBUSMAPPINGTABLERMDEXTENDED();
    }

    public TTCPKEEPALIVERMDBASIC createTTCPKEEPALIVERMDBASIC() {
        return new TTCPKEEPALIVERMDBASIC();
    }

    /**
     * The object returned has its enable flag, its timeout value and its fsst attribute all null.
     * Set each one before marshalling, or the output will not satisfy the required markers
     * declared on those fields.
     */
    public TCOMMUNICATIONTIMEOUTRMDBASIC createTCOMMUNICATIONTIMEOUTRMDBASIC() {
        return new TCOMMUNICATIONTIMEOUTRMDBASIC();
    }

    public TSYSTEMGLOBALRMDCOMBINED createTSYSTEMGLOBALRMDCOMBINED() {
        return new TSYSTEMGLOBALRMDCOMBINED();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public TCONNECTIONTIMINGVALUESRMDBASIC createTCONNECTIONTIMINGVALUESRMDBASIC() {
        return new TCONNECTIONTIMINGVALUESRMDBASIC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public TRAWUDPCONNECTIONLISTRMDCOMBINED createTRAWUDPCONNECTIONLISTRMDCOMBINED() {
        return new TRAWUDPCONNECTIONLISTRMDCOMBINED();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public TGLOBALCONFIGURATIONRMDCOMBINED createTGLOBALCONFIGURATIONRMDCOMBINED() {
        return new TGLOBALCONFIGURATIONRMDCOMBINED();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * TCOMMUNICATIONDIRECTIONRMDBASIC extends INT8UST and adds no fields. The object returned here
     * therefore holds the same data as createINT8UST's result, but is bound to the
     * TCOMMUNICATION_DIRECTION_RMD_BASIC type name when written.
     */
    public TCOMMUNICATIONDIRECTIONRMDBASIC createTCOMMUNICATIONDIRECTIONRMDBASIC() {
        return new TCOMMUNICATIONDIRECTIONRMDBASIC();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public TIPCOMMPARTNERRMDBASIC createTIPCOMMPARTNERRMDBASIC() {
        return new TIPCOMMPARTNERRMDBASIC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public TUDPIPCONNECTIONRMDEXTENDED createTUDPIPCONNECTIONRMDEXTENDED() {
        return new TUDPIPCONNECTIONRMDEXTENDED();
    }

    public TMODBUSREGISTERRANGE3RMDEXTENDED createTMODBUSREGISTERRANGE3RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE3RMDEXTENDED();
    }

    public TMODBUSTCPCONNECTIONLISTRMDCOMBINED createTMODBUSTCPCONNECTIONLISTRMDCOMBINED() {
        return new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public TMODBUSREGISTERRANGE0RMDEXTENDED createTMODBUSREGISTERRANGE0RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE0RMDEXTENDED();
    }

    public TMODBUSPROTOCOLRMDBASIC createTMODBUSPROTOCOLRMDBASIC() {
        return new TMODBUSPROTOCOLRMDBASIC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * RIOMBTCPCONFIGDESTFORMATCONTENT carries XmlRootElement with the name
     * RIO_MBTCP_CONFIG_DESTFORMAT_CONTENT, so the instance returned here can be handed to a
     * marshaller directly without a JAXBElement wrapper. Its overall content size, configuration
     * structure and fsst attribute all start as null.
     */
    public RIOMBTCPCONFIGDESTFORMATCONTENT createRIOMBTCPCONFIGDESTFORMATCONTENT() {
        return new RIOMBTCPCONFIGDESTFORMATCONTENT();
    }

    /**
     * This creates the SSPCHID nested in SSPDocRefContentDC. Its own nested AnyContent and
     * SSPContentType come from the two methods named after it, and each result stays unlinked
     * until the caller sets it.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * The list is created empty of any parent link. Elements for it come separately from
     * createSSPConsumptionDCListOfElementsElement.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public TIPADDRESSRMDBASIC createTIPADDRESSRMDBASIC() {
        return new TIPADDRESSRMDBASIC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * SSPContentType sits beside AnyContent under SSPDocRefContentDC.SSPCHID. Both are static
     * nested classes, so neither needs an outer object to be constructed.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public TRAWTCPCONNECTIONRMDCOMBINED createTRAWTCPCONNECTIONRMDCOMBINED() {
        return new TRAWTCPCONNECTIONRMDCOMBINED();
    }

    public TTCPIPCONNECTIONRMDEXTENDED createTTCPIPCONNECTIONRMDEXTENDED() {
        return new TTCPIPCONNECTIONRMDEXTENDED();
    }

    /**
     * The order of these factory methods carries no meaning. Each stands alone, and adding or
     * moving one changes no other method's result.
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // This passes SSPDocumentType.class as the declared type and null as the scope, which JAXB
        // treats as a globally declared element. With the shared _Document_QNAME as its name, a
        // call with any SSPDocumentType yields a JAXBElement whose getName() is Document in the
        // empty namespace.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
