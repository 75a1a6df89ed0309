package renretra.xml2bin_big4AST;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BinaryFlagProvider;
import renretra.XML2Binary;

/**
 * Adds a WithOffset creator per converter that passes changedOffset to the flagged constructor.
 * The plain creators are inherited and still build converters without the flag. The one exception
 * is createGplConfigCrc, which is overridden below.
 */
public class FlaggedConverterFactory extends ConverterFactory implements XML2BinaryFlagProvider {

    //Additional definitions for flagged constructors
    @Override
    public XML2Binary createComConfigDbWithOffset(boolean changedOffset) {return new XML2BIN_COM_CONFIG_DB(changedOffset);}

    @Override
    public XML2Binary createComConfigEbWithOffset(boolean changedOffset) {return new XML2BIN_COM_CONFIG_EB(changedOffset);}
    
    @Override
    public XML2Binary createDaConfigCommonWithOffset(boolean changedOffset) {return new XML2BIN_DA_CONFIG_COMMON(changedOffset);}

    @Override
    public XML2Binary createDmConfigWithOffset(boolean changedOffset) {return new XML2BIN_DM_CONFIG(changedOffset);}

    @Override
    public XML2Binary createDmProjectRootWithOffset(boolean changedOffset) {return new XML2BIN_DM_PROJECT_ROOT(changedOffset);}

    @Override
    public XML2Binary createGplConfigWithOffset(boolean changedOffset) {return new XML2BIN_GPL_CONFIG(changedOffset);}

    @Override
    public XML2Binary createLnsVarAccessTreeWithOffset(boolean changedOffset) {return new XML2BIN_LNS_VAR_ACCESS_TREE(changedOffset);}

    @Override
    public XML2Binary createNmConfigSnetWithOffset(boolean changedOffset) {return new XML2BIN_NM_CONFIG_SNET(changedOffset);}

    @Override
    public XML2Binary createPsConfigWithOffset(boolean changedOffset) {return new XML2BIN_PS_CONFIG(changedOffset);}

    @Override
    public XML2Binary createPsDdlWithOffset(boolean changedOffset) {return new XML2BIN_PS_DDL(changedOffset);}

    @Override
    public XML2Binary createRioConfigMbusAdressWithOffset(boolean changedOffset) {return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(changedOffset);}

    @Override
    public XML2Binary createRioConfigMbusParameterWithOffset(boolean changedOffset) {return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(changedOffset);}

    @Override
    public XML2Binary createRioConfigMbusFsWithOffset(boolean changedOffset) {return new XML2BIN_RIO_CONFIG_MBUS_FS(changedOffset);}

    @Override
    public XML2Binary createRioConfigMbusStWithOffset(boolean changedOffset) {return new XML2BIN_RIO_CONFIG_MBUS_ST(changedOffset);}
    
    @Override
    public XML2Binary createRioGenericWithOffset(boolean changedOffset) {return new XML2BIN_RIO_GENERIC(changedOffset);}

    @Override
    public XML2Binary createRioMbusDiagnosticsWithOffset(boolean changedOffset) {return new XML2BIN_RIO_MBUS_DIAGNOSTICS(changedOffset);}

    @Override
    public XML2Binary createRioMbtcpConfigWithOffset(boolean changedOffset) {return new XML2BIN_RIO_MBTCP_CONFIG(changedOffset);}

    @Override
    public XML2Binary createRioDpSlaveConfigWithOffset(boolean changedOffset) {return new XML2BIN_RIO_DPSLAVE_CONFIG(changedOffset);}
    
    /**
     * Returns null for either flag value, the same as createNullConverter.
     */
    @Override
    public XML2Binary createNullConverterWithOffset(boolean changedOffset) {return null;}
    
    @Override
    public XML2Binary createRplConfigWithOffset(boolean changedOffset) {return new XML2BIN_RPL_CONFIG(changedOffset);}

    @Override
    public XML2Binary createRplItWithOffset(boolean changedOffset) {return new XML2BIN_RPL_IT(changedOffset);}
    
    /**
     * Forwards the flag to the wrapper, which passes it to its generic converter.
     */
    @Override
    public XML2Binary createRplPouCodeWithOffset(boolean changedOffset) {return new XML2BIN_RPL_POU_CODE(changedOffset);}

    @Override
    public XML2Binary createRplPouDataWithOffset(boolean changedOffset) {return new XML2BIN_RPL_POU_DATA(changedOffset);}

    @Override
    public XML2Binary createRplTctWithOffset(boolean changedOffset) {return new XML2BIN_RPL_TCT(changedOffset);}

    @Override
    public XML2Binary createRplVcWithOffset(boolean changedOffset) {return new XML2BIN_RPL_VC(changedOffset);}

    /**
     * The flag reaches both inner converters of the VIS config wrapper, generic and v1.
     */
    @Override
    public XML2Binary createVisConfigWithOffset(boolean changedOffset) {return new XML2BIN_VIS_CONFIG(changedOffset);}

    @Override
    public XML2Binary createVisFileWithOffset(boolean changedOffset) {return new XML2BIN_VIS_FILE(changedOffset);}

    @Override
    public XML2Binary createDrtConfigWithOffset(boolean changedOffset) {return new XML2BIN_DRT_CONFIG(changedOffset);}

    @Override
    public XML2Binary createRplDataInterfaceWithOffset(boolean changedOffset) {return new XML2BIN_RPL_DATAINTERFACE(changedOffset);}

    @Override
    public XML2Binary createDrtHrnWithOffset(boolean changedOffset) {return new XML2BIN_DRT_HRN(changedOffset);}

    @Override
    public XML2Binary createDrtDataWithOffset(boolean changedOffset) {return new XML2BIN_DRT_DATA(changedOffset);}

    @Override
    public XML2Binary createDsvConfigWithOffset(boolean changedOffset) {return new XML2BIN_DSV_CONFIG(changedOffset);}

    @Override
    public XML2Binary createDsvTableDrtWithOffset(boolean changedOffset) {return new XML2BIN_DSV_TABLE_DRT(changedOffset);}

    @Override
    public XML2Binary createDsvEventlogAssignWithOffset(boolean changedOffset) {return new XML2BIN_DSV_EVENTLOG_ASSIGN(changedOffset);}

    @Override
    public XML2Binary createDsvMessageAssignWithOffset(boolean changedOffset) {return new XML2BIN_DSV_MESSAGE_ASSIGN(changedOffset);}

    @Override
    public XML2Binary createDsvActionPackWithOffset(boolean changedOffset) {return new XML2BIN_DSV_ACTION_PACK(changedOffset);}
    
    @Override
    public XML2Binary createDsvPriorityListWithOffset(boolean changedOffset) {return new XML2BIN_DSV_PRIORITY_LIST(changedOffset);}     
      
    @Override
    public XML2Binary createDsvScopeListWithOffset(boolean changedOffset) {return new XML2BIN_DSV_SCOPE_LIST(changedOffset);}
    
    @Override
    public XML2Binary createDsvResponsibilityListWithOffset(boolean changedOffset) {return new XML2BIN_DSV_RESPONSIBILITY_LIST(changedOffset);}
    
    @Override
    public XML2Binary createDsvLocationWithOffset(boolean changedOffset) {return new XML2BIN_DSV_LOCATION(changedOffset);}
    
    @Override
    public XML2Binary createDsvCodeMappingWithOffset(boolean changedOffset) {return new XML2BIN_DSV_CODE_MAPPING(changedOffset);}
    
    @Override
    public XML2Binary createDsvParameterMappingWithOffset(boolean changedOffset) {return new XML2BIN_DSV_PARAMETER_MAPPING(changedOffset);}
    
    @Override
    public XML2Binary createDsvTextWithOffset(boolean changedOffset) {return new XML2BIN_DSV_TEXT(changedOffset);}
       
    @Override
    public XML2Binary createOpcConfigWithOffset(boolean changedOffset) {return new XML2BIN_OPC_CONFIG(changedOffset);}

    @Override
    public XML2Binary createOpcBaseWithOffset(boolean changedOffset) {return new XML2BIN_OPC_BASE(changedOffset);}
    
    @Override
    public XML2Binary createOpcGnsWithOffset(boolean changedOffset) {return new XML2BIN_OPC_GNS(changedOffset);}
   
    /**
     * Only this creator and createNullDataflowWithOffset take the flag among the dataflow
     * creators. The other dataflow creators are inherited and build converters without it.
     */
    @Override
    public IXML2BIN_DATAFLOW createRioDpSlaveConfigDataflowWithOffset(boolean changedOffset) {return new XML2BIN_RIO_DPSLAVE_CONFIG(changedOffset);}
 
    /**
     * Returns null for either flag value, so callers must check.
     */
    @Override
    public IXML2BIN_DATAFLOW createNullDataflowWithOffset(boolean changedOffset) {return null;}

    // the flag is not passed on for the firmware and licence converters
    @Override
    public XML2Binary createDmFwHeaderWithOffset(boolean changedOffset) {return new XML2BIN_DM_FW_HEADER();} 
    
    @Override
    public XML2Binary createDmFwImageWithOffset(boolean changedOffset) {return new XML2BIN_DM_FW_IMAGE();}
    
    @Override
    public XML2Binary createDmProjectLicenceWithOffset(boolean changedOffset) {return new XML2BIN_DM_PROJECT_LICENCE();}    
    
    @Override
    public XML2Binary createRioSioConfigWithOffset(boolean changedOffset) {return new XML2BIN_RIO_SIO_CONFIG(changedOffset);}
    
    @Override
    public XML2Binary createRioEthipConfigWithOffset(boolean changedOffset) {return new XML2BIN_RIO_ETHIP_CONFIG(changedOffset);} 
    
    /**
     * From this factory the plain call gives null. A GPL CRC converter is only available through
     * createGplConfigCrcWithOffset.
     */
    @Override
    public XML2Binary createGplConfigCrc() {return null;}
    
    /**
     * The only creator in this factory that returns a GPL CRC converter.
     */
    @Override
    public XML2Binary createGplConfigCrcWithOffset(boolean changedOffset) {return new XML2BIN_GPL_CONFIG_CRC(changedOffset);}  
}
