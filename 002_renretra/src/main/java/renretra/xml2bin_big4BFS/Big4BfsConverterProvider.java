/*
 * Supplies one converter object per kind of configuration item. Each getter builds a fresh
 * instance with new, so no two calls hand back the same object. The class keeps no fields, so its
 * getters can be called in any order and any number of times. Some getters return null instead of
 * an object, and a caller must test the result before using it. Several classes come back from two
 * getters, once typed as XML2Binary and once as IXML2BIN_DATAFLOW, which means those classes
 * implement both interfaces.
 */
package renretra.xml2bin_big4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryProvider;

/**
 * Implements the getters of XML2BinaryProvider. The declared return type of each getter decides
 * whether its object is used as an XML2Binary or as an IXML2BIN_DATAFLOW.
 */
public class Big4BfsConverterProvider implements XML2BinaryProvider {

	@Override
	public XML2Binary getComConfigDbConverter() {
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
		// Returns null, so code calling getDmProjectRootConverter gets no object and must handle
		// that case before calling any method on the result.
		return null;
	}

	@Override
	public XML2Binary getGplConfigConverter() {
		// Both GPL getters, this one and getGplConfigCrcConverter, return null.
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
	public XML2Binary getRioConfigMbusAdressConverter() {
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
		// The RIO Modbus diagnostic and Modbus TCP getters return null, while the RIO Modbus
		// address, parameter, FS and ST getters above each build an object.
		return null;
	}

	@Override
	public XML2Binary getRioMbtcpConfigConverter() {
		return null;
	}

	@Override
	public XML2Binary getRioDpsFsConfigConverter() {
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}

	@Override
	public XML2Binary getRplConfigConverter() {
		return new XML2BIN_RPL_CONFIG();
	}

	@Override
	public XML2Binary getItConverter() {
		// getItConverter builds XML2BIN_RPL_IT, so the IT item is handled by the same RPL group of
		// classes as the POU, TCT and VC getters below.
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
	public XML2Binary getRioDpSlaveConfigConverter() {
		// Returns null for the DP slave converter. The matching getRioDpSlaveConfigDataflow also
		// returns null, while both DPS FS getters build objects.
		return null;
	}

	@Override
	public XML2Binary getVisConfigConverter() {
		// The VIS config and VIS file getters both return null.
		return null;	
	}

	@Override
	public XML2Binary getDrtConfigConverter() {
		return new XML2BIN_DRT_CONFIG();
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
	public XML2Binary getDsvEventlogAssignConverter() {
    	// Each DSV getter, from the config and DRT table getters down to getDsvTextConverter,
    	// builds its own XML2BIN_DSV_* class.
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
	public XML2Binary getVisFileConverter() {
		return null;
	}

	@Override
	public XML2Binary getOpcConfigConverter() {
		// All three OPC getters, config, base and GNS, return null.
		return null;
	}

	@Override
	public XML2Binary getOpcBaseConverter() {
		return null;
	}

    @Override
    public XML2Binary getRplDataInterfaceConverter() {
        // XML2BIN_RPL_DATAINTERFACE is returned here as an XML2Binary and from
        // getRplDataInterfaceDataflow as an IXML2BIN_DATAFLOW. Each call builds its own instance,
        // so these two getters never hand back the same object.
        return new XML2BIN_RPL_DATAINTERFACE();
    }

	@Override
	public IXML2BIN_DATAFLOW getRplDataInterfaceDataflow() {
		return new XML2BIN_RPL_DATAINTERFACE();
	}

	@Override
	public IXML2BIN_DATAFLOW getNmConfigSnetDataflow() {
		// Follows the same pairing as the data interface: the SNET class serves both
		// getNmConfigSnetConverter and this dataflow getter, with a new object for each call.
		return new XML2BIN_NM_CONFIG_SNET();
	}

	@Override
	public IXML2BIN_DATAFLOW getRioGenericConfigDataflow() {
		return new XML2BIN_RIO_GENERIC();
	}

	@Override
	public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow() {
		return null;
	}

	@Override
	public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow() {
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}

	@Override
	public XML2Binary getFirmwareHeaderConverter() {
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary getFirmwareImageConverter() {
		return  new XML2BIN_DM_FW_IMAGE();
	}

  @Override
  public XML2Binary getOpcGnsConverter() {
    return null;
  }

  @Override
  public XML2Binary getRioSioConfigConverter() {
    return new XML2BIN_RIO_SIO_CONFIG();
  }

	@Override
	public XML2Binary getRioEthipConfigConverter() {
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}

	@Override
	public IXML2BIN_DATAFLOW getRioEthipConfigDataflow() {
		// The ETHIP and SIO classes, like the RIO generic and DPS FS classes, each back both a
		// converter getter and a dataflow getter.
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}

	@Override
	public IXML2BIN_DATAFLOW getRioSioConfigDataflow() {
		return new XML2BIN_RIO_SIO_CONFIG();
	}

	@Override
	public XML2Binary getDmProjectLicenceConverter() {
		// The licence getter returns null, as the project root getter does.
		return null;
	}
  
}
