/*
 * Handles the online writeio command, which writes a hex value to an IO point on the ST or FS
 * runtime simulator. startCommand reads the parameters and calls writeHex. writeHex first starts
 * the IO simulator server if isRunning does not find it, then runs the simulator client for the
 * chosen mode and checks the client's console output for an echo of the value. isRunning asks
 * Windows for the process by running a temporary VBScript through cscript. Any exception,
 * including a missing echo, is reported as MethodResult false with its message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.shellit.ShellIt;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes a specified hex value to an IO on either the ST or FS runtime simulator.
 * 
 */
public class PAS_writeIo extends BasePASAPICommand
{
    
    /**
     * These paths sit below the runtime directory and are written with backslashes, while SEP
     * joins them to the other path parts.
     */
    private static final String ST_LIB_DIR =  "bin\\Debug\\ST";
    private static final String FS_LIB_DIR = "bin\\Debug\\FS_A";
    private static final String SEP = File.separator;
        
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.online.writeio";
    }

    @Override
    public Map<String, Object> inspectCommand(final Map<String, Object> data)
    {
        return null;
    }

    /**
     * Mode matching is case-sensitive: only "st" and "fs" give a path, and any other value, such
     * as "ST", yields an empty string.
     */
    private String getPathToExe(final String simMode)
    {
        if (simMode.equals("st"))
        {
            return RuntimeUtils.getPilzRtDir() + SEP + ST_LIB_DIR + SEP + "io_system_simulator_client.exe";
        }
        else if (simMode.equals("fs"))
        {
            return RuntimeUtils.getPilzRtDir() + SEP + FS_LIB_DIR + SEP + "io_system_simulator_client.exe";
        }
        
        return "";
    }
    
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_writeIo :: startCommand () method.");
              
        // All four parameters are read as strings, and none is checked here, so problems surface
        // as exceptions from writeHex.
        String ipAddress = (String) this.getParamData().get("IPAddress");
        String simMode =  (String) this.getParamData().get("SimMode");
        String ioPoint = (String) this.getParamData().get("IOPoint");
        String hexValue = (String) this.getParamData().get("HexValue");
        
        Map<String, Object> methodResult = new HashMap<String, Object>();
     
        try
        {
            // Now just execute.
            writeHex(ipAddress, simMode, ioPoint, hexValue);
    
                methodResult.put("MethodResult", true);
                methodResult.put("MethodMessage", "");
                setCommandExecuted(true);
                // This prints to standard output in addition to the debug log.
                System.out.println("Values set on simulator : "+hexValue);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            Activator
                    .getLogger()
                    .debug("PAS_writeIo :: startCommand - Exception thrown"
                                    + " writing IO");
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", e.getMessage());
        }
        Activator.getLogger().debug("End PAS_writeIo :: startCommand () method.");
        return methodResult;
    }


    @Override
    public Map<String, Object> stopCommand(final Map<String, Object> data)
    {
        return null;
    }
    
    
    /**
     * Writes a hex value to an IO point through the IO simulator client,
     * starting the IO simulator server first if it is not running.
     * 
     * @param ipAddress
     * @param simMode
     * @param ioPoint
     * @param hexValue
     * @throws RuntimeException if the client output does not confirm the written value
     */
	public void writeHex(final String ipAddress, final String simMode, 
		    final String ioPoint, String hexValue) 
    	throws RuntimeException 
    {
    	// The server path follows the same case-sensitive "st"/"fs" choice as getPathToExe. For
    	// any other mode it stays null.
    	String arg = null;
    	if (simMode.equals("st"))
    	{
    		arg = RuntimeUtils.getPilzRtDir() + SEP + ST_LIB_DIR + SEP + "iosystem_tcp_simulator_server.exe";
    	}
    	else if (simMode.equals("fs"))
    	{
    		arg = RuntimeUtils.getPilzRtDir() + SEP + FS_LIB_DIR + SEP + "iosystem_tcp_simulator_server.exe";
    	}
    	
    	// try to start the io server
        if (!isRunning("iosystem_tcp_simulator_server.exe")) 
        {
        	ShellIt.runProcessDontWait(new String[] {arg});
        }    	

    	
    	// normalise to upper case
    	hexValue = hexValue.toUpperCase();
    	
        // The arguments are the client executable, the target IP, the mode, the literal write, the
        // IO point and the value, in that order.
        String retVal = ShellIt.runProcessAndWait(new String[] {
        		this.getPathToExe(simMode), 
        		ipAddress, 
        		simMode, 
        		"write", 
        		ioPoint, 
        		hexValue});

        String expectedResult = "write value: " + hexValue;
        
    	// This is a substring match, so other console text around the echo is allowed.
    	if (!retVal.contains(expectedResult))
    	{
    		throw new RuntimeException("Value not written correctly. Console output = " + retVal);
    	}
    }
    
    
	/**
	 * Utility method to determine if a supplied process is currently running.
	 * 
	 * @param process The process whose name is blah.exe (default extension)
	 * @return true if the process is running, otherwise false
	 */
    public static boolean isRunning(String process) 
    {
    	// False is returned both when the process is absent and when any step of the check fails,
    	// because exceptions are logged and not rethrown.
    	boolean found = false;
    	File file = null;
    	FileWriter fw = null;
    	BufferedReader input = null;
    	Process p = null;
        try {
            file = File.createTempFile("realhowto",".vbs");
            // The script file is removed after this call, or when the JVM exits if that fails.
            fw = new java.io.FileWriter(file);

            // The name is placed inside single quotes in a WMI query on Win32_Process, and each
            // matching process echoes its Name on its own line.
            String vbs =
            "Set WshShell = WScript.CreateObject(\"WScript.Shell\")\n"
                    + "Set locator = CreateObject(\"WbemScripting.SWbemLocator\")\n"
                    + "Set service = locator.ConnectServer()\n"
                    + "Set processes = service.ExecQuery _\n"
                    + " (\"select name from Win32_Process where name='"
                    + process + "'\")\n"
                    + "For Each process in processes\n"
                    + "wscript.echo process.Name \n"
                      + "Next\n"
                            + "Set WSHShell = Nothing\n";

            fw.write(vbs);
            // The script must be flushed and closed before cscript reads it, which makes the later
            // close in finally a no-op.
            fw.close();
            p = Runtime.getRuntime().exec("cscript //NoLogo "
                    + file.getPath());
            input =
                new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Only the first output line is read. //NoLogo suppresses the banner, so when the
            // process runs that line is its name, compared case-sensitively.
            String line = input.readLine();
            if (line != null && line.equals(process)) 
            {
            	found = true;
            }
        } 
        catch (Exception e) 
        {
        	ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (fw != null) fw.close();
                if (input != null) input.close();
            }
            catch (IOException e)
            {
                ExceptionLogger.logException(e);
            }
            if (p != null)
            {
                // destroy ends cscript in case it is still running after its first line was read.
                p.destroy();
            }
            if (file != null && !file.delete())
            {
                file.deleteOnExit();
            }
        }
        
      return found;
    }

    
}
