/*
 * Chooses a code-generation rule for a reduction vertex from its concrete type. An SRVertex whose
 * right child is itself a reduction vertex gets CGRule05, any other SRVertex gets CGRule03, and a
 * PRVertex gets CGRule07.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EReductionVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.PRVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.SRVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules.CGRule03;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules.CGRule05;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules.CGRule07;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules.ICodeGenRule;

public class CodeGenRuleFactory {

	public static ICodeGenRule createCodeGenRule(EReductionVertex vertex) {
		if (vertex instanceof SRVertex) {
			if (vertex.getRight() instanceof EReductionVertex) {
				return new CGRule05(vertex);
			}
			else {
				return new CGRule03(vertex);
			}
		}
		else if (vertex instanceof PRVertex) {
			return new CGRule07(vertex);
		}
		// Any other vertex type yields null, which the caller does not check.
		return null;
	}
	
}
