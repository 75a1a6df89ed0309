/*
 * Turns the Modbus configuration of each device in a network runtime into a Modbus TCP system
 * entity with one task, and fills that task with the productions, consumptions and elements that
 * carry server-table ranges and connection data. addModbusTCPInfo validates each Modbus device and
 * then makes two passes over the devices. configureSystemEntities creates and attaches the
 * entities. buildTasks looks each entity up again and adds, in this order, the task, the global
 * mapping table, the Modbus TCP, raw UDP and raw TCP connections, the RIO generic configuration
 * and the dependencies. Connection IDs come from an instance counter that is replaced for every
 * device. Cycle-time limits come from the DDF service, and the base cycle time comes from the
 * shared Modbus settings.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;
import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;
import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusServerProduction;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawCommunicationType;
import com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption;
import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.modbus.runtime.model.UdpClientConsumption;
import com.dravera.pas.modbus.runtime.model.UdpClientProduction;
import com.dravera.pas.modbus.runtime.model.impl.SystemEntityMessages;
import com.dravera.pas.modbus.runtime.utils.ModbusBuildProviderUtils;
import com.dravera.pas.modbus.runtime.utils.ModbusRuntimeDatatypeUtilities;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.ModbusSettingsDepot;
import com.dravera.pas.modbus.runtime.utils.SimpleIncrementer;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.ModbusSettings;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

/**
 * Instances keep one piece of state between calls: the connection ID counter of the device being
 * built. buildTasks creates that counter, so the connection-adding methods only work when called
 * from within that pass.
 */
public class ModbusTCPBuilder {

	/**
	 * Compared against range and data-access lengths, so a length of zero or less creates no
	 * entry, production, consumption or element. It is also the grace time given to every
	 * consumption built here.
	 */
	private static final int ZERO_VALUE = 0;
	/**
	 * Serves as both the channel count given to each entity and the threshold in buildTasks. A
	 * task is FS only when its entity runs on more than one channel, so with the one channel set
	 * here every task comes out ST.
	 */
	private static final int ONE_VALUE = 1;

	/**
	 * EMF factory singleton that creates every runtime-model object built here: entities,
	 * connections, mapping tables, productions and consumptions.
	 */
	private static final RuntimeFactory runtimeFactory = RuntimeFactory.eINSTANCE;


	/**
	 * Only index 0 is read in this class. It is appended to the entity's logical id after a dot,
	 * giving "<logicalId>.channel_a" for the single channel.
	 */
	private static final String[] channelSuffixes = { "channel_a", "channel_b" };

	/**
	 * Lower cycle-multiplier bound given to every scheduling participant created in this class.
	 */
	private final long minCycleMultiplier = 1;
	/**
	 * -1L has all 64 bits set, and an unsigned shift right by 32 keeps the low 32 of them:
	 * 0xFFFFFFFF = 4294967295, the largest unsigned 32-bit value. It is the upper multiplier bound
	 * of every scheduling participant.
	 */
	private final long maxCycleMultiplier = -1L >>> 32;

	/**
	 * Static and not final, so a change to it affects every instance. Each device's counter is
	 * created from this value.
	 */
	private static int incrementerStart = 1;
	/**
	 * Shared by addModbusTCPConnections, addRawUDPConnections and addRawTCPConnections, which run
	 * in that order. A device's Modbus TCP connections therefore draw their IDs first, then UDP,
	 * then raw TCP. The field is null until buildTasks reaches the first Modbus device.
	 */
	private SimpleIncrementer connectionIdIncrementer; /*see generic connectionID at ModbusTCPConnection*/

	/**
	 * Fixed keep-alive timeout written into every raw TCP connection. Modbus TCP connections take
	 * their keep-alive values from the configuration instead.
	 */
	private static final int keepAliveTimeout = 10000;

	/**
	 * Fixed keep-alive interval for every raw TCP connection, paired with keepAliveTimeout.
	 */
	private static final int keepAliveInterval = 1000;

	/**
	 * Looked up through the platform plugin on each call. Here it is only used for trace output of
	 * element offsets.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusTCPBuilder.class);
	}
	
	/**
	 * Devices without a Modbus configuration are skipped. A failed semantic validation only sets
	 * the global build-failed flag, and all devices are still built. The method returns true in
	 * every case, so callers must read BuildManager to learn of validation failures.
	 */
	public boolean addModbusTCPInfo(NetworkRuntime networkRuntime) {
		for (Iterator it = networkRuntime.getDevices().iterator(); it.hasNext();) {
			PilzDevice pilzDevice = (PilzDevice) it.next();
			if (ModbusBuildProviderUtils.modbusConfigurationOnDevice(pilzDevice)) {
				ModbusConfiguration modbusConfiguration = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(pilzDevice);
				ModbusBuildValidator.checkServerTableMapped(modbusConfiguration);
				// On failure the loop does not stop or skip the device. configureSystemEntities
				// and buildTasks below still build an entity from a configuration that did not
				// pass.
				if(!ModbusGUIValidator.performBatchValidationViaSemantic(modbusConfiguration)){
					BuildManager.setHasBuildFailed(true);
				}
			}
		}
		// Must run before buildTasks. That method fetches each entity with getEntity and casts it,
		// so skipping this pass would leave it with no entity to fill.
		configureSystemEntities(networkRuntime);
		buildTasks(networkRuntime);
		// Fixed result; it does not reflect validation or build outcome.
		return true;
	}
	
	
	/**
	 * Configuration of modbusEntity
	 */
	private void configureSystemEntities(NetworkRuntime net){
		// First pass: one entity per Modbus device. The empty if-branch skips all other devices.
		for (Iterator i = net.getDevices().iterator(); i.hasNext();) {

			PilzDevice pilzDevice = (PilzDevice) i.next();

			if (!ModbusBuildProviderUtils.modbusConfigurationOnDevice(pilzDevice))
				;
			else {

				ModbusTCPSystemEntity modEntity = runtimeFactory.createModbusTCPSystemEntity();
				modEntity.setParentDevice(pilzDevice);
				modEntity.setLogicalId(ModbusSSPIDDocumentUtils.getModbusTCPLogicalId(modEntity));
				// The entity is attached to the device here. buildTasks later finds it again
				// through pilzDevice.getEntity.
				pilzDevice.getSystemEntities().add(modEntity);
				RuntimeUtils.setSystemEntityBootComGroupOrder(modEntity);
				// One channel is recorded for the entity, which later makes its task ST.
				modEntity.setNumberOfChannelsEntityRunsOn(ONE_VALUE);
				modEntity.setSchedulingStrategy(new ModbusSchedulingStrategy());
				modEntity.setDeviceApplication(RuntimeUtils.getDeviceApplication(modEntity));
				
				String modbusDocumentName = ModbusSSPIDDocumentUtils.getDeviceApplicationDocName(modEntity);
				modEntity.getDeviceApplication().setDeviceApplicationDocumentName(modbusDocumentName);
				
				String channelID_0 = modEntity.getLogicalId() + "." + channelSuffixes[0];
				// Reads entry 0 of the device application's channel information, so that list must
				// already hold at least one entry. Only that first channel gets a physical id and
				// type id.
				modEntity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(channelID_0);
				modEntity.getDeviceApplication().getChannelInformation().get(0).setDeviceApplicationTypeId(SystemEntityMessages.ModbusTCPSystemEntityImpl_SystemEntityIDType);
			}
		}
	}
	
	
	/**
	 * Modbus configuration
	 */
	private void buildTasks(NetworkRuntime net) {
		
		// Second pass over the same devices, with the same Modbus filter as
		// configureSystemEntities.
		for (Iterator i = net.getDevices().iterator(); i.hasNext();) {
			PilzDevice pilzDevice = (PilzDevice) i.next();
			if (!ModbusBuildProviderUtils.modbusConfigurationOnDevice(pilzDevice))
				;
			else {
				// A fresh counter per device restarts connection IDs for each device, so two
				// devices can have connections with equal IDs. Production and consumption names
				// also take the device name, which keeps them apart.
				connectionIdIncrementer = new SimpleIncrementer(incrementerStart);
				
				// This cast depends on configureSystemEntities having attached a
				// ModbusTCPSystemEntity to this same device.
				ModbusTCPSystemEntity modbusEntity = (ModbusTCPSystemEntity) pilzDevice.getEntity(ModbusTCPSystemEntity.class);
				
				// Create and set the single task on the entity.
				Task task = ModelFactory.eINSTANCE.createTask();
				task.setFixedCycleTime(false);
				// Links task and entity in both directions. Every later step reaches this task as
				// getTasks().get(0).
				modbusEntity.getTasks().add(task);
				task.setParentEntity(modbusEntity);
				// Task name is same as entity name.
				task.setTaskName(modbusEntity.getEntityName());

				ModbusConfiguration modbusConfiguration = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(pilzDevice);
				// Because configureSystemEntities set the channel count to 1 and the test is
				// strictly greater than 1, this always picks ST here.
				Fsst fsst = null;
				// Determine FS/ST on task
				if (modbusEntity.getNumberOfChannelsEntityRunsOn() > ONE_VALUE)
					fsst = Fsst.FS;
				else
					fsst = Fsst.ST;
				task.setFsst(fsst);
				// 0xffff = 65535 is the priority value given to every task created here.
				task.setTaskPriority(0xffff);
				task.setTaskId("ssp.platform.entity::rio.mbtcp.dataflow.task");
				
				// Add global Modbus configuration
				setupGlobalConfiguration(modbusEntity, modbusConfiguration);				
				
				// Setup TCP Client/Server Connections
				addModbusTCPConnections(modbusEntity, filterModbusConnections(modbusConfiguration.getConnections()));
				
				// Setup UDP Connections
				addRawUDPConnections(modbusEntity, ModbusUtils.getUDPConnections(modbusConfiguration.getConnections()));

				// Setup RAW TCP Connections
				addRawTCPConnections(modbusEntity, ModbusUtils.getTCPConnections(modbusConfiguration.getConnections()));

				// Add RIO generic configuration
				setupRioGenericConfiguration(modbusEntity, modbusConfiguration);
				
				//Create DependencyList
				new ModbusDependencyRule1().establishDependencies(modbusEntity);
			}
		}
		
	}
	
	
	/**
	 * Filter connection list
	 */
	private List<ModbusConnection> filterModbusConnections(List<Connection> connectionList) {
		// Keeps only ModbusConnection instances in their original order. UDP and raw TCP
		// connections are selected separately through ModbusUtils. An empty input gives an empty
		// list.
		List<ModbusConnection> result = new ArrayList<ModbusConnection>();
		for (Connection elem : connectionList) {
			if (elem instanceof ModbusConnection) {
				result.add((ModbusConnection) elem);
			}
		}
		return result;
	}
	
	
	private void setupGlobalConfiguration(ModbusTCPSystemEntity modbusEntity, ModbusConfiguration modbusConfiguration) {
		// The global configuration is attached to the entity before the mapping table is built,
		// because setupMappingTable hangs the table on it.
		ModbusTCPGlobalConfiguration globalConfiguration = runtimeFactory.createModbusTCPGlobalConfiguration();
		modbusEntity.setGlobalConfiguration(globalConfiguration);
		
		// Same settings value that setupRioGenericConfiguration later stores as the cycle time
		// ticker.
		globalConfiguration.setBaseCycleTime(getBaseCycleTime());
		
		setupMappingTable(globalConfiguration, modbusConfiguration, modbusEntity);		
	}
	
	
	private void setupMappingTable(
			ModbusTCPGlobalConfiguration globalConfiguration,
			ModbusConfiguration modbusConfiguration, 
			ModbusTCPSystemEntity modbusEntity) {
		
		// Each range read from the server table below only adds entries when its length is above
		// zero. The update rate is multiplied by 1000, so a configured 10 becomes 10000.
		ModbusMappingTable modbusMapping = runtimeFactory.createModbusMappingTable();
		globalConfiguration.setModbusMappingTable(modbusMapping);

		// Automatic update rate enabled
		modbusMapping.setAutoUpdateRateEnabled(modbusConfiguration.getModbusServerTable().isAutoUpdateRateEnabled());

		// Update rate in µs
		modbusMapping.setUpdateRateValue(modbusConfiguration.getModbusServerTable().getUpdateRateValue() * 1000);
		
		// Ranges 0 and 4 have both read and write parts, while ranges 1 and 3 are read only. The
		// call order fixes the order of the server nodes in the task's lists.
		addRegisterRange0Entries(
				modbusMapping, 
				modbusConfiguration.getModbusServerTable().getModbusServerRange0Read(), 
				modbusConfiguration.getModbusServerTable().getModbusServerRange0Write(), 
				modbusEntity,
				modbusConfiguration);

		addRegisterRange1Entries(
				modbusMapping, 
				modbusConfiguration.getModbusServerTable().getModbusServerRange1Read(), 
				modbusEntity,
				modbusConfiguration);

		addRegisterRange3Entries(
				modbusMapping, 
				modbusConfiguration.getModbusServerTable().getModbusServerRange3Read(), 
				modbusEntity,
				modbusConfiguration);

		addRegisterRange4Entries(
				modbusMapping, 
				modbusConfiguration.getModbusServerTable().getModbusServerRange4Read(), 
				modbusConfiguration.getModbusServerTable().getModbusServerRange4Write(), 
				modbusEntity,
				modbusConfiguration);

	}
	
	
	/**
	 * A read range produces a consumption entry and a server consumption, and a write range
	 * produces a production entry and a server production. For example, a read range starting at
	 * 100 with length 4 gives an entry with offset 100 and length 4, plus elements for registers
	 * 100 to 103.
	 */
	private void addRegisterRange0Entries(
			ModbusMappingTable mappingTable,
			ModbusServerRange modbusServerRange0Read,
			ModbusServerRange modbusServerRange0Write, 
			ModbusTCPSystemEntity modbusEntity, 
			ModbusConfiguration modbusConfiguration) {
		
		// Reads the mapping table's existing range-0 object rather than creating a new one.
		RegisterRange0 rangeZero = mappingTable.getRegisterRange0();
		String deviceName = modbusEntity.getParentDevice().getDeviceName();

		if (modbusServerRange0Read.getLength() > ZERO_VALUE) {

			String sspIDRead = ModbusSSPIDDocumentUtils.getModbusServerConsumption(modbusServerRange0Read.getFunctionCode().getLiteral(), deviceName);
			int dataLength = modbusServerRange0Read.getLength();
			int dataOffset = modbusServerRange0Read.getStartRegister();
			TProductionConsumption productionConsumption = createProductionConsumption(sspIDRead, dataLength, dataOffset);
			// The entry is added before addServerConsumption runs, because
			// configureServerConsumption names the consumption after the sspID of entry 0 of this
			// list.
			rangeZero.getConsumptionList().add(productionConsumption);
			
			addServerConsumption(modbusConfiguration, modbusServerRange0Read, rangeZero.getConsumptionList(), modbusEntity);
		}

		// Handled independently of the read range, so either, both or neither can be present.
		if (modbusServerRange0Write.getLength() > ZERO_VALUE) {

			String sspIDWrite = ModbusSSPIDDocumentUtils.getModbusServerProduction(modbusServerRange0Write.getFunctionCode().getLiteral(), deviceName);
			int dataLength = modbusServerRange0Write.getLength();
			int dataOffset = modbusServerRange0Write.getStartRegister();
			TProductionConsumption productionConsumption = createProductionConsumption(sspIDWrite, dataLength, dataOffset);
			// As with the read side, the list must hold the entry before addServerProduction reads
			// its first sspID.
			rangeZero.getProductionList().add(productionConsumption);
			
			addServerProduction(modbusConfiguration, modbusServerRange0Write, rangeZero.getProductionList(), modbusEntity);
		}
	}
	
	
	private void addRegisterRange1Entries(
			ModbusMappingTable mappingTable,
			ModbusServerRange modbusServerRange1Read, 
			ModbusTCPSystemEntity modbusEntity, 
			ModbusConfiguration modbusConfiguration) {
		
		// Range 1 only has a read side, so it only ever adds a consumption.
		RegisterRange1 rangeOne = mappingTable.getRegisterRange1();
		if (modbusServerRange1Read.getLength() > ZERO_VALUE) {
			mappingTable.setRegisterRange1(rangeOne);
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerConsumption(modbusServerRange1Read.getFunctionCode().getLiteral(), modbusEntity.getParentDevice().getDeviceName());
			int dataLength = modbusServerRange1Read.getLength();
			int dataOffset = modbusServerRange1Read.getStartRegister();
			TProductionConsumption productionConsumption = createProductionConsumption(sspId, dataLength, dataOffset);
			// Entry first, then the server consumption, which reads entry 0 of this list for its
			// name.
			rangeOne.getConsumptionList().add(productionConsumption);
			
			addServerConsumption(modbusConfiguration, modbusConfiguration.getModbusServerTable().getModbusServerRange1Read(), rangeOne.getConsumptionList(), modbusEntity);
		}
	}
	
	
	private void addRegisterRange3Entries(
			ModbusMappingTable mappingTable,
			ModbusServerRange modbusServerRange3Read, 
			ModbusTCPSystemEntity modbusEntity, 
			ModbusConfiguration modbusConfiguration) {
		
		// Range 3 is read only, like range 1.
		RegisterRange3 rangeThree = mappingTable.getRegisterRange3();
		if (modbusServerRange3Read.getLength() > ZERO_VALUE) {
			mappingTable.setRegisterRange3(rangeThree);
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerConsumption(modbusServerRange3Read.getFunctionCode().getLiteral(), modbusEntity.getParentDevice().getDeviceName());
			int dataLength = modbusServerRange3Read.getLength();
			int dataOffset = modbusServerRange3Read.getStartRegister();
			TProductionConsumption productionConsumption = createProductionConsumption(sspId, dataLength, dataOffset);
			rangeThree.getConsumptionList().add(productionConsumption);
			
			addServerConsumption(modbusConfiguration, modbusConfiguration.getModbusServerTable().getModbusServerRange3Read(), rangeThree.getConsumptionList(), modbusEntity);
		}
	}
	
	
	private void addRegisterRange4Entries(
			ModbusMappingTable mappingTable,
			ModbusServerRange modbusServerRange4Read,
			ModbusServerRange modbusServerRange4Write, 
			ModbusTCPSystemEntity modbusEntity, 
			ModbusConfiguration modbusConfiguration) {
		
		// Range 4 mirrors range 0 with both a read and a write side.
		RegisterRange4 rangeFour = mappingTable.getRegisterRange4();

		if (modbusServerRange4Read.getLength() > ZERO_VALUE) {
			mappingTable.setRegisterRange4(rangeFour);
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerConsumption(modbusServerRange4Read.getFunctionCode().getLiteral(), modbusEntity.getParentDevice().getDeviceName());
			int dataLength = modbusServerRange4Read.getLength();
			int dataOffset = modbusServerRange4Read.getStartRegister();
			TProductionConsumption productionConsumption = createProductionConsumption(sspId, dataLength, dataOffset);
			rangeFour.getConsumptionList().add(productionConsumption);
			
			addServerConsumption(modbusConfiguration, modbusConfiguration.getModbusServerTable().getModbusServerRange4Read(), rangeFour.getConsumptionList(), modbusEntity);
		}
		
		if (modbusServerRange4Write.getLength() > ZERO_VALUE) {
			String sspId = ModbusSSPIDDocumentUtils.getModbusServerProduction(modbusServerRange4Write.getFunctionCode().getLiteral(), modbusEntity.getParentDevice().getDeviceName());
			int dataLength = modbusServerRange4Write.getLength();
			int dataOffset = modbusServerRange4Write.getStartRegister();
			TProductionConsumption productionConsumption = createProductionConsumption(sspId, dataLength, dataOffset);
			// Must precede addServerProduction, whose production name comes from entry 0 of the
			// production list.
			rangeFour.getProductionList().add(productionConsumption);
			
			addServerProduction(modbusConfiguration, modbusConfiguration.getModbusServerTable().getModbusServerRange4Write(), rangeFour.getProductionList(), modbusEntity);
		}
	}	
	
	
	private void addServerConsumption(ModbusConfiguration modbusConfiguration, 
			ModbusServerRange modbusServerRange, EList<TProductionConsumption> productionConsumptionList, 
			ModbusTCPSystemEntity modbusEntity) 
	{
		// Each server consumption joins scheduling with multiplier bounds 1 to 4294967295.
		ModbusServerConsumption modbusServerConsumption = runtimeFactory.createModbusServerConsumption();

		modbusServerConsumption.setSchedulingParticipant(true);
		modbusServerConsumption.setMinCycleMutiplier(minCycleMultiplier);
		modbusServerConsumption.setMaxCycleMultiplier(maxCycleMultiplier);
		
		// Index 0 is the single task buildTasks created for this entity.
		Task task = modbusEntity.getTasks().get(0);
		
		// Task and consumption are linked in both directions before the elements are built.
		task.getConsumptions().add(modbusServerConsumption);
		modbusServerConsumption.getParentTasks().add(task);
		configureServerConsumption(task, modbusServerConsumption, productionConsumptionList, modbusServerRange, modbusEntity.getParentDevice());
		// Set after the elements are in place; server consumptions have no grace time.
		modbusServerConsumption.setGraceTime(ZERO_VALUE);
	}
	
	
	private void addServerProduction(ModbusConfiguration modbusConfiguration, 
			ModbusServerRange modbusServerRange, EList<TProductionConsumption> productionConsumptionList, 
			ModbusTCPSystemEntity modbusEntity) 
	{
		// Server productions use the same scheduling flags and multiplier bounds as server
		// consumptions.
		ModbusServerProduction modbusServerProduction = runtimeFactory.createModbusServerProduction();
		modbusServerProduction.setSchedulingParticipant(true);
		modbusServerProduction.setMinCycleMutiplier(minCycleMultiplier);
		modbusServerProduction.setMaxCycleMultiplier(maxCycleMultiplier);
		Task task = modbusEntity.getTasks().get(0);
		task.getProductions().add(modbusServerProduction);
		modbusServerProduction.getParentTasks().add(task);
		configureServerProduction(task, modbusServerProduction, productionConsumptionList, modbusServerRange, modbusEntity.getParentDevice());
		// Valid time is the largest multiplier value, 4294967295; nothing in this class changes it
		// for server productions.
		modbusServerProduction.setValidTime(getMaxCycleMultiplier());
	}
	
	
	/**
	 * Plain record of a range for the mapping table: the sspID for naming, the register count as
	 * data length and the start register as data offset.
	 */
	private TProductionConsumption createProductionConsumption(String sspId, int dataLength, int dataOffset) {
		TProductionConsumption productionConsumption = runtimeFactory.createTProductionConsumption();
		productionConsumption.setSspID(sspId);
		productionConsumption.setDataLength(dataLength);
		productionConsumption.setDataOffset(dataOffset);
		return productionConsumption;
	}
	
	
	private void addModbusTCPConnections(ModbusTCPSystemEntity modbusEntity, List<ModbusConnection> modbusTCPConnectionList) {
		//Setup Modbus TCP Connections
		for (Iterator iterator = modbusTCPConnectionList.iterator(); iterator.hasNext();) {
			// One runtime connection is created per configured Modbus connection, in list order.
			ModbusConnection modbusConnection = (ModbusConnection) iterator.next();
			ModbusTCPConnection modbusTCPConnection = runtimeFactory.createModbusTCPConnection();
			// Added to the entity before configuration, so the data-flow map entries made later
			// refer to a connection the entity already holds.
			modbusEntity.getModbusTCPConnectionList().add(modbusTCPConnection);
			
			// The ID must be set before configureModbusTCPConnection, because production and
			// consumption names and element names are derived from it.
			modbusTCPConnection.setConnectionID(connectionIdIncrementer.getCountPlus1());
			modbusTCPConnection.getTcpIPConnection().getIpConnection().setIpAddress(modbusConnection.getLocalDeviceIP());
			modbusTCPConnection.setName(modbusConnection.getConnectionName());
			modbusTCPConnection.getTcpIPConnection().getIpConnection().setLocalPort(modbusConnection.getLocalPort());
			modbusTCPConnection.setAutoCalcCycleTimeEnabled(modbusConnection.isAutoCalcCycleTimeEnabled());
			modbusTCPConnection.getTcpIPConnection().getIpConnection().getCommunicationPartner().setIpAddress(modbusConnection.getPartnerIP());
			modbusTCPConnection.getTcpIPConnection().getIpConnection().getCommunicationPartner().setPort(modbusConnection.getPartnerPort());
			modbusTCPConnection.getTcpIPConnection().getIpConnection().setBroadcastReceptionEnabled(modbusConnection.isBroadcastReceptionEnabled());
			// Multicast is always off for Modbus TCP, with all three addresses set to 0.0.0.0.
			modbusTCPConnection.getTcpIPConnection().getIpConnection().getMulticast().setMulticastReceptionEnabled(false);
			modbusTCPConnection.getTcpIPConnection().getIpConnection().getMulticast().setGroupIP("0.0.0.0"); //Default value
			modbusTCPConnection.getTcpIPConnection().getIpConnection().getMulticast().setSourceIP("0.0.0.0"); //Default value
			modbusTCPConnection.getTcpIPConnection().getIpConnection().getMulticast().setDestIP("0.0.0.0"); //Default value
			modbusTCPConnection.getTcpIPConnection().getIpConnection().setLoopbackReceptionEnabled(modbusConnection.isLoopbackReceptionEnabled());
			// The connection's data-flow nodes go onto the entity's single task.
			configureModbusTCPConnection(modbusTCPConnection, modbusConnection,modbusEntity.getTasks().get(0));
		}
	}
	
	
	private void configureModbusTCPConnection(ModbusTCPConnection modbusTCPConnection, ModbusConnection modbusConnection, Task task)
	{
		// Unlike raw TCP connections, keep-alive enabling, interval and timeout here come from the
		// configured connection.
		modbusTCPConnection.getTcpIPConnection().getTcpConnection().getKeepAliveParameters().setKeepAliveEnabled(modbusConnection.isKeepAliveEnabled());
		modbusTCPConnection.getTcpIPConnection().getTcpConnection().getKeepAliveParameters().setKeepAliveInterval(modbusConnection.getKeepAliveInterval());
		modbusTCPConnection.getTcpIPConnection().getTcpConnection().getKeepAliveParameters().setKeepAliveTimeout(modbusConnection.getKeepAliveTimeout());
		modbusTCPConnection.getTcpIPConnection().getTcpConnection().setIsServer(modbusConnection.isServerMode());
		modbusTCPConnection.getModbusProtocol().setUnitID(modbusConnection.getUnitID());
		modbusTCPConnection.getModbusProtocol().setMultipleFramesBurstRequests(modbusConnection.isDataBlockingCombinedRequests());
		modbusTCPConnection.getModbusProtocol().setTimeoutEnabled(modbusConnection.isTimeoutEnabled());
		modbusTCPConnection.getModbusProtocol().setTimeoutValue(modbusConnection.getTimeoutValue());
		modbusTCPConnection.getTimingValues().setCycleOffset(modbusConnection.getCycleOffset());
		// Scales the configured cycle time by 1000, so 20 becomes 20000. The client production and
		// consumption below keep the unscaled value.
		modbusTCPConnection.getTimingValues().setCycleTime(modbusConnection.getConnectionCycleTime() * 1000);
		
		// Only connections with client settings are marked as clients and get data-flow nodes.
		// Others still receive all protocol and timing values but no production or consumption
		// from this method.
		if (modbusConnection.getModbusClientSettings() != null) {
			modbusTCPConnection.setIsClient(true);
			// Connects the two enums by name: the configured function code's name is looked up in
			// the runtime ModbusFunctionCodes.
			modbusTCPConnection.getClientSettings().setFunctionCode(ModbusFunctionCodes.getByName(modbusConnection.getModbusClientSettings().getFunctionCode().getName()));

			// Reception data is what the connection receives, so it becomes a production into the
			// task.
			if (modbusConnection.getModbusClientSettings().getReceptionDataAccess() != null) {
				modbusTCPConnection.getClientSettings().setReceptionAddress(modbusConnection.getModbusClientSettings().getReceptionDataAccess().getAddress());
				modbusTCPConnection.getClientSettings().setReceptionLength(modbusConnection.getModbusClientSettings().getReceptionDataAccess().getLength());
	
				// With length zero, address and length are still written to the client settings
				// but no production is created.
				if (modbusConnection.getModbusClientSettings().getReceptionDataAccess().getLength() > ZERO_VALUE) {
					addModbusClientProduction(modbusTCPConnection, modbusConnection,task);
				}
			}
			// Transmission data is what the connection sends, so it becomes a consumption from the
			// task.
			if (modbusConnection.getModbusClientSettings().getTransmissionDataAccess() != null) {
				modbusTCPConnection.getClientSettings().setTransmissionAddress(modbusConnection.getModbusClientSettings().getTransmissionDataAccess().getAddress());
				modbusTCPConnection.getClientSettings().setTransmissionLength(modbusConnection.getModbusClientSettings().getTransmissionDataAccess().getLength());
	
				if (modbusConnection.getModbusClientSettings().getTransmissionDataAccess().getLength() > ZERO_VALUE) {
					addModbusClientConsumption(modbusTCPConnection, modbusConnection,task);
				}
			}
		}
	}
	
	
	/**
	 * Builds the production for data received on a client connection. It sets scheduling values,
	 * timeout and auto-calc, links it to the task, names it, adds one element per received address
	 * plus a valid bit, and records it in the entity's data-flow map.
	 */
	private void addModbusClientProduction(ModbusTCPConnection modbusTCPConnection, ModbusConnection modbusConnection, Task task)
	{
		ModbusClientProduction modbusClientProduction = runtimeFactory.createModbusClientProduction();
		modbusClientProduction.setSchedulingParticipant(true);
		// Stored in the configured unit; only the connection's timing values hold the value
		// multiplied by 1000.
		modbusClientProduction.setConnectionCycleTime(modbusConnection.getConnectionCycleTime());
		modbusClientProduction.setMinCycleMutiplier(minCycleMultiplier);
		modbusClientProduction.setMaxCycleMultiplier(maxCycleMultiplier);
		
		// The valid time is counted in system cycle ticks, which the scheduling works out after
		// the runtime model is built; until then the production has the longest one, as a server
		// production, and the scheduling (ModbusSchedulingStrategy.determineProductionValidTime)
		// sets it from the task's cycle time and the tick.
		modbusClientProduction.setValidTime(getMaxCycleMultiplier());
		modbusClientProduction.setTimeoutEnabled(modbusConnection.isTimeoutEnabled());
		modbusClientProduction.setTimeoutValue(modbusConnection.getTimeoutValue());
		modbusClientProduction.setAutoCalcCycleTimeEnabled(modbusConnection.isAutoCalcCycleTimeEnabled());
		
		task.getProductions().add(modbusClientProduction);
		modbusClientProduction.getParentTasks().add(task);
		
		// The name combines the connection ID from the counter with the device name.
		modbusClientProduction.setProductionName(ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(modbusTCPConnection.getConnectionID(), task.getParentEntity().getParentDevice().getDeviceName()));
		modbusClientProduction.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_TCP_clientConnection);
		// Elements are built from the reception data access, the same one that gated this call on
		// a length above zero.
		addProductionElements(
				modbusConnection, 
				modbusTCPConnection.getConnectionID(), 
				(Production) modbusClientProduction, 
				modbusConnection.getModbusClientSettings().getReceptionDataAccess(),
				task.getParentEntity().getParentDevice().getDeviceName());

		((ModbusTCPSystemEntity)task.getParentEntity()).getDataFlowNodeMap().addEntry(modbusTCPConnection, modbusClientProduction);
	}
	
	
	/**
	 * Mirror of addModbusClientProduction for transmitted data. It has no valid time, timeout or
	 * consistency range, and its elements use the "Send" logical address with the safe value zero
	 * on invalidity.
	 */
	private void addModbusClientConsumption(ModbusTCPConnection modbusTCPConnection, ModbusConnection modbusConnection, Task task)
	{
		ModbusClientConsumption modbusClientConsumption = runtimeFactory.createModbusClientConsumption();
		modbusClientConsumption.setSchedulingParticipant(true);
		modbusClientConsumption.setMinCycleMutiplier(minCycleMultiplier);
		modbusClientConsumption.setMaxCycleMultiplier(maxCycleMultiplier);
		modbusClientConsumption.setAutoCalcCycleTimeEnabled(modbusConnection.isAutoCalcCycleTimeEnabled());
		modbusClientConsumption.setConnectionCycleTime(modbusConnection.getConnectionCycleTime());
		
		task.getConsumptions().add(modbusClientConsumption);
		modbusClientConsumption.getParentTasks().add(task);
		// Named from the same connection ID and device name as a production would be, through the
		// consumption-name helper.
		modbusClientConsumption.setConsumptionName(ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(modbusTCPConnection.getConnectionID(), task.getParentEntity().getParentDevice().getDeviceName()));
		addConsumptionElements(
				modbusConnection, 
				modbusTCPConnection.getConnectionID(),
				modbusClientConsumption,
				modbusConnection.getModbusClientSettings().getTransmissionDataAccess(),
				task.getParentEntity().getParentDevice().getDeviceName());

		// Set after the elements are added, as for server consumptions.
		modbusClientConsumption.setGraceTime(ZERO_VALUE);
		
		((ModbusTCPSystemEntity)task.getParentEntity()).getDataFlowNodeMap().addEntry(modbusTCPConnection, modbusClientConsumption);
	}
	
	
	private void addRawUDPConnections(ModbusTCPSystemEntity modbusEntity, List<UDPConnection> udpConnectionList)
	{
		//Setup UDP Connections
		for (Iterator iterator = udpConnectionList.iterator(); iterator.hasNext();) {
			// One raw UDP connection is created per configured UDP connection. Each takes the next
			// ID from the device's counter after all Modbus TCP connections.
			UDPConnection udpConnection = (UDPConnection) iterator.next();
			RawUDPConnection rawUDPConnection = runtimeFactory.createRawUDPConnection();
			modbusEntity.getRawUDPConnectionList().add(rawUDPConnection);
			
			rawUDPConnection.setConnectionID(connectionIdIncrementer.getCountPlus1());
			rawUDPConnection.getIpConnectionSettings().setIpAddress(udpConnection.getLocalDeviceIP());
			rawUDPConnection.getIpConnectionSettings().setLocalPort(udpConnection.getLocalPort());
			rawUDPConnection.setName(udpConnection.getConnectionName());
			rawUDPConnection.getIpConnectionSettings().getCommunicationPartner().setIpAddress(udpConnection.getPartnerIP());
			rawUDPConnection.getIpConnectionSettings().getCommunicationPartner().setPort(udpConnection.getPartnerPort());
			rawUDPConnection.setAutoCalcCycleTimeEnabled(udpConnection.isAutoCalcCycleTimeEnabled());
			rawUDPConnection.getIpConnectionSettings().setBroadcastReceptionEnabled(udpConnection.isBroadcastReceptionEnabled());
			rawUDPConnection.getRawCommunicationSettings().setTimeoutEnabled(udpConnection.isTimeoutEnabled());
			rawUDPConnection.getRawCommunicationSettings().setTimeoutValue(udpConnection.getTimeoutValue());
			// The time to live is copied whether or not multicast reception is on.
			rawUDPConnection.getIpConnectionSettings().getMulticast().setTimeToLive(udpConnection.getTimeToLive());
			
			// Check if multicast mode is enabled
			rawUDPConnection.getIpConnectionSettings().getMulticast().setMulticastReceptionEnabled(udpConnection.isMulticastReceptionEnabled());
			if (udpConnection.isMulticastReceptionEnabled()) {
				rawUDPConnection.getIpConnectionSettings().getMulticast().setGroupIP(udpConnection.getMulticastGroupIP());
				rawUDPConnection.getIpConnectionSettings().getMulticast().setSourceIP(udpConnection.getMulticastSourceIP());
				rawUDPConnection.getIpConnectionSettings().getMulticast().setDestIP(udpConnection.getMulticastDestinationIP());
			} else {
				//Set to default when not in multicast mode
				rawUDPConnection.getIpConnectionSettings().getMulticast().setGroupIP("0.0.0.0");
				rawUDPConnection.getIpConnectionSettings().getMulticast().setSourceIP("0.0.0.0");
				rawUDPConnection.getIpConnectionSettings().getMulticast().setDestIP("0.0.0.0");
			}

			rawUDPConnection.getIpConnectionSettings().setLoopbackReceptionEnabled(udpConnection.isLoopbackReceptionEnabled());
			// Auto-calc was copied onto rawUDPConnection above. The UDP client nodes read it from
			// there, so this call must stay after that copy.
			configureRawUDPConnection(rawUDPConnection, udpConnection, modbusEntity);
		}
	}
	
	
	private void addRawTCPConnections(ModbusTCPSystemEntity modbusEntity, List<TCPConnection> tcpConnectionList)
	{
		//Setup RAW TCP Connections
		for (Iterator iterator = tcpConnectionList.iterator(); iterator.hasNext();) {
			// One raw TCP connection is created per configured TCP connection, numbered after the
			// Modbus TCP and UDP connections of the device.
			TCPConnection tcpConnection = (TCPConnection) iterator.next();
			RawTCPConnection rawTCPConnection = runtimeFactory.createRawTCPConnection();
			modbusEntity.getRawTCPConnectionList().add(rawTCPConnection);
			
			rawTCPConnection.setConnectionID(connectionIdIncrementer.getCountPlus1());
			rawTCPConnection.getIpConnectionSettings().setIpAddress(tcpConnection.getLocalDeviceIP());
			rawTCPConnection.getIpConnectionSettings().setLocalPort(tcpConnection.getLocalPort());
			rawTCPConnection.setName(tcpConnection.getConnectionName());
			rawTCPConnection.getIpConnectionSettings().getCommunicationPartner().setIpAddress(tcpConnection.getPartnerIP());
			rawTCPConnection.getIpConnectionSettings().getCommunicationPartner().setPort(tcpConnection.getPartnerPort());
			rawTCPConnection.setAutoCalcCycleTimeEnabled(tcpConnection.isAutoCalcCycleTimeEnabled());
			rawTCPConnection.getIpConnectionSettings().setBroadcastReceptionEnabled(tcpConnection.isBroadcastReceptionEnabled());
			rawTCPConnection.getRawCommunicationSettings().setTimeoutEnabled(tcpConnection.isTimeoutEnabled());
			rawTCPConnection.getRawCommunicationSettings().setTimeoutValue(tcpConnection.getTimeoutValue());
			// Every raw TCP connection gets keep-alive enabled with the fixed class values,
			// regardless of the configuration.
			rawTCPConnection.getKeepAliveParameters().setKeepAliveEnabled(true);
			rawTCPConnection.getKeepAliveParameters().setKeepAliveTimeout(keepAliveTimeout);
			rawTCPConnection.getKeepAliveParameters().setKeepAliveInterval(keepAliveInterval);
			// Server or client role comes straight from the configured server mode.
			rawTCPConnection.setIsServer(tcpConnection.isServerMode());
			// As with Modbus TCP connections, multicast is off and its addresses are 0.0.0.0.
			rawTCPConnection.getIpConnectionSettings().getMulticast().setMulticastReceptionEnabled(false);
			rawTCPConnection.getIpConnectionSettings().getMulticast().setGroupIP("0.0.0.0"); //Default value
			rawTCPConnection.getIpConnectionSettings().getMulticast().setSourceIP("0.0.0.0"); //Default value
			rawTCPConnection.getIpConnectionSettings().getMulticast().setDestIP("0.0.0.0"); //Default value
			// Runs after autoCalcCycleTimeEnabled is set above, because the raw TCP client nodes
			// copy that flag from rawTCPConnection.
			configureRawTCPConnection(rawTCPConnection, tcpConnection, modbusEntity);
		}
	}
	
	
	private void configureRawTCPConnection(RawTCPConnection rawTCPConnection, TCPConnection tcpConnection, ModbusTCPSystemEntity modbusEntity)
	{
		rawTCPConnection.setReceiveInSequence(tcpConnection.isReceiveInSequence());
		rawTCPConnection.setSendOnlyIfModified(tcpConnection.isSendOnlyIfModified());
		// The configured communication type's literal is looked up by name in RawCommunicationType
		// to set the direction.
		rawTCPConnection.getRawCommunicationSettings().setCommunicationDirection(RawCommunicationType.getByName(tcpConnection.getCommunicationType().getLiteral()));
		rawTCPConnection.getTimingValues().setCycleOffset(tcpConnection.getCycleOffset());
		// Cycle time is multiplied by 1000, as for Modbus TCP connections.
		rawTCPConnection.getTimingValues().setCycleTime(tcpConnection.getConnectionCycleTime() * 1000);
		
		// Reception and transmission are handled independently. A null access leaves that side
		// unset, and a zero length sets address and length but creates no data-flow node.
		if (tcpConnection.getReceptionDataAccess() != null)
		{
			rawTCPConnection.getRawCommunicationSettings().setReceptionAddress(tcpConnection.getReceptionDataAccess().getAddress());
			rawTCPConnection.getRawCommunicationSettings().setReceptionLength(tcpConnection.getReceptionDataAccess().getLength());
			
			if (tcpConnection.getReceptionDataAccess().getLength() > ZERO_VALUE) {
				addRawTCPClientProduction(rawTCPConnection, tcpConnection,modbusEntity.getTasks().get(0));
			}
		}
		
		if (tcpConnection.getTransmissionDataAccess() != null)
		{
			rawTCPConnection.getRawCommunicationSettings().setTransmissionAddress(tcpConnection.getTransmissionDataAccess().getAddress());
			rawTCPConnection.getRawCommunicationSettings().setTransmissionLength(tcpConnection.getTransmissionDataAccess().getLength());

			if (tcpConnection.getTransmissionDataAccess().getLength() > ZERO_VALUE) {
				addRawTCPClientConsumption(rawTCPConnection, tcpConnection,modbusEntity.getTasks().get(0));
			}
		}
	}
	
	
	/**
	 * Consumption for data the raw TCP connection sends. Its scheduling values are copied from the
	 * configuration and the runtime connection, and its elements use the transmission data access.
	 */
	private void addRawTCPClientConsumption(RawTCPConnection rawTCPConnection, TCPConnection tcpConnection, Task task)
	{
		RawTCPClientConsumption rawTCPClientConsumption = runtimeFactory.createRawTCPClientConsumption();
		rawTCPClientConsumption.setSchedulingParticipant(true);
		rawTCPClientConsumption.setConnectionCycleTime(tcpConnection.getConnectionCycleTime());
		rawTCPClientConsumption.setMinCycleMutiplier(minCycleMultiplier);
		rawTCPClientConsumption.setMaxCycleMultiplier(maxCycleMultiplier);
		// Read from the runtime connection, which got the flag from the configuration in
		// addRawTCPConnections.
		rawTCPClientConsumption.setAutoCalcCycleTimeEnabled(rawTCPConnection.isAutoCalcCycleTimeEnabled());
		
		task.getConsumptions().add(rawTCPClientConsumption);
		rawTCPClientConsumption.getParentTasks().add(task);
		rawTCPClientConsumption.setConsumptionName(ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(rawTCPConnection.getConnectionID(), task.getParentEntity().getParentDevice().getDeviceName()));
		addConsumptionElements(
				tcpConnection, 
				rawTCPConnection.getConnectionID(),
				(Consumption) rawTCPClientConsumption,
				tcpConnection.getTransmissionDataAccess(),
				task.getParentEntity().getParentDevice().getDeviceName());

		// No grace time, as for every consumption built here.
		rawTCPClientConsumption.setGraceTime(ZERO_VALUE);
		
		((ModbusTCPSystemEntity)task.getParentEntity()).getDataFlowNodeMap().addEntry(rawTCPConnection, rawTCPClientConsumption);
	}
	
	
	/**
	 * Production for data the raw TCP connection receives. It gets the provisional maximal valid
	 * time, timeout settings and the raw TCP consistency range name, and its elements end with a
	 * valid bit.
	 */
	private void addRawTCPClientProduction(RawTCPConnection rawTCPConnection, TCPConnection tcpConnection, Task task)
	{
		RawTCPClientProduction rawTCPClientProduction = runtimeFactory.createRawTCPClientProduction();
		rawTCPClientProduction.setSchedulingParticipant(true);
		// The valid time until the scheduling sets it, as for Modbus client productions.
		rawTCPClientProduction.setValidTime(getMaxCycleMultiplier());
		rawTCPClientProduction.setConnectionCycleTime(tcpConnection.getConnectionCycleTime());
		rawTCPClientProduction.setMinCycleMutiplier(minCycleMultiplier);
		rawTCPClientProduction.setMaxCycleMultiplier(maxCycleMultiplier);
		rawTCPClientProduction.setAutoCalcCycleTimeEnabled(rawTCPConnection.isAutoCalcCycleTimeEnabled());
		rawTCPClientProduction.setTimeoutEnabled(tcpConnection.isTimeoutEnabled());
		rawTCPClientProduction.setTimeoutValue(tcpConnection.getTimeoutValue());
		
		task.getProductions().add(rawTCPClientProduction);
		rawTCPClientProduction.getParentTasks().add(task);
		
		// The name comes from the connection ID and the device name, the same way as for Modbus
		// client productions.
		rawTCPClientProduction.setProductionName(ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(rawTCPConnection.getConnectionID(), task.getParentEntity().getParentDevice().getDeviceName()));
		rawTCPClientProduction.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_RawTCP_connection);
		addProductionElements(
				tcpConnection, 
				rawTCPConnection.getConnectionID(), 
				(Production) rawTCPClientProduction, 
				tcpConnection.getReceptionDataAccess(),
				task.getParentEntity().getParentDevice().getDeviceName());

		((ModbusTCPSystemEntity)task.getParentEntity()).getDataFlowNodeMap().addEntry(rawTCPConnection, rawTCPClientProduction);
	}

	
	/**
	 * Same structure as configureRawTCPConnection: direction, send and receive flags and timing
	 * values scaled by 1000, then a production for reception and a consumption for transmission
	 * when their lengths are above zero.
	 */
	private void configureRawUDPConnection(RawUDPConnection rawUDPConnection, UDPConnection udpConnection, ModbusTCPSystemEntity modbusEntity)
	{
		rawUDPConnection.setReceiveInSequence(udpConnection.isReceiveInSequence());
		rawUDPConnection.setSendOnlyIfModified(udpConnection.isSendOnlyIfModified());
		rawUDPConnection.getRawCommunicationSettings().setCommunicationDirection(RawCommunicationType.getByName(udpConnection.getCommunicationType().getLiteral()));
		rawUDPConnection.getTimingValues().setCycleOffset(udpConnection.getCycleOffset());
		rawUDPConnection.getTimingValues().setCycleTime(udpConnection.getConnectionCycleTime() * 1000);
		
		if (udpConnection.getReceptionDataAccess() != null)
		{
			rawUDPConnection.getRawCommunicationSettings().setReceptionAddress(udpConnection.getReceptionDataAccess().getAddress());
			rawUDPConnection.getRawCommunicationSettings().setReceptionLength(udpConnection.getReceptionDataAccess().getLength());
			
			if (udpConnection.getReceptionDataAccess().getLength() > ZERO_VALUE) {
				// All data-flow nodes of the connection go onto task 0 of the entity.
				addUdpClientProduction(rawUDPConnection, udpConnection, modbusEntity.getTasks().get(0));
			}
		}
		if (udpConnection.getTransmissionDataAccess() != null)
		{
			rawUDPConnection.getRawCommunicationSettings().setTransmissionAddress(udpConnection.getTransmissionDataAccess().getAddress());
			rawUDPConnection.getRawCommunicationSettings().setTransmissionLength(udpConnection.getTransmissionDataAccess().getLength());

			if (udpConnection.getTransmissionDataAccess().getLength() > ZERO_VALUE) {
				addUdpClientConsumption(rawUDPConnection, udpConnection, modbusEntity.getTasks().get(0));
			}
		}
	}
	
	
	/**
	 * Consumption for data sent over raw UDP. It follows addRawTCPClientConsumption, including
	 * reading auto-calc from the runtime connection.
	 */
	private void addUdpClientConsumption(RawUDPConnection rawUDPConnection, UDPConnection udpConnection, Task task)
	{
		UdpClientConsumption udpClientConsumption = runtimeFactory.createUdpClientConsumption();
		udpClientConsumption.setSchedulingParticipant(true);
		udpClientConsumption.setConnectionCycleTime(udpConnection.getConnectionCycleTime());
		udpClientConsumption.setMinCycleMutiplier(minCycleMultiplier);
		udpClientConsumption.setMaxCycleMultiplier(maxCycleMultiplier);
		udpClientConsumption.setAutoCalcCycleTimeEnabled(rawUDPConnection.isAutoCalcCycleTimeEnabled());

		task.getConsumptions().add(udpClientConsumption);
		udpClientConsumption.getParentTasks().add(task);
		udpClientConsumption.setConsumptionName(ModbusSSPIDDocumentUtils.getModbusConnectionConsumptionName(rawUDPConnection.getConnectionID(), task.getParentEntity().getParentDevice().getDeviceName()));
		addConsumptionElements(
				udpConnection,
				rawUDPConnection.getConnectionID(),
				(Consumption) udpClientConsumption,
				udpConnection.getTransmissionDataAccess(),
				task.getParentEntity().getParentDevice().getDeviceName());

		// No grace time for UDP consumptions either.
		udpClientConsumption.setGraceTime(ZERO_VALUE);
		
		((ModbusTCPSystemEntity)task.getParentEntity()).getDataFlowNodeMap().addEntry(rawUDPConnection, udpClientConsumption);
	}
	
	
	/**
	 * Production for data received over raw UDP, with the UDP consistency range name and a valid
	 * bit after its elements.
	 */
	private void addUdpClientProduction(RawUDPConnection rawUDPConnection, UDPConnection udpConnection, Task task)
	{
		UdpClientProduction udpClientProduction = runtimeFactory.createUdpClientProduction();
		udpClientProduction.setSchedulingParticipant(true);
		// The valid time until the scheduling sets it, as for Modbus client productions.
		udpClientProduction.setValidTime(getMaxCycleMultiplier());
		udpClientProduction.setConnectionCycleTime(udpConnection.getConnectionCycleTime());
		udpClientProduction.setMinCycleMutiplier(minCycleMultiplier);
		udpClientProduction.setMaxCycleMultiplier(maxCycleMultiplier);
		udpClientProduction.setAutoCalcCycleTimeEnabled(rawUDPConnection.isAutoCalcCycleTimeEnabled());
		udpClientProduction.setTimeoutEnabled(udpConnection.isTimeoutEnabled());
		udpClientProduction.setTimeoutValue(udpConnection.getTimeoutValue());
		
		task.getProductions().add(udpClientProduction);
		udpClientProduction.getParentTasks().add(task);
		// Named from the connection ID and device name like the other client productions.
		udpClientProduction.setProductionName(ModbusSSPIDDocumentUtils.getModbusConnectionProductionName(rawUDPConnection.getConnectionID(), task.getParentEntity().getParentDevice().getDeviceName()));
		udpClientProduction.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_RawUDP_connection);
		addProductionElements(
				udpConnection, 
				rawUDPConnection.getConnectionID(), 
				(Production) udpClientProduction, 
				udpConnection.getReceptionDataAccess(),
				task.getParentEntity().getParentDevice().getDeviceName());

		((ModbusTCPSystemEntity)task.getParentEntity()).getDataFlowNodeMap().addEntry(rawUDPConnection, udpClientProduction);
	}
	
	
	/**
	 * Attaches the RIO generic configuration, adds its single document translation, stores the
	 * settings' base cycle time as ticker and then applies DDF cycle-time limits to the entity's
	 * task.
	 */
	private void setupRioGenericConfiguration(ModbusTCPSystemEntity modbusEntity, ModbusConfiguration modbusConfiguration) {

		RioGenericConfiguration rioGenericConfiguration = runtimeFactory.createRioGenericConfiguration();
		modbusEntity.setRioGenericConfiguration(rioGenericConfiguration);
		
		addDocumentTranslation(modbusEntity, rioGenericConfiguration);
		// The same settings value that getBaseCycleTime supplies to the global configuration.
		rioGenericConfiguration.setCycleTimeTicker(new Integer(getModbusSettings().getU32BaseCycleTime()));
		// Needs the task created in buildTasks, because the limits are written onto each of the
		// entity's tasks.
		setCycleTimeLimits(modbusEntity, modbusEntity.getParentDevice());
	}

	private void addDocumentTranslation(ModbusTCPSystemEntity modbusEntity,
			RioGenericConfiguration rioGenericConfiguration) {

		// Exactly one translation entry is added per entity. It maps the fixed internal document
		// ID to the entity's document name under chid 1.
		DocumentTranslationEntry modbusDocumentTranslation = runtimeFactory.createDocumentTranslationEntry();

		rioGenericConfiguration.getDocumentTranslationList().add(modbusDocumentTranslation);

		String internalID = "ssp.platform.sw_domain::rio.mbtcp.document.v1";
		String externalID = ModbusSSPIDDocumentUtils.getDocumentName(modbusEntity);
		int manifestChid = 1;

		modbusDocumentTranslation.setChid(manifestChid);
		modbusDocumentTranslation.setInternalID(internalID);
		modbusDocumentTranslation.setExternalID(externalID);
	}
	
	
	@SuppressWarnings("unchecked")
	private void setCycleTimeLimits(SSPSystemEntity ssSystemEntity, PilzDevice currentDevice) {
		// The DDF service supplies the device-specific minimum and maximum cycle times for Modbus.
		IDDFService service = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()));
		// Without the service the build stops with an unchecked exception rather than continuing
		// with no limits.
		if (service == null) {
			throw new RuntimeException("DDF Service not found");
		}

		int minCycleTime;
		int maxCycleTime;
		// The service is queried by the device order number as a string plus the firmware release
		// cycle number cast to int.
		String orderNrOfCurrentDevice = String.valueOf(currentDevice.getDeviceOrderNumber());
		int releaseNumberCurrentDevice = (int) currentDevice.getFirmwareInformation().getReleaseCycleNumber();
		minCycleTime = service.getMinCycleTimeForModbusOnDevice(orderNrOfCurrentDevice, releaseNumberCurrentDevice);
		maxCycleTime = service.getMaxCycleTimeForModbusOnDevice(orderNrOfCurrentDevice, releaseNumberCurrentDevice);

		// Both limits are written onto each task of the entity, which here is the single task from
		// buildTasks.
		for (Task task : (List<Task>) ssSystemEntity.getTasks()) {
			task.setMaximalCycleTime(maxCycleTime);
			task.setMinimalCycleTime(minCycleTime);
		}
		// The entity's own ST limits get the same two values as its tasks.
		ssSystemEntity.setStMinCycleTime(minCycleTime);
		ssSystemEntity.setStMaxCycleTime(maxCycleTime);
	}	
	
	
	/**
	 * Add production elements to given production
	 */
	@SuppressWarnings("unchecked")
	private void addProductionElements(Connection connection, int connectionID, Production production, ModbusDataAccessProducer producer, String deviceName) {

		// Creates one element per address in the half-open range from address to address plus
		// length. For example, address 100 with length 3 gives elements for 100, 101 and 102, then
		// a valid bit.
		int address = producer.getAddress();
		int endAddress = address + producer.getLength();

		for (int i = address; i < endAddress; i++) {

			Element productionElement = ModelFactory.eINSTANCE.createElement();
			AIfaceDataType dataType = producer.getDatatype();
			// For an array datatype the element type is used, so each address becomes one scalar
			// element.
			if (dataType instanceof IfaceDataTypeArray) {
				dataType = ((IfaceDataTypeArray) dataType).getArrayType();
			}
			setProductionElementName(connection, connectionID, deviceName, i, dataType, productionElement);
			// false selects "Receive" in the logical address, since productions carry received
			// data.
			setElementLogicalAddress(productionElement, deviceName, connection, false, i);
			productionElement.setFsst(Fsst.ST);
			productionElement.setType(DatatypeUtilities.getStringForDatatype(dataType));
			// Invalid production data keeps its previous value, while client consumptions fall
			// back to zero.
			productionElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_APREVIOUS_VALUE);

			production.getElements().add(productionElement);
			// Only BOOL elements define their own offset; assignProductionOffsets later sets those
			// offsets.
			productionElement.setDefinesOffset(ModbusRuntimeDatatypeUtilities.areEqualTypes(dataType, DatatypeUtilities.BOOL_INTERFACE));
			productionElement.setParentDataFlowNode(production);
		}

		// Sorting and indexing happen before the valid bit is added, so the valid bit stays last
		// and keeps the index given to it below.
		sortAndIndexElements(production.getElements());

		//Check for empty modbus integration.
		if (!production.getElements().isEmpty()) {
			// Only built when at least one data element exists; an empty production gets neither
			// elements nor a valid bit.
			Element validBitElement = ModelFactory.eINSTANCE.createElement();
			setValidBitElementName(connection, connectionID, deviceName, DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE), validBitElement);
			validBitElement.setType(DatatypeUtilities.BOOL_INTERFACE);
			validBitElement.setFsst(Fsst.ST);
			validBitElement.setDefinesOffset(true);

			// The index equals the number of data elements, one past the last sorted index. With 3
			// elements at indices 0 to 2, the valid bit gets index 3.
			validBitElement.setIndex(production.getElements().size());
			validBitElement.setParentDataFlowNode(production);
			// Uses the first element after sorting, so its logical address plus ".valid" becomes
			// the valid bit's address.
			validBitElement.setLogicalAddress(production.getElements().get(0).getLogicalAddress().concat(".valid"));
			
			// Runs before the valid bit joins the list, so the valid bit has no valid bit of its
			// own. assignProductionOffsets relies on that to tell it apart from the data elements.
			for (Element connectionElement : (List<Element>)production.getElements()) {
				connectionElement.setValidBit(validBitElement);
			}
		
			production.getElements().add(validBitElement);
			validBitElement.setDefinesOffset(true);
		}
		
		// Offsets are assigned last, once the final element order, including the valid bit, is
		// fixed.
		assignProductionOffsets(production);
	}
	
	
	/**
	 * With device D, connection C, send false and i = 5, this gives
	 * "device:-/D:device/modbustcpudp:modbustcpudp/C:Connections/Receive:DataStructure/5".
	 */
	private void setElementLogicalAddress(Element element, String deviceName, Connection connection, boolean send, int i) {
		String direction = send ? "Send" : "Receive";
		String logicalAddress = String.format("device:-/%s:device/modbustcpudp:modbustcpudp/%s:Connections/%s:DataStructure/%s", deviceName, connection.getConnectionName() ,direction, i);
		element.setLogicalAddress(logicalAddress);
	}

	
	@SuppressWarnings("unchecked")
	private void assignProductionOffsets(Production production) {
		int elemBitOffset = 0;
		int elemOffset = 0;
		
		List<Element> productionElements = (List<Element>)production.getElements();
		for (Element element:productionElements) {
			if(element.getValidBit() != null){//this element has a valid bit. All elements with valid bit are consistency elements.
				AIfaceDataType dataType = DatatypeUtilities.getDatatypeForString(element.getType());
				if(ModbusRuntimeDatatypeUtilities.areEqualTypes(dataType, DatatypeUtilities.BOOL_INTERFACE)){
					// The bit counter is never reset in the BOOL branch; only its value modulo 8
					// is used, and the byte offset advances each time it reaches a multiple of 8.
					element.setBitoffset(elemBitOffset%8);
					element.setOffset(elemOffset);
					elemBitOffset++;
					if(elemBitOffset%8==0){
						elemOffset++;
					}
				} else {
					//since the element is not a bit, increment the elemOffset by the datatypeLength(aka number of bytes), 
					//but before we must check if we should add an extra byte
					if(elemBitOffset%8!=0){
						// A partly used byte is skipped before a non-BOOL value, and the bit
						// counter restarts at 0 for any following BOOLs.
						elemOffset++;
						elemBitOffset=0;
					}
					// If numberOfBytes gave 2 for each of three non-BOOL elements, the byte offset
					// would go 0, 2, 4, 6, and the valid bit would land at byte 6 bit 0.
					elemOffset+=ModbusRuntimeDatatypeUtilities.numberOfBytes(dataType);
				}
			}else {
				// Only the valid bit lacks a valid bit here. It takes the next free bit after the
				// data elements.
				element.setBitoffset(elemBitOffset%8);
				element.setOffset(elemOffset);
				elemBitOffset++;
				if(elemBitOffset%8==0){
					elemOffset++;
				}
			}
		}
	}
	
	/**
	 * Chooses the naming helper by connection type. Modbus connections use the register function
	 * code from their client settings, while UDP and raw TCP use "validbit" with RANGE_0X.
	 */
	private void setValidBitElementName(Connection c, int connectionID, String deviceName, AIfaceDataType dataType, Element e) {
		if (c instanceof ModbusConnection) {
			// The Modbus branch reads the client settings, which only client connections have;
			// productions are only built for those.
			e.setElementName(ModbusSSPIDDocumentUtils.getModbusConnectionProductionValidBitElementName(connectionID, deviceName, dataType, ModbusModelUtils.getRegisterFunctionCode(((ModbusConnection)c).getModbusClientSettings().getFunctionCode())));
		} else if (c instanceof UDPConnection) {
			e.setElementName(ModbusSSPIDDocumentUtils.getUDPConnectionProductionElementName(connectionID, "validbit", deviceName, dataType, ModbusServerRanges.RANGE_0X));
		} else if (c instanceof TCPConnection) {
			e.setElementName(ModbusSSPIDDocumentUtils.getRawTCPConnectionProductionElementName(connectionID, "validbit", deviceName, dataType, ModbusServerRanges.RANGE_0X));
		} else {
			// Any other connection type stops the build here.
			throw new UnsupportedOperationException(String.format("Connection %s is of unknown origin!", c.getConnectionName()));
		}
	}

	
	/**
	 * Set the production element name for the element
	 */
	private void setProductionElementName(Connection c, int connectionID, String deviceName, int i, AIfaceDataType dataType, Element e) {
		// Same dispatch as setValidBitElementName, but with the element's address as suffix
		// instead of "validbit".
		if (c instanceof ModbusConnection) {
			e.setElementName(ModbusSSPIDDocumentUtils.getModbusConnectionProductionElementName(connectionID, i, deviceName, dataType, ModbusModelUtils.getRegisterFunctionCode(((ModbusConnection)c).getModbusClientSettings().getFunctionCode())));
		} else if (c instanceof UDPConnection) {
			e.setElementName(ModbusSSPIDDocumentUtils.getUDPConnectionProductionElementName(connectionID, Integer.toString(i), deviceName, dataType, ModbusServerRanges.RANGE_0X));
		} else if (c instanceof TCPConnection) {
			e.setElementName(ModbusSSPIDDocumentUtils.getRawTCPConnectionProductionElementName(connectionID, Integer.toString(i), deviceName, dataType, ModbusServerRanges.RANGE_0X));
		} else {
			throw new UnsupportedOperationException(String.format("Connection %s is of unknown origin!", c.getConnectionName()));
		}
	}
	
	
	/**
	 * Set the consumption element name for the element
	 */
	private void setConsumptionElementName(Connection c, int connectionID, String deviceName, int i, AIfaceDataType dataType, Element e) {
		// Consumption-name counterpart of setProductionElementName, with the same three connection
		// types and the same exception for others.
		if (c instanceof ModbusConnection) {
			e.setElementName(ModbusSSPIDDocumentUtils.getConnectionConsumptionElementName(connectionID, i, deviceName, dataType, ModbusModelUtils.getRegisterFunctionCode(((ModbusConnection)c).getModbusClientSettings().getFunctionCode())));
		} else if (c instanceof UDPConnection) {
			e.setElementName(ModbusSSPIDDocumentUtils.getUDPConnectionConsumptionElementName(connectionID, Integer.toString(i), deviceName, dataType, ModbusServerRanges.RANGE_0X));
		} else if (c instanceof TCPConnection) {
			e.setElementName(ModbusSSPIDDocumentUtils.getRawTCPConnectionConsumptionElementName(connectionID, Integer.toString(i), deviceName, dataType, ModbusServerRanges.RANGE_0X));
		} else {
			throw new UnsupportedOperationException(String.format("Connection %s is of unknown origin!", c.getConnectionName()));
		}
	}

	
	/**
	 * Add consumption elements to the given consumption
	 */
	@SuppressWarnings("unchecked")
	private void addConsumptionElements(Connection connection, int connectionID, Consumption consumptionTasks, ModbusDataAccess consumer, String deviceName) {
		// Offsets are computed inline here and consumptions get no valid bit. Only BOOL elements
		// get a byte and bit offset, while other types only close a partly filled byte.
		int elemOffset = 0;
		int elemBitoffset = 0;

		int address = consumer.getAddress();
		// Half-open range again: address 10 with length 4 gives elements 10 to 13.
		int endAddress = address + consumer.getLength();
		// Array datatypes are reduced to their element type once, before the loop.
		AIfaceDataType dataType = consumer.getDatatype();
		if (dataType instanceof IfaceDataTypeArray) {
			dataType = ((IfaceDataTypeArray) dataType).getArrayType();
		}
		
		for (int i = address; i < endAddress; i++) {
			Element consumptionElement = ModelFactory.eINSTANCE.createElement();
			consumptionElement.setParentDataFlowNode(consumptionTasks);
			setConsumptionElementName(connection, connectionID, deviceName, i, dataType, consumptionElement);
			// true selects "Send" in the logical address, since consumptions carry data to be
			// transmitted.
			setElementLogicalAddress(consumptionElement, deviceName, connection, true, i);
			consumptionElement.setFsst(Fsst.ST);
			consumptionElement.setType(DatatypeUtilities.getStringForDatatype(dataType));
			consumptionTasks.getElements().add(consumptionElement);
			// Invalid data is replaced by zero, unlike productions and server consumptions, which
			// keep the previous value.
			consumptionElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);

			// Packs BOOLs eight to a byte. With 10 BOOL elements, elements 0 to 7 take byte 0 bits
			// 0 to 7 and elements 8 and 9 take byte 1 bits 0 and 1.
			if (ModbusRuntimeDatatypeUtilities.areEqualTypes(dataType, DatatypeUtilities.BOOL_INTERFACE)) {
				consumptionElement.setDefinesOffset(true);
				consumptionElement.setBitoffset(elemBitoffset % 8);
				consumptionElement.setOffset(elemOffset);
				elemBitoffset++;

				if (elemBitoffset % 8 == 0)
					elemOffset++;
			} else {
				// Non-BOOL elements get no offset here. The byte counter only skips a partly
				// filled byte so that a following BOOL starts a fresh byte at bit 0.
				consumptionElement.setDefinesOffset(false);
				if (elemBitoffset % 8 != 0) {
					elemBitoffset = 0;
					elemOffset++;
				}
			}
			// Offsets are only logged when trace is enabled; otherwise this block has no effect.
			if (getLogger().isTraceEnabled()) {				
				if (consumptionElement.isDefinesOffset()) {
					getLogger().trace(String.format("Element: (%s) -> offset= %s", consumptionElement.getLogicalAddress(), consumptionElement.getOffset()));
					getLogger().trace(String.format("Element: (%s) -> bitoffset= %s", consumptionElement.getLogicalAddress(), consumptionElement.getBitoffset()));
				} else {
					getLogger().trace(String.format("Element: (%s) -> isDefinesOffset=false", consumptionElement.getLogicalAddress()));
				}
			}
		}
		// Offsets follow the address order of the loop, while indices follow the comparator order
		// after sorting.
		sortAndIndexElements(consumptionTasks.getElements());
	}

	/**
	 * Configures the server consumption in the given task
	 */
	private void configureServerConsumption(Task task, Consumption modbusServerConsumption, EList<TProductionConsumption> productionConsumptionList, ModbusServerRange modbusServerRange, PilzDevice currentDevice) {
		// The name is the lower-cased sspID of the list's first entry. Callers add an entry just
		// before this call, so the list is never empty here.
		modbusServerConsumption.setConsumptionName(productionConsumptionList.get(0).getSspID().toLowerCase());
		modbusServerConsumption.setFsst(Fsst.ST);
		addServerConsumptionElements(modbusServerConsumption,productionConsumptionList, modbusServerRange, currentDevice);
	}
	
	
	private void configureServerProduction(Task task, Production modbusServerProduction, EList<TProductionConsumption> productionConsumptionList, ModbusServerRange modbusServerRange, PilzDevice currentDevice) {
		// Named like the server consumption, and also given the TCP server consistency range name.
		modbusServerProduction.setProductionName(productionConsumptionList.get(0).getSspID().toLowerCase());
		modbusServerProduction.setFsst(Fsst.ST);
		modbusServerProduction.setConsistencyRangeName(Messages.ModbusTCPBuilder_ConsistencyRangeName_TCP_serverConnection);
		addServerProductionElements(modbusServerProduction,productionConsumptionList, modbusServerRange, currentDevice);
	}
	
	
	@SuppressWarnings("unchecked")
	private void addServerConsumptionElements(Consumption modbusServerConsumption, EList<TProductionConsumption> productionConsumptionList, ModbusServerRange modbusServerRange, PilzDevice currentDevice) {
		// Same offset rules as addConsumptionElements, but with server-table names, server logical
		// addresses and previous-value invalidity.
		int elemOffset = 0;
		int elemBitOffset = 0;
		
		int rangeStart = modbusServerRange.getStartRegister();
		// A range starting at register 200 with length 2 gives elements for 200 and 201.
		int rangeEnd = rangeStart + modbusServerRange.getLength();
		ModbusServerRanges rangeFunctionCode = modbusServerRange.getFunctionCode();
		AIfaceDataType dataType = modbusServerRange.getDatatype();
		
		// Array datatypes are reduced to their element type, one element per register.
		if (dataType instanceof IfaceDataTypeArray) {
			dataType = ((IfaceDataTypeArray) dataType).getArrayType();
		}		
		
		for (int i = rangeStart; i < rangeEnd; i++) {
			Element consumptionElement = ModelFactory.eINSTANCE.createElement();
			String elementSuffix = Integer.toString(i);
			
			// Elements are named from device, function code, register number and datatype.
			consumptionElement.setElementName(ModbusSSPIDDocumentUtils.getModbusServerConsumptionElementName(currentDevice, rangeFunctionCode, elementSuffix, dataType));
			
			consumptionElement.setParentDataFlowNode(modbusServerConsumption);
			consumptionElement.setFsst(Fsst.ST);
			consumptionElement.setType(DatatypeUtilities.getStringForDatatype(dataType));
			// Gives
			// "device:-/<device>:device/modbustcpudp:modbustcpudp/<literal>Read:ModbusServerTable/<literal>Read:DataStructure/<register>",
			// where literal is the range's function-code literal.
			consumptionElement.setLogicalAddress(String.format("device:-/%s:device/modbustcpudp:modbustcpudp/%sRead:ModbusServerTable/%sRead:DataStructure/%s", currentDevice.getDeviceName(), rangeFunctionCode.getLiteral(), rangeFunctionCode.getLiteral(), elementSuffix));
			modbusServerConsumption.getElements().add(consumptionElement);

			// Packs BOOLs eight to a byte, in the same way as addConsumptionElements.
			if (ModbusRuntimeDatatypeUtilities.areEqualTypes(dataType, DatatypeUtilities.BOOL_INTERFACE)) {
				consumptionElement.setDefinesOffset(true);
				consumptionElement.setBitoffset(elemBitOffset % 8);
				consumptionElement.setOffset(elemOffset);
				elemBitOffset++;

				if (elemBitOffset % 8 == 0)
					elemOffset++;
			} else {
				// Non-BOOL elements get no offset; the counter only closes a partly used byte.
				consumptionElement.setDefinesOffset(false);
				if (elemBitOffset % 8 != 0) {
					elemBitOffset = 0;
					elemOffset++;
				}
			}
			// Server consumptions keep the previous value on invalid data, unlike client
			// consumptions.
			consumptionElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_APREVIOUS_VALUE);
			if (getLogger().isTraceEnabled()) {
				if (consumptionElement.isDefinesOffset()) {
					getLogger().trace(String.format("Element: (%s) -> offset= %s", consumptionElement.getLogicalAddress(), consumptionElement.getOffset()));
					getLogger().trace(String.format("Element: (%s) -> bitoffset= %s", consumptionElement.getLogicalAddress(), consumptionElement.getBitoffset()));
				} else {
					getLogger().trace(String.format("Element: (%s) -> isDefinesOffset=false", consumptionElement.getLogicalAddress()));
				}
			}
		}
		// Indices follow the comparator order, and offsets were already set in register order.
		sortAndIndexElements(modbusServerConsumption.getElements());
	}

	
	@SuppressWarnings("unchecked")
	private void addServerProductionElements(Production modbusServerProduction, EList<TProductionConsumption> productionConsumptionList, ModbusServerRange modbusServerRange, PilzDevice currentDevice) {
		// Builds one element per register of the write range, then a valid bit, then offsets
		// through assignProductionOffsets, following the pattern of addProductionElements.
		int rangeStart = modbusServerRange.getStartRegister();
		int rangeEnd = rangeStart + modbusServerRange.getLength();
		ModbusServerRanges rangeFunctionCode = modbusServerRange.getFunctionCode();
		AIfaceDataType dataType = modbusServerRange.getDatatype();
		
		if (dataType instanceof IfaceDataTypeArray) {
			dataType = ((IfaceDataTypeArray) dataType).getArrayType();
		}
		
		for (int i = rangeStart; i < rangeEnd; i++) {
			Element productionElement = ModelFactory.eINSTANCE.createElement();
			productionElement.setParentDataFlowNode(modbusServerProduction);
			String elementSuffix = Integer.toString(i);
			
			productionElement.setElementName(ModbusSSPIDDocumentUtils.getModbusServerProductionElementName(currentDevice, rangeFunctionCode, elementSuffix, dataType));
			
			// Mirrors the read address with "Write" in place of "Read".
			productionElement.setLogicalAddress(String.format("device:-/%s:device/modbustcpudp:modbustcpudp/%sWrite:ModbusServerTable/%sWrite:DataStructure/%s", currentDevice.getDeviceName(), rangeFunctionCode.getLiteral(), rangeFunctionCode.getLiteral(), elementSuffix));
			productionElement.setFsst(Fsst.ST);
			productionElement.setType(DatatypeUtilities.getStringForDatatype(dataType));
			productionElement.setInvalidityReaction(InvalidityReaction.WORK_WITH_APREVIOUS_VALUE);
			modbusServerProduction.getElements().add(productionElement);
			// Only BOOL elements define their own offset.
			productionElement.setDefinesOffset(ModbusRuntimeDatatypeUtilities.areEqualTypes(dataType, DatatypeUtilities.BOOL_INTERFACE));
			productionElement.setParentDataFlowNode(modbusServerProduction);
		}
		
		// Sorting before the valid bit is added keeps the valid bit last.
		sortAndIndexElements(modbusServerProduction.getElements());
		
		//Check for empty modbus integration.
		if (!modbusServerProduction.getElements().isEmpty()) {
			Element firstElement = modbusServerProduction.getElements().get(0);
			Element validBitElement = ModelFactory.eINSTANCE.createElement();
			// The valid bit uses the server element name helper with the suffix "validbit" and a
			// BOOL datatype.
			validBitElement.setElementName(ModbusSSPIDDocumentUtils.getModbusServerProductionElementName(currentDevice, rangeFunctionCode, "validbit", DatatypeUtilities.getDatatypeForString(DatatypeUtilities.BOOL_INTERFACE)));
			validBitElement.setType(DatatypeUtilities.BOOL_INTERFACE);
			validBitElement.setFsst(Fsst.ST);
			validBitElement.setDefinesOffset(true);
			// One past the last data-element index, which matches its position once it is
			// appended.
			validBitElement.setIndex(modbusServerProduction.getElements().size());
			// Built from the first element after sorting.
			validBitElement.setLogicalAddress(firstElement.getLogicalAddress().concat(".valid"));

			// Runs before the valid bit is added, so only data elements point to it.
			for (Element productionElement : (List<Element>)modbusServerProduction.getElements()) {
				productionElement.setValidBit(validBitElement);
			}

			validBitElement.setParentDataFlowNode(modbusServerProduction);
			modbusServerProduction.getElements().add(validBitElement);
		}

		// Assigns offsets once, after the valid bit is in the list.
		assignProductionOffsets(modbusServerProduction);
	}
	
	
	@SuppressWarnings("unchecked")
	private void sortAndIndexElements(EList<Element> elements) {

		// Sort and override index value
		ECollections.sort(elements, new ModbusAddressComparator());

		for (int i = 0; i < elements.size(); i++) {
			elements.get(i).setIndex(i);
		}
	}
	
	
	private int getBaseCycleTime() {
		// Read from the shared Modbus settings each time it is called.
		return new Integer(getModbusSettings().getU32BaseCycleTime()).intValue();
	}
	
	
	/**
	 * Same value as maxCycleMultiplier, 4294967295. It is the valid time of every production
	 * until the scheduling sets the client productions' own.
	 */
	private long getMaxCycleMultiplier() {
		return -1L >>> 32;
	}
	
	
	/**
	 * Static accessor into the settings depot singleton; each call reads the depot's current
	 * settings.
	 */
	public static ModbusSettings getModbusSettings() {
		return ModbusSettingsDepot.getInstance().getSettings();
	}		
	
}
