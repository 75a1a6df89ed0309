/*
 * Gives JAXB and calling code one place to build the types of this model, both the ones in this
 * package and the ones in the core basic type packages. Each create method builds its type with
 * the no-argument constructor and returns it unlinked from any other object. The one method that
 * does more is createDocument, which wraps an existing SSPDocumentType in a JAXBElement named
 * Document so it can be marshalled as a root element. The factory keeps no instance state, and its
 * only field is a static constant.
 */
package com.dravera.ssp.xmlmodel.rpl.it;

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
     * JAXB builds the factory reflectively and needs this public no-argument constructor to do so.
     */
    public ObjectFactory() {
    }

    /**
     * Nested classes are built through their outer class path, which the method name spells out in
     * full. The new Element is not added to any ListOfElements, so the caller has to attach it.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    /**
     * Returns an empty instance table whose row list stays null until getSSPTBLOCKINSTANCETABLEROW
     * is first called; rows are added through that list.
     */
    public SSPTBLOCKINSTANCETABLE createSSPTBLOCKINSTANCETABLE() {
        return new SSPTBLOCKINSTANCETABLE();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Same pattern as the production element above: the consumption element stays standalone until
     * the caller attaches it.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * SSPDocRefDC and SSPDocRefContentDC each declare their own nested SSPCHID class. These are
     * different types despite the shared simple name, so each parent needs its own factory method.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * The new block has both child elements null, fsst null and chid at 0, the default for a
     * primitive long, until the setters are called.
     */
    public SSPTBLOCK createSSPTBLOCK() {
        return new SSPTBLOCK();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Builds only the list holder, not an SSPProductionDC to hold it or any Element inside it.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * A new row has all fifteen element fields and fsst null. All of them are declared required,
     * so each has to be set before the row is written if the output is to match the schema.
     */
    public SSPTBLOCKINSTANCETABLEROW createSSPTBLOCKINSTANCETABLEROW() {
        return new SSPTBLOCKINSTANCETABLEROW();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * Third level of nesting: AnyContent sits inside SSPDocRefContentDC.SSPCHID, and the factory
     * builds it on its own, without an enclosing SSPCHID.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPTBLOCKCONTAINER createSSPTBLOCKCONTAINER() {
        return new SSPTBLOCKCONTAINER();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * SSPContentType is a second nested class of the same SSPCHID; like AnyContent, it comes back
     * unattached.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Returns a bare SSPDocumentType; to marshal it as a root element, pass it through
     * createDocument.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }


    /**
     * Declares the global element Document with SSPDocumentType as its content, which lets JAXB
     * unmarshal a top-level Document into a JAXBElement wrapping that type.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The null scope marks the element as global rather than local to one enclosing class. The
        // value is held by reference, so later changes to it show up when the element is
        // marshalled.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
