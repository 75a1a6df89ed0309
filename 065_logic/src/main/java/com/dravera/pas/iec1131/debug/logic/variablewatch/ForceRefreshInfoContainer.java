/*
 * Holds a list of matched watched variables next to a map from each variable to its force job.
 * Both fields start as empty collections, so the getters return non-null values unless a setter is
 * passed null. The setters keep the caller's collections rather than copies, so later changes made
 * by the caller show through.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForceRefreshInfoContainer {
	
	private List<WatchedVariable> matchedVars = new ArrayList<WatchedVariable>();
	/**
	 * Lookups depend on how WatchedVariable defines equals and hashCode.
	 */
	private Map<WatchedVariable, ForceJob> variableToJobs = new HashMap<WatchedVariable, ForceJob>();
	
	public void setMatchedVars(List<WatchedVariable> matchedVars) {
		this.matchedVars = matchedVars;
	}
	
	public List<WatchedVariable> getMatchedVars() {
		return matchedVars;
	}

	public void setVariableToJobs(Map<WatchedVariable, ForceJob> variableToJobs) {
		this.variableToJobs = variableToJobs;
	}

	public Map<WatchedVariable, ForceJob> getVariableToJobs() {
		return variableToJobs;
	}
}
