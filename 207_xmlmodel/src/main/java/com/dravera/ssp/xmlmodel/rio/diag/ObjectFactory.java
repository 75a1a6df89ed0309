/*
 * Gives JAXB one factory method for each bindable class that the RIO diagnostics content uses. A
 * context built over this package can therefore reach the local nested diagnostic classes as well
 * as the shared document and value classes imported from the core packages. Each create method
 * takes no arguments and returns a new instance from the class's no-argument constructor. That
 * instance has null fields, and its lists are made on the first get. The only element declaration,
 * createDocument, ties a root Document element to SSPDocumentType. The only state is the
 * element-name constant.
 */
package com.dravera.ssp.xmlmodel.rio.diag;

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
    private static final QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB needs a public no-argument constructor to instantiate the registry. The factory keeps
     * no per-instance state, so any instance gives the same results.
     */
    public ObjectFactory() {
    }

    /**
     * Nested element classes are created through their enclosing type names with no outer
     * instance. Such a call compiles only for static nested classes, so making any of them inner
     * classes would break these methods.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Value-holder classes like this one come from the shared basictypes package. The diagnostics
     * classes in this package use only INT8UDC, INT32UDC and SSPTSSPIDDC directly; the rest are
     * reachable through this registry because it lists them.
     */
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /**
     * Builds an error-class entry, the first level below the root. Callers add it to the live list
     * returned by RIOMBUSDIAGNOSTICSCONTENT.getTErrorCodeMappingClass rather than through a
     * setter.
     */
    public RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass createRIOMBUSDIAGNOSTICSCONTENTTErrorCodeMappingClass() {
        return new RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Document-level classes come from the shared basicdoctypes package. Like the value holders,
     * each is returned empty and filled through its own accessors.
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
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

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Builds an error-number entry, the second level. It goes into the list returned by an
     * error-class entry's getTErrorCodeMappingNumber.
     */
    public RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber createRIOMBUSDIAGNOSTICSCONTENTTErrorCodeMappingClassTErrorCodeMappingNumber() {
        return new RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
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

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * Builds a base-parameter entry, the deepest level. It is added to an error-number entry's
     * getTSSPDiagItemBaseParameters list and holds a message ID, a parameter count and a state
     * value.
     */
    public RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters createRIOMBUSDIAGNOSTICSCONTENTTErrorCodeMappingClassTErrorCodeMappingNumberTSSPDiagItemBaseParameters() {
        return new RIOMBUSDIAGNOSTICSCONTENT.TErrorCodeMappingClass.TErrorCodeMappingNumber.TSSPDiagItemBaseParameters();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public RIOMBUSDIAGNOSTICSCONTENT createRIOMBUSDIAGNOSTICSCONTENT() {
        return new RIOMBUSDIAGNOSTICSCONTENT();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Produces a bare SSPDocumentType. It is written as the root Document element only after
     * createDocument wraps it.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * Wraps an SSPDocumentType so that it marshals as the root element named Document. The value
     * is stored as given; a null value is accepted, and the resulting JAXBElement then reports
     * itself nil.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The declared type SSPDocumentType tells JAXB which class to bind. A null scope makes
        // JAXBElement record the declaration as global, which matches the top-level
        // @XmlElementDecl above.
        return new JAXBElement(_Document_QNAME, SSPDocumentType.class, (Class)null, value);
    }
}
