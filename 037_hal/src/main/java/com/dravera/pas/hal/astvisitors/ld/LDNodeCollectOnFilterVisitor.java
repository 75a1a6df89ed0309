/*
 * Collects ladder nodes that pass the configured filters while the inherited depth-first walk
 * visits them. Each overridden case first runs filter, which records an accepted node in the set
 * inherited from LDNodeFilterVisitor. It then defers to the inherited case, so visiting goes on as
 * it would without filtering. The boolean that filter returns is ignored here; callers read
 * results through getNodesAcceptedByFilter, and reset clears them between runs. Only node classes
 * with an override below are ever offered to the filters; prime input and prime output nodes, for
 * example, have none.
 */
package com.dravera.pas.hal.astvisitors.ld;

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
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;

public class LDNodeCollectOnFilterVisitor extends LDNodeFilterVisitor {

	@Override
	public void caseAPrLDNode(APrLDNode node){
		filter(node);
		super.caseAPrLDNode(node);
	}

	@Override
	public void caseAGrLDNode(AGrLDNode node){
		filter(node);
		super.caseAGrLDNode(node);
	}

	@Override
	public void caseANOCLDNode(ANOCLDNode node){
		filter(node);
		super.caseANOCLDNode(node);
	}

	@Override
	public void caseANCCLDNode(ANCCLDNode node){
		filter(node);
		super.caseANCCLDNode(node);
	}

	@Override
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node){
		filter(node);
		super.caseAPTSCCoilLDNode(node);
	}

	@Override
	public void caseAPTSCLDNode(APTSCLDNode node){
		filter(node);
		super.caseAPTSCLDNode(node);
	}

	@Override
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node){
		filter(node);
		super.caseANTSCCoilLDNode(node);
	}

	@Override
	public void caseANTSCLDNode(ANTSCLDNode node){
		filter(node);
		super.caseANTSCLDNode(node);
	}

	@Override
	public void caseACoilLDNode(ACoilLDNode node){
		filter(node);
		super.caseACoilLDNode(node);
	}

	@Override
	public void caseASCoilLDNode(ASCoilLDNode node){
		filter(node);
		super.caseASCoilLDNode(node);
	}

	@Override
	public void caseANCoilLDNode(ANCoilLDNode node){
		filter(node);
		super.caseANCoilLDNode(node);
	}

	@Override
	public void caseACalLDNode(ACalLDNode node){
		filter(node);
		super.caseACalLDNode(node);
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node){
		filter(node);
		super.caseAFuncLDNode(node);
	}

	@Override
	public void caseAJmpLDNode(AJmpLDNode node){
		filter(node);
		super.caseAJmpLDNode(node);
	}

	@Override
	public void caseARetLDNode(ARetLDNode node){
		filter(node);
		super.caseARetLDNode(node);
	}

	@Override
	public void caseARSCoilLDNode(ARSCoilLDNode node){
		filter(node);
		super.caseARSCoilLDNode(node);
	}

	@Override
	public void caseAGtLDNode(AGtLDNode node){
		filter(node);
		super.caseAGtLDNode(node);
	}

	@Override
	public void caseAGeLDNode(AGeLDNode node){
		filter(node);
		super.caseAGeLDNode(node);
	}

	@Override
	public void caseALtLDNode(ALtLDNode node){
		filter(node);
		super.caseALtLDNode(node);
	}

	@Override
	public void caseALeLDNode(ALeLDNode node){
		filter(node);
		super.caseALeLDNode(node);
	}

	@Override
	public void caseAEqLDNode(AEqLDNode node){
		filter(node);
		super.caseAEqLDNode(node);
	}

	@Override
	public void caseANeLDNode(ANeLDNode node){
		filter(node);
		super.caseANeLDNode(node);
	}

}
