/*
 * Declares getters that each take a boolean and return a converter or dataflow object, one per
 * configuration kind, under the same names as XML2BinaryProvider. It does not extend that
 * interface, so a class offering both sets must implement every with-flag and without-flag
 * converter getter separately. The boolean is only passed through here, and what it selects is
 * left to each implementing class.
 */
package renretra;

/**
 * Each getter with a boolean returns an XML2Binary, except getRioDpSlaveConfigDataflow and
 * getRioDpsFsConfigDataflow.
 */
public interface XML2BinaryFlagProvider {

	/**
	 * With no default methods, adding or renaming any getter here forces every implementing class
	 * to change, and names must match the implementations exactly as written.
	 */
	public XML2Binary getComConfigDbConverter(boolean flag);
	public XML2Binary getComConfigEbConverter(boolean flag);
	public XML2Binary getDaConfigCommonConverter(boolean flag);
	public XML2Binary getDmConfigConverter(boolean flag);
	public XML2Binary getDmProjectRootConverter(boolean flag);
	public XML2Binary getGplConfigConverter(boolean flag);
	public XML2Binary getGplConfigCrcConverter(boolean flag);
	public XML2Binary getLnsVarAccessTreeConverter(boolean flag);
	public XML2Binary getNmConfigSnetConverter(boolean flag);
	public XML2Binary getPsConfigConverter(boolean flag);	
	public XML2Binary getPsDdlConverter(boolean flag);
	public XML2Binary getRioConfigMbusAdressConverter(boolean flag);
	public XML2Binary getRioConfigMbusParameterConverter(boolean flag);
	public XML2Binary getRioConfigMbusFsConverter(boolean flag);	
	public XML2Binary getRioConfigMbusStConverter(boolean flag);
	public XML2Binary getRioGenericConfigConverter(boolean flag);
	public XML2Binary getRioMbusDiagConverter(boolean flag);
	public XML2Binary getRioMbtcpConfigConverter(boolean flag);
	public XML2Binary getRioDpSlaveConfigConverter(boolean flag);
	public XML2Binary getRioDpsFsConfigConverter(boolean flag);
	public XML2Binary getTctConverter(boolean flag);
	public XML2Binary getItConverter(boolean flag);
	public XML2Binary getVcConverter(boolean flag);
	public XML2Binary getPouDataConverter(boolean flag);
	public XML2Binary getPouCodeConverter(boolean flag);
	public XML2Binary getRplConfigConverter(boolean flag);
	public XML2Binary getVisConfigConverter(boolean flag);
	public XML2Binary getVisFileConverter(boolean flag);
	public XML2Binary getDrtConfigConverter(boolean flag);
	public XML2Binary getDrtHrnConverter(boolean flag);
	public XML2Binary getDrtDataConverter(boolean flag);
	public XML2Binary getDsvConfigConverter(boolean flag);
	public XML2Binary getDsvTableDrtConverter(boolean flag);
	public XML2Binary getDsvEventlogAssignConverter(boolean flag);
	public XML2Binary getDsvMessageAssignConverter(boolean flag);
	public XML2Binary getDsvActionPackConverter(boolean flag);
	public XML2Binary getDsvPriorityListConverter(boolean flag);
	public XML2Binary getDsvScopeListConverter(boolean flag);
	public XML2Binary getDsvResponsibilityListConverter(boolean flag);
	public XML2Binary getDsvLocationConverter(boolean flag);
	public XML2Binary getDsvCodeMappingConverter(boolean flag);
	public XML2Binary getDsvParameterMappingConverter(boolean flag);
	public XML2Binary getDsvTextConverter(boolean flag);
	public XML2Binary getOpcConfigConverter(boolean flag);
	public XML2Binary getOpcBaseConverter(boolean flag);
	public XML2Binary getOpcGnsConverter(boolean flag);
	public XML2Binary getRplDataInterfaceConverter(boolean flag);

	/**
	 * These three and getRioEthipConfigDataflow and getRioSioConfigDataflow below are the only
	 * members here without a boolean parameter.
	 */
	public IXML2BIN_DATAFLOW getRplDataInterfaceDataflow();
	public IXML2BIN_DATAFLOW getNmConfigSnetDataflow();
	public IXML2BIN_DATAFLOW getRioGenericConfigDataflow();
	
	/**
	 * These two take the flag and return IXML2BIN_DATAFLOW, not XML2Binary like the others.
	 */
	public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow(boolean optionSet);
	/**
	 * XML2BinaryProvider declares these two dataflow getters without a parameter, so a class
	 * implementing both interfaces needs separate overloads for them, unlike the parameterless
	 * dataflow getters the two interfaces share.
	 */
	public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow(boolean optionSet);
	/**
	 * From here on the parameter is named optionSet instead of flag, but the type is the same
	 * boolean, so the contract for implementers does not change.
	 */
	public XML2Binary getFirmwareImageConverter(boolean optionSet);
	public XML2Binary getFirmwareHeaderConverter(boolean optionSet);
	public XML2Binary getDmProjectLicenceConverter(boolean optionSet);
	public XML2Binary getRioEthipConfigConverter(boolean optionSet);
	/**
	 * Ethip and Sio each pair a converter getter taking a boolean with a parameterless dataflow
	 * getter, like the Rpl data interface, Nm Snet and Rio generic entries above.
	 */
	public  IXML2BIN_DATAFLOW getRioEthipConfigDataflow();
	public XML2Binary getRioSioConfigConverter(boolean optionSet);
	public IXML2BIN_DATAFLOW getRioSioConfigDataflow();
}
