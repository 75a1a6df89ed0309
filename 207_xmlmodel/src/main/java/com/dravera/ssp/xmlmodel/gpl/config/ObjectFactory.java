/*
 * Each factory method creates an empty, newly constructed instance of one bound class. The classes
 * include the top-level and nested config classes of this package and many core basic and document
 * types. Because the class is marked as a registry, a JAXB context built from this package can
 * find all those classes through it. It also declares a global "Document" element in no namespace.
 * That element maps to SSPDocumentType, so such a value can be marshalled or unmarshalled as a
 * top-level element even though the type is not bound to a root element here.
 */
package com.dravera.ssp.xmlmodel.gpl.config;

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
 * JAXB scans the create methods and element declarations of this class to learn the set of
 * bindable types. Removing a creator can leave its type unknown to a context built from this
 * package.
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * The empty namespace URI places "Document" in no namespace, which matches the empty namespace
   * on the element declaration below.
   */
  private final static QName _Document_QNAME = new QName("", "Document");

  /**
   * The class holds no instance state, only the static element name, so one instance can be reused
   * for every creation.
   */
  public ObjectFactory() {
  }

  /**
   * Every creator returns a new object with default field values. Nothing is cached, so two calls
   * never share an instance.
   */
  public INT64UFS createINT64UFS() {
    return new INT64UFS();
  }

  public INT8UFS createINT8UFS() {
    return new INT8UFS();
  }

  public SSPProductionDC createSSPProductionDC() {
    return new SSPProductionDC();
  }

  public SSPConsumptionListDC createSSPConsumptionListDC() {
    return new SSPConsumptionListDC();
  }

  public SSPElementDC createSSPElementDC() {
    return new SSPElementDC();
  }

  public SSPInfoTypeDH createSSPInfoTypeDH() {
    return new SSPInfoTypeDH();
  }

  public TBOOLST createTBOOLST() {
    return new TBOOLST();
  }

  public SSPDocumentHeaderType createSSPDocumentHeaderType() {
    return new SSPDocumentHeaderType();
  }

  public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
    return new SSPDocumentContentAnyType();
  }

  public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
    return new SSPIDAlgorithmTypeDC();
  }

  public SSPTTIMEMSDC createSSPTTIMEMSDC() {
    return new SSPTTIMEMSDC();
  }

  public INT16SFS createINT16SFS() {
    return new INT16SFS();
  }

  public INT32UFS createINT32UFS() {
    return new INT32UFS();
  }

  public SSPIDChannelType createSSPIDChannelType() {
    return new SSPIDChannelType();
  }

  public HexBinaryDC createHexBinaryDC() {
    return new HexBinaryDC();
  }

  public INT64SFS createINT64SFS() {
    return new INT64SFS();
  }

  public INT32UDC createINT32UDC() {
    return new INT32UDC();
  }

  public DocListTypeDC createDocListTypeDC() {
    return new DocListTypeDC();
  }

  /**
   * For nested classes, the method name joins the outer and inner class names. Here that gives
   * SSPProductionDC plus ListOfElements, and deeper nesting extends the chain the same way.
   */
  public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
    return new SSPProductionDC.ListOfElements();
  }

  /**
   * INT16UDC is the type of the Config_MaxClients element in GPLConfig.TGatewayConfig. Callers
   * building a config create it here and pass it to setConfigMaxClients.
   */
  public INT16UDC createINT16UDC() {
    return new INT16UDC();
  }

  public INT16SDC createINT16SDC() {
    return new INT16SDC();
  }

  public INT64SDC createINT64SDC() {
    return new INT64SDC();
  }

  /**
   * SSPDocRefDC is the type of the Config_NameServer child of the gateway config.
   */
  public SSPDocRefDC createSSPDocRefDC() {
    return new SSPDocRefDC();
  }

  public SSPDocumentInfoDH createSSPDocumentInfoDH() {
    return new SSPDocumentInfoDH();
  }

  public INT8SFS createINT8SFS() {
    return new INT8SFS();
  }

  /**
   * This returns the SSPCHID class nested in SSPDocRefDC. It is distinct from the class of the
   * same simple name inside SSPDocRefContentDC, which has its own creator.
   */
  public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
    return new SSPDocRefDC.SSPCHID();
  }

  public INT8UST createINT8UST() {
    return new INT8UST();
  }

  public SSPDocRefContentDC createSSPDocRefContentDC() {
    return new SSPDocRefContentDC();
  }

  public INT32SST createINT32SST() {
    return new INT32SST();
  }

  public TBOOLFS createTBOOLFS() {
    return new TBOOLFS();
  }

  public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
    return new SSPConsumptionDC.ListOfElements();
  }

  public INT32UST createINT32UST() {
    return new INT32UST();
  }

  public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
    return new SSPIDAlgorithmTypeDH();
  }

  public INT64UDC createINT64UDC() {
    return new INT64UDC();
  }

  public SSPDocumentType createSSPDocumentType() {
    return new SSPDocumentType();
  }

  /**
   * This returns an empty root with every field unset, so the tGatewayConfig child and the fsst
   * attribute must be set before marshalling for the output to match the required flags. chid then
   * marshals as 0.
   */
  public GPLConfig createGPLConfig() {
    return new GPLConfig();
  }

  public SSPIDTypeDH createSSPIDTypeDH() {
    return new SSPIDTypeDH();
  }

  public INT8SST createINT8SST() {
    return new INT8SST();
  }

  public BlockInfoTypeDH createBlockInfoTypeDH() {
    return new BlockInfoTypeDH();
  }

  public SSPDocumentContentType createSSPDocumentContentType() {
    return new SSPDocumentContentType();
  }

  /**
   * The gateway config is created separately and attached to a root with setTGatewayConfig,
   * because the root does not create it.
   */
  public GPLConfig.TGatewayConfig createGPLConfigTGatewayConfig() {
    return new GPLConfig.TGatewayConfig();
  }

  public INT64SST createINT64SST() {
    return new INT64SST();
  }

  public INT32SDC createINT32SDC() {
    return new INT32SDC();
  }

  public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
    return new SSPDocRefContentDC.SSPCHID();
  }

  /**
   * The method name joins all three levels of nesting: SSPProductionDC, ListOfElements and
   * Element.
   */
  public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
    return new SSPProductionDC.ListOfElements.Element();
  }

  /**
   * SSPContentType sits two levels inside SSPDocRefContentDC, under its SSPCHID class.
   */
  public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
    return new SSPDocRefContentDC.SSPCHID.SSPContentType();
  }

  public StringDC createStringDC() {
    return new StringDC();
  }

  public INT16SST createINT16SST() {
    return new INT16SST();
  }

  public TBOOLDC createTBOOLDC() {
    return new TBOOLDC();
  }

  public SSPTSSPIDDC createSSPTSSPIDDC() {
    return new SSPTSSPIDDC();
  }

  public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
    return new SSPTypesIEC61131DC();
  }

  public SSPDataflowBlockDC createSSPDataflowBlockDC() {
    return new SSPDataflowBlockDC();
  }

  public INT8UDC createINT8UDC() {
    return new INT8UDC();
  }

  public INT32SFS createINT32SFS() {
    return new INT32SFS();
  }

  public INT16UST createINT16UST() {
    return new INT16UST();
  }

  public INT64UST createINT64UST() {
    return new INT64UST();
  }

  public INT16UFS createINT16UFS() {
    return new INT16UFS();
  }

  /**
   * SSPIDTypeDC is the type of the gateway config's ConfigAssigned_RPL element. Creating it here
   * keeps one factory as the entry point for building a whole GPLConfig tree.
   */
  public SSPIDTypeDC createSSPIDTypeDC() {
    return new SSPIDTypeDC();
  }

  public SSPProductionListDC createSSPProductionListDC() {
    return new SSPProductionListDC();
  }

  public SSPConsumptionDC createSSPConsumptionDC() {
    return new SSPConsumptionDC();
  }

  /**
   * This mirrors the production-side Element creator for the consumption type.
   */
  public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
    return new SSPConsumptionDC.ListOfElements.Element();
  }

  public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
    return new SSPDocRefContentDC.SSPCHID.AnyContent();
  }

  public INT8SDC createINT8SDC() {
    return new INT8SDC();
  }

  /**
   * The declaration binds the element name "Document" to SSPDocumentType at global scope.
   * Unmarshalling such an element then yields a JAXBElement rather than a bare SSPDocumentType.
   */
  @XmlElementDecl(namespace = "", name = "Document")
  public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
    // The wrapper carries the element name needed to marshal the value as a top-level element. A
    // null scope marks the declaration as global, and the value itself is stored as given without
    // being copied.
    return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
  }

}
