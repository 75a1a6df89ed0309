/*
 * Central factory that JAXB finds through @XmlRegistry when a context is built for this package.
 * Each method returns a new, empty instance of one bound type, and nothing is shared between
 * calls. Nested static classes get their own methods, named by joining the outer and inner class
 * names, so callers can build them without an enclosing instance. No method fills in required
 * attributes such as fsst, so callers set those before marshalling.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    /**
     * JAXB creates the registry reflectively, so the public no-argument constructor has to stay.
     */
    public ObjectFactory() {
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public PROJECTNAMESTRINGDC createPROJECTNAMESTRINGDC() {
        return new PROJECTNAMESTRINGDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Returns a detached SSPCHID; it becomes part of a document only after it is added to the live
     * list from SSPDocRefContentDC.getSSPCHID().
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Builds the text-valued content-type holder that goes into SSPCHID.setSSPContentType; its
     * value starts null, so it marshals with no text until setValue is called.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * The list wrapper and its Element are created by separate calls; an Element joins a list only
     * through ListOfElements.getElement().add(...).
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * AnyContent starts with no child; set one with setAny before attaching it through
     * SSPCHID.setAnyContent.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * SSPDocRefDC.SSPCHID is a different class from SSPDocRefContentDC.SSPCHID despite the shared
     * simple name, which is why the two factory methods carry different prefixes.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

}
