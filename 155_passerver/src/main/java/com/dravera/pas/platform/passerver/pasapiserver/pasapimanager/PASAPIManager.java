package com.dravera.pas.platform.passerver.pasapiserver.pasapimanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Implementation of the IPASAPIManager interface.
 * 
  */
public class PASAPIManager implements IPASAPIManager
{
	/**
	 * Keyed by command namespace. If two providers register the same namespace, the one read later
	 * replaces the earlier one, so the extension registry's order decides which command wins.
	 */
	private Map<String, IPASAPICommand> _cmdDesc2Command = new HashMap<String, IPASAPICommand> ();
    private IPASServer _server = null;

	/**
         * Constructor
         *
         * @param server the PAS Server controlled by this manager.
         */
	public PASAPIManager(IPASServer server)
	{
	    // The server is set before initialise() runs. It may be null: the configuration and
	    // shutdown methods below check for null and do not fail.
	    _server = server;
	    initialise();
	}

	/**
	 * Find the commands available in the various plug-ins and hold a map to references of these commands.
	 * This method is run in the constructor.
	 */
	private void initialise()
	{
	    Activator.getLogger().debug("PASAPIManager :: initialise () method.");

        IExtensionRegistry reg = Platform.getExtensionRegistry();
        // Every contributor to this extension point must give an executable class under the
        // attribute read below.
        IConfigurationElement[] extensions = reg.getConfigurationElementsFor("com.dravera.pas.platform.passerver.pasAPICommandProvider"); 
        
        for (int i=0; i < extensions.length; i++) {
            IConfigurationElement configElement = extensions[i];
            
            try {
                // Only CoreException is caught around this call. Any other exception from the cast
                // or the provider propagates out of the constructor, and the commands loaded so
                // far are lost.
                IPASAPICommandProvider commandProvider = (IPASAPICommandProvider) configElement.createExecutableExtension("pasAPICommandNotifierClass");

                // The returned list is iterated directly, so a provider must return a list, never
                // null.
                List<IPASAPICommand> commands = commandProvider.getPASAPICommand();
                for (IPASAPICommand command : commands) {
                    Activator.getLogger().debug("PASAPIManager found command with id = " + command.getCommandNamespace());
                    
                    // now add the command to the mapping
                    _cmdDesc2Command.put(command.getCommandNamespace(), command);
                }

            } catch (CoreException e) {
            	// A provider whose class cannot be created is logged and skipped. The remaining
            	// providers are still loaded.
            	ExceptionLogger.logException(e);
                e.printStackTrace();
                Activator.getLogger().debug("PASAPIManager :: initialise () exception = " + e.toString());
            }
            
        }
        
	    Activator.getLogger().debug("PASAPIManager :: initialise () method.");
	}
	
	/**
	 * Retrieves a command that was advertised by a plug-in.
	 * 
	 * @param cmdNamespace the namespace of the command.
	 * @return the command object (or null if not found).
	 */
	@Override
	public IPASAPICommand findCommand(String cmdNamespace)
	{
		// Returns null for an unknown namespace. A null key is also accepted because HashMap
		// allows it.
		return _cmdDesc2Command.get(cmdNamespace);
	}
	
	/**
	 * Retrieves a configuration value from the manager 
	 * @param id the configuration value id
	 * @return a configuration value Value
	 */
    @Override
    public String getConfigurationValue(String id)
    {
        // With no server, every id reads as the empty string instead of throwing.
        if(_server == null)
        {
            return "";
        }
        return _server.getConfigurationValue(id);
    }

    /**
     * Sets a new configuration value for the server
     * 
     * @param id the configuration value id
     * @param value the new value
     */
    @Override
    public void setConfigurationValue(String id, String value)
    {
        // With no server, the value is dropped without any signal to the caller.
        if(_server == null)
        {
            return;
        }
        _server.setConfigurationValue(id, value);
    }
    
    /**
     * Close and exit this PAS server instance.
     * 
     * @return true if the server is ready to shutdown.
     */
    @Override
    public boolean requestServerShutdown()
    {
        // With no server, nothing blocks the shutdown, so it reports ready.
        if(_server == null)
        {
            return true;
        }
        
        Activator.getLogger().debug("PASAPIManager requesting server shutdown");
        return _server.requestServerShutdown();
    }
}
