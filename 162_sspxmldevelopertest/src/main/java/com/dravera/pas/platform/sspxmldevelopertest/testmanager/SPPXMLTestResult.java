/*
 * Holds a test result in plain fields, with a list of child results and a map of error tags that
 * both start empty. The getters return these collections directly. A new result is not passed, has
 * a zero count, and has a null name and document.
 */
package com.dravera.pas.platform.sspxmldevelopertest.testmanager;

import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLTestResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPPXMLTestResult implements ISSPXMLTestResult
{

  private int    _numberOfTests    = 0;
  private String _testName         = null;
  private String _testSSPDocument  = null;
  private boolean _isTestPassed    = false;

  Map<String, String> _errorElementsInSSPDoc = new HashMap<String, String>();
  List<ISSPXMLTestResult> _testResults     = new ArrayList<ISSPXMLTestResult>(0);

  @Override
  public void addSSPDocumentErrorTag(String key, String value)
  {
    // A repeated key replaces the earlier message, so only one entry is kept per key.
    this._errorElementsInSSPDoc.put(key, value);
  }
  
  @Override      
  public void addTestResult(
                  ISSPXMLTestResult testResult)
  {
    this._testResults.add(testResult);
  }

  @Override   
  public int getNumberTests()
  {
    return this._numberOfTests;
  }

  @Override   
  public String getTestName()
  {
    return this._testName;
  }

  @Override   
  public String getTestSSPDocument()
  {
    return this._testSSPDocument;
  }

  @Override   
  public Map<String, String> getTestSSPDocumentErrorTags()
  {
    // The live map is returned, so changes a caller makes to it also change this result.
    return this._errorElementsInSSPDoc;
  }
 
  @Override   
  public List<ISSPXMLTestResult> getTests()
  {
    return this._testResults;
  }

  @Override   
  public boolean isTestPassed()
  {
    return this._isTestPassed;
  }

  @Override   
  public void setNumberTests(
                int numberTests)
  {
    this._numberOfTests = numberTests;
  }

  @Override   
  public void setTestName(
                  String testName)
  {
    this._testName = testName;
  }

  @Override   
  public void setTestPassed(
                  boolean passed)
  {
    this._isTestPassed = passed;
  }

  @Override   
  public void setTestSSPDocument(
                  String testSSPDocument)
  {
    this._testSSPDocument = testSSPDocument;
  }
 
  @Override   
  public void setSSPDocumentErrorTags(Map<String, String> errorTags)
  {
    // Merges into the existing map rather than replacing it, so tags from earlier calls stay; e.g.
    // calling with {A:x} and then {B:y} leaves both entries, while a second A replaces x.
    this._errorElementsInSSPDoc.putAll(errorTags);
  }

} // end class SPPXMLTestResult
