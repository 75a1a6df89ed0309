/*
 * Implements ConverterRegistry by building a converter for each document kind with its no-argument
 * constructor, plus a few dataflow generators built from the same classes. No fields are kept, so
 * each call returns a new object and calls may be made in any order. Where a class fills both
 * roles, the get...Converter and create...Dataflow methods build separate instances, so the two
 * results are distinct objects. Null results come back without an exception, so each caller must
 * test for null before converting.
 */
package renretra.xml2bin_lit4BFS;

import renretra.ConverterRegistry;
import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;

/*
 * Creates the XML to binary converters of this package.
 * A null result means the converter is not available here.
 */

public class XmlBinaryConfigFactory implements ConverterRegistry {
	@Override
	public XML2Binary getComConfigDbConverter() {
		// A new converter per call; nothing here caches it, so keeping the result is up to the
		// caller.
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
		// Null, though getDmProjectRootExtendConverter builds a converter for the extended root.
		return null;
	}

	@Override
	public XML2Binary getGplConfigConverter() {
		// The Gpl config is null here, and so is its CRC variant getGplConfigCrcConverter.
		return null;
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
	public XML2Binary getGplConfigCrcConverter() {
		return null;
	}

	@Override
	public XML2Binary getRioMbusDiagConverter() {
		// Null, as is getRioMbTcpConfigConverter next; the flagged subclass keeps both null too.
		return null;
	}

	@Override
	public XML2Binary getRioMbTcpConfigConverter() {
		return null;
	}

	@Override
	public XML2Binary getRioDpsFsConfigConverter() {
		 // The same class is built by createRioDpsFsDataflow, each call giving its own instance.
		 return new XML2BIN_RIO_DPS_FS_CONFIG();
	}

	@Override
	public XML2Binary getRplConfigConverter() {
		return new XML2BIN_RPL_CONFIG();
	}

	@Override
	public XML2Binary getItConverter() {
		// getItConverter through getVcConverter build XML2BIN_RPL_ classes even though their names
		// lack Rpl.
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
	public XML2Binary getDrtHrnConverter() {
		return new XML2BIN_DRT_EVENTLOG_HRN();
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
	public XML2Binary getRioDpSlaveConfigConverter() {
		// Null, and createRioDpSlaveDataflow is null as well, so Dp slave documents have neither a
		// converter nor a dataflow generator.
		return null;
	}

	@Override
	public XML2Binary getOpcConfigConverter() {
		// Each Opc getter, including getOpcUaBaseConverter further down, returns null.
		return null;
	}

	@Override
	public XML2Binary getOpcBaseConverter() {
		return null;
	}

	@Override
	public XML2Binary getOpcGnsConverter() {
		return null;
	}

	@Override
	public XML2Binary getOpcUaConfigConverter() {
		return null;
	}

	@Override
	public XML2Binary getRplDataInterfaceConverter() {
		return new XML2BIN_RPL_DATAINTERFACE();
	}

	@Override
	public IXML2BIN_DATAFLOW createRplDataInterfaceDataflow() {
		// XML2BIN_RPL_DATAINTERFACE serves as both converter 48 and dataflow generator 1. This
		// call makes a second instance, separate from the one getRplDataInterfaceConverter returns.
		return new XML2BIN_RPL_DATAINTERFACE();
	}

	@Override
	public IXML2BIN_DATAFLOW createNmConfigSnetDataflow() {
		// Dataflow generator from the same class as getNmConfigSnetConverter; the two methods
		// never return the same object.
		return new XML2BIN_NM_CONFIG_SNET();
	}

	@Override
	public IXML2BIN_DATAFLOW createRioGenericConfigDataflow() {
		// Same pattern for XML2BIN_RIO_GENERIC: an instance separate from the one
		// getRioGenericConfigConverter returns.
		return new XML2BIN_RIO_GENERIC();
	}
	
	@Override
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow() {
		return null;
	}
	
	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow() {
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}

	@Override
	public XML2Binary getFirmwareHeaderConverter() {
		// The firmware header and image getters have no dataflow counterpart, and the flagged
		// subclass builds them the same way, ignoring its flag.
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary getFirmwareImageConverter() {
		return new XML2BIN_DM_FW_IMAGE();
	}

    @Override
    public XML2Binary getOpcUaBaseConverter() {
        return null;
    }

    @Override
    public XML2Binary getRioEthIpConfigConverter() {
        // The EthIp, Sio and Pnio device kinds each come as a converter getter followed by a
        // dataflow method on the same class.
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }
    @Override
    public IXML2BIN_DATAFLOW createRioEthIpDataflow() {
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
    public XML2Binary getDmProjectLicenceConverter() {
        // Null, and the flagged subclass's licence method returns null as well.
        return null;
    }

    @Override
    public XML2Binary getRioPnioDeviceConfigConverter() {
        return new XML2BIN_RIO_PNIODEVICE_CONFIG();
    }
    
    @Override
    public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
        // The flagged subclass overrides this with an identical body, so both factories give the
        // same result here.
        return new XML2BIN_RIO_PNIODEVICE_CONFIG();
    }
    
    @Override
    public XML2Binary getDmProjectRootExtendConverter() {
    	// Built here, unlike the plain project root, which both this registry and its subclass
    	// leave null.
    	return new XML2BIN_DM_PROJECT_ROOT_EXTEND();
    }
}
