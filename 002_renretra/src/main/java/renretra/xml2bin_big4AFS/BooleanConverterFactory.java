package renretra.xml2bin_big4AFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/****************************************************************
* This extended class implements the Factory-Method - Design Pattern to create
* a new parse object whith the create method.
* The boolean parameter of the create methods is passed on to the created parser.
*
*****************************************************************/
public class BooleanConverterFactory extends DefaultConverterFactory implements XML2BinaryFactory {




	/**
	 * returns a reference to a XML2BIN_RPL_CONFIG object upper A
	 * 
	 * @param eb_config the flag passed on to the created converter
	 * @return the generator
	 */
	@Override
	public XML2Binary createRplConfigSerializer(boolean eb_config) {
		// The inherited getConverter and getDataflowGenerator methods remain available and build
		// converters without the flag. Only the create methods in this class pass eb_config on.
		return new  XML2BIN_RPL_CONFIG(eb_config);
	}

	/**
	 * returns a reference to a XML2BIN_RIO_MBUS_DIAGNOSTICS object
	 * 
	 * @param eb_config the flag passed on to the created converter
	 * @return the generator
	 */
	@Override
	public XML2Binary createRioMbusDiagSerializer(boolean eb_config) {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS(eb_config);
	}

	@Override
	public XML2Binary createComConfigDbSerializer(boolean eb_config) {
		return new XML2BIN_COM_CONFIG_DB(eb_config);
	}

	@Override
	public XML2Binary createComConfigEbSerializer(boolean eb_config) {
		return new XML2BIN_COM_CONFIG_EB(eb_config);
	}

	@Override
	public XML2Binary createDaConfigCommonSerializer(boolean eb_config) {
		return new XML2BIN_DA_CONFIG_COMMON(eb_config);
	}

	@Override
	public XML2Binary createDmConfigSerializer(boolean eb_config) {
		return new XML2BIN_DM_CONFIG(eb_config);
	}

	/**
	 * Returns null for any eb_config, so callers must handle it. The other slots without a
	 * converter in this package behave the same way.
	 */
	@Override
	public XML2Binary createDmProjectRootSerializer(boolean eb_config) {
		return  null;
	}

	@Override
	public XML2Binary createDmProjectRootExtendSerializer(boolean eb_config) {
		return  new XML2BIN_DM_PROJECT_ROOT_EXTEND(eb_config);
	}

	@Override
	public XML2Binary createGplConfigSerializer(boolean eb_config) {
		return  new XML2BIN_GPL_CONFIG(eb_config);
	}

	@Override
	public XML2Binary createDrtConfigSerializer(boolean eb_config){
		return new XML2BIN_DRT_CONFIG(eb_config);
	}
	
	
	@Override
	public XML2Binary createDrtHrnSerializer(boolean eb_config){
		return new XML2BIN_DRT_HRN(eb_config);
	}

	@Override
	public XML2Binary createDrtDataSerializer(boolean eb_config){
		return new XML2BIN_DRT_DATA(eb_config);
	}
	

	@Override
	public XML2Binary createDsvConfigSerializer(boolean eb_config){
		return new XML2BIN_DSV_CONFIG(eb_config);
	}
	
	@Override
	public XML2Binary createDsvTableDrtSerializer(boolean eb_config){
		return new XML2BIN_DSV_TABLE_DRT(eb_config);
	}
	
	@Override
	public XML2Binary createDsvEventLogAssignSerializer(boolean eb_config){
		return new XML2BIN_DSV_EVENTLOG_ASSIGN(eb_config);
	}
	
	@Override
	public XML2Binary createDsvMessageAssignSerializer(boolean eb_config){
		return new XML2BIN_DSV_MESSAGE_ASSIGN(eb_config);
	}
	
	
	@Override
	public XML2Binary createDsvActionPackSerializer(boolean eb_config){
		return new XML2BIN_DSV_ACTION_PACK(eb_config);
	}
	
	@Override
	public XML2Binary createDsvPriorityListSerializer(boolean eb_config){
		return new XML2BIN_DSV_PRIORITY_LIST(eb_config);
	}
	
	@Override
	public XML2Binary createDsvScopeListSerializer(boolean eb_config){
		return new XML2BIN_DSV_SCOPE_LIST(eb_config);
	}
	
	@Override
	public XML2Binary createDsvResponsibilityListSerializer(boolean eb_config){
		return new XML2BIN_DSV_RESPONSIBILITY_LIST(eb_config);
	}
	
	
	@Override
	public XML2Binary createDsvLocationSerializer(boolean eb_config){
		return new XML2BIN_DSV_LOCATION(eb_config);
	}
	
	@Override
	public XML2Binary createDsvCodeMappingSerializer(boolean eb_config){
		return new XML2BIN_DSV_CODE_MAPPING(eb_config);
	}
	
	@Override
	public XML2Binary createDsvParameterMappingSerializer(boolean eb_config){
		return new XML2BIN_DSV_PARAMETER_MAPPING(eb_config);
	}
	
	@Override
	public XML2Binary createDsvTextSerializer(boolean eb_config){
		return new XML2BIN_DSV_TEXT(eb_config);
	}
	
	@Override
	public XML2Binary createRioConfigMbusStSerializer(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createRioMbTcpConfigSerializer(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createRioDpSlaveConfigSerializer(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createOpcConfigSerializer(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createOpcBaseSerializer(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createLnsVarAccessTreeSerializer(boolean eb_config) {
		return  new XML2BIN_LNS_VAR_ACCESS_TREE(eb_config);
	}

	@Override
	public XML2Binary createNmConfigSnetSerializer(boolean eb_config) {
		return  new XML2BIN_NM_CONFIG_SNET(eb_config);
	}

	@Override
	public XML2Binary createPsConfigSerializer(boolean eb_config) {
		return  new XML2BIN_PS_CONFIG(eb_config);
	}

	@Override
	public XML2Binary createPsDdlSerializer(boolean eb_config) {
		return  new XML2BIN_PS_DDL(eb_config);  
	}

	@Override
	public XML2Binary createRioConfigMbusAddressSerializer(boolean eb_config) {
		return  new XML2BIN_RIO_CONFIG_MBUS_ADRESS(eb_config);
	}

	@Override
	public XML2Binary createRioConfigMbusParameterSerializer(boolean eb_config) {
		return  new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(eb_config); 
	}

	@Override
	public XML2Binary createRioConfigMbusFsSerializer(boolean eb_config) {
		return  new XML2BIN_RIO_CONFIG_MBUS_FS(eb_config);
	}

	@Override
	public XML2Binary createOpcGnsSerializer(boolean eb_config) {
		return  null;
	}

	@Override
	public XML2Binary createRioGenericConfigSerializer(boolean eb_config) {
		// The fully qualified name resolves to this package's XML2BIN_RIO_GENERIC, the same class
		// that getRioGenericConfigConverter returns.
		return new renretra.xml2bin_big4AFS.XML2BIN_RIO_GENERIC(eb_config);
	}

	@Override
	public XML2Binary createOpcUaConfigSerializer(boolean eb_config) {
		return  null;
	}

	@Override
	public XML2Binary createOpcUaBaseSerializer(boolean eb_config) {
		return  null;
	}

	@Override
	public XML2Binary createRioDpsFsConfigSerializer(boolean eb_config) {
		return  new XML2BIN_RIO_DPS_FS_CONFIG(eb_config);
	}

	@Override
	public XML2Binary createItSerializer(boolean eb_config) {
		return  new XML2BIN_RPL_IT(eb_config);
	}

	@Override
	public XML2Binary createPouDataSerializer(boolean eb_config) {
		return  new XML2BIN_RPL_POU_DATA(eb_config);
	}

	@Override
	public XML2Binary createPouCodeSerializer(boolean eb_config) {
		return  new XML2BIN_RPL_POU_CODE(eb_config);
	}

	/**
	 * V and X build the SafetyLoop-checked wrappers. There eb_config becomes generateCRCs and
	 * reaches only the inner converters, so the comparison runs either way.
	 */
	@Override
	public XML2Binary createTctSerializer(boolean eb_config) {
		return  new XML2BIN_RPL_TCT(eb_config);
	}

	@Override
	public XML2Binary createVcSerializer(boolean eb_config) {
		return  new XML2BIN_RPL_VC(eb_config); 
	}

	/**
	 * return a reference to a XML2BIN_RPL_DATAINTERFACE object upper V
	 * 
	 * @param eb_config the flag passed on to the created converter
	 * @return the generator
	 */
	@Override
	public XML2Binary createRplDataInterfaceSerializer(boolean eb_config) {
		return  new XML2BIN_RPL_DATAINTERFACE(eb_config);
	}
	
	/**
	 * Returns null for any eb_config, so callers must handle it.
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow(boolean eb_config) {
		return null;
	}

	/**
	 * return a reference to a XML2BIN_RIO_DPS_FS_CONFIG
	 * 
	 * @param eb_config the flag passed on to the created converter
	 * @return the generator
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow(boolean eb_config) {
		return  new XML2BIN_RIO_DPS_FS_CONFIG(eb_config);
	}
	
	
	/**
	 * eb_config is ignored. The header converter is built with no argument, as in getFirmwareHeaderConverter.
	 */
	@Override
	public XML2Binary createFirmwareHeaderSerializer(boolean eb_config) {
		return  new XML2BIN_DM_FW_HEADER();
	}

	/**
	 * @param eb_config not used; the firmware image converter is created without it
	 */
	@Override
	public XML2Binary createFirmwareImageSerializer(boolean eb_config) {
		return  new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary createDmProjectLicenceSerializer(boolean eb_config) {
		return  null;
	}

	/**
	 * Ac is defined before Ab, and both pass eb_config on.
	 */
	@Override
	public XML2Binary createRioSioConfigSerializer(boolean eb_config) {
		return new XML2BIN_RIO_SIO_CONFIG(eb_config);
	}

	@Override
	public XML2Binary createRioEthIpConfigSerializer(boolean eb_config) {
		return  new XML2BIN_RIO_ETHIP_CONFIG(eb_config);
	}

	/**
	 * H returns the CRC variant of the GPL converter that G returns.
	 */
	@Override
	public XML2Binary createGplConfigCrcSerializer(boolean eb_config) {
		return  new XML2BIN_GPL_CONFIG_CRC(eb_config);
	}

	@Override
	public XML2Binary createRioPnioDeviceConfigSerializer(boolean eb_config) {
		return  new XML2BIN_RIO_PNIODEVICE_CONFIG(eb_config);
	}

	/**
	 * Overrides the inherited method with the same result: a new instance built without a flag,
	 * since this method takes none.
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
		return  new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}
	
}
