package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.IBDTCodeGenController;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.IVirtualVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

/**
 * What the rules share: the code of an endpoint, which is the pregenerated code of a reduction
 * vertex or the IL of a ladder element, followed by the store into its path activation temporary
 * when List-A holds the endpoint.
 */
abstract class ACodeGenRule implements ICodeGenRule {

	protected static final String NEWLINE = "\n";

	protected final EReductionVertex vertex;

	ACodeGenRule(EReductionVertex vertex) {
		this.vertex = vertex;
	}

	protected String endpointCode(IBDTCodeGenController controller, EVertex endpoint) {
		StringBuilder code = new StringBuilder();
		if (endpoint instanceof EReductionVertex) {
			code.append(controller.getPregenCode().get(endpoint).trim());
		} else if (!(endpoint instanceof IVirtualVertex) && endpoint.getEObject() != null) {
			// junction vertices are no ladder elements and give no code
			controller.getNodeILGenerator().apply(endpoint.getEObject());
			code.append(controller.getNodeILGenerator().getCode().trim());
		}
		String activation = controller.getCurrentTree().getListA().get(endpoint);
		if (activation != null) {
			appendLine(code, "ST " + activation);
		}
		return code.toString();
	}

	protected static void appendLine(StringBuilder code, String line) {
		if (line.isEmpty()) {
			return;
		}
		if (code.length() > 0) {
			code.append(NEWLINE);
		}
		code.append(line);
	}
}
