/*
 * Extends Big4AfsFactory with getters that take a boolean and forward it to a converter
 * constructor, for callers working through XML2BinaryFlagProvider. Because it inherits the parent,
 * one object answers both the plain and the flagged getters, and the same kinds return null in
 * both forms. Not every flagged getter uses its flag: the firmware header and image getters call
 * the no-argument constructor, and the getters that return null ignore the flag. This class
 * declares flagged dataflow getters only for getRioDpSlaveConfigDataflow and
 * getRioDpsFsConfigDataflow.
 */
package renretra.xml2bin_big4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFlagProvider;

/**
 * Adds flagged variants. Each flag-taking getter builds a new converter by passing the boolean to that
 * class's constructor, and the no-argument getters are inherited unchanged. Nothing is stored on
 * the factory, so a call has no effect on later calls or on the inherited getters.
 */
public class Big4AfsFlagFactory extends Big4AfsFactory implements XML2BinaryFlagProvider {

    @Override
    public XML2Binary getComConfigDbConverter(boolean b) {
        // Flagged counterpart of getComConfigDbConverter.
        return new XML2BIN_COM_CONFIG_DB(b);
    }

    @Override
    public XML2Binary getComConfigEbConverter(boolean b) {
        return new XML2BIN_COM_CONFIG_EB(b);
    }

    @Override
    public XML2Binary getDaConfigCommonConverter(boolean b) {
        return new XML2BIN_DA_CONFIG_COMMON(b);
    }

    @Override
    public XML2Binary getDmConfigConverter(boolean b) {
        return new XML2BIN_DM_CONFIG(b);
    }

    @Override
    public XML2Binary getDmProjectRootConverter(boolean b) {
        return new XML2BIN_DM_PROJECT_ROOT(b);
    }

    @Override
    public XML2Binary getGplConfigConverter(boolean b) {
        return new XML2BIN_GPL_CONFIG(b);
    }

    @Override
    public XML2Binary getLnsVarAccessTreeConverter(boolean b) {
        return new XML2BIN_LNS_VAR_ACCESS_TREE(b);
    }

    @Override
    public XML2Binary getNmConfigSnetConverter(boolean b) {
        // The flag is not read here. true and false both reach the XML2BIN_NM_CONFIG_SNET
        // constructor unchanged. No flagged getNmConfigSnetDataflow is declared here, although the
        // parent serves this class as a dataflow too.
        return new XML2BIN_NM_CONFIG_SNET(b);
    }

    @Override
    public XML2Binary getPsConfigConverter(boolean b) {
        return new XML2BIN_PS_CONFIG(b);
    }

    @Override
    public XML2Binary getPsDdlConverter(boolean b) {
        return new XML2BIN_PS_DDL(b);
    }

    @Override
    public XML2Binary getRioConfigMbusAdressConverter(boolean b) {
        return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(b);
    }

    @Override
    public XML2Binary getRioConfigMbusParameterConverter(boolean b) {
        return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(b);
    }

    @Override
    public XML2Binary getRioConfigMbusFsConverter(boolean b) {
        return new XML2BIN_RIO_CONFIG_MBUS_FS(b);
    }

    @Override
    public XML2Binary getRioConfigMbusStConverter(boolean b) {
        return new XML2BIN_RIO_CONFIG_MBUS_ST(b);
    }

    @Override
    public XML2Binary getRioGenericConfigConverter(boolean b) {
        // As with NM config, only the XML2Binary view takes the flag. getRioGenericConfigDataflow
        // exists here only in its inherited no-argument form.
        return new XML2BIN_RIO_GENERIC(b);
    }

    @Override
    public XML2Binary getRioMbusDiagConverter(boolean b) {
        return new XML2BIN_RIO_MBUS_DIAGNOSTICS(b);
    }

    /**
     * Returns null, as the no-argument getter of the parent does.
     */
    @Override
    public XML2Binary getRioMbtcpConfigConverter(boolean b) {
        return null;
    }

    @Override
    public XML2Binary getRioDpSlaveConfigConverter(boolean b) {
        // Returns null for either flag value, matching the parent's getRioDpSlaveConfigConverter.
        return null;
    }

    @Override
    public XML2Binary getRioDpsFsConfigConverter(boolean b) {
        // getRioDpsFsConfigDataflow(boolean) builds the same class with the same flag. This kind
        // is one of the two that can be flagged in both views.
        return new XML2BIN_RIO_DPS_FS_CONFIG(b);
    }

    @Override
    public XML2Binary getRplConfigConverter(boolean b) {
        return new XML2BIN_RPL_CONFIG(b);
    }

    @Override
    public XML2Binary getItConverter(boolean b) {
        return new XML2BIN_RPL_IT(b);
    }

    @Override
    public XML2Binary getPouCodeConverter(boolean b) {
        return new XML2BIN_RPL_POU_CODE(b);
    }

    @Override
    public XML2Binary getPouDataConverter(boolean b) {
        return new XML2BIN_RPL_POU_DATA(b);
    }

    @Override
    public XML2Binary getTctConverter(boolean b) {
        return new XML2BIN_RPL_TCT(b);
    }

    @Override
    public XML2Binary getVcConverter(boolean b) {
        return new XML2BIN_RPL_VC(b);
    }

    /**
     * Likewise null, matching getVisConfigConverter and getVisFileConverter.
     */
    @Override
    public XML2Binary getVisConfigConverter(boolean b) {
        return null;
    }

    @Override
    public XML2Binary getVisFileConverter(boolean b) {
        // Returns null whatever b is. With getVisConfigConverter(boolean) above, neither VIS kind
        // has a flagged converter.
        return null;
    }

    @Override
    public XML2Binary getDrtConfigConverter(boolean b) {
        return new XML2BIN_DRT_CONFIG(b);
    }

    @Override
    public XML2Binary getDrtHrnConverter(boolean b) {
        return new XML2BIN_DRT_HRN(b);
    }

    @Override
    public XML2Binary getDrtDataConverter(boolean b) {
        return new XML2BIN_DRT_DATA(b);
    }

    @Override
    public XML2Binary getDsvConfigConverter(boolean b) {
        return new XML2BIN_DSV_CONFIG(b);
    }

    @Override
    public XML2Binary getDsvTableDrtConverter(boolean b) {
        return new XML2BIN_DSV_TABLE_DRT(b);
    }

    @Override
    public XML2Binary getDsvEventlogAssignConverter(boolean b) {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN(b);
    }

    @Override
    public XML2Binary getDsvMessageAssignConverter(boolean b) {
        return new XML2BIN_DSV_MESSAGE_ASSIGN(b);
    }

    @Override
    public XML2Binary getDsvActionPackConverter(boolean b) {
        return new XML2BIN_DSV_ACTION_PACK(b);
    }

    @Override
    public XML2Binary getDsvPriorityListConverter(boolean b) {
        return new XML2BIN_DSV_PRIORITY_LIST(b);
    }

    @Override
    public XML2Binary getDsvScopeListConverter(boolean b) {
        return new XML2BIN_DSV_SCOPE_LIST(b);
    }

    @Override
    public XML2Binary getDsvResponsibilityListConverter(boolean b) {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST(b);
    }

    @Override
    public XML2Binary getDsvLocationConverter(boolean b) {
        return new XML2BIN_DSV_LOCATION(b);
    }

    @Override
    public XML2Binary getDsvCodeMappingConverter(boolean b) {
        return new XML2BIN_DSV_CODE_MAPPING(b);
    }

    @Override
    public XML2Binary getDsvParameterMappingConverter(boolean b) {
        return new XML2BIN_DSV_PARAMETER_MAPPING(b);
    }

    @Override
    public XML2Binary getDsvTextConverter(boolean b) {
        return new XML2BIN_DSV_TEXT(b);
    }

    /**
     * UR through UT return null, matching getOpcConfigConverter through getOpcGnsConverter.
     */
    @Override
    public XML2Binary getOpcConfigConverter(boolean b) {
        return null;
    }

    @Override
    public XML2Binary getOpcBaseConverter(boolean b) {
        return null;
    }

    @Override
    public XML2Binary getOpcGnsConverter(boolean b) {
        return null;
    }

    @Override
    public XML2Binary getRplDataInterfaceConverter(boolean b) {
        // No flagged getRplDataInterfaceDataflow is declared here, so a flagged data-interface
        // converter comes only through this XML2Binary-typed getter.
        return new XML2BIN_RPL_DATAINTERFACE(b);
    }

    @Override
    public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow(boolean b) {
        // Returns null for either flag value, as the no-argument getRioDpSlaveConfigDataflow does.
        return null;
    }

    @Override
    public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow(boolean b) {
        // Flagged counterpart of getRioDpsFsConfigDataflow, building the same class with the flag passed in.
        return new XML2BIN_RIO_DPS_FS_CONFIG(b);
    }


    @Override
    public XML2Binary getFirmwareHeaderConverter(boolean b) {
        // b is not passed on. The converter comes from the no-argument constructor, so
        // getFirmwareHeaderConverter(true) and getFirmwareHeaderConverter(false) both build what
        // the inherited getFirmwareHeaderConverter() builds.
        return new XML2BIN_DM_FW_HEADER();
    }

    @Override
    public XML2Binary getFirmwareImageConverter(boolean b) {
        // Also ignores b. Calls with true and with false build the same object as the inherited
        // getFirmwareImageConverter().
        return new XML2BIN_DM_FW_IMAGE();
    }

    @Override
    public XML2Binary getDmProjectLicenceConverter(boolean b) {
       // Returns null regardless of b, matching the parent getter.
       return null;
    }

    /**
     * Builds XML2BIN_RIO_SIO_CONFIG; the EtherNet/IP converter follows.
     */
    @Override
    public XML2Binary getRioSioConfigConverter(boolean b) {
        return new XML2BIN_RIO_SIO_CONFIG(b);
    }

    @Override
    public XML2Binary getRioEthipConfigConverter(boolean b) {
        // As with getRioSioConfigConverter(boolean), only the XML2Binary view takes a flag.
        // getRioEthipConfigDataflow and getRioSioConfigDataflow are inherited only in their
        // no-argument form.
        return new XML2BIN_RIO_ETHIP_CONFIG(b);
    }

    @Override
    public XML2Binary getGplConfigCrcConverter(boolean b) {
        // Flagged counterpart of getGplConfigCrcConverter, not getDsvEventlogAssignConverter.
        return new XML2BIN_GPL_CONFIG_CRC(b);
    }

}
