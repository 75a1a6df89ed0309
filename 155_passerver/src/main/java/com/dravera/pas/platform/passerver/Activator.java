package com.dravera.pas.platform.passerver;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServerConfiguration;
import com.dravera.pas.platform.passerver.utils.PasServerPropertiesManager;

import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {
	/**
	 * this is a member variable which gets popuated with data at startup of the plugin.
	 * This member variable is to be used when the dll api is being tested over xmlrpc.
	 */
	private Properties _pasServerTestProps;
	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.platform.passerver";
	
	// The shared instance
	private static Activator plugin;
	/**
	 * The logger object 
	 */
	private static Logger logger=null;
	/**
	 * 
	 * @return The logger object
	 */
	public static Logger getLogger(){
		// The logger is created on the first call, not when the class loads, and every later call
		// returns that same logger.
		if(logger==null){
			logger= PlatformCorePlugin.getLogger(Activator.class);
		}
		return logger;
	}
	
	/**
	 * The constructor
	 */
	public Activator() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		/*Load the properties - the first thing to be done in start method of this class */
		loadPasServerProps();
		
		/*If the value of variable isDllTest is true then start the dll server else don't*/
		
		String isDllTest=_pasServerTestProps.getProperty("DllTest");
		// Only the value "true", in any letter case, starts the test server. A missing DllTest
		// entry gives null here, and the test server is then not started.
		if("true".equalsIgnoreCase(isDllTest)){
			String port=_pasServerTestProps.getProperty("port");
			String runtimeOutputPath=_pasServerTestProps.getProperty("runtimeOutputPath");
			IPASServerConfiguration serverConfig = new PASServerConfiguration();
			serverConfig.setConfiguration("ServerPort", port); 
			serverConfig.setConfiguration("RuntimeOutputPath", runtimeOutputPath); 
			// This is set before the server is built and stays set for the whole JVM, not just for
			// this server.
			System.setProperty("USE_DB", "false");
			IPASServer server = new PASServer(serverConfig);
			server.startServer(true);
		}
		// The shared instance is assigned last, so getDefault() returns null while the test server
		// is starting and if anything above throws.
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// This is cleared before the parent shuts down, so getDefault() already returns null while
		// the plug-in is stopping.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * The purpose of this method is to instantiate the member variable _pasServerTestProps
	 */
	private void loadPasServerProps() {
		// This must run before start reads DllTest, because until then the field is null.
		_pasServerTestProps=new PasServerPropertiesManager().loadPasServerProps();
	}

	/**
	 * Exposes as a getter method the loaded pas server test properties
	 * @return the loaded pas server test properties
	 */
	public Properties getPasServerTestProperties() {
		// This returns the object held by this plug-in, so a caller's changes are seen by everyone
		// who reads it later.
		return _pasServerTestProps;
	}
}
