/*
 * Collects the nodes a depth-first ladder walk visits from its starting node, treating an optional
 * end node as a barrier. Every overridden case compares the node with _endNode and passes it to
 * the inherited case only when they differ, so the walk does not go on through the end node. With
 * no end node set, every case behaves as inherited. getPath returns the adapter's own
 * _visitedNodes set, so its contents reflect the latest walk. Call setEndNode before apply, and
 * reset between walks when the getter is reused.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.analysis.GraphDepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Set;

public class LDSinglePathGetter extends GraphDepthFirstAdapter {

	/**
	 * Compared with equals against each node reaching an overridden case; null turns the barrier
	 * off.
	 */
	private TextNode _endNode;
	
	public LDSinglePathGetter(){
		this(null);
	}
	
	public LDSinglePathGetter(TextNode endNode){
		super();
		_endNode = endNode;
	}
	
	public void setEndNode(TextNode endNode){
		_endNode = endNode;
	}
	
	/**
	 * The returned set is the inherited field itself, not a copy, so later walks with this getter
	 * change what the caller holds.
	 */
	public Set<PLDNode> getPath(){
		return _visitedNodes;
	}
	
	@Override
	public void caseAPrLDNode(APrLDNode node){
		// When node is the end node, nothing the inherited case would do for it happens, so
		// anything reached only through it stays out of the path.
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAPrLDNode(node);		
		}
	}

	@Override
	public void caseANOCLDNode(ANOCLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseANOCLDNode(node);
		}
	}

	@Override
	public void caseANCCLDNode(ANCCLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseANCCLDNode(node);
		}
	}

	@Override
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAPTSCCoilLDNode(node);
		}
	}

	@Override
	public void caseAPTSCLDNode(APTSCLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAPTSCLDNode(node);
		}
	}

	@Override
	public void caseAPrimeInputLDNode(APrimeInputLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAPrimeInputLDNode(node);
		}
	}
	
	@Override
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseANTSCCoilLDNode(node);
		}
	}

	@Override
	public void caseANTSCLDNode(ANTSCLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseANTSCLDNode(node);
		}
	}

	@Override
	public void caseACoilLDNode(ACoilLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseACoilLDNode(node);
		}
	}

	@Override
	public void caseASCoilLDNode(ASCoilLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseASCoilLDNode(node);
		}
	}

	@Override
	public void caseANCoilLDNode(ANCoilLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseANCoilLDNode(node);
		}
	}

	@Override
	public void caseACalLDNode(ACalLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseACalLDNode(node);
		}
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAFuncLDNode(node);
		}
	}

	@Override
	public void caseAJmpLDNode(AJmpLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAJmpLDNode(node);
		}
	}

	@Override
	public void caseARetLDNode(ARetLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseARetLDNode(node);
		}
	}

	@Override
	public void caseAGrLDNode(AGrLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAGrLDNode(node);
		}
	}

	@Override
	public void caseARSCoilLDNode(ARSCoilLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseARSCoilLDNode(node);
		}
	}

	@Override
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAPrimeOutputLDNode(node);
		}
	}
	
	@Override
	public void caseAGtLDNode(AGtLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAGtLDNode(node);
		}
	}

	@Override
	public void caseAGeLDNode(AGeLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAGeLDNode(node);
		}
	}

	@Override
	public void caseALtLDNode(ALtLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseALtLDNode(node);
		}
	}

	@Override
	public void caseALeLDNode(ALeLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseALeLDNode(node);
		}
	}

	@Override
	public void caseAEqLDNode(AEqLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseAEqLDNode(node);
		}
	}

	@Override
	public void caseANeLDNode(ANeLDNode node){
		if(_endNode == null || !node.equals(_endNode)){
			super.caseANeLDNode(node);
		}
	}
	
	@Override
	public void reset(){
		// super.reset runs first so the two fields set after it are not overwritten; the next walk
		// starts with _outdirection true and _stopVisiting cleared, whatever a previous walk left.
		super.reset();
		_outdirection = true;
		_stopVisiting = false;
	}
}
