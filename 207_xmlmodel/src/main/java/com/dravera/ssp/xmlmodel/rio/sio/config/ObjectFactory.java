/*
 * Acts as the JAXB registry for this package. Each create method returns a new instance of one
 * bound class, taken from this package or from the shared basic type and document type packages.
 * createDocument wraps an SSPDocumentType as the global Document element. JAXB reads these methods
 * and the element declaration when a context is built from this package or this class. The methods
 * share no mutable state, since the only field is a constant element name, so they can be called
 * in any order.
 */
package com.dravera.ssp.xmlmodel.rio.sio.config;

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

    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB creates the registry through this public no-argument constructor, so it has to remain;
     * nothing is set up per instance.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method only calls the type's no-argument constructor and returns a new, unshared
     * object. Any default field values come from that class, not from this factory.
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Nested classes get methods named by joining the outer and inner simple names. Because the
     * constructor call needs no outer instance, a list holder can be built on its own and attached
     * to an SSPConsumptionDC later.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * SSPDocRefContentDC.SSPCHID and its inner AnyContent and SSPContentType are separate types
     * from SSPDocRefDC.SSPCHID further down. Nested classes with the same simple name under
     * different outer classes are distinct, which is why each gets its own method.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public RIOSIOCONFIGCONTENT createRIOSIOCONFIGCONTENT() {
        return new RIOSIOCONFIGCONTENT();
    }

    /**
     * Returns a bare SSPDocumentType. To marshal one as the top-level Document element, wrap it
     * with createDocument first.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * The factory never links the objects it makes. An Element from here and a ListOfElements from
     * createSSPProductionDCListOfElements stay unconnected until the caller attaches one to the
     * other.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * The consumption side follows the same pattern as the production Element above.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * Declares a global element named Document with no namespace. When such an element is
     * unmarshalled, JAXB returns a JAXBElement of SSPDocumentType, so callers use getValue to
     * reach the document itself.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope makes JAXBElement treat this as a global declaration. A null value is
        // accepted, and isNil then reports true. For example, createDocument(doc).getName()
        // returns the QName whose local part is Document.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
