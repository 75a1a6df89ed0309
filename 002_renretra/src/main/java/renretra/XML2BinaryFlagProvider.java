package renretra;

/**
 * Each setter takes one boolean and returns an XML2Binary, except setDataflowV and setDataflowW.
 */
public interface XML2BinaryFlagProvider {

	public XML2Binary setFlagB(boolean flag);
	public XML2Binary setFlagC(boolean flag);
	public XML2Binary setFlagD(boolean flag);
	public XML2Binary setFlagE(boolean flag);
	public XML2Binary setFlagF(boolean flag);
	public XML2Binary setFlagG(boolean flag);
	public XML2Binary setFlagAC(boolean flag);
	public XML2Binary setFlagH(boolean flag);
	public XML2Binary setFlagI(boolean flag);
	public XML2Binary setFlagJ(boolean flag);	
	public XML2Binary setFlagK(boolean flag);
	public XML2Binary setFlagL(boolean flag);
	public XML2Binary setFlagM(boolean flag);
	public XML2Binary setFlagN(boolean flag);	
	public XML2Binary setFlagO(boolean flag);
	public XML2Binary setFlagP(boolean flag);
	public XML2Binary setFlagQ(boolean flag);
	public XML2Binary setFlagR(boolean flag);
	public XML2Binary setFlagS(boolean flag);
	public XML2Binary setFlagT(boolean flag);
	public XML2Binary setFlagY(boolean flag);
	public XML2Binary setFlagV(boolean flag);
	public XML2Binary setFlagZ(boolean flag);
	public XML2Binary setFlagX(boolean flag);
	public XML2Binary setFlagW(boolean flag);
	public XML2Binary setFlagU(boolean flag);
	public XML2Binary setFlagUA(boolean flag);
	public XML2Binary setFlagUB(boolean flag);
	public XML2Binary setFlagUC(boolean flag);
	public XML2Binary setFlagUD(boolean flag);
	public XML2Binary setFlagUE(boolean flag);
	public XML2Binary setFlagUF(boolean flag);
	public XML2Binary setFlagUG(boolean flag);
	public XML2Binary setFlagUH(boolean flag);
	public XML2Binary setFlagUI(boolean flag);
	public XML2Binary setFlagUJ(boolean flag);
	public XML2Binary setFlagUK(boolean flag);
	public XML2Binary setFlagUL(boolean flag);
	public XML2Binary setFlagUM(boolean flag);
	public XML2Binary setFlagUN(boolean flag);
	public XML2Binary setFlagUO(boolean flag);
	public XML2Binary setFlagUP(boolean flag);
	public XML2Binary setFlagUQ(boolean flag);
	public XML2Binary setFlagUR(boolean flag);
	public XML2Binary setFlagUS(boolean flag);
	public XML2Binary setFlagUT(boolean flag);
	public XML2Binary setFlagUU(boolean flag);

	/**
	 * These getters match those in XML2BinaryProvider exactly. Changing a signature in only one
	 * interface splits them into separate methods for a class implementing both.
	 */
	public IXML2BIN_DATAFLOW getDataflowAY();
	public IXML2BIN_DATAFLOW getDataflowAZ();
	public IXML2BIN_DATAFLOW getDataflowAA();
	
	/**
	 * These two setters return IXML2BIN_DATAFLOW, not XML2Binary like the other setters.
	 */
	public IXML2BIN_DATAFLOW setDataflowV(boolean optionSet);
	public IXML2BIN_DATAFLOW setDataflowW(boolean optionSet);
	public XML2Binary setFlagYY(boolean optionSet);
	public XML2Binary setFlagXX(boolean optionSet);
	public XML2Binary setFlagZZ(boolean optionSet);
	public XML2Binary setFlagAB(boolean optionSet);
	/**
	 * Also declared in XML2BinaryProvider with the same signature.
	 */
	public  IXML2BIN_DATAFLOW getDataflowAH();
	public XML2Binary setFlagAA(boolean optionSet);
	public IXML2BIN_DATAFLOW getDataflowAJ();
}
