/*
 * Writes diagnostic build text to diagnostic_build_log.txt in the working directory and reads it
 * back. A write happens only when logging is on: either turnOnDiagnosticsLogging forced it, or
 * runconfig.ini under the install location has diagwritecodegen=true. Each write replaces the
 * earlier content. The read returns an empty string until a write has set the last-file field.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

public class BuildLogUtility {
	
	//Variables (module)
	public static File _lastLogFile=null;
	private static boolean _shouldLog=false;
	
	/**
	 * Dynamically turn on the diag write code gen logs. This is normally done via 
	 * a runconfig.ini flag, but can also be done programmatically.
	 */
	public static void turnOnDiagnosticsLogging() {
		_shouldLog=true;
	}
	
	/**
	 * The FileWriter is opened with append=false, so the file holds only the latest content. IO
	 * errors are logged and printed, not thrown to the caller.
	 */
	public static void writeToDiagnosticsBuildLog(String content){ 
		if (!shouldLog())
    		return;

    	BufferedWriter out = null;
    	try{
    		try{
    			_lastLogFile = new File("diagnostic_build_log.txt");        
    	    	FileWriter fstream = new FileWriter(_lastLogFile, false); 	   
    	    	out = new BufferedWriter(fstream); 
		    	out.append(content);
    		}
    		finally{
    			if (out != null)
    				out.close();
    		}
    	}
    	catch(IOException e){
    		ExceptionLogger.logException(e);
    		e.printStackTrace();
    	}
    }
	
	/**
	 * Rebuilds the text line by line and ends every line with "\n", so line endings and a trailing
	 * newline may differ from what was written.
	 */
	public static String getContentsForLastDiagLogFile() {
		if (_lastLogFile==null) 
			return "";
		
		StringBuffer content=new StringBuffer();
		try {
			BufferedReader br=null;
			try {
				FileReader inputReader = new FileReader(_lastLogFile);
				br = new BufferedReader(inputReader);

				String nextLine=null;
            	while((nextLine = br.readLine()) != null) {                
                	content.append(nextLine + "\n");              
            	}
			}
			finally {
				if (br != null)
					br.close();			
			}
		}
		catch(Exception e) {
			ExceptionLogger.logException(e);
    		e.printStackTrace();
		}
		return content.toString();
	}
	
	/**
	 * Unless the flag was forced, this reads runconfig.ini again on every call. A missing file or
	 * key gives false, and the value is compared with "true" ignoring case.
	 */
	private static boolean shouldLog() {
		if (_shouldLog==true)
			return _shouldLog;
		else {
		
		String key="diagwritecodegen";
		String runConfigIniPath = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath() + File.separator + "runconfig.ini";
		Properties iniConfigProps = new Properties();
		FileInputStream in = null;
		try 

		{
			in = new FileInputStream(runConfigIniPath);
			iniConfigProps.load(in);
			if (iniConfigProps.getProperty(key)!=null)
				return iniConfigProps.getProperty(key).equalsIgnoreCase("true");
			else
				return false;
		} 
		catch (IOException e1) 
		{
			ExceptionLogger.logException(e1);
			return false;
		}
		finally {
			if (in!=null) {
				try {
					in.close();
				} catch (IOException e2) {
					ExceptionLogger.logException(e2);
				}
			}
		}
	 }
	}
}
