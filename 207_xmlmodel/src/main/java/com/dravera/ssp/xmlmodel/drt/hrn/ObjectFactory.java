/*
 * JAXB registry for this package. A JAXBContext built on the package uses its create methods to
 * instantiate the bound types: the two DRTHRN types and many shared types from the core basictypes
 * and basicdoctypes packages. As a result, one context can read and write documents that mix these
 * types. Every create method returns a fresh instance from a no-argument constructor, and the
 * factory keeps no state between calls. The single element declaration, createDocument, maps an
 * unqualified Document element to SSPDocumentType.
 */
package com.dravera.ssp.xmlmodel.drt.hrn;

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

@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI puts Document in no namespace, matching namespace = "" on the
     * declaration below. Every wrapper from createDocument shares this one name.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Holds no state, so callers and JAXB can create instances freely and any instance behaves the
     * same.
     */
    public ObjectFactory() {
    }

    /**
     * Nested types get factory methods named by joining the outer and inner class names, so
     * DRTHRN.DID becomes createDRTHRNDID. The returned DID has a null SSPIDMD5 and a null HRN
     * until they are set.
     */
    public DRTHRN.DID createDRTHRNDID() {
        return new DRTHRN.DID();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * The new expression needs no outer instance, so these nested classes are static. The Element
     * is created on its own, and the caller must add it to a ListOfElements itself.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * Creates an HRN with DIDKind, DIDClass and DIDNumber all null. It becomes part of a document
     * only after being passed to DID.setHRN.
     */
    public DRTHRN.DID.HRN createDRTHRNDIDHRN() {
        return new DRTHRN.DID.HRN();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * As with the other nested types, the list holder is created detached and must be attached to
     * an SSPConsumptionDC by the caller.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /**
     * Creates the SSPCHID nested in SSPDocRefDC. It is a separate type from the SSPCHID nested in
     * SSPDocRefContentDC, which has its own method below.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Creates a root object whose DID list is still null; the first getDID call creates the list.
     */
    public DRTHRN createDRTHRN() {
        return new DRTHRN();
    }

    /**
     * Creates the SSPCHID nested in SSPDocRefContentDC, which itself holds the SSPContentType and
     * AnyContent types built by the methods further down.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Three levels deep, so the method name joins all three class names in order.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    /**
     * Returns a bare instance with no element name attached. To marshal it as a top-level Document
     * element, pass it through createDocument.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * This is the type DID.setSSPIDMD5 accepts, so building a complete DID needs this method
     * alongside createDRTHRNDID and createDRTHRNDIDHRN.
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * Creates a detached list holder, the production-side counterpart of
     * createSSPConsumptionDCListOfElements.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * Creates a detached Element, the consumption-side counterpart of
     * createSSPProductionDCListOfElementsElement.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Creates a detached AnyContent for an SSPDocRefContentDC.SSPCHID; the caller attaches it.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Binds a no-namespace global element named Document to SSPDocumentType, so the context can
     * read a Document element into that type and write it back out.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope makes JAXBElement use GlobalScope, which matches a top-level declaration.
        // For example, marshalling createDocument(doc) writes doc's content inside a Document
        // element with no namespace prefix.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
