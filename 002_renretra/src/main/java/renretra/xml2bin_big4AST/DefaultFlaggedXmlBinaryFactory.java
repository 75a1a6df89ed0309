/*
 * Builds one XML-to-binary converter per call, and each create method forwards the inCES3 flag to
 * the matching converter's one-argument constructor. It is the flag-aware layer over
 * DefaultXmlBinaryFactory, whose no-argument get and create methods it inherits unchanged. No
 * state is kept between calls, so the methods can be called in any order. A few methods differ
 * from that pattern: the DPS FS methods return null, and the firmware header, firmware image and
 * licence methods build their converters without the flag.
 */
package renretra.xml2bin_big4AST;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/**
 * One instance serves both XML2BinaryFactory callers, through the flagged create methods, and
 * ConverterRegistry callers, through the inherited get methods.
 */
public class DefaultFlaggedXmlBinaryFactory extends DefaultXmlBinaryFactory implements XML2BinaryFactory {


	@Override
	public XML2Binary createComConfigDbSerializer(boolean inCES3) {
		// Each call returns a new object, so two calls with the same flag give two distinct
		// converters; a caller that needs one converter shared across steps must keep the
		// reference itself.
		return new XML2BIN_COM_CONFIG_DB(inCES3);
	}

	@Override
	public XML2Binary createComConfigEbSerializer(boolean inCES3) {
		return new XML2BIN_COM_CONFIG_EB(inCES3);
	}

	@Override
	public XML2Binary createDaConfigCommonSerializer(boolean inCES3) {
		return new XML2BIN_DA_CONFIG_COMMON(inCES3);
	}

	@Override
	public XML2Binary createDmConfigSerializer(boolean inCES3) {
		return new XML2BIN_DM_CONFIG(inCES3);
	}

	@Override
	public XML2Binary createDmProjectRootSerializer(boolean inCES3) {
		return new XML2BIN_DM_PROJECT_ROOT(inCES3);
	}

	@Override
	public XML2Binary createGplConfigSerializer(boolean inCES3) {
		return new XML2BIN_GPL_CONFIG(inCES3);
	}

	@Override
	public XML2Binary createLnsVarAccessTreeSerializer(boolean inCES3) {
		return new XML2BIN_LNS_VAR_ACCESS_TREE(inCES3);
	}

	@Override
	public XML2Binary createNmConfigSnetSerializer(boolean inCES3) {
		return new XML2BIN_NM_CONFIG_SNET(inCES3);
	}

	@Override
	public XML2Binary createPsConfigSerializer(boolean inCES3) {
		return new XML2BIN_PS_CONFIG(inCES3);
	}

	@Override
	public XML2Binary createPsDdlSerializer(boolean inCES3) {
		// The flag passes through unchanged, so a serializer made with true and one made with
		// false differ only in whatever the converter class does with it.
		return new XML2BIN_PS_DDL(inCES3);
	}

	@Override
	public XML2Binary createRioConfigMbusAddressSerializer(boolean inCES3) {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS(inCES3);
	}

	@Override
	public XML2Binary createRioConfigMbusParameterSerializer(boolean inCES3) {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(inCES3);		
	}

	@Override
	public XML2Binary createRioConfigMbusFsSerializer(boolean inCES3) {
		return new XML2BIN_RIO_CONFIG_MBUS_FS(inCES3);		
	}

	@Override
	public XML2Binary createRioConfigMbusStSerializer(boolean inCES3) {
		return new XML2BIN_RIO_CONFIG_MBUS_ST(inCES3);		
	}

	@Override
	public XML2Binary createRioGenericConfigSerializer(boolean inCES3) {
		return new XML2BIN_RIO_GENERIC(inCES3);		
	}

	@Override
	public XML2Binary createRioMbusDiagSerializer(boolean inCES3) {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS(inCES3);		
	}

	@Override
	public XML2Binary createRioMbTcpConfigSerializer(boolean inCES3) {
		return new XML2BIN_RIO_MBTCP_CONFIG(inCES3);		
	}

	@Override
	public XML2Binary createRioDpSlaveConfigSerializer(boolean inCES3) {
		return new XML2BIN_RIO_DPSLAVE_CONFIG(inCES3);		
	}

	// Not available in this implementation
	@Override
	public XML2Binary createRioDpsFsConfigSerializer(boolean inCES3) {
		// The result is null for both values of inCES3, so any caller must check for null before
		// converting.
		return null;		
	}

	@Override
	public XML2Binary createRplConfigSerializer(boolean inCES3) {
		return new XML2BIN_RPL_CONFIG(inCES3);		
	}

	@Override
	public XML2Binary createItSerializer(boolean inCES3) {
		// The method names in this group drop the Rpl prefix, but IT, POU code, POU data, TCT and
		// VC all map to XML2BIN_RPL_ classes.
		return new XML2BIN_RPL_IT(inCES3);		
	}

	@Override
	public XML2Binary createPouCodeSerializer(boolean inCES3) {
		return new XML2BIN_RPL_POU_CODE(inCES3);		
	}

	@Override
	public XML2Binary createPouDataSerializer(boolean inCES3) {		
		return new XML2BIN_RPL_POU_DATA(inCES3);
	}


	@Override
	public XML2Binary createTctSerializer(boolean inCES3) {	
		return new XML2BIN_RPL_TCT(inCES3);
	}

	@Override
	public XML2Binary createVcSerializer(boolean inCES3) {		
		return new XML2BIN_RPL_VC(inCES3);
	}

	@Override
	public XML2Binary createDrtConfigSerializer(boolean inCES3) {
		return new XML2BIN_DRT_CONFIG(inCES3);
	}

	@Override
	public XML2Binary createRplDataInterfaceSerializer(boolean inCES3) {	
		// This builds the same class that the inherited createRplDataInterfaceDataflow() returns,
		// but with the flag; that dataflow method still uses the no-arg constructor.
		return new XML2BIN_RPL_DATAINTERFACE(inCES3);		
	}

	@Override
	public XML2Binary createDrtHrnSerializer(boolean inCES3) {	
		return new XML2BIN_DRT_HRN(inCES3);

	}

	@Override
	public XML2Binary createDrtDataSerializer(boolean inCES3) {		
		return new XML2BIN_DRT_DATA(inCES3);
	}	

	@Override
	public XML2Binary createDsvConfigSerializer(boolean inCES3) {
		return new XML2BIN_DSV_CONFIG(inCES3);
	}

	@Override
	public XML2Binary createDsvTableDrtSerializer(boolean inCES3) {	        
		return new XML2BIN_DSV_TABLE_DRT(inCES3);
	}

	@Override
	public XML2Binary createDsvEventLogAssignSerializer(boolean inCES3) {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN(inCES3);
	}

	@Override
	public XML2Binary createDsvMessageAssignSerializer(boolean inCES3) {
		return new XML2BIN_DSV_MESSAGE_ASSIGN(inCES3);
	}

	@Override
	public XML2Binary createDsvActionPackSerializer(boolean inCES3) {
		return new XML2BIN_DSV_ACTION_PACK(inCES3);
	}

	@Override
	public XML2Binary createDsvPriorityListSerializer(boolean inCES3) {
		return new XML2BIN_DSV_PRIORITY_LIST(inCES3);
	}

	@Override
	public XML2Binary createDsvScopeListSerializer(boolean inCES3) {
		return new XML2BIN_DSV_SCOPE_LIST(inCES3);
	}

	@Override
	public XML2Binary createDsvResponsibilityListSerializer(boolean inCES3) {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST(inCES3);
	}

	@Override
	public XML2Binary createDsvLocationSerializer(boolean inCES3) {
		return new XML2BIN_DSV_LOCATION(inCES3);
	}

	@Override
	public XML2Binary createDsvCodeMappingSerializer(boolean inCES3) {
		return new XML2BIN_DSV_CODE_MAPPING(inCES3);
	}

	@Override
	public XML2Binary createDsvParameterMappingSerializer(boolean inCES3) {
		return new XML2BIN_DSV_PARAMETER_MAPPING(inCES3);
	}

	@Override
	public XML2Binary createDsvTextSerializer(boolean inCES3) {
		return new XML2BIN_DSV_TEXT(inCES3);
	}

	@Override
	public XML2Binary createOpcConfigSerializer(boolean inCES3) {
		return new XML2BIN_OPC_CONFIG(inCES3);
	}

	@Override
	public XML2Binary createOpcBaseSerializer(boolean inCES3) {
		return new XML2BIN_OPC_BASE(inCES3);
	}

	@Override
	public XML2Binary createOpcGnsSerializer(boolean inCES3) {
		return new XML2BIN_OPC_GNS(inCES3);
	}
	
	@Override
	public XML2Binary createOpcUaConfigSerializer(boolean inCES3) {
		return new XML2BIN_OPC_UA_CONFIG(inCES3);
	}
	
	@Override
	public XML2Binary createOpcUaBaseSerializer(boolean inCES3) {
		return new XML2BIN_OPC_UA_BASE(inCES3);
	}

 

	@Override
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow(boolean inCES3) {
		// This is the same class that createRioDpSlaveConfigSerializer returns, so it must satisfy
		// both XML2Binary and IXML2BIN_DATAFLOW; here it is typed for dataflow use, and the flag
		// is still forwarded.
		return new XML2BIN_RIO_DPSLAVE_CONFIG(inCES3);
	}

	// Not available in this implementation
	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow(boolean inCES3) {
		// This keeps the null result of the parent's no-argument createRioDpsFsDataflow() for
		// either flag value.
		return null;
	}

	// The flag is not passed on for firmware and licence converters
	@Override
	public XML2Binary createFirmwareHeaderSerializer(boolean inCES3) {
		// inCES3 is ignored, so true and false both yield the same construction as
		// getFirmwareHeaderConverter().
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary createFirmwareImageSerializer(boolean inCES3) {
		// inCES3 is ignored here as well, so this matches getFirmwareImageConverter() for either flag
		// value.
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary createDmProjectLicenceSerializer(boolean inCES3) {
		// As with the firmware converters, inCES3 has no effect, and the result is built the same
		// way as getDmProjectLicenceConverter().
		return new XML2BIN_DM_PROJECT_LICENCE();
	}

	@Override
	public XML2Binary createRioSioConfigSerializer(boolean inCES3) {
		// The SIO and EthIP serializers receive the flag, but this class adds no flagged dataflow
		// for them, so createRioSioDataflow() and createRioEthIpDataflow() come from the parent
		// with the no-arg constructor.
		return new XML2BIN_RIO_SIO_CONFIG(inCES3);
	}

	@Override
	public XML2Binary createRioEthIpConfigSerializer(boolean inCES3) {
		return new XML2BIN_RIO_ETHIP_CONFIG(inCES3);
	}

	@Override
	public XML2Binary createGplConfigCrcSerializer(boolean inCES3) {
		// The CRC variant of the GPL config has its own converter class, separate from
		// createGplConfigSerializer, and receives the flag as well.
		return new XML2BIN_GPL_CONFIG_CRC(inCES3);
	}

	
	@Override
	public XML2Binary createRioPnioDeviceConfigSerializer(boolean inCES3) {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG(inCES3);
	}

	@Override
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
		// It takes no flag and has the same body as the parent's createRioPnioDeviceDataflow(), so
		// both factories return an equal no-arg PNIO device dataflow.
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}

	@Override
	public XML2Binary createDmProjectRootExtendSerializer(boolean inCES3) {
		// The extended project-root converter is a separate class from XML2BIN_DM_PROJECT_ROOT,
		// and choosing one over the other is up to the caller.
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND(inCES3);
	}

}
