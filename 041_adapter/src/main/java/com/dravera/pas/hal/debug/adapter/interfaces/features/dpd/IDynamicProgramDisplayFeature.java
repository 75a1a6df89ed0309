package com.dravera.pas.hal.debug.adapter.interfaces.features.dpd;

import com.dravera.pas.hal.debug.adapter.model.dpd.ARegion;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.List;

/**
 * Each program display is identified by the dpdId passed to subscribeDPD. The same id must be used
 * for later viewport updates, pulls and unsubscription.
 */
public interface IDynamicProgramDisplayFeature {

	/**
	 * Method to register a view to fill with a dpd and give viewport. 
	 * the format of the variables list must be term-variableName[index] e
	 * .g IngPV100,OutPV100,...
	 * 
	 * @param dpdId
	 * @param ast
	 * @param globalVariables
	 * @param viewport
	 */
	public void subscribeDPD(String dpdId, Node ast, List<String> globalVariables,
			ARegion viewport);

	/**
	 * Method to update the viewport of a registered dpd.
	 * 
	 * @param dpdId
	 * @param viewport
	 */
	public void updateViewport(String dpdId, ARegion viewport);

	/**
	 * Method to unregister a view filled with a dpd.
	 * 
	 * @param dpdId
	 */
	public void unsubscribeDPD(String dpdId);
	
	/**
	 * Pull dpd data without changing viewport.
	 * 
	 * @param dpdId
	 */
	public void pullRefreshedDPDData(String dpdId);
	
	/**
	 * Registers a listener that receives the responses and data for every dpdId handled by this
	 * feature.
	 */
	public void addDPDEventsListener(IDynamicProgramDisplayEventsListener pListener);
}
