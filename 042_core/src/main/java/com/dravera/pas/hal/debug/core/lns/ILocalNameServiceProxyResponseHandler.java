package com.dravera.pas.hal.debug.core.lns;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;

import java.util.List;

/**
 * Interface that needs to be implemented in order to handle the responses of the LocalNameServiceProxy.
 */

public interface ILocalNameServiceProxyResponseHandler {
	
	  /**
	   * This method is invoked to handle the responses of the LocalNameServiceProxy.
	   * @param requestId The request ID of an outgoing request. Can be used to match requests and responses.
	   */
	  public abstract void handleLocalNameServiceResponse(Integer requestId, List<AccessInformation> accessInformationList);
	  
	  /**
	   * This method is invoked to handle any occurred error during the request.
	   * @param requestId The request ID of an outgoing request. Can be used to match requests and responses.
	   */

  public abstract void handleError (Integer requestId, String userMsg, String logMsg, OnlineErrorCodes errorCode);
}
