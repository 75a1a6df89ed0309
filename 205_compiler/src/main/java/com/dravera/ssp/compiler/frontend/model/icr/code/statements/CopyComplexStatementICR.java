/*
 * Builds a memory-copy statement for assigning complex values and prints it as C text in one of
 * two forms, chosen by the generateC89 flag. One form is a __builtin_memcpy call with destination,
 * source and length. The other is a system copy call that also passes the task data pointer and
 * this statement's code number. Both forms pass non-pointer operands by address and take the byte
 * count from the source type unless the source is an address. Both also align a trailing comment
 * after every argument line, and byteSize turns a type into a C size expression, expanding arrays
 * into an element count times the element size.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import static com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil.indent;
import static com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil.max;

/**
 * Intermediate Compiler Representation of a Copy complex data code statement which translates to memcpy.
 * This is used only to represent the assignment calculation in terms of machine Code.
 * <p> Example:
 * <pre>
 * {@code
 *     ...
 *
 *      str1 = str2;
 *
 *     ...
 * }
 * </pre>
 * This statement translates to C code as follows:
 * <pre>
 * {@code
 *  X_RPL_SYSTEMFUNCTIONS_u32MemCopy(
 *          __ptTaskData,
 *          0x0000001,
 *          &(str1),
 *          &(str2),
 *          sizeof(STR1_T));
 * }
 * </pre>
 * </p>
 */
public class CopyComplexStatementICR extends AICRStatement implements IICRWithOperand {
    private IICROperand result;
    private IICROperand assignOperator;
    /**
     * Fixed at construction; toString checks it on every call to choose the output form.
     */
    private boolean generateC89;


    /**
     * Constructs a {@CopyComplexStatementICR} with no result or assignOperator.
     */
    public CopyComplexStatementICR(long codeNumber, boolean generateC89) {
        super(codeNumber);
        this.generateC89 = generateC89;
    }

    /**
     * Constructs a {@CopyComplexStatementICR} with a destination and source
     *
     * @param codeNumber This is the code number
     * @param result         destination
     * @param assignOperator source
     */
    public CopyComplexStatementICR(long codeNumber, IICROperand result, IICROperand assignOperator, boolean generateC89) {
        super(codeNumber);

        this.result = result;
        this.assignOperator = assignOperator;
        this.generateC89 = generateC89;
    }

    /**
     * Get the destination
     *
     * @return destination
     */
    public IICROperand getResult() {
        return result;
    }

    /**
     * Get the source
     *
     * @return source
     */
    public IICROperand getAssignOperator() {
        return assignOperator;
    }


    @Override
    public String toString(int level) {
        if (generateC89)
            return toBuiltinMemcpy(level);
        else
            return toSystemMemCopy(level);
    }

    private String toBuiltinMemcpy(int level)
    {
        StringBuilder builder = new StringBuilder(indent(level));

        StringBuilder destination = new StringBuilder(indent(level + 3));
        StringBuilder source = new StringBuilder(indent(level + 3));
        StringBuilder sizeOf = new StringBuilder(indent(level + 3));

        builder.append("__builtin_memcpy(\n");
        // Pointer operands already hold an address and are printed as they are; anything else is
        // wrapped as "&(x)" so the call receives its address.
        if (result.isPointer())
            destination.append(result).append(",");
        else
            destination.append("&(").append(result).append("),");

        if (assignOperator.isPointer())
            source.append(assignOperator).append(",");
        else
            source.append("&(").append(assignOperator).append("),");

        IICROperand operand;
        // The byte count comes from the source's type, and from the destination's type when the
        // source is an address, because byteSize throws for address-qualified types.
        if(assignOperator.getType().getTypeQualifier() != ETypes.TADDRESS)
            operand = assignOperator;
        else
            operand = result;

        sizeOf.append(byteSize(operand.getType()));

        // The column where every trailing comment starts is three past the longest argument line,
        // and each line is padded by its shortfall. Example: lines of 20, 25 and 18 characters
        // give 28, padded by 8, 3 and 10.
        int maxLength = max(destination.length(), source.length(), sizeOf.length()) + 3;

        destination.append(indent(maxLength - destination.length())).append("//destination\n");
        source.append(indent(maxLength - source.length())).append("//source\n");
        sizeOf.append(indent(maxLength - sizeOf.length())).append("//number of bytes to copy\n");

        builder.append(destination).append(source).append(sizeOf);

        builder.append(indent(level)).append(");\n");
        return builder.toString();
    }

    private String toSystemMemCopy(int level) {
        StringBuilder builder = new StringBuilder();

        StringBuilder taskAddress = new StringBuilder();
        StringBuilder codeNumber = new StringBuilder();
        StringBuilder destination = new StringBuilder();
        StringBuilder source = new StringBuilder();
        StringBuilder sizeOf = new StringBuilder();

        builder.append(indent(level)).append("X_RPL_SYSTEMFUNCTIONS_u32MemCopy(\n");
        taskAddress.append(indent(level + 3)).append("__ptTaskData,");
        // The statement's own code number is passed as the second argument of the system call.
        codeNumber.append(indent(level + 3)).append(getCodeNumber()).append(",");

        if (result.isPointer())
            destination.append(indent(level + 3)).append(result).append(",");
        else
            destination.append(indent(level + 3)).append("&(").append(result).append("),");

        if (assignOperator.isPointer())
            source.append(indent(level + 3)).append(assignOperator).append(",");
        else
            source.append(indent(level + 3)).append("&(").append(assignOperator).append("),");

        IICROperand operand;
        if(assignOperator.getType().getTypeQualifier() != ETypes.TADDRESS)
            operand = assignOperator;
        else
            operand = result;

        sizeOf.append(indent(level + 3)).append(byteSize(operand.getType()));

        // Same alignment as the builtin form, over five argument lines instead of three.
        int maxLength = max(taskAddress.length(), codeNumber.length(), destination.length(), source.length(), sizeOf.length()) + 3;

        taskAddress.append(indent(maxLength - taskAddress.length())).append("//task address\n");
        codeNumber.append(indent(maxLength - codeNumber.length())).append("//code number\n");
        destination.append(indent(maxLength - destination.length())).append("//destination address of the memory\n");
        source.append(indent(maxLength - source.length())).append("//source address of the memory\n");
        sizeOf.append(indent(maxLength - sizeOf.length())).append("//Length of the memory to copy\n");

        builder.append(taskAddress).append(codeNumber).append(destination).append(source).append(sizeOf);

        builder.append(indent(level)).append(");\n");
        return builder.toString();

    }

    /**
     * This is used to add the operands of the statement.
     * If the result is null and the operand is a variable reference or an internal variable, it is
     * taken as the result of the statement; otherwise it becomes the source operand of the statement
     */
    @Override
    public void addOperand(IICROperand operand) {
        // Example: a literal followed by a variable reference makes the literal the source and the
        // variable the destination; once both are set, a further operand throws.
        if ((operand instanceof VariableReferenceICR || operand instanceof InternalVariableICR) && result == null)
            result = operand;
        else if (assignOperator == null)
            assignOperator = operand;
        else
            throw new InternalCompilerException("Too many operands for CopyComplexStatementICR");
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseCopyComplexStatementICR(this);
    }

    private String byteSize(IType type)
    {
        // Address-qualified types are rejected with InternalCompilerException, which is why the
        // callers pick the destination type when the source is an address.
        if(type.getTypeQualifier() == ETypes.TADDRESS)
            throw new InternalCompilerException("Wrong size calculation");

        if(type instanceof ArrayType)
        {
            ArrayType arrayType = (ArrayType)type;

            // The element count is the product of each dimension's inclusive length, upper minus
            // lower plus one. Example: ranges 1..3 and 0..4 give 3 * 5 = 15, producing "15 * "
            // followed by the element size.
            long count = 1;
            for(RangeExpression rangeExpression : arrayType.getRanges())
            {
                long rangeCount = rangeExpression.getUpperBound() - rangeExpression.getLowerBound();
                count *= rangeCount + 1;
            }

            // A redefined element type is replaced by its underlying type, and the recursion
            // handles nested arrays; for example, an array of n arrays of m elements of E yields
            // "n * m * sizeof(E)".
            IType elementType = unwrapRedefined(arrayType.getElementTypeReference().getReferencedType());
            return String.valueOf(count) + " * " + byteSize(elementType);
        }
        else
        {
            // Non-array types become "sizeof(NAME)" with the type name upper-cased, e.g. a type
            // named str1_t gives "sizeof(STR1_T)".
            return "sizeof(" + type.getTypeName().toUpperCase() + ")";
        }
    }

    private IType unwrapRedefined(IType type)
    {
        // Unwraps a single level only; the underlying type is returned without a further check.
        if(type instanceof RedefinedType)
            return ((RedefinedType) type).getUnderlyingType();
        else
            return type;
    }
}
