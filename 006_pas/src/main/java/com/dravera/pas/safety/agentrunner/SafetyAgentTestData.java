/*
 * Holds the domain, file name, configuration key and agent name of one agent test, set by the
 * constructor and exposed through public fields and getters.
 */
package com.dravera.pas.safety.agentrunner;

public class SafetyAgentTestData {

	public SafetyAgentTestData(String domain, String filename, String key,String agentName) {
		this.domain = domain;
		this.filename = filename;
		this.configKey = key;
		this.agentName = agentName;
	}
	public String domain;
	
	public String filename;
	
	public String configKey;
	
	public String agentName;
	
	public String getDomain() {
		return domain;
	}
	
	public String getFilename() {
		return filename;
	}
	
	public String getConfigKey() {
		return configKey;
	}
	
	public String getAgentName() {
		return agentName;
	}
	
	@Override
	public String toString() {
		// With agentName null, configKey "cfg" and domain "net", the result is "cfg (Domain=net)".
		String displayName = agentName!=null?agentName:configKey;
		return displayName + " (Domain="+domain+")";
	}


}
