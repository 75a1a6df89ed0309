package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

/**
 * Static helpers that locate the runtime directory, load the ToolAdapter native library once and
 * query properties from the local runtime.
 */
public class RuntimeUtils
{

	private static final String PILZ_DIR_ENV_VARIABLE_NAME = "PILZ_RT_DIR";	
	private static final String LIB_DIR = "bin\\Debug\\ST";
	private static final String BIN_DIR = "bin";
	private static final String CFG_DIR = "cfg";
	private static final String DEVICE_ID_FILE = "device_id.txt";
	private static final String PAS_CONNECTION_FILE = "PASConnection.properties";
	private static final String LOADLIBRARIES_PROP = "loadLibraries";
	private static final String TOOLADAPTER_NAME   = "X_SFW_ToolAdapter.dll";

	private static boolean libsLoaded = false;
	private static final String SEP = java.io.File.separator;

	private static String PILZ_RT_DIR = null;

	private static Logger logger = null;	

	/**
	 * Returns the Logger instance.
	 * @return A Logger instance
	 */
	private static Logger getLogger() {
		if(logger==null) logger = PlatformCorePlugin.getLogger(RuntimeUtils.class  );
		return logger;
	}

	/**
	 * Returns the PILZ_RT_DIR read from the preferences. The value is cached after the first call.
	 * @return The value of the PILZ_RT_DIR
	 * @throws RuntimeException if the value cannot be read
	 */
	public static String getPilzRtDir() throws RuntimeException
	{
		// Only a non-null value is cached. After a failed read, every later call reads the
		// preferences again and throws again.
		if(PILZ_RT_DIR==null)
		{
			PILZ_RT_DIR = Preferences.pilzRtDir();
			if(PILZ_RT_DIR==null)
			{
				String msg = "Cannot read PILZ_RT_DIR from plugin_customisation.ini. A runtime exception will be thrown";
				getLogger().error(msg);
				throw new RuntimeException(msg);
			}
		}

		return PILZ_RT_DIR;
	}


	/**
	 * Get the Runtime device name of the machine PAS developer is running on. If no preferences service is
	 * available or the preferences ask for it, the device name is taken from the COMPUTERNAME environment variable.
	 * Otherwise it is gathered from the local Runtime using the SystemMessages service.
	 * @return The Runtime device name or the computer name.
	 * @throws RuntimeException
	 */
	public static String getLocalDeviceName() throws RuntimeException
	{
		// When there is no preferences service, Preferences is never consulted because ||
		// short-circuits. The result is null if COMPUTERNAME is unset.
		if((Platform.getPreferencesService()==null) || (Preferences.useEnvForlocalDeviceName()))
		{
			return System.getenv("COMPUTERNAME");
		}
		else
		{
			return getRuntimeProperty(RuntimeProperty.Name);
		}		
	}

	/**
	 * Gets the value of the requested property from the local runtime
	 * @param property the property which we require a value for
	 * @return The value of the given property or throws a runtime exception if failed.
	 */
	public static String getRuntimeProperty(RuntimeProperty property)
	{		
		// A failed attempt is retried once. Each attempt can wait up to 30 seconds, so a failing
		// call can block for about a minute.
		String value = getRuntimePropertyOrNull(property);
		if(value==null) value = getRuntimePropertyOrNull(property);
		if(value==null) throw new RuntimeException("Failed to get value from runtime for " + property.getProperty());
		
		return value;
	}
	
	/**
	 * Gets the value of the requested property from the local runtime
	 * @param property the property which we require a value for
	 * @return The value of the given property or null if failed
	 */
	public static String getRuntimePropertyOrNull(RuntimeProperty property)
	{
		// The listener runs on the callback thread. The latch and the one-element array carry the
		// value back to this waiting thread.
		final CountDownLatch _eventRecievedLatch = new CountDownLatch(1);
		final String[] pDeviceProperty = new String[1];
		IService systemMessagesService = ServiceProvider.getInstance().getService(SystemMessages.ID_SERVICE);
		JSONObjectEx sspDeviceProperty = new JSONObjectEx().put(SystemMessages.PARAM_SYS_GET_PROPERTY_REQUEST_PROPERTY_NAME,property.getProperty());
		IMessage returnValue = systemMessagesService.send(new Message(SystemMessages.MSG_SYS_GET_PROPERTY_REQUEST,sspDeviceProperty),new IListener() 
		{	
			@Override
			public void receive(IMessage message)
			{
				switch(message.getID())
				{
				case SystemMessages.EVENT_SYS_GET_PROPERTY_RESP :
					JSONObjectEx parameters = new JSONObjectEx(message.getContents());
					pDeviceProperty[0] = parameters.getString(SystemMessages.PARAM_SYS_GET_PROPERTY_RESP_PROPERTY_VALUE);
					break;
				default :
					getLogger().error("Recieved an unknown event from local runtime SystemMessages service "+message);
					break;
				
				}
				// Any event counts down the latch, so an unexpected event also ends the wait and
				// the value stays null.
				_eventRecievedLatch.countDown();
			}

		});
		// A return id of zero means the request was accepted. Only then is a response awaited.
		if(returnValue.getID()==0)
		{	
			boolean succeeded = false;
			// An interrupt is logged rather than rethrown, and then handled like a timeout.
			try { succeeded = _eventRecievedLatch.await(30, TimeUnit.SECONDS); } 
			catch (InterruptedException e) { ExceptionLogger.logException(e); }
			if(!succeeded)
			{
				getLogger().error("Timeout or failure while trying to get local device name");
			}
		}
		else
		{
			getLogger().error("Call to local runtime failed while trying to get local device name");
		}
		// The service is released after the wait, whether or not a value arrived.
		systemMessagesService.release();
		// This is null when the call was rejected or no response came within 30 seconds.
		return pDeviceProperty[0];
	}

	/**
	 * Utility method to read a file
	 * @param filename Name of file to read
	 * @return The content of the file or the empty string if the file is empty or missing.
	 * @throws IOException if an error occured.
	 */
	public static String readFile(String filename) throws IOException
	{
		String s = "";
		FileInputStream in = null;
		try
		{
			File file = new File(filename);
			// A missing or empty file has length 0. It then yields "" without being opened.
			int size = (int) file.length();
			if (size > 0)
			{
				byte[] buffer = new byte[size];
				in = new FileInputStream(file);
				in.read(buffer, 0, size);
				// ISO8859_1 maps each byte to exactly one char, so the string length equals the
				// byte count.
				s = new String(buffer, 0, size, "ISO8859_1");
				in.close();
			}
		}
		finally
		{
			if (in != null)
			{
				try { in.close(); }	
				catch (IOException ignore) { ExceptionLogger.logException(ignore); }
			}
		}
		return s;
	}

	/**
	 * Load the libraries required by Runtime services. If the <PILZ_RT_DIR>\cfg\PASConnection.properties
	 * is not present then the default library is used.
	 */
	public static void loadRuntimeLibraries()
	{
		// Later calls do nothing once a load has returned. The flag is set only after System.load
		// succeeds, so a failed load is tried again next time.
		if(!libsLoaded)
		{
			String libPath = getFullToolAdapterPath();

			System.out.println("Loading library: " + libPath);
			System.load(libPath); 
			libsLoaded = true;
		}
	}


	/**
	 * Util method to get the full ToolAdapter path based on the PILZ_RT_DIR and
	 * the existence or not of the <PILZ_RT_DIR>\cfg\PASConnection.properties
	 * @return the Fully qualified path of the ToolAdapter
	 */
	public static String getFullToolAdapterPath()
	{	 
		// Check for a TA/DM specific runtime libraries
		String filename = getPilzRtDir() + SEP + CFG_DIR + SEP + PAS_CONNECTION_FILE;
		File file = new File(filename);
		String libsToLoad = null;
		// If the properties file exists, it fully replaces the default library path.
		boolean fileExists = file.exists();
		if(fileExists)
		{
			Properties props = new Properties();
			InputStream is = null;
			try
			{
				is = new FileInputStream(file);
				props.load(is);
			}
			catch(Exception ex)
			{
				ExceptionLogger.logException(ex);
				throw new RuntimeException("Failed to read properties from " + filename);
			}
			finally
			{
				if (is != null)
				{
					try { is.close(); }
					catch (IOException ignore) { ExceptionLogger.logException(ignore); }
				}
			}

			String libsString = props.getProperty(LOADLIBRARIES_PROP);
			// A file without loadLibraries is an error; it does not fall back to the default
			// library.
			if(libsString==null) throw new RuntimeException("No "+LOADLIBRARIES_PROP+" property specified in " + filename);
			else
			{
				// Forward slashes become backslashes to match the Windows-style paths used
				// elsewhere.
				libsString = libsString.replace('/', '\\');
				// No separator is added after bin, so the value must start with one. For example,
				// "/ST/a.dll" gives <PILZ_RT_DIR>\bin\ST\a.dll.
				libsToLoad = getPilzRtDir() + SEP  + BIN_DIR  + libsString;
			}
		}
		else
		{
			// Else load the default library
			libsToLoad = getPilzRtDir() + SEP + LIB_DIR + SEP + TOOLADAPTER_NAME;
		}

		return libsToLoad;
	}

	public static void main(String args[])
	{
		loadRuntimeLibraries();
	}

}
