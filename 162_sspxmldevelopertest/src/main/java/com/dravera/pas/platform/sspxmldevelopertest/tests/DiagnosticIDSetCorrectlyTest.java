/*
 * Checks that each DiagnosticRT_ID in selected runtime documents holds one of the known logical
 * device application IDs. initialise asks SSPXMLDocUtils for the runtime documents whose
 * DocumentType matches the platform configuration value. From those documents it collects the
 * LogicalDeviceApplication_ID values found with DiagnosticRt. performTest must follow initialise,
 * because both lists start empty. Each document is then parsed and checked on its own, and the
 * per-document results are nested under one summary result.
 */
package com.dravera.pas.platform.sspxmldevelopertest.tests;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.IDDTInput;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLDeveloperTest;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLTestResult;
import com.dravera.pas.platform.sspxmldevelopertest.testmanager.SPPXMLTestResult;
import com.dravera.pas.platform.sspxmldevelopertest.utils.SSPXMLDocUtils;
import com.ximpleware.AutoPilot;
import com.ximpleware.EntityException;
import com.ximpleware.NavException;
import com.ximpleware.ParseException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagnosticIDSetCorrectlyTest implements ISSPXMLDeveloperTest
{

  /**
   * Known IDs; the text of each DiagnosticRT_ID is compared against these without regard to case.
   */
  private List<String> _diagIDList ;
  
  private List<String> _deviceApplicationDocuments;
  
  public DiagnosticIDSetCorrectlyTest()
  {
    this._diagIDList = new ArrayList<String>();

    this._deviceApplicationDocuments = new ArrayList<String>();
  }
  
  @Override   
  public boolean initialise(
                  IDDTInput input)
  {
    SSPXMLDocUtils docUtils = new SSPXMLDocUtils();
    this._deviceApplicationDocuments = docUtils.getSSPRuntimeDocumentsInternalElementMatch(input.getRuntimeOutputLocation(), "DocumentType", "ssp.static.platform.sfw.dab.config");
    this._diagIDList                 = docUtils.getSSPRuntimeDocumentsValueInternalElementMatch(this._deviceApplicationDocuments, "DiagnosticRt", "LogicalDeviceApplication_ID");

    // This method always returns true, so the manager always calls performTest, even when no
    // documents were found.
    return true;
  }

  @Override   
  public List<ISSPXMLTestResult> performTest()
  {
    ISSPXMLTestResult result = new SPPXMLTestResult();
    List<ISSPXMLTestResult> resultList = new ArrayList<ISSPXMLTestResult>();
    result.setTestName("Diagnostic ID Tests");
    
    for (String document : this._deviceApplicationDocuments)
    {
      result.addTestResult(testDocument(document));
    }
    
    // The count is the number of documents, not the number of IDs checked inside them.
    result.setNumberTests(this._deviceApplicationDocuments.size());
    
    // by default the case is passed
    result.setTestPassed(true);
    // if any of the individual tests are set to failed, set the overall result
    // to failed.
    for(ISSPXMLTestResult internalResult : result.getTests())
    {
      // The summary fails as soon as one document has failed; with no documents it stays passed.
      if(!internalResult.isTestPassed())
      {
        result.setTestPassed(false);
        break;
      }
    }

    resultList.add(result);
    return resultList;
  }

  private ISSPXMLTestResult testDocument(String document)
  {
    FileInputStream fis = null;
    VTDNav navigator = null;
    try
    {
      File f = new File(document);
      fis = new FileInputStream(f);
      byte[] xmlByteArray = new byte[(int) f.length()];
      fis.read(xmlByteArray);
      VTDGen vg = new VTDGen();
      vg.setDoc(xmlByteArray);
      vg.parse(true);

      navigator = vg.getNav();
    }
    catch (EntityException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
    catch (FileNotFoundException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
    catch (ParseException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
    catch (IOException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
    finally
    {
      if (fis != null)
      {
        try
        {
          fis.close();
        }
        catch (IOException ignore)
        {
          ExceptionLogger.logException(ignore);
        }
      }
    }

    ISSPXMLTestResult result = new SPPXMLTestResult();
    result.setTestName("Test results for " + document);
    result.setTestSSPDocument(document);
    // A document that could not be opened, read or parsed fails at once, and its test count stays
    // at zero.
    if (navigator == null)
    {
      result.setTestPassed(false);
      return result;
    }
    try
    {

      navigator.toElement(VTDNav.ROOT);
      AutoPilot diagIDAutoPilot = new AutoPilot(navigator);
      diagIDAutoPilot.selectElement("DiagnosticRT_ID");
      boolean allIDsValid = true;
      while (diagIDAutoPilot.iterate())
      {
        // The ID is read from the first child element of DiagnosticRT_ID, not from the element's
        // own text.
        if (navigator.toElement(VTDNav.FIRST_CHILD))
        {
          int textIndex = navigator.getText();
          // A first child with no text is skipped and affects neither the count nor the pass flag.
          if (textIndex == -1)
          {
            continue;
          }
          String  elementText   = navigator.toString(textIndex);
          boolean logIDIsDiagID = true;
          String  errorElement  = "DiagnosticRT_ID";
          String  errorMessage  = "Diagnostics ID is not set to a valid ID - It does not match any logical Diagnostic ID in the system.";

          // The flag ends true only when the loop breaks on a match; e.g. with known IDs A1 and
          // B2, the text b2 matches and passes, while C3 clears the flag on every entry.
          for (String docElement : this._diagIDList)
          {
            if (docElement.compareToIgnoreCase(elementText) == 0)
            {
              logIDIsDiagID = true;
              break;
            }
            else
            {
              logIDIsDiagID = false;
            }
          }
          // Every match overwrites the count and the pass flag, and the document passes only if
          // every DiagnosticRT_ID visited is valid.
          result.setNumberTests(1);
          // Once one ID fails, allIDsValid stays false for the rest of the document, even if later
          // IDs match.
          allIDsValid = allIDsValid && logIDIsDiagID;
          result.setTestPassed(allIDsValid);
          
          if(!logIDIsDiagID)
          {
            Map<String,String> errorTagMap = new HashMap<String, String>();
            errorTagMap.put(errorElement,errorMessage);
            // The key is always DiagnosticRT_ID, so several invalid IDs in one document leave a
            // single error entry.
            result.setSSPDocumentErrorTags(errorTagMap);
          }

        }
      }
    }
    catch (NavException e)
    {
      // After a navigation failure the result keeps whatever count and flag were set before it.
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
    return result;
  }
  
} // end class DiagnosticIDSetCorrectlyTest
