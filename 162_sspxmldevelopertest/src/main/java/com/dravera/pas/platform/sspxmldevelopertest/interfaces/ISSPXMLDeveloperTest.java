package com.dravera.pas.platform.sspxmldevelopertest.interfaces;

import java.util.List;

/**
 * This interface is to be implemented by clients that wish to perform developer tests 
 * using the runtime xml documents that are on the file system.
 * 
 */

public interface ISSPXMLDeveloperTest
{

	/**
	 * The method to initialise the test run by the client. The IDDTInput provides
	 * access to the paths of the XML engineering files, source files and the 
	 * runtime files that represent the project in question and are to be tested.
	 * @param input the paths to all the relevant files that make up a project to be 
	 * tested.	
	 */
	public boolean initialise(IDDTInput input);
	
	/**
	 * The method in which the test occurs. This method is called after the initialise
	 * method.
	 * @return The results of the test that was performed.
	 */
	public List<ISSPXMLTestResult> performTest();
}
