package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Utility class to get the block independent contributors from the EP
 */
public class BlockIndependentContributorsManager
{

	/**
	 * The class logger.
	 */
	static private Logger logger = null;

	/**
	 * Getter for the class logger.
	 * 
	 * @return the class logger.
	 */
	static public Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(BlockIndependentContributorsManager.class);
		}
		return logger;
	}
	// members //

	/**
	 * The IPath string of the Extension Point.
	 */
	private static final String EP_WRITEPROTECTIONCONTRIBUTORS = "com.dravera.pas.iec1131.logic.writeProtectionContributor";

	/**
	 * The 'contributor' attribute string.
	 */
	private static final String CONTRIBUTOR_ATTRIBUTE = "aContributor";

	/**
	 * Holds the list of registered contributors.
	 */
	private static ArrayList<IBlockIndependentContributor> _registeredContributors = null;

	// static methods //

	/**
	 * @return the list of registered contributors as an arraylist. may be
	 *         null if the extension registry or the extension point is not available
	 */
	public static ArrayList<IBlockIndependentContributor> getRegisteredContributors()
	{
		// A null list is not cached, so every call retries the lookup until the registry and
		// extension point are available.
		if (_registeredContributors == null)
		{
			// get contributors from the EP
			getContributorsFromEP();
		}
		return _registeredContributors;
	} // getRegisteredContributors

	/**
	 * Utility method for retrieving the contributors from the EP.
	 *  
	 */
	private static void getContributorsFromEP()
	{
		// get the point
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if (reg == null)
			return;
		// The contributors are registered under this extension point id.
		IExtensionPoint ep = reg.getExtensionPoint(EP_WRITEPROTECTIONCONTRIBUTORS);
		if (ep == null)
			return;

		IConfigurationElement[] points = ep.getConfigurationElements();

		// The list is created only once both lookups have succeeded, so a null result means "not
		// loaded" and an empty list means "loaded, none configured".
		_registeredContributors = new ArrayList<IBlockIndependentContributor>();
		for (IConfigurationElement pElem : points)
		{
			if (pElem.getName().compareTo("contributor") == 0)
			{
				// The entry may be null if the attribute is missing or the class cannot be created
				// or has the wrong type, so callers have to skip null entries.
				_registeredContributors.add(getContributorFromEP(pElem));
			}
		}
	} // getContributorsFromEP

	// static private methods //

	/**
	 * Utility method for parsing an EP configured contributor.
	 * 
	 * @param pElem
	 *            the read configuration element
	 * @return the contributor from the EP as defined in the configuration
	 */
	private static IBlockIndependentContributor getContributorFromEP(IConfigurationElement pElem)
	{
		// get properties from element
		String contributor = pElem.getAttribute(CONTRIBUTOR_ATTRIBUTE);
		pElem.getDeclaringExtension();

		IBlockIndependentContributor writeProtectionContributor = null;
		if (contributor != null)
		{
			Object attrib = getNewInstanceFromAttribute(pElem, CONTRIBUTOR_ATTRIBUTE);

			if (attrib instanceof IBlockIndependentContributor)
			{
				writeProtectionContributor = (IBlockIndependentContributor) attrib;
			}
			else
			{
				getLogger().error("the class in the debugProvider EP does not implement IWriteProtectionContributor");
			}
		}
		return writeProtectionContributor;
	} // getContributorFromEP

	// helper //

	private static Object getNewInstanceFromAttribute(IConfigurationElement pElem, String attribute)
	{
		try
		{
			// The class gets instantiated a second time through newInstance, so it needs an
			// accessible no-argument constructor. The returned object is this new instance, not
			// the one built by the registry.
			Object element = pElem.createExecutableExtension(attribute);
			Class elementClass = element.getClass();
			return elementClass.newInstance();
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		// Creation failures are logged and give null, and they are not thrown.
		return null;
	}

} // BlockIndependentContributorsManager
