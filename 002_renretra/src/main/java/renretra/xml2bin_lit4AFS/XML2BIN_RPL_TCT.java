/*
 * Converts a TCT document to binary and then verifies the bytes against the source before
 * returning them. Each constructor builds three converters, one each from the generic, v1 and v2
 * packages, all for version 1.4.1 and file system "fs", and adds them to a broker in that order.
 * Both convert methods delegate to the broker, then compare the input with the result using a new
 * SafetyLoop built from the same numbers.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_TCT implements XML2Binary {

  /**
   * These constants feed both the inner converters and the SafetyLoop, so changing one changes
   * what is produced and what it is checked against at the same time.
   */
  private final static int majorVersion = 1;
  private final static int minorVersion = 4;
  private final static int revision     = 1;
  private final static String fileSystemName = "fs";
  
  private XML2Binary genericConverter;
  private XML2Binary v1Converter;
  private XML2Binary v2Converter;
  /**
   * The broker is created at field initialisation, before either constructor body runs, so the add
   * calls always find it.
   */
  private XML2BIN_Broker broker = new XML2BIN_Broker();
  
  public XML2BIN_RPL_TCT() {
      this.genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(majorVersion, minorVersion, revision, fileSystemName);
      this.v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(majorVersion, minorVersion, revision, fileSystemName);
      this.v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(majorVersion, minorVersion, revision, fileSystemName);

      broker.add(this.genericConverter);
      broker.add(this.v1Converter);
      broker.add(this.v2Converter);
  }

  public XML2BIN_RPL_TCT(boolean isLittleEndian) {
	this.genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_TCT(majorVersion, minorVersion, revision, fileSystemName, isLittleEndian);
	this.v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_TCT(majorVersion, minorVersion, revision, fileSystemName, isLittleEndian);
	this.v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_RPL_TCT(majorVersion, minorVersion, revision, fileSystemName, isLittleEndian);

	broker.add(this.genericConverter);
	broker.add(this.v1Converter);
	broker.add(this.v2Converter);
  }

  @Override
  public byte[] convertFile(String xmlfileName) {
	  // If the broker throws, the safety comparison never runs.
	  byte[] result = broker.convertFile(xmlfileName);

	  //Do Safetyloop
	  SafetyLoop safetyloop = new SafetyLoop(majorVersion, minorVersion, revision, fileSystemName);
	  try
	  {
	    safetyloop.compare(xmlfileName, result);
	  } catch (SafetyloopException e)
	  {
	    // XML2BIN_execption must be an unchecked exception, since convertFile throws it without
	    // declaring it.
	    throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
	  }

	  return result;
  }

  @Override
  public byte[] convertContent(SSPDocumentType xmlType, String xmlContent) throws XML2BIN_execption {
	  byte[] result = broker.convertContent(xmlType, xmlContent);

	  //Do Safetyloop
	  SafetyLoop safetyloop = new SafetyLoop(majorVersion, minorVersion, revision, fileSystemName);
	  try
	  {
	    // Wrapping the content in a StringBuffer selects the content form of compare; passing the
	    // String itself would match the form used above that takes a file name.
	    safetyloop.compare(new StringBuffer(xmlContent), result);
	  } catch (SafetyloopException e)
	  {
	    throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
	  }
	  
	  return result;
  }
}
