/*
 * Builds instances for JAXB of the content class declared in this package and of the document,
 * header, identifier, reference and typed-value classes imported from the core packages. Each
 * create method returns a new, empty instance on every call, so the factory keeps no per-call
 * state and the methods can be called in any order. The only shared value is the static QName used
 * by createDocument, which wraps an SSPDocumentType as the global root element Document with no
 * namespace.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.adress;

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
 * The registry annotation lets JAXB treat the create methods as factories for the listed types and
 * pick up the element declaration on createDocument.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element name used by createDocument: an empty namespace URI with local part Document,
     * matching the namespace and name in its XmlElementDecl. The two must change together, or the
     * declared and the marshalled names would differ.
     */
    private static final QName _Document_QNAME = new QName("", "Document");

    /**
     * Public no-argument constructor, which JAXB needs to instantiate the registry reflectively;
     * the factory holds no instance state, so every instance behaves the same.
     */
    public ObjectFactory() {
    }

    /**
     * Factory names for nested classes join the whole outer chain, here SSPConsumptionDC,
     * ListOfElements and Element, so nested classes sharing a simple name under different outers
     * still get distinct method names.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Integer holder classes appear with the INT8, INT16, INT32 and INT64 prefixes, each in S and
     * U forms with DC, FS and ST suffixes, giving twenty-four create methods spread through this
     * class in no particular order.
     */
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Doubly nested class inside SSPDocRefContentDC.SSPCHID; the new object holds no reference to
     * any SSPCHID, so the caller has to place it in its parent.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * TBOOL uses the same FS, DC and ST suffixes as the integer holders, with creators for
     * TBOOLFS, TBOOLDC and TBOOLST.
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * SSPDocRefContentDC.SSPCHID and SSPDocRefDC.SSPCHID further down are different classes with
     * the same simple name; the outer class name in each method name keeps their factories apart.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    /**
     * The only class declared in this package itself; the rest come from the core packages. It is
     * returned empty, with no reference numbers, cycle times or fsst set.
     */
    public RIOMBUSADRESSCONTENT createRIOMBUSADRESSCONTENT() {
        return new RIOMBUSADRESSCONTENT();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * Sibling of SSPContentType inside the same SSPCHID, also built unattached to any parent.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * The declaration tells JAXB that a Document element in no namespace carries SSPDocumentType,
     * so such an element unmarshals as a JAXBElement, and an SSPDocumentType can be marshalled as
     * that root by wrapping it here.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope makes this a global element rather than one local to a containing class.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }
}
