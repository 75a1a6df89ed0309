/*
 * Registers with JAXB the factory methods for the block, POU code, resolve row and data proxy
 * classes of this package, along with the core basic types and basic document types they
 * reference, so that a JAXBContext built for this package can bind all of them. Each plain create
 * method returns a new, empty instance, with no state shared between calls and no required call
 * order. The one element declaration, createDocument, wraps an SSPDocumentType as a global
 * Document element in no namespace.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pou.code;

import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16SDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16SFS;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16SST;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32SFS;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32SST;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT8SFS;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT8SST;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.PROJECTNAMESTRINGDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPElementDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPTTIMEMSDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.v1.core.basictypes.TBOOLST;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The XmlRegistry annotation lets JAXB treat this class as the package's factory. Removing it, or
 * removing a create method, can drop the matching class or element declaration from a context
 * built on this package name.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Uses the same empty namespace and the same local name as the XmlElementDecl on
     * createDocument, so Document elements are written and read with the same tag.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Holds no state, so one instance can serve any number of create calls.
     */
    public ObjectFactory() {
    }

    /**
     * Each plain create method only calls the no-argument constructor. The classes of this package
     * declare no constructor, so their fields stay at Java defaults until the caller fills them.
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Nested classes such as SSPDocRefContentDC.SSPCHID.AnyContent are created with a qualified
     * new and no enclosing instance, which the language allows only for static nested classes. The
     * method name joins the outer and inner names so that each name stays unique.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * SSPTBLOCK is the repeating entry of SSPTBLOCKCONTAINER. To build one for marshalling, call
     * this method, then createSSPIDTypeDC and createSSPTBLOCKPOUCODE for its two required child
     * elements, then set its chid and fsst attributes.
     */
    public SSPTBLOCK createSSPTBLOCK() {
        return new SSPTBLOCK();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * An SSPTBLOCKPOUCODE in turn needs an INT16UDC and a TDATAPROXYCODE. Resolve rows and two
     * INT32UDC values are optional, and each of these has its own create method here.
     */
    public SSPTBLOCKPOUCODE createSSPTBLOCKPOUCODE() {
        return new SSPTBLOCKPOUCODE();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public PROJECTNAMESTRINGDC createPROJECTNAMESTRINGDC() {
        return new PROJECTNAMESTRINGDC();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * SSPTBLOCKCONTAINER is the only class of this package with its own root element annotation,
     * so it can be marshalled directly. Its block list comes from its lazy getter, not from this
     * factory.
     */
    public SSPTBLOCKCONTAINER createSSPTBLOCKCONTAINER() {
        return new SSPTBLOCKCONTAINER();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * TDATAPROXYCODE carries the code element of a POU code entry; pair it with createStringDC for
     * that child.
     */
    public TDATAPROXYCODE createTDATAPROXYCODE() {
        return new TDATAPROXYCODE();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * The instance becomes a named Document element only once it is passed to createDocument.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * Resolve rows are optional and repeatable under SSPTBLOCKPOUCODE. Each new row needs all four
     * of its required elements and its fsst attribute set before it forms a complete entry.
     */
    public SSPTBLOCKPOUCODERESOLVEROW createSSPTBLOCKPOUCODERESOLVEROW() {
        return new SSPTBLOCKPOUCODERESOLVEROW();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * Binds the global element Document to SSPDocumentType. The null scope marks it as a top-level
     * declaration rather than one local to a containing type. The value is not checked here, so
     * createDocument(doc) handed to a Marshaller yields a Document element holding whatever doc
     * contains.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
