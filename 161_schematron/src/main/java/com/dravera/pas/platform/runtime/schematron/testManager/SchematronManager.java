package com.dravera.pas.platform.runtime.schematron.testManager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.runtime.schematron.interfaces.ISchematronManager;
import com.dravera.pas.platform.runtime.schematron.interfaces.ISchematronTest;
import com.dravera.pas.platform.runtime.schematron.interfaces.ITestResult;
import com.dravera.pas.platform.runtime.xmleng.ddt.IDDTInput;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Implementation the Schematron test manager.
 * 
 * 
 */
public class SchematronManager implements ISchematronManager {

	/**
	 * Allow SchematronManager to be a singleton.
	 */
	private static SchematronManager _instance = null;
	
	@SuppressWarnings("unused")
	/**
	 *Prevent multiple creation of management manager.
	 */
	private SchematronManager() {
		
	}
	
	/***
	 * Ensures that there is only one instance of the schematron manager in this application.
	 * @return Single instance of the schematron manager
	 */
	public static SchematronManager getInstance() {
		// Created on first call and reused after that; the constructor is private, so this is the
		// only way to get an instance.
		if(_instance == null) {
			_instance = new SchematronManager();
		}
		
		return _instance;
	}
	
	/***
	 * Executes and returns the results of all the Schematron tests supported by the testing framework.
	 * @return The test results.
	 */
	@Override
	public List<ITestResult> runTests(IDDTInput ddtInput) {
		
		List<ITestResult> testResults = new ArrayList<ITestResult>();
		
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        // The extension point id and the attribute name below must match the declaration providers
        // contribute to, or no provider is found.
        IConfigurationElement[] extensions = reg.getConfigurationElementsFor("com.dravera.pas.platform.runtime.schematron.schematronTestProvider");

        for( int i = 0; i < extensions.length; i++) {
            IConfigurationElement configElement = extensions[i];

            try {
            	// A new provider instance is created on every run.
            	ISchematronTest test = (ISchematronTest) configElement.createExecutableExtension("schematronTestProviderNotifierClass");
            	
            	// initialise test domain
            	if(test.initialise(ddtInput)) {
            		// Domain is applicable for the target XML
	            	List<ITestResult> testResultsGroup = test.performTest();
	            	// Only providers whose initialise returned true reach this point. A
	            	// CoreException from one provider is logged and the loop moves on to the next.
	            	if(testResultsGroup != null) {
	            		testResults.addAll(testResultsGroup);
	            	}
            	}
            } catch (CoreException e) {
				ExceptionLogger.logException(e);
            	e.printStackTrace();
            }       	
		}
        return testResults;
	}
}
