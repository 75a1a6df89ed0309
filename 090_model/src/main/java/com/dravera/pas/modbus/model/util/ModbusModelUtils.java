/*
 * Static helpers over a device's Modbus configuration model. They create and type the data
 * accesses of raw and Modbus client connections, name data accesses and registers, map function
 * codes and register ranges to server ranges and element data types, and decide from its container
 * whether a data access produces or consumes. The collector methods flatten a
 * ModbusConfiguration's server table, connections and register containers into lists of
 * interface-model objects; collectAllStructs puts the server ranges first.
 * initRawConnectionGivenType and initModbusConnectionGivenFunctionCode first clear a connection's
 * data accesses, so they can run again when the type or function code changes. No state is kept
 * between calls apart from the settings file path.
 */
package com.dravera.pas.modbus.model.util;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusProducer;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.internal.resources.ModbusModelMessages;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

public class ModbusModelUtils{

	/**
	 * Absolute path of the runtime settings file, built once when the class is initialized: the
	 * Eclipse install location followed by PASConfig, devices and
	 * RuntimeConfigurationSettings.xml.
	 */
	public static String EXTERNAL_RUNTIME_CONFIGURATION_SETTINGS_FILE = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath() + File.separator + "PASConfig" + File.separator + "devices" + File.separator + "RuntimeConfigurationSettings.xml";
 
	
	/**
	 * Pieces of the array range text that getArrayRange builds, such as [0..0].
	 */
	private static final String DOUBLEDOT = "..";
	private static final String LEFTBRACKET = "[";
	private static final String RIGHTBRACKET = "]";
	
	/**
	 * Looks the logger up through the platform plugin on every call instead of holding it in a
	 * field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusModelUtils.class);
	}
	
	// Check if Modbus Protocol is supported by the device
	public static boolean deviceSupportsModbus(Device device) {
		// The DDF service decides from the device's order number and release cycle number whether
		// Modbus is among its supported external protocols.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isExternalProtocolSupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL);
	}
	
	// Clones a datatype via its string representation
	public static AIfaceDataType cloneDataType(AIfaceDataType dt){
		// The copy holds only what getStringForDatatype writes out and getDatatypeForString reads
		// back.
		return DatatypeUtilities.getDatatypeForString(DatatypeUtilities.getStringForDatatype(dt));
	}

	public static List<IMInterface> collectAllStructs(ModbusConfiguration modbusConfiguration) {
		
		// Server ranges come first in the fixed order 0x, 1x, 3x and 4x read, then 0x and 4x
		// write; getModbusServerRanges lists the same six in another order.
		List<IMInterface> interfaces = new ArrayList<IMInterface>();
		
		interfaces.add(modbusConfiguration.getModbusServerTable().getModbusServerRange0Read());
		interfaces.add(modbusConfiguration.getModbusServerTable().getModbusServerRange1Read());
		interfaces.add(modbusConfiguration.getModbusServerTable().getModbusServerRange3Read());
		interfaces.add(modbusConfiguration.getModbusServerTable().getModbusServerRange4Read());
		interfaces.add(modbusConfiguration.getModbusServerTable().getModbusServerRange0Write());
		interfaces.add(modbusConfiguration.getModbusServerTable().getModbusServerRange4Write());
		
		// Each connection then adds its data accesses as getDataAccessPointsOfConnection does: a
		// server-mode Modbus connection adds none, transmission comes before reception, and a null
		// access is skipped.
		for (Connection c : modbusConfiguration.getConnections()) {
			if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(c)) {
				ModbusConnection mc = (ModbusConnection)c;
				if (mc.isServerMode() == false) {
					if (mc.getModbusClientSettings().getTransmissionDataAccess() != null)
						interfaces.add(mc.getModbusClientSettings().getTransmissionDataAccess());
					if (mc.getModbusClientSettings().getReceptionDataAccess() != null)
						interfaces.add(mc.getModbusClientSettings().getReceptionDataAccess());
				}
			}
			else if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(c)) {
				RawConnection rc = (RawConnection)c;
				if (rc.getTransmissionDataAccess() != null)
					interfaces.add(rc.getTransmissionDataAccess());
				if (rc.getReceptionDataAccess() != null)
					interfaces.add(rc.getReceptionDataAccess());

			}
		}
		return interfaces;
	}
	
	/**
	 * Gives a connection's non-null data accesses, transmission first; a server-mode Modbus
	 * connection or a connection of any other type gives an empty list.
	 */
	public static List<ModbusDataAccess> getDataAccessPointsOfConnection(Connection connection) {
		List<ModbusDataAccess> accessPoints = new ArrayList<ModbusDataAccess>();
		if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection)) {
			ModbusConnection mc = (ModbusConnection)connection;
			if (mc.isServerMode() == false) {
				if (mc.getModbusClientSettings().getTransmissionDataAccess() != null)
					accessPoints.add(mc.getModbusClientSettings().getTransmissionDataAccess());
				if (mc.getModbusClientSettings().getReceptionDataAccess() != null)
					accessPoints.add(mc.getModbusClientSettings().getReceptionDataAccess());
			}
		} 
		else if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(connection)) {
			RawConnection rc = (RawConnection)connection;
			if (rc.getTransmissionDataAccess() != null)
				accessPoints.add(rc.getTransmissionDataAccess());
			if (rc.getReceptionDataAccess() != null)
				accessPoints.add(rc.getReceptionDataAccess());

		}
		return accessPoints;
    }
	
	
	/**
	 * Maps a function code to the server range it addresses: coil codes to 0x, discrete inputs to
	 * 1x, input registers to 3x, and holding register codes, the combined read/write code
	 * included, to 4x. An unlisted code is traced and gives null; a null code throws
	 * NullPointerException from the switch.
	 */
	public static ModbusServerRanges getRegisterFunctionCode(ModbusFunctionCodes functionCode) {
		switch (functionCode) { 
		case READ_COILS0X: 
		case WRITE_SINGLE_COIL0X:
		case WRITE_MULTIPLE_COILS0X:
			return ModbusServerRanges.RANGE_0X;
		case READ_DISCRETE_INPUTS1X:
			return ModbusServerRanges.RANGE_1X;
		case READ_INPUT_REGISTERS3X: 
			return ModbusServerRanges.RANGE_3X;
		case READ_HOLDING_REGISTERS4X: 	
		case WRITE_SINGLE_REGISTER4X: 	
		case WRITE_MULTIPLE_REGISTERS4X: 
		case READ_WRITE_MULTIPLE_REGISTERS4X:	
			return ModbusServerRanges.RANGE_4X;
		default:
			getLogger().trace("ModbusServerRange not found");
			return null;
		}
	}

	/**
	 * Same mapping for a register range, with read and write of one table going to the same server
	 * range. There is no default case, so an unmatched value leaves the switch and reaches the
	 * exception below; null throws NullPointerException.
	 */
	public static ModbusServerRanges getRegisterFunctionCode(ModbusRegisterRanges modbusRegisterRange) {
		switch (modbusRegisterRange) {
		case READ0X:
		case WRITE0X:
			return ModbusServerRanges.RANGE_0X;
		case READ1X:
			return ModbusServerRanges.RANGE_1X;
		case READ3X:
			return ModbusServerRanges.RANGE_3X;
		case READ4X:
		case WRITE4X:
			return ModbusServerRanges.RANGE_4X;
		}
		throw new IllegalStateException(
			String.format("Cannot convert '%s' into a 'ModbusServerRanges'(sic)?", modbusRegisterRange));
	}

	
	/**
	 * Creates a new element type on each call: Bool for coil and discrete input codes, Word for
	 * register codes, and null with a trace for anything else. initReceiveModbusConnection and
	 * initSendModbusConnection use it as the array element type of a fresh data access.
	 */
	public static AIfaceDataType getDatatypeStringForFunctionCode(ModbusFunctionCodes functionCode) {
		switch (functionCode) { 
		case READ_COILS0X: 
		case WRITE_SINGLE_COIL0X:
		case WRITE_MULTIPLE_COILS0X:
		case READ_DISCRETE_INPUTS1X:
			return DatatypesFactory.eINSTANCE.createIfaceDataTypeBool();
		case READ_INPUT_REGISTERS3X: 
		case READ_HOLDING_REGISTERS4X: 	
		case WRITE_SINGLE_REGISTER4X: 	
		case WRITE_MULTIPLE_REGISTERS4X: 
		case READ_WRITE_MULTIPLE_REGISTERS4X:	
			return DatatypesFactory.eINSTANCE.createIfaceDataTypeWord();
		default:
			getLogger().trace("getDatatypeStringForFunctionCode():Modbus Function Code not found");
			return null;
		}
	}
	
	// A Raw Connection or Modbus Connection may be Input or Output and the interface direction must
	// be set according to the type of Connection
	static boolean isInput(Connection conn, ModbusDataAccess modbusDataAccess) {
		
		// An access that matches neither side of its connection, or a connection of another type,
		// leaves this false and so counts as output; only a trace records it.
		boolean isInput = false;
		
		if (conn instanceof ModbusConnection) {
			if(modbusDataAccess.equals(((ModbusConnection) conn).getModbusClientSettings().getReceptionDataAccess())) {
				isInput = true;
			}
			else if(modbusDataAccess.equals(((ModbusConnection) conn).getModbusClientSettings().getTransmissionDataAccess())){
				isInput = false;
			}
			else {
				getLogger().trace("ModbusBuildEng: could not identify direction of data input/output");
			}
		}
		else if (conn instanceof RawConnection) {
			if(modbusDataAccess.equals(((RawConnection) conn).getReceptionDataAccess())) {
				isInput = true;
			}
			else if(modbusDataAccess.equals(((RawConnection) conn).getTransmissionDataAccess())){
				isInput = false;
			}
			else {
				getLogger().trace("ModbusBuildEng: could not identify direction of raw data input/output");
			}	
		}
		
		return isInput;
	}
	
	/**
	 * Takes the device name from the caller; the two-argument overload further down names the
	 * access from the connection alone.
	 */
	public static void setTransmissionDataAccessNames(String deviceName, Connection conn, ModbusDataAccess modbusDataAccess) {
		// set interface name and display name
		modbusDataAccess.setInterfaceName(ModbusModelStringUtils.getTransmissionDataAccessInterfaceName(deviceName, conn.getName()));
		modbusDataAccess.setDisplayName(ModbusModelStringUtils.getTransmissionDataAccessDisplayName(deviceName, conn.getName()));
		
	}
	public static void setReceptionDataAccessNames(String deviceName, Connection conn, ModbusDataAccess modbusDataAccess) {
		// set interface name and display name
		modbusDataAccess.setInterfaceName(ModbusModelStringUtils.getReceptionDataAccessInterfaceName(deviceName, conn.getName()));
		modbusDataAccess.setDisplayName(ModbusModelStringUtils.getReceptionDataAccessDisplayName(deviceName, conn.getName()));
	}
		
	
	public static List<ModbusConfiguration> getModbusConfigurations(Project model) {
		// Devices come from the PAS project of the model. A device without a ModbusConfiguration
		// is skipped, so the list follows the device order and may be empty.
		List<Device> devices = DeviceServiceUtils.getAllDevices(PlatformLogicPlugin.getProjectManager().getPasProject(model));
		List<ModbusConfiguration> mcs = new ArrayList<ModbusConfiguration>();
		for (Device device : devices) {
			ModbusConfiguration mc = DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
			if (mc != null)
				mcs.add(mc);
		}	
		return mcs;
	}

	public static Device getDevice(ModbusConfiguration modbusConfiguration) {
		// Null for a null configuration, for one without a parent, or for one whose parent is not
		// a Device.
		if (modbusConfiguration == null || modbusConfiguration.getParent() == null || 
				!DevicePackage.eINSTANCE.getDevice().isInstance(modbusConfiguration.getParent())) {
			return null;
		}
		return (Device) modbusConfiguration.getParent();
	}


	public static boolean configurationContainsServerTableRegisters(ModbusConfiguration modbusConfiguration) {
		// True when any of the six server table ranges has a positive length. Every range is
		// checked, even after a match, and a table whose ranges all have length 0 gives false.
		boolean hasServerTableConnection = false;
		if (modbusConfiguration.getModbusServerTable().getModbusServerRange0Read().getLength() >  0) {
			hasServerTableConnection = true;
		}
		if (modbusConfiguration.getModbusServerTable().getModbusServerRange1Read().getLength() >  0) {
			hasServerTableConnection = true;
		}
		if (modbusConfiguration.getModbusServerTable().getModbusServerRange3Read().getLength() >  0) {
			hasServerTableConnection = true;
		}
		if (modbusConfiguration.getModbusServerTable().getModbusServerRange4Read().getLength() >  0) {
			hasServerTableConnection = true;
		}
		if (modbusConfiguration.getModbusServerTable().getModbusServerRange0Write().getLength() >  0) {
			hasServerTableConnection = true;
		}
		if (modbusConfiguration.getModbusServerTable().getModbusServerRange4Write().getLength() >  0) {
			hasServerTableConnection = true;
		}
		return hasServerTableConnection;
	}

	public static void initRawConnectionGivenType(RawConnection rawConnection, RawCommunicationTypes commType) {

		// initialize settings to null
		rawConnection.setTransmissionDataAccess(null);
		rawConnection.setReceptionDataAccess(null);
		
		// init
		switch (commType) {
		case TRANSMISSION:
			rawConnection.setTransmissionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccess());
			initDataAccessRawConnection(rawConnection.getTransmissionDataAccess(), false);
			break;
		case RECEPTION:
			rawConnection.setReceptionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccessProducer());
			initDataAccessRawConnection(rawConnection.getReceptionDataAccess(), true);
			break;
		case TRANSMISSION_RECEPTION:
			rawConnection.setReceptionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccessProducer());
			initDataAccessRawConnection(rawConnection.getReceptionDataAccess(), true);
			rawConnection.setTransmissionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccess());
			initDataAccessRawConnection(rawConnection.getTransmissionDataAccess(), false);
			break;
		default:
			throw new IllegalStateException();
		}
	}

	
	/**
	 * Sets up a byte array access of one element at address 0: length 1, direction from isInput,
	 * element type Byte, array range [0..0]. Aspect ID 9 is the same value the Modbus init methods
	 * below set.
	 */
	private static void initDataAccessRawConnection(ModbusDataAccess receive, boolean isInput) {
		// set data access parameters for byte-array of length 1 with address=0
		receive.setAspectID(9);
		receive.setAddress(0);
		receive.setLength(1);
		receive.setInput(isInput);
		receive.setOutput(!isInput);
		
		IfaceDataTypeArray adt = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		AIfaceDataType dt = DatatypesFactory.eINSTANCE.createIfaceDataTypeByte();
		adt.setArrayType(dt);
		adt.setSafe(false);
		// Address 0 and length 1 give the range [0..0], matching setAddress and setLength above.
		ModbusModelUtils.setArraySize(adt, 0, 1);
		receive.setDatatype(adt);	
	}

	

	/**
	 * Gives new client settings their reception and transmission data accesses, typed after the
	 * settings' function code; only the reception holds a register at first.
	 */
	public static void initClientSettings(ModbusClientSettings settings) {
		settings.setReceptionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccessProducer());
		initReceiveModbusConnection(settings.getFunctionCode(), settings.getReceptionDataAccess());
		settings.setTransmissionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccess());
		initSendModbusConnection(settings.getFunctionCode(), settings.getTransmissionDataAccess());
		// setLength(0) has to run after initSendModbusConnection, which sets the length to 1, so
		// the zero is the value that remains.
		settings.getTransmissionDataAccess().setLength(0);
	}

	public static void initModbusConnectionGivenFunctionCode(ModbusConnection mc, ModbusFunctionCodes code) {
		
		// initialize settings to null
		mc.getModbusClientSettings().setReceptionDataAccess(null);
		mc.getModbusClientSettings().setTransmissionDataAccess(null);
		ModbusDataAccess receive;
		ModbusDataAccess send;
		
		// init
		switch (code) {
		
		// Read codes get only a reception access, the producer variant, as input.
		case READ_COILS0X: 
		case READ_DISCRETE_INPUTS1X:
		case READ_INPUT_REGISTERS3X: 
		case READ_HOLDING_REGISTERS4X: {	
			
			mc.getModbusClientSettings().setReceptionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccessProducer());
			receive = mc.getModbusClientSettings().getReceptionDataAccess();
			initReceiveModbusConnection(code, receive);
			break;
			
		}
			
		// Write codes get only a transmission access, as output.
		case WRITE_SINGLE_COIL0X:
		case WRITE_MULTIPLE_COILS0X:
		case WRITE_SINGLE_REGISTER4X: 	
		case WRITE_MULTIPLE_REGISTERS4X: {
			
			mc.getModbusClientSettings().setTransmissionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccess());
			send = mc.getModbusClientSettings().getTransmissionDataAccess();
			initSendModbusConnection(code, send);
			break;
			
		}
			
		// The combined read/write code gets both accesses, each typed Word by
		// getDatatypeStringForFunctionCode.
		case READ_WRITE_MULTIPLE_REGISTERS4X: {
			
			mc.getModbusClientSettings().setReceptionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccessProducer());
			mc.getModbusClientSettings().setTransmissionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccess());
			
			receive = mc.getModbusClientSettings().getReceptionDataAccess();
			initReceiveModbusConnection(code, receive);
			send = mc.getModbusClientSettings().getTransmissionDataAccess();
			initSendModbusConnection(code, send);
			break;
		}
			
		// Any unlisted code throws here; a null code throws NullPointerException from the switch
		// instead.
		default:
			throw new IllegalStateException("Should not hit the default case!");
		}
		
	}
	/**
	 * Reception access: input and not output, address 0, length 1, and an array of the code's
	 * element type with range [0..0]; an unmapped code leaves the element type null.
	 */
	private static void initReceiveModbusConnection(ModbusFunctionCodes code, ModbusDataAccess receive) {
		
		// set data access parameters for data destination
		receive.setAspectID(9);
		receive.setAddress(0);
		receive.setLength(1);
		receive.setInput(true);
		receive.setOutput(false);
		
		IfaceDataTypeArray adt = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		AIfaceDataType dt = getDatatypeStringForFunctionCode(code);
		adt.setArrayType(dt);
		adt.setSafe(false);
		ModbusModelUtils.setArraySize(adt, 0, 1);
		receive.setDatatype(adt);
	}

	
	/**
	 * Replaces every existing dimension with this single range, so the array becomes
	 * one-dimensional.
	 */
	public static void setArraySize(IfaceDataTypeArray array, int address, int length) {
		
		array.getArraySize().clear();
		array.getArraySize().add(getArrayRange(address, length));
		
	}

	private static String getArrayRange(int start, int length) {
		
		// The end is inclusive: start 10 and length 4 give [10..13], start 0 and length 1 give
		// [0..0], and length 0 gives [0..-1].
		int endRange = start + length - 1;
		return ModbusModelUtils.LEFTBRACKET + start + ModbusModelUtils.DOUBLEDOT + endRange + ModbusModelUtils.RIGHTBRACKET;
	}

	/**
	 * Same as initReceiveModbusConnection with the direction reversed: output and not input.
	 */
	private static void initSendModbusConnection(ModbusFunctionCodes code, ModbusDataAccess send) {
		
		// set data access parameters for data source
		send.setAspectID(9);
		send.setAddress(0);
		send.setLength(1);
		send.setInput(false);
		send.setOutput(true);
		
		IfaceDataTypeArray adt = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		AIfaceDataType dt = getDatatypeStringForFunctionCode(code);
		adt.setArrayType(dt);
		adt.setSafe(false);
		ModbusModelUtils.setArraySize(adt, 0, 1);
		send.setDatatype(adt);
	}

	/**
	 * A client Modbus connection's element type follows its function code (Bool or Word), while a
	 * raw connection's is always Byte. A server-mode connection or a connection of any other type
	 * gives null, and each call creates a new datatype object.
	 */
	public static AIfaceDataType getKnownDataTypeOfConnection(Connection connection) {
		if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection)) {
			ModbusConnection mc = (ModbusConnection)connection;
			if (mc.isServerMode() == false) {
				ModbusFunctionCodes code = mc.getModbusClientSettings().getFunctionCode();
				return ModbusModelUtils.getDatatypeStringForFunctionCode(code);
			}
		}
		else if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(connection)) {
			return DatatypesFactory.eINSTANCE.createIfaceDataTypeByte();
		}
		return null;
	}
	
		
	/**
	 * Lists all six ranges of the table in the order 0x read and write, 1x read, 3x read, 4x read
	 * and write.
	 */
	public static List<ModbusServerRange> getModbusServerRanges(ModbusServerTable table) {
		List<ModbusServerRange> list = new ArrayList<ModbusServerRange>();
		list.add(table.getModbusServerRange0Read());
		list.add(table.getModbusServerRange0Write());
		list.add(table.getModbusServerRange1Read());
		list.add(table.getModbusServerRange3Read());
		list.add(table.getModbusServerRange4Read());
		list.add(table.getModbusServerRange4Write());
		return list;
	}

	public static ModbusRegisterRanges getServerTableRegisterRange(ModbusServerRange range) {
		// Looks the register range up by the server range's name; getTextForServerRange switches
		// on the result, so the name has to match an entry of ModbusRegisterRanges.
		return ModbusRegisterRanges.get(range.getName());

	}

	public static Connection getConnection(ModbusDataAccess mda) {
		// A client data access sits inside ModbusClientSettings, which sits inside the connection,
		// hence two eContainer steps. A raw data access sits directly in its RawConnection, and
		// any other container gives null.
		if (ModbusPackage.eINSTANCE.getModbusClientSettings().isInstance(mda.eContainer())) {
			Connection conn = (Connection) mda.eContainer().eContainer();
			return conn;
		}
		else if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(mda.eContainer())) {
			RawConnection conn = (RawConnection) mda.eContainer();
			return conn;
		}
		return null;
	} 

	public static boolean isProducer(ModbusDataAccess mda) {
		// The answer comes from the container and not from the access. For a client its function
		// code decides, for a raw connection its communication type, and only the combined cases
		// compare the access with the transmission side. Any other container, or a value not
		// listed, gives false.
		boolean result = false;
		if (ModbusPackage.eINSTANCE.getModbusClientSettings().isInstance(mda.eContainer())) {
			ModbusClientSettings settings = (ModbusClientSettings) mda.eContainer();
			switch (settings.getFunctionCode()) {
			// Modbus client is considered consumer on the local side
			case READ_COILS0X:          // 0x
			case READ_DISCRETE_INPUTS1X:// 1x
			case READ_INPUT_REGISTERS3X:// 3x
			case READ_HOLDING_REGISTERS4X: // 4x
				result = false;
				break;
			// Modbus client is considered producer on the local side
			case WRITE_SINGLE_COIL0X:          // 0x
			case WRITE_MULTIPLE_COILS0X:// 0x
			case WRITE_SINGLE_REGISTER4X:// 4x
			case WRITE_MULTIPLE_REGISTERS4X: // 4x
				result = true;
				break;
			case READ_WRITE_MULTIPLE_REGISTERS4X:
				result = settings.getTransmissionDataAccess().equals(mda);
				break;
			}
		}
		else if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(mda.eContainer())) {
			RawConnection conn = (RawConnection) mda.eContainer();
			switch (conn.getCommunicationType()) {
			case TRANSMISSION:
				result = true;
				break;
			case RECEPTION:
				result = false;
				break;
			case TRANSMISSION_RECEPTION:
				result = conn.getTransmissionDataAccess().equals(mda);
				break;
			}
		}
		return result;
	}

	/**
	 * Counterpart of isProducer: the same cases with the results swapped, and in the combined
	 * cases the access must equal the reception side. Any other container gives false from both
	 * methods, so such an access is neither producer nor consumer.
	 */
	public static boolean isConsumer(ModbusDataAccess mda) {
		boolean result = false;
		if (ModbusPackage.eINSTANCE.getModbusClientSettings().isInstance(mda.eContainer())) {
			ModbusClientSettings settings = (ModbusClientSettings) mda.eContainer();
			switch (settings.getFunctionCode()) {
			// Modbus client is considered consumer on the local side
			case READ_COILS0X:          // 0x
			case READ_DISCRETE_INPUTS1X:// 1x
			case READ_INPUT_REGISTERS3X:// 3x
			case READ_HOLDING_REGISTERS4X: // 4x
				result = true;
				break;
			// Modbus client is considered producer on the local side
			case WRITE_SINGLE_COIL0X:          // 0x
			case WRITE_MULTIPLE_COILS0X:// 0x
			case WRITE_SINGLE_REGISTER4X:// 4x
			case WRITE_MULTIPLE_REGISTERS4X: // 4x
				result = false;
				break;
			case READ_WRITE_MULTIPLE_REGISTERS4X:
				result = settings.getReceptionDataAccess().equals(mda);
				break;
			}
		}
		else if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(mda.eContainer())) {
			RawConnection conn = (RawConnection) mda.eContainer();
			switch (conn.getCommunicationType()) {
			case TRANSMISSION:
				result = false;
				break;
			case RECEPTION:
				result = true;
				break;
			case TRANSMISSION_RECEPTION:
				result = conn.getReceptionDataAccess().equals(mda);
				break;
			}
		}
		return result;
	}

	public static Link getModbusConfigLink(ModbusConfiguration config) {
		// The link has two segments: the device name under the device link class, then the Modbus
		// link class used as both name and class. The configuration's parent must be a Device,
		// because getName is called on what getDevice returns.
		Device device = getDevice(config);
		LinkBuilder builder = new LinkBuilder(Link.Domain.DEVICE);
		builder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
		builder.add(Link.Domain.MODBUS.getLinkClass(), Link.Domain.MODBUS.getLinkClass());
		
		return builder.toLink();
	}
	
	public static String getTextForServerRange(ModbusServerRange range) {
		
		String MODBUS_SERVER_TABLE_READ = "Read";
		String MODBUS_SERVER_TABLE_WRITE = "Write";
		
	
		// Example: a range that resolves to READ4X maps to RANGE_4X and yields that value's
		// literal followed by Read; WRITE0X yields RANGE_0X's literal followed by Write.
		ModbusRegisterRanges modRegRange = getServerTableRegisterRange(range);
		// get function code and add text to create a string ending with Read/Write
		ModbusServerRanges functionCode = getRegisterFunctionCode(modRegRange);
		
		switch (modRegRange)
		{
		case READ0X:
		case READ1X:
		case READ3X:
		case READ4X:
			return functionCode.getLiteral() + MODBUS_SERVER_TABLE_READ;
		case WRITE0X:
		case WRITE4X:	
			return functionCode.getLiteral() + MODBUS_SERVER_TABLE_WRITE;
		default:
			throw new IllegalStateException(String.format("Case not found for %s", modRegRange));
		}
	}

	public static boolean isServerTableDeemedConfigured(ModbusConfiguration mbusConfig) {
	    //Check if a ModbusConnection in server mode exists
	       boolean hasServerConnection = false;
	       for (Connection conn : mbusConfig.getConnections()) {
	           if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(conn)) {
	               ModbusConnection modbusConnection = (ModbusConnection) conn;
	               if (modbusConnection.isServerMode()) {
	                   hasServerConnection = true;
	                   break;
	               }
	           }
	       }
	    
	    return hasServerConnection;
	}


	/**
	 * Names the transmission data access after the connection and the device whose configuration
	 * holds it.
	 */
	public static void setTransmissionDataAccessNames(Connection conn, ModbusDataAccess modbusDataAccess) {
		modbusDataAccess.setInterfaceName(ModbusModelStringUtils.getTransmissionDataAccessInterfaceName(conn));
		modbusDataAccess.setDisplayName(ModbusModelStringUtils.getTransmissionDataAccessDisplayName(conn));
	}

	public static void setReceptionDataAccessNames(Connection conn, ModbusDataAccess modbusDataAccess) {
		modbusDataAccess.setInterfaceName(ModbusModelStringUtils.getReceptionDataAccessInterfaceName(conn));
		modbusDataAccess.setDisplayName(ModbusModelStringUtils.getReceptionDataAccessDisplayName(conn));
	}

	/**
	 * Names a register of a server table range: its display name is the function code and address
	 * (0x00042), its interface name the address within the range's interface name (PLC1.Read0x.00042),
	 * whose last digits Load Connections reads as the register's index.
	 */
	public static void setServerTableRegisterName(ModbusRegister register, String deviceName, ModbusRegisterRanges registerRange) {
		register.setDisplayName(ModbusModelStringUtils.getRegisterElementName(getRegisterFunctionCode(registerRange), register.getAddress()));
		register.setInterfaceName(String.format("%s.%s.%s", deviceName, registerRange.getLiteral(),
				ModbusModelStringUtils.getRegisterElementName(null, register.getAddress())));
	}

	/**
	 * Names a register of a connection: its display name is the direction, the function code (of a
	 * Modbus connection) and the address, its interface name that within the connection's
	 * interface name.
	 */
	public static void setConnectionRegisterName(Connection connection, String deviceName, ModbusRegister register) {
		// The direction comes from the register's own input flag, not from the connection.
		String message = register.isInput() ? ModbusModelMessages.RECEIVE_REGISTER : ModbusModelMessages.SEND_REGISTER;
		String element = message + ":" + ModbusModelStringUtils.getRegisterElementName(register.getFunctionCode(), register.getAddress());
		register.setDisplayName(element);
		register.setInterfaceName(String.format("%s.%s", ModbusModelStringUtils.getConnectionInterfaceName(connection, deviceName), element));
	}

	/**
	 * Gives the register the element type of its container's array data type (a copy), or a copy
	 * of the container's data type when that is no array.
	 */
	public static void setRegisterDataType(ModbusRegister register, IModbusRegisterContainer registerContainer) {
		AIfaceDataType containerType = registerContainer.getDatatype();
		if (containerType instanceof IfaceDataTypeArray) {
			containerType = ((IfaceDataTypeArray) containerType).getArrayType();
		}
		if (containerType != null) {
			register.setDatatype(cloneDataType(containerType));
		}
	}

	/**
	 * Sets the register's range from the function code of a client connection. A server-mode
	 * connection has no client settings and leaves the register as it is.
	 */
	public static void setFunctionCodeForRegister(ModbusRegister register, ModbusConnection conn) {
		if (conn.getModbusClientSettings() != null && conn.getModbusClientSettings().getFunctionCode() != null) {
			// A function code that getRegisterFunctionCode cannot map sets the register's function
			// code to null.
			register.setFunctionCode(getRegisterFunctionCode(conn.getModbusClientSettings().getFunctionCode()));
		}
	}

	/**
	 * Whether the address lies in the range's registers, start register to start + length - 1.
	 */
	public static boolean isInRange(int address, ModbusServerRange range) {
		// Example: start register 100 and length 10 accept 100 through 109 and reject 110; a range
		// of length 0 accepts nothing.
		return address >= range.getStartRegister() && address < range.getStartRegister() + range.getLength();
	}

	/**
	 * Whether the address lies in the data access's registers, address to address + length - 1.
	 */
	public static boolean isInRange(int address, ModbusDataAccess dataAccess) {
		// Same check against the access's address and length, so a transmission whose length
		// initClientSettings set to 0 contains no address.
		return address >= dataAccess.getAddress() && address < dataAccess.getAddress() + dataAccess.getLength();
	}

	/**
	 * The structured interfaces of the configuration: the server ranges and data accesses of
	 * collectAllStructs, then the connections.
	 */
	public static List<IMInterface> collectAllICMStructs(ModbusConfiguration modbusConfiguration) {
		// collectAllStructs returns a new list on each call, so appending the connections here
		// affects no other caller.
		List<IMInterface> interfaces = collectAllStructs(modbusConfiguration);
		interfaces.addAll(modbusConfiguration.getConnections());
		return interfaces;
	}

	/**
	 * Every interface-model object of the configuration: each register container, its data
	 * accesses, its registers and the valid bits of its producers.
	 */
	public static List<IMInterface> collectICMObjects(ModbusConfiguration modbusConfiguration) {
		List<IMInterface> objects = new ArrayList<IMInterface>();
		// Connections are expanded through collectDomainIMVars. Any other container adds itself,
		// its registers and its valid bit, but no data accesses.
		for (IModbusRegisterContainer container : modbusConfiguration.getModbusRegisterContainers()) {
			if (container instanceof Connection) {
				objects.addAll(collectDomainIMVars((Connection) container));
			} else {
				objects.add(container);
				objects.addAll(container.getModbusRegisters());
				addValidBit(objects, container);
			}
		}
		return objects;
	}

	/**
	 * The interface-model objects of one connection: the connection, its data accesses with the
	 * valid bits of the producing ones, and its registers.
	 */
	public static List<IMInterface> collectDomainIMVars(Connection connection) {
		List<IMInterface> objects = new ArrayList<IMInterface>();
		objects.add(connection);
		// Each data access is followed directly by its valid bit, and the registers come after all
		// the accesses.
		for (ModbusDataAccess dataAccess : getDataAccessPointsOfConnection(connection)) {
			objects.add(dataAccess);
			addValidBit(objects, dataAccess);
		}
		objects.addAll(connection.getModbusRegisters());
		return objects;
	}

	/**
	 * Takes Object so that both containers and data accesses can be passed; anything that is not
	 * an IModbusProducer, or that has no valid bit, adds nothing.
	 */
	private static void addValidBit(List<IMInterface> objects, Object producer) {
		if (producer instanceof IModbusProducer && ((IModbusProducer) producer).getValidBit() != null) {
			objects.add(((IModbusProducer) producer).getValidBit());
		}
	}

	/**
	 * Logs each register that is not held the way its container lists it: a register of a
	 * container's list must be one of its sub-variables.
	 */
	public static void modelIntegrityCheck(ModbusConfiguration modbusConfiguration) {
		// Only logs one warning per register it finds; the model is not changed and nothing is
		// thrown.
		for (IModbusRegisterContainer container : modbusConfiguration.getModbusRegisterContainers()) {
			for (ModbusRegister register : container.getModbusRegisters()) {
				if (!container.getSubVariables().contains(register)) {
					getLogger().warn("Modbus register " + register.getInterfaceName() + " is not a sub-variable of " + container.getInterfaceName());
				}
			}
		}
	}
}
