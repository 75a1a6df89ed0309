/*
 * Callback through which FailSafeLogonServiceProxy reports the logon result or error for each
 * request id.
 */
package com.dravera.pas.hal.debug.core.fslogon;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

public interface IFailSafeLogonServiceResponseHandler
{
	public void handleFailSafeLogonResponse( Integer requestId, DebugError fsLogonError, String fsLegitimation  );
}
