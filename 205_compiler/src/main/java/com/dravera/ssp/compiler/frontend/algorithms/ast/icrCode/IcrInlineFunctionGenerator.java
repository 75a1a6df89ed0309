package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.EMathSystemFunction;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ABS_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ADD_DT_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ADD_TOD_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.CONCAT_DATE_TOD_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.DIVTIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.LIMIT_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MAX_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MIN_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MULTIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MUX_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ROL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ROR_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SEL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SHL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SHR_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DATE_DATE_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DT_DT_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DT_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_TOD_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_TOD_TOD_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TRUNC_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.FunctionCallExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryResultStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

/**
 * Holds no state besides the two constructor arguments, so an instance is bound to one call
 * expression; generating another call needs a new instance built with that call's ICR expression.
 */
public class IcrInlineFunctionGenerator {
    /**
     * Generator that hands out every temporary created here (OUT, TYC, N, IN, ERESULT, MAX, MIN,
     * MUX) and is passed on to most inline node factories and to each conversion builder.
     */
    private IcrCodeGenerationBase codeGenerator;
    /**
     * Source of the in-parameter assignments that every generate method iterates; each assignment
     * supplies a parameter name, an input operand and optional statements that compute that input.
     */
    private FunctionCallExpressionICR callExpression;

    /**
     * Both references are stored as given; nothing is checked until a generate method runs.
     */
    public IcrInlineFunctionGenerator(IcrCodeGenerationBase codeGenerator, FunctionCallExpressionICR callExpression)
    {
        this.codeGenerator = codeGenerator;
        this.callExpression = callExpression;
    }

    //region helper methods
    private boolean matchParameter(ParameterInputAssignmentICR assignment, String name, IICROperand candidate, String functionName, StatementListICR statementList, Function<IType, Boolean> typeMatcher, String errorString) {
        if (assignment.getParameterName().equalsIgnoreCase(name)) {
            if (candidate == null) {
                if (!typeMatcher.apply(assignment.getInput().getType())
                        .booleanValue()) {
                    throw new InternalCompilerException(String.format("The input '%s' to the %s function can only be of type %s", name, functionName, errorString));
                }

                //Handle possible statementlist
                if (assignment.getAdditionalStatements() != null && !assignment.getAdditionalStatements().isEmpty()) {
                    statementList.addStatementList(assignment.getAdditionalStatements());
                }
                return true;
            }
            else {
                throw new InternalCompilerException(String.format("There are multiple '%s' parameters to a %s function.", name, functionName));
            }
        }

        return false;
    }

    /**
     * Same contract as matchParameter, but the type check is an identity comparison of the input's
     * type qualifier against a single ETypes value, so there is no family match and no implicit
     * widening: a DATE input offered where DATE_AND_TIME is expected throws. The expected type is
     * also what the error message names, through getName.
     */
    private boolean matchParameterType(ParameterInputAssignmentICR assignment, String name, IICROperand candicate, String functionName, StatementListICR statementList, ETypes errorString) {
        if (assignment.getParameterName().equalsIgnoreCase(name)) {
            if (candicate == null) {
                if (assignment.getInput().getType().getTypeQualifier() != errorString) {
                    throw new InternalCompilerException(String.format("The input '%s' to the %s function can only be of type %s", name, functionName, errorString.getName()));
                }

                //Handle possible statementlist
                if (assignment.getAdditionalStatements() != null && !assignment.getAdditionalStatements().isEmpty()) {
                    statementList.addStatementList(assignment.getAdditionalStatements());
                }
                return true;
            }
            else {
                throw new InternalCompilerException(String.format("There are multiple '%s' parameters to a %s function.", name, functionName));
            }
        }

        return false;
    }

    /**
     * Leaves the inputs alone unless the target type is real; then each operand goes through
     * convertOperand in list order, and a new list of the same size is returned whose entries are
     * either the original operand or a TYC temporary. For a non-real target the very same list
     * object comes back, not a copy.
     */
    private ArrayList<IICROperand> convertOperands(long callNumber, StatementListICR statementList, ArrayList<IICROperand> inputs, IType targetType) {
        if (targetType.isAnyReal()) {
            ArrayList<IICROperand> result = new ArrayList<>();

            for (IICROperand input : inputs) {
                result.add(convertOperand(callNumber ,statementList,input, targetType));
            }

            return result;
        }
        else
        {
            return inputs;
        }
    }

    /**
     * Map form of convertOperands, used by MUX: the keys, which are the IN indices, are kept and
     * only the values are converted, so IN0..INn stay addressable after conversion. A non-real
     * target returns the original map object.
     */
    private HashMap<Long, IICROperand> convertOperandMap(long callNumber, StatementListICR statementList, HashMap<Long, IICROperand> inputs, IType targetType) {
        if (targetType.isAnyReal()) {
            HashMap<Long, IICROperand> result = new HashMap<>();

            for (Long key : inputs.keySet()) {

                result.put(key, convertOperand(callNumber,statementList, inputs.get(key), targetType));
                }

            return result;
        }
        else
        {
            return inputs;
        }
    }


    /**
     * Converts one operand to a real target by asking TypeConversion for a command from the
     * input's type qualifier to the target's. When a command comes back, a TYC temporary of the
     * target type is created, the conversion segment that fills it is appended to statementList,
     * and the temporary replaces the input. When the command is null, or the target is not real,
     * the input itself is returned. Because the segment is appended at call time, it lands after
     * anything already in the list and before the inline node the caller adds next.
     */
    private IICROperand convertOperand(long callNumber, StatementListICR statementList, IICROperand input, IType targetType)
    {
        if (targetType.isAnyReal()) {
            IcrConversionBuilder builder = new IcrConversionBuilder(codeGenerator);

            TypeConvertEnum type = TypeConversion.getConversionCommand(input.getType().getTypeQualifier(), targetType.getTypeQualifier(), true);
            if (null != type) {
                InternalVariableICR targetVariable = codeGenerator.createTemporaryVariable(targetType, false, ETemporaryVariablePrefix.TYC);
                statementList.addStatementList(builder.getIcrSegmentForConversion(callNumber, type, targetVariable, input));
                return targetVariable;
            }
        }

        return input;
    }


    //endregion

    private StatementListICR generateAbs(CallInformation callInformation)
    {
        // ABS takes a single parameter named in, of any numeric type. The descriptive comment node
        // is the first statement, so it precedes the input's additional statements.
        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(callNumber, "inline function: ABS"));

        //Parameter validation
        IICROperand candicate = null;
        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            // Any name other than in throws, and a second in is rejected inside matchParameter, so
            // after the loop candicate holds at most one input.
            if (matchParameter(assignment, "in", candicate, "ABS", result, (t)->t.isAnyNum(), "isAnyNum"))
            {
                candicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the ABS function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }

        }

        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(candicate.getType(), false, ETemporaryVariablePrefix.OUT);
        // The output temporary was created with the input's own type, so ABS of an INT yields an
        // INT; it is declared here, before the ABS node that assigns it.
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        //generate ABS
        ABS_inlineICR inlineABS = ABS_inlineICR.Generator.create(codeGenerator, callNumber, output, candicate);

        // The ABS node goes last, after the comment, the input's statements and the OUT
        // declaration.
        result.addStatement(inlineABS);
        return result;
    }

    /**
     * ADD_DT_TIME requires in1 to be exactly DATE_AND_TIME and in2 exactly TIME. Either may be
     * omitted and is then replaced by a zero literal of that type, and the output is always a
     * DATE_AND_TIME temporary.
     */
    private StatementListICR generateAddDtTime(CallInformation callInformation)
    {
        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(callNumber, "inline function: ADD_DT_TIME"));

        //Parameter validation
        IICROperand candicate1 = null;
        IICROperand candicate2 = null;

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters()) {
            // Matchers are tried in order, in1 then in2; a name matching neither falls to the else
            // branch and aborts the whole call.
            if (matchParameterType(assignment, "in1", candicate1, "ADD_DT_TIME", result, ETypes.DATE_AND_TIME)) {
                candicate1 = assignment.getInput();
                continue;
            } else if (matchParameterType(assignment, "in2", candicate2, "ADD_DT_TIME", result, ETypes.TIME)) {
                candicate2 = assignment.getInput();
                continue;
            } else {
                String message = String.format("%s is not a valid parameter name for the ADD_DT_TIME function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        // The DATE_AND_TIME type is looked up once by its enum text and serves both as the type of
        // the default in1 literal and as the type of the output temporary.
        IType targetType = InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString());
        //Handle default values
        if (candicate1 == null)
        {
            // A missing in1 becomes a zero literal of DATE_AND_TIME; createLiteral throws if that
            // type is neither integer, bit, time, date nor real.
            candicate1 = createLiteral(0, targetType);
        }
        if (candicate2 == null)
        {
            IType type = InternalTypes.lookupType(ETypes.TIME.toString());
            // A missing in2 becomes a zero TIME literal, so the node always receives two operands.
            candicate2 = createLiteral(0, type);
        }

        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(targetType, false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        //generate ADD_DT_TIME
        ADD_DT_TIME_inlineICR inlineMux = ADD_DT_TIME_inlineICR.Generator.create(codeGenerator, callNumber, output, candicate1, candicate2);
        result.addStatement(inlineMux);
        return result;
    }

    /**
     * ADD_TOD_TIME mirrors ADD_DT_TIME with a TIME_OF_DAY in1: exact type matches, zero defaults
     * for missing inputs and a TIME_OF_DAY output.
     */
    private StatementListICR generateAddTodTime(CallInformation callInformation)
    {
        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(callNumber, "inline function: ADD_TOD_TIME"));

        //Parameter validation
        IICROperand candicate1 = null;
        IICROperand candicate2 = null;

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            // The type check is exact, so for example a DATE_AND_TIME value given as in1 throws
            // instead of being converted.
            if (matchParameterType(assignment, "in1", candicate1, "ADD_TOD_TIME", result, ETypes.TIME_OF_DAY))
            {
                candicate1 = assignment.getInput();
                continue;
            }
            else if (matchParameterType(assignment, "in2", candicate2, "ADD_TOD_TIME", result, ETypes.TIME))
            {
                candicate2 = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the ADD_TOD_TIME function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        // Looked up once and reused for the default in1 and for the OUT temporary, so the output
        // type never depends on the call's declared result type.
        IType targetType = InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString());
        //Handle default values
        if (candicate1 == null)
        {
            candicate1 = createLiteral(0, targetType);
        }
        if (candicate2 == null)
        {
            IType type = InternalTypes.lookupType(ETypes.TIME.toString());
            // A missing in2 becomes a zero TIME literal.
            candicate2 = createLiteral(0, type);
        }

        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(targetType, false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        //generate ADD_TOD_TIME
        ADD_TOD_TIME_inlineICR inlineMux = ADD_TOD_TIME_inlineICR.Generator.create(codeGenerator, callNumber, output, candicate1, candicate2);
        result.addStatement(inlineMux);
        return result;
    }

    /**
     * CONCAT_DATE_TOD takes a DATE in1 and a TIME_OF_DAY in2, each replaced by a zero literal when
     * absent. Unlike the ADD and SUB generators, the OUT temporary takes the call's result type
     * from CallInformation rather than a fixed type.
     */
    private StatementListICR generateConcatDateTod(CallInformation callInformation)
    {
        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(callNumber, "inline function: CONCAT_DATE_TOD"));

        //Parameter validation
        IICROperand candicate1 = null;
        IICROperand candicate2 = null;

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            // Both inputs use exact type matching: DATE for in1 and TIME_OF_DAY for in2.
            if (matchParameterType(assignment, "in1", candicate1, "CONCAT_DATE_TOD", result, ETypes.DATE))
            {
                candicate1 = assignment.getInput();
                continue;
            }
            else if (matchParameterType(assignment, "in2", candicate2, "CONCAT_DATE_TOD", result, ETypes.TIME_OF_DAY))
            {
                candicate2 = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the ADD_TOD_TIME function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (candicate1 == null)
        {
            candicate1 = createLiteral(0, InternalTypes.lookupType(ETypes.DATE.toString()));
        }
        if (candicate2 == null)
        {
            candicate2 = createLiteral(0, InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString()));
        }

        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(callInformation.getResultType(), false, ETemporaryVariablePrefix.OUT);
        // The OUT type here comes from getResultType, which for an instruction call is the
        // accumulator end type and for an expression call the expression's own result type.
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        //generate CONCAT_DATE_TOD
        CONCAT_DATE_TOD_inlineICR inline = CONCAT_DATE_TOD_inlineICR.Generator.create(codeGenerator, callNumber, output, candicate1, candicate2);
        result.addStatement(inline);
        return result;
    }

    /**
     * DIVTIME requires in1 to be exactly TIME, while in2 only has to satisfy isAnyInt and is
     * handed on unconverted. The output temporary takes in1's type.
     */
    private StatementListICR generateDivTime(CallInformation callInformation) {
        IICROperand candicate1 = null;
        IICROperand candicate2 = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(callNumber, "inline function: DIVTIME"));

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            // in1 goes through the exact-type matcher, and in2 through the predicate matcher with
            // an integer check.
            if (matchParameterType(assignment, "in1", candicate1, "DIVTIME", result, ETypes.TIME))
            {
                candicate1 = assignment.getInput();
                continue;
            }
            else if (matchParameter(assignment, "in2", candicate2, "DIVTIME", result, (t)->t.isAnyInt(), "AnyInt"))
            {
                candicate2 = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the DIVTIME function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (candicate1 == null)
        {
            candicate1 = createLiteral(0, (InternalTypes.lookupType(ETypes.TIME.toString())));
        }

        if (candicate2 == null)
        {
            // A missing in2 becomes a zero literal typed LINT.
            candicate2 = createLiteral(0, (InternalTypes.lookupType(ETypes.LINT.toString())));
        }

        //Output has the type of IN1
        InternalVariableICR output = codeGenerator.createTemporaryVariable(candicate1.getType(), false, ETemporaryVariablePrefix.OUT);
        // OUT was created with in1's type, which is TIME whether in1 was given or defaulted.
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        DIVTIME_inlineICR inline = DIVTIME_inlineICR.Generator.create(codeGenerator, callNumber,  output, candicate1, candicate2);
        result.addStatement(inline);

        return result;
    }

    /**
     * LIMIT takes mn, in and mx, each of any elementary type, in any order in the call. Missing
     * inputs become zero literals of the call's result type, so LIMIT(IN := x) hands the node mn
     * and mx both equal to 0. The inputs are not run through convertOperand here; they reach the
     * node as given.
     */
    private StatementListICR generateLimit(CallInformation callInformation)
    {
        IICROperand candicate1 = null;
        IICROperand candicate2 = null;
        IICROperand candicate3 = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(callNumber, "inline function: LIMIT"));

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            // Each name has its own candidate slot, so a repeated mn, in or mx is caught
            // independently.
            if (matchParameter(assignment, "mn", candicate1, "LIMIT", result, (t)->t.isAnyElementary(), "AnyElementary"))
            {
                candicate1 = assignment.getInput();
                continue;
            }
            else if (matchParameter(assignment, "in", candicate2, "LIMIT", result, (t)->t.isAnyElementary(), "AnyElementary"))
            {
                candicate2 = assignment.getInput();
                continue;
            }
            else if (matchParameter(assignment, "mx", candicate3, "LIMIT", result, (t)->t.isAnyElementary(), "AnyElementary"))
            {
                candicate3 = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the LIMIT function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (candicate1 == null)
        {
            // createLiteral throws when the result type is not integer, bit, time, date or real,
            // so a missing input is tolerated only for those result types.
            candicate1 = createLiteral(0, callInformation.getResultType());
        }

        if (candicate2 == null)
        {
            candicate2 = createLiteral(0, callInformation.getResultType());
        }

        if (candicate3 == null)
        {
            candicate3 = createLiteral(0, callInformation.getResultType());
        }

        //Output has the result type of the call
        InternalVariableICR output = codeGenerator.createTemporaryVariable(callInformation.getResultType(), false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        // The candidates are passed in mn, in, mx order, the same order in which they were matched
        // in the loop.
        LIMIT_inlineICR inline = LIMIT_inlineICR.Generator.create(codeGenerator, callNumber,  output, candicate1, candicate2, candicate3);
        result.addStatement(inline);

        return result;
    }

    /**
     * Builds the constant used as a default input. Types reporting isAnyInt, isAnyBit, isTime or
     * isAnyDate get an IntegerLiteralICR built from BigInteger.valueOf(value), and real types get
     * a FloatLiteralICR from the same long; the checks run in that order, and any other type
     * throws. Example: createLiteral(0, DINT) yields an integer literal 0 typed DINT.
     */
    private IICROperand createLiteral(long value, IType type) {
        if(type.isAnyInt() || type.isAnyBit() || type.isTime() || type.isAnyDate())
        {
            return new IntegerLiteralICR(type, BigInteger.valueOf(value));
        }
        else if (type.isAnyReal())
        {
            return new FloatLiteralICR(type, value);
        }
        else
        {
            throw new InternalCompilerException("unsupported type");
        }
    }

    /**
     * MAX accepts any number of inputs named IN followed by a decimal index, with no defaults:
     * every index from 1 to the highest one given must appear exactly once, or the call is
     * rejected. The result temporary uses the MAX prefix and the call's result type, and when that
     * type is real every operand is first converted to it. No comment node is emitted and the
     * output is not declared here; it is handed to MAX_inlineICR with the operands.
     */
    private StatementListICR generateMax(CallInformation callInformation)
    {
        StatementListICR statementList = new StatementListICR();

        // Holds the highest index seen; after the loop it is the n of IN1..INn, and all of those
        // indices must be present.
        long nextCandidate = 0;
        // Records each index; add returning false flags a repeated index, such as IN2 given twice.
        HashSet<Long> encounteredCandidates = new HashSet<>();

        //Create the output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(callInformation.getResultType(), false, ETemporaryVariablePrefix.MAX);
        ArrayList<IICROperand> operands = new ArrayList<>();

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            // The prefix test is case-insensitive, so In3 and IN3 both qualify, and substring(2)
            // keeps everything after the first two characters for the numeric parse.
            if (assignment.getParameterName().toLowerCase().startsWith("in"))
            {
                // Parses the index from the rest of the name; "IN12", for example, gives 12.
                long candicateNumber = new Long(assignment.getParameterName().substring(2));

                // Index 0 is not valid for MAX (MUX is the generator whose inputs start at IN0),
                // and indices above Integer.MAX_VALUE are rejected.
                if (candicateNumber > Integer.MAX_VALUE || candicateNumber < 1)
                {
                    throw new InternalCompilerException("INX to MAX function must be between IN1 and IN214748364");
                }

                if (nextCandidate < candicateNumber)
                {
                    nextCandidate = candicateNumber;
                }

                // The duplicate test comes after the maximum update, but it throws before the
                // operand is added, so a repeated index never reaches the operand list.
                if (!encounteredCandidates.add(candicateNumber)) {
                    throw new InternalCompilerException(String.format("The input IN%s in the Max function is present multiple times", candicateNumber));
                }

                //handle statement list
                if (assignment.getAdditionalStatements() != null && !assignment.getAdditionalStatements().isEmpty())
                {
                    statementList.addStatementList(assignment.getAdditionalStatements());
                }

                // Operands are collected in the order the assignments appear, not by index, so IN2
                // written before IN1 yields [IN2, IN1].
                operands.add(assignment.getInput());
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the Max functions", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        // Check that all candidates was filled (e.g. IN2 was not given)
        for(long i = 1; i <= nextCandidate; i++) {
            // Gap check over 1..nextCandidate: with IN1 and IN3 given, i = 2 is missing and the
            // call throws. If no inputs were given at all, nextCandidate stays 0, the loop does
            // not run, and an empty operand list reaches the node.
            if (! encounteredCandidates.contains(i)) {
                throw new InternalCompilerException(String.format("Parameter IN%d is missing in Max function call", i));
            }
        }

        // For a real result, operands that need conversion get TYC conversions appended to
        // statementList ahead of the MAX node; otherwise the original list goes through.
        ArrayList<IICROperand> convertedOperands = convertOperands(callInformation.getCallNumber(), statementList, operands, callInformation.getResultType());

        MAX_inlineICR inline = MAX_inlineICR.Generator.create(callInformation.getCallNumber(), output, convertedOperands);
        statementList.addStatement(inline);

        return statementList;
    }



    /**
     * MIN follows MAX step for step. Its inputs are IN1..INn with no gaps or repeats and no
     * defaults, its operands are converted only when the result type is real, and its result
     * temporary uses the MIN prefix.
     */
    private StatementListICR generateMin(CallInformation callInformation)
    {
        StatementListICR statementList = new StatementListICR();

        //Create the output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(callInformation.getResultType(), false, ETemporaryVariablePrefix.MIN);
        ArrayList<IICROperand> operands = new ArrayList<>();
        long nextCandidate = 0;
        HashSet<Long> encounteredCandidates = new HashSet<>();

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (assignment.getParameterName().toLowerCase().startsWith("in"))
            {
                long candicateNumber = new Long(assignment.getParameterName().substring(2));

                // The same bounds as MAX apply: indices from 1 to Integer.MAX_VALUE.
                if (candicateNumber > Integer.MAX_VALUE || candicateNumber < 1)
                {
                    throw new InternalCompilerException("INX to MIN/MAX function must be between IN1 and IN214748364");
                }

                if (nextCandidate < candicateNumber)
                {
                    nextCandidate = candicateNumber;
                }

                if (!encounteredCandidates.add(candicateNumber)) {
                    throw new InternalCompilerException(String.format("The input IN%s in the Min function is present multiple times", candicateNumber));
                }

                if (assignment.getAdditionalStatements() != null && !assignment.getAdditionalStatements().isEmpty())
                {
                    statementList.addStatementList(assignment.getAdditionalStatements());
                }

                // As in MAX, operands are kept in call order rather than index order.
                operands.add(assignment.getInput());
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the Min functions", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        // Check that all candidates was filled (e.g. IN2 was not given)
        for(long i = 1; i <= nextCandidate; i++) {
            // With IN1 and IN3 given, i = 2 is missing and the call throws; an empty call skips
            // the loop.
            if (! encounteredCandidates.contains(i)) {
                throw new InternalCompilerException(String.format("Parameter IN%d is missing in Min function call", i));
            }
        }

        // Conversion is appended after all input statements and before the MIN node.
        ArrayList<IICROperand> convertedOperands = convertOperands(callInformation.getCallNumber(), statementList, operands, callInformation.getResultType());

        MIN_inlineICR inline = MIN_inlineICR.Generator.create(callInformation.getCallNumber(), output, convertedOperands);
        statementList.addStatement(inline);

        return statementList;
    }

    /**
     * MULTIME takes an in1 of exact type TIME and an in2 of any integer type, stores each
     * parameter's assign operand, and emits no descriptive comment node. Missing inputs become
     * zero literals, TIME for in1 and LINT for in2. The OUT temporary takes in1's type, which is
     * TIME either way.
     */
    private StatementListICR generateMulTime(CallInformation callInformation)
    {
        StatementListICR statementList = new StatementListICR();
        IICROperand in1Candicate = null;
        IICROperand in2Candicate = null;

        long callNumber = callInformation.getCallNumber();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameterType(assignment, "in1", in1Candicate, "MULTIME", statementList, ETypes.TIME))
            {
                in1Candicate = assignment.getAssignOperand();
                continue;
            }
            else if (matchParameter(assignment, "in2", in2Candicate, "MULTIME", statementList, (t)->t.isAnyInt(), "AnyInt"))
            {
                in2Candicate = assignment.getAssignOperand();
                continue;
            }
            else
            {
                // An unknown name throws with a fixed message that does not include the offending
                // name.
                throw new InternalCompilerException("Unknown Multime Parameter");
            }
        }

        //Handle default values
        if (in1Candicate == null)
        {
            // A missing in1 becomes a zero literal typed TIME.
            in1Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));
        }

        if (in2Candicate == null)
        {
            in2Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.LINT.toString()));
        }

        //Output has the type of IN1
        InternalVariableICR output = codeGenerator.createTemporaryVariable(in1Candicate.getType(), false, ETemporaryVariablePrefix.OUT);
        // OUT is declared after any input statements the matchers appended, and before the MULTIME
        // node.
        statementList.addStatement(new DeclareICR(callNumber, output, "OUT"));

        MULTIME_inlineICR inline = MULTIME_inlineICR.Generator.create(codeGenerator, callNumber,  output, in1Candicate, in2Candicate );
        statementList.addStatement(inline);

        return statementList;
    }

    /**
     * MUX takes an integer selector k and inputs IN0..INn. The inputs are collected into a map
     * keyed by index; they must start at IN0 and leave no gaps, and at least one is required,
     * while k defaults to a DINT zero. When the result type is real the inputs are converted
     * first. A complex result gets an address-typed temporary and an elementary one a temporary of
     * the result type; in both cases the node receives the converted map and the highest index.
     */
    private StatementListICR generateMux(CallInformation callInformation)
    {
        StatementListICR statementList = new StatementListICR();
        IICROperand selectionCandicate = null;
        HashMap<Long, IICROperand> operandCandicates = new HashMap<>();

        // Holds the highest index seen; the MUX node receives it after the gap check has passed.
        long nextCandicate = 0;

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            // Any name starting with in, case-insensitive, is treated as an indexed input, so only
            // names that do not start with in reach the k matcher.
            if (assignment.getParameterName().toLowerCase().startsWith("in"))
            {
                // Long.parseLong reads everything after the first two characters; IN0 gives 0.
                long candicateNumber = Long.parseLong(assignment.getParameterName().substring(2));
                // Unlike MAX and MIN, index 0 is valid here; negative and oversized indices are
                // rejected.
                if (candicateNumber > Integer.MAX_VALUE || candicateNumber < 0) {
                    throw new InternalCompilerException("the value of INX of the MUX function has to be between IN0 and IN214748364");
                }
                else if (operandCandicates.containsKey(candicateNumber))
                {
                    // A repeated index is caught because the map already holds that key; this
                    // check runs before the put below, which would otherwise replace the first
                    // operand without notice.
                    throw new InternalCompilerException(String.format("The input %s of the MUX function is present multiple times", assignment.getParameterName()));
                }
                else if (candicateNumber > nextCandicate)
                {
                    // This branch runs only when neither earlier test fired, and both of those
                    // throw, so every accepted index reaches the put below.
                    nextCandicate = candicateNumber;
                }

                operandCandicates.put(candicateNumber, assignment.getInput());

                if (assignment.getAdditionalStatements() != null && !assignment.getAdditionalStatements().isEmpty())
                {
                    statementList.addStatementList(assignment.getAdditionalStatements());
                }

            }
            else
            {
                // Any name not starting with in must be exactly k, case-insensitive, and of an
                // integer type; a second k throws inside matchParameter.
                if(matchParameter(assignment, "k", selectionCandicate, "MUX", statementList, (t)->t.isAnyInt(), "AnyInt"))
                {
                    selectionCandicate = assignment.getInput();
                }
                else
                {
                    throw new InternalCompilerException(String.format("%s is not a valid parameter name for the MUX functions", assignment.getParameterName()));
                }
            }
        }

        // An empty map means no IN parameter was given at all; the gap loop below would also fail
        // then, at IN0, but with a less direct message.
        if(operandCandicates.isEmpty())
        {
            throw new InternalCompilerException("There are no inputs to the MUX function");
        }

        //check for missing inputs (e.g. IN0 and IN2 were used, but IN1 was not)
        for (long i = 0;  i <= nextCandicate; i++)
        {
            // Example: with IN0 and IN2 given, nextCandicate is 2, i = 1 is not a key, and the
            // call throws naming IN1.
            if(!operandCandicates.containsKey(i))
            {
                throw new InternalCompilerException(String.format("Parameter IN%d is missing in MUX function call", i));
            }
        }

        //Handle default values
        if (selectionCandicate == null)
        {
            // k defaults to a zero literal of the DINT type, looked up by its type name string.
            selectionCandicate = createLiteral(0, InternalTypes.lookupType("DINT"));
        }

        // Real result types get each IN value converted with its key kept; other result types
        // reuse the same map object.
        HashMap<Long, IICROperand> convetedCandicates = convertOperandMap(callInformation.getCallNumber(), statementList, operandCandicates, callInformation.getResultType() );

        if(callInformation.getResultType().isComplex()) {
            // For a complex result the MUX output is a TADDRESS temporary created with the flag
            // true, while the elementary branch below passes false and the result type itself.
            InternalVariableICR output = codeGenerator.createTemporaryVariable(InternalTypes.lookupType(ETypes.TADDRESS.getName()), true, ETemporaryVariablePrefix.MUX);
            MUX_inlineICR inline = MUX_inlineICR.Generator.create(callInformation.getCallNumber(), output, selectionCandicate, convetedCandicates, nextCandicate);
            statementList.addStatement(inline);
        }
        else
        {
            //create result variable
            InternalVariableICR output = codeGenerator.createTemporaryVariable(callInformation.getResultType(), false, ETemporaryVariablePrefix.MUX);
            MUX_inlineICR inline = MUX_inlineICR.Generator.create(callInformation.getCallNumber(), output, selectionCandicate, convetedCandicates, nextCandicate);
            statementList.addStatement(inline);
        }

        return statementList;
    }

    /**
     * ROL takes an in of any bit type and an integer n, where n defaults to a DINT zero and in has
     * no default. A BOOL in takes a separate path: no rotate code is built, the input itself
     * becomes the call's value, and only a check that raises BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO
     * for a negative n is emitted inside a memory barrier. Any other bit type gets an OUT
     * temporary of the input's type and the ROL node.
     */
    private StatementListICR generateRol(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand nCandicate = null;
        InternalVariableICR outPutCandidate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(callNumber, "inline function: ROL"));

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameter(assignment, "in", in0Candicate, "ROL", result, (t)->t.isAnyBit(), "AnyBit"))
            {
                in0Candicate = assignment.getInput();
                continue;
            }
            else if (matchParameter(assignment, "n", nCandicate, "ROL", result, (t)->t.isAnyInt(), "AnyInt"))
            {
                nCandicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the LIMIT function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (nCandicate == null)
        {
            nCandicate = createLiteral(0, InternalTypes.lookupType(ETypes.DINT.toString()));
        }
        // The type qualifier decides the path; a BOOL input reaches this point only because it
        // passed the isAnyBit matcher.
        if(ETypes.BOOL == in0Candicate.getType().getTypeQualifier() )
        {
            //BOOL input: only check N for a negative value and pass the input through unchanged

            MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(callNumber);
            memoryBarrier.ignoreCodeNumber(true);

            //create  a error system function block
            ErrorSystemFunctionICR functionICR = new ErrorSystemFunctionICR(callNumber, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);

            //create n Variable
            InternalVariableICR nVariable = codeGenerator.createTemporaryVariable(nCandicate.getType(), false, ETemporaryVariablePrefix.N);
            // Copying n into the N temporary means the guard compares a variable, and the
            // expression behind n is evaluated once, by this declare-and-assign.
            DeclareAndAssignICR nAssign = new DeclareAndAssignICR(callNumber, nVariable, nCandicate, "N");
            memoryBarrier.addStatement(nAssign);

            // Builds N < 0 with a zero literal of N's own type, so both sides of the comparison
            // share a type; an n of -1 makes the branch raise the error.
            BinaryExpressionICR expression = new BinaryExpressionICR(nAssign.getResultOperand(), new IntegerLiteralICR(nAssign.getResultOperand().getType(), BigInteger.ZERO), new LtOperatorICR());
            IfBranchICR ifBranch = new IfBranchICR();
            ifBranch.addStatement(functionICR);
            ifBranch.addOperand(expression);
            // setFirst(true) marks this as the opening branch of the if statement; in the LN and
            // LOG checks the following branch is marked false.
            ifBranch.setFirst(true);
            ifBranch.ignoreCodeNumber(true);

            // The if statement with its single branch goes into the barrier after the N
            // assignment, so N is set before it is tested.
            IfStatementICR ifStatementICR = new IfStatementICR(callNumber);
            ifStatementICR.addBranch(ifBranch);
            memoryBarrier.addStatement(ifStatementICR);

            // The comment node sits inside the barrier, after the check.
            CommentICR commentICR = new CommentICR(callNumber, "ROL code not generated because it's not necessary!");
            memoryBarrier.addStatement(commentICR);

            //set output to the input
            TemporaryResultStatementICR assignICR = new TemporaryResultStatementICR(in0Candicate);
            // TemporaryResultStatementICR makes the unchanged input the call's result. It is added
            // before the barrier, so the list runs: comment, the input's statements, this result
            // statement, then the barrier.
            result.addStatement(assignICR);

            result.addStatement(memoryBarrier);
        }
        else
        {
            //create result variable
            outPutCandidate = codeGenerator.createTemporaryVariable(in0Candicate.getType(), false, ETemporaryVariablePrefix.OUT);
            result.addStatement(new DeclareICR(callNumber, outPutCandidate, "OUT"));

            ROL_inlineICR rol_inlineICR = ROL_inlineICR.Generator.create(codeGenerator, callNumber,  outPutCandidate, in0Candicate, nCandicate);
            result.addStatement(rol_inlineICR);
        }

        return result;
    }

    /**
     * ROR is built like ROL, including the BOOL pass-through that keeps only the negative-n check,
     * except that no leading comment node is added and non-BOOL inputs get the ROR node.
     */
    private StatementListICR generateRor(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand nCandicate = null;
        InternalVariableICR outPutCandidate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameter(assignment, "in", in0Candicate, "ROR", result, (t)->t.isAnyBit(), "AnyBit"))
            {
                in0Candicate = assignment.getInput();
                continue;
            }
            else if (matchParameter(assignment, "n", nCandicate, "ROR", result, (t)->t.isAnyInt(), "AnyInt"))
            {
                nCandicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the LIMIT function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (nCandicate == null)
        {
            nCandicate = createLiteral(0, InternalTypes.lookupType(ETypes.DINT.toString()));
        }
        // A BOOL input skips ROR code generation entirely and gets only the N < 0 guard inside a
        // memory barrier.
        if(ETypes.BOOL == in0Candicate.getType().getTypeQualifier() )
        {
            //BOOL input: only check N for a negative value and pass the input through unchanged

            MemoryBarrierICR memoryBarrier = new MemoryBarrierICR(callNumber);
            memoryBarrier.ignoreCodeNumber(true);

            //create  a error system function block
            ErrorSystemFunctionICR functionICR = new ErrorSystemFunctionICR(callNumber, ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THAN_ZERO);

            //create n Variable
            InternalVariableICR nVariable = codeGenerator.createTemporaryVariable(nCandicate.getType(), false, ETemporaryVariablePrefix.N);
            DeclareAndAssignICR nAssign = new DeclareAndAssignICR(callNumber, nVariable, nCandicate, "N");
            memoryBarrier.addStatement(nAssign);

            BinaryExpressionICR expression = new BinaryExpressionICR(nAssign.getResultOperand(), new IntegerLiteralICR(nAssign.getResultOperand().getType(), BigInteger.ZERO), new LtOperatorICR());
            IfBranchICR ifBranch = new IfBranchICR();
            ifBranch.addStatement(functionICR);
            ifBranch.addOperand(expression);
            ifBranch.setFirst(true);
            ifBranch.ignoreCodeNumber(true);

            IfStatementICR ifStatementICR = new IfStatementICR(callNumber);
            ifStatementICR.addBranch(ifBranch);
            memoryBarrier.addStatement(ifStatementICR);

            CommentICR commentICR = new CommentICR(callNumber, "ROR code not generated because it's not necessary!");
            memoryBarrier.addStatement(commentICR);

            //set output to the input
            TemporaryResultStatementICR assignICR = new TemporaryResultStatementICR(in0Candicate);
            result.addStatement(assignICR);

            result.addStatement(memoryBarrier);
        }
        else
        {
            //create result variable
            outPutCandidate = codeGenerator.createTemporaryVariable(in0Candicate.getType(), false, ETemporaryVariablePrefix.OUT);
            result.addStatement(new DeclareICR(callNumber, outPutCandidate, "OUT"));

            ROR_inlineICR ror_inlineICR = ROR_inlineICR.Generator.create(codeGenerator, callNumber,  outPutCandidate, in0Candicate, nCandicate);
            result.addStatement(ror_inlineICR);
        }

        return result;
    }

    /**
     * SEL takes a guard g of exact type BOOL and two inputs, in0 and in1, that are matched by hand
     * rather than through matchParameter, so no type check applies to them. A missing g becomes a
     * zero BOOL literal. For a complex result both inputs are mandatory and go to create_complex
     * unchanged; for an elementary result missing inputs become zeros of the result type, and both
     * are converted to it when it is real. No OUT temporary is created here; the SEL node receives
     * the result type instead.
     */
    private StatementListICR generateSel(CallInformation callInformation)
    {
        IICROperand guardCandidate = null;
        IICROperand in0Candicate = null;
        IICROperand in1Candicate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        result.addStatement(new CommentICR(callNumber, "inline function: SEL"));

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameterType(assignment, "g", guardCandidate, "SEL", result, ETypes.BOOL))
            {
                guardCandidate = assignment.getInput();
                continue;
            }
            else if (assignment.getParameterName().equalsIgnoreCase("in0"))
            {
                // A second in0 throws here, since no matcher helper guards this name.
                if(in0Candicate != null)
                {
                    throw new InternalCompilerException("There are multiple 'in0' parameters to a SEL function.");
                }
                in0Candicate = assignment.getInput();

                // The input's additional statements are appended at once, so they come before
                // those of any parameter listed after it.
                result.addStatementList(assignment.getAdditionalStatements());
                continue;
            }
            else if (assignment.getParameterName().equalsIgnoreCase("in1"))
            {
                if(in1Candicate != null)
                {
                    throw new InternalCompilerException("There are multiple 'in1' parameters to a SEL function.");
                }

                in1Candicate = assignment.getInput();
                result.addStatementList(assignment.getAdditionalStatements());
                continue;
            }

            else
            {
                String message = String.format("%s is not a valid parameter name for the SEL function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (guardCandidate == null)
        {
            // createLiteral must accept the BOOL type here, which holds only if BOOL reports one
            // of the integer, bit, time, date or real kinds it checks.
            guardCandidate = createLiteral(0, InternalTypes.lookupType("BOOL"));
        }

        SEL_inlineICR selICR;
        if(callInformation.getResultType().isComplex())
        {
            if(null == in0Candicate)
            {
                throw new InternalCompilerException("not yet supported");
            }

            if(null == in1Candicate)
            {
                throw new InternalCompilerException("not yet supported");
            }

            // Complex values take their own factory, and the inputs are passed without conversion.
            selICR = SEL_inlineICR.Generator.create_complex(codeGenerator, callNumber, callInformation.getResultType(), guardCandidate, in0Candicate, in1Candicate);
        }
        else
        {
            if (null == in0Candicate)
            {
                // For an elementary result a missing input becomes a zero literal of the result
                // type.
                in0Candicate = createLiteral(0, callInformation.getResultType());
            }
            if (null == in1Candicate)
            {
                in1Candicate = createLiteral(0, callInformation.getResultType());
            }

            // Both conversions are appended in in0, in1 order ahead of the SEL node; for a
            // non-real result each call simply returns its input.
            IICROperand in0Converted = convertOperand(callNumber, result, in0Candicate, callInformation.getResultType());
            IICROperand in1Converted = convertOperand(callNumber, result, in1Candicate, callInformation.getResultType());
            selICR = SEL_inlineICR.Generator.create_elementary(codeGenerator, callNumber, callInformation.getResultType(), guardCandidate, in0Converted, in1Converted);
        }

        result.addStatement(selICR);

        return result;
    }

    /**
     * SHL takes an in of any bit type and an integer n, with n defaulting to a DINT zero. Unlike
     * ROL there is no BOOL special case, so every input goes to the SHL node with an OUT temporary
     * of its own type.
     */
    private StatementListICR generateShl(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand nCandicate = null;
        InternalVariableICR outPutCandidate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameter(assignment, "in", in0Candicate, "SHL", result, (t)->t.isAnyBit(), "AnyBit"))
            {
                in0Candicate = assignment.getInput();
                continue;
            }
            else if (matchParameter(assignment, "n", nCandicate, "SHL", result, (t)->t.isAnyInt(), "AnyInt"))
            {
                nCandicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the SHL function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (nCandicate == null)
        {
            nCandicate = createLiteral(0, InternalTypes.lookupType(ETypes.DINT.toString()));
        }

        // The comment node is added after the loop, so the inputs' additional statements come
        // before it in the list.
        result.addStatement(new CommentICR(callNumber, "inline function: SHL (shift left)"));

        //create result variable
        outPutCandidate = codeGenerator.createTemporaryVariable(in0Candicate.getType(), false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, outPutCandidate, "OUT"));

        SHL_inlineICR shl_inlineICR = SHL_inlineICR.Generator.create(codeGenerator, callNumber,  outPutCandidate, in0Candicate, nCandicate);
        // The SHL node's code number is set again to the call number after creation; the SHR node
        // below gets no such call.
        shl_inlineICR.setCodeNumber(callInformation.getCallNumber());
        result.addStatement(shl_inlineICR);

        return result;
    }

    /**
     * SHR mirrors SHL: an any-bit in, an integer n defaulting to a DINT zero, a comment after the
     * input statements, and an OUT temporary of the input's type.
     */
    private StatementListICR generateShr(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand nCandicate = null;
        InternalVariableICR outPutCandidate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameter(assignment, "in", in0Candicate, "SHR", result, (t)->t.isAnyBit(), "AnyBit"))
            {
                in0Candicate = assignment.getInput();
                continue;
            }
            else if (matchParameter(assignment, "n", nCandicate, "SHR", result, (t)->t.isAnyInt(), "AnyInt"))
            {
                nCandicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the SHR function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (nCandicate == null)
        {
            nCandicate = createLiteral(0, InternalTypes.lookupType(ETypes.DINT.toString()));
        }

        result.addStatement(new CommentICR(callNumber, "inline function: SHR (shift right)"));

        //create result variable
        outPutCandidate = codeGenerator.createTemporaryVariable(in0Candicate.getType(), false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, outPutCandidate, "OUT"));

        SHR_inlineICR shr_inlineICR = SHR_inlineICR.Generator.create(codeGenerator, callNumber,  outPutCandidate, in0Candicate, nCandicate);
        result.addStatement(shr_inlineICR);

        return result;
    }

    /**
     * SUB_DATE_DATE takes two DATE inputs, in1 and in2, held in in0Candicate and in1Candicate,
     * with zero DATE defaults. Its output is a TIME temporary, whatever the call's result type
     * says.
     */
    private StatementListICR generateSubDateDate(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand in1Candicate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameterType(assignment, "in1", in0Candicate, "SUB_DATE_DATE", result, ETypes.DATE))
            {
                in0Candicate = assignment.getInput();
                continue;

            }
            else if (matchParameterType(assignment, "in2", in1Candicate, "SUB_DATE_DATE", result, ETypes.DATE))
            {
                in1Candicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the SUB_DATE_DATE function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (in0Candicate == null)
        {
            in0Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.DATE.toString()));
        }

        if (in1Candicate == null)
        {
            in1Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.DATE.toString()));
        }

        result.addStatement(new CommentICR(callNumber, "inline function: SUB_DATE_DATE"));

        //the result of the subtraction is a TIME
        IType candicate =  InternalTypes.lookupType("TIME");
        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(candicate, false, ETemporaryVariablePrefix.OUT);
        // The TIME type is looked up by string literal rather than through ETypes, and OUT is
        // declared before the subtraction node.
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        SUB_DATE_DATE_inlineICR subin0in1 = SUB_DATE_DATE_inlineICR.Generator.create(codeGenerator, callNumber,  output, in0Candicate, in1Candicate);
        result.addStatement(subin0in1);

        return result;
    }

    /**
     * SUB_DT_DT follows the SUB_DATE_DATE pattern with two exact DATE_AND_TIME inputs, zero
     * defaults and a fixed TIME output.
     */
    private StatementListICR generateSubDtDt(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand in1Candicate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameterType(assignment, "in1", in0Candicate, "SUB_DT_DT", result, ETypes.DATE_AND_TIME))
            {
                in0Candicate = assignment.getInput();
                continue;

            }
            else if (matchParameterType(assignment, "in2", in1Candicate, "SUB_DT_DT", result, ETypes.DATE_AND_TIME))
            {
                in1Candicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the SUB_DT_DT function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (in0Candicate == null)
        {
            in0Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString()));
        }

        if (in1Candicate == null)
        {
            in1Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString()));
        }

        result.addStatement(new CommentICR(callNumber, "inline function: SUB_DT_DT"));

        //the result of the subtraction is a TIME
        IType candicate =  InternalTypes.lookupType("TIME");
        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(candicate, false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        SUB_DT_DT_inlineICR subin0in1 = SUB_DT_DT_inlineICR.Generator.create(codeGenerator, callNumber,  output, in0Candicate, in1Candicate);
        result.addStatement(subin0in1);

        return result;
    }

    /**
     * SUB_DT_TIME takes a DATE_AND_TIME in1 and a TIME in2, both matched by exact type and
     * defaulting to zero literals.
     */
    private StatementListICR generateSubDtTime(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand in1Candicate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameterType(assignment, "in1", in0Candicate, "SUB_DT_TIME", result, ETypes.DATE_AND_TIME))
            {
                in0Candicate = assignment.getInput();
                continue;
            }
            else if (matchParameterType(assignment, "in2", in1Candicate, "SUB_DT_TIME", result, ETypes.TIME))
            {
                in1Candicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the SUB_DT_TIME function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (in0Candicate == null)
        {
            in0Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.DATE_AND_TIME.toString()));
        }

        if (in1Candicate == null)
        {
            in1Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));
        }

        result.addStatement(new CommentICR(callNumber, "inline function: SUB_DT_TIME"));

        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(in0Candicate.getType(), false, ETemporaryVariablePrefix.OUT);
        // OUT takes in1's type, which is DATE_AND_TIME whether in1 was given or defaulted.
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        SUB_DT_TIME_inlineICR subin0in1 = SUB_DT_TIME_inlineICR.Generator.create(codeGenerator, callNumber,  output, in0Candicate, in1Candicate);
        result.addStatement(subin0in1);

        return result;
    }

    /**
     * SUB_TOD_TIME takes a TIME_OF_DAY in1 and a TIME in2 with zero defaults; its OUT takes in1's
     * type, which is TIME_OF_DAY in both cases.
     */
    private StatementListICR generateSubTodTime(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand in1Candicate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameterType(assignment, "in1", in0Candicate, "SUB_TOD_TIME", result, ETypes.TIME_OF_DAY))
            {
                in0Candicate = assignment.getInput();
                continue;

            }
            else if (matchParameterType(assignment, "in2", in1Candicate, "SUB_TOD_TIME", result, ETypes.TIME))
            {
                in1Candicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the SUB_TOD_TIME function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (in0Candicate == null)
        {
            in0Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString()));
        }

        if (in1Candicate == null)
        {
            in1Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.TIME.toString()));
        }

        result.addStatement(new CommentICR(callNumber, "inline function: SUB_TOD_TIME"));

        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(in0Candicate.getType(), false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        SUB_TOD_TIME_inlineICR subin0in1 = SUB_TOD_TIME_inlineICR.Generator.create(codeGenerator, callNumber,  output, in0Candicate, in1Candicate);
        result.addStatement(subin0in1);

        return result;
    }

    /**
     * SUB_TOD_TOD takes two exact TIME_OF_DAY inputs with zero defaults and always produces a TIME
     * output.
     */
    private StatementListICR generateSubTodTod(CallInformation callInformation)
    {
        IICROperand in0Candicate = null;
        IICROperand in1Candicate = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for(ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameterType(assignment, "in1", in0Candicate, "SUB_TOD_TOD", result, ETypes.TIME_OF_DAY))
            {
                in0Candicate = assignment.getInput();
                continue;

            }
            else if (matchParameterType(assignment, "in2", in1Candicate, "SUB_TOD_TOD", result, ETypes.TIME_OF_DAY))
            {
                in1Candicate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the SUB_TOD_TOD function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        //Handle default values
        if (in0Candicate == null)
        {
            in0Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString()));
        }

        if (in1Candicate == null)
        {
            in1Candicate = createLiteral(0, InternalTypes.lookupType(ETypes.TIME_OF_DAY.toString()));
        }

        result.addStatement(new CommentICR(callNumber, "inline function: SUB_TOD_TOD"));

        //the result of the subtraction is a TIME
        IType candicate =  InternalTypes.lookupType("TIME");
        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(candicate, false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        SUB_TOD_TOD_inlineICR subin0in1 = SUB_TOD_TOD_inlineICR.Generator.create(codeGenerator, callNumber,  output, in0Candicate, in1Candicate);
        result.addStatement(subin0in1);

        return result;
    }


    /**
     * TRUNC takes one in of any real type, defaulting to a REAL 0.0 literal. The input is first
     * copied into an IN temporary, and the TRUNC node reads that variable rather than the operand.
     * The output is always a DINT temporary, whichever real type the input had.
     */
    private  StatementListICR generateTrunc(CallInformation callInformation) {
        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();
        IICROperand candicate1 = null;

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters()) {
            if (matchParameter(assignment, "in", candicate1, "TRUNC", result, (t) -> t.isAnyReal(), "AnyReal")) {
                candicate1 = assignment.getInput();
                continue;
            }
            else {
                String message = String.format("%s is not a valid parameter name for the TRUNC function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        if(candicate1 == null)
        {
            // The default is built directly as a FloatLiteralICR with 0.0, not through
            // createLiteral.
            candicate1 = new FloatLiteralICR(InternalTypes.lookupType(ETypes.REAL.toString()), 0.0);
        }

        result.addStatement(new CommentICR(callNumber, "inline function: TRUNC"));

        //create in variable
        InternalVariableICR in = codeGenerator.createTemporaryVariable(candicate1.getType(), false, ETemporaryVariablePrefix.IN);
        // DeclareAndAssignICR both declares the IN temporary and stores the input in it, so the
        // TRUNC node receives a variable rather than an arbitrary expression.
        result.addStatement(new DeclareAndAssignICR(callNumber, in, candicate1, "IN"));

        //the result of TRUNC is a DINT
        IType candicate =  InternalTypes.lookupType("DINT");
        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(candicate, false, ETemporaryVariablePrefix.OUT);
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        // The TRUNC factory gets only the call number, OUT and IN; no code generator is passed.
        TRUNC_inlineICR trunc = TRUNC_inlineICR.Generator.create(callNumber, output, in);
        result.addStatement(trunc);

        return result;
    }

    /**
     * Handles SIN, COS, TAN, ASIN, ACOS, ATAN, LN, LOG, EXP and SQRT through one path. The single
     * in, of any real type and REAL 0.0 by default, is copied into an IN temporary, and an OUT of
     * the same type and a DINT eResult temporary are declared. Domain guards that raise system
     * errors are added for SQRT, LN/LOG and ASIN/ACOS before the MathSystemFunction node, and for
     * EXP an overflow check follows the node.
     */
    private StatementListICR generateMathFunction(CallInformation callInformation)
    {
        IICROperand in = null;

        long callNumber = callInformation.getCallNumber();
        StatementListICR result = new StatementListICR();

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            // The function's own name from the inline enum is passed to the matcher so that error
            // messages name the actual function.
            if (matchParameter(assignment, "in", in, callInformation.getInlineFunction().getFunctionName(), result, (t)->t.isAnyReal(), "AnyReal"))
            {
                in = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the %s function", assignment.getParameterName(), callInformation.getInlineFunction().getFunctionName());
                throw new InternalCompilerException(message);
            }
        }

        // A missing in becomes REAL 0.0; for LN or LOG that default then meets the IN = 0 branch
        // of the guard below.
        if(in == null)
        {
            in = new FloatLiteralICR(InternalTypes.lookupType(ETypes.REAL.toString()), 0.0);
        }

        result.addStatement(new CommentICR(callNumber, "inline function: SYSTEMFUNCTIONCALL " + callInformation.getInlineFunction().getFunctionName()));

        //create in variable
        InternalVariableICR inVar = codeGenerator.createTemporaryVariable(in.getType(), false, ETemporaryVariablePrefix.IN);
        // The guards below compare this declare-and-assign's result operand, the IN copy, so the
        // input expression is evaluated once and every check sees the same value.
        DeclareAndAssignICR declareAndAssignICR = new DeclareAndAssignICR(callNumber, inVar, in, "IN");
        result.addStatement(declareAndAssignICR);

        //Create output variable
        InternalVariableICR output = codeGenerator.createTemporaryVariable(inVar.getType(), false, ETemporaryVariablePrefix.OUT);
        // OUT uses the IN temporary's type, so a REAL input gives a REAL result.
        result.addStatement(new DeclareICR(callNumber, output, "OUT"));

        // eResult is a DINT temporary declared here and handed to the math node and, for EXP, to
        // the overflow check.
        InternalVariableICR eResult = codeGenerator.createTemporaryVariable(InternalTypes.lookupType(ETypes.DINT.getName()), false, ETemporaryVariablePrefix.ERESULT);
        result.addStatement(new DeclareICR(callNumber, eResult, "eResult"));

        //Add checks for intype
        EMathSystemFunction function = EMathSystemFunction.valueOf(callInformation.getInlineFunction().getFunctionName().toUpperCase());

        // The function constant was resolved just above through valueOf on the upper-cased name,
        // which throws IllegalArgumentException for a name with no EMathSystemFunction constant;
        // this switch then adds the domain guards.
        switch (function)
        {
            // SQRT gets one branch, IN < 0.0, raising FLOATING_POINT_INVALID_VALUE; zero is
            // allowed, so -4.0 raises and 0.0 does not.
            case SQRT:
            {
                //if IN < 0 then raise an invalid value error
                ErrorSystemFunctionICR condition1Then1 = new ErrorSystemFunctionICR(callNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE);
                IfStatementICR branch1Statement = new IfStatementICR(callNumber);
                BinaryExpressionICR condition1OperandLeft = new BinaryExpressionICR(declareAndAssignICR.getResultOperand(), new FloatLiteralICR(declareAndAssignICR.getResultOperand().getType(), 0.0), new LtOperatorICR());
                IfBranchICR branchIf = new IfBranchICR();
                branchIf.addStatement(condition1Then1);
                branchIf.addOperand(condition1OperandLeft);
                branchIf.setFirst(true);
                branchIf.ignoreCodeNumber(true);
                branch1Statement.addBranch(branchIf);
                result.addStatement(branch1Statement);
                break;
            }

            // LN and LOG share a two-branch if: IN < 0 raises an invalid value and IN = 0 raises
            // DIVISION_THROUGH_ZERO, with one zero literal serving both comparisons. Example: -2.0
            // hits the first branch, 0.0 the second, and 5.0 neither.
            case LN:
            case LOG: {
                //if IN < 0 then raise an invalid value error, else if IN = 0 then raise a division by zero error
                FloatLiteralICR condition1left = new FloatLiteralICR(declareAndAssignICR.getResultOperand().getType(), 0.0);
                IfStatementICR branch1Statement = new IfStatementICR(callNumber);
                ErrorSystemFunctionICR condition1Then1 = new ErrorSystemFunctionICR(callNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE);
                BinaryExpressionICR condition1Left2 = new BinaryExpressionICR(declareAndAssignICR.getResultOperand(), condition1left, new LtOperatorICR());
                IfBranchICR condition1If2 = new IfBranchICR();
                condition1If2.addStatement(condition1Then1);
                condition1If2.addOperand(condition1Left2);
                condition1If2.setFirst(true);
                condition1If2.ignoreCodeNumber(true);
                branch1Statement.addBranch(condition1If2);
                ErrorSystemFunctionICR eresultOneIfRealSmallerZero = new ErrorSystemFunctionICR(callNumber, ESystemErrorCodeList.DIVISION_THROUGH_ZERO);
                BinaryExpressionICR condition2Left = new BinaryExpressionICR(declareAndAssignICR.getResultOperand(), condition1left, new EqOperatorICR());
                IfBranchICR condition2IF = new IfBranchICR();
                condition2IF.addStatement(eresultOneIfRealSmallerZero);
                condition2IF.addOperand(condition2Left);
                // setFirst(false) marks this as a following branch of the same if statement, after
                // the IN < 0 branch.
                condition2IF.setFirst(false);
                condition2IF.ignoreCodeNumber(true);
                branch1Statement.addBranch(condition2IF);
                result.addStatement(branch1Statement);
                break;
            }

            // ASIN and ACOS test IN < -1.0 and IN > 1.0 in two branches, both raising
            // FLOATING_POINT_INVALID_VALUE, so the bounds themselves pass: 1.5 raises and 1.0 does
            // not.
            case ASIN:
            case ACOS: {
                //if IN < -1 or IN > 1 then raise an invalid value error
                IfStatementICR branch1Statement = new IfStatementICR(callNumber);
                BinaryExpressionICR condition1Right = new BinaryExpressionICR(declareAndAssignICR.getResultOperand(), new FloatLiteralICR(declareAndAssignICR.getResultOperand().getType(), -1.0), new LtOperatorICR());
                ErrorSystemFunctionICR condition1Then1 = new ErrorSystemFunctionICR(callNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE);
                IfBranchICR condition1If1 = new IfBranchICR();
                condition1If1.addStatement(condition1Then1);
                condition1If1.addOperand(condition1Right);
                condition1If1.setFirst(true);
                condition1If1.ignoreCodeNumber(true);
                branch1Statement.addBranch(condition1If1);
                BinaryExpressionICR condition1Left = new BinaryExpressionICR(declareAndAssignICR.getResultOperand(), new FloatLiteralICR(declareAndAssignICR.getResultOperand().getType(), 1.0), new GtOperatorICR());
                ErrorSystemFunctionICR condition2Then2 = new ErrorSystemFunctionICR(callNumber, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE);
                IfBranchICR branchIf2 = new IfBranchICR();
                branchIf2.addStatement(condition2Then2);
                branchIf2.addOperand(condition1Left);
                branchIf2.setFirst(false);
                branchIf2.ignoreCodeNumber(true);
                branch1Statement.addBranch(branchIf2);
                result.addStatement(branch1Statement);
                break;
            }

            // EXP has no guard before the call; its overflow check is appended after the math node
            // below.
            case EXP:
            {
                break;
            }
            case SIN:
            case COS:
            case TAN:
            case ATAN:
            {
                break;
            }
            // Reached only for EMathSystemFunction constants not listed above; names missing from
            // that enum have already failed in valueOf.
            default: {
                throw new InternalCompilerException("Unsupported real arithmetic function");
            }
        }

        // The math node is added after any guard, so the checks come first in the list, followed
        // by the call that writes OUT and eResult.
        MathSystemFunction_inlineICR inline = new MathSystemFunction_inlineICR(callNumber, function, output, inVar, eResult);
        result.addStatement(inline);

        //Add checks for exp() overflow.
        if(function == EMathSystemFunction.EXP) {
            // The overflow generator receives IN, OUT and eResult, and its statements are appended
            // after the math node.
            IcrRealOverflowGenerator icrRealOverflowGenerator = new IcrRealOverflowGenerator();
            result.addStatementList(icrRealOverflowGenerator.createExpOverflowCheck(callNumber, inVar, output, eResult));
        }

        return result;
    }

    /**
     * Entry point for an instruction-list call: CallInformation takes the result type from the
     * instruction's accumulator end state and the formal flag from the instruction.
     */
    public StatementListICR getInlinedFunction(FunctionCallInstruction call)
    {
        CallInformation callInformation = new CallInformation(call);
        return dispatchInline(callInformation);
    }

    /**
     * Entry point for an expression call: the result type comes from the expression, and formal
     * stays false.
     */
    public StatementListICR getInlinedFunction(FunctionCallExpression call)
    {
        CallInformation callInformation = new CallInformation(call);
        return dispatchInline(callInformation);
    }

    /**
     * Central switch on the inline function enum. A null enum throws; each listed constant maps to
     * one generator, the ten real math functions share generateMathFunction, and any other
     * constant returns null, so callers must handle a null list.
     */
    private StatementListICR dispatchInline(CallInformation callInformation)
    {
        if(callInformation.getInlineFunction() == null)
        {
            throw new InternalCompilerException("This is not an inline function.");
        }

        switch (callInformation.getInlineFunction())
        {
            case ABS:
                return generateAbs(callInformation);
            case ADD_DT_TIME:
                return  generateAddDtTime(callInformation);
            case ADD_TOD_TIME:
                return generateAddTodTime(callInformation);
            case CONCAT_DATE_TOD:
                return  generateConcatDateTod(callInformation);
            case DIVTIME:
                return generateDivTime(callInformation);
            case LIMIT:
                return  generateLimit(callInformation);
            case MAX:
                return generateMax(callInformation);
            case MIN:
                return generateMin(callInformation);
            case MULTIME:
                return generateMulTime(callInformation);
            case MUX:
                return generateMux(callInformation);
            case ROL:
                return generateRol(callInformation);
            case ROR:
                return generateRor(callInformation);
            case SEL:
                return generateSel(callInformation);
            case SHL:
                return generateShl(callInformation);
            case SHR:
                return generateShr(callInformation);
            case SUB_DATE_DATE:
                return generateSubDateDate(callInformation);
            case SUB_DT_DT:
                return  generateSubDtDt(callInformation);
            case SUB_DT_TIME:
                return  generateSubDtTime(callInformation);
            case SUB_TOD_TIME:
                return generateSubTodTime(callInformation);
            case SUB_TOD_TOD:
                return  generateSubTodTod(callInformation);
            case TRUNC:
                return generateTrunc(callInformation);
            case SIN:
            case COS:
            case TAN:
            case ASIN:
            case ACOS:
            case ATAN:
            case LN:
            case LOG:
            case EXP:
            case SQRT:
                return generateMathFunction(callInformation);
            case TYPE_CONVERSION: return generateTypeConversion(callInformation);
            // Constants without a case fall through to null rather than an exception.
            default:
                    return null;
        }
    }

    /**
     * Lowers an explicit type conversion call. The single in may be of any supported type; without
     * it the result is just a TYC temporary declared with a zero of the result type, a float zero
     * for real targets and an integer zero otherwise. With it, an input whose type differs from
     * the conversion's source type is first converted to that source type, which is allowed only
     * when the common type of the two is the source type itself. The conversion named by the call
     * is then applied to that value, writing a TYC temporary of the result type.
     */
    private StatementListICR generateTypeConversion(CallInformation callInformation)
    {
        StatementListICR result = new StatementListICR();
        IICROperand inCandidate = null;

        for (ParameterInputAssignmentICR assignment : callExpression.getInParameters())
        {
            if (matchParameter(assignment, "in", inCandidate, "conversion", result, (t)->t.isSupported(), "supported"))
            {
                inCandidate = assignment.getInput();
                continue;
            }
            else
            {
                String message = String.format("%s is not a valid parameter name for the conversion function", assignment.getParameterName());
                throw new InternalCompilerException(message);
            }
        }

        if(inCandidate == null)
        {
            //create 0 assignment
            IICROperand ZeroOperand;

            if(callInformation.getResultType().isAnyReal())
            {
                ZeroOperand = new FloatLiteralICR(callInformation.getResultType(), 0.0);
            }
            else
            {
                ZeroOperand = new IntegerLiteralICR(callInformation.getResultType(), BigInteger.ZERO);
            }

            InternalVariableICR targetVariable = codeGenerator.createTemporaryVariable(callInformation.getResultType(), false, ETemporaryVariablePrefix.TYC);
            DeclareAndAssignICR daa = new DeclareAndAssignICR(callInformation.getCallNumber(), targetVariable, ZeroOperand);
            result.addStatement(daa);
            // Returns early, so no conversion segment is built for a missing input.
            return result;
        }

        if(inCandidate instanceof ParameterInputAssignmentICR) {
            result.addStatementList(((ParameterInputAssignmentICR) inCandidate).getAdditionalStatements());
        }


        //convert the input to the source type of the conversion if it has another type
        if (inCandidate.getType().getTypeQualifier() != callInformation.getInlineConversion().getSourceType()) {

            // getCommonType yields the type both can be brought to; if that is not the source
            // type, the input would have to narrow and the call is rejected. Example: if the
            // conversion's source is LREAL, the input is INT and the common type comes back as
            // LREAL, the INT is first converted into an LREAL TYC temporary.
            ETypes dominantType = TypeConversion.getCommonType(callInformation.getInlineConversion().getSourceType(), inCandidate.getType().getTypeQualifier());
            if(dominantType != callInformation.getInlineConversion().getSourceType())
            {
                throw new InternalCompilerException("The object being converted in a conversion function must be implcitly convertible to the source type of the conversion");
            }

                //convert input to targetType
                TypeConvertEnum intermediateConversion = TypeConversion.getConversionCommand(inCandidate.getType().getTypeQualifier(), callInformation.getInlineConversion().getSourceType(), true);
                IcrConversionBuilder converter = new IcrConversionBuilder(codeGenerator);
                IType conversionType =  InternalTypes.lookupType(dominantType.getTypeName());
                IICROperand conversionTarget = codeGenerator.createTemporaryVariable(conversionType, false, ETemporaryVariablePrefix.TYC);

                result.addStatementList(converter.getIcrSegmentForConversion(callInformation.getCallNumber(), intermediateConversion, conversionTarget, inCandidate));
                // The intermediate temporary replaces the input, so the final conversion reads a
                // value of exactly the source type.
                inCandidate = conversionTarget;
        }

        // The final target is a fresh TYC temporary of the call's result type, created even when
        // no intermediate step was needed.
        InternalVariableICR targetVariable = codeGenerator.createTemporaryVariable(callInformation.getResultType(), false, ETemporaryVariablePrefix.TYC);
        IcrConversionBuilder converter = new IcrConversionBuilder(codeGenerator);
        // The final segment uses the call's own conversion enum, whose source side now matches
        // inCandidate's type.
        result.addStatementList(converter.getIcrSegmentForConversion(callInformation.getCallNumber(), callInformation.getInlineConversion(), targetVariable, inCandidate));

        return result;
    }

    /**
     * Normalises the two call shapes, FunctionCallExpression and FunctionCallInstruction, into one
     * record the generators read: the inline function or conversion enum, the result type, and the
     * source location that yields the call number.
     */
    class CallInformation {


        private boolean inlined = false;
        private TypeConvertEnum inlineConversion;
        private InlineFuctionEnum inlineFunction;
        private List<ParameterAssignment> paramAssignments;
        private FunctionReference functionName;
        /**
         * Stays false for expression calls; only the instruction constructor sets it from the
         * call.
         */
        private boolean formal = false;
        private IType resultType;
        private SourceLocation location;

        public  CallInformation(FunctionCallExpression functionCall )
        {
            this.inlined = functionCall.isInline();
            this.inlineConversion = functionCall.getConversion();
            this.inlineFunction = functionCall.getInlineFunction();
            this.functionName = functionCall.getReferencedFunction();
            this.paramAssignments = new ArrayList<>();
            // The assignments are added to a new list, so changes to this list do not touch the
            // call's own list.
            this.paramAssignments.addAll(functionCall.getParameterAssignments());
            this.resultType = functionCall.getResultType();
            this.location = functionCall.getLocation();
            this.formal = false;
        }

        public  CallInformation(FunctionCallInstruction instructionCall )
        {
            this.inlined = instructionCall.isInline();
            this.inlineConversion = instructionCall.getConversion();
            this.inlineFunction = instructionCall.getInlineFunction();
            this.functionName = instructionCall.getReferencedFunction();
            this.paramAssignments = new ArrayList<>();
            this.paramAssignments.addAll(instructionCall.getParameterAssignments());
            // For instruction calls the result type is the end type of the accumulator state, not
            // a declared function result.
            this.resultType = instructionCall.getAccuState().getEndType();
            this.location = instructionCall.getLocation();
            this.formal = instructionCall.isFormal();
        }

        public boolean isInline() {
            return inlined;
        }
        public TypeConvertEnum getInlineConversion() {
            return inlineConversion;
        }
        public InlineFuctionEnum getInlineFunction() {
            return inlineFunction;
        }
        public FunctionReference getFunctionName() {
            return functionName;
        }
        public boolean isFormal() {return formal;}
        public List<ParameterAssignment> getParamAssignments() {
            return paramAssignments;
        }

        public IType getResultType() {
            return resultType;
        }

        /**
         * The call number is the start line of the call's source location; every generator stamps
         * it on the nodes it creates, so all statements of one inline expansion share that number.
         */
        public long getCallNumber() { return location.getStartLine();}

        public SourceLocation getLocation() {
            return location;
        }
    }
}
