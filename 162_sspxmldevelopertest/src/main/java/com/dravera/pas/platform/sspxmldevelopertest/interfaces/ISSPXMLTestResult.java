/*
 * Describes one test result that can hold nested child results: a name, a test count, a pass flag,
 * the runtime document tested and a map of error messages keyed by id.
 */
package com.dravera.pas.platform.sspxmldevelopertest.interfaces;

import java.util.List;
import java.util.Map;

public interface ISSPXMLTestResult
{
  public String getTestName();
  public void setTestName(String testName);
  
  public int getNumberTests();
  public void setNumberTests(int numberTests);
  
  public boolean isTestPassed();
  public void setTestPassed(boolean passed);
  
  public List<ISSPXMLTestResult> getTests();
  public void addTestResult(ISSPXMLTestResult testResult);
  
  public String getTestSSPDocument();
  public void setTestSSPDocument(String testSSPDocument);
  
  public Map<String, String> getTestSSPDocumentErrorTags();
  public void addSSPDocumentErrorTag(String id, String errorValue);
  public void setSSPDocumentErrorTags(Map<String, String> errorTags);
} // end interface ISSPXMLTestResult
