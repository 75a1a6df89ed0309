/*
 * Maps each converter kind to a new instance built with its no-argument constructor, and serves as
 * the ConverterRegistry implementation. The get methods return XML2Binary converters. The
 * create...Dataflow methods return the same concrete classes typed as IXML2BIN_DATAFLOW. Nothing
 * is cached or shared between calls, and DefaultFlaggedXmlBinaryFactory extends this class to add
 * flag-taking variants.
 */
package renretra.xml2bin_big4AST;

import renretra.ConverterRegistry;
import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;

/**
 * The class holds no fields, so instances are interchangeable, and subclasses inherit every method
 * below unless they override it.
 */
public class DefaultXmlBinaryFactory implements ConverterRegistry {

	@Override
	public XML2Binary getComConfigDbConverter() {
		// Each get method returns a new converter, so callers must not expect one call to see
		// state left by another.
		return new XML2BIN_COM_CONFIG_DB();
	}
	
	@Override
	public XML2Binary getComConfigEbConverter() {
		return new XML2BIN_COM_CONFIG_EB();
	}

	@Override
	public XML2Binary getDaConfigCommonConverter() {
		return new XML2BIN_DA_CONFIG_COMMON();
	}

	@Override
	public XML2Binary getDmConfigConverter() {
		return new XML2BIN_DM_CONFIG();
	}

	@Override
	public XML2Binary getDmProjectRootConverter() {
		return new XML2BIN_DM_PROJECT_ROOT();
	}

	@Override
	public XML2Binary getGplConfigConverter() {
		return new XML2BIN_GPL_CONFIG();
	}

	@Override
	public XML2Binary getLnsVarAccessTreeConverter() {
		return new XML2BIN_LNS_VAR_ACCESS_TREE();
	}

	@Override
	public XML2Binary getNmConfigSnetConverter() {
		return new XML2BIN_NM_CONFIG_SNET();
	}

	@Override
	public XML2Binary getPsConfigConverter() {
		return new XML2BIN_PS_CONFIG();
	}

	@Override
	public XML2Binary getPsDdlConverter() {
		return new XML2BIN_PS_DDL();
	}

	@Override
	public XML2Binary getRioConfigMbusAddressConverter() {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS();
	}

	@Override
	public XML2Binary getRioConfigMbusParameterConverter() {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER();
	}

	@Override
	public XML2Binary getRioConfigMbusFsConverter() {
		return new XML2BIN_RIO_CONFIG_MBUS_FS();
	}

	@Override
	public XML2Binary getRioConfigMbusStConverter() {
		return new XML2BIN_RIO_CONFIG_MBUS_ST();
	}

	@Override
	public XML2Binary getRioGenericConfigConverter() {
		return new XML2BIN_RIO_GENERIC();
	}

	@Override
	public XML2Binary getRioMbusDiagConverter() {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS();
	}

	@Override
	public XML2Binary getRioMbTcpConfigConverter() {
		return new XML2BIN_RIO_MBTCP_CONFIG();
	}

	@Override
	public XML2Binary getRioDpSlaveConfigConverter() {
		// The DP slave config converter also serves as createRioDpSlaveDataflow() further down, as
		// a separate object.
		return new XML2BIN_RIO_DPSLAVE_CONFIG();
	}

	// Not available in this implementation
	@Override
	public XML2Binary getRioDpsFsConfigConverter() {
		return null;
	}

	@Override
	public XML2Binary getRplConfigConverter() {
		// The RPL group (config, IT, POU code, POU data, TCT, VC) maps one-to-one to XML2BIN_RPL_
		// classes, even where the method name omits RPL.
		return new XML2BIN_RPL_CONFIG(); 
	}

	@Override
	public XML2Binary getItConverter() {
		return new XML2BIN_RPL_IT();
	}

	@Override
	public XML2Binary getPouCodeConverter() {
		return new XML2BIN_RPL_POU_CODE(); 
	}

	@Override
	public XML2Binary getPouDataConverter() {
		return new XML2BIN_RPL_POU_DATA();
	}

	@Override
	public XML2Binary getTctConverter() {
		return new XML2BIN_RPL_TCT();
	}

	@Override
	public XML2Binary getVcConverter() {
		return new XML2BIN_RPL_VC();
	}

	@Override
	public XML2Binary getDrtConfigConverter() {
		return new XML2BIN_DRT_CONFIG();
	}

	@Override
	public XML2Binary getRplDataInterfaceConverter() {
		return new XML2BIN_RPL_DATAINTERFACE();
	}

	@Override
	public IXML2BIN_DATAFLOW createRplDataInterfaceDataflow() {
		// A dataflow method returns the same class as its converter getter, but as a new object,
		// so a converter and a dataflow from two calls are different instances.
		return new XML2BIN_RPL_DATAINTERFACE();
	}

	@Override
	public XML2Binary getDrtHrnConverter() {
		return new XML2BIN_DRT_HRN();
	}

	@Override
	public XML2Binary getDrtDataConverter() {
		return new XML2BIN_DRT_DATA();
	}

	@Override
	public XML2Binary getDsvConfigConverter() {
		return new XML2BIN_DSV_CONFIG();
	}

	@Override
	public XML2Binary getDsvTableDrtConverter() {
		return new XML2BIN_DSV_TABLE_DRT();
	}

	@Override
	public XML2Binary getDsvEventLogAssignConverter() {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN();
	}

	@Override
	public XML2Binary getDsvMessageAssignConverter() {
		return new XML2BIN_DSV_MESSAGE_ASSIGN();
	}

	@Override
	public XML2Binary getDsvActionPackConverter() {
		return new XML2BIN_DSV_ACTION_PACK();
	}

	@Override
	public XML2Binary getDsvPriorityListConverter() {
		return new XML2BIN_DSV_PRIORITY_LIST();
	}
	@Override
	public XML2Binary getDsvScopeListConverter() {
		return new XML2BIN_DSV_SCOPE_LIST();
	}

	@Override
	public XML2Binary getDsvResponsibilityListConverter() {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST();
	}

	@Override
	public XML2Binary getDsvLocationConverter() {
		return new XML2BIN_DSV_LOCATION();
	}

	@Override
	public XML2Binary getDsvCodeMappingConverter() {
		return new XML2BIN_DSV_CODE_MAPPING();
	}

	@Override
	public XML2Binary getDsvParameterMappingConverter() {
		return new XML2BIN_DSV_PARAMETER_MAPPING();
	}

	@Override
	public XML2Binary getDsvTextConverter() {
		return new XML2BIN_DSV_TEXT();
	}

	@Override
	public XML2Binary getOpcConfigConverter() {
		return new XML2BIN_OPC_CONFIG();
	}

	@Override
	public XML2Binary getOpcBaseConverter() {
		return new XML2BIN_OPC_BASE();
	}

	@Override
	public XML2Binary getOpcGnsConverter() {
		return new XML2BIN_OPC_GNS();
	}
	
	@Override
	public XML2Binary getOpcUaConfigConverter() {
		return new XML2BIN_OPC_UA_CONFIG();
	}
	
	@Override
	public XML2Binary getOpcUaBaseConverter() {
		return new XML2BIN_OPC_UA_BASE();
	}

	@Override
	public IXML2BIN_DATAFLOW createNmConfigSnetDataflow() {
		// Only some converter kinds have a dataflow method here: RPL data interface, NM SNET, RIO
		// generic, DP slave, EthIP, SIO and PNIO device, plus the null DPS FS one.
		return new XML2BIN_NM_CONFIG_SNET();
	}

	@Override
	public IXML2BIN_DATAFLOW createRioGenericConfigDataflow() {
		return new XML2BIN_RIO_GENERIC();
	}

	@Override
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow() {
		// The subclass adds a flagged overload of this method, and this no-argument form still
		// uses the default constructor.
		return new XML2BIN_RIO_DPSLAVE_CONFIG();
	}

	// Not available in this implementation
	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow() {
		// This follows the same null contract as getRioDpsFsConfigConverter(), so check the result
		// before use.
		return null;
	}

	@Override
	public XML2Binary getFirmwareHeaderConverter() {
		// The subclass's createFirmwareHeaderSerializer and createFirmwareImageSerializer build
		// these same no-arg objects whatever their flag is.
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary getFirmwareImageConverter() {
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary getDmProjectLicenceConverter() {
		return new XML2BIN_DM_PROJECT_LICENCE();
	}

	@Override
	public XML2Binary getRioEthIpConfigConverter() {
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}

	@Override
	public IXML2BIN_DATAFLOW createRioEthIpDataflow() {
		// The EthIP and SIO pairs follow the converter-and-dataflow pattern: two methods, one
		// class, a new object each time.
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}

	@Override
	public XML2Binary getRioSioConfigConverter() {
		return new XML2BIN_RIO_SIO_CONFIG();
	}

	@Override
	public IXML2BIN_DATAFLOW createRioSioDataflow() {
		return new XML2BIN_RIO_SIO_CONFIG();
	}

	@Override
	public XML2Binary getGplConfigCrcConverter() {
		return new XML2BIN_GPL_CONFIG_CRC();
	}

	@Override
	public XML2Binary getRioPnioDeviceConfigConverter() {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}

	@Override
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
		// The subclass overrides this with an identical body, so either factory type gives the
		// same result here.
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}

	@Override
	public XML2Binary getDmProjectRootExtendConverter() {
		// Like every getter here, this one never returns null; the only null results in this class
		// are the two DPS FS methods.
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND();
	}

}
