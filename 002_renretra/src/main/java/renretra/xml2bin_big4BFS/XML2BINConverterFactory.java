/*
 * Maps each kind of configuration or data document to a new converter object for the big4BFS
 * target, so callers get a converter by calling a method instead of naming converter classes. Each
 * getter builds a fresh instance and reads or writes no fields of this class, so calls can come in
 * any order and callers never share an instance. In most getters the boolean argument goes
 * straight to the converter's constructor, but the two firmware getters ignore it. Getters for
 * documents with no converter in this package return null, and two getters are typed to return
 * IXML2BIN_DATAFLOW instead of XML2Binary.
 */
package renretra.xml2bin_big4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BinaryFlagProvider;
import renretra.XML2Binary;

/**
 * This class contains the factory method that returns the converter object to
 * be used.
 * 
 * 
 */
public class XML2BINConverterFactory extends Big4BfsConverterProvider
        implements XML2BinaryFlagProvider {

    /**
     * Every method here builds a new converter on each call and passes its boolean to that
     * converter's constructor. Methods for documents that have no converter in this package return
     * null, so callers must check the result before use.
     */
    @Override
    public XML2Binary getComConfigDbConverter(boolean reverse) {
        // The flag goes to the constructor unchanged, so how it alters the conversion is decided
        // inside XML2BIN_COM_CONFIG_DB.
        return new XML2BIN_COM_CONFIG_DB(reverse);
    }

    @Override
    public XML2Binary getComConfigEbConverter(boolean reverse) {
        return new XML2BIN_COM_CONFIG_EB(reverse);
    }

    @Override
    public XML2Binary getDaConfigCommonConverter(boolean reverse) {
        // The caller gets a separate XML2BIN_DA_CONFIG_COMMON on every call, so per-conversion
        // state in one instance cannot leak into another caller's work.
        return new XML2BIN_DA_CONFIG_COMMON(reverse);
    }

    @Override
    public XML2Binary getDmConfigConverter(boolean reverse) {
        return new XML2BIN_DM_CONFIG(reverse);
    }

    /**
     * A caller that uses this result without a null check gets a NullPointerException at its first
     * method call on it.
     */
    @Override
    public XML2Binary getDmProjectRootConverter(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    @Override
    public XML2Binary getGplConfigConverter(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    @Override
    public XML2Binary getLnsVarAccessTreeConverter(boolean reverse) {
        // Each call returns a new XML2BIN_LNS_VAR_ACCESS_TREE, so two calls with true and false
        // give two independent objects.
        return new XML2BIN_LNS_VAR_ACCESS_TREE(reverse);
    }

    @Override
    public XML2Binary getNmConfigSnetConverter(boolean reverse) {
        return new XML2BIN_NM_CONFIG_SNET(reverse);
    }

    @Override
    public XML2Binary getPsConfigConverter(boolean reverse) {
        return new XML2BIN_PS_CONFIG(reverse);
    }

    @Override
    public XML2Binary getPsDdlConverter(boolean reverse) {
        return new XML2BIN_PS_DDL(reverse);
    }

    @Override
    public XML2Binary getRioConfigMbusAdressConverter(boolean reverse) {
        return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(reverse);
    }

    @Override
    public XML2Binary getRioConfigMbusParameterConverter(boolean reverse) {
        // The address, parameter, FS and ST getters for this group each return their own converter
        // class, so changing one of these four mappings leaves the other three alone.
        return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(reverse);

    }

    @Override
    public XML2Binary getRioConfigMbusFsConverter(boolean reverse) {
        return new XML2BIN_RIO_CONFIG_MBUS_FS(reverse);
    }

    @Override
    public XML2Binary getRioConfigMbusStConverter(boolean reverse) {
        return new XML2BIN_RIO_CONFIG_MBUS_ST(reverse);
    }

    @Override
    public XML2Binary getRioGenericConfigConverter(boolean reverse) {
        return new XML2BIN_RIO_GENERIC(reverse);
    }

    /**
     * Like the plain GPL configuration getter, this CRC variant returns null, so no GPL document
     * can be converted through this factory.
     */
    @Override
    public XML2Binary getGplConfigCrcConverter(boolean reverse) {
        // currently not used in Big4bfs
        return null;
    }

    @Override
    public XML2Binary getRioMbusDiagConverter(boolean reverse) {
        // currently not used in Big4bfs
        return null;
    }

    @Override
    public XML2Binary getRioMbtcpConfigConverter(boolean reverse) {
        // currently not used in Big4bfs
        return null;
    }

    @Override
    public XML2Binary getRioDpsFsConfigConverter(boolean flag) {
        // The parameter is named flag here but is passed to the constructor exactly as reverse is
        // elsewhere.
        return new XML2BIN_RIO_DPS_FS_CONFIG(flag);
    }

    @Override
    public XML2Binary getRplConfigConverter(boolean reverse) {
        return new XML2BIN_RPL_CONFIG(reverse);
    }

    @Override
    public XML2Binary getItConverter(boolean reverse) {
        // The IT document is handled by XML2BIN_RPL_IT, one of the RPL-prefixed converters behind
        // the RPL getters in this class.
        return new XML2BIN_RPL_IT(reverse);
    }

    @Override
    public XML2Binary getPouCodeConverter(boolean reverse) {
        return new XML2BIN_RPL_POU_CODE(reverse);
    }

    @Override
    public XML2Binary getPouDataConverter(boolean reverse) {
        return new XML2BIN_RPL_POU_DATA(reverse);
    }

    @Override
    public XML2Binary getTctConverter(boolean reverse) {
        // The qualified name points to XML2BIN_RPL_TCT in this package, the same package as this
        // factory.
        return new renretra.xml2bin_big4BFS.XML2BIN_RPL_TCT(reverse);
    }

    @Override
    public XML2Binary getVcConverter(boolean reverse) {
        return new XML2BIN_RPL_VC(reverse);
    }

    /**
     * The dataflow getter for the same document, getRioDpSlaveConfigDataflow, also returns null,
     * so both routes to this document give nothing.
     */
    @Override
    public XML2Binary getRioDpSlaveConfigConverter(boolean reverse) {
        // Currently not used
        return null;
    }

    @Override
    public XML2Binary getVisConfigConverter(boolean reverse) {
        // Currently not used
        return null;
    }

    @Override
    public XML2Binary getDrtConfigConverter(boolean reverse) {
        // The DRT configuration, HRN and data documents each map to their own converter class, and
        // each call builds a new instance.
        return new XML2BIN_DRT_CONFIG(reverse);
    }

    @Override
    public XML2Binary getDrtHrnConverter(boolean reverse) {
        return new XML2BIN_DRT_HRN(reverse);
    }

    @Override
    public XML2Binary getDrtDataConverter(boolean reverse) {
        return new XML2BIN_DRT_DATA(reverse);
    }

    @Override
    public XML2Binary getDsvConfigConverter(boolean reverse) {
        // The DSV getters from here to getDsvTextConverter follow the same pattern: one converter
        // class per DSV document, created anew on every call.
        return new XML2BIN_DSV_CONFIG(reverse);
    }

    @Override
    public XML2Binary getDsvTableDrtConverter(boolean reverse) {
        return new XML2BIN_DSV_TABLE_DRT(reverse);
    }

    @Override
    public XML2Binary getDsvEventlogAssignConverter(boolean reverse) {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN(reverse);
    }

    @Override
    public XML2Binary getDsvMessageAssignConverter(boolean reverse) {
        return new XML2BIN_DSV_MESSAGE_ASSIGN(reverse);
    }

    @Override
    public XML2Binary getDsvActionPackConverter(boolean reverse) {
        return new XML2BIN_DSV_ACTION_PACK(reverse);
    }

    @Override
    public XML2Binary getDsvPriorityListConverter(boolean reverse) {
        return new XML2BIN_DSV_PRIORITY_LIST(reverse);
    }

    @Override
    public XML2Binary getDsvScopeListConverter(boolean reverse) {
        return new XML2BIN_DSV_SCOPE_LIST(reverse);
    }

    @Override
    public XML2Binary getDsvResponsibilityListConverter(boolean reverse) {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST(reverse);
    }

    @Override
    public XML2Binary getDsvLocationConverter(boolean reverse) {
        // Returns a new XML2BIN_DSV_LOCATION built with the given flag.
        return new XML2BIN_DSV_LOCATION(reverse);
    }

    @Override
    public XML2Binary getDsvCodeMappingConverter(boolean reverse) {
        return new XML2BIN_DSV_CODE_MAPPING(reverse);
    }

    @Override
    public XML2Binary getDsvParameterMappingConverter(boolean reverse) {
        return new XML2BIN_DSV_PARAMETER_MAPPING(reverse);
    }

    @Override
    public XML2Binary getDsvTextConverter(boolean reverse) {
        // Returns a new XML2BIN_DSV_TEXT, the last of the DSV converters in this class.
        return new XML2BIN_DSV_TEXT(reverse);
    }

    @Override
    public XML2Binary getVisFileConverter(boolean flag) {
        // currently not used in big4bfs
        return null;
    }

    /**
     * Along with getOpcBaseConverter and getOpcGnsConverter, this returns null, so no OPC document
     * has a converter here.
     */
    @Override
    public XML2Binary getOpcConfigConverter(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    @Override
    public XML2Binary getOpcBaseConverter(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    @Override
    public XML2Binary getRplDataInterfaceConverter(boolean reverse) {
        // Returns a new XML2BIN_RPL_DATAINTERFACE built with the given flag.
        return new XML2BIN_RPL_DATAINTERFACE(reverse);
    }

    @Override
    public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow(boolean reverse) {
        // This is the same class that getRioDpsFsConfigConverter returns, here typed as IXML2BIN_DATAFLOW. Each call
        // yields a separate instance.
        return new renretra.xml2bin_big4BFS.XML2BIN_RIO_DPS_FS_CONFIG(
                reverse);
    }

    @Override
    public XML2Binary getFirmwareHeaderConverter(boolean reverse) {
        // The no-argument constructor is called, so true and false both give a converter that
        // behaves the same way.
        return new XML2BIN_DM_FW_HEADER();
    }

    @Override
    public XML2Binary getFirmwareImageConverter(boolean reverse) {
        // As with the firmware header, reverse is not read, and every call gives a new
        // XML2BIN_DM_FW_IMAGE.
        return new XML2BIN_DM_FW_IMAGE();
    }

    @Override
    public XML2Binary getOpcGnsConverter(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }

    /**
     * This document has a converter here, so the result is not null.
     */
    @Override
    public XML2Binary getRioSioConfigConverter(boolean reverse) {
        return new XML2BIN_RIO_SIO_CONFIG(reverse);
    }

    @Override
    public XML2Binary getRioEthipConfigConverter(boolean reverse) {
        // Returns a new XML2BIN_RIO_ETHIP_CONFIG built with the given flag.
        return new XML2BIN_RIO_ETHIP_CONFIG(reverse);
    }

    /**
     * The last getter also returns null, so callers need a null check for this result as well.
     */
    @Override
    public XML2Binary getDmProjectLicenceConverter(boolean reverse) {
        // currently not used in big4bfs
        return null;
    }
}
