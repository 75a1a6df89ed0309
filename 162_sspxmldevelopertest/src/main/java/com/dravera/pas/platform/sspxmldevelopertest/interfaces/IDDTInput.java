package com.dravera.pas.platform.sspxmldevelopertest.interfaces;

/**
 * This interface will expose methods that allow for retrieving the locations of
 * various information that is required to be passed to the tests running
 * against a device.
 *
 */
public interface IDDTInput extends com.dravera.pas.platform.runtime.xmleng.ddt.IDDTInput
{
  /**
   * @return The location of the XML engineering files on the file system 
   * that makes up the project.
   */
  public String getXMLEngLocation();
  
  /**
   * @return The location of the generated runtime files on the file system.
   */
  public String getRuntimeOutputLocation();
  
  /**
   * @return The location of the source files on the file system.
   */
  public String getSourceLocation();
  
  /**
   * @return The location of the schematron that to use.
   */
  public String getSchematronLocation();

} // end interface IDDTInput
