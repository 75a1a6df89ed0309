package renretra.xml2bin_lit4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFlagProvider;

/**
 * This class implements the XML2Bin abstract factory interface
 *
 */
public class FlaggedXml2BinFactory
extends Xml2BinFactory
implements XML2BinaryFlagProvider
{  
    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getComConfigDbConverter()
     */
    @Override
    public XML2Binary getComConfigDbConverter(boolean testenabled)
    {
        // Each flag-taking getter builds a new converter and hands testenabled to its constructor.
        // Nothing is cached, so two calls give two independent instances. The getters without a
        // flag are inherited unchanged from Xml2BinFactory.
        return new XML2BIN_COM_CONFIG_DB(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getComConfigEbConverter()
     */
    @Override
    public XML2Binary getComConfigEbConverter(boolean testenabled)
    {
        // Each flagged getter pairs with the no-argument getter of the same name in Xml2BinFactory.
        return new XML2BIN_COM_CONFIG_EB(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDaConfigCommonConverter()
     */
    @Override
    public XML2Binary getDaConfigCommonConverter(boolean testenabled)
    {
        return new XML2BIN_DA_CONFIG_COMMON(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDmConfigConverter()
     */
    @Override
    public XML2Binary getDmConfigConverter(boolean testenabled)
    {
        return new XML2BIN_DM_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDmProjectRootConverter()
     */
    @Override
    public XML2Binary getDmProjectRootConverter(boolean testenabled)
    {
        // This returns null, so every caller of a flag-taking getter must check the result before use.
        // No flagged converter is offered for this entry.
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getGplConfigConverter()
     */
    @Override
    public XML2Binary getGplConfigConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getLnsVarAccessTreeConverter()
     */
    @Override
    public XML2Binary getLnsVarAccessTreeConverter(boolean testenabled)
    {
        return new XML2BIN_LNS_VAR_ACCESS_TREE(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getNmConfigSnetConverter()
     */
    @Override
    public XML2Binary getNmConfigSnetConverter(boolean testenabled)
    {
        return new XML2BIN_NM_CONFIG_SNET(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getPsConfigConverter()
     */
    @Override
    public XML2Binary getPsConfigConverter(boolean testenabled)
    {
        return new XML2BIN_PS_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getPsDdlConverter()
     */
    @Override
    public XML2Binary getPsDdlConverter(boolean testenabled)
    {
        return new XML2BIN_PS_DDL(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getGplConfigCrcConverter()
     */
    @Override
    public XML2Binary getGplConfigCrcConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioMbusDiagConverter()
     */
    @Override
    public XML2Binary getRioMbusDiagConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioConfigMbusAdressConverter()
     */
    @Override
    public XML2Binary getRioConfigMbusAdressConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioConfigMbusParameterConverter()
     */
    @Override
    public XML2Binary getRioConfigMbusParameterConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioGenericConfigConverter()
     */
    @Override
    public XML2Binary getRioGenericConfigConverter(boolean testenabled)
    {
        return new XML2BIN_RIO_GENERIC(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioConfigMbusStConverter()
     */
    @Override
    public XML2Binary getRioConfigMbusStConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioConfigMbusFsConverter()
     */
    @Override
    public XML2Binary getRioConfigMbusFsConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioDpsFsConfigConverter()
     */
    @Override
    public XML2Binary getRioDpsFsConfigConverter(boolean testenabled)
    {
        return new XML2BIN_RIO_DPS_FS_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioMbtcpConfigConverter()
     */
    @Override
    public XML2Binary getRioMbtcpConfigConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRplConfigConverter()
     */
    @Override
    public XML2Binary getRplConfigConverter(boolean testenabled)
    {
        return new XML2BIN_RPL_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getItConverter()
     */
    @Override
    public XML2Binary getItConverter(boolean testenabled)
    {
        return new XML2BIN_RPL_IT(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getPouCodeConverter()
     */
    @Override
    public XML2Binary getPouCodeConverter(boolean testenabled)
    {
        return new XML2BIN_RPL_POU_CODE(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getPouDataConverter()
     */
    @Override
    public XML2Binary getPouDataConverter(boolean testenabled)
    {
        return new XML2BIN_RPL_POU_DATA(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getTctConverter()
     */
    @Override
    public XML2Binary getTctConverter(boolean testenabled)
    {
        return new XML2BIN_RPL_TCT(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getVcConverter()
     */
    @Override
    public XML2Binary getVcConverter(boolean testenabled)
    {
        // This yields XML2BIN_RPL_VC, whose convert methods also run the safety loop comparison
        // and throw XML2BIN_execption when it fails.
        return new XML2BIN_RPL_VC(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioDpSlaveConfigConverter()
     */
    @Override
    public XML2Binary getRioDpSlaveConfigConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getVisConfigConverter()
     */
    @Override
    public XML2Binary getVisConfigConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDrtConfigConverter()
     */
    @Override
    public XML2Binary getDrtConfigConverter(boolean testenabled)
    {
        return new XML2BIN_DRT_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDrtHrnConverter()
     */
    @Override
    public XML2Binary getDrtHrnConverter(boolean testenabled)
    {
        return new XML2BIN_DRT_EVENTLOG_HRN(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDrtDataConverter()
     */
    @Override
    public XML2Binary getDrtDataConverter(boolean testenabled)
    {
        return new XML2BIN_DRT_DATA(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvConfigConverter()
     */
    @Override
    public XML2Binary getDsvConfigConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvTableDrtConverter()
     */
    @Override
    public XML2Binary getDsvTableDrtConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_TABLE_DRT(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvEventlogAssignConverter()
     */
    @Override
    public XML2Binary getDsvEventlogAssignConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvMessageAssignConverter()
     */
    @Override
    public XML2Binary getDsvMessageAssignConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_MESSAGE_ASSIGN(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvActionPackConverter()
     */
    @Override
    public XML2Binary getDsvActionPackConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_ACTION_PACK(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvPriorityListConverter()
     */
    @Override
    public XML2Binary getDsvPriorityListConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_PRIORITY_LIST(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvScopeListConverter()
     */
    @Override
    public XML2Binary getDsvScopeListConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_SCOPE_LIST(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvResponsibilityListConverter()
     */
    @Override
    public XML2Binary getDsvResponsibilityListConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvLocationConverter()
     */
    @Override
    public XML2Binary getDsvLocationConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_LOCATION(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvCodeMappingConverter()
     */
    @Override
    public XML2Binary getDsvCodeMappingConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_CODE_MAPPING(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvParameterMappingConverter()
     */
    @Override
    public XML2Binary getDsvParameterMappingConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_PARAMETER_MAPPING(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDsvTextConverter()
     */
    @Override
    public XML2Binary getDsvTextConverter(boolean testenabled)
    {
        return new XML2BIN_DSV_TEXT(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getVisFileConverter()
     */
    @Override
    public XML2Binary getVisFileConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getOpcConfigConverter()
     */
    @Override
    public XML2Binary getOpcConfigConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getOpcBaseConverter()
     */
    @Override
    public XML2Binary getOpcBaseConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRplDataInterfaceConverter()
     */
    @Override
    public XML2Binary getRplDataInterfaceConverter(boolean testenabled)
    {
        return new XML2BIN_RPL_DATAINTERFACE(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioDpSlaveConfigDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow(boolean testenabled)
    {
        // This is the only setDataflow method without an implementation; it returns null.
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioDpsFsConfigDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow(boolean testenabled)
    {
        // This builds the same class as getRioDpsFsConfigConverter, which must therefore implement both XML2Binary
        // and IXML2BIN_DATAFLOW. Each call still makes a separate object.
        return new XML2BIN_RIO_DPS_FS_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getFirmwareHeaderConverter()
     */
    @Override
    public XML2Binary getFirmwareHeaderConverter(boolean testenabled)
    {
        // testenabled is not used here. The converter is built with its no-argument constructor,
        // exactly as getFirmwareHeaderConverter builds it, so the flag has no effect on the result.
        return new XML2BIN_DM_FW_HEADER();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getFirmwareImageConverter()
     */
    @Override
    public XML2Binary getFirmwareImageConverter(boolean testenabled)
    {
        // The flag is ignored here too, so this matches getFirmwareImageConverter.
        return new XML2BIN_DM_FW_IMAGE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getOpcGnsConverter()
     */
    @Override
    public XML2Binary getOpcGnsConverter(boolean testenabled)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioSioConfigConverter()
     */
    @Override
    public XML2Binary getRioSioConfigConverter(boolean testenabled)
    {
        // Builds the serial converter; the generic RIO dataflow comes from getRioGenericConfigDataflow
        // in Xml2BinFactory.
        return new XML2BIN_RIO_SIO_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getRioEthipConfigConverter()
     */
    @Override
    public XML2Binary getRioEthipConfigConverter(boolean testenabled)
    {
        return new XML2BIN_RIO_ETHIP_CONFIG(testenabled);
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryFlagProvider#getDmProjectLicenceConverter()
     */
    @Override
    public XML2Binary getDmProjectLicenceConverter(boolean testenabled)
    {
        // This returns null, like getDmProjectLicenceConverter, which ends the same list in Xml2BinFactory.
        return null;
    }

}
