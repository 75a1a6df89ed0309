/*
 * Walks the syntax tree of an IL program unit and builds intermediate (ICR) statement nodes that
 * render as the body of one C function. Each begin callback pushes a node onto icrStack, operand
 * and operator callbacks fill it, and the matching end callback pops it and attaches the result to
 * the statement holder beneath it. Side statements such as divisor copies, zero checks,
 * conversions and reference helpers collect in pendingStatements and are flushed just ahead of the
 * statement that needs them. The IL accumulator is one AccumulatorICR per nesting level of
 * parenthesised expressions, selected by expressionDepth. generateCode walks a whole unit,
 * prepends its initializers and renders the C text.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IPossibleNegationOperatorICR;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.BoolOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LoadStoreOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.IcrCodeFile;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC.PPC_ToRealConversionBuilder;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.FunctionCallExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.ModOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.NestedExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryChildOperandContainerICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryResultStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FunctionReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ArrayIndexSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.PouSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.SimpleVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CopyComplexStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAnonymousArrayICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.JumpInstructionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.JumpLabelICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ResetStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ReturnICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SetStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.CallSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCmpSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCopySystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ModSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MulSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.SetDiagItemSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * This class is responsible for converting an IL program in the form of an AST into corresponding C code during the compilation process. It implements
 * the visitor pattern for processing various elements of the IL program.
 */
public class IcrCodeGenerationIL extends IcrCodeGenerationBase {

    /**
     * Nesting level of the parenthesised IL expression being walked, 0 at top level. It indexes
     * accumulators, so every accumulator access in the callbacks reads the level of the innermost
     * open expression. actOnExpressionInstructionBegin and End must stay paired, or every later
     * accumulator lookup is off by one level.
     */
    private int expressionDepth = 0;

    /**
     * Accumulators by level: position i holds the accumulator of depth i. getOrCreateAccumulator
     * grows the list and replaces an entry when the type at that level changes. buildSourceText
     * declares one __ACCU variable for each entry still in the list. generateCode does not clear
     * it, so entries persist across units generated by the same instance.
     */
    private ArrayList<AccumulatorICR> accumulators = new ArrayList<AccumulatorICR>();

    /**
     * Cache of temporaries that receive complex values loaded into an accumulator, keyed first by
     * accumulator level and then by type. Repeated loads of the same complex type at one level
     * therefore copy into one buffer instead of declaring a new one each time. generateCode clears
     * it at the end of every unit, so no temporary is reused outside the file it was declared in.
     */
    private HashMap<Integer, HashMap<IType, InternalVariableICR>> accumulatorTemporaries = new HashMap<Integer, HashMap<IType, InternalVariableICR>>();

    public IcrCodeGenerationIL(Ast ast, CompilerVariations compilerVariations) {
        super(ast, compilerVariations);
    }

    /**
     * When a conversion is being collected, an explicit accumulator operand is fed to it as the
     * accumulator at the current depth, typed with the variable's type. getOrCreateAccumulator
     * replaces that level's accumulator if its type differs. In any other context nothing is added
     * here, and children are never walked.
     */
    @Override
    public void actOnAccuVariableBegin(AccuVariable av) {
        //Append the accumulator to the conversion if it is a conversion
        if (icrStack.peek() instanceof ConversionExpressionICR) {
            AccumulatorICR accu = getOrCreateAccumulator(expressionDepth, av.getType());
            ((ConversionExpressionICR) icrStack.peek()).addOperand(accu);
        }
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Pushes a container that collects the conversion's source and, for a storing conversion, its
     * destination. traverseConversionExpression marks which slot the next walked operand fills.
     */
    @Override
    public void actOnConversionExpressionBegin(ConversionExpression conversionExpression) {
        TemporaryChildOperandContainerICR tcoc = new TemporaryChildOperandContainerICR();
        icrStack.push(tcoc);
    }

    /**
     * Pops the container and has IcrConversionBuilder convert the source into a fresh TYC
     * temporary of the result type. Those statements are queued in pendingStatements, so they are
     * flushed before the statement that uses the temporary. With a destination, the enclosing node
     * must be an assignment, which receives the destination and then the temporary. Without one,
     * the temporary becomes the next operand of the enclosing node. Any other parent is an
     * internal error.
     */
    @Override
    public void actOnConversionExpressionEnd(ConversionExpression conversionExpression) {
        TemporaryChildOperandContainerICR tcoc = (TemporaryChildOperandContainerICR) icrStack.pop();
        IICROperand source = tcoc.getSourceOperand();
        IICROperand destination = tcoc.getDestinationOperand();

        InternalVariableICR var = this.createTemporaryVariable(conversionExpression.getResultType(), false, ETemporaryVariablePrefix.TYC);

        StatementListICR sl =
                new IcrConversionBuilder(this).getIcrSegmentForConversion(IcrUtil.getCodeNumber(conversionExpression),
                        conversionExpression.getConversionCommand(), var, source);
        pendingStatements.addStatementList(sl);
        if (destination != null) {
            if (icrStack.peek() instanceof AssignStatementICR) {
                AssignStatementICR c_ = (AssignStatementICR) icrStack.peek();
                // Destination first, temporary second: the first operand added to an assignment
                // becomes its target and the second its value. The ST branch of
                // actOnSimpleInstructionEnd later finds this temporary as the assign operand and
                // uses it as the source.
                c_.addOperand(destination);
                c_.addOperand(var);
            } else {
                throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
            }
        } else {
            if (icrStack.peek() instanceof IICRWithOperand) {
                IICRWithOperand o = (IICRWithOperand) icrStack.peek();
                o.addOperand(var);
            } else {
                throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
            }
        }
    }

    /**
     * Opens a parenthesised IL expression. It raises the depth so that instructions inside load
     * and operate on the next accumulator level. It also pushes a node that gathers the inner
     * statements and receives the operator, for example from actOnDivOperatorBegin, that combines
     * the inner result with the outer accumulator.
     */
    @Override
    public void actOnExpressionInstructionBegin(ExpressionInstruction expressionInstruction) {
        expressionDepth++;

        NestedExpressionICR nes = new NestedExpressionICR();
        icrStack.push(nes);
    }

    /**
     * Closes the expression: lowers the depth and combines accumulator[depth] (the value before
     * the parenthesis) with accumulator[depth+1] (the inner result) under the recorded operator.
     * The result goes back into accumulator[depth] with the instruction's end type. For example,
     * at top level with a loaded in level 0 and an inner ADD( b ... ), this emits level0 := level0
     * + level1. Address comparisons, negating operators, division, modulo, wide multiplication and
     * REAL results each get extra handling below.
     */
    @Override
    public void actOnExpressionInstructionEnd(ExpressionInstruction expressionInstruction) {
        expressionDepth--;

        // The cast assumes the node on top is the one pushed by actOnExpressionInstructionBegin;
        // an unbalanced push by a child callback surfaces here as a ClassCastException.
        NestedExpressionICR nes = (NestedExpressionICR) icrStack.pop();

        if (icrStack.peek() instanceof IICRWithStatements) {
            IICRWithStatements icws = (IICRWithStatements) icrStack.peek();
            // Inner statements go first, then anything queued while the parenthesis was walked.
            // Both accumulators therefore hold their values before the combining statement is
            // added.
            icws.addStatementList(nes.getStatementList());
            icws.addStatementList(pendingStatements.getStatementList());
            pendingStatements.clear();
            // The left operand is the outer level and the right operand the inner level. The order
            // matters for SUB, DIV and MOD, where the inner result is the subtrahend or divisor.
            BinaryExpressionICR bei = new BinaryExpressionICR(this.getAccumulator(expressionDepth), this.getAccumulator(expressionDepth + 1),
                    nes.getOperator());
            IType boolType = InternalTypes.lookupType(ETypes.BOOL.getTypeName());

            // Both accumulators hold addresses of complex values. Only equality and inequality are
            // supported, done with MemCmp into the accumulator at the current depth, retyped as
            // BOOL, with the start type as type override. NE then inverts that BOOL. The early
            // return skips every later rewrite, which applies only to scalar operands.
            if (bei.getLeftOperand().getType().getTypeQualifier() == ETypes.TADDRESS
                    && bei.getRightOperand().getType().getTypeQualifier() == ETypes.TADDRESS &&
                    expressionInstruction.getAccuState().getStartType().isComplex()) {
                if (bei.getOperator() instanceof EqOperatorICR || bei.getOperator() instanceof NeOperatorICR) {
                    MemCmpSystemFunctionICR memCmp = new MemCmpSystemFunctionICR(IcrUtil.getCodeNumber(expressionInstruction),
                            getVariations().supportLLVMBuiltins());
                    memCmp.addOperand(getOrCreateAccumulator(expressionDepth, boolType));
                    memCmp.addOperand(bei.getLeftOperand());
                    memCmp.addOperand(bei.getRightOperand());
                    memCmp.setTypeOverride(expressionInstruction.getAccuState().getStartType());
                    icws.addStatement(memCmp);
                    if (bei.getOperator() instanceof NeOperatorICR) {
                        UnaryExpressionICR iue = new UnaryExpressionICR();
                        iue.addOperand(this.getAccumulator(expressionDepth));
                        iue.setOperator(new LogicalNotOperatorICR());
                        icws.addStatement(new AssignStatementICR(
                                IcrUtil.getCodeNumber(expressionInstruction),
                                this.getOrCreateAccumulator(expressionDepth,boolType),
                                iue));
                    }
                    return;
                } else {
                    throw new InternalCompilerException(String.format("Binary operand '%s' with adresses is not supported", bei.getOperator().getClass()
                            .getName()));
                }
            }

            // For an operator whose negate flag is set, the negation moves onto the right operand:
            // logical NOT for BOOL, bitwise NOT otherwise. The flag is then cleared, leaving a
            // plain operator over a negated right operand.
            if (bei.getOperator() instanceof IPossibleNegationOperatorICR && ((IPossibleNegationOperatorICR) bei.getOperator()).doNegate()) {
                UnaryExpressionICR uei = new UnaryExpressionICR();
                uei.addOperand(bei.getRightOperand());
                if (bei.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
                    uei.setOperator(new LogicalNotOperatorICR());
                } else {
                    uei.setOperator(new BinaryNotOperatorICR());
                }
                bei.setRightOperand(uei);
                ((IPossibleNegationOperatorICR) bei.getOperator()).setNegate(false);
            }

            // With two BOOL operands, bitwise AND and OR are swapped for their logical forms;
            // other operators and mixed operand types are left untouched.
            if (bei.getLeftOperand().getType().getTypeQualifier() == ETypes.BOOL
                    && bei.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
                // Replace binary operations by logical operations
                if (bei.getOperator() instanceof BinaryAndOperatorICR) {
                    bei.setOperator(new LogicalAndOperatorICR());
                } else if (bei.getOperator() instanceof BinaryOrOperatorICR) {
                    bei.setOperator(new LogicalOrOperatorICR());
                }
            }

            // Integer division, integer modulo and LINT/ULINT multiplication become a
            // system-function call built by lowerArithmeticOperation. Its declarations and call
            // land in pendingStatements and are flushed here before the accumulator receives the
            // returned operand. REAL and LREAL results are excluded, matched here by type name;
            // they use plain operators with the overflow check further down.
            if ((bei.getOperator() instanceof DivOperatorICR || bei.getOperator() instanceof ModOperatorICR ||
                    (bei.getOperator() instanceof MulOperatorICR &&
                            (bei.getType().getTypeQualifier() == ETypes.LINT || bei.getType().getTypeQualifier() == ETypes.ULINT)))
                    && !(ETypes.REAL.getTypeName().equals(bei.getType().getTypeName()) || ETypes.LREAL.getTypeName().equals(
                    bei.getType().getTypeName()))) {
                // Replace division, modulo and offending multiplication by internal systemFunction call.
                IICROperand result = lowerArithmeticOperation(bei, IcrUtil.getCodeNumber(expressionInstruction));
                icws.addStatementList(pendingStatements.getStatementList());
                pendingStatements.clear();
                icws.addStatement(new AssignStatementICR(
                        IcrUtil.getCodeNumber(expressionInstruction),
                        this.getOrCreateAccumulator(expressionDepth,expressionInstruction.getAccuState().getEndType()),
                        result));
            } else {
                // due to the flag 'ppcRealConversionFix' it implies that we have to replace TYC statements with conversion sequence.
                if (getVariations().ppcRealConversionFix()) {
                    // The target of each conversion below is the expression's own type
                    // (bei.getType()), not the other operand's type, and the converted values
                    // replace the operands of the expression in place.
                    IType typeOfCurrentLeftOperand = bei.getLeftOperand().getType();
                    IType typeOfCurrentRightOperand = bei.getRightOperand().getType();
                    IType conversionType = bei.getType(); // type of BEI
                    // Integer left, real right: only the left side is converted, into a TYC
                    // temporary. The conversion statements are added directly to the parent ahead
                    // of the combining statement.
                    if (typeOfCurrentLeftOperand.isAnyInt() && typeOfCurrentRightOperand.isAnyReal()) {
                        // Convert the integer left operand to the type of the expression
                        TypeConvertEnum tce = TypeConversion.getConversionCommand(
                                typeOfCurrentLeftOperand.getTypeQualifier(),
                                conversionType.getTypeQualifier(),
                                false);
                        InternalVariableICR var = this.createTemporaryVariable(conversionType, false, ETemporaryVariablePrefix.TYC);
                        PPC_ToRealConversionBuilder TRCB = new PPC_ToRealConversionBuilder(IcrUtil.getCodeNumber(expressionInstruction), this);
                        StatementListICR sl = new StatementListICR();
                        sl.addStatementList(TRCB.create(bei.getLeftOperand(), var, tce));

                        bei.setLeftOperand(var);
                        icws.addStatementList(sl);
                    } else if (typeOfCurrentLeftOperand.isAnyReal() && typeOfCurrentRightOperand.isAnyInt()) {
                        TypeConvertEnum typeFound = TypeConversion.getConversionCommand(
                                typeOfCurrentRightOperand.getTypeQualifier(),
                                conversionType.getTypeQualifier(),
                                false);
                        StatementListICR sl = new StatementListICR();

                        //Create a temp from the first float and assign the first float it to the temp. we need to create a
                        // separate temp to ensure a propper statement for the front_end to calculate the float exception
                        InternalVariableICR var = this.createTemporaryVariable(conversionType, false, ETemporaryVariablePrefix.SFX);
                        sl.addStatement(new DeclareAndAssignICR(IcrUtil.getCodeNumber(expressionInstruction), var, bei.getLeftOperand()));

                        InternalVariableICR convertedRight = this.createTemporaryVariable(conversionType, false, ETemporaryVariablePrefix.TYC);
                        sl.addStatementList(new PPC_ToRealConversionBuilder(IcrUtil.getCodeNumber(expressionInstruction), this)
                                .create(bei.getRightOperand(), convertedRight, typeFound));
                        bei.setLeftOperand(var);
                        bei.setRightOperand(convertedRight);


                        icws.addStatementList(sl);
                    }
                }

                // Non-real results are assigned straight into the accumulator. A REAL or LREAL
                // result is first stored in a DRS temporary so IcrRealOverflowGenerator can test
                // the computed value together with both operands and the operator, and only then
                // copied into the accumulator. The check statements therefore sit between the
                // computation and the accumulator update.
                if (bei.getType().getTypeQualifier() != ETypes.REAL && bei.getType().getTypeQualifier() != ETypes.LREAL) {
                    icws.addStatement(
                            new AssignStatementICR(IcrUtil.getCodeNumber(expressionInstruction),
                                    this.getOrCreateAccumulator(expressionDepth,expressionInstruction.getAccuState().getEndType()),
                                    bei));
                } else {
                    InternalVariableICR var = this.createTemporaryVariable(bei.getType(), false, ETemporaryVariablePrefix.DRS);
                    icws.addStatement(new DeclareAndAssignICR(IcrUtil.getCodeNumber(expressionInstruction), var, bei));

                    icws.addStatementList(new IcrRealOverflowGenerator().createRealOverflowCheck(IcrUtil.getCodeNumber(expressionInstruction),
                            bei.getLeftOperand(), bei.getRightOperand(), var, bei.getOperator()));

                    icws.addStatement(
                            new AssignStatementICR(IcrUtil.getCodeNumber(expressionInstruction),
                                    this.getOrCreateAccumulator(expressionDepth,expressionInstruction.getAccuState().getEndType()),
                                    var));
                }
            }
        } else {
            throw new InternalCompilerException("IcrCodeGeneratorBase - ICR chain broken");
        }
    }

    /**
     * Records a division on the enclosing node and queues a runtime check for a zero divisor. For
     * an instruction such as DIV x, the enclosing node is the binary expression begun in
     * actOnSimpleInstructionBegin, whose right operand is the divisor. Inside a parenthesised
     * expression, the divisor is the accumulator at the current depth. Children are not walked.
     */
    @Override
    public void actOnDivOperatorBegin(DivOperator divOperator) {
        IICRNode parent = icrStack.peek();
        IICROperand operandToDivide = null;
        if (parent instanceof BinaryExpressionICR) {
            BinaryExpressionICR binaryExpression = (BinaryExpressionICR) parent;
            binaryExpression.setOperator(new DivOperatorICR());

            // An integer literal is kept as the divisor. Any other operand is first copied into a
            // DIVISOR temporary through pendingStatements, and the expression is rewired to read
            // the temporary, so the zero test and the division use one evaluation of the operand.
            if (binaryExpression.getRightOperand() instanceof IntegerLiteralICR) {
                operandToDivide = binaryExpression.getRightOperand();
            } else {
                operandToDivide = createTemporaryVariable(binaryExpression.getRightOperand().getType(), false, ETemporaryVariablePrefix.DIVISOR);
                DeclareAndAssignICR dtavr = new DeclareAndAssignICR(IcrUtil.getCodeNumber(divOperator));
                dtavr.addOperand(operandToDivide);
                dtavr.addOperand(binaryExpression.getRightOperand());
                pendingStatements.addStatement(dtavr);

                binaryExpression.setRightOperand(operandToDivide);
            }

        } else if (parent instanceof NestedExpressionICR) {
            operandToDivide = this.getAccumulator(expressionDepth);
            NestedExpressionICR nestedExpression = (NestedExpressionICR) parent;
            nestedExpression.setOperator(new DivOperatorICR());

        } else {
            throw new InternalCompilerException("unknown parent");
        }
        // The check is skipped only for a nonzero integer literal: DIV 4 needs none, while DIV 0
        // or DIV x get an if statement that raises DIVISION_THROUGH_ZERO when the divisor equals
        // the zero literal of its type. A literal zero is not rejected at compile time; it
        // compiles into a branch whose condition always holds.
        boolean needsCheck = true;
        if (operandToDivide instanceof IntegerLiteralICR
                && ((IntegerLiteralICR) operandToDivide).getValue().compareTo(BigInteger.ZERO) != 0) {
            needsCheck = false;
        }
        if (needsCheck) {
            IICROperand zeroLiteral = generateZeroLiteralICR(operandToDivide.getType());

            BinaryExpressionICR compareToZeroExpression = new BinaryExpressionICR(operandToDivide, zeroLiteral, new EqOperatorICR());
            IfBranchICR ibr = new IfBranchICR();
            ibr.addStatement(new ErrorSystemFunctionICR(IcrUtil.getCodeNumber(divOperator), ESystemErrorCodeList.DIVISION_THROUGH_ZERO));
            ibr.addOperand(compareToZeroExpression);
            ibr.setFirst(true);
            ibr.ignoreCodeNumber(true);
            IfStatementICR divisionIfStatement = new IfStatementICR(IcrUtil.getCodeNumber(divOperator));
            divisionIfStatement.addBranch(ibr);

            // Queued after the divisor copy, the check is flushed together with it, ahead of the
            // statement that performs the division.
            pendingStatements.addStatement(divisionIfStatement);
        }

        this.setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Applies the scheme of actOnDivOperatorBegin to MOD. The divisor is a literal, a DIVISOR
     * temporary filled through pendingStatements, or the current accumulator inside a
     * parenthesised expression, and only a nonzero literal skips the check. The zero literal is
     * built directly as an IntegerLiteralICR of the divisor's type, and a zero divisor raises
     * MODULO_THROUGH_ZERO. For example, MOD 3 emits no check, while MOD n emits a copy of n and an
     * if statement testing that copy against zero.
     */
    @Override
    public void actOnModOperatorBegin(ModOperator modOperator) {
        IICRNode parent = icrStack.peek();
        IICROperand moduleOperand = null;
        if (parent instanceof BinaryExpressionICR) {
            BinaryExpressionICR binaryExpression = (BinaryExpressionICR) parent;
            binaryExpression.setOperator(new ModOperatorICR());

            if (binaryExpression.getRightOperand() instanceof IntegerLiteralICR) {
                moduleOperand = binaryExpression.getRightOperand();
            } else {
                moduleOperand = createTemporaryVariable(binaryExpression.getRightOperand().getType(), false, ETemporaryVariablePrefix.DIVISOR);
                DeclareAndAssignICR dtavr = new DeclareAndAssignICR(IcrUtil.getCodeNumber(modOperator));
                dtavr.addOperand(moduleOperand);
                dtavr.addOperand(binaryExpression.getRightOperand());
                binaryExpression.setRightOperand(moduleOperand);
                binaryExpression.setOperator(new ModOperatorICR());

                pendingStatements.addStatement(dtavr);
            }
        } else if (parent instanceof NestedExpressionICR) {
            moduleOperand = this.getAccumulator(expressionDepth);
            NestedExpressionICR nestedExpression = (NestedExpressionICR) parent;
            nestedExpression.setOperator(new ModOperatorICR());
        } else {
            throw new InternalCompilerException("unknown parent");
        }
        boolean needsCheck = true;
        if (moduleOperand instanceof IntegerLiteralICR
                && ((IntegerLiteralICR) moduleOperand).getValue().compareTo(BigInteger.ZERO) != 0) {
            needsCheck = false;
        }
        if (needsCheck) {
            IntegerLiteralICR zeroLiteral = new IntegerLiteralICR(moduleOperand.getType(), BigInteger.ZERO);

            BinaryExpressionICR compareToZeroExpression = new BinaryExpressionICR(moduleOperand, zeroLiteral, new EqOperatorICR());
            IfBranchICR ibr = new IfBranchICR();
            ibr.addStatement(new ErrorSystemFunctionICR(IcrUtil.getCodeNumber(modOperator), ESystemErrorCodeList.MODULO_THROUGH_ZERO));
            ibr.addOperand(compareToZeroExpression);
            ibr.setFirst(true);
            ibr.ignoreCodeNumber(true);
            IfStatementICR divisionIfStatement = new IfStatementICR(IcrUtil.getCodeNumber(modOperator));
            divisionIfStatement.addBranch(ibr);

            pendingStatements.addStatement(divisionIfStatement);
        }
        this.setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Pushes the collector that gathers the call's input, in-out and output parameter assignments
     * while its children are walked.
     */
    @Override
    public void actOnFBCallInstructionBegin(FBCallInstruction fbci) {
        FunctionCallExpressionICR fcei = new FunctionCallExpressionICR();
        icrStack.push(fcei);
    }

    /**
     * Emits the whole call inside one memory barrier in a fixed order: queued statements, the
     * instance pointer, input assignments, in-out assignments, the runtime call, then output
     * assignments. Inputs are thus written before the call and outputs read after it. With a C or
     * CN modifier, the barrier becomes the body of an if statement on the current accumulator.
     */
    @Override
    public void actOnFBCallInstructionEnd(FBCallInstruction fbci) {
        FunctionCallExpressionICR fcei = (FunctionCallExpressionICR) icrStack.pop();

        long codeNumber = IcrUtil.getCodeNumber(fbci);

        MemoryBarrierICR mb = new MemoryBarrierICR(codeNumber);
        mb.ignoreCodeNumber(true);

        // Statements queued while the parameters were walked, such as reference helpers or
        // conversions, are moved into the barrier. They run inside the call sequence, before the
        // assignments that read their results.
        if (!pendingStatements.isEmpty()) {
            mb.addStatementList(pendingStatements);
            pendingStatements.clear();
        }

        mb.addStatement(new CommentICR(codeNumber, "FB Call START"));


        //Instance Pointer
        DeclareAndAssignICR instance = new DeclareAndAssignICR(codeNumber);
        // The PIP temporary holds the instance address of the referenced function block. Every
        // parameter assignment is pointed at it through setInstanceReference, so they all address
        // the same instance.
        InternalVariableICR instancePointer = createTemporaryVariable(fbci.getFBReference().getReferencedType(), true,
                ETemporaryVariablePrefix.PIP);

        instance.addOperand(instancePointer);

        PouReferenceICR ptRef = new PouReferenceICR();
        ptRef.setReference(fbci.getFBReference());
        ptRef.setReferenceElement(PouReferenceICR.EPouReferenceElement.INSTANCE_ADDRESS);

        instance.addOperand(ptRef);

        mb.addStatement(instance);

        // Input parameter
        if (!fcei.getInParameters().isEmpty()) {
            mb.addStatement(new CommentICR(codeNumber, "Input parameters"));
        }
        // Input assignments are not added directly. Each first gets the instance pointer and the
        // call's code number, then createInputParameterAssignments turns the whole list into the
        // statements that are added.
        for (ParameterInputAssignmentICR inputParam : fcei.getInParameters()) {
            inputParam.setInstanceReference(instancePointer);
            inputParam.setCodeNumber(codeNumber);
        }

        mb.addStatementList(this.createInputParameterAssignments(fcei.getInParameters(), codeNumber, instancePointer));

        // InOut parameter
        if (!fcei.getInOutParameters().isEmpty()) {
            mb.addStatement(new CommentICR(codeNumber, "InOut parameters"));
        }
        for (ParameterInOutAssignmentICR inOutParam : fcei.getInOutParameters()) {
            inOutParam.setInstanceReference(instancePointer);
            inOutParam.setCodeNumber(codeNumber);
            mb.addStatement(inOutParam);
        }

        //Call the runtime and execute the function
        PouReferenceICR codeIndexRef = new PouReferenceICR();
        codeIndexRef.setReference(fbci.getFBReference());
        codeIndexRef.setReferenceElement(PouReferenceICR.EPouReferenceElement.CODE_INDEX);
        CallSystemFunctionICR cicr = new CallSystemFunctionICR(codeNumber);
        cicr.setInstanceAddressParameter(ptRef);
        cicr.setCodeIndexParameter(codeIndexRef);
        // callNumber is incremented after use, so each call emitted by this generator gets a
        // distinct call number in walk order.
        cicr.setCallNumberParameter(callNumber++);
        mb.addStatement(cicr);

        // Output parameter
        if (!fcei.getOutParameters().isEmpty()) {
            mb.addStatement(new CommentICR(codeNumber, "Output parameters"));
        }
        for (ParameterOutputAssignmentICR outputParam : fcei.getOutParameters()) {
            outputParam.setInstanceReference(instancePointer);
            outputParam.setCodeNumber(codeNumber);
            mb.addStatement(outputParam);
        }

        mb.addStatement(new CommentICR(codeNumber, "FB Call END"));

        //With a C/CN modifier the call is only executed depending on the accumulator
        IICRWithStatements icws = (IICRWithStatements) icrStack.peek();
        // The condition is the accumulator itself for C and its negation for CN: logical NOT for a
        // BOOL accumulator, bitwise NOT otherwise. So with CN and a BOOL accumulator, the call
        // runs only when the accumulator is FALSE.
        if (fbci.isModC() || fbci.isModCN()) {
            IfBranchICR ibr = new IfBranchICR();
            ibr.setFirst(true);
            ibr.addStatement(mb);

            //we now determine the condition of the modifier
            IICROperand accumulator = null;
            if (fbci.isModC()) {
                accumulator = this.getAccumulator(expressionDepth);
            } else {
                UnaryExpressionICR ue = new UnaryExpressionICR();
                ue.addOperand(this.getAccumulator(expressionDepth));
                if (this.getAccumulator(expressionDepth).getType().getTypeQualifier() == ETypes.BOOL) {
                    ue.setOperator(new LogicalNotOperatorICR());
                } else {
                    ue.setOperator(new BinaryNotOperatorICR());
                }
                accumulator = ue;
            }
            ibr.addOperand(accumulator);

            IfStatementICR ifss = new IfStatementICR(IcrUtil.getCodeNumber(fbci));
            ifss.addBranch(ibr);
            icws.addStatement(ifss);
        } else {
            icws.addStatement(mb);
        }
    }

    /**
     * Pushes the same kind of collector as for function blocks, filled with the call's parameter
     * assignments while its children are walked.
     */
    @Override
    public void actOnFunctionCallInstructionBegin(FunctionCallInstruction fci) {
        FunctionCallExpressionICR fcei = new FunctionCallExpressionICR();
        icrStack.push(fcei);
    }

    /**
     * Emits a function call either by inlining its body or through the runtime. In both cases the
     * function result ends up in the accumulator at the current depth. Queued statements are
     * flushed to the parent first, so they precede the whole call.
     */
    @Override
    public void actOnFunctionCallInstructionEnd(FunctionCallInstruction fci) {
        FunctionCallExpressionICR fcei = (FunctionCallExpressionICR) icrStack.pop();
        IICRWithStatements icsl = (IICRWithStatements) icrStack.peek();

        if (!pendingStatements.isEmpty()) {
            icsl.addStatementList(pendingStatements);
            pendingStatements.clear();
        }

        // Inline case: the body is searched from its last statement backwards for the final
        // statement that carries a result operand. A TemporaryResultStatementICR found there only
        // carries that operand, so it is removed before the body is added. The accumulator is then
        // assigned from the operand, with the instruction's end type. A body without any such
        // statement is an internal error.
        if (fci.getInlineFunction() != null) {
            /* 1) Create Statement list with all ins, inouts + the inlined statements
             * 2) Look the last return variable reference
             * 3) Assign the return reference to the accumulator
             */
            IcrInlineFunctionGenerator iifg = new IcrInlineFunctionGenerator(this, fcei);
            StatementListICR inlinedStructure = iifg.getInlinedFunction(fci);

            boolean foundReturnValue = false;
            List<IICRStatement> l = new ArrayList<>();
            l.addAll(inlinedStructure.getStatements());
            Collections.reverse(l); //run over the list from back to front

            for (IICRStatement stm : l) {
                if (stm instanceof IICRWithResultOperand) {
                    if (stm instanceof TemporaryResultStatementICR) {
                        // The removal works on inlinedStructure while the loop walks a reversed
                        // copy, so deleting does not disturb the iteration, and the deletion
                        // happens before the list is attached.
                        inlinedStructure.deleteStatement(stm);
                    }
                    icsl.addStatementList(inlinedStructure);

                    IICROperand or = ((IICRWithResultOperand) stm).getResultOperand();
                    AssignStatementICR assr =
                            new AssignStatementICR(IcrUtil.getCodeNumber(fci),
                                    this.getOrCreateAccumulator(expressionDepth,fci.getAccuState().getEndType()), or);

                    icsl.addStatement(assr);
                    foundReturnValue = true;
                    break;
                }
            }
            if (!foundReturnValue) {
                throw new InternalCompilerException("no statement with implemented interface IICRWithResultOperand in statement list found");
            }

        } else {
            // Runtime case: the function's instance data is first reset from its init data, then
            // parameters are written, the function is called, outputs are read, and the return
            // value is fetched from the instance.
            long codeNumber = IcrUtil.getCodeNumber(fci);

            // Call reset before each call
            icsl.addStatement(new CommentICR(codeNumber, "Reset function instance"));
            FunctionReferenceICR addressOfFunction = new FunctionReferenceICR();
            addressOfFunction.setReference(fci.getReferencedFunction());
            addressOfFunction.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INSTANCE_ADDRESS);

            FunctionReferenceICR initOffset = new FunctionReferenceICR();
            initOffset.setReference(fci.getReferencedFunction());
            initOffset.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_OFFSET);

            IType compPointerType = InternalTypes.lookupType(ETypes.TADDRESS.getName());
            // The FINITP pointer is computed byte-wise. The instance address is cast to a BYTE
            // pointer, INIT_OFFSET is added, and the sum is cast back to TADDRESS, so the offset
            // counts bytes; an offset of 8 points 8 bytes past the instance address, whatever the
            // instance type.
            InternalVariableICR initPointer = createTemporaryVariable(compPointerType, true, ETemporaryVariablePrefix.FINITP);

            // ((BYTE*)addressOfFunction) + initOffset
            IType byteType = InternalTypes.lookupType(ETypes.BYTE.getName());
            ConversionExpressionICR castedAddressOfFunction = new ConversionExpressionICR(byteType, addressOfFunction);
            castedAddressOfFunction.setCastPointer(true);

            BinaryExpressionICR targetForInitPointer = new BinaryExpressionICR(castedAddressOfFunction, initOffset, new AddOperatorICR());

            ConversionExpressionICR cast = new ConversionExpressionICR(compPointerType, targetForInitPointer);
            DeclareAndAssignICR dt = new DeclareAndAssignICR(codeNumber, initPointer, cast);
            icsl.addStatement(dt);

            FunctionReferenceICR initDataAddress = new FunctionReferenceICR();

            initDataAddress.setReference(fci.getReferencedFunction());
            initDataAddress.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_DATA_ADDRESS);


            FunctionReferenceICR initSize = new FunctionReferenceICR();

            initSize.setReference(fci.getReferencedFunction());
            initSize.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INIT_SIZE);

            // Copies the function's init data from INIT_DATA_ADDRESS to that pointer, with
            // overwriteSize supplying INIT_SIZE as the size, so every call starts from the
            // function's initial values.
            MemCopySystemFunctionICR memCopy = new MemCopySystemFunctionICR(codeNumber, getVariations().supportLLVMBuiltins());
            memCopy.addOperand(initPointer);
            memCopy.addOperand(initDataAddress);
            memCopy.overwriteSize(initSize);

            icsl.addStatement(memCopy);


            // Instance Pointer
            DeclareAndAssignICR instance = new DeclareAndAssignICR(codeNumber);
            // The FIP temporary points at the function instance and is shared by every parameter
            // assignment below. Unlike the function block path, input assignments are added one by
            // one without createInputParameterAssignments.
            InternalVariableICR fipDecl =
                    createTemporaryVariable(fci.getReferencedFunction().getReferencedType(), true, ETemporaryVariablePrefix.FIP);
            instance.addOperand(fipDecl);

            FunctionReferenceICR ptRef = new FunctionReferenceICR();
            ptRef.setReference(fci.getReferencedFunction());
            ptRef.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.INSTANCE_ADDRESS);

            instance.addOperand(ptRef);

            icsl.addStatement(instance);

            // Input parameters
            if (!fcei.getInParameters().isEmpty()) {
                icsl.addStatement(new CommentICR(codeNumber, "Input parameters"));
            }
            for (ParameterInputAssignmentICR inputParam : fcei.getInParameters()) {
                inputParam.setInstanceReference(fipDecl);
                inputParam.setCodeNumber(codeNumber);

                icsl.addStatement(inputParam);
            }

            if (!fcei.getInOutParameters().isEmpty()) {
                icsl.addStatement(new CommentICR(codeNumber, "InOut parameters"));
            }
            for (ParameterInOutAssignmentICR inOutParam : fcei.getInOutParameters()) {
                inOutParam.setInstanceReference(fipDecl);
                inOutParam.setCodeNumber(codeNumber);
                icsl.addStatement(inOutParam);
            }

            // call function
            FunctionReferenceICR codeIndexRef = new FunctionReferenceICR();
            codeIndexRef.setReference(fci.getReferencedFunction());
            codeIndexRef.setReferenceElement(FunctionReferenceICR.EFunctionReferenceElement.CODE_INDEX);

            CallSystemFunctionICR cicr = new CallSystemFunctionICR(codeNumber);
            cicr.setInstanceAddressParameter(ptRef);
            cicr.setCodeIndexParameter(codeIndexRef);
            cicr.setCallNumberParameter(callNumber++);

            icsl.addStatement(cicr);

            // Output parameter
            if (!fcei.getOutParameters().isEmpty()) {
                icsl.addStatement(new CommentICR(codeNumber, "Out parameters"));
            }
            for (ParameterOutputAssignmentICR outputParam : fcei.getOutParameters()) {
                outputParam.setInstanceReference(fipDecl);
                outputParam.setCodeNumber(codeNumber);
                icsl.addStatement(outputParam);
            }

            // Return Parameter
            IType type = fci.getReferencedFunction().getReferencedType().getReturnType().getReferencedType();

            //Assume that a function always just contains one return value
            PouType resolvedFunction = (PouType) ast.getTypeTable().lookup(fci.getReferencedFunction().getTypeName()).get(0);
            // The function's POU type is looked up by name and the first match is taken; an empty
            // result makes get(0) throw. The return value is the element named after the type
            // itself. It is read through the FIP pointer under the code prefix from
            // VariableNameGenerator.
            PouElement returnVariable = resolvedFunction.getElement(resolvedFunction.getTypeName());

            VariableReferenceICR vri = new VariableReferenceICR(SymbolClassEnum.TEMPORARY, StorageClassEnum.RAM);

            vri.addSegment(new PouSegmentICR(resolvedFunction, fipDecl.getName(), true));

            String variableName = VariableNameGenerator.generateCodePrefix(returnVariable.getTypeReference().getReferencedType(), returnVariable.getName());

            vri.addSegment(new SimpleVariableSegmentICR(returnVariable.getTypeObject(), variableName));

            // A complex return value is copied out of the instance by CopyComplexStatementICR into
            // a fresh COPY temporary. The accumulator then receives an FRV pointer to that copy as
            // a TADDRESS, the same representation getOrCreateAccumulator uses for any complex
            // type. A scalar return is assigned straight from the instance reference, with the
            // return type as accumulator type.
            if (type.isComplex()) {
                InternalVariableICR target =
                        createTemporaryVariable(type, false, ETemporaryVariablePrefix.COPY);

                DeclareICR dtr = new DeclareICR(codeNumber, target);
                icsl.addStatement(dtr);

                IType temporaryTaddressType = InternalTypes.lookupType(ETypes.TADDRESS.toString());
                InternalVariableICR temporaryTaddressPointer =
                        createTemporaryVariable(temporaryTaddressType, true, ETemporaryVariablePrefix.FRV);

                DeclareAndAssignICR dtavr = new DeclareAndAssignICR(codeNumber, temporaryTaddressPointer, target);
                icsl.addStatement(dtavr);

                //recursively copy all referenced complex members
                CopyComplexStatementICR ies = new CopyComplexStatementICR(codeNumber,
                        temporaryTaddressPointer,
                        vri,
                        getVariations().supportLLVMBuiltins());
                icsl.addStatement(ies);

                icsl.addStatement(new AssignStatementICR(codeNumber, this.getOrCreateAccumulator(expressionDepth, temporaryTaddressType),
                        temporaryTaddressPointer));

            } else {
                icsl.addStatement(new AssignStatementICR(codeNumber, this.getOrCreateAccumulator(expressionDepth, type), vri));
            }
        }
    }

    /**
     * Pushes the statement list that collects the statements of this instruction list.
     */
    @Override
    public void actOnInstructionListBegin(InstructionList instructionList) {
        StatementListICR stl = new StatementListICR();
        icrStack.push(stl);
    }

    /**
     * A nested list is popped and appended to its parent. The outermost list stays on the stack
     * when icrStack holds one element, so generateCode can take it as the unit's code body.
     */
    @Override
    public void actOnInstructionListEnd(InstructionList instructionList) {
        if (icrStack.size() > 1) {
            StatementListICR stl = (StatementListICR) icrStack.pop();

            IICRWithStatements icss = (IICRWithStatements) icrStack.peek();
            icss.addStatementList(stl);
        }
    }

    /**
     * Label names get the prefix LB_ both here and in actOnJumpLabelBegin, so a jump and its label
     * render with the same identifier; for example, label Loop becomes LB_Loop. With a C or CN
     * modifier, the jump carries the current accumulator as its condition; a plain jump carries
     * none.
     */
    @Override
    public void actOnJumpInstructionBegin(JumpInstruction jumpInstruction) {
        JumpInstructionICR jiicr = new JumpInstructionICR("LB_" + jumpInstruction.getJumpLabel().getLabelName(),
                IcrUtil.getCodeNumber(jumpInstruction));

        if (jumpInstruction.isModCN()) {
            jiicr.setCondition(JumpInstructionICR.JumpCondition.CN);
            jiicr.setAccuOperand(this.getAccumulator(expressionDepth));
        } else if (jumpInstruction.isModC()) {
            jiicr.setCondition(JumpInstructionICR.JumpCondition.C);
            jiicr.setAccuOperand(this.getAccumulator(expressionDepth));
        } else {
            jiicr.setCondition(JumpInstructionICR.JumpCondition.NONE);
        }

        IICRWithStatements icss = (IICRWithStatements) icrStack.peek();
        icss.addStatement(jiicr);
    }

    /**
     * Emits the label at its position in the current statement holder; children are not walked.
     */
    @Override
    public void actOnJumpLabelBegin(JumpLabel jumpLabel) {
        JumpLabelICR jlicr = new JumpLabelICR("LB_" + jumpLabel.getLabelName(), IcrUtil.getCodeNumber(jumpLabel));
        IICRWithStatements icss = (IICRWithStatements) icrStack.peek();
        icss.addStatement(jlicr);
        this.setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * A conditional return is wrapped in an if statement on the accumulator. For CN the condition
     * is always a logical NOT of the accumulator, whatever its type, unlike the function-block
     * call path, which picks bitwise NOT for non-BOOL accumulators.
     */
    @Override
    public void actOnReturnInstructionBegin(ReturnInstruction returnInstruction) {
        AICRStatement cicr = new ReturnICR(IcrUtil.getCodeNumber(returnInstruction));
        if (returnInstruction.isModC() || returnInstruction.isModCN()) {
            IICROperand accumulator = null;
            if (returnInstruction.isModCN()) {
                UnaryExpressionICR ue = new UnaryExpressionICR();
                ue.addOperand(this.getAccumulator(expressionDepth));
                ue.setOperator(new LogicalNotOperatorICR());
                accumulator = ue;
            } else {
                accumulator = this.getAccumulator(expressionDepth);
            }
            IfBranchICR ibr = new IfBranchICR();
            ibr.addOperand(accumulator);
            ibr.addStatement(cicr);
            ibr.setFirst(true);

            IfStatementICR ifss = new IfStatementICR(IcrUtil.getCodeNumber(returnInstruction));
            ifss.addBranch(ibr);

            cicr = ifss;
        }
        IICRWithStatements icss = (IICRWithStatements) icrStack.peek();
        icss.addStatement(cicr);
        this.setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Pushes the node that the instruction's operand is added to while children are walked.
     * LD-type operators get an assignment whose target is already the accumulator at the current
     * depth, typed with the end type. ST-type operators get an assignment whose target comes from
     * the operand, and a complex ST gets a MemCopy with the operand as destination. S and R get a
     * set or reset statement conditioned on the accumulator. Unary and binary operators get an
     * expression with the accumulator as first operand.
     */
    @Override
    public void actOnSimpleInstructionBegin(SimpleInstruction simpleInstruction) {
        AOperator operator = simpleInstruction.getOperator();
        if (operator instanceof LoadStoreOperator) {
            // Storing a complex value copies memory from the address held in the accumulator. That
            // source is appended in actOnSimpleInstructionEnd, after the destination operand has
            // been added by the walk.
            if (operator instanceof STOperator && simpleInstruction.getAccuState().getStartType().isComplex()) {
                MemCopySystemFunctionICR memCopy =
                        new MemCopySystemFunctionICR(IcrUtil.getCodeNumber(simpleInstruction),
                                getVariations().supportLLVMBuiltins());
                icrStack.push(memCopy);
            } else {
                AssignStatementICR asst = new AssignStatementICR(IcrUtil.getCodeNumber(simpleInstruction));
                // Only LD-type operators add the accumulator here, making it the assignment's
                // target. An ST instruction gets its target from the operand walk, and its source
                // is set when the instruction ends.
                if (operator instanceof LDOperator) {
                    asst.addOperand(this.getOrCreateAccumulator(expressionDepth,simpleInstruction.getAccuState().getEndType()));
                }
                icrStack.push(asst);
            }
        } else if (operator instanceof BoolOperator) {
            if (operator instanceof SOperator) {
                SetStatementICR ssr = SetStatementICR.Generator.create(IcrUtil.getCodeNumber(simpleInstruction), this.getAccumulator(expressionDepth));
                icrStack.push(ssr);
            } else if (operator instanceof ROperator) {
                ResetStatementICR rsr = ResetStatementICR.Generator.create(IcrUtil.getCodeNumber(simpleInstruction), this.getAccumulator(expressionDepth));
                icrStack.push(rsr);
            }
        } else if (operator instanceof UnaryOperator) {
            UnaryExpressionICR ue = new UnaryExpressionICR();
            ue.addOperand(this.getAccumulator(expressionDepth));
            icrStack.push(ue);
        } else {
            BinaryExpressionICR bei = new BinaryExpressionICR();
            bei.addOperand(this.getAccumulator(expressionDepth));
            icrStack.push(bei);
        }
    }

    /**
     * Pops the node filled during the walk and turns it into statements on the holder below. Every
     * branch that emits a main statement flushes pendingStatements just before it. Assignments
     * cover loads and stores. Unary and binary operand nodes have their result written back into
     * the accumulator. Set, reset and memory-copy nodes are emitted as they are.
     */
    @Override
    public void actOnSimpleInstructionEnd(SimpleInstruction simpleInstruction) {
        IICRNode stm = icrStack.pop();
        IICRWithStatements icss = (IICRWithStatements) icrStack.peek();
        long codeNumber = IcrUtil.getCodeNumber(simpleInstruction);
        if (stm instanceof AssignStatementICR) {
            AssignStatementICR asst = (AssignStatementICR) stm;
            // A store to a diagnostic reference becomes a SetDiagItem call instead of an
            // assignment. The last segment of the reference is dropped, and the accumulator is
            // passed as the value.
            if (this.isDiagnosticReference(asst.getResultOperand())) {
                VariableReferenceICR diagVar = (VariableReferenceICR) asst.getResultOperand();
                diagVar.getSegments().remove(diagVar.getSegments().size() - 1);
                SetDiagItemSystemFunctionICR sdisr = new SetDiagItemSystemFunctionICR(codeNumber);
                sdisr.addOperand(diagVar);
                sdisr.addOperand(this.getAccumulator(expressionDepth));
                icss.addStatement(sdisr);
            } else {
                // pn is true for the negating load/store forms reported by checkIfNot. It wraps
                // the loaded value or the stored source in logical NOT for BOOL and bitwise NOT
                // otherwise.
                boolean pn = false;
                AOperator operator = simpleInstruction.getOperator();

                if (operator instanceof LoadStoreOperator) {
                    pn = ((LoadStoreOperator) operator).checkIfNot();
                }

                if (!(operator instanceof STOperator)) {
                    if (pn) {
                        UnaryExpressionICR ue = new UnaryExpressionICR();
                        ue.addOperand(asst.getAssignOperand());
                        if (asst.getAssignOperand().getType().getTypeQualifier() == ETypes.BOOL) {
                            ue.setOperator(new LogicalNotOperatorICR());
                        } else {
                            ue.setOperator(new BinaryNotOperatorICR());
                        }

                        asst.setAssignOperand(ue);
                    }

                    // A complex load assigns no value. The operand is copied by MemCopy into a cal
                    // temporary, and the accumulator is set to that temporary. The temporary comes
                    // from the cache for the accumulator's level and type when one exists, so a
                    // second load of the same type at the same level reuses the declaration;
                    // otherwise a new one is declared and cached.
                    if (asst.getAssignOperand().getType().isComplex()) {
                        IType type = asst.getAssignOperand().getType();
                        InternalVariableICR target = findCachedTemporary(asst.getAssignOperand().getType(), asst.getResultOperand());
                        if (target == null) {
                            target = createTemporaryVariable(asst.getAssignOperand().getType(), false, ETemporaryVariablePrefix.cal);
                            cacheTemporary(expressionDepth, target);

                            // An implicit array needs an anonymous array declaration with one
                            // extent per range, computed as upper - lower + 1. For ranges 1..10
                            // and 0..2 that gives extents 10 and 3.
                            if (type instanceof ArrayType && ((ArrayType) type).isImplicit()) {
                                //the new array is implicit and therefore an anonymous
                                //array needs to be declared.

                                ArrayType initializerArrayType = (ArrayType) asst.getAssignOperand().getType();
                                DeclareAnonymousArrayICR daai = new DeclareAnonymousArrayICR(codeNumber);

                                daai.setElementType(initializerArrayType.getUnderlyingType());
                                for (RangeExpression currentRange : initializerArrayType.getRanges()) {
                                    daai.addRange(currentRange.getUpperBound() - currentRange.getLowerBound() + 1L);
                                }

                                daai.setDeclaredOp(target);
                                pendingStatements.addStatement(daai);
                            } else {
                                DeclareICR dty = new DeclareICR(codeNumber, target);
                                pendingStatements.addStatement(dty);
                            }
                        }
                        MemCopySystemFunctionICR memCopy = new MemCopySystemFunctionICR(codeNumber, this.getVariations().supportLLVMBuiltins());
                        memCopy.addOperand(target);
                        memCopy.addOperand(asst.getAssignOperand());
                        pendingStatements.addStatement(memCopy);

                        asst.setAssignOperand(target);
                    }
                    icss.addStatementList(pendingStatements);
                    pendingStatements.clear();
                    icss.addStatement(asst);

                } else {
                    // The source defaults to the accumulator. A source already supplied during the
                    // walk, such as the TYC temporary added by actOnConversionExpressionEnd, takes
                    // its place.
                    IICROperand sourceOperand = this.getAccumulator(expressionDepth);
                    if (asst.getAssignOperand() != null){
                        sourceOperand = asst.getAssignOperand();
                    }
                    if (pn) {
                        //we need to negate the accumulator
                        UnaryExpressionICR ue = new UnaryExpressionICR();
                        ue.addOperand(sourceOperand);
                        if (sourceOperand.getType().getTypeQualifier() == ETypes.BOOL) {
                            ue.setOperator(new LogicalNotOperatorICR());
                        } else {
                            ue.setOperator(new BinaryNotOperatorICR());
                        }
                        sourceOperand = ue;
                    }
                    asst.setAssignOperand(sourceOperand);
                    icss.addStatementList(pendingStatements);
                    pendingStatements.clear();
                    icss.addStatement(asst);
                }
            }
        } else if (stm instanceof IICROperand) {
            if (stm instanceof UnaryExpressionICR) {
                UnaryExpressionICR unaryExpression = (UnaryExpressionICR) stm;
                // A unary node holding a binary operator, or a binary node holding a unary
                // operator below, is an internal error.
                if (!unaryExpression.getOperator().isUnaryOperator()) {
                    throw new InternalCompilerException("UnaryExpressions need an unary operator.");
                }

                if (unaryExpression.getOperand().getType().getTypeQualifier() == ETypes.BOOL
                        && unaryExpression.getOperator() instanceof BinaryNotOperatorICR) {
                    // Replace binary operations by logical operations
                    unaryExpression.setOperator(new LogicalNotOperatorICR());
                }
            } else if (stm instanceof BinaryExpressionICR) {
                BinaryExpressionICR bei = (BinaryExpressionICR) stm;

                if (bei.getOperator().isUnaryOperator()) {
                    throw new InternalCompilerException("BinaryExpressions need a binary operator.");
                }

                // Complex operands allow only EQ and NE, compared by MemCmp into the accumulator
                // with the left operand's type as override; NE inverts the BOOL result afterwards.
                // The method returns here, so the later rewrites and the flush of
                // pendingStatements are not reached on this path.
                if (bei.getLeftOperand().getType().isComplex() || bei.getRightOperand().getType().isComplex()) {
                    if (bei.getOperator() instanceof EqOperatorICR || bei.getOperator() instanceof NeOperatorICR) {
                        AccumulatorICR accumulatorAccu = getOrCreateAccumulator(expressionDepth, simpleInstruction.getAccuState().getEndType());
                        MemCmpSystemFunctionICR memCmpRef = new MemCmpSystemFunctionICR(codeNumber, getVariations().supportLLVMBuiltins());
                        memCmpRef.addOperand(accumulatorAccu);
                        memCmpRef.addOperand(bei.getLeftOperand());
                        memCmpRef.addOperand(bei.getRightOperand());
                        icss.addStatement(memCmpRef);
                        memCmpRef.setTypeOverride(bei.getLeftOperand().getType());

                        if (bei.getOperator() instanceof NeOperatorICR) {
                            UnaryExpressionICR iue = new UnaryExpressionICR();
                            iue.addOperand(accumulatorAccu);
                            iue.setOperator(new LogicalNotOperatorICR());
                            icss.addStatement(new AssignStatementICR(
                                    codeNumber,
                                    accumulatorAccu,
                                    iue));
                        }
                        return;
                    }
                    throw new InternalCompilerException("Operator does not support complex types");
                }

                // Uses the same negate-flag handling as actOnExpressionInstructionEnd: the
                // negation moves onto the right operand and the flag is cleared.
                if (bei.getOperator() instanceof IPossibleNegationOperatorICR
                        && ((IPossibleNegationOperatorICR) bei.getOperator()).doNegate()) {
                    UnaryExpressionICR uei = new UnaryExpressionICR();
                    uei.addOperand(bei.getRightOperand());
                    if (bei.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
                        uei.setOperator(new LogicalNotOperatorICR());
                    } else {
                        uei.setOperator(new BinaryNotOperatorICR());
                    }
                    bei.setRightOperand(uei);
                    ((IPossibleNegationOperatorICR) bei.getOperator()).setNegate(false);
                }

                if (bei.getLeftOperand().getType().getTypeQualifier() == ETypes.BOOL
                        && bei.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
                    // Replace binary operations by logical operations
                    if (bei.getOperator() instanceof BinaryAndOperatorICR) {
                        bei.setOperator(new LogicalAndOperatorICR());
                    } else if (bei.getOperator() instanceof BinaryOrOperatorICR) {
                        bei.setOperator(new LogicalOrOperatorICR());
                    }
                }

                // With ppcRealConversionFix active, an integer left operand with a real right
                // operand is converted into a TYC temporary of the common type, and the conversion
                // is queued. The reverse order, a real left operand with an integer right operand,
                // is treated as an internal error here.
                if (getVariations().ppcRealConversionFix()) {
                    IType typeOfCurrentRightOperand = bei.getRightOperand().getType();
                    IType typeOfCurrentLeftOperand = bei.getLeftOperand().getType();
                    IType conversionType =
                            InternalTypes.lookupType(TypeConversion.getCommonType(typeOfCurrentLeftOperand.getTypeQualifier(),
                                    typeOfCurrentRightOperand.getTypeQualifier()).getName());

                    if (typeOfCurrentLeftOperand.isAnyInt() && typeOfCurrentRightOperand.isAnyReal()) {
                        // Convert the integer left operand to the common type
                        TypeConvertEnum tce = TypeConversion.getConversionCommand(
                                typeOfCurrentLeftOperand.getTypeQualifier(),
                                typeOfCurrentRightOperand.getTypeQualifier(),
                                false);
                        InternalVariableICR var = this.createTemporaryVariable(conversionType, false, ETemporaryVariablePrefix.TYC);
                        PPC_ToRealConversionBuilder TRCB = new PPC_ToRealConversionBuilder(IcrUtil.getCodeNumber(simpleInstruction), this);
                        StatementListICR sl = new StatementListICR();
                        sl.addStatementList(TRCB.create(bei.getLeftOperand(), var, tce));

                        bei.setLeftOperand(var);
                        pendingStatements.addStatementList(sl);
                    } else if (typeOfCurrentLeftOperand.isAnyReal() && typeOfCurrentRightOperand.isAnyInt()) {
                        throw new InternalCompilerException("internal conversion Problem!");
                    }
                }

                // Integer division, modulo and LINT/ULINT multiplication are lowered. stm then
                // holds the returned temporary or conversion instead of bei, so the final
                // assignment takes the lowered result and skips the REAL branch. Here REAL and
                // LREAL are matched by type qualifier.
                if ((bei.getOperator() instanceof DivOperatorICR || bei.getOperator() instanceof ModOperatorICR ||
                        (bei.getOperator() instanceof MulOperatorICR &&
                                (bei.getType().getTypeQualifier() == ETypes.LINT || bei.getType().getTypeQualifier() == ETypes.ULINT)))
                        && !(
                        ETypes.REAL == bei.getType().getTypeQualifier() || ETypes.LREAL == bei.getType().getTypeQualifier())) {
                    // Replace offending multiplication, modulo or division by internal modulo or division.
                    stm = lowerArithmeticOperation(bei, codeNumber);
                }

                // TIME addition: an error raise is queued for when the sum would leave the TIME
                // range, tested without computing the sum: (r > 0 and l > MAX - r) or (r < 0 and l
                // < MIN - r). For example, with l = MAX - 5 and r = 10, MAX - 10 is below l, so
                // the error is raised; with r = 3 it is not.
                if (bei.getOperator() instanceof AddOperatorICR
                        && bei.getLeftOperand().getType().isTime()
                        && bei.getRightOperand().getType().isTime()) {
                    pendingStatements.addStatement(new CommentICR(codeNumber, "check if over-/underflow will occur, when adding TIME values"));
                    //(rightOperand>0) && (leftOperand>XTimeMax-rightOperand)
                    BinaryExpressionICR subcondition = new BinaryExpressionICR(
                            bei.getRightOperand(),
                            generateZeroLiteralICR(bei.getRightOperand().getType()),
                            new GtOperatorICR());

                    subcondition = new BinaryExpressionICR(subcondition,
                            new BinaryExpressionICR(
                                    bei.getLeftOperand(),
                                    new BinaryExpressionICR(new IntegerLiteralICR(bei.getRightOperand().getType(),
                                            ETypes.TIME.getUpperBoundBigInt()), bei.getRightOperand(), new SubOperatorICR()),
                                    new GtOperatorICR()), new LogicalAndOperatorICR());

                    //(rightOperand<0) && (leftOperand<XTimeMin-rightOperand)
                    BinaryExpressionICR csubcondition = new BinaryExpressionICR(
                            bei.getRightOperand(),
                            generateZeroLiteralICR(bei.getRightOperand().getType()),
                            new LtOperatorICR());

                    csubcondition = new BinaryExpressionICR(csubcondition,
                            new BinaryExpressionICR(
                                    bei.getLeftOperand(),
                                    new BinaryExpressionICR(
                                            new IntegerLiteralICR(bei.getRightOperand().getType(),
                                                    BigInteger.valueOf(ETypes.TIME.getLowerBoundLong())),
                                            bei.getRightOperand(),
                                            new SubOperatorICR()),
                                    new LtOperatorICR()),
                            new LogicalAndOperatorICR());

                    //final combination (subcondition || csubcondition) == true
                    BinaryExpressionICR condition =
                            new BinaryExpressionICR(subcondition, csubcondition, new LogicalOrOperatorICR());

                    IfBranchICR ibr = new IfBranchICR();
                    ibr.addStatement(new ErrorSystemFunctionICR(codeNumber,
                            ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE));
                    ibr.addOperand(condition);
                    ibr.setFirst(true);
                    ibr.ignoreCodeNumber(true);
                    IfStatementICR timeOverflowIfStatement = new IfStatementICR(codeNumber);
                    timeOverflowIfStatement.addBranch(ibr);
                    pendingStatements.addStatement(timeOverflowIfStatement);
                } else if (bei.getOperator() instanceof SubOperatorICR
                        && bei.getLeftOperand().getType().isTime()
                        && bei.getRightOperand().getType().isTime()) {
                    pendingStatements.addStatement(new CommentICR(codeNumber, "check if over-/underflow will occur, when subtracting TIME values"));
                    //(rightOperand<0) && (leftOperand>XTimeMax+rightOperand)
                    BinaryExpressionICR subcondition = new BinaryExpressionICR(
                            bei.getRightOperand(),
                            generateZeroLiteralICR(bei.getRightOperand().getType()),
                            new LtOperatorICR());

                    subcondition = new BinaryExpressionICR(subcondition,
                            new BinaryExpressionICR(
                                    bei.getLeftOperand(),
                                    new BinaryExpressionICR(new IntegerLiteralICR(bei.getRightOperand().getType(),
                                            ETypes.TIME.getUpperBoundBigInt()), bei.getRightOperand(), new AddOperatorICR()),
                                    new GtOperatorICR()), new LogicalAndOperatorICR());

                    //(rightOperand>0) && (leftOperand<XTimeMin+rightOperand)
                    BinaryExpressionICR csubcondition = new BinaryExpressionICR(
                            bei.getRightOperand(),
                            generateZeroLiteralICR(bei.getRightOperand().getType()),
                            new GtOperatorICR());

                    csubcondition = new BinaryExpressionICR(csubcondition,
                            new BinaryExpressionICR(
                                    bei.getLeftOperand(),
                                    new BinaryExpressionICR(
                                            new IntegerLiteralICR(bei.getRightOperand().getType(),
                                                    BigInteger.valueOf(ETypes.TIME.getLowerBoundLong())),
                                            bei.getRightOperand(),
                                            new AddOperatorICR()),
                                    new LtOperatorICR()),
                            new LogicalAndOperatorICR());

                    //final combination (subcondition || csubcondition) == true
                    BinaryExpressionICR condition =
                            new BinaryExpressionICR(subcondition, csubcondition, new LogicalOrOperatorICR());

                    IfBranchICR ibr = new IfBranchICR();
                    ibr.addStatement(new ErrorSystemFunctionICR(codeNumber,
                            ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE));
                    ibr.addOperand(condition);
                    ibr.setFirst(true);
                    ibr.ignoreCodeNumber(true);
                    IfStatementICR timeOverflowIfStatement = new IfStatementICR(codeNumber);
                    timeOverflowIfStatement.addBranch(ibr);
                    pendingStatements.addStatement(timeOverflowIfStatement);
                }
            }
            // All queued statements, including zero checks, TIME checks and lowered calls, are
            // flushed before the result is written to the accumulator.
            icss.addStatementList(pendingStatements);
            pendingStatements.clear();
            if(stm instanceof  BinaryExpressionICR){
                // A REAL or LREAL binary result is stored in a DRS temporary and checked by
                // IcrRealOverflowGenerator before it reaches the accumulator. Any other operand,
                // including unary expressions and lowered results, is assigned directly with the
                // instruction's end type.
                if(((BinaryExpressionICR) stm).getType().getTypeQualifier() == ETypes.REAL ||
                        ((BinaryExpressionICR) stm).getType().getTypeQualifier() == ETypes.LREAL
                        ){
                    BinaryExpressionICR bei = (BinaryExpressionICR) stm;
                    InternalVariableICR var = this.createTemporaryVariable(bei.getType(), false, ETemporaryVariablePrefix.DRS);
                    icss.addStatement(new DeclareAndAssignICR(codeNumber, var, bei));

                    icss.addStatementList(new IcrRealOverflowGenerator().createRealOverflowCheck(codeNumber,
                            bei.getLeftOperand(), bei.getRightOperand(), var, bei.getOperator()));
                    icss.addStatement(new AssignStatementICR(codeNumber,this.getOrCreateAccumulator(expressionDepth,simpleInstruction.getAccuState().getEndType()),var));
                } else {
                    icss.addStatement(new AssignStatementICR(codeNumber,this.getOrCreateAccumulator(expressionDepth,simpleInstruction.getAccuState().getEndType()),(IICROperand) stm));
                }
            }else{
                icss.addStatement(new AssignStatementICR(codeNumber,this.getOrCreateAccumulator(expressionDepth,simpleInstruction.getAccuState().getEndType()),(IICROperand) stm));
            }
        }else if (stm instanceof SetStatementICR || stm instanceof ResetStatementICR){
            icss.addStatementList(pendingStatements);
            pendingStatements.clear();
            icss.addStatement((IICRStatement)stm);
        }else if (stm instanceof MemCopySystemFunctionICR){
            // The destination was added during the walk. The accumulator, which holds the source
            // address, is appended as the second operand.
            MemCopySystemFunctionICR memCopyRef = (MemCopySystemFunctionICR) stm;
            memCopyRef.addOperand(getAccumulator(expressionDepth));
            icss.addStatementList(pendingStatements);
            pendingStatements.clear();
            icss.addStatement(memCopyRef);
        }
    }

    /**
     * Returns the cached temporary for the given type at the accumulator level of target. It
     * returns null when target is not an accumulator or nothing is cached for that level and type.
     * The IType serves as a HashMap key, so it matches only types equal under IType's equals and
     * hashCode.
     */
    private InternalVariableICR findCachedTemporary(IType type, IICROperand target) {
        if (target instanceof AccumulatorICR) {
            AccumulatorICR acc = (AccumulatorICR) target;
            HashMap<IType, InternalVariableICR> aTemps = accumulatorTemporaries.get(acc.getAccuLevel());
            if (aTemps != null) {
                return aTemps.get(type);
            }
        }
        return null;
    }

    /**
     * Stores newTemp under accuLevel and its own type, creating the level's map on first use. A
     * later temporary of the same type at the same level replaces the earlier one.
     */
    private void cacheTemporary(int accuLevel, InternalVariableICR newTemp) {
        HashMap<IType, InternalVariableICR> aTemps = accumulatorTemporaries.get(accuLevel);
        if (aTemps == null) {
            aTemps = new HashMap<IType, InternalVariableICR>();
            accumulatorTemporaries.put(accuLevel, aTemps);
        }
        aTemps.put(newTemp.getType(), newTemp);
    }

    /**
     * Rewrites an integer DIV, MOD or MUL into a system-function call and returns the operand
     * holding its result. It queues a DRS result declaration and a memory barrier in
     * pendingStatements, then fills that barrier with operand copies and the call. The operation
     * type is the operator's common type of both operands, possibly widened.
     */
    private IICROperand lowerArithmeticOperation(BinaryExpressionICR bei, long codeNumber) {
        IType type = bei.getOperator().getCommonType(bei.getLeftOperand().getType(), bei.getRightOperand().getType());
        IType sysFuncType = null;
        // Types of size below 4 are widened, to DINT when signed and to UDINT otherwise; types of
        // size 4 or more run at their own type. For an INT division, if INT reports a size below
        // 4, the call runs as DINT, and the DINT result is wrapped in a conversion back to INT on
        // return.
        if (type.getTypeSize() < 4) {
            //smaller types are not supported by the internal function - casting required
            IType castType;
            if(type.isSigned()){
                castType = InternalTypes.lookupType(ETypes.DINT.getTypeName());
            }else{
                castType = InternalTypes.lookupType(ETypes.UDINT.getTypeName());
            }
            sysFuncType = castType;
        } else {
            sysFuncType = type;
        }

        // The result temporary is declared without a value, ahead of and outside the barrier, and
        // the system function writes its result into it.
        InternalVariableICR temp = createTemporaryVariable(sysFuncType, false, ETemporaryVariablePrefix.DRS);
        DeclareICR null_decl = new DeclareICR(codeNumber);
        null_decl.addOperand(temp);
        pendingStatements.addStatement(null_decl);



        MemoryBarrierICR mb = new MemoryBarrierICR(codeNumber);
        mb.ignoreCodeNumber(true);
        pendingStatements.addStatement(mb);

        IICROperand leftOperand = null;
        IICROperand rightOperand = null;

        // needsTemporaryCopy decides whether an operand must first be copied into a temporary of
        // the operation type. MUL names such copies FACTOR, while DIV and MOD use DIVIDEND and
        // DIVISOR. The copies go into the barrier ahead of the call.
        if (this.needsTemporaryCopy(bei.getLeftOperand(), sysFuncType)) {

            if (bei.getOperator() instanceof MulOperatorICR) {
                leftOperand = createTemporaryVariable(sysFuncType, false, ETemporaryVariablePrefix.FACTOR);
            } else {
                leftOperand = createTemporaryVariable(sysFuncType, false, ETemporaryVariablePrefix.DIVIDEND);
            }
            DeclareAndAssignICR AssignLeftToTemp = new DeclareAndAssignICR(codeNumber);
            AssignLeftToTemp.addOperand(leftOperand);
            AssignLeftToTemp.addOperand(bei.getLeftOperand());

            mb.addStatement(AssignLeftToTemp);

        } else {
            leftOperand = bei.getLeftOperand();
        }

        if (this.needsTemporaryCopy(bei.getRightOperand(), sysFuncType)) {
            if (bei.getOperator() instanceof MulOperatorICR) {
                rightOperand = createTemporaryVariable(sysFuncType, false, ETemporaryVariablePrefix.FACTOR);
            } else {
                rightOperand = createTemporaryVariable(sysFuncType, false, ETemporaryVariablePrefix.DIVISOR);
            }
            DeclareAndAssignICR AssignRightToTemp = new DeclareAndAssignICR(codeNumber);
            AssignRightToTemp.addOperand(rightOperand);
            AssignRightToTemp.addOperand(bei.getRightOperand());

            mb.addStatement(AssignRightToTemp);

        } else {
            rightOperand = bei.getRightOperand();
        }

        if (bei.getOperator() instanceof DivOperatorICR) {
            DivSystemFunctionICR divfuncfr = new DivSystemFunctionICR(codeNumber);
            divfuncfr.setOperationType(sysFuncType);
            divfuncfr.setResult(temp);
            divfuncfr.setDividend(leftOperand);
            divfuncfr.setDivisor(rightOperand);
            mb.addStatement(divfuncfr);
        } else if (bei.getOperator() instanceof ModOperatorICR) {
            ModSystemFunctionICR modsfr = new ModSystemFunctionICR(codeNumber);
            modsfr.setOperationType(sysFuncType);
            modsfr.setResult(temp);
            modsfr.setDividend(leftOperand);
            modsfr.setDivisor(rightOperand);
            mb.addStatement(modsfr);
        } else {
            MulSystemFunctionICR mulSystemFunctionRef = new MulSystemFunctionICR(codeNumber);
            mulSystemFunctionRef.setOperationType(sysFuncType);
            mulSystemFunctionRef.setResult(temp);
            mulSystemFunctionRef.setFactor1(leftOperand);
            mulSystemFunctionRef.setFactor2(rightOperand);
            mb.addStatement(mulSystemFunctionRef);
        }


        // Without widening, the result temporary is returned as is. Otherwise a conversion to the
        // original common type is returned, so the caller receives the expected type.
        if (type.getTypeQualifier() == sysFuncType.getTypeQualifier()) {
            return temp;
        }

        ConversionExpressionICR conversionRef = new ConversionExpressionICR();
        conversionRef.setResultType(type);
        conversionRef.addOperand(temp);
        return conversionRef;
    }

    /**
     * Reads icrStack.get(2), so the stack must hold at least three nodes whenever a unary
     * expression ends.
     */
    @Override
    public void actOnUnaryExpressionEnd(UnaryExpression unaryExpression) {
        // An array index segment at this stack position means the expression is used as an array subscript
        if (icrStack.get(2) instanceof ArrayIndexSegmentICR) {
            throw new InternalCompilerException("UnaryExpressions are not allowed to be used in an array subscript in IL!");
        }
        super.actOnUnaryExpressionEnd(unaryExpression);
    }

    @Override
    public void actOnVariableReferenceBegin(VariableReference variableReference) {
        // The reference is resolved as a whole when it ends, so it should not be traversed
        this.setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * The node on top must accept operands. A reference to the accumulator variable becomes the
     * accumulator at the current depth. Any other reference is resolved by
     * VariableReferenceIcrResolver, whose extra statements are queued so they are flushed before
     * the statement that uses the reference.
     */
    @Override
    public void actOnVariableReferenceEnd(VariableReference variableReference) {
        IICRWithOperand icwo = (IICRWithOperand) icrStack.peek();

        // An accumulator variable refers to the accumulator of the current level
        if (variableReference.getReferencedVariable() instanceof AccuVariable) {
            icwo.addOperand(this.getAccumulator(expressionDepth));
            // otherwise the usual calculation
        } else {
            VariableReferenceIcrResolver vri = new VariableReferenceIcrResolver(this);
            VariableReferenceICR var = vri.resolveVariable(variableReference);

            pendingStatements.addStatementList(vri.getAdditionalStatements());

            icwo.addOperand(var);
        }
    }

    /**
     * Produces the C file for one unit. The initializer generator is created from the symbol table
     * before the walk, its initializers are generated after it, and they are placed ahead of the
     * code so they run first. An empty walk yields a body of initializers only; any other leftover
     * stack content is an internal error. The combined list stays on icrStack for buildSourceText,
     * and the file name is the unit name in lower case, so Motor becomes motor.
     */
    public IIcrCodeFile generateCode(IIec61131Pou astPou) {
        // 1. Erzeuge Statements für endgültige Initialisierung des Merkers
        IcrCodeInitializerGenerator iicig = new IcrCodeInitializerGenerator(astPou.getSymbolTable(), this);

        // 2. Icr Code durch Stack erzeugen lassen
        astPou.getCodeFrameList().acceptWalker(this);
        PouType type = (PouType) astPou.getReferencedType();

        // 3. Erzeuge Statements für endgültige Initialisierung = Combine zu einer ICR Liste
        StatementListICR initializerList = iicig.generateInitializers(type.getPouType(), false);

        if (icrStack.size() == 1 && icrStack.peek() instanceof StatementListICR) {
            StatementListICR codeSlist = (StatementListICR) icrStack.pop();
            StatementListICR combinedList = new StatementListICR();
            combinedList.addStatementList(initializerList);
            combinedList.addStatementList(codeSlist);

            icrStack.push(combinedList);
        } else {
            if (!icrStack.isEmpty()) {
                throw new InternalCompilerException("icr node generation failed");
            }
            StatementListICR combinedList = new StatementListICR();
            combinedList.addStatementList(initializerList);
            icrStack.push(combinedList);
        }

        this.setDiagPou(astPou.isDiagPou());

        // Clean up the AccuResultVariable chache to ensure no temorary variables are used
        // which are not well defined in the current file.
        accumulatorTemporaries.clear();

        // Create the code file and give it back
        String ss = astPou.getPouName().toLowerCase();

        return new IcrCodeFile(ss, this.buildSourceText(astPou));
    }

    /**
     * Renders the unit as one C function. It emits a header include named after the lower-case
     * unit name, systemfunctions.h, the type includes, and the signature <Name>__impl__(TADDRESS
     * __ptTaskData, <NAME>* __this, TADDRESS __ptDebug). The accumulator declarations follow, then
     * the body from the bottom of icrStack indented by 3. For a unit named Motor this gives
     * #include "c_motor.h" and void Motor__impl__(..., MOTOR* __this, ...).
     */
    private String buildSourceText(IIec61131Pou astPou) {
        String pouName = astPou.getPouName();
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("#include \"c_%s.h\"\n", pouName.toLowerCase()));
        sb.append("#include \"systemfunctions.h\"\n");
        sb.append(genereateTypeIncludes());
        sb.append(String.format("void %s__impl__(TADDRESS __ptTaskData, %s* __this, TADDRESS __ptDebug)\n", pouName, pouName.toUpperCase()));
        sb.append("{\n");
        // accumulatore müssen zu anfang angelegt werden
        for (AccumulatorICR accu : accumulators) {
            sb.append(IcrUtil.indent(3)).append("__ACCU ").append(accu.getVariableName()).append(";\n");
        }
        sb.append(icrStack.get(0).toString(3));
        sb.append("}\n");

        return sb.toString();
    }

    /**
     * Returns the accumulator of a level, typed for the given type, with every complex type
     * represented as TADDRESS. An existing level whose type qualifier differs is replaced by a new
     * accumulator of the new type, so later getAccumulator calls see that type. For example, on an
     * empty list a request for level 1 with INT creates levels 0 and 1 as INT; a later request for
     * level 1 with BOOL replaces level 1.
     */
    private AccumulatorICR getOrCreateAccumulator(int accLevel, IType type) {
        if (type.isComplex()) {
            type = InternalTypes.lookupType(ETypes.TADDRESS.getName());
        }
        while (accLevel >= accumulators.size()) {
            // Each new entry's level is accumulators.size() at creation, which keeps list position
            // and level equal. Missing lower levels also take the requested type.
            accumulators.add(new AccumulatorICR(accumulators.size(), type));
        }
        AccumulatorICR accu = accumulators.get(accLevel);
        if (accu.getType().getTypeQualifier() != type.getTypeQualifier()) {
            accu = new AccumulatorICR(accLevel, type);
            accumulators.set(accLevel, accu);
        }
        return accu;
    }

    /**
     * Returns the accumulator exactly as last created, without changing its type. The level must
     * already exist; otherwise ArrayList.get throws IndexOutOfBoundsException.
     */
    private AccumulatorICR getAccumulator(int accLevel) {
        return accumulators.get(accLevel);
    }

    /**
     * Drives a conversion by hand so the container knows which slot each operand fills: it marks
     * the container and walks the destination first, then the source. If a child left
     * NO_TRAVERSAL, the state is reset to WORKING. The end callback runs only when the state is
     * WORKING afterwards.
     */
    @Override
    public void traverseConversionExpression(ConversionExpression conversionExpression) {
        this.actOnConversionExpressionBegin(conversionExpression);

        if (this.getVisitorState() == VisitorStateEnum.WORKING) {
            TemporaryChildOperandContainerICR tyr = (TemporaryChildOperandContainerICR) icrStack.peek();
            if (conversionExpression.getConversionDestination() != null) {
                tyr.setDestinationOperand();
                conversionExpression.getConversionDestination().acceptWalker(this);
            }

            if (conversionExpression.getConversionSource() != null) {
                tyr.setSourceOperand();
                conversionExpression.getConversionSource().acceptWalker(this);
            }
        }

        if (this.getVisitorState() == VisitorStateEnum.NO_TRAVERSAL)
            this.setVisitorState(VisitorStateEnum.WORKING);

        if (this.getVisitorState() == VisitorStateEnum.WORKING) {
            this.actOnConversionExpressionEnd(conversionExpression);
        }
    }
}
