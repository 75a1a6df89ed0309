/*
 * Supplies JAXB with a registry of no-argument factory methods, each returning a fresh, empty
 * instance of one model class. Most of these classes are shared core document and basic types, and
 * one is the package's own firmware image root. When JAXB builds a context for this package it
 * reads this registry, so every class reachable here becomes known to the binding, including
 * nested list and element classes. The only shared state is one constant QName, used by the single
 * method that wraps a document object as a named XML element. The methods keep no state, so they
 * can be called in any order.
 */
package com.dravera.ssp.xmlmodel.dm.fwimage;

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
 * The registry annotation is what lets JAXB pick up the create methods and the element declaration
 * below as this package's binding metadata.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Built once and reused for every wrapper from createDocument, so each wrapped document gets
     * the same element name; its namespace and local name must match the element declaration on
     * that method.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * The factory has no instance fields, so separate factories and one shared factory give the
     * same results.
     */
    public ObjectFactory() {
    }

    /**
     * Like every other create method here, returns a new object through the public no-argument
     * constructor, so the caller gets an instance holding only whatever defaults that constructor
     * sets.
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }
 
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }
 
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }
 
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }
 
    /**
     * Nested classes get their own methods, named after the full nesting path (here Element inside
     * ListOfElements inside SSPProductionDC), so JAXB can instantiate list entries while
     * unmarshalling.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }
 
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }
 
    public StringDC createStringDC() {
        return new StringDC();
    }
 
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }
 
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }
 
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }
 
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }
 
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }
 
    public INT64UST createINT64UST() {
        return new INT64UST();
    }
 
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }
 
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }
 
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }
 
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * The only class from this package built here; it carries its own root element annotation, so
     * it can be marshalled directly without the JAXBElement wrapping that createDocument applies.
     */
    public SSPFIRMWAREIMAGE createSSPFIRMWAREIMAGE() {
        return new SSPFIRMWAREIMAGE();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * A nested class named SSPCHID exists in both SSPDocRefDC and SSPDocRefContentDC, and the
     * method names include the outer class so the two factories stay distinct.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /**
     * Creates only the list holder; its entries are separate objects made by
     * createSSPConsumptionDCListOfElementsElement.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }
 
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }
 
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }
 
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }
 
    public INT16UST createINT16UST() {
        return new INT16UST();
    }
 
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }
 
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Three levels deep: SSPContentType nested in SSPCHID nested in SSPDocRefContentDC, next to
     * AnyContent, which is created by a method further down.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }
 
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }
 
    /**
     * Returns a bare document object; createDocument is the method that wraps an object of this
     * type as the Document element.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }
 
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }
 
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }
 
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }
 
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }
 
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }
 
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Declares a global element named Document whose content is SSPDocumentType, so JAXB can
     * unmarshal such a root into a JAXBElement holding that type and marshal such a wrapper back.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope marks the declaration as global, and JAXBElement records this as
        // GlobalScope; the value is stored as passed, and if it is null, isNil on the wrapper
        // reports true.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }
}
