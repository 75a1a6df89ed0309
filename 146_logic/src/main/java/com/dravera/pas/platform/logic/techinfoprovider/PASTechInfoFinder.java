/*
 * Collects ITechInfoDetails entries contributed through the "techinfoprovider" extension point
 * into one list, served by a single instance that is created on first use. The first call to
 * getTechInfoForPAS builds the list: it creates each configured provider class and appends all the
 * entries that provider returns. Later calls return that same cached list. toString renders the
 * list as one "name = version" line per entry.
 */
package com.dravera.pas.platform.logic.techinfoprovider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PASTechInfoFinder {

	private static PASTechInfoFinder _soleInstance = null;
	private static Logger logger = null;

	/* *************************************************************
	 * Methods related to Logger
	 */

	/**
	 * Class specific logger.
	 *
	 * @return the logger
	 */
	@SuppressWarnings("rawtypes")
	public static Logger getLogger() {
		if (logger == null) {
			// The logger is keyed on ProjectManager rather than this class; it is created on the
			// first call and reused afterwards.
			logger = PlatformCorePlugin.getLogger(ProjectManager.class);
		}

		return logger;
	}

	/* *************************************************************
	 * Methods related to Instantiation
	 */

	private PASTechInfoFinder() {
		// Nothing to initialize
	}

	public static PASTechInfoFinder getSoleInstance() {
		// The instance is created lazily on first request, and the same object is returned from
		// then on.
		if (_soleInstance == null) {
			_soleInstance = new PASTechInfoFinder();
		}

		return _soleInstance;
	}


	/**
	 * Null means the list has not been built yet; once built it is kept, even if it is empty.
	 */
	private ArrayList<ITechInfoDetails> _list = null;

	private void initializeList()
	{
		// The list is assigned before the registry checks. Early returns therefore leave an empty,
		// non-null list, and getTechInfoForPAS will not try again.
		_list = new ArrayList<ITechInfoDetails>();

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry==null) return;

		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.techinfoprovider");
		if (extensionPoint==null) return;

		IConfigurationElement[] elements = extensionPoint.getConfigurationElements();
		for (IConfigurationElement elem: elements) {
			// Elements without a techinfo_class attribute are skipped without any error.
			if(elem.getAttribute("techinfo_class")!= null){
				ITechInfoProvider techInfoProvider;
				try {
					techInfoProvider = (ITechInfoProvider) elem.createExecutableExtension("techinfo_class");
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
					// A provider that cannot be created is logged and aborts the build. _list is
					// already non-null, so later calls return the entries gathered so far and do
					// not retry.
					throw new RuntimeException(e);
				}
				// Entries are appended in registry element order, keeping each provider's own
				// order.
				for (ITechInfoDetails techInfo : techInfoProvider.getTechInfoForDomain()) {
					_list.add(techInfo);
				}
			}
		}
	}

	public List<ITechInfoDetails> getTechInfoForPAS(){
		if (_list == null)
		{
			initializeList();
		}
		// This is the cached list itself, so a caller that changes it changes what every later
		// call sees.
		return _list;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		for(ITechInfoDetails techDetails: getTechInfoForPAS()){
			// Each entry ends in "\n\r". For example, name "A" with version "1" gives "A = 1\n\r".
			buffer.append(techDetails.getSoftwareName() + " = " + techDetails.getVersionInfo() + "\n\r");
		}
		return buffer.toString();
	}

}
