package renretra.xml2bin_big4BFS;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;
import renretra.XML2BinaryFactory;

/**
 * Erzeugen einer Serialisierungsinstanz
 * Synonyme konvertierungsinstanz
 *
 * A serializer is xml2binary; the flag is passed on to the converter where it takes one.
 * */
public class ConfigFactoryWithFlag extends ConfigFactory  implements XML2BinaryFactory {

	/**
	 * Each create method mirrors the inherited getter of the same name but passes the flag to the
	 * converter's constructor, and every call returns a new instance. The unflagged getters from
	 * ConfigFactory remain callable on this class.
	 */
	@Override
	public XML2Binary createComConfigDb(boolean flag) {
		return( new XML2BIN_COM_CONFIG_DB(flag));
	}

	@Override
	public XML2Binary createComConfigEb(boolean flag) {
		return( new XML2BIN_COM_CONFIG_EB(flag));
	}

	@Override
	public XML2Binary createDaConfigCommon(boolean flag) {
		return( new XML2BIN_DA_CONFIG_COMMON(flag));
	}

	@Override
	public XML2Binary createDmConfig(boolean flag) {
		return( new XML2BIN_DM_CONFIG(flag));
	}

	/**
	 * Reserved slots return null for either flag value; callers must check the result.
	 */
	@Override
	public XML2Binary createReservedDmConverter1(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createReservedDmConverter2(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createLnsVarAccessTree(boolean flag) {
		return( new XML2BIN_LNS_VAR_ACCESS_TREE(flag));
	}

	@Override
	public XML2Binary createNmConfigSnet(boolean flag) {
		return( new XML2BIN_NM_CONFIG_SNET(flag));
	}

	@Override
	public XML2Binary createPsConfig(boolean flag) {
		return( new XML2BIN_PS_CONFIG(flag));
	}

	@Override
	public XML2Binary createPsDdl(boolean flag) {
		return( new XML2BIN_PS_DDL(flag));
	}

	@Override
	public XML2Binary createRioConfigMbusAdress(boolean flag) {
		return( new XML2BIN_RIO_CONFIG_MBUS_ADRESS(flag));
	}

	@Override
	public XML2Binary createRioConfigMbusParameter(boolean flag) {
		return( new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(flag));
	}

	@Override
	public XML2Binary createRioConfigMbusFs(boolean flag) {
		return( new XML2BIN_RIO_CONFIG_MBUS_FS(flag));
	}

	@Override
	public XML2Binary createReservedRioConverter1(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createRioGeneric(boolean flag) {
		return( new XML2BIN_RIO_GENERIC(flag));
	}

	/**
	 * Reserved RIO slots 2 to 4 also return null regardless of the flag.
	 */
	@Override
	public XML2Binary createReservedRioConverter2(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createReservedRioConverter3(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createReservedRioConverter4(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createRioDpsFsConfig(boolean flag) {
		return( new XML2BIN_RIO_DPS_FS_CONFIG(flag));
	}

	
	@Override
	public XML2Binary createRplConfig(boolean flag) {
		return( new XML2BIN_RPL_CONFIG(flag));
	}


	@Override
	public XML2Binary createRplIt(boolean flag) {
		return( new XML2BIN_RPL_IT(flag));
	}

	@Override
	public XML2Binary createRplPouCode(boolean flag) {
		return( new XML2BIN_RPL_POU_CODE(flag));
	}

	@Override
	public XML2Binary createRplPouData(boolean flag) {
		return( new XML2BIN_RPL_POU_DATA(flag));
	}

	@Override
	public XML2Binary createRplTct(boolean flag) {
		return( new XML2BIN_RPL_TCT(flag));
	}

	@Override
	public XML2Binary createRplVc(boolean flag) {
		return( new XML2BIN_RPL_VC(flag));
	}

	@Override
	public XML2Binary createDrtConfig(boolean flag) {
		return new XML2BIN_DRT_CONFIG(flag);
	}
	
	@Override
	public XML2Binary createDrtHrn(boolean flag) {
		return new XML2BIN_DRT_HRN(flag);
	}
	
	@Override
	public XML2Binary createDrtData(boolean flag) {
		return new XML2BIN_DRT_DATA(flag);
	}
	
	@Override
	public XML2Binary createDsvConfig(boolean flag) {
		return( new XML2BIN_DSV_CONFIG(flag));
	}

	@Override
	public XML2Binary createDsvTableDrt(boolean flag) {
		return( new XML2BIN_DSV_TABLE_DRT(flag));
	}

	@Override
	public  XML2Binary createDsvEventlogAssign(boolean flag) { 
		return( new XML2BIN_DSV_EVENTLOG_ASSIGN(flag));
	}

	@Override
	public  XML2Binary createDsvMessageAssign(boolean flag) {
		return( new XML2BIN_DSV_MESSAGE_ASSIGN(flag));
	}

	@Override
	public  XML2Binary createDsvActionPack(boolean flag) {
		return( new XML2BIN_DSV_ACTION_PACK(flag));
	}

	@Override
	public  XML2Binary createDsvPriorityList(boolean flag) {
		return( new XML2BIN_DSV_PRIORITY_LIST(flag));
	}

	@Override
	public  XML2Binary createDsvScopeList(boolean flag) {
		return( new XML2BIN_DSV_SCOPE_LIST(flag));
	}

	@Override
	public  XML2Binary createDsvResponsibilityList(boolean flag) {
		return( new XML2BIN_DSV_RESPONSIBILITY_LIST(flag));
	}

	@Override
	public  XML2Binary createDsvLocation(boolean flag) {
		return( new XML2BIN_DSV_LOCATION(flag));
	}

	@Override
	public  XML2Binary createDsvCodeMapping(boolean flag) {
		return( new XML2BIN_DSV_CODE_MAPPING(flag));
	}

	@Override
	public  XML2Binary createDsvParameterMapping(boolean flag) {
		return( new XML2BIN_DSV_PARAMETER_MAPPING(flag));
	}

	@Override
	public  XML2Binary createDsvText(boolean flag) {
		return( new XML2BIN_DSV_TEXT(flag));
	}

	/**
	 * Reserved DSV slots 1 to 5 return null regardless of the flag.
	 */
	@Override
	public  XML2Binary createReservedDsvConverter1(boolean flag) {
		return( null);
	}

	@Override
	public  XML2Binary createReservedDsvConverter2(boolean flag) {
		return( null);
	}

	@Override
	public  XML2Binary createReservedDsvConverter3(boolean flag) {
		return( null);
	}

	@Override
	public  XML2Binary createReservedDsvConverter4(boolean flag) {
		return( null);
	}

	@Override
	public  XML2Binary createReservedDsvConverter5(boolean flag) {
		return( null);
	}

	@Override
	public  XML2Binary createRplDataInterface(boolean flag) {
		return( new XML2BIN_RPL_DATAINTERFACE(flag));
	}

	/**
	 * Reserved dataflow slot; null for both flag values.
	 */
	@Override
	public IXML2BIN_DATAFLOW createReservedDataflow( boolean flag) {
		return( null );
	}


	/**
	 * The only creator here that returns a dataflow view built with the flag; the inherited
	 * dataflow getters all use no-argument constructors.
	 */
	@Override
	public IXML2BIN_DATAFLOW createRioDpsFsConfigDataflow( boolean flag ) {
		return( new XML2BIN_RIO_DPS_FS_CONFIG  ( flag ));
	}

	/**
	 * The flag is not passed on: the header converter is built with its no-argument constructor,
	 * so the call is the same for true and false.
	 */
	@Override
	public XML2Binary createDmFwHeader(boolean flag) {
		return( new XML2BIN_DM_FW_HEADER());
	}

	/**
	 * As with the header, the flag is not used and the no-argument constructor is called.
	 */
	@Override
	public XML2Binary createDmFwImage(boolean flag) {
		return( new XML2BIN_DM_FW_IMAGE());
	}
	
	/**
	 * Reserved DmFw slot; null for either flag.
	 */
	@Override
	public XML2Binary createReservedDmFwConverter(boolean flag) {
		return( null );
	}
	
	@Override
	public XML2Binary createRioSioConfig(boolean flag) {
		return( new XML2BIN_RIO_SIO_CONFIG(flag));
	}

	@Override
	public XML2Binary createRioEthipConfig(boolean flag) {
		return( new XML2BIN_RIO_ETHIP_CONFIG(flag));
	}

	/**
	 * Reserved DM slot 3; null for either flag.
	 */
	@Override
	public XML2Binary createReservedDmConverter3(boolean flag) {
		return( null );
	}

	@Override
	public XML2Binary createRioPniodeviceConfig(boolean flag) {
		return( new XML2BIN_RIO_PNIODEVICE_CONFIG(flag));
	}

	/**
	 * Takes no flag; like the inherited version, it builds the dataflow view with the no-argument
	 * constructor, so it does not follow a flag given to createRioPniodeviceConfig.
	 */
	@Override
	public IXML2BIN_DATAFLOW getRioPniodeviceConfigDataflow() {
		return( new XML2BIN_RIO_PNIODEVICE_CONFIG());
	}

	@Override
	public XML2Binary createDmProjectRootExtend(boolean flag) {
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND(flag);
	}
}
