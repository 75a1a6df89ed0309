/*
 * Registers with JAXB how to build each class in the RIO generic configuration model and the
 * shared core types it uses. It also declares two global XML elements, "Document" and
 * "DATAFLOWBLOCK", which are wrapped in JAXBElement. Each plain create method simply calls a
 * no-argument constructor, so the shown model classes start with all fields null. Their list
 * properties are built lazily by their getters, for example ProductionList.getProduction. The only
 * state is two constant QNames, so the order in which methods are called never matters and one
 * instance can serve any number of callers.
 */
package com.dravera.ssp.xmlmodel.v1.rio.generic;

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
 * JAXB scans classes marked with this annotation for element declarations and factory methods when
 * it builds a context for the package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * An empty namespace URI makes the element unqualified, so an input tag must read exactly
     * "Document" with no namespace for it to unmarshal as SSPDocumentType.
     */
    private final static QName _Document_QNAME = new QName("", "Document");
    /**
     * The upper-case name here is separate from the "DataFlow" child element that
     * RioGenericConfiguration uses for the same SSPDataflowBlockDC type. This declaration applies
     * only where the block appears as a global element.
     */
    private final static QName _DATAFLOWBLOCK_QNAME = new QName("", "DATAFLOWBLOCK");

    /**
     * JAXB creates the registry by reflection, so this public no-argument constructor must stay.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method returns a new, unshared object on every call, with no caching and no
     * validation.
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * The method name joins the outer and inner class names because SSPProductionDC and
     * SSPConsumptionDC each nest their own ListOfElements type (see the consumption one further
     * down). The two types are not interchangeable.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * This is the element type of the consumption list's nested ListOfElements, two levels deep,
     * and it is distinct from the production Element created further down.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * Two different nested SSPCHID types exist, one under SSPDocRefContentDC and one under
     * SSPDocRefDC further down. Pick the factory method that matches the enclosing reference type.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * The entry starts empty; its nested CopyAction must be created separately with
     * createBitMappingEntryCopyAction and attached.
     */
    public BitMappingEntry createBitMappingEntry() {
        return new BitMappingEntry();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public CycleTimeEntry createCycleTimeEntry() {
        return new CycleTimeEntry();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public Consumption createConsumption() {
        return new Consumption();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public CycleTimeList createCycleTimeList() {
        return new CycleTimeList();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public DocumentTranslationEntry createDocumentTranslationEntry() {
        return new DocumentTranslationEntry();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * A fresh ProductionList reports an empty list rather than null, because getProduction creates
     * the ArrayList on its first call. Its required fsst attribute stays null until setFsst is
     * called.
     */
    public ProductionList createProductionList() {
        return new ProductionList();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public BitMappingEntry.CopyAction createBitMappingEntryCopyAction() {
        return new BitMappingEntry.CopyAction();
    }

    /**
     * This is a static nested class of RioGenericConfiguration whose getDocumentTranslation lazily
     * creates a live list. Items are DocumentTranslationEntry objects from
     * createDocumentTranslationEntry, and changes to that list write through to the configuration.
     */
    public RioGenericConfiguration.DocumentTranslationList createRioGenericConfigurationDocumentTranslationList() {
        return new RioGenericConfiguration.DocumentTranslationList();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public RioGenericConfiguration createRioGenericConfiguration() {
        return new RioGenericConfiguration();
    }

    public DataFlowMapping createDataFlowMapping() {
        return new DataFlowMapping();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public ConsumptionList createConsumptionList() {
        return new ConsumptionList();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * All three fields of a new Production (External, Internal, Length) and its fsst attribute are
     * null. The schema marks every one required, so the caller must set them before marshalling.
     */
    public Production createProduction() {
        return new Production();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public BitMapping createBitMapping() {
        return new BitMapping();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public BitMappingList createBitMappingList() {
        return new BitMappingList();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Binding this method to the global "Document" element makes unmarshalling that tag return a
     * JAXBElement holding SSPDocumentType rather than a bare object.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope marks the declaration as global, so it matches "Document" anywhere JAXB
        // expects a global element. If value is null, the wrapper reports isNil() as true.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

    /**
     * The same wrapping applies for the "DATAFLOWBLOCK" tag, which lets an SSPDataflowBlockDC be
     * marshalled on its own as a top-level element.
     */
    @XmlElementDecl(namespace = "", name = "DATAFLOWBLOCK")
    public JAXBElement<SSPDataflowBlockDC> createDATAFLOWBLOCK(SSPDataflowBlockDC value) {
        // The declared type is fixed to SSPDataflowBlockDC.class, so JAXB binds the element by
        // that class even if value is a subclass instance.
        return new JAXBElement<>(_DATAFLOWBLOCK_QNAME, SSPDataflowBlockDC.class, null, value);
    }

}
