/*
 * Acts as the JAXB registry for the SNET network-management configuration model. Each create
 * method returns a new, empty instance of one bound class, with all fields at their defaults and
 * no caching. Two kinds of class are covered: the classes nested inside SSPNMCONFIGSNET, and the
 * shared basic types from the core basictypes and basicdoctypes packages. A JAXBContext built for
 * this package uses the registry to find which classes and element declarations exist. The only
 * shared state is one immutable QName, which createDocument uses to wrap an SSPDocumentType as the
 * global Document element. The methods do not depend on each other, so they can be called in any
 * order.
 */
package com.dravera.ssp.xmlmodel.nm.config.snet;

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
     * JAXB instantiates the registry reflectively, so this public no-argument constructor has to
     * stay; the class carries no fields to initialise.
     */
    public ObjectFactory() {
    }

    /**
     * Each method name joins the names of every enclosing class to the nested class name. This
     * keeps names unique when nested classes share a simple name, as the two SSPCHID classes
     * further down do. Here RXPDO is four levels inside SSPNMCONFIGSNET.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTRXPDOListRXPDO() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO();
    }

    /**
     * The types imported from the core packages are registered here too, so a context built only
     * from this package can still construct the basic values that its configuration classes refer
     * to.
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * SSPNMCONFIGSNET is the outermost class of the nested types created in this registry. A new
     * instance carries no configuration until its sub-objects are created and set on it.
     */
    public SSPNMCONFIGSNET createSSPNMCONFIGSNET() {
        return new SSPNMCONFIGSNET();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * SSPDocRefDC.SSPCHID and SSPDocRefContentDC.SSPCHID are distinct classes with the same simple
     * name. The outer-class prefix in the method name is what tells their factories apart.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Integer wrappers come in 8, 16, 32 and 64 bit widths. For each width there are six factories
     * in this registry, covering S and U crossed with DC, FS and ST, spread through the file in no
     * particular order.
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * A list container and the element type it holds get separate factories. Unmarshalling creates
     * the ListOfElements first and then one Element per entry, so both must stay registered.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * This is the production-side counterpart of the consumption ListOfElements above. Its Element
     * class has its own factory further down.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /**
     * The heartbeat configuration groups a producer configuration, a consumer list and an
     * expected-response list. Each of these, and each list entry, is created by its own method.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBExpectedResponseList() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * The receive and transmit SPDO list classes spell the suffix as lowercase "list", while the
     * ST PDO lists use "List". The method names copy that spelling, so a search for one form will
     * miss the other.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSRXSPDOlist() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBConsumerList() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /**
     * The event-routing class is one branch of SSPNMSTCONFIGURATION. Its entry type
     * TEventRoutingInfo is created separately further down.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMEVENTROUTINGINFORMATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION();
    }

    public SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION createSSPNMCONFIGSNETSSPNMCOMMONCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Each expected response is a fresh, empty entry. Adding it to its FSSHBExpectedResponseList
     * is up to the caller or the unmarshaller.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBExpectedResponseListFSSHBExpectedResponse() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * SSPNMFSCONFIGURATION holds the FS branch: SPDO configuration, heartbeat configuration and a
     * com-framework interface. Each branch is created independently, and none is attached to the
     * parent automatically.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSTXSPDOlistTXSPDO() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * SSPContentType and AnyContent are both nested one level below SSPDocRefContentDC.SSPCHID, so
     * their names carry that full prefix.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBProducerConfiguration() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSTXSPDOlist() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * TBOOL follows the same suffix pattern as the integer wrappers, with one factory each for ST,
     * FS and DC.
     */
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * TXPDO is the transmit-side counterpart of the RXPDO entry created at the top of the
     * registry, and its list container STTXPDOList has its own factory.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTTXPDOListTXPDO() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO();
    }

    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTTXPDOList() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList();
    }

    /**
     * SSPIDChannelType has no DC or DH suffix, unlike most basic types around it, so it stands as
     * its own name.
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * The FS and ST configuration branches each have a nested class named
     * SSPNMFSCOMFRAMEWORKINTERFACE or SSPNMCOMFRAMEWORKINTERFACE. These are separate classes with
     * separate factories.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSCOMFRAMEWORKINTERFACE() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * TEventRoutingInfo is the entry type inside SSPNMEVENTROUTINGINFORMATION. It is created
     * empty, just like its container.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMEVENTROUTINGINFORMATIONTEventRoutingInfo() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMCOMFRAMEWORKINTERFACE() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTRXPDOList() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList();
    }

    /**
     * SSPNMSTCONFIGURATION is the ST branch, the parent of the PDO configuration, event routing
     * and com-framework interface classes created above.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBConsumerListFSSHBConsumer() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSRXSPDOlistRXSPDO() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO();
    }

    /**
     * This returns the bare document object. To get it written out under the Document element
     * name, pass it to createDocument.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * The declaration registers a global element named Document with an empty namespace, whose
     * content type is SSPDocumentType. Unmarshalling a Document element yields a JAXBElement whose
     * getValue returns the SSPDocumentType, and the marshaller writes this wrapper as a Document
     * element.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The wrapper takes the shared QName, the declared class used for type information, and a
        // null scope, which marks the element as global rather than local to an enclosing class.
        // The value is passed in without any check, so a null value produces a wrapper around
        // null.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
