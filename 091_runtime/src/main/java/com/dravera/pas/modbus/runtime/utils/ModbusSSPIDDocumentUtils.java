/*
 * Builds the lower-cased, dot- and colon-separated names for the Modbus runtime's configuration
 * documents, mapping tables, connection inputs and outputs, and server table elements. Each name
 * starts with PRJ, "::" and a project name, then adds a kind segment, a device, and further
 * segments that depend on the method. The text pieces come from the message class and are copied
 * into the static fields below. The project name comes either from ModbusBuildProviderUtils or
 * from the active project of PlatformLogicPlugin's project manager, and it is read again on every
 * call, so each result follows whichever project is current at that moment. The methods keep no
 * state and need no call order; getDeviceApplicationDocName reuses getDocumentName, and the
 * element builders share getCharacterForDataType for their type code.
 */
package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

@SuppressWarnings("javadoc")
public class ModbusSSPIDDocumentUtils {

   /**
    * Each name part is read once from the message class when this class is initialized. Reading it
    * first runs that class's bundle loading, so these fields hold the loaded texts. Later changes
    * to the message fields do not reach these copies.
    */
   private static String RECEIVEDATA = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RECEIVEDATA;
   private static String RECEIVEUDPDATA = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RECEIVEUDPDATA;
   private static String RECEIVERAWTCPDATA= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RECEIVETCPDATA;
   private static String SENDDATA = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_SENDDATA;
   private static String SENDUDPDATA = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_SENDUDPDATA;
   private static String SENDRAWTCPDATA= ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_SENDTCPDATA;
   private static String CON = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CON;
   private static String CONNECTION = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CONNECTION;
   private static String READSERVERTABLE = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_READSERVERTABLE;
   private static String WRITESERVERTABLE = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_WRITESERVERTABLE;
   private static String RTE_NET_PREFIX = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RTE_NET_PREFIX;
   private static String PRJ = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_PRJ;
   private static String CONFIG_DOC_RTS = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CONFIG_DOC_RTS;
   private static String IO_NAME = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_IO_NAME;
   private static String EVENT_BROKER_ID_SUFFIX = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_EVENT_BROKER_ID_SUFFIX;
   private static String INSTANCE_CONFIGURATION = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_INSTANCE_CONFIGURATION;
   private static String DEVICE_APPLICATION = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_DEVICE_APPLICATION;
   private static String ADDRESS = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_ADDRESS;
   private static String ENTITY = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_ENTITY;
   private static String RIO_DOC_NAME = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_RIO_DOC_NAME;
   private static String PRODUCTION = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_PRODUCTION;
   private static String CONSUMPTION = ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CONSUMPTION;
   private static String PRODUCTIONS =ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_PRODUCTIONS ;
   private static String MAPPINGTABLE =ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_MAPPINGTABLE ;
   private static String CONSUMPTIONS =ModbusSSPIDUtilsMessages.ModbusSSPIDUtils_CONSUMPTIONS ;

   
   /**
    * Produces PRJ::<project>.CONFIG_DOC_RTS:<device>.<instance>, with the whole string
    * lower-cased. getDocumentName builds the same string and then appends ".modbus".
    */
   public static String getGenericDocName(IEntity entity){
      final StringBuilder name = new StringBuilder();
      name.append(PRJ);
      name.append("::");//$NON-NLS-1$
      name.append(ModbusBuildProviderUtils.getProjectName());
      name.append(".");//$NON-NLS-1$
      name.append(CONFIG_DOC_RTS);
      name.append(":");//$NON-NLS-1$
      // The parent device is used directly, so an entity without one makes this throw
      // NullPointerException.
      name.append(entity.getParentDevice().getDeviceName());
      name.append(".");//$NON-NLS-1$
      name.append(entity.getInstanceName());
      // Lower-casing the whole string, including the project and device names, means that names
      // which differ only in case map to the same document name.
      return name.toString().toLowerCase();
   }
   
   /**
    * Uses the same prefix as getGenericDocName and adds a final ".modbus" segment.
    * getDeviceApplicationDocName builds on this result.
    */
   public static String getDocumentName(ISystemEntity entity) {
      final StringBuilder docName = new StringBuilder();
      docName.append(PRJ);
      docName.append("::");//$NON-NLS-1$
      docName.append(ModbusBuildProviderUtils.getProjectName());
      docName.append(".");//$NON-NLS-1$
      docName.append(CONFIG_DOC_RTS);
      docName.append(":");//$NON-NLS-1$
      docName.append(entity.getParentDevice().getDeviceName());
      docName.append(".");//$NON-NLS-1$
      docName.append(entity.getInstanceName());
      docName.append(".");//$NON-NLS-1$
      docName.append("modbus");//$NON-NLS-1$
      return docName.toString().toLowerCase();
   }

   /**
    * Names the consumption mapping table for a register range of the given size. For rangeSize 16
    * the name ends in ".<consumptions>.<mappingtable>.16x.v1". The size is written as a plain
    * decimal, so 0 or a negative size still gives a name, such as ".0x" or ".-4x".
    */
   public static String getRegisterRangeConsumptionsSSPID(int rangeSize) {
      final StringBuilder mapTableName = new StringBuilder();
      mapTableName.append(PRJ);
      mapTableName.append("::");//$NON-NLS-1$
      mapTableName.append(ModbusBuildProviderUtils.getProjectName());
      mapTableName.append(".");//$NON-NLS-1$
      mapTableName.append(RIO_DOC_NAME);
      mapTableName.append(".");//$NON-NLS-1$
      mapTableName.append(CONSUMPTIONS);
      mapTableName.append(".");//$NON-NLS-1$
      mapTableName.append(MAPPINGTABLE);
      mapTableName.append(".");//$NON-NLS-1$
      // The number and the literal x form a single segment, so 16 becomes "16x".
      mapTableName.append(rangeSize);
      mapTableName.append("x");//$NON-NLS-1$
      mapTableName.append(".");//$NON-NLS-1$
      mapTableName.append("v1");  //$NON-NLS-1$
      return mapTableName.toString().toLowerCase();
   }
   
   /**
    * Production counterpart of getRegisterRangeConsumptionsSSPID. The layout is identical except
    * that the PRODUCTIONS text replaces CONSUMPTIONS, so the two tables for one size differ only
    * in that segment.
    */
   public static String getRegisterRangeProductionsSSPID(int rangeSize) {
      final StringBuilder mapTableName = new StringBuilder();
      mapTableName.append(PRJ);
      mapTableName.append("::");//$NON-NLS-1$
      mapTableName.append(ModbusBuildProviderUtils.getProjectName());
      mapTableName.append(".");//$NON-NLS-1$
      mapTableName.append(RIO_DOC_NAME);
      mapTableName.append(".");//$NON-NLS-1$
      mapTableName.append(PRODUCTIONS);
      mapTableName.append(".");//$NON-NLS-1$
      mapTableName.append(MAPPINGTABLE);
      mapTableName.append(".");//$NON-NLS-1$
      mapTableName.append(rangeSize);
      mapTableName.append("x");//$NON-NLS-1$
      mapTableName.append(".");
      mapTableName.append("v1"); //$NON-NLS-1$
      return mapTableName.toString().toLowerCase();
   }

	/**
	 * Like getGenericDocName, except that the segment after the project is the literal "entity"
	 * instead of the CONFIG_DOC_RTS text, and nothing follows the instance name.
	 */
	public static String getModbusTCPLogicalId(ISystemEntity entity) {
		final StringBuilder docName = new StringBuilder();
		docName.append(PRJ);
		docName.append("::");
		docName.append(ModbusBuildProviderUtils.getProjectName());
		docName.append(".");
		docName.append("entity");
		docName.append(":");
		docName.append(entity.getParentDevice().getDeviceName());
		docName.append(".");
		docName.append(entity.getInstanceName());
		return docName.toString().toLowerCase();
	}
	
	/**
	 * Appends "." and the DEVICE_APPLICATION text to getDocumentName's result. The second
	 * lower-casing only changes the appended text, because the prefix is already lower case.
	 */
	public static String getDeviceApplicationDocName(ISystemEntity entity) {
		final StringBuilder docName = new StringBuilder();
		docName.append(getDocumentName(entity));
		docName.append(".");
		docName.append(DEVICE_APPLICATION);
		return docName.toString().toLowerCase();
	}

	public static String getModbusServerProduction(String mapTableName, String deviceName) {
		final StringBuilder modbusIoname = new StringBuilder();
		// The project name here comes from the active project of PlatformLogicPlugin's project
		// manager, as in all builders below. The layout is
		// PRJ::<project>.ENTITY:<device>.RIO_DOC_NAME.PRODUCTION.prod_map<table>, with the table
		// name placed directly after prod_map, so table "1" gives a tail of "prod_map1".
		modbusIoname.append(PRJ).append("::").append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName())
				.append(".").append(ENTITY).append(":").append(deviceName).append(".").append(RIO_DOC_NAME).append(".")
				.append(PRODUCTION).append(".").append("prod_map").append(mapTableName);
		// The name is returned with its case unchanged, unlike most names built here.
		return modbusIoname.toString();
	}

	/**
	 * Consumption counterpart of getModbusServerProduction. Here a dot separates the literal
	 * maptable from the table name, giving a tail like ".maptable.1", and the case is again kept
	 * as given.
	 */
	public static String getModbusServerConsumption(String mapTableName, String deviceName) {
		final StringBuilder modbusIoname = new StringBuilder();

		modbusIoname.append(PRJ).append("::").append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName())
				.append(".").append(ENTITY).append(":").append(deviceName).append(".").append(RIO_DOC_NAME).append(".")
				.append(CONSUMPTION).append(".").append("maptable").append(".").append(mapTableName);
		return modbusIoname.toString();
	}

	/**
	 * Builds PRJ::<project>.ENTITY:<device>.RIO_DOC_NAME.CONSUMPTION:cons_con<index>, lower-cased.
	 * For connectionIndex 2 and device "PLC1" the tail reads "plc1.<rio>.<consumption>:cons_con2".
	 */
	public static String getModbusConnectionConsumptionName(int connectionIndex, String deviceName) {
		final StringBuilder modbusIoNameConnectionConsumption = new StringBuilder();
		modbusIoNameConnectionConsumption.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnectionConsumption.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnectionConsumption.append(".");//$NON-NLS-1$
		modbusIoNameConnectionConsumption.append(ENTITY);
		modbusIoNameConnectionConsumption.append(":");//$NON-NLS-1$
		modbusIoNameConnectionConsumption.append(deviceName);
		modbusIoNameConnectionConsumption.append(".");//$NON-NLS-1$
		modbusIoNameConnectionConsumption.append(RIO_DOC_NAME);
		modbusIoNameConnectionConsumption.append(".");//$NON-NLS-1$
		modbusIoNameConnectionConsumption.append(CONSUMPTION);
		// A colon, not a dot, separates the CONSUMPTION segment from the connection part.
		modbusIoNameConnectionConsumption.append(":");
		modbusIoNameConnectionConsumption.append("cons_con");
		modbusIoNameConnectionConsumption.append(connectionIndex);
		return modbusIoNameConnectionConsumption.toString().toLowerCase();
	}

	/**
	 * Mirrors getModbusConnectionConsumptionName, using PRODUCTION and the literal prod_con, so
	 * index 2 ends in ":prod_con2".
	 */
	public static String getModbusConnectionProductionName(int connectionIndex, String deviceName) {
		final StringBuilder modbusIoNameConnectionProduction = new StringBuilder();
		modbusIoNameConnectionProduction.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnectionProduction
				.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnectionProduction.append(".");//$NON-NLS-1$
		modbusIoNameConnectionProduction.append(ENTITY);
		modbusIoNameConnectionProduction.append(":");//$NON-NLS-1$
		modbusIoNameConnectionProduction.append(deviceName);
		modbusIoNameConnectionProduction.append(".");//$NON-NLS-1$
		modbusIoNameConnectionProduction.append(RIO_DOC_NAME);
		modbusIoNameConnectionProduction.append(".");//$NON-NLS-1$
		modbusIoNameConnectionProduction.append(PRODUCTION);
		modbusIoNameConnectionProduction.append(":");//$NON-NLS-1$
		modbusIoNameConnectionProduction.append("prod_con");
		modbusIoNameConnectionProduction.append(connectionIndex);
		return modbusIoNameConnectionProduction.toString().toLowerCase();
	}

	/**
	 * Names one element of the data a connection sends:
	 * PRJ::<project>.ADDRESS:<device>.RIO_DOC_NAME.CONNECTION:CON<index>.SENDDATA:<type
	 * code>:<ranges><range>. The consumption element names use the SEND segments, and the
	 * production element names use the RECEIVE segments.
	 */
	public static String getConnectionConsumptionElementName(int connectionIndex, int range, String deviceName,
			AIfaceDataType type, ModbusServerRanges ranges) {
		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(deviceName);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(SENDDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		// The type code from getCharacterForDataType is x, b or w. Any other type gives an empty
		// code, which leaves two colons next to each other.
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		// ranges goes through StringBuilder.append(Object), so its toString() text is used here,
		// while the server element names further down use getLiteral(). A null ranges appends
		// "null". range follows with no separator, so range 10 appends "10" directly after that
		// text.
		modbusIoNameConnection.append(ranges);
		modbusIoNameConnection.append(range);
		return modbusIoNameConnection.toString().toLowerCase();
	}

	/**
	 * UDP variant of the send element name. SENDUDPDATA replaces SENDDATA, and the port string
	 * ends the name where the ranges-and-range tail would otherwise be.
	 */
	public static String getUDPConnectionConsumptionElementName(int connectionIndex, String port, String deviceName,
			AIfaceDataType type, ModbusServerRanges ranges) {
		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(deviceName);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(SENDUDPDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		// The port is appended as given and then lower-cased with the rest, so any letters in it
		// lose their case. A null port appends "null".
		modbusIoNameConnection.append(port);
		return modbusIoNameConnection.toString().toLowerCase();
	}

	/**
	 * Raw TCP variant of the send element name. SENDRAWTCPDATA is used, and the port is the last
	 * segment.
	 */
	public static String getRawTCPConnectionConsumptionElementName(int connectionIndex, String port, String deviceName,
			AIfaceDataType type, ModbusServerRanges ranges) {
		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(deviceName);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(SENDRAWTCPDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(port);
		return modbusIoNameConnection.toString().toLowerCase();
	}

	/**
	 * Valid-bit element of a connection's received data. The path matches
	 * getModbusConnectionProductionElementName, but the final segment is the literal VALIDBIT,
	 * which comes out as "validbit" after lower-casing.
	 */
	public static String getModbusConnectionProductionValidBitElementName(int connectionIndex, String deviceName,
			AIfaceDataType type, ModbusServerRanges ranges) {

		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(deviceName);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RECEIVEDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append("VALIDBIT");
		return modbusIoNameConnection.toString().toLowerCase();
	}

	/**
	 * Names one element of the data a connection receives, under the RECEIVEDATA segment. The tail
	 * is built as in getConnectionConsumptionElementName, so a Word type with range 10 ends in
	 * ":w:<ranges>10".
	 */
	public static String getModbusConnectionProductionElementName(int connectionIndex, int range, String deviceName,
			AIfaceDataType type, ModbusServerRanges ranges) {

		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(deviceName);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RECEIVEDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(ranges);
		modbusIoNameConnection.append(range);
		return modbusIoNameConnection.toString().toLowerCase();
	}

	/**
	 * Raw TCP received-data element keyed by port. serverSbn is placed exactly where the other
	 * builders put the device name.
	 */
	public static String getRawTCPConnectionProductionElementName(int connectionIndex, String port, String serverSbn,
			AIfaceDataType type, ModbusServerRanges ranges) {

		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(serverSbn);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RECEIVERAWTCPDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(port);
		return modbusIoNameConnection.toString().toLowerCase();
	}

	/**
	 * UDP received-data element keyed by a port string. The int overload below writes a number in
	 * the same place.
	 */
	public static String getUDPConnectionProductionElementName(int connectionIndex, String port, String deviceName,
			AIfaceDataType type, ModbusServerRanges ranges) {

		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(deviceName);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RECEIVEUDPDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(port);
		return modbusIoNameConnection.toString().toLowerCase();
	}

    /**
     * Valid bit of the raw TCP received data. The literal "VALIDBIT" stands where the data
     * element's name has the port, as in getModbusConnectionProductionValidBitElementName.
     */
    public static String getRawTCPConnectionProductionValidBitElementName(int connectionIndex, String deviceName,
            AIfaceDataType type, ModbusServerRanges ranges)
    {

        // The type code still sits between the data segment and VALIDBIT, so the valid bit of byte
        // data and the valid bit of word data get different names.
        StringBuilder sb = new StringBuilder();
        sb.append(PRJ).append("::");//$NON-NLS-1$
        sb.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
        sb.append(".");//$NON-NLS-1$
        sb.append(ADDRESS);
        sb.append(":");//$NON-NLS-1$
        sb.append(deviceName);
        sb.append(".");//$NON-NLS-1$
        sb.append(RIO_DOC_NAME);
        sb.append(".");//$NON-NLS-1$
        sb.append(CONNECTION);
        sb.append(":");//$NON-NLS-1$
        sb.append(CON);
        sb.append(connectionIndex);
        sb.append(".");//$NON-NLS-1$
        sb.append(RECEIVERAWTCPDATA);
        sb.append(":");//$NON-NLS-1$
        sb.append(getCharacterForDataType(type));
        sb.append(":");//$NON-NLS-1$
        sb.append("VALIDBIT");
        return sb.toString().toLowerCase();
    }

	/**
	 * Java picks this overload when the second argument is an int. The number is written where the
	 * String overload writes the port, so buffer index 0 ends the name in ":0".
	 */
	public static String getUDPConnectionProductionElementName(int connectionIndex, int bufferRead, String deviceName,
			AIfaceDataType type, ModbusServerRanges ranges) {

		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(deviceName);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RECEIVEUDPDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(bufferRead);
		return modbusIoNameConnection.toString().toLowerCase();
	}

	/**
	 * Int overload of getRawTCPConnectionProductionElementName. bufferRead is written in decimal
	 * where the other overload writes the port, so type Bool with bufferRead 5 ends in ":x:5".
	 */
	public static String getRawTCPConnectionProductionElementName(int connectionIndex, int bufferRead, String serverSbn,
			AIfaceDataType type, ModbusServerRanges ranges) {

		final StringBuilder modbusIoNameConnection = new StringBuilder();
		modbusIoNameConnection.append(PRJ).append("::");//$NON-NLS-1$
		modbusIoNameConnection.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(ADDRESS);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(serverSbn);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RIO_DOC_NAME);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(CONNECTION);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(CON);
		modbusIoNameConnection.append(connectionIndex);
		modbusIoNameConnection.append(".");//$NON-NLS-1$
		modbusIoNameConnection.append(RECEIVERAWTCPDATA);
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(getCharacterForDataType(type));
		modbusIoNameConnection.append(":");//$NON-NLS-1$
		modbusIoNameConnection.append(bufferRead);
		return modbusIoNameConnection.toString().toLowerCase();
	}

   /**
    * Names a server table element under WRITESERVERTABLE:
    * PRJ::<project>.ADDRESS:<device>.RIO_DOC_NAME.WRITESERVERTABLE:<type code>:<literal><offset>.
    * device and ranges are used directly, so a null value for either throws NullPointerException.
    */
   public static String getModbusServerProductionElementName(PilzDevice device,
         ModbusServerRanges ranges, String startOffset, AIfaceDataType type) {
      final StringBuilder docName = new StringBuilder();
      docName.append(PRJ);
      docName.append("::");//$NON-NLS-1$
      docName.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
      docName.append(".");//$NON-NLS-1$
      docName.append(ADDRESS);
      docName.append(":");//$NON-NLS-1$
      docName.append(device.getDeviceName());
      docName.append(".");//$NON-NLS-1$
      docName.append(RIO_DOC_NAME);
      docName.append(".");//$NON-NLS-1$
      docName.append(WRITESERVERTABLE);
      docName.append(":");//$NON-NLS-1$
      docName.append(getCharacterForDataType(type));
      docName.append(":");//$NON-NLS-1$
      // getLiteral() and startOffset are joined with no separator, so a literal L with offset
      // "100" becomes "l100" after lower-casing.
      docName.append(ranges.getLiteral());
      docName.append(startOffset);
      return docName.toString().toLowerCase();
   }

   /**
    * Maps the data type to its one-letter code: Bool gives x, Byte gives b, Word gives w. The
    * checks run in that order and the first match wins. Any other type gives the empty string, and
    * so does null, because instanceof is false for null. The return type is Object, which
    * StringBuilder.append accepts unchanged.
    */
   private static Object getCharacterForDataType(AIfaceDataType type) {
		if (type instanceof IfaceDataTypeBool)
			return "x";
		if (type instanceof IfaceDataTypeByte)
			return "b";
		if (type instanceof IfaceDataTypeWord)
			return "w";
		return "";
	}

   /**
    * Read-side counterpart of getModbusServerProductionElementName. The READSERVERTABLE segment
    * replaces WRITESERVERTABLE, and everything else is built the same way, so the read and write
    * names for one element differ only in that segment.
    */
   public static String getModbusServerConsumptionElementName(PilzDevice device,
         ModbusServerRanges ranges, String startOffset, AIfaceDataType type) {
      final StringBuilder docName = new StringBuilder();
      docName.append(PRJ);
      docName.append("::");//$NON-NLS-1$
      docName.append(PlatformLogicPlugin.getProjectManager().getActiveProject().getName());
      docName.append(".");//$NON-NLS-1$
      docName.append(ADDRESS);
      docName.append(":");//$NON-NLS-1$
      docName.append(device.getDeviceName());
      docName.append(".");//$NON-NLS-1$
      docName.append(RIO_DOC_NAME);
      docName.append(".");//$NON-NLS-1$
      docName.append(READSERVERTABLE);
      docName.append(":");//$NON-NLS-1$
      docName.append(getCharacterForDataType(type));
      docName.append(":");//$NON-NLS-1$
      docName.append(ranges.getLiteral());
      docName.append(startOffset);
      return docName.toString().toLowerCase();
   }

   

}
