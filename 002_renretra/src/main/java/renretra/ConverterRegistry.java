/*
 * Declares, without state or behaviour, how callers obtain an XML2Binary for each kind of
 * document, which turns a file path or a parsed document with its text into bytes. It also
 * declares how callers obtain an IXML2BIN_DATAFLOW for each dataflow kind, which returns an Object
 * from getDataFile or getDataContent.
 */
package renretra;

/**
 * Exposes a converter getter per document type and the dataflow generators; an implementation must
 * supply every one.
 */
public interface ConverterRegistry {
	/**
	 * Each getter's return type is only the XML2Binary interface, so an XML2BIN_Broker fits any
	 * slot as well as a single converter does. Callers then use convertFile with a path or
	 * convertContent with a parsed document and its text.
	 */
	public XML2Binary getComConfigDbConverter();
	public XML2Binary getComConfigEbConverter();
	public XML2Binary getDaConfigCommonConverter();
	public XML2Binary getDmConfigConverter();
	public XML2Binary getDmProjectRootConverter();
	public XML2Binary getDmProjectRootExtendConverter();
	public XML2Binary getGplConfigConverter();
	public XML2Binary getGplConfigCrcConverter();
	public XML2Binary getLnsVarAccessTreeConverter();
	public XML2Binary getNmConfigSnetConverter();
	public XML2Binary getPsConfigConverter();
	public XML2Binary getPsDdlConverter();
	public XML2Binary getRioConfigMbusAddressConverter();
	public XML2Binary getRioConfigMbusParameterConverter();
	public XML2Binary getRioConfigMbusFsConverter();
	public XML2Binary getRioConfigMbusStConverter();
	public XML2Binary getRioGenericConfigConverter();
	public XML2Binary getRioMbusDiagConverter();
	public XML2Binary getRioMbTcpConfigConverter();
	public XML2Binary getRioDpSlaveConfigConverter();
	public XML2Binary getRioDpsFsConfigConverter();
	public XML2Binary getTctConverter();
	public XML2Binary getItConverter();
	public XML2Binary getVcConverter();
	public XML2Binary getPouDataConverter();
	public XML2Binary getPouCodeConverter();
	public XML2Binary getRplConfigConverter();
	public XML2Binary getDrtConfigConverter();
	public XML2Binary getDrtHrnConverter();
	public XML2Binary getDrtDataConverter();
	public XML2Binary getDsvConfigConverter();
	public XML2Binary getDsvTableDrtConverter();
	public XML2Binary getDsvEventLogAssignConverter();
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
	public XML2Binary getOpcUaConfigConverter();
	public XML2Binary getOpcUaBaseConverter();
	/**
	 * Takes no argument, like every getter here, so the document to convert reaches the converter
	 * only later, through its own methods.
	 */
	public XML2Binary getRplDataInterfaceConverter();
	/**
	 * The dataflow generators; XML2BinaryFactory declares the same no-argument ones.
	 */
	public IXML2BIN_DATAFLOW createRplDataInterfaceDataflow();
	/**
	 * Generators return IXML2BIN_DATAFLOW, whose getDataFile and getDataContent take an extra diag
	 * string besides the path or the parsed document.
	 */
	public IXML2BIN_DATAFLOW createNmConfigSnetDataflow();
	public IXML2BIN_DATAFLOW createRioGenericConfigDataflow();
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow();
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow();
	/**
	 * Converters and generators are interleaved from this point.
	 */
	XML2Binary getFirmwareImageConverter();
	/**
	 * This getter, the one above it and the next two omit public, which changes nothing because
	 * interface methods are implicitly public and abstract.
	 */
	XML2Binary getFirmwareHeaderConverter();
	XML2Binary getDmProjectLicenceConverter();
	XML2Binary getRioEthIpConfigConverter();
	/**
	 * From here, each of RioEthIp, RioSio and RioPnioDevice has a converter getter followed by a
	 * matching dataflow generator, so an implementing class has to supply both for each kind.
	 */
	public IXML2BIN_DATAFLOW createRioEthIpDataflow();
	public XML2Binary getRioSioConfigConverter();
	public IXML2BIN_DATAFLOW createRioSioDataflow();
	public XML2Binary getRioPnioDeviceConfigConverter();
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow();
}
