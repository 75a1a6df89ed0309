/*
 * Turns the Modbus TCP system entity held by the base class into an SSP configuration document
 * tree. createModbusTCPIO creates the document shell, then a chain of private setters builds the
 * tree top-down. Each setter creates one node, marks it with DocumentUtils.ST, attaches it to its
 * parent and descends into the children. The order is global configuration (base cycle time and
 * four register-range mapping tables), Modbus TCP connections, raw UDP connections, then raw TCP
 * connections. Every SSP ID is written as a lowercased name plus the MD5 of that name, with
 * algorithm BY_NAME. The base cycle time is computed in the global section and kept in a field
 * that later connection timing reads, so that section must run first.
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
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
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
import com.dravera.pas.modbus.runtime.utils.XMLDocumentBuilderUtilsV1;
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
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.RIOMBTCPCONFIGCONTENT;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCOMMUNICATIONDIRECTIONRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCOMMUNICATIONTIMEOUTRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TCONNECTIONTIMINGVALUESRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TGLOBALCONFIGURATIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPCOMMPARTNERRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TIPCONNECTIONRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTDATAACCESSRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTFUNCTIONCODESRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSCLIENTRMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSGLOBALRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSMAPPINGTABLERMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSPROTOCOLRMBASIC;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSREGISTERRANGE0RMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSREGISTERRANGE1RMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSREGISTERRANGE3RMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSREGISTERRANGE4RMEXTENDED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPCONNECTIONLISTRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPCONNECTIONRMCOMBINED;
import com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL;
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

import org.apache.log4j.Logger;

/**
 * Builds one document per createModbusTCPIO call from the device and system entity passed to the
 * base constructor. The only state carried between the private builder methods is _baseCycleTime,
 * which each build resets before the global section sets it again. Because that field is shared,
 * two builds running at the same time on one instance would interfere with each other.
 */
public class ModbusTCPIOXMLDocumentBuilderR10 extends AbsModbusTCPIOXMLDocBuilder  {

	/**
	 * Creates every XML node that is built through the factory; a few nodes (client data access,
	 * production/consumption entries) are instead built with new. Both kinds are marked with the
	 * same ST status.
	 */
	private ObjectFactory _factoryV1 = new ObjectFactory();	

	/**
	 * Reset value for _baseCycleTime at the start of each build.
	 */
	private static final int ZERO = 0;
	/**
	 * Base cycle time chosen in setSystemConfiguration and written as u32_base_cycle_time.
	 * setTimingValues for Modbus connections divides the update rate by it, so it must be set
	 * before the connection lists are built.
	 */
	private long _baseCycleTime;
	

	/**
	 * Looks up the platform logger for this class on each call rather than caching it; used only
	 * for trace messages about function codes that cannot be classified.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusTCPIOXMLDocumentBuilderR10.class);
	}
	
	/**
	 * Only forwards both arguments to the base class, which exposes the system entity as
	 * _modbusSystemEntity; nothing is built until createModbusTCPIO is called.
	 */
	public ModbusTCPIOXMLDocumentBuilderR10(PilzDevice device, ModbusTCPSystemEntity modbusSystemEntity){
		super(device, modbusSystemEntity);
	}


	/**
	 * Entry point. Creates the document with fixed header and content type identifiers, the
	 * subclass document type and version, and a name derived from the system entity. It then fills
	 * the content slot with the Modbus TCP/UDP configuration tree and returns the complete
	 * document.
	 */
	@Override
	public SSPDocumentType createModbusTCPIO(){
		// Reset so a value left over from an earlier build on this instance cannot reach the new
		// document before setSystemConfiguration assigns it again.
		this._baseCycleTime=ZERO;
		// The document name is lowercased, in the same way every SSP ID name in this builder is
		// lowercased before hashing.
		SSPDocumentType sspDocumentType=DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", 
				"ssp.platform.sw_domain::pst.document.header.v1",
				this.getDocumentType(), 
				ModbusSSPIDDocumentUtils.getDocumentName(this._modbusSystemEntity).toLowerCase(), 
				this.getDocumentVersion(),
				"ssp.platform.sw_domain::pst.document.content.v1");
		// Fills the content in place: the root configuration object is stored into the document's
		// any-slot, so nothing is returned here.
		this.getDocumentContent(sspDocumentType.getDocumentContent().getDocumentContentAny());
		return sspDocumentType;
	}


	/**
	 * Creates the root configuration content, attaches it to the document's any-content slot and
	 * hands it on to build the whole TCP/UDP configuration beneath it.
	 */
	private void getDocumentContent(SSPDocumentContentAnyType anyType){

		RIOMBTCPCONFIGCONTENT rioMbTcpConfiguration=_factoryV1.createRIOMBTCPCONFIGCONTENT();

		rioMbTcpConfiguration.setFsst(DocumentUtils.ST);
		anyType.setAny(rioMbTcpConfiguration);
		// Attaching the root before filling it is harmless, because the children are added to the
		// same object reference afterwards.
		this.setModbusTcpUdpConfiguration(rioMbTcpConfiguration);
	}

	//build nodes under "rioMbTcpConfiguration" ->RIOMBTCPCONFIGCONTENT

	private void setModbusTcpUdpConfiguration(RIOMBTCPCONFIGCONTENT rioMbTcpConfiguration) {
		
		// Container for the four top-level sections, attached to the root before any of them is
		// populated.
		TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration=_factoryV1.createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL();
		modbusTcpUdpConfiguration.setFsst(DocumentUtils.ST);
		rioMbTcpConfiguration.setTModbusTcpUdpConfiguration(modbusTcpUdpConfiguration);

		// Must stay first: it sets _baseCycleTime, which setModbusTCPConnectionList reads through
		// setTimingValues when it derives the cycle multipliers of server connections.
		this.setGlobalConfiguration(modbusTcpUdpConfiguration);		//t_global_configuration
		this.setModbusTCPConnectionList(modbusTcpUdpConfiguration);	//t_modbus_tcp_connection_list
		this.setRawUdpConnectionList(modbusTcpUdpConfiguration);	//t_raw_udp_connection_list
		this.setRawTCPConnectionList(modbusTcpUdpConfiguration);	//t_raw_tcp_connection_list
	}

	/**
	 * Creates the global configuration node and fills its system part (base cycle time) before its
	 * Modbus part (register-range mapping tables).
	 */
	private void setGlobalConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration){

		TGLOBALCONFIGURATIONRMCOMBINED globaConfiguration=_factoryV1.createTGLOBALCONFIGURATIONRMCOMBINED();
		globaConfiguration.setFsst(DocumentUtils.ST);
		modbusTcpUdpConfiguration.setTGlobalConfiguration(globaConfiguration);

		this.setSystemGlobal(globaConfiguration); 	//t_system_global

		this.setModbusGlobal(globaConfiguration);	//t_modbus_global
	}

	/**
	 * Wraps the system configuration in its own global node; the only child built here is the
	 * system configuration with the base cycle time.
	 */
	private void setSystemGlobal(TGLOBALCONFIGURATIONRMCOMBINED globaConfiguration){

		TSYSTEMGLOBALRMCOMBINED systemGlobal=_factoryV1.createTSYSTEMGLOBALRMCOMBINED();
		systemGlobal.setFsst(DocumentUtils.ST);
		globaConfiguration.setTSystemGlobal(systemGlobal);
		this.setSystemConfiguration(systemGlobal);	//t_system_configuration

	}

	/**
	 * Chooses the base cycle time and writes it as u32_base_cycle_time. The first task's cycle
	 * time selects the mode: 0 means auto, which takes the base cycle time from the global
	 * configuration; any other value is used directly. For example, a task cycle time of 10 gives
	 * 10, and a task cycle time of 0 with a global base cycle time of 4 gives 4. It expects at
	 * least one task in the entity.
	 */
	private void setSystemConfiguration(TSYSTEMGLOBALRMCOMBINED systemGlobal) {
		TSYSTEMCONFIGURATIONRMBASIC systemConfiguration= _factoryV1.createTSYSTEMCONFIGURATIONRMBASIC();
		systemConfiguration.setFsst(DocumentUtils.ST);
		systemGlobal.setTSystemConfiguration(systemConfiguration);

		// Only the first task is consulted; any further tasks do not influence the base cycle
		// time.
		long taskCycleMultiplier=this._modbusSystemEntity.getTasks().get(0).getCycleTime();
		if (taskCycleMultiplier == 0){	//Auto configuration
			_baseCycleTime = this._modbusSystemEntity.getGlobalConfiguration().getBaseCycleTime();
		}else{	//Manual configuration
			_baseCycleTime = taskCycleMultiplier;
		}
		// Whatever value is chosen here is also kept in _baseCycleTime for the later division in
		// setTimingValues.
		INT32UST int32UST = XMLDocumentBuilderUtilsV1.getINT32UST(_baseCycleTime, DocumentUtils.ST);
		int32UST.setFsst(DocumentUtils.ST);
		systemConfiguration.setU32BaseCycleTime(int32UST); 	//u32_base_cycle_time
	}

	/**
	 * Creates the Modbus part of the global configuration, which holds only the mapping table.
	 */
	private void setModbusGlobal(TGLOBALCONFIGURATIONRMCOMBINED globaConfiguration){

		TMODBUSGLOBALRMCOMBINED modbusGlobal=_factoryV1.createTMODBUSGLOBALRMCOMBINED();
		modbusGlobal.setFsst(DocumentUtils.ST);
		globaConfiguration.setTModbusGlobal(modbusGlobal);

		this.setMappingTables(modbusGlobal);  //t_modbus_mapping_table

	}

	/**
	 * Builds the mapping table with register ranges 0, 1, 3 and 4. Ranges 0 and 4 carry both
	 * production and consumption lists; ranges 1 and 3 carry only a consumption list. No range 2
	 * node is built.
	 */
	private void setMappingTables(TMODBUSGLOBALRMCOMBINED modbusGlobal){

		TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable=_factoryV1.createTMODBUSMAPPINGTABLERMEXTENDED();
		modbusMappingTable.setFsst(DocumentUtils.ST);
		modbusGlobal.setTModbusMappingTable(modbusMappingTable);

		// Each range method attaches its node to the table even when its entity lists are empty,
		// so all four range nodes are always present.
		this.setRegisterRange0(modbusMappingTable);	//t_register_range_0
		this.setRegisterRange1(modbusMappingTable);	//t_register_range_1
		this.setRegisterRange3(modbusMappingTable);	//t_register_range_3
		this.setRegisterRange4(modbusMappingTable);	//t_register_range_4

	}

	/**
	 * Builds one production/consumption entry from an SSP ID name, a length and an offset. The
	 * name is lowercased once for the name field and once for the MD5 hash, so both refer to the
	 * same string; names that differ only in case therefore collide. The fsst argument marks the
	 * entry and its hash and name, while the algorithm, the ID wrapper and both numbers always use
	 * ST.
	 */
	private static TSSPPRODUCTIONCONSUMPTIONRMBASIC getTProductionConsumption(String sspID, String fsstValue, int dataLength, int dataoffset){

		TSSPPRODUCTIONCONSUMPTIONRMBASIC tSSPProductionConsumption = new TSSPPRODUCTIONCONSUMPTIONRMBASIC();
		tSSPProductionConsumption.setFsst(fsstValue);

		// The BY_NAME algorithm tag matches a hash computed from the name itself.
		SSPIDAlgorithmTypeDC algDC = XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		// Hash and name are both taken from sspID.toLowerCase(); changing one without the other
		// would make the pair inconsistent.
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(fsstValue, DocumentUtils.getMD5(sspID.toLowerCase()));
		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(sspID.toLowerCase(), fsstValue);

		// set TSSP id
		tSSPProductionConsumption.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));
		tSSPProductionConsumption.setU16DataLength(XMLDocumentBuilderUtilsV1.getINT16UST(dataLength, DocumentUtils.ST));
		tSSPProductionConsumption.setU16DataOffset(XMLDocumentBuilderUtilsV1.getINT16UST(dataoffset, DocumentUtils.ST));

		return tSSPProductionConsumption;

	}


	/**
	 * Builds register range 0 with a production and a consumption list taken from the entity's
	 * range 0. Both lists are attached first, so an empty range still yields two empty list nodes.
	 * The loops then append through the range's getters, so each entry lands in whichever list
	 * object is attached under that name.
	 */
	private void setRegisterRange0(TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable){

		TMODBUSREGISTERRANGE0RMEXTENDED registerRange0=_factoryV1.createTMODBUSREGISTERRANGE0RMEXTENDED();
		registerRange0.setFsst(DocumentUtils.ST);
		modbusMappingTable.setTRegisterRange0(registerRange0);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED prodList=_factoryV1.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		prodList.setFsst(DocumentUtils.ST);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consList=_factoryV1.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consList.setFsst(DocumentUtils.ST);

		// Read straight from the global mapping table; the lists returned are expected to be
		// non-null, because size() is called on them.
		RegisterRange0 registerRange0Entity = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange0();

		// The two new lists are empty and configured identically, so which local variable goes
		// into which slot makes no difference to the output; the loops below always fill through
		// the getters.
		registerRange0.setAtConsumptionList(prodList); 	//t_consumption_list
		registerRange0.setAtProductionList(consList);	//t_production_list

		//It is still legal to not add anything to the DI registerRange0
		//if there is nothing to consume or to produce
		if((registerRange0Entity.getConsumptionList().size()==0)&&(registerRange0Entity.getProductionList().size()==0)){
			return;
		}

		/**
		 * t_production_list
		 */

		for (TProductionConsumption production : registerRange0Entity.getProductionList()) {

			// Entity entries are copied one for one and in order, with the same SSP ID, length and
			// offset; duplicates are not filtered.
			TSSPPRODUCTIONCONSUMPTIONRMBASIC tSSPProductionConsumption = getTProductionConsumption(production.getSspID(), DocumentUtils.ST, production.getDataLength(), production.getDataOffset());
			registerRange0.getAtProductionList().getTProductionConsumption().add(tSSPProductionConsumption);

		}


		/**
		 * t_consumption_list
		 */
		for (TProductionConsumption production : registerRange0Entity.getConsumptionList()) {

			TSSPPRODUCTIONCONSUMPTIONRMBASIC tSSPProductionConsumption = getTProductionConsumption(production.getSspID(), DocumentUtils.ST, production.getDataLength(), production.getDataOffset());
			registerRange0.getAtConsumptionList().getTProductionConsumption().add(tSSPProductionConsumption);

		}

	}

	/**
	 * Builds register range 1, which has only a consumption list. The list is attached before the
	 * empty check, so an empty range still produces the range node with an empty consumption list.
	 */
	private void setRegisterRange1(TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable){

		TMODBUSREGISTERRANGE1RMEXTENDED registerRange1=_factoryV1.createTMODBUSREGISTERRANGE1RMEXTENDED();
		registerRange1.setFsst(DocumentUtils.ST);
		modbusMappingTable.setTRegisterRange1(registerRange1);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consList=_factoryV1.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consList.setFsst(DocumentUtils.ST);

		RegisterRange1 registerRange1Entity = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange1();

		// Attached before filling; the loop reaches this same list through getAtConsumptionList().
		registerRange1.setAtConsumptionList(consList);	//t_consumption_list

		//It is still legal to not add anything to the IR registerRange1
		//if there is nothing to consume
		if(registerRange1Entity.getConsumptionList().size()==0){
			return;
		}

		/**
		 * t_consumption_list
		 */

		for (TProductionConsumption consumption : registerRange1Entity.getConsumptionList()) {

			TSSPPRODUCTIONCONSUMPTIONRMBASIC tSSPProductionConsumption = getTProductionConsumption(consumption.getSspID(), DocumentUtils.ST, consumption.getDataLength(), consumption.getDataOffset());
			registerRange1.getAtConsumptionList().getTProductionConsumption().add(tSSPProductionConsumption);

		}

	}

	/**
	 * Builds register range 3 the same way as range 1: one consumption list, attached even when
	 * empty, then one entry per entity consumption in order.
	 */
	private void setRegisterRange3(TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable){

		TMODBUSREGISTERRANGE3RMEXTENDED registerRange3=_factoryV1.createTMODBUSREGISTERRANGE3RMEXTENDED();
		registerRange3.setFsst(DocumentUtils.ST);
		modbusMappingTable.setTRegisterRange3(registerRange3);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consList=_factoryV1.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consList.setFsst(DocumentUtils.ST);

		RegisterRange3 registerRange3Entity = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange3();

		registerRange3.setAtConsumptionList(consList);	//t_consumption_list

		//It is still legal to not add anything to the AI registerRange3
		//if there is nothing to consume
		if(registerRange3Entity.getConsumptionList().size()==0){
			return;
		}

		/**
		 * t_consumption_list
		 */

		for (TProductionConsumption consumption : registerRange3Entity.getConsumptionList()) {

			TSSPPRODUCTIONCONSUMPTIONRMBASIC tSSPProductionConsumption = getTProductionConsumption(consumption.getSspID(), DocumentUtils.ST, consumption.getDataLength(), consumption.getDataOffset());
			registerRange3.getAtConsumptionList().getTProductionConsumption().add(tSSPProductionConsumption);

		}

	}

	/**
	 * Builds register range 4 the same way as range 0: both lists attached up front, then
	 * production entries followed by consumption entries, each copied from the entity with its SSP
	 * ID, length and offset.
	 */
	private void setRegisterRange4(TMODBUSMAPPINGTABLERMEXTENDED modbusMappingTable){

		TMODBUSREGISTERRANGE4RMEXTENDED registerRange4=_factoryV1.createTMODBUSREGISTERRANGE4RMEXTENDED();
		registerRange4.setFsst(DocumentUtils.ST);
		modbusMappingTable.setTRegisterRange4(registerRange4);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED prodList=_factoryV1.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		prodList.setFsst(DocumentUtils.ST);

		TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED consList=_factoryV1.createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
		consList.setFsst(DocumentUtils.ST);

		RegisterRange4 registerRange4Entity = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getRegisterRange4();

		// Both lists are attached before the empty check, so the early return still leaves two
		// empty lists in the document.
		registerRange4.setAtConsumptionList(consList); 	//t_consumption_list
		registerRange4.setAtProductionList(prodList);	//t_production_list

		//It is still legal to not add anything to the AO registerRange4
		//if there is nothing to consume or to produce
		if((registerRange4Entity.getConsumptionList().size()==0)&&(registerRange4Entity.getProductionList().size()==0)){
			return;
		}

		/**
		 * t_production_list
		 */

		for (TProductionConsumption production : registerRange4Entity.getProductionList()) {

			TSSPPRODUCTIONCONSUMPTIONRMBASIC tSSPProductionConsumption = getTProductionConsumption(production.getSspID(), DocumentUtils.ST, production.getDataLength(), production.getDataOffset());
			registerRange4.getAtProductionList().getTProductionConsumption().add(tSSPProductionConsumption);

		}

		/**
		 * t_consumption_list
		 */

		for (TProductionConsumption consumption : registerRange4Entity.getConsumptionList()) {

			TSSPPRODUCTIONCONSUMPTIONRMBASIC tSSPProductionConsumption = getTProductionConsumption(consumption.getSspID(), DocumentUtils.ST, consumption.getDataLength(), consumption.getDataOffset());
			registerRange4.getAtConsumptionList().getTProductionConsumption().add(tSSPProductionConsumption);

		}

	}

	/**
	 * Creates the Modbus TCP connection list and appends one converted node per entity connection,
	 * keeping the entity's order. An empty entity list gives an empty list node. It relies on
	 * _baseCycleTime already being set by the global section.
	 */
	private void setModbusTCPConnectionList(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration){

		TMODBUSTCPCONNECTIONLISTRMCOMBINED modbusTCPConnectionList=_factoryV1.createTMODBUSTCPCONNECTIONLISTRMCOMBINED();
		modbusTCPConnectionList.setFsst(DocumentUtils.ST);
		modbusTcpUdpConfiguration.setTModbusTcpConnectionList(modbusTCPConnectionList);

		// Each conversion may read the data flow node map and the first task, so connections that
		// are missing from the map fail here, inside the loop.
		for (ModbusTCPConnection modbusTCPConnection : this._modbusSystemEntity.getModbusTCPConnectionList()) {

			TMODBUSTCPCONNECTIONRMCOMBINED tModbusTCPConnection=this.createModbusTCPConnection(modbusTCPConnection);

			modbusTCPConnectionList.getTModbusTcpConnection().add(tModbusTCPConnection);

		}

	}  


	/**
	 * Converts one Modbus TCP connection in this order: connection ID, client flag, client
	 * settings (only for clients), TCP/IP settings, protocol, timing. The ID and client flag must
	 * be written first, because setModbusClient reads the ID back through the data access builders
	 * and setTimingValues reads the client flag back from the XML node.
	 */
	private TMODBUSTCPCONNECTIONRMCOMBINED createModbusTCPConnection(ModbusTCPConnection modbusTCPConnectionEntity)
	{
		TMODBUSTCPCONNECTIONRMCOMBINED modbusTCPConnection=_factoryV1.createTMODBUSTCPCONNECTIONRMCOMBINED();
		modbusTCPConnection.setFsst(DocumentUtils.ST);
		// set the connection ID
		modbusTCPConnection.setTConnectionId(XMLDocumentBuilderUtilsV1.getINT32UST(modbusTCPConnectionEntity.getConnectionID(), DocumentUtils.ST));

		//t_modbus_client is only built if b_is_client is set to true

		/*
		 * b_is_client
		 */
		modbusTCPConnection.setBIsClient(XMLDocumentBuilderUtilsV1.getBoolean(modbusTCPConnectionEntity.isIsClient(), DocumentUtils.ST));

		// The flag is read back from the node just written rather than from the entity; the two
		// are equal here, and server connections get no t_modbus_client node at all.
		if(modbusTCPConnection.getBIsClient().isValue()){
			this.setModbusClient(modbusTCPConnection, modbusTCPConnectionEntity.getClientSettings());
		}

		/*
		 * t_tcp_ip connection
		 */
		this.setTCPIPConnection(modbusTCPConnection, modbusTCPConnectionEntity.getTcpIPConnection());

		/*
		 * t_modbus_protocol
		 */
		this.setModbusProtocol(modbusTCPConnection, modbusTCPConnectionEntity.getModbusProtocol()); 

		/*
		 * t_timing_values
		 */
		this.setTimingValues(modbusTCPConnection, modbusTCPConnectionEntity, modbusTCPConnectionEntity.getTimingValues());

		// The node is complete and not yet in any list; the caller appends it.
		return modbusTCPConnection;

	}

	/**
	 * Writes the function code and splits it into transmission and reception data access. Codes
	 * 1–4 need reception only, 5, 6, 15 and 16 need transmission only, and 23 needs both. The side
	 * that is not needed gets a placeholder with an invalid SSP ID and zeros. A code that fits
	 * none of these gets no data access nodes at all and only a trace log entry.
	 */
	private void setModbusClient(TMODBUSTCPCONNECTIONRMCOMBINED modbusTCPConnection, ModbusClientSettings modbusClientEntity){
		TMODBUSCLIENTRMEXTENDED modbusClient= new TMODBUSCLIENTRMEXTENDED();
		modbusClient.setFsst(DocumentUtils.ST);
		modbusTCPConnection.setTModbusClient(modbusClient);

		TMODBUSCLIENTFUNCTIONCODESRMBASIC xmlFunctionCode = new TMODBUSCLIENTFUNCTIONCODESRMBASIC();
		// The enum's numeric value is narrowed to short for the XML field; values above the short
		// range would wrap.
		xmlFunctionCode.setValue((short)modbusClientEntity.getFunctionCode().getValue());
		xmlFunctionCode.setFsst(DocumentUtils.ST);

		modbusClient.setEFunctionCode(xmlFunctionCode);
		modbusClient.setFsst(DocumentUtils.ST);

		// Code 23 is the only code for which both checks return true, so it is the only one that
		// fills both sides from the entity.
		if ( isTransmissionFunctionCode(modbusClientEntity.getFunctionCode()) &&
				isReceptionFunctionCode(modbusClientEntity.getFunctionCode()) ){
			TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			modbusClient.setTTransmissionDataAccess(tTransmissionDataAccess);
			populateTransmissionDataAccess(modbusTCPConnection, modbusClientEntity, tTransmissionDataAccess);

			TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			modbusClient.setTReceptionDataAccess(tReceptionDataAccess);
			populateReceptionDataAccess(modbusTCPConnection, modbusClientEntity, tReceptionDataAccess);
			

		}
		else if ( isTransmissionFunctionCode(modbusClientEntity.getFunctionCode()) &&
				!isReceptionFunctionCode(modbusClientEntity.getFunctionCode()) ){
			// Transmission-only codes (5, 6, 15, 16): the transmission side is filled from the
			// entity and the reception side gets a zeroed placeholder.
			TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			modbusClient.setTTransmissionDataAccess(tTransmissionDataAccess);
			populateTransmissionDataAccess(modbusTCPConnection, modbusClientEntity, tTransmissionDataAccess);
			
			// The placeholder keeps the reception slot present with address and quantity 0 rather
			// than leaving it empty.
			modbusClient.setTReceptionDataAccess(createUnusedDataAccess());
		}
		else if ( !isTransmissionFunctionCode(modbusClientEntity.getFunctionCode()) &&
				isReceptionFunctionCode(modbusClientEntity.getFunctionCode()) ){
			// Reception-only codes (1–4): the mirror case, with a zeroed placeholder on the
			// transmission side.
			TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
			modbusClient.setTReceptionDataAccess(tReceptionDataAccess);
			populateReceptionDataAccess(modbusTCPConnection, modbusClientEntity, tReceptionDataAccess);

			modbusClient.setTTransmissionDataAccess(createUnusedDataAccess());
		}
		else {
			// Reached for any code outside the listed set; the client node keeps its function code
			// but has neither data access child.
			ModbusTCPIOXMLDocumentBuilderR10.getLogger().trace("Error in setModbusClient, could not determine transmission/reception settings");
		}

	}

	/**
	 * Fills the transmission data access. The SSP ID name is the connection's consumption name,
	 * built from the numeric connection ID already written on the node and the parent device name.
	 * The remote address and quantity come from the entity's transmission address and length.
	 */
	private void populateTransmissionDataAccess(TMODBUSTCPCONNECTIONRMCOMBINED modbusTcpConnection, 
			ModbusClientSettings modbusClientEntity, 
			TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccessrmextended) {
		tmodbusclientdataaccessrmextended.setFsst(DocumentUtils.ST);

		// The connection ID is read back from the XML node, so setTConnectionId must run before
		// this. The long value is cast to int.
		String sspId = ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName((int) modbusTcpConnection.getTConnectionId().getValue(),
				_modbusSystemEntity.getParentDevice().getDeviceName());

		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(sspId.toLowerCase(), DocumentUtils.ST);
		// Name and hash use the same lowercased string, so the hash always matches the name stored
		// beside it.
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(sspId.toLowerCase()));
		SSPIDAlgorithmTypeDC algDC= XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME",DocumentUtils.ST);
		tmodbusclientdataaccessrmextended.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));

		// Written as a 16-bit unsigned field; the entity values are expected to fit that range.
		tmodbusclientdataaccessrmextended.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV1.getINT16UST(modbusClientEntity.getTransmissionAddress(), DocumentUtils.ST));

		tmodbusclientdataaccessrmextended.setU16ModbusQuantity(XMLDocumentBuilderUtilsV1.getINT16UST(modbusClientEntity.getTransmissionLength(), DocumentUtils.ST));
	}

	/**
	 * Mirror of populateTransmissionDataAccess. It uses the connection's production name instead
	 * of the consumption name, and the reception address and length instead of the transmission
	 * ones.
	 */
	private void populateReceptionDataAccess(TMODBUSTCPCONNECTIONRMCOMBINED modbusTcpConnection, 
			ModbusClientSettings modbusClientEntity, 
			TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccessrmextended) {
		
		
		tmodbusclientdataaccessrmextended.setFsst(DocumentUtils.ST);

		// Same connection ID and device name as the transmission side, but production naming, so
		// the two sides of one connection get distinct SSP IDs.
		String sspId = ModbusSSPIDDocumentUtils.getModbusConnectionProductionName((int) modbusTcpConnection.getTConnectionId().getValue(),
				_modbusSystemEntity.getParentDevice().getDeviceName());

		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(sspId.toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(sspId.toLowerCase()));
		SSPIDAlgorithmTypeDC algDC= XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME",DocumentUtils.ST);
		tmodbusclientdataaccessrmextended.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));
		
		tmodbusclientdataaccessrmextended.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV1.getINT16UST(modbusClientEntity.getReceptionAddress(), DocumentUtils.ST));
		
		tmodbusclientdataaccessrmextended.setU16ModbusQuantity(XMLDocumentBuilderUtilsV1.getINT16UST(modbusClientEntity.getReceptionLength(), DocumentUtils.ST));
	}

	/**
	 * Builds a data access node for a direction the function code does not use. It has the same
	 * shape as a real one, so the document keeps both slots filled.
	 */
	private TMODBUSCLIENTDATAACCESSRMEXTENDED createUnusedDataAccess(){
		TMODBUSCLIENTDATAACCESSRMEXTENDED tmodbusclientdataaccessrmextended = new TMODBUSCLIENTDATAACCESSRMEXTENDED();
		tmodbusclientdataaccessrmextended.setFsst(DocumentUtils.ST);

		// The platform's invalid SSP ID is hashed and named exactly like a real ID, so consumers
		// can detect the unused slot by its ID.
		String sspId = SSPIDutil.getInvalidId();

		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(sspId.toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(sspId.toLowerCase()));
		SSPIDAlgorithmTypeDC algDC= XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME",DocumentUtils.ST);
		tmodbusclientdataaccessrmextended.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));
		
		// Address and quantity are both 0 for the unused slot.
		tmodbusclientdataaccessrmextended.setU16ModbusAddressRemote(XMLDocumentBuilderUtilsV1.getINT16UST(0,DocumentUtils.ST));
		
		tmodbusclientdataaccessrmextended.setU16ModbusQuantity(XMLDocumentBuilderUtilsV1.getINT16UST(0,DocumentUtils.ST));
		return tmodbusclientdataaccessrmextended;
	}

	/**
	 * Returns true only for codes 5, 6, 15, 16 and 23. Codes 1–4 return false silently, while any
	 * other code returns false and logs a trace message, so an unknown code is logged twice per
	 * connection, once here and once in isReceptionFunctionCode.
	 */
	private boolean isTransmissionFunctionCode(ModbusFunctionCodes modbusClientEntityFunctionCode){
		int functionCode = modbusClientEntityFunctionCode.getValue();
		
			boolean isTransmission = false;
			// Switches on the enum's numeric value, so a new enum constant falls into the default
			// branch until it is listed here.
			switch (functionCode) {
			case 1:
			case 2:
			case 3:
			case 4:
				isTransmission = false;
				break;
			case 5:
			case 6:
			case 15:
			case 16:
				isTransmission = true;
				break;
			// Code 23 sits in its own case because it is also true in isReceptionFunctionCode; it
			// is the only code counted in both directions.
			case 23:
				isTransmission = true;
				break;
			default:
				isTransmission = false;
				ModbusTCPIOXMLDocumentBuilderR10.getLogger().trace("Function Code Not found");
			}	
			
			return isTransmission;
	}
	
	/**
	 * Returns true only for codes 1–4 and 23. The two methods together sort every code into
	 * reception-only, transmission-only, both, or neither for setModbusClient.
	 */
	private boolean isReceptionFunctionCode(ModbusFunctionCodes modbusClientEntityFunctionCode){
		int functionCode = modbusClientEntityFunctionCode.getValue();
		
			boolean isReception = false;
			switch (functionCode) {
			case 1:
			case 2:
			case 3:
			case 4:
				isReception = true;
				break;
			case 5:
			case 6:
			case 15:
			case 16:
				isReception = false;
				break;
			case 23:
				isReception = true;
				break;
			default:
				isReception = false;
				ModbusTCPIOXMLDocumentBuilderR10.getLogger().trace("Function Code Not found");
			}	
			
			return isReception;
	}	
			

	/**
	 * Builds the TCP/IP node of a Modbus connection from the IP settings, then from the TCP
	 * settings (keep-alive and server flag).
	 */
	private void setTCPIPConnection(TMODBUSTCPCONNECTIONRMCOMBINED tModbusTCPConnection, TCPIPConnection tcpIpConnectionEntity){

		TTCPIPCONNECTIONRMEXTENDED tcpIpConnection=this._factoryV1.createTTCPIPCONNECTIONRMEXTENDED();
		
		tModbusTCPConnection.setTTcpIpConnection(tcpIpConnection);
		tcpIpConnection.setFsst(DocumentUtils.ST);

		// The server flag is read from the TCP part of the entity and passed along with the IP
		// settings.
		this.setIPConnection(tcpIpConnection, tcpIpConnectionEntity.getIpConnection(), tcpIpConnectionEntity.getTcpConnection().isIsServer());	//t_ip_connection

		this.setTcpConnection(tcpIpConnection, tcpIpConnectionEntity.getTcpConnection());	//t_tcp_connection
	}

	/**
	 * Fills the IP part of a connection. The local address always comes from the parent device
	 * rather than from the connection entity, so every connection of the device shares one local
	 * IP address. Port, partner, broadcast, multicast and loopback settings come from the
	 * connection's IP settings.
	 */
	private void setIPConnection(TTCPIPCONNECTIONRMEXTENDED connection, IPConnection ipConnectionEntity, boolean isServer){

		TIPCONNECTIONRMEXTENDED ipConnection=this._factoryV1.createTIPCONNECTIONRMEXTENDED();
		connection.setTIpConnection(ipConnection);
		ipConnection.setFsst(DocumentUtils.ST);

		// Device-level address, identical for every connection built by this instance.
		ipConnection.setTIPAddress(XMLDocumentBuilderUtilsV1.getIPAddress(this._modbusSystemEntity.getParentDevice().getIpAddress(), DocumentUtils.ST));

		ipConnection.setU16LocalPort(XMLDocumentBuilderUtilsV1.getINT16UST(ipConnectionEntity.getLocalPort(), DocumentUtils.ST));

		this.setCommunicationPartner(ipConnection, ipConnectionEntity.getCommunicationPartner());	//t_communication_partner

		ipConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV1.getBoolean(ipConnectionEntity.isBroadcastReceptionEnabled(), DocumentUtils.ST));

		this.setMulticast(ipConnection, ipConnectionEntity.getMulticast());	//t_multicast

		ipConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV1.getBoolean(ipConnectionEntity.isLoopbackReceptionEnabled(), DocumentUtils.ST));
	}

	/**
	 * Writes the remote partner's IP address and port into the connection. It is shared by the
	 * Modbus TCP, raw UDP and raw TCP IP builders.
	 */
	private void setCommunicationPartner(TIPCONNECTIONRMEXTENDED connection, CommunicationPartner communicationPartnerEntity){
		TIPCOMMPARTNERRMBASIC commPartner=this._factoryV1.createTIPCOMMPARTNERRMBASIC();
		connection.setTCommunicationPartner(commPartner);
		commPartner.setFsst(DocumentUtils.ST);

		commPartner.setTIPAddress(XMLDocumentBuilderUtilsV1.getIPAddress(communicationPartnerEntity.getIpAddress(), DocumentUtils.ST));

		commPartner.setU16Port(XMLDocumentBuilderUtilsV1.getINT16UST(communicationPartnerEntity.getPort(), DocumentUtils.ST));

	}

	/**
	 * Writes the multicast settings: reception flag, TTL as an 8-bit unsigned value, and the
	 * group, source and destination IP addresses. All five fields are written even when multicast
	 * reception is disabled. Shared by all three IP connection builders.
	 */
	private void setMulticast(TIPCONNECTIONRMEXTENDED connection, Multicast multicastEntity){
		TMULTICASTLISTENRMEXTENDED multicast=this._factoryV1.createTMULTICASTLISTENRMEXTENDED();
		multicast.setFsst(DocumentUtils.ST);
		connection.setTMulticast(multicast);

		multicast.setBMulticastReceptionEnabled(XMLDocumentBuilderUtilsV1.getBoolean(multicastEntity.isMulticastReceptionEnabled(), DocumentUtils.ST));

		// The TTL goes into an 8-bit unsigned field; the entity value is expected to fit that
		// range.
		multicast.setU8MulticastTTL(XMLDocumentBuilderUtilsV1.getINT8UST(multicastEntity.getTimeToLive(), DocumentUtils.ST));

		multicast.setTMulticastGroupIP(XMLDocumentBuilderUtilsV1.getIPAddress(multicastEntity.getGroupIP(), DocumentUtils.ST));

		multicast.setTMulticastSourceIP(XMLDocumentBuilderUtilsV1.getIPAddress(multicastEntity.getSourceIP(), DocumentUtils.ST));

		multicast.setTMulticastDestIP(XMLDocumentBuilderUtilsV1.getIPAddress(multicastEntity.getDestIP(), DocumentUtils.ST));
	}

	/**
	 * Builds the TCP extension of a Modbus connection: first the keep-alive parameters, then the
	 * server flag.
	 */
	private void setTcpConnection(TTCPIPCONNECTIONRMEXTENDED connection, TCPConnection tcpConnectionEntity){
		TTCPCONNECTIONEXTENSIONRMEXTENDED tcpConnection=this._factoryV1.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		connection.setTTcpConnection(tcpConnection);
		tcpConnection.setFsst(DocumentUtils.ST);

		this.setKeepAliveParameters(tcpConnection, tcpConnectionEntity.getKeepAliveParameters()); 	//t_tcp_keep_alive_parameters

		// This is the same server flag that setTCPIPConnection passed to setIPConnection.
		tcpConnection.setBIsServer(XMLDocumentBuilderUtilsV1.getBoolean(tcpConnectionEntity.isIsServer(), DocumentUtils.ST));
	}

	/**
	 * Copies the keep-alive enable flag, timeout and interval into a keep-alive node attached to
	 * the TCP extension. The node is attached before it is filled.
	 */
	private void setKeepAliveParameters(TTCPCONNECTIONEXTENSIONRMEXTENDED tcpConnection, KeepAliveParameters tcpKeepAliveParametersEntity){
		TTCPKEEPALIVERMBASIC tcpKeepAliveParameters=this._factoryV1.createTTCPKEEPALIVERMBASIC();
		tcpConnection.setTKeepAliveParameters(tcpKeepAliveParameters);
		tcpKeepAliveParameters.setFsst(DocumentUtils.ST);

		tcpKeepAliveParameters.setBKeepAliveEnabled(XMLDocumentBuilderUtilsV1.getBoolean(tcpKeepAliveParametersEntity.isKeepAliveEnabled(), DocumentUtils.ST));

		// Timeout and interval are widened to long because the XML fields are 32-bit unsigned.
		tcpKeepAliveParameters.setU32KeepAliveTimeout(XMLDocumentBuilderUtilsV1.getINT32UST((long)tcpKeepAliveParametersEntity.getKeepAliveTimeout(), DocumentUtils.ST));

		tcpKeepAliveParameters.setU32KeepAliveInterval(XMLDocumentBuilderUtilsV1.getINT32UST((long)tcpKeepAliveParametersEntity.getKeepAliveInterval(), DocumentUtils.ST));
	}

	/**
	 * Writes the Modbus unit ID as an 8-bit unsigned value and the burst-request flag, then the
	 * timeout node.
	 */
	private void setModbusProtocol(TMODBUSTCPCONNECTIONRMCOMBINED connection, ModbusProtocol modbusProtocolEntity){
		TMODBUSPROTOCOLRMBASIC modbusProtocol=this._factoryV1.createTMODBUSPROTOCOLRMBASIC();
		connection.setTModbusProtocol(modbusProtocol);
		modbusProtocol.setFsst(DocumentUtils.ST);

		modbusProtocol.setU8UnitID(XMLDocumentBuilderUtilsV1.getINT8UST(modbusProtocolEntity.getUnitID(), DocumentUtils.ST));

		modbusProtocol.setBMultipleFramesBurstRequests(XMLDocumentBuilderUtilsV1.getBoolean(modbusProtocolEntity.isMultipleFramesBurstRequests(), DocumentUtils.ST));

		this.setTimeoutValues(connection, modbusProtocol, modbusProtocolEntity);	//t_timeout_values

	}

	/**
	 * Writes the timeout enable flag and value under the protocol node. The value is written even
	 * when the flag is false.
	 */
	private void setTimeoutValues(TMODBUSTCPCONNECTIONRMCOMBINED connection, TMODBUSPROTOCOLRMBASIC modbusProtocol, ModbusProtocol modbusProtocolEntity) {

		TCOMMUNICATIONTIMEOUTRMBASIC timeoutValues=this._factoryV1.createTCOMMUNICATIONTIMEOUTRMBASIC();
		timeoutValues.setFsst(DocumentUtils.ST);
		modbusProtocol.setTTimeout(timeoutValues);

		timeoutValues.setBTimeoutEnabled(XMLDocumentBuilderUtilsV1.getBoolean(modbusProtocolEntity.isTimeoutEnabled(), DocumentUtils.ST));

		timeoutValues.setU32TimeoutValue(XMLDocumentBuilderUtilsV1.getINT32UST(modbusProtocolEntity.getTimeoutValue(), DocumentUtils.ST));
		
	}

	/**
	 * Writes the cycle offset and chooses the cycle multiplier of a Modbus connection. If the
	 * first task's cycle time is 0 (auto), the multiplier comes from the builder's global Modbus
	 * settings. Otherwise a client uses the multiplier stored for it in the data flow node map. A
	 * server uses 1 when automatic update rate is enabled, or else the update rate divided by
	 * _baseCycleTime.
	 */
	private void setTimingValues(TMODBUSTCPCONNECTIONRMCOMBINED connection, ModbusTCPConnection connectionEntity, TimingValues timingValuesEntity){
		// Same first-task value that setSystemConfiguration used to pick the mode, so auto and
		// manual agree between the base cycle time and every connection.
		long taskCycleTime=this._modbusSystemEntity.getTasks().get(0).getCycleTime();

		TCONNECTIONTIMINGVALUESRMBASIC timingValues=this._factoryV1.createTCONNECTIONTIMINGVALUESRMBASIC();
		timingValues.setFsst(DocumentUtils.ST);
		connection.setTTimingValues(timingValues);

		timingValues.setU32CycleOffset(XMLDocumentBuilderUtilsV1.getINT32UST(timingValuesEntity.getCycleOffset(), DocumentUtils.ST));

		// Auto mode: every connection gets the same multiplier, taken from the builder's global
		// settings.
		if (taskCycleTime == 0){	//Auto configuration
			timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(new Integer(ModbusTCPBuilder.getModbusSettings().getU16CycleMultiplier()), DocumentUtils.ST));
		}else{	//Manual configuration

			// Reads the client flag from the node that createModbusTCPConnection filled earlier;
			// this is why that flag is written first.
			if (connection.getBIsClient().isValue()) {
				// The client connection entity must be present in the data flow node map, and its
				// multiplier is narrowed to int.
				timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST((int) this._modbusSystemEntity.getDataFlowNodeMap().getEntry(connectionEntity).getCycleMultiplier(), DocumentUtils.ST));
			}else if (this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().isAutoUpdateRateEnabled()){

				// With automatic update rate a server runs once per base cycle.
				timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(1, DocumentUtils.ST));

			}else{
				long updateRateValue = this._modbusSystemEntity.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue();
				// Integer division, so the result is truncated: an update rate of 50 with a base
				// cycle of 10 gives 5, and 25 with 10 gives 2. In this manual branch
				// _baseCycleTime equals the nonzero task cycle time, provided
				// setSystemConfiguration ran first; otherwise this division by zero would throw.
				timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(updateRateValue / this._baseCycleTime, DocumentUtils.ST));
			}
		}		
	}

	/**
	 * Creates the raw UDP connection list and appends one converted node per entity connection,
	 * keeping the entity's order; an empty entity list gives an empty list node.
	 */
	private void setRawUdpConnectionList(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration){

		TRAWUDPCONNECTIONLISTRMCOMBINED rawUDPConnectionList=_factoryV1.createTRAWUDPCONNECTIONLISTRMCOMBINED();
		rawUDPConnectionList.setFsst(DocumentUtils.ST);
		modbusTcpUdpConfiguration.setTRawUdpConnectionList(rawUDPConnectionList);

		for (RawUDPConnection rawUDPConnection : this._modbusSystemEntity.getRawUDPConnectionList()) {
			TRAWUDPCONNECTIONRMCOMBINED tRawUDPConnection=this.createRawUDPConnection(rawUDPConnection);
			rawUDPConnectionList.getTRawUdpConnection().add(tRawUDPConnection);
		}


	} 

	/**
	 * Creates the raw TCP connection list and appends one converted node per entity connection in
	 * the same way as the UDP list.
	 */
	private void setRawTCPConnectionList(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL modbusTcpUdpConfiguration){

		TRAWTCPCONNECTIONLISTRMCOMBINED rawTCPtConnectionList=_factoryV1.createTRAWTCPCONNECTIONLISTRMCOMBINED();
		rawTCPtConnectionList.setFsst(DocumentUtils.ST);
		modbusTcpUdpConfiguration.setTRawTcpConnectionList(rawTCPtConnectionList);

		for (RawTCPConnection rawTCPConnection: this._modbusSystemEntity.getRawTCPConnectionList()) {
			TRAWTCPCONNECTIONRMCOMBINED tRawTCPConnection=this.createRawTCPConnection(rawTCPConnection);
			rawTCPtConnectionList.getTRawTcpConnection().add(tRawTCPConnection);
		}

	} 

	/**
	 * Converts one raw UDP connection in this order: connection ID, UDP/IP settings, send/receive
	 * behaviour, raw protocol, timing. The ID must come before the protocol, because the data
	 * production and consumption SSP IDs are built from the ID read back from the node.
	 */
	private TRAWUDPCONNECTIONRMCOMBINED createRawUDPConnection(RawUDPConnection rawUDPConnectionEntity)
	{
		TRAWUDPCONNECTIONRMCOMBINED rawUDPConnection = this._factoryV1.createTRAWUDPCONNECTIONRMCOMBINED();
		rawUDPConnection.setFsst(DocumentUtils.ST);

		// set the connection ID
		rawUDPConnection.setTConnectionId(XMLDocumentBuilderUtilsV1.getINT32UST(rawUDPConnectionEntity.getConnectionID(), DocumentUtils.ST));
		
		// Java overload resolution picks the variant that takes the raw UDP node and the whole
		// entity; that variant creates the UDP/IP node and calls the IP-settings overload.
		this.setRawUDPIPConnection(rawUDPConnection, rawUDPConnectionEntity);

		this.setSendReceiceBehaviorUDP(rawUDPConnection, rawUDPConnectionEntity);

		this.setRAWProtocol(rawUDPConnection, rawUDPConnectionEntity, rawUDPConnectionEntity.getRawCommunicationSettings());

		this.setTimingValues(rawUDPConnection, rawUDPConnectionEntity);

		return rawUDPConnection;

	}
	
	/**
	 * Copies the receive-in-sequence and send-only-if-modified flags into a behaviour node. The
	 * node is attached only after both flags are set.
	 */
	private void  setSendReceiceBehaviorUDP(TRAWUDPCONNECTIONRMCOMBINED rawUDPConnection, RawUDPConnection rawUDPConnectionEntity) {
		TSENDRECEIVEBEHAVIOURRMBASIC sendReceiveBehavior = this._factoryV1.createTSENDRECEIVEBEHAVIOURRMBASIC();
		sendReceiveBehavior.setFsst(DocumentUtils.ST);
		
		sendReceiveBehavior.setBReceiveInSequence(XMLDocumentBuilderUtilsV1.getBoolean(rawUDPConnectionEntity.isReceiveInSequence(), DocumentUtils.ST));
		sendReceiveBehavior.setBSendOnlyIfModified(XMLDocumentBuilderUtilsV1.getBoolean(rawUDPConnectionEntity.isSendOnlyIfModified(), DocumentUtils.ST));
		
		rawUDPConnection.setTSndRcvBehaviour(sendReceiveBehavior);
		
	}


	/**
	 * Converts one raw TCP connection in the same order as the UDP variant. Its IP part also
	 * carries a TCP extension with keep-alive and server flag.
	 */
	private TRAWTCPCONNECTIONRMCOMBINED createRawTCPConnection(RawTCPConnection rawTCPConnectionEntity)
	{
		TRAWTCPCONNECTIONRMCOMBINED rawTCPConnection = this._factoryV1.createTRAWTCPCONNECTIONRMCOMBINED();
		rawTCPConnection.setFsst(DocumentUtils.ST);

		// set the connection ID
		rawTCPConnection.setTConnectionId(XMLDocumentBuilderUtilsV1.getINT32UST(rawTCPConnectionEntity.getConnectionID(), DocumentUtils.ST));
		
		this.setRawTCPIPConnection(rawTCPConnection, rawTCPConnectionEntity);

		this.setSendReceiceBehaviorTCP(rawTCPConnection, rawTCPConnectionEntity);
		
		this.setRAWProtocol(rawTCPConnection, rawTCPConnectionEntity, rawTCPConnectionEntity.getRawCommunicationSettings());

		this.setTimingValues(rawTCPConnection, rawTCPConnectionEntity);

		return rawTCPConnection;

	}
	
	/**
	 * TCP counterpart of setSendReceiceBehaviorUDP, copying the same two flags from the raw TCP
	 * entity.
	 */
	private void setSendReceiceBehaviorTCP(TRAWTCPCONNECTIONRMCOMBINED rawTCPConnection, RawTCPConnection rawTCPConnectionEntity) {
		TSENDRECEIVEBEHAVIOURRMBASIC sendReceiveBehavior = this._factoryV1.createTSENDRECEIVEBEHAVIOURRMBASIC();
		sendReceiveBehavior.setFsst(DocumentUtils.ST);
		
		sendReceiveBehavior.setBReceiveInSequence(XMLDocumentBuilderUtilsV1.getBoolean(rawTCPConnectionEntity.isReceiveInSequence(), DocumentUtils.ST));
		sendReceiveBehavior.setBSendOnlyIfModified(XMLDocumentBuilderUtilsV1.getBoolean(rawTCPConnectionEntity.isSendOnlyIfModified(), DocumentUtils.ST));
		
		rawTCPConnection.setTSndRcvBehaviour(sendReceiveBehavior);
		
	}


	/**
	 * Timing for raw UDP connections. The cycle offset comes from the entity's timing values. The
	 * multiplier comes from the data flow node map when the first task's cycle time is nonzero, or
	 * from the global Modbus settings when it is 0. There is no client/server or update-rate
	 * distinction here, unlike the Modbus variant.
	 */
	private void setTimingValues(TRAWUDPCONNECTIONRMCOMBINED connection, RawUDPConnection connectionEntity){
		long taskCycleTime=this._modbusSystemEntity.getTasks().get(0).getCycleTime();

		TCONNECTIONTIMINGVALUESRMBASIC timingValues=this._factoryV1.createTCONNECTIONTIMINGVALUESRMBASIC();
		timingValues.setFsst(DocumentUtils.ST);
		connection.setTTimingValues(timingValues);

		timingValues.setU32CycleOffset(XMLDocumentBuilderUtilsV1.getINT32UST(connectionEntity.getTimingValues().getCycleOffset(), DocumentUtils.ST));

		// The manual branch is tested first here, but the rule is the same as in the other
		// overloads: 0 means auto.
		if (taskCycleTime != 0){	//Manual configuration

			// The raw UDP entity must have an entry in the data flow node map, or this line fails
			// in manual mode.
			timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST((int) this._modbusSystemEntity.getDataFlowNodeMap().getEntry(connectionEntity).getCycleMultiplier(), DocumentUtils.ST));

		}else{ //Auto configuration
			timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(new Integer(ModbusTCPBuilder.getModbusSettings().getU16CycleMultiplier()), DocumentUtils.ST));
		}		

	}
	
	
	/**
	 * Timing for raw TCP connections, with the same rule as the UDP variant. The task cycle time
	 * is read inline rather than into a local.
	 */
	private void setTimingValues(TRAWTCPCONNECTIONRMCOMBINED connection, RawTCPConnection connectionEntity){

		TCONNECTIONTIMINGVALUESRMBASIC timingValues=this._factoryV1.createTCONNECTIONTIMINGVALUESRMBASIC();
		timingValues.setFsst(DocumentUtils.ST);
		connection.setTTimingValues(timingValues);

		timingValues.setU32CycleOffset(XMLDocumentBuilderUtilsV1.getINT32UST(connectionEntity.getTimingValues().getCycleOffset(), DocumentUtils.ST));

		//Auto configuration when the task cycle time is 0, manual configuration otherwise
		if (this._modbusSystemEntity.getTasks().get(0).getCycleTime() == 0){
			timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST(new Integer(ModbusTCPBuilder.getModbusSettings().getU16CycleMultiplier()), DocumentUtils.ST));
		}else{
			timingValues.setU32CycleMultiplier(XMLDocumentBuilderUtilsV1.getINT32UST((int) this._modbusSystemEntity.getDataFlowNodeMap().getEntry(connectionEntity).getCycleMultiplier(), DocumentUtils.ST));
		}		

	}	
	

	/**
	 * Creates the UDP/IP node for a raw UDP connection and delegates the IP fields to the overload
	 * that takes the UDP/IP node and the entity's IP settings.
	 */
	private void setRawUDPIPConnection(TRAWUDPCONNECTIONRMCOMBINED connection, RawUDPConnection ipConnectionEntity){

		TUDPIPCONNECTIONRMEXTENDED ipConnection=this._factoryV1.createTUDPIPCONNECTIONRMEXTENDED();
		connection.setTUdpIpConnection(ipConnection);
		ipConnection.setFsst(DocumentUtils.ST);
		
		// Resolves to the overload taking TUDPIPCONNECTIONRMEXTENDED and IPConnection, not to this
		// method itself, so there is no recursion.
		this.setRawUDPIPConnection(ipConnection, ipConnectionEntity.getIpConnectionSettings());
	}
	
	/**
	 * Builds the TCP/IP node of a raw TCP connection in two steps: the IP settings first, then the
	 * TCP extension with keep-alive and server flag.
	 */
	private void setRawTCPIPConnection(TRAWTCPCONNECTIONRMCOMBINED connection, RawTCPConnection ipConnectionEntity){

		TTCPIPCONNECTIONRMEXTENDED ipConnection=this._factoryV1.createTTCPIPCONNECTIONRMEXTENDED();
		connection.setTTcpIpConnection(ipConnection);
		ipConnection.setFsst(DocumentUtils.ST);
		
		this.setRawTCPIPConnectionSettings(ipConnection, ipConnectionEntity.getIpConnectionSettings());
		// Passes the whole raw TCP entity, because keep-alive and the server flag live on the
		// entity itself rather than on its IP settings.
		this.setRawTCPConnection(ipConnection, ipConnectionEntity);
	}

	/**
	 * Fills the IP part of a raw UDP connection with the same fields and sources as
	 * setIPConnection: the local address from the parent device, the rest from the entity's IP
	 * settings.
	 */
	private void setRawUDPIPConnection(TUDPIPCONNECTIONRMEXTENDED connection, IPConnection ipConnectionEntity){
		
		TIPCONNECTIONRMEXTENDED ipConnection= _factoryV1.createTIPCONNECTIONRMEXTENDED();
		connection.setTIpConnection(ipConnection);
		ipConnection.setFsst(DocumentUtils.ST);
		
		// Raw connections also take the device address as their local IP, not a per-connection
		// value.
		ipConnection.setTIPAddress(XMLDocumentBuilderUtilsV1.getIPAddress(this._modbusSystemEntity.getParentDevice().getIpAddress(), DocumentUtils.ST));

		ipConnection.setU16LocalPort(XMLDocumentBuilderUtilsV1.getINT16UST(ipConnectionEntity.getLocalPort(), DocumentUtils.ST));

		this.setCommunicationPartner(ipConnection, ipConnectionEntity.getCommunicationPartner());	//t_communication_partner

		ipConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV1.getBoolean(ipConnectionEntity.isBroadcastReceptionEnabled(), DocumentUtils.ST));

		this.setMulticast(ipConnection, ipConnectionEntity.getMulticast());	//t_multicast

		ipConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV1.getBoolean(ipConnectionEntity.isLoopbackReceptionEnabled(), DocumentUtils.ST));
	}
	
	/**
	 * IP settings for raw TCP connections, field for field the same as the UDP variant but
	 * attached to a TCP/IP node.
	 */
	private void setRawTCPIPConnectionSettings(TTCPIPCONNECTIONRMEXTENDED connection, IPConnection ipConnectionEntity){
		
		TIPCONNECTIONRMEXTENDED ipConnection= _factoryV1.createTIPCONNECTIONRMEXTENDED();
		connection.setTIpConnection(ipConnection);
		ipConnection.setFsst(DocumentUtils.ST);
		
		ipConnection.setTIPAddress(XMLDocumentBuilderUtilsV1.getIPAddress(this._modbusSystemEntity.getParentDevice().getIpAddress(), DocumentUtils.ST));

		ipConnection.setU16LocalPort(XMLDocumentBuilderUtilsV1.getINT16UST(ipConnectionEntity.getLocalPort(), DocumentUtils.ST));

		this.setCommunicationPartner(ipConnection, ipConnectionEntity.getCommunicationPartner());	//t_communication_partner

		ipConnection.setBBroadcastReceptionEnabled(XMLDocumentBuilderUtilsV1.getBoolean(ipConnectionEntity.isBroadcastReceptionEnabled(), DocumentUtils.ST));

		this.setMulticast(ipConnection, ipConnectionEntity.getMulticast());	//t_multicast

		ipConnection.setBLoopbackReceptionEnabled(XMLDocumentBuilderUtilsV1.getBoolean(ipConnectionEntity.isLoopbackReceptionEnabled(), DocumentUtils.ST));
	}

	/**
	 * Builds the TCP extension of a raw TCP connection: keep-alive parameters from the entity,
	 * then the server flag. The extension is attached to the TCP/IP node between those two steps;
	 * since only the reference is stored, the server flag set afterwards still ends up in the
	 * document.
	 */
	private void setRawTCPConnection(TTCPIPCONNECTIONRMEXTENDED connection, RawTCPConnection rawTCPConnection){
		
		TTCPCONNECTIONEXTENSIONRMEXTENDED ipConnection = this._factoryV1.createTTCPCONNECTIONEXTENSIONRMEXTENDED();
		ipConnection.setFsst(DocumentUtils.ST);
		
		// Keep-alive is filled and attached to the extension before the extension is attached to
		// its parent; the order does not change the output.
		this.setRawTCPConnectionKeepAlive(ipConnection, rawTCPConnection);
		connection.setTTcpConnection(ipConnection);
		
		ipConnection.setBIsServer(XMLDocumentBuilderUtilsV1.getBoolean(rawTCPConnection.isIsServer(), DocumentUtils.ST));
		
	}
	
	/**
	 * Copies the raw TCP connection's keep-alive enable flag, interval and timeout into a new node
	 * and attaches it only once it is complete.
	 */
	private void setRawTCPConnectionKeepAlive(TTCPCONNECTIONEXTENSIONRMEXTENDED connection, RawTCPConnection rawTCPConnection){
		
		TTCPKEEPALIVERMBASIC keepAliveParameters = this._factoryV1.createTTCPKEEPALIVERMBASIC();
		
		keepAliveParameters.setBKeepAliveEnabled(XMLDocumentBuilderUtilsV1.getBoolean(rawTCPConnection.getKeepAliveParameters().isKeepAliveEnabled(), DocumentUtils.ST));
		keepAliveParameters.setU32KeepAliveInterval(XMLDocumentBuilderUtilsV1.getINT32UST(rawTCPConnection.getKeepAliveParameters().getKeepAliveInterval(), DocumentUtils.ST));
		keepAliveParameters.setU32KeepAliveTimeout(XMLDocumentBuilderUtilsV1.getINT32UST(rawTCPConnection.getKeepAliveParameters().getKeepAliveTimeout(), DocumentUtils.ST));
		keepAliveParameters.setFsst(DocumentUtils.ST);
		
		connection.setTKeepAliveParameters(keepAliveParameters);
		
	}

	/**
	 * Builds the raw protocol of a UDP connection. The direction literal is written, then data
	 * consumption and production are filled by direction. TRANSMISSION fills consumption from the
	 * transmission length and address and gives production a placeholder. RECEPTION fills
	 * production from the reception values and gives consumption a placeholder.
	 * TRANSMISSION_RECEPTION fills both, and any other direction sets neither. The timeout node is
	 * always added last.
	 */
	private void setRAWProtocol(TRAWUDPCONNECTIONRMCOMBINED connection, RawUDPConnection rawUdpConnection, RAWProtocol rawProtocolEntity) {
		
		TRAWPROTOCOLRMEXTENDED rawProtocol=this._factoryV1.createTRAWPROTOCOLRMEXTENDED();
		connection.setTRawProtocol(rawProtocol);
		rawProtocol.setFsst(DocumentUtils.ST);

		TCOMMUNICATIONDIRECTIONRMBASIC  direction = this._factoryV1.createTCOMMUNICATIONDIRECTIONRMBASIC();
		rawProtocol.setECommDirection(direction);
		direction.setFsst(DocumentUtils.ST);	

		// The direction is stored as the enum's literal text, taken straight from the entity.
		direction.setValue(rawProtocolEntity.getCommunicationDirection().getLiteral());


		// Transmission maps to the consumption slot, using the connection's consumption name, the
		// same pairing populateTransmissionDataAccess uses for Modbus clients.
		if (rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION) || rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION))
		{
			/**
			 * t_data_consumption
			 */
			this.populateRAWUDPConsumption(rawProtocol, connection, rawProtocolEntity);
			
			// Only a pure transmission gets a placeholder production; for TRANSMISSION_RECEPTION
			// the second block fills production with real data.
			if (rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)) {
				rawProtocol.setTDataProduction(createUnusedRAWProtocolConsumptionProduction());
			}
				
		}

		// Evaluated independently of the first block, so TRANSMISSION_RECEPTION runs both blocks
		// and ends with both slots populated from the entity.
		if (rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.RECEPTION) || rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION))
		{
			/**
			 * t_data_production
			 */
			this.populateRAWUDPProduction(rawProtocol, connection, rawProtocolEntity);
			
			// Only a pure reception gets a placeholder consumption, so the first block's real
			// consumption is never overwritten.
			if (rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)) {
				rawProtocol.setTDataConsumption( createUnusedRAWProtocolConsumptionProduction());
			}
				
		}

		// The timeout does not depend on the direction and is written for every raw UDP
		// connection.
		this.setTimeout(rawProtocol,rawProtocolEntity);	      //t_timeout

	}

	/**
	 * TCP counterpart of the UDP setRAWProtocol with the same direction rules: real data for the
	 * used side, an invalid-ID placeholder for the unused side, then the timeout.
	 */
	private void setRAWProtocol(TRAWTCPCONNECTIONRMCOMBINED connection, RawTCPConnection rawTCPConnection, RAWProtocol rawProtocolEntity) {

		TRAWPROTOCOLRMEXTENDED rawProtocol=this._factoryV1.createTRAWPROTOCOLRMEXTENDED();
		connection.setTRawProtocol(rawProtocol);
		rawProtocol.setFsst(DocumentUtils.ST);

		TCOMMUNICATIONDIRECTIONRMBASIC  direction = this._factoryV1.createTCOMMUNICATIONDIRECTIONRMBASIC();
		rawProtocol.setECommDirection(direction);
		direction.setFsst(DocumentUtils.ST);	

		direction.setValue(rawProtocolEntity.getCommunicationDirection().getLiteral());


		if (rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION) || rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION))
		{
			/**
			 * t_data_consumption
			 */                                  
			this.populateRAWTCPConsumption(rawProtocol, connection, rawProtocolEntity);
			
			if (rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION)) {
				rawProtocol.setTDataProduction(createUnusedRAWProtocolConsumptionProduction());
			}
				
		}

		if (rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.RECEPTION) || rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.TRANSMISSION_RECEPTION))
		{
			/**
			 * t_data_production
			 */                                  
			this.populateRAWTCPProduction(rawProtocol, connection, rawProtocolEntity);
			
			if (rawProtocolEntity.getCommunicationDirection().equals(RawCommunicationType.RECEPTION)) {
				rawProtocol.setTDataConsumption(createUnusedRAWProtocolConsumptionProduction());
			}
				
		}

		this.setTimeout(rawProtocol,rawProtocolEntity);	      //t_timeout

	}
	/**
	 * Builds a production/consumption entry for an unused raw data slot. It uses the platform's
	 * invalid SSP ID, named and hashed like a real ID, with offset 0 and length 0. A new object is
	 * returned on each call, so the two slots never share a node.
	 */
	private TSSPPRODUCTIONCONSUMPTIONRMBASIC createUnusedRAWProtocolConsumptionProduction(){
		TSSPPRODUCTIONCONSUMPTIONRMBASIC desc = _factoryV1.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		desc.setFsst(DocumentUtils.ST);

		// Same invalid ID that createUnusedDataAccess uses for Modbus client data access, so
		// unused slots look alike across connection types.
		String sspId = SSPIDutil.getInvalidId();

		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(sspId.toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(sspId.toLowerCase()));
		SSPIDAlgorithmTypeDC algDC= XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME",DocumentUtils.ST);
		desc.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));

		// Offset and length are both 0, marking the slot as carrying no data.
		desc.setU16DataOffset(XMLDocumentBuilderUtilsV1.getINT16UST(0, DocumentUtils.ST));
		desc.setU16DataLength(XMLDocumentBuilderUtilsV1.getINT16UST(0, DocumentUtils.ST));
		return desc;
	}

	/**
	 * Fills a raw UDP connection's data consumption. The SSP ID name is the consumption name for
	 * the connection ID already on the node and the parent device name. The length and offset are
	 * the protocol's transmission length and transmission address.
	 */
	private void populateRAWUDPConsumption(TRAWPROTOCOLRMEXTENDED rawProtocol, TRAWUDPCONNECTIONRMCOMBINED connection, RAWProtocol rawProtocolEntity){
		TSSPPRODUCTIONCONSUMPTIONRMBASIC sspProdCons = this._factoryV1.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		rawProtocol.setTDataConsumption(sspProdCons);
		sspProdCons.setFsst(DocumentUtils.ST);

		// The connection ID is read back from the XML node, so createRawUDPConnection must set it
		// before calling setRAWProtocol.
		String consumptionId = ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName((int) connection.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName());

		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(consumptionId.toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(consumptionId.toLowerCase()));
		SSPIDAlgorithmTypeDC algDC= XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME",DocumentUtils.ST);
		sspProdCons.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));

		// The transmission address becomes the data offset and the transmission length the data
		// length, both as 16-bit unsigned values.
		sspProdCons.setU16DataLength(XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocolEntity.getTransmissionLength(), DocumentUtils.ST));
		sspProdCons.setU16DataOffset(XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocolEntity.getTransmissionAddress(), DocumentUtils.ST));

	}
	
	/**
	 * TCP counterpart of populateRAWUDPConsumption, with the same naming, length and offset rules.
	 */
	private void populateRAWTCPConsumption(TRAWPROTOCOLRMEXTENDED rawProtocol, TRAWTCPCONNECTIONRMCOMBINED connection, RAWProtocol rawProtocolEntity){
		TSSPPRODUCTIONCONSUMPTIONRMBASIC sspProdCons = this._factoryV1.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		rawProtocol.setTDataConsumption(sspProdCons);
		sspProdCons.setFsst(DocumentUtils.ST);

		String consumptionId = ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName((int) connection.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName());

		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(consumptionId.toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(consumptionId.toLowerCase()));
		SSPIDAlgorithmTypeDC algDC= XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME",DocumentUtils.ST);
		sspProdCons.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));

		sspProdCons.setU16DataLength(XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocolEntity.getTransmissionLength(), DocumentUtils.ST));
		sspProdCons.setU16DataOffset(XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocolEntity.getTransmissionAddress(), DocumentUtils.ST));

	}

	/**
	 * Fills a raw UDP connection's data production. It uses the connection's production name and
	 * the protocol's reception length and reception address, mirroring the consumption side.
	 */
	private void populateRAWUDPProduction(TRAWPROTOCOLRMEXTENDED rawProtocol, TRAWUDPCONNECTIONRMCOMBINED connection, RAWProtocol rawProtocolEntity){
		TSSPPRODUCTIONCONSUMPTIONRMBASIC sspProdCons = this._factoryV1.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		rawProtocol.setTDataProduction(sspProdCons);
		sspProdCons.setFsst(DocumentUtils.ST);

		String productionId = ModbusSSPIDDocumentUtils.getModbusConnectionProductionName((int) connection.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName());

		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(productionId.toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(productionId.toLowerCase()));
		SSPIDAlgorithmTypeDC algDC= XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME",DocumentUtils.ST);
		sspProdCons.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));

		// Reception length becomes the data length and reception address the data offset.
		sspProdCons.setU16DataLength(XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocolEntity.getReceptionLength(), DocumentUtils.ST));
		sspProdCons.setU16DataOffset(XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocolEntity.getReceptionAddress(), DocumentUtils.ST));

	}
	
	
	/**
	 * TCP counterpart of populateRAWUDPProduction, with the same naming, length and offset rules.
	 */
	private void populateRAWTCPProduction(TRAWPROTOCOLRMEXTENDED rawProtocol, TRAWTCPCONNECTIONRMCOMBINED connection, RAWProtocol rawProtocolEntity){
		TSSPPRODUCTIONCONSUMPTIONRMBASIC sspProdCons = this._factoryV1.createTSSPPRODUCTIONCONSUMPTIONRMBASIC();
		rawProtocol.setTDataProduction(sspProdCons);
		sspProdCons.setFsst(DocumentUtils.ST);

		String productionId = ModbusSSPIDDocumentUtils.getModbusConnectionProductionName((int) connection.getTConnectionId().getValue(),
				this._modbusSystemEntity.getParentDevice().getDeviceName());

		StringDC nameDC = XMLDocumentBuilderUtilsV1.getStringDC(productionId.toLowerCase(), DocumentUtils.ST);
		SSPTSSPIDDC hashDC = XMLDocumentBuilderUtilsV1.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(productionId.toLowerCase()));
		SSPIDAlgorithmTypeDC algDC= XMLDocumentBuilderUtilsV1.createSSPIDAlgorithmTypeDC("BY_NAME",DocumentUtils.ST);
		sspProdCons.setTSSPID(XMLDocumentBuilderUtilsV1.createSSPIDTypeDC(DocumentUtils.ST, hashDC, nameDC, algDC));

		sspProdCons.setU16DataLength(XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocolEntity.getReceptionLength(), DocumentUtils.ST));
		sspProdCons.setU16DataOffset(XMLDocumentBuilderUtilsV1.getINT16UST(rawProtocolEntity.getReceptionAddress(), DocumentUtils.ST));

	}

	/**
	 * Writes the raw protocol's timeout enable flag and 32-bit timeout value. Both are written
	 * even when the timeout is disabled. Shared by the UDP and TCP raw protocol builders.
	 */
	private void setTimeout(TRAWPROTOCOLRMEXTENDED rawProtocol, RAWProtocol rawProtocolEntity) {
		TCOMMUNICATIONTIMEOUTRMBASIC timeout = this._factoryV1.createTCOMMUNICATIONTIMEOUTRMBASIC();
		rawProtocol.setTTimeout(timeout);
		timeout.setFsst(DocumentUtils.ST);

		timeout.setBTimeoutEnabled(XMLDocumentBuilderUtilsV1.getBoolean(rawProtocolEntity.isTimeoutEnabled(),DocumentUtils.ST));
		timeout.setU32TimeoutValue(XMLDocumentBuilderUtilsV1.getINT32UST(rawProtocolEntity.getTimeoutValue(),DocumentUtils.ST));

	}
}
