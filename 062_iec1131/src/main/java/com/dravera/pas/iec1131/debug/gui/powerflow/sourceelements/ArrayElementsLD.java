package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the passive part of an array expression with the active elements of its indexes, under
 * the array's model id.
 */
public class ArrayElementsLD {
	
	protected PassiveSourceElementLD _passiveSourceElementLD;
	
	public String getModelId() {
		return _modelId; 
	}
	
	/** A list that contains active source elements, i.e. array indexes 
	 *  (variable references). 
	 */
	protected List<ActiveSourceElementLD> _activeSourceElementLDList = new ArrayList<ActiveSourceElementLD>();
	
	private String _modelId;
	
	
	
	/**
	 * @param modelId - the model id of the array.
	 * @param passiveSourceElementLD - the inactive part of the ASourceElementLD. 
	 */
	public ArrayElementsLD(String modelId, PassiveSourceElementLD passiveSourceElementLD) {
		_passiveSourceElementLD = passiveSourceElementLD;
		_modelId = modelId;
	}
	
	
	/**
	 * Adds an ASourceElementLD to this ArrayElementsLD.
	 */
	public void addActiveSource(ActiveSourceElementLD activeSourceElementLD) {
		// Elements keep their order of addition. Duplicates and null are not rejected.
		_activeSourceElementLDList.add(activeSourceElementLD);
	}
	
	
	/**
	 * Getter-Method of field _passiveSourceElementLD.
	 * @return PassiveSourceElementLD - the inactive part of this array-element. 
	 */
	public PassiveSourceElementLD getPassiveSourceElementLD() {
		return _passiveSourceElementLD;
	}

	/**
	 * Returns the internal list itself, so changes made by the caller change this object.
	 */
	public List<ActiveSourceElementLD> getActiveSourceElementLDList() {
		return _activeSourceElementLDList;
	}
}
