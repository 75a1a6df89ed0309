/*
 * Registers with JAXB the classes it may build while unmarshalling this package. There is one
 * no-argument create method per bound type, covering DSVResponsibilityList with its nested
 * Responsibility and TextRef, plus types imported from the core basicdoctypes and basictypes
 * packages so that one context can bind them alongside it. Each create method just constructs a
 * new object and shares nothing with other calls. createDocument is the one method that wraps
 * rather than builds: it pairs a caller-supplied SSPDocumentType with the Document element name
 * held in the only field.
 */
package com.dravera.ssp.xmlmodel.dsv.responsibility.list;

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
 * When a context is created from the package name, JAXB looks for a class named ObjectFactory that
 * carries this annotation, then reads its create methods and element declarations; renaming the
 * class would stop it being found that way.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Empty namespace URI plus local part Document, kept static and final so every createDocument
     * call reuses one QName. It must match the name in the XmlElementDecl below, or marshalled and
     * unmarshalled element names would differ.
     */
    private static final QName _Document_QNAME = new QName("", "Document");

    /**
     * Public and argument-free because JAXB instantiates the registry by reflection.
     */
    public ObjectFactory() {
    }

    /**
     * Each plain create method returns a new instance in whatever state its own no-argument
     * constructor leaves it; nothing is cached, so two calls give two distinct objects.
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * Methods for nested types are named by joining every enclosing class name, so
     * SSPDocRefContentDC.SSPCHID.SSPContentType becomes
     * createSSPDocRefContentDCSSPCHIDSSPContentType. This keeps names distinct where inner classes
     * share a simple name, as SSPCHID does under both SSPDocRefContentDC and SSPDocRefDC, and
     * ListOfElements does under both SSPConsumptionDC and SSPProductionDC.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * Returns a detached Element; nothing here links it to any ListOfElements instance.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * The TextRef comes back with a null idref; the schema marks that attribute required, so set
     * it before marshalling.
     */
    public DSVResponsibilityList.Responsibility.TextRef createDSVResponsibilityListResponsibilityTextRef() {
        return new DSVResponsibilityList.Responsibility.TextRef();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * A new Responsibility has a null textRef, a null id and a code of 0. Because id is bound as
     * an XmlID, each Responsibility in one document should get a distinct id value.
     */
    public DSVResponsibilityList.Responsibility createDSVResponsibilityListResponsibility() {
        return new DSVResponsibilityList.Responsibility();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * The new root holds no list until getResponsibility is first called, which creates the empty
     * list and returns it so Responsibility objects can be added.
     */
    public DSVResponsibilityList createDSVResponsibilityList() {
        return new DSVResponsibilityList();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * This SSPCHID is the one nested in SSPDocRefDC, a different class from the
     * SSPDocRefContentDC.SSPCHID made by createSSPDocRefContentDCSSPCHID; pick the method whose
     * outer type matches the parent being filled.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Declares a global element Document in no namespace whose content is SSPDocumentType.
     * Unmarshalling a document whose root is Document yields a JAXBElement holding the
     * SSPDocumentType rather than the bare object, and passing the wrapper to a marshaller writes
     * the value under the Document element name.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope makes the declaration global rather than local to one parent type. The
        // value is stored as given, and a null value yields an element that JAXBElement reports as
        // nil.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
