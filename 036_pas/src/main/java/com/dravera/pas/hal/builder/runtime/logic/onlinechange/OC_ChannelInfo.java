/*
 * Holds the code document and data document names and paths for one numbered channel. Each
 * name-and-path pair can be written only once. setDocData chooses the code or data setter by its
 * flag, and each setter refuses to overwrite: it logs an error and returns false, so the first
 * successful write sticks.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.builder.runtimemodel.logic.NetworkBuilder;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

public class OC_ChannelInfo {
	
	private int channel;
	private String codeDocName;
	private String dataDocName;	
	private String codeDocPath;
	private String dataDocPath;
	
	

	/**
	 * Created on first use by getLogger and shared by all instances of this class.
	 */
	private static Logger logger = null;
	
	private static Logger getLogger() {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger(NetworkBuilder.class);			
		}
		return logger;
	}

	public int get_channel() {
		return channel;
	}

	
	/**
	 * The channel number is fixed here and has no setter; all document fields start null, meaning
	 * not yet written.
	 */
	public OC_ChannelInfo(int channel) {
		this.codeDocName = null;
		this.dataDocName = null;
		this.codeDocPath = null;
		this.dataDocPath = null;
		this.channel = channel;
	}
	
	public boolean setDocData(String docName, String docPath, boolean isCodeDoc)
	{
		return isCodeDoc ? setCodeDocInfo(docName,docPath) : setDataDocInfo(docName,docPath);  
	}
	
	/**
	 * Both checks run before any assignment, so a rejected call changes nothing. A successful call
	 * that passes null name and path leaves the slot writable again.
	 */
	public boolean setCodeDocInfo(String codeDocName, String codeDocPath)
	{
		if (this.codeDocName!= null)
		{
			getLogger().error("Illegally attempting to ocerwrite existing Code Doc Name :  " + this.codeDocName+ "with" + codeDocName);
			return false;
		}
		
		if (this.codeDocPath!= null)
		{
			getLogger().error("Illegally attempting to ocerwrite existing Code Doc path :  " + this.codeDocPath + "with" + codeDocPath);
			return false;
		}
		
		this.codeDocName = codeDocName;
		this.codeDocPath = codeDocPath;
		return true;
		
	}
	
	/**
	 * Applies the same write-once rule as setCodeDocInfo, but to the data document pair.
	 */
	public boolean setDataDocInfo(String dataDocName, String dataDocPath)
	{
		if (this.dataDocName!= null)
		{
			getLogger().error("Illegally attempting to ocerwrite existing Data Doc Name :  " + this.dataDocName+ "with" + dataDocName);
			return false;
		}
		
		if (this.dataDocPath!= null)
		{
			getLogger().error("Illegally attempting to ocerwrite existing Data Doc Path :  " + this.dataDocPath + "with" + dataDocPath);
			return false;
		}
		
		this.dataDocName = dataDocName;
		this.dataDocPath = dataDocPath;
		return true;
	}
	
	public String getCodeDocName() {
		return codeDocName;
	}
	
	public String getCodeDocPath() {
		return codeDocPath;
	}
	
	public String getDataDocName() {
		return dataDocName;
	}
	
	public String getDataDocPath() {
		return dataDocPath;
	}

}
