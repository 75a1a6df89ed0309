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
	public XML2Binary createSerializerUpperA(boolean eb_config) {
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
	public XML2Binary createSerializerR(boolean eb_config) {
		return new XML2BIN_RIO_MBUS_DIAGNOSTICS(eb_config);
	}

	/**
	 * The letter in a method name does not follow converter order. A and B map to the COM
	 * converters, while UpperA maps to RPL_CONFIG.
	 */
	@Override
	public XML2Binary createSerializerA(boolean eb_config) {
		return new XML2BIN_COM_CONFIG_DB(eb_config);
	}

	@Override
	public XML2Binary createSerializerB(boolean eb_config) {
		return new XML2BIN_COM_CONFIG_EB(eb_config);
	}

	@Override
	public XML2Binary createSerializerC(boolean eb_config) {
		return new XML2BIN_DA_CONFIG_COMMON(eb_config);
	}

	@Override
	public XML2Binary createSerializerD(boolean eb_config) {
		return new XML2BIN_DM_CONFIG(eb_config);
	}

	/**
	 * Returns null for any eb_config, so callers must handle it. P, S, T, Aa and UpperQ to UpperU
	 * behave the same way.
	 */
	@Override
	public XML2Binary createSerializerE(boolean eb_config) {
		return  null;
	}

	@Override
	public XML2Binary createSerializerF(boolean eb_config) {
		return  new XML2BIN_DM_PROJECT_ROOT_EXTEND(eb_config);
	}

	@Override
	public XML2Binary createSerializerG(boolean eb_config) {
		return  new XML2BIN_GPL_CONFIG(eb_config);
	}

	@Override
	public XML2Binary createSerializerUpperB(boolean eb_config){
		return new XML2BIN_DRT_CONFIG(eb_config);
	}
	
	
	@Override
	public XML2Binary createSerializerUpperC(boolean eb_config){
		return new XML2BIN_DRT_HRN(eb_config);
	}

	@Override
	public XML2Binary createSerializerUpperD(boolean eb_config){
		return new XML2BIN_DRT_DATA(eb_config);
	}
	

	@Override
	public XML2Binary createSerializerUpperE(boolean eb_config){
		return new XML2BIN_DSV_CONFIG(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperF(boolean eb_config){
		return new XML2BIN_DSV_TABLE_DRT(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperG(boolean eb_config){
		return new XML2BIN_DSV_EVENTLOG_ASSIGN(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperH(boolean eb_config){
		return new XML2BIN_DSV_MESSAGE_ASSIGN(eb_config);
	}
	
	
	@Override
	public XML2Binary createSerializerUpperI(boolean eb_config){
		return new XML2BIN_DSV_ACTION_PACK(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperJ(boolean eb_config){
		return new XML2BIN_DSV_PRIORITY_LIST(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperK(boolean eb_config){
		return new XML2BIN_DSV_SCOPE_LIST(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperL(boolean eb_config){
		return new XML2BIN_DSV_RESPONSIBILITY_LIST(eb_config);
	}
	
	
	@Override
	public XML2Binary createSerializerUpperM(boolean eb_config){
		return new XML2BIN_DSV_LOCATION(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperN(boolean eb_config){
		return new XML2BIN_DSV_CODE_MAPPING(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperO(boolean eb_config){
		return new XML2BIN_DSV_PARAMETER_MAPPING(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperP(boolean eb_config){
		return new XML2BIN_DSV_TEXT(eb_config);
	}
	
	@Override
	public XML2Binary createSerializerUpperQ(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createSerializerUpperR(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createSerializerUpperS(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createSerializerUpperT(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createSerializerUpperU(boolean eb_config){
		return null;
	}
	
	@Override
	public XML2Binary createSerializerI(boolean eb_config) {
		return  new XML2BIN_LNS_VAR_ACCESS_TREE(eb_config);
	}

	@Override
	public XML2Binary createSerializerJ(boolean eb_config) {
		return  new XML2BIN_NM_CONFIG_SNET(eb_config);
	}

	@Override
	public XML2Binary createSerializerK(boolean eb_config) {
		return  new XML2BIN_PS_CONFIG(eb_config);
	}

	@Override
	public XML2Binary createSerializerL(boolean eb_config) {
		return  new XML2BIN_PS_DDL(eb_config);  
	}

	@Override
	public XML2Binary createSerializerM(boolean eb_config) {
		return  new XML2BIN_RIO_CONFIG_MBUS_ADRESS(eb_config);
	}

	@Override
	public XML2Binary createSerializerN(boolean eb_config) {
		return  new XML2BIN_RIO_CONFIG_MBUS_PARAMETER(eb_config); 
	}

	@Override
	public XML2Binary createSerializerO(boolean eb_config) {
		return  new XML2BIN_RIO_CONFIG_MBUS_FS(eb_config);
	}

	@Override
	public XML2Binary createSerializerP(boolean eb_config) {
		return  null;
	}

	@Override
	public XML2Binary createSerializerQ(boolean eb_config) {
		// The fully qualified name resolves to this package's XML2BIN_RIO_GENERIC, the same class
		// that getConverter17 returns.
		return new renretra.xml2bin_big4AFS.XML2BIN_RIO_GENERIC(eb_config);
	}

	@Override
	public XML2Binary createSerializerS(boolean eb_config) {
		return  null;
	}

	@Override
	public XML2Binary createSerializerT(boolean eb_config) {
		return  null;
	}

	@Override
	public XML2Binary createSerializerU(boolean eb_config) {
		return  new XML2BIN_RIO_DPS_FS_CONFIG(eb_config);
	}

	@Override
	public XML2Binary createSerializerW(boolean eb_config) {
		return  new XML2BIN_RPL_IT(eb_config);
	}

	@Override
	public XML2Binary createSerializerY(boolean eb_config) {
		return  new XML2BIN_RPL_POU_DATA(eb_config);
	}

	@Override
	public XML2Binary createSerializerZ(boolean eb_config) {
		return  new XML2BIN_RPL_POU_CODE(eb_config);
	}

	/**
	 * V and X build the SafetyLoop-checked wrappers. There eb_config becomes generateCRCs and
	 * reaches only the inner converters, so the comparison runs either way.
	 */
	@Override
	public XML2Binary createSerializerV(boolean eb_config) {
		return  new XML2BIN_RPL_TCT(eb_config);
	}

	@Override
	public XML2Binary createSerializerX(boolean eb_config) {
		return  new XML2BIN_RPL_VC(eb_config); 
	}

	/**
	 * return a reference to a XML2BIN_RPL_DATAINTERFACE object upper V
	 * 
	 * @param eb_config the flag passed on to the created converter
	 * @return the generator
	 */
	@Override
	public XML2Binary createSerializerUpperV(boolean eb_config) {
		return  new XML2BIN_RPL_DATAINTERFACE(eb_config);
	}
	
	/**
	 * Returns null for any eb_config, so callers must handle it.
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataFlowW(boolean eb_config) {
		return null;
	}

	/**
	 * return a reference to a XML2BIN_RIO_DPS_FS_CONFIG
	 * 
	 * @param eb_config the flag passed on to the created converter
	 * @return the generator
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataFlowXWith(boolean eb_config) {
		return  new XML2BIN_RIO_DPS_FS_CONFIG(eb_config);
	}
	
	
	/**
	 * eb_config is ignored. The header converter is built with no argument, as in getConverter50.
	 */
	@Override
	public XML2Binary createSerializerZWith(boolean eb_config) {
		return  new XML2BIN_DM_FW_HEADER();
	}

	/**
	 * @param eb_config not used; the firmware image converter is created without it
	 */
	@Override
	public XML2Binary createSerializerYWith(boolean eb_config) {
		return  new XML2BIN_DM_FW_IMAGE();
	}

	@Override
	public XML2Binary createSerializerAa(boolean eb_config) {
		return  null;
	}

	/**
	 * Ac is defined before Ab, and both pass eb_config on.
	 */
	@Override
	public XML2Binary createSerializerAc(boolean eb_config) {
		return new XML2BIN_RIO_SIO_CONFIG(eb_config);
	}

	@Override
	public XML2Binary createSerializerAb(boolean eb_config) {
		return  new XML2BIN_RIO_ETHIP_CONFIG(eb_config);
	}

	/**
	 * H returns the CRC variant of the GPL converter that G returns.
	 */
	@Override
	public XML2Binary createSerializerH(boolean eb_config) {
		return  new XML2BIN_GPL_CONFIG_CRC(eb_config);
	}

	@Override
	public XML2Binary createSerializerAd(boolean eb_config) {
		return  new XML2BIN_RIO_PNIODEVICE_CONFIG(eb_config);
	}

	/**
	 * Overrides the inherited method with the same result: a new instance built without a flag,
	 * since this method takes none.
	 */
	@Override
	public IXML2BIN_DATAFLOW getDataflowGenerator8() {
		return  new XML2BIN_RIO_PNIODEVICE_CONFIG();
	}
	
}
