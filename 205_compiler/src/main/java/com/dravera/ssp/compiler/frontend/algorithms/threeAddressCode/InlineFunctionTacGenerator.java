package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.generators.TacGeneratorBase;
import com.dravera.ssp.compiler.frontend.generators.TacGeneratorST;
import com.dravera.ssp.compiler.frontend.interfaces.generators.ITacGeneratorDelegate;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.CommonFunctionCall;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.CommonFunctionCall.ECodeLanguage;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.AddTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.DivTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.ModTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.MulTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.SubTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BinaryExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BitShiftRotateTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CalRuntimeErrorTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CheckVarBoundsTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexLoadTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ConversionExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ITacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfNotTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.JmpTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.LabelTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.MathFunctionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TruncTacElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This class builds 3AC code for inline functions.
 * 
 * <h2>Interfaces</h2> This Class implements the interface {@link ITacGeneratorDelegate}
 * 
 * @see ITacGeneratorDelegate
 * @see TacGeneratorBase
 */
public class InlineFunctionTacGenerator extends TacGeneratorBase implements ITacGeneratorDelegate {

   

    private static Logger logger = Logger.getLogger(InlineFunctionTacGenerator.class);

    private final boolean errorFlag = false;

    // Result operand of the last function call when generating STL code.
    private TacOperand stlResultOperand = null;

    
    
    /********************************************************************
     *                                                                  *
     *  CONSTRUCTORS                                                    *
     *                                                                  *
     ********************************************************************/
    
    /**
     * Public constructor
     * 
     * @param documentType      Source input language type
     * @param tempOperandIndex  counter for temporary operands
     * @param labelIndex        counter for labels
     * @param tempOperands      temporary operands
     * @param instanceTemplate  instance template
     * @param reusableOperands  reusable operands
     */
    public InlineFunctionTacGenerator(final EDocumentType documentType, long tempOperandIndex, long labelIndex, LinkedList<TacOperand> tempOperands, InstanceTemplate instanceTemplate, TreeMap<String, LinkedList<TacOperand>> reusableOperands) {
        // save 3AC counters
        this.documentType = documentType;
        this.tempOperandIndex = tempOperandIndex;
        this.labelIndex = labelIndex;

        // can be used as is
        elementStack = new LinkedList<ITacElement>();
        // Each createTacFor* method puts all but its final element into tacTable and leaves that
        // final element on elementStack.
        tacTable = new TacTable();

        // tempOperands and reusableOperands are stored by reference, so changes made here are
        // visible to whoever passed them in.
        this.tempOperands = tempOperands;
        this.instanceTemplate = instanceTemplate;
        this.reusableOperands = new TreeMap<String, LinkedList<TacOperand>>();
        nameList = new LinkedList<>();
        this.reusableOperands = reusableOperands;
    }

    
    
    /********************************************************************
     *                                                                  *
     *  PUBLIC INTERFACES                                               *
     *                                                                  *
     ********************************************************************/

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Conversions
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public void createTacForConversion(final CommonFunctionCall common) {

        // In IL the output is a read of the accumulator, typed with the conversion's destination
        // type. In STL it is a new temp of the call's result type. An IL call must carry a
        // FunctionCallInstruction node for the accumulator lookup. accu and accuRead stay null in
        // STL and are used only on the IL-only path.
        TacOperand input = new TacOperand();
        TacOperand output = null;
        AccuVariable accu = null;
        VariableReference accuRead = null;

        if (common.getLanguage() == CommonFunctionCall.ECodeLanguage.STL) {

            output = newTempOperand(common.getResultType());

        } else {

            output = new TacOperand();

            // get the current value of the accumulator
            accu = ((FunctionCallInstruction) common.getNode()).getAccuState();

            // Replace the operand with a read of the accumulator
            final OperandExpression read = new OperandExpression();
            accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            read.setOperand(accuRead);

            // Build the final TAC operand result
            output.setAstNode(read);
            output.setDatatype(TypeFactory.createElementaryType(common.getConversion().getDestinationType()));
        }

        // get the current value of the accumulator, generate a conversion entry,
        // and put it in the TAC-Table
        if (!common.isFormal() && common.getParameterAssignments().isEmpty() && (common.getLanguage() == CommonFunctionCall.ECodeLanguage.IL)) {

            // If the current value of the accumulator is of the expected type,
            // use this value instead of inserting the whole conversion
            if (common.getConversion().getSourceType() == accu.getStartType().getTypeQualifier()) {
                input.setAstNode(accuRead);
                input.setDatatype(TypeFactory.createElementaryType(common.getConversion().getSourceType()));

                // Otherwise check if we can convert the type of the accumulator
                // into the source type of the conversion command. If no,
                // generate an exception
            } else {

                // can the type of the accumulator be converted implicitly into the source parameter of the conversion?
                final TypeEnumeration resultType = TypeConversion.getCommonType(common.getConversion().getSourceType(), accu.getStartType().getTypeQualifier());
                // getCommonType must return the conversion's source type, meaning the accumulator
                // type widens into it. Any other result is a hard error. When the check passes,
                // the accumulator value is first converted into a temp of that type, and the temp
                // feeds the main conversion.
                if (resultType != common.getConversion().getSourceType()) {
                    final String text = "The object being converted in a conversion function must be implcitly convertible" + "to the source type of the conversion";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

                // build the source Operand
                final TacOperand source = new TacOperand();
                source.setAstNode(accuRead);
                source.setDatatype(TypeFactory.createElementaryType(accu.getStartType().getTypeQualifier()));

                // create a conversion from accu start type to the common type, then use it as source for the
                // conversion
                input = newTempOperand(InternalTypes.lookupType(resultType.getTypeName()));
                final ConversionExpressionTacElement conversionExpression = new ConversionExpressionTacElement();
                setCodePoint(common.getNode(), conversionExpression);

                conversionExpression.setConversionCommand(TypeConversion.getConversionCommand(accu.getStartType().getTypeQualifier(), resultType, true));
                conversionExpression.setLeftOperand(source);
                conversionExpression.setResult(input);

                // add the source to the TAC-Table
                tacTable.add(conversionExpression);
            }

            // Try and build a TacOperand from the source parameter of this conversion.
        } else if (!common.getParameterAssignments().isEmpty()) {

            // Only the first parameter assignment is examined, and it must be named IN (in any
            // case). Later assignments are not read.
            if (common.getParameterAssignments().get(0).getParameterName().equalsIgnoreCase("in")) {

                final ParameterAssignment parameter = common.getParameterAssignments().get(0);
                final TacOperand source = buildOperand(parameter.getSource());
                TypeEnumeration resultType = source.getDatatype().getTypeQualifier();

                // Check if the type of the operand is the source type of the conversion
                if (common.getConversion().getSourceType() == resultType) {
                    input = source;

                    // Else convert source operand to the source type of the conversion,
                } else {

                    // can the type of the operand be converted implicitly into the source parameter of the conversion?
                    resultType = TypeConversion.getCommonType(common.getConversion().getSourceType(), source.getDatatype().getTypeQualifier());
                    // The same widening rule as for the accumulator applies to an explicit IN
                    // operand. The widened value is held in a new temp.
                    if (resultType != common.getConversion().getSourceType()) {
                        final String text = "The object being converted in a conversion function must be implcitly convertible" + "to the source type of the conversion";
                        setErrorFlag();
                        throw new InternalCompilerException(text);
                    }

                    input = newTempOperand(InternalTypes.lookupType(resultType.getTypeName()));
                    final ConversionExpressionTacElement conversionExpression = new ConversionExpressionTacElement();
                    setCodePoint(common.getNode(), conversionExpression);

                    conversionExpression.setConversionCommand(TypeConversion.getConversionCommand(source.getDatatype().getTypeQualifier(), resultType, true));
                    conversionExpression.setLeftOperand(source);
                    conversionExpression.setResult(input);

                    // add the source to the TAC-Table
                    tacTable.add(conversionExpression);
                }

            } else {
                final String text = "The input to a conversion function must be named IN";
                setErrorFlag();
                throw new InternalCompilerException(text);
            }

        } else {
            // A call with no parameters, outside the implicit IL form, converts a literal zero of
            // the source type.
            input = createLiteralOperand(0, InternalTypes.lookupType(common.getConversion().getSourceType().getName()));
        }

        // DT to TOD keeps only the time within the day: output = input MOD one day in microseconds
        // (86400000000). Example: two days plus one hour, 176400000000, gives 3600000000. The
        // range check on the TOD output is the element left on elementStack.
        if (common.getConversion() == TypeConvertEnum.DATE_AND_TIME_TO_TIME_OF_DAY) {

            final IType firstType = InternalTypes.lookupType(TypeEnumeration.DATE_AND_TIME.getTypeName());

            final BinaryExpressionTacElement modulo = new BinaryExpressionTacElement();
            setCodePoint(common.getNode(), modulo);
            modulo.setOperator(new ModTimeDuration());
            modulo.setLeftOperand(input);
            // The divisor literal is typed DATE_AND_TIME, like the input it divides.
            modulo.setRightOperand(this.createLiteralOperand(new Long("86400000000").longValue(), firstType));
            modulo.setResult(output);

            tacTable.add(modulo);

            final CheckVarBoundsTacElement checkBounds = createTypeRangeCheck(output);

            setCodePoint(common.getNode(), checkBounds);

            elementStack.push(checkBounds);

        } else if (common.getConversion() == TypeConvertEnum.DATE_AND_TIME_TO_DATE) {

            // Generate a new TAC variable to store the intermediate value of the TOD portion of the data
            TacOperand tempOperand = newTempOperand(InternalTypes.lookupType(TypeEnumeration.DATE_AND_TIME.getTypeName()));

            // DT to DATE drops the time of day: temp = input MOD one day, then output = input -
            // temp. Example: 176400000000 gives 172800000000, the start of that day. No range
            // check is emitted for this path.
            final BinaryExpressionTacElement modulo = new BinaryExpressionTacElement();
            setCodePoint(common.getNode(), modulo);
            modulo.setOperator(new ModTimeDuration());
            modulo.setLeftOperand(input);
            modulo.setRightOperand(this.createLiteralOperand(new Long("86400000000").longValue(), InternalTypes.lookupType(TypeEnumeration.DATE_AND_TIME.getTypeName())));
            modulo.setResult(tempOperand);

            tacTable.add(modulo);

            final BinaryExpressionTacElement subtract = new BinaryExpressionTacElement();
            setCodePoint(common.getNode(), subtract);

            subtract.setOperator(new SubTimeDuration());
            subtract.setLeftOperand(input);
            subtract.setRightOperand(tempOperand);
            subtract.setResult(output);

            elementStack.push(subtract);

            // All other conversions use the conversion command directly.
        } else {

            final ConversionExpressionTacElement conversionExpression = new ConversionExpressionTacElement();
            setCodePoint(common.getNode(), conversionExpression);

            conversionExpression.setConversionCommand(common.getConversion());
            conversionExpression.setResult(output);
            conversionExpression.setLeftOperand(input);

            // Combine with the rest of the TAC Table
            elementStack.push(conversionExpression);

            // If the destination type is DATE, make sure the value falls
            // within the valid range for DATE data.
            if (common.getConversion().getDestinationType() == TypeEnumeration.DATE) {

                // For a DATE target the bounds check is applied to the conversion's input, using 0
                // up to the upper bound of the output type. It is emitted before the conversion
                // itself.
                final CheckVarBoundsTacElement checkBounds = new CheckVarBoundsTacElement(ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE);
                final TypeEnumeration type = output.getDatatype().getTypeQualifier();

                final long lowerBound = 0;
                final long upperBound = type.getUpperBoundLong();
                checkBounds.setLowerBound(lowerBound);
                checkBounds.setUpperBound(upperBound);

                checkBounds.setResult(input);
                tacTable.add(checkBounds);

                // This pops the conversion pushed just above, so it follows the range check in
                // tacTable. The truncation to whole days is then built on the converted output.
                tacTable.add(getStackElement());

                // Modulo the output by the number of microseconds in a day, and subtract
                // this amount from the output. This ensures that the output is a date datatype.
                TacOperand tempOperand = newTempOperand(InternalTypes.lookupType(TypeEnumeration.DATE.getTypeName()));
                // Example: a converted value of 90000000000 (one day plus one hour) leaves a
                // remainder of 3600000000 and becomes 86400000000 after the subtraction. The
                // subtraction writes back into output itself.
                final BinaryExpressionTacElement modulo = new BinaryExpressionTacElement();
                setCodePoint(common.getNode(), modulo);
                modulo.setOperator(new ModTimeDuration());
                modulo.setLeftOperand(output);
                modulo.setRightOperand(this.createLiteralOperand(new Long("86400000000").longValue(), InternalTypes.lookupType(TypeEnumeration.DATE.getTypeName())));
                modulo.setResult(tempOperand);
                tacTable.add(modulo);

                final BinaryExpressionTacElement subtract = new BinaryExpressionTacElement();
                setCodePoint(common.getNode(), subtract);

                subtract.setOperator(new SubTimeDuration());
                subtract.setLeftOperand(output);
                subtract.setRightOperand(tempOperand);
                subtract.setResult(output);

                elementStack.push(subtract);

            } else if ((common.getConversion().getDestinationType() == TypeEnumeration.TIME_OF_DAY) || (common.getConversion().getDestinationType() == TypeEnumeration.DATE_AND_TIME)) {
                // This pops the conversion, so the range check on the output, which is pushed
                // next, comes after it in tacTable.
                tacTable.add(getStackElement());
                final CheckVarBoundsTacElement checkBounds = createTypeRangeCheck(output);
                setCodePoint(common.getNode(), checkBounds);
                elementStack.push(checkBounds);
            }
        }

        // Store the result operand if we're in STL mode
        if (common.getLanguage() == ECodeLanguage.STL) {
            // Only STL calls record the result operand. IL calls leave stlResultOperand unchanged.
            stlResultOperand = output;
        }
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Bit Shift/ Rotation
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public void createTacForBitShiftRotate(final CommonFunctionCall common) {
        BitShiftRotateTacElement bitShiftInstruction = new BitShiftRotateTacElement();
        setCodePoint(common.getNode(), bitShiftInstruction);
        bitShiftInstruction.setInlineFunction(common.getInlineFunction());
    

        AccuVariable accu = null;

        TacOperand output = new TacOperand();
        TacOperand tempOutput = null;
        TacOperand tempCarry = null;
        TacOperand n = new TacOperand();

        if (common.getLanguage() == ECodeLanguage.STL) {
            output = newTempOperand(common.getResultType());
            // In STL the N > 31 result needs its own BOOL temp. In IL the accumulator plays that
            // role, and it is configured further down.
            tempCarry = newTempOperand(InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));
        } else {
            output = new TacOperand();

            // read accumulator
            accu = ((FunctionCallInstruction) common.getNode()).getAccuState();
            tempCarry = new TacOperand();
        }

        // tempOutput only gets content in IL. The STL path tests the comparison result directly.
        tempOutput = new TacOperand();

        // A repeated N overwrites the earlier one, since only IN is checked for duplicates. Any
        // name other than N or IN is rejected.
        for (ParameterAssignment parameter : common.getParameterAssignments()) {
            if (parameter.getParameterName().equalsIgnoreCase("n")) {

                n = buildOperand(parameter.getSource());
                if (n.getDatatype().isAnyInt()) {
                    bitShiftInstruction.setRightOperand(n);
                } else {

                    final String text = "The N operand of a Shift/Rotate function must be ANY_INT.";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else if (parameter.getParameterName().equalsIgnoreCase("in")) {

                final TacOperand in = buildOperand(parameter.getSource());
                if (in.getDatatype().isAnyBit()) {

                    if (bitShiftInstruction.getLeftOperand() == null) {
                        bitShiftInstruction.setLeftOperand(in);
                        // The output takes IN's type. A missing IN therefore leaves output
                        // untyped, which is how the check below detects it.
                        output.setDatatype(in.getDatatype());
                    } else {
                        final String text = "There are multiple IN parameters" + "to a bit shift/rotate function.";
                        setErrorFlag();
                        throw new InternalCompilerException(text);
                    }
                } else {
                    final String text = "The IN operand of a Shift/Rotate function must be ANY_BIT.";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else {
                final String text = String.format("%s is not a valid parameter name for a Shift/Rotate function", parameter.getParameterName());
                setErrorFlag();
                throw new InternalCompilerException(text);
            }
        }

        // A negative literal N only produces a warning here; the bounds
        // check generated below reports it at runtime.
        if (isIntegerLiteral(n)) {
            if (((IntegerLiteral) ((OperandExpression) n.getAstNode()).getOperand()).getValue() < 0) {
                logger.warn("[Warning]InlineFunctionTacGenerator - the N input to a shift/rotate function cannot be negative.", null);
            }
        }

        // With no N parameter, N becomes the literal DINT 0. That literal still passes through the
        // bounds check below.
        if (n.getAstNode() == null) {
            n = createLiteralOperand(0, InternalTypes.lookupType("DINT"));
            bitShiftInstruction.setRightOperand(n);
        }

        // Handle the case where the shift/rotate function has not been supplied with
        // an IN parameter.
        if (output.getDatatype() == null) {
            final String text = "A bit shift/rotate function is missing a IN parameter.";
            setErrorFlag();
            throw new InternalCompilerException(text, EProblemType.SYNTAX_ERROR);

        }

        // Create a check to ensure the 'N' parameter is not negative
        CheckVarBoundsTacElement checkBounds = new CheckVarBoundsTacElement(ESystemErrorCodeList.BIT_SHIFT_ARGUMENT_N_LESS_THEN_ZERO);
        setCodePoint(common.getNode(), checkBounds);
        // The check accepts 0 up to the largest value of N's own type, so in effect it only traps
        // a negative N. It is emitted before the shift, so a negative N fails before it is used.
        checkBounds.setLowerBound(0);
        checkBounds.setUpperBound(n.getDatatype().getTypeQualifier().getUpperBoundLong());
        checkBounds.setResult(n);
        tacTable.add(checkBounds);

        // Assign the new result back to the register stack if were operating
        // under IL
        if (common.getLanguage() == ECodeLanguage.IL) {

            // In IL the shift writes its result back into the accumulator it read from.
            final OperandExpression accuOperand = new OperandExpression();

            // Read the result from the accumulator
            final VariableReference accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            accuOperand.setOperand(accuRead);
            output.setAstNode(accuOperand);
        }

        bitShiftInstruction.setResult(output);

        // For the functions with id 1 and 2 the output is set to zero if N is
        // greater than 31; otherwise the shift is performed.
        if ((common.getInlineFunction().getId() == 1) || (common.getInlineFunction().getId() == 2)) {

            // Ids 1 and 2 emit the following, in order. First, N > 31 goes into the carry operand.
            // Next comes a jump to zeroLabel when that is false. Then output := 0 and a jump to
            // nextLabel. After that come zeroLabel, the shift itself, and nextLabel. Despite its
            // name, zeroLabel marks the shift, and the zero assignment is the fall-through.
            // Example: N = 40 yields 0, while N = 3 yields the shifted value.
            final LabelTacElement zeroLabel = newLabel(common.getNode());
            final LabelTacElement nextLabel = newLabel(common.getNode());

            // This is because after this comparison we need to access the output
            // from the accumulator.
            if (common.getLanguage() == ECodeLanguage.IL) {

                // Configure the operand to load the output of the COMPARE operation
                final OperandExpression accuOperand = new OperandExpression();
                final VariableReference accuRead = new VariableReference(accu.getName());
                accuRead.setReferencedVariable(accu);
                accuOperand.setOperand(accuRead);
                tempCarry.setAstNode(accuOperand);
                tempCarry.setDatatype(InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));
                // In IL the carry operand and the jump condition both read the accumulator, where
                // the comparison leaves its BOOL result.
                tempOutput.setAstNode(accuRead);
                tempOutput.setDatatype(InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));
            }

            final BinaryExpressionTacElement biggerThen31 = new BinaryExpressionTacElement();
            setCodePoint(common.getNode(), biggerThen31);
            biggerThen31.setOperator(new GtOperator());
            biggerThen31.setLeftOperand(n);
            biggerThen31.setRightOperand(createLiteralOperand(31, n.getDatatype()));
            biggerThen31.setResult(tempCarry);
            tacTable.add(biggerThen31);

            // If N is not greater than 31 jump to the shift itself.
            if (common.getLanguage() == ECodeLanguage.STL) {

                final IfNotTacElement ifNotInstruction = new IfNotTacElement();
                setCodePoint(common.getNode(), ifNotInstruction);

                // lastElement() is the N > 31 comparison added just above, so this tests
                // tempCarry. Nothing may be added to tacTable between the two.
                ifNotInstruction.setResult(tacTable.lastElement().getResult());
                ifNotInstruction.setDestination(zeroLabel);

                tacTable.add(ifNotInstruction);
            } else {
                final JmpTacElement jump = new JmpTacElement();
                setCodePoint(common.getNode(), jump);
                // With the CN modifier the jump is taken on a FALSE condition, matching the IfNot
                // of the STL path.
                jump.setModCN(true);
                jump.setJumpCondition(tempOutput);
                jump.setDestination(zeroLabel);
                tacTable.add(jump);
            }

            // Set the output to zero 
            final AssignTacElement assignZero = new AssignTacElement();
            setCodePoint(common.getNode(), assignZero);
            assignZero.setLeftOperand(createLiteralOperand(0, output.getDatatype()));
            assignZero.setResult(output);
            tacTable.add(assignZero);

            final JmpTacElement jump = new JmpTacElement();
            setCodePoint(common.getNode(), jump);
            jump.setDestination(nextLabel);
            tacTable.add(jump);

            tacTable.add(zeroLabel);

            // Perform the shift or rotation hence setting the output
            tacTable.add(bitShiftInstruction);

            // Insert the final label
            elementStack.push(nextLabel);

        } else {

            // Perform the shift or rotation hence setting the output
            elementStack.push(bitShiftInstruction);
        }

        // Store the result operand if we're in STL mode
        if (common.getLanguage() == ECodeLanguage.STL) {
            stlResultOperand = output;
        }

    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Select
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    /**
     * Generates TAC for an instance of a "select" function.
     * 
     * @param common the function call
     */
    public void createTacForSelect(final CommonFunctionCall common) {
      

        // Code is emitted in this order. First, G = TRUE goes into a BOOL temp, followed by a jump
        // to elseBranch if that is false. Then IN1 goes to output, followed by a jump to
        // outputIn0, which is the end label. Next comes elseBranch, then IN0 to output. The end
        // label is left on elementStack.
        TacOperand g = new TacOperand();
        TacOperand in0 = new TacOperand();
        TacOperand in1 = new TacOperand();
        TacOperand output = new TacOperand();
        IType type = null;

        // labels for the control flow instructions
        LabelTacElement elseBranch = newLabel(common.getNode());
        LabelTacElement outputIn0 = newLabel(common.getNode());

        // Go through all the parameters and build the required operands
        // and check for obvious argument problems.
        for (ParameterAssignment parameter : common.getParameterAssignments()) {

            if (parameter.getParameterName().equalsIgnoreCase("g")) {

                // Check for existing parameters already set
                if (g.getAstNode() == null) {
                    g = buildOperand(parameter.getSource());
                    type = g.getDatatype();
                    if (type.getTypeQualifier() == TypeEnumeration.BOOL) {
                        g.setDatatype(type);
                    } else {
                        final String text = "The G input to the Select function can only be of type BOOL";
                        setErrorFlag();
                        throw new InternalCompilerException(text);
                    }
                } else {
                    final String text = "There are multiple G parameters to a select function.";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else if (parameter.getParameterName().equalsIgnoreCase("in0")) {

                // Check for existing parameters already set
                if (in0.getAstNode() == null) {
                    in0 = buildOperand(parameter.getSource());
                } else {
                    final String text = "There are multiple IN0 parameters to a select function.";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else if (parameter.getParameterName().equalsIgnoreCase("in1")) {

                // Check for existing parameters already set
                if (in1.getAstNode() == null) {
                    in1 = buildOperand(parameter.getSource());
                } else {
                    final String text = "There are multiple IN1 parameters to a select function.";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else {
                final String text = String.format("%s is not a valid parameter name for the Select function", parameter.getParameterName());
                setErrorFlag();
                throw new InternalCompilerException(text);
            }
        }

        // A missing G defaults to FALSE
        if (g.getAstNode() == null) {
            // A missing G becomes FALSE, so SEL without G yields IN0.
            g = this.createLiteralOperand(0, InternalTypes.lookupType("BOOL"));
        }

        if ((in0.getAstNode() == null) && (in1.getAstNode() == null)) {
            final String text = "At least one of IN0 and IN1 need to be given in the SEL function";
            setErrorFlag();
            throw new InternalCompilerException(text);
        }

        IType resultType = common.getResultType();

        // Derived inputs cannot take the zero default used below, so both inputs must be given.
        // Example: SEL(G:=x, IN0:=s), with s a structure, is rejected.
        if ((in0.getDatatype() != null) && (in0.getDatatype().isAnyDerived())) {

            if (in1.getDatatype() == null) {
                final String text = "Both IN0 and IN1 have to be defined for SEL with complex types.";
                setErrorFlag();
                throw new InternalCompilerException(text);
            }
        } else if ((in1.getDatatype() != null) && (in1.getDatatype().isAnyDerived())) {

            if (in0.getDatatype() == null) {
                final String text = "Both IN0 and IN1 have to be defined for SEL with complex types.";
                setErrorFlag();
                throw new InternalCompilerException(text);
            }
        }

        // Load 0 values onto an unspecified operand
        if (in0.getAstNode() == null) {
            // A single missing input becomes a zero of the result type. Example: SEL(G:=TRUE,
            // IN0:=7) yields 0.
            in0 = createLiteralOperand(0, InternalTypes.lookupType(resultType.getTypeName()));
        }

        if (in1.getAstNode() == null) {
            in1 = createLiteralOperand(0, InternalTypes.lookupType(resultType.getTypeName()));
        }

        // Assign the new result back to the register stack if were operating
        // under IL
        VariableReference accuRead = null;
        AccuVariable accu = null;
        if (common.getLanguage() == ECodeLanguage.STL) {

            // Form a local temp operand to store the result of the function.
            output = newTempOperand(resultType);

        } else {

            // Read the result from the accumulator
            accu = ((FunctionCallInstruction) common.getNode()).getAccuState();

            final OperandExpression accuOperand = new OperandExpression();
            accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            accuOperand.setOperand(accuRead);
            output.setAstNode(accuOperand);

            // Set the datatype of the output
            output.setDatatype(resultType);
        }

        // Compare G to TRUE, then if/else based on the compare
        final IType boolType = InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName());
        final TacOperand temp2 = newTempOperand(boolType);
        final BinaryExpressionTacElement compare = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), compare);
        compare.setOperator(new EqOperator());
        compare.setLeftOperand(g);
        // Comparing with the BOOL literal 1 tests G for TRUE.
        compare.setRightOperand(createLiteralOperand(1, boolType));
        compare.setResult(temp2);
        tacTable.add(compare);

        final IfNotTacElement ifNot = new IfNotTacElement();
        setCodePoint(common.getNode(), ifNot);
        ifNot.setResult(temp2);
        ifNot.setDestination(elseBranch);
        tacTable.add(ifNot);

        // G is TRUE: load IN1
        if (in1.getDatatype().isComplex()) {

            // Configure the ComplexLoadTacElement to perform the loading of the complex
            // structure onto the stack.
            ComplexLoadTacElement complexLoad = new ComplexLoadTacElement();
            // ComplexLoadTacElement has no result operand, so output is not assigned for a complex
            // IN1.
            setCodePoint(common.getNode(), complexLoad);
            complexLoad.setLeftOperand(in1);

            // Attach the element to the TacTable
            tacTable.add(complexLoad);

        } else {
            AssignTacElement assignIn1 = new AssignTacElement();
            setCodePoint(common.getNode(), assignIn1);
            // convertOperand appends its conversion to tacTable right away. Because it is called
            // after the IfNot, the conversion lands inside this branch.
            assignIn1.setLeftOperand(this.convertOperand(in1, resultType));

            // Otherwise configure the result to the final output to this function
            assignIn1.setResult(output);
            tacTable.add(assignIn1);
        }

        final JmpTacElement jump = new JmpTacElement();
        setCodePoint(common.getNode(), jump);
        jump.setDestination(outputIn0);
        tacTable.add(jump);

        // G is FALSE: load IN0
        tacTable.add(elseBranch);

        if (in0.getDatatype().isComplex()) {

            // Configure the ComplexLoadTacElement to perform the loading of the complex
            // structure onto the stack.
            ComplexLoadTacElement complexLoad = new ComplexLoadTacElement();
            setCodePoint(common.getNode(), complexLoad);
            complexLoad.setLeftOperand(in0);

            // Attach the element to the TacTable
            tacTable.add(complexLoad);

        } else {
            AssignTacElement assignIn0 = new AssignTacElement();
            setCodePoint(common.getNode(), assignIn0);
            assignIn0.setLeftOperand(this.convertOperand(in0, resultType));

            // Otherwise configure the result to the final output to this function
            assignIn0.setResult(output);
            tacTable.add(assignIn0);
        }

        // End label after both branches
        elementStack.push(outputIn0);

        // For STL the temp operand holds the result unless it is a complex type.
        if ((common.getLanguage() == ECodeLanguage.STL) && !(output.getDatatype().isComplex())) {
            // For complex results stlResultOperand is not updated and keeps its previous value.
            stlResultOperand = output;
        }
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Mathematical Functions
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public void createTacForMathFunction(final CommonFunctionCall common) {
   

        // In the implicit IL form the accumulator is the input, typed with the call's result type.
        // Otherwise the first parameter, which must be named IN, is the input. Having no input at
        // all is an error here, not a zero default.
        TacOperand inputOperand = new TacOperand();
        AccuVariable accu = null;
        VariableReference accuRead = null;

        TacOperand output = null;
        if (common.getLanguage() == ECodeLanguage.STL) {
             output = newTempOperand(common.getResultType());

        } else {
            output = new TacOperand();

            // get the current value of the accumulator
            accu = ((FunctionCallInstruction) common.getNode()).getAccuState();

            // Replace the operand with a read of the accumulator
            final OperandExpression read = new OperandExpression();
            accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            read.setOperand(accuRead);

            // Build the final TAC operand result
            output.setAstNode(read);
            output.setDatatype(common.getResultType());
        }

        if (!common.isFormal() && common.getParameterAssignments().isEmpty() && (common.getLanguage() == CommonFunctionCall.ECodeLanguage.IL)) {

            inputOperand.setAstNode(accuRead);
            inputOperand.setDatatype(common.getResultType());

            // Try and build the source operand from an formal parameter assignment on the
            // function invocation.
        } else {

            if (!common.getParameterAssignments().isEmpty()) {

                if (common.getParameterAssignments().get(0).getParameterName().equalsIgnoreCase("in")) {

                    final ParameterAssignment parameter = common.getParameterAssignments().get(0);
                    inputOperand = buildOperand(parameter.getSource());

                } else {
                    final String text = "The input to a math function must be named IN";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

                // source defined by parameterAssignment is empty - this is an ERROR
            } else {
                final String text = "IN generic parameter must be defined in Conversion function";
                setErrorFlag();
                throw new InternalCompilerException(text);
            }
        }

        // move the input argument into a temp variable and perform all the calculation with it
        final TacOperand localInputOperand = newTempOperand(inputOperand.getDatatype());
        // In IL the input and the output are both the accumulator. The copy lets the math element
        // read a separate temp while it writes the accumulator.
        final AssignTacElement assignmentToTemp = new AssignTacElement();
        assignmentToTemp.setLeftOperand(inputOperand);
        assignmentToTemp.setResult(localInputOperand);
        tacTable.add(assignmentToTemp);

        final MathFunctionTacElement mathFunctionTacElement = new MathFunctionTacElement();
        mathFunctionTacElement.setFunctionEnum(common.getInlineFunction());
        mathFunctionTacElement.setLeftOperand(localInputOperand);
        mathFunctionTacElement.setResult(output);
        setCodePoint(common.getNode(), mathFunctionTacElement);

        elementStack.push(mathFunctionTacElement);

        // Store the result operand if we're in STL mode
        if (common.getLanguage() == ECodeLanguage.STL) {
            stlResultOperand = output;
        }
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Limiting
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    /**
     * Generates TAC for an instance of a "limit" function.
     * 
     * @param common the function call
     */
    public void createTacForLimit(final CommonFunctionCall common) {
        
        // Code is emitted in three stages. First, an error call runs unless MN <= MX. Second,
        // output := IN if IN >= MN, else MN. Third, output := MX if output >= MX. Example: MN=10,
        // IN=25, MX=20 gives 25 after stage two and 20 after stage three, while IN=5 gives 10.
        TacOperand mn = new TacOperand();
        TacOperand in = new TacOperand();
        TacOperand mx = new TacOperand();
        TacOperand output = new TacOperand();

        IType inputType = null;

        // labels for the control flow instructions
        LabelTacElement inBelowMn = newLabel(common.getNode());
        LabelTacElement compareWithMx = newLabel(common.getNode());
        LabelTacElement endLimit = newLabel(common.getNode());

        // Go through all the parameters and build the required operands
        // and check for obvious argument problems.
        for (ParameterAssignment parameter : common.getParameterAssignments()) {

            // A repeated MN, IN or MX is rejected, and each of them must be an elementary type.
            if (parameter.getParameterName().equalsIgnoreCase("mn")) {

                // Check for existing parameters already set
                if (mn.getAstNode() == null) {

                    mn = buildOperand(parameter.getSource());
                    inputType = mn.getDatatype();

                    // Only AnyElementary datatypes are allowed
                    if (inputType.isAnyElementary()) {
                        mn.setDatatype(inputType);
                    } else {
                        final String text = "The input MN to the limit function can only be AnyElementary";
                        setErrorFlag();
                        throw new InternalCompilerException(text);
                    }

                } else {
                    final String text = "There are multiple MN parameters to a limit function.";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else if (parameter.getParameterName().equalsIgnoreCase("in")) {

                // Check for existing parameters already set
                if (in.getAstNode() == null) {

                    in = buildOperand(parameter.getSource());
                    inputType = in.getDatatype();

                    // Only AnyElementary datatypes are allowed
                    if (inputType.isAnyElementary()) {
                        in.setDatatype(inputType);
                    } else {
                        final String text = "The input IN to the limit function can only be AnyElementary";
                        setErrorFlag();
                        throw new InternalCompilerException(text, EProblemType.TYPE_MISMATCH);
                    }

                } else {
                    final String text = "There are multiple IN parameters" + "to a limit function.";
                    setErrorFlag();
                    throw new InternalCompilerException(text, EProblemType.SYNTAX_ERROR);
                }

            } else if (parameter.getParameterName().equalsIgnoreCase("mx")) {

                // Check for existing parameters already set
                if (mx.getAstNode() == null) {

                    mx = buildOperand(parameter.getSource());
                    inputType = mx.getDatatype();

                    // Only AnyElementary datatypes are allowed
                    if (inputType.isAnyElementary()) {
                        mx.setDatatype(inputType);
                    } else {
                        final String text = "The input MX to the limit function can only be AnyElementary";
                        setErrorFlag();
                        throw new InternalCompilerException(text, EProblemType.TYPE_MISMATCH);
                    }

                } else {
                    final String text = "There are multiple MX parameters to a limit function.";
                    setErrorFlag();
                    throw new InternalCompilerException(text, EProblemType.SYNTAX_ERROR);
                }

            } else {
                final String text = String.format("%s is not a valid parameter name for the LIMIT function", parameter.getParameterName());
                setErrorFlag();
                throw new InternalCompilerException(text);
            }
        }

        // Get the type of either the accumulator or output to ensure that the
        // checks we do here are performed with respect to the correct datatype.
        IType resultType = common.getResultType();
        if (common.getLanguage() == ECodeLanguage.IL) {
            AccuVariable accu = ((FunctionCallInstruction) common.getNode()).getAccuState();
            // In IL the accumulator is marked to hold the result type once the call is done.
            accu.setEndType(resultType);
        }

        // Missing arguments default to zero
        if (mn.getAstNode() == null) {
            // Missing arguments become zeros of the result type. Example: LIMIT(IN:=5) with no MN
            // or MX yields 0.
            mn = createLiteralOperand(0, InternalTypes.lookupType(resultType.getTypeName()));
        }

        if (in.getAstNode() == null) {
            in = createLiteralOperand(0, InternalTypes.lookupType(resultType.getTypeName()));
        }

        if (mx.getAstNode() == null) {
            mx = createLiteralOperand(0, InternalTypes.lookupType(resultType.getTypeName()));
        }

        // This is only a compile-time warning for two literals. Non-literal values are caught by
        // the runtime MN <= MX check below.
        if (isIntegerLiteral(mx) && isIntegerLiteral(mn)) {
            if (((IntegerLiteral) ((OperandExpression) mx.getAstNode()).getOperand()).getValue() < ((IntegerLiteral) ((OperandExpression) mn.getAstNode()).getOperand()).getValue()) {
                logger.warn("InlineFunctionTacGenerator" + " - " +"The MX input to a limit function is less than the MN input.", null);
            }
        }

        // Assign the new result back to the register stack if were
        // operating under IL or leave on the temporary global stack if
        // operating in STL.
        VariableReference accuRead = null;
        if (common.getLanguage() == ECodeLanguage.STL) {

            // Form a local temp operand to store the result of the function.
            output = newTempOperand(resultType);

        } else {

            // Read the result from the accumulator
            AccuVariable accu = ((FunctionCallInstruction) common.getNode()).getAccuState();

            final OperandExpression accuOperand = new OperandExpression();
            accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            accuOperand.setOperand(accuRead);
            output.setAstNode(accuOperand);

            // Set the datatype of the output
            output.setDatatype(resultType);
        }

        // -----------------------------------------------------------
        // Part 1: Check to see if the check mn > mx condition holds
        // -----------------------------------------------------------

        LabelTacElement mnNotBiggerThanMx = newLabel(common.getNode());

        // compareResult reads the accumulator and is used only in IL. In STL, accuRead is null and
        // this operand stays unused.
        final TacOperand compareResult = new TacOperand();
        compareResult.setAstNode(accuRead);
        compareResult.setDatatype(InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));

        // Compare the max and min values
        final BinaryExpressionTacElement mnMxCompare = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), mnMxCompare);
        mnMxCompare.setOperator(new LeOperator());
        // Each convertOperand call emits its own conversion into tacTable at this point. MN, IN
        // and MX are converted again in the later stages.
        mnMxCompare.setLeftOperand(convertOperand(mn, resultType));
        mnMxCompare.setRightOperand(convertOperand(mx, resultType));

        // Configure the result. For STL the result goes to the output temp
        // operand, for IL to the accumulator.
        if (common.getLanguage() == ECodeLanguage.STL) {
            // In STL the output temp briefly holds the MN <= MX result. Stage two overwrites it
            // before it is read as a value.
            mnMxCompare.setResult(output);
        } else {
            mnMxCompare.setResult(compareResult);
        }
        tacTable.add(mnMxCompare);

        // Branch based on the result of the compare
        final IfTacElement ifInstruction = new IfTacElement();
        setCodePoint(common.getNode(), ifInstruction);

        // Configure the result based on the calling language
        if (common.getLanguage() == ECodeLanguage.STL) {
            ifInstruction.setResult(output);
        } else {
            ifInstruction.setResult(compareResult);
        }
        // The If jumps over the error call when MN <= MX holds, so the error element runs only
        // when MN > MX.
        ifInstruction.setDestination(mnNotBiggerThanMx);
        tacTable.add(ifInstruction);

        // Insert the OPERROR
        CalRuntimeErrorTacElement opError = new CalRuntimeErrorTacElement();
        setCodePoint(common.getNode(), opError);
        opError.setErrorCode(ESystemErrorCodeList.LIMIT_ARGUMENT_MN_IS_LARGER_THAN_MX);
        tacTable.add(opError);

        tacTable.add(mnNotBiggerThanMx);

        // -----------------------------------------------------------
        // Part 2: Check to see if the IN is >= MN
        // -----------------------------------------------------------

        final TacOperand inGreaterMn = newTempOperand(InternalTypes.lookupType(TypeEnumeration.BOOL.getName()));
        final TacOperand mxGreaterMin = newTempOperand(InternalTypes.lookupType(TypeEnumeration.BOOL.getName()));

        // Compare the min value with the input
        final BinaryExpressionTacElement mnInCompare = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), mnInCompare);
        mnInCompare.setOperator(new GeOperator());
        mnInCompare.setLeftOperand(convertOperand(in, resultType));
        mnInCompare.setRightOperand(convertOperand(mn, resultType));
        mnInCompare.setResult(inGreaterMn);
        tacTable.add(mnInCompare);

        final IfNotTacElement mnIfNotThen = new IfNotTacElement();
        setCodePoint(common.getNode(), mnIfNotThen);
        mnIfNotThen.setResult(inGreaterMn);
        mnIfNotThen.setDestination(inBelowMn);
        tacTable.add(mnIfNotThen);

        // IN >= MN: use IN - 'then' branch of above
        AssignTacElement assignIn = new AssignTacElement();
        setCodePoint(common.getNode(), assignIn);
        assignIn.setLeftOperand(convertOperand(in, resultType));
        assignIn.setResult(output);
        tacTable.add(assignIn);

        // Jump to the MX comparison
        final JmpTacElement jump = new JmpTacElement();
        setCodePoint(common.getNode(), jump);
        jump.setDestination(compareWithMx);
        tacTable.add(jump);

        // IN < MN: use MN - 'else' branch of above
        tacTable.add(inBelowMn);

        AssignTacElement assignMn = new AssignTacElement();
        setCodePoint(common.getNode(), assignMn);
        assignMn.setLeftOperand(convertOperand(mn, resultType));
        assignMn.setResult(output);
        tacTable.add(assignMn);

        tacTable.add(compareWithMx);

        // -----------------------------------------------------------
        // Part 3: Check to see if the result is >= MX
        // -----------------------------------------------------------

        final BinaryExpressionTacElement mxInCompare = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), mxInCompare);
        mxInCompare.setOperator(new GeOperator());
        // This compares the output of stage two, not IN, so a value raised to MN is still checked
        // against MX.
        mxInCompare.setLeftOperand(output);
        mxInCompare.setRightOperand(convertOperand(mx, resultType));
        mxInCompare.setResult(mxGreaterMin);
        tacTable.add(mxInCompare);

        final IfNotTacElement mxIfNotThen = new IfNotTacElement();
        setCodePoint(common.getNode(), mxIfNotThen);
        mxIfNotThen.setResult(mxGreaterMin);
        mxIfNotThen.setDestination(endLimit);
        tacTable.add(mxIfNotThen);

        // Load MX
        AssignTacElement assignMx = new AssignTacElement();
        setCodePoint(common.getNode(), assignMx);
        // This is also reached when output equals MX, in which case assigning MX leaves the value
        // unchanged.
        assignMx.setLeftOperand(convertOperand(mx, resultType));
        assignMx.setResult(output);
        tacTable.add(assignMx);

        // End label of the limit function
        elementStack.push(endLimit);

        // Store the result operand if we're in STL mode
        if (common.getLanguage() == ECodeLanguage.STL) {
            stlResultOperand = output;
        }
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Min/Max
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public void createTacForMinMax(final CommonFunctionCall call) {
        // Id 7 selects the less-than comparison. Every other id uses greater-than.
        boolean isMin = (call.getInlineFunction().getId() == 7) ? true : false;
        long maxVal = 0;
        TreeMap<Long, TacOperand> inputs = new TreeMap<Long, TacOperand>();
        AccuVariable accu;
        TacOperand output = new TacOperand();

        for (ParameterAssignment param : call.getParameterAssignments()) {
            String name = param.getParameterName();
            if (name.toLowerCase().startsWith("in")) {
                // The index is parsed from the characters after "IN". It must be a decimal number,
                // otherwise the Long constructor throws NumberFormatException.
                long x = new Long(param.getParameterName().substring(2)).longValue();
                // MIN/MAX inputs are numbered from IN1, so IN0 and negative indices are rejected
                // here.
                if ((x > Integer.MAX_VALUE) || (x < 1)) {
                    throw new InternalCompilerException("INX to MIN/MAX function must be between IN1 and IN214748364");
                } else if (x > maxVal) {
                    maxVal = x;
                }
                TacOperand tempOperand = buildOperand(param.getSource());
                // Keys are numeric, so IN2 and IN02 both parse to 2 and count as the same input.
                if (!inputs.containsKey(x)) {
                    inputs.put(x, tempOperand);
                } else {
                    final String text = String.format("The input IN%s in the Min/Max function is present multiple times", x);
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }
            } else {
                final String text = String.format("%s is not a valid parameter name for the Min/Max functions", param.getParameterName());
                setErrorFlag();
                throw new InternalCompilerException(text);
            }

        }

        // Get the type of either the accumulator or output to ensure that
        // the comparisons are performed with respect to the correct datatype.
        IType type = call.getResultType();

        if (call.getLanguage() == ECodeLanguage.STL) {
            // Form a local temp operand to store the result of the function.
            output = newTempOperand(type);

        } else {

            // Read the result from the accumulator
            accu = ((FunctionCallInstruction) call.getNode()).getAccuState();

            final OperandExpression accuOperand = new OperandExpression();
            final VariableReference accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            accuOperand.setOperand(accuRead);
            output.setAstNode(accuOperand);

            // Set the datatype of the output
            output.setDatatype(type);
        }

        // Only IN1 is given: assign it directly
        if ((inputs.size() == 1) && (inputs.firstKey() == 1)) {
            AssignTacElement result = new AssignTacElement();
            setCodePoint(call.getNode(), result);
            result.setLeftOperand(inputs.firstEntry().getValue());
            result.setResult(output);
            elementStack.push(result);
        } else {

            LinkedList<TacOperand> remaining = new LinkedList<TacOperand>();
            Iterator<Map.Entry<Long, TacOperand>> iter = inputs.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<Long, TacOperand> entry = iter.next();
                // push() inserts at the head of the list, so the list ends up in descending IN
                // order and pop() yields the highest index first. Example: IN1:=5, IN2:=3, IN3:=8
                // are popped as 8, 3, 5.
                remaining.push(entry.getValue());
            }

            // Gaps in the IN numbering are filled by a single zero literal pushed on top, however
            // many indices are missing. Example: MAX(IN1:=4, IN3:=-2) gives maxVal 3 against 2
            // operands, so the list becomes 0, -2, 4. Then 0 beats -2, 4 beats 0, and the result
            // is 4.
            if (maxVal > remaining.size()) {
                remaining.push(createLiteralOperand(0, type));
            }

            // The first two popped operands seed the result. For MIN(IN1:=5, IN2:=3, IN3:=8), 8 <
            // 3 is false, so output gets 3. Then 5 < 3 is false and output stays 3.
            TacOperand in0 = remaining.pop();
            TacOperand in1 = remaining.pop();

            BinaryExpressionTacElement min = new BinaryExpressionTacElement();
            setCodePoint(call.getNode(), min);
            if (isMin) {
                min.setOperator(new LtOperator());
            } else {
                min.setOperator(new GtOperator());
            }
            min.setLeftOperand(convertOperand(in0, type));
            min.setRightOperand(convertOperand(in1, type));
            TacOperand outputIn0 = newTempOperand(InternalTypes.lookupType(TypeEnumeration.BOOL.getName()));
            min.setResult(outputIn0);
            tacTable.add(min);

            // Branch on the comparison of the first two inputs.
            LabelTacElement outputIn1 = newLabel(call.getNode());

            // Generate the jump if not - 
            IfNotTacElement inputZero = new IfNotTacElement();
            setCodePoint(call.getNode(), inputZero);
            inputZero.setResult(outputIn0);
            inputZero.setDestination(outputIn1);
            tacTable.add(inputZero);

            // Executed when the comparison holds
            AssignTacElement inputZeroAssign = new AssignTacElement();
            setCodePoint(call.getNode(), inputZeroAssign);
            inputZeroAssign.setLeftOperand(convertOperand(in0, type));
            inputZeroAssign.setResult(output);
            tacTable.add(inputZeroAssign);
            // Jump to the point after both branches have been generated.
            LabelTacElement tempConnector = newLabel(call.getNode());

            JmpTacElement jumpToOutputConnector = new JmpTacElement();
            setCodePoint(call.getNode(), jumpToOutputConnector);
            jumpToOutputConnector.setDestination(tempConnector);
            tacTable.add(jumpToOutputConnector);

            // If not branch label
            tacTable.add(outputIn1);
            // Load the second input
            AssignTacElement inputOneAssign = new AssignTacElement();
            setCodePoint(call.getNode(), inputOneAssign);
            inputOneAssign.setLeftOperand(convertOperand(in1, type));
            inputOneAssign.setResult(output);
            tacTable.add(inputOneAssign);

            // Connector after both branches
            if (remaining.isEmpty()) {
                elementStack.push(tempConnector);
            } else {
                tacTable.add(tempConnector);
            }

            // A further operand replaces the running result only when it compares strictly better,
            // so on a tie the value already chosen is kept.
            while (!remaining.isEmpty()) {
                TacOperand inX = remaining.pop();
                BinaryExpressionTacElement mid = new BinaryExpressionTacElement();
                setCodePoint(call.getNode(), mid);

                if (isMin) {
                    mid.setOperator(new LtOperator());
                } else {
                    mid.setOperator(new GtOperator());
                }
                mid.setLeftOperand(convertOperand(inX, type));
                mid.setRightOperand(output);
                TacOperand outputTemp = newTempOperand(InternalTypes.lookupType(TypeEnumeration.BOOL.getName()));
                mid.setResult(outputTemp);

                tacTable.add(mid);

                // Create the output label for this statement
                LabelTacElement out = newLabel(call.getNode());

                IfNotTacElement ifnot = new IfNotTacElement();
                setCodePoint(call.getNode(), ifnot);
                ifnot.setResult(outputTemp);
                ifnot.setDestination(out);
                tacTable.add(ifnot);

                // Generate the assign statement.
                AssignTacElement replaceWith = new AssignTacElement();
                setCodePoint(call.getNode(), replaceWith);
                replaceWith.setLeftOperand(convertOperand(inX, type));
                replaceWith.setResult(output);
                tacTable.add(replaceWith);

                // Building the last one in the group
                if (remaining.isEmpty()) {
                    elementStack.push(out);
                } else {
                    tacTable.add(out);
                }
            }
        }
        // For STL the temp operand holds the result.
        if (call.getLanguage() == ECodeLanguage.STL) {
            stlResultOperand = output;
        }

    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Multiplexing
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    /**
     * Generates TAC for an instance of a Multiplexing function ("mux" in ST).
     * 
     * @param common the function call
     */
    public void createTacForMux(final CommonFunctionCall common) {

        // Inputs are kept sorted by index, which fixes the order of the compare blocks below, with
        // IN0 tested first.
        TreeMap<Long, TacOperand> inputs = new TreeMap<Long, TacOperand>();
        TacOperand k = new TacOperand();
        TacOperand output = new TacOperand();
        long maxInX = 0;

        // Extract all the input parameter values of IN0...INX to save the value
        for (ParameterAssignment parameter : common.getParameterAssignments()) {

            final String name = parameter.getParameterName();

            if (name.toLowerCase().startsWith("in")) {

                final long x = new Long(parameter.getParameterName().substring(2)).longValue();

                // MUX inputs start at IN0, unlike MIN/MAX, which start at IN1.
                if ((x > Integer.MAX_VALUE) || (x < 0)) {
                    throw new InternalCompilerException("INX to MUX function must be between IN0 and IN214748364");
                } else if (x > maxInX) {
                    maxInX = x;
                }

                final TacOperand tempOperand = buildOperand(parameter.getSource());
                if (!inputs.containsKey(x)) {
                    inputs.put(x, tempOperand);
                } else {
                    final String text = String.format("The input IN%s in the MUX function is present multiple times", x);
                    setErrorFlag();
                    throw new InternalCompilerException(text, EProblemType.TYPE_MISMATCH);
                }

            } else if (parameter.getParameterName().equalsIgnoreCase("k")) {

                k = buildOperand(parameter.getSource());
                final IType type = k.getDatatype();

                // Only ANY_INT are allowed
                if (type.isAnyInt()) {
                    k.setDatatype(type);
                } else {
                    final String text = String.format("The input K to the MUX function can only be ANY_INT");
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else {
                final String text = String.format("%s is not a valid parameter name for the MUX functions", parameter.getParameterName());
                setErrorFlag();
                throw new InternalCompilerException(text);
            }
        }

        // Without K the literal DINT 0 is used, which selects IN0.
        if (k.getAstNode() == null) {
            k = createLiteralOperand(0, InternalTypes.lookupType("DINT"));
        }

        // No IN parameters were given
        if (inputs.isEmpty()) {
            final String text = "InlineFunctionTacGenerator" + " - " +"There are no inputs to the MUX function";
            setErrorFlag();
            throw new InternalCompilerException(text);
        }

        final IType type = common.getResultType();

        // Warn if a literal K is outside 0..maxInX
        if (isIntegerLiteral(k)) {
            if (((IntegerLiteral) ((OperandExpression) k.getAstNode()).getOperand()).getValue() < 0 || ((IntegerLiteral) ((OperandExpression) k.getAstNode()).getOperand()).getValue() > maxInX) {
                logger.warn("InlineFunctionTacGenerator" + " - " +"In the mux function, K cannot be less than 0 and cannot be greater than the biggest x in INX.", null);
            }
        }

        // Assign the new result back to the register stack if were operating
        // under IL
        if (common.getLanguage() == ECodeLanguage.STL) {

            // Form a local temp operand to store the result of the function.
            output = newTempOperand(type);

        } else {

            // Read the result from the accumulator
            final AccuVariable accu = ((FunctionCallInstruction) common.getNode()).getAccuState();

            final OperandExpression accuOperand = new OperandExpression();
            final VariableReference accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            accuOperand.setOperand(accuRead);
            output.setAstNode(accuOperand);

            // Set the datatype of the output
            output.setDatatype(type);
        }

        // Runtime check that K is within 0..maxInX
        CheckVarBoundsTacElement compareMn = new CheckVarBoundsTacElement(ESystemErrorCodeList.MUX_ARGUMENT_K_OUT_OF_RANGE);

        setCodePoint(common.getNode(), compareMn);
        // K outside 0..maxInX is trapped before any compare runs. A K inside that range that hits
        // a hole is not trapped here.
        compareMn.setLowerBound(0);
        compareMn.setUpperBound(maxInX);
        compareMn.setResult(k);
        tacTable.add(compareMn);

        LabelTacElement endmux = newLabel(common.getNode());

        boolean setTo0 = false;

        // See if the number of IN inputs retrieved is maxInX plus 1 for IN0;
        // if not, there are holes in the inputs.
        if (inputs.size() != ((maxInX) + 1)) {
            // Example: IN0, IN2 and IN5 give maxInX 5 but only 3 entries, so there are holes. A K
            // of 1 then matches no compare block and falls through to the zero default.
            setTo0 = true;
        }

        // Create the comparison and conditional branch to the next label
        Iterator<Map.Entry<Long, TacOperand>> iter = inputs.entrySet().iterator();

        while (iter.hasNext()) {

            Map.Entry<Long, TacOperand> entry = iter.next();

            // Create the comparison operations
            TacOperand comparisonOperand = newTempOperand(InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));

            // Create the label
            LabelTacElement elements = newLabel(common.getNode());
            LabelTacElement elementOut = newLabel(common.getNode());

            // Generate the comparison operation
            BinaryExpressionTacElement compare = new BinaryExpressionTacElement();
            setCodePoint(common.getNode(), compare);
            compare.setOperator(new EqOperator());
            compare.setLeftOperand(k);
            // The index literal is typed like K, so the equality compares values of one type.
            compare.setRightOperand(createLiteralOperand(entry.getKey(), k.getDatatype()));
            compare.setResult(comparisonOperand);

            tacTable.add(compare);

            // Generate the jump, if this is true, elements can be loaded
            IfTacElement ifMatch = new IfTacElement();
            setCodePoint(common.getNode(), ifMatch);
            ifMatch.setResult(comparisonOperand);
            ifMatch.setDestination(elements);
            // Each input gets one block. It compares K with the index, jumps into the load on a
            // match, and otherwise skips to elementOut to try the next index. A match loads the
            // input and jumps to endmux.
            tacTable.add(ifMatch);

            // Else Branch - continue with the next input
            JmpTacElement jumpToNext = new JmpTacElement();
            setCodePoint(common.getNode(), jumpToNext);
            jumpToNext.setDestination(elementOut);
            tacTable.add(jumpToNext);

            // If Branch - Load corresponding INx of current MUX to output
            // variable
            tacTable.add(elements);

            // Generate the assignment either 'ComplexLoad' or Assign based on
            // the type
            if (entry.getValue().getDatatype().isComplex()) {

                // Configure the ComplexLoadTacElement to perform the loading of the complex
                // structure onto the stack.
                ComplexLoadTacElement complexLoad = new ComplexLoadTacElement();
                setCodePoint(common.getNode(), complexLoad);
                // A complex input is loaded with ComplexLoadTacElement, which has no result
                // operand, so output is not assigned in that case.
                complexLoad.setLeftOperand(entry.getValue());

                // Attach the element to the TacTable
                tacTable.add(complexLoad);

            } else {

                AssignTacElement assignToOuput = new AssignTacElement();
                setCodePoint(common.getNode(), assignToOuput);
                assignToOuput.setLeftOperand(this.convertOperand(entry.getValue(), type));
                assignToOuput.setResult(output);

                tacTable.add(assignToOuput);

            }

            // final Jump
            JmpTacElement jumpToExit = new JmpTacElement();
            setCodePoint(common.getNode(), jumpToExit);
            jumpToExit.setDestination(endmux);
            tacTable.add(jumpToExit);

            tacTable.add(elementOut);
        }

        // The code after the last compare block runs only when no index matched. Elementary
        // results get zero there. Derived results have no default value, so holes are refused for
        // them outright.
        if (output.getDatatype().isAnyDerived()) {

            // Holes in the inputs are not supported for derived types
            if (setTo0) {
                final String text = "At the moment it is not allowed to allow holes in the inputs to a MUX when the elements are derived";
                throw new InternalCompilerException(text);
            }
        } else {

            // This default is emitted even when there are no holes in the inputs.
            AssignTacElement assignToZero = new AssignTacElement();
            setCodePoint(common.getNode(), assignToZero);
            assignToZero.setLeftOperand(createLiteralOperand(0, output.getDatatype()));
            assignToZero.setResult(output);

            tacTable.add(assignToZero);
        }

        // Add the connector to the end of all the branches.
        elementStack.push(endmux);

        if (common.getLanguage() == ECodeLanguage.STL) {

            // For STL the temp operand holds the result unless it is a complex type.
            if (!output.getDatatype().isComplex()) {
                // For complex results stlResultOperand is not updated and keeps its previous
                // value.
                stlResultOperand = output;
            }
        }
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Time and Duration Math
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public void createTacForTimeDuration(final CommonFunctionCall common) {
      
        TacOperand inputOne = new TacOperand();
        TacOperand inputTwo = new TacOperand();
        TacOperand output = new TacOperand();

        if (common.getLanguage() == ECodeLanguage.STL) {

            // Form a local temp operand to store the result of the function.
            output = newTempOperand(common.getResultType());

        } else {

            // Read the result from the accumulator
            final AccuVariable accu = ((FunctionCallInstruction) common.getNode()).getAccuState();

            final OperandExpression accuOperand = new OperandExpression();
            final VariableReference accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            accuOperand.setOperand(accuRead);
            output.setAstNode(accuOperand);

            // Set the datatype of the output
            output.setDatatype(common.getResultType());
        }

        // Load parameters and determine default type and value if require
        for (Iterator<ParameterAssignment> k = common.getParameterAssignments().iterator(); k.hasNext();) {

            final ParameterAssignment param = k.next();

            // Parameter names are matched by prefix, so IN1 is recognised by its first three
            // letters.
            if (param.getParameterName().toLowerCase().startsWith("in1")) {

                final TacOperand tempOperand = buildOperand(param.getSource());

                if (inputOne.getAstNode() == null) {
                    inputOne = tempOperand;
                } else {
                    final String text = String.format("The input IN1 in the function %s" + "is present multiple times", common.getInlineFunction().getFunctionName());
                    setErrorFlag();
                    throw new InternalCompilerException(text, EProblemType.TYPE_MISMATCH);
                }

            } else if (param.getParameterName().toLowerCase().startsWith("in2")) {

                TacOperand tempOperand = buildOperand(param.getSource());

                if (inputTwo.getAstNode() == null) {

                    // Warn about a negative literal IN2, except for MULTIME and DIVTIME
                    if (isIntegerLiteral(tempOperand) && (common.getInlineFunction().getId() != 13) && (common.getInlineFunction().getId() != 14) && (((IntegerLiteral) ((OperandExpression) tempOperand.getAstNode()).getOperand()).getValue() < 0)) {
                        // This warning only covers a plain integer literal, and it does not stop
                        // generation.
                        logger.warn(String.format("[Type Error] IN2 in function %s cannot be negative.", common.getInlineFunction().getFunctionName()));
                    }

                    final IType foundType = tempOperand.getDatatype();

                    // MULTIME/DIVTIME: convert IN2 to LINT
                    if ((common.getInlineFunction().getId() == 13) || (common.getInlineFunction().getId() == 14)) {

                        // For MULTIME and DIVTIME an integer IN2 is converted to LINT in a temp,
                        // and the temp replaces IN2. A non-integer IN2 is an error.
                        if (foundType.isAnyInt()) {

                            // Perform the required conversion of the input value
                            ConversionExpressionTacElement convertInput2 = new ConversionExpressionTacElement();
                            setCodePoint(common.getNode(), convertInput2);

                            final String command = foundType.getTypeName() + "_to_LINT";
                            TypeConvertEnum conversionEnum = null;
                            final TypeEnumeration lintEnum = TypeEnumeration.LINT;

                            // Lookup the conversion command
                            for (TypeConvertEnum ce : TypeConvertEnum.values()) {
                                // The command is looked up by a name such as "DINT_to_LINT",
                                // compared without regard to case. If no name matches, the command
                                // is left unset.
                                if (ce.getConversionName().equalsIgnoreCase(command)) {
                                    conversionEnum = ce;
                                    convertInput2.setConversionCommand(conversionEnum);
                                }
                            }

                            // Add the result
                            TacOperand converted = tempOperand;
                            tempOperand = newTempOperand(InternalTypes.lookupType(lintEnum.getTypeName()));
                            convertInput2.setLeftOperand(converted);
                            convertInput2.setResult(tempOperand);

                            // Add the conversion of IN2 now to LINT
                            tacTable.add(convertInput2);

                        } else {
                            final String text = String.format("The input in2 to the MULTIME/DIVTIME function can only be ANY_INT");
                            setErrorFlag();
                            throw new InternalCompilerException(text);
                        }

                    }

                    inputTwo = tempOperand;

                } else {
                    final String text = String.format("The input IN2 in the function %s" + "is present multiple times", common.getInlineFunction().getFunctionName());
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else {

                final String text = String.format("%s is not a valid parameter name for the function %s", param.getParameterName(), common.getInlineFunction().getFunctionName());
                setErrorFlag();
                throw new InternalCompilerException(text);
            }

        }

        // Missing parameters default to zero literals of the expected type.
        switch (common.getInlineFunction().getId()) {

        // ADD_TOD_TIME
        case 10:

            // Ids 10 to 19 each map to one helper. An id outside that range generates no element,
            // though stlResultOperand is still set below.
            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME_OF_DAY.getName()));
            }
            if (inputTwo.getAstNode() == null) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME.getName()));
            }

            addTimeToTimeOfDay(inputOne, inputTwo, output, common);

            break;

        // SUB_TOD_TIME
        case 11:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME_OF_DAY.getName()));
            }
            if (inputTwo.getAstNode() == null) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME.getName()));
            }

            subtractTimeFromTimeOfDay(inputOne, inputTwo, output, common);

            break;

        // SUB_TOD_TOD
        case 12:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME_OF_DAY.getName()));
            }
            if (inputTwo.getAstNode() == null) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME_OF_DAY.getName()));
            }

            subtractTimesOfDay(inputOne, inputTwo, output, common);

            break;

        // Multiply time by scalar
        case 13:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME.getName()));
            }
            // The isTemp test keeps a temp operand, such as the LINT result of the conversion
            // above, even if it carries no AST node.
            if ((inputTwo.getAstNode() == null) && !inputTwo.isTemp()) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.LINT.getName()));
            }

            multiplyTime(inputOne, inputTwo, output, common);

            break;

        // Divide time by scalar
        case 14:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME.getName()));
            }
            if ((inputTwo.getAstNode() == null) && !inputTwo.isTemp()) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.LINT.getName()));
            }

            divideTime(inputOne, inputTwo, output, common);

            break;

        // Subtract two Dates
        case 15:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.DATE.getName()));
            }
            if (inputTwo.getAstNode() == null) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.DATE.getName()));
            }
            subtractDates(inputOne, inputTwo, output, common);

            break;

        // Subtract Time from DT
        case 16:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.DATE_AND_TIME.getName()));
            }
            if (inputTwo.getAstNode() == null) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME.getName()));
            }
            subtractTimeFromDateTime(inputOne, inputTwo, output, common);

            break;

        // Subtract two DTs
        case 17:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.DATE_AND_TIME.getName()));
            }
            if (inputTwo.getAstNode() == null) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.DATE_AND_TIME.getName()));
            }
            subtractDateTimes(inputOne, inputTwo, output, common);

            break;

        // Concat Date and Time of Day
        case 18:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.DATE.getName()));
            }
            if (inputTwo.getAstNode() == null) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME_OF_DAY.getName()));
            }
            concatDateAndTimeOfDay(inputOne, inputTwo, output, common);

            break;

        // Add Time to DT
        case 19:

            if (inputOne.getAstNode() == null) {
                inputOne = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.DATE_AND_TIME.getName()));
            }
            if (inputTwo.getAstNode() == null) {
                inputTwo = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.TIME.getName()));
            }
            addDateTimeDuration(inputOne, inputTwo, output, common);

            break;
        }

        // Store the result operand if we're in STL mode
        if (common.getLanguage() == ECodeLanguage.STL) {
            stlResultOperand = output;
        }
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Truncate
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    public void createTacForTrunc(final CommonFunctionCall common) {

        TacOperand inputOperand = new TacOperand();
        AccuVariable accu = null;
        VariableReference accuRead = null;

        TacOperand output = null;
        if (common.getLanguage() == ECodeLanguage.STL) {
             output = newTempOperand(common.getResultType());

        } else {
            output = new TacOperand();

            // get the current value of the accumulator
            accu = ((FunctionCallInstruction) common.getNode()).getAccuState();

            // Replace the operand with a read of the accumulator
            final OperandExpression read = new OperandExpression();
            accuRead = new VariableReference(accu.getName());
            accuRead.setReferencedVariable(accu);
            read.setOperand(accuRead);

            // Build the final TAC operand result
            output.setAstNode(read);
            output.setDatatype(common.getResultType());
        }

        if (!common.isFormal() && common.getParameterAssignments().isEmpty() && (common.getLanguage() == CommonFunctionCall.ECodeLanguage.IL)) {

            // In the implicit IL form the accumulator's start type must be ANY_REAL, and it is
            // used directly as the input.
            if (accu.getStartType().isAnyReal()) {
                inputOperand.setAstNode(accuRead);
                inputOperand.setDatatype(accu.getStartType());

                // Input into the conversion function is NOT of type ANY_REAL
            } else {

                final String text = "Input to the TRUNC function must be of type ANY_REAL";
                setErrorFlag();
                throw new InternalCompilerException(text);
            }

            // Try and build the source operand from an formal parameter assignment on the
            // function invocation.
        } else if (!common.getParameterAssignments().isEmpty()) {

            // Only the first parameter assignment is examined, and it must be named IN. A
            // non-ANY_REAL source is rejected.
            if (common.getParameterAssignments().get(0).getParameterName().equalsIgnoreCase("in")) {

                final ParameterAssignment parameter = common.getParameterAssignments().get(0);
                final TacOperand source = buildOperand(parameter.getSource());
                if (source.getDatatype().isAnyReal()) {
                    inputOperand = source;
                } else {

                    final String text = "Input to the TRUNC function must be of type ANY_REAL";
                    setErrorFlag();
                    throw new InternalCompilerException(text);
                }

            } else {
                final String text = "Tthe input to a conversion function must be named IN";
                setErrorFlag();
                throw new InternalCompilerException(text);
            }

            // No input given - use a REAL zero
        } else {
            inputOperand = createLiteralOperand(0, InternalTypes.lookupType(TypeEnumeration.REAL.getName()));
        }

        // Configure the truncation command that will remove the
        // decimal precision of the data.
        TruncTacElement truncate = new TruncTacElement();
        // In IL the output is the accumulator, so the truncated value replaces it.
        truncate.setLeftOperand(inputOperand);
        truncate.setResult(output);

        setCodePoint(common.getNode(), truncate);
        elementStack.push(truncate);

        // Store the result operand if we're in STL mode
        if (common.getLanguage() == ECodeLanguage.STL) {
            stlResultOperand = output;
        }
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Private Interface
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    /**
     * Builds TAC for ADD_DT_TIME.
     */
    private void addDateTimeDuration(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement addition = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), addition);

        final CheckVarBoundsTacElement checkBounds = new CheckVarBoundsTacElement(ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
        setCodePoint(common.getNode(), checkBounds);

        // A wrong operand type is reported through reportProblem without throwing. The operand
        // stays unset and generation continues.
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.DATE_AND_TIME) {
            addition.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of ADD_DT_TIME must be of type DATE_AND_TIME");
        }

        if (inputTwo.getDatatype().getTypeQualifier() == TypeEnumeration.TIME) {
            addition.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of ADD_DT_TIME must be of type TIME");
        }

        addition.setOperator(new AddTimeDuration());
        output.setDatatype(inputOne.getDatatype());
        addition.setResult(output);

        tacTable.add(addition);

        // Check the result for over / underflow.
        final long min = 0L;
        // DT results must stay within 0..Long.MAX_VALUE, the full non-negative long range. The
        // check is the element left on elementStack, after the addition in tacTable.
        final long max = new Long("9223372036854775807");

        checkBounds.setLowerBound(min);
        checkBounds.setUpperBound(max);
        checkBounds.setResult(output);

        elementStack.push(checkBounds);

    }

    /**
     * Builds TAC for CONCAT_DATE_TOD.
     */
    private void concatDateAndTimeOfDay(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement addition = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), addition);
        // The result is forced to DATE_AND_TIME whatever output was typed with. Example: DATE
        // 172800000000 plus TOD 3600000000 gives DT 176400000000.
        output.setDatatype(InternalTypes.lookupType(TypeEnumeration.DATE_AND_TIME.getTypeName()));
        addition.setOperator(new AddTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.DATE) {
            addition.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of CONCAT_DATE_TOD must be of type DATE");
        }

        if (inputTwo.getDatatype().getTypeQualifier() == TypeEnumeration.TIME_OF_DAY) {
            addition.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of CONCAT_DATE_TOD must be of type TIME_OF_DAY");
        }

        addition.setResult(output);

        elementStack.push(addition);

    }

    /**
     * Builds TAC for SUB_DT_DT.
     */
    private void subtractDateTimes(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement subtraction = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), subtraction);
        // The difference of two DTs is a TIME, and it is not range checked.
        output.setDatatype(InternalTypes.lookupType(TypeEnumeration.TIME.getTypeName()));
        subtraction.setOperator(new SubTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.DATE_AND_TIME) {
            subtraction.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of SUB_DT_DT must be of type DATE_AND_TIME");
        }

        if (inputTwo.getDatatype().getTypeQualifier() == TypeEnumeration.DATE_AND_TIME) {
            subtraction.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of SUB_DT_DT must be of type DATE_AND_TIME");
        }

        subtraction.setResult(output);

        elementStack.push(subtraction);
    }

    /**
     * Builds TAC for SUB_DT_TIME.
     */
    private void subtractTimeFromDateTime(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement subtraction = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), subtraction);

        final CheckVarBoundsTacElement checkBounds = new CheckVarBoundsTacElement(ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
        setCodePoint(common.getNode(), checkBounds);

        subtraction.setOperator(new SubTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.DATE_AND_TIME) {
            subtraction.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of SUB_DT_TIME must be of type DATE_AND_TIME");
        }

        if (inputTwo.getDatatype().getTypeQualifier() == TypeEnumeration.TIME) {
            subtraction.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of SUB_DT_TIME must be of type TIME");
        }

        output.setDatatype(inputOne.getDatatype());
        subtraction.setResult(output);

        tacTable.add(subtraction);

        // Check the result for over / underflow.
        final long min = 0L;
        // Here too the DT result must stay within 0..Long.MAX_VALUE, so a TIME larger than IN1 is
        // trapped at runtime.
        final long max = new Long("9223372036854775807");

        checkBounds.setLowerBound(min);
        checkBounds.setUpperBound(max);
        checkBounds.setResult(output);

        elementStack.push(checkBounds);
    }

    /**
     * Builds TAC for SUB_DATE_DATE.
     */
    private void subtractDates(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement subtraction = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), subtraction);
        // The difference of two DATEs is a TIME, and it is not range checked.
        output.setDatatype(InternalTypes.lookupType(TypeEnumeration.TIME.getTypeName()));
        subtraction.setOperator(new SubTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.DATE) {
            subtraction.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of SUB_DATE_DATE must be of type DATE");
        }

        if (inputTwo.getDatatype().getTypeQualifier() == TypeEnumeration.DATE) {
            subtraction.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of SUB_DATE_DATE must be of type DATE");
        }

        subtraction.setResult(output);

        elementStack.push(subtraction);

    }

    /**
     * Builds TAC for DIVTIME.
     */
    private void divideTime(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement division = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), division);

        division.setOperator(new DivTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.TIME) {
            division.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of DIVTIME must be of type TIME");
        }

        // ANY_NUM is accepted here, although an integer IN2 has already been converted to LINT by
        // the caller.
        if (inputTwo.getDatatype().isAnyNum()) {
            division.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of DIVTIME must be of type ANY_NUM");
        }

        output.setDatatype(inputOne.getDatatype());
        division.setResult(output);

        elementStack.push(division);

    }

    /**
     * Builds TAC for MULTIME.
     */
    private void multiplyTime(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement multiplication = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), multiplication);

        multiplication.setOperator(new MulTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.TIME) {
            multiplication.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of MULTIME must be of type TIME");
        }

        if (inputTwo.getDatatype().isAnyNum()) {
            multiplication.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of MULTIME must be of type ANY_NUM");
        }

        output.setDatatype(inputOne.getDatatype());
        multiplication.setResult(output);

        elementStack.push(multiplication);

    }

    /**
     * Builds TAC for SUB_TOD_TOD.
     */
    private void subtractTimesOfDay(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement subtraction = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), subtraction);

        final IType type = InternalTypes.lookupType(TypeEnumeration.TIME.getTypeName());
        subtraction.setOperator(new SubTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.TIME_OF_DAY) {
            subtraction.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of SUB_TOD_TOD must be of type TIME_OF_DAY");
        }

        if (inputTwo.getDatatype().getTypeQualifier() == TypeEnumeration.TIME_OF_DAY) {
            subtraction.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of SUB_TOD_TOD must be of type TIME_OF_DAY");
        }

        output.setDatatype(type);
        subtraction.setResult(output);

        elementStack.push(subtraction);

    }

    /**
     * Builds TAC for SUB_TOD_TIME.
     */
    private void subtractTimeFromTimeOfDay(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement subtraction = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), subtraction);
        final CheckVarBoundsTacElement checkBounds = new CheckVarBoundsTacElement(ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
        setCodePoint(common.getNode(), checkBounds);

        subtraction.setOperator(new SubTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.TIME_OF_DAY) {
            subtraction.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of SUB_TOD_TIME must be of type TIME_OF_DAY");
        }

        if (inputTwo.getDatatype().getTypeQualifier() == TypeEnumeration.TIME) {
            subtraction.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of SUB_TOD_TIME must be of type TIME");
        }

        output.setDatatype(inputOne.getDatatype());
        subtraction.setResult(output);

        tacTable.add(subtraction);

        // Check the result for over / underflow.
        final long min = 0L;
        // TOD results must lie in 0..86399999999, which is one day in microseconds minus one.
        // Example: 01:00 (3600000000) minus two hours (7200000000) gives -3600000000, which is
        // below the bound.
        final long max = new Long("86399999999");

        checkBounds.setLowerBound(min);
        checkBounds.setUpperBound(max);
        checkBounds.setResult(output);
        elementStack.push(checkBounds);

    }

    /**
     * Builds TAC for ADD_TOD_TIME.
     */
    private void addTimeToTimeOfDay(final TacOperand inputOne, final TacOperand inputTwo, final TacOperand output, final CommonFunctionCall common) {

        final BinaryExpressionTacElement addition = new BinaryExpressionTacElement();
        setCodePoint(common.getNode(), addition);

        final CheckVarBoundsTacElement checkBounds = new CheckVarBoundsTacElement(ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
        setCodePoint(common.getNode(), checkBounds);

        addition.setOperator(new AddTimeDuration());
        if (inputOne.getDatatype().getTypeQualifier() == TypeEnumeration.TIME_OF_DAY) {
            addition.setLeftOperand(inputOne);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN1 of ADD_TOD_TIME must be of type TIME_OF_DAY");
        }

        if (inputTwo.getDatatype().getTypeQualifier() == TypeEnumeration.TIME) {
            addition.setRightOperand(inputTwo);
        } else {
            reportProblem(EProblemType.TYPE_MISMATCH, "IN2 of ADD_TOD_TIME must be of type TIME");
        }

        output.setDatatype(inputOne.getDatatype());
        addition.setResult(output);

        tacTable.add(addition);

        // Check the result for over / underflow.
        long min = 0L;
        // Example: 23:00 is 82800000000, and adding two hours (7200000000) gives 90000000000. That
        // is above the bound, so the check reports
        // RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE.
        long max = new Long("86399999999");

        checkBounds.setLowerBound(min);
        checkBounds.setUpperBound(max);
        checkBounds.setResult(output);
        elementStack.push(checkBounds);

    }

    /**
     * Creates a range check of the operand against the bounds of its type.
     * 
     * @param yCN refers to our output operand
     * @return the range check element
     */
    private CheckVarBoundsTacElement createTypeRangeCheck(final TacOperand yCN) {
        // The bounds come from the operand's own type, so the operand must already carry a
        // datatype.
        final CheckVarBoundsTacElement checkBounds = new CheckVarBoundsTacElement(ESystemErrorCodeList.CONVERSION_OUT_OF_RANGE_OF_TARGET_DATA_TYPE);

        // Create the type range check on Y
        final TypeEnumeration type = yCN.getDatatype().getTypeQualifier();

        final long lowerBound = type.getLowerBoundLong();
        final long upperBound = type.getUpperBoundLong();

        checkBounds.setLowerBound(lowerBound);
        checkBounds.setUpperBound(upperBound);
        checkBounds.setResult(yCN);

        return checkBounds;
    }

    /**
     * Private internal helper method to convert EXPR trees into TAC operands.
     * 
     * @param expr Input AST node in the form of a expression. This will normally or should normally be an operand
     *            expression
     * @return TAC operand representing the input node.
     */
    private TacOperand buildOperand(final Expression expr) {

        // An OperandExpression is used as it stands. Any other expression is accepted only in ST,
        // where a child generator compiles it and its last result stands in for the parameter.
        final TacOperand output = new TacOperand();

        if (expr instanceof OperandExpression) {

            final OperandExpression operandExpr = (OperandExpression) expr;

            output.setAstNode(operandExpr);

            // An operand without a type fails here. For a variable reference, the message names
            // the variable.
            if (operandExpr.getOperand().getType() == null) {
                setErrorFlag();
                String text = "";
                if (operandExpr.getOperand() instanceof VariableReference) {
                    text = String.format("Variable %s does not exist in POU", ((VariableReference) operandExpr.getOperand()).getName());
                } else {
                    text = "InlineFunctionTacGenerator" + " - " +"Datatype of parameter is undefined";
                }

                throw new InternalCompilerException(text);

            } else {

                IType type = operandExpr.getOperand().getType();
                // One level of RedefinedType is unwrapped, so checks such as isAnyInt see the
                // underlying type.
                if (type instanceof RedefinedType) {
                    type = ((RedefinedType) type).getUnderlyingType();
                }
                output.setDatatype(type);
            }

        } else {

            // Check if we're in ST mode
            if (documentType == EDocumentType.ST_DOCUMENT) {

                // Construct the new codelet based generation interface and
                // invoke it to scan the current expression node
                final TacGeneratorST tac = (TacGeneratorST) createChildGenerator();
                expr.acceptWalker(tac);
                // The child's output is absorbed before getLastResult is read.
                absorbChild(tac);

                // Extract the result of the ST code block and use it as a proxy in the subsequent
                // TAC generation for the current function.
                return getLastResult();

            } else {

                // Else generate an error - operand is unknown to the current
                // generator.
                setErrorFlag();
                throw new InternalCompilerException("Non OperandExpression found in standard function parameter.");
            }
        }

        return output;
    }

    /**
     * Private internal helper method to determine by introspection if the input operand is an integer constant
     * 
     * @param operand the operand to check
     * @return true if operand is a integer constant
     */
    private boolean isIntegerLiteral(final TacOperand operand) {
        // Check to see if the operand is a literal value
        if ((operand.getAstNode() instanceof OperandExpression) && (((OperandExpression) operand.getAstNode()).getOperand() instanceof IntegerLiteral)) {
            // Only an OperandExpression wrapping an IntegerLiteral counts. Expressions compiled by
            // a child generator never do, so the compile-time warnings apply to plain literals
            // only.
            return true;
        }
        return false;
    }

    /*
     * Converts the operand to the target datatype if needed; derived types are returned unchanged.
     */
    private TacOperand convertOperand(TacOperand source, final IType targetDatatype) {
        // Derived types are never converted.
        if (source.getDatatype().isAnyDerived()) {
            return source;
        }

        if (source.getDatatype().getTypeQualifier() == targetDatatype.getTypeQualifier()) {
            return source;
        }

        // Generate holder for result
        TacOperand output = newTempOperand(targetDatatype);

        // The conversion is appended to tacTable immediately. Call this before adding the element
        // that uses its result, so the conversion precedes it.
        ConversionExpressionTacElement conversion = new ConversionExpressionTacElement();
        conversion.setConversionCommand(TypeConversion.getConversionCommand(source.getDatatype().getTypeQualifier(), targetDatatype.getTypeQualifier(), true));
        conversion.setLeftOperand(source);
        conversion.setResult(output);
        tacTable.add(conversion);

        return output;
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Interface for STL - Individually process each ITacElement that is generated.
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    /**
     * This is an interface method to access and delete the 3AC that is created for the top most AST node.
     * 
     * @return ITacElement
     */
    public ITacElement getStackElement() {
        // This pops the element that the last createTacFor* call left on the stack. Popping an
        // empty stack throws NoSuchElementException.
        return elementStack.pop();
    }

    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    /*
     * Introspection
     */
    // * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

    /**
     * This method fetches the error flag for this class.
     * 
     * @return boolean value representing the error (true or false).
     * 
     */
    public boolean getErrorFlag() {
        return errorFlag;
    }

    /**
     * This holds the result of the last STL call. IL calls leave it unchanged.
     */
    public TacOperand get_stlResultOperand() {
        return stlResultOperand;
    }

    public void set_stlResultOperand(TacOperand operand) {
        this.stlResultOperand = operand;
    }
}
