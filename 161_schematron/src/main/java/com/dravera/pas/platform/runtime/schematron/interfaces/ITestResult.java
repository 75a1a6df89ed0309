package com.dravera.pas.platform.runtime.schematron.interfaces;

/**
 *Encapsulates the test result for a particular rule in the Schematron test
 *
 */
public interface ITestResult {
	
	/**
	 * Returns web page URI of rule result
	 * @return URI
	 */
	String getOutputResultsWebPage();
	
	/**
	 * Return the Name of the rule result web page
	 * @return Name
	 */
	String getOutputResultsLinkName();
	
	/**
	 * Sets the Name of the rule result web page
	 * @param linkName Name
	 */
	void setOutputResultsLinkName(String linkName);
	
	/**
	 * Sets the URI of rule result
	 * @param webPage web page
	 */
	void setOutputResultsWebPage(String webPage);
	
	/**
	 * Set the number of tests provided in this particular domain.
	 * @param numTests Number of tests
	 */
	void setNumberTests(int numTests);
	
	/**
	 * Set the number of failed tests.
	 * @param numFailedTests Number of failed tests.
	 */
	void setNumberFailedTests(int numFailedTests);
	
	/**
	 * Returns the value last passed to setNumberTests.
	 */
	int getNumberTests();
	
	/**
	 * Returns the value last passed to setNumberFailedTests.
	 */
	int getNumberFailedTests();
}
