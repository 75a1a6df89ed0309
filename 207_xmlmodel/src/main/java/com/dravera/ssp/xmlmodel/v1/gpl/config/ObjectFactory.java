/*
 * Registers factory methods that JAXB uses to instantiate the classes this package's model
 * reaches: the GPLConfig types plus shared basic and document types from the core packages. Each
 * create method other than createDocument only calls a no-argument constructor and returns a fresh
 * instance, and the factory keeps no state between calls. createDocument differs: it wraps an
 * SSPDocumentType in a JAXBElement named Document, so the value can be written or read as a
 * top-level element of that name.
 */
package com.dravera.ssp.xmlmodel.v1.gpl.config;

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
 * XmlRegistry marks this class as the factory JAXB looks for when a context is built from this
 * package, which makes every class it names known to that context.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the global Document element; the empty namespace URI means the element is
     * written without a namespace.
     */
    private static final QName _Document_QNAME = new QName("", "Document");

    
    /**
     * JAXB instantiates the registry through this constructor; the class holds no instance state
     * to set up.
     */
    public ObjectFactory() {
    }

    
    /**
     * A new object on each call lets JAXB fill one instance per XML element; callers that share
     * one returned object also share its state.
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    
    /**
     * Nested static classes get their own factory methods, named by joining the outer and inner
     * class names, so JAXB can construct them when reading nested elements.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    
    /**
     * Three levels of nesting still yield one flat method name; the class path is
     * SSPDocRefContentDC, then SSPCHID, then AnyContent.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    
    /**
     * The gateway settings type is anonymous and not a root element, and JAXB builds it through
     * this method when it reads the tGatewayConfig child of GPLConfig.
     */
    public GPLConfig.TGatewayConfig createGPLConfigTGatewayConfig() {
        return new GPLConfig.TGatewayConfig();
    }

    
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    
    public StringDC createStringDC() {
        return new StringDC();
    }

    
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    
    /**
     * List types such as SSPConsumptionListDC get factory methods alongside their entry types, so
     * JAXB can build both the container and each entry.
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    
    /**
     * GPLConfig carries XmlRootElement, so an instance from here can be marshalled directly as a
     * GPLConfig element.
     */
    public GPLConfig createGPLConfig() {
        return new GPLConfig();
    }

    
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    
    /**
     * To write the result as a top-level Document element, wrap it with createDocument, which
     * supplies the element name.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    
    
    /**
     * The Element entries of the production and consumption lists are created separately from the
     * ListOfElements containers that hold them, so building a list takes one container call plus
     * one call per entry.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    
    
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    
    
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    
    
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    
    /**
     * Declares a global element named Document in the empty namespace whose content is
     * SSPDocumentType. When JAXB unmarshals such an element it returns a JAXBElement wrapping the
     * value rather than the bare object, so callers read the content through getValue.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope makes JAXBElement treat the declaration as global rather than local to one
        // class. The value is held by reference, so changes made to it after wrapping show up when
        // the element is marshalled.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
