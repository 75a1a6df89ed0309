package com.dravera.pas.hal.debug.adapter.interfaces.features.dpd;

import com.dravera.pas.hal.debug.adapter.model.dpd.PowerflowValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Map;

/**
 * Callbacks for dynamic program display requests, keyed by the dpdId given to subscribeDPD. A null
 * debugError means the request succeeded. handleNewData maps each TextNode to the PowerflowValue
 * it holds for the most recent viewport.
 */
public interface IDynamicProgramDisplayEventsListener {

	/**
	 * Method to notify the unsubscription request is treated.
	 * 
	 * @param dpdId
	 * @param debugError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 */
	public void handleUnsubscribeResponse(String dpdId, DebugError debugError);

	/**
	 * Method to notify the subscription request is treated.
	 * 
	 * @param dpdId
	 * @param debugError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 */
	public void handleSubscribeResponse(String dpdId, DebugError debugError);

	/**
	 * Method to notify the viewport has been updated. It notify the trigger the data has been updated. 
	 * The data received by handleNewData correspond to those requested by the last viewport
	 * 
	 * @param dpdId
	 * @param debugError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 */
	public void handleViewportChanged(String dpdId, DebugError debugError);

	/**
	 * Method to notify the data has been updated. It notify the new data received. The data 
	 * received by handleNewData correspond to those requested by the last viewport
	 * 
	 * @param dpdId
	 * @param data
	 *            the data received from the server
	 */
	public void handleNewData(String dpdId, Map<TextNode, PowerflowValue> data);
}
