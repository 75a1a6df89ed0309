/*
 * Supplies JAXB with a factory for the bound types this package's context uses, so that a
 * JAXBContext built on the package can create empty instances of the shared basic and document
 * types while unmarshalling. Application code can use the same methods. Every create method except
 * one calls the no-argument constructor and returns a fresh, unpopulated object, which the caller
 * fills in afterwards. The exception, createDocument, wraps an already built SSPDocumentType in a
 * JAXBElement named "Document" so it can be marshalled as a top-level element. Apart from the
 * constant element name, no state is shared between calls.
 */
package com.dravera.ssp.xmlmodel.v1.vis.file;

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
 * The XmlRegistry annotation is what lets JAXB recognise this class as the registry whose create
 * methods and XmlElementDecl method it reads. JAXBContext.newInstance with this package name looks
 * for a class called ObjectFactory, so renaming the class affects how the package is loaded.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * An empty namespace URI makes the Document element unqualified. Keep this name and namespace
     * equal to those in the XmlElementDecl below, so that a Document written with this QName is
     * matched by the same declaration when it is read back.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB can create the registry reflectively through this public no-argument constructor. The
     * class holds no instance fields, so one instance can serve any number of calls.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new object on each call, never a shared one, with every field left at the
     * constructor's defaults. The other single-type methods below follow the same pattern.
     */
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * For a nested class, the method name joins the outer and inner class names. Here
     * SSPProductionDC.ListOfElements becomes createSSPProductionDCListOfElements.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * Three levels deep: SSPDocRefContentDC contains SSPCHID, which contains AnyContent. Spelling
     * out the whole chain keeps the name apart from the factory for SSPDocRefDC.SSPCHID further
     * down.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * SSPContentType is a sibling of AnyContent inside the same SSPDocRefContentDC.SSPCHID, so
     * both factories share that prefix and differ only in the last segment.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * This is a different type from SSPDocRefContentDC.SSPCHID even though the inner class name is
     * the same. That is why the outer class name is part of the method name.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * Element is the class nested inside SSPProductionDC.ListOfElements, one level below the
     * ListOfElements created by the factory above. Each call gives a separate, empty Element.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * The returned VisFile has no FileContent list until getFileContent is first called, which
     * creates the list on demand. Its required fsst attribute stays null until setFsst is called.
     */
    public VisFile createVisFile() { return new VisFile(); }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * This is the consumption counterpart of the production Element factory. It lives under
     * SSPConsumptionDC.ListOfElements rather than SSPProductionDC.ListOfElements, and its return
     * type is that nested class.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Registers Document as an element whose content type is SSPDocumentType. Because of this, an
     * input whose root is Document can unmarshal to a JAXBElement holding an SSPDocumentType.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The null scope marks the declaration as global rather than local to an enclosing class.
        // The declared type argument must stay SSPDocumentType.class to match the generic
        // parameter. For example, createDocument(doc) yields an element that marshals as an
        // unqualified Document element, with its contents taken from the fields of doc.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
