/*
 * Gives JAXB a no-argument factory for each class it registers: the VisConfig root, the core
 * document header and info types, the document-list and reference types, and the integer, boolean,
 * string, time and hex value wrappers. A JAXBContext built on this package reads the registry to
 * learn these classes, and an unmarshaller calls the factories to create nodes before filling
 * their fields. Apart from the constant Document name there is no state, so one instance can be
 * shared and the order of calls does not matter.
 */
package com.dravera.ssp.xmlmodel.v1.vis.config;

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
     * Name of the top-level Document element, in no namespace; it is built once and shared by
     * every JAXBElement that createDocument returns.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB instantiates the registry reflectively, so this public no-argument constructor has to
     * remain.
     */
    public ObjectFactory() {
    }

    /**
     * The methods follow no meaningful order. JAXB finds them by reflection and matches them by
     * return type, so adding or moving one affects no other.
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Each nested static class gets its own factory, named by joining its enclosing class names
     * onto the create prefix: here SSPProductionDC, ListOfElements and Element.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Each integer width, INT8, INT16, INT32 and INT64, has six wrapper classes here. There is one
     * for each combination of the S or U letter with the DC, FS or ST suffix, and each has its own
     * factory.
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /**
     * SSPDocRefContentDC.SSPCHID has two nested classes, AnyContent here and SSPContentType
     * further down, and each has its own factory. SSPCHID itself has a third.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * TBOOL comes in three forms, DC, ST and FS, each created by a separate factory.
     */
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * SSPDocRefDC has its own nested SSPCHID, a distinct type from the SSPCHID inside
     * SSPDocRefContentDC, so the two need separate factories.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * ListOfElements sits between SSPProductionDC and its Element entries, and each of the three
     * levels has a factory. SSPConsumptionDC repeats the same three-level shape further down.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * DocListTypeDC is the type of the required tDocList element of VisConfig. Create one here,
     * fill it, and pass it to setTDocList.
     */
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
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

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * The returned VisConfig has tDocList and fsst set to null. Both are marked required in the
     * mapping, so set them with setTDocList and setFsst before marshalling. VisConfig is also an
     * XmlRootElement, so it can be written as its own top-level element without createDocument.
     */
    public VisConfig createVisConfig() {
        return new VisConfig();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * SSPDocumentType is the value type that createDocument wraps under the Document name.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * The same nine core document types are registered here as in the rpl.pouinstancenames
     * registry, so both packages can create and wrap a Document.
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * SSPIDAlgorithmTypeDC from basictypes and SSPIDAlgorithmTypeDH from basicdoctypes are
     * different classes with separate factories. The same holds for SSPIDTypeDC and SSPIDTypeDH.
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /**
     * A null scope makes this a global declaration. An unmarshaller that meets a top-level
     * Document element with no namespace yields a JAXBElement holding an SSPDocumentType, and
     * marshalling the result of this method writes that element.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // No null check is made here. With a null value, the JAXBElement reports isNil as true.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
