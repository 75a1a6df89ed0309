package renretra.xml2bin_lit4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/**
 * Adds create methods that take a byte order, next to the inherited get methods, which keep the
 * converters' default byte order.
 */
public class ConfigurableConverterFactory extends ConverterFactory implements XML2BinaryFactory {


  public ConfigurableConverterFactory() {
    super();
  }

  /**
   * Each create method builds a fresh converter and passes the flag to its constructor unchanged.
   */
  @Override
  public XML2Binary createComConfigDbConverter(boolean isLittleEndian) {
    return new XML2BIN_COM_CONFIG_DB(isLittleEndian);
  }

  @Override
  public XML2Binary createComConfigEbConverter(boolean isLittleEndian) {
    return new XML2BIN_COM_CONFIG_EB(isLittleEndian);
  }

  @Override
  public XML2Binary createDaConfigCommonConverter(boolean isLittleEndian) {
    return new XML2BIN_DA_CONFIG_COMMON(isLittleEndian);
  }

  @Override
  public XML2Binary createDmConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_DM_CONFIG(isLittleEndian);
  }

  /**
   * Reserved slot: null whatever the flag, so callers must check for null.
   */
  @Override
  public XML2Binary createReservedDmConverter(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createDmProjectRootExtendConverter(boolean isLittleEndian) {
    return new XML2BIN_DM_PROJECT_ROOT_EXTEND(isLittleEndian);
  }

  @Override
  public XML2Binary createGplConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_GPL_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createGplConfigCrcConverter(boolean isLittleEndian) {
    return new XML2BIN_GPL_CONFIG_CRC(isLittleEndian);
  }

  @Override
  public XML2Binary createLnsVarAccessTreeConverter(boolean isLittleEndian) {
    return new XML2BIN_LNS_VAR_ACCESS_TREE(isLittleEndian);
  }

  @Override
  public XML2Binary createNmConfigSnetConverter(boolean isLittleEndian) {
    return new XML2BIN_NM_CONFIG_SNET(isLittleEndian);
  }

  @Override
  public XML2Binary createPsConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_PS_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createPsDdlConverter(boolean isLittleEndian) {
    return new XML2BIN_PS_DDL(isLittleEndian);
  }

  @Override
  public XML2Binary createRioConfigMbusAdressConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(isLittleEndian);
  }

  @Override
  public XML2Binary createRioConfigMbusParameterConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(isLittleEndian);
  }

  @Override
  public XML2Binary createRioConfigMbusFsConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_CONFIG_MBUS_FS(isLittleEndian);
  }

  @Override
  public XML2Binary createRioConfigMbusStConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_CONFIG_MBUS_ST(isLittleEndian);
  }

  @Override
  public XML2Binary createRioGenericConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_GENERIC(isLittleEndian);
  }

  @Override
  public XML2Binary createRioMbusDiagnosticsConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_MBUS_DIAGNOSTICS(isLittleEndian);
  }

  /**
   * Both reserved RIO slots return null regardless of the flag.
   */
  @Override
  public XML2Binary createReservedRioConverter(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createSecondReservedRioConverter(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createRioDpsFsConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_DPS_FS_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createRplTctConverter(boolean isLittleEndian) {
    // The flag reaches all three converter generations inside XML2BIN_RPL_TCT.
    return new XML2BIN_RPL_TCT(isLittleEndian);
  }

  @Override
  public XML2Binary createRplItConverter(boolean isLittleEndian) {
    return new XML2BIN_RPL_IT(isLittleEndian);
  }

  @Override
  public XML2Binary createRplVcConverter(boolean isLittleEndian) {
    // Here the flag reaches the single generic converter of XML2BIN_RPL_VC.
    return new XML2BIN_RPL_VC(isLittleEndian);
  }

  @Override
  public XML2Binary createRplPouDataConverter(boolean isLittleEndian) {
    return new XML2BIN_RPL_POU_DATA(isLittleEndian);
  }

  @Override
  public XML2Binary createRplPouCodeConverter(boolean isLittleEndian) {
    return new XML2BIN_RPL_POU_CODE(isLittleEndian);
  }

  @Override
  public XML2Binary createRplConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_RPL_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createDrtConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_DRT_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createDrtHrnConverter(boolean isLittleEndian) {
    return new XML2BIN_DRT_HRN(isLittleEndian);
  }

  @Override
  public XML2Binary createDrtDataConverter(boolean isLittleEndian) {
    return new XML2BIN_DRT_DATA(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvTableDrtConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_TABLE_DRT(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvEventlogAssignConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_EVENTLOG_ASSIGN(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvMessageAssignConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_MESSAGE_ASSIGN(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvActionPackConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_ACTION_PACK(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvPriorityListConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_PRIORITY_LIST(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvScopeListConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_SCOPE_LIST(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvResponsibilityListConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_RESPONSIBILITY_LIST(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvLocationConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_LOCATION(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvCodeMappingConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_CODE_MAPPING(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvParameterMappingConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_PARAMETER_MAPPING(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvTextConverter(boolean isLittleEndian) {
    return new XML2BIN_DSV_TEXT(isLittleEndian);
  }

  /**
   * All five reserved DSV slots return null regardless of the flag.
   */
  @Override
  public XML2Binary createReservedDsvConverter(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createSecondReservedDsvConverter(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createThirdReservedDsvConverter(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createFourthReservedDsvConverter(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createFifthReservedDsvConverter(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createRplDataInterfaceConverter(boolean isLittleEndian) {
    return new XML2BIN_RPL_DATAINTERFACE(isLittleEndian);
  }

  @Override
  public XML2Binary createDmFwHeaderConverter(boolean isLittleEndian) {
    return new XML2BIN_DM_FW_HEADER();
  }

  @Override
  public XML2Binary createDmFwImageConverter(boolean isLittleEndian) {
    return new XML2BIN_DM_FW_IMAGE();
  }

  /**
   * Reserved DM firmware slot, null.
   */
  @Override
  public XML2Binary createReservedDmFwConverter(boolean isLittleEndian) {
    return null;
  }
  

  @Override
  public XML2Binary createRioEthipConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_ETHIP_CONFIG(isLittleEndian);
  }
  
  @Override
  public XML2Binary createRioSioConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_SIO_CONFIG(isLittleEndian);
  }  
  
  /**
   * Returns null for any flag value, matching the inherited getReservedDataflow.
   */
  @Override
  public IXML2BIN_DATAFLOW createReservedDataflow(boolean parameter) {
    // NOT SUPPORTED -> noop
    return null;
  }

  @Override
  public IXML2BIN_DATAFLOW createRioDpsFsConfigDataflow(boolean parameter) {
    // Same constructor as createRioDpsFsConfigConverter, so the flag has the same meaning here.
    return new XML2BIN_RIO_DPS_FS_CONFIG(parameter);    
  }

  @Override
  public IXML2BIN_DATAFLOW getRioPniodeviceConfigDataflow() {
    return new XML2BIN_RIO_PNIODEVICE_CONFIG();
  } 
  
  @Override
  public XML2Binary createRioPniodeviceConfigConverter(boolean isLittleEndian) {
    return new XML2BIN_RIO_PNIODEVICE_CONFIG(isLittleEndian);
  }
}
