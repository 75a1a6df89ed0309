package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.rules;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.IBDTCodeGenController;

/**
 * A rule that generates the IL of one reduction vertex of a binary tree from the code of its two
 * endpoints, and stores it in the controller's pregenerated code (getPregenCode).
 */
public interface ICodeGenRule {

	void generateCode(IBDTCodeGenController controller);
}
