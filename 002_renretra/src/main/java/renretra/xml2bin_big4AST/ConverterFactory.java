package renretra.xml2bin_big4AST;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BinaryProvider;
import renretra.XML2Binary;

/**
 * Every creator here uses the no-argument constructor, so no converter gets the offset flag. Each
 * call returns a new instance, so callers never share converter or broker state.
 */
public class ConverterFactory implements XML2BinaryProvider {
    
    @Override
    public XML2Binary createComConfigDb() {return new XML2BIN_COM_CONFIG_DB();}

    @Override
    public XML2Binary createComConfigEb() {return new XML2BIN_COM_CONFIG_EB();}

    @Override
    public XML2Binary createDaConfigCommon() {return new XML2BIN_DA_CONFIG_COMMON();}

    @Override
    public XML2Binary createDmConfig() {return new XML2BIN_DM_CONFIG();}

    @Override
    public XML2Binary createDmProjectRoot() {return new XML2BIN_DM_PROJECT_ROOT();}

    @Override
    public XML2Binary createGplConfig() {return new XML2BIN_GPL_CONFIG();}

    @Override
    public XML2Binary createLnsVarAccessTree() {return new XML2BIN_LNS_VAR_ACCESS_TREE();}

    @Override
    public XML2Binary createNmConfigSnet() {return new XML2BIN_NM_CONFIG_SNET();}

    @Override
    public XML2Binary createPsConfig() {return new XML2BIN_PS_CONFIG();}

    @Override
    public XML2Binary createPsDdl() {return new XML2BIN_PS_DDL();}

    @Override
    public XML2Binary createRioConfigMbusAdress() {return new XML2BIN_RIO_CONFIG_MBUS_ADRESS();}

    @Override
    public XML2Binary createRioConfigMbusParameter() {return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER();}

    @Override
    public XML2Binary createRioConfigMbusFs() {return new XML2BIN_RIO_CONFIG_MBUS_FS();}

    @Override
    public XML2Binary createRioConfigMbusSt() {return new XML2BIN_RIO_CONFIG_MBUS_ST();}
    
    @Override
    public XML2Binary createRioGeneric() {return new XML2BIN_RIO_GENERIC();}

    @Override
    public XML2Binary createRioMbusDiagnostics() {return new XML2BIN_RIO_MBUS_DIAGNOSTICS();}

    @Override
    public XML2Binary createRioMbtcpConfig() {return new XML2BIN_RIO_MBTCP_CONFIG();}

    @Override
    public XML2Binary createRioDpSlaveConfig() {return new XML2BIN_RIO_DPSLAVE_CONFIG();}

    // no converter is provided here
    @Override
    public XML2Binary createNullConverter() {return null;}

    @Override
    public XML2Binary createRplConfig() {return new XML2BIN_RPL_CONFIG();}

    @Override
    public XML2Binary createRplIt() {return new XML2BIN_RPL_IT();}

    /**
     * Builds the POU code wrapper without the flag, which uses the generic converter's
     * four-argument constructor.
     */
    @Override
    public XML2Binary createRplPouCode() {return new XML2BIN_RPL_POU_CODE();}

    @Override
    public XML2Binary createRplPouData() {return new XML2BIN_RPL_POU_DATA();}

    @Override
    public XML2Binary createRplTct() {return new XML2BIN_RPL_TCT();}

    @Override
    public XML2Binary createRplVc() {return new XML2BIN_RPL_VC();}

    /**
     * The returned wrapper holds both the generic and the v1 VIS config converter.
     */
    @Override
    public XML2Binary createVisConfig() {return new XML2BIN_VIS_CONFIG();}

    @Override
    public XML2Binary createVisFile() {return new XML2BIN_VIS_FILE();}

    @Override
    public XML2Binary createDrtConfig() {return new XML2BIN_DRT_CONFIG();}

    @Override
    public XML2Binary createRplDataInterface() {return new XML2BIN_RPL_DATAINTERFACE();}
    
    /**
     * This creates a new object on each call, so this dataflow object and the one from
     * createRplDataInterface are separate instances of the same class. That class therefore
     * implements both XML2Binary and IXML2BIN_DATAFLOW.
     */
    @Override
    public IXML2BIN_DATAFLOW createRplDataInterfaceDataflow() {return new XML2BIN_RPL_DATAINTERFACE();}

    @Override
    public XML2Binary createDrtHrn() {return new XML2BIN_DRT_HRN();}

    @Override
    public XML2Binary createDrtData() {return new XML2BIN_DRT_DATA();}

    @Override
    public XML2Binary createDsvConfig() {return new XML2BIN_DSV_CONFIG();}

    @Override
    public XML2Binary createDsvTableDrt() {return new XML2BIN_DSV_TABLE_DRT();}

    @Override
    public XML2Binary createDsvEventlogAssign() {return new XML2BIN_DSV_EVENTLOG_ASSIGN();}

    @Override
    public XML2Binary createDsvMessageAssign() {return new XML2BIN_DSV_MESSAGE_ASSIGN();}

    @Override
    public XML2Binary createDsvActionPack() {return new XML2BIN_DSV_ACTION_PACK();}
    
    @Override
    public XML2Binary createDsvPriorityList() {return new XML2BIN_DSV_PRIORITY_LIST();}   
          
    @Override
    public XML2Binary createDsvScopeList() {return new XML2BIN_DSV_SCOPE_LIST();}
    
    @Override
    public XML2Binary createDsvResponsibilityList() {return new XML2BIN_DSV_RESPONSIBILITY_LIST();}
    
    @Override
    public XML2Binary createDsvLocation() {return new XML2BIN_DSV_LOCATION();}
        
    @Override
    public XML2Binary createDsvCodeMapping() {return new XML2BIN_DSV_CODE_MAPPING();}
    
    @Override
    public XML2Binary createDsvParameterMapping() {return new XML2BIN_DSV_PARAMETER_MAPPING();}
    
    @Override
    public XML2Binary createDsvText() {return new XML2BIN_DSV_TEXT();}

    @Override
    public XML2Binary createOpcConfig() {return new XML2BIN_OPC_CONFIG();}
    
    @Override
    public XML2Binary createOpcBase() {return new XML2BIN_OPC_BASE();}    
    
    @Override
    public XML2Binary createOpcGns() {return new XML2BIN_OPC_GNS();}
 
    /**
     * Same pattern: a fresh instance, separate from the one createNmConfigSnet returns.
     */
    @Override
    public IXML2BIN_DATAFLOW createNmConfigSnetDataflow() {return new XML2BIN_NM_CONFIG_SNET();}
    
    @Override
    public IXML2BIN_DATAFLOW createRioGenericDataflow() {return new XML2BIN_RIO_GENERIC();}

    @Override
    public IXML2BIN_DATAFLOW createRioDpSlaveConfigDataflow() {return new XML2BIN_RIO_DPSLAVE_CONFIG();}    
      
    /**
     * Returns null, so callers must check the result before use.
     */
    @Override
    public IXML2BIN_DATAFLOW createNullDataflow() {return null;}

    @Override
    public XML2Binary createDmFwHeader() {return new XML2BIN_DM_FW_HEADER();}

    @Override
    public XML2Binary createDmFwImage() {return new XML2BIN_DM_FW_IMAGE();}    
    
    @Override
    public XML2Binary createDmProjectLicence() {return new XML2BIN_DM_PROJECT_LICENCE();}    

    @Override
    public XML2Binary createRioEthipConfig() {return new XML2BIN_RIO_ETHIP_CONFIG();}

    @Override 
    public IXML2BIN_DATAFLOW createRioEthipConfigDataflow() {return new XML2BIN_RIO_ETHIP_CONFIG();}

    @Override
    public XML2Binary createRioSioConfig() {return new XML2BIN_RIO_SIO_CONFIG();}

    @Override 
    public IXML2BIN_DATAFLOW createRioSioConfigDataflow() {return new XML2BIN_RIO_SIO_CONFIG(); }

    /**
     * FlaggedConverterFactory overrides this creator to return null.
     */
    @Override
    public XML2Binary createGplConfigCrc() {return new XML2BIN_GPL_CONFIG_CRC();}
    
}
