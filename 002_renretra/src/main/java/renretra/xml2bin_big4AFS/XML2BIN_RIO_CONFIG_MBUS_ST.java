/*
 * Converts RIO MBUS configuration content to binary and checks the result before returning it.
 * Both constructors register a generic converter in a broker, using the same fixed offset, count,
 * stride and tag, and the second also passes useMessageEntry on. Each conversion method runs the
 * broker first, then has a SafetyLoop compare the input with the produced bytes, and returns them
 * only if no SafetyloopException is thrown.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_ST implements XML2Binary {
	// Flag für das Offset der Konverterausführung
	private static final int offset = 0;
	// Flag für Kanalauswahl für die Konverterausführung
	private static final int count = 1;
	// Flag für die Konverterausführung
	private static final int stride = 1;
	// Flag für die Konverterausführung für Rio->F
	private static final String tag = "fs";

	// der Generic Konverter
	private XML2Binary genericConverter;
	private XML2BIN_Broker protocolConverter;
	// ctor
	public XML2BIN_RIO_CONFIG_MBUS_ST()
	{
		protocolConverter = new XML2BIN_Broker();
		// The fully qualified name is needed because the generic class has the same simple name as
		// this class.
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ST(offset, count, stride, tag);
		protocolConverter.add(this.genericConverter);
	}
	public XML2BIN_RIO_CONFIG_MBUS_ST(boolean useMessageEntry)
	{
		protocolConverter = new XML2BIN_Broker();
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ST(offset, count, stride, tag,useMessageEntry);
		protocolConverter.add(this.genericConverter);
	}
	/**
	 * Convert für Streams
	 */
	@Override
	public byte[] convertFile(String stream) {
		byte[] convStream = this.protocolConverter.convertFile(stream);
		// safetyloop
		SafetyLoop safLoop = new SafetyLoop(offset, count, stride, tag);
		try {
			safLoop.compare(stream, convStream);
			return convStream;
		} catch (SafetyloopException exc) {
			// Only the exception's class name and message are kept, not its cause.
			throw new XML2BIN_execption("Catched Exception from " + exc.getClass().getName()+ " - Message: "+ exc.getMessage());
		}
	}

	/**
	 * Convert für StringBuffer
	 */
	@Override
	public byte[] convertContent(SSPDocumentType name, String stream) throws XML2BIN_execption {
		byte[] convStream = this.protocolConverter.convertContent(name, stream);
		// safetyloop
		SafetyLoop safLoop = new SafetyLoop(offset, count, stride, tag);
		try {
			// The input is wrapped in a StringBuffer here, whereas convertFile passes the String
			// directly.
			safLoop.compare(new StringBuffer(stream), convStream);
			return convStream;
		} catch (SafetyloopException exc) {
			throw new XML2BIN_execption("Catched Exception from " + exc.getClass().getName()+ " - Message: "+ exc.getMessage());
		}
	}
}
