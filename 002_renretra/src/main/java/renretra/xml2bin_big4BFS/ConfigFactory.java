package renretra.xml2bin_big4BFS;

import renretra.ConverterRegistry;
import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2Binary;

/**
 * Erzeugen einer Serialisierungsinstanz
 * Synonyme konvertierungsinstanz
 *
 * A serializer is xml2binary; reserved slots without a converter return null.
 * */
public class ConfigFactory implements ConverterRegistry {

	/**
	 * Every getter builds a new converter on each call and keeps no reference to it, so no two
	 * calls return the same instance and the caller owns what it gets.
	 */
	@Override
	public XML2Binary getComConfigDb() {
		return( new XML2BIN_COM_CONFIG_DB());
	}


	@Override
	public XML2Binary getComConfigEb() {
		return( new XML2BIN_COM_CONFIG_EB());
	}


	@Override
	public XML2Binary getDaConfigCommon() {
		return( new XML2BIN_DA_CONFIG_COMMON());
	}

	@Override
	public XML2Binary getDmConfig() {
		return( new XML2BIN_DM_CONFIG());
	}

	/**
	 * Reserved slots have no converter behind them and always return null; callers must check the
	 * result before using it.
	 */
	@Override
	public XML2Binary getReservedDmConverter1() {
		return( null );
	}

	@Override
	public XML2Binary getReservedDmConverter2() {
		return( null );
	}

	@Override
	public XML2Binary getLnsVarAccessTree() {
		return( new XML2BIN_LNS_VAR_ACCESS_TREE());
	}

	@Override
	public XML2Binary getNmConfigSnet() {
		return( new XML2BIN_NM_CONFIG_SNET());
	}

	@Override
	public XML2Binary getPsConfig() {
		return( new XML2BIN_PS_CONFIG());
	}

	@Override
	public XML2Binary getPsDdl() {
		return( new XML2BIN_PS_DDL());
	}

	@Override
	public XML2Binary getRioConfigMbusAdress() {
		return( new XML2BIN_RIO_CONFIG_MBUS_ADRESS());
	}

	@Override
	public XML2Binary getRioConfigMbusParameter() {
		return( new XML2BIN_RIO_CONFIG_MBUS_PARAMETER());
	}

	@Override
	public XML2Binary getRioConfigMbusFs() {
		return( new XML2BIN_RIO_CONFIG_MBUS_FS());
	}

	/**
	 * Reserved RIO slots 1 to 4 always return null, though getRioGeneric lies between them in this
	 * list.
	 */
	@Override
	public XML2Binary getReservedRioConverter1() {
		return( null );
	}

	@Override
	public XML2Binary getRioGeneric() {
		return( new XML2BIN_RIO_GENERIC());
	}

	@Override
	public XML2Binary getReservedRioConverter2() {
		return( null );
	}

	@Override
	public XML2Binary getReservedRioConverter3() {
		return( null );
	}

	@Override
	public XML2Binary getReservedRioConverter4() {
		return( null );
	}

	@Override
	public XML2Binary getRioDpsFsConfig() {
		return( new XML2BIN_RIO_DPS_FS_CONFIG());
	}

	@Override
	public XML2Binary getRplConfig() {
		return( new XML2BIN_RPL_CONFIG());
	}

	@Override
	public XML2Binary getRplIt() {
		return( new XML2BIN_RPL_IT());
	}

	@Override
	public XML2Binary getRplPouCode() {
		return( new XML2BIN_RPL_POU_CODE());
	}

	@Override
	public XML2Binary getRplPouData() {
		return( new XML2BIN_RPL_POU_DATA());
	}

	@Override
	public XML2Binary getRplTct() {
		return( new XML2BIN_RPL_TCT());
	}

	@Override
	public XML2Binary getRplVc() {
		return( new XML2BIN_RPL_VC());
	}

	@Override
	public  XML2Binary getDrtConfig() {
		return( new XML2BIN_DRT_CONFIG());
	}

	@Override
	public  XML2Binary getDrtHrn() {
		return( new XML2BIN_DRT_HRN());
	}

	@Override
	public  XML2Binary getDrtData() {
		return( new XML2BIN_DRT_DATA());
	}

	@Override
	public  XML2Binary getDsvConfig() {
		return( new XML2BIN_DSV_CONFIG());
	}

	@Override
	public XML2Binary getDsvTableDrt() {
		return( new XML2BIN_DSV_TABLE_DRT());
	}

	@Override
	public  XML2Binary getDsvEventlogAssign() {
		return( new XML2BIN_DSV_EVENTLOG_ASSIGN());
	}

	@Override
	public  XML2Binary getDsvMessageAssign() {
		return( new XML2BIN_DSV_MESSAGE_ASSIGN());
	}

	@Override
	public  XML2Binary getDsvActionPack() {
		return( new XML2BIN_DSV_ACTION_PACK());
	}

	@Override
	public  XML2Binary getDsvPriorityList() {
		return( new XML2BIN_DSV_PRIORITY_LIST());
	}

	@Override
	public  XML2Binary getDsvScopeList() {
		return( new XML2BIN_DSV_SCOPE_LIST());
	}

	@Override
	public  XML2Binary getDsvResponsibilityList() {
		return( new XML2BIN_DSV_RESPONSIBILITY_LIST());
	}

	@Override
	public  XML2Binary getDsvLocation() {
		return( new XML2BIN_DSV_LOCATION());
	}

	@Override
	public  XML2Binary getDsvCodeMapping() {
		return( new XML2BIN_DSV_CODE_MAPPING());
	}

	@Override
	public  XML2Binary getDsvParameterMapping() {
		return( new XML2BIN_DSV_PARAMETER_MAPPING());
	}

	@Override
	public  XML2Binary getDsvText() {
		return( new XML2BIN_DSV_TEXT());
	}

	/**
	 * Reserved DSV slots 1 to 5 always return null.
	 */
	@Override
	public  XML2Binary getReservedDsvConverter1() {
		return( null );
	}

	@Override
	public  XML2Binary getReservedDsvConverter2() {
		return( null );
	}

	@Override
	public  XML2Binary getReservedDsvConverter3() {
		return( null );
	}

	@Override
	public  XML2Binary getReservedDsvConverter4() {
		return( null );
	}

	@Override
	public  XML2Binary getReservedDsvConverter5() {
		return( null );
	}

	@Override
	public XML2Binary getRplDataInterface() {
		return( new XML2BIN_RPL_DATAINTERFACE());
	}


	/**
	 * Returns the same class as getRplDataInterface, so that class is both an XML2Binary and an
	 * IXML2BIN_DATAFLOW; the two getters still create separate objects, so the converter and its
	 * dataflow view are never the same instance.
	 */
	@Override
	public IXML2BIN_DATAFLOW getRplDataInterfaceDataflow() {
		return(new XML2BIN_RPL_DATAINTERFACE());
	}

	@Override
	public IXML2BIN_DATAFLOW getNmConfigSnetDataflow() {
		return(new XML2BIN_NM_CONFIG_SNET());
	}

	@Override
	public IXML2BIN_DATAFLOW getRioGenericDataflow() {
		return(new XML2BIN_RIO_GENERIC());
	}

	/**
	 * Reserved dataflow slot; always null.
	 */
	@Override
	public IXML2BIN_DATAFLOW getReservedDataflow() {
		return(null);
	}

	@Override
	public IXML2BIN_DATAFLOW getRioDpsFsConfigDataflow() {
		return(new XML2BIN_RIO_DPS_FS_CONFIG());
	}

	@Override
	public XML2Binary getDmFwHeader() {
		return( new XML2BIN_DM_FW_HEADER());
	}

	@Override
	public XML2Binary getDmFwImage() {
		return( new XML2BIN_DM_FW_IMAGE());
	}

	/**
	 * Reserved DmFw slot; always null.
	 */
	@Override
	public XML2Binary getReservedDmFwConverter() {
		return( null );
	}

	@Override
	public XML2Binary getRioSioConfig() {
		return( new XML2BIN_RIO_SIO_CONFIG());
	}


	@Override
	public XML2Binary getRioEthipConfig() {
		return( new XML2BIN_RIO_ETHIP_CONFIG());
	}

	/**
	 * Like the other dataflow getters, this uses the no-argument constructor and gives a fresh
	 * instance, separate from the one getRioEthipConfig returns.
	 */
	@Override
	public IXML2BIN_DATAFLOW getRioEthipConfigDataflow() {
		return( new XML2BIN_RIO_ETHIP_CONFIG());
	}
	
	@Override
	public IXML2BIN_DATAFLOW getRioSioConfigDataflow() {
		return( new XML2BIN_RIO_SIO_CONFIG());
	}

	/**
	 * Third reserved DM slot, declared apart from slots 1 and 2; always null.
	 */
	@Override
	public XML2Binary getReservedDmConverter3() {
		return( null );
	}

	@Override
	public XML2Binary getRioPniodeviceConfig() {
		return( new XML2BIN_RIO_PNIODEVICE_CONFIG());
	}

	@Override
	public IXML2BIN_DATAFLOW getRioPniodeviceConfigDataflow() {
		return( new XML2BIN_RIO_PNIODEVICE_CONFIG());
	}

	@Override
	public XML2Binary getDmProjectRootExtend() {
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND();
	}
}
