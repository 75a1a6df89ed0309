/*
 * Registers with JAXB every class that this package's XML binding can instantiate. These are the
 * DSV scope-list class with its nested Scope and TextRef types, plus the shared document, header,
 * list and typed-value classes imported from the core packages. Each create method only calls a
 * no-argument constructor and keeps no state, so calls can come in any order and one factory
 * instance can be shared. The single element declaration binds a top-level Document element to
 * SSPDocumentType, and createDocument wraps a document object under that name so it can be
 * marshalled.
 */
package com.dravera.ssp.xmlmodel.dsv.scope.list;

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
     * JAXB can create the factory reflectively, so a public no-argument constructor is kept; it
     * sets nothing because the class has no instance fields.
     */
    public ObjectFactory() {
    }

    /**
     * Every create method here returns a new object from a plain constructor call, so two calls
     * never share an instance. The INT8, INT16, INT32 and INT64 types, signed and unsigned, and
     * TBOOL each come in DC, FS and ST variants, and each variant has its own method.
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * Core document types are listed here even though they belong to another package. This lets a
     * context built only for this package also bind the document structure around a scope list.
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * Scope is nested inside DSVScopeList, so the method name joins the outer and inner class
     * names, and the nested class gets its own entry just as a top-level one does.
     */
    public DSVScopeList.Scope createDSVScopeListScope() {
        return new DSVScopeList.Scope();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * Element sits two levels deep, inside SSPProductionDC.ListOfElements. The returned object
     * belongs to no list until the caller places it in one.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * TextRef is nested one level below Scope. It comes back detached, so it shows up in
     * marshalled output only after the caller links it into a Scope.
     */
    public DSVScopeList.Scope.TextRef createDSVScopeListScopeTextRef() {
        return new DSVScopeList.Scope.TextRef();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /**
     * The container and its entries have separate methods. For example, a consumption list with
     * three entries takes one call here and three to createSSPConsumptionDCListOfElementsElement.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * A nested class named SSPCHID exists in both SSPDocRefDC and SSPDocRefContentDC. Putting the
     * outer class in each method name keeps the two distinct types from clashing.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Creates the scope-list object that is specific to this package; its nested types Scope and
     * TextRef are created by their own methods above.
     */
    public DSVScopeList createDSVScopeList() {
        return new DSVScopeList();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * SSPContentType sits three class levels down, under SSPDocRefContentDC.SSPCHID, and its
     * method name spells out the whole path.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Gives a bare SSPDocumentType with no element name attached; createDocument at the end of the
     * class supplies the Document name when the object must be the top-level element.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Declares a global element named Document whose content type is SSPDocumentType.
     * Unmarshalling such a root element yields a JAXBElement of that type, and this method builds
     * the same kind of wrapper for marshalling.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Passing null as scope makes JAXBElement treat the element as global. The declared type
        // SSPDocumentType.class is what the marshaller compares the value's class against when
        // writing it.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
