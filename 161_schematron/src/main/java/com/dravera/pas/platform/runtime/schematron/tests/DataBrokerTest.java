/*
 * Checks a generated DataBroker XML file against Schematron rules whose numeric limits come from
 * the XMLEng project file. initialise must run before performTest. It fills the shared path fields
 * of DefaultSchematronTest, clears the output folders and counts the IO_Mapping mapping elements.
 * It then writes a concrete rule in which each known token in the report and assert test
 * attributes is replaced by that count. performTest picks the target file from the runtime output
 * and hands off to the inherited transform, which applies the concrete rule and builds one result.
 */
package com.dravera.pas.platform.runtime.schematron.tests;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.runtime.schematron.interfaces.DefaultSchematronTest;
import com.dravera.pas.platform.runtime.schematron.interfaces.ITestResult;
import com.dravera.pas.platform.runtime.xmleng.ddt.IDDTInput;
import com.ximpleware.AutoPilot;
import com.ximpleware.ModifyException;
import com.ximpleware.NavException;
import com.ximpleware.PilotException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;
import com.ximpleware.XMLModifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Test the target DDT XML against the Data Broker rules.
 *
 */
public class DataBrokerTest extends DefaultSchematronTest {

	/**
	 * Hash of test data for data broker
	 */
	private Hashtable<String, Integer> _testDataMap = new Hashtable<String, Integer>();
	
	@Override
	public boolean initialise(IDDTInput input) {
		
		_plugin_ID = "com.dravera.pas.platform.schematron";
		_xmlEngLocation = input.getXMLEngLocation();
		_runtimeLocation = input.getRuntimeOutputLocation();
		_schematronLocation = input.getSchematronLocation();		
		_sourceLocation = input.getSourceLocation();
		
		// Every later path in this class, for the AbstractRules, ConcreteRules and Reports
		// folders, hangs off this plugin-specific Schematron folder.
		_sourceLocation = _sourceLocation + "//" + _plugin_ID + "//Schematron";
		
		boolean result = true;
		
		// Test setup
		try {
			clearOutputDirectories();
			// The token counts must be stored before the abstract rule is rewritten, because
			// addTestDataToRulesXML looks each word up in _testDataMap.
			gatherDataForRules();
			addTestDataToRulesXML();
		}
		catch(Exception e) {
			ExceptionLogger.logException(e);
			// Any setup failure is logged and reported as false; the shown callers only call
			// performTest after a true result.
			result = false;
		}
 		
		return result;
	}
	
	/**
	 * Executes all the defined tests for the data broker services and returns the results.
	 */
	@Override
	public List<ITestResult> performTest()  {
		List<String> fileList = null;
		
		try {
			fileList = getFilesInRuntimeOutput();
		}
		catch(Exception e) {
			ExceptionLogger.logException(e);
			// A failure while listing the runtime folder yields null rather than an empty list;
			// the shown callers skip a null group.
			return null;
		}
	
		for(int i=0; i < fileList.size(); i++) {
			String fileName = fileList.get(i);
			
			// Only the first path containing DataBroker is used; if none matches, _targetXMLFile
			// keeps its earlier value, which is null on a fresh instance.
			if (fileName.indexOf("DataBroker", 0) != -1) {
				_targetXMLFile = fileName;
				break;
			}
		}

		// transform reads _targetXMLFile in both of its later stages and counts lines with Error
		// in the report it writes.
		return transform();
	}
	
	@Override
	protected String getSchematronRule() {
		// This is the file that addTestDataToRulesXML writes into ConcreteRules and that transform
		// reads back.
		return "DDT_DBroker_Rule.xml";
	}
	
	@Override
	protected String getTestResultsLinkName() {
		return "Data Broker Tests";
	}

	/**
	 * Retrieve the number of defined data broker mappings from the XMLEng XML
	 * @throws Exception
	 */
	private void gatherDataForRules() throws Exception {
		File xmlDocument = new File(_xmlEngLocation);
		InputSource inputSource = null;
		try {
			inputSource = new InputSource(new FileInputStream(xmlDocument));
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new Exception();
		}
		
		XPathFactory factory = XPathFactory.newInstance();
		XPath xPath = factory.newXPath();
		// Each matching mapping node counts once, so three mapping elements give numMappings 3.
		String xPathExpression = "/Project/Deployment/IO_Mapping/mapping";
		NodeList nodes = null;	
		int numMappings = 0;
		
		try {
			nodes = (NodeList)xPath.evaluate(xPathExpression, inputSource, XPathConstants.NODESET);
			for (int i = 0; i < nodes.getLength(); i++) {
				numMappings++;
			}
		} catch (XPathExpressionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new Exception();
		} finally {
			try {
				// The stream is closed whether or not evaluation succeeded.
				inputSource.getByteStream().close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
		
		// All tokens are replaced by the number of mappings
		String prodTokens = "PILZ_TEST_NUM_PRODUCTIONS_TOKEN";
		String consTokens = "PILZ_TEST_NUM_CONSUMTPIONS_TOKEN";
		String mapTokens = "PILZ_TEST_NUM_MAPPINGS_TOKEN";
		
		// All three tokens get the same count, so with 3 mappings each of them becomes 3.
		_testDataMap.put(prodTokens, new Integer(numMappings));
		_testDataMap.put(consTokens, new Integer(numMappings));
		_testDataMap.put(mapTokens, new Integer(numMappings));
		
	}
	
	/**
	 * Updates the Schematron rules with the test data
	 * @throws Exception
	 */
	private void addTestDataToRulesXML() throws Exception {
			
        VTDGen vg = new VTDGen();
        XMLModifier xm = new XMLModifier();
        // If the abstract rule fails to parse, the method ends without writing a concrete rule and
        // without throwing, so initialise still returns true.
        if (vg.parseFile(_sourceLocation + "\\AbstractRules\\" + "DDT_DBroker_Rule_Abstract.xml",false)) {
        	
            VTDNav vn = vg.getNav();
            
            try {
				// Binding lets updateToken record edits against this navigator's token indexes;
				// the edits are only applied when output writes the file.
				xm.bind(vn);
			} catch (ModifyException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				throw new Exception();
			}
            
            // Replace the test tokens in the report and assert test attributes
            AutoPilot patternAP = new AutoPilot(vn);
            // Each pattern is visited in turn, and fresh report and assert searches are created
            // for it.
            patternAP.selectElement("pattern");
            
            try {    
            	while (patternAP.iterate()) {
            		AutoPilot reportAP = new AutoPilot(vn);
	            	reportAP.selectElement("report");
	            	// The pattern position is saved so that pop can restore it after the report
	            	// search moves the cursor, and the assert search starts from the pattern
	            	// again.
	            	vn.push();
	
	             		
					while (reportAP.iterate()) {
						// getAttrVal gives the token index of the test value, or -1 when the
						// element has no test attribute.
						int i = vn.getAttrVal("test");
						if (i != -1) {
							String attrValue = vn.toNormalizedString(i);
							// The value is split on whitespace, so a token is found only when it
							// stands apart. For example, "count(x) = PILZ_TEST_NUM_MAPPINGS_TOKEN"
							// with 3 mappings becomes "count(x) = 3".
							StringTokenizer words = new StringTokenizer(attrValue);
							
							while(words.hasMoreTokens()) {
								String token = words.nextToken();
								int replaceValue = getValueForToken(token);
								
								// Is a token
								if (replaceValue != -1 ) {
									// Replace the token value
									attrValue = attrValue.replaceAll(token, Integer.toString(replaceValue));
								}
							}
							// The rewritten value replaces the original attribute token, even when
							// no word in it was a token.
							xm.updateToken(i, attrValue);
						}
					} 
					
					vn.pop();
					
					AutoPilot assertAP = new AutoPilot(vn);
	            	assertAP.selectElement("assert");

					// Assert tests get the same token replacement as report tests.
					while (assertAP.iterate()) {
						int i = vn.getAttrVal("test");
						if (i != -1) {
							String attrValue = vn.toNormalizedString(i);
							StringTokenizer words = new StringTokenizer(attrValue);
							
							while(words.hasMoreTokens()) {
								String token = words.nextToken();
								int replaceValue = getValueForToken(token);
								
								// Is a token
								if (replaceValue != -1 ) {
									// Replace the token value
									attrValue = attrValue.replaceAll(token, Integer.toString(replaceValue));
								}
							}
							
							xm.updateToken(i, attrValue);
						}
					}  
            	}
			} catch (PilotException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				throw new Exception();
			} catch (UnsupportedEncodingException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				throw new Exception();
			} catch (NavException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				throw new Exception();
			} catch (ModifyException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				throw new Exception();
			}

            try {
				// The output name matches getSchematronRule, which is what transform reads; the
				// stream is closed even if output fails.
				FileOutputStream outputStream = new FileOutputStream(_sourceLocation + "\\ConcreteRules\\" + "DDT_DBroker_Rule.xml");
				try {
					xm.output(outputStream);
				} finally {
					outputStream.close();
				}
			}
			catch (FileNotFoundException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				throw new Exception();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				throw new Exception();
			} catch (ModifyException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				throw new Exception();
			}			
        }
	}
	
	/**
	 * Finds the data associate with a replacement token
	 * @param token Replay token
	 * @return Associated data
	 */
	private int getValueForToken(String token) {
		// Stored counts come from node list lengths and are never negative, so -1 marks a word
		// that is not a token.
		if ((_testDataMap.isEmpty() != true) && (_testDataMap.containsKey(token)) == true) {
			 Integer result = _testDataMap.get(token);
			 return result.intValue();
		}
		
		// not found
		return -1;
		
	}
	
	/**
	 * Creates a list of files residing in the runtime output directory.
	 * @return Full paths of the files
	 * @throws Exception
	 */
	private List<String> getFilesInRuntimeOutput() throws Exception {
		List<String> filesInRuntime = new ArrayList<String>();
		
		File rootDir = new File(_runtimeLocation);
		
		// list gives bare names, so each name is joined to _runtimeLocation to form a full path.
		String[] files = rootDir.list();
		
		for(int i=0; i < files.length; i++) {
			if (files[i] != null ) {
				String fullFile = _runtimeLocation + "//" + files[i];
				filesInRuntime.add(fullFile);
			}
		}
		
		return filesInRuntime;
	}
	
	/**
	 * Get the number of tests that are defined and should be run in this schematron test.
	 * @return Number of defined tests.
	 */
	@Override
	protected int getNumberOfTests() {
		// The tests are counted from the abstract rule, not the concrete one, so the count does
		// not depend on token replacement.
		File xmlDocument = new File(_sourceLocation + "\\AbstractRules\\" + "DDT_DBroker_Rule_Abstract.xml");
		InputSource inputSource = null;
		
		try {
			inputSource = new InputSource(new FileInputStream(xmlDocument));
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return 0;
		}
		
		XPathFactory factory = XPathFactory.newInstance();
		XPath xPath = factory.newXPath();
		// The expression matches every test attribute in the document, on report and assert
		// elements alike.
		String xPathExpression = "//@test";
		NodeList nodes = null;	
		// Despite its name, this counts test attributes. It is halved on return, so 10 attributes
		// report 5 tests, and an odd count such as 7 rounds down to 3.
		int numMappings = 0;
		
		try {
			nodes = (NodeList)xPath.evaluate(xPathExpression, inputSource, XPathConstants.NODESET);
			for (int i = 0; i < nodes.getLength(); i++) {
				numMappings++;
			}
		} catch (XPathExpressionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			// A missing file or an evaluation error reports 0 defined tests.
			return 0;
		} finally {
			try {
				inputSource.getByteStream().close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
		
		// Test data is found twice.
		return (numMappings / 2);
	}
}
