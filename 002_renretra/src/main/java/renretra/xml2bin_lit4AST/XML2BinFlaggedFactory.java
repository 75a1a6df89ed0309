/*
 * Extends the unflagged factory with overloads that take forTest and, for most kinds, pass it into
 * the converter's constructor, so a caller can choose test or normal construction on each call
 * while still inheriting every unflagged getter. As in the parent, each call builds a new object
 * and shares nothing with earlier calls. Kinds without a converter return null whatever the flag
 * is. The three firmware and licence getters take the flag but do not pass it on, so their results
 * match the unflagged versions.
 */
package renretra.xml2bin_lit4AST;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFlagProvider;

public class XML2BinFlaggedFactory extends XML2BinFactory implements XML2BinaryFlagProvider {

	/**
	 * Each flagged getter passes forTest straight to the one-argument constructor of the class its
	 * unflagged twin builds, so true and false differ only in how that constructor treats the
	 * flag.
	 */
	@Override
	public XML2Binary getComConfigDbConverter(boolean forTest) {
		return new XML2BIN_COM_CONFIG_DB(forTest);
	}

	@Override
	public XML2Binary getComConfigEbConverter(boolean forTest) {
		return new XML2BIN_COM_CONFIG_EB(forTest);
	}

	@Override
	public XML2Binary getDaConfigCommonConverter(boolean forTest) {
		return new XML2BIN_DA_CONFIG_COMMON(forTest);
	}

	@Override
	public XML2Binary getDmConfigConverter(boolean forTest) {
		return new XML2BIN_DM_CONFIG(forTest);
	}

	@Override
	public XML2Binary getDmProjectRootConverter(boolean forTest) {
		return new XML2BIN_DM_PROJECT_ROOT(forTest);
	}

	@Override
	public XML2Binary getGplConfigConverter(boolean forTest) {
		return new XML2BIN_GPL_CONFIG(forTest);
	}

	@Override
	public XML2Binary getLnsVarAccessTreeConverter(boolean forTest) {
		return new XML2BIN_LNS_VAR_ACCESS_TREE(forTest);
	}

	@Override
	public XML2Binary getNmConfigSnetConverter(boolean forTest) {
		return new XML2BIN_NM_CONFIG_SNET(forTest);
	}

	@Override
	public XML2Binary getPsConfigConverter(boolean forTest) {
		return new XML2BIN_PS_CONFIG(forTest);
	}

	@Override
	public XML2Binary getPsDdlConverter(boolean forTest) {
		return new XML2BIN_PS_DDL(forTest);
	}

	/**
	 * The flag has no effect on this getter and the next three: each returns null, just as the
	 * parent does for these kinds.
	 */
	@Override
	public XML2Binary getRioConfigMbusAdressConverter(boolean forTest) {
		return null;
	}

	@Override
	public XML2Binary getRioConfigMbusParameterConverter(boolean forTest) {
		return null;
	}

	@Override
	public XML2Binary getRioConfigMbusStConverter(boolean forTest) {
		return null;
	}

	@Override
	public XML2Binary getRioConfigMbusFsConverter(boolean forTest) {
		return null;
	}

	@Override
	public XML2Binary getRioGenericConfigConverter(boolean forTest) {
		return new XML2BIN_RIO_GENERIC(forTest);
	}

	@Override
	public XML2Binary getRioMbusDiagConverter(boolean forTest) {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS(forTest);
	}

	@Override
	public XML2Binary getRioMbtcpConfigConverter(boolean forTest) {
		return new XML2BIN_RIO_MBTCP_CONFIG(forTest);
	}

	@Override
	public XML2Binary getRioDpSlaveConfigConverter(boolean forTest) {
		return new XML2BIN_RIO_DPSLAVE_CONFIG(forTest);
	}

	/**
	 * Returns null for either flag value, matching the parent's unflagged getter.
	 */
	@Override
	public XML2Binary getRioDpsFsConfigConverter(boolean forTest) {
		return null;
	}

	@Override
	public XML2Binary getRplConfigConverter(boolean forTest) {
		return new XML2BIN_RPL_CONFIG(forTest);
	}

	@Override
	public XML2Binary getItConverter(boolean forTest) {
		return new XML2BIN_RPL_IT(forTest);
	}

	@Override
	public XML2Binary getPouCodeConverter(boolean forTest) {
		return new XML2BIN_RPL_POU_CODE(forTest);
	}

	@Override
	public XML2Binary getPouDataConverter(boolean forTest) {
		return new XML2BIN_RPL_POU_DATA(forTest);
	}

	@Override
	public XML2Binary getTctConverter(boolean forTest) {
		return new XML2BIN_RPL_TCT(forTest);
	}

	@Override
	public XML2Binary getVcConverter(boolean forTest) {
		return new XML2BIN_RPL_VC(forTest);
	}

	/**
	 * The wrapper built here passes forTest on to both of its inner converters, so the flag
	 * reaches the generic one and the v1 one alike.
	 */
	@Override
	public XML2Binary getVisConfigConverter(boolean forTest) {
		return new XML2BIN_VIS_CONFIG(forTest);
	}
	
	/**
	 * As with the config wrapper above, forTest reaches both inner converters.
	 */
	@Override
	public XML2Binary getVisFileConverter(boolean forTest) {
		return new XML2BIN_VIS_FILE(forTest);
	}

	@Override
	public XML2Binary getDrtConfigConverter(boolean forTest) {
		return new XML2BIN_DRT_CONFIG(forTest);
	}

	@Override
	public XML2Binary getDrtHrnConverter(boolean forTest) {
		return new XML2BIN_DRT_HRN(forTest);
	}

	@Override
	public XML2Binary getDrtDataConverter(boolean forTest) {
		return new XML2BIN_DRT_DATA(forTest);
	}

	@Override
	public XML2Binary getDsvConfigConverter(boolean forTest) {
		return new XML2BIN_DSV_CONFIG(forTest);
	}

	@Override
	public XML2Binary getDsvTableDrtConverter(boolean forTest) {
		return new XML2BIN_DSV_TABLE_DRT(forTest);
	}

	@Override
	public XML2Binary getDsvEventlogAssignConverter(boolean forTest) {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN(forTest);
	}

	@Override
	public XML2Binary getDsvMessageAssignConverter(boolean forTest) {
		return new XML2BIN_DSV_MESSAGE_ASSIGN(forTest);
	}

	@Override
	public XML2Binary getDsvActionPackConverter(boolean forTest) {
		return new XML2BIN_DSV_ACTION_PACK(forTest);
	}

	@Override
	public XML2Binary getDsvPriorityListConverter(boolean forTest) {
		return new XML2BIN_DSV_PRIORITY_LIST(forTest);
	}

	@Override
	public XML2Binary getDsvScopeListConverter(boolean forTest) {
		return new XML2BIN_DSV_SCOPE_LIST(forTest);
	}

	@Override
	public XML2Binary getDsvResponsibilityListConverter(boolean forTest) {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST(forTest);
	}

	@Override
	public XML2Binary getDsvLocationConverter(boolean forTest) {
		return new XML2BIN_DSV_LOCATION(forTest);
	}

	@Override
	public XML2Binary getDsvCodeMappingConverter(boolean forTest) {
		return new XML2BIN_DSV_CODE_MAPPING(forTest);
	}

	@Override
	public XML2Binary getDsvParameterMappingConverter(boolean forTest) {
		return new XML2BIN_DSV_PARAMETER_MAPPING(forTest);
	}

	@Override
	public XML2Binary getDsvTextConverter(boolean forTest) {
		return new XML2BIN_DSV_TEXT(forTest);
	}

	@Override
	public XML2Binary getOpcConfigConverter(boolean forTest) {
		return new XML2BIN_OPC_CONFIG(forTest);
	}

	@Override
	public XML2Binary getOpcBaseConverter(boolean forTest) {
		return new XML2BIN_OPC_BASE(forTest);
	}

	@Override
	public XML2Binary getOpcGnsConverter(boolean forTest) {
		return new XML2BIN_OPC_GNS(forTest);
	}

	/**
	 * The flagged getters stop with this converter; for the RPL data interface, network snet, RIO
	 * generic, EtherNet/IP and SIO dataflow objects, callers use the parent's unflagged getters.
	 */
	@Override
	public XML2Binary getRplDataInterfaceConverter(boolean forTest) {
		return new XML2BIN_RPL_DATAINTERFACE(forTest);
	}

	/**
	 * Builds the same class as getRioDpSlaveConfigConverter(forTest), with the flag applied, but
	 * as a separate object returned under the dataflow interface.
	 */
	@Override
	public IXML2BIN_DATAFLOW getRioDpSlaveConfigDataflow(boolean forTest) {
		return new XML2BIN_RIO_DPSLAVE_CONFIG(forTest);
	}

	/**
	 * Null for either flag value, matching the parent's dataflow getter for this kind.
	 */
	@Override
	public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow(boolean forTest) {
		return null;
	}
	
	/**
	 * forTest is accepted but not used: like the next two getters, this one calls the no-argument
	 * constructor, so passing true or false returns the same result as the unflagged getter.
	 */
	@Override
	public XML2Binary getFirmwareHeaderConverter(boolean forTest) {
		return new XML2BIN_DM_FW_HEADER();
	}

	@Override
	public XML2Binary getFirmwareImageConverter(boolean forTest) {
		return new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary getDmProjectLicenceConverter(boolean forTest) {
		return new XML2BIN_DM_PROJECT_LICENCE();
	}

	/**
	 * This builds only the converter; the matching dataflow object comes from the parent's
	 * unflagged getter.
	 */
	@Override
	public XML2Binary getRioEthipConfigConverter(boolean forTest) {
		return new XML2BIN_RIO_ETHIP_CONFIG(forTest);
	}

	/**
	 * As with the EtherNet/IP getter above, only the converter is flagged here.
	 */
	@Override
	public XML2Binary getRioSioConfigConverter(boolean forTest) {
		return new XML2BIN_RIO_SIO_CONFIG(forTest);
	}

	/**
	 * The last flagged getter; it passes forTest to the CRC variant in the same way the plain GPL
	 * config getter does.
	 */
	@Override
	public XML2Binary getGplConfigCrcConverter(boolean forTest) {
		return new XML2BIN_GPL_CONFIG_CRC(forTest);
	}

}
