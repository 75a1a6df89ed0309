/*
 * Carries one online change request: the POU type name, the boxed checksum, the code access id,
 * the log-on flag, and a list of per-device-resource entries.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import java.util.ArrayList;
import java.util.Collection;

public class OnlineChangeRequestData {

	private String pouTypeName;
	
	private Long pouTypeChecksum;
	
	private String pouCodeAccessId;
	
	private boolean logOnInfo;
	
	/**
	 * Starts as an empty list; the getter returns this same list for callers to fill, and the
	 * setter replaces the reference outright, possibly with null.
	 */
	private Collection<OC_DevResourceInfo> perDevResInfoList = new ArrayList<OC_DevResourceInfo>();
	
    public OnlineChangeRequestData(String pouTypeName, Long pouTypeChecksum, String pouCodeAccessId, boolean logOnInfo) {
        this.pouTypeName = pouTypeName;
        this.pouTypeChecksum = pouTypeChecksum;
        this.pouCodeAccessId = pouCodeAccessId;
        this.logOnInfo = logOnInfo;
    }
    
    public String getPouTypeName() {
    	return pouTypeName;
    }
    
    public Long getPouTypeChecksum() {
    	return pouTypeChecksum;
    }
    
    public String getPouCodeAccessId() {
    	return pouCodeAccessId;
    }
    
    public boolean getLogOnInfo() {
    	return logOnInfo;
    }
    
    public Collection<OC_DevResourceInfo> getPerDevResInfoList(){
    	return perDevResInfoList;
    }
    
    public void setPerDevResInfoList(Collection<OC_DevResourceInfo> perDevResInfoList){
    	this.perDevResInfoList = perDevResInfoList;
    }

}
