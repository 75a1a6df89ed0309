/*
 * Handles the offline setLocalRuntimeConfig API command by copying one of two configuration files
 * bundled with the plug-in over the runtime's startup configuration file. The LocalMode parameter
 * picks the source: "ST" in any letter case selects the ST file, and every other value selects the
 * FS file. startCommand opens the bundled resource, streams it into the target in 1 KB chunks, and
 * reports success or the exception message in the MethodResult and MethodMessage entries.
 * inspectCommand and stopCommand return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 * Set the runtime configuration to ST or FS simulator.
 * 
 */
public class PAS_setLocalRuntimeConfig extends BasePASAPICommand
{
    /**
     * These names are resolved inside this plug-in's bundle through FileLocator, not on the file
     * system.
     */
    private static final String FS_CONFIG_FILE  = "fsConfigFile.cfg";
    private static final String ST_CONFIG_FILE  = "stConfigFile.cfg";
    
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.setLocalRuntimeConfig";
    }

    @Override
    public Map<String, Object> inspectCommand(final Map<String, Object> data)
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand()
    {
        Map<String, Object> methodResult = new HashMap<String, Object>();
        try
        {
                InputStream in = null;
                // A missing LocalMode makes the equalsIgnoreCase call below throw, and the outer
                // catch reports that as a failed command.
                String localMode = (String)this.getParamData().get("LocalMode");
                
                if (localMode.equalsIgnoreCase("ST"))
                {
                    in = FileLocator.openStream(Activator.getDefault().getBundle(), Path.fromOSString(ST_CONFIG_FILE), false);
                }
                else
                {
                    in = FileLocator.openStream(Activator.getDefault().getBundle(), Path.fromOSString(FS_CONFIG_FILE), false);
                }
                
                // The nested try blocks close the output before the input, and each stream is
                // closed even when the copy fails part way.
                try
                {
                    // FileOutputStream is opened without the append flag, so an existing startup
                    // file is replaced rather than extended.
                    File configFile = new File(RuntimeUtils.getPilzRtDir() + File.separator + "cfg" + "\\TA_DM_StartupFiles.cfg");
                    OutputStream out = new FileOutputStream(configFile);
                    try
                    {
                        byte[] buf = new byte[1024];
                        int len;
                        // read returns -1 at end of stream, which ends the loop; a 2500 byte
                        // resource is written as chunks of 1024, 1024 and 452 bytes.
                        while ((len = in.read(buf)) > 0)
                        {
                            out.write(buf, 0, len);
                        }
                    }
                    finally
                    {
                        out.close();
                    }
                }
                finally
                {
                    in.close();
                }
                
                methodResult.put("MethodResult", true);
                methodResult.put("MethodMessage", "");
            
                // This is reached only when the whole copy finished, so a failed copy leaves the
                // command marked as not executed.
                setCommandExecuted(true);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            Activator
                    .getLogger()
                    .debug("PAS_setLocalRuntimeConfig :: startCommand - Exception thrown"
                                    + "setting the run mode of local runtime");
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", e.getMessage());
        }
        Activator.getLogger().debug("End PAS_setLocalRuntimeConfig :: startCommand () method.");
        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(final Map<String, Object> data)
    {
        return null;
    }


}
