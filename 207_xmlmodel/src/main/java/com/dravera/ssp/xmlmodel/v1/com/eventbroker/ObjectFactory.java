package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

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
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the com.dravera.ssp.xmlmodel.com.eventbroker package. 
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

    private final static QName _Document_QNAME = new QName("", "Document");
    /**
     * ReceiverGroupListConfig is both a class and a global element. The two create methods for it
     * share a name and differ only in taking a value to wrap.
     */
    private final static QName _ReceiverGroupListConfig_QNAME = new QName("", "ReceiverGroupListConfig");
    private final static QName _RemoteRoutingPreconfiguredTableRow_QNAME = new QName("", "RemoteRoutingPreconfiguredTableRow");
    private final static QName _ReceiverListConfig_QNAME = new QName("", "ReceiverListConfig");
    private final static QName _RemoteRoutingPreconfiguredTable_QNAME = new QName("", "RemoteRoutingPreconfiguredTable");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.com.eventbroker
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SSPDocRefDC.SSPCHID }
     * 
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        // JAXB registers every class reachable from this registry's return types. Listing the
        // shared basic types here makes them known to a context built for this package.
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Create an instance of {@link INT16UDC }
     * 
     */
    public INT16UDC createINT16UDC() {
        // Each create method returns a fresh, empty instance on every call. Nothing is cached or
        // shared between callers.
        return new INT16UDC();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements.Element }
     * 
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        // Nested classes are reached through their full outer path, and the method name joins that
        // path. A second nested Element under SSPConsumptionDC therefore gets its own, differently
        // named method.
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link INT64SDC }
     * 
     */
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /**
     * Create an instance of {@link StringDC }
     * 
     */
    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * Create an instance of {@link INT64SST }
     * 
     */
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /**
     * Create an instance of {@link TBOOLDC }
     * 
     */
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    /**
     * Create an instance of {@link INT64UDC }
     * 
     */
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Create an instance of {@link INT32SFS }
     * 
     */
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Create an instance of {@link INT32UFS }
     * 
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * Create an instance of {@link SSPProductionDC }
     * 
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Create an instance of {@link INT64SFS }
     * 
     */
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * Create an instance of {@link INT32UST }
     * 
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * Create an instance of {@link SSPTTIMEMSDC }
     * 
     */
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     * 
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link INT8UFS }
     * 
     */
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     * 
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link SSPDataflowBlockDC }
     * 
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    /**
     * Create an instance of {@link SSPElementDC }
     * 
     */
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     * 
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link SSPTypesIEC61131DC }
     * 
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     * 
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link SSPDocRefDC }
     * 
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    /**
     * Create an instance of {@link SSPConsumptionListDC }
     * 
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements }
     * 
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link INT16UST }
     * 
     */
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * Create an instance of {@link INT8SFS }
     * 
     */
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * Create an instance of {@link INT32SDC }
     * 
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * Create an instance of {@link DocListTypeDC }
     * 
     */
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    /**
     * Create an instance of {@link RemoteRoutingPreconfiguredTable }
     * 
     */
    public RemoteRoutingPreconfiguredTable createRemoteRoutingPreconfiguredTable() {
        // This plain instance has no element name of its own. To marshal it as a top-level
        // element, wrap it with the one-argument overload of the same name further down.
        return new RemoteRoutingPreconfiguredTable();
    }

    /**
     * Create an instance of {@link INT64UST }
     * 
     */
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * Create an instance of {@link INT8SDC }
     * 
     */
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC }
     * 
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Create an instance of {@link INT32UDC }
     * 
     */
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * Create an instance of {@link HexBinaryDC }
     * 
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Create an instance of {@link INT16SFS }
     * 
     */
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * Create an instance of {@link SSPTSSPIDDC }
     * 
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /**
     * Create an instance of {@link SSPIDChannelType }
     * 
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * Create an instance of {@link ReceiverListConfig }
     * 
     */
    public ReceiverListConfig createReceiverListConfig() {
        return new ReceiverListConfig();
    }

    /**
     * Create an instance of {@link INT16UFS }
     * 
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC }
     * 
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements }
     * 
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link SSPDocumentInfoDH }
     * 
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements.Element }
     * 
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * Create an instance of {@link ReceiverGroupListConfig }
     * 
     */
    public ReceiverGroupListConfig createReceiverGroupListConfig() {
        return new ReceiverGroupListConfig();
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     * 
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link SSPIDTypeDH }
     * 
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
     * 
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * Create an instance of {@link EBConfig }
     * 
     */
    public EBConfig createEBConfig() {
        // EBConfig carries @XmlRootElement, so unlike the other top-level types it has no
        // JAXBElement-producing overload here.
        return new EBConfig();
    }

    /**
     * Create an instance of {@link TBOOLFS }
     * 
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Create an instance of {@link INT8SST }
     * 
     */
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * Create an instance of {@link SSPProductionListDC }
     * 
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * Create an instance of {@link INT16SST }
     * 
     */
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     * 
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link TBOOLST }
     * 
     */
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Create an instance of {@link INT16SDC }
     * 
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     * 
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Create an instance of {@link INT8UDC }
     * 
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * Create an instance of {@link INT32SST }
     * 
     */
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * Create an instance of {@link INT8UST }
     * 
     */
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /**
     * Create an instance of {@link INT64UFS }
     * 
     */
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDC }
     * 
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * Create an instance of {@link RemoteRoutingPreconfiguredTableRow }
     * 
     */
    public RemoteRoutingPreconfiguredTableRow createRemoteRoutingPreconfiguredTableRow() {
        return new RemoteRoutingPreconfiguredTableRow();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The null scope marks the declaration as global rather than local to an enclosing type.
        // The wrapper supplies the Document tag that an SSPDocumentType value lacks on its own. A
        // null value is accepted, and the resulting element then reports isNil() as true.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReceiverGroupListConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ReceiverGroupListConfig")
    public JAXBElement<ReceiverGroupListConfig> createReceiverGroupListConfig(ReceiverGroupListConfig value) {
        // The declared type passed here must match the generic parameter. JAXB uses it, not the
        // runtime class of value, to decide how to write the content.
        return new JAXBElement<ReceiverGroupListConfig>(_ReceiverGroupListConfig_QNAME, ReceiverGroupListConfig.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoteRoutingPreconfiguredTableRow }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "RemoteRoutingPreconfiguredTableRow")
    public JAXBElement<RemoteRoutingPreconfiguredTableRow> createRemoteRoutingPreconfiguredTableRow(RemoteRoutingPreconfiguredTableRow value) {
        // This wraps a single row as a top-level element. Rows inside a table are held in that
        // table's list and need no wrapper.
        return new JAXBElement<RemoteRoutingPreconfiguredTableRow>(_RemoteRoutingPreconfiguredTableRow_QNAME, RemoteRoutingPreconfiguredTableRow.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReceiverListConfig }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ReceiverListConfig")
    public JAXBElement<ReceiverListConfig> createReceiverListConfig(ReceiverListConfig value) {
        // The QName constant and the annotation's name must change together. Only then does an
        // unmarshalled ReceiverListConfig element map back to this declaration.
        return new JAXBElement<ReceiverListConfig>(_ReceiverListConfig_QNAME, ReceiverListConfig.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RemoteRoutingPreconfiguredTable }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "RemoteRoutingPreconfiguredTable")
    public JAXBElement<RemoteRoutingPreconfiguredTable> createRemoteRoutingPreconfiguredTable(RemoteRoutingPreconfiguredTable value) {
        // Of the elements declared here, only EBConfig can be marshalled without such a wrapper. A
        // bare table instance cannot be written as a root element.
        return new JAXBElement<RemoteRoutingPreconfiguredTable>(_RemoteRoutingPreconfiguredTable_QNAME, RemoteRoutingPreconfiguredTable.class, null, value);
    }

}
