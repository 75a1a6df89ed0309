/*
 * Gives JAXB one no-argument factory method for each bound class in this package and for the core
 * document and basic types it uses, including nested static member classes. A JAXBContext built on
 * this package calls these methods to create objects while unmarshalling. Each create method calls
 * the class constructor and returns a new instance. The class keeps no state beyond one constant
 * QName. Its only element declaration, createDocument, wraps an SSPDocumentType in a JAXBElement
 * so it can be marshalled as an unqualified Document element.
 */
package com.dravera.ssp.xmlmodel.dsv.parameter.mapping;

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
     * JAXB creates the registry itself through this public no-argument constructor, so it must
     * remain.
     */
    public ObjectFactory() {
    }

    /**
     * The order of the methods carries no meaning. Each one is named create plus the class's
     * simple name. The INT8 to INT64 signed and unsigned types and TBOOL each come in DC, FS and
     * ST variants, and all of them are built the same way.
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * A nested class's method name joins its outer class names, here SSPDocRefContentDC, SSPCHID
     * and SSPContentType. This keeps the SSPCHID nested in SSPDocRefContentDC apart from the
     * SSPCHID nested in SSPDocRefDC.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * Creates one Element of a consumption list; it is distinct from the production list's
     * Element, which has its own method.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * The entry starts with a null id and a null replacementText. Both are required attributes or
     * elements in the mapping, so callers building a document must set both before marshalling.
     */
    public DSVParameterMapping.ParameterMapping createDSVParameterMappingParameterMapping() {
        return new DSVParameterMapping.ParameterMapping();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * Like every create method here, this returns an unpopulated object, and callers fill its
     * fields afterwards.
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Builds the SSPCHID nested in SSPDocRefContentDC, not the one under SSPDocRefDC.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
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

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Builds the consumption ListOfElements container, whose entries come from the Element factory
     * of the same outer class.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * Builds the DSV_ParameterMapping root. Its list stays null inside the object until
     * getParameterMapping is first called.
     */
    public DSVParameterMapping createDSVParameterMapping() {
        return new DSVParameterMapping();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * Builds the SSPCHID nested in SSPDocRefDC; the similarly named method above covers the one in
     * SSPDocRefContentDC.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * The returned ReplacementText has a null idref until setIdref is called.
     */
    public DSVParameterMapping.ParameterMapping.ReplacementText createDSVParameterMappingParameterMappingReplacementText() {
        return new DSVParameterMapping.ParameterMapping.ReplacementText();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Builds the production counterpart of the consumption ListOfElements container.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * Builds the plain SSPDocumentType; to marshal it under the Document element name, pass it to
     * createDocument.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Like every create method above, this returns a new object on each call, so no instance is
     * shared between callers.
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Declares a global element named Document in no namespace whose content type is
     * SSPDocumentType. JAXB uses this declaration to map a <Document> root back to SSPDocumentType
     * when unmarshalling.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Passing null as the scope makes the element global rather than local to one class. For
        // example, createDocument(new SSPDocumentType()) marshals as a <Document> element in no
        // namespace.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
