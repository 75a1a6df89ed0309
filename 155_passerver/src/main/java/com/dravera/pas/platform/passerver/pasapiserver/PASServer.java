/*
 * Starts the XML-RPC service that serves the "PAS" and "PAS_Dynamic" handlers on the port from the
 * "ServerPort" setting, or 1100 if it is unset. In DLL test mode it installs the DLL handler
 * classes and runs the service on a new thread, so startServer returns at once. Otherwise it uses
 * the PAS handlers and blocks until the service stops. The constructor starts loading the JAXB
 * context cache on a background thread. _xmlRpcServer stays null until startServer runs, so a
 * shutdown request made before that returns false.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASApplication;
import com.dravera.pas.platform.passerver.dllapiserver.DLLAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.dllapiserver.DLLDynamicAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.sspbuildsystem.logic.converter.JAXBContextCache;

import java.io.IOException;
import java.net.BindException;

public class PASServer implements IPASServer
{
	private IPASServerConfiguration _serverConfig = null;
	private PASXMLRPCServer _xmlRpcServer = null;
	/**
	 * Used when the configuration has no "ServerPort" value.
	 */
	private int DEFAULT_PORT = 1100;

	public PASServer(IPASServerConfiguration serverConfiguration)
	{
		_serverConfig = serverConfiguration;

		initializeJAXBContexts();
	}

	@Override
	public boolean startServer(boolean isDLLTest)
	{
		PASAPIManager apiManager = new PASAPIManager(this);

		int port = DEFAULT_PORT;
		String portConfig = _serverConfig.getConfigurationValue("ServerPort");
		if (portConfig != null)
		{
			// A non-numeric value makes parseInt throw NumberFormatException, which leaves
			// startServer before anything is started.
			port = Integer.parseInt(portConfig);
		}

		// These lines print before the port is bound, so they appear even when binding later
		// fails.
		System.out.println("Server [localhost] ready on port " + port + " ...");
		System.out.println("Awaiting requests ...");

		if (isDLLTest)
		{
			// This creates a new server and replaces any earlier one, so it must come before the
			// handlers are added.
			registerSerializers();
			_xmlRpcServer.addInvocationHandler("PAS",
			        new DLLAPIXMLRPCHandler(apiManager));

			_xmlRpcServer.addInvocationHandler("PAS_Dynamic",
			        new DLLDynamicAPIXMLRPCHandler(apiManager));

			// The anonymous Runnable can only capture a final local, so port is copied.
			final int holdPort = port;

			// the DLL test server runs in the background so that this call returns
			Runnable r = new Runnable() {
				@Override
				public void run() {
					try
					{
						// A bind failure here is only logged, because startServer has already
						// returned true on the calling thread.
						_xmlRpcServer.runAsService(holdPort);
					}
					catch (BindException e)
					{
						ExceptionLogger.logException(e);
						e.printStackTrace();
					}
					catch (IOException e)
					{
						ExceptionLogger.logException(e);
						e.printStackTrace();
					}
				}
			};

			Thread thread = new Thread(r);
			thread.start();
		}
		else
		{
			registerSerializers();
			_xmlRpcServer.addInvocationHandler("PAS", new PASAPIXMLRPCHandler(apiManager));

			_xmlRpcServer.addInvocationHandler("PAS_Dynamic", new PASDynamicAPIXMLRPCHandler(apiManager));

			try
			{
				// Blocks until the service stops. A BindException makes startServer return false,
				// while any other IOException still ends with true.
				_xmlRpcServer.runAsService(port);
			}
			catch (BindException e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
				return false;
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}

			System.out.println("Server shutting down ...");
		}



		return true;
	}

	private void registerSerializers()
	{
		_xmlRpcServer = new PASXMLRPCServer();
	}

	@Override
	public String getConfigurationValue(String id)
	{
		return _serverConfig.getConfigurationValue(id);
	}

	@Override
	public void setConfigurationValue(String id, String value)
	{
		_serverConfig.setConfiguration(id, value);
	}

	@Override
	public boolean requestServerShutdown()
	{
		// Null means startServer has not yet created a server.
		if (_xmlRpcServer == null)
		{
			return false;
		}
		else
		{
			// Only sets the flag; how the service reacts to it is up to PASXMLRPCServer.
			_xmlRpcServer.setShuttingDown(true);
			return true;
		}
	}

	private void initializeJAXBContexts()
	{
		// Run on a separate thread so that building the JAXB contexts does not hold up the
		// constructor.
		new Thread(new Runnable() {

			@Override
			public void run() {
				JAXBContextCache cache = JAXBContextCache.getInstance();
				cache.init();
			}
		}).start();
	}


	public static boolean isPASAPI()
	{
		return PASApplication.isPASAPI();
	}

}
