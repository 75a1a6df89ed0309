/*
 * Supplies converter objects that turn XML input into binary form, one getter per kind of input.
 * Supported getters build a new converter on every call and pass the caller's boolean to its
 * constructor, so the factory keeps no state and two calls never share an instance. Getters for
 * unsupported kinds return null, so callers must check the result before using it. The firmware
 * header and image getters build their converter without the boolean.
 */
package renretra.xml2bin_lit4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFlagProvider;

/**
 * Every getter here overrides a method from XML2BINConverterFactory or XML2BinaryFlagProvider. The
 * class declares no fields of its own.
 */
public class LitConverterFactory extends XML2BINConverterFactory implements XML2BinaryFlagProvider{

	@Override
	public XML2Binary getComConfigDbConverter(boolean flag) {
		// The flag goes unchanged into the converter's constructor. What it switches is decided
		// there, not in this factory.
		return new XML2BIN_COM_CONFIG_DB(flag);
	}

	@Override
	public XML2Binary getComConfigEbConverter(boolean flag) {
		return new XML2BIN_COM_CONFIG_EB(flag);
	}

	@Override
	public XML2Binary getDaConfigCommonConverter(boolean flag) {
		return new XML2BIN_DA_CONFIG_COMMON(flag);
	}

	@Override
	public XML2Binary getDmConfigConverter(boolean flag) {
		return new XML2BIN_DM_CONFIG(flag);
	}

	@Override
	public XML2Binary getDmProjectRootConverter(boolean flag) {
		return new XML2BIN_DM_PROJECT_ROOT(flag);
	}

	@Override
	public XML2Binary getGplConfigConverter(boolean flag) {
		return new XML2BIN_GPL_CONFIG(flag);
	}

	@Override
	public XML2Binary getLnsVarAccessTreeConverter(boolean flag) {
		return new XML2BIN_LNS_VAR_ACCESS_TREE(flag);
	}

	@Override
	public XML2Binary getNmConfigSnetConverter(boolean flag) {
		return new XML2BIN_NM_CONFIG_SNET(flag);
	}

	@Override
	public XML2Binary getPsConfigConverter(boolean flag) {
		return new XML2BIN_PS_CONFIG(flag);
	}

	@Override
	public XML2Binary getPsDdlConverter(boolean flag) {
		return new XML2BIN_PS_DDL(flag);
	}

	/**
	 * L to O, Q to S, UA, UB, UR to UT and ZZ all return null, as does getRioDpSlaveConfigDataflow.
	 */
	@Override
	public XML2Binary getRioMbusDiagConverter(boolean flag) {
		// Nothing is thrown for an unsupported kind. A caller that uses the result without a null
		// check gets a NullPointerException at that point.
		return null;
	}

	@Override
	public XML2Binary getRioConfigMbusAdressConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getRioConfigMbusParameterConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getRioConfigMbusStConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getRioGenericConfigConverter(boolean flag) {
		// Among the RIO getters, only this one, getRioDpsFsConfigConverter,
		// getRioEthipConfigConverter and getRioSioConfigConverter return converters. The rest
		// return null.
		return new XML2BIN_RIO_GENERIC(flag);
	}

	@Override
	public XML2Binary getRioConfigMbusFsConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getRioMbtcpConfigConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getRioDpSlaveConfigConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getRioDpsFsConfigConverter(boolean flag) {
		return new XML2BIN_RIO_DPS_FS_CONFIG(flag);
	}

	@Override
	public XML2Binary getRplConfigConverter(boolean flag) {
		return new XML2BIN_RPL_CONFIG(flag);
	}

	@Override
	public XML2Binary getItConverter(boolean flag) {
		return new XML2BIN_RPL_IT(flag);
	}

	@Override
	public XML2Binary getPouCodeConverter(boolean flag) {
		return new XML2BIN_RPL_POU_CODE(flag);
	}

	@Override
	public XML2Binary getPouDataConverter(boolean flag) {
		return new XML2BIN_RPL_POU_DATA(flag);
	}

	@Override
	public XML2Binary getTctConverter(boolean flag) {
		return new XML2BIN_RPL_TCT(flag);
	}

	@Override
	public XML2Binary getVcConverter(boolean flag) {
		return new XML2BIN_RPL_VC(flag);
	}

	@Override
	public XML2Binary getVisConfigConverter(boolean flag) {
		// Both Vis getters return null, as do the three Opc getters and
		// getDmProjectLicenceConverter.
		return null;
	}

	@Override
	public XML2Binary getVisFileConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getDrtConfigConverter(boolean flag) {
		return new XML2BIN_DRT_CONFIG(flag);
	}

	@Override
	public XML2Binary getDrtHrnConverter(boolean flag) {
		return new XML2BIN_DRT_HRN(flag);
	}

	@Override
	public XML2Binary getDrtDataConverter(boolean flag) {
		return new XML2BIN_DRT_DATA(flag);
	}

	@Override
	public XML2Binary getDsvConfigConverter(boolean flag) {
		return new XML2BIN_DSV_CONFIG(flag);
	}

	@Override
	public XML2Binary getDsvTableDrtConverter(boolean flag) {
		return new XML2BIN_DSV_TABLE_DRT(flag);
	}

	@Override
	public XML2Binary getDsvEventlogAssignConverter(boolean flag) {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN(flag);
	}

	@Override
	public XML2Binary getDsvMessageAssignConverter(boolean flag) {
		return new XML2BIN_DSV_MESSAGE_ASSIGN(flag);
	}

	@Override
	public XML2Binary getDsvActionPackConverter(boolean flag) {
		return new XML2BIN_DSV_ACTION_PACK(flag);
	}

	@Override
	public XML2Binary getDsvPriorityListConverter(boolean flag) {
		return new XML2BIN_DSV_PRIORITY_LIST(flag);
	}

	@Override
	public XML2Binary getDsvScopeListConverter(boolean flag) {
		return new XML2BIN_DSV_SCOPE_LIST(flag);
	}

	@Override
	public XML2Binary getDsvResponsibilityListConverter(boolean flag) {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST(flag);
	}

	@Override
	public XML2Binary getDsvLocationConverter(boolean flag) {
		return new XML2BIN_DSV_LOCATION(flag);
	}

	@Override
	public XML2Binary getDsvCodeMappingConverter(boolean flag) {
		return new XML2BIN_DSV_CODE_MAPPING(flag);
	}

	@Override
	public XML2Binary getDsvParameterMappingConverter(boolean flag) {
		return new XML2BIN_DSV_PARAMETER_MAPPING(flag);
	}

	@Override
	public XML2Binary getDsvTextConverter(boolean flag) {
		return new XML2BIN_DSV_TEXT(flag);
	}

	@Override
	public XML2Binary getOpcConfigConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getOpcBaseConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getOpcGnsConverter(boolean flag) {
		return null;
	}

	@Override
	public XML2Binary getRplDataInterfaceConverter(boolean flag) {
		return new XML2BIN_RPL_DATAINTERFACE(flag);
	}

	@Override
	public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow(boolean flag) {
		// The dataflow getters are typed IXML2BIN_DATAFLOW rather than XML2Binary. This one
		// matches getRioDpSlaveConfigConverter, which also returns null.
		return null;
	}

	/**
	 * This is the same class getRioDpsFsConfigConverter returns, so XML2BIN_RIO_DPS_FS_CONFIG implements both
	 * XML2Binary and IXML2BIN_DATAFLOW.
	 */
	@Override
	public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow(boolean flag) {
		// A new object is built on each call, so this dataflow and the converter from
		// getRioDpsFsConfigConverter are separate instances, even with the same flag.
		return new XML2BIN_RIO_DPS_FS_CONFIG(flag);
	}

	@Override
	public XML2Binary getFirmwareHeaderConverter(boolean flag) {
		// The flag is ignored here and in getFirmwareImageConverter, since both converters use
		// no-argument constructors. Passing true or false gives the same result.
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary getFirmwareImageConverter(boolean flag) {
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary getDmProjectLicenceConverter(boolean flag) {
		return null;
	}

    @Override
    public XML2Binary getRioEthipConfigConverter(boolean bln) {
        // The parameter is named bln but is handled like flag elsewhere: it goes straight into the
        // constructor.
        return new XML2BIN_RIO_ETHIP_CONFIG(bln);
    }

    @Override
    public XML2Binary getRioSioConfigConverter(boolean bln) {
        return new XML2BIN_RIO_SIO_CONFIG(bln);
    }

    @Override
    public XML2Binary getGplConfigCrcConverter(boolean bln) {
        // This CRC converter is a different class from the one getGplConfigConverter returns.
        // Which of the two is used is left to the caller.
        return new XML2BIN_GPL_CONFIG_CRC(bln);
    }
}
