/*
 * Supplies JAXB with constructors for every class the DSV text package can bind: DSVText and its
 * nested Text type, and the core document, header, reference, list and typed-value classes it
 * shares with other packages. The create methods are independent one-line constructor calls with
 * no shared state, so the order of calls does not matter and a single factory can serve many
 * threads of construction. Only createDocument does more than construct: it wraps an
 * SSPDocumentType as a top-level Document element, matching the element declaration that JAXB
 * reads from this registry.
 */
package com.dravera.ssp.xmlmodel.dsv.text;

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
     * A public no-argument constructor lets JAXB instantiate the registry reflectively; there is
     * nothing to initialise since the class holds no instance fields.
     */
    public ObjectFactory() {
    }

    /**
     * Each method of this kind calls a no-argument constructor and returns the result, so every
     * call yields a separate object. The INT8 through INT64 types, signed and unsigned, and TBOOL
     * each have DC, FS and ST variants with a method apiece.
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * SSPContentType is nested under SSPDocRefContentDC.SSPCHID. The method name strings the three
     * class names together so it stays unique among the nested types.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * AnyContent is a sibling of SSPContentType inside SSPDocRefContentDC.SSPCHID. Both have their
     * own methods, and the caller decides which one goes into a given SSPCHID.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * Lists and their entries are built by separate calls. A production or consumption list of n
     * entries needs one call for the ListOfElements container and n calls for its Element objects.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * The returned Element is not part of any ListOfElements until the caller adds it to one.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Creates the text document type specific to this package; its nested Text type is created
     * separately by createDSVTextText near the end of the class.
     */
    public DSVText createDSVText() {
        return new DSVText();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * This SSPCHID is the one nested in SSPDocRefContentDC. The similarly named method just below
     * creates the distinct SSPCHID class nested in SSPDocRefDC, so the two are not
     * interchangeable.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Produces an SSPDocumentType with no element name; to write it as the Document root element,
     * wrap it with createDocument.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Text is nested inside DSVText. The returned object is detached and only reaches marshalled
     * output after the caller links it into a DSVText.
     */
    public DSVText.Text createDSVTextText() {
        return new DSVText.Text();
    }

    /**
     * Declares a global Document element with SSPDocumentType as its content. Reading such a root
     * element gives back a JAXBElement of that type, and this method builds the same kind of
     * wrapper for writing.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope argument makes JAXBElement treat the element as global, matching the
        // annotation, which names no scope. The declared type given here is what the marshaller
        // checks the value's actual class against.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
