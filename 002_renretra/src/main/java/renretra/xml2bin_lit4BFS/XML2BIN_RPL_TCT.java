/*
 * Converts RPL TCT XML into binary through a broker holding three converters, the generic one plus
 * the v1 and v2 ones, registered in that order. Each result is handed with its source to a
 * SafetyLoop. It is returned only if the comparison raises no SafetyloopException, which is
 * otherwise rethrown as XML2BIN_execption. All three converters and the check share the same fixed
 * parameters and fs type.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_TCT implements XML2Binary {

	private static final int ONE = 1;
	private static final int FOUR = 4;
	private static final int TWO = 2;
	private static final String fsType = "fs";


	/**
	 * These fields are kept only for registration, and conversion goes through broker.
	 */
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	private XML2Binary v2Converter;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RPL_TCT(){
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(ONE, FOUR, TWO, fsType);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(ONE, FOUR, TWO, fsType);
		v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(ONE, FOUR, TWO, fsType);

		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
	}

	public XML2BIN_RPL_TCT(boolean useNewVariant){
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(ONE, FOUR, TWO, fsType, useNewVariant);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(ONE, FOUR, TWO, fsType, useNewVariant);
		v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(ONE, FOUR, TWO, fsType, useNewVariant);

		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
	}

	@Override
	public byte[] convertFile(String fileUrl){

		byte[] retBin = broker.convertFile(fileUrl);

		SafetyLoop sl = new SafetyLoop(ONE, FOUR, TWO, fsType);
		try {
			// compare is given the file URL rather than the file's text.
			sl.compare(fileUrl, retBin);
		}
		catch (SafetyloopException ex) {
			throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
		}

		return retBin;
	}

	@Override
	public byte[] convertContent(SSPDocumentType contentType, String content) throws XML2BIN_execption{

		byte[] retBin = broker.convertContent(contentType, content);

		SafetyLoop sl = new SafetyLoop(ONE, FOUR, TWO, fsType);
		try {
			// For direct content the text is wrapped in a StringBuffer to reach the content-based
			// compare.
			sl.compare(new StringBuffer(content), retBin);
		}
		catch (SafetyloopException ex) {
			throw new XML2BIN_execption("Catched Exception from " + ex.getClass().getName() + " - Message: " + ex.getMessage());
		}
		return retBin;
	}

}
