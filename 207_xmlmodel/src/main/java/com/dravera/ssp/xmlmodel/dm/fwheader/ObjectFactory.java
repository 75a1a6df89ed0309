package com.dravera.ssp.xmlmodel.dm.fwheader;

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
 * this class contains all factory methods
 * 
 */
@XmlRegistry
public class ObjectFactory {

  private static final QName _Document_QNAME = new QName("", "Document");

  /**
   * JAXB creates this registry by reflection, so the public no-argument constructor must stay.
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link SSPDocRefContentDC}
   * 
   * @return the new instance of the SSPDocRefConent
   */
  public SSPDocRefContentDC createSSPDocRefContentDC() {
    // Every create method returns a new, unattached instance on each call. JAXB also reads these
    // methods when it binds this package to learn which classes it can handle. Removing one can
    // leave that type unknown to a JAXBContext built from this package.
    return new SSPDocRefContentDC();
  }

  /**
   * Create an instance of {@link SSPProductionDC.ListOfElements.Element}
   * 
   * @return a new instance of an element
   */
  public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
    // The factory links nothing together. This element is not added to any list from
    // createSSPProductionDCListOfElements, so the caller must attach it.
    return new SSPProductionDC.ListOfElements.Element();
  }

  /**
   * Create an instance of {@link SSPInfoTypeDH }
   * 
   * @return a new instance of an info
   */
  public SSPInfoTypeDH createSSPInfoTypeDH() {
    return new SSPInfoTypeDH();
  }


  /**
   * Create an instance of {@link INT16SDC }
   * 
   * @return the new instance of the data container
   */
  public INT16SDC createINT16SDC() {
    return new INT16SDC();
  }


  /**
   * Create an instance of {@link HexBinaryDC }
   * 
   * @return the new instance of the data container
   */
  public HexBinaryDC createHexBinaryDC() {
    return new HexBinaryDC();
  }


  /**
   * Create an instance of {@link SSPDocRefDC }
   * 
   * @return the new instance
   */
  public SSPDocRefDC createSSPDocRefDC() {
    return new SSPDocRefDC();
  }


  /**
   * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
   * 
   * @return the new instance
   */
  public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
    // Two different SSPCHID classes exist, one nested in SSPDocRefContentDC and one in
    // SSPDocRefDC. The method names carry the full enclosing path so both fit in one factory (see
    // createSSPDocRefDCSSPCHID).
    return new SSPDocRefContentDC.SSPCHID();
  }


  /**
   * Create an instance of {@link INT16UFS }
   * 
   * @return the new instance
   */
  public INT16UFS createINT16UFS() {
    return new INT16UFS();
  }


  /**
   * Create an instance of {@link INT8UDC }
   * 
   * @return the new instance
   */
  public INT8UDC createINT8UDC() {
    return new INT8UDC();
  }


  /**
   * Create an instance of {@link INT32UST }
   * 
   * @return the new instance
   */
  public INT32UST createINT32UST() {
    return new INT32UST();
  }


  /**
   * Create an instance of {@link SSPConsumptionDC }
   * 
   * @return the new instance of the data container consumption
   */
  public SSPConsumptionDC createSSPConsumptionDC() {
    return new SSPConsumptionDC();
  }


  /**
   * Create an instance of {@link INT32SDC }
   * 
   * @return the new instance
   */
  public INT32SDC createINT32SDC() {
    return new INT32SDC();
  }


  /**
   * Create an instance of {@link INT32UFS }
   * 
   * @return the new instance
   */
  public INT32UFS createINT32UFS() {
    return new INT32UFS();
  }


  /**
   * Create an instance of {@link SSPDataflowBlockDC }
   * 
   * @return the new instance of a dataflow block
   */
  public SSPDataflowBlockDC createSSPDataflowBlockDC() {
    return new SSPDataflowBlockDC();
  }


  /**
   * Create an instance of {@link INT16UDC }
   * 
   * @return the instance of a INT16U data container
   */
  public INT16UDC createINT16UDC() {
    return new INT16UDC();
  }


  /**
   * Create an instance of {@link SSPProductionListDC }
   * 
   * @return the instance of a production list
   */
  public SSPProductionListDC createSSPProductionListDC() {
    return new SSPProductionListDC();
  }


  /**
   * Create an instance of {@link INT8SFS }
   * 
   * @return the instance of an INT8SFS data container
   */
  public INT8SFS createINT8SFS() {
    return new INT8SFS();
  }


  /**
   * Create an instance of {@link DocListTypeDC }
   * 
   * @return the instance for a data container doclist
   */
  public DocListTypeDC createDocListTypeDC() {
    return new DocListTypeDC();
  }


  /**
   * Create an instance of {@link SSPTTIMEMSDC }
   * 
   * @return the new instance
   */
  public SSPTTIMEMSDC createSSPTTIMEMSDC() {
    return new SSPTTIMEMSDC();
  }


  /**
   * Create an instance of {@link SSPConsumptionListDC }
   * 
   * @return the instance of list of consuptions
   */
  public SSPConsumptionListDC createSSPConsumptionListDC() {
    return new SSPConsumptionListDC();
  }


  /**
   * Create an instance of {@link TBOOLDC }
   * 
   * @return the new insatnce
   */
  public TBOOLDC createTBOOLDC() {
    return new TBOOLDC();
  }

  /**
   * Create an instance of {@link FWDocumentsType }
   * 
   * @return the instance of an FWDocumentType
   */
  public FWDocumentsType createFWDocumentsType() {
    // FWDocumentsType and VersioningInformationType are the two children that SSPFIRMWAREHEADER
    // declares as required.
    return new FWDocumentsType();
  }



  /**
   * Create an instance of {@link INT64SST }
   * 
   * @return the new instance
   */
  public INT64SST createINT64SST() {
    return new INT64SST();
  }


  /**
   * Create an instance of {@link INT16SST }
   * 
   * @return the new instance
   */
  public INT16SST createINT16SST() {
    return new INT16SST();
  }


  /**
   * Create an instance of {@link SSPConsumptionDC.ListOfElements.Element }
   * 
   * @return a new instance
   */
  public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
    return new SSPConsumptionDC.ListOfElements.Element();
  }


  /**
   * Create an instance of {@link INT8UFS }
   * 
   * @return the new instance
   */
  public INT8UFS createINT8UFS() {
    return new INT8UFS();
  }


  /**
   * Create an instance of {@link SSPDocRefDC.SSPCHID }
   * 
   * @return the new SSPCHID
   */
  public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
    return new SSPDocRefDC.SSPCHID();
  }


  /**
   * Create an instance of {@link SSPDocumentContentAnyType }
   * 
   * @return the instance
   */
  public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
    return new SSPDocumentContentAnyType();
  }


  /**
   * Create an instance of {@link INT64SFS }
   * 
   * @return the new insatnce
   */
  public INT64SFS createINT64SFS() {
    return new INT64SFS();
  }


  /**
   * Create an instance of {@link SSPElementDC }
   * 
   * @return the new instance
   */
  public SSPElementDC createSSPElementDC() {
    return new SSPElementDC();
  }


  /**
   * Create an instance of {@link StringDC }
   * 
   * @return the new instance of the data type
   */
  public StringDC createStringDC() {
    return new StringDC();
  }


  /**
   * Create an instance of {@link SSPTSSPIDDC }
   * 
   * @return the new instance of an id
   */
  public SSPTSSPIDDC createSSPTSSPIDDC() {
    return new SSPTSSPIDDC();
  }


  /**
   * Create an instance of {@link SSPDocumentInfoDH }
   * 
   * @return the new instance
   */
  public SSPDocumentInfoDH createSSPDocumentInfoDH() {
    return new SSPDocumentInfoDH();
  }


  /**
   * Create an instance of {@link TBOOLFS }
   * 
   * @return the new instance
   */
  public TBOOLFS createTBOOLFS() {
    return new TBOOLFS();
  }


  /**
   * Create an instance of {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
   * 
   * @return the new SSPContentType instance
   */
  public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
    // This class is nested two levels down. The new instance belongs to no SSPCHID until the
    // caller sets it there, and the same holds for AnyContent.
    return new SSPDocRefContentDC.SSPCHID.SSPContentType();
  }


  /**
   * Create an instance of {@link INT64UFS }
   * 
   * @return the new instance
   */
  public INT64UFS createINT64UFS() {
    return new INT64UFS();
  }


  /**
   * Create an instance of {@link INT64SDC }
   * 
   * @return the new instance
   */
  public INT64SDC createINT64SDC() {
    return new INT64SDC();
  }


  /**
   * Create an instance of {@link INT32SST }
   * 
   * @return the new instance
   */
  public INT32SST createINT32SST() {
    return new INT32SST();
  }


  /**
   * Create an instance of {@link SSPProductionDC.ListOfElements }
   * 
   * @return the new instance of list of elements
   */
  public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
    return new SSPProductionDC.ListOfElements();
  }


  /**
   * Create an instance of {@link SSPIDTypeDC }
   * 
   * @return the new instance of an id
   */
  public SSPIDTypeDC createSSPIDTypeDC() {
    return new SSPIDTypeDC();
  }


  /**
   * Create an instance of {@link INT8UST }
   * 
   * @return the new instance
   */
  public INT8UST createINT8UST() {
    return new INT8UST();
  }


  /**
   * Create an instance of {@link SSPIDAlgorithmTypeDC }
   * 
   * @return the new instance
   */
  public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
    return new SSPIDAlgorithmTypeDC();
  }


  /**
   * Create an instance of {@link TBOOLST }
   * 
   * @return the new instance
   */
  public TBOOLST createTBOOLST() {
    return new TBOOLST();
  }


  /**
   * Create an instance of {@link INT16UST }
   * 
   * @return the new instance
   */
  public INT16UST createINT16UST() {
    return new INT16UST();
  }


  /**
   * Create an instance of {@link SSPFIRMWAREHEADER }
   * 
   * @return the new instance
   */
  public SSPFIRMWAREHEADER createSSPFIRMWAREHEADER() {
    // SSPFIRMWAREHEADER carries @XmlRootElement, so it marshals straight to an SSP_FIRMWAREHEADER
    // element. SSPDocumentType instead needs createDocument.
    return new SSPFIRMWAREHEADER();
  }


  /**
   * Create an instance of {@link SSPDocumentContentType }
   * 
   * @return the new instance
   */
  public SSPDocumentContentType createSSPDocumentContentType() {
    return new SSPDocumentContentType();
  }


  /**
   * Create an instance of {@link SSPDocumentType }
   * 
   * @return the new instance
   */
  public SSPDocumentType createSSPDocumentType() {
    // An instance from here has no element name of its own. Wrap it with createDocument before
    // marshalling it as a top-level element, or JAXB rejects it as a non-root object.
    return new SSPDocumentType();
  }


  /**
   * Create an instance of {@link SSPTypesIEC61131DC }
   * 
   * @return the new instance of the data container was created
   */
  public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
    return new SSPTypesIEC61131DC();
  }


  /**
   * Create an instance of {@link INT16SFS }
   * 
   * @return the new instance
   */
  public INT16SFS createINT16SFS() {
    return new INT16SFS();
  }


  /**
   * Create an instance of {@link INT8SDC }
   * 
   * @return te new instance
   */
  public INT8SDC createINT8SDC() {
    return new INT8SDC();
  }


  /**
   * Create an instance of {@link SSPDocumentHeaderType }
   * 
   * @return the new instance
   */
  public SSPDocumentHeaderType createSSPDocumentHeaderType() {
    return new SSPDocumentHeaderType();
  }


  /**
   * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
   * 
   * @return the new instance
   */
  public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
    return new SSPDocRefContentDC.SSPCHID.AnyContent();
  }


  /**
   * Create an instance of {@link SSPIDAlgorithmTypeDH }
   * 
   * @return the new instance
   */
  public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
    return new SSPIDAlgorithmTypeDH();
  }


  /**
   * Create an instance of {@link INT64UDC }
   * 
   * @return the new instance
   */
  public INT64UDC createINT64UDC() {
    return new INT64UDC();
  }


  /**
   * Create an instance of {@link INT32UDC }
   * 
   * @return the new instance
   */
  public INT32UDC createINT32UDC() {
    return new INT32UDC();
  }


  /**
   * Create an instance of {@link INT8SST }
   * 
   * @return the new instance
   */
  public INT8SST createINT8SST() {
    return new INT8SST();
  }


  /**
   * Create an instance of {@link SSPProductionDC }
   * 
   * @return the new instance
   */
  public SSPProductionDC createSSPProductionDC() {
    return new SSPProductionDC();
  }


  /**
   * Create an instance of {@link VersioningInformationType }
   * 
   * @return the new instance
   */
  public VersioningInformationType createVersioningInformationType() {
    return new VersioningInformationType();
  }


  /**
   * Create an instance of {@link INT64UST }
   * 
   * @return the new instance
   */
  public INT64UST createINT64UST() {
    return new INT64UST();
  }


  /**
   * Create an instance of {@link BlockInfoTypeDH }
   * 
   * @return the new instance
   */
  public BlockInfoTypeDH createBlockInfoTypeDH() {
    return new BlockInfoTypeDH();
  }


  /**
   * Create an instance of {@link INT32SFS }
   * 
   * @return the new instance
   */
  public INT32SFS createINT32SFS() {
    return new INT32SFS();
  }


  /**
   * Create an instance of {@link SSPIDChannelType }
   * 
   * @return the new instance
   */
  public SSPIDChannelType createSSPIDChannelType() {
    return new SSPIDChannelType();
  }


  /**
   * Create an instance of {@link SSPConsumptionDC.ListOfElements }
   * 
   * @return the new instance
   */
  public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
    return new SSPConsumptionDC.ListOfElements();
  }


  /**
   * Create an instance of {@link SSPIDTypeDH }
   * 
   * @return the new instance
   */
  public SSPIDTypeDH createSSPIDTypeDH() {
    return new SSPIDTypeDH();
  }


  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}}
   * 
   * @param value
   *          instance of the document type
   * @return the new instance
   */
  @XmlElementDecl(namespace = "", name = "Document")
  public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
    // A null scope makes this a global element declaration, so Document can appear as a document
    // root and not only inside another type. SSPDocumentType.class is the declared type JAXB
    // checks the value against when writing xsi:type.
    return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
  }

}
