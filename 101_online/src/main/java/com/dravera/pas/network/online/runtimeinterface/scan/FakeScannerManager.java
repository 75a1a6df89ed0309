package com.dravera.pas.network.online.runtimeinterface.scan;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Map;

import org.apache.commons.collections15.map.HashedMap;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class is for handling the implemented Fake Scanners. 
 * It reads the list of Scanners from the Extension Registry and handles them.
 * It is able to choose the requested FakeScanner based on the current Run Configuration
 */
public class FakeScannerManager {

	/**
	 * the Extension point id for fake scanner extension point
	 */
	private static final String FAKE_SCANNER_EXT_PT_ID = "com.dravera.pas.network.onlineview.fakeScannerProvider";

	/**
	 * the name of the fake scanner argument
	 */
	private static final String FAKE_SCANNER_ARG = "FakeScanner";
	
	/**
	 * the name of the fake scanner attribute
	 */
	private static final String SCANNER_ATTRIBUTE = "aScanner";
	
	/** The List of the Scanners*/
	private Map <String, AScanner> _scanners = new HashedMap<String, AScanner>();
	
	/**
	 * @return the Logger
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(FakeScannerManager.class);
	}
	
	/**
	 * checks the current run configuration to see if the Fake Scanner is choosed or not.
	 * @return
	 */
	public static boolean isFakeScannerOn() {
		
		// Case-insensitive substring test over the whole "eclipse.commands" property. Any
		// occurrence of "FakeScanner" turns fake scanning on, even with no "=name" after it.
		String eclipseProps = System.getProperty("eclipse.commands");
		if (eclipseProps.toUpperCase().indexOf(FAKE_SCANNER_ARG.toUpperCase()) != -1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Gets the Current Scanner in the current run config.
	 * @return
	 */
	public AScanner getCurrentFakeScanner() {
		AScanner scanner = null;
		
		String scannerToUse = getFakeScannerNameToUse();
		if (scannerToUse != null) {
			scanner = getFakeScannerFromExtension(scannerToUse);
		}
		return scanner;
	}
	
	/**
   * gets the input value of the fake scanner eclipse argument. 
   * @return
   */
  private String getFakeScannerNameToUse()
  {
    String scannerName = null;

    // The whole string is upper-cased, so the returned name is upper case too. This matches the
    // upper-cased keys stored in _scanners.
    String eclipseProps = System.getProperty("eclipse.commands");
    eclipseProps = eclipseProps.toUpperCase();
    int argIndex = eclipseProps.indexOf(FAKE_SCANNER_ARG.toUpperCase());
    
    String argStr;
    if(argIndex != -1)
    {
      // The argument ends at the next space or at the end of the string. For example,
      // "-FakeScanner=demo -x" gives argStr "FAKESCANNER=DEMO" and the name "DEMO".
      int endArgIndex = eclipseProps.indexOf(' ', argIndex);
      
      if(endArgIndex != -1)
      {
        argStr = eclipseProps.substring(argIndex, endArgIndex);
      }
      else
      {
        argStr = eclipseProps.substring(argIndex);
      }
      
      int eqIndex = argStr.indexOf('=');
      // With no '=' the result stays null. With an empty value after '=' it is also null.
      if(eqIndex != -1)
      {
        scannerName = argStr.substring(eqIndex + 1); // skip the =
        if(scannerName.isEmpty() || scannerName == "")
        {
          scannerName = null;
        }
        else
        {
          scannerName = scannerName.trim();
        }
      }
    }

    return scannerName;
  } // getfakeScannerNameToUse
	
	private AScanner getFakeScannerFromExtension(String fakeScanner) {
		// The registry is read only when the name is not cached yet. Every miss reads it again and
		// re-puts all scanners found.
		AScanner foundScanner = _scanners.get(fakeScanner);
		
		if (foundScanner == null) {
		
			IExtensionRegistry registry = Platform.getExtensionRegistry();
	    
			if(registry == null) {
				return null;
			}
			
			// find the extension point of fake scanner. 		
			IExtensionPoint extensionPoint = registry.getExtensionPoint(FAKE_SCANNER_EXT_PT_ID);
			
			if (extensionPoint == null) {
				return null;
			}
			
			IConfigurationElement[] points = extensionPoint.getConfigurationElements();
	    
	    for(int i = 0 ; i < points.length; i++ )
			{
				// Only configuration elements named "scanner" are turned into scanners.
				if(points[i].getName().compareTo("scanner") == 0) 
				{
					AScanner scanner = getScannerFromEP(points[i]);
					
					// Keys are the upper-cased extension labels, so a lookup needs an upper-cased
					// name. Scanners whose labels differ only in case overwrite each other, and
					// the last one wins. An element that gives no scanner is skipped.
					if (scanner != null) _scanners.put(scanner.getName().toUpperCase(), scanner);
				}
			}
			foundScanner = _scanners.get(fakeScanner);
			return foundScanner;
		}
		return foundScanner; 
	}
	
	/**
	 * Finds the Scanner EP info. 
	 * 
	 * @param pElem - config elem
	 * @return
	 */
	private static AScanner getScannerFromEP(IConfigurationElement pElem) {
		
		String debuggerAttribute = pElem.getAttribute(SCANNER_ATTRIBUTE);
		
		// get the name.
		IExtension extension = pElem.getDeclaringExtension();
		// The label of the declaring extension becomes the scanner name and, upper-cased, its map
		// key.
		String name = extension.getLabel();
		
		AScanner scanner = null;
		
		// the created instance is only used if it extends AScanner
		if (debuggerAttribute != null) {
			Object attrib = getNewInstanceFromAttribute(pElem, SCANNER_ATTRIBUTE);
			// An instance of any other type is dropped with an error log, and null is returned.
			if (attrib instanceof AScanner) {
				scanner = ((AScanner)attrib);
				scanner.setName(name);
			}
			else getLogger().error("the class in the scannerProvider EP does not extend AScanner");
		}
		
		return scanner;
	}
	
	/**
   * Attempt to create an instance of a class referenced in an IConfigurationElement for a given attribute name.
   * Any exceptions are logged and the method returns null
   *
   *@param   pElem       An IConfigurationElement which represents a plug-in extension.
   *@param   pAttribute  from which the class name is retrieved
   *@return  an instance of the class named by the attribute or null if it cannot be instantiated
   */
  @SuppressWarnings("deprecation")
  private static Object getNewInstanceFromAttribute(IConfigurationElement pElem, String pAttribute)
  {
    try
    {
    	// createExecutableExtension already builds one instance. Its class is then instantiated
    	// again, and the second instance is returned. That class therefore needs an accessible
    	// no-argument constructor.
    	Object element = pElem.createExecutableExtension(pAttribute);
    	Class<? extends Object> elementClass = element.getClass();
    	return elementClass.newInstance();
    	
    }
    catch(CoreException e)
    {
      ExceptionLogger.logException(e);
			e.printStackTrace();
    }
    catch(InstantiationException e)
    {
    	ExceptionLogger.logException(e);
			e.printStackTrace();
    }
    catch(IllegalAccessException e)
    {
			ExceptionLogger.logException(e);
			e.printStackTrace();
    }
    // Reached after any of the three exceptions above; each one has already been logged.
    return null;
  }	
}
