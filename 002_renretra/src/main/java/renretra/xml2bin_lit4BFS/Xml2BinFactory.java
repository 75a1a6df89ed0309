package renretra.xml2bin_lit4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryProvider;

/**
 * This class implements the XML2Bin abstract factory interface
 *
 */
public class Xml2BinFactory implements XML2BinaryProvider
{
    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getComConfigDbConverter()
     */
    @Override
    public XML2Binary getComConfigDbConverter()
    {
        // Every getter returns a newly built converter created without a test flag. Callers
        // wanting the flag use the flag-taking getters of FlaggedXml2BinFactory, which inherits these
        // getters as they are.
        return new XML2BIN_COM_CONFIG_DB();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getComConfigEbConverter()
     */
    @Override
    public XML2Binary getComConfigEbConverter()
    {
        return new XML2BIN_COM_CONFIG_EB();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDaConfigCommonConverter()
     */
    @Override
    public XML2Binary getDaConfigCommonConverter()
    {
        return new XML2BIN_DA_CONFIG_COMMON();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDmConfigConverter()
     */
    @Override
    public XML2Binary getDmConfigConverter()
    {
        return new XML2BIN_DM_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDmProjectRootConverter()
     */
    @Override
    public XML2Binary getDmProjectRootConverter()
    {
        // This returns null, so callers of any getter must be ready for a missing converter. The
        // same holds for every other getter that returns null below.
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getGplConfigConverter()
     */
    @Override
    public XML2Binary getGplConfigConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getLnsVarAccessTreeConverter()
     */
    @Override
    public XML2Binary getLnsVarAccessTreeConverter()
    {
        return new XML2BIN_LNS_VAR_ACCESS_TREE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getNmConfigSnetConverter()
     */
    @Override
    public XML2Binary getNmConfigSnetConverter()
    {
        return new XML2BIN_NM_CONFIG_SNET();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getPsConfigConverter()
     */
    @Override
    public XML2Binary getPsConfigConverter()
    {
        return new XML2BIN_PS_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getPsDdlConverter()
     */
    @Override
    public XML2Binary getPsDdlConverter()
    {
        return new XML2BIN_PS_DDL();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getGplConfigCrcConverter()
     */
    @Override
    public XML2Binary getGplConfigCrcConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioMbusDiagConverter()
     */
    @Override
    public XML2Binary getRioMbusDiagConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioConfigMbusAdressConverter()
     */
    @Override
    public XML2Binary getRioConfigMbusAdressConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioConfigMbusParameterConverter()
     */
    @Override
    public XML2Binary getRioConfigMbusParameterConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioGenericConfigConverter()
     */
    @Override
    public XML2Binary getRioGenericConfigConverter()
    {
        return new XML2BIN_RIO_GENERIC();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioConfigMbusStConverter()
     */
    @Override
    public XML2Binary getRioConfigMbusStConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioConfigMbusFsConverter()
     */
    @Override
    public XML2Binary getRioConfigMbusFsConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioMbtcpConfigConverter()
     */
    @Override
    public XML2Binary getRioMbtcpConfigConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioDpsFsConfigConverter()
     */
    @Override
    public XML2Binary getRioDpsFsConfigConverter()
    {
        // This class is also returned as a dataflow by getRioDpsFsConfigDataflow. The two getters give
        // separate objects.
        return new XML2BIN_RIO_DPS_FS_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRplConfigConverter()
     */
    @Override
    public XML2Binary getRplConfigConverter()
    {
        return new XML2BIN_RPL_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getItConverter()
     */
    @Override
    public XML2Binary getItConverter()
    {
        return new XML2BIN_RPL_IT();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getPouCodeConverter()
     */
    @Override
    public XML2Binary getPouCodeConverter()
    {
        return new XML2BIN_RPL_POU_CODE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getPouDataConverter()
     */
    @Override
    public XML2Binary getPouDataConverter()
    {
        return new XML2BIN_RPL_POU_DATA();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getTctConverter()
     */
    @Override
    public XML2Binary getTctConverter()
    {
        return new XML2BIN_RPL_TCT();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getVcConverter()
     */
    @Override
    public XML2Binary getVcConverter()
    {
        // This uses the constructor without a test flag, so the generic delegate inside is built
        // with the four-argument constructor.
        return new XML2BIN_RPL_VC();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioDpSlaveConfigConverter()
     */
    @Override
    public XML2Binary getRioDpSlaveConfigConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getVisConfigConverter()
     */
    @Override
    public XML2Binary getVisConfigConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDrtConfigConverter()
     */
    @Override
    public XML2Binary getDrtConfigConverter()
    {
        return new XML2BIN_DRT_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDrtHrnConverter()
     */
    @Override
    public XML2Binary getDrtHrnConverter()
    {
        return new XML2BIN_DRT_EVENTLOG_HRN();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDrtDataConverter()
     */
    @Override
    public XML2Binary getDrtDataConverter()
    {
        return new XML2BIN_DRT_DATA();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvConfigConverter()
     */
    @Override
    public XML2Binary getDsvConfigConverter()
    {
        return new XML2BIN_DSV_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvTableDrtConverter()
     */
    @Override
    public XML2Binary getDsvTableDrtConverter()
    {
        return new XML2BIN_DSV_TABLE_DRT();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvEventlogAssignConverter()
     */
    @Override
    public XML2Binary getDsvEventlogAssignConverter()
    {
        return new XML2BIN_DSV_EVENTLOG_ASSIGN();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvMessageAssignConverter()
     */
    @Override
    public XML2Binary getDsvMessageAssignConverter()
    {
        return new XML2BIN_DSV_MESSAGE_ASSIGN();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvActionPackConverter()
     */
    @Override
    public XML2Binary getDsvActionPackConverter()
    {
        return new XML2BIN_DSV_ACTION_PACK();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvPriorityListConverter()
     */
    @Override
    public XML2Binary getDsvPriorityListConverter()
    {
        return new XML2BIN_DSV_PRIORITY_LIST();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvScopeListConverter()
     */
    @Override
    public XML2Binary getDsvScopeListConverter()
    {
        return new XML2BIN_DSV_SCOPE_LIST();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvResponsibilityListConverter()
     */
    @Override
    public XML2Binary getDsvResponsibilityListConverter()
    {
        return new XML2BIN_DSV_RESPONSIBILITY_LIST();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvLocationConverter()
     */
    @Override
    public XML2Binary getDsvLocationConverter()
    {
        return new XML2BIN_DSV_LOCATION();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvCodeMappingConverter()
     */
    @Override
    public XML2Binary getDsvCodeMappingConverter()
    {
        return new XML2BIN_DSV_CODE_MAPPING();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvParameterMappingConverter()
     */
    @Override
    public XML2Binary getDsvParameterMappingConverter()
    {
        return new XML2BIN_DSV_PARAMETER_MAPPING();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDsvTextConverter()
     */
    @Override
    public XML2Binary getDsvTextConverter()
    {
        return new XML2BIN_DSV_TEXT();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getVisFileConverter()
     */
    @Override
    public XML2Binary getVisFileConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getOpcConfigConverter()
     */
    @Override
    public XML2Binary getOpcConfigConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getOpcBaseConverter()
     */
    @Override
    public XML2Binary getOpcBaseConverter()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRplDataInterfaceConverter()
     */
    @Override
    public XML2Binary getRplDataInterfaceConverter()
    {
        // getRplDataInterfaceConverter and getRplDataInterfaceDataflow build the same class, once typed as XML2Binary and once
        // as IXML2BIN_DATAFLOW. The two calls return different objects, so a caller needing both
        // views of one object has to cast a single instance rather than call both getters.
        return new XML2BIN_RPL_DATAINTERFACE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRplDataInterfaceDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getRplDataInterfaceDataflow()
    {
        return new XML2BIN_RPL_DATAINTERFACE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getNmConfigSnetDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getNmConfigSnetDataflow()
    {
        // XML2BIN_NM_CONFIG_SNET serves here as a dataflow, while getNmConfigSnetConverter returns a separate
        // instance of it as a converter.
        return new XML2BIN_NM_CONFIG_SNET();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioGenericConfigDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getRioGenericConfigDataflow()
    {
        // XML2BIN_RIO_GENERIC likewise has both roles; getRioGenericConfigConverter returns a different instance.
        return new XML2BIN_RIO_GENERIC();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioDpSlaveConfigDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow()
    {
        // getRioDpSlaveConfigDataflow is the only dataflow getter that returns null.
        return null;
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioDpsFsConfigDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow()
    {
        return new XML2BIN_RIO_DPS_FS_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getFirmwareHeaderConverter()
     */
    @Override
    public XML2Binary getFirmwareHeaderConverter()
    {
        // The firmware header and image converters have no flagged constructor in use. The
        // flag-taking getters build them the same way as here.
        return new XML2BIN_DM_FW_HEADER();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getFirmwareImageConverter()
     */
    @Override
    public XML2Binary getFirmwareImageConverter()
    {
        return new XML2BIN_DM_FW_IMAGE();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getOpcGnsConverter()
     */
    @Override
    public XML2Binary getOpcGnsConverter()
    {
        return null;
    }
    
    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioEthipConfigConverter()
     */
    @Override
    public XML2Binary getRioEthipConfigConverter()
    {
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioEthipConfigDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getRioEthipConfigDataflow()
    {
        // This builds the same class as getRioEthipConfigConverter, as a separate dataflow object.
        return new XML2BIN_RIO_ETHIP_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioSioConfigConverter()
     */
    @Override
    public XML2Binary getRioSioConfigConverter()
    {
        return new XML2BIN_RIO_SIO_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getRioSioConfigDataflow()
     */
    @Override
    public IXML2BIN_DATAFLOW getRioSioConfigDataflow()
    {
        // This builds the same class as getRioSioConfigConverter, as a separate dataflow object.
        return new XML2BIN_RIO_SIO_CONFIG();
    }

    /* (non-Javadoc)
     * @see renretra.XML2BinaryProvider#getDmProjectLicenceConverter()
     */
    @Override
    public XML2Binary getDmProjectLicenceConverter()
    {
        // This returns null, as the flag-taking getter does in the flagged factory.
        return null;
    }

}
