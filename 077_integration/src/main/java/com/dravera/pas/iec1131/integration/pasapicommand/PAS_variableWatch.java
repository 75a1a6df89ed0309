/*
 * Runs several variable watches side by side by keeping one InternalVariableWatchCommand per watch
 * list name. initialise creates and registers a child for a new name, and startCommand starts
 * every registered child that is not yet watching. inspectCommand and stopCommand route to a child
 * by the list name in their data map. A name stays registered until it is stopped by name or by
 * the stop-all flag, so the same name can only be initialised again after a stop.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.pasapicommand.internal.InternalVariableWatchCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The PAS_variableWatch command does not do any processing itself. 
 * The processing is done by internal variable watch commands. 
 * These are added into a HashMap, so when the stop call comes in,
 * then it can be delegated to the correct internal command. 
 * 
 *
 */
public class PAS_variableWatch extends BasePASAPICommand {

	/**
	 * The command manages internal VariableWatchCommand instances, so that multiple VariableWatch processes can be started and stopped. 
	 */
	Map<String,InternalVariableWatchCommand> _internalVarWatchMap = null;

	/**
	 * Holds, per watch list name, the value a child reported under that name when its test results
	 * had exactly one entry; nothing in this class ever removes entries, so they outlive stopped
	 * watches.
	 */
	Map<String,Object> _internalInvalidVars = null;

	/**
	 * Constructor
	 */
	public PAS_variableWatch(){
		_internalVarWatchMap = new HashMap<String,InternalVariableWatchCommand>();
		_internalInvalidVars = new HashMap<String,Object>();
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.variablewatch";
	}


	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		super.initialise(paramData, mgr);
		String watchListName = (String)getParamData().get("VariableWatchListName");

		// A name already registered is rejected before any child is created, so a running watch is
		// never replaced.
		if(_internalVarWatchMap.containsKey(watchListName))
			return false;

		InternalVariableWatchCommand internalCommand = new InternalVariableWatchCommand();
		boolean retValue = internalCommand.initialise(paramData, mgr);

		// This runs before the success check, so a child whose initialise fails is not registered
		// but can still leave an invalid-variable entry.
		addToInvalidVars(watchListName, internalCommand);

		if(retValue){
			_internalVarWatchMap.put(watchListName, internalCommand);			
		}

		return retValue;
	}

	private void addToInvalidVars(String watchListName,
			InternalVariableWatchCommand internalCommand) {
		Map<String, Object> results = internalCommand.getTestResults();
		// Only a single-entry result is copied, looked up by the list name; with zero or several
		// entries nothing is stored, and if the single key differs from the name the stored value
		// is null.
		if(results.size() == 1){
		_internalInvalidVars.put(watchListName, results.get(watchListName));
		}
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_variableWatch :: startCommand () method.");

		Map<String,Object> methodResult = null;

		//Anything that is not already watching will be watched. 
		//Watch Lists that are already watching can be ignored. 
		
		Iterator mapIter = _internalVarWatchMap.entrySet().iterator();
		while (mapIter.hasNext()) {
			Map.Entry pairs = (Map.Entry)mapIter.next();
			InternalVariableWatchCommand cmd = (InternalVariableWatchCommand)pairs.getValue();

			// Lists that are already watching are skipped, so repeated starts do not restart them;
			// methodResult keeps only the last started child's map, in HashMap order, and stays
			// null if none started.
			if(!cmd.isWatchingList()){
				methodResult = cmd.startCommand();
			}
		}	

		Activator.getLogger().debug("End PAS_variableWatch :: startCommand () method.");

		return methodResult;
	}


	@Override
	public Map<String, Object> inspectCommand(Map<String,Object> data) {

		Activator.getLogger().debug("Start PAS_variableWatch :: inspectCommand () method.");

		String watchListName = (String)data.get("PollVariableWatchListName");

		InternalVariableWatchCommand internalCmd = _internalVarWatchMap.get(watchListName);

		Map<String,Object> result = null;
		if(internalCmd != null){
			result = internalCmd.inspectCommand(data);
		}
		else{
			// An unknown or missing name gets a failure map instead of null.
			result = new HashMap<String,Object>();
			result.put("MethodResult", Boolean.FALSE);			
			result.put("MethodMessage", "Watch list is currently not being watched.");
		}		

		Activator.getLogger().debug("End PAS_VariableWatchCommand :: inspectCommand () method.");
		return result;
	}

	@Override
	public Map<String,Object> stopCommand(Map<String,Object> data) {
		Activator.getLogger().debug("Start PAS_variableWatch :: stopCommand () method.");
		String watchListName = (String)data.get("StopVariableWatchListName");

		Map<String,Object> result = null;

		// A stop by name and a stop-all can come in one call: the named child is stopped and
		// removed first, then the stop-all loop handles the rest. With neither key the method
		// returns null.
		if(watchListName != null){
			InternalVariableWatchCommand internalCmd = _internalVarWatchMap.get(watchListName);

			if(internalCmd != null){
				result = internalCmd.stopCommand(data);
				_internalVarWatchMap.remove(watchListName);
			}
			else{
				result = new HashMap<String,Object>();
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", "Watch list is currently not being watched.");
			}
		}

		Boolean stopAllVarWatch = (Boolean)data.get("VarWatchStopAll");
		if( stopAllVarWatch != null && stopAllVarWatch == true){
			Iterator mapIter = _internalVarWatchMap.entrySet().iterator();

			while (mapIter.hasNext()) {
				Map.Entry pairs = (Map.Entry)mapIter.next();

				InternalVariableWatchCommand cmd = (InternalVariableWatchCommand)pairs.getValue();

				// Each stopped child overwrites result, so only the last one's map is returned; if
				// the map is already empty the earlier result, possibly null, is kept.
				result = cmd.stopCommand(data);
			}
			_internalVarWatchMap.clear();
		}

		Activator.getLogger().debug("End PAS_variableWatch :: stopCommand () method.");
		return result;
	}

	/**We use the getTestResults method to return the variables that are not to be watched. 
	 * 
	 */
	@Override
	public Map<String, Object> getTestResults() {		
		// Returns the live map, not a copy, so callers see entries added by later initialise
		// calls.
		return _internalInvalidVars;
	}
}
