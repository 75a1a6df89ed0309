/*
 * Gives JAXB one factory method per model class used by the RPL configuration binding, mostly
 * types from the core basic packages plus RPLConfig from this package. Each no-argument method
 * simply constructs its class, and JAXB may call them while unmarshalling to get empty objects
 * that it then fills from XML. The one method that takes an argument, createDocument, wraps an
 * existing SSPDocumentType in a JAXBElement named Document, built from a single shared QName
 * constant. No other state is kept, and the methods may be called in any order.
 */
package com.dravera.ssp.xmlmodel.rpl.config;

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
 * The XmlRegistry marker lets a JAXBContext built for this package, or for a class in it, find the
 * factory methods and the element declaration below. The order of the methods has no effect on
 * binding, so new ones can be added anywhere.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Built once and shared by every createDocument call, which is sound because QName is
     * immutable. The empty namespace means an unqualified element, so a wrapped document marshals
     * as a plain Document element with no prefix. Its local part and namespace repeat those in the
     * XmlElementDecl on createDocument, so change both together or the name written on marshal
     * will differ from the one declared for unmarshal.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * The factory holds no instance state, so one instance can serve any number of calls. The
     * public no-argument constructor lets JAXB create it reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method returns a fresh object on every call rather than a cached one, so callers
     * can change the result without affecting other callers. Its fields start as the target
     * class's own constructor leaves them.
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Nested classes get a method name that joins the enclosing chain, here SSPProductionDC,
     * ListOfElements and Element, so the name alone tells which inner class is built.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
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

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Two different SSPCHID classes exist, this one in SSPDocRefDC and another in
     * SSPDocRefContentDC. Only the prefixed method name tells the two factories apart, so take
     * care to call the matching one.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /**
     * Mirrors the production pair above. The consumption side has its own ListOfElements and
     * Element nested classes, which are distinct types from the production ones even though their
     * short names match.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * RPLConfig is the only class built here that belongs to this package. It carries its own
     * XmlRootElement named RPLConfig, with a required tDocList element and a required fsst
     * attribute, so unlike SSPDocumentType it needs no JAXBElement wrapper to be marshalled as a
     * root.
     */
    public RPLConfig createRPLConfig() {
        return new RPLConfig();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * Unlike the plain factories, this one takes the value to wrap. The declaration maps a
     * Document element in no namespace to SSPDocumentType when reading XML. Marshalling the
     * returned wrapper writes that same element name around the fields of value.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The null scope argument makes JAXBElement treat the declaration as global rather than
        // local to an enclosing class. SSPDocumentType.class is the declared type, against which
        // JAXB compares the runtime class of value when writing it. getValue on the result returns
        // the value passed in.
        return new JAXBElement<>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
