package renretra.xml2bin_lit4AST;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/**
 * Adds the flag-taking create methods of XML2BinaryFactory on top of the inherited no-flag
 * getters. Most create calls pass isProjectSetup to the converter constructor and return a fresh
 * instance. The get methods from ConverterFactory stay available and still build converters
 * without the flag, so which method a caller picks decides whether the flag reaches the converter.
 */
public class FlaggedConverterFactory extends ConverterFactory implements XML2BinaryFactory{
	
	@Override
	public XML2Binary createComConfigDbConverter(boolean isProjectSetup) {
		return new XML2BIN_COM_CONFIG_DB(isProjectSetup);
	}
	@Override
	public XML2Binary createComConfigEbConverter(boolean isProjectSetup) {
		return new XML2BIN_COM_CONFIG_EB(isProjectSetup);
	}
	@Override
	public XML2Binary createDaConfigCommonConverter(boolean isProjectSetup) {
		return new XML2BIN_DA_CONFIG_COMMON(isProjectSetup);
	}
	@Override
	public XML2Binary createDmConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_DM_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createDmProjectRootConverter(boolean isProjectSetup) {
		return new XML2BIN_DM_PROJECT_ROOT(isProjectSetup);
	}
	@Override
	public XML2Binary createGplConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_GPL_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createLnsVarAccessTreeConverter(boolean isProjectSetup) {
		return new XML2BIN_LNS_VAR_ACCESS_TREE(isProjectSetup);
	}
	@Override
	public XML2Binary createNmConfigSnetConverter(boolean isProjectSetup) {
		return new XML2BIN_NM_CONFIG_SNET(isProjectSetup);
	}
	@Override
	public XML2Binary createPsConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_PS_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createPsDdlConverter(boolean isProjectSetup) {
		return new XML2BIN_PS_DDL(isProjectSetup);
	}
	@Override
	public XML2Binary createRioConfigMbusAdressConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(isProjectSetup);
	}
	@Override
	public XML2Binary createRioConfigMbusParameterConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(isProjectSetup);
	}
	@Override
	public XML2Binary createRioConfigMbusFsConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_CONFIG_MBUS_FS(isProjectSetup);
	}
	@Override
	public XML2Binary createRioConfigMbusStConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_CONFIG_MBUS_ST(isProjectSetup);
	}
	@Override
	public XML2Binary createRioGenericConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_GENERIC(isProjectSetup);
	}
	@Override
	public XML2Binary createRioMbusDiagnosticsConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS(isProjectSetup);
	}
	@Override
	public XML2Binary createRioMbtcpConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_MBTCP_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createRioDpslaveConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_DPSLAVE_CONFIG(isProjectSetup);
	}
	/**
	 * No converter exists for this slot. Null is returned for either flag value, so callers must
	 * check for it.
	 */
	@Override
	public XML2Binary createUnusedConverter(boolean isProjectSetup) {
		return null;
	}
	@Override
	public XML2Binary createRplConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_RPL_CONFIG(isProjectSetup);
	}
	@Override
	public XML2Binary createRplItConverter(boolean isProjectSetup) {
		return new XML2BIN_RPL_IT(isProjectSetup);
	}
	@Override
	public XML2Binary createRplPouCodeConverter(boolean isProjectSetup) {
		return new XML2BIN_RPL_POU_CODE(isProjectSetup);
	}
	@Override
	public XML2Binary createRplPouDataConverter(boolean isProjectSetup) {
		return new XML2BIN_RPL_POU_DATA(isProjectSetup);
	}
	@Override
	public XML2Binary createRplTctConverter(boolean isProjectSetup) {
		return new XML2BIN_RPL_TCT(isProjectSetup);
	}
	@Override
	public XML2Binary createRplVcConverter(boolean isProjectSetup) {
		return new XML2BIN_RPL_VC(isProjectSetup);
	}
	@Override
	public XML2Binary createDrtConfigConverter(boolean isProjectSetup) {
        return new XML2BIN_DRT_CONFIG(isProjectSetup);
    }
    @Override
    public XML2Binary createDrtHrnConverter(boolean isProjectSetup) {
        return new XML2BIN_DRT_HRN(isProjectSetup);
    }
    @Override
    public XML2Binary createDrtDataConverter(boolean isProjectSetup) {
        return new XML2BIN_DRT_DATA(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvConfigConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_CONFIG(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvTableDrtConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_TABLE_DRT(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvEventlogAssignConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvMessageAssignConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_MESSAGE_ASSIGN(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvActionPackConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_ACTION_PACK(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvPriorityListConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_PRIORITY_LIST(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvScopeListConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_SCOPE_LIST(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvResponsibilityListConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvLocationConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_LOCATION(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvCodeMappingConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_CODE_MAPPING(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvParameterMappingConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_PARAMETER_MAPPING(isProjectSetup);
    }
    @Override
    public XML2Binary createDsvTextConverter(boolean isProjectSetup) {
        return new XML2BIN_DSV_TEXT(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcConfigConverter(boolean isProjectSetup) {
        return new XML2BIN_OPC_CONFIG(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcBaseConverter(boolean isProjectSetup) {
        return new XML2BIN_OPC_BASE(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcGnsConverter(boolean isProjectSetup) {
        return new XML2BIN_OPC_GNS(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcUaConfigConverter(boolean isProjectSetup) {
        return new XML2BIN_OPC_UA_CONFIG(isProjectSetup);
    }
    @Override
    public XML2Binary createOpcUaBaseConverter(boolean isProjectSetup) {
        return new XML2BIN_OPC_UA_BASE(isProjectSetup);
    }
    @Override
	public XML2Binary createRplDataInterfaceConverter(boolean isProjectSetup) {
		return new XML2BIN_RPL_DATAINTERFACE(isProjectSetup);
	}
	
    /**
     * In this class this is the only dataflow generator built with the flag. The other dataflow
     * generators come from the inherited getters and are created without it.
     */
    @Override
    public IXML2BIN_DATAFLOW createRioDpslaveConfigDataflowGenerator(boolean isProjectSetup) {
        return new  XML2BIN_RIO_DPSLAVE_CONFIG(isProjectSetup);
    }
    
    /**
     * Returns null for either flag value, matching the inherited getUnusedDataflowGenerator.
     */
    @Override
    public IXML2BIN_DATAFLOW createUnusedDataflowGenerator(boolean isProjectSetup) {
        return null;
    }
    
	@Override
	public XML2Binary createDmFwHeaderConverter(boolean isProjectSetup) {
		// isProjectSetup is not forwarded here. The header converter is built with its no-argument
		// constructor, so both flag values give the same object setup as getDmFwHeaderConverter.
		return new XML2BIN_DM_FW_HEADER();
	}
	
	@Override
	public XML2Binary createDmFwImageConverter(boolean isProjectSetup) {
		// As with the firmware header, the flag is ignored and the no-argument constructor is
		// used. True and false produce identically built image converters.
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary createDmProjectLicenceConverter(boolean isProjectSetup) {
		// The flag is ignored here too: the licence converter is built with its no-argument
		// constructor regardless of isProjectSetup.
		return new XML2BIN_DM_PROJECT_LICENCE();
	}
	
	@Override
	public XML2Binary createRioEthipConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_ETHIP_CONFIG(isProjectSetup);
	}
	
	@Override
	public XML2Binary createRioSioConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_SIO_CONFIG(isProjectSetup);
	}
	
	@Override
	public XML2Binary createGplConfigCrcConverter(boolean isProjectSetup) {
		return new XML2BIN_GPL_CONFIG_CRC(isProjectSetup);
	}
	
	@Override
	public XML2Binary createRioPniodeviceConfigConverter(boolean isProjectSetup) {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG(isProjectSetup);
	}
	
	/**
	 * Overrides the inherited getter with the same no-argument construction. The Pniodevice
	 * dataflow generator therefore gets no isProjectSetup here, unlike
	 * createRioPniodeviceConfigConverter.
	 */
	@Override
	public IXML2BIN_DATAFLOW getRioPniodeviceConfigDataflowGenerator() {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}
	
	@Override
	public XML2Binary createDmProjectRootExtendConverter(boolean isProjectSetup) {
	    return new XML2BIN_DM_PROJECT_ROOT_EXTEND(isProjectSetup);
	}
}
