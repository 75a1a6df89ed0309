package com.dravera.ssp.xmlmodel.dsv.priority.list;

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
 * Dieses Objekt beinhaltet Factory-Methoden für jedes in dieser Schemaableitung
 * enthaltene JAXB-gebundene Objekt.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for this package.
     *
     */
    public ObjectFactory() {
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT8UDC }
     *
     */
    public INT8UDC createINT8UDC() {
        // Every create method returns a new instance per call, and nothing is cached or shared
        // between callers. A JAXBContext built from this @XmlRegistry class registers every type a
        // create method returns. Listing the core basictypes and basicdoctypes classes here
        // therefore makes them known to such a context too. Method order carries no meaning,
        // because JAXB finds factory methods by reflection, not by position.
        return new INT8UDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPConsumptionListDC }
     *
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse
     * {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
     *
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        // Nested types are created through their full outer path. The method name joins the outer
        // names so that same-named inner types stay apart; for example, SSPCHID exists under both
        // SSPDocRefContentDC and SSPDocRefDC.
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT64UFS }
     *
     */
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * Erstellt eine neue Instanz der Klasse
     * {@link SSPConsumptionDC.ListOfElements.Element }
     *
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        // ListOfElements.Element exists under both SSPConsumptionDC and SSPProductionDC. The
        // prefix in the method name keeps the two factory methods distinct, so pick by the parent
        // type.
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT8SST }
     *
     */
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDocRefContentDC }
     *
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link DSVPrioList.Prio }
     *
     */
    public DSVPrioList.Prio createDSVPrioListPrio() {
        // The returned Prio has textRef and id null and code 0. Set TextRef and id before
        // marshalling, since the schema requires both.
        return new DSVPrioList.Prio();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT8UST }
     *
     */
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPProductionListDC }
     *
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link TBOOLST }
     *
     */
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT64SFS }
     *
     */
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * Erstellt eine neue Instanz der Klasse
     * {@link SSPProductionDC.ListOfElements.Element }
     *
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link StringDC }
     *
     */
    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT64SDC }
     *
     */
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT16SST }
     *
     */
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDocumentHeaderType }
     *
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT8UFS }
     *
     */
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDataflowBlockDC }
     *
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPConsumptionDC }
     *
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDocumentInfoDH }
     *
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDocumentContentType }
     *
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPInfoTypeDH }
     *
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPIDChannelType }
     *
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT32SDC }
     *
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link DocListTypeDC }
     *
     */
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link HexBinaryDC }
     *
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPElementDC }
     *
     */
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse
     * {@link SSPDocRefContentDC.SSPCHID }
     *
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPIDAlgorithmTypeDH }
     *
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDocumentContentAnyType }
     *
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT64SST }
     *
     */
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDocRefDC }
     *
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPIDAlgorithmTypeDC }
     *
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT8SFS }
     *
     */
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT32UFS }
     *
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPTSSPIDDC }
     *
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPIDTypeDC }
     *
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link TBOOLDC }
     *
     */
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPProductionDC }
     *
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse
     * {@link SSPConsumptionDC.ListOfElements }
     *
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT32UDC }
     *
     */
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT16UDC }
     *
     */
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT16SFS }
     *
     */
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT32SST }
     *
     */
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPTTIMEMSDC }
     *
     */
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link DSVPrioList }
     *
     */
    public DSVPrioList createDSVPrioList() {
        // The new object has no Prio list yet. It is created on the first getPrio call.
        return new DSVPrioList();
    }

    /**
     * Erstellt eine neue Instanz der Klasse
     * {@link SSPDocRefContentDC.SSPCHID.AnyContent }
     *
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT16UFS }
     *
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDocRefDC.SSPCHID }
     *
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        // This shares the inner name SSPCHID with the type under SSPDocRefContentDC, and only the
        // outer class differs. Choose the factory method by the parent type.
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT64UDC }
     *
     */
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPProductionDC.ListOfElements }
     *
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT32UST }
     *
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPTypesIEC61131DC }
     *
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPDocumentType }
     *
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT64UST }
     *
     */
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link BlockInfoTypeDH }
     *
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link DSVPrioList.Prio.TextRef }
     *
     */
    public DSVPrioList.Prio.TextRef createDSVPrioListPrioTextRef() {
        // idref starts null. The schema marks it required, so set it before marshalling.
        return new DSVPrioList.Prio.TextRef();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT16SDC }
     *
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link SSPIDTypeDH }
     *
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT16UST }
     *
     */
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT8SDC }
     *
     */
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link INT32SFS }
     *
     */
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Erstellt eine neue Instanz der Klasse {@link TBOOLFS }
     *
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Erzeugt ein JAXBElement der Klasse {@link SSPDocumentType}.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope makes this a global element, matching the @XmlElementDecl above, which
        // leaves scope at its global default. The wrapper supplies the element name Document and
        // the declared type SSPDocumentType. A null value yields an element the wrapper reports as
        // nil.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
