/*
 * Extends ConverterFactory with the boolean overloads that XML2BinaryFlagProvider asks for. Most
 * of them pass changedOffset to the one-argument constructor of the same class the matching plain
 * getter builds, so one instance can hand out converters with or without the flag depending on the
 * overload called. Like its parent, it has no fields, and each call builds a new object. Because
 * the plain getGplConfigCrcConverter is overridden, code holding this object as a ConverterFactory
 * gets null where the parent would return a converter.
 */
package renretra.xml2bin_big4AST;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BinaryFlagProvider;
import renretra.XML2Binary;

/**
 * Adds a WithOffset creator per converter that passes changedOffset to the flagged constructor.
 * The plain creators are inherited and still build converters without the flag. The one exception
 * is getGplConfigCrcConverter, which is overridden below.
 */
public class FlaggedConverterFactory extends ConverterFactory implements XML2BinaryFlagProvider {

    //Additional definitions for flagged constructors
    @Override
    public XML2Binary getComConfigDbConverter(boolean changedOffset) {return new XML2BIN_COM_CONFIG_DB(changedOffset);}

    /**
     * The no-argument and boolean constructors are separate entry points of XML2BIN_COM_CONFIG_EB;
     * passing false here still goes through the boolean one.
     */
    @Override
    public XML2Binary getComConfigEbConverter(boolean changedOffset) {return new XML2BIN_COM_CONFIG_EB(changedOffset);}
    
    @Override
    public XML2Binary getDaConfigCommonConverter(boolean changedOffset) {return new XML2BIN_DA_CONFIG_COMMON(changedOffset);}

    @Override
    public XML2Binary getDmConfigConverter(boolean changedOffset) {return new XML2BIN_DM_CONFIG(changedOffset);}

    @Override
    public XML2Binary getDmProjectRootConverter(boolean changedOffset) {return new XML2BIN_DM_PROJECT_ROOT(changedOffset);}

    /**
     * Builds the plain GPL config class; the CRC variant has its own pair of getters at the end of
     * this class.
     */
    @Override
    public XML2Binary getGplConfigConverter(boolean changedOffset) {return new XML2BIN_GPL_CONFIG(changedOffset);}

    @Override
    public XML2Binary getLnsVarAccessTreeConverter(boolean changedOffset) {return new XML2BIN_LNS_VAR_ACCESS_TREE(changedOffset);}

    /**
     * A caller that needs a flagged NM config SNET object typed as IXML2BIN_DATAFLOW cannot get
     * one here, because getNmConfigSnetDataflow has no boolean overload in this class.
     */
    @Override
    public XML2Binary getNmConfigSnetConverter(boolean changedOffset) {return new XML2BIN_NM_CONFIG_SNET(changedOffset);}

    @Override
    public XML2Binary getPsConfigConverter(boolean changedOffset) {return new XML2BIN_PS_CONFIG(changedOffset);}

    @Override
    public XML2Binary getPsDdlConverter(boolean changedOffset) {return new XML2BIN_PS_DDL(changedOffset);}

    @Override
    public XML2Binary getRioConfigMbusAdressConverter(boolean changedOffset) {return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(changedOffset);}

    @Override
    public XML2Binary getRioConfigMbusParameterConverter(boolean changedOffset) {return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(changedOffset);}

    @Override
    public XML2Binary getRioConfigMbusFsConverter(boolean changedOffset) {return new XML2BIN_RIO_CONFIG_MBUS_FS(changedOffset);}

    @Override
    public XML2Binary getRioConfigMbusStConverter(boolean changedOffset) {return new XML2BIN_RIO_CONFIG_MBUS_ST(changedOffset);}
    
    @Override
    public XML2Binary getRioGenericConfigConverter(boolean changedOffset) {return new XML2BIN_RIO_GENERIC(changedOffset);}

    @Override
    public XML2Binary getRioMbusDiagConverter(boolean changedOffset) {return new XML2BIN_RIO_MBUS_DIAGNOSTICS(changedOffset);}

    @Override
    public XML2Binary getRioMbtcpConfigConverter(boolean changedOffset) {return new XML2BIN_RIO_MBTCP_CONFIG(changedOffset);}

    /**
     * Its dataflow counterpart getRioDpSlaveConfigDataflow(boolean) also forwards the flag, so
     * both views of this class can be built with the same flag value.
     */
    @Override
    public XML2Binary getRioDpSlaveConfigConverter(boolean changedOffset) {return new XML2BIN_RIO_DPSLAVE_CONFIG(changedOffset);}
    
    /**
     * Returns null for either flag value, the same as getRioDpsFsConfigConverter.
     */
    @Override
    public XML2Binary getRioDpsFsConfigConverter(boolean changedOffset) {return null;}
    
    @Override
    public XML2Binary getRplConfigConverter(boolean changedOffset) {return new XML2BIN_RPL_CONFIG(changedOffset);}

    /**
     * Builds XML2BIN_RPL_IT; as in ConverterFactory, the RPL part of the class name is absent from
     * the method name.
     */
    @Override
    public XML2Binary getItConverter(boolean changedOffset) {return new XML2BIN_RPL_IT(changedOffset);}
    
    @Override
    public XML2Binary getPouCodeConverter(boolean changedOffset) {return new XML2BIN_RPL_POU_CODE(changedOffset);}

    @Override
    public XML2Binary getPouDataConverter(boolean changedOffset) {return new XML2BIN_RPL_POU_DATA(changedOffset);}

    @Override
    public XML2Binary getTctConverter(boolean changedOffset) {return new XML2BIN_RPL_TCT(changedOffset);}

    @Override
    public XML2Binary getVcConverter(boolean changedOffset) {return new XML2BIN_RPL_VC(changedOffset);}

    @Override
    public XML2Binary getVisConfigConverter(boolean changedOffset) {return new XML2BIN_VIS_CONFIG(changedOffset);}

    @Override
    public XML2Binary getVisFileConverter(boolean changedOffset) {return new XML2BIN_VIS_FILE(changedOffset);}

    @Override
    public XML2Binary getDrtConfigConverter(boolean changedOffset) {return new XML2BIN_DRT_CONFIG(changedOffset);}

    /**
     * Forwards the flag for the RPL data interface converter, while getRplDataInterfaceDataflow
     * stays unflagged, so a converter and a dataflow from the same factory may be built through
     * different constructors.
     */
    @Override
    public XML2Binary getRplDataInterfaceConverter(boolean changedOffset) {return new XML2BIN_RPL_DATAINTERFACE(changedOffset);}

    @Override
    public XML2Binary getDrtHrnConverter(boolean changedOffset) {return new XML2BIN_DRT_HRN(changedOffset);}

    @Override
    public XML2Binary getDrtDataConverter(boolean changedOffset) {return new XML2BIN_DRT_DATA(changedOffset);}

    @Override
    public XML2Binary getDsvConfigConverter(boolean changedOffset) {return new XML2BIN_DSV_CONFIG(changedOffset);}

    @Override
    public XML2Binary getDsvTableDrtConverter(boolean changedOffset) {return new XML2BIN_DSV_TABLE_DRT(changedOffset);}

    @Override
    public XML2Binary getDsvEventlogAssignConverter(boolean changedOffset) {return new XML2BIN_DSV_EVENTLOG_ASSIGN(changedOffset);}

    @Override
    public XML2Binary getDsvMessageAssignConverter(boolean changedOffset) {return new XML2BIN_DSV_MESSAGE_ASSIGN(changedOffset);}

    @Override
    public XML2Binary getDsvActionPackConverter(boolean changedOffset) {return new XML2BIN_DSV_ACTION_PACK(changedOffset);}
    
    @Override
    public XML2Binary getDsvPriorityListConverter(boolean changedOffset) {return new XML2BIN_DSV_PRIORITY_LIST(changedOffset);}     
      
    @Override
    public XML2Binary getDsvScopeListConverter(boolean changedOffset) {return new XML2BIN_DSV_SCOPE_LIST(changedOffset);}
    
    @Override
    public XML2Binary getDsvResponsibilityListConverter(boolean changedOffset) {return new XML2BIN_DSV_RESPONSIBILITY_LIST(changedOffset);}
    
    @Override
    public XML2Binary getDsvLocationConverter(boolean changedOffset) {return new XML2BIN_DSV_LOCATION(changedOffset);}
    
    @Override
    public XML2Binary getDsvCodeMappingConverter(boolean changedOffset) {return new XML2BIN_DSV_CODE_MAPPING(changedOffset);}
    
    @Override
    public XML2Binary getDsvParameterMappingConverter(boolean changedOffset) {return new XML2BIN_DSV_PARAMETER_MAPPING(changedOffset);}
    
    @Override
    public XML2Binary getDsvTextConverter(boolean changedOffset) {return new XML2BIN_DSV_TEXT(changedOffset);}
       
    /**
     * Each OPC overload forwards the flag to its own class and returns a new object on every call.
     */
    @Override
    public XML2Binary getOpcConfigConverter(boolean changedOffset) {return new XML2BIN_OPC_CONFIG(changedOffset);}

    @Override
    public XML2Binary getOpcBaseConverter(boolean changedOffset) {return new XML2BIN_OPC_BASE(changedOffset);}
    
    @Override
    public XML2Binary getOpcGnsConverter(boolean changedOffset) {return new XML2BIN_OPC_GNS(changedOffset);}
   
    /**
     * Only this creator and getRioDpsFsConfigDataflow take the flag among the dataflow
     * creators. The other dataflow creators are inherited and build converters without it.
     */
    @Override
    public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow(boolean changedOffset) {return new XML2BIN_RIO_DPSLAVE_CONFIG(changedOffset);}
 
    /**
     * Matches the null of the inherited getRioDpsFsConfigDataflow, so neither overload yields a
     * DpsFs dataflow.
     */
    @Override
    public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow(boolean changedOffset) {return null;}

    // the flag is not passed on for the firmware and licence converters
    @Override
    public XML2Binary getFirmwareHeaderConverter(boolean changedOffset) {return new XML2BIN_DM_FW_HEADER();} 
    
    /**
     * Builds XML2BIN_DM_FW_IMAGE with its no-argument constructor, so true and false give objects
     * built the same way.
     */
    @Override
    public XML2Binary getFirmwareImageConverter(boolean changedOffset) {return new XML2BIN_DM_FW_IMAGE();}
    
    /**
     * Like the firmware overloads, the licence converter is constructed identically whatever the
     * flag.
     */
    @Override
    public XML2Binary getDmProjectLicenceConverter(boolean changedOffset) {return new XML2BIN_DM_PROJECT_LICENCE();}    
    
    /**
     * Overrides only the converter half of the Sio pair; getRioSioConfigDataflow keeps returning
     * an object from the no-argument constructor.
     */
    @Override
    public XML2Binary getRioSioConfigConverter(boolean changedOffset) {return new XML2BIN_RIO_SIO_CONFIG(changedOffset);}
    
    /**
     * Builds XML2BIN_RIO_ETHIP_CONFIG with the flag; the Ethip dataflow from this factory still
     * comes from the unflagged getter.
     */
    @Override
    public XML2Binary getRioEthipConfigConverter(boolean changedOffset) {return new XML2BIN_RIO_ETHIP_CONFIG(changedOffset);} 
    
    /**
     * From this factory the plain call gives null. A GPL CRC converter is only available through
     * getGplConfigCrcConverter.
     */
    @Override
    public XML2Binary getGplConfigCrcConverter() {return null;}
    
    /**
     * Callers that moved from ConverterFactory and still use the no-argument form get null, so
     * they must pass a flag value here to obtain the CRC converter.
     */
    @Override
    public XML2Binary getGplConfigCrcConverter(boolean changedOffset) {return new XML2BIN_GPL_CONFIG_CRC(changedOffset);}  
}
