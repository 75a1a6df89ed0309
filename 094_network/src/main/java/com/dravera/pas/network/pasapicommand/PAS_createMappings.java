package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class extends the MappingCommandClass which actually presents the basic
 * data required to make a command. It maps each entry of the first mapping list
 * to the entry of the second mapping list at the same position.
 * 
 * Parameters (may not be all): (FirstMappingList (list) , SecondMappingList (list) ,CycleTime (list)  ,Timeout (list)) 
 */
public class PAS_createMappings extends MappingCommandClass  {

	/**
	 * This method returns the namespace of the command
	 * 
	 * @return String
	 */
	@Override
	public String getCommandNamespace() {
		String temp = "pas.server.api.offline.createMappings";
		return temp;
	}

	/**
	 * This method is implemented to provide a null return value.
	 * 
	 * @return Map
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * This method creates a mapping for every pair of entries of the two mapping
	 * lists and collects one validation result per entry.
	 * 
	 * @return the result created from the validation results
	 */
	@Override
	public Map<String, Object> startCommand() {
		String currentElement = null;
		int index = 0;

		Map<String, Object> auiMethodResult = new HashMap<String, Object>();

		Activator.getLogger().debug("Start PAS_createMappings :: startCommand () method.");
		List<String> stringArray1;
		List<String> stringArray2;
		
		stringArray1 = (List<String>) getParamData().get("FirstMappingList");
		stringArray2 = (List<String>) getParamData().get("SecondMappingList");

		/*
		 * Fetch the cycle time and timeout from the script
		 */
		List cycleTimeList = (List) getParamData().get("CycleTime");
		List timeoutList = (List) getParamData().get("Timeout");
		
		while (index < stringArray1.size()) {
			_validationResults.trimToSize();
			currentElement = stringArray1.get(index);
			if (stringArray2.size() <= index) {
				_validationResults.add("Error mapping " + currentElement + " : nothing to map to");
			} else {
				String secondElement = stringArray2.get(index);
				try {
					createMapping(currentElement, secondElement);
				} catch (Exception exp) {
					ExceptionLogger.logException(exp);
					_validationResults.add("Error mapping " + currentElement + " + " + secondElement + " : nothing to map to");
				}
			}
			// add an empty result
			if (_validationResults.size() == index)
				_validationResults.add("");
			index++;
		}
		while (index < stringArray2.size()) {
			currentElement = stringArray2.get(index);
			_validationResults.add("Error mapping " + currentElement + " : nothing to map to");
			index++;
		}
		/*
		 * Put the result of the operation to be returned to the requester.
		 */
		auiMethodResult = this.createResult();

		Activator.getLogger().debug("End PAS_createMappings :: startCommand () method.");
		return auiMethodResult;
	}

}
