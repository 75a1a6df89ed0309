package com.dravera.ssp.xmlmodel.com.config.db;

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
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dravera.ssp.xmlmodel.com.config.db
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");
    private final static QName _DATAFLOWBLOCK_QNAME = new QName("", "DATAFLOWBLOCK");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.dravera.ssp.xmlmodel.com.config.db
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TBOOLDC }
     *
     * @return TBOOLDC
     */
    public TBOOLDC createTBOOLDC() {
        // JAXB finds this class through @XmlRegistry when a JAXBContext is built for this package.
        // The return types of the create methods add their classes to that context, including the
        // basictypes and basicdoctypes classes imported here. Dropping a method can leave its
        // class unknown to such a context unless a field of another known class reaches it.
        return new TBOOLDC();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements }
     *
     * @return SSPProductionDC.ListOfElements
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        // Nested classes are created without an instance of their enclosing class. The new object
        // is not attached to any parent; it is only marshalled once added to a parent's list or
        // property.
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link SSPIDTypeDH }
     *
     * @return SSPIDTypeDH
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
     *
     * @return SSPDocRefContentDC.SSPCHID.AnyContent
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Create an instance of {@link SSPDocRefDC }
     *
     * @return SSPDocRefDC
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    /**
     * Create an instance of {@link SSPIDTypeDC }
     *
     * @return SSPIDTypeDC
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        // Used for both the tConsumption_ID and tProduction_ID values in this package's mapping
        // and dependency lists.
        return new SSPIDTypeDC();
    }

    /**
     * Create an instance of {@link INT8SDC }
     *
     * @return INT8SDC
     */
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /**
     * Create an instance of {@link SSPTTIMEMSDC }
     *
     * @return SSPTTIMEMSDC
     */
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC }
     *
     * @return SSPDocRefContentDC
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Create an instance of
     * {@link SSPProductionDC.ListOfElements.Element }
     *
     * @return SSPProductionDC.ListOfElements.Element
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link SSPTSSPIDDC }
     *
     * @return SSPTSSPIDDC
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /**
     * Create an instance of {@link SSPElementDC }
     *
     * @return SSPElementDC
     */
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Create an instance of
     * {@link CONSUMPTIONMAPPINGLIST.ConsumptionMapping }
     *
     * @return CONSUMPTIONMAPPINGLIST.ConsumptionMapping
     */
    public CONSUMPTIONMAPPINGLIST.ConsumptionMapping createCONSUMPTIONMAPPINGLISTConsumptionMapping() {
        // All fields start null. The required tConsumption_ID, ListOfConsumptionElements and fsst
        // must be set by the caller, since nothing enforces them before marshalling.
        return new CONSUMPTIONMAPPINGLIST.ConsumptionMapping();
    }

    /**
     * Create an instance of {@link SSPProductionDC }
     *
     * @return SSPProductionDC
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Create an instance of {@link INT32SFS }
     *
     * @return INT32SFS
     */
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Create an instance of {@link SSPIDChannelType }
     *
     * @return SSPIDChannelType
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * Create an instance of
     * {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
     *
     * @return SSPDocRefContentDC.SSPCHID.SSPContentType
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     *
     * @return BlockInfoTypeDH
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link INT32SST }
     *
     * @return INT32SST
     */
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * Create an instance of {@link INT16SDC }
     *
     * @return INT16SDC
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * Create an instance of {@link SSPDocumentInfoDH }
     *
     * @return SSPDocumentInfoDH
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Create an instance of
     * {@link SSPConsumptionDC.ListOfElements }
     *
     * @return SSPConsumptionDC.ListOfElements
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link INT16SFS }
     *
     * @return INT16SFS
     */
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
     *
     * @return SSPDocRefContentDC.SSPCHID
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * Create an instance of
     * {@link CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement }
     *
     * @return
     * CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement
     */
    public CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElementsConsumptionElement() {
        // Starts with no Index and no fsst. Its productionElement list is created on the first
        // getProductionElement() call.
        return new CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement();
    }

    /**
     * Create an instance of {@link INT32UST }
     *
     * @return INT32UST
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * Create an instance of {@link CONSUMPTIONMAPPINGLIST }
     *
     * @return CONSUMPTIONMAPPINGLIST
     */
    public CONSUMPTIONMAPPINGLIST createCONSUMPTIONMAPPINGLIST() {
        // Starts with no mappings and no fsst. getConsumptionMapping() creates the list on demand.
        return new CONSUMPTIONMAPPINGLIST();
    }

    /**
     * Create an instance of {@link INT16UFS }
     *
     * @return INT16UFS
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     *
     * @return SSPDocumentContentType
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDC }
     *
     * @return SSPIDAlgorithmTypeDC
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     *
     * @return SSPDocumentContentAnyType
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link INT32UFS }
     *
     * @return INT32UFS
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * Create an instance of {@link INT64SDC }
     *
     * @return INT64SDC
     */
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     *
     * @return SSPIDAlgorithmTypeDH
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link SSPDataflowBlockDC }
     *
     * @return SSPDataflowBlockDC
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     *
     * @return SSPDocumentType
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link TBOOLFS }
     *
     * @return TBOOLFS
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Create an instance of {@link INT64UST }
     *
     * @return INT64UST
     */
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * Create an instance of {@link SSPCMDBCONFIG }
     *
     * @return SSPCMDBCONFIG
     */
    public SSPCMDBCONFIG createSSPCMDBCONFIG() {
        return new SSPCMDBCONFIG();
    }

    /**
     * Create an instance of {@link SSPProductionListDC }
     *
     * @return SSPProductionListDC
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * Create an instance of {@link HexBinaryDC }
     *
     * @return HexBinaryDC
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * Create an instance of
     * {@link CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions }
     *
     * @return
     * CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions
     */
    public CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions createCONSUMPTIONPRODUCTIONDEPENENCYLISTConsumptionProductionDependancyListOfProductions() {
        // The tProductionID list starts absent and is created by its getter, so entries are added
        // through getTProductionID().
        return new CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions();
    }

    /**
     * Create an instance of {@link INT64SST }
     *
     * @return INT64SST
     */
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /**
     * Create an instance of {@link INT64UFS }
     *
     * @return INT64UFS
     */
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * Create an instance of {@link StringDC }
     *
     * @return StringDC
     */
    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * Create an instance of {@link INT16UST }
     *
     * @return INT16UST
     */
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * Create an instance of
     * {@link CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements }
     *
     * @return CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements
     */
    public CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElements() {
        // Its consumptionElement list is created on first access. Add at least one entry, as the
        // element is declared required.
        return new CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements();
    }

    /**
     * Create an instance of {@link TBOOLST }
     *
     * @return TBOOLST
     */
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Create an instance of {@link INT8UST }
     *
     * @return INT8UST
     */
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /**
     * Create an instance of {@link DocListTypeDC }
     *
     * @return DocListTypeDC
     */
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    /**
     * Create an instance of {@link INT16UDC }
     *
     * @return INT16UDC
     */
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    /**
     * Create an instance of {@link SSPTypesIEC61131DC }
     *
     * @return SSPTypesIEC61131DC
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * Create an instance of {@link INT32SDC }
     *
     * @return INT32SDC
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * Create an instance of {@link INT8UDC }
     *
     * @return INT8UDC
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * Create an instance of {@link INT8SFS }
     *
     * @return INT8SFS
     */
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * Create an instance of
     * {@link CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement }
     *
     * @return
     * CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement
     */
    public CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElementsConsumptionElementProductionElement() {
        // Both tProductionID and index start null and must be set before the element is added to a
        // ConsumptionElement.
        return new CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement();
    }

    /**
     * Create an instance of {@link CONSUMPTIONPRODUCTIONDEPENENCYLIST }
     *
     * @return CONSUMPTIONPRODUCTIONDEPENENCYLIST
     */
    public CONSUMPTIONPRODUCTIONDEPENENCYLIST createCONSUMPTIONPRODUCTIONDEPENENCYLIST() {
        // Starts empty. An empty dependency list is valid because its child element is optional.
        return new CONSUMPTIONPRODUCTIONDEPENENCYLIST();
    }

    /**
     * Create an instance of {@link SSPDocRefDC.SSPCHID }
     *
     * @return SSPDocRefDC.SSPCHID
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Create an instance of {@link INT64SFS }
     *
     * @return INT64SFS
     */
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     *
     * @return SSPInfoTypeDH
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     *
     * @return SSPDocumentHeaderType
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link INT64UDC }
     *
     * @return INT64UDC
     */
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Create an instance of {@link INT8SST }
     *
     * @return INT8SST
     */
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC }
     *
     * @return SSPConsumptionDC
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Create an instance of {@link INT16SST }
     *
     * @return INT16SST
     */
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * Create an instance of
     * {@link SSPConsumptionDC.ListOfElements.Element }
     *
     * @return SSPConsumptionDC.ListOfElements.Element
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of
     * {@link CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy }
     *
     * @return
     * CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy
     */
    public CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy createCONSUMPTIONPRODUCTIONDEPENENCYLISTConsumptionProductionDependancy() {
        // tConsumptionID and listOfProductions start null. A ListOfProductions from the factory
        // has to be set explicitly with setListOfProductions.
        return new CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy();
    }

    /**
     * Create an instance of {@link INT8UFS }
     *
     * @return INT8UFS
     */
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * Create an instance of {@link INT32UDC }
     *
     * @return INT32UDC
     */
    public INT32UDC createINT32UDC() {
        // Used for the Index values of ConsumptionElement and ProductionElement.
        return new INT32UDC();
    }

    /**
     * Create an instance of {@link SSPConsumptionListDC }
     *
     * @return SSPConsumptionListDC
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SSPDocumentType }{@code >}
     *
     * @param value Document
     * @return JAXBElement<SSPDocumentType>
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope makes the element global, matching the top-level Document declaration.
        // SSPDocumentType.class is the declared type, so a subclass instance is marshalled with an
        // xsi:type attribute. With a null value the wrapper reports isNil() as true. Wrap a value
        // this way to marshal it as a Document root element.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SSPDataflowBlockDC }{@code >}
     *
     * @param value DATAFLOWBLOCK
     * @return JAXBElement<SSPDataflowBlockDC>
     */
    @XmlElementDecl(namespace = "", name = "DATAFLOWBLOCK")
    public JAXBElement<SSPDataflowBlockDC> createDATAFLOWBLOCK(SSPDataflowBlockDC value) {
        // Same pattern for DATAFLOWBLOCK: global scope, declared type SSPDataflowBlockDC, and
        // xsi:type added when the value is a subclass.
        return new JAXBElement<SSPDataflowBlockDC>(_DATAFLOWBLOCK_QNAME, SSPDataflowBlockDC.class, null, value);
    }

}
