package renretra;

/**
 * Every implementer must supply all six provider getters.
 */
public interface XML2BinaryProviderGroup {

	public XML2BinaryProvider getProviderAN();

	public XML2BinaryProvider getProviderAM();

	public XML2BinaryProvider getProviderAO();

	public XML2BinaryProvider getProviderAQ();

	public XML2BinaryProvider getProviderAP();

	public XML2BinaryProvider getProviderAR();
	
}
