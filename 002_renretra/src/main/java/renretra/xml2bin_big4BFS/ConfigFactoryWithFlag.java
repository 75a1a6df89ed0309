/*
 * Extends ConfigFactory with create methods that take a boolean and pass it to the converter's
 * one-argument constructor, so the flag can differ per instance. The inherited no-flag getters
 * stay available and build the same classes with their no-argument constructors. Each create call
 * builds a new object, and the class keeps no fields, so no state passes between calls. Every slot
 * that is null in ConfigFactory is also null here, for either flag value. The firmware header and
 * image creators leave the flag unused, and createRioPnioDeviceDataflow is overridden with the
 * same body it inherits.
 */
package renretra.xml2bin_big4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/**
 * Erzeugen einer Serialisierungsinstanz
 * Synonyme konvertierungsinstanz
 *
 * A serializer is xml2binary; the flag is passed on to the converter where it takes one.
 * */
public class ConfigFactoryWithFlag extends ConfigFactory  implements XML2BinaryFactory {

	@Override
	public XML2Binary createComConfigDbSerializer(boolean flag) {
		// The flag goes unchanged into the converter's constructor, and its effect is decided
		// inside XML2BIN_COM_CONFIG_DB, not here. getComConfigDbConverter gives the no-argument
		// form instead.
		return( new XML2BIN_COM_CONFIG_DB(flag));
	}

	@Override
	public XML2Binary createComConfigEbSerializer(boolean flag) {
		return( new XML2BIN_COM_CONFIG_EB(flag));
	}

	@Override
	public XML2Binary createDaConfigCommonSerializer(boolean flag) {
		return( new XML2BIN_DA_CONFIG_COMMON(flag));
	}

	@Override
	public XML2Binary createDmConfigSerializer(boolean flag) {
		return( new XML2BIN_DM_CONFIG(flag));
	}

	@Override
	public XML2Binary createDmProjectRootSerializer(boolean flag) {
		// Returns null whether the flag is true or false, the same as getDmProjectRootConverter.
		return( null );
	}

	@Override
	public XML2Binary createGplConfigSerializer(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createLnsVarAccessTreeSerializer(boolean flag) {
		return( new XML2BIN_LNS_VAR_ACCESS_TREE(flag));
	}

	@Override
	public XML2Binary createNmConfigSnetSerializer(boolean flag) {
		// This class offers no flagged counterpart of createNmConfigSnetDataflow. A dataflow view
		// of this class taken from the factory is therefore built with the no-argument
		// constructor.
		return( new XML2BIN_NM_CONFIG_SNET(flag));
	}

	@Override
	public XML2Binary createPsConfigSerializer(boolean flag) {
		return( new XML2BIN_PS_CONFIG(flag));
	}

	@Override
	public XML2Binary createPsDdlSerializer(boolean flag) {
		return( new XML2BIN_PS_DDL(flag));
	}

	@Override
	public XML2Binary createRioConfigMbusAddressSerializer(boolean flag) {
		return( new XML2BIN_RIO_CONFIG_MBUS_ADRESS(flag));
	}

	@Override
	public XML2Binary createRioConfigMbusParameterSerializer(boolean flag) {
		return( new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(flag));
	}

	@Override
	public XML2Binary createRioConfigMbusFsSerializer(boolean flag) {
		return( new XML2BIN_RIO_CONFIG_MBUS_FS(flag));
	}

	@Override
	public XML2Binary createGplConfigCrcSerializer(boolean flag) {
		// The CRC slot stays null regardless of the flag.
		return( null );
	}

	@Override
	public XML2Binary createRioGenericConfigSerializer(boolean flag) {
		return( new XML2BIN_RIO_GENERIC(flag));
	}

	@Override
	public XML2Binary createRioMbusDiagSerializer(boolean flag) {
		// The Mbus diag, Mbus ST and MbTcp slots stay null for both flag values, matching
		// ConfigFactory.
		return( null );
	}

	@Override
	public XML2Binary createRioConfigMbusStSerializer(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createRioMbTcpConfigSerializer(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createRioDpsFsConfigSerializer(boolean flag) {
		// The flagged createRioDpsFsDataflow below builds this same class with the same flag, but
		// as a separate object.
		return( new XML2BIN_RIO_DPS_FS_CONFIG(flag));
	}

	
	@Override
	public XML2Binary createRplConfigSerializer(boolean flag) {
		return( new XML2BIN_RPL_CONFIG(flag));
	}


	@Override
	public XML2Binary createItSerializer(boolean flag) {
		return( new XML2BIN_RPL_IT(flag));
	}

	@Override
	public XML2Binary createPouCodeSerializer(boolean flag) {
		return( new XML2BIN_RPL_POU_CODE(flag));
	}

	@Override
	public XML2Binary createPouDataSerializer(boolean flag) {
		return( new XML2BIN_RPL_POU_DATA(flag));
	}

	@Override
	public XML2Binary createTctSerializer(boolean flag) {
		return( new XML2BIN_RPL_TCT(flag));
	}

	@Override
	public XML2Binary createVcSerializer(boolean flag) {
		return( new XML2BIN_RPL_VC(flag));
	}

	@Override
	public XML2Binary createDrtConfigSerializer(boolean flag) {
		return new XML2BIN_DRT_CONFIG(flag);
	}
	
	@Override
	public XML2Binary createDrtHrnSerializer(boolean flag) {
		return new XML2BIN_DRT_HRN(flag);
	}
	
	@Override
	public XML2Binary createDrtDataSerializer(boolean flag) {
		return new XML2BIN_DRT_DATA(flag);
	}
	
	@Override
	public XML2Binary createDsvConfigSerializer(boolean flag) {
		return( new XML2BIN_DSV_CONFIG(flag));
	}

	@Override
	public XML2Binary createDsvTableDrtSerializer(boolean flag) {
		return( new XML2BIN_DSV_TABLE_DRT(flag));
	}

	@Override
	public  XML2Binary createDsvEventLogAssignSerializer(boolean flag) { 
		return( new XML2BIN_DSV_EVENTLOG_ASSIGN(flag));
	}

	@Override
	public  XML2Binary createDsvMessageAssignSerializer(boolean flag) {
		return( new XML2BIN_DSV_MESSAGE_ASSIGN(flag));
	}

	@Override
	public  XML2Binary createDsvActionPackSerializer(boolean flag) {
		return( new XML2BIN_DSV_ACTION_PACK(flag));
	}

	@Override
	public  XML2Binary createDsvPriorityListSerializer(boolean flag) {
		return( new XML2BIN_DSV_PRIORITY_LIST(flag));
	}

	@Override
	public  XML2Binary createDsvScopeListSerializer(boolean flag) {
		return( new XML2BIN_DSV_SCOPE_LIST(flag));
	}

	@Override
	public  XML2Binary createDsvResponsibilityListSerializer(boolean flag) {
		return( new XML2BIN_DSV_RESPONSIBILITY_LIST(flag));
	}

	@Override
	public  XML2Binary createDsvLocationSerializer(boolean flag) {
		return( new XML2BIN_DSV_LOCATION(flag));
	}

	@Override
	public  XML2Binary createDsvCodeMappingSerializer(boolean flag) {
		return( new XML2BIN_DSV_CODE_MAPPING(flag));
	}

	@Override
	public  XML2Binary createDsvParameterMappingSerializer(boolean flag) {
		return( new XML2BIN_DSV_PARAMETER_MAPPING(flag));
	}

	@Override
	public  XML2Binary createDsvTextSerializer(boolean flag) {
		return( new XML2BIN_DSV_TEXT(flag));
	}

	@Override
	public  XML2Binary createRioDpSlaveConfigSerializer(boolean flag) {
		// The DP slave slot is null in both serializer and dataflow form, as it is in
		// ConfigFactory.
		return( null);
	}

	@Override
	public  XML2Binary createOpcConfigSerializer(boolean flag) {
		// This OPC slot and the three that follow return null whatever flag is passed.
		return( null);
	}

	@Override
	public  XML2Binary createOpcBaseSerializer(boolean flag) {
		return( null);
	}

	@Override
	public  XML2Binary createOpcGnsSerializer(boolean flag) {
		return( null);
	}

	@Override
	public  XML2Binary createOpcUaConfigSerializer(boolean flag) {
		return( null);
	}

	@Override
	public  XML2Binary createRplDataInterfaceSerializer(boolean flag) {
		// Only the flagged serializer form exists here. createRplDataInterfaceDataflow is
		// inherited unchanged and always uses the no-argument constructor.
		return( new XML2BIN_RPL_DATAINTERFACE(flag));
	}

	@Override
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow( boolean flag) {
		// Overloads the inherited no-argument createRioDpSlaveDataflow. Both versions return null.
		return( null );
	}


	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow( boolean flag ) {
		// Overloads the inherited createRioDpsFsDataflow(). This version forwards the flag, while
		// the inherited one builds without it.
		return( new XML2BIN_RIO_DPS_FS_CONFIG  ( flag ));
	}

	@Override
	public XML2Binary createFirmwareHeaderSerializer(boolean flag) {
		// The flag parameter is never read. The header converter is built with its no-argument
		// constructor, so true and false give the same result as getFirmwareHeaderConverter.
		return( new XML2BIN_DM_FW_HEADER());
	}

	@Override
	public XML2Binary createFirmwareImageSerializer(boolean flag) {
		// As with the header, the flag is not passed on. The image converter is always constructed
		// without it.
		return( new XML2BIN_DM_FW_IMAGE());
	}
	
	@Override
	public XML2Binary createOpcUaBaseSerializer(boolean flag) {
		return( null );
	}
	
	@Override
	public XML2Binary createRioSioConfigSerializer(boolean flag) {
		// createRioSioDataflow stays inherited and takes no flag, so its dataflow view is built
		// without one, even when this serializer gets true.
		return( new XML2BIN_RIO_SIO_CONFIG(flag));
	}

	@Override
	public XML2Binary createRioEthIpConfigSerializer(boolean flag) {
		// The EthIp dataflow view comes only from the inherited no-flag createRioEthIpDataflow, so
		// it does not follow the flag given here.
		return( new XML2BIN_RIO_ETHIP_CONFIG(flag));
	}

	@Override
	public XML2Binary createDmProjectLicenceSerializer(boolean flag) {
		// The licence slot returns null for either flag value.
		return( null );
	}

	@Override
	public XML2Binary createRioPnioDeviceConfigSerializer(boolean flag) {
		return( new XML2BIN_RIO_PNIODEVICE_CONFIG(flag));
	}

	/**
	 * Takes no flag; like the inherited version, it builds the dataflow view with the no-argument
	 * constructor, so it does not follow a flag given to createRioPnioDeviceConfigSerializer.
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
		return( new XML2BIN_RIO_PNIODEVICE_CONFIG());
	}

	@Override
	public XML2Binary createDmProjectRootExtendSerializer(boolean flag) {
		// Flagged form of getDmProjectRootExtendConverter. The plain project root slot stays null
		// in both factories.
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND(flag);
	}
}
