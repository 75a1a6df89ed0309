package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.IBDTCodeGenController;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;

/**
 * A parallel reduction: the left branch continues from the current result; the right branch starts
 * again from the value saved at the common fan-out (its List-R temporary) and is ORed in:
 * <pre>
 * &lt;left&gt;
 * OR (
 * LD &lt;temporary&gt;
 * &lt;right&gt;
 * )
 * </pre>
 */
public class CGRule07 extends ACodeGenRule {

	public CGRule07(EReductionVertex vertex) {
		super(vertex);
	}

	@Override
	public void generateCode(IBDTCodeGenController controller) {
		StringBuilder code = new StringBuilder();
		appendLine(code, endpointCode(controller, vertex.getLeft()));
		appendLine(code, "OR (");
		String restoration = controller.getCurrentTree().getListR().get(vertex);
		if (restoration != null) {
			appendLine(code, "LD " + restoration);
		}
		appendLine(code, endpointCode(controller, vertex.getRight()));
		appendLine(code, ")");
		controller.getPregenCode().put(vertex, code.toString());
	}
}
