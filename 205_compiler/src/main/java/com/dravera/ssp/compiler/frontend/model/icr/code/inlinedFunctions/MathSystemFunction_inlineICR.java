/*
 * Represents an inlined call of a math system function in the intermediate code and renders it as
 * a call statement. The result operand's type size picks the 32-bit or 64-bit function name. The
 * call passes the task data pointer, the address of the result operand and the address of the
 * input operand, and its return value is assigned to a separate target operand. Result and input
 * can be set by the constructor or supplied later through addOperand, in that order.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EMathSystemFunction;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * {@link MathSystemFunction_inlineICR} is an inlined call of a math system function.
 */
public class MathSystemFunction_inlineICR extends AInlineFunctionICR implements IICRWithResultOperand {

    /**
     * Function whose 32-bit or 64-bit name is emitted.
     */
    private EMathSystemFunction function;

    /**
     * Operand whose address receives the result; its type size, 4 or 8, chooses the function
     * variant.
     */
    private IICROperand resultOperand;

    /**
     * Operand whose address is passed as the x argument.
     */
    private IICROperand inOperand;

    /**
     * the place where the result should be assigned.
     */
    private IICROperand assignedOperand;

    public MathSystemFunction_inlineICR(long codeNumber, EMathSystemFunction function, IICROperand resultOperand, IICROperand inOperand, IICROperand assignedOperand) {
        super(codeNumber);
        this.function = function;
        this.resultOperand = resultOperand;
        this.inOperand = inOperand;
        this.assignedOperand = assignedOperand;
    }

    @Override
    public String toString(int indentDepth) {
        StringBuilder result = new StringBuilder();

        StringBuilder taskDataPart = new StringBuilder();
        StringBuilder resultOperand = new StringBuilder();
        StringBuilder arguments = new StringBuilder();

        result.append(IcrUtil.indent(indentDepth)).append(this.assignedOperand).append(" = ");

        // Any size other than 4 or 8 has no matching name and stops code generation with an
        // InternalCompilerException.
        if (4 == this.resultOperand.getTypeSize()) {
            result.append(this.function.getFunctionName32());
        } else if (8 == this.resultOperand.getTypeSize()) {
            result.append(this.function.getFunctionName64());
        } else {
            throw new InternalCompilerException("type size of result is not 4 or 8.");
        }
        result.append("(\n");
        // Each argument line is built on its own so its length can be measured before its trailing
        // comment is added.
        taskDataPart.append(IcrUtil.indent(indentDepth + 3)).append("__ptTaskData,");
        resultOperand.append(IcrUtil.indent(indentDepth + 3)).append("&(").append(this.resultOperand).append("),");
        arguments.append(IcrUtil.indent(indentDepth + 3)).append("&(").append(this.inOperand).append(")");
        // The widest line sets the comment column: each line is padded by max + 3 minus its own
        // length, so lengths 20, 25 and 22 give padding values 8, 3 and 6.
        int maxStringLength = IcrUtil.max(taskDataPart.length(),
                resultOperand.length(),
                arguments.length());
        taskDataPart.append(IcrUtil.indent(maxStringLength + 3 - taskDataPart.length())).append("// task address\n");
        resultOperand.append(IcrUtil.indent(maxStringLength + 3 - resultOperand.length())).append("// result\n");
        arguments.append(IcrUtil.indent(maxStringLength + 3 - arguments.length())).append("// x\n");
        result.append(taskDataPart).append(resultOperand).append(arguments);
        result.append(IcrUtil.indent(indentDepth)).append(");\n");

        return result.toString();
    }

    @Override
    public void addOperand(IICROperand operand) {
        // The result slot is filled first and the input slot second; once both are set, by the
        // constructor or by earlier calls, any further operand is rejected.
        if (null == this.resultOperand) {
            this.resultOperand = operand;
        } else if (null == this.inOperand) {
            this.inOperand = operand;
        } else {
            throw new InternalCompilerException("Too many operands for MathSystemFunction_inline");
        }
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    public IICROperand getInOperand() {
        return inOperand;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseMathSystemFunction_inlineICR(this);
    }
}
