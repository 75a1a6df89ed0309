/*
 * Declares the creators of XML2Binary serializers and IXML2BIN_DATAFLOW objects, one method per
 * block kind. Serializer creators take an endianess flag on each call, so byte order is chosen at
 * each creation rather than fixed by the factory instance. XML2BinaryFactoryProviderImpl hands out
 * six different implementations of this interface, so a method added here must be implemented in
 * every one of them.
 */
package renretra;

public interface XML2BinaryFactory {
	
	// interface to create serializer of different implementation
	XML2Binary createComConfigDbSerializer(boolean endianess);
	/**
	 * The interface itself does not say which flag value means which byte order; each
	 * implementation decides that.
	 */
	XML2Binary createComConfigEbSerializer(boolean endianess);
	XML2Binary createDaConfigCommonSerializer(boolean endianess);
	XML2Binary createDmConfigSerializer(boolean endianess);
	XML2Binary createDmProjectRootSerializer(boolean endianess);
	XML2Binary createDmProjectRootExtendSerializer(boolean endianess);
	XML2Binary createGplConfigSerializer(boolean endianess);
	XML2Binary createGplConfigCrcSerializer(boolean endianess);
	XML2Binary createLnsVarAccessTreeSerializer(boolean endianess);
	XML2Binary createNmConfigSnetSerializer(boolean endianess);
	XML2Binary createPsConfigSerializer(boolean endianess);
	XML2Binary createPsDdlSerializer(boolean endianess);
	XML2Binary createRioConfigMbusAddressSerializer(boolean endianess);
	XML2Binary createRioConfigMbusParameterSerializer(boolean endianess);
	XML2Binary createRioConfigMbusFsSerializer(boolean endianess);
	XML2Binary createOpcGnsSerializer(boolean endianess);
	XML2Binary createRioGenericConfigSerializer(boolean endianess);
	XML2Binary createRioMbusDiagSerializer(boolean endianess);
	XML2Binary createOpcUaConfigSerializer(boolean endianess);
	XML2Binary createOpcUaBaseSerializer(boolean endianess);
	XML2Binary createRioDpsFsConfigSerializer(boolean endianess);
	XML2Binary createTctSerializer(boolean endianess);
	XML2Binary createItSerializer(boolean endianess);
	XML2Binary createVcSerializer(boolean endianess);
	XML2Binary createPouDataSerializer(boolean endianess);
	XML2Binary createPouCodeSerializer(boolean endianess);
	XML2Binary createRplConfigSerializer(boolean endianess);
	XML2Binary createDrtConfigSerializer(boolean endianess);
	XML2Binary createDrtHrnSerializer(boolean endianess);
	XML2Binary createDrtDataSerializer(boolean endianess);
	XML2Binary createDsvConfigSerializer(boolean endianess);
	XML2Binary createDsvTableDrtSerializer(boolean endianess);
	XML2Binary createDsvEventLogAssignSerializer(boolean endianess);
	XML2Binary createDsvMessageAssignSerializer(boolean endianess);
	XML2Binary createDsvActionPackSerializer(boolean endianess);
	XML2Binary createDsvPriorityListSerializer(boolean endianess);
	XML2Binary createDsvScopeListSerializer(boolean endianess);
	XML2Binary createDsvResponsibilityListSerializer(boolean endianess);
	XML2Binary createDsvLocationSerializer(boolean endianess);
	XML2Binary createDsvCodeMappingSerializer(boolean endianess);
	XML2Binary createDsvParameterMappingSerializer(boolean endianess);
	XML2Binary createDsvTextSerializer(boolean endianess);
	XML2Binary createRioConfigMbusStSerializer(boolean endianess);
	XML2Binary createRioMbTcpConfigSerializer(boolean endianess);
	XML2Binary createRioDpSlaveConfigSerializer(boolean endianess);
	XML2Binary createOpcConfigSerializer(boolean endianess);
	XML2Binary createOpcBaseSerializer(boolean endianess);
	/**
	 * Every creator up to here returns XML2Binary. From the next group on, serializer and dataflow
	 * creators are interleaved.
	 */
	XML2Binary createRplDataInterfaceSerializer(boolean endianess);
	
	/**
	 * Two dataflow creators take the byte-order flag. The ones without arguments are also declared
	 * by ConverterRegistry.
	 */
	IXML2BIN_DATAFLOW createRioDpSlaveDataflow(boolean endianess);
	/**
	 * Dataflow creators return IXML2BIN_DATAFLOW, not XML2Binary, so their results cannot be used
	 * where a serializer is expected.
	 */
	IXML2BIN_DATAFLOW createRplDataInterfaceDataflow();
	IXML2BIN_DATAFLOW createRioDpsFsDataflow(boolean endianess);
	IXML2BIN_DATAFLOW createNmConfigSnetDataflow();
	/**
	 * The firmware image and header creators sit among the dataflow creators but return XML2Binary
	 * serializers.
	 */
	XML2Binary createFirmwareImageSerializer(boolean endianess);
	IXML2BIN_DATAFLOW createRioGenericConfigDataflow();
	XML2Binary createFirmwareHeaderSerializer(boolean endianess);
	XML2Binary createDmProjectLicenceSerializer(boolean endianess);
	/**
	 * RioEthIp, RioSio and RioPnioDevice each pair a serializer creator that takes the flag with a
	 * dataflow creator that takes none.
	 */
	XML2Binary createRioEthIpConfigSerializer(boolean endianess);
	IXML2BIN_DATAFLOW createRioEthIpDataflow();
	XML2Binary createRioSioConfigSerializer(boolean endianess);
	IXML2BIN_DATAFLOW createRioSioDataflow();
	XML2Binary createRioPnioDeviceConfigSerializer(boolean endianess);
	IXML2BIN_DATAFLOW createRioPnioDeviceDataflow();
	
}
