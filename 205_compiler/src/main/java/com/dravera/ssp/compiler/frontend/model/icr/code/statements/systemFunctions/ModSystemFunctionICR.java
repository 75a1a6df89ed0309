/*
 * Represents a remainder statement and renders it as C code that calls a runtime system function.
 * The function is chosen by the operand type's size and signedness. Operands arrive in the order
 * result, dividend, divisor, through addOperand or through the individual setters.
 * setOperationType must be called before toString, because toString reads the type's size first.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ModSystemFunctionICR extends AICRStatement implements IICRWithOperand {

	private IType operationType;
	private IICROperand result;
	private IICROperand dividend;
	private IICROperand divisor;

	public ModSystemFunctionICR(long codeNumber) {
		super(codeNumber);
	}

	@Override
	public String toString(int indent) {
		String operation;
		// An 8-byte type picks the Mod64 or ModU64 routine. That routine receives the task data
		// and pointers to result, dividend and divisor, so the result is written through its
		// address rather than assigned.
		if (this.operationType.getTypeSize() == 8) {
			if (this.operationType.isSigned()) {
				operation = "X_RPL_SYSTEMFUNCTIONS_u32Mod64";
			} else {
				operation = "X_RPL_SYSTEMFUNCTIONS_u32ModU64";
			}

			StringBuilder line1 = new StringBuilder();
			StringBuilder line2 = new StringBuilder();
			StringBuilder line3 = new StringBuilder();
			StringBuilder line4 = new StringBuilder();

			StringBuilder code = new StringBuilder();
			code.append(IcrUtil.indent(indent)).append(operation).append("(\n");
			line1.append(IcrUtil.indent(indent + 3)).append("__ptTaskData,");
			line2.append(IcrUtil.indent(indent + 3)).append("&(").append(this.result).append("),");
			line3.append(IcrUtil.indent(indent + 3)).append("&(").append(this.dividend).append("),");
			line4.append(IcrUtil.indent(indent + 3)).append("&(").append(this.divisor).append(")");

			// Lengths are taken before the comments are appended, and each comment is padded to
			// column length + 3 so all four line up.
			int length = IcrUtil.max(line1.length(), line2.length(), line3.length(), line4.length());
			line1.append(IcrUtil.indent(length + 3 - line1.length())).append("//task address\n");
			line2.append(IcrUtil.indent(length + 3 - line2.length())).append("//division result\n");
			line3.append(IcrUtil.indent(length + 3 - line3.length())).append("//dividend\n");
			line4.append(IcrUtil.indent(length + 3 - line4.length())).append("//divisor\n");

			code.append(line1).append(line2).append(line3).append(line4);
			code.append(IcrUtil.indent(indent)).append(");\n");

			return code.toString();
		} else {
			if (this.operationType.isSigned()) {
				operation = "X_RPL_SYSTEMFUNCTIONS_s32_aeabi_idivmod";
			} else {
				operation = "X_RPL_SYSTEMFUNCTIONS_u32_aeabi_uidivmod";
			}

			StringBuilder line1 = new StringBuilder();
			StringBuilder line2 = new StringBuilder();
			StringBuilder line3 = new StringBuilder();

			StringBuilder code = new StringBuilder();
			code.append(IcrUtil.indent(indent)).append(this.result).append(" = (").append(operation).append("(\n");
			line1.append(IcrUtil.indent(indent + 3)).append(this.dividend).append(",");
			line2.append(IcrUtil.indent(indent + 3)).append(this.divisor);

			int length = IcrUtil.max(line1.length(), line2.length());
			line1.append(IcrUtil.indent(length + 3 - line1.length())).append("//dividend\n");
			line2.append(IcrUtil.indent(length + 3 - line2.length())).append("//divisor\n");

			code.append(line1).append(line2);
			// the remainder is taken from the upper 32 bits of the call's result
			code.append(IcrUtil.indent(indent)).append(")>>32);\n");

			return code.toString();
		}
	}

	/**
	 * Fills the first empty slot among result, dividend and divisor, so after setResult the next
	 * operand becomes the dividend. A fourth operand, once all three are set, throws
	 * InternalCompilerException.
	 */
	@Override
	public void addOperand(IICROperand operand) {
		if (this.result == null) {
			this.result = operand;
		} else if (this.dividend == null) {
			this.dividend = operand;
		} else if (this.divisor == null) {
			this.divisor = operand;
		} else {
			throw new InternalCompilerException("Too many operands for ModSystemFunctionICR");
		}
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseModSystemFunctionICR(this);
	}

	public void setOperationType(IType type) {
		this.operationType = type;
	}

	public IType getOperationType() {
		return this.operationType;
	}

	/**
	 * Setters overwrite a slot directly and bypass both the ordering and the operand limit that
	 * addOperand enforces.
	 */
	public void setResult(IICROperand result) {
		this.result = result;
	}

	public void setDividend(IICROperand dividend) {
		this.dividend = dividend;
	}

	public void setDivisor(IICROperand divisor) {
		this.divisor = divisor;
	}

	public IICROperand getResult() {
		return result;
	}

	public IICROperand getDividend() {
		return dividend;
	}

	public IICROperand getDivisor() {
		return divisor;
	}

}
