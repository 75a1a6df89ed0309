/*
 * Finds the rung that holds the starting node by walking backward until an APrLDNode is reached.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.analysis.GraphDepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;

public class LDRungGetter extends GraphDepthFirstAdapter {

	private PLDRung _rung;
	
	public LDRungGetter(){
		super();
		setDirection(false); //visit in backward direction
		setPrimeFiltering(true);
	}
	
	public PLDRung getRung(){
		return _rung;
	}
	
	@Override
	public void caseAPrLDNode(APrLDNode node){
		// getRung stays null if that node's parent is not a rung; the walk stops either way.
		if(node.parent() instanceof PLDRung){
			_rung = (PLDRung)node.parent();
		}
		
		_stopVisiting = true;
	}
	
	@Override
	public void caseAPrimeInputLDNode(APrimeInputLDNode node){
		//only traverse the first output node
		if(node.getNodeOutputs() != null && !node.getNodeOutputs().isEmpty()){
			// Taking only the first output keeps the walk on a single path instead of fanning out
			// over every branch.
			node.getNodeOutputs().get(0).apply(this);	
		}
		else{
			super.caseAPrimeInputLDNode(node);
		}
	}
	
	@Override
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node){
		//only traverse the first input node
		if(node.getNodeInputs() != null && !node.getNodeInputs().isEmpty()){
			node.getNodeInputs().get(0).apply(this);	
		}
		else{
			super.caseAPrimeOutputLDNode(node);
		}
	}
	
	@Override
	public void reset(){
		super.reset();
		// Cleared after super.reset so a reused getter does not report the previous rung.
		_rung = null;
	}
}
