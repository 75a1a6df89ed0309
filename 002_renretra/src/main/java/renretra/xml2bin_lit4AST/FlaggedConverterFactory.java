/*
 * Adds factory methods taking an isProjectSetup flag to the no-argument getters inherited from
 * ConverterFactory. For most kinds it passes the flag to a one-argument constructor of the same
 * converter class the parent uses. Each call still builds a new object and the class keeps no
 * fields, so flagged and unflagged methods can be mixed freely and the flag is chosen per call,
 * not per factory. The firmware header, firmware image and project licence kinds ignore the flag,
 * and the DpsFs kind returns null. Only the DpSlave and DpsFs dataflows get flagged forms; every
 * other dataflow generator comes in its no-argument form only.
 */
package renretra.xml2bin_lit4AST;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/**
 * Inherits the no-argument getters of ConverterFactory, so one instance can be handed both to code
 * expecting a ConverterRegistry and to code expecting an XML2BinaryFactory.
 */
public class FlaggedConverterFactory extends ConverterFactory implements XML2BinaryFactory{
	
	@Override
	public XML2Binary createComConfigDbSerializer(boolean isProjectSetup) {
		// The flag goes straight to the constructor: createComConfigDbSerializer(true) yields new
		// XML2BIN_COM_CONFIG_DB(true), while the inherited getComConfigDbConverter() yields new
		// XML2BIN_COM_CONFIG_DB(), so the two routes can set up the converter differently. Most
		// serializer methods below follow this same pattern.
		return new XML2BIN_COM_CONFIG_DB(isProjectSetup);
	}
	@Override
	public XML2Binary createComConfigEbSerializer(boolean isProjectSetup) {
		return new XML2BIN_COM_CONFIG_EB(isProjectSetup);
	}
	@Override
	public XML2Binary createDaConfigCommonSerializer(boolean isProjectSetup) {
		return new XML2BIN_DA_CONFIG_COMMON(isProjectSetup);
	}
	@Override
	public XML2Binary createDmConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_DM_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createDmProjectRootSerializer(boolean isProjectSetup) {
		return new XML2BIN_DM_PROJECT_ROOT(isProjectSetup);
	}
	@Override
	public XML2Binary createGplConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_GPL_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createLnsVarAccessTreeSerializer(boolean isProjectSetup) {
		return new XML2BIN_LNS_VAR_ACCESS_TREE(isProjectSetup);
	}
	@Override
	public XML2Binary createNmConfigSnetSerializer(boolean isProjectSetup) {
		return new XML2BIN_NM_CONFIG_SNET(isProjectSetup);
	}
	@Override
	public XML2Binary createPsConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_PS_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createPsDdlSerializer(boolean isProjectSetup) {
		return new XML2BIN_PS_DDL(isProjectSetup);
	}
	@Override
	public XML2Binary createRioConfigMbusAddressSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(isProjectSetup);
	}
	@Override
	public XML2Binary createRioConfigMbusParameterSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(isProjectSetup);
	}
	@Override
	public XML2Binary createRioConfigMbusFsSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_CONFIG_MBUS_FS(isProjectSetup);
	}
	@Override
	public XML2Binary createRioConfigMbusStSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_CONFIG_MBUS_ST(isProjectSetup);
	}
	@Override
	public XML2Binary createRioGenericConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_GENERIC(isProjectSetup);
	}
	@Override
	public XML2Binary createRioMbusDiagSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS(isProjectSetup);
	}
	@Override
	public XML2Binary createRioMbTcpConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_MBTCP_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createRioDpSlaveConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_DPSLAVE_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createRioDpsFsConfigSerializer(boolean isProjectSetup) {
		// Gives null for both true and false, as the inherited getRioDpsFsConfigConverter does, so
		// the flag changes nothing and callers must check the result.
		return null;
	}
	@Override
	public XML2Binary createRplConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_RPL_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createItSerializer(boolean isProjectSetup) {
		// The It, PouCode, PouData, Tct and Vc serializers build RPL_ classes, the same mapping
		// the parent getters use, so both routes for one kind yield the same class.
		return new XML2BIN_RPL_IT(isProjectSetup);
	}
	@Override
	public XML2Binary createPouCodeSerializer(boolean isProjectSetup) {
		return new XML2BIN_RPL_POU_CODE(isProjectSetup);
	}
	@Override
	public XML2Binary createPouDataSerializer(boolean isProjectSetup) {
		return new XML2BIN_RPL_POU_DATA(isProjectSetup);
	}
	@Override
	public XML2Binary createTctSerializer(boolean isProjectSetup) {
		return new XML2BIN_RPL_TCT(isProjectSetup);
	}
	@Override
	public XML2Binary createVcSerializer(boolean isProjectSetup) {
		return new XML2BIN_RPL_VC(isProjectSetup);
	}
	@Override
	public XML2Binary createDrtConfigSerializer(boolean isProjectSetup) {
        return new XML2BIN_DRT_CONFIG(isProjectSetup);
    }
    @Override
    public XML2Binary createDrtHrnSerializer(boolean isProjectSetup) {
        return new XML2BIN_DRT_HRN(isProjectSetup);
    }
    @Override
    public XML2Binary createDrtDataSerializer(boolean isProjectSetup) {
        return new XML2BIN_DRT_DATA(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvConfigSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_CONFIG(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvTableDrtSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_TABLE_DRT(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvEventLogAssignSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvMessageAssignSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_MESSAGE_ASSIGN(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvActionPackSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_ACTION_PACK(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvPriorityListSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_PRIORITY_LIST(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvScopeListSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_SCOPE_LIST(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvResponsibilityListSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvLocationSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_LOCATION(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvCodeMappingSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_CODE_MAPPING(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvParameterMappingSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_PARAMETER_MAPPING(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvTextSerializer(boolean isProjectSetup) {
        return new XML2BIN_DSV_TEXT(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcConfigSerializer(boolean isProjectSetup) {
        return new XML2BIN_OPC_CONFIG(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcBaseSerializer(boolean isProjectSetup) {
        return new XML2BIN_OPC_BASE(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcGnsSerializer(boolean isProjectSetup) {
        return new XML2BIN_OPC_GNS(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcUaConfigSerializer(boolean isProjectSetup) {
        return new XML2BIN_OPC_UA_CONFIG(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcUaBaseSerializer(boolean isProjectSetup) {
        return new XML2BIN_OPC_UA_BASE(isProjectSetup);
    }
    @Override
	public XML2Binary createRplDataInterfaceSerializer(boolean isProjectSetup) {
		// This class is also a dataflow generator, but only its serializer role takes the flag
		// here; the data interface generator comes from the inherited no-argument
		// createRplDataInterfaceDataflow.
		return new XML2BIN_RPL_DATAINTERFACE(isProjectSetup);
	}
	
    @Override
    public IXML2BIN_DATAFLOW createRioDpSlaveDataflow(boolean isProjectSetup) {
        // Sits beside the inherited no-argument createRioDpSlaveDataflow as an overload, so both
        // remain callable. Only this one forwards the flag, making the same constructor call as
        // createRioDpSlaveConfigSerializer with that flag.
        return new  XML2BIN_RIO_DPSLAVE_CONFIG(isProjectSetup);
    }
    
    /**
     * Returns null for either flag value, matching the inherited createRioDpsFsDataflow.
     */
    @Override
    public IXML2BIN_DATAFLOW createRioDpsFsDataflow(boolean isProjectSetup) {
        return null;
    }
    
	@Override
	public XML2Binary createFirmwareHeaderSerializer(boolean isProjectSetup) {
		// isProjectSetup is not forwarded here. The header converter is built with its no-argument
		// constructor, so both flag values give the same object setup as getFirmwareHeaderConverter.
		return new XML2BIN_DM_FW_HEADER();
	}
	
	@Override
	public XML2Binary createFirmwareImageSerializer(boolean isProjectSetup) {
		// The image kind also drops the flag: both true and false reach the no-argument
		// constructor, matching getFirmwareImageConverter.
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary createDmProjectLicenceSerializer(boolean isProjectSetup) {
		// Licence ignores the flag too, so createDmProjectLicenceSerializer(true) and
		// createDmProjectLicenceSerializer(false) each perform the single construction new
		// XML2BIN_DM_PROJECT_LICENCE().
		return new XML2BIN_DM_PROJECT_LICENCE();
	}
	
	@Override
	public XML2Binary createRioEthIpConfigSerializer(boolean isProjectSetup) {
		// The flag reaches the EthIp serializer, but the EthIp generator comes only from the
		// inherited no-argument createRioEthIpDataflow, so a flagged serializer may sit beside an
		// unflagged generator. The Sio and Pnio device kinds below work the same way.
		return new XML2BIN_RIO_ETHIP_CONFIG(isProjectSetup);
	}
	
	@Override
	public XML2Binary createRioSioConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_SIO_CONFIG(isProjectSetup);
	}
	
	@Override
	public XML2Binary createGplConfigCrcSerializer(boolean isProjectSetup) {
		// The CRC kind forwards the flag to its own class, separate from the one
		// createGplConfigSerializer builds, so each must be requested on its own.
		return new XML2BIN_GPL_CONFIG_CRC(isProjectSetup);
	}
	
	@Override
	public XML2Binary createRioPnioDeviceConfigSerializer(boolean isProjectSetup) {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG(isProjectSetup);
	}
	
	/**
	 * Overrides the inherited getter with the same no-argument construction. The Pniodevice
	 * dataflow generator therefore gets no isProjectSetup here, unlike
	 * createRioPnioDeviceConfigSerializer.
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}
	
	@Override
	public XML2Binary createDmProjectRootExtendSerializer(boolean isProjectSetup) {
	    // Forwards the flag, unlike the licence and firmware kinds, which use the no-argument
	    // constructor. createDmProjectRootExtendSerializer(false) thus still reaches the
	    // one-argument constructor, not the form used by getDmProjectRootExtendConverter.
	    return new XML2BIN_DM_PROJECT_ROOT_EXTEND(isProjectSetup);
	}
}
