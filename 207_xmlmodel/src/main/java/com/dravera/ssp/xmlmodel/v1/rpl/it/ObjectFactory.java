package com.dravera.ssp.xmlmodel.v1.rpl.it;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;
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
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.dravera.ssp.xmlmodel.v1.rpl.it package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element name with an empty namespace URI, so Document is written and matched without a
     * namespace. QName is immutable, so one shared instance serves every createDocument call.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.v1.rpl.it
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link INT8SDC }
     * 
     */
    public INT8SDC createINT8SDC() {
        // Every factory method here returns a new, independent instance and nothing is pooled, so
        // the caller owns the result and may change it. JAXB reads the return types of these
        // methods when it builds a context for this package. That is how the classes from the core
        // and basicdoctypes packages get registered. If a method is removed, its class is only
        // known when a field of another registered class reaches it.
        return new INT8SDC();
    }

    /**
     * Create an instance of {@link INT32UDC }
     * 
     */
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * Create an instance of {@link INT16SST }
     * 
     */
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * Create an instance of {@link SSPProductionListDC }
     * 
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * Create an instance of {@link INT16SFS }
     * 
     */
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * Create an instance of {@link INT32SFS }
     * 
     */
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements.Element }
     * 
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        // Nested classes are built through their outer class name. The method name joins the outer
        // and inner names so that it stays distinct from the matching SSPProductionDC method.
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements.Element }
     * 
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link INT8SFS }
     * 
     */
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * Create an instance of {@link PROJECTNAMESTRINGDC }
     * 
     */
    public PROJECTNAMESTRINGDC createPROJECTNAMESTRINGDC() {
        return new PROJECTNAMESTRINGDC();
    }

    /**
     * Create an instance of {@link SSPIDChannelType }
     * 
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * Create an instance of {@link SSPDocumentInfoDH }
     * 
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Create an instance of {@link StringDC }
     * 
     */
    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * Create an instance of {@link INT32SDC }
     * 
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC }
     * 
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Create an instance of {@link TBOOLFS }
     * 
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Create an instance of {@link INT16UFS }
     * 
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * Create an instance of {@link SSPTBLOCK }
     * 
     */
    public SSPTBLOCK createSSPTBLOCK() {
        // SSPTBLOCK has no root element declaration and no element factory here. To be marshalled
        // on its own it needs a JAXBElement wrapper; otherwise it appears as an entry of an
        // SSPTBLOCKCONTAINER.
        return new SSPTBLOCK();
    }

    /**
     * Create an instance of {@link SSPTypesIEC61131DC }
     * 
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC }
     * 
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Create an instance of {@link SSPDataflowBlockDC }
     * 
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     * 
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     * 
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link DocListTypeDC }
     * 
     */
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    /**
     * Create an instance of {@link SSPTBLOCKINSTANCETABLEROW }
     * 
     */
    public SSPTBLOCKINSTANCETABLEROW createSSPTBLOCKINSTANCETABLEROW() {
        // Rows have no root element either; they are marshalled as entries in the list of an
        // SSPTBLOCKINSTANCETABLE.
        return new SSPTBLOCKINSTANCETABLEROW();
    }

    /**
     * Create an instance of {@link SSPTBLOCKINSTANCETABLE }
     * 
     */
    public SSPTBLOCKINSTANCETABLE createSSPTBLOCKINSTANCETABLE() {
        return new SSPTBLOCKINSTANCETABLE();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
     * 
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * Create an instance of {@link SSPDocRefDC }
     * 
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    /**
     * Create an instance of {@link SSPDocRefDC.SSPCHID }
     * 
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Create an instance of {@link SSPTSSPIDDC }
     * 
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /**
     * Create an instance of {@link INT32SST }
     * 
     */
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * Create an instance of {@link SSPTBLOCKCONTAINER }
     * 
     */
    public SSPTBLOCKCONTAINER createSSPTBLOCKCONTAINER() {
        // Of the classes in this package, only the container is annotated as a root element, so it
        // alone can be handed to a marshaller directly.
        return new SSPTBLOCKCONTAINER();
    }

    /**
     * Create an instance of {@link INT8UST }
     * 
     */
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /**
     * Create an instance of {@link INT8UDC }
     * 
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements }
     * 
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     * 
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link INT16UST }
     * 
     */
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * Create an instance of {@link INT8UFS }
     * 
     */
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * Create an instance of {@link INT16UDC }
     * 
     */
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    /**
     * Create an instance of {@link SSPIDTypeDH }
     * 
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     * 
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Create an instance of {@link SSPConsumptionListDC }
     * 
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * Create an instance of {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * Create an instance of {@link TBOOLST }
     * 
     */
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Create an instance of {@link INT16SDC }
     * 
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * Create an instance of {@link SSPElementDC }
     * 
     */
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Create an instance of {@link HexBinaryDC }
     * 
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * Create an instance of {@link SSPTTIMEMSDC }
     * 
     */
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     * 
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link INT32UST }
     * 
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * Create an instance of {@link INT32UFS }
     * 
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     * 
     */
    public SSPDocumentType createSSPDocumentType() {
        // A bare SSPDocumentType carries no element name of its own here; createDocument wraps it
        // to give it the Document element.
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link TBOOLDC }
     * 
     */
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    /**
     * Create an instance of {@link SSPProductionDC }
     * 
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDC }
     * 
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     * 
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements }
     * 
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link INT8SST }
     * 
     */
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope marks Document as a global element. An unmarshaller therefore maps a
        // top-level Document in no namespace back to SSPDocumentType. The value is held as given,
        // so later changes to it show in the element.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

    /**
     * Create an instance of {@link LNSLOOKUP }
     */
    public LNSLOOKUP createLNSLOOKUP() {
        return new LNSLOOKUP();
    }

    /**
     * Create an instance of {@link LNSNODELIST }
     */
    public LNSNODELIST createLNSNODELIST() {
        return new LNSNODELIST();
    }

    /**
     * Create an instance of {@link LNSNODE }
     */
    public LNSNODE createLNSNODE() {
        return new LNSNODE();
    }

}
