package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.debug.adapter.model.dpd.PowerflowValue;
import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Map;

/**
 * One DPD subscription: the POU tree and its current viewport. Powerflow values are not stored but
 * regenerated at random on each getValues call.
 */
public class PowerflowSession {

	private String _toolHandle;
	private Node _pouHead;
	private TextRegion _visibleArea;
	private DPDValuesGeneratorVisitor _visitor;
	
	public String getToolHandle() {
		return _toolHandle;
	}
	
	/***
	 * constructs a new DPD session with a POU head and a tool handle that represents
	 * the corresponding POU, the visible area initialized to the first visible area.
	 * @param toolHandle
	 * @param pouHead
	 * @param area
	 */
	public PowerflowSession(String toolHandle, Node pouHead, TextRegion area) {
		_visitor = new DPDValuesGeneratorVisitor();
		this._toolHandle = toolHandle;
		this._pouHead = pouHead;
		this._visibleArea = area;
	}
	
	/***
	 * Sets the viewport to be the current visible area of the session.
	 * @param visibleArea
	 */
	public void setViewPort(TextRegion visibleArea) {
		_visibleArea = visibleArea;
	}
	
	public Map<TextNode,PowerflowValue> getValues() {
		// this visitor will check the visiblity of the node using its line number,
		// and collect the powerflow values for visible variable references, IL instructions and arithmetic operations
		_visitor.setViewport(_visibleArea);
		_pouHead.apply(_visitor);
		// The map belongs to the visitor and is cleared and refilled on the next call.
		return _visitor.getValues();
	}
}
