/*
 * Converts a VC document to binary through a broker holding one generic-package converter built
 * for version 1.4.1 and file system "fs". A new SafetyLoop with the same numbers then compares the
 * input with the bytes. A SafetyloopException is rethrown as XML2BIN_execption, with the original
 * class name and message in its text.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_VC implements XML2Binary 
{
  private final static int majorVersion = 1;
  private final static int minorVersion = 4;
  private final static int revision     = 1;
  private final static String fileSystemName = "fs";
  
  private XML2Binary genericConverter;
  private XML2BIN_Broker broker = new XML2BIN_Broker();
  
  public XML2BIN_RPL_VC()
  {
    this.genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(majorVersion, minorVersion, revision, fileSystemName);
    
    broker.add(this.genericConverter);
  }

  public XML2BIN_RPL_VC(boolean isLittleEndian)
  {
    // The flag reaches only the converter; the SafetyLoop built in the convert methods takes no
    // byte-order argument.
    this.genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(majorVersion, minorVersion, revision, fileSystemName, isLittleEndian);
    
    broker.add(this.genericConverter);
  }

  @Override
  public byte[] convertFile(String xmlfileName)
  {
    // An exception from the broker propagates before any comparison is made.
    byte[] result = broker.convertFile(xmlfileName);
    
    //Do Safetyloop
    SafetyLoop safetyloop = new SafetyLoop(majorVersion, minorVersion, revision, fileSystemName);
    try
    {
      safetyloop.compare(xmlfileName, result);
    } catch (SafetyloopException e)
    {
      // This is thrown without being declared, which the compiler accepts only because
      // XML2BIN_execption is unchecked.
      throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
    }
    
    return result;
  }

  @Override
  public byte[] convertContent(SSPDocumentType xmlType, String xmlContent) throws XML2BIN_execption 
  { 
    byte[] result = broker.convertContent(xmlType, xmlContent);
    
    //Do Safetyloop
    SafetyLoop safetyloop = new SafetyLoop(majorVersion, minorVersion, revision, fileSystemName);
    try
    {
      // The StringBuffer makes compare treat xmlContent as document text rather than as a file
      // name.
      safetyloop.compare(new StringBuffer(xmlContent), result);
    } catch (SafetyloopException e)
    {
      throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
    }
    
    // Returned only after compare accepted the bytes.
    return result;
  }
}
