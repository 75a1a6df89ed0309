package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.IBDTCodeGenController;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;

/**
 * A series reduction: the code of the left endpoint, then that of the right (the IL of a ladder element,
 * or the pregenerated code of a reduction), which continues from the result of the left.
 */
public class CGRule03 extends ACodeGenRule {

	public CGRule03(EReductionVertex vertex) {
		super(vertex);
	}

	@Override
	public void generateCode(IBDTCodeGenController controller) {
		StringBuilder code = new StringBuilder();
		appendLine(code, endpointCode(controller, vertex.getLeft()));
		appendLine(code, endpointCode(controller, vertex.getRight()));
		controller.getPregenCode().put(vertex, code.toString());
	}
}
