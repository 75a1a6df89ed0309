/*
 * Declares parameterless getters, one per configuration kind, each returning an XML2Binary
 * converter or an IXML2BIN_DATAFLOW. XML2BinaryProviderGroup hands out six objects of this type.
 * XML2BinaryFlagProvider uses the same names and adds a boolean to most of them, but neither
 * interface inherits from the other.
 */
package renretra;

public interface XML2BinaryProvider {
	/**
	 * Adding a getter here means every implementing class, including each provider returned by
	 * XML2BinaryProviderGroup, must supply it, since the interface has no default methods.
	 */
	public XML2Binary getComConfigDbConverter();
	public XML2Binary getComConfigEbConverter();
	public XML2Binary getDaConfigCommonConverter();
	public XML2Binary getDmConfigConverter();
	public XML2Binary getDmProjectRootConverter();
	public XML2Binary getGplConfigConverter();
	public XML2Binary getGplConfigCrcConverter();
	public XML2Binary getLnsVarAccessTreeConverter();
	public XML2Binary getNmConfigSnetConverter();
	public XML2Binary getPsConfigConverter();
	public XML2Binary getPsDdlConverter();
	public XML2Binary getRioConfigMbusAdressConverter();
	public XML2Binary getRioConfigMbusParameterConverter();
	public XML2Binary getRioConfigMbusFsConverter();
	public XML2Binary getRioConfigMbusStConverter();
	public XML2Binary getRioGenericConfigConverter();
	public XML2Binary getRioMbusDiagConverter();
	public XML2Binary getRioMbtcpConfigConverter();
	/**
	 * These two return converters, while their dataflow counterparts further down are the two
	 * whose XML2BinaryFlagProvider versions take a boolean.
	 */
	public XML2Binary getRioDpSlaveConfigConverter();
	public XML2Binary getRioDpsFsConfigConverter();
	public XML2Binary getTctConverter();
	public XML2Binary getItConverter();
	public XML2Binary getVcConverter();
	public XML2Binary getPouDataConverter();
	public XML2Binary getPouCodeConverter();
	public XML2Binary getRplConfigConverter();
	public XML2Binary getVisConfigConverter();
	public XML2Binary getVisFileConverter();
	public XML2Binary getDrtConfigConverter();
	public XML2Binary getDrtHrnConverter();
	public XML2Binary getDrtDataConverter();
	public XML2Binary getDsvConfigConverter();
	public XML2Binary getDsvTableDrtConverter();
	public XML2Binary getDsvEventlogAssignConverter();
	public XML2Binary getDsvMessageAssignConverter();
	public XML2Binary getDsvActionPackConverter();
	public XML2Binary getDsvPriorityListConverter();
	public XML2Binary getDsvScopeListConverter();
	public XML2Binary getDsvResponsibilityListConverter();
	public XML2Binary getDsvLocationConverter();
	public XML2Binary getDsvCodeMappingConverter();
	public XML2Binary getDsvParameterMappingConverter();
	public XML2Binary getDsvTextConverter();
	public XML2Binary getOpcConfigConverter();
	public XML2Binary getOpcBaseConverter();
	public XML2Binary getOpcGnsConverter();
	public XML2Binary getRplDataInterfaceConverter();
	/**
	 * getRplDataInterfaceDataflow, getNmConfigSnetDataflow, getRioGenericConfigDataflow,
	 * getRioEthipConfigDataflow and getRioSioConfigDataflow have the same signatures in
	 * XML2BinaryFlagProvider. A class implementing both interfaces satisfies each pair with one
	 * method.
	 */
	public IXML2BIN_DATAFLOW getRplDataInterfaceDataflow();
	public IXML2BIN_DATAFLOW getNmConfigSnetDataflow();
	public IXML2BIN_DATAFLOW getRioGenericConfigDataflow();
	/**
	 * A class that also implements XML2BinaryFlagProvider must provide both this parameterless
	 * version and the boolean version declared there, as two overloads.
	 */
	public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow();
	public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow();
	/**
	 * The firmware image, firmware header and project licence getters have no dataflow counterpart
	 * in either interface.
	 */
	public XML2Binary getFirmwareImageConverter();
	public XML2Binary getFirmwareHeaderConverter();
	public XML2Binary getDmProjectLicenceConverter();
	public XML2Binary getRioEthipConfigConverter();
	public IXML2BIN_DATAFLOW getRioEthipConfigDataflow();
	public XML2Binary getRioSioConfigConverter();
	public IXML2BIN_DATAFLOW getRioSioConfigDataflow();
	
}
