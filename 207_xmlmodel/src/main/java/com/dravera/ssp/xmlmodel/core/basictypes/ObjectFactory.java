package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.dravera.ssp.xmlmodel.core.basictypes package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.ssp.xmlmodel.core.basictypes
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link INT16UDC }
     * 
     */
    public INT16UDC createINT16UDC() {
        // The registry annotation lets a JAXB context built for this package find its classes
        // through these methods. Every method only calls the no-argument constructor, so the new
        // object has null references, zero primitives and no list yet; required children and fsst
        // attributes must still be set by the caller.
        return new INT16UDC();
    }

    /**
     * Create an instance of {@link SSPDocRefDC }
     * 
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    /**
     * Create an instance of {@link SSPTypesIEC61131DC }
     * 
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * Create an instance of {@link INT16SFS }
     * 
     */
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements.Element }
     * 
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        // Nested types are reached through their outer class, and the method name joins the outer
        // and inner class names so that the two Element classes and the two SSPCHID classes each
        // get a distinct factory method.
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link SSPDataflowBlockDC }
     * 
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    /**
     * Create an instance of {@link INT16UST }
     * 
     */
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * Create an instance of {@link INT64SST }
     * 
     */
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements.Element }
     * 
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements }
     * 
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        // A new ListOfElements has no Element entries until items are added through getElement,
        // and the schema needs at least one.
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements }
     * 
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link SSPElementDC }
     * 
     */
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Create an instance of {@link INT8SDC }
     * 
     */
    public INT8SDC createINT8SDC() {
        // INT8SDC keeps its value in a byte, while INT8UDC further down uses a short for the
        // unsigned range.
        return new INT8SDC();
    }

    /**
     * Create an instance of {@link SSPTTIMEMSDC }
     * 
     */
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        // AnyContent starts with no child element; because handling is lax, either a bound object
        // or a DOM element can be stored in it later.
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Create an instance of {@link INT8UFS }
     * 
     */
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * Create an instance of {@link SSPTSSPIDDC }
     * 
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /**
     * Create an instance of {@link INT32UST }
     * 
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * Create an instance of {@link INT8SFS }
     * 
     */
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * Create an instance of {@link TBOOLST }
     * 
     */
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC }
     * 
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Create an instance of {@link HexBinaryDC }
     * 
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * Create an instance of {@link StringDC }
     * 
     */
    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * Create an instance of {@link INT64SDC }
     * 
     */
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /**
     * Create an instance of {@link INT16SDC }
     * 
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * Create an instance of {@link INT64UFS }
     * 
     */
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * Create an instance of {@link INT16SST }
     * 
     */
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
     * 
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        // This SSPCHID is the content variant, holding a content type and any content. It is a
        // different class from SSPDocRefDC.SSPCHID below, which shares the simple name but holds
        // different children.
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * Create an instance of {@link SSPConsumptionListDC }
     * 
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * Create an instance of {@link DocListTypeDC }
     * 
     */
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    /**
     * Create an instance of {@link INT32SST }
     * 
     */
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * Create an instance of {@link TBOOLFS }
     * 
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Create an instance of {@link INT32SDC }
     * 
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * Create an instance of {@link INT32UDC }
     * 
     */
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * Create an instance of {@link SSPProductionListDC }
     * 
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * Create an instance of {@link INT32UFS }
     * 
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * Create an instance of {@link INT8UST }
     * 
     */
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDC }
     * 
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        // SSPContentType starts with a null value and a null fsst.
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * Create an instance of {@link INT64SFS }
     * 
     */
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * Create an instance of {@link SSPDocRefDC.SSPCHID }
     * 
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        // This is the document-reference variant of SSPCHID, holding an algorithm and an SSPIDMD5
        // entry. It is not interchangeable with the content variant above.
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC }
     * 
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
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
     * Create an instance of {@link SSPProductionDC }
     * 
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Create an instance of {@link INT8UDC }
     * 
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * Create an instance of {@link SSPIDChannelType }
     * 
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * Create an instance of {@link INT64UST }
     * 
     */
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * Create an instance of {@link INT8SST }
     * 
     */
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * Create an instance of {@link INT16UFS }
     * 
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

}
