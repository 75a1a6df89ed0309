/*
 * Maps XSD file names to enum constants. Each constant pairs a schema file with the Java package
 * holding its XML model classes, taken from that package's ObjectFactory class. When the enum
 * class initialises, a static map keyed by each lowercased file name is filled once.
 * fromSchemaName and hasSchemaName then look names up in that map without regard to case. UNKNOWN
 * carries an empty file name and a null package, and fromSchemaName returns it for any name the
 * map lacks.
 */
package app.util;

import java.util.HashMap;
import java.util.Set;

public enum SchemaDefinition {
  /**
   * Any caller that gets UNKNOWN back and asks for its package receives null.
   */
  UNKNOWN("",null),
  /**
   * Each ObjectFactory class named in these constants must be loadable when the enum initialises,
   * since its package is read then. The file string is the lookup key, so it must match the names
   * callers pass in, ignoring case.
   */
  TCT( "RPL_TCT_61131.xsd", com.dravera.ssp.xmlmodel.rpl.tct.ObjectFactory.class.getPackage() ),
  IT( "RPL_IT_61131.xsd", com.dravera.ssp.xmlmodel.rpl.it.ObjectFactory.class.getPackage() ),
  POU_CODE( "RPL_POU_CODE_61131.xsd", com.dravera.ssp.xmlmodel.rpl.pou.code.ObjectFactory.class.getPackage() ),
  POU_DATA( "RPL_POU_DATA_61131.xsd", com.dravera.ssp.xmlmodel.rpl.pou.data.ObjectFactory.class.getPackage() ),
  VC( "RPL_VC_61131.xsd", com.dravera.ssp.xmlmodel.rpl.vc.ObjectFactory.class.getPackage() ),
  DA_CONFIG_COMMON("DA_CONFIG_COMMON.xsd", com.dravera.ssp.xmlmodel.da.config.common.ObjectFactory.class.getPackage()),
  GPL_CONFIG("GPL_CONFIG.xsd", com.dravera.ssp.xmlmodel.gpl.config.ObjectFactory.class.getPackage()),
  GPL_CONFIG_CRC("GPL_CONFIG_CRC.xsd", com.dravera.ssp.xmlmodel.gpl.config.crc.ObjectFactory.class.getPackage()),
  RPL_CONFIG("RPL_CONFIG.xsd", com.dravera.ssp.xmlmodel.rpl.config.ObjectFactory.class.getPackage()),
  RPL_DATAINTERFACE("RPL_DI.xsd", com.dravera.ssp.xmlmodel.rpl.di.ObjectFactory.class.getPackage()),
  DM_PROJECT_ROOT("DM_PROJECT_ROOT.xsd", com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory.class.getPackage()),
  DM_CONFIG("DM_CONFIG.xsd", com.dravera.ssp.xmlmodel.dm.config.ObjectFactory.class.getPackage()),
  PS_CONFIG("PS_CONFIG.xsd", com.dravera.ssp.xmlmodel.ps.config.ObjectFactory.class.getPackage()),
  PS_DDL("PS_DDL.xsd", com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory.class.getPackage()),
  COM_CONFIG_DB("COM_CONFIG_DB.xsd", com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory.class.getPackage()),
  COM_DataBroker("COM_DataBroker.xsd", com.dravera.ssp.xmlmodel.com.databroker.ObjectFactory.class.getPackage()),
  COM_CONFIG_EB("COM_CONFIG_EB.xsd", com.dravera.ssp.xmlmodel.com.config.eb.ObjectFactory.class.getPackage()),
  COM_EventBroker("COM_EventBroker.xsd", com.dravera.ssp.xmlmodel.com.eventbroker.ObjectFactory.class.getPackage()),
  RIO_MBUS_DIAG("RIO_MBUS_DIAGNOSTICS.xsd", com.dravera.ssp.xmlmodel.rio.diag.ObjectFactory.class.getPackage()),
    NM_CONFIG_SNET("NM_CONFIG_SNET.xsd", com.dravera.ssp.xmlmodel.nm.config.snet.ObjectFactory.class.getPackage()),
  DUMMY("DUMMY.xsd", com.dravera.ssp.xmlmodel.dummy.ObjectFactory.class.getPackage()),
  RIO_GENERIC_CONFIG("RIO_GENERIC_CONF.xsd", com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory.class.getPackage()),
  RIO_CONFIG_MBUS_ADRESS("RIO_CONFIG_MBUS_ADRESS.xsd", com.dravera.ssp.xmlmodel.rio.config.mbus.adress.ObjectFactory.class.getPackage()),
  RIO_CONFIG_MBUS_PARAMETER("RIO_CONFIG_MBUS_PARAMETER.xsd", com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.ObjectFactory.class.getPackage()),
  RIO_CONFIG_MBUS_ST("RIO_CONFIG_MBUS_ST.xsd", com.dravera.ssp.xmlmodel.rio.config.mbus.st.ObjectFactory.class.getPackage()),
  RIO_CONFIG_MBUS_FS("RIO_CONFIG_MBUS_FS.xsd", com.dravera.ssp.xmlmodel.rio.config.mbus.fs.ObjectFactory.class.getPackage()),
  RIO_MBTCP_CONFIG("RIO_MBTCP_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory.class.getPackage()),
  RIO_DPSLAVE_CONFIG("RIO_DPSLAVE_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.dpslave.config.ObjectFactory.class.getPackage()),
  RIO_DPS_FS_CONFIG("RIO_DPS_FS_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.dps.fs.config.ObjectFactory.class.getPackage()),
  RIO_ETHIP_CONFIG("RIO_ETHIP_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.ethernetip.config.ObjectFactory.class.getPackage()),
      LNS_VAR_ACCESS_TREE("LNS_VAR_ACCESS_TREE.xsd", com.dravera.ssp.xmlmodel.lns.varaccess.tree.ObjectFactory.class.getPackage()),
  DRT_CONFIG("DRT_CONFIG.xsd", com.dravera.ssp.xmlmodel.drt.config.ObjectFactory.class.getPackage()),
  DRT_HRN("DRT_HRN.xsd", com.dravera.ssp.xmlmodel.drt.hrn.ObjectFactory.class.getPackage()),
  DRT_DATA("DRT_DATA.xsd", com.dravera.ssp.xmlmodel.drt.data.ObjectFactory.class.getPackage()),
  DSV_CONFIG("DSV_CONFIG.xsd", com.dravera.ssp.xmlmodel.dsv.config.ObjectFactory.class.getPackage()),
  DSV_TABLE_DRT("DSV_TABLE_DRT.xsd", com.dravera.ssp.xmlmodel.dsv.config.drttable.ObjectFactory.class.getPackage()),
  DSV_EVENTLOG_ASSIGN("DSV_EVENTLOG_ASSIGN.xsd", com.dravera.ssp.xmlmodel.dsv.eventlog.assign.ObjectFactory.class.getPackage()),
  DSV_MESSAGE_ASSIGN("DSV_MESSAGE_ASSIGN.xsd", com.dravera.ssp.xmlmodel.dsv.message.assign.ObjectFactory.class.getPackage()),
  DSV_ACTION_PACK("DSV_ACTION_PACK.xsd", com.dravera.ssp.xmlmodel.dsv.action.pack.ObjectFactory.class.getPackage()),
  DSV_PRIORITY_LIST("DSV_PRIORITY_LIST.xsd", com.dravera.ssp.xmlmodel.dsv.priority.list.ObjectFactory.class.getPackage()),
  DSV_SCOPE_LIST("DSV_SCOPE_LIST.xsd", com.dravera.ssp.xmlmodel.dsv.scope.list.ObjectFactory.class.getPackage()),
  DSV_RESPONSIBILITY_LIST("DSV_RESPONSIBILITY_LIST.xsd", com.dravera.ssp.xmlmodel.dsv.responsibility.list.ObjectFactory.class.getPackage()),
  DSV_LOCATION("DSV_LOCATION.xsd", com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory.class.getPackage()),
  DSV_CODE_MAPPING("DSV_CODE_MAPPING.xsd", com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory.class.getPackage()),
  DSV_PARAMETER_MAPPING("DSV_PARAMETER_MAPPING.xsd", com.dravera.ssp.xmlmodel.dsv.parameter.mapping.ObjectFactory.class.getPackage()),
  DSV_TEXT("DSV_TEXT.xsd", com.dravera.ssp.xmlmodel.dsv.text.ObjectFactory.class.getPackage()),
  OPC_CONFIG("OPC_CONFIG.xsd", com.dravera.ssp.xmlmodel.opc.config.ObjectFactory.class.getPackage()),
  OPC_BASE("OPC_BASE.xsd", com.dravera.ssp.xmlmodel.opc.base.ObjectFactory.class.getPackage()),
  OPC_GNS("OPC_GNS.xsd", com.dravera.ssp.xmlmodel.opc.gns.ObjectFactory.class.getPackage()),
    OPC_UA_CONFIG("OPC_UA_CONFIG.xsd", com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory.class.getPackage()),
    OPC_UA_BASE("OPC_UA_BASE.xsd", com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory.class.getPackage()),
    FIRMWARE_HEADER("FIRMWARE_HEADER.xsd", com.dravera.ssp.xmlmodel.dm.fwheader.ObjectFactory.class.getPackage()),
    FIRMWARE_IMAGE("FIRMWARE_IMAGE.xsd", com.dravera.ssp.xmlmodel.dm.fwimage.ObjectFactory.class.getPackage()),
    DM_PROJECT_LICENCE("DM_PROJECT_LICENCE.xsd", com.dravera.ssp.xmlmodel.dm.projectlicence.ObjectFactory.class.getPackage()),
    RIO_PNIODEVICE_CONFIG("RIO_PNIODEVICE_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.pniodevice.config.ObjectFactory.class.getPackage()),
    RIO_SIO_CONFIG("RIO_SIO_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.sio.config.ObjectFactory.class.getPackage()),
    DM_PROJECT_ROOT_EXTEND("DM_PROJECT_ROOT_EXTEND.xsd", com.dravera.ssp.xmlmodel.dm.projectroot.extend.ObjectFactory.class.getPackage());

  /**
   * Returned as is by getSchema, and used in lowercase as the map key.
   */
  private String schemaFile;
  /**
   * Null only for UNKNOWN.
   */
  private Package schemaPackage;

  public String getSchema(){
    return this.schemaFile;
  }
  
  public Package getSchemaPackage(){
    return this.schemaPackage;
  }
  
  private SchemaDefinition(String schemaFile, Package schemaPackage) {
    this.schemaFile = schemaFile;
    this.schemaPackage = schemaPackage;
  }
  
  //
  // create a map of enum by schema names
  //
  private static final HashMap schemaByLowerName = new HashMap();
  static {
    // Enum constants are built before this static block runs, so values() already holds every
    // constant. If two file names were equal ignoring case, the later constant in declaration
    // order would replace the earlier one in the map.
    for (SchemaDefinition s : SchemaDefinition.values()) {
      schemaByLowerName.put(s.schemaFile.toLowerCase(), s);
    }
  }
  
  /**
   * Checks membership first, so an unregistered name yields UNKNOWN rather than null. For example,
   * "gpl_config.XSD" lowercases to "gpl_config.xsd" and returns GPL_CONFIG. A null name throws
   * NullPointerException from toLowerCase.
   */
  public static SchemaDefinition fromSchemaName(String name){
    if (hasSchemaName(name) == false)
      return UNKNOWN;
    return (SchemaDefinition) schemaByLowerName.get(name.toLowerCase());
  }
  
  /**
   * Both the keys and the query are lowercased, which makes the match case-insensitive.
   */
  public static boolean hasSchemaName(String name){
    return schemaByLowerName.containsKey(name.toLowerCase());
  }

  /**
   * Prints each lowercased file name, the constant and its package, in HashMap iteration order
   * rather than declaration order. Casting the raw key set to Set<String> holds because only
   * String keys are ever put. UNKNOWN's package prints as null.
   */
  public static void dumpSchemas(){
    for (String key : (Set<String>)schemaByLowerName.keySet()) {
      System.out.println(key + " -- " + schemaByLowerName.get(key) + " -- " + ((SchemaDefinition)schemaByLowerName.get(key)).schemaPackage);
    }
  }
  
}
