/*
 * Converts Modbus settings both ways between a device's engineering model and its device
 * description, as a GMF provider that answers only for Devices that support Modbus. buildEngModel
 * walks raw XML with one shared VTD-XML cursor. It fills the server register table first, then the
 * TCP, UDP and Modbus connections, and then saves the configuration. readEngModel does the same
 * work from an already parsed DeviceType object tree, and writeEngModel rebuilds that tree from
 * the configuration, numbering connections from 1. The XML helpers read child fields in a fixed
 * order, and many of them push and pop the cursor so the caller continues from where it was. Most
 * unparsable fields are logged and replaced by a default instead of aborting the whole pass.
 */
package com.dravera.pas.modbus.integration.internal.parse;

import com.dravera.pas.device.container.integration.operation.BuildEngModelOperation;
import com.dravera.pas.device.container.integration.operation.ReadEngModelOperation;
import com.dravera.pas.device.container.integration.operation.WriteEngModelOperation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.modbus.integration.internal.util.ModbusDDTConstants;
import com.dravera.pas.modbus.integration.internal.util.ModbusIntegrationUtils;
import com.dravera.pas.modbus.logic.command.AddConnectionCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionLocalPortCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionNameCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionPartnerIPAddressCommand;
import com.dravera.pas.modbus.logic.command.SetConnectionPartnerPortCommand;
import com.dravera.pas.modbus.logic.command.SetDataAccessAddressCommand;
import com.dravera.pas.modbus.logic.command.SetDataAccessLengthCommand;
import com.dravera.pas.modbus.logic.command.modbus.AddClientSettingsCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetCycleTimeValueConnectionCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetFunctionCodeCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusConnectionRegistersCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusServerRangeAddressCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusServerRangeLengthCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetModbusServerUpdateRateValueCommand;
import com.dravera.pas.modbus.logic.command.modbus.SetServerAutoUpdateRateCommand;
import com.dravera.pas.modbus.logic.command.raw.SetRawTransmissionTypeCommand;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.integration.Ddt.CommunicationType;
import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.ConnectionsType;
import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DataTransmissionType;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeviceType;
import com.dravera.pas.platform.integration.Ddt.KeepAliveSettingsType;
import com.dravera.pas.platform.integration.Ddt.ModbusClientType;
import com.dravera.pas.platform.integration.Ddt.ModbusTableType;
import com.dravera.pas.platform.integration.Ddt.MulticastSettingsType;
import com.dravera.pas.platform.integration.Ddt.Read0xType;
import com.dravera.pas.platform.integration.Ddt.Read1xType;
import com.dravera.pas.platform.integration.Ddt.Read3xType;
import com.dravera.pas.platform.integration.Ddt.Read4xType;
import com.dravera.pas.platform.integration.Ddt.TimeoutType;
import com.dravera.pas.platform.integration.Ddt.TimingValuesType;
import com.dravera.pas.platform.integration.Ddt.Write0xType;
import com.dravera.pas.platform.integration.Ddt.Write4xType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.dravera.pas.platform.runtime.xmleng.parser.XML2EngModel;
import com.ximpleware.AutoPilot;
import com.ximpleware.NavException;
import com.ximpleware.PilotException;
import com.ximpleware.VTDNav;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Class which allows to build an engineering model out of modbus DDT reference,
 * and to read and write the modbus part of the DDT model.
 */
public class ModbusBuildEngDomainProvider extends AbstractProvider implements IBuildEngModel {
	
	
	/**
	 * @return PlatformCorePlugin.getLogger
	 */
	public static Logger getLogger() {
		// A new lookup runs on every call, keyed on this class. The method is static so the many
		// static parse and write helpers below can log without an instance.
		return PlatformCorePlugin.getLogger(ModbusBuildEngDomainProvider.class);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	@Override
	public boolean provides(IOperation operation) {
		// The same test is repeated for build, read and write operations: the operation's object
		// must be a Device, and ModbusIntegrationUtils.deviceSupportsModbus decides from its order
		// number and release cycle number.
		if (operation instanceof BuildEngModelOperation) {
			BuildEngModelOperation buildEngOperation = (BuildEngModelOperation) operation;
			if (DevicePackage.eINSTANCE.getDevice().isInstance(buildEngOperation.getObject())) {
				Device device = (Device) buildEngOperation.getObject();
				return ModbusIntegrationUtils.deviceSupportsModbus( device.getOrderNo(), device.getReleaseCycleNumber());
			}
		}
		if (operation instanceof ReadEngModelOperation) {
			ReadEngModelOperation buildEngOperation = (ReadEngModelOperation) operation;
			if (DevicePackage.eINSTANCE.getDevice().isInstance(buildEngOperation.getObject())) {
				Device device = (Device) buildEngOperation.getObject();
				return ModbusIntegrationUtils.deviceSupportsModbus( device.getOrderNo(), device.getReleaseCycleNumber());
			}
		}
		if (operation instanceof WriteEngModelOperation) {
			WriteEngModelOperation buildEngOperation = (WriteEngModelOperation) operation;
			if (DevicePackage.eINSTANCE.getDevice().isInstance(buildEngOperation.getObject())) {
				Device device = (Device) buildEngOperation.getObject();
				return ModbusIntegrationUtils.deviceSupportsModbus( device.getOrderNo(), device.getReleaseCycleNumber());
			}
		}
		// Any other operation type, or a matching operation whose object is not a Device, is
		// declined so the platform can ask other providers.
		return false;
	}





	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel#buildEngModel(com.ximpleware.VTDNav, java.lang.String, com.dravera.pas.platform.model.PBaseObject)
	 */
	@Override
	public void buildEngModel(VTDNav navigator, String tag, PBaseObject object) {
		// Eclipse Assert throws an AssertionFailedException on a null navigator. The trace that
		// follows prints the name of the element under the cursor, and its NavException is only
		// logged, so tracing never stops the build.
		Assert.isNotNull(navigator);
		try {
			getLogger().trace("modbus buildEngModel: "+navigator.toString(navigator.getCurrentIndex()));
		} catch (NavException e1) {
			ExceptionLogger.logException(e1);
		}
		Assert.isNotNull(tag);
		Assert.isNotNull(object);
		Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(object));

		Device device = (Device) object;
		// The device's config container must be a ParentSideOfReference, because its child links
		// are where the Modbus configuration is looked up.
		Assert.isTrue(FrameworkPackage.eINSTANCE.getParentSideOfReference().isInstance(device.getDeviceConfigContainer()));
		ParentSideOfReference psor = (ParentSideOfReference) device.getDeviceConfigContainer();
		ModbusConfiguration modbusConfiguration = null;
		// All child links are scanned without a break, so if several are ModbusConfiguration
		// instances the last one in the list is the one that gets filled.
		for(ChildSideOfReference csor : psor.getChildrenLink()) {
			if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(csor)) {
				modbusConfiguration = (ModbusConfiguration) csor;
			}
		}
		//only process if the device has a Modbus configuration (Parent side)
		if(modbusConfiguration==null) {
			getLogger().trace("We do not contribute... ");
			return;
		}
		try {
			// The cursor must sit on the Device element, because the helpers below select
			// ModbusTable and Connections relative to it. A NavException here is only logged.
			Assert.isTrue(navigator.toString(navigator.getCurrentIndex()).equals("Device"));
		} catch (NavException e2) {
			ExceptionLogger.logException(e2);
		}
		try {
			AutoPilot modbusTableAutoPilot = new AutoPilot(navigator);
			modbusTableAutoPilot.selectElement("ModbusTable");
			try {
				getLogger().trace("modbus MODBUS_TABLE: "+navigator.toString(navigator.getCurrentIndex()));
			} catch (NavException e1) {
				ExceptionLogger.logException(e1);
			}
			
			// The server table is read before the connections. Both helpers push on entry and pop
			// on exit, so the second one starts again from the Device element.
			createModbusServerTable(navigator,modbusConfiguration);

			createModbusTCPUDPConnections(navigator, modbusConfiguration);

			// The configuration is saved only after both the table and all connections are parsed,
			// so one save covers every command executed above. printConfiguration only dumps it
			// for debugging.
			ModbusUtils.saveConfiguration(modbusConfiguration);
			//print model, debug reason
			ModbusUtils.printConfiguration(modbusConfiguration);
			
			// This confirms that the helpers restored the cursor to Device. A caller that
			// continues reading sibling sections of the same document depends on that position.
			try {
				Assert.isTrue(navigator.toString(navigator.getCurrentIndex()).equals("Device"));
			} catch (NavException e2) {
				ExceptionLogger.logException(e2);
			}
		} 		 
		catch (Exception e) {
			// Anything that escapes the helpers is logged and rethrown unchecked, so the caller
			// sees the build fail. The helpers catch NavException and PilotException themselves,
			// so those do not arrive here.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}		
	}

	/**
	 * Create Modbus TCP, UDP connections
	 * @param navigator
	 * @param modbusConfiguration
	 */
	private void createModbusTCPUDPConnections(VTDNav navigator, ModbusConfiguration modbusConfiguration) {
		try {
			// Saves the Device position so that pop can restore it after the AutoPilot has moved
			// the cursor into the Connections subtree.
			navigator.push();
			AutoPilot connectionsAutoPilot = new AutoPilot(navigator);
			connectionsAutoPilot.selectElement("Connections");
			Assert.isTrue(navigator.toString(navigator.getCurrentIndex()).equals("Device"));
			// Each iterate() step leaves the cursor on a matched Connections element, and
			// createModbusConnections then works from that position.
			while(connectionsAutoPilot.iterate()) {
				createModbusConnections(navigator, modbusConfiguration);
			}
			// Restores the Device position saved by push, which the following assertion and
			// buildEngModel's final check rely on.
			navigator.pop();
			Assert.isTrue(navigator.toString(navigator.getCurrentIndex()).equals("Device"));
		} catch (PilotException e) {
			ExceptionLogger.logException(e);
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Creates all connections and adds them to the modbus configuration
	 * @param navigator
	 * @param modbusConfiguration
	 */
	public static void createModbusConnections(VTDNav navigator, ModbusConfiguration modbusConfiguration) {
		try {
			// Selects Connections elements starting from the current cursor. Every match is handed
			// to parseConnections, which reads its Connection children.
			AutoPilot mappingAutoPilot = new AutoPilot(navigator);
			mappingAutoPilot.selectElement("Connections");
			while(mappingAutoPilot.iterate()) {
				parseConnections(navigator, modbusConfiguration);
			}

		} catch (PilotException e) {
			ExceptionLogger.logException(e);
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Parse elements of type Connection  
	 * @param navigator the position in the parsed xml
	 * @param modbusConfiguration
	 */
	public static void parseConnections(VTDNav navigator, ModbusConfiguration modbusConfiguration) throws PilotException, NavException {
		// Push and pop bracket the loop, so after all Connection children are processed the cursor
		// is back on the Connections element.
		navigator.push();
		AutoPilot autoPilot = new AutoPilot(navigator);
		autoPilot.selectElement("Connection");		
		while(autoPilot.iterate()) {
			// The connection kind comes from the element's type attribute, read by token index and
			// normalized, for example type="TCP" yields "TCP".
			int i = navigator.getAttrVal("type");
			String deviceType = navigator.toNormalizedString(i);
			getLogger().trace("connectionType: " + deviceType);
			// Matching ignores case, so "modbus", "Udp" and "tcp" are also accepted. A type that
			// is none of the three is logged by the trace above and otherwise skipped.
			if(deviceType.equalsIgnoreCase("Modbus")) {
				getLogger().trace("Found MODBUS connection");
				createModbusConnection(navigator, modbusConfiguration);
			} else if(deviceType.equalsIgnoreCase("UDP")) {
				getLogger().trace("Found UDP connection");
				createUDPConnection(navigator, modbusConfiguration);
			} else if(deviceType.equalsIgnoreCase("TCP")) {
				getLogger().trace("Found TCP connection");
				createTCPConnection(navigator, modbusConfiguration);
			}
		}
		navigator.pop();
	}


	/**
	 * Create a Modbus Connection with a given name
	 * @param navigator
	 * @param modbusConfiguration
	 */
	public static void createModbusConnection(VTDNav navigator, ModbusConfiguration modbusConfiguration) {
		// Builds one ModbusConnection from the children of the current Connection element.
		// ConnectionID is read as the first child and each later field with
		// retrieveNavigatorNextSibling, so the reads follow the element order of the description.
		// Name, ports and partner IP go through command objects, while the remaining flags are set
		// directly on the model.
		ModbusConnection conn = ModbusFactory.eINSTANCE.createModbusConnection();
		try {
			getLogger().trace("===================================================");
			getLogger().trace("Current cursor: " + navigator.toString(navigator.getCurrentIndex()));

			int connectionID = -1;
			try{
				// Any exception while reading or parsing ConnectionID is caught, so a missing or
				// non-numeric ID leaves -1 and the connection is named "-1". A valid "7" gives the
				// name "7".
				connectionID = Integer.parseInt(XML2EngModel.retrieveNavigatorFirstChild(navigator, "ConnectionID"));
			} catch(Exception e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing connectionID",e);
			}
			SetConnectionNameCommand command = new SetConnectionNameCommand(conn,connectionID+"");
			try {
				// Commands run with a null progress monitor and null info. An ExecutionException
				// is logged and parsing goes on with the next field.
				command.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Unable to updateModbusConnectionName",e);
			}

			// 502 is kept when LocalPort fails Integer.parseInt, for example "50x2" or null. Only
			// NumberFormatException is caught here; a NavException goes to the method's outer
			// handler.
			int localPort = 502;
			try {
				localPort = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "LocalPort"));
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing localPortString, using 502");
			}
			SetConnectionLocalPortCommand setConnectionLocalPortCommand = new SetConnectionLocalPortCommand(conn,localPort);
			try {
				setConnectionLocalPortCommand.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Unable to updateModbusConnectionPort",e);
			}


			String partnerIPString = XML2EngModel.retrieveNavigatorNextSibling(navigator, "PartnerIP");
			String partnerIP = "";
			// The literal "localhost", in any letter case, is replaced by the host's own IP
			// address from ModbusIntegrationUtils. Any other text, including an empty string, is
			// stored unchanged.
			if(partnerIPString.equalsIgnoreCase("localhost")) {
				partnerIP = ModbusIntegrationUtils.getHostIpAddress();
			} else {
				partnerIP = partnerIPString;
			}
			SetConnectionPartnerIPAddressCommand setConnectionPartnerIPAddressCommand = new SetConnectionPartnerIPAddressCommand(conn,partnerIP);
			try {
				setConnectionPartnerIPAddressCommand.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Unable to updateModbusConnectionPort",e);
			}

			// An unparsable PartnerPort leaves 0.
			int partnerPort = 0;
			try {
				partnerPort = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "PartnerPort"));
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing partnerPortString", e);
			}
			SetConnectionPartnerPortCommand setConnectionPartnerPortCommand = new SetConnectionPartnerPortCommand(conn,partnerPort);
			try {
				setConnectionPartnerPortCommand.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Unable to updateModbusConnectionPort",e);
			}

			//broadcast and multicast are not read for modbus connections here

			conn.setKeepAliveEnabled(true);
			// The keep-alive flag was forced to true just above, so without a KeepAliveSettings
			// sibling the connection keeps alive by default. toElement(NS, ...) moves the cursor
			// forward to a following sibling with that name only if one exists.
			if(navigator.toElement(VTDNav.NS, "KeepAliveSettings")) {
				getLogger().trace("Found keep alive settings");
				createKeepAliveSettings(navigator, conn);
			}

			boolean serverMode = false;
			try {
				// Boolean.parseBoolean never throws on odd text: only "true" in any case gives
				// true, so "yes" or "1" become false. The RuntimeException handler only covers
				// failures while retrieving the element.
				serverMode = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorNextSibling(navigator, "ServerMode"));
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing serverModeString", e);
			}
			conn.setServerMode(serverMode);

			int unitID = 0;
			try {
				// An unparsable UnitID leaves 0.
				unitID = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "UnitID"));
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing unitIDString", e);
			}
			conn.setUnitID(unitID);

			boolean dbcRequest = false;
			try {
				// The same parseBoolean rule applies as for ServerMode, so any text other than
				// "true" disables data blocking of combined requests.
				dbcRequest = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorNextSibling(navigator, "DataBlockingCombinedRequests"));
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing dbcRequestString", e);
			}
			conn.setDataBlockingCombinedRequests(dbcRequest);

			//timeout values
			if(navigator.toElement(VTDNav.NS, "Timeout")) {
				// Reached only when a following Timeout sibling exists, with the cursor already
				// moved onto it. The TimingValues search below then continues forward from here,
				// so Timeout must come before TimingValues in the element order.
				getLogger().trace("Found timeout values settings");
				createTimeoutValuesSettings(navigator, conn);
			}

			//timing values
			if(navigator.toElement(VTDNav.NS, "TimingValues")) {
				getLogger().trace("Found timing values settings");
				createTimingValuesSettings(navigator, conn);
			}

			// The connection joins the configuration before its client settings are parsed. The
			// register command run from createClientConnectionSettings therefore works on a
			// connection that is already part of modbusConfiguration.
			addConnection(modbusConfiguration, conn);

			//modbus settings
			if(navigator.toElement(VTDNav.NS, "ModbusClient")) {
				// Only connections with a ModbusClient sibling get client settings. A connection
				// without one is still added, just without function code or data areas.
				getLogger().trace("This is a CLIENT connection");
				createClientConnectionSettings(navigator, conn, modbusConfiguration);
			}

			getLogger().trace("===================================================");
			getLogger().trace(conn.toString());

		} catch (NavException e) {
			// A NavException ends parsing of this connection. If it happens before addConnection,
			// the half-filled connection is never added to the configuration.
			ExceptionLogger.logException(e);
		}
	}

	private static void addConnection(ModbusConfiguration modbusProfile, Connection conn) {
		// Adds the connection through AddConnectionCommand. If the command fails the error is only
		// logged, and the caller carries on with a connection that is not in the configuration.
		AddConnectionCommand addModuleCommand = new AddConnectionCommand(modbusProfile, conn);
		try {
			addModuleCommand.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to create modbus connection",e);
		}
	}

	/**
	 * Parse elements of type ClientsettingsType  
	 * @param navigator the position in the parsed xml
	 * @param conn
	 * @param modbusConfiguration
	 */
	public static void createClientConnectionSettings(VTDNav navigator, ModbusConnection conn, ModbusConfiguration modbusConfiguration) {
		try {
			// Processes each ModbusClient element selected from the cursor. Its order of reads is
			// FunctionCode, then DataReception, DataTransmission and ConnectionCycleTime, each
			// found as a following sibling.
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("ModbusClient");
			while(autoPilot.iterate()) {
				short functionCode = 0;
				try {
					// Short.parseShort rejects text outside -32768..32767, so "70000" or a
					// non-number falls back to function code 0.
					functionCode = Short.parseShort(XML2EngModel.retrieveNavigatorFirstChild(navigator, "FunctionCode"));
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to parse functionCode",e);
				}
				// Client settings must exist before the function code is set and before the
				// reception and transmission data accesses are read below, because both go through
				// conn.getModbusClientSettings().
				AddClientSettingsCommand addClientSettings = new AddClientSettingsCommand(conn);
				try {
					addClientSettings.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to create modbus connection",e);
				}
				// The parsed number is mapped to its ModbusFunctionCodes literal, which the
				// command stores on the client settings.
				SetFunctionCodeCommand setFunctionCode = new SetFunctionCodeCommand(conn,ModbusFunctionCodes.get(functionCode));
				try {
					setFunctionCode.execute(null,null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to set modbus function code",e);
				}
				// DataReception is searched before DataTransmission, and toElement(NS, ...) only
				// moves forward. If a document lists transmission first, the cursor moves past it
				// to reception, and the later forward search for DataTransmission then fails.
				if(navigator.toElement(VTDNav.NS, "DataReception")) {
					getLogger().trace("Found DATA_RECEPTION settings");
					createDataAccessSettings(navigator, "DataReception", conn, conn.getModbusClientSettings().getReceptionDataAccess(), modbusConfiguration);
				}

				if(navigator.toElement(VTDNav.NS, "DataTransmission")) {
					getLogger().trace("Found DATA_TRANSMISSION settings");
					createDataAccessSettings(navigator, "DataTransmission", conn, conn.getModbusClientSettings().getTransmissionDataAccess(), modbusConfiguration);
				}

				// The cycle time is searched after both data elements, continuing forward from
				// wherever those searches left the cursor.
				if(navigator.toElement(VTDNav.NS, "ConnectionCycleTime")) {
					getLogger().trace("Found connection cycle time settings");
					createConnectionCycleTimeSettings(navigator, conn);
				}
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Parse elements of type ClientsettingsType  
	 * @param clientType the client settings element
	 * @param conn
	 * @param modbusConfiguration
	 */
	public static void createClientConnectionSettings(ModbusClientType clientType, ModbusConnection conn, ModbusConfiguration modbusConfiguration) {
		// Object-tree twin of the XML version above: it reads the function code and the optional
		// reception and transmission settings from ModbusClientType instead of from cursor
		// positions.
		short functionCode = 0;
		try {
			// BigInteger.shortValue keeps only the low 16 bits, so it wraps instead of failing,
			// for example 65539 becomes 3. The NumberFormatException handler therefore does not
			// fire for out-of-range codes.
			functionCode = clientType.getFunctionCode().shortValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse functionCode",e);
		}
		AddClientSettingsCommand addClientSettings = new AddClientSettingsCommand(conn);
		try {
			addClientSettings.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to create modbus connection",e);
		}
		SetFunctionCodeCommand setFunctionCode = new SetFunctionCodeCommand(conn,ModbusFunctionCodes.get(functionCode));
		try {
			setFunctionCode.execute(null,null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to set modbus function code",e);
		}
		if(clientType.getDataReception()!=null) {
			getLogger().trace("Found DATA_RECEPTION settings");
			// Each data block is optional in the tree; a null block leaves that data access of the
			// new client settings as created by AddClientSettingsCommand.
			createDataAccessSettings(clientType.getDataReception(), "DataReception", conn, conn.getModbusClientSettings().getReceptionDataAccess(), modbusConfiguration);
		}

		if(clientType.getDataTransmission()!=null) {
			getLogger().trace("Found DATA_TRANSMISSION settings");
			createDataAccessSettings(clientType.getDataTransmission(), "DataTransmission", conn, conn.getModbusClientSettings().getTransmissionDataAccess(), modbusConfiguration);
		}
	}

	/**
	 * Write elements of type ClientsettingsType  
	 * @param clientType the client settings element to fill
	 * @param conn
	 */
	public static void writeClientConnectionSettings(ModbusClientType clientType, ModbusClientSettings conn) {
		// Writes a ModbusClientSettings back into a ModbusClientType: the function code as a
		// BigInteger, and both data blocks. Both blocks are always created, even if their address
		// and length are 0.
		short functionCode = 0;
		try {
			functionCode = (short) conn.getFunctionCode().getValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse functionCode",e);
		}
		// The enum value is narrowed to short before boxing. Codes that fit in 16 bits, which
		// covers the parser's inputs, come back unchanged.
		clientType.setFunctionCode(BigInteger.valueOf(functionCode));
		getLogger().trace("Found DATA_RECEPTION settings");
		DataReceptionType dataReceptionType = DdtFactory.eINSTANCE.createDataReceptionType();
		writeDataAccessSettings(dataReceptionType, "DataReception", conn.getReceptionDataAccess());
		clientType.setDataReception(dataReceptionType);

		getLogger().trace("Found DATA_TRANSMISSION settings");
		DataTransmissionType dataTransmissionType = DdtFactory.eINSTANCE.createDataTransmissionType();
		// The transmission element is attached before it is filled and the reception element
		// after. Both are filled in place through the same object, so the order does not change
		// the result.
		clientType.setDataTransmission(dataTransmissionType);
		writeDataAccessSettings(clientType.getDataTransmission(), "DataTransmission", conn.getTransmissionDataAccess());
	}

	/**
	 * @param navigator
	 * @param tag
	 * @param conn
	 * @param modbusClientSettings
	 * @param modbusConfiguration
	 */
	public static void createDataAccessSettings(VTDNav navigator, String tag, Connection conn, ModbusDataAccess modbusClientSettings, ModbusConfiguration modbusConfiguration) {
		try {
			// Push and the pop in finally bracket the loop, so even after a NavException the
			// caller's cursor is back on the element it passed in. The forward toElement searches
			// for the next section depend on that.
			navigator.push();
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement(tag);
			while(autoPilot.iterate()) {
				int dataAccessAddress = 0;
				try {
					// Address is the first child and Length its next sibling. Each falls back to 0
					// if it fails Integer.parseInt, and each is set through its own command
					// against the given data access of conn.
					dataAccessAddress = Integer.parseInt(XML2EngModel.retrieveNavigatorFirstChild(navigator, "Address"));
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to parse dataAccessAddress",e);
				}
				SetDataAccessAddressCommand setAddress = new SetDataAccessAddressCommand(conn, modbusClientSettings, dataAccessAddress);
				try {
					setAddress.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to set modbus function code",e);
				}
				int dataAccessLength = 0;
				try {
					dataAccessLength = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "Length"));
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to parse dataAccessLength",e);
				}
				SetDataAccessLengthCommand setLength = new SetDataAccessLengthCommand(conn, modbusClientSettings, dataAccessLength);
				try {
					setLength.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to set modbus function code",e);
				}
				// Called once per matched element after both values are set, so the
				// configuration's register mapping reflects the new address and length.
				addConnectionRegistersToICM(dataAccessAddress, dataAccessLength, conn, modbusClientSettings, modbusConfiguration);
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		} finally {
			navigator.pop();
		}
	}

	/**
	 * Object-tree form for a transmission block: the same address, length and register steps as
	 * the XML version, with values taken from the BigInteger fields through intValue.
	 */
	public static void createDataAccessSettings(DataTransmissionType dataTransmissionType, String tag, Connection conn, ModbusDataAccess modbusClientSettings, ModbusConfiguration modbusConfiguration) {
		int dataAccessAddress = 0;
		try {
			dataAccessAddress = dataTransmissionType.getAddress().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse dataAccessAddress",e);
		}
		SetDataAccessAddressCommand setAddress = new SetDataAccessAddressCommand(conn, modbusClientSettings, dataAccessAddress);
		try {
			setAddress.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to set modbus function code",e);
		}
		int dataAccessLength = 0;
		try {
			dataAccessLength = dataTransmissionType.getLength().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse dataAccessLength",e);
		}
		SetDataAccessLengthCommand setLength = new SetDataAccessLengthCommand(conn, modbusClientSettings, dataAccessLength);
		try {
			setLength.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to set modbus function code",e);
		}
		addConnectionRegistersToICM(dataAccessAddress, dataAccessLength, conn, modbusClientSettings, modbusConfiguration);
	}

	/**
	 * @param dataTransmissionType
	 * @param tag
	 * @param modbusClientSettings
	 */
	public static void writeDataAccessSettings(DataTransmissionType dataTransmissionType, String tag, ModbusDataAccess modbusClientSettings) {
		// Copies the data access address and length into the description element as BigIntegers. A
		// zero address or length is written as 0, not left out.
		int dataAccessAddress = 0;
		try {
			dataAccessAddress = modbusClientSettings.getAddress();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse dataAccessAddress",e);
		}
		dataTransmissionType.setAddress(BigInteger.valueOf(dataAccessAddress));
		int dataAccessLength = 0;
		try {
			dataAccessLength = modbusClientSettings.getLength();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse dataAccessLength",e);
		}
		dataTransmissionType.setLength(BigInteger.valueOf(dataAccessLength));
	}

	/**
	 * 
	 * @param dataReceptionType
	 * @param tag
	 * @param conn
	 * @param modbusClientSettings
	 * @param modbusConfiguration
	 */
	public static void createDataAccessSettings(DataReceptionType dataReceptionType, String tag, Connection conn, ModbusDataAccess modbusClientSettings, ModbusConfiguration modbusConfiguration) {
		// Reception twin of the transmission overload above. The overload is chosen at compile
		// time by the DataReceptionType argument.
		int dataAccessAddress = 0;
		try {
			dataAccessAddress = dataReceptionType.getAddress().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse dataAccessAddress",e);
		}
		SetDataAccessAddressCommand setAddress = new SetDataAccessAddressCommand(conn, modbusClientSettings, dataAccessAddress);
		try {
			setAddress.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to set modbus function code",e);
		}
		int dataAccessLength = 0;
		try {
			dataAccessLength = dataReceptionType.getLength().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse dataAccessLength",e);
		}
		SetDataAccessLengthCommand setLength = new SetDataAccessLengthCommand(conn, modbusClientSettings, dataAccessLength);
		try {
			setLength.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to set modbus function code",e);
		}
		addConnectionRegistersToICM(dataAccessAddress, dataAccessLength, conn, modbusClientSettings, modbusConfiguration);
	}

	/**
	 * @param dataReceptionType
	 * @param tag
	 * @param modbusClientSettings
	 */
	public static void writeDataAccessSettings(DataReceptionType dataReceptionType, String tag, ModbusDataAccess modbusClientSettings) {
		// Reception twin of the transmission writer above: address, then length, as BigIntegers.
		int dataAccessAddress = 0;
		try {
			dataAccessAddress = modbusClientSettings.getAddress();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse dataAccessAddress",e);
		}
		dataReceptionType.setAddress(BigInteger.valueOf(dataAccessAddress));
		int dataAccessLength = 0;
		try {
			dataAccessLength = modbusClientSettings.getLength();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse dataAccessLength",e);
		}
		dataReceptionType.setLength(BigInteger.valueOf(dataAccessLength));
	}

	/**
	 * @param dataAccessAddress
	 * @param dataAccessLength
	 * @param conn
	 * @param modbusClientSettings
	 * @param modbusConfiguration
	 */
	private static void addConnectionRegistersToICM(int dataAccessAddress, int dataAccessLength, Connection conn, ModbusDataAccess modbusClientSettings, ModbusConfiguration modbusConfiguration) {
		// Runs SetModbusConnectionRegistersCommand for the connection within the configuration,
		// with a NullProgressMonitor. A failure is logged and parsing continues.
		SetModbusConnectionRegistersCommand command = new SetModbusConnectionRegistersCommand(modbusConfiguration, conn);
		try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to set modbus registers",e);
		}
	}

	/**
	 * @param navigator
	 * @param conn
	 */
	public static void createMulticastSettings(VTDNav navigator, Connection conn) {
		try {
			// GroupIP is the first child, and SourceIP and DestinationIP follow as siblings. The
			// strings are stored as read, with no "localhost" substitution as done for partner
			// IPs. The cursor is restored in finally.
			navigator.push(); //stack 01
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("MulticastSettings");
			while(autoPilot.iterate()) {
				
				String multicastGroupIPString = XML2EngModel.retrieveNavigatorFirstChild(navigator, "GroupIP");
				conn.setMulticastGroupIP(multicastGroupIPString);
				
				String multicastSourceIpString = XML2EngModel.retrieveNavigatorNextSibling(navigator, "SourceIP");
				conn.setMulticastSourceIP(multicastSourceIpString);
				
				String multicastDestinationIpString = XML2EngModel.retrieveNavigatorNextSibling(navigator, "DestinationIP");
				conn.setMulticastDestinationIP(multicastDestinationIpString);
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		} finally {
			navigator.pop(); //unstack 01
		}
	}

	/**
	 * @param navigator
	 * @param conn
	 */
	public static void createKeepAliveSettings(VTDNav navigator, ModbusConnection conn) {
		try {
			// Reads KeepAliveEnabled, KeepAliveTimeout and KeepAliveInterval in that order from
			// each KeepAliveSettings element; the cursor is restored in finally.
			navigator.push(); //stack 09
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("KeepAliveSettings");
			while(autoPilot.iterate()) {

				boolean keepAliveEnabled = true;
				try {
					// The default true only survives if retrieval throws. Any text other than
					// "true", in any case, is turned into false by parseBoolean.
					keepAliveEnabled = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorFirstChild(navigator, "KeepAliveEnabled"));
				} catch (RuntimeException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Problem parsing keepAliveEnabled", e);
				}
				conn.setKeepAliveEnabled(keepAliveEnabled);

				// Timeout falls back to 20000 and interval to 1000 when the text fails
				// Integer.parseInt.
				int keepAliveTimeout = 20000;
				try {
					keepAliveTimeout = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "KeepAliveTimeout"));
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("ERROR parsing keepAliveTimeout, using default");
				}
				conn.setKeepAliveTimeout(keepAliveTimeout);

				int keepAliveInterval = 1000;
				try {
					keepAliveInterval = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "KeepAliveInterval"));
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("ERROR parsing keepAliveInterval, using default");
				}
				conn.setKeepAliveInterval(keepAliveInterval);

			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		} finally {
			navigator.pop(); //unstack 09
		}
	}

	
	/**
	 * @param navigator
	 * @param conn
	 * @param modbusConfiguration
	 */
	public static void createRawCommunication(VTDNav navigator, RawConnection conn, ModbusConfiguration modbusConfiguration) {
		try {
			// Works from the current cursor without push or pop, so the cursor ends up wherever
			// the last data or cycle-time search left it. createRawPartConnection calls this as
			// its final step.
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("Communication");
			while(autoPilot.iterate()) {
				
				String transmissionReceptionType = "";
				try {
					transmissionReceptionType = XML2EngModel.retrieveNavigatorFirstChild(navigator, "Direction");
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to parse Direction",e);
				}
				// The Direction text is looked up in RawCommunicationTypes. The direction is set
				// first because the data blocks below are read only if it allows them.
				SetRawTransmissionTypeCommand setCommunicationDirection = new SetRawTransmissionTypeCommand(conn, RawCommunicationTypes.get(transmissionReceptionType));
				try {
					setCommunicationDirection.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Unable to set Raw communication direction",e);
				}
				
				try {
					getLogger().trace("modbus DATA_TRANSMISSION: "+navigator.toString(navigator.getCurrentIndex()));
				} catch (NavException e1) {
					ExceptionLogger.logException(e1);
				}
				// The toElement call is evaluated first, so the cursor moves onto DataTransmission
				// even when the direction is RECEPTION and nothing is read. The DataReception
				// search then starts from that later position.
				if(navigator.toElement(VTDNav.NS, "DataTransmission") &&
						(conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION) 
								|| conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION))) {
					getLogger().trace("Found Raw DATA_TRANSMISSION settings");
					createDataAccessSettings(navigator, "DataTransmission", conn, conn.getTransmissionDataAccess(), modbusConfiguration);
				}
				
				try {
					getLogger().trace("modbus DATA_RECEPTION: "+navigator.toString(navigator.getCurrentIndex()));
				} catch (NavException e1) {
					ExceptionLogger.logException(e1);
				}
				// Reception data is read only for RECEPTION or TRANSMISSION_RECEPTION. For
				// TRANSMISSION the element is passed over, and the cursor still moves onto it if
				// it exists.
				if(navigator.toElement(VTDNav.NS, "DataReception") &&
						(conn.getCommunicationType().equals(RawCommunicationTypes.RECEPTION) 
								|| conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION))) {
					getLogger().trace("Found Raw DATA_RECEPTION settings");
					createDataAccessSettings(navigator, "DataReception", conn, conn.getReceptionDataAccess(), modbusConfiguration);
				}

				// The cycle time is set through SetCycleTimeValueConnectionCommand regardless of
				// direction.
				if(navigator.toElement(VTDNav.NS, "ConnectionCycleTime")) {
					getLogger().trace("Found connection cycle time settings");
					createConnectionCycleTimeSettings(navigator, conn);
				}
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
	}


	/**
	 * @param communicationType
	 * @param conn
	 * @param modbusConfiguration
	 */
	public static void createRawCommunication(CommunicationType communicationType, RawConnection conn, ModbusConfiguration modbusConfiguration) {
		// Object-tree form: it sets the direction first, then fills each present data block that
		// the direction allows, with the same rules as the XML version.
		String transmissionReceptionType = "";
		try {
			transmissionReceptionType = communicationType.getDirection();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse Direction",e);
		}
		SetRawTransmissionTypeCommand setCommunicationDirection = new SetRawTransmissionTypeCommand(conn, RawCommunicationTypes.get(transmissionReceptionType));
		try {
			setCommunicationDirection.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to set Raw communication direction",e);
		}
		
		// For example with direction TRANSMISSION, a DataReception block present in the tree is
		// ignored, and only the transmission address and length reach the model.
		if(communicationType.getDataTransmission()!=null
				&& (conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION) 
						|| conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION))) {
			getLogger().trace("Found Raw DATA_TRANSMISSION settings");
			createDataAccessSettings(communicationType.getDataTransmission(), "DataTransmission", conn, conn.getTransmissionDataAccess(), modbusConfiguration);
		}
		
		
		if(communicationType.getDataReception()!=null
				&& (conn.getCommunicationType().equals(RawCommunicationTypes.RECEPTION) 
						|| conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION))) {
			getLogger().trace("Found Raw DATA_RECEPTION settings");
			createDataAccessSettings(communicationType.getDataReception(), "DataReception", conn, conn.getReceptionDataAccess(), modbusConfiguration);
		}

	}

	/**
	 * @param communicationType
	 * @param conn
	 */
	public static void writeRawCommunication(CommunicationType communicationType, RawConnection conn) {
		String transmissionReceptionType = "";
		try {
			// The direction is written as the literal of the connection's communication type,
			// which is what the read path looks up again.
			transmissionReceptionType = conn.getCommunicationType().getLiteral();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Unable to parse Direction",e);
		}
		communicationType.setDirection(transmissionReceptionType);
		
		// Data blocks are written only if the element already holds them and the direction
		// includes them. writeRawPartConnection pre-creates both, so a block the direction
		// excludes stays empty.
		if(communicationType.getDataTransmission()!=null
				&& (conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION) 
						|| conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION))) {
			getLogger().trace("Found Raw DATA_TRANSMISSION settings");
			writeDataAccessSettings(communicationType.getDataTransmission(), "DataTransmission", conn.getTransmissionDataAccess());
		}
		
		
		if(communicationType.getDataReception()!=null
				&& (conn.getCommunicationType().equals(RawCommunicationTypes.RECEPTION) 
						|| conn.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION))) {
			getLogger().trace("Found Raw DATA_RECEPTION settings");
			writeDataAccessSettings(communicationType.getDataReception(), "DataReception", conn.getReceptionDataAccess());
		}

	}
	
	/**
	 * @param navigator
	 * @param conn
	 */
	private static void createTimeoutValuesSettings(VTDNav navigator, Connection conn) {
		try {
			// TimeoutEnabled is the first child and TimeoutValue its next sibling; the cursor is
			// restored in finally.
			navigator.push(); //stack 012
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("Timeout");
			while(autoPilot.iterate()) {
				
				boolean timeoutEnabled = false;
				try {
					timeoutEnabled = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorFirstChild(navigator, "TimeoutEnabled"));
				} catch (RuntimeException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Problem parsing timeoutEnabled", e);
				}
				conn.setTimeoutEnabled(timeoutEnabled);
				
				// The string is fetched outside the parse try, so only the number conversion falls
				// back to 0; any exception from the retrieval itself is not caught here.
				String timeoutString = XML2EngModel.retrieveNavigatorNextSibling(navigator, "TimeoutValue");
				int timeoutValue = 0;
				try {
					timeoutValue = Integer.parseInt(timeoutString);
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Problem parsing timeoutString", e);
				}
				conn.setTimeoutValue(timeoutValue);
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		} finally {
			navigator.pop(); //unstack 012
		}
	}
	
	/**
	 * @param navigator
	 * @param conn
	 */
	public static void createTimingValuesSettings(VTDNav navigator, Connection conn) {
		try {
			// CycleMultiplier is the first child and CycleOffset its sibling, each defaulting to 0
			// when unparsable; the cursor is restored in finally.
			navigator.push(); //stack 013
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("TimingValues");
			while(autoPilot.iterate()) {

				String cycleMultiplierString = XML2EngModel.retrieveNavigatorFirstChild(navigator, "CycleMultiplier");
				int cycleMultiplier = 0;
				try {
					cycleMultiplier = Integer.parseInt(cycleMultiplierString);
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Problem parsing cycleMultiplierString", e);
				}
				conn.setCycleMultiplier(cycleMultiplier);
				
				String cycleOffsetString = XML2EngModel.retrieveNavigatorNextSibling(navigator, "CycleOffset");
				int cycleOffset = 0;
				try {
					cycleOffset = Integer.parseInt(cycleOffsetString);
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Problem parsing cycleOffsetString", e);
				}
				conn.setCycleOffset(cycleOffset);
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		} finally {
			navigator.pop(); //unstack 013
		}
	}

	/**
	 * @param navigator
	 * @param conn
	 */
	private static void createConnectionCycleTimeSettings(VTDNav navigator, Connection conn) {
		try {
			// Used by both client and raw connections; reads ConnectionCycleTimeValue from each
			// ConnectionCycleTime element.
			navigator.push(); //stack 014
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("ConnectionCycleTime");
			while(autoPilot.iterate()) {

				String connectionCycleTimeValueString = XML2EngModel.retrieveNavigatorFirstChild(navigator, "ConnectionCycleTimeValue");
				int cycleTimeValue = 0;
				try {
					cycleTimeValue = Integer.parseInt(connectionCycleTimeValueString);
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Problem parsing connectionCycleTimeValueString", e);
				}
				
				// An unparsable value still runs the command, with cycle time 0.
				SetCycleTimeValueConnectionCommand set = new SetCycleTimeValueConnectionCommand(conn, cycleTimeValue);
				try {
					set.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
				
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		} finally {
			navigator.pop(); //unstack 014
		}
	}

	
	
	public static void createRawPartConnection(RawConnection conn, VTDNav navigator, ModbusConfiguration modbusConfiguration) throws NavException {
		// Shared body of UDP and TCP parsing. Unlike the Modbus path, fields are set straight on
		// the model without commands. NavException is passed up to the UDP or TCP caller.
		int connectionID = -1;
		// A missing or non-numeric ConnectionID is logged, and the connection is named "-1".
		try {
			connectionID = Integer.parseInt(XML2EngModel.retrieveNavigatorFirstChild(navigator, "ConnectionID"));
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing connectionID", e);
		}
		// The name is the decimal text of the ID, for example ID 12 gives "12".
		conn.setConnectionName(Integer.toString(connectionID));

		int localPort = 502;
		try {
			localPort = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "LocalPort"));
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing localPort",e);
		}
		conn.setLocalPort(localPort);

		
		String partnerIPString = XML2EngModel.retrieveNavigatorNextSibling(navigator, "PartnerIP");
		// As for Modbus connections, "localhost" in any case becomes the host IP and anything else
		// is kept as written.
		if(partnerIPString.equalsIgnoreCase("localhost")) {
			conn.setPartnerIP(ModbusIntegrationUtils.getHostIpAddress());
		} else {
			conn.setPartnerIP(partnerIPString);
		}

		int partnerPort = 0;
		try {
			partnerPort = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "PartnerPort"));
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing partnerPortString", e);
		}
		conn.setPartnerPort(partnerPort);

		boolean broadcastEnabled = false;
		try {
			// BroadcastEnabled, ReceiveInSequence and SendOnlyIfModified follow as siblings in
			// that order. Each uses parseBoolean, so only "true" enables it.
			broadcastEnabled = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorNextSibling(navigator, "BroadcastEnabled"));
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing broadcastEnabled", e);
		}
		conn.setBroadcastReceptionEnabled(broadcastEnabled);

		boolean receiveInSequence = false;
		try {
			receiveInSequence = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorNextSibling(navigator, "ReceiveInSequence"));
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing receiveInSequence", e);
		}
		conn.setReceiveInSequence(receiveInSequence);

		boolean sendOnlyIfModified = false;
		try {
			sendOnlyIfModified = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorNextSibling(navigator, "SendOnlyIfModified"));
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing sendOnlyIfModified", e);
		}
		conn.setSendOnlyIfModified(sendOnlyIfModified);

		getLogger().trace("RECEIVE_IN_SEQUENCE Current cursor: " + navigator.toString(navigator.getCurrentIndex()));
		
		//timeout values
		if(navigator.toElement(VTDNav.NS, "Timeout")) {
			// Timeout and then TimingValues are optional following siblings, searched forward in
			// that order as for Modbus connections.
			getLogger().trace("Found timeout values settings");
			createTimeoutValuesSettings(navigator, conn);
		}

		//timing values
		if(navigator.toElement(VTDNav.NS, "TimingValues")) {
			getLogger().trace("Found timing values settings");
			createTimingValuesSettings(navigator, conn);
		}

		// Added before the Communication block so the register command run by the data access
		// helpers finds the connection in the configuration.
		addConnection(modbusConfiguration, conn);
		
		//raw settings
		if(navigator.toElement(VTDNav.NS, "Communication")) {
			// A raw connection without a Communication sibling is still added, with no direction
			// or data blocks.
			getLogger().trace("This is a Raw connection");
			createRawCommunication(navigator, conn, modbusConfiguration);
		}

		getLogger().trace("===================================================");
		getLogger().trace(conn.toString());
	}
	
	
	/**
	 * Create UDP connection for given parsed cursor
	 * @param navigator
	 * @param modbusConfiguration
	 */
	public static void createUDPConnection(VTDNav navigator, ModbusConfiguration modbusConfiguration) {
		// Reads the UDP-only parts first, then hands over to createRawPartConnection for the
		// shared fields.
		UDPConnection conn = ModbusFactory.eINSTANCE.createUDPConnection();
		try {
			getLogger().trace("===================================================");
			getLogger().trace("Current cursor: " + navigator.toString(navigator.getCurrentIndex()));
			
			// The presence of a MulticastSettings sibling is what turns multicast reception on.
			// writeUDPConnection writes the element back only while that flag is set.
			if(navigator.toElement(VTDNav.NS, "MulticastSettings")) {
				getLogger().trace("Found multicast settings");
				conn.setMulticastReceptionEnabled(true);
				createMulticastSettings(navigator, conn);
			}
			
			boolean loopbackReception = false;
			try {
				// LoopbackReception is read as a sibling from wherever the multicast search left
				// the cursor.
				loopbackReception = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorNextSibling(navigator, "LoopbackReception"));
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing broadcastEnabled", e);
			}
			conn.setLoopbackReceptionEnabled(loopbackReception);
			
			// Any NavException from the shared part ends up in the catch below and is only logged.
			createRawPartConnection(conn, navigator, modbusConfiguration);
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Create TCP connection for given parsed cursor
	 * @param navigator
	 * @param modbusConfiguration
	 */
	public static void createTCPConnection(VTDNav navigator, ModbusConfiguration modbusConfiguration) {
		// TCP has no fields of its own here; everything comes from the shared raw part.
		TCPConnection conn = ModbusFactory.eINSTANCE.createTCPConnection();
		try {
			getLogger().trace("===================================================");
			getLogger().trace("Current cursor: " + navigator.toString(navigator.getCurrentIndex()));
		
			createRawPartConnection(conn, navigator, modbusConfiguration);
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
	}

	
	/**
	 * Parse elements of type ModbusServerTableModbusType  
	 * @param navigator the position in the parsed xml
	 * @param modbusConfiguration
	 */
	public static void createModbusServerTable(VTDNav navigator, ModbusConfiguration modbusConfiguration) {
		try {
			// Saves the Device position, which is restored by the pop at the end and asserted
			// afterwards.
			navigator.push();

			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("ModbusTable");
			Assert.isTrue(navigator.toString(navigator.getCurrentIndex()).equals("Device"));
			// Within each ModbusTable the ranges are tried in a fixed order: 0x read, 0x write, 1x
			// read, 3x read, 4x read, 4x write, then UpdateRateSettings. Each step either matches
			// the element already under the cursor or searches forward among its siblings.
			while(autoPilot.iterate()) {
				//the cursor moves to the first child of the table; each range is that child or one of its following siblings
				if(navigator.toElement(VTDNav.FC) && navigator.matchElement(ModbusDDTConstants.REGISTER_RANGE0X_READ)) {
					getLogger().trace("Found REGISTER_RANGE0X_READ settings");
					createRegisterRange(navigator, ModbusRegisterRanges.READ0X, modbusConfiguration);
				}
				getLogger().trace("REGISTER_RANGE0X_READ current: "+navigator.toString(navigator.getCurrentIndex()));
				// matchElement first checks the element already under the cursor. For example, for
				// a table whose first child is the 3x read range, the toElement(FC) call above has
				// moved there; the 0x write and 1x read checks find nothing, and the 3x read check
				// matches in place.
				if(navigator.matchElement(ModbusDDTConstants.REGISTER_RANGE0X_WRITE) || navigator.toElement(VTDNav.NS, ModbusDDTConstants.REGISTER_RANGE0X_WRITE)) {
					getLogger().trace("Found REGISTER_RANGE0X_WRITE settings");
					createRegisterRange(navigator, ModbusRegisterRanges.WRITE0X, modbusConfiguration);
				}
				getLogger().trace("REGISTER_RANGE0X_WRITE current: "+navigator.toString(navigator.getCurrentIndex()));
				if(navigator.matchElement(ModbusDDTConstants.REGISTER_RANGE1X_READ) || navigator.toElement(VTDNav.NS, ModbusDDTConstants.REGISTER_RANGE1X_READ)) {
					getLogger().trace("Found REGISTER_RANGE1X_READ settings");
					createRegisterRange(navigator, ModbusRegisterRanges.READ1X, modbusConfiguration);
				}
				if(navigator.matchElement(ModbusDDTConstants.REGISTER_RANGE3X_READ) || navigator.toElement(VTDNav.NS, ModbusDDTConstants.REGISTER_RANGE3X_READ)) {
					getLogger().trace("Found REGISTER_RANGE3X_READ settings");
					createRegisterRange(navigator, ModbusRegisterRanges.READ3X, modbusConfiguration);
				}
				if(navigator.matchElement(ModbusDDTConstants.REGISTER_RANGE4X_READ) || navigator.toElement(VTDNav.NS, ModbusDDTConstants.REGISTER_RANGE4X_READ)) {
					getLogger().trace("Found REGISTER_RANGE4X_READ settings");
					createRegisterRange(navigator, ModbusRegisterRanges.READ4X, modbusConfiguration);
				}
				if(navigator.matchElement(ModbusDDTConstants.REGISTER_RANGE4X_WRITE) || navigator.toElement(VTDNav.NS, ModbusDDTConstants.REGISTER_RANGE4X_WRITE)) {
					getLogger().trace("Found REGISTER_RANGE4X_WRITE settings");
					createRegisterRange(navigator, ModbusRegisterRanges.WRITE4X, modbusConfiguration);
				}
				// The update rate settings are taken last, so they must follow all register ranges
				// in the table.
				if(navigator.matchElement("UpdateRateSettings") || navigator.toElement(VTDNav.NS, "UpdateRateSettings")) {
					getLogger().trace("Found server table update rate settings");
					createServerTableUpdateRateSettings(navigator, modbusConfiguration);
				}
			}
			// Restores the Device position so that createModbusTCPUDPConnections can start its
			// Connections search from it.
			navigator.pop();
			Assert.isTrue(navigator.toString(navigator.getCurrentIndex()).equals("Device"));
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
	}

	public static boolean synchModbusWithICM(ModbusConfiguration modbusConfig) {
		// Collects the configuration's interface objects and syncs them through the services
		// controller, but only for a configuration that has a parent. The return value tells the
		// caller whether a sync ran and saving may follow.
		List<IMInterface> interfaces = ModbusModelUtils.collectICMObjects(modbusConfig);
		boolean canSave = false;
		if (modbusConfig.getParent() != null) {
			IAMServicesControllerImpl.getInstance(modbusConfig).sync(interfaces, 9, modbusConfig.getId());
			canSave = true;
		}
		return canSave;
	}

	/**
	 * @param navigator
	 * @param modbusConfiguration
	 */
	private static void createServerTableUpdateRateSettings(VTDNav navigator, ModbusConfiguration modbusConfiguration) {
		try {
			// Reads AutoUpdateRateEnabled and then UpdateRateValue from each UpdateRateSettings
			// element; the cursor is restored in finally.
			navigator.push(); //stack 09
			AutoPilot autoPilot = new AutoPilot(navigator);
			autoPilot.selectElement("UpdateRateSettings");
			while(autoPilot.iterate()) {

				// Starts from the table's current flag, but a successful retrieval always replaces
				// it, because parseBoolean gives false for any text other than "true".
				boolean autoUpdateRateEnabled = modbusConfiguration.getModbusServerTable().isAutoUpdateRateEnabled();
				try {
					autoUpdateRateEnabled = Boolean.parseBoolean(XML2EngModel.retrieveNavigatorFirstChild(navigator, "AutoUpdateRateEnabled"));
					SetServerAutoUpdateRateCommand setAuto = new SetServerAutoUpdateRateCommand(modbusConfiguration.getModbusServerTable(), autoUpdateRateEnabled);
					try {
						setAuto.execute(new NullProgressMonitor(), null);
					} catch (ExecutionException e) {
						ExceptionLogger.logException(e);
					}
				} catch (RuntimeException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Problem parsing autoCycleTimeEnabled", e);
				}

				
				String updateRateValueString = XML2EngModel.retrieveNavigatorNextSibling(navigator, "UpdateRateValue");
				// The current update rate is kept when the text is not a number, for example
				// "fast". The NumberFormatException then skips the command, so the table is not
				// changed.
				int cycleTimeValue = modbusConfiguration.getModbusServerTable().getUpdateRateValue();
				try {
					cycleTimeValue = Integer.parseInt(updateRateValueString);
					SetModbusServerUpdateRateValueCommand setUpdateRate = new SetModbusServerUpdateRateValueCommand(modbusConfiguration.getModbusServerTable(), cycleTimeValue);
					try {
						setUpdateRate.execute(new NullProgressMonitor(), null);
					} catch (ExecutionException e) {
						ExceptionLogger.logException(e);
					}
				} catch (NumberFormatException e) {
					ExceptionLogger.logException(e);
					getLogger().trace("Problem parsing connectionCycleTimeValueString", e);
				}
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		} finally {
			navigator.pop(); //unstack 09
		}
	}
	
	/**
	 * Parse elements of type RegisterRangeType  
	 * @param navigator the position in the parsed xml
	 * @param modbusRegisterRanges
	 * @param modbusconfig
	 */
	private static void createRegisterRange(VTDNav navigator, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusconfig) throws NavException {
		// The cursor is on a range element on entry. Push and pop return it there, so the next
		// range check in createModbusServerTable continues from this element.
		navigator.push();
		getLogger().trace("createRegisterRange: "+navigator.toString(navigator.getCurrentIndex()));
		int length = 0;
		try {
			// Length is the first child and Offset its next sibling. Either falls back to 0 when
			// unparsable, and the value is applied to the mapping range selected by
			// modbusRegisterRanges.
			length = Integer.parseInt(XML2EngModel.retrieveNavigatorFirstChild(navigator, "Length"));
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeLengthCommand set = new SetModbusServerRangeLengthCommand(modbusconfig, modbusconfig.getModbusServerTable().getMappingRange(modbusRegisterRanges), length);
		try {
			set.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		int offset = 0; 
		try {
			// The offset is applied through the range address command; on the write path it comes
			// back from getStartRegister.
			offset = Integer.parseInt(XML2EngModel.retrieveNavigatorNextSibling(navigator, "Offset"));
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeAddressCommand setOffsetCommand = new SetModbusServerRangeAddressCommand(modbusconfig, modbusconfig.getModbusServerTable().getMappingRange(modbusRegisterRanges),offset);
		try {
			setOffsetCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		navigator.pop();
	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel#writeEngModel(org.eclipse.emf.ecore.EObject, com.dravera.pas.platform.model.PBaseObject)
	 */
	@Override
	public void writeEngModel(EObject element, PBaseObject object) {
		// Acts only when the target element is a DeviceType; any other element is left alone. It
		// looks up the Modbus configuration the same way buildEngModel does.
		if (DdtPackage.eINSTANCE.getDeviceType().isInstance(element)) {
			DeviceType deviceType = (DeviceType) element;
			Assert.isNotNull(deviceType);
			Assert.isNotNull(object);
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(object));
	
			Device device = (Device) object;
			Assert.isTrue(FrameworkPackage.eINSTANCE.getParentSideOfReference().isInstance(device.getDeviceConfigContainer()));
			// As in buildEngModel, the last ModbusConfiguration among the child links is the one
			// written out.
			ParentSideOfReference psor = (ParentSideOfReference) device.getDeviceConfigContainer();
			ModbusConfiguration modbusConfiguration = null;
			for(ChildSideOfReference csor : psor.getChildrenLink()) {
				if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(csor)) {
					modbusConfiguration = (ModbusConfiguration) csor;
				}
			}
			//only process if the device has a Modbus configuration (Parent side)
			if(modbusConfiguration==null) {
				getLogger().trace("We do not contribute... ");
				return;
			}
			try {
				//create modbus server table
				ModbusTableType modbusTableType = DdtFactory.eINSTANCE.createModbusTableType();
				((DeviceType)element).setModbusTable(modbusTableType);
				// The table element is attached to the device first and then filled; all six
				// register ranges are always written.
				writeModbusServerTable(modbusTableType, modbusConfiguration);
				
				//create connections
				if(modbusConfiguration.getConnections()!=null){
					// A new ConnectionsType replaces whatever the element held, then one
					// ConnectionType per model connection is appended in the configuration's
					// order.
					Iterator<Connection> iterator = modbusConfiguration.getConnections().iterator();
					ConnectionsType connectionsType = DdtFactory.eINSTANCE.createConnectionsType();
					((DeviceType) element).setConnections(connectionsType);
					// IDs are positional, not taken from the stored connection names. For example,
					// three connections named "5", "-1" and "9" are written with IDs 1, 2 and 3.
					int connectionId = 1;
					while(iterator.hasNext()) {
						ConnectionType connectionType = DdtFactory.eINSTANCE.createConnectionType();
						// writeModbusConnections logs and swallows errors, so a connection that
						// fails to write is still appended, possibly partly filled, and numbering
						// continues.
						writeModbusConnections(connectionType, iterator.next(), connectionId);
						((DeviceType) element).getConnections().getConnection().add(connectionType);
						connectionId++;
					}
				}
			} 		 
			catch (Exception e) {
				// Only failures outside the per-connection writer, such as while building the
				// server table, are rethrown as unchecked exceptions.
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}		
		}
	}

	/**
	 * Creates a connection and adds it to the modbus configuration
	 * @param connectionsType
	 * @param modbusConfiguration
	 */
	public static void createModbusConnections(ConnectionType connectionsType, ModbusConfiguration modbusConfiguration) {
		try {
			// Checked exceptions from parseConnections are only logged, so one bad connection does
			// not stop readEngModel from parsing the rest.
			parseConnections(connectionsType, modbusConfiguration);
		} catch (PilotException e) {
			ExceptionLogger.logException(e);
		} catch (NavException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Writes a connection of the modbus configuration
	 * @param connectionType
	 * @param connection
	 * @param connectionId
	 */
	public static void writeModbusConnections(ConnectionType connectionType, Connection 
			connection, int connectionId) {
		try {
			// Catches every exception, including runtime ones from writeConnections, and only logs
			// it.
			writeConnections(connectionType, connection, connectionId);
		}  catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * Parse elements of type Connection  
	 * @param connectionsType the connection element
	 * @param modbusConfiguration
	 */
	public static void parseConnections(ConnectionType connectionsType, ModbusConfiguration modbusConfiguration) throws PilotException, NavException {
		
			// The three checks are separate ifs, but equalsIgnoreCase makes the type strings
			// exclusive, so at most one creator runs. An unknown type creates nothing.
			String deviceType = connectionsType.getType();
			getLogger().trace("connectionType: " + deviceType);
			if(deviceType.equalsIgnoreCase("Modbus")) {
				getLogger().trace("Found MODBUS connection");
				createModbusConnection(connectionsType, modbusConfiguration);
			} 
			if(deviceType.equalsIgnoreCase("UDP")) {
				getLogger().trace("Found UDP connection");
				createUDPConnection(connectionsType, modbusConfiguration);
			} 
			if(deviceType.equalsIgnoreCase("TCP")) {
				getLogger().trace("Found TCP connection");
				createTCPConnection(connectionsType, modbusConfiguration);
			}
	}

	/**
	 * Write elements of type Connection  
	 * @param connectionType the connection element to fill
	 * @param connection the connection to write
	 * @param connectionId
	 */
	public static void writeConnections(ConnectionType connectionType, Connection connection, int connectionId) throws Exception {
			// The written type string is chosen by the connection's EMF class and matches the
			// strings the read path compares against. A connection of none of the three classes
			// gets no type and no fields.
			if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection)) {
				connectionType.setType("Modbus");
				getLogger().trace("Found MODBUS connection");
				writeModbusConnection(connectionType, (ModbusConnection)connection, connectionId);
			} else if(ModbusPackage.eINSTANCE.getUDPConnection().isInstance(connection)) {
				connectionType.setType("UDP");
				getLogger().trace("Found UDP connection");
				writeUDPConnection(connectionType, (UDPConnection)connection, connectionId);
			} else if(ModbusPackage.eINSTANCE.getTCPConnection().isInstance(connection)) {
				connectionType.setType("TCP");
				getLogger().trace("Found TCP connection");
				writeTCPConnection(connectionType, (TCPConnection)connection, connectionId);
			}
	}

	/**
	 * Create a Modbus Connection with a given name
	 * @param connectionType
	 * @param modbusConfiguration
	 */
	public static void createModbusConnection(ConnectionType connectionType, ModbusConfiguration modbusConfiguration) {
		try {
			// Object-tree version of createModbusConnection. The whole body sits in a catch-all,
			// so a failure anywhere ends this connection quietly; if it happens before
			// addConnection, the connection is never added.
			ModbusConnection conn = ModbusFactory.eINSTANCE.createModbusConnection();

			int connectionID = -1;
			try{
				// Any exception, including one from a null ConnectionID, leaves -1 and the name
				// "-1", as in the XML path.
				connectionID = connectionType.getConnectionID().intValue();
			} catch(Exception e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing connectionID",e);
			}
			SetConnectionNameCommand command = new SetConnectionNameCommand(conn,connectionID+"");
			try {
				command.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Unable to updateModbusConnectionName",e);
			}

			int localPort = 502;
			try {
				// BigInteger.intValue keeps only the low 32 bits rather than failing. A null port
				// is not covered by this handler and ends the method through the outer catch.
				localPort = connectionType.getLocalPort().intValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing localPortString, using 502");
			}
			SetConnectionLocalPortCommand setConnectionLocalPortCommand = new SetConnectionLocalPortCommand(conn,localPort);
			try {
				setConnectionLocalPortCommand.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Unable to updateModbusConnectionPort",e);
			}


			String partnerIPString = connectionType.getPartnerIP();
			String partnerIP = "";
			// A null PartnerIP would throw here and be caught by the outer handler, before the
			// connection is added. The raw path compares in the other direction and keeps a null
			// IP instead.
			if(partnerIPString.equalsIgnoreCase("localhost")) {
				partnerIP = ModbusIntegrationUtils.getHostIpAddress();
			} else {
				partnerIP = partnerIPString;
			}
			SetConnectionPartnerIPAddressCommand setConnectionPartnerIPAddressCommand = new SetConnectionPartnerIPAddressCommand(conn,partnerIP);
			try {
				setConnectionPartnerIPAddressCommand.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Unable to updateModbusConnectionPort",e);
			}

			int partnerPort = 0;
			try {
				partnerPort = connectionType.getPartnerPort().intValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing partnerPortString", e);
			}
			SetConnectionPartnerPortCommand setConnectionPartnerPortCommand = new SetConnectionPartnerPortCommand(conn,partnerPort);
			try {
				setConnectionPartnerPortCommand.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Unable to updateModbusConnectionPort",e);
			}

			boolean broadcastEnabled = false;
			try {
				broadcastEnabled = connectionType.isBroadcastEnabled();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing broadcastEnabled", e);
			}
			conn.setBroadcastReceptionEnabled(broadcastEnabled);
			// Unlike the XML Modbus path, this one reads broadcast, multicast and loopback
			// settings. The multicast addresses are copied, but the multicast reception flag is
			// not changed here.
			if(connectionType.getMulticastSettings()!=null) {
				getLogger().trace("Found multicast settings");
				createMulticastSettings(connectionType.getMulticastSettings(), conn);
			}
			
			boolean loopbackReception = false;
			try {
				loopbackReception = connectionType.isLoopbackReception();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing broadcastEnabled", e);
			}
			conn.setLoopbackReceptionEnabled(loopbackReception);
			
			
			
			// The same true default as the XML path; it is overwritten only when KeepAliveSettings
			// is present.
			conn.setKeepAliveEnabled(true);
			if(connectionType.getKeepAliveSettings()!=null) {
				getLogger().trace("Found keep alive settings");
				createKeepAliveSettings(connectionType.getKeepAliveSettings(), conn);
			}

			boolean serverMode = false;
			try {
				serverMode = connectionType.isServerMode();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing serverModeString", e);
			}
			conn.setServerMode(serverMode);

			int unitID = 0;
			try {
				unitID = connectionType.getUnitID().intValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing unitIDString", e);
			}
			conn.setUnitID(unitID);

			boolean dbcRequest = false;
			try {
				dbcRequest = connectionType.isDataBlockingCombinedRequests();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing dbcRequestString", e);
			}
			conn.setDataBlockingCombinedRequests(dbcRequest);

			//timeout values
			if(connectionType.getTimeout()!=null) {
				getLogger().trace("Found timeout values settings");
				createTimeoutValuesSettings(connectionType.getTimeout(), conn);
			}

			//timing values
			if(connectionType.getTimingValues()!=null) {
				getLogger().trace("Found timing values settings");
				createTimingValuesSettings(connectionType.getTimingValues(), conn);
			}

			// Added before client settings, for the same reason as in the XML path.
			addConnection(modbusConfiguration, conn);

			//modbus settings
			if(connectionType.getModbusClient()!=null) {
				getLogger().trace("This is a CLIENT connection");
				createClientConnectionSettings(connectionType.getModbusClient(), conn, modbusConfiguration);
			}

			getLogger().trace("===================================================");
			getLogger().trace(conn.toString());

		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * Write a Modbus Connection
	 * @param connectionType
	 * @param conn
	 * @param connectionID
	 */
	public static void writeModbusConnection(ConnectionType connectionType, ModbusConnection 
			conn, int connectionID) {
		try {
			// The connection ID comes from the caller's position counter, not from the
			// connection's name.
			connectionType.setConnectionID(BigInteger.valueOf(connectionID));
	
			int localPort = 502;
			try {
				localPort = conn.getLocalPort();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing localPortString", e);
			}
			connectionType.setLocalPort(BigInteger.valueOf(localPort));
			String partnerIPString = conn.getPartnerIP();
			connectionType.setPartnerIP(partnerIPString);
			int partnerPort = 0;
			try {
				partnerPort = conn.getPartnerPort();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing partnerPortString", e);
			}
			connectionType.setPartnerPort(BigInteger.valueOf(partnerPort));
			boolean broadcastEnabled = false;
			try {
				broadcastEnabled = conn.isBroadcastReceptionEnabled();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing broadcastEnabled", e);
			}
			connectionType.setBroadcastEnabled(broadcastEnabled);
			
			// Multicast, keep-alive, timeout and timing elements are always written for Modbus
			// connections, even when they hold defaults. UDP writes multicast only while it is
			// enabled.
			MulticastSettingsType multicastSettingsType = DdtFactory.eINSTANCE.createMulticastSettingsType();
			getLogger().trace("Found multicast settings");
			writeMulticastSettings(multicastSettingsType, conn);
			connectionType.setMulticastSettings(multicastSettingsType);
			
			boolean loopbackReception = false;
			try {
				loopbackReception = conn.isLoopbackReceptionEnabled();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing broadcastEnabled", e);
			}
			connectionType.setLoopbackReception(loopbackReception);
			
			
			
			//keep alive settings
			KeepAliveSettingsType keepAliveSettingsType = DdtFactory.eINSTANCE.createKeepAliveSettingsType();
			// The keep-alive element is attached first and then filled through the getter; it is
			// the same object, so the values land in the attached element.
			connectionType.setKeepAliveSettings(keepAliveSettingsType);
			getLogger().trace("Found keep alive settings");
			writeKeepAliveSettings(connectionType.getKeepAliveSettings(), conn);
				
			boolean serverMode = false;
			try {
				serverMode = conn.isServerMode();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing serverModeString", e);
			}
			connectionType.setServerMode(serverMode);

			int unitID = 0;
			try {
				unitID = conn.getUnitID();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing unitIDString", e);
			}
			connectionType.setUnitID(BigInteger.valueOf(unitID));

			boolean dbcRequest = false;
			try {
				dbcRequest = conn.isDataBlockingCombinedRequests();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing dbcRequestString", e);
			}
			connectionType.setDataBlockingCombinedRequests(dbcRequest);

			//timeout values
			TimeoutType timeoutType = DdtFactory.eINSTANCE.createTimeoutType();
			getLogger().trace("Found timeout values settings");
			writeTimeoutValuesSettings(timeoutType, conn);
			connectionType.setTimeout(timeoutType);

			//timing values
			TimingValuesType timingValuesType = DdtFactory.eINSTANCE.createTimingValuesType();
			getLogger().trace("Found timing values settings");
			writeTimingValuesSettings(timingValuesType, conn);
			connectionType.setTimingValues(timingValuesType);

			//modbus settings
			if(conn.getModbusClientSettings()!=null) {
				// The client element is written only when client settings exist, which mirrors the
				// read side where ModbusClient is what makes a connection a client.
				ModbusClientType modbusClientType = DdtFactory.eINSTANCE.createModbusClientType();
				getLogger().trace("This is a CLIENT connection");
				writeClientConnectionSettings(modbusClientType, conn.getModbusClientSettings());
				connectionType.setModbusClient(modbusClientType);
				getLogger().trace("===================================================");
			}

			getLogger().trace(conn.toString());

		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * @param multicastSettingsType
	 * @param conn
	 */
	public static void createMulticastSettings(MulticastSettingsType multicastSettingsType, Connection conn) {
		try {
			// Copies the three multicast addresses as they are; a null field in the tree becomes
			// null on the connection.
			String multicastGroupIPString = multicastSettingsType.getGroupIP();
			conn.setMulticastGroupIP(multicastGroupIPString);

			String multicastSourceIpString = multicastSettingsType.getSourceIP();
			conn.setMulticastSourceIP(multicastSourceIpString);

			String multicastDestinationIpString = multicastSettingsType.getDestinationIP();
			conn.setMulticastDestinationIP(multicastDestinationIpString);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * @param multicastSettingsType
	 * @param conn
	 */
	public static void writeMulticastSettings(MulticastSettingsType multicastSettingsType, Connection conn) {
		try {
			// Reverse of the reader above: the connection's three multicast strings go into the
			// element unchanged.
			String multicastGroupIPString = conn.getMulticastGroupIP();
			multicastSettingsType.setGroupIP(multicastGroupIPString);

			String multicastSourceIpString = conn.getMulticastSourceIP();
			multicastSettingsType.setSourceIP(multicastSourceIpString);

			String multicastDestinationIpString = conn.getMulticastDestinationIP();
			multicastSettingsType.setDestinationIP(multicastDestinationIpString);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * @param keepAliveSettingsType
	 * @param conn
	 */
	public static void createKeepAliveSettings(KeepAliveSettingsType keepAliveSettingsType, ModbusConnection conn) {
		try {

			// The defaults true, 20000 and 1000 match the XML path. A null BigInteger throws a
			// NullPointerException, which the outer catch logs, leaving the later values unset.
			boolean keepAliveEnabled = true;
			try {
				keepAliveEnabled = keepAliveSettingsType.isKeepAliveEnabled();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing keepAliveEnabled", e);
			}
			conn.setKeepAliveEnabled(keepAliveEnabled);

			int keepAliveTimeout = 20000;
			try {
				keepAliveTimeout = keepAliveSettingsType.getKeepAliveTimeout().intValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("ERROR parsing keepAliveTimeout, using default");
			}
			conn.setKeepAliveTimeout(keepAliveTimeout);

			int keepAliveInterval = 1000;
			try {
				keepAliveInterval = keepAliveSettingsType.getKeepAliveInterval().intValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("ERROR parsing keepAliveInterval, using default");
			}
			conn.setKeepAliveInterval(keepAliveInterval);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} 
	}

	/**
	 * @param keepAliveSettingsType
	 * @param conn
	 */
	public static void writeKeepAliveSettings(KeepAliveSettingsType keepAliveSettingsType, ModbusConnection conn) {
		try {

			// Copies the keep-alive flag, timeout and interval into the element, with the integers
			// boxed as BigIntegers.
			boolean keepAliveEnabled = true;
			try {
				keepAliveEnabled = conn.isKeepAliveEnabled();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing keepAliveEnabled", e);
			}
			keepAliveSettingsType.setKeepAliveEnabled(keepAliveEnabled);

			int keepAliveTimeout = 20000;
			try {
				keepAliveTimeout = conn.getKeepAliveTimeout();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("ERROR parsing keepAliveTimeout, using default");
			}
			keepAliveSettingsType.setKeepAliveTimeout(BigInteger.valueOf(keepAliveTimeout));

			int keepAliveInterval = 1000;
			try {
				keepAliveInterval = conn.getKeepAliveInterval();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("ERROR parsing keepAliveInterval, using default");
			}
			keepAliveSettingsType.setKeepAliveInterval(BigInteger.valueOf(keepAliveInterval));
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} 
	}

	/**
	 * @param timeoutType
	 * @param conn
	 */
	private static void createTimeoutValuesSettings(TimeoutType timeoutType, Connection conn) {
		try {

			// Copies enabled and value; a null TimeoutValue is caught by the outer handler after
			// the flag is already set.
			boolean timeoutEnabled = false;
			try {
				timeoutEnabled = timeoutType.isTimeoutEnabled();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing timeoutEnabled", e);
			}
			conn.setTimeoutEnabled(timeoutEnabled);

			int timeoutValue = 0;
			try {
				timeoutValue = timeoutType.getTimeoutValue().intValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing timeoutString", e);
			}
			conn.setTimeoutValue(timeoutValue);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} 
	}

	/**
	 * @param timeoutType
	 * @param conn
	 */
	private static void writeTimeoutValuesSettings(TimeoutType timeoutType, Connection conn) {
		try {

			boolean timeoutEnabled = false;
			try {
				timeoutEnabled = conn.isTimeoutEnabled();
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing timeoutEnabled", e);
			}
			timeoutType.setTimeoutEnabled(timeoutEnabled);

			// The value is widened to long before BigInteger.valueOf, which gives the same number
			// as the int.
			long timeoutValue = 0;
			try {
				timeoutValue = conn.getTimeoutValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing timeoutString", e);
			}
			timeoutType.setTimeoutValue(BigInteger.valueOf(timeoutValue));
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} 
	}
	
	/**
	 * @param timingValuesType
	 * @param conn
	 */
	public static void createTimingValuesSettings(TimingValuesType timingValuesType, Connection conn) {
		try {
			
			// Copies multiplier and offset through intValue; a null value is logged by the outer
			// handler.
			int cycleMultiplier = 0;
			try {
				cycleMultiplier = timingValuesType.getCycleMultiplier().intValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing cycleMultiplierString", e);
			}
			conn.setCycleMultiplier(cycleMultiplier);

			int cycleOffset = 0;
			try {
				cycleOffset = timingValuesType.getCycleOffset().intValue();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing cycleOffsetString", e);
			}
			conn.setCycleOffset(cycleOffset);

		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} 
	}

	/**
	 * @param timingValuesType
	 * @param conn
	 */
	public static void writeTimingValuesSettings(TimingValuesType timingValuesType, Connection conn) {
		try {

			int cycleMultiplier = 0;
			try {
				cycleMultiplier = conn.getCycleMultiplier();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing cycleMultiplierString", e);
			}
			timingValuesType.setCycleMultiplier(BigInteger.valueOf(cycleMultiplier));

			// The offset is widened to long for BigInteger.valueOf; the written number equals the
			// stored offset.
			long cycleOffset = 0;
			try {
				cycleOffset = conn.getCycleOffset();
			} catch (NumberFormatException e) {
				ExceptionLogger.logException(e);
				getLogger().trace("Problem parsing cycleOffsetString", e);
			}
			timingValuesType.setCycleOffset(BigInteger.valueOf(cycleOffset));

		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} 
	}
	
	/**
	 * @param conn
	 * @param connectionType
	 * @param modbusConfiguration 
	 */
	public static void createRawPartConnection(RawConnection conn, ConnectionType connectionType, ModbusConfiguration modbusConfiguration) {
		// As in the XML path, a missing or unreadable ConnectionID is caught here, and the
		// connection is named "-1".
		int connectionID = -1;
		try {
			connectionID = connectionType.getConnectionID().intValue();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing connectionID", e);
		}
		// Decimal text of the ID, for example 4 gives "4".
		conn.setConnectionName(Integer.toString(connectionID));

		int localPort = 502;
		try {
			localPort = connectionType.getLocalPort().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing localPort", e);
		}
		conn.setLocalPort(localPort);


		String partnerIPString = connectionType.getPartnerIP();
		// Comparing from the literal side makes a null PartnerIP safe here: it is stored as null
		// instead of throwing.
		if("localhost".equalsIgnoreCase(partnerIPString)) {
			conn.setPartnerIP(ModbusIntegrationUtils.getHostIpAddress());
		} else {
			conn.setPartnerIP(partnerIPString);
		}

		int partnerPort = 0;
		try {
			partnerPort = connectionType.getPartnerPort().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing partnerPortString", e);
		}
		conn.setPartnerPort(partnerPort);

		boolean broadcastEnabled = false;
		try {
			broadcastEnabled = connectionType.isBroadcastEnabled();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing broadcastEnabled", e);
		}
		conn.setBroadcastReceptionEnabled(broadcastEnabled);

		boolean receiveInSequence = false;
		try {
			receiveInSequence = connectionType.isReceiveInSequence();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing receiveInSequence", e);
		}
		conn.setReceiveInSequence(receiveInSequence);

		boolean sendOnlyIfModified = false;
		try {
			sendOnlyIfModified = connectionType.isSendOnlyIfModified();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing sendOnlyIfModified", e);
		}
		conn.setSendOnlyIfModified(sendOnlyIfModified);

		//timeout values
		if(connectionType.getTimeout()!=null) {
			getLogger().trace("Found timeout values settings");
			createTimeoutValuesSettings(connectionType.getTimeout(), conn);
		}

		//timing values
		if(connectionType.getTimingValues()!=null) {
			getLogger().trace("Found timing values settings");
			createTimingValuesSettings(connectionType.getTimingValues(), conn);
		}

		// Added before the communication block so the register commands run by the data access
		// helpers see it in the configuration.
		addConnection(modbusConfiguration, conn);
		
		//raw settings
		if(connectionType.getCommunication()!=null) {
			// Only present Communication elements set a direction and data blocks; without one the
			// raw connection has neither.
			getLogger().trace("This is a UDP connection");
			createRawCommunication(connectionType.getCommunication(), conn, modbusConfiguration);
		}

		getLogger().trace("===================================================");
		getLogger().trace(conn.toString());
	}
	
	/**
	 * @param connectionType
	 * @param conn
	 * @param connectionId 
	 */
	public static void writeRawPartConnection(ConnectionType connectionType, RawConnection conn, int connectionId) {
		
		// Shared writer for UDP and TCP. The ID is the caller's position counter, and ports and
		// flags are copied from the model.
		connectionType.setConnectionID(BigInteger.valueOf(connectionId));
		
		int localPort = 502;
		try {
			localPort = conn.getLocalPort();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing localPortString", e);
		}
		connectionType.setLocalPort(BigInteger.valueOf(localPort));


		String partnerIPString = conn.getPartnerIP();
		connectionType.setPartnerIP(partnerIPString);

		int partnerPort = 0;
		try {
			partnerPort = conn.getPartnerPort();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing partnerPortString", e);
		}
		connectionType.setPartnerPort(BigInteger.valueOf(partnerPort));

		boolean broadcastEnabled = false;
		try {
			broadcastEnabled = conn.isBroadcastReceptionEnabled();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing broadcastEnabled", e);
		}
		connectionType.setBroadcastEnabled(broadcastEnabled);

		boolean receiveInSequence = false;
		try {
			receiveInSequence = conn.isReceiveInSequence();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing receiveInSequence", e);
		}
		connectionType.setReceiveInSequence(receiveInSequence);

		boolean sendOnlyIfModified = false;
		try {
			sendOnlyIfModified = conn.isSendOnlyIfModified();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing sendOnlyIfModified", e);
		}
		connectionType.setSendOnlyIfModified(sendOnlyIfModified);

		//timeout values
		TimeoutType timeoutType = DdtFactory.eINSTANCE.createTimeoutType();
		getLogger().trace("Found timeout values settings");
		// Timeout and timing elements are always written, even when disabled or zero, so a reread
		// restores the same values.
		writeTimeoutValuesSettings(timeoutType, conn);
		connectionType.setTimeout(timeoutType);

		//timing values
		TimingValuesType timingValuesType = DdtFactory.eINSTANCE.createTimingValuesType();
		getLogger().trace("Found timing values settings");
		writeTimingValuesSettings(timingValuesType, conn);
		connectionType.setTimingValues(timingValuesType);
		
		//raw settings
		CommunicationType communicationType = DdtFactory.eINSTANCE.createCommunicationType();
		// Both data elements are created up front, because writeRawCommunication fills only blocks
		// that already exist.
		communicationType.setDataTransmission(DdtFactory.eINSTANCE.createDataTransmissionType());
		communicationType.setDataReception(DdtFactory.eINSTANCE.createDataReceptionType());
		connectionType.setCommunication(communicationType);
		// Communication is created just above with empty data elements, which are filled here.
		getLogger().trace("This is a UDP connection");
		writeRawCommunication(communicationType, conn);

		getLogger().trace("===================================================");
		getLogger().trace(conn.toString());
	}
	
	
	/**
	 * Create UDP connection for given connection element
	 * @param connectionType
	 * @param modbusConfiguration
	 */
	public static void createUDPConnection(ConnectionType connectionType, ModbusConfiguration modbusConfiguration) {
		// Object-tree UDP creator: multicast and loopback first, then the shared raw part, which
		// adds the connection to the configuration.
		UDPConnection conn = ModbusFactory.eINSTANCE.createUDPConnection();
		getLogger().trace("===================================================");
				
		if(connectionType.getMulticastSettings()!=null) {
			getLogger().trace("Found multicast settings");
			// As on the XML path, the presence of MulticastSettings is what enables multicast
			// reception.
			conn.setMulticastReceptionEnabled(true);
			createMulticastSettings(connectionType.getMulticastSettings(), conn);
		}
			
		
		boolean loopbackReception = false;
		try {
			loopbackReception = connectionType.isLoopbackReception();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing broadcastEnabled", e);
		}
		conn.setLoopbackReceptionEnabled(loopbackReception);
			
		// Exceptions from the shared part are not caught here, so they reach
		// createModbusConnections' handlers, which only handle checked ones.
		createRawPartConnection(conn, connectionType, modbusConfiguration);
		
	}

	/**
	 * Create TCP connection for given connection element
	 * @param connectionType
	 * @param modbusConfiguration
	 */
	public static void createTCPConnection(ConnectionType connectionType, ModbusConfiguration modbusConfiguration) {
		// TCP needs only the shared raw fields.
		TCPConnection conn = ModbusFactory.eINSTANCE.createTCPConnection();
		getLogger().trace("===================================================");
		createRawPartConnection(conn, connectionType, modbusConfiguration);
	}

	/**
	 * Write UDP connection into given connection element
	 * @param connectionType
	 * @param conn
	 * @param connectionId
	 */
	public static void writeUDPConnection(ConnectionType connectionType, UDPConnection conn, int connectionId) {
		
		
		// The multicast element is always filled but attached only while reception is enabled. A
		// reread then enables multicast again exactly when it was on.
		MulticastSettingsType multicastSettingsType = DdtFactory.eINSTANCE.createMulticastSettingsType();
		getLogger().trace("Found multicast settings");
		writeMulticastSettings(multicastSettingsType, conn);
		if(conn.isMulticastReceptionEnabled()) {
			connectionType.setMulticastSettings(multicastSettingsType);
		}
		
		boolean loopbackReception = false;
		try {
			loopbackReception = conn.isLoopbackReceptionEnabled();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().trace("Problem parsing broadcastEnabled", e);
		}
		connectionType.setLoopbackReception(loopbackReception);
			
		writeRawPartConnection(connectionType, conn, connectionId);
		
	}

	/**
	 * Write TCP connection into given connection element
	 * @param connectionType
	 * @param conn
	 * @param connectionId
	 */
	public static void writeTCPConnection(ConnectionType connectionType, TCPConnection conn, int connectionId) {
		// TCP writes only the shared raw fields.
		writeRawPartConnection(connectionType, conn, connectionId);
	}

	
	/**
	 * Parse elements of type ModbusServerTableModbusType  
	 * @param modbusTableType the modbus table element
	 * @param modbusConfiguration
	 */
	public static void createModbusServerTable(ModbusTableType modbusTableType, ModbusConfiguration modbusConfiguration) {
		// Each of the six ranges is optional; a missing one leaves that mapping range as it is.
		// This path has no update rate settings, unlike the XML path.
		try {
			
			//read 0x

			if(modbusTableType.getRead0x()!=null) {
				// The overload of createRegisterRange is picked by the static type of the range
				// element.
				getLogger().trace("Found REGISTER_RANGE0X_READ settings");
				createRegisterRange(modbusTableType.getRead0x(), ModbusRegisterRanges.READ0X, modbusConfiguration);
			}
			//write 0x
			if(modbusTableType.getWrite0x()!=null) {
				getLogger().trace("Found REGISTER_RANGE0X_WRITE settings");
				createRegisterRange(modbusTableType.getWrite0x(), ModbusRegisterRanges.WRITE0X, modbusConfiguration);
			}
			//read 1x
			if(modbusTableType.getRead1x()!=null) {
				getLogger().trace("Found REGISTER_RANGE1X_READ settings");
				createRegisterRange(modbusTableType.getRead1x(), ModbusRegisterRanges.READ1X, modbusConfiguration);
			}
			//read 3x
			if(modbusTableType.getRead3x()!=null) {
				getLogger().trace("Found REGISTER_RANGE3X_READ settings");
				createRegisterRange(modbusTableType.getRead3x(), ModbusRegisterRanges.READ3X, modbusConfiguration);
			}
			//read 4x
			if(modbusTableType.getRead4x()!=null) {
				getLogger().trace("Found REGISTER_RANGE4X_READ settings");				
				createRegisterRange(modbusTableType.getRead4x(), ModbusRegisterRanges.READ4X, modbusConfiguration);
			}
			//write 4x
			if(modbusTableType.getWrite4x()!=null) {
				getLogger().trace("Found REGISTER_RANGE4X_WRITE settings");
				createRegisterRange(modbusTableType.getWrite4x(), ModbusRegisterRanges.WRITE4X, modbusConfiguration);
			}
			
		} 		 
		catch (Exception e) {
			// Failures here, including a null table element, are rethrown unchecked, so
			// readEngModel aborts before any connection is read.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * Write elements of type ModbusServerTableModbusType  
	 * @param modbusTableType the modbus table element to fill
	 * @param modbusConfiguration
	 */
	public static void writeModbusServerTable(ModbusTableType modbusTableType, ModbusConfiguration modbusConfiguration) {
		// Always writes all six ranges, each created, attached and then filled through the table's
		// getter. An unused range is still written, with its stored length and start register.
		try {
			
			//read 0x
			Read0xType read0x = DdtFactory.eINSTANCE.createRead0xType();
			modbusTableType.setRead0x(read0x);
			getLogger().trace("Found REGISTER_RANGE0X_READ settings");
			writeRegisterRange(modbusTableType.getRead0x(), ModbusRegisterRanges.READ0X, modbusConfiguration);

			//write 0x
			Write0xType readWrite0x = DdtFactory.eINSTANCE.createWrite0xType();
			modbusTableType.setWrite0x(readWrite0x);
			getLogger().trace("Found REGISTER_RANGE0X_WRITE settings");
			writeRegisterRange(modbusTableType.getWrite0x(), ModbusRegisterRanges.WRITE0X, modbusConfiguration);
			
			//read 1x
			Read1xType read1x = DdtFactory.eINSTANCE.createRead1xType();
			modbusTableType.setRead1x(read1x);
			getLogger().trace("Found REGISTER_RANGE1X_READ settings");
			writeRegisterRange(modbusTableType.getRead1x(), ModbusRegisterRanges.READ1X, modbusConfiguration);
			
			//read 3x
			Read3xType read3x = DdtFactory.eINSTANCE.createRead3xType();
			modbusTableType.setRead3x(read3x);
			getLogger().trace("Found REGISTER_RANGE3X_READ settings");
			writeRegisterRange(modbusTableType.getRead3x(), ModbusRegisterRanges.READ3X, modbusConfiguration);
			
			//read 4x
			Read4xType read4x = DdtFactory.eINSTANCE.createRead4xType();
			modbusTableType.setRead4x(read4x);
			getLogger().trace("Found REGISTER_RANGE4X_READ settings");				
			writeRegisterRange(modbusTableType.getRead4x(), ModbusRegisterRanges.READ4X, modbusConfiguration);
			
			//write 4x
			Write4xType read4x_ = DdtFactory.eINSTANCE.createWrite4xType();
			modbusTableType.setWrite4x(read4x_);
			getLogger().trace("Found REGISTER_RANGE4X_WRITE settings");
			writeRegisterRange(modbusTableType.getWrite4x(), ModbusRegisterRanges.WRITE4X, modbusConfiguration);
			
		} 		 
		catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param write4xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void writeRegisterRange(Write4xType write4xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Reads length and start register from the configuration's mapping range for the given
		// kind and writes them as length and offset.
		int length = 0;
		try {
			length = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getLength();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		// Building the BigInteger from the decimal text gives the same value as
		// BigInteger.valueOf, for example length 100 gives "100" and then 100.
		write4xType.setLength( new BigInteger(Integer.valueOf(length).toString()));
		int offset = 0; 
		try {
			offset = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getStartRegister();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		write4xType.setOffset( new BigInteger(Integer.valueOf(offset).toString()));
	}
	
	/**
	 * @param write4xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void createRegisterRange(Write4xType write4xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Applies length and then offset through commands on the selected mapping range. The
		// offset becomes the range address, which the writer reads back as the start register.
		int length = 0;
		try {
			length = write4xType.getLength().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		// A null Length throws a NullPointerException, which is not caught here and reaches
		// createModbusServerTable, which rethrows it.
		SetModbusServerRangeLengthCommand set = new SetModbusServerRangeLengthCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), length);
		try {
			set.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		int offset = 0; 
		try {
			offset = write4xType.getOffset().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeAddressCommand setOffsetCommand = new SetModbusServerRangeAddressCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges),offset);
		try {
			setOffsetCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * @param read4xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void createRegisterRange(Read4xType read4xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same steps as the Write4x overload, for a 4x read element.
		int length = 0;
		try {
			length = read4xType.getLength().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeLengthCommand set = new SetModbusServerRangeLengthCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), length);
		try {
			set.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		int offset = 0; 
		try {
			offset = read4xType.getOffset().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeAddressCommand setOffsetCommand = new SetModbusServerRangeAddressCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), offset);
		try {
			setOffsetCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * @param read4xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void writeRegisterRange(Read4xType read4xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same as the Write4x writer, for a 4x read element.
		int length = 0;
		try {
			length = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getLength();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		read4xType.setLength( new BigInteger(Integer.valueOf(length).toString()));
		int offset = 0; 
		try {
			offset = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getStartRegister();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		read4xType.setOffset( new BigInteger(Integer.valueOf(offset).toString()));
	}
	
	/**
	 * @param read3xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void createRegisterRange(Read3xType read3xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same steps for a 3x read element.
		int length = 0;
		try {
			length = read3xType.getLength().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeLengthCommand set = new SetModbusServerRangeLengthCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), length);
		try {
			set.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		int offset = 0; 
		try {
			offset = read3xType.getOffset().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeAddressCommand setOffsetCommand = new SetModbusServerRangeAddressCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges),offset);
		try {
			setOffsetCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * @param read3xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void writeRegisterRange(Read3xType read3xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same writer steps for a 3x read element.
		int length = 0;
		try {
			length = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getLength();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		read3xType.setLength( new BigInteger(Integer.valueOf(length).toString()));
		int offset = 0; 
		try {
			offset = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getStartRegister();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		read3xType.setOffset( new BigInteger(Integer.valueOf(offset).toString()));
	}
	
	/**
	 * @param read1xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void createRegisterRange(Read1xType read1xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same steps for a 1x read element.
		int length = 0;
		try {
			length = read1xType.getLength().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeLengthCommand set = new SetModbusServerRangeLengthCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), length);
		try {
			set.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		int offset = 0; 
		try {
			offset = read1xType.getOffset().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeAddressCommand setOffsetCommand = new SetModbusServerRangeAddressCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), offset);
		try {
			setOffsetCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * @param read1xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void writeRegisterRange(Read1xType read1xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same writer steps for a 1x read element.
		int length = 0;
		try {
			length = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getLength();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		read1xType.setLength( new BigInteger(Integer.valueOf(length).toString()));
		int offset = 0; 
		try {
			offset = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getStartRegister();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		read1xType.setOffset( new BigInteger(Integer.valueOf(offset).toString()));
	}
	
	/**
	 * @param write0xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void createRegisterRange(Write0xType write0xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same steps for a 0x write element.
		int length = 0;
		try {
			length = write0xType.getLength().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeLengthCommand set = new SetModbusServerRangeLengthCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), length);
		try {
			set.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		int offset = 0; 
		try {
			offset = write0xType.getOffset().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeAddressCommand setOffsetCommand = new SetModbusServerRangeAddressCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), offset);
		try {
			setOffsetCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * @param write0xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void writeRegisterRange(Write0xType write0xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same writer steps for a 0x write element.
		int length = 0;
		try {
			length = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getLength();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		write0xType.setLength( new BigInteger(Integer.valueOf(length).toString()));
		int offset = 0; 
		try {
			offset = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getStartRegister();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		write0xType.setOffset( new BigInteger(Integer.valueOf(offset).toString()));
	}
	
	/**
	 * @param read0xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void createRegisterRange(Read0xType read0xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same steps for a 0x read element.
		int length = 0;
		try {
			length = read0xType.getLength().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeLengthCommand set = new SetModbusServerRangeLengthCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges), length);
		try {
			set.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		int offset = 0; 
		try {
			offset = read0xType.getOffset().intValue();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		SetModbusServerRangeAddressCommand setOffsetCommand = new SetModbusServerRangeAddressCommand(modbusConfiguration, modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges),offset);
		try {
			setOffsetCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * @param read0xType
	 * @param modbusRegisterRanges
	 * @param modbusConfiguration
	 */
	private static void writeRegisterRange(Read0xType read0xType, ModbusRegisterRanges modbusRegisterRanges, ModbusConfiguration modbusConfiguration) {
		// Same writer steps for a 0x read element.
		int length = 0;
		try {
			length = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getLength();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		read0xType.setLength( new BigInteger(Integer.valueOf(length).toString()));
		int offset = 0; 
		try {
			offset = modbusConfiguration.getModbusServerTable().getMappingRange(modbusRegisterRanges).getStartRegister();
		} catch (NumberFormatException e) {
			ExceptionLogger.logException(e);
		}
		read0xType.setOffset( new BigInteger(Integer.valueOf(offset).toString()));
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel#readEngModel(org.eclipse.emf.ecore.EObject, com.dravera.pas.platform.model.PBaseObject)
	 */
	@Override
	public void readEngModel(EObject element, PBaseObject object) {
		// Object-tree counterpart of buildEngModel. It acts only when the element is a DeviceType,
		// and it fills the same Modbus configuration from the tree instead of from raw XML.
		if (DdtPackage.eINSTANCE.getDeviceType().isInstance(element)) {
			DeviceType deviceType = (DeviceType) element;
			Assert.isNotNull(deviceType);
			Assert.isNotNull(object);
			Assert.isTrue(DevicePackage.eINSTANCE.getDevice().isInstance(object));
	
			Device device = (Device) object;
			Assert.isTrue(FrameworkPackage.eINSTANCE.getParentSideOfReference().isInstance(device.getDeviceConfigContainer()));
			ParentSideOfReference psor = (ParentSideOfReference) device.getDeviceConfigContainer();
			ModbusConfiguration modbusConfiguration = null;
			for(ChildSideOfReference csor : psor.getChildrenLink()) {
				if(ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(csor)) {
					modbusConfiguration = (ModbusConfiguration) csor;
				}
			}
			//only process if the device has a Modbus configuration (Parent side)
			if(modbusConfiguration==null) {
				getLogger().trace("We do not contribute... ");
				return;
			}
			try {
				//create modbus server table
				ModbusTableType modbusTableType = ((DeviceType)element).getModbusTable();
				// The table is read before the connections, as in buildEngModel.
				createModbusServerTable(modbusTableType, modbusConfiguration);
				
				//create connections
				if(((DeviceType)element).getConnections()!=null){
					// Connections are created in their order in the tree. A missing Connections
					// element simply leaves the configuration without new connections.
					Iterator<ConnectionType> iterator = ((DeviceType)element).getConnections().getConnection().iterator();
					while(iterator.hasNext()) {
						createModbusConnections(iterator.next(), modbusConfiguration);
					}
				}
				
				// A single save after the table and all connections, matching buildEngModel;
				// failures before this point prevent the save.
				ModbusUtils.saveConfiguration(modbusConfiguration);
			} 		 
			catch (Exception e) {
				ExceptionLogger.logException(e);
				// Errors are logged and rethrown unchecked, so the caller knows the configuration
				// may be only partly filled.
				throw new RuntimeException(e);
			}		
		}
	}
}
