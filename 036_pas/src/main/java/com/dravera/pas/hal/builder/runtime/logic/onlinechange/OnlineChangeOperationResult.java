/*
 * Collects the outcome of one online change operation: an error type, a process error text, the
 * overall ComfortClient result text, and a list of errors per device and resource.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import java.util.ArrayList;
import java.util.Collection;

public class OnlineChangeOperationResult {
	
	private String processError;
	private String comfortClientOnlineChangeOverallResult = null;
	private Collection<ComfortClientOnlineChangeResult> comfortClientErrors;
	
	/**
	 * Error type codes are 0, 1 and 3. setErrorType accepts any int, and a value outside these
	 * three makes hasNoError, hasBuildError and hasDownloadError all return false.
	 */
	public static final int NO_ERROR = 0;
	public static final int BUILD_ERROR = 1;
	public static final int DOWNLOAD_ERROR = 3;
	private int errorType = NO_ERROR;
	
	public OnlineChangeOperationResult() {
		comfortClientErrors = new ArrayList<ComfortClientOnlineChangeResult>();
	}
	
    public boolean hasBuildError() {              
        return (errorType == BUILD_ERROR);
    }
    
    public boolean hasNoError() {
        return (errorType == NO_ERROR);
    }
    
    public boolean hasDownloadError() {
        return (errorType == DOWNLOAD_ERROR);
    }

    public void setErrorType(int buildOrDownloadError) {
        this.errorType = buildOrDownloadError;        
    }
	
	/**
	 * Sets the error type and its text together, whereas setErrorType(DOWNLOAD_ERROR) leaves
	 * processError as it was.
	 */
	public void setBuildError(String processError) {
		this.errorType = BUILD_ERROR;
		this.processError = processError;
	}

	/**
	 * Only the raw code is stored; it is turned into text later, when getErrMessage or getResult
	 * is called on the entry.
	 */
	public void addOnlineChangeError(String deviceName, String resourceName, int resultCode) {
		comfortClientErrors.add(new ComfortClientOnlineChangeResult(deviceName, resourceName, resultCode));
	}

	public String getOnlineChangeProcessError() {
		return processError;
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public Collection<ComfortClientOnlineChangeResult> getComfortClientErrors() {
		return comfortClientErrors;
	}

	public String getComfortClientOnlineChangeOverallResult() {
		return comfortClientOnlineChangeOverallResult;
	}

	public void setComfortClientOnlineChangeOverallResult(String comfortClientOnlineChangeOverallStrMsg) {
		this.comfortClientOnlineChangeOverallResult = comfortClientOnlineChangeOverallStrMsg;		
	}
}
