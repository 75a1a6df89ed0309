/*
 * Checks the fsst attributes of elements inside each DocumentContentAny in all project runtime
 * documents, skipping elements that the exemption list names for the document's type. initialise
 * loads the exemption XML from a class-path resource and lists the runtime documents. It returns
 * false when there are none, so the manager skips performTest. testDocument parses one file, reads
 * its type from DocumentType/SSPIDName, and walks each content block with testDocumentElement.
 * That method recurses depth-first and calls checkFSSTAttributeOnElement on every element that is
 * not exempt. All these calls share one navigator cursor, so each method pushes the cursor on
 * entry and pops it before returning.
 */
package com.dravera.pas.platform.sspxmldevelopertest.tests;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.sspxmldevelopertest.exemptions.ExemptedElements;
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
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FSSTAttributeTest implements ISSPXMLDeveloperTest
{

  /**
   * Stays null until initialise runs, so performTest depends on initialise having been called
   * first.
   */
  private  List<String> _runtimeDocuments = null;
  private final String XML_DOCUMENT_EXEMPTED_ELEMENTS = "FSSTAttributeTest_ExemptedElements.xml";

  /**
   * load stores one list per document type with put, so loading again replaces the earlier list
   * for the same type.
   */
  private ExemptedElements _exemptedElements = new ExemptedElements();

  @Override   
  public boolean initialise(IDDTInput input)
  {

    // initialise the exempted elements
    InputStream inputStream = getClass().getResourceAsStream(XML_DOCUMENT_EXEMPTED_ELEMENTS); 
    this._exemptedElements.load(inputStream);
  
    /*
     * We need lists of all the project runtime documents.
     */

    SSPXMLDocUtils docUtils = new SSPXMLDocUtils();

    this._runtimeDocuments = docUtils.getSSPRuntimeDocuments(input.getRuntimeOutputLocation());

    
    boolean result = false;
    // With no runtime documents there is nothing to test, and returning false makes the manager
    // skip performTest.
    if (this._runtimeDocuments.size() == 0)
    {
      result = false; 
    }
    else
    {
      result = true;
    }

    return result;
  }

  @Override   
  public List<ISSPXMLTestResult> performTest()
  {
    ISSPXMLTestResult result = new SPPXMLTestResult();
    List<ISSPXMLTestResult> resultList = new ArrayList<ISSPXMLTestResult>();
    result.setTestName("FSST Attribute Tests");

    for (String document : this._runtimeDocuments)
    {
      result.addTestResult(testDocument(document));
    }

    // The count is the number of documents; the checks on elements inside them are not counted.
    result.setNumberTests(this._runtimeDocuments.size());

    // by default the case is passed
    result.setTestPassed(true);
    
    // if any of the individual tests are set to failed, set the overall result
    // to failed.
    for(ISSPXMLTestResult internalResult : result.getTests())
    {
      // The summary fails as soon as one document has failed.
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

    // A file that cannot be opened, read or parsed counts as one failed test.
    if (navigator == null)
    {
      result.setNumberTests(1);
      result.setTestPassed(false);
      return result;
    }

    try
    {

      String documentType = null;
      
      navigator.toElement(VTDNav.ROOT);
      
      AutoPilot docTypeAP = new AutoPilot(navigator);
      docTypeAP.selectElement("DocumentType");

      // If several SSPIDName values are found, the last one wins; with none, documentType stays
      // null and the exemptions are looked up under null.
      while (docTypeAP.iterate())
      {
        if (navigator.toElement(VTDNav.FIRST_CHILD, "SSPIDName"))
        {
          int textIndex = navigator.getText();
          if (textIndex == -1)
          {
            continue;
          }
          documentType = navigator.toString(textIndex);
        }
      }

      // Rewinds to the root so the second search covers the whole document and not only what
      // follows the last DocumentType.
      navigator.toElement(VTDNav.ROOT);

      AutoPilot projectAutoPilot = new AutoPilot(navigator);
      projectAutoPilot.selectElement("DocumentContentAny");
      boolean failed = false;

      while (projectAutoPilot.iterate())
      {
        if (navigator.toElement(VTDNav.FIRST_CHILD))
        {
          // The cursor is on the block's first child element, and the recursion checks that
          // element and its whole subtree.
          Map<String,String> errorTagMap = testDocumentElement(navigator,documentType);
          result.setSSPDocumentErrorTags(errorTagMap);
          result.setNumberTests(1);
          // Error tags merge across blocks, so once any block has reported an error the document
          // stays failed; each block sets the count to one rather than adding to it.
          failed = result.getTestSSPDocumentErrorTags().size() != 0;
          result.setTestPassed(!failed);

        }
        else
        {
          result.setNumberTests(1); 
          // An empty DocumentContentAny counts as one test and keeps any earlier failure.
          result.setTestPassed(!failed); 
        }
      }
    }
    catch (NavException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
    
    return result;
  }

  private Map<String,String> testDocumentElement(VTDNav navigator, String documentType)
  {
    // Saves the cursor so the pop before each return puts the caller back on this element.
    navigator.push();
    Map<String,String> errorTags = new HashMap<String,String>();

    try
    {
      String parentName = navigator.toString(navigator.getCurrentIndex());

      List<String> exemptedElements = this._exemptedElements.getExemptedElementsForDocType(documentType);
      // An element is checked unless its name is in the exemption list for this type; with no list
      // for the type, every element is checked. Exempt elements are still descended into.
      if ( exemptedElements == null ||
          (exemptedElements != null && ( !exemptedElements.contains(parentName) )) )
      {
        String errorMsg = checkFSSTAttributeOnElement(navigator, documentType);
        if (errorMsg != null)
        {
          // Errors are keyed by element name, so a later error on an element with the same name
          // replaces the earlier message.
          errorTags.put(parentName, errorMsg);
        }
      }    

      if (!navigator.toElement(VTDNav.FIRST_CHILD))
      {
        // there are no children on this element.
        navigator.pop();
        return errorTags;
      }

      // Walks the first child's subtree and then each later sibling's subtree, in document order.
      Map<String,String> childErrorTags = testDocumentElement(navigator,documentType);
      errorTags.putAll(childErrorTags);

      while (navigator.toElement(VTDNav.NEXT_SIBLING))
      {
        childErrorTags = testDocumentElement(navigator,documentType);
        errorTags.putAll(childErrorTags);
      }     
    }
    catch (NavException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }

    // Restores the cursor to the element this call started on, including after a navigation
    // failure.
    navigator.pop();
    return errorTags;

  }

  private String checkFSSTAttributeOnElement(VTDNav navigator, String documentType)
  {
    // Returns null when the element passes and an error message otherwise; the saved cursor is
    // restored before either return.
    navigator.push();
    String parentFSSTAttrValue = null;
    List<String> childFSSTValues = new ArrayList<String>();
    try
    {
      // get the fsst value of the element itself.
      int attrIndex = navigator.getAttrVal("fsst");
      // A missing attribute is stored as the Invalid_FSST_Value marker. Because comparisons ignore
      // case, an attribute that literally holds that text is treated as missing too.
      if (attrIndex != -1)
      {
        parentFSSTAttrValue = navigator.toNormalizedString(attrIndex);
      }
      else
      {
        parentFSSTAttrValue = "Invalid_FSST_Value";
      }

      // an element without children only needs its own fsst attribute.
      if(!navigator.toElement(VTDNav.FIRST_CHILD))
      {
        // Pops here because the early return skips the pop at the end.
        navigator.pop();
        if (parentFSSTAttrValue.compareToIgnoreCase("Invalid_FSST_Value") == 0)
        {
          return "No fsst attribute on the element";
        }
        return null;
      }

      // retrieve the child fsst values.
      String childName = navigator.toString(navigator.getCurrentIndex());

      // Exempt children are left out of childFSSTValues, so they can neither cause an error nor
      // prevent one.
      List<String> exemptedElements = this._exemptedElements.getExemptedElementsForDocType(documentType);
      if ( exemptedElements == null ||
          (exemptedElements != null && ( !exemptedElements.contains(childName) )) )
      {      

        attrIndex = navigator.getAttrVal("fsst");
        String attrValue = null;
        if (attrIndex != -1)
        {
          attrValue = navigator.toNormalizedString(attrIndex);
        }
        else
        {
          attrValue = "Invalid_FSST_Value";
        }
        childFSSTValues.add(attrValue);
      }     
      while (navigator.toElement(VTDNav.NEXT_SIBLING))
      { 
        String  siblingName  = navigator.toString(navigator.getCurrentIndex());

        List<String> siblingExemptedElements = this._exemptedElements.getExemptedElementsForDocType(documentType);
        if ( siblingExemptedElements == null ||
            (siblingExemptedElements != null && ( !siblingExemptedElements.contains(siblingName) )) )
        {
          attrIndex = navigator.getAttrVal("fsst");
          String  attrValue  = null;
          if(attrIndex != -1)
          {
            attrValue  = navigator.toNormalizedString(attrIndex);
          }
          else
          {
            attrValue = "Invalid_FSST_Value";
          }
          childFSSTValues.add(attrValue);
        }
      }    
    }
    catch (NavException e) 
    {
      // After a navigation failure the values gathered so far are still judged below.
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }

    String result = null;
    // A missing attribute on the element itself gives its message whatever the children hold.
    if (parentFSSTAttrValue.compareToIgnoreCase("Invalid_FSST_Value") == 0)
    {
      result = "No fsst attribute on the element";
    }
    else
    {
      // test the child fsst values against the parent
      boolean noFSSTAttrOnChild = false;
      // For an FS parent with children [fs, st], an FS child is found and only one of the two is
      // ST, so there is no message; with [st, st] no FS child is found and the element fails.
      if (parentFSSTAttrValue.compareToIgnoreCase("fs") == 0)
      {
        boolean foundFSChild = false;
        int numSTChildren = 0;
        for (String fsstValue : childFSSTValues)
        {
          if (fsstValue.compareToIgnoreCase("fs") == 0)
          {
            foundFSChild = true;
          }
          if (fsstValue.compareToIgnoreCase("st") == 0)
          {
            numSTChildren++;
          }
          if (fsstValue.compareToIgnoreCase("Invalid_FSST_Value") == 0)
          {
            noFSSTAttrOnChild = true;
          }
        }

        // an FS element passes when at least one child is FS.
        if (foundFSChild && (numSTChildren == childFSSTValues.size()))
        {  
          result = "Element has fsst attr = FS but all children fsst attrs = ST";
        }
        else if (!foundFSChild)
        {
          // This branch also fails an FS parent whose children are all exempt, because
          // childFSSTValues is then empty.
          result = "Element has fsst attr = FS but all children have fsst attr = ST";
        }
      }
      else
      {
        // Any value other than fs, including an unrecognised one, is handled like ST: the element
        // fails only when a child is FS, e.g. parent st with children [st, fs].
        boolean foundFSChild = false;
        for (String fsstValue : childFSSTValues)
        {
          if (fsstValue.compareToIgnoreCase("fs") == 0)
          {
            foundFSChild = true;
          }
          if (fsstValue.compareToIgnoreCase("Invalid_FSST_Value") == 0)
          {
            noFSSTAttrOnChild = true;
          }
        }
        if (foundFSChild)
        {
          result = "Element fsst attr = ST but found a child with fsst attr = FS";
        }
      }

      // A missing child attribute replaces any earlier message, so this message is reported
      // whenever a non-exempt child lacks fsst.
      if(noFSSTAttrOnChild)
      {
        result = "Unable to complete test for element as one of child fsst values is missing";
      }
    }
    // Puts the cursor back on the element so testDocumentElement can go on to descend from it.
    navigator.pop();
    return result;
  } 

}
