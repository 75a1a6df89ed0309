package com.dravera.pas.platform.runtime.schematron.interfaces;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.runtime.schematron.tests.TestResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Implements common Schematron functionality which will be used by most test providers.
 *
 */
public abstract class DefaultSchematronTest implements ISchematronTest {
		
	/**
	 * Root of the source directory for the schematron test
	 */
	protected String _sourceLocation = null;

	/**
	 * Root of the Schematron Service
	 */
	protected String _schematronLocation = null;
	
	/**
	 * Name of the XML file to which the schematron rules should be validated against
	 */
	protected String _targetXMLFile = null;
	
	/**
	 * URI to XMLENg
	 */
	protected String _xmlEngLocation = null;
	
	/**
	 * URI to Runtime output directory.
	 */
	protected String _runtimeLocation = null;
	
	/**
	 * Plugin ID
	 */
	protected String _plugin_ID = null;

	/**
	 * Returns the full path to the rule to run.  This should be contained within the 'Concerete Rules' directory.
	 * @return Rule path and name.
	 */
	protected abstract String getSchematronRule();
	
	/**
	 * Returns the display name of the links for test results
	 * @return Name of link to test results page.
	 */
	protected abstract String getTestResultsLinkName();
	
	/**
	 * Get the number of tests that are defined and should be run in this schematron test.
	 * @return Number of defined tests.
	 */
	protected abstract int getNumberOfTests();
			
	/**
	 * Simple parser for the generated schematron output and will count the number of failed tests
	 * @return Number of failed tests
	 */
	protected int getNumberFailedTests(String reportLocation) {
		// Each line containing "Error" counts as one failure, however often the word appears in
		// that line. A missing report gives 0 rather than an exception.
		int numFailedTests = 0;
		
		FileReader reader = null;
		try {
			reader = new FileReader(reportLocation);
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return 0;
		}
		BufferedReader input = new BufferedReader(reader);	
		String htmlLine = null;
		try {
			// The report is read as plain text, so a count of 3 means three lines matched, not
			// three Schematron elements.
			while((htmlLine = input.readLine()) != null) {
				if ((htmlLine.indexOf("Error")) != -1) {
					numFailedTests++;
				}
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
		
		return numFailedTests;
	}
	
	/**
	 * Performs a transformation against test data and the Schematron rules.
	 * @return List of test results.
	 */
	protected List<ITestResult> transform() {
		// Any failure in the chain below is logged and leaves this list empty, so callers get no
		// result rather than an exception.
		List<ITestResult> testResults = new ArrayList<ITestResult>();
		FileOutputStream out = null;
		try
        {

			TransformerFactory tFactory = TransformerFactory.newInstance();
			
        	// First pass: schematron_report.xsl compiles the concrete rule into styledRule.xsl.
        	// The next pass loads that file, so this write must come first.
        	Source xslSource = new StreamSource(_schematronLocation + "//schematron_report.xsl");
            Transformer transformer = tFactory.newTransformer(xslSource);

			// The rule file name comes from getSchematronRule() and must match the name the
			// subclass writes into ConcreteRules.
			StreamSource source = new StreamSource(_sourceLocation + "\\ConcreteRules\\" + getSchematronRule());			 
			out = new FileOutputStream(_sourceLocation + "\\ConcreteRules\\styledRule.xsl");
			StreamResult result = new StreamResult(out);
			 
			transformer.transform(source, result);	
			
			out.close();
			
			// Stage 1
			xslSource = new StreamSource(_sourceLocation + "\\ConcreteRules\\styledRule.xsl");
			transformer = tFactory.newTransformer(xslSource);
			
			source = new StreamSource(_targetXMLFile);
			// Failed-test counting below parses this file, so it has to be written before
			// getNumberFailedTests is called.
			out = new FileOutputStream(_sourceLocation + "\\Reports\\schematron_errors.html");
			result = new StreamResult(out);
			
			transformer.transform(source, result);

			out.close();

			// Stage 2
            xslSource = new StreamSource(_schematronLocation + "//verbid.xsl");
            transformer = tFactory.newTransformer(xslSource);

			source = new StreamSource(_targetXMLFile);			 
			out = new FileOutputStream(_sourceLocation + "\\Reports\\schematron-out.html");
			result = new StreamResult(out);
			 
			transformer.transform(source, result);
			
			ITestResult testResult = new TestResult();
			
			testResult.setOutputResultsLinkName(getTestResultsLinkName());
			testResult.setOutputResultsWebPage(_sourceLocation + "\\Reports\\schematron_errors.html");
			testResult.setNumberTests(getNumberOfTests());
			testResult.setNumberFailedTests(getNumberFailedTests(testResult.getOutputResultsWebPage()));

			testResults.add(testResult);
        } catch(Exception e) {
			ExceptionLogger.logException(e);
        	e.printStackTrace();
        } finally {
        	if (out != null) {
        		try {
        			out.close();
        		} catch (IOException e) {
        			ExceptionLogger.logException(e);
        		}
        	}
        }
		
		return testResults;
	}
	
	/**
	 * Removes all previous test reports and concrete rules.
	 */
	protected void clearOutputDirectories() {
		// If Reports is missing, the method returns early, and ConcreteRules is then left as it
		// is.
		String reportDirPath = _sourceLocation + "\\Reports";
		File reportDir = new File(reportDirPath);
		
		if (!(reportDir.exists())) {
			return;
		}
		
		// The listing is re-read on every pass. Counting down keeps index i in range as each
		// delete shrinks it. Only plain files and empty subdirectories are removed.
		int i = reportDir.listFiles().length - 1;
		while(i >= 0) {
			reportDir.listFiles()[i].delete();
			i--;
		}
		
		String ruleDirPath = _sourceLocation + "\\ConcreteRules";
		File ruleDir = new File(ruleDirPath);
		
		if(!(ruleDir.exists())) {
			return;
		}
		i = ruleDir.listFiles().length - 1;
		while(i >= 0) {
			ruleDir.listFiles()[i].delete();
			i--;
		}
	}
}
