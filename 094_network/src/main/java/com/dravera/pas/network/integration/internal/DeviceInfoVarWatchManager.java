package com.dravera.pas.network.integration.internal;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Keeps the latest value of each subscribed variable as text, keyed by its fully qualified name,
 * in the order of the list given to the constructor.
 */
public class DeviceInfoVarWatchManager implements IVariableWatchSubscriptioner {

	private static final String PSSu_BOARD ="PSSu H PLC1 FS SN SD";

	private LinkedHashMap<String, String> _deviceInfoVarWatch;
	private IVariableWatchSubscriptionServer _currDeviceServer;

	/**
	 * The constructor; looks up the variable watch feature of the PLC debugger and subscribes the passed variables
	 */
	public DeviceInfoVarWatchManager(List<String> variableList) {
		_deviceInfoVarWatch  = new LinkedHashMap<String, String>();

		List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
		IVariableWatchFeature vwFeature = null;
		for (ADebugger d: debuggers) {
			if (d != null){
				// The search stops at the first debugger with this name, whether or not it
				// supports variable watch; vwFeature then stays null.
				if (d.getName().equals("PLC Debugger")){
					if (d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
						vwFeature = d.getVariableWatchFeature();
						
					}
					break;
				}
			}
		}
		subscribeForDevice(variableList, vwFeature);
	}

	/**
	 * Method called by the adapter implementation to push the array of referenced values to the overlying class (server) 
	 */ 
	public void handleNewValues(WatchedValues values) {

		// A null value or a value of another type leaves the entry as it was, initially "No value
		// received".
		for(WatchedValue watchedVal : values.getValues()) {
			String fqVarName = watchedVal.getFullyQualifiedVariableName();
			AValue newValue = watchedVal.getValue();

			if (newValue != null){
				//Type of Value
				if(newValue.getClass() == USIntValue.class){
					//reset data
					String data = "";
					short num = 0;
					num = ((USIntValue) newValue).getValue();
					data = ""+num;
					_deviceInfoVarWatch.put(fqVarName, data);
				}else if (newValue.getClass() == StringValue.class ){
					//reset data
					String data = "";
					data = ((StringValue) newValue).getValue();
					_deviceInfoVarWatch.put(fqVarName, data);
				}else if (newValue.getClass() == BoolValue.class ){
					Boolean boolValue = ((BoolValue) newValue).getValue();
					_deviceInfoVarWatch.put(fqVarName, boolValue.toString());
				}else  if(newValue.getClass() == UDIntValue.class){
					//reset data
					String data = "";
					long num = 0;
					num = ((UDIntValue) newValue).getValue();
					data = ""+num;

					data = ""+num;
					_deviceInfoVarWatch.put(fqVarName, data);
				}
			}
		}
	}

	/**
	 * Returns the live map, not a copy; it changes as values arrive and is emptied when
	 * unsubscription is answered.
	 */
	public LinkedHashMap<String, String> getWatchedValues(){
		return _deviceInfoVarWatch;
	}


	/**
	 * Method called by the adapter implementation to indicate whether the subscription was successful or not.
	 */

	public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors){
		// to add behavior if subscription result report is needed, if we skip that - unfortunately this method will be just empty

	}

	/**
	 * Method called by the adapter implementation to indicate whether the unsubscription was successful or not.
	 */

	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		// After this, getWatchedValues returns an empty map and the server reference is gone.
		_deviceInfoVarWatch.clear();
		_currDeviceServer = null;
	}


	/**
	 * Subscribes for variables in the passed list for a new device.
	 * 
	 * @param variableList		The list of all variable names for PAS API command watch
	 * @param vwFeature			The Variable Watch feature of debugger
	 */
	private void subscribeForDevice(List<String> variableList, IVariableWatchFeature vwFeature){

		//adapter registers the subscriptioner instance and returns a server to aggregate the subscriptioner
		// Without the feature there is no server, and the variables keep "No value received".
		_currDeviceServer = vwFeature != null ? vwFeature.addVariableWatchSubscriptioner(this) : null;

		String currDeviceName = null;

		// Cleared first so that the map holds only the variables requested now.
		_deviceInfoVarWatch.clear();
		ArrayList<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
		// List.remove(Object) removes only the first null entry, and it alters the caller's list.
		variableList.remove(null);
		for (String currentVariable : variableList) {
			// Null when the name has fewer than four dotted segments.
			currDeviceName = getDeviceName(currentVariable);
			// add a watch request for the variable in list and add to online server's watch list
			watchRequests.add(new WatchRequest(currentVariable, currDeviceName, PSSu_BOARD, false, EntityType.DEVICE_MANAGER));
			// Initialize the watch data list with no values
			_deviceInfoVarWatch.put(currentVariable, "No value received");
		}

		// The whole list is subscribed in one call; values then come in through handleNewValues.
		if (_currDeviceServer != null) {
			_currDeviceServer.subscribeWatchList(watchRequests, new AdaptivePollStrategy(5000));
		}

	}

	/**
	 * Gets the Name of the PAS board for Fully qualified name of variable passed 
	 * 
	 * @param fullyQualifiedName The FQN of the variable 
	 * @return The name of the connected device 
	 */
	private String getDeviceName(String fullyQualifiedName){
		String deviceName = null;
		StringTokenizer tokenizer = new StringTokenizer(fullyQualifiedName, ".");
		// Example: "a.b.Dev.x" gives 4 tokens, so "Dev"; "a.b.Dev" gives 3 tokens, so null. Empty
		// segments are skipped, so "a..b.Dev.x" also gives "Dev".
		if(tokenizer.countTokens() > 3){
			tokenizer.nextToken();
			tokenizer.nextToken();
			deviceName = tokenizer.nextToken();
		}
		return deviceName;
	}

	/**
	 * Unsubscribes all variables that are watched for any device
	 */
	public void unSubscribe() {
		// Uses the server obtained in the constructor; the result comes back through
		// handleUnsubscribeResponse.
		if (_currDeviceServer != null) {
			_currDeviceServer.unsubscribeWatchList();
		}
	}

	public void unSubscribe(DebugError unsubscriptionError) {

	}

}
