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
	public XML2Binary getConverter1() {
		// Every getter builds a new instance on each call. Nothing is cached or shared between
		// calls.
		return new XML2BIN_COM_CONFIG_DB();
	}



	@Override
	public XML2Binary getConverter2() {
		return new XML2BIN_COM_CONFIG_EB();
	}



	@Override
	public XML2Binary getConverter3() {
		return new XML2BIN_DA_CONFIG_COMMON();
	}



	@Override
	public XML2Binary getConverter4() {
		return new XML2BIN_DM_CONFIG();
	}



	/**
	 * Null marks a slot with no converter here, so callers must check for null. Slots 16, 19, 20,
	 * 43 to 47 and 51 are empty in the same way.
	 */
	@Override
	public XML2Binary getConverter5() {
		return null;
	}



	@Override
	public XML2Binary getConverter7() {
		return new XML2BIN_GPL_CONFIG();
	}



	@Override
	public XML2Binary getConverter9() {
		return new XML2BIN_LNS_VAR_ACCESS_TREE();
	}



	@Override
	public XML2Binary getConverter10() {
		return new XML2BIN_NM_CONFIG_SNET();
	}



	@Override
	public XML2Binary getConverter11() {
		return new XML2BIN_PS_CONFIG();
	}



	@Override
	public XML2Binary getConverter12() {
		return new XML2BIN_PS_DDL();
	}



	@Override
	public XML2Binary getConverter13() {
		return new XML2BIN_RIO_CONFIG_MBUS_ADRESS();
	}



	@Override
	public XML2Binary getConverter14() {
		return new XML2BIN_RIO_CONFIG_MBUS_PARAMETER();
	}



	@Override
	public XML2Binary getConverter15() {
		return new XML2BIN_RIO_CONFIG_MBUS_FS();
	}



	@Override
	public XML2Binary getConverter16() {
		return null;
	}



	@Override
	public XML2Binary getConverter17() {
		return new XML2BIN_RIO_GENERIC();
	}



	@Override
	public XML2Binary getConverter18() {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS();
	}



	@Override
	public XML2Binary getConverter19() {
		return null;
	}



	@Override
	public XML2Binary getConverter20() {
		return null;
	}



	@Override
	public XML2Binary getConverter21() {
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}



	/**
	 * The numbers come from ConverterRegistry, not from file order. Slot 27 comes first here, and
	 * slots 22 to 26 follow out of sequence.
	 */
	@Override
	public XML2Binary getConverter27() {
		return new XML2BIN_RPL_CONFIG();
	}



	@Override
	public XML2Binary getConverter23() {
		return new XML2BIN_RPL_IT();
	}



	@Override
	public XML2Binary getConverter26() {
		return new XML2BIN_RPL_POU_CODE();
	}



	@Override
	public XML2Binary getConverter25() {
		return new XML2BIN_RPL_POU_DATA();
	}



	/**
	 * Slots 22 and 24 return the wrappers that check their own output with a SafetyLoop.
	 */
	@Override
	public XML2Binary getConverter22() {
		return new XML2BIN_RPL_TCT();
	}



	@Override
	public XML2Binary getConverter24() {
		return new XML2BIN_RPL_VC();
	}



	@Override
	public XML2Binary getConverter28() {
		return new XML2BIN_DRT_CONFIG();
	}



	@Override
	public XML2Binary getConverter29() {
		return new XML2BIN_DRT_HRN();
	}



	@Override
	public XML2Binary getConverter30() {
		return new XML2BIN_DRT_DATA();
	}



	@Override
	public XML2Binary getConverter31() {
		return new XML2BIN_DSV_CONFIG();
	}



	@Override
	public XML2Binary getConverter32() {
		return new XML2BIN_DSV_TABLE_DRT();
	}



	@Override
	public XML2Binary getConverter33() {
		return new XML2BIN_DSV_EVENTLOG_ASSIGN();
	}



	@Override
	public XML2Binary getConverter34() {
		return new XML2BIN_DSV_MESSAGE_ASSIGN();
	}



	@Override
	public XML2Binary getConverter35() {
		return new XML2BIN_DSV_ACTION_PACK();
	}



	@Override
	public XML2Binary getConverter36() {
		return new XML2BIN_DSV_PRIORITY_LIST();
	}



	@Override
	public XML2Binary getConverter37() {
		return new XML2BIN_DSV_SCOPE_LIST();
	}



	@Override
	public XML2Binary getConverter38() {
		return new XML2BIN_DSV_RESPONSIBILITY_LIST();
	}



	@Override
	public XML2Binary getConverter39() {
		return new XML2BIN_DSV_LOCATION();
	}



	@Override
	public XML2Binary getConverter40() {
		return new XML2BIN_DSV_CODE_MAPPING();
	}



	@Override
	public XML2Binary getConverter41() {
		return new XML2BIN_DSV_PARAMETER_MAPPING();
	}



	@Override
	public XML2Binary getConverter42() {
		return new XML2BIN_DSV_TEXT();
	}



	@Override
	public XML2Binary getConverter43() {
		return null;
	}



	@Override
	public XML2Binary getConverter44() {
		return null;
	}



	@Override
	public XML2Binary getConverter45() {
		return null;
	}



	@Override
	public XML2Binary getConverter46() {
		return null;
	}



	@Override
	public XML2Binary getConverter47() {
		return null;
	}



	@Override
	public XML2Binary getConverter48() {
		return new XML2BIN_RPL_DATAINTERFACE();
	}



	

	/****************************************************************
	 *
	 * Creates a new dataflow generator object.
	 * returns a reference to a IXML2BIN_DATAFLOW interface.
	 *
	 *****************************************************************/
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator1() {
		// This is the same class as getConverter48 returns, but a separate object. The same holds
		// for the generators that mirror converters 10, 17, 21, 52, 53 and 54.
		return new XML2BIN_RPL_DATAINTERFACE();
	}



	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator2() {
		return new XML2BIN_NM_CONFIG_SNET();
	}



	/**
	 * returns a reference to a XML2BIN_RIO_GENERIC.
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator3() {
		return new XML2BIN_RIO_GENERIC();
	}



	/**
	 * No dataflow generator for this slot, so the caller gets null.
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator4() {
		return null;
	}



	/**
	 * returns a reference to a XML2BIN_RIO_DPS_FS_CONFIG serializer
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator5() {
		return new XML2BIN_RIO_DPS_FS_CONFIG();
	}



	/**
	 * Slot 50 is listed before 49. The header converter is 50 and the image converter is 49.
	 */
	@Override
	public XML2Binary getConverter50() {
		return new XML2BIN_DM_FW_HEADER();
	}



	@Override
	public XML2Binary getConverter49() {
		return new XML2BIN_DM_FW_IMAGE();
	}



	@Override
	public XML2Binary getConverter51() {
		return null;
	}



	@Override
	public XML2Binary getConverter52() {
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}



	/**
	 * returns a reference to a XML2BIN_RIO_ETHIP_CONFIG.
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator6() {
		return new XML2BIN_RIO_ETHIP_CONFIG();
	}



	@Override
	public XML2Binary getConverter53() {
		return new XML2BIN_RIO_SIO_CONFIG();
	}



	/**
	 * returns a reference to a XML2BIN_RIO_SIO_CONFIG.
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator7() {
		return new XML2BIN_RIO_SIO_CONFIG();
	}



	/**
	 * Slot 8 returns the CRC variant of the GPL converter from slot 7.
	 */
	@Override
	public XML2Binary getConverter8() {
		return new XML2BIN_GPL_CONFIG_CRC();
	}



	@Override
	public XML2Binary getConverter54() {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}



	/**
	 * returns a reference to a XML2BIN_RIO_PNIODEVICE_CONFIG.
	 *
	 * @return the generator for the dataflow
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator8() {
		return new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}



	/**
	 * Slot 6 is defined last, out of numeric order.
	 */
	@Override
	public XML2Binary getConverter6() {
		return new XML2BIN_DM_PROJECT_ROOT_EXTEND();
	}
}
