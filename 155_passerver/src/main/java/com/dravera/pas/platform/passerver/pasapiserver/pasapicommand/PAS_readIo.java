/*
 * Reads the value of one I/O point from an I/O system simulator by running external executables,
 * and does its work in inspectCommand while startCommand and stopCommand return null. readHex
 * picks the simulator server and client executables under the runtime directory according to
 * simMode ("st" or "fs"). It starts the server when isRunning does not find its process, then runs
 * the client with the address, mode, "read" and the point, and keeps the text after the first
 * colon of the output. isRunning checks for a process by writing a temporary VBScript that queries
 * Win32_Process and running it through cscript. Any exception from the read becomes a failure
 * result carrying the exception message.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.shellit.ShellIt;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class PAS_readIo extends BasePASAPICommand {
	/**
	 * These are subfolders under the runtime directory that hold the executables for the "st" and
	 * "fs" modes; they are written with backslashes, which fits Windows paths.
	 */
	private static final String ST_LIB_DIR = "bin\\Debug\\ST";
	private static final String FS_LIB_DIR = "bin\\Debug\\FS_A";
	private static final String SEP = File.separator;
	
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.online.readio";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
		Activator.getLogger().debug("Start PAS_readIo :: startCommand () method.");

		// Parameters are taken from the data map passed in, not from getParamData as in the
		// startCommand-based commands.
		String ipAddress = (String) data.get("IPAddress");
		String simMode = (String) data.get("SimMode");
		String ioPoint = (String) data.get("IOPoint");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			String hexResult = readHex(ipAddress, simMode, ioPoint);
			methodResult.put("HexValues", hexResult);
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");
			// The command is marked executed only after a read succeeds; if an exception is thrown
			// it stays unset.
			this.setCommandExecuted(true);
			System.out.println("Values received from simulator : " + hexResult);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getLogger().debug("PAS_readIo :: startCommand - Exception thrown reading IO");
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage",
					e.getMessage());
		}
		
		Activator.getLogger().debug("End PAS_readIo :: startCommand () method.");

		return methodResult;
    }
    /**
     * Builds the client executable path for simMode, and any value other than "st" or "fs" gives
     * an empty string. simMode must not be null, because equals is called on it.
     */
    private String getPathToExe(String simMode){
    	if(simMode.equals("st")){  				
    		return RuntimeUtils.getPilzRtDir() + SEP + ST_LIB_DIR + SEP + "io_system_simulator_client.exe";
    	} else if(simMode.equals("fs")){
    		return RuntimeUtils.getPilzRtDir() + SEP + FS_LIB_DIR + SEP + "io_system_simulator_client.exe";
    	} else {
    		return "";
    	}
    }
    
    @Override
    public Map<String, Object> startCommand() {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data) {
        return null;
    }
    
	/**
	 * Returns true only when the first line printed by the script equals process exactly; any
	 * exception is logged and leaves the result false. The temp file, the reader and the child
	 * process are released in finally, and a file that cannot be deleted right away is scheduled
	 * for deletion at JVM exit.
	 */
	public static boolean isRunning(String process) {      
		boolean found = false;
		FileWriter fw = null;
		BufferedReader input = null;
		Process p = null;
		File file = null;
		try {
			file = File.createTempFile("realhowto", ".vbs");
			fw = new java.io.FileWriter(file);

			String vbs = "Set WshShell = WScript.CreateObject(\"WScript.Shell\")\n"
					+ "Set locator = CreateObject(\"WbemScripting.SWbemLocator\")\n"
					+ "Set service = locator.ConnectServer()\n"
					+ "Set processes = service.ExecQuery _\n"
					+ " (\"select name from Win32_Process where name='"+process+"'\")\n"
					+ "For Each process in processes\n"
					+ "wscript.echo process.Name \n"
					+ "Next\n" + "Set WSHShell = Nothing\n";

			fw.write(vbs);
			// The writer is closed before cscript runs so that the script text is flushed to disk
			// before it is executed.
			fw.close();
			p = Runtime.getRuntime().exec("cscript //NoLogo " + file.getPath());
			input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			// Only the first output line is compared, because the script echoes one name for each
			// matching process.
			String line = input.readLine(); 
			if (line != null && line.equals(process)) 
				found = true;
		} catch (Exception e) { 
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			closeQuietly(fw);
			closeQuietly(input);
			if (p != null) {
				p.destroy();
			}
			if (file != null && !file.delete()) {
				file.deleteOnExit();
			}
		}
		return found;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
	}


	public String readHex(String ipAddress, String simMode, String ioPoint) throws RuntimeException{
		String arg = null;
		if (simMode.equals("st")){
			arg = RuntimeUtils.getPilzRtDir() + SEP + ST_LIB_DIR + SEP + "iosystem_tcp_simulator_server.exe";
	
		} else if(simMode.equals("fs")){
			arg = RuntimeUtils.getPilzRtDir() + SEP + FS_LIB_DIR + SEP +  "iosystem_tcp_simulator_server.exe";
		}
		
		// The server is started only when it is not already running, and the half-second sleep
		// gives it time to come up before the client connects.
		if(!isRunning("iosystem_tcp_simulator_server.exe")){
			ShellIt.runProcessDontWait(new String[]{arg});
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}

		String retVal = ShellIt.runProcessAndWait(new String[]{getPathToExe(simMode), ipAddress, simMode, "read", ioPoint});
		// Client output is expected in a "label:value" form. For example, "out: 00FF" splits into
		// "out" and " 00FF", and trimming gives "00FF". Output with no colon makes the second
		// nextToken throw NoSuchElementException, which inspectCommand reports as a failure.
		StringTokenizer tok = new StringTokenizer(retVal, ":");
		tok.nextToken();
		String hex = tok.nextToken();
		retVal = hex.trim(); 
		
		if (null != retVal){
			return retVal;
		} else {
			throw new RuntimeException("Value not read correctly. Console output = " + retVal);
		}
	}
    
}
