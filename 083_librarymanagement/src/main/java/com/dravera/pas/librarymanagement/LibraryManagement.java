package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.internal.PlatformLibraryManager;
import com.dravera.pas.platform.core.utils.UserModeUtil;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plugin class for the com.dravera.pas.librarymanagement project.
 * 
 * {@link #getLibraryManager()} should be used to access the {@link ILibraryManager} instance. It is created
 * together with the plugin instance.
 */
public class LibraryManagement extends Plugin {

	/**
	 * Name of the metadata file for library elements.
	 */
	public static final String ELEMENT_METADATA_FILE = "element.xml";

	/**
	 * The symbolic name of the com.dravera.pas.librarymanagement project.
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.librarymanagement"; //$NON-NLS-1$

	/**
	 * The internal identifier of the pas library repository.
	 */
	public static final String PAS_4000_LIBRARY_ID = "com.dravera.pas.library";
	
	// The shared instance
	private static LibraryManagement plugin;

	/**
	 * Created in the constructor, so an instance from setInstanceForOFITests has a manager without
	 * start() being called.
	 */
	private final ILibraryManager manager;

	/**
	 * The constructor.
	 */
	public LibraryManagement() {
		manager = new PlatformLibraryManager();
	}

	/**
	 * @return the one true plugin instance for the library management plugin.
	 */
	public static LibraryManagement getDefault() {
		return plugin;
	}

	/**
	 * This method allows to set up the instance of this plugin for OFI tests. Normally it would require that the
	 * Eclipse Platform gets set up, but in OFI tests the API of this class is used without Eclipse. Since the API is
	 * based on the instance attributes, the instance has to be set up for this to work.
	 */
	public static void setInstanceForOFITests() {
		LibraryManagement.plugin = new LibraryManagement();
	}

	public LibraryManagementMode getLibraryManagementMode() {
		// Evaluated on each call, so the mode follows the current user mode.
		if (UserModeUtil.isCSUserMode())
			return LibraryManagementMode.CSUser;
		else
			return LibraryManagementMode.User;
	}

	/**
	 * Returns the instance of the {@link ILibraryManager} which provides an API for accessing the library repository.
	 * 
	 * @return the library manager managing the library repository
	 */
	public ILibraryManager getLibraryManager() {
		return manager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Until this runs, getDefault() returns null unless setInstanceForOFITests was used.
		plugin = this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault() already returns null while shutdown runs.
		plugin = null;
		super.stop(context);
	}
}
