/*
 * Implements ConverterRegistry by building a new converter on every call with each class's
 * no-argument constructor; the class keeps no fields, so calls need no particular order and each
 * caller owns the object it gets. The get...Converter methods hand out XML2Binary objects. The
 * create...Dataflow methods hand out IXML2BIN_DATAFLOW objects built from the same classes as the
 * matching converters, so those classes are assignable to both types. Some slots return null
 * instead of an object, and callers must check for that. BooleanConverterFactory extends this
 * class and adds create...Serializer(boolean) methods that pass a flag to constructors used here
 * without one.
 */
package renretra.xml2bin_big4AFS;

import renretra.ConverterRegistry;
import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;

/****************************************************************
*
* This class implements the Factory-Method - Design Pattern to
* encapsulate the creation of converter objects.
* 
*****************************************************************/
public class DefaultConverterFactory implements ConverterRegistry{



	/****************************************************************
	 *
	 * Creates a new converter object.
	 * returns a reference to a converter interface.
	 *
	 *****************************************************************/
	@Override
	public XML2Binary getComConfigDbConverter() {
		// Each call yields a separate instance, so two callers never share converter state through
		// this factory.
		return new XML2BIN_COM_CONFIG_DB();
	}



	@Override
	public XML2Binary getComConfigEbConverter() {
		return new XML2BIN_COM_CONFIG_EB();
	}



	@Override
	public XML2Binary getDaConfigCommonConverter() {
		return new XML2BIN_DA_CONFIG_COMMON();
	}



	@Override
	public XML2Binary getDmConfigConverter() {
		return new XML2BIN_DM_CONFIG();
	}



	/**
	 * No converter exists for the project root slot, so null is returned, while
	 * getDmProjectRootExtendConverter further down returns a real object.
	 */
	@Override
	public XML2Binary getDmProjectRootConverter() {
		return null;
	}



	@Override
	public XML2Binary getGplConfigConverter() {
		return new XML2BIN_GPL_CONFIG();
	}



	@Override
	public XML2Binary getLnsVarAccessTreeConverter() {
		return new XML2BIN_LNS_VAR_ACCESS_TREE();
	}



	@Override
	public XML2Binary getNmConfigSnetConverter() {
		return new XML2BIN_NM_CONFIG_SNET();
	}



	@Override
	public XML2Binary getPsConfigConverter() {
		return new XML2BIN_PS_CONFIG();
	}



	@Override
	public XML2Binary getPsDdlConverter() {
		return new XML2BIN_PS_DDL();
	}



	@Override
	public XML2Binary getRioConfigMbusAddressConverter() {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS();
	}



	@Override
	public XML2Binary getRioConfigMbusParameterConverter() {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER();
	}



	@Override
	public XML2Binary getRioConfigMbusFsConverter() {
		return new XML2BIN_RIO_CONFIG_MBUS_FS();
	}



	/**
	 * Returns null, like the MB TCP and DP slave configuration slots below, so callers that go
	 * over all RIO slots need a null check.
	 */
	@Override
	public XML2Binary getRioConfigMbusStConverter() {
		return null;
	}



	/**
	 * XML2BIN_RIO_GENERIC is also returned as a dataflow generator by
	 * createRioGenericConfigDataflow, each time as a new object.
	 */
	@Override
	public XML2Binary getRioGenericConfigConverter() {
		return new XML2BIN_RIO_GENERIC();
	}



	@Override
	public XML2Binary getRioMbusDiagConverter() {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS();
	}



	@Override
	public XML2Binary getRioMbTcpConfigConverter() {
		return null;
	}



	@Override
	public XML2Binary getRioDpSlaveConfigConverter() {
		return null;
	}



	/**
	 * Same class that createRioDpsFsDataflow builds; BooleanConverterFactory also uses it for both
	 * its serializer slot and its dataflow slot.
	 */
	@Override
	public XML2Binary getRioDpsFsConfigConverter() {
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}



	@Override
	public XML2Binary getRplConfigConverter() {
		return new XML2BIN_RPL_CONFIG();
	}



	@Override
	public XML2Binary getItConverter() {
		return new XML2BIN_RPL_IT();
	}



	@Override
	public XML2Binary getPouCodeConverter() {
		return new XML2BIN_RPL_POU_CODE();
	}



	@Override
	public XML2Binary getPouDataConverter() {
		return new XML2BIN_RPL_POU_DATA();
	}



	/**
	 * getTctConverter and getVcConverter return converters that run a SafetyLoop comparison before
	 * returning bytes, and a failed comparison reaches the caller as XML2BIN_execption.
	 */
	@Override
	public XML2Binary getTctConverter() {
		return new XML2BIN_RPL_TCT();
	}



	@Override
	public XML2Binary getVcConverter() {
		return new XML2BIN_RPL_VC();
	}



	@Override
	public XML2Binary getDrtConfigConverter() {
		return new XML2BIN_DRT_CONFIG();
	}



	@Override
	public XML2Binary getDrtHrnConverter() {
		return new XML2BIN_DRT_HRN();
	}



	@Override
	public XML2Binary getDrtDataConverter() {
		return new XML2BIN_DRT_DATA();
	}



	@Override
	public XML2Binary getDsvConfigConverter() {
		return new XML2BIN_DSV_CONFIG();
	}



	@Override
	public XML2Binary getDsvTableDrtConverter() {
		return new XML2BIN_DSV_TABLE_DRT();
	}



	@Override
	public XML2Binary getDsvEventLogAssignConverter() {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN();
	}



	@Override
	public XML2Binary getDsvMessageAssignConverter() {
		return new XML2BIN_DSV_MESSAGE_ASSIGN();
	}



	@Override
	public XML2Binary getDsvActionPackConverter() {
		return new XML2BIN_DSV_ACTION_PACK();
	}



	@Override
	public XML2Binary getDsvPriorityListConverter() {
		return new XML2BIN_DSV_PRIORITY_LIST();
	}



	@Override
	public XML2Binary getDsvScopeListConverter() {
		return new XML2BIN_DSV_SCOPE_LIST();
	}



	@Override
	public XML2Binary getDsvResponsibilityListConverter() {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST();
	}



	@Override
	public XML2Binary getDsvLocationConverter() {
		return new XML2BIN_DSV_LOCATION();
	}



	@Override
	public XML2Binary getDsvCodeMappingConverter() {
		return new XML2BIN_DSV_CODE_MAPPING();
	}



	@Override
	public XML2Binary getDsvParameterMappingConverter() {
		return new XML2BIN_DSV_PARAMETER_MAPPING();
	}



	@Override
	public XML2Binary getDsvTextConverter() {
		return new XML2BIN_DSV_TEXT();
	}



	/**
	 * All five OPC and OPC UA slots, from here through getOpcUaBaseConverter, return null.
	 */
	@Override
	public XML2Binary getOpcConfigConverter() {
		return null;
	}



	@Override
	public XML2Binary getOpcBaseConverter() {
		return null;
	}



	@Override
	public XML2Binary getOpcGnsConverter() {
		return null;
	}



	@Override
	public XML2Binary getOpcUaConfigConverter() {
		return null;
	}



	@Override
	public XML2Binary getOpcUaBaseConverter() {
		return null;
	}



	@Override
	public XML2Binary getRplDataInterfaceConverter() {
		return new XML2BIN_RPL_DATAINTERFACE();
	}



	

	/****************************************************************
	 *
	 * Creates a new dataflow generator object.
	 * returns a reference to a IXML2BIN_DATAFLOW interface.
	 *
	 *****************************************************************/
	@Override
	public IXML2BIN_DATAFLOW createRplDataInterfaceDataflow() {
		// This is the same class as getRplDataInterfaceConverter returns, but a separate object. The same holds
		// for the generators that mirror converters 10, 17, 21, 52, 53 and 54.
		return new XML2BIN_RPL_DATAINTERFACE();
	}



	/**
	 * XML2BIN_NM_CONFIG_SNET is also built by getNmConfigSnetConverter, so a change to that class
	 * affects both the converter slot and the dataflow slot.
	 */
	@Override
	public IXML2BIN_DATAFLOW createNmConfigSnetDataflow() {
		return new XML2BIN_NM_CONFIG_SNET();
	}



	/**
	 * returns a reference to a XML2BIN_RIO_GENERIC.
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioGenericConfigDataflow() {
		return new XML2BIN_RIO_GENERIC();
	}



	/**
	 * Returns null, matching getRioDpSlaveConfigConverter, so this factory offers no DP slave
	 * dataflow.
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioDpSlaveDataflow() {
		return null;
	}



	/**
	 * returns a reference to a XML2BIN_RIO_DPS_FS_CONFIG serializer
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsDataflow() {
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}



	/**
	 * The firmware header and image converters take no flag; BooleanConverterFactory builds them
	 * the same way and ignores its argument.
	 */
	@Override
	public XML2Binary getFirmwareHeaderConverter() {
		return new XML2BIN_DM_FW_HEADER();
	}



	@Override
	public XML2Binary getFirmwareImageConverter() {
		return new XML2BIN_DM_FW_IMAGE();
	}



	/**
	 * The licence slot returns null, and BooleanConverterFactory keeps null for its serializer
	 * variant too.
	 */
	@Override
	public XML2Binary getDmProjectLicenceConverter() {
		return null;
	}



	/**
	 * Paired with createRioEthIpDataflow below, which builds the same class as a separate object;
	 * the SIO and PNIO device converters follow the same pattern.
	 */
	@Override
	public XML2Binary getRioEthIpConfigConverter() {
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}



	/**
	 * returns a reference to a XML2BIN_RIO_ETHIP_CONFIG.
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioEthIpDataflow() {
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}



	@Override
	public XML2Binary getRioSioConfigConverter() {
		return new XML2BIN_RIO_SIO_CONFIG();
	}



	/**
	 * returns a reference to a XML2BIN_RIO_SIO_CONFIG.
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioSioDataflow() {
		return new XML2BIN_RIO_SIO_CONFIG();
	}



	@Override
	public XML2Binary getGplConfigCrcConverter() {
		return new XML2BIN_GPL_CONFIG_CRC();
	}



	@Override
	public XML2Binary getRioPnioDeviceConfigConverter() {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}



	/**
	 * returns a reference to a XML2BIN_RIO_PNIODEVICE_CONFIG.
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioPnioDeviceDataflow() {
		// BooleanConverterFactory overrides this no-argument method with the same body instead of
		// adding a version that takes a flag.
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}



	/**
	 * Unlike getDmProjectRootConverter, the extended project root slot returns a real converter.
	 */
	@Override
	public XML2Binary getDmProjectRootExtendConverter() {
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND();
	}
}
