/*
 * Represents a statement that reports a system error in generated C code. It holds an error code
 * and an error reaction in an ErrorSystemFunctionModel. It renders them as a call to
 * X_RPL_SYSTEMFUNCTIONS_u32Error, passing the task data, this statement's code number, the error
 * code and the reaction code. The setters change the model after construction, before rendering.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ErrorSystemFunctionICR extends AICRStatement {

	private ErrorSystemFunctionModel model;

	/**
	 * Leaves the error reaction to whatever ErrorSystemFunctionModel sets by default, or to a
	 * later setErrorReaction call.
	 */
	public ErrorSystemFunctionICR(long codeNumber, ESystemErrorCodeList error) {
		super(codeNumber);

		model = new ErrorSystemFunctionModel(error);
	}

	public ErrorSystemFunctionICR(long codeNumber, ESystemErrorCodeList error, EErrorReaction reaction) {
		super(codeNumber);

		model = new ErrorSystemFunctionModel(error);
		model.setErrorReaction(reaction);
	}

	@Override
	public String toString(int indent) {
		StringBuilder code = new StringBuilder();

		code.append(IcrUtil.indent(indent)).append("X_RPL_SYSTEMFUNCTIONS_u32Error (\n");

		StringBuilder line1 = new StringBuilder();
		StringBuilder line2 = new StringBuilder();
		StringBuilder line3 = new StringBuilder();
		StringBuilder line4 = new StringBuilder();

		line1.append(IcrUtil.indent(indent + 3)).append("__ptTaskData,\n");
		line2.append(IcrUtil.indent(indent + 3)).append(getCodeNumber()).append(",");
		line3.append(IcrUtil.indent(indent + 3)).append(model.getErrorCode().getErrorCode()).append(",");
		line4.append(IcrUtil.indent(indent + 3)).append(model.getErrorReaction().getErrorReactionCode()).append(");");

		// The lengths are measured before the trailing comments are added. Each comment is then
		// padded to sit 3 past the longest line, so a line of length 10 next to a longest line of
		// 20 gets padding 13, and all comments start in the same column. line1 already ends in a
		// newline and gets no comment.
		int length = IcrUtil.max(line1.length(), line2.length(), line3.length(), line4.length());

		line2.append(IcrUtil.indent(length - line2.length() + 3)).append("// code number\n");
		line3.append(IcrUtil.indent(length - line3.length() + 3)).append("// ")
				.append(model.getErrorCode().getDescription()).append("\n");
		line4.append(IcrUtil.indent(length - line4.length() + 3)).append("// ")
				.append(model.getErrorReaction().getName()).append("\n");

		code.append(line1.toString()).append(line2.toString()).append(line3.toString()).append(line4.toString());

		// In strict mode a STOP reaction also emits a return right after the call, so the
		// generated function does not run on past the error.
		if (CompilerVariations.strictModeEnabled && model.getErrorReaction() == EErrorReaction.STOP) {
			code.append(IcrUtil.indent(indent)).append("return;\n");
		}

		return code.toString();
	}

	public void setErrorReaction(EErrorReaction errorReaction) {
		model.setErrorReaction(errorReaction);
	}

	public void setErrorCode(ESystemErrorCodeList errorCode) {
		model.setErrorCode(errorCode);
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseErrorSystemFunctionICR(this);
	}
}
