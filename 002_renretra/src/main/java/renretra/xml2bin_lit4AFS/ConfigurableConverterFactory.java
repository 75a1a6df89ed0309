/*
 * Builds XML-to-binary converters that honour a byte-order flag, with one create method per
 * document kind. Each create method passes its isLittleEndian flag into the matching converter's
 * constructor and returns a new instance. Because the class extends ConverterFactory, the same
 * object also answers the no-argument getters and dataflow methods it inherits, which build the
 * same converter classes without a flag. Several kinds have no converter here and return null, so
 * a caller must test the result before calling convertFile or convertContent. No fields are held
 * and nothing is cached, so the methods can be called in any order.
 */
package renretra.xml2bin_lit4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/**
 * Implementing XML2BinaryFactory brings in the flag-taking create methods, while the
 * ConverterRegistry getters come from the superclass, so one instance can be handed to code that
 * expects either interface.
 */
public class ConfigurableConverterFactory extends ConverterFactory implements XML2BinaryFactory {


  /**
   * Sets up no state of its own, because ConverterFactory declares no fields either.
   */
  public ConfigurableConverterFactory() {
    super();
  }

  /**
   * Most create methods below follow this pattern: createComConfigDbSerializer(true) returns new
   * XML2BIN_COM_CONFIG_DB(true), whereas the inherited getComConfigDbConverter() calls the
   * no-argument constructor.
   */
  @Override
  public XML2Binary createComConfigDbSerializer(boolean isLittleEndian) {
    return new XML2BIN_COM_CONFIG_DB(isLittleEndian);
  }

  @Override
  public XML2Binary createComConfigEbSerializer(boolean isLittleEndian) {
    return new XML2BIN_COM_CONFIG_EB(isLittleEndian);
  }

  @Override
  public XML2Binary createDaConfigCommonSerializer(boolean isLittleEndian) {
    return new XML2BIN_DA_CONFIG_COMMON(isLittleEndian);
  }

  @Override
  public XML2Binary createDmConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_DM_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createDmProjectRootSerializer(boolean isLittleEndian) {
    // There is no converter for this kind, so null comes back whatever the flag, just as the
    // inherited getDmProjectRootConverter returns null.
    return null;
  }

  @Override
  public XML2Binary createDmProjectRootExtendSerializer(boolean isLittleEndian) {
    return new XML2BIN_DM_PROJECT_ROOT_EXTEND(isLittleEndian);
  }

  @Override
  public XML2Binary createGplConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_GPL_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createGplConfigCrcSerializer(boolean isLittleEndian) {
    return new XML2BIN_GPL_CONFIG_CRC(isLittleEndian);
  }

  @Override
  public XML2Binary createLnsVarAccessTreeSerializer(boolean isLittleEndian) {
    return new XML2BIN_LNS_VAR_ACCESS_TREE(isLittleEndian);
  }

  @Override
  public XML2Binary createNmConfigSnetSerializer(boolean isLittleEndian) {
    return new XML2BIN_NM_CONFIG_SNET(isLittleEndian);
  }

  @Override
  public XML2Binary createPsConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_PS_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createPsDdlSerializer(boolean isLittleEndian) {
    return new XML2BIN_PS_DDL(isLittleEndian);
  }

  @Override
  public XML2Binary createRioConfigMbusAddressSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(isLittleEndian);
  }

  @Override
  public XML2Binary createRioConfigMbusParameterSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(isLittleEndian);
  }

  @Override
  public XML2Binary createRioConfigMbusFsSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_CONFIG_MBUS_FS(isLittleEndian);
  }

  @Override
  public XML2Binary createRioConfigMbusStSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_CONFIG_MBUS_ST(isLittleEndian);
  }

  @Override
  public XML2Binary createRioGenericConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_GENERIC(isLittleEndian);
  }

  @Override
  public XML2Binary createRioMbusDiagSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_MBUS_DIAGNOSTICS(isLittleEndian);
  }

  /**
   * Returns null for either flag value, as does the inherited getRioMbTcpConfigConverter;
   * createRioDpSlaveConfigSerializer just below behaves the same way.
   */
  @Override
  public XML2Binary createRioMbTcpConfigSerializer(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createRioDpSlaveConfigSerializer(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createRioDpsFsConfigSerializer(boolean isLittleEndian) {
    // XML2BIN_RIO_DPS_FS_CONFIG is also returned as IXML2BIN_DATAFLOW further down, so the class
    // must implement both XML2Binary and IXML2BIN_DATAFLOW.
    return new XML2BIN_RIO_DPS_FS_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createTctSerializer(boolean isLittleEndian) {
    // Each call builds a whole new TCT converter, which in turn creates three inner converters and
    // a broker, all receiving this flag.
    return new XML2BIN_RPL_TCT(isLittleEndian);
  }

  @Override
  public XML2Binary createItSerializer(boolean isLittleEndian) {
    return new XML2BIN_RPL_IT(isLittleEndian);
  }

  @Override
  public XML2Binary createVcSerializer(boolean isLittleEndian) {
    return new XML2BIN_RPL_VC(isLittleEndian);
  }

  @Override
  public XML2Binary createPouDataSerializer(boolean isLittleEndian) {
    return new XML2BIN_RPL_POU_DATA(isLittleEndian);
  }

  @Override
  public XML2Binary createPouCodeSerializer(boolean isLittleEndian) {
    return new XML2BIN_RPL_POU_CODE(isLittleEndian);
  }

  @Override
  public XML2Binary createRplConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_RPL_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createDrtConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_DRT_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createDrtHrnSerializer(boolean isLittleEndian) {
    return new XML2BIN_DRT_HRN(isLittleEndian);
  }

  @Override
  public XML2Binary createDrtDataSerializer(boolean isLittleEndian) {
    return new XML2BIN_DRT_DATA(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_CONFIG(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvTableDrtSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_TABLE_DRT(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvEventLogAssignSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_EVENTLOG_ASSIGN(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvMessageAssignSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_MESSAGE_ASSIGN(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvActionPackSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_ACTION_PACK(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvPriorityListSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_PRIORITY_LIST(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvScopeListSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_SCOPE_LIST(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvResponsibilityListSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_RESPONSIBILITY_LIST(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvLocationSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_LOCATION(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvCodeMappingSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_CODE_MAPPING(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvParameterMappingSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_PARAMETER_MAPPING(isLittleEndian);
  }

  @Override
  public XML2Binary createDsvTextSerializer(boolean isLittleEndian) {
    return new XML2BIN_DSV_TEXT(isLittleEndian);
  }

  /**
   * This method and the four after it, through createOpcUaBaseSerializer, return null for both
   * flag values.
   */
  @Override
  public XML2Binary createOpcConfigSerializer(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createOpcBaseSerializer(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createOpcGnsSerializer(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createOpcUaConfigSerializer(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createOpcUaBaseSerializer(boolean isLittleEndian) {
    return null;
  }

  @Override
  public XML2Binary createRplDataInterfaceSerializer(boolean isLittleEndian) {
    return new XML2BIN_RPL_DATAINTERFACE(isLittleEndian);
  }

  /**
   * The flag is not passed on: the header converter uses its no-argument constructor, so a call
   * with true and a call with false produce the same kind of object as
   * getFirmwareHeaderConverter().
   */
  @Override
  public XML2Binary createFirmwareHeaderSerializer(boolean isLittleEndian) {
    return new XML2BIN_DM_FW_HEADER();
  }

  /**
   * As with the header, the flag is dropped and the image converter is built without it.
   */
  @Override
  public XML2Binary createFirmwareImageSerializer(boolean isLittleEndian) {
    return new XML2BIN_DM_FW_IMAGE();
  }

  /**
   * Returns null for either flag, matching the inherited getDmProjectLicenceConverter.
   */
  @Override
  public XML2Binary createDmProjectLicenceSerializer(boolean isLittleEndian) {
    return null;
  }
  

  @Override
  public XML2Binary createRioEthIpConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_ETHIP_CONFIG(isLittleEndian);
  }
  
  @Override
  public XML2Binary createRioSioConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_SIO_CONFIG(isLittleEndian);
  }  
  
  /**
   * Returns null for any flag value, matching the inherited createRioDpSlaveDataflow.
   */
  @Override
  public IXML2BIN_DATAFLOW createRioDpSlaveDataflow(boolean parameter) {
    // NOT SUPPORTED -> noop
    return null;
  }

  /**
   * This is an overload of the inherited no-argument createRioDpsFsDataflow and does not replace
   * it: that method calls the constructor without a flag, while this one passes the flag through.
   */
  @Override
  public IXML2BIN_DATAFLOW createRioDpsFsDataflow(boolean parameter) {
    // Same constructor as createRioDpsFsConfigSerializer, so the flag has the same meaning here.
    return new XML2BIN_RIO_DPS_FS_CONFIG(parameter);    
  }

  /**
   * The body is the same as the inherited method it overrides; the dataflow object is built
   * without a flag, unlike createRioPnioDeviceConfigSerializer below, which passes one.
   */
  @Override
  public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
    return new XML2BIN_RIO_PNIODEVICE_CONFIG();
  } 
  
  @Override
  public XML2Binary createRioPnioDeviceConfigSerializer(boolean isLittleEndian) {
    return new XML2BIN_RIO_PNIODEVICE_CONFIG(isLittleEndian);
  }
}
