/*
 * Builds an SSP document that carries the Modbus TCP and raw UDP configuration of one device,
 * taken from the ModbusTCPSystemEntity model held by the superclass. createModbusTCPIO creates the
 * document shell, then a chain of private setters descends the model: each setter creates an
 * element (mostly through _factory), marks it with setFsst(DocumentUtils.ST), attaches it to its
 * parent and calls the setters for its children. The global configuration is written before the
 * connection lists because setSystemConfiguration fills _baseCycleTime, which the Modbus
 * connection timing later divides by. SSPID entries are built as a lowercased name, the
 * DocumentUtils.getMD5 value of that name and the algorithm "BY_NAME"; directions a connection
 * does not use get a placeholder entry built from SSPIDutil.getInvalidId with zero address and
 * length.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory;

import com.dravera.pas.modbus.runtime.model.CommunicationPartner;
import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.runtime.model.ModbusProtocol;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.Multicast;
import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RawCommunicationType;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;
import com.dravera.pas.modbus.runtime.model.TCPConnection;
import com.dravera.pas.modbus.runtime.model.TCPIPConnection;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.modbus.runtime.model.TimingValues;
import com.dravera.pas.modbus.runtime.systemEntityBuilder.ModbusTCPBuilder;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.XMLDocumentBuilderUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSCLIENTFUNCTIONCODESRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSREGISTERRANGE0RMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSREGISTERRANGE1RMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSREGISTERRANGE3RMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSREGISTERRANGE4RMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TMULTICASTLISTENRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWPROTOCOLRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWUDPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TRAWUDPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSSPPRODUCTIONCONSUMPTIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSYSTEMCONFIGURATIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TSYSTEMGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPCONNECTIONEXTENSIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TTCPKEEPALIVERMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TUDPCONNECTIONEXTENSIONRMBASIC;
import com.dravera.ssp.xmlmodel.rio.mbtcp.config.TUDPIPCONNECTIONRMEXTENDED;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Concrete builder for one device and one system entity, both given at construction and kept by
 * AbsModbusTCPIOXMLDocBuilder, which also supplies _modbusSystemEntity, getDocumentType and
 * getDocumentVersion. All state needed between setters lives in _factory and _baseCycleTime, so
 * each call to createModbusTCPIO rebuilds the whole tree and resets the cycle time first.
 */
public class ModbusTCPIOXMLDocumentBuilder extends AbsModbusTCPIOXMLDocBuilder
{

   /**
    * Reference to the object factory.
    */
   private ObjectFactory _factory = new ObjectFactory();

   /**
    * Base cycle time used to compute modbus settings
    */
   private long _baseCycleTime;

   /**
    * Used to reset _baseCycleTime and as the remote address, quantity, offset and length of every
    * placeholder entry written for an unused direction.
    */
   private static final int ZERO = 0;

   /**
    * Our logger.
    */
   
   public static Logger getLogger()
   {
      // The logger is looked up from PlatformCorePlugin on each call rather than kept in a field;
      // within this class it only records trace messages for function codes that the two
      // classification switches do not know.
      return PlatformCorePlugin.getLogger(ModbusTCPIOXMLDocumentBuilder.class);
   }

   public ModbusTCPIOXMLDocumentBuilder(PilzDevice device,
         ModbusTCPSystemEntity system)
   {
      // Only forwards to the superclass; nothing is built until createModbusTCPIO is called.
      super(device, system);
   }

   @Override
   public SSPDocumentType createModbusTCPIO()
   {
      // Clears any cycle time left from an earlier call on the same instance, so the value used
      // later comes only from the setSystemConfiguration step of this run.
      this._baseCycleTime = ZERO;

      // The document name comes from ModbusSSPIDDocumentUtils.getDocumentName for the system
      // entity, lowercased, while the type and version come from the superclass; the three string
      // arguments are passed through unchanged as identifiers of the document schema.
      SSPDocumentType doc = DocumentUtils.createNewDocument(
            "ssp.platform.sw_domain::pst.document.v1",
            "ssp.platform.sw_domain::pst.document.header.v1",
            this.getDocumentType(), ModbusSSPIDDocumentUtils
                  .getDocumentName(_modbusSystemEntity).toLowerCase(),
            this.getDocumentVersion(),
            "ssp.platform.sw_domain::pst.document.content.v1");
      // The content wrapper of the new document is filled in place, so the document returned below
      // is the one that already holds the whole configuration tree.
      SSPDocumentContentAnyType docContent = doc.getDocumentContent()
            .getDocumentContentAny();

      this.getDocumentContent(docContent);

      return doc;
   }

   private void getDocumentContent(SSPDocumentContentAnyType documentContentAny)
   {

      // The root content element is attached to the document's any slot first and then populated
      // through setModbusTcpUdpConfiguration.
      RIOMBTCPCONFIGCONTENT content = this._factory
            .createRIOMBTCPCONFIGCONTENT();
      content.setFsst(DocumentUtils.ST);
      documentContentAny.setAny(content);
      this.setModbusTcpUdpConfiguration(content);

   }

   private void setModbusTcpUdpConfiguration(
         RIOMBTCPCONFIGCONTENT aRIOMBTCPCONFIG)
   {

      TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTCPUDPConfiguration = this._factory
            .createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL();
      modbusTCPUDPConfiguration.setFsst(DocumentUtils.ST);
      aRIOMBTCPCONFIG.setTModbusTcpUdpConfiguration(modbusTCPUDPConfiguration);

      // Order matters here: setGlobalConfiguration sets _baseCycleTime, which
      // setModbusTCPConnectionList needs when it computes manual update rate multipliers; the raw
      // UDP list does not divide by it but is still written last.
      this.setGlobalConfiguration(modbusTCPUDPConfiguration);
      this.setModbusTCPConnectionList(modbusTCPUDPConfiguration);
      this.setRawUdpConnectionList(modbusTCPUDPConfiguration);

   }

   private void setGlobalConfiguration(
         TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL aTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL)
   {

      // The global configuration groups two children, the system part holding the base cycle time
      // and the Modbus part holding the mapping tables.
      TGLOBALCONFIGURATIONRMCOMBINED globalConfig = this._factory
            .createTGLOBALCONFIGURATIONRMCOMBINED();
      globalConfig.setFsst(DocumentUtils.ST);
      aTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL
            .setTGlobalConfiguration(globalConfig);

      this.setSystemGlobal(globalConfig);
      this.setModbusGlobal(globalConfig);

   }

   private void setSystemGlobal(
         TGLOBALCONFIGURATIONRMCOMBINED aTGLOBALCONFIGURATIONRMCOMBINED)
   {

      TSYSTEMGLOBALRMCOMBINED systemGlobal = this._factory
            .createTSYSTEMGLOBALRMCOMBINED();
      systemGlobal.setFsst(DocumentUtils.ST);
      aTGLOBALCONFIGURATIONRMCOMBINED.setTSystemGlobal(systemGlobal);

      // The system global element has a single child, the system configuration, which is where the
      // base cycle time is computed.
      this.setSystemConfiguration(systemGlobal);

   }

   private void setSystemConfiguration(
         TSYSTEMGLOBALRMCOMBINED aTSYSTEMGLOBALRMCOMBINED)
   {

      TSYSTEMCONFIGURATIONRMBASIC systemConfiguration = this._factory
            .createTSYSTEMCONFIGURATIONRMBASIC();
      systemConfiguration.setFsst(DocumentUtils.ST);
      aTSYSTEMGLOBALRMCOMBINED.setTSystemConfiguration(systemConfiguration);

      // Uses the cycle time of the first task of the system entity and falls back to the global
      // base cycle time when that is zero. For example, a task cycle time of 0 with a global base
      // of 5 gives 5, while a task cycle time of 20 gives 20 regardless of the global value.
      long value = this._modbusSystemEntity.getTasks().get(0)
            .getCycleTime();
      if (value == 0)
      {
         this._baseCycleTime = this._modbusSystemEntity.getGlobalConfiguration()
               .getBaseCycleTime();
      }
      else
      {
         this._baseCycleTime = value;
      }
      // The chosen value is stored in _baseCycleTime before being written out, because the Modbus
      // timing setter divides by it later in the same build.
      INT32UST int32ust = XMLDocumentBuilderUtils.getINT32UST(
            this._baseCycleTime, DocumentUtils.ST);

      int32ust.setFsst(DocumentUtils.ST);
      systemConfiguration.setU32BaseCycleTime(int32ust);

   }

   private void setModbusGlobal(
         TGLOBALCONFIGURATIONRMCOMBINED aTGLOBALCONFIGURATIONRMCOMBINED)
   {

      TMODBUSGLOBALRMCOMBINED modbusGlobal = this._factory
            .createTMODBUSGLOBALRMCOMBINED();
      modbusGlobal.setFsst(DocumentUtils.ST);
      aTGLOBALCONFIGURATIONRMCOMBINED.setTModbusGlobal(modbusGlobal);

      // The Modbus global element carries only the mapping table in this builder.
      this.setMappingTables(modbusGlobal);

   }

   private void setMappingTables(
         TMODBUSGLOBALRMCOMBINED aTMODBUSGLOBALRMCOMBINED)
   {

      TMODBUSMAPPINGTABLERMEXTENDED mappingTable = this._factory
            .createTMODBUSMAPPINGTABLERMEXTENDED();
      mappingTable.setFsst(DocumentUtils.ST);
      aTMODBUSGLOBALRMCOMBINED.setTModbusMappingTable(mappingTable);

      // Register ranges 0, 1, 3 and 4 are written in this order, each as its own element; ranges 0
      // and 4 carry both a production and a consumption list, ranges 1 and 3 only a consumption
      // list.
      this.setRegisterRange0(mappingTable);
      this.setRegisterRange1(mappingTable);
      this.setRegisterRange3(mappingTable);
      this.setRegisterRange4(mappingTable);

   }

   private void setRegisterRange0(
         TMODBUSMAPPINGTABLERMEXTENDED aTMODBUSMAPPINGTABLERMEXTENDED)
   {

      TMODBUSREGISTERRANGE0RMEXTENDED registerRange0 = this._factory
            .createTMODBUSREGISTERRANGE0RMEXTENDED();
      registerRange0.setFsst(DocumentUtils.ST);
      aTMODBUSMAPPINGTABLERMEXTENDED.setTRegisterRange0(registerRange0);

      // Both lists are created and attached even when the model lists are empty, so range 0 always
      // appears with its two list elements, possibly without entries.
      TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumptionList = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
      consumptionList.setFsst(DocumentUtils.ST);

      TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED productionList = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
      productionList.setFsst(DocumentUtils.ST);

      // The model range is read once here for the loops, while the guard below reads the same
      // range again through the full getter chain.
      RegisterRange0 modelRegisterRange0 = this._modbusSystemEntity
            .getGlobalConfiguration().getModbusMappingTable()
            .getRegisterRange0();

      registerRange0.setAtConsumptionList(consumptionList);
      registerRange0.setAtProductionList(productionList);

      // When both model lists of range 0 are empty, the attached lists stay empty; otherwise each
      // model entry is copied, production list first, in the model's iteration order.
      if (this._modbusSystemEntity.getGlobalConfiguration()
            .getModbusMappingTable().getRegisterRange0().getConsumptionList()
            .size() != 0
            || this._modbusSystemEntity.getGlobalConfiguration()
                  .getModbusMappingTable().getRegisterRange0()
                  .getProductionList().size() != 0)
      {
         for (Iterator productionIt = modelRegisterRange0.getProductionList()
               .iterator(); productionIt.hasNext();)
         {
            TProductionConsumption productionConsIt = (TProductionConsumption) productionIt
                  .next();

            // Each model entry becomes one output entry through getTProductionConsumption, which
            // takes its SSPID name, data length and data offset; the element list it is added to
            // is the one attached just above.
            TSSPPRODUCTIONCONSUMPTIONRMBASIC prodCons = ModbusTCPIOXMLDocumentBuilder
                  .getTProductionConsumption(productionConsIt.getSspID(),
                        DocumentUtils.ST, productionConsIt.getDataLength(),
                        productionConsIt.getDataOffset());

            registerRange0.getAtProductionList().getTProductionConsumption()
                  .add(prodCons);
         }

         for (Iterator consumptionIt = modelRegisterRange0.getConsumptionList()
               .iterator(); consumptionIt.hasNext();)
         {
            TProductionConsumption consumption = (TProductionConsumption) consumptionIt
                  .next();

            // Consumption entries are converted exactly like production entries; only the target
            // list differs.
            TSSPPRODUCTIONCONSUMPTIONRMBASIC consCons = ModbusTCPIOXMLDocumentBuilder
                  .getTProductionConsumption(consumption.getSspID(),
                        DocumentUtils.ST, consumption.getDataLength(),
                        consumption.getDataOffset());

            registerRange0.getAtConsumptionList().getTProductionConsumption()
                  .add(consCons);
         }
      }

   }

   private void setRegisterRange1(
         TMODBUSMAPPINGTABLERMEXTENDED aTMODBUSMAPPINGTABLERMEXTENDED)
   {

      TMODBUSREGISTERRANGE1RMEXTENDED registerRange1 = this._factory
            .createTMODBUSREGISTERRANGE1RMEXTENDED();
      registerRange1.setFsst(DocumentUtils.ST);
      aTMODBUSMAPPINGTABLERMEXTENDED.setTRegisterRange1(registerRange1);

      // Range 1 has only a consumption list, attached even when the model list is empty.
      TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumptionList = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
      consumptionList.setFsst(DocumentUtils.ST);

      RegisterRange1 modelRegisterRange1 = this._modbusSystemEntity
            .getGlobalConfiguration().getModbusMappingTable()
            .getRegisterRange1();

      registerRange1.setAtConsumptionList(consumptionList);

      // Entries are copied only when the model consumption list of range 1 is non-empty; an empty
      // list leaves the attached element without entries.
      if (this._modbusSystemEntity.getGlobalConfiguration()
            .getModbusMappingTable().getRegisterRange1().getConsumptionList()
            .size() != 0)
      {

         for (Iterator consumptionIt = modelRegisterRange1.getConsumptionList()
               .iterator(); consumptionIt.hasNext();)
         {
            TProductionConsumption consumption = (TProductionConsumption) consumptionIt
                  .next();

            // Same conversion as for the other ranges: lowercased SSPID name, length and offset
            // from the model entry.
            TSSPPRODUCTIONCONSUMPTIONRMBASIC consCons = ModbusTCPIOXMLDocumentBuilder
                  .getTProductionConsumption(consumption.getSspID(),
                        DocumentUtils.ST, consumption.getDataLength(),
                        consumption.getDataOffset());

            registerRange1.getAtConsumptionList().getTProductionConsumption()
                  .add(consCons);
         }

      }

   }

   private void setRegisterRange3(
         TMODBUSMAPPINGTABLERMEXTENDED aTMODBUSMAPPINGTABLERMEXTENDED)
   {

      TMODBUSREGISTERRANGE3RMEXTENDED registerRange3 = this._factory
            .createTMODBUSREGISTERRANGE3RMEXTENDED();
      registerRange3.setFsst(DocumentUtils.ST);
      aTMODBUSMAPPINGTABLERMEXTENDED.setTRegisterRange3(registerRange3);

      // Range 3 mirrors range 1: a single consumption list, always attached.
      TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumptionList = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
      consumptionList.setFsst(DocumentUtils.ST);

      RegisterRange3 modelRegisterRange3 = this._modbusSystemEntity
            .getGlobalConfiguration().getModbusMappingTable()
            .getRegisterRange3();

      registerRange3.setAtConsumptionList(consumptionList);

      // An empty model consumption list for range 3 leaves the list element present but with no
      // entries.
      if (this._modbusSystemEntity.getGlobalConfiguration()
            .getModbusMappingTable().getRegisterRange3().getConsumptionList()
            .size() != 0)
      {

         for (Iterator consumptionIt = modelRegisterRange3.getConsumptionList()
               .iterator(); consumptionIt.hasNext();)
         {
            TProductionConsumption consumption = (TProductionConsumption) consumptionIt
                  .next();

            TSSPPRODUCTIONCONSUMPTIONRMBASIC consCons = ModbusTCPIOXMLDocumentBuilder
                  .getTProductionConsumption(consumption.getSspID(),
                        DocumentUtils.ST, consumption.getDataLength(),
                        consumption.getDataOffset());

            registerRange3.getAtConsumptionList().getTProductionConsumption()
                  .add(consCons);
         }

      }

   }

   private void setRegisterRange4(
         TMODBUSMAPPINGTABLERMEXTENDED aTMODBUSMAPPINGTABLERMEXTENDED)
   {

      TMODBUSREGISTERRANGE4RMEXTENDED registerRange4 = this._factory
            .createTMODBUSREGISTERRANGE4RMEXTENDED();
      registerRange4.setFsst(DocumentUtils.ST);
      aTMODBUSMAPPINGTABLERMEXTENDED.setTRegisterRange4(registerRange4);

      TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consumptionList = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
      consumptionList.setFsst(DocumentUtils.ST);

      // Range 4 mirrors range 0, with both lists created and attached before any entries are
      // added.
      TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED productionList = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
      productionList.setFsst(DocumentUtils.ST);

      RegisterRange4 modelRegisterRange4 = this._modbusSystemEntity
            .getGlobalConfiguration().getModbusMappingTable()
            .getRegisterRange4();

      registerRange4.setAtConsumptionList(consumptionList);
      registerRange4.setAtProductionList(productionList);

      // The guard only skips the two loops when both model lists of range 4 are empty; otherwise
      // production entries are added first, then consumption entries.
      if (this._modbusSystemEntity.getGlobalConfiguration()
            .getModbusMappingTable().getRegisterRange4().getConsumptionList()
            .size() != 0
            || this._modbusSystemEntity.getGlobalConfiguration()
                  .getModbusMappingTable().getRegisterRange4()
                  .getProductionList().size() != 0)
      {

         for (Iterator productionIt = modelRegisterRange4.getProductionList()
               .iterator(); productionIt.hasNext();)
         {
            TProductionConsumption productionConsIt = (TProductionConsumption) productionIt
                  .next();

            TSSPPRODUCTIONCONSUMPTIONRMBASIC prodCons = ModbusTCPIOXMLDocumentBuilder
                  .getTProductionConsumption(productionConsIt.getSspID(),
                        DocumentUtils.ST, productionConsIt.getDataLength(),
                        productionConsIt.getDataOffset());

            registerRange4.getAtProductionList().getTProductionConsumption()
                  .add(prodCons);
         }

         for (Iterator consumptionIt = modelRegisterRange4.getConsumptionList()
               .iterator(); consumptionIt.hasNext();)
         {
            TProductionConsumption consumption = (TProductionConsumption) consumptionIt
                  .next();

            TSSPPRODUCTIONCONSUMPTIONRMBASIC consCons = ModbusTCPIOXMLDocumentBuilder
                  .getTProductionConsumption(consumption.getSspID(),
                        DocumentUtils.ST, consumption.getDataLength(),
                        consumption.getDataOffset());

            registerRange4.getAtConsumptionList().getTProductionConsumption()
                  .add(consCons);
         }
      }

   }

   private void setModbusTCPConnectionList(
         TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL aTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL)
   {

      // The connection list element is attached even when the model has no Modbus TCP connections,
      // in which case it stays empty.
      TMODBUSTCPCONNECTIONLISTRMCOMBINED modbusTCPConnectionList = this._factory
            .createTMODBUSTCPCONNECTIONLISTRMCOMBINED();
      modbusTCPConnectionList.setFsst(DocumentUtils.ST);

      aTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL
            .setTModbusTcpConnectionList(modbusTCPConnectionList);

      // Each model connection yields one output connection, added in the model's iteration order.
      for (Iterator iter = this._modbusSystemEntity.getModbusTCPConnectionList()
            .iterator(); iter.hasNext();)
      {
         ModbusTCPConnection currentConn = (ModbusTCPConnection) iter.next();
         TMODBUSTCPCONNECTIONRMCOMBINED modbusTCPConnection = this
               .createModbusTCPConnection(currentConn);
         modbusTCPConnectionList.getTModbusTcpConnection().add(
               modbusTCPConnection);
      }

   }

   /**
    * Builds one Modbus TCP connection: identity and client flag first, then the client part only
    * for clients, and then the TCP/IP, protocol and timing parts for every connection.
    */
   private TMODBUSTCPCONNECTIONRMCOMBINED createModbusTCPConnection(
         ModbusTCPConnection aModbusTCPConnection)
   {

      TMODBUSTCPCONNECTIONRMCOMBINED tmodbusTCPConnection = this._factory
            .createTMODBUSTCPCONNECTIONRMCOMBINED();
      tmodbusTCPConnection.setFsst(DocumentUtils.ST);
      // The connection id is written first because populateTransmissionDataAccess and
      // populateReceptionDataAccess read it back from this element to build their SSPID names.
      tmodbusTCPConnection.setTConnectionId(XMLDocumentBuilderUtils
            .getINT32UST(aModbusTCPConnection.getConnectionID(),
                  DocumentUtils.ST));
      tmodbusTCPConnection.setBIsClient(XMLDocumentBuilderUtils.getBoolean(
            aModbusTCPConnection.isIsClient(), DocumentUtils.ST));

      // The client decision is read back from the element just written rather than from the model;
      // a server connection gets no client element at all.
      if (tmodbusTCPConnection.getBIsClient().isValue())
      {
         this.setModbusClient(tmodbusTCPConnection, aModbusTCPConnection
               .getClientSettings());
      }

      this.setTCPIPConnection(tmodbusTCPConnection, aModbusTCPConnection
            .getTcpIPConnection());
      this.setModbusProtocol(tmodbusTCPConnection, aModbusTCPConnection
            .getModbusProtocol());
      // Timing is written last and needs both the output element, for its client flag, and the
      // model connection, as the key into the data flow node map.
      this.setTimingValues(tmodbusTCPConnection, aModbusTCPConnection, aModbusTCPConnection
            .getTimingValues());

      return tmodbusTCPConnection;

   }

   private void setModbusClient(
         TMODBUSTCPCONNECTIONRMCOMBINED aTMODBUSTCPCONNECTIONRMCOMBINED,
         ModbusClientSettings clientSettings)
   {

      // Created with new rather than through _factory, then stamped and attached before its
      // children are filled.
      TMODBUSCLIENTRMEXTENDED modbusClient = new TMODBUSCLIENTRMEXTENDED();
      modbusClient.setFsst(DocumentUtils.ST);
      aTMODBUSTCPCONNECTIONRMCOMBINED.setTModbusClient(modbusClient);

      ModbusFunctionCodes fnCode = clientSettings.getFunctionCode();

      TMODBUSCLIENTFUNCTIONCODESRMBASIC functionCode = new TMODBUSCLIENTFUNCTIONCODESRMBASIC();
      // The model function code value is narrowed to short for the XML element; the same
      // ModbusFunctionCodes object is classified below.
      short fnValue = (short) clientSettings.getFunctionCode().getValue();
      functionCode.setValue(fnValue);
      functionCode.setFsst(DocumentUtils.ST);
      modbusClient.setEFunctionCode(functionCode);

      modbusClient.setFsst(DocumentUtils.ST);

      // The two switches split function codes into four cases: 23 counts as both and fills both
      // data accesses; 5, 6, 15 and 16 are transmission only; 1 to 4 are reception only; any other
      // value matches neither switch.
      if (isTransmissionFunctionCode(fnCode)
            && isReceptionFunctionCode(fnCode))
      { // Transmission and reception function codes

         TMODBUSCLIENTDATAACCESSRMEXTENDED transmitAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
         modbusClient.setTTransmissionDataAccess(transmitAccess);
         populateTransmissionDataAccess(
               aTMODBUSTCPCONNECTIONRMCOMBINED, clientSettings,
               transmitAccess);

         TMODBUSCLIENTDATAACCESSRMEXTENDED receiveAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
         modbusClient.setTReceptionDataAccess(receiveAccess);
         populateReceptionDataAccess(
               aTMODBUSTCPCONNECTIONRMCOMBINED, clientSettings,
               receiveAccess);

      } // Transmission-only function code   
      else if (isTransmissionFunctionCode(fnCode)
            && (!isReceptionFunctionCode(fnCode)))
      {

         TMODBUSCLIENTDATAACCESSRMEXTENDED transmitAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
         modbusClient.setTTransmissionDataAccess(transmitAccess);
         populateTransmissionDataAccess(
               aTMODBUSTCPCONNECTIONRMCOMBINED, clientSettings,
               transmitAccess);

         // A transmission-only code still gets a reception data access, filled with the
         // placeholder from createUnusedDataAccess, so both slots of the client element are set.
         modbusClient.setTReceptionDataAccess(createUnusedDataAccess());
      } // Reception-only function code
      else if ((!isTransmissionFunctionCode(fnCode))
            && isReceptionFunctionCode(fnCode))
      {

         TMODBUSCLIENTDATAACCESSRMEXTENDED receiveAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
         modbusClient.setTReceptionDataAccess(receiveAccess);
         this.populateReceptionDataAccess(
               aTMODBUSTCPCONNECTIONRMCOMBINED, clientSettings,
               receiveAccess);

         // Mirror case for reception-only codes: the transmission slot gets the placeholder entry.
         modbusClient.setTTransmissionDataAccess(createUnusedDataAccess());
      }
      else
      {
         // A code outside both switches reaches this branch, which only writes a trace message;
         // neither data access slot is set in that case.
         getLogger()
               .trace(
                     "Error in setModbusClient, could not determine transmission/reception settings");
      }

   }

   private void populateTransmissionDataAccess(
         TMODBUSTCPCONNECTIONRMCOMBINED connection,
         ModbusClientSettings clientSettings,
         TMODBUSCLIENTDATAACCESSRMEXTENDED transmitAccess)
   {

      // Fills a data access already attached by the caller: the SSPID comes from the connection id
      // and device name, address and quantity from the client settings.
      transmitAccess.setFsst(DocumentUtils.ST);

      // The connection id is read back from the output element written in
      // createModbusTCPConnection, so that step must run before this one.
      int id = (int) connection.getTConnectionId().getValue();
      String deviceName = (this._modbusSystemEntity.getParentDevice()
            .getDeviceName());
      // The transmission side takes the consumption name from ModbusSSPIDDocumentUtils, lowercased
      // so that the stored name and the getMD5 input below are the same string.
      String prodSSPIDName = ModbusSSPIDDocumentUtils
            .getModbusConnectionConsumptionName(id, deviceName).toLowerCase();

      StringDC sspIDNameStringDC = XMLDocumentBuilderUtils.getStringDC(
            prodSSPIDName, DocumentUtils.ST);
      // The SSPID is assembled from three parts that every SSPID in this class shares: the getMD5
      // value of the lowercased name, the name itself as a StringDC and the algorithm "BY_NAME".
      SSPTSSPIDDC namedc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(
            DocumentUtils.ST, DocumentUtils.getMD5(prodSSPIDName));
      SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils
            .createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
      transmitAccess.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(
            DocumentUtils.ST, namedc, sspIDNameStringDC, algorithm));
      // Remote address and quantity come from the transmission address and length of the client
      // settings, each written as an INT16UST.
      transmitAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtils.getINT16UST(
            clientSettings.getTransmissionAddress(), DocumentUtils.ST));
      transmitAccess.setU16ModbusQuantity(XMLDocumentBuilderUtils.getINT16UST(
            clientSettings.getTransmissionLength(), DocumentUtils.ST));
   }

   /**
    * Counterpart of populateTransmissionDataAccess for the reception side, with the same SSPID
    * pattern but a different name source and different settings fields.
    */
   private void populateReceptionDataAccess(
         TMODBUSTCPCONNECTIONRMCOMBINED connection,
         ModbusClientSettings clientSettings,
         TMODBUSCLIENTDATAACCESSRMEXTENDED receptionAccess)
   {
      receptionAccess.setFsst(DocumentUtils.ST);

      int id = (int) connection.getTConnectionId().getValue();
      String deviceName = (this._modbusSystemEntity.getParentDevice()
            .getDeviceName());
      // The reception side takes the production name, lowercased, built from the same connection
      // id and device name as the transmission side.
      String prodSSPIDName = ModbusSSPIDDocumentUtils
            .getModbusConnectionProductionName(id, deviceName).toLowerCase();

      StringDC sspIDNameStringDC = XMLDocumentBuilderUtils.getStringDC(
            prodSSPIDName, DocumentUtils.ST);
      SSPTSSPIDDC idDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(
            DocumentUtils.ST, DocumentUtils.getMD5(prodSSPIDName));
      SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils
            .createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

      receptionAccess.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(
            DocumentUtils.ST, idDC, sspIDNameStringDC, algorithm));
      // Remote address and quantity come from the reception address and length of the client
      // settings.
      receptionAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtils.getINT16UST(
            clientSettings.getReceptionAddress(), DocumentUtils.ST));
      receptionAccess.setU16ModbusQuantity(XMLDocumentBuilderUtils.getINT16UST(
            clientSettings.getReceptionLength(), DocumentUtils.ST));
   }

   /**
    * Builds a fresh placeholder data access for an unused direction; each call creates a new
    * element, so the two slots of one client never share an instance.
    */
   private TMODBUSCLIENTDATAACCESSRMEXTENDED createUnusedDataAccess()
   {

      TMODBUSCLIENTDATAACCESSRMEXTENDED dataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
      dataAccess.setFsst(DocumentUtils.ST);

      // The SSPID name is the lowercased value of SSPIDutil.getInvalidId, and the getMD5 input is
      // the same lowercased string, matching how real names are handled.
      StringDC sspIDNameStringDC = XMLDocumentBuilderUtils.getStringDC(
            SSPIDutil.getInvalidId().toLowerCase(), DocumentUtils.ST);
      SSPTSSPIDDC namedc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(
            DocumentUtils.ST, DocumentUtils.getMD5(SSPIDutil.getInvalidId()
                  .toLowerCase()));
      SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils
            .createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

      dataAccess.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(
            DocumentUtils.ST, namedc, sspIDNameStringDC, algorithm));

      // Address and quantity are both ZERO so that the placeholder entry describes no data.
      dataAccess.setU16ModbusAddressRemote(XMLDocumentBuilderUtils.getINT16UST(ZERO,
            DocumentUtils.ST));

      dataAccess.setU16ModbusQuantity(XMLDocumentBuilderUtils.getINT16UST(ZERO,
            DocumentUtils.ST));

      return dataAccess;
   }

   /**
    * Returns whether a function code writes data: 5, 6, 15, 16 and 23 give true, 1 to 4 give
    * false. Any other value falls to default, logs a trace and returns the initial false; for
    * example 3 gives false and 16 gives true.
    */
   private boolean isTransmissionFunctionCode(ModbusFunctionCodes functionCode)
   {
      boolean transmission = false;
      switch (functionCode.getValue())
      {

         case 1:
            transmission = false;
            break;

         case 2:
            transmission = false;
            break;

         case 3:
            transmission = false;
            break;

         case 4:
            transmission = false;
            break;

         case 23:
            transmission = true;
            break;

         case 16:
            transmission = true;
            break;

         case 15:
            transmission = true;
            break;

         case 5:
            transmission = true;
            break;

         case 6:
            transmission = true;
            break;
         default:
            getLogger().trace("Function Code Not found");

      }
      return transmission;
   }

   /**
    * Returns whether a function code reads data: 1, 2, 3, 4 and 23 give true, 5, 6, 15 and 16 give
    * false, and any other value logs a trace and returns false. Only 23 is true in both this
    * switch and isTransmissionFunctionCode.
    */
   private boolean isReceptionFunctionCode(ModbusFunctionCodes functionCode)
   {
      boolean reception = false;
      switch (functionCode.getValue())
      {

         case 1:
            reception = true;
            break;

         case 2:
            reception = true;
            break;

         case 3:
            reception = true;
            break;

         case 4:
            reception = true;
            break;

         case 23:
            reception = true;
            break;

         case 16:
            reception = false;
            break;

         case 15:
            reception = false;
            break;

         case 5:
            reception = false;
            break;

         case 6:
            reception = false;
            break;
         default:
            getLogger().trace("Function Code Not found");

      }
      return reception;
   }

   private void setTCPIPConnection(
         TMODBUSTCPCONNECTIONRMCOMBINED aTMODBUSTCPCONNECTIONRMCOMBINED,
         TCPIPConnection aTcpIPConnection)
   {

      // The TCP/IP element has two children, the IP part and the TCP extension, written in that
      // order.
      TTCPIPCONNECTIONRMEXTENDED tcpIPConnection = this._factory
            .createTTCPIPCONNECTIONRMEXTENDED();
      aTMODBUSTCPCONNECTIONRMCOMBINED.setTTcpIpConnection(tcpIPConnection);
      tcpIPConnection.setFsst(DocumentUtils.ST);

      this.setIPConnection(tcpIPConnection, aTcpIPConnection.getIpConnection(),
            aTcpIPConnection.getTcpConnection().isIsServer());

      // The TCP extension carries the keep-alive settings and the server flag of the model TCP
      // connection.
      this.setTcpConnection(tcpIPConnection, aTcpIPConnection.getTcpConnection());

   }

   private void setIPConnection(
         TTCPIPCONNECTIONRMEXTENDED aTTCPIPCONNECTIONRMEXTENDED,
         IPConnection aIpConnection, boolean isServer)
   {

      TIPCONNECTIONRMEXTENDED ipConnection = this._factory
            .createTIPCONNECTIONRMEXTENDED();
      aTTCPIPCONNECTIONRMEXTENDED.setTIpConnection(ipConnection);
      ipConnection.setFsst(DocumentUtils.ST);

      // The local IP address is taken from the parent device of the system entity, not from the
      // IPConnection model; the raw UDP variant below does the same.
      ipConnection.setTIPAddress(XMLDocumentBuilderUtils.getIPAddress(
            _modbusSystemEntity.getParentDevice().getIpAddress(),
            DocumentUtils.ST));

      // The remaining IP fields come from the model connection and are written in the order local
      // port, partner, broadcast flag, multicast settings, loopback flag.
      ipConnection.setU16LocalPort(XMLDocumentBuilderUtils.getINT16UST(
            aIpConnection.getLocalPort(), DocumentUtils.ST));
      this.setCommunicationPartner(ipConnection, aIpConnection
            .getCommunicationPartner());
      ipConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtils
            .getBoolean(aIpConnection.isBroadcastReceptionEnabled(),
                  DocumentUtils.ST));
      this
            .setMulticast(ipConnection, aIpConnection.getMulticast());
      ipConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtils
            .getBoolean(aIpConnection.isLoopbackReceptionEnabled(),
                  DocumentUtils.ST));

   }

   private void setCommunicationPartner(
         TIPCONNECTIONRMEXTENDED aTIPCONNECTIONRMEXTENDED,
         CommunicationPartner aCommunicationPartner)
   {
      // The partner element holds the remote IP address and port of the model communication
      // partner.
      TIPCOMMPARTNERRMBASIC partner = this._factory
            .createTIPCOMMPARTNERRMBASIC();
      aTIPCONNECTIONRMEXTENDED.setTCommunicationPartner(partner);
      partner.setFsst(DocumentUtils.ST);
      partner.setTIPAddress(XMLDocumentBuilderUtils.getIPAddress(
            aCommunicationPartner.getIpAddress(), DocumentUtils.ST));
      partner.setU16Port(XMLDocumentBuilderUtils.getINT16UST(
            aCommunicationPartner.getPort(), DocumentUtils.ST));
   }

   private void setMulticast(
         TIPCONNECTIONRMEXTENDED aTIPCONNECTIONRMEXTENDED,
         Multicast aMulticast)
   {
      // The multicast element is always written, holding the enable flag and the group, source and
      // destination addresses even when reception is disabled.
      TMULTICASTLISTENRMEXTENDED multicast = this._factory
            .createTMULTICASTLISTENRMEXTENDED();
      multicast.setFsst(DocumentUtils.ST);
      aTIPCONNECTIONRMEXTENDED.setTMulticast(multicast);

      multicast.setBMulticastReceptionEnabled(XMLDocumentBuilderUtils
            .getBoolean(aMulticast.isMulticastReceptionEnabled(),
                  DocumentUtils.ST));
      multicast.setTMulticastGroupIP(XMLDocumentBuilderUtils.getIPAddress(
            aMulticast.getGroupIP(), DocumentUtils.ST));
      multicast.setTMulticastSourceIP(XMLDocumentBuilderUtils.getIPAddress(
            aMulticast.getSourceIP(), DocumentUtils.ST));
      multicast.setTMulticastDestIP(XMLDocumentBuilderUtils.getIPAddress(
            aMulticast.getDestIP(), DocumentUtils.ST));
   }

   private void setTcpConnection(
         TTCPIPCONNECTIONRMEXTENDED aTTCPIPCONNECTIONRMEXTENDED,
         TCPConnection aTcpConnection)
   {
      TTCPCONNECTIONEXTENSIONRMEXTENDED tcpConnection = this._factory
            .createTTCPCONNECTIONEXTENSIONRMEXTENDED();
      aTTCPIPCONNECTIONRMEXTENDED.setTTcpConnection(tcpConnection);
      tcpConnection.setFsst(DocumentUtils.ST);

      this.setKeepAliveParameters(tcpConnection, aTcpConnection
            .getKeepAliveParameters());

      // The server flag is written after the keep-alive element from the same model TCP
      // connection.
      tcpConnection.setBIsServer(XMLDocumentBuilderUtils.getBoolean(
            aTcpConnection.isIsServer(), DocumentUtils.ST));
   }

   private void setKeepAliveParameters(
         TTCPCONNECTIONEXTENSIONRMEXTENDED aTTCPCONNECTIONEXTENSIONRMEXTENDED,
         KeepAliveParameters keepAliveParameter)
   {

      // Keep-alive enable flag, timeout and interval are copied from the model, the two numbers as
      // INT32UST.
      TTCPKEEPALIVERMBASIC keepAlive = this._factory
            .createTTCPKEEPALIVERMBASIC();
      aTTCPCONNECTIONEXTENSIONRMEXTENDED.setTKeepAliveParameters(keepAlive);
      keepAlive.setFsst(DocumentUtils.ST);

      keepAlive.setBKeepAliveEnabled(XMLDocumentBuilderUtils.getBoolean(
            keepAliveParameter.isKeepAliveEnabled(), DocumentUtils.ST));
      keepAlive.setU32KeepAliveTimeout(XMLDocumentBuilderUtils.getINT32UST(
            keepAliveParameter.getKeepAliveTimeout(), DocumentUtils.ST));
      keepAlive.setU32KeepAliveInterval(XMLDocumentBuilderUtils.getINT32UST(
            keepAliveParameter.getKeepAliveInterval(), DocumentUtils.ST));

   }

   private void setModbusProtocol(
         TMODBUSTCPCONNECTIONRMCOMBINED aTMODBUSTCPCONNECTIONRMCOMBINED,
         ModbusProtocol aModbusProtocol)
   {

      TMODBUSPROTOCOLRMBASIC modbusProtocol = this._factory
            .createTMODBUSPROTOCOLRMBASIC();
      aTMODBUSTCPCONNECTIONRMCOMBINED.setTModbusProtocol(modbusProtocol);
      modbusProtocol.setFsst(DocumentUtils.ST);

      // The unit id is written as an INT8UST, then the burst request flag, then the timeout
      // element.
      modbusProtocol.setU8UnitID(XMLDocumentBuilderUtils.getINT8UST(
            aModbusProtocol.getUnitID(), DocumentUtils.ST));

      modbusProtocol.setBMultipleFramesBurstRequests(XMLDocumentBuilderUtils
            .getBoolean(aModbusProtocol.isMultipleFramesBurstRequests(),
                  DocumentUtils.ST));

      this.setTimeoutValues(aTMODBUSTCPCONNECTIONRMCOMBINED, modbusProtocol,
            aModbusProtocol);

   }

   private void setTimeoutValues(
         TMODBUSTCPCONNECTIONRMCOMBINED aTMODBUSTCPCONNECTIONRMCOMBINED,
         TMODBUSPROTOCOLRMBASIC aTMODBUSPROTOCOLRMBASIC,
         ModbusProtocol protocolSetting)
   {

      // The timeout element is attached to the protocol element rather than to the connection,
      // with its enable flag and value taken from the model protocol settings.
      TCOMMUNICATIONTIMEOUTRMBASIC timeout = this._factory
            .createTCOMMUNICATIONTIMEOUTRMBASIC();
      timeout.setFsst(DocumentUtils.ST);
      aTMODBUSPROTOCOLRMBASIC.setTTimeout(timeout);
      timeout.setBTimeoutEnabled(XMLDocumentBuilderUtils.getBoolean(
            protocolSetting.isTimeoutEnabled(), DocumentUtils.ST));
      timeout.setU32TimeoutValue(XMLDocumentBuilderUtils.getINT32UST(
            protocolSetting.getTimeoutValue(), DocumentUtils.ST));

   }

   /**
    * Chooses the cycle multiplier of a Modbus TCP connection: task cycle time zero uses the
    * multiplier from ModbusTCPBuilder.getModbusSettings; otherwise a client uses its data flow
    * node map entry, a server with auto update rate uses 1, and any other server uses the manual
    * update rate divided by the base cycle time.
    */
   private void setTimingValues(
         TMODBUSTCPCONNECTIONRMCOMBINED aTMODBUSTCPCONNECTIONRMCOMBINED,
         ModbusTCPConnection aModbusTCPConnection,
         TimingValues aTimingValues)
   {

      TCONNECTIONTIMINGVALUESRMBASIC timingValues = this._factory
            .createTCONNECTIONTIMINGVALUESRMBASIC();
      timingValues.setFsst(DocumentUtils.ST);
      aTMODBUSTCPCONNECTIONRMCOMBINED.setTTimingValues(timingValues);

      // The cycle offset is copied from the model timing values in every case.
      timingValues.setU32CycleOffset(XMLDocumentBuilderUtils.getINT32UST(
            aTimingValues.getCycleOffset(), DocumentUtils.ST));

      // The first task's cycle time is read again here instead of using _baseCycleTime, so the
      // zero check matches the one made in setSystemConfiguration.
      long value = this._modbusSystemEntity.getTasks().get(0)
            .getCycleTime();
      if (value == 0)
      {
         Integer value1 = new Integer(ModbusTCPBuilder.getModbusSettings()
               .getU16CycleMultiplier());
         timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils
               .getINT32UST(value1.intValue(), DocumentUtils.ST));
      }
      else if (aTMODBUSTCPCONNECTIONRMCOMBINED.getBIsClient().isValue())
      {
         // For clients the multiplier comes from the entry of this model connection in the data
         // flow node map, narrowed from long to int.
         long multiplier = this._modbusSystemEntity.getDataFlowNodeMap()
               .getEntry(aModbusTCPConnection).getCycleMultiplier();
         timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils
               .getINT32UST((int) multiplier, DocumentUtils.ST));
      }
      else if (this._modbusSystemEntity.getGlobalConfiguration()
            .getModbusMappingTable().isAutoUpdateRateEnabled())
      {
         // With auto update rate enabled a server connection runs every base cycle, so the
         // multiplier is the fixed value 1.
         timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils
               .getINT32UST(1L, DocumentUtils.ST));
      }
      else
      {
         // This branch is reached only when the task cycle time is non-zero, so
         // setSystemConfiguration stored that same value in _baseCycleTime. The division is
         // integral: an update rate of 100 over a base cycle of 10 gives 10, while 25 over 10
         // gives 2.
         long manualUpdateRate = this._modbusSystemEntity
               .getGlobalConfiguration().getModbusMappingTable()
               .getUpdateRateValue();
         timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils
               .getINT32UST(manualUpdateRate / this._baseCycleTime,
                     DocumentUtils.ST));
      }

   }

   private void setRawUdpConnectionList(
         TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL aTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL)
   {

      // The raw UDP list element is attached even when the model has no raw UDP connections.
      TRAWUDPCONNECTIONLISTRMCOMBINED rawUDPConnectionList = this._factory
            .createTRAWUDPCONNECTIONLISTRMCOMBINED();
      rawUDPConnectionList.setFsst(DocumentUtils.ST);
      aTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL
            .setTRawUdpConnectionList(rawUDPConnectionList);

      // One output connection per model raw UDP connection, added in the model's iteration order.
      for (Iterator iter = this._modbusSystemEntity.getRawUDPConnectionList()
            .iterator(); iter.hasNext();)
      {
         RawUDPConnection currentConn = (RawUDPConnection) iter.next();
         TRAWUDPCONNECTIONRMCOMBINED rawUDPConnection = this
               .createRawUDPConnection(currentConn);
         rawUDPConnectionList.getTRawUdpConnection().add(rawUDPConnection);
      }

   }

   /**
    * Builds one production or consumption entry. The fsst argument is used for the entry, its id
    * part and its name part, while the SSPID container and the algorithm use DocumentUtils.ST;
    * every caller in this class passes DocumentUtils.ST.
    */
   private static TSSPPRODUCTIONCONSUMPTIONRMBASIC getTProductionConsumption(
         String sspIdName, String fsst, int dataLength, int offset)
   {

      TSSPPRODUCTIONCONSUMPTIONRMBASIC produConsumption = new TSSPPRODUCTIONCONSUMPTIONRMBASIC();
      produConsumption.setFsst(fsst);

      SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils
            .createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
      // The name is lowercased both for the getMD5 input and for the stored string, so names that
      // differ only in case produce the same entry.
      SSPTSSPIDDC namedc = XMLDocumentBuilderUtils
            .createSSPTSSPIDDC(fsst, DocumentUtils.getMD5(sspIdName
                  .toLowerCase()));
      StringDC sspIDName = XMLDocumentBuilderUtils.getStringDC(sspIdName.
            toLowerCase(), fsst);

      produConsumption.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(
            DocumentUtils.ST, namedc, sspIDName, algorithm));

      // Data length and offset are written as INT16UST values taken directly from the model entry.
      produConsumption.setU16DataLength(XMLDocumentBuilderUtils.getINT16UST(dataLength,
            DocumentUtils.ST));

      produConsumption.setU16DataOffset(XMLDocumentBuilderUtils.getINT16UST(offset,
            DocumentUtils.ST));

      return produConsumption;
   }

   private TRAWUDPCONNECTIONRMCOMBINED createRawUDPConnection(
         RawUDPConnection aRawUDPConnection)
   {

      // Root element
      TRAWUDPCONNECTIONRMCOMBINED rawUDPConnection = this._factory
            .createTRAWUDPCONNECTIONRMCOMBINED();
      rawUDPConnection.setFsst(DocumentUtils.ST);
      // The connection id is written first because populateRAWUDPConsumption and
      // populateRAWUDPProduction read it back from this element for their SSPID names.
      rawUDPConnection.setTConnectionId(XMLDocumentBuilderUtils.getINT32UST(
            aRawUDPConnection.getConnectionID(), DocumentUtils.ST));

      // The UDP/IP part, the raw protocol and the timing are written in this order; none of them
      // depends on a client flag, unlike the Modbus TCP connections.
      this.setUDPIPConnection(rawUDPConnection, aRawUDPConnection);

      this.setRAWProtocol(rawUDPConnection, aRawUDPConnection,
            aRawUDPConnection.getRawCommunicationSettings());

      this.setTimingValues(rawUDPConnection, aRawUDPConnection);

      return rawUDPConnection;

   }

   /**
    * Raw UDP overload of setTimingValues with two cases only: task cycle time zero uses the
    * multiplier from ModbusTCPBuilder.getModbusSettings, otherwise the data flow node map entry of
    * this connection is used.
    */
   private void setTimingValues(
         TRAWUDPCONNECTIONRMCOMBINED aTRAWUDPCONNECTIONRMCOMBINED,
         RawUDPConnection aRawUDPConnection)
   {

      TCONNECTIONTIMINGVALUESRMBASIC timingValues = this._factory
            .createTCONNECTIONTIMINGVALUESRMBASIC();
      timingValues.setFsst(DocumentUtils.ST);
      aTRAWUDPCONNECTIONRMCOMBINED.setTTimingValues(timingValues);

      // The cycle offset comes from the timing values of the model raw UDP connection.
      timingValues.setU32CycleOffset(XMLDocumentBuilderUtils.getINT32UST(
            aRawUDPConnection.getTimingValues().getCycleOffset(),
            DocumentUtils.ST));

      long value = this._modbusSystemEntity.getTasks().get(0)
            .getCycleTime();
      if (value == 0)
      {
         Integer value1 = new Integer(ModbusTCPBuilder.getModbusSettings()
               .getU16CycleMultiplier());
         timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils
               .getINT32UST(value1.intValue(), DocumentUtils.ST));
      }
      else
      {
         // The map is keyed by the model raw UDP connection object, and the long multiplier is
         // narrowed to int before writing.
         long multiplier = this._modbusSystemEntity.getDataFlowNodeMap()
               .getEntry(aRawUDPConnection).getCycleMultiplier();
         timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtils
               .getINT32UST((int) multiplier, DocumentUtils.ST));

      }

   }

   private void setUDPIPConnection(
         TRAWUDPCONNECTIONRMCOMBINED aTRAWUDPCONNECTIONRMCOMBINED,
         RawUDPConnection aRawUDPConnection)
   {

      // The UDP/IP element has two children, the IP part and the UDP extension, written in that
      // order.
      TUDPIPCONNECTIONRMEXTENDED tUDPIPConnection = this._factory
            .createTUDPIPCONNECTIONRMEXTENDED();
      aTRAWUDPCONNECTIONRMCOMBINED.setTUdpIpConnection(tUDPIPConnection);
      tUDPIPConnection.setFsst(DocumentUtils.ST);

      this.setIPConnection(tUDPIPConnection, aRawUDPConnection
            .getIpConnectionSettings());

      this.setUDPConnection(tUDPIPConnection, aRawUDPConnection);

   }

   /**
    * UDP variant of setIPConnection; it writes the same fields in the same order as the TCP
    * variant and reuses setCommunicationPartner and setMulticast.
    */
   private void setIPConnection(
         TUDPIPCONNECTIONRMEXTENDED aTUDPIPCONNECTIONRMEXTENDED,
         IPConnection aIpConnection)
   {

      TIPCONNECTIONRMEXTENDED ipConnection = this._factory
            .createTIPCONNECTIONRMEXTENDED();
      aTUDPIPCONNECTIONRMEXTENDED.setTIpConnection(ipConnection);
      ipConnection.setFsst(DocumentUtils.ST);

      // As for TCP, the local IP address is the parent device's address rather than a field of the
      // model IP settings.
      ipConnection.setTIPAddress(XMLDocumentBuilderUtils.getIPAddress(
            this._modbusSystemEntity.getParentDevice().getIpAddress(),
            DocumentUtils.ST));

      ipConnection.setU16LocalPort(XMLDocumentBuilderUtils.getINT16UST(
            aIpConnection.getLocalPort(), DocumentUtils.ST));

      this.setCommunicationPartner(ipConnection, aIpConnection
            .getCommunicationPartner());

      ipConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtils
            .getBoolean(aIpConnection.isBroadcastReceptionEnabled(),
                  DocumentUtils.ST));

      setMulticast(ipConnection, aIpConnection.getMulticast());

      ipConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtils
            .getBoolean(aIpConnection.isLoopbackReceptionEnabled(),
                  DocumentUtils.ST));

   }

   private void setUDPConnection(
         TUDPIPCONNECTIONRMEXTENDED aTUDPIPCONNECTIONRMEXTENDED,
         RawUDPConnection aRawUDPConnection)
   {

      // The UDP extension carries only the receive-in-sequence flag of the model connection.
      TUDPCONNECTIONEXTENSIONRMBASIC tUDPConnection = this._factory
            .createTUDPCONNECTIONEXTENSIONRMBASIC();
      aTUDPIPCONNECTIONRMEXTENDED.setTUdpConnection(tUDPConnection);
      tUDPConnection.setFsst(DocumentUtils.ST);

      tUDPConnection.setBReceiveInSequence(XMLDocumentBuilderUtils.getBoolean(
            aRawUDPConnection.isReceiveInSequence(), DocumentUtils.ST));

   }

   /**
    * Writes the raw protocol: the direction literal, then data entries by direction, then the
    * timeout. TRANSMISSION fills consumption and puts a placeholder in production, RECEPTION fills
    * production and puts a placeholder in consumption, TRANSMISSION_RECEPTION fills both, and any
    * other direction leaves both unset.
    */
   private void setRAWProtocol(
         TRAWUDPCONNECTIONRMCOMBINED aTRAWUDPCONNECTIONRMCOMBINED,
         RawUDPConnection aRawUDPConnection, RAWProtocol raWProtocol)
   {

      TRAWPROTOCOLRMEXTENDED rawProtocol = this._factory
            .createTRAWPROTOCOLRMEXTENDED();
      aTRAWUDPCONNECTIONRMCOMBINED.setTRawProtocol(rawProtocol);
      rawProtocol.setFsst(DocumentUtils.ST);

      TCOMMUNICATIONDIRECTIONRMBASIC commDirection = this._factory
            .createTCOMMUNICATIONDIRECTIONRMBASIC();
      rawProtocol.setECommDirection(commDirection);
      commDirection.setFsst(DocumentUtils.ST);
      // The direction is stored as the model enum's literal string without mapping.
      commDirection.setValue(raWProtocol.getCommunicationDirection()
            .getLiteral());

      // The first block handles every direction that transmits; its inner check adds the
      // production placeholder only for pure transmission.
      if (raWProtocol.getCommunicationDirection().equals(
            RawCommunicationType.TRANSMISSION)
            || raWProtocol.getCommunicationDirection().equals(
                  RawCommunicationType.TRANSMISSION_RECEPTION))
      {
         this.populateRAWUDPConsumption(rawProtocol,
               aTRAWUDPCONNECTIONRMCOMBINED, raWProtocol);

         if (raWProtocol.getCommunicationDirection().equals(
               RawCommunicationType.TRANSMISSION))
         {

            rawProtocol
                  .setTDataProduction(this
                        .createUnusedRAWProtocolConsumptionProduction());
         }

      }

      // The second block handles every direction that receives; for TRANSMISSION_RECEPTION both
      // blocks run, so both entries hold real data.
      if (raWProtocol.getCommunicationDirection().equals(
            RawCommunicationType.RECEPTION)
            || raWProtocol.getCommunicationDirection().equals(
                  RawCommunicationType.TRANSMISSION_RECEPTION))
      {
         this.populateRAWUDPProduction(rawProtocol,
               aTRAWUDPCONNECTIONRMCOMBINED, raWProtocol);

         if (raWProtocol.getCommunicationDirection().equals(
               RawCommunicationType.RECEPTION))
         {
            rawProtocol
                  .setTDataConsumption(this
                        .createUnusedRAWProtocolConsumptionProduction());
         }

      }

      // The timeout is written for every raw connection, whatever its direction.
      this.setTimeout(rawProtocol, raWProtocol);

   }

   /**
    * Raw protocol counterpart of createUnusedDataAccess: a new entry with the lowercased invalid
    * SSPID name, its getMD5 value, "BY_NAME" and zero offset and length.
    */
   private TSSPPRODUCTIONCONSUMPTIONRMBASIC createUnusedRAWProtocolConsumptionProduction()
   {

      TSSPPRODUCTIONCONSUMPTIONRMBASIC produConsumption = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
      produConsumption.setFsst(DocumentUtils.ST);

      StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(
            SSPIDutil.getInvalidId().toLowerCase(), DocumentUtils.ST);
      SSPTSSPIDDC namedc = XMLDocumentBuilderUtils.createSSPTSSPIDDC(
            DocumentUtils.ST, DocumentUtils.getMD5(SSPIDutil.getInvalidId()
                  .toLowerCase()));
      SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils
            .createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

      produConsumption.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(
            DocumentUtils.ST, namedc, stringDC, algorithm));

      produConsumption.setU16DataOffset(XMLDocumentBuilderUtils.getINT16UST(ZERO,
            DocumentUtils.ST));

      produConsumption.setU16DataLength(XMLDocumentBuilderUtils.getINT16UST(ZERO,
            DocumentUtils.ST));

      return produConsumption;
   }

   /**
    * The transmitting side of a raw connection becomes the consumption entry, named from the
    * connection id and device name, with length and offset from the transmission length and
    * address.
    */
   private void populateRAWUDPConsumption(
         TRAWPROTOCOLRMEXTENDED aTRAWPROTOCOLRMEXTENDED,
         TRAWUDPCONNECTIONRMCOMBINED connection,
         RAWProtocol rawsettings)
   {

      TSSPPRODUCTIONCONSUMPTIONRMBASIC consumption = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
      aTRAWPROTOCOLRMEXTENDED.setTDataConsumption(consumption);
      consumption.setFsst(DocumentUtils.ST);

      int id = (int) connection.getTConnectionId().getValue();
      String deviceName = (this._modbusSystemEntity.getParentDevice()
            .getDeviceName());
      // Uses the consumption name, as the Modbus client transmission side does, lowercased before
      // it is both stored and passed to getMD5.
      String prodSSPIDName = ModbusSSPIDDocumentUtils
            .getModbusConnectionConsumptionName(id, deviceName).toLowerCase();

      StringDC sspIDNameStringDC = XMLDocumentBuilderUtils.getStringDC(
            prodSSPIDName, DocumentUtils.ST);
      SSPTSSPIDDC nameDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(
            DocumentUtils.ST, DocumentUtils.getMD5(prodSSPIDName));
      SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils
            .createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

      consumption.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(
            DocumentUtils.ST, nameDC, sspIDNameStringDC, algorithm));

      consumption.setU16DataLength(XMLDocumentBuilderUtils.getINT16UST(rawsettings
            .getTransmissionLength(), DocumentUtils.ST));

      consumption.setU16DataOffset(XMLDocumentBuilderUtils.getINT16UST(rawsettings
            .getTransmissionAddress(), DocumentUtils.ST));

   }

   /**
    * The receiving side of a raw connection becomes the production entry, with length and offset
    * from the reception length and address.
    */
   private void populateRAWUDPProduction(
         TRAWPROTOCOLRMEXTENDED aTRAWPROTOCOLRMEXTENDED,
         TRAWUDPCONNECTIONRMCOMBINED connection,
         RAWProtocol rawsettings)
   {

      TSSPPRODUCTIONCONSUMPTIONRMBASIC producTion = this._factory
            .createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
      aTRAWPROTOCOLRMEXTENDED.setTDataProduction(producTion);
      producTion.setFsst(DocumentUtils.ST);

      int id = (int) connection.getTConnectionId().getValue();
      String deviceName = (this._modbusSystemEntity.getParentDevice()
            .getDeviceName());
      // Uses the production name from the same connection id and device name, lowercased like the
      // other SSPID names.
      String prodSSPIDName = ModbusSSPIDDocumentUtils
            .getModbusConnectionProductionName(id, deviceName).toLowerCase();

      StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(prodSSPIDName,
            DocumentUtils.ST);
      SSPTSSPIDDC idDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(
            DocumentUtils.ST, DocumentUtils.getMD5(prodSSPIDName));
      SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils
            .createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

      producTion.setTSSPID(XMLDocumentBuilderUtils.createSSPIDTypeDC(
            DocumentUtils.ST, idDC, stringDC, algorithm));

      producTion.setU16DataLength(XMLDocumentBuilderUtils.getINT16UST(rawsettings
            .getReceptionLength(), DocumentUtils.ST));

      producTion.setU16DataOffset(XMLDocumentBuilderUtils.getINT16UST(rawsettings
            .getReceptionAddress(), DocumentUtils.ST));

   }

   /**
    * Raw protocol timeout: enable flag and value copied from the raw settings, the value as an
    * INT32UST.
    */
   private void setTimeout(TRAWPROTOCOLRMEXTENDED aTRAWPROTOCOLRMEXTENDED,
         RAWProtocol rawsettings)
   {

      TCOMMUNICATIONTIMEOUTRMBASIC timeout = this._factory
            .createTCOMMUNICATIONTIMEOUTRMBASIC();
      aTRAWPROTOCOLRMEXTENDED.setTTimeout(timeout);
      timeout.setFsst(DocumentUtils.ST);

      timeout.setBTimeoutEnabled(XMLDocumentBuilderUtils.getBoolean(rawsettings
            .isTimeoutEnabled(), DocumentUtils.ST));

      timeout.setU32TimeoutValue(XMLDocumentBuilderUtils.getINT32UST(rawsettings
            .getTimeoutValue(), DocumentUtils.ST));
   }
}
