/*
 * Converts a remote-IO configuration for Modbus TCP, raw UDP and raw TCP connections from its
 * source XML model into the destination-format model, one node at a time. transformContent is the
 * entry point. It reads the source content, builds the global configuration and the three
 * connection lists, and stores the result as the document's new content. Each private convert
 * method takes one source node and an empty destination node. It copies numeric values, maps
 * booleans to 0/1 shorts, splits IPv4 strings into four bytes and marks every node with
 * setFsst("st"). Absent optional parts are either left out or filled by set-default helpers. Those
 * helpers use zero counts and the BlockInfo id that the constructor's load step puts in sspIdMap.
 * Inputs that break the rules checked here throw XML2BIN_execption.
 */
package renretra.v1.transform;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;
import com.dravera.ssp.xmlmodel.util.DocumentTypeInfo;
import com.dravera.ssp.xmlmodel.util.OwnVersionInfo;
import com.dravera.ssp.xmlmodel.util.SupportedVersionInfo;
import com.dravera.ssp.xmlmodel.util.TransformerInfo;
import com.dravera.ssp.xmlmodel.util.UsageInfo;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TBOOLEANRM;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPADDRESSRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMULTICASTLISTENRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWUDPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSENDRECEIVEBEHAVIOURRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSYSTEMCONFIGURATIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TSYSTEMGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPCONNECTIONEXTENSIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TTCPKEEPALIVERMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TUDPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.RIOMBTCPCONFIGDESTFORMATCONTENT;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCOMMUNICATIONDIRECTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCOMMUNICATIONTIMEOUTRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TCONNECTIONTIMINGVALUESRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TGLOBALCONFIGURATIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPADDRESSRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPCOMMPARTNERRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTDATAACCESSRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTFUNCTIONCODESRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSCLIENTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSMAPPINGTABLERMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSPROTOCOLRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE0RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE1RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE3RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSREGISTERRANGE4RMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TMULTICASTLISTENRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWPROTOCOLRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWTCPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONLISTRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TRAWUDPCONNECTIONRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSENDRECEIVEBEHAVIOURRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSSPPRODUCTIONCONSUMPTIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSYSTEMCONFIGURATIONRMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TSYSTEMGLOBALRMDCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPCONNECTIONEXTENSIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPIPCONNECTIONRMDEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TTCPKEEPALIVERMDBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.TUDPIPCONNECTIONRMDEXTENDED;

import java.util.HashMap;

import renretra.xml2bin_base.AbstractXmlTransform;
import renretra.xml2bin_base.BlockInfo;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * The annotations register the class as an entry-point converter for document type
 * rio.mbtcp.udp.st, version 1.0. The class has two kinds of helpers. Each convert method fills a
 * destination node that its caller has just created and attaches afterwards. Each setDefault
 * helper fills a node with placeholder values when the source gives nothing. The only state shared
 * between calls is sspIdMap, which is filled in the constructor and only read afterwards.
 */
@DocumentTypeInfo(documentType = "ssp.platform.sw_domain::rio.mbtcp.udp.st")
@OwnVersionInfo(majorVersion = "1", minorVersion = "0", revisionNr = "$Revision: $", revisionAuthor = "$Author: $", revisionDate = "$Date: $", revisionUrl = "$HeadURL: $")
@SupportedVersionInfo(majorSupVersion = "1", lowerVersionBoundary = "0", upperVersionBoundary = "0")
@TransformerInfo(TransformerClassType = TransformerInfo.TransformerType.TRANS2CONV)
@UsageInfo(usage = UsageInfo.Use.ENTRYPOINT)
public class ModbusTcpUdpConverter extends AbstractXmlTransform {
  
  /**
   * Package of the source model's ObjectFactory, passed to the superclass as its first argument
   * next to the destination package.
   */
  private static final Package mbtcpConfigPackage = ObjectFactory.class.getPackage();
  /**
   * Package of the destination-format ObjectFactory. It is given by fully qualified name because
   * the source ObjectFactory is the one imported under the short name.
   */
  private static final Package destFormatPackage = com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat.ObjectFactory.class.getPackage();
  /**
   * Relative schema path for the destination format. It is handed to the superclass together with
   * the validate flag.
   */
  private static final String xsdPath = "../../../renretra/xsd_ssp/v1/xsd_ssp_Documents/RIO_MBTCP_CONFIG_DESTFORMAT.xsd";
  /**
   * Filled by BlockInfo.loadBlockInfos in the constructor and read in setDefaultDataAccess, which
   * expects a BlockInfo stored under the key SSP_INVALID_SSP_ID. It is a raw HashMap, so every
   * read needs a cast.
   */
  private HashMap sspIdMap = new HashMap();
  /**
   * Name of the properties file passed to BlockInfo.loadBlockInfos.
   */
  private final String propertiesFile = "sfw.properties";
  /**
   * Keys requested from the properties load. The single entry here is the key that
   * setDefaultDataAccess later looks up.
   */
  private final String[] sspIdNames = {"SSP_INVALID_SSP_ID"};
  
  /**
   * Sets up the superclass with both model packages, the schema path and the validate flag, then
   * loads the block ids. The load must finish before any conversion that can reach
   * setDefaultDataAccess.
   */
  public ModbusTcpUdpConverter(boolean validate) {
    super(mbtcpConfigPackage, destFormatPackage, xsdPath, validate);
    // Passes in the map, which is filled here. setDefaultDataAccess depends on this map and on
    // nothing else.
    BlockInfo.loadBlockInfos(propertiesFile, sspIdMap, sspIdNames);
  }
  
  /**
   * Replaces the content of sspDocumentTypeContent with a destination structure built from the
   * source document. The global configuration appears only when the source has one. The Modbus
   * TCP, raw UDP and raw TCP lists always appear, and when a source list is absent its destination
   * list is empty with an element count of 0.
   */
  @Override
  public void transformContent(SSPDocumentType sspDocumentType,SSPDocumentContentType sspDocumentTypeContent) {
    // The cast assumes the any-content of the source is a RIOMBTCPCONFIGCONTENT. Any other content
    // type fails here with ClassCastException before anything is built.
    RIOMBTCPCONFIGCONTENT mbtcpConfigStStContent = (RIOMBTCPCONFIGCONTENT) sspDocumentType.getDocumentContent().getDocumentContentAny().getAny();
    // Root of the destination tree. It is attached to sspDocumentTypeContent only at the end, so
    // an exception thrown partway leaves the output content unchanged.
    RIOMBTCPCONFIGDESTFORMATCONTENT modbusTcpUdpConfig = new RIOMBTCPCONFIGDESTFORMATCONTENT();
    // The overall content size is set to 0, and no code in this class changes it afterwards.
    INT32UST overallSize = new INT32UST();
    overallSize.setValue(0);
    overallSize.setFsst("st");
    modbusTcpUdpConfig.setU32OverallContentSize(overallSize);
    modbusTcpUdpConfig.setFsst("st");
    // Container for all converted sections. Each section below is attached to it in turn: global
    // configuration, Modbus TCP list, raw UDP list, raw TCP list.
    TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL modbusTcpUdpConfiguration = new TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL();
    modbusTcpUdpConfiguration.setFsst("st");
    
    //-----GlobalConfig-----------------------------------
    if(mbtcpConfigStStContent.getTModbusTcpUdpConfiguration().getTGlobalConfiguration() != null) {
      // Present only when the source carries a global configuration. With no source global
      // configuration the destination has no global section at all, unlike the lists below.
      TGLOBALCONFIGURATIONRMDCOMBINED globalConfig = new TGLOBALCONFIGURATIONRMDCOMBINED();
      convertGlobalConfiguration(mbtcpConfigStStContent.getTModbusTcpUdpConfiguration().getTGlobalConfiguration(), globalConfig);
      modbusTcpUdpConfiguration.setTGlobalConfiguration(globalConfig);
    }
    
    //-----ModbusTcpConnectionList---------------------------
    if(mbtcpConfigStStContent.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList() != null) { //optional elem
      // convertModbusTcpConnectionList sets the element count itself, so the count always matches
      // the number of connections added.
      TMODBUSTCPCONNECTIONLISTRMDCOMBINED modbusTcpConnectionList = new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
      convertModbusTcpConnectionList(mbtcpConfigStStContent.getTModbusTcpUdpConfiguration().getTModbusTcpConnectionList(), modbusTcpConnectionList);
      modbusTcpUdpConfiguration.setTModbusTcpConnectionList(modbusTcpConnectionList);
    } else {
      // Without a source list, an empty list with count 0 is still attached, so the destination
      // structure always has this section.
      TMODBUSTCPCONNECTIONLISTRMDCOMBINED modbusTcpConnectionList = new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
      modbusTcpConnectionList.setFsst("st");
      INT32UST nrOfElem = new INT32UST();
      nrOfElem.setValue(0);
      nrOfElem.setFsst("st");
      modbusTcpConnectionList.setU32ElementCount(nrOfElem);
      modbusTcpConnectionList.setFsst("st");
      modbusTcpUdpConfiguration.setTModbusTcpConnectionList(modbusTcpConnectionList);
    }
    
    //-----RawUdpConnectionList------------------------------
    if(mbtcpConfigStStContent.getTModbusTcpUdpConfiguration().getTRawUdpConnectionList() != null) { //optional elem
      // Converted in the same way as the Modbus TCP list. Each entry goes through
      // convertRawUdpConnection.
      TRAWUDPCONNECTIONLISTRMDCOMBINED rawUdpConnectionList = new TRAWUDPCONNECTIONLISTRMDCOMBINED();
      convertRawUdpConnectionList(mbtcpConfigStStContent.getTModbusTcpUdpConfiguration().getTRawUdpConnectionList(), rawUdpConnectionList);
      modbusTcpUdpConfiguration.setTRawUdpConnectionList(rawUdpConnectionList);
    } else {
      // Empty placeholder list with element count 0, used when the source has no raw UDP list.
      TRAWUDPCONNECTIONLISTRMDCOMBINED rawUdpConnectionList = new TRAWUDPCONNECTIONLISTRMDCOMBINED();
      INT32UST nrOfElem = new INT32UST();
      nrOfElem.setValue(0);
      nrOfElem.setFsst("st");
      rawUdpConnectionList.setU32ElementCount(nrOfElem);
      rawUdpConnectionList.setFsst("st");
      modbusTcpUdpConfiguration.setTRawUdpConnectionList(rawUdpConnectionList);
    }
    
    //-----RawTcpConnectionList------------------------------
    if(mbtcpConfigStStContent.getTModbusTcpUdpConfiguration().getTRawTcpConnectionList() != null) { //optional elem
      // Each entry goes through convertRawTcpConnection, and the count is taken from the source
      // list size.
      TRAWTCPCONNECTIONLISTRMDCOMBINED rawTcpConnectionList = new TRAWTCPCONNECTIONLISTRMDCOMBINED();
      convertRawTcpConnectionList(mbtcpConfigStStContent.getTModbusTcpUdpConfiguration().getTRawTcpConnectionList(), rawTcpConnectionList);
      modbusTcpUdpConfiguration.setTRawTcpConnectionList(rawTcpConnectionList);
    } else {
      // Empty placeholder list with element count 0, used when the source has no raw TCP list.
      TRAWTCPCONNECTIONLISTRMDCOMBINED rawTcpConnectionList = new TRAWTCPCONNECTIONLISTRMDCOMBINED();
      INT32UST nrOfElem = new INT32UST();
      nrOfElem.setValue(0);
      nrOfElem.setFsst("st");
      rawTcpConnectionList.setU32ElementCount(nrOfElem);
      rawTcpConnectionList.setFsst("st");
      modbusTcpUdpConfiguration.setTRawTcpConnectionList(rawTcpConnectionList);
    }
    
    // The configuration is attached only after all three lists are in place, so the root never
    // holds a partly built configuration.
    modbusTcpUdpConfig.setTModbusTcpUdpConfiguration(modbusTcpUdpConfiguration);
    modbusTcpUdpConfig.setFsst("st");
    // The destination content is wrapped in a new any-type holder and set on the output container.
    // The source sspDocumentType itself is not changed.
    SSPDocumentContentAnyType contentAny = new SSPDocumentContentAnyType();
    contentAny.setAny(modbusTcpUdpConfig);
    sspDocumentTypeContent.setDocumentContentAny(contentAny);
  }
  
  /**
   * Converts the Modbus and system parts separately. Each part appears in the destination only
   * when it exists in the source.
   */
  private void convertGlobalConfiguration(TGLOBALCONFIGURATIONRMCOMBINED globalConfSt, TGLOBALCONFIGURATIONRMDCOMBINED globalConfDest) {
    if(globalConfSt.getTModbusGlobal() != null) {
      TMODBUSGLOBALRMDCOMBINED modbusGlobal = new TMODBUSGLOBALRMDCOMBINED();
      convertModbusGlobal(globalConfSt.getTModbusGlobal(), modbusGlobal);
      globalConfDest.setTModbusGlobal(modbusGlobal);
    }
    
    if(globalConfSt.getTSystemGlobal() != null) {
      TSYSTEMGLOBALRMDCOMBINED systemGlobal = new TSYSTEMGLOBALRMDCOMBINED();
      convertSystemGlobal(globalConfSt.getTSystemGlobal(), systemGlobal);
      globalConfDest.setTSystemGlobal(systemGlobal);
    }
    
    // The marker is set even when both parts were absent, so an empty global configuration node is
    // still marked.
    globalConfDest.setFsst("st");
  }
  
  /**
   * Only the mapping table is carried over from the Modbus global section. An absent table leaves
   * the destination without one.
   */
  private void convertModbusGlobal(TMODBUSGLOBALRMCOMBINED modbusGlobalSt, TMODBUSGLOBALRMDCOMBINED modbusGlobalDest) {
    if(modbusGlobalSt.getTModbusMappingTable() != null) {
      TMODBUSMAPPINGTABLERMDEXTENDED mappingTable = new TMODBUSMAPPINGTABLERMDEXTENDED();
      convertModbusMappingTable(modbusGlobalSt.getTModbusMappingTable(), mappingTable);
      modbusGlobalDest.setTModbusMappingTable(mappingTable);
    }
    modbusGlobalDest.setFsst("st");
  }
  
  /**
   * Only the system configuration is carried over. Unlike most helpers here, this method does not
   * call setFsst on its destination node.
   */
  private void convertSystemGlobal(TSYSTEMGLOBALRMCOMBINED systemGlobalSt, TSYSTEMGLOBALRMDCOMBINED systemGlobalDest) {
    if(systemGlobalSt.getTSystemConfiguration() != null) {
      TSYSTEMCONFIGURATIONRMDBASIC systemConfig = new TSYSTEMCONFIGURATIONRMDBASIC();
      convertSystemConfiguration(systemGlobalSt.getTSystemConfiguration(), systemConfig);
      systemGlobalDest.setTSystemConfiguration(systemConfig);
    }
  }
  
  /**
   * Converts the register ranges 0, 1, 3 and 4. A range that is absent in the source is absent in
   * the destination. For a range that is present, every list slot the destination range has is
   * filled: ranges 0 and 4 get a production and a consumption list, and ranges 1 and 3 get a
   * consumption list only. A missing source list becomes an empty list whose count is 0.
   */
  private void convertModbusMappingTable(TMODBUSMAPPINGTABLERMEXTENDED mappingTableSt, TMODBUSMAPPINGTABLERMDEXTENDED mappingTableDest) {
    //-----RegisterRange0 (production and consumption)------
    if(mappingTableSt.getTRegisterRange0() != null) {
      // For range 0 the production list is handled first and then the consumption list. Both fill
      // the same registerRange object, so calling setTRegisterRange0 twice attaches the same
      // instance.
      TMODBUSREGISTERRANGE0RMDEXTENDED registerRange = new TMODBUSREGISTERRANGE0RMDEXTENDED();
      if(mappingTableSt.getTRegisterRange0().getAtProductionList() != null) {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        convertProductionConsumptionList(mappingTableSt.getTRegisterRange0().getAtProductionList(), prodList);
        registerRange.setAtProductionList(prodList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange0(registerRange);
      } else {
        // The source range exists but has no production list, so the destination receives an empty
        // list with count 0 instead of a null.
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        setDefaultProductionConsumptionList(prodList);
        registerRange.setAtProductionList(prodList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange0(registerRange);
      }
      if(mappingTableSt.getTRegisterRange0().getAtConsumptionList() != null) {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED consList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        convertProductionConsumptionList(mappingTableSt.getTRegisterRange0().getAtConsumptionList(), consList);
        registerRange.setAtConsumptionList(consList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange0(registerRange);
      } else {
        // Same fallback for the consumption side of range 0.
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED consList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        setDefaultProductionConsumptionList(consList);
        registerRange.setAtConsumptionList(consList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange0(registerRange);
      }
    }
    
    //-----RegisterRange1 (consumption only)----------------
    if(mappingTableSt.getTRegisterRange1() != null) {
      // Range 1 carries only a consumption list. Any production data in the source range is not
      // read.
      TMODBUSREGISTERRANGE1RMDEXTENDED registerRange = new TMODBUSREGISTERRANGE1RMDEXTENDED();
      if(mappingTableSt.getTRegisterRange1().getAtConsumptionList() != null) {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED consList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        convertProductionConsumptionList(mappingTableSt.getTRegisterRange1().getAtConsumptionList(), consList);
        registerRange.setAtConsumptionList(consList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange1(registerRange);
      } else {
        // Empty consumption list for range 1. setDefaultProductionConsumptionList also sets the
        // marker, so the consList.setFsst call just before it has no extra effect.
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED consList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        consList.setFsst("st");
        setDefaultProductionConsumptionList(consList);
        registerRange.setAtConsumptionList(consList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange1(registerRange);
      }
    }
    
    //-----RegisterRange3 (consumption only)----------------
    if(mappingTableSt.getTRegisterRange3() != null) {
      // Range 3 is handled like range 1, with a consumption list only.
      TMODBUSREGISTERRANGE3RMDEXTENDED registerRange = new TMODBUSREGISTERRANGE3RMDEXTENDED();
      if(mappingTableSt.getTRegisterRange3().getAtConsumptionList() != null) {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED consList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        convertProductionConsumptionList(mappingTableSt.getTRegisterRange3().getAtConsumptionList(), consList);
        registerRange.setAtConsumptionList(consList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange3(registerRange);
      } else {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED consList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        setDefaultProductionConsumptionList(consList);
        registerRange.setAtConsumptionList(consList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange3(registerRange);
      }
    }
    
    //-----RegisterRange4 (production and consumption)------
    if(mappingTableSt.getTRegisterRange4() != null) {
      // Range 4 is handled like range 0: a production list first, then a consumption list, each
      // replaced by an empty count-0 list when missing.
      TMODBUSREGISTERRANGE4RMDEXTENDED registerRange = new TMODBUSREGISTERRANGE4RMDEXTENDED();
      if(mappingTableSt.getTRegisterRange4().getAtProductionList() != null) {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        convertProductionConsumptionList(mappingTableSt.getTRegisterRange4().getAtProductionList(), prodList);
        registerRange.setAtProductionList(prodList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange4(registerRange);
      } else {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        setDefaultProductionConsumptionList(prodList);
        registerRange.setAtProductionList(prodList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange4(registerRange);
      }
      if(mappingTableSt.getTRegisterRange4().getAtConsumptionList() != null) {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED consList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        convertProductionConsumptionList(mappingTableSt.getTRegisterRange4().getAtConsumptionList(), consList);
        registerRange.setAtConsumptionList(consList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange4(registerRange);
      } else {
        TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED consList = new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
        setDefaultProductionConsumptionList(consList);
        registerRange.setAtConsumptionList(consList);
        registerRange.setFsst("st");
        mappingTableDest.setTRegisterRange4(registerRange);
      }
    }
    // The mapping table is marked even when none of the four ranges was present.
    mappingTableDest.setFsst("st");
  }
  
  /**
   * Fills a list with no entries and an element count of 0. It does not touch the entry
   * collection, so it is meant for freshly created lists.
   */
  private void setDefaultProductionConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodConList) {
    INT32UST nrOfElem = new INT32UST();
    nrOfElem.setValue(0);
    nrOfElem.setFsst("st");
    prodConList.setU32ElementCount(nrOfElem);
    prodConList.setFsst("st");
  }
  
  /**
   * Carries over the base cycle time only, and the value is scaled on the way.
   */
  private void convertSystemConfiguration(TSYSTEMCONFIGURATIONRMBASIC systemConfigSt, TSYSTEMCONFIGURATIONRMDBASIC systemConfigDest) {
    // The division is integer division, so it truncates. For example, 5000 becomes 5 and 1999
    // becomes 1. Any source value below 1000 becomes 0.
    if(systemConfigSt.getU32BaseCycleTime() != null) {
      INT32UST baseCycleTime = new INT32UST();
      //destination value is the source value divided by 1000
      baseCycleTime.setValue(systemConfigSt.getU32BaseCycleTime().getValue() / 1000L);
      baseCycleTime.setFsst("st");
      systemConfigDest.setU32BaseCycleTime(baseCycleTime);
    }
    systemConfigDest.setFsst("st");
  }
  
  /**
   * The element count starts at 0 and is raised to the source size only when the source collection
   * is non-null. A null collection gives a destination list with no entries and count 0.
   */
  private void convertModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMCOMBINED modbusTcpConnectionListSt, TMODBUSTCPCONNECTIONLISTRMDCOMBINED modbusTcpConnectionListDest) {
    INT32UST nrOfElem = new INT32UST();
    nrOfElem.setValue(0);
    nrOfElem.setFsst("st");
    if(modbusTcpConnectionListSt.getTModbusTcpConnection() != null) {
      // The count is taken from the source size before the loop. Each source entry adds exactly
      // one destination entry, so the two agree unless a conversion throws, in which case no
      // result is attached.
      nrOfElem.setValue(modbusTcpConnectionListSt.getTModbusTcpConnection().size());
      // An empty list skips the loop, and the count stays at the 0 set from size().
      if(modbusTcpConnectionListSt.getTModbusTcpConnection().isEmpty() == false) {
        for(int i = 0; i < modbusTcpConnectionListSt.getTModbusTcpConnection().size(); i++) {
          TMODBUSTCPCONNECTIONRMDCOMBINED modbusTcpConnection = new TMODBUSTCPCONNECTIONRMDCOMBINED();
          convertModbusTcpConnection(modbusTcpConnectionListSt.getTModbusTcpConnection().get(i), modbusTcpConnection);
          // Destination entries are appended in source order, so index i in the destination
          // matches index i in the source.
          modbusTcpConnectionListDest.getTModbusTcpConnection().add(modbusTcpConnection);
        }
      }
    }
    // The same INT32UST instance that was updated above is attached here.
    modbusTcpConnectionListDest.setU32ElementCount(nrOfElem);
    modbusTcpConnectionListDest.setFsst("st");
  }
  
  /**
   * Same pattern as the Modbus TCP list: count from the source size, then one converted
   * destination entry per source entry, in order.
   */
  private void convertRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMCOMBINED rawUdpConnectionListSt, TRAWUDPCONNECTIONLISTRMDCOMBINED rawUdpConnectionListDest) {
    INT32UST nrOfElem = new INT32UST();
    nrOfElem.setValue(0);
    nrOfElem.setFsst("st");
    if(rawUdpConnectionListSt.getTRawUdpConnection() != null) {
      nrOfElem.setValue(rawUdpConnectionListSt.getTRawUdpConnection().size());
      if(rawUdpConnectionListSt.getTRawUdpConnection().isEmpty() == false) {
        for(int i = 0; i < rawUdpConnectionListSt.getTRawUdpConnection().size(); i++) {
          TRAWUDPCONNECTIONRMDCOMBINED rawUdpConnection = new TRAWUDPCONNECTIONRMDCOMBINED();
          convertRawUdpConnection(rawUdpConnectionListSt.getTRawUdpConnection().get(i), rawUdpConnection);
          rawUdpConnectionListDest.getTRawUdpConnection().add(rawUdpConnection);
        }
      }
    }
    rawUdpConnectionListDest.setU32ElementCount(nrOfElem);
    rawUdpConnectionListDest.setFsst("st");
  }
  
  /**
   * Same pattern for raw TCP connections: count from the source size, then one converted
   * destination entry per source entry, in order.
   */
  private void convertRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMCOMBINED rawTcpConnectionListSt, TRAWTCPCONNECTIONLISTRMDCOMBINED rawTcpConnectionListDest) {
    INT32UST nrOfElem = new INT32UST();
    nrOfElem.setValue(0);
    nrOfElem.setFsst("st");
    if(rawTcpConnectionListSt.getTRawTcpConnection() != null) {
      nrOfElem.setValue(rawTcpConnectionListSt.getTRawTcpConnection().size());
      if(rawTcpConnectionListSt.getTRawTcpConnection().isEmpty() == false) {
        for(int i = 0; i < rawTcpConnectionListSt.getTRawTcpConnection().size(); i++) {
          TRAWTCPCONNECTIONRMDCOMBINED rawTcpConnection = new TRAWTCPCONNECTIONRMDCOMBINED();
          convertRawTcpConnection(rawTcpConnectionListSt.getTRawTcpConnection().get(i), rawTcpConnection);
          rawTcpConnectionListDest.getTRawTcpConnection().add(rawTcpConnection);
        }
      }
    }
    rawTcpConnectionListDest.setU32ElementCount(nrOfElem);
    rawTcpConnectionListDest.setFsst("st");
  }
  
  /**
   * Converts one raw TCP connection. Each optional part is copied or converted only when present:
   * connection id, send/receive behaviour, raw protocol, timing values and TCP/IP connection.
   * Absent parts stay unset in the destination.
   */
  private void convertRawTcpConnection(TRAWTCPCONNECTIONRMCOMBINED rawTcpConnectionSt, TRAWTCPCONNECTIONRMDCOMBINED rawTcpConnectionDest) {
    if(rawTcpConnectionSt.getTConnectionId() != null) { //optional elem
      // The connection id object from the source is attached directly rather than rebuilt, so the
      // source and destination trees share that instance.
      rawTcpConnectionDest.setTConnectionId(rawTcpConnectionSt.getTConnectionId());
   }

   if(rawTcpConnectionSt.getTSndRcvBehaviour() != null) { //optional elem
     TSENDRECEIVEBEHAVIOURRMDBASIC sndRcvBeh = new TSENDRECEIVEBEHAVIOURRMDBASIC();
     convertSendReceiveBehaviour(rawTcpConnectionSt.getTSndRcvBehaviour(), sndRcvBeh); 
     rawTcpConnectionDest.setTSndRcvBehavoiur(sndRcvBeh);
    }

   if(rawTcpConnectionSt.getTRawProtocol() != null) { //optional elem
     TRAWPROTOCOLRMDEXTENDED rawProtocol = new TRAWPROTOCOLRMDEXTENDED();
     convertRawProtocol(rawTcpConnectionSt.getTRawProtocol(), rawProtocol);
     rawTcpConnectionDest.setTRawProtocol(rawProtocol);
    }
   
   // convertTimingValues throws when the cycle multiplier is present but not positive, which
   // aborts the whole transform.
   if(rawTcpConnectionSt.getTTimingValues() != null) { //optional elem
     TCONNECTIONTIMINGVALUESRMDBASIC connTimVal = new TCONNECTIONTIMINGVALUESRMDBASIC();
     convertTimingValues(rawTcpConnectionSt.getTTimingValues(), connTimVal);
     rawTcpConnectionDest.setTTimingValues(connTimVal);
    }
   
   // The TCP/IP conversion reaches convertIpConnection, which can throw on an ill-formatted IPv4
   // address.
   if(rawTcpConnectionSt.getTTcpIpConnection() != null) { //optional elem
     TTCPIPCONNECTIONRMDEXTENDED tcpIpConnection = new TTCPIPCONNECTIONRMDEXTENDED();
     convertTcpIpConnection(rawTcpConnectionSt.getTTcpIpConnection(), tcpIpConnection);
     rawTcpConnectionDest.setTTcpIpConnection(tcpIpConnection);
    }
   rawTcpConnectionDest.setFsst("st");
  }
  
  /**
   * Mirrors convertRawTcpConnection, except that the transport part is a UDP/IP connection. That
   * part carries only the IP connection and no TCP extension.
   */
  private void convertRawUdpConnection(TRAWUDPCONNECTIONRMCOMBINED rawUdpConnectionSt, TRAWUDPCONNECTIONRMDCOMBINED rawUdpConnectionDest) {
    if(rawUdpConnectionSt.getTConnectionId() != null) { //optional elem
      rawUdpConnectionDest.setTConnectionId(rawUdpConnectionSt.getTConnectionId());
    }

    if(rawUdpConnectionSt.getTSndRcvBehaviour() != null) { //optional elem
      TSENDRECEIVEBEHAVIOURRMDBASIC sndRcvBeh = new TSENDRECEIVEBEHAVIOURRMDBASIC();
      convertSendReceiveBehaviour(rawUdpConnectionSt.getTSndRcvBehaviour(), sndRcvBeh);
      rawUdpConnectionDest.setTSndRcvBehavoiur(sndRcvBeh);
    }

    if(rawUdpConnectionSt.getTRawProtocol() != null) { //optional elem
      TRAWPROTOCOLRMDEXTENDED rawProtocol = new TRAWPROTOCOLRMDEXTENDED();
      convertRawProtocol(rawUdpConnectionSt.getTRawProtocol(), rawProtocol);
      rawUdpConnectionDest.setTRawProtocol(rawProtocol);
    }

    if(rawUdpConnectionSt.getTTimingValues() != null) { //optional elem
      TCONNECTIONTIMINGVALUESRMDBASIC connTimVal = new TCONNECTIONTIMINGVALUESRMDBASIC();
      convertTimingValues(rawUdpConnectionSt.getTTimingValues(), connTimVal);
      rawUdpConnectionDest.setTTimingValues(connTimVal);
    }

    if(rawUdpConnectionSt.getTUdpIpConnection() != null) { //optional elem
      TUDPIPCONNECTIONRMDEXTENDED udpIpConnection = new TUDPIPCONNECTIONRMDEXTENDED();
      convertUdpIpConnection(rawUdpConnectionSt.getTUdpIpConnection(), udpIpConnection);
      rawUdpConnectionDest.setTUdpIpConnection(udpIpConnection);
    }
    rawUdpConnectionDest.setFsst("st");
  }

  /**
   * Converts one Modbus TCP connection. The client flag decides what goes into the client block,
   * and the protocol, TCP/IP and timing parts are converted only when present.
   */
  private void convertModbusTcpConnection(TMODBUSTCPCONNECTIONRMCOMBINED modbusTcpConnectionSt, TMODBUSTCPCONNECTIONRMDCOMBINED modbusTcpConnectionDest) {
    if(modbusTcpConnectionSt.getTConnectionId() != null) { //optional elem
      modbusTcpConnectionDest.setTConnectionId(modbusTcpConnectionSt.getTConnectionId());
    }

    // When the client flag is absent, neither the flag nor a client block is written to the
    // destination.
    if(modbusTcpConnectionSt.getBIsClient() != null) { //oblig. elem
      TBOOLST isClient = new TBOOLST();
      convertBoolean(modbusTcpConnectionSt.getBIsClient(), isClient);
      modbusTcpConnectionDest.setBIsClient(isClient);
      
      // A client block is always attached when the flag exists. Its content comes from the source
      // when the flag is true and from defaults when it is false.
      TMODBUSCLIENTRMDEXTENDED modbusClient = new TMODBUSCLIENTRMDEXTENDED();
      if(modbusTcpConnectionSt.getBIsClient().isValue() == true) {
        // With the flag true but no source client block, the attached destination block is left
        // unfilled by this method.
        if(modbusTcpConnectionSt.getTModbusClient() != null) {
          convertModbusClient(modbusTcpConnectionSt.getTModbusClient(), modbusClient);
        }
      } else {
        // A non-client connection still gets a complete client block: function code 0x17 with
        // default data access in both directions.
        setDefaultModbusClient(modbusClient);
      }
      modbusTcpConnectionDest.setTModbusClient(modbusClient);
    }

    // Protocol settings are copied only when present. convertModbusProtocol handles the unit id,
    // the burst flag and the timeout.
    if(modbusTcpConnectionSt.getTModbusProtocol() != null) { //optional elem
      TMODBUSPROTOCOLRMDBASIC mbProtocol = new TMODBUSPROTOCOLRMDBASIC();
      convertModbusProtocol(modbusTcpConnectionSt.getTModbusProtocol(), mbProtocol);
      modbusTcpConnectionDest.setTModbusProtocol(mbProtocol);
    }

    if(modbusTcpConnectionSt.getTTcpIpConnection() != null) { //optional elem
      TTCPIPCONNECTIONRMDEXTENDED tcpIpConnection = new TTCPIPCONNECTIONRMDEXTENDED();
      convertTcpIpConnection(modbusTcpConnectionSt.getTTcpIpConnection(), tcpIpConnection);
      modbusTcpConnectionDest.setTTcpIpConnection(tcpIpConnection);
    }

    if(modbusTcpConnectionSt.getTTimingValues() != null) { //optional elem
      TCONNECTIONTIMINGVALUESRMDBASIC connTimVal = new TCONNECTIONTIMINGVALUESRMDBASIC();
      convertTimingValues(modbusTcpConnectionSt.getTTimingValues(), connTimVal);
      modbusTcpConnectionDest.setTTimingValues(connTimVal);
    }
    modbusTcpConnectionDest.setFsst("st");
  }
  
  /**
   * Builds the reception and transmission data access from the function code. Reading codes need a
   * source reception access. Writing codes need a source transmission access. Code 0x17 needs
   * both. The direction that a code does not use gets default values. Nothing is written to the
   * destination when the source has no function code.
   */
  private void convertModbusClient(TMODBUSCLIENTRMEXTENDED modbusClientSt, TMODBUSCLIENTRMDEXTENDED modbusClientDest) {
    if(modbusClientSt.getEFunctionCode() != null) { //oblig. elem
      TMODBUSCLIENTFUNCTIONCODESRMDBASIC funcCode = new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
      // The function code value is copied unchanged. The two switches below only decide which
      // data-access blocks are required.
      funcCode.setValue(modbusClientSt.getEFunctionCode().getValue());
      funcCode.setFsst("st");
      modbusClientDest.setEFunctionCode(funcCode);
      
      TMODBUSCLIENTDATAACCESSRMDEXTENDED recDataAcc = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
      // Reception side. For example, code 0x03 requires the source reception access and converts
      // it, while code 0x06 gets default reception values.
      switch(modbusClientSt.getEFunctionCode().getValue()) {
        case 0x01: //Read Coils
        case 0x02: //Read Discrete Inputs
        case 0x03: //Read Holding Registers
        case 0x04: //Read Input Registers
        case 0x17: //Read/Write Multiple Registers
          if(modbusClientSt.getTReceptionDataAccess() != null) { //cond. elem
            convertDataAccess(modbusClientSt.getTReceptionDataAccess(), recDataAcc);
          } else {
            // Thrown for any reading code, or 0x17, whose reception access is missing. The whole
            // transform stops.
            throw new XML2BIN_execption("Error: ReceptionDataAcess missing");
          }
          break;
          
        case 0x05: //Write Single Coil
        case 0x06: //Write Single Register
        case 0x0F: //Write Multiple Coils
        case 0x10: //Write Multiple Registers
          setDefaultDataAccess(recDataAcc);
          break;
        // Codes not listed, for example 0x2B, get default reception values with no error. The
        // transmission switch does the same, so both directions end up as defaults.
        default:
          setDefaultDataAccess(recDataAcc);
          break;
          
      }
      modbusClientDest.setTReceptionDataAccess(recDataAcc);
      
      
      TMODBUSCLIENTDATAACCESSRMDEXTENDED transDataAcc = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
      // Transmission side, the mirror of the switch above. For example, code 0x10 requires the
      // source transmission access, while code 0x03 gets default transmission values.
      switch(modbusClientSt.getEFunctionCode().getValue()) {
        case 0x05: //Write Single Coil
        case 0x06: //Write Single Register
        case 0x0F: //Write Multiple Coils
        case 0x10: //Write Multiple Registers
        case 0x17: //Read/Write Multiple Registers
          if(modbusClientSt.getTTransmissionDataAccess() != null) { //cond. elem
            convertDataAccess(modbusClientSt.getTTransmissionDataAccess(), transDataAcc);
          } else{
            // Thrown for any writing code, or 0x17, whose transmission access is missing.
            throw new XML2BIN_execption("Error: TransmissionDataAccess missing");
          }
          break;
          
        case 0x01: //Read Coils
        case 0x02: //Read Discrete Inputs
        case 0x03: //Read Holding Registers
        case 0x04: //Read Input Registers
          setDefaultDataAccess(transDataAcc);
          break;
        default:
          setDefaultDataAccess(transDataAcc);
          break;
          
      }
      modbusClientDest.setTTransmissionDataAccess(transDataAcc);
      modbusClientDest.setFsst("st");
    }
  }
  
  /**
   * Placeholder client block for connections that are not clients. It uses function code 0x17 with
   * both data-access blocks set to defaults, so every field of the client block is filled.
   */
  private void setDefaultModbusClient(TMODBUSCLIENTRMDEXTENDED modbusClient) {
    TMODBUSCLIENTFUNCTIONCODESRMDBASIC funcCode = new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
    funcCode.setValue((short)0x17);
    funcCode.setFsst("st");
    modbusClient.setEFunctionCode(funcCode);
    
    TMODBUSCLIENTDATAACCESSRMDEXTENDED recDataAcc = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
    setDefaultDataAccess(recDataAcc);
    modbusClient.setTReceptionDataAccess(recDataAcc);
    
    TMODBUSCLIENTDATAACCESSRMDEXTENDED transDataAcc = new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
    setDefaultDataAccess(transDataAcc);
    modbusClient.setTTransmissionDataAccess(transDataAcc);
    
    modbusClient.setFsst("st");
  }

  /**
   * Copies the SSP id, remote address and quantity, each only when present. An absent field stays
   * unset, while the node is still marked.
   */
  private void convertDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED dataAccessSt, TMODBUSCLIENTDATAACCESSRMDEXTENDED dataAccessDest) {
    //TSSPID
    if(dataAccessSt.getTSSPID() != null) { //oblig. elem
      SSPTSSPIDDC tsspId = new SSPTSSPIDDC();
      // Only the SSPIDMD5 value of the source id is carried over, and it is placed in a new
      // SSPTSSPIDDC.
      tsspId.setValue(dataAccessSt.getTSSPID().getSSPIDMD5().getValue());
      tsspId.setFsst("st");
      dataAccessDest.setTSSPID(tsspId);
    }
    
    //ModbusAddRemote
    if(dataAccessSt.getU16ModbusAddressRemote() != null) { //oblig. elem
      // The 16-bit remote address is copied without range checks. The quantity below is handled
      // the same way.
      INT16UST modAddRem = new INT16UST();
      modAddRem.setValue(dataAccessSt.getU16ModbusAddressRemote().getValue());
      modAddRem.setFsst("st");
      dataAccessDest.setU16ModbusAddressRemote(modAddRem);
    }
    
    //ModbusQuantity
    if(dataAccessSt.getU16ModbusQuantity() != null) { //oblig. elem
      INT16UST modQuan = new INT16UST();
      modQuan.setValue(dataAccessSt.getU16ModbusQuantity().getValue());
      modQuan.setFsst("st");
      dataAccessDest.setU16ModbusQuantity(modQuan);
    }
    dataAccessDest.setFsst("st");
  }
  
  /**
   * Placeholder data access. The SSP id is the BlockInfo id stored under SSP_INVALID_SSP_ID, and
   * the address and quantity are 0.
   */
  private void setDefaultDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED dataAccess) {
    //TSSPID
    SSPTSSPIDDC tsspId = new SSPTSSPIDDC();
    // This relies on the constructor's load having stored a BlockInfo under this key. If the key
    // is missing, get returns null and getId throws NullPointerException.
    tsspId.setValue(((BlockInfo)sspIdMap.get("SSP_INVALID_SSP_ID")).getId());
    tsspId.setFsst("st");
    dataAccess.setTSSPID(tsspId);
    
    //ModbusAddRemote
    INT16UST modAddRem = new INT16UST();
    // An address of 0 and, below, a quantity of 0 go together with the SSP id to form the full
    // placeholder.
    modAddRem.setValue(0);
    modAddRem.setFsst("st");
    dataAccess.setU16ModbusAddressRemote(modAddRem);
    
    //ModbusQuantity
    INT16UST modQuan = new INT16UST();
    modQuan.setValue(0);
    modQuan.setFsst("st");
    dataAccess.setU16ModbusQuantity(modQuan);
    dataAccess.setFsst("st");
  }
  
  /**
   * Converts the burst flag through convertBoolean, copies the unit id, and converts the timeout.
   * Each is done only when present.
   */
  private void convertModbusProtocol(TMODBUSPROTOCOLRMBASIC modbusProtocolSt, TMODBUSPROTOCOLRMDBASIC modbusProtocolDest) {
    if(modbusProtocolSt.getBMultipleFramesBurstRequests() != null) { //oblig. elem
      TBOOLST multFrameBurstRequ = new TBOOLST();
      convertBoolean(modbusProtocolSt.getBMultipleFramesBurstRequests(), multFrameBurstRequ);
      modbusProtocolDest.setBMultipleFramesBurstRequests(multFrameBurstRequ);
    }

    if(modbusProtocolSt.getU8UnitID() != null) { //oblig. elem
      INT8UST unitId = new INT8UST();
      unitId.setValue(modbusProtocolSt.getU8UnitID().getValue());
      unitId.setFsst("st");
      modbusProtocolDest.setU8UnitID(unitId);
    }

    if(modbusProtocolSt.getTTimeout() != null) { //oblig. elem
      TCOMMUNICATIONTIMEOUTRMDBASIC timeout = new TCOMMUNICATIONTIMEOUTRMDBASIC();
      convertCommunicationTimeout(modbusProtocolSt.getTTimeout(), timeout);
      modbusProtocolDest.setTTimeout(timeout);
    }
    modbusProtocolDest.setFsst("st");
  }
  
  /**
   * The IP connection is converted when present, and the TCP extension, which carries the server
   * flag and keep-alive settings, is converted only when given.
   */
  private void convertTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED tcpIpConnectionSt, TTCPIPCONNECTIONRMDEXTENDED tcpIpConnectionDest) {
    if(tcpIpConnectionSt.getTIpConnection() != null) { //oblig. elem
      TIPCONNECTIONRMDEXTENDED ipConn = new TIPCONNECTIONRMDEXTENDED();
      convertIpConnection(tcpIpConnectionSt.getTIpConnection(), ipConn);
      tcpIpConnectionDest.setTIpConnection(ipConn);
    }

    if(tcpIpConnectionSt.getTTcpConnection() != null) { //optional elem
      TTCPCONNECTIONEXTENSIONRMDEXTENDED tcpConnEx = new TTCPCONNECTIONEXTENSIONRMDEXTENDED();
      convertTcpConnectionExtension(tcpIpConnectionSt.getTTcpConnection(), tcpConnEx);
      tcpIpConnectionDest.setTTcpConnection(tcpConnEx);
    }
    
    tcpIpConnectionDest.setFsst("st");
  } 

  /**
   * A UDP/IP connection has only the IP connection part to convert.
   */
  private void convertUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED udpIpConnectionSt, TUDPIPCONNECTIONRMDEXTENDED udpIpConnectionDest) {
    if(udpIpConnectionSt.getTIpConnection() != null) { //oblig. elem
      TIPCONNECTIONRMDEXTENDED ipConn = new TIPCONNECTIONRMDEXTENDED();
      convertIpConnection(udpIpConnectionSt.getTIpConnection(), ipConn);
      udpIpConnectionDest.setTIpConnection(ipConn);
    }
    udpIpConnectionDest.setFsst("st");
  }
  
  /**
   * Both behaviour flags become 0/1 shorts through convertBoolean, each only when present.
   */
  private void convertSendReceiveBehaviour(TSENDRECEIVEBEHAVIOURRMBASIC sndRcvBehSt, TSENDRECEIVEBEHAVIOURRMDBASIC sndRcvBehDest) {
    if(sndRcvBehSt.getBReceiveInSequence() != null) { //oblig. elem
      TBOOLST recInSeq = new TBOOLST();
      convertBoolean(sndRcvBehSt.getBReceiveInSequence(), recInSeq);
      sndRcvBehDest.setBReceiveInSequence(recInSeq);
    }

    if(sndRcvBehSt.getBSendOnlyIfModified() != null) { //oblig. elem
      TBOOLST sndOnlyIfMod = new TBOOLST();
      convertBoolean(sndRcvBehSt.getBSendOnlyIfModified(), sndOnlyIfMod);
      sndRcvBehDest.setBSendOnlyIfModified(sndOnlyIfMod);
    }
    sndRcvBehDest.setFsst("st");
  }
  
  /**
   * The enabled flag becomes 0/1, and the timeout value is copied as is, with no scaling, unlike
   * the base cycle time.
   */
  private void convertCommunicationTimeout(TCOMMUNICATIONTIMEOUTRMBASIC timeoutSt, TCOMMUNICATIONTIMEOUTRMDBASIC timeoutDest) {
    if(timeoutSt.getBTimeoutEnabled() != null) { //oblig. elem
      TBOOLST timeoutEnabled = new TBOOLST();
      convertBoolean(timeoutSt.getBTimeoutEnabled(), timeoutEnabled);
      timeoutDest.setBTimeoutEnabled(timeoutEnabled);
    }

    if(timeoutSt.getU32TimeoutValue() != null) { //oblig. elem
      INT32UST timeoutVal = new INT32UST();
      timeoutVal.setValue(timeoutSt.getU32TimeoutValue().getValue());
      timeoutVal.setFsst("st");
      timeoutDest.setU32TimeoutValue(timeoutVal);
    }
    timeoutDest.setFsst("st");
  }

  /**
   * Converts one IP connection. The broadcast and loopback flags, the communication partner,
   * multicast and local port are converted only when present. The local IP address is always
   * written.
   */
  private void convertIpConnection(TIPCONNECTIONRMEXTENDED ipConnectionSt, TIPCONNECTIONRMDEXTENDED ipConnectionDest) {
    if(ipConnectionSt.getBBroadcastReceptionEnabled() != null) { //optional elem
      TBOOLST brdcst = new TBOOLST();
      convertBoolean(ipConnectionSt.getBBroadcastReceptionEnabled(), brdcst);
      ipConnectionDest.setBBroadcastReceptionEnabled(brdcst);
    }

    if(ipConnectionSt.getBLoopbackReceptionEnabled() != null) { //optional elem
      TBOOLST loopbRec = new TBOOLST();
      convertBoolean(ipConnectionSt.getBLoopbackReceptionEnabled(), loopbRec);
      ipConnectionDest.setBLoopbackReceptionEnabled(loopbRec);
    }

    if(ipConnectionSt.getTCommunicationPartner() != null) { //optional elem
      TIPCOMMPARTNERRMDBASIC commPart = new TIPCOMMPARTNERRMDBASIC();
      convertCommunicationPartner(ipConnectionSt.getTCommunicationPartner(), commPart);
      ipConnectionDest.setTCommunicationPartner(commPart);
    }

    // No null check here, because convertIpAddress turns a null source address into
    // 255.255.255.255.
    TIPADDRESSRMDBASIC ipAdd = new TIPADDRESSRMDBASIC();
    convertIpAddress(ipConnectionSt.getTIPAddress(), ipAdd);
    ipConnectionDest.setTIPAddress(ipAdd);

    if(ipConnectionSt.getTMulticast() != null) { //optional elem
      TMULTICASTLISTENRMDEXTENDED mltiCast = new TMULTICASTLISTENRMDEXTENDED();
      convertMulticastListen(ipConnectionSt.getTMulticast(), mltiCast);
      ipConnectionDest.setTMulticast(mltiCast);
    }

    // The local port is copied as a 16-bit value without range checks.
    if(ipConnectionSt.getU16LocalPort() != null) { //oblig. elem
      INT16UST portNr = new INT16UST();
      portNr.setValue(ipConnectionSt.getU16LocalPort().getValue());
      portNr.setFsst("st");
      ipConnectionDest.setU16LocalPort(portNr);
    }
    ipConnectionDest.setFsst("st");
  }
  
  /**
   * The partner address is always written, as four 255 bytes when the source has none. The port is
   * written only when present.
   */
  private void convertCommunicationPartner(TIPCOMMPARTNERRMBASIC commPartSt, TIPCOMMPARTNERRMDBASIC commPartDest) {
    TIPADDRESSRMDBASIC ipAdd = new TIPADDRESSRMDBASIC();
    convertIpAddress(commPartSt.getTIPAddress(), ipAdd);
    commPartDest.setTIPAddress(ipAdd);

    if(commPartSt.getU16Port() != null) { //oblig. elem
      INT16UST portNr = new INT16UST();
      portNr.setValue(commPartSt.getU16Port().getValue());
      portNr.setFsst("st");
      commPartDest.setU16Port(portNr);
    }
    commPartDest.setFsst("st");
  }

  /**
   * Checks that enabled multicast reception comes with complete data, copies the TTL, and always
   * writes the group, source and destination addresses.
   */
  private void convertMulticastListen(TMULTICASTLISTENRMEXTENDED multicastListenSt, TMULTICASTLISTENRMDEXTENDED multicastListenDest) {
    if(multicastListenSt.getBMulticastReceptionEnabled() != null) { //optional elem
      TBOOLST multiCastRec =  new TBOOLST();
      convertBoolean(multicastListenSt.getBMulticastReceptionEnabled(), multiCastRec);
      // The check uses the converted value, where 1 means true. Disabled reception skips the
      // completeness test.
      if(multiCastRec.getValue() == 1) {
        // With reception enabled, all three addresses and the TTL must be present. For example, an
        // enabled flag with no source IP throws here.
        if( (multicastListenSt.getTMulticastGroupIP() == null) ||
            (multicastListenSt.getTMulticastSourceIP() == null) ||
            (multicastListenSt.getTMulticastDestIP() == null) ||
            (multicastListenSt.getU8MulticastTTL() == null) ) {
            throw new XML2BIN_execption("Error: Multicast data incomplete");
        }
      }
      // The flag is written only when the source has one. A missing flag skips the completeness
      // check entirely.
      multicastListenDest.setBMulticastReceptionEnabled(multiCastRec);
    }

    // The TTL is copied whenever present, whether reception is enabled or not.
    if(multicastListenSt.getU8MulticastTTL() != null) { //optional elem
      INT8UST ttL = new INT8UST();
      ttL.setValue(multicastListenSt.getU8MulticastTTL().getValue());
      ttL.setFsst("st");
      multicastListenDest.setU8MulticastTTL(ttL);
    }

    // The group, source and destination addresses are always written. With reception disabled or
    // the flag missing, a null source address becomes 255.255.255.255.
    TIPADDRESSRMDBASIC ipAdd = new TIPADDRESSRMDBASIC();
    convertIpAddress(multicastListenSt.getTMulticastGroupIP(), ipAdd);
    multicastListenDest.setTMulticastGroupIP(ipAdd);
    
    // A fresh address object is needed for each field, because convertIpAddress appends bytes to
    // the object it is given.
    ipAdd = new TIPADDRESSRMDBASIC();
    convertIpAddress(multicastListenSt.getTMulticastSourceIP(), ipAdd);
    multicastListenDest.setTMulticastSourceIP(ipAdd);
    
    ipAdd = new TIPADDRESSRMDBASIC();
    convertIpAddress(multicastListenSt.getTMulticastDestIP(), ipAdd);
    multicastListenDest.setTMulticastDestIP(ipAdd);
    multicastListenDest.setFsst("st");
  }
  
  /**
   * Converts the server flag and, when present, the keep-alive parameters.
   */
  private void convertTcpConnectionExtension(TTCPCONNECTIONEXTENSIONRMEXTENDED tcpConnExtSt, TTCPCONNECTIONEXTENSIONRMDEXTENDED tcpConnExtDest) {
    if(tcpConnExtSt.getBIsServer() != null) { //oblig. elem
      TBOOLST isServ = new TBOOLST();
      convertBoolean(tcpConnExtSt.getBIsServer(), isServ);
      tcpConnExtDest.setBIsServer(isServ);
    }

    if(tcpConnExtSt.getTKeepAliveParameters() != null) { //optional elem
      TTCPKEEPALIVERMDBASIC keepAliveParam = new TTCPKEEPALIVERMDBASIC();
      convertKeepAlive(tcpConnExtSt.getTKeepAliveParameters(), keepAliveParam);
      tcpConnExtDest.setTKeepAliveParameters(keepAliveParam);
    }
    tcpConnExtDest.setFsst("st");
  }
  
  /**
   * The enabled flag becomes 0/1. The interval and timeout are copied as is, each only when
   * present.
   */
  private void convertKeepAlive(TTCPKEEPALIVERMBASIC keepAliveSt, TTCPKEEPALIVERMDBASIC keepAliveDest) {
    if(keepAliveSt.getBKeepAliveEnabled() != null) { //oblig. elem
      TBOOLST keepAliveEn = new TBOOLST();
      convertBoolean(keepAliveSt.getBKeepAliveEnabled(), keepAliveEn);
      keepAliveDest.setBKeepAliveEnabled(keepAliveEn);
    }

    if(keepAliveSt.getU32KeepAliveInterval() != null) { //oblig. elem
      INT32UST keepAliveInt = new INT32UST();
      keepAliveInt.setValue(keepAliveSt.getU32KeepAliveInterval().getValue());
      keepAliveInt.setFsst("st");
      keepAliveDest.setU32KeepAliveInterval(keepAliveInt);
    }

    if(keepAliveSt.getU32KeepAliveTimeout() != null) { //oblig. elem
      INT32UST keepAliveTimeOut = new INT32UST();
      keepAliveTimeOut.setValue(keepAliveSt.getU32KeepAliveTimeout().getValue());
      keepAliveTimeOut.setFsst("st");
      keepAliveDest.setU32KeepAliveTimeout(keepAliveTimeOut);
    }
    keepAliveDest.setFsst("st");
  }
  
  /**
   * Converts the direction, the consumption and production entries, and the timeout of a raw
   * protocol. Each is done only when present.
   */
  private void convertRawProtocol(TRAWPROTOCOLRMEXTENDED rawProtSt, TRAWPROTOCOLRMDEXTENDED rawProtDest) {
    if(rawProtSt.getECommDirection() != null) { //optional elem
      TCOMMUNICATIONDIRECTIONRMDBASIC commDirection = new TCOMMUNICATIONDIRECTIONRMDBASIC();
      convertCommunicationDirection(rawProtSt.getECommDirection(), commDirection);
      rawProtDest.setECommDirection(commDirection);
    }

    if(rawProtSt.getTDataConsumption() != null) { //optional elem
      TSSPPRODUCTIONCONSUMPTIONRMDBASIC dataCon = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
      convertProductionConsumption(rawProtSt.getTDataConsumption(), dataCon);
      rawProtDest.setTDataConsumption(dataCon);
    }

    if(rawProtSt.getTDataProduction() != null) { //optional elem
      TSSPPRODUCTIONCONSUMPTIONRMDBASIC dataPro = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
      convertProductionConsumption(rawProtSt.getTDataProduction(), dataPro);
      rawProtDest.setTDataProduction(dataPro);
    }
    
    if(rawProtSt.getTTimeout() != null) { //optional elem
      TCOMMUNICATIONTIMEOUTRMDBASIC timeOut = new TCOMMUNICATIONTIMEOUTRMDBASIC();
      convertCommunicationTimeout(rawProtSt.getTTimeout(), timeOut);
      rawProtDest.setTTimeout(timeOut);
    }
    
    rawProtDest.setFsst("st");
  }

  /**
   * The count is attached as 0 first and is raised to the source size only after all entries are
   * converted. An empty source list therefore keeps count 0 with no entries.
   */
  private void convertProductionConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED prodConListSt, TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED prodConListDest) {
    INT32UST nrOfElem = new INT32UST();
    nrOfElem.setValue(0);
    nrOfElem.setFsst("st");
    prodConListDest.setU32ElementCount(nrOfElem);
    // No null check on the collection here, unlike the connection-list converters.
    if(prodConListSt.getTProductionConsumption().isEmpty() == false) {
      for(int i = 0; i < prodConListSt.getTProductionConsumption().size(); i++) {
        TSSPPRODUCTIONCONSUMPTIONRMDBASIC prodCon = new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
        convertProductionConsumption(prodConListSt.getTProductionConsumption().get(i), prodCon);
        prodConListDest.getTProductionConsumption().add(prodCon);
      }
      // The count is updated on the same INT32UST instance that was already attached. For example,
      // three source entries give three destination entries and a count of 3.
      nrOfElem.setValue(prodConListSt.getTProductionConsumption().size());
      prodConListDest.setU32ElementCount(nrOfElem);
    }
    prodConListDest.setFsst("st");
  }

  /**
   * Converts one production/consumption entry: SSP id, data length and data offset, each only when
   * present.
   */
  private void convertProductionConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC prodConSt, TSSPPRODUCTIONCONSUMPTIONRMDBASIC prodConDest) {
    if(prodConSt.getTSSPID() != null) { //oblig. elem
      SSPTSSPIDDC tsspId = new SSPTSSPIDDC();
      // As in convertDataAccess, only the SSPIDMD5 value of the source id is used.
      tsspId.setValue(prodConSt.getTSSPID().getSSPIDMD5().getValue());
      tsspId.setFsst("st");
      prodConDest.setTSSPID(tsspId);
    }

    if(prodConSt.getU16DataLength() != null) { //oblig. elem
      INT16UST dataLen = new INT16UST();
      dataLen.setValue(prodConSt.getU16DataLength().getValue());
      dataLen.setFsst("st");
      prodConDest.setU16DataLength(dataLen);
    }

    if(prodConSt.getU16DataOffset() != null) { //oblig. elem
      INT16UST dataOffset = new INT16UST();
      dataOffset.setValue(prodConSt.getU16DataOffset().getValue());
      dataOffset.setFsst("st");
      prodConDest.setU16DataOffset(dataOffset);
    }
    prodConDest.setFsst("st");
  }
  
  /**
   * Copies the cycle multiplier, which must be greater than 0, and the cycle offset, which is
   * copied unchecked.
   */
  private void convertTimingValues(TCONNECTIONTIMINGVALUESRMBASIC timingValSt, TCONNECTIONTIMINGVALUESRMDBASIC timingValDest) {
    if(timingValSt.getU32CycleMultiplier() != null) { //oblig. elem
      INT32UST cyMulti = new INT32UST();
      cyMulti.setValue(timingValSt.getU32CycleMultiplier().getValue());
      // The check is made on the copied value. For example, 0 throws and 4 is accepted.
      if(cyMulti.getValue() > 0) {
        cyMulti.setFsst("st");
        timingValDest.setU32CycleMultiplier(cyMulti);
      } else {
        // A non-positive multiplier aborts the whole transform.
        throw new XML2BIN_execption("Error: invalid cycle multiplier value");
      }
    }

    // The offset is copied without any range check.
    if(timingValSt.getU32CycleOffset() != null) { //oblig. elem
      INT32UST cyClOffset = new INT32UST();
      cyClOffset.setValue(timingValSt.getU32CycleOffset().getValue());
      cyClOffset.setFsst("st");
      timingValDest.setU32CycleOffset(cyClOffset);
    }
    timingValDest.setFsst("st");
  }
  
  /**
   * Maps true to 1 and false to 0. When either argument is null, nothing is written and the marker
   * is not set.
   */
  private void convertBoolean(TBOOLEANRM in, TBOOLST out) {
    if(out != null && in != null) {
      if(in.isValue()) {
        out.setValue((short)1);
      } else {
        out.setValue((short)0);
      }
      out.setFsst("st");
    }
  }

  /**
   * Splits a dotted IPv4 string into four single-byte values appended to out in order. A null
   * input appends four bytes of 255. A null out does nothing.
   */
  private void convertIpAddress(TIPADDRESSRMBASIC in, TIPADDRESSRMDBASIC out) {
    if(out != null) {
      if(in != null) {
        if(in.getValue().split("\\.").length != 4) { //an IPv4 address needs four parts
          throw new XML2BIN_execption("Error: IP address ill-formatted");
        }
        String[] str1 = new String[4];
        // The array created just above is replaced by the split result, which has exactly 4
        // elements after the check.
        str1 = in.getValue().split("\\."); //Pattern is a String representing a regular expression
        for(int i = 0; i < 4; i++) {
          INT8UST byte4 = new INT8UST();
          byte4.setValue(Short.valueOf(str1[i].toString()).shortValue());
          byte4.setFsst("st");
          out.getU8Byte().add(byte4);
        }
      } else {
        // A single 255 object is created and appended four times, so all four list slots refer to
        // the same instance.
        INT8UST byte8 = new INT8UST();
        byte8.setValue((short)255);
        byte8.setFsst("st");
        for(int i = 0; i < 4; i++) {
          out.getU8Byte().add(byte8);
        }
      }
      out.setFsst("st");
    }
  }
  
  /**
   * Maps the direction text, ignoring case, to 0 for Transmission, 1 for Reception and 2 for
   * TransmissionReception. For example, "reception" gives 1. Any other text throws. A null
   * argument leaves out unchanged.
   */
  private void convertCommunicationDirection(TCOMMUNICATIONDIRECTIONRMBASIC in, TCOMMUNICATIONDIRECTIONRMDBASIC out) {
    if(in != null && out != null) {
      if(in.getValue().equalsIgnoreCase("Transmission")) {
        out.setValue((short)0);
      } else if(in.getValue().equalsIgnoreCase("Reception")) {
        out.setValue((short)1);
      } else if(in.getValue().equalsIgnoreCase("TransmissionReception")){
        out.setValue((short)2);
      } else {
        // Unknown direction text stops the transform instead of falling back to a default.
        throw new XML2BIN_execption("Error: CommunicationDirection invalid value");
      }
      out.setFsst("st");
    }
  }

  /**
   * The converter itself is the transform it reports.
   */
  @Override
  public IXMLTransform findTransform() {
    return this;
  }
  
  /**
   * Does nothing, so sspIdMap keeps the values loaded in the constructor across reuse.
   */
  @Override
  public void reset() {}
  
}
