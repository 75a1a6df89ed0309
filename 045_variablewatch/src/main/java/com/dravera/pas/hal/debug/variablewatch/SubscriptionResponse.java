package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.lns.AccessInformation;

import java.util.HashMap;
import java.util.List;

/**
 * Container capturing response message subsequent to a subscription request.
 */
public class SubscriptionResponse {
    
    /**
     * Stores all the subscription / unsubscription errors incurred by the native
     * target responding to subscription request.
     */
    private HashMap<AccessInformation, DebugError> _errors 
            = new HashMap<AccessInformation, DebugError>();
    
    /**
     * Reference to access information(s) describing variables targeted for
     * subscription as conveyed in the originated subscription request
     * message.
     */
    private List<AccessInformation> _accessInformation = null;
    
    /**
     * Reference to the handle representing the native variables watch
     * subscription. In case of an unsuccessful subscription, subscription handle
     * is set to {@code null}.
     */
    private Integer _subscriptionHandle = null;
    
    /**
     * Instantiates an instance of the class
     * @param 
     *      accessInformation - Reference to the access information describing 
     *      the native variables that are subscribed to
     * @param 
     *      gatewayEntityId - Identifier uniquely identifying the gateway
     *      entity 
     */
    public SubscriptionResponse(List<AccessInformation> accessInformation,
        String gatewayEntityId) {
        // The list is kept by reference, not copied; every per-variable index used later refers to
        // positions in this list.
        _accessInformation = accessInformation;
        _gatewayEntityId = gatewayEntityId;
        // Every variable is pre-seeded with a null error, so each one appears as a key and null
        // means "no error". Equal access information entries share one map key.
        for (AccessInformation accessInfo : accessInformation) {
            _errors.put(accessInfo, null);
        }
    }
    
    /**
     * Instantiates an instance of the class.
     * @param error - Error returned by subscribed gateway.
     */
    public SubscriptionResponse(DebugError error) {
        // This error-only response records no access information, so only the subscription error
        // and handle are meaningful here.
        _subscriptionError = error;
    }
    
    /**
     * Returns the gateway entity which responded
     * @return the {@link #_gatewayEntityId}
     */
    public String getGatewayEntityId() {
        return _gatewayEntityId;
    }
    
    /**
     * Sets an error indicating whether variable subscription has been 
     * successfully subscribed to.
     * @param 
     *      errorOrdinal - Index of the subscribed variable
     * @param error - Error for the variable
     */
    public void setErrorForVariable(int errorOrdinal, DebugError error) {
        // An index outside the list makes List.get throw IndexOutOfBoundsException; only a null
        // entry at a valid index is skipped silently.
        AccessInformation accessInfo = getAccessInformation(errorOrdinal);
        if (accessInfo != null) {
            _errors.put(accessInfo, error);
        }
    }
    
    /**
     * Sets same error to all individual variables subscribed through
     * subscription request message.
     * @param error - Error applicable to all variables subscribed via variable watch 
     * subscription request
     */
    public void setErrorForAllVariable(DebugError error) {
    	// Passing null clears the error of every non-null variable entry.
    	for (AccessInformation accessInfo : _accessInformation) {
    		if (accessInfo != null) {
    			_errors.put(accessInfo, error);
        }
      }
    }
    
    /**
     * Returns the access information describing variables subscribed through
     * subscription request.
     * @param index - Index specifying subscribed variables
     * @return Access information describing the subscribed native variables
     */
    public AccessInformation getAccessInformation(int index) {
        return _accessInformation.get(index);
    }
    
    /**
     * Sets reference the subscription handle which is unique 
     * identifier across all active subscriptions.
     * @param subscriptionHandle
     */
    public void setSubscriptionHandle(Integer subscriptionHandle) {
        _subscriptionHandle = subscriptionHandle;
    }
    
    /**
     * Returns the unique ID for the successful subscription request. In case of
     * unsuccessful subscription request, subscription handle is set to null.
     * @return Reference to the subscription handle if subscription was
     *         successful; {@code null} otherwise
     */
    public Integer getSubscriptionHandle() {
        return _subscriptionHandle;
    }
    
    /**
     * This method returns whether an error occurred whilst subscribing some or
     * all variables.
     * @return True if an error occurred for any variable; otherwise 
     *         false
     */
    public boolean hasVariableError() {
        // Values are checked rather than keys, because every subscribed variable is a key from
        // construction. An empty map yields false.
        for (AccessInformation accessInfo : _errors.keySet()){
            if (_errors.get(accessInfo) != null){
                return true;
            }
        }
        return false;    
    }
    
    /**
     * This method returns the error occurred whilst subscribing to 
     * variables.
     * @return
     *      {@link DebugError} object if an error occurred during subscription 
     *      request; otherwise {@code null}
     */
    public DebugError getSubscriptionError() {
        return _subscriptionError;
    }
    
    /**
     * Returns the errors of the individual subscribed variables.
     * @return
     *      {@link HashMap} instance containing access information of the 
     *      target variables and error associated with it
     */
    public HashMap<AccessInformation, DebugError> getVariableErrors() {
        // This is the live map, not a copy; changes made by callers are seen by this response.
        return _errors;
    }
    
    /**
     * Method returns total number of variables subscribed through subscription
     * request.
     * @return Number of subscribed variables
     */
    public int getNumberOfSubscribedVariables(){
        return _accessInformation.size();
    }
    
    /**
     * Identifier of the gateway entity which responded to a subscription.
     */
    private String _gatewayEntityId;
    
    /**
     * Contains the reference to the subscription error.
     */
    private DebugError _subscriptionError;
    
    /**
     * Sets the subscription error, or {@code null} for none.
     * @param error 
     *      {@link DebugError} instance indicating the subscription error
     */
    public void setSubscriptionError(DebugError error){
        _subscriptionError = error;
    }
}
