/*
 * Maps each configuration and data kind to the converter that turns its XML into binary form,
 * handing out a new converter object on every call. No fields are kept, so repeated calls never
 * share a converter or its state. Several getters return null instead of a converter, so callers
 * must check the result before use. Six converter classes are returned both as an XML2Binary and
 * as an IXML2BIN_DATAFLOW, so each of those classes implements both interfaces.
 */
package renretra.xml2bin_lit4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryProvider;

/**
 * Holds no state, so one instance can serve any number of callers; each getter's result is owned
 * by the caller that asked for it.
 */
public class XML2BINConverterFactory implements XML2BinaryProvider
{
	@Override
	public XML2Binary getComConfigDbConverter()
	{
		// A new instance per call means a caller may keep or change its converter without
		// affecting converters handed to other callers.
		return new XML2BIN_COM_CONFIG_DB();
	}

	@Override
	public XML2Binary getComConfigEbConverter()
	{
		return new XML2BIN_COM_CONFIG_EB();
	}
	
	@Override
	public XML2Binary getDaConfigCommonConverter()
	{
		return new XML2BIN_DA_CONFIG_COMMON();
	}
	
	@Override
	public XML2Binary getDmConfigConverter()
	{
		return new XML2BIN_DM_CONFIG();
	}
	
	@Override
	public XML2Binary getDmProjectRootConverter()
	{
		return new XML2BIN_DM_PROJECT_ROOT();
	}
	
	@Override
	public XML2Binary getGplConfigConverter()
	{
		return new XML2BIN_GPL_CONFIG();
	}
	
	@Override
	public XML2Binary getLnsVarAccessTreeConverter()
	{
		return new XML2BIN_LNS_VAR_ACCESS_TREE();
	}
	
	@Override
	public XML2Binary getNmConfigSnetConverter()
	{
		return new XML2BIN_NM_CONFIG_SNET();
	}

	@Override
	public XML2Binary getPsConfigConverter()
	{
		return new XML2BIN_PS_CONFIG();
	}

	@Override
	public XML2Binary getPsDdlConverter()
	{
		return new XML2BIN_PS_DDL();
	}

	/**
	 * Returns null for this kind, as do the other Modbus remote I/O getters here; callers reaching
	 * these must treat null as "no converter" rather than call through it.
	 */
	@Override
	public XML2Binary getRioMbusDiagConverter()
	{
		return null;
	}
	

	@Override
	public XML2Binary getRioConfigMbusAdressConverter()
	{
		return null;
	}
	
	@Override
	public XML2Binary getRioConfigMbusParameterConverter()
	{
		return null;
	}

	@Override
	public XML2Binary getRioConfigMbusStConverter()
	{
		return null;
	}

	@Override
	public XML2Binary getRioGenericConfigConverter()
	{
		return new XML2BIN_RIO_GENERIC();
	}
	
	@Override
	public XML2Binary getRioConfigMbusFsConverter()
	{
		return null;
	}
	
	@Override
	public XML2Binary getRioMbtcpConfigConverter()
	{
		return null;
	}
	
	@Override
	public XML2Binary getRioDpSlaveConfigConverter()
	{
		// Both this getter and getRioDpSlaveConfigDataflow return null, so this kind has neither a
		// converter nor a dataflow view.
		return null;
	}
	
	@Override
	public XML2Binary getRioDpsFsConfigConverter()
	{
		// The same class is also returned by getRioDpsFsConfigDataflow, but as a separate new
		// object, so a converter and a dataflow obtained for the same kind are distinct instances.
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}
	
	@Override
	public XML2Binary getRplConfigConverter()
	{
		return new XML2BIN_RPL_CONFIG();
	}
	
	@Override
	public XML2Binary getItConverter()
	{
		return new XML2BIN_RPL_IT();
	}
	
	@Override
	public XML2Binary getPouCodeConverter()
	{
		return new XML2BIN_RPL_POU_CODE();
	}
	
	@Override
	public XML2Binary getPouDataConverter()
	{
		return new XML2BIN_RPL_POU_DATA();
	}
	
	@Override
	public XML2Binary getTctConverter()
	{
		return new XML2BIN_RPL_TCT();
	}
	
	@Override
	public XML2Binary getVcConverter()
	{
		return new XML2BIN_RPL_VC();
	}
	
	/**
	 * Both visualisation getters return null, so no XML2Binary is available for these kinds from
	 * this provider.
	 */
	@Override
	public XML2Binary getVisConfigConverter()
	{
		return null;
	}
	
	@Override
	public XML2Binary getVisFileConverter()
	{
		return null;
	}
	
	@Override
	public XML2Binary getDrtConfigConverter()
	{
		return new XML2BIN_DRT_CONFIG();
	}
	
	@Override
	public XML2Binary getDrtHrnConverter()
	{
		return new XML2BIN_DRT_HRN();
	}
	
	@Override
	public XML2Binary getDrtDataConverter()
	{
		return new XML2BIN_DRT_DATA();
	}
	
	@Override
	public XML2Binary getDsvConfigConverter()
	{
		return new XML2BIN_DSV_CONFIG();
	}
	
	@Override
	public XML2Binary getDsvTableDrtConverter()
	{
		return new XML2BIN_DSV_TABLE_DRT();
	}
	
	@Override
	public XML2Binary getDsvEventlogAssignConverter()
	{
		return new XML2BIN_DSV_EVENTLOG_ASSIGN();
	}
	
	@Override
	public XML2Binary getDsvMessageAssignConverter()
	{
		return new XML2BIN_DSV_MESSAGE_ASSIGN();
	}
	
	@Override
	public XML2Binary getDsvActionPackConverter()
	{
		return new XML2BIN_DSV_ACTION_PACK();
	}
	
	@Override
	public XML2Binary getDsvPriorityListConverter()
	{
		return new XML2BIN_DSV_PRIORITY_LIST();
	}
	
	@Override
	public XML2Binary getDsvScopeListConverter()
	{
		return new XML2BIN_DSV_SCOPE_LIST();
	}
	
	@Override
	public XML2Binary getDsvResponsibilityListConverter()
	{
		return new XML2BIN_DSV_RESPONSIBILITY_LIST();
	}
	
	@Override
	public XML2Binary getDsvLocationConverter()
	{
		return new XML2BIN_DSV_LOCATION();
	}
	
	@Override
	public XML2Binary getDsvCodeMappingConverter()
	{
		return new XML2BIN_DSV_CODE_MAPPING();
	}
	
	@Override
	public XML2Binary getDsvParameterMappingConverter()
	{
		return new XML2BIN_DSV_PARAMETER_MAPPING();
	}
	
	@Override
	public XML2Binary getDsvTextConverter()
	{
		return new XML2BIN_DSV_TEXT();
	}
	
	/**
	 * The three OPC getters all return null; code iterating over every converter kind has to skip
	 * these.
	 */
	@Override
	public XML2Binary getOpcConfigConverter()
	{
		return null;
	}
	
	@Override
	public XML2Binary getOpcBaseConverter()
	{
		return null;
	}
	
	@Override
	public XML2Binary getOpcGnsConverter()
	{
		return null;
	}
		
	@Override
	public XML2Binary getRplDataInterfaceConverter()
	{
		return new XML2BIN_RPL_DATAINTERFACE();
	}
	
	/**
	 * Returns a new object of the same class as getRplDataInterfaceConverter; any state set
	 * through one of the two references is not seen through the other.
	 */
	@Override
	public IXML2BIN_DATAFLOW getRplDataInterfaceDataflow()
	{
		return new XML2BIN_RPL_DATAINTERFACE();
	}
	
	@Override
	public IXML2BIN_DATAFLOW getNmConfigSnetDataflow()
	{
		// Same pairing as above: the snet config class serves as both converter and dataflow, but
		// each getter builds its own instance.
		return new XML2BIN_NM_CONFIG_SNET();
	}	
	
	@Override
	public IXML2BIN_DATAFLOW getRioGenericConfigDataflow()
	{
		return new XML2BIN_RIO_GENERIC();
	}
	
	@Override
	public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow()
	{
		return null;
	}
	
	@Override
	public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow()
	{
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}
	
	/**
	 * Firmware header and image use two separate converter classes, so each getter yields a
	 * converter for only its own part.
	 */
	@Override
	public XML2Binary getFirmwareHeaderConverter()
	{
		return new XML2BIN_DM_FW_HEADER();
	}
	
	@Override
	public XML2Binary getFirmwareImageConverter()
	{
		return new XML2BIN_DM_FW_IMAGE();
	}
	
	@Override
	public XML2Binary getDmProjectLicenceConverter()
	{
		// Licence data has no converter here, unlike the other device-manager project getters,
		// which return real instances.
		return null;
	}
	
	@Override
	public XML2Binary getRioEthipConfigConverter()
	{
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}
	
	@Override
	public IXML2BIN_DATAFLOW getRioEthipConfigDataflow()
	{
		// As with the other paired getters, this dataflow and getRioEthipConfigConverter return
		// separate objects of one class.
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}
	
	@Override
	public XML2Binary getRioSioConfigConverter()
	{
		return new XML2BIN_RIO_SIO_CONFIG();
	}
	
	@Override
	public IXML2BIN_DATAFLOW getRioSioConfigDataflow()
	{
		return new XML2BIN_RIO_SIO_CONFIG();
	}

	@Override
	public XML2Binary getGplConfigCrcConverter() {
		// Returns a converter of a separate class from getGplConfigConverter, so asking for one of
		// the two never yields the other.
		return new XML2BIN_GPL_CONFIG_CRC();
	}

	
}
