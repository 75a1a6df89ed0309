package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.debug.adapter.model.dpd.PowerflowValue;
import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/***
 * This visitor generates random values for powerflow.
 * It assigns random values to visible variable references (boolean values for boolean variables),
 * and random powerflow values to IL instructions and arithmetic operations.
 */
public class DPDValuesGeneratorVisitor extends DepthFirstAdapter {
	
	private TextRegion _viewport;
	
	// a map to hold the node and its equivalent powerflow values.
	private Map<TextNode, PowerflowValue> _values = new HashMap<TextNode, PowerflowValue>();
	
	/***
	 * sets the current viewport, resets the values map and prepare the visitor for a new visiting process.
	 * @param viewport
	 */
	public void setViewport(TextRegion viewport) {
		// The same map instance is cleared, so a map returned earlier from getValues is emptied as
		// well.
		_values.clear(); // reset the old values map
		_viewport = viewport; // set the new current viewport
	}
	
	@Override
	public void caseAPlusExpression(APlusExpression node) {
		// super.caseAPlusExpression already calls outAPlusExpression, so this put replaces that
		// value. The map still holds one entry per node.
		super.caseAPlusExpression(node);
		assignRandomValue(node); // check if the node is inside the current viewport and if so, generate a new powerflow value
	}
	
	@Override
	public void outAPlusExpression(APlusExpression node) {
		super.outAPlusExpression(node);
		assignRandomValue(node);
	}
	
	@Override
	public void outAIlInstruction(AIlInstruction node) {
		super.outAIlInstruction(node);
		assignRandomValue(node);
	}
	
	@Override
	public void outAMinusExpression(AMinusExpression node) {
		super.outAMinusExpression(node);
		assignRandomValue(node);
	}
	
	@Override
	public void outAModExpression(AModExpression node) {
		super.outAModExpression(node);
		assignRandomValue(node);
	}
	
	
	@Override
	public void outAMulExpression(AMulExpression node) {
		super.outAMulExpression(node);
		assignRandomValue(node);
	}
	
	@Override
	public void outADivExpression(ADivExpression node) {
		super.outADivExpression(node);
		assignRandomValue(node);
	}
	
	private void assignRandomValue(TextNode node) {
		if (isVisible(node)) {
			// nextInt(256) yields 0 to 255, which fits in a short unchanged.
			IntValue value = new IntValue((short) new Random().nextInt(256));
			_values.put(node, new PowerflowValue(value, true, null));
		}
	}
	
	@Override
	public void caseAVariableReference(AVariableReference node) {
		super.caseAVariableReference(node);
		
		if (isVisible(node)) {
			// Boolean variables get true or false with equal chance. Every other reference gets an
			// integer from 0 to 255.
			if (node.getVariable() != null && (node.getVariable() instanceof ABoolVariable)) {
				// TODO: assign the powerflow value of the correct type rather than the integer value for each literal type.
				int number = new Random().nextInt(2);
				_values.put(node, new PowerflowValue(new BoolValue(number == 1), true, null));
			}
			else {
				IntValue value = new IntValue((short) new Random().nextInt(256));
				_values.put(node, new PowerflowValue(value, true, null));
			}
		}
		
	}
	
	/**
	 * Visibility is decided by line only, inclusive at both ends. For example, a viewport of lines
	 * 10 to 20 includes nodes on lines 10 and 20. _viewport must be set by setViewport before the
	 * traversal.
	 */
	private boolean isVisible(TextNode node) {
		if ((node.getLine() >= _viewport.getStartLine())
				&& (node.getLine() <= _viewport.getEndLine()))
				return true;
			else return false;
	}
		
	
	public Map<TextNode,PowerflowValue> getValues() {
		// The viewport is cleared, so the next traversal needs setViewport first. The returned map
		// is the live one and is cleared by the next setViewport.
		_viewport = null;
		return _values;
	}
}
