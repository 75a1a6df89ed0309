/*
 * Maps each document kind to a new converter built with the schemeTyped flag, layered on the
 * no-flag parent so both calling styles reach the same converter classes. The factory holds no
 * fields, so calls may come in any order, and every non-null result is a fresh object that shares
 * no instance with earlier results. The kinds that yield null here are exactly those that yield
 * null in the parent, so moving a caller between the two styles never changes which documents are
 * supported. Not every method forwards the flag: the firmware header and image methods drop it,
 * and createRioPnioDeviceDataflow has no flag parameter.
 */
package renretra.xml2bin_lit4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/*
 * Creates the XML to binary converters of this package, passing the given
 * flag on to the converter constructors.
 * A null result means the converter is not available here.
 */

public class FlaggedXmlBinaryConfigFactory extends XmlBinaryConfigFactory implements XML2BinaryFactory {
	/**
	 * Each create...Serializer method builds the same class as the parent getter for that document
	 * and passes schemeTyped to its constructor. All no-flag getters are inherited, so one instance
	 * serves both ConverterRegistry and XML2BinaryFactory.
	 */
	@Override
	public XML2Binary createComConfigDbSerializer(boolean schemeTyped) {
		// A new instance is built on every call, so two calls with the same flag give two distinct
		// converters rather than one cached object.
		return new XML2BIN_COM_CONFIG_DB(schemeTyped);
	}

	@Override
	public XML2Binary createComConfigEbSerializer(boolean schemeTyped) {
		return new XML2BIN_COM_CONFIG_EB(schemeTyped);
	}

	@Override
	public XML2Binary createDaConfigCommonSerializer(boolean schemeTyped) {
		return new XML2BIN_DA_CONFIG_COMMON(schemeTyped);
	}

	@Override
	public XML2Binary createDmConfigSerializer(boolean schemeTyped) {
		return new XML2BIN_DM_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createDmProjectRootSerializer(boolean schemeTyped) {
		// Null, as getDmProjectRootConverter gives in the parent, whereas
		// createDmProjectRootExtendSerializer does build a converter, so callers must check for
		// null before use.
		return null;
	}

	@Override
	public XML2Binary createGplConfigSerializer(boolean schemeTyped) {
		// Null for the Gpl config, as is createGplConfigCrcSerializer further down; both match the
		// parent's getters.
		return null;
	}

	@Override
	public XML2Binary createLnsVarAccessTreeSerializer(boolean schemeTyped) {
		return new XML2BIN_LNS_VAR_ACCESS_TREE(schemeTyped);
	}

	@Override
	public XML2Binary createNmConfigSnetSerializer(boolean schemeTyped) {
		return new XML2BIN_NM_CONFIG_SNET(schemeTyped);
	}

	@Override
	public XML2Binary createPsConfigSerializer(boolean schemeTyped) {
		return new XML2BIN_PS_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createPsDdlSerializer(boolean schemeTyped) {
		return new XML2BIN_PS_DDL(schemeTyped);
	}

	@Override
	public XML2Binary createRioConfigMbusAddressSerializer(boolean schemeTyped) {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(schemeTyped);
	}

	@Override
	public XML2Binary createRioConfigMbusParameterSerializer(boolean schemeTyped) {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(schemeTyped);
	}

	@Override
	public XML2Binary createRioConfigMbusFsSerializer(boolean schemeTyped) {
		return new XML2BIN_RIO_CONFIG_MBUS_FS(schemeTyped);
	}

	@Override
	public XML2Binary createRioConfigMbusStSerializer(boolean schemeTyped) {
		return new XML2BIN_RIO_CONFIG_MBUS_ST(schemeTyped);
	}

	@Override
	public XML2Binary createRioGenericConfigSerializer(boolean schemeTyped) {
		return new XML2BIN_RIO_GENERIC(schemeTyped);
	}

	@Override
	public XML2Binary createGplConfigCrcSerializer(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createRioMbusDiagSerializer(boolean schemeTyped) {
		// Null, matching getRioMbusDiagConverter in the parent, so neither of the two factories
		// offers a converter for this kind.
		return null;
	}

	@Override
	public XML2Binary createRioDpsFsConfigSerializer(boolean schemeTyped) {
		 // Slot 21, whose class is also returned as a dataflow generator by createRioDpsFsDataflow.
		 return new XML2BIN_RIO_DPS_FS_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createRioMbTcpConfigSerializer(boolean schemeTyped) {
		// Null, matching getRioMbTcpConfigConverter in the parent.
		return null;
	}

	@Override
	public XML2Binary createRplConfigSerializer(boolean schemeTyped) {
		return new XML2BIN_RPL_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createItSerializer(boolean schemeTyped) {
		// From here through createVcSerializer each method builds an XML2BIN_RPL_ class, though
		// only createRplConfigSerializer carries Rpl in its name.
		return new XML2BIN_RPL_IT(schemeTyped);
	}

	@Override
	public XML2Binary createPouCodeSerializer(boolean schemeTyped) {
		return new XML2BIN_RPL_POU_CODE(schemeTyped);
	}

	@Override
	public XML2Binary createPouDataSerializer(boolean schemeTyped) {
		return new XML2BIN_RPL_POU_DATA(schemeTyped);
	}

	@Override
	public XML2Binary createTctSerializer(boolean schemeTyped) {
		return new XML2BIN_RPL_TCT(schemeTyped);
	}

	@Override
	public XML2Binary createVcSerializer(boolean schemeTyped) {
		return new XML2BIN_RPL_VC(schemeTyped);
	}

	@Override
	public XML2Binary createDrtConfigSerializer(boolean schemeTyped) {
		return new XML2BIN_DRT_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createDrtHrnSerializer(boolean schemeTyped) {
		// createDrtHrnSerializer builds XML2BIN_DRT_EVENTLOG_HRN; the event-log part appears only
		// in the class name, as in the parent's getDrtHrnConverter.
		return new XML2BIN_DRT_EVENTLOG_HRN(schemeTyped);
	}

	@Override
	public XML2Binary createDrtDataSerializer(boolean schemeTyped) {
		return new XML2BIN_DRT_DATA(schemeTyped);
	}

	@Override
	public XML2Binary createDsvConfigSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createDsvTableDrtSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_TABLE_DRT(schemeTyped);
	}

	@Override
	public XML2Binary createDsvEventLogAssignSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN(schemeTyped);
	}

	@Override
	public XML2Binary createDsvMessageAssignSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_MESSAGE_ASSIGN(schemeTyped);
	}

	@Override
	public XML2Binary createDsvActionPackSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_ACTION_PACK(schemeTyped);
	}

	@Override
	public XML2Binary createDsvPriorityListSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_PRIORITY_LIST(schemeTyped);
	}

	@Override
	public XML2Binary createDsvScopeListSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_SCOPE_LIST(schemeTyped);
	}

	@Override
	public XML2Binary createDsvResponsibilityListSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST(schemeTyped);
	}

	@Override
	public XML2Binary createDsvLocationSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_LOCATION(schemeTyped);
	}

	@Override
	public XML2Binary createDsvCodeMappingSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_CODE_MAPPING(schemeTyped);
	}

	@Override
	public XML2Binary createDsvParameterMappingSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_PARAMETER_MAPPING(schemeTyped);
	}

	@Override
	public XML2Binary createDsvTextSerializer(boolean schemeTyped) {
		return new XML2BIN_DSV_TEXT(schemeTyped);
	}

	/**
	 * No converter in this package; null as in the parent.
	 */
	@Override
	public XML2Binary createRioDpSlaveConfigSerializer(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createOpcConfigSerializer(boolean schemeTyped) {
		// All the Opc methods, from createOpcConfigSerializer through createOpcUaConfigSerializer
		// and also createOpcUaBaseSerializer further down, return null as their parent getters do.
		return null;
	}

	@Override
	public XML2Binary createOpcBaseSerializer(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createOpcGnsSerializer(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createOpcUaConfigSerializer(boolean schemeTyped) {
		return null;
	}

	@Override
	public XML2Binary createRplDataInterfaceSerializer(boolean schemeTyped) {
		// The flagged data-interface converter has no flagged dataflow partner in this class;
		// createRplDataInterfaceDataflow is inherited unchanged, so that path builds with the
		// no-argument constructor.
		return new XML2BIN_RPL_DATAINTERFACE(schemeTyped);
	}

	@Override
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow(boolean schemeTyped) {
		// Counterpart of the parent's createRioDpSlaveDataflow, which also returns null.
		return null;
	}

	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow(boolean schemeTyped) {
		// Counterpart of createRioDpsFsDataflow, but here the flag reaches the constructor.
		return new XML2BIN_RIO_DPS_FS_CONFIG(schemeTyped);
	}

	@Override
	public XML2Binary createFirmwareHeaderSerializer(boolean schemeTyped) {
		// The flag is not passed on; the header converter is built as in the parent.
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary createFirmwareImageSerializer(boolean schemeTyped) {
		// Like the header, the image converter is built with its no-argument constructor and
		// ignores schemeTyped, so both firmware converters come out the same for either flag
		// value.
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary createOpcUaBaseSerializer(boolean schemeTyped) {
        return null;
    }

    @Override
    public XML2Binary createRioSioConfigSerializer(boolean schemeTyped) {
        // Only the serializers take the flag; the Sio and EthIp dataflow generators are inherited
        // from the parent and built without it.
        return new XML2BIN_RIO_SIO_CONFIG(schemeTyped);
    }

    @Override
    public XML2Binary createRioEthIpConfigSerializer(boolean schemeTyped) {
        return new XML2BIN_RIO_ETHIP_CONFIG(schemeTyped);
    }

	@Override
	public XML2Binary createDmProjectLicenceSerializer(boolean schemeTyped) {
		// No licence converter in this package; null as in the parent.
		return null;
	}

	@Override
	public XML2Binary createRioPnioDeviceConfigSerializer(boolean schemeTyped) {
		// The flagged Pnio device converter is paired with a dataflow method that takes no flag,
		// unlike createRioDpsFsDataflow.
		return new XML2BIN_RIO_PNIODEVICE_CONFIG(schemeTyped);
	}	
	
	@Override
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
        // Same signature and same body as the parent's createRioPnioDeviceDataflow, so callers get
        // a no-argument instance whichever type they call through.
        return new XML2BIN_RIO_PNIODEVICE_CONFIG();
    }
	
	@Override
	public XML2Binary createDmProjectRootExtendSerializer(boolean schemeTyped) {
		// Matches the parent's getDmProjectRootExtendConverter but built with the flag.
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND(schemeTyped);
	}
}
