/*
 * Converts documents to binary through a broker holding two generic converters, one from the base
 * package and one from the v1 package. It then verifies the output with a SafetyLoop built from
 * the same offset, width, unit and tag constants. The check runs after every conversion, for files
 * and in-memory documents alike. A SafetyloopException is rethrown as XML2BIN_execption, and in
 * that case no bytes are returned.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_IT implements XML2Binary {

    private static final int OFFSET = 0x0;
    private static final int WIDTH = 4;
    private static final int UNIT = 1;
    private static final String TAG = "fs";

    private XML2Binary genericIt;
    private XML2Binary v1GenericIt;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    /**
     * Both constructors register the base converter before the v1 one. Only the second passes
     * cleanupTransComp on.
     */
    public XML2BIN_RPL_IT() {
	genericIt = new renretra.xml2bin_generic.XML2BIN_RPL_IT(OFFSET, WIDTH, UNIT, TAG);
	broker.add(genericIt);
	v1GenericIt = new renretra.v1.xml2bin_generic.XML2BIN_RPL_IT(OFFSET, WIDTH, UNIT, TAG);
	broker.add(v1GenericIt);
    }

    public XML2BIN_RPL_IT(boolean cleanupTransComp) {
	genericIt = new renretra.xml2bin_generic.XML2BIN_RPL_IT(OFFSET, WIDTH, UNIT, TAG, cleanupTransComp);
	broker.add(genericIt);
	v1GenericIt = new renretra.v1.xml2bin_generic.XML2BIN_RPL_IT(OFFSET, WIDTH, UNIT, TAG, cleanupTransComp);
	broker.add(v1GenericIt);
    }

    @Override
    public byte[] convertFile(String fileName) {
	// The conversion must run first, because the comparison needs both the produced bytes and the
	// source file name.
	byte[] data = broker.convertFile(fileName);
	SafetyLoop sl = new SafetyLoop(OFFSET, WIDTH, UNIT, TAG);
	try {
	    sl.compare(fileName, data);
	} catch (SafetyloopException e) {
	    // Only the caught exception's class name and message survive; the exception itself is not
	    // attached as the cause.
	    throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
		    + e.getMessage());
	}
	return data;
    }

    @Override
    public byte[] convertContent(SSPDocumentType docType, String document) throws XML2BIN_execption {
	// Same convert-then-verify order as convertFile, for a document held in memory.
	byte[] data = broker.convertContent(docType, document);
	SafetyLoop sl = new SafetyLoop(OFFSET, WIDTH, UNIT, TAG);
	try {
	    // Wrapping document in a StringBuffer makes Java pick the text overload of compare instead
	    // of the file-name one.
	    sl.compare(new StringBuffer(document), data);
	} catch (SafetyloopException e) {
	    throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
		    + e.getMessage());
	}
	return data;
    }
}
