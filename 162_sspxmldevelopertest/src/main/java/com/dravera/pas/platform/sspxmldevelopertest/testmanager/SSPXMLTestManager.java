/*
 * Runs every developer test contributed to an Eclipse extension point and gathers their results
 * into one list. getInstance returns a single instance, created lazily. For each configuration
 * element, runTests creates the class named in the element's attribute and calls initialise with
 * the input. It calls performTest only when initialise returns true, and appends the results in
 * registry order.
 */
package com.dravera.pas.platform.sspxmldevelopertest.testmanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.IDDTInput;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLDeveloperTest;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLTestManager;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLTestResult;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class SSPXMLTestManager implements ISSPXMLTestManager
{
    // singleton instance.
    private static SSPXMLTestManager _instance = null;

    /**
     * Private constructor so it cannot be instantiated
     */
    private SSPXMLTestManager()
    {
    }

    /**
     * Get the (singleton) instance
     */
    public static SSPXMLTestManager getInstance()
    {
        // The instance is created on the first call, and every later call returns the same one.
        if(_instance == null)
        {
            _instance = new SSPXMLTestManager();
        }

        return _instance;
    }

    @Override
    public List<ISSPXMLTestResult> runTests(IDDTInput input)
    {
        List<ISSPXMLTestResult> results = new ArrayList<ISSPXMLTestResult>();

        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IConfigurationElement[] extensions = reg.getConfigurationElementsFor("com.dravera.pas.platform.sspxmldevelopertest.sspXMLDeveloperTestProvider");
        for (int i = 0; i < extensions.length; i++)
        {
            IConfigurationElement configElement = extensions[i];
            try
            {
                // Each call of runTests creates a new instance for each extension, so a test
                // carries no state from one run to the next.
                ISSPXMLDeveloperTest test = (ISSPXMLDeveloperTest) configElement.createExecutableExtension("sspXMLDeveloperTestNotifierClass");
                if (test.initialise(input))
                {
                    results.addAll(test.performTest());
                }
            }
            catch (CoreException e)
            {
                // A test whose class cannot be created is logged and skipped, and the remaining
                // extensions still run.
                ExceptionLogger.logException(e);
                e.printStackTrace();
            }
        }

        // The list is empty when no extension is registered or no test initialised successfully.
        return results;
    }
} // end class SSPXMLTestManager
