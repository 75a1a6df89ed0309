/*
 * JAXB registry for this package's XML binding: a JAXBContext built on the package reads this
 * class to learn which types it may create and which global elements exist. Every create method
 * except createDocument returns a new, empty instance through the type's no-argument constructor.
 * The types include this package's block classes, the shared core basic types and document types,
 * and nested holder classes such as list and element wrappers. The one element declaration binds
 * the unqualified tag Document to SSPDocumentType, so a whole document can be marshalled or
 * unmarshalled through a JAXBElement wrapper.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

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
     * The empty namespace URI means the Document tag is written and matched without any namespace,
     * and every wrapper that createDocument builds shares this one name.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB creates the registry itself by reflection, so this public no-argument constructor has
     * to stay.
     */
    public ObjectFactory() {
    }

    /**
     * The returned object has all fields unset, so a caller fills in every required value before
     * marshalling it.
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * Each call returns a separate object, so two fields never share one integer wrapper unless a
     * caller assigns the same instance to both.
     */
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * This package's own block classes are mixed in among the imported types and need no import
     * because they share the package.
     */
    public SSPTBLOCKVARCONFIG createSSPTBLOCKVARCONFIG() {
        return new SSPTBLOCKVARCONFIG();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public SSPTBLOCKVARCONFIGFUNCTIONREFERENCE createSSPTBLOCKVARCONFIGFUNCTIONREFERENCE() {
        return new SSPTBLOCKVARCONFIGFUNCTIONREFERENCE();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * A nested static class gets its own factory method, named by joining the outer and inner
     * class names, so JAXB can also create the inner holders while it reads lists.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public SSPTBLOCK createSSPTBLOCK() {
        return new SSPTBLOCK();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public SSPTBLOCKVARCONFIGINSTANCEDATA createSSPTBLOCKVARCONFIGINSTANCEDATA() {
        return new SSPTBLOCKVARCONFIGINSTANCEDATA();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPTBLOCKVARCONFIGRAMVARIABLE createSSPTBLOCKVARCONFIGRAMVARIABLE() {
        return new SSPTBLOCKVARCONFIGRAMVARIABLE();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public SSPTBLOCKVARCONFIGGLOBALREFERENCE createSSPTBLOCKVARCONFIGGLOBALREFERENCE() {
        return new SSPTBLOCKVARCONFIGGLOBALREFERENCE();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public SSPTBLOCKCONTAINER createSSPTBLOCKCONTAINER() {
        return new SSPTBLOCKCONTAINER();
    }

    /**
     * Nesting can go three levels deep, and the method name still joins every enclosing class name
     * in order.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public SSPTBLOCKVARCONFIGNVVARIABLE createSSPTBLOCKVARCONFIGNVVARIABLE() {
        return new SSPTBLOCKVARCONFIGNVVARIABLE();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Types from core.basicdoctypes and core.basictypes are both registered here, so a context
     * built on this package alone can also bind those shared types.
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * The namespace and name in this annotation must match _Document_QNAME, so that the element
     * JAXB declares and the wrapper built below agree.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // A null scope makes Document a global element that can stand at the document root; for
        // example, marshalling createDocument(doc) writes the content of doc inside a Document
        // element that has no namespace.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }
}
