/*
 * Maps each converter slot of ConverterRegistry to an XML-to-binary converter object, built with
 * that class's no-argument constructor. The class holds no fields, so nothing is cached or shared.
 * Every non-null getter creates a new instance on each call, and the getters may be called in any
 * order. Slots with no converter return null. Seven classes fill two roles: a get method hands
 * them out as XML2Binary, and a matching create method hands them out as IXML2BIN_DATAFLOW, so
 * each role gets its own object.
 */
package renretra.xml2bin_big4BFS;

import renretra.ConverterRegistry;
import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;

/**
 * Erzeugen einer Serialisierungsinstanz
 * Synonyme konvertierungsinstanz
 *
 * A serializer is xml2binary; reserved slots without a converter return null.
 * */
public class ConfigFactory implements ConverterRegistry {

	@Override
	public XML2Binary getComConfigDbConverter() {
		// Each call builds a new converter, so two calls never return the same object. A caller
		// that needs one shared converter must keep the reference itself.
		return( new XML2BIN_COM_CONFIG_DB());
	}


	@Override
	public XML2Binary getComConfigEbConverter() {
		return( new XML2BIN_COM_CONFIG_EB());
	}


	@Override
	public XML2Binary getDaConfigCommonConverter() {
		return( new XML2BIN_DA_CONFIG_COMMON());
	}

	@Override
	public XML2Binary getDmConfigConverter() {
		return( new XML2BIN_DM_CONFIG());
	}

	/**
	 * No converter exists for this slot, so null is returned. Using the result without a null test
	 * would throw a NullPointerException.
	 */
	@Override
	public XML2Binary getDmProjectRootConverter() {
		return( null );
	}

	/**
	 * Like the project root slot, this slot returns null for every call.
	 */
	@Override
	public XML2Binary getGplConfigConverter() {
		return( null );
	}

	@Override
	public XML2Binary getLnsVarAccessTreeConverter() {
		return( new XML2BIN_LNS_VAR_ACCESS_TREE());
	}

	@Override
	public XML2Binary getNmConfigSnetConverter() {
		return( new XML2BIN_NM_CONFIG_SNET());
	}

	@Override
	public XML2Binary getPsConfigConverter() {
		return( new XML2BIN_PS_CONFIG());
	}

	@Override
	public XML2Binary getPsDdlConverter() {
		return( new XML2BIN_PS_DDL());
	}

	@Override
	public XML2Binary getRioConfigMbusAddressConverter() {
		return( new XML2BIN_RIO_CONFIG_MBUS_ADRESS());
	}

	@Override
	public XML2Binary getRioConfigMbusParameterConverter() {
		return( new XML2BIN_RIO_CONFIG_MBUS_PARAMETER());
	}

	@Override
	public XML2Binary getRioConfigMbusFsConverter() {
		return( new XML2BIN_RIO_CONFIG_MBUS_FS());
	}

	/**
	 * Reserved RIO slots 1 to 4 always return null, though getRioGenericConfigConverter lies between them in this
	 * list.
	 */
	@Override
	public XML2Binary getGplConfigCrcConverter() {
		return( null );
	}

	@Override
	public XML2Binary getRioGenericConfigConverter() {
		return( new XML2BIN_RIO_GENERIC());
	}

	@Override
	public XML2Binary getRioMbusDiagConverter() {
		// The Mbus diag, Mbus ST and MbTcp slots all return null. Of the Mbus slots, only address,
		// parameter and FS have converters.
		return( null );
	}

	@Override
	public XML2Binary getRioConfigMbusStConverter() {
		return( null );
	}

	@Override
	public XML2Binary getRioMbTcpConfigConverter() {
		return( null );
	}

	@Override
	public XML2Binary getRioDpsFsConfigConverter() {
		// XML2BIN_RIO_DPS_FS_CONFIG is also returned by createRioDpsFsDataflow. Each getter makes
		// its own instance, so the two roles never share one.
		return( new XML2BIN_RIO_DPS_FS_CONFIG());
	}

	@Override
	public XML2Binary getRplConfigConverter() {
		return( new XML2BIN_RPL_CONFIG());
	}

	@Override
	public XML2Binary getItConverter() {
		return( new XML2BIN_RPL_IT());
	}

	@Override
	public XML2Binary getPouCodeConverter() {
		return( new XML2BIN_RPL_POU_CODE());
	}

	@Override
	public XML2Binary getPouDataConverter() {
		return( new XML2BIN_RPL_POU_DATA());
	}

	@Override
	public XML2Binary getTctConverter() {
		return( new XML2BIN_RPL_TCT());
	}

	@Override
	public XML2Binary getVcConverter() {
		return( new XML2BIN_RPL_VC());
	}

	@Override
	public  XML2Binary getDrtConfigConverter() {
		return( new XML2BIN_DRT_CONFIG());
	}

	@Override
	public  XML2Binary getDrtHrnConverter() {
		return( new XML2BIN_DRT_HRN());
	}

	@Override
	public  XML2Binary getDrtDataConverter() {
		return( new XML2BIN_DRT_DATA());
	}

	@Override
	public  XML2Binary getDsvConfigConverter() {
		return( new XML2BIN_DSV_CONFIG());
	}

	@Override
	public XML2Binary getDsvTableDrtConverter() {
		return( new XML2BIN_DSV_TABLE_DRT());
	}

	@Override
	public  XML2Binary getDsvEventLogAssignConverter() {
		return( new XML2BIN_DSV_EVENTLOG_ASSIGN());
	}

	@Override
	public  XML2Binary getDsvMessageAssignConverter() {
		return( new XML2BIN_DSV_MESSAGE_ASSIGN());
	}

	@Override
	public  XML2Binary getDsvActionPackConverter() {
		return( new XML2BIN_DSV_ACTION_PACK());
	}

	@Override
	public  XML2Binary getDsvPriorityListConverter() {
		return( new XML2BIN_DSV_PRIORITY_LIST());
	}

	@Override
	public  XML2Binary getDsvScopeListConverter() {
		return( new XML2BIN_DSV_SCOPE_LIST());
	}

	@Override
	public  XML2Binary getDsvResponsibilityListConverter() {
		return( new XML2BIN_DSV_RESPONSIBILITY_LIST());
	}

	@Override
	public  XML2Binary getDsvLocationConverter() {
		return( new XML2BIN_DSV_LOCATION());
	}

	@Override
	public  XML2Binary getDsvCodeMappingConverter() {
		return( new XML2BIN_DSV_CODE_MAPPING());
	}

	@Override
	public  XML2Binary getDsvParameterMappingConverter() {
		return( new XML2BIN_DSV_PARAMETER_MAPPING());
	}

	@Override
	public  XML2Binary getDsvTextConverter() {
		return( new XML2BIN_DSV_TEXT());
	}

	@Override
	public  XML2Binary getRioDpSlaveConfigConverter() {
		// The DP slave slot is null both here and in createRioDpSlaveDataflow, so the factory
		// offers neither role for it.
		return( null );
	}

	@Override
	public  XML2Binary getOpcConfigConverter() {
		// This OPC slot and the three after it return null. So does getOpcUaBaseConverter further
		// down.
		return( null );
	}

	@Override
	public  XML2Binary getOpcBaseConverter() {
		return( null );
	}

	@Override
	public  XML2Binary getOpcGnsConverter() {
		return( null );
	}

	@Override
	public  XML2Binary getOpcUaConfigConverter() {
		return( null );
	}

	@Override
	public XML2Binary getRplDataInterfaceConverter() {
		return( new XML2BIN_RPL_DATAINTERFACE());
	}


	/**
	 * Returns the same class as getRplDataInterfaceConverter, so that class is both an XML2Binary and an
	 * IXML2BIN_DATAFLOW; the two getters still create separate objects, so the converter and its
	 * dataflow view are never the same instance.
	 */
	@Override
	public IXML2BIN_DATAFLOW createRplDataInterfaceDataflow() {
		return(new XML2BIN_RPL_DATAINTERFACE());
	}

	@Override
	public IXML2BIN_DATAFLOW createNmConfigSnetDataflow() {
		// This is the same class that getNmConfigSnetConverter returns, typed here as the dataflow
		// interface and created as a separate object.
		return(new XML2BIN_NM_CONFIG_SNET());
	}

	@Override
	public IXML2BIN_DATAFLOW createRioGenericConfigDataflow() {
		// This shares its class with getRioGenericConfigConverter. Converter state set through one
		// object is not seen by this one.
		return(new XML2BIN_RIO_GENERIC());
	}

	@Override
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow() {
		return(null);
	}

	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow() {
		return(new XML2BIN_RIO_DPS_FS_CONFIG());
	}

	@Override
	public XML2Binary getFirmwareHeaderConverter() {
		// The firmware header and image classes are handed out only as XML2Binary. No create
		// method here returns them as a dataflow.
		return( new XML2BIN_DM_FW_HEADER());
	}

	@Override
	public XML2Binary getFirmwareImageConverter() {
		return( new XML2BIN_DM_FW_IMAGE());
	}

	@Override
	public XML2Binary getOpcUaBaseConverter() {
		return( null );
	}

	@Override
	public XML2Binary getRioSioConfigConverter() {
		// XML2BIN_RIO_SIO_CONFIG also backs createRioSioDataflow, again as a fresh object.
		return( new XML2BIN_RIO_SIO_CONFIG());
	}


	@Override
	public XML2Binary getRioEthIpConfigConverter() {
		return( new XML2BIN_RIO_ETHIP_CONFIG());
	}

	/**
	 * Like the other dataflow getters, this uses the no-argument constructor and gives a fresh
	 * instance, separate from the one getRioEthIpConfigConverter returns.
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioEthIpDataflow() {
		return( new XML2BIN_RIO_ETHIP_CONFIG());
	}
	
	@Override
	public IXML2BIN_DATAFLOW createRioSioDataflow() {
		return( new XML2BIN_RIO_SIO_CONFIG());
	}

	@Override
	public XML2Binary getDmProjectLicenceConverter() {
		// The licence slot returns null for every call.
		return( null );
	}

	@Override
	public XML2Binary getRioPnioDeviceConfigConverter() {
		return( new XML2BIN_RIO_PNIODEVICE_CONFIG());
	}

	@Override
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
		return( new XML2BIN_RIO_PNIODEVICE_CONFIG());
	}

	@Override
	public XML2Binary getDmProjectRootExtendConverter() {
		// Unlike getDmProjectRootConverter, which returns null, the extended project root slot has
		// a converter.
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND();
	}
}
