package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.builder.internal.resources.Messages;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class holds the details of response obtained from ComfortClient after
 * the execution of ShowActiveOnlineChanges service request.
 * If there is any technical error or any other non POU specific
 * errors, they are added to 'generalError' property.
 * If there is any POU specific error, the same is added to
 * activeOnlineChangeResults.
 *
 */
public class ActiveOnlineChangesResults {

	/**
	 * Defaults to 0, which the active online change overall map reads as CC_OK. A result that was
	 * never set therefore looks like success.
	 */
	private int requestOverallResult;
	
	private String generalError = null;
	
	private boolean deviceProjectConnectionError = false;

	/**
	 * Package-visible and handed out directly by the getter, so callers add to and see the same
	 * list.
	 */
	Collection<PouTypeActiveOnlineChangeInfo> activeOnlineChangeResults = 
			new ArrayList<PouTypeActiveOnlineChangeInfo>();
	/**
	 * 
	 * This method gets the value that indicates if there was error
	 * in getting the connection.
	 * 
	 * @return - The error status
	 */
	public boolean isDeviceProjectConnectionError() {
		return deviceProjectConnectionError;
	}
	/**
	 * 
	 * This method sets the value that indicates if there was error
	 * in getting the connection.
	 * 
	 * @param deviceProjectConnectionError - the error status. Default value is 'false'.
	 */
	public void setDeviceProjectConnectionError(boolean deviceProjectConnectionError) {
		this.deviceProjectConnectionError = deviceProjectConnectionError;
	}
	/**
	 * This method is used to add the result of active online changes of
	 * a pou type.   
	 * 
	 * @param poutypeActiveOnlineChanges - contains pou and its respective 
	 * online change information details
	 */
	public void addPOUTypeActiveOnlineChangesResult(PouTypeActiveOnlineChangeInfo poutypeActiveOnlineChanges)
	{
		this.activeOnlineChangeResults.add(poutypeActiveOnlineChanges);
	}
	/**
	 * This method is used to set the overall request result status of active
	 * online changes given by ComfortClient.   
	 * 
	 * @param requestOverallResult - Overall status 
	 */
	public void setRequestOverallResult(int requestOverallResult) {
		this.requestOverallResult = requestOverallResult;
	}
	/**
	 * This method is used to get the overall request result status of 
	 * active online changes given by ComfortClient.   
	 * 
	 * @return Overall status 
	 */
	public int getRequestOverallResult() {
		return requestOverallResult;
	}
	/**
	 * This method is used to set general information about error information.   
	 * 
	 * @param generalError where this string contains error, only if it 
	 * is not associated with any of POU type.
	 * Initialized to 'null' indicating no error.
	 * 
	 */
	public void setGeneralError(String generalError) {
		this.generalError = generalError;
	}
	
	/**
	 * This method is used to get general information about error information.   
	 * 
	 * @return generalError where this string contains error, only if it 
	 * is not associated with any of POU type.
	 * Setting the return to 'null' indicating no error.
	 * 
	 */
	public String getGeneralError() {
		return generalError;
	}
	/**
	 * This method is used to get the collection of online active changes results
	 * obtained from ComfortClient.   
	 * 
	 * @return Collection of 'ActiveOnlineChangeResult'
	 */
	public Collection<PouTypeActiveOnlineChangeInfo> getActiveOnlineChangeResults() {
		return activeOnlineChangeResults;
	}
	
	/**
	 * Compares against the localized text of PAS_INTERNAL_SYNC_FAIL. It returns true only when
	 * generalError was set to exactly that string. A null generalError gives false.
	 */
	public boolean isInternalSyncError()
	{
		if (generalError!=null && generalError.equals(Messages.PAS_INTERNAL_SYNC_FAIL))
		{
			return true;
		}
		return false;
	}
}
