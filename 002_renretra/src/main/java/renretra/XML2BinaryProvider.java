package renretra;

/**
 * Every implementer must supply all of these getters, since none has a default body.
 */
public interface XML2BinaryProvider {
	public XML2Binary getConverterE();
	public XML2Binary getConverterF();
	public XML2Binary getConverterG();
	public XML2Binary getConverterH();
	public XML2Binary getConverterI();
	public XML2Binary getConverterJ();
	public XML2Binary getConverterAK();
	public XML2Binary getConverterK();
	public XML2Binary getConverterL();
	public XML2Binary getConverterM();
	public XML2Binary getConverterN();
	public XML2Binary getConverterO();
	public XML2Binary getConverterP();
	public XML2Binary getConverterQ();
	public XML2Binary getConverterR();
	public XML2Binary getConverterS();
	public XML2Binary getConverterT();
	public XML2Binary getConverterU();
	public XML2Binary getConverterV();
	public XML2Binary getConverterW();
	public XML2Binary getConverterAB();
	public XML2Binary getConverterY();
	public XML2Binary getConverterAC();
	public XML2Binary getConverterAA();
	public XML2Binary getConverterZ();
	public XML2Binary getConverterX();
	public XML2Binary getConverterAD();
	public XML2Binary getConverterAE();
	public XML2Binary getConverterAF();
	public XML2Binary getConverterAG();
	public XML2Binary getConverterAH();
	public XML2Binary getConverterAI();
	public XML2Binary getConverterAJ();
	public XML2Binary getConverterAKK();
	public XML2Binary getConverterAL();
	public XML2Binary getConverterAM();
	public XML2Binary getConverterAN();
	public XML2Binary getConverterAO();
	public XML2Binary getConverterAP();
	public XML2Binary getConverterAQ();
	public XML2Binary getConverterAR();
	public XML2Binary getConverterAS();
	public XML2Binary getConverterAT();
	public XML2Binary getConverterAU();
	public XML2Binary getConverterAV();
	public XML2Binary getConverterAW();
	public XML2Binary getConverterAX();
	/**
	 * getDataflowAY, AZ, AA, AH and AJ have the same signatures in XML2BinaryFlagProvider. A class
	 * implementing both interfaces satisfies each pair with one method.
	 */
	public IXML2BIN_DATAFLOW getDataflowAY();
	public IXML2BIN_DATAFLOW getDataflowAZ();
	/**
	 * getDataflowAA and getConverterAA are different methods. The shared suffix does not link
	 * them.
	 */
	public IXML2BIN_DATAFLOW getDataflowAA();
	public IXML2BIN_DATAFLOW getDataflowAB();
	public IXML2BIN_DATAFLOW getDataflowAC();
	public XML2Binary getConverterAEE();
	public XML2Binary getConverterAD2();
	public XML2Binary getConverterAF2();
	public XML2Binary getConverterAG2();
	public IXML2BIN_DATAFLOW getDataflowAH();
	public XML2Binary getConverterAI2();
	public IXML2BIN_DATAFLOW getDataflowAJ();
	
}
