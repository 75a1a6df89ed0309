/*
 * Computes constant initializer values in the syntax tree and replaces each single-element
 * initializer with an InitializerValue holding the result. Literal callbacks parse their text and
 * push the number onto valueStack. Add and subtract operators run after both operands, pop two
 * values and push the result. The End callback of the owning node then pops the top value into a
 * new InitializerValue; owners are variables, types, mapped variables, instance initializers,
 * structure and repeat elements, and array elements. Enumeration literals become the zero-based
 * index of their element, found by walking the instance templates from currentTypeName and the
 * open structure element names.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.tools.StringLiteralParser;

import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * The callbacks steer the walk through the inherited state. WORKING lets traversal continue.
 * NO_TRAVERSAL skips a node's remaining children and is turned back into WORKING by the enclosing
 * traverse method. COMPLETE fails every later WORKING check in the traverse methods shown here.
 */
public class InitValueCalculator extends StateControlledVisitor {

    /**
     * Operand stack of evaluated numbers in postfix order, with its head as the top because it is
     * used through push and pop. Literals push Long, Double or BigInteger values, operators
     * replace the top two with a Double, and popInitializerValue takes the top.
     */
    private final LinkedList<Number> valueStack = new LinkedList<Number>();
    /**
     * True from the start of a single-element initializer until popInitializerValue removes a
     * value. While it is false, expression nodes are skipped, so literals beneath them push
     * nothing.
     */
    boolean inSingleElementInit = false;

    /**
     * Used only to resolve enumeration literals; with null, an enum literal pushes nothing.
     */
    private IInstanceTemplateList<IInstanceTemplate> templateList = null;
    /**
     * Holds the type most recently referenced, or the enumeration being declared, and enum
     * literals are looked up against it. It is cleared at the end of each variable and enumeration
     * type.
     */
    private String currentTypeName = null;
    /**
     * Names of the open structure element initializers, innermost at the head because push adds to
     * the front. The enum lookup reads it from the tail so that it walks from the outermost
     * element inwards.
     */
    private final LinkedList<String> elementNameStack = new LinkedList<String>();

    public InitValueCalculator(IInstanceTemplateList<IInstanceTemplate> templateList) {
        this.templateList = templateList;
    }

    @Override
    public void actOnSingleElementInitializerBegin(final SingleElementInitializer singleElementInitializer) {
        this.inSingleElementInit = true;
    }

    @Override
    public void actOnRepeatInitializerEnd(final RepeatInitializer repeatInit) {
        // A count of zero or below records a problem and sets COMPLETE, which ends the walk before
        // any further initializers are evaluated.
        if (repeatInit.getRepeatCount() <= 0) {
            addProblem(repeatInit, EProblemType.INVALID_RANGE, "Repeat Initializer value must be > 0");
            setState(VisitorStateEnum.COMPLETE);
        } else {
            ABaseInitializer baseInitializer = repeatInit.getBaseInitializer();
            if (baseInitializer != null) {
                if (baseInitializer instanceof SingleElementInitializer) {
                    // Only a single-element base is replaced by the value its expression left on
                    // the stack. With an empty stack, popInitializerValue returns null and the
                    // original base stays.
                    InitializerValue initializerValue = popInitializerValue();
                    if (initializerValue != null) {
                        repeatInit.setBaseInitializer(initializerValue);
                    }
                }
            }
        }
    }

    @Override
    public void actOnStructureElementInitializerBegin(final StructureElementInitializer structureElementInitializer) {
        // Pushed here and popped in the matching End callback, so the stack mirrors the nesting of
        // structure element initializers while their literals are visited.
        this.elementNameStack.push(structureElementInitializer.getElementName());
    }

    @Override
    public void actOnStructureElementInitializerEnd(final StructureElementInitializer structureElementInitializer) {
        ABaseInitializer baseInitializer = structureElementInitializer.getBaseInitializer();
        if (baseInitializer != null) {
            if (baseInitializer instanceof SingleElementInitializer) {
                InitializerValue initializerValue = popInitializerValue();
                if (initializerValue != null) {
                    structureElementInitializer.setBaseInitializer(initializerValue);
                }
            }
        }
        // Popped whether or not a value was found, which keeps the stack balanced with the push in
        // the Begin callback.
        this.elementNameStack.pop();
    }

    @Override
    public void actOnRedefinedTypeEnd(final RedefinedType redefinedType) {
        ABaseInitializer initializer = redefinedType.getInitializer();
        if (initializer != null) {
            if (initializer instanceof SingleElementInitializer) {
                InitializerValue initializerValue = popInitializerValue();
                if (initializerValue != null) {
                    redefinedType.setInitializer(initializerValue);
                }
            }
        }
    }

    @Override
    public void actOnEnumerationTypeBegin(final EnumerationType enumerationType) {
        // Set to the enumeration's own name so that an enum literal in its default initializer is
        // resolved against this type's elements.
        this.currentTypeName = enumerationType.getTypeName();
    }

    @Override
    public void actOnEnumerationTypeEnd(final EnumerationType enumerationType) {
        this.currentTypeName = null;
        ABaseInitializer initializer = enumerationType.getInitializer();
        if (initializer != null) {
            if (initializer instanceof SingleElementInitializer) {
                InitializerValue initializerValue = popInitializerValue();
                if (initializerValue != null) {
                    enumerationType.setInitializer(initializerValue);
                }
            }
        }
    }

    @Override
    public void actOnTypeReferenceBegin(final TypeReference typeReference) {
        String typeName = typeReference.getName();
        if (typeName != null) {
            // A reference without a name leaves the previous type name in place.
            this.currentTypeName = typeName;
        }
    }

    @Override
    public void actOnVariableEnd(final Variable variable) {
        // Cleared so that enum literals met after this variable are not resolved against its type.
        this.currentTypeName = null;
        ABaseInitializer initializer = variable.getInitializer();
        if (initializer != null) {
            if (initializer instanceof SingleElementInitializer) {
                InitializerValue initializerValue = popInitializerValue();
                if (initializerValue != null) {
                    variable.setInitializer(initializerValue);
                }
            }
        }
    }

    @Override
    public void actOnInstanceInitializerEnd(final InstanceInitializer instanceInitializer) {
        ABaseInitializer initializer = instanceInitializer.getInitializer();
        if (initializer != null) {
            if (initializer instanceof SingleElementInitializer) {
                InitializerValue initializerValue = popInitializerValue();
                if (initializerValue != null) {
                    instanceInitializer.setInitializer(initializerValue);
                }
            }
        }
    }

    @Override
    public void actOnMappedVariableEnd(final MappedVariable mappedVariable) {
        ABaseInitializer initializer = mappedVariable.getInitializer();
        if (initializer != null) {
            if (initializer instanceof SingleElementInitializer) {
                InitializerValue initializerValue = popInitializerValue();
                if (initializerValue != null) {
                    mappedVariable.setInitializer(initializerValue);
                }
            }
        }
    }

    @Override
    public void actOnOperandExpressionBegin(final OperandExpression operandExpression) {
        // Inside a single-element initializer, a non-constant operand is reported and its subtree
        // is skipped. Outside one, every operand expression is skipped, because only initializer
        // values are evaluated here.
        if (this.inSingleElementInit) {
            if (!operandExpression.getOperand().isConstant()) {
                addProblem(operandExpression, EProblemType.INTERNAL_ERROR, "Initializer values must be constant expressions");
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
        } else {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnBinaryExpressionBegin(final BinaryExpression binaryOps) {
        // Binary expressions outside a single-element initializer are skipped together with their
        // operands and operator, so they put nothing on the value stack; unary expressions below
        // are handled the same way.
        if (!this.inSingleElementInit) {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnUnaryExpressionBegin(final UnaryExpression unaryExpression) {
        if (!this.inSingleElementInit) {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnIntegerLiteralBegin(final IntegerLiteral integerLiteral) {
        Long value = null;
        // Errors are fetched from StringLiteralParser after parsing, and a null result pushes
        // nothing. longValue keeps only the low 64 bits of a BigInteger that is larger than a
        // long.
        BigInteger bigInt = StringLiteralParser.parseIntegerLiteral(integerLiteral);
        if (bigInt != null) {
            value = bigInt.longValue();
            integerLiteral.setValue(value);
            this.valueStack.push(value);
        }
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() != 0) {
            setProblemLocations(errors, integerLiteral.getLocation());
            this.addError(errors);
        }
    }

    @Override
    public void actOnFloatLiteralBegin(final FloatLiteral floatLiteral) {
        Double value = null;
        Double bigNumber = StringLiteralParser.parseFloatLiteral(floatLiteral);
        if (bigNumber != null) {
            value = bigNumber.doubleValue();
            floatLiteral.setValue(value);
            this.valueStack.push(value);
        }
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() != 0) {
            setProblemLocations(errors, floatLiteral.getLocation());
            this.addError(errors);
        }
    }

    @Override
    public void actOnTimeLiteralBegin(final TimeLiteral timeLiteral) {
        BigInteger value = null;
        // Unlike the other literals, this value comes from an instance method as microseconds. It
        // is pushed as the returned BigInteger, including when the TIME range check fails.
        StringLiteralParser parser = new StringLiteralParser();
        List<IProblem> errors = StringLiteralParser.getErrors();
        value = parser.getMicroseconds(timeLiteral.getStringFromToken());
        if (!StringLiteralParser.fitToType(TypeEnumeration.TIME, value)) {
            addProblem(timeLiteral, EProblemType.INVALID_RANGE, "Time Literal exceeds valid range");
        }
        if (errors.size() != 0) {
            setProblemLocations(errors, timeLiteral.getLocation());
            this.addError(errors);
        }
        this.valueStack.push(value);
    }

    @Override
    public void actOnTimeOfDayLiteralBegin(final TimeOfDayLiteral timeOfDayLiteral) {
        Long value = null;
        BigInteger bigValue = StringLiteralParser.parseTimeOfDayLiteral(timeOfDayLiteral);
        if (bigValue != null) {
            // An out-of-range value is reported but still stored on the literal and pushed, so
            // evaluation goes on with it; the date and date-and-time literals below do the same.
            if (!StringLiteralParser.fitToType(TypeEnumeration.TIME_OF_DAY, bigValue)) {
                addProblem(timeOfDayLiteral, EProblemType.INVALID_RANGE, "Initializer value exceeds valid range");
            }
            timeOfDayLiteral.setValue(bigValue);
            value = bigValue.longValue();
            this.valueStack.push(value);
        }
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() != 0) {
            setProblemLocations(errors, timeOfDayLiteral.getLocation());
            this.addError(errors);
        }
    }

    @Override
    public void actOnDateLiteralBegin(final DateLiteral dateLiteral) {
        Long value = null;
        BigInteger bigValue = StringLiteralParser.parseDateLiteral(dateLiteral);
        if (bigValue != null) {
            if (!StringLiteralParser.fitToType(TypeEnumeration.DATE, bigValue)) {
                addProblem(dateLiteral, EProblemType.INVALID_RANGE, "Initializer value exceeds valid range");
            }
            dateLiteral.setValue(bigValue);
            value = bigValue.longValue();
            this.valueStack.push(value);
        }
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() != 0) {
            setProblemLocations(errors, dateLiteral.getLocation());
            this.addError(errors);
        }
    }

    @Override
    public void actOnDateAndTimeLiteralBegin(final DateAndTimeLiteral dateAndTimeLiteral) {
        Long value = null;
        BigInteger bigValue = StringLiteralParser.parseDateAndTimeLiteral(dateAndTimeLiteral);
        if (bigValue != null) {
            if (!StringLiteralParser.fitToType(TypeEnumeration.DATE_AND_TIME, bigValue)) {
                addProblem(dateAndTimeLiteral, EProblemType.INVALID_RANGE, "Initializer value exceeds valid range");
            }
            dateAndTimeLiteral.setValue(bigValue);
            value = bigValue.longValue();
            this.valueStack.push(value);
        }
        List<IProblem> errors = StringLiteralParser.getErrors();
        if (errors.size() != 0) {
            setProblemLocations(errors, dateAndTimeLiteral.getLocation());
            this.addError(errors);
        }
    }

    @Override
    public void actOnEnumLiteralBegin(final EnumLiteral enumLiteral) {
        Long value = null;

        // Hier steht nur der Name des Enum-Elements
        // dadurch muss erst der Typ herausgesucht werden
        // und aus diesem dann die Nummer des Enum-Elements
        // und aus diesem dann das Element
        if (this.currentTypeName != null && this.templateList != null) {
            // Any lookup failure throws InternalCompilerException, which is caught below and
            // recorded as a problem on this literal; no value is pushed in that case.
            try {
                IInstanceTemplate instanceTemplate = this.templateList.getInstanceTemplateByName(this.currentTypeName);
                if (instanceTemplate != null) {
                    int listIdx = 0;
                    // Descends from the referenced type to the enumeration. Arrays and redefined
                    // types follow the type named by their first instance object. Structs follow
                    // the member named by the next open element name. Any other kind ends the loop
                    // with that template.
                    while (instanceTemplate.getTypeEnum() != ETypeData.ENUM) {
                        if (instanceTemplate.getTypeEnum() == ETypeData.ARRAY || instanceTemplate.getTypeEnum() == ETypeData.REDEFINED) {
                            IInstanceObject instanceObject = instanceTemplate.getInstanceObjects().get(0);
                            if (instanceObject == null) {
                                throw new InternalCompilerException(String.format("No type reference found for %s", this.currentTypeName));
                            } else {
                                String referenceName = instanceObject.getReferenceName();
                                instanceTemplate = this.templateList.getInstanceTemplateByName(referenceName);
                                if (instanceTemplate == null) {
                                    throw new InternalCompilerException(String.format("No template found for %s", referenceName));
                                }
                            }
                        } else if (instanceTemplate.getTypeEnum() == ETypeData.STRUCT) {
                            // listIdx counts the structs passed so far. Example: struct S has
                            // member a of struct T, and T has member b of an enum; the initializer
                            // a := (b := GREEN) leaves the stack as [b, a]. S reads index 2-1-0 =
                            // 1, giving a, and T reads index 0, giving b.
                            if (listIdx < this.elementNameStack.size()) {
                                // evtl ist wieder ein Array im Struct anzupassen
                                IInstanceObject instanceObject = instanceTemplate.getInstanceObjectByName(this.elementNameStack.get(this.elementNameStack.size() - 1 - listIdx));
                                if (instanceObject == null) {
                                    throw new InternalCompilerException(String.format("No type reference found for %s", this.currentTypeName));
                                } else {
                                    String referenceName = instanceObject.getReferenceName();
                                    instanceTemplate = this.templateList.getInstanceTemplateByName(referenceName);
                                    if (instanceTemplate == null) {
                                        throw new InternalCompilerException(String.format("No template found for %s", referenceName));
                                    }
                                }
                            } else {
                                // Reached when the descent passes more structs than there are open
                                // element names.
                                throw new InternalCompilerException("Invalid index for accessing stack member");
                            }
                            listIdx++;
                        } else {
                            break;
                        }
                    }
                    // The value is the zero-based position of the element whose name matches the
                    // literal text, ignoring case. For elements RED, GREEN, BLUE, the literal
                    // green pushes 1L.
                    List<IInstanceObject> instanceObjects = instanceTemplate.getInstanceObjects();
                    int valCount = 0;
                    for (IInstanceObject instObj : instanceObjects) {
                        if (instObj.getElementName().equalsIgnoreCase(enumLiteral.getStringFromToken())) {
                            value = (long) valCount;
                            this.valueStack.push(value);
                            break;
                        }
                        valCount++;
                    }
                    // No matching name, including a descent that ended on a template that is not
                    // an enumeration, leads to this error.
                    if (value == null) {
                        throw new InternalCompilerException("Invalid initializer value");
                    }
                } else {
                    throw new InternalCompilerException(String.format("No template found for %s", this.currentTypeName));
                }
            } catch (InternalCompilerException e) {
                e.printStackTrace();
                addProblem(enumLiteral, EProblemType.INTERNAL_ERROR, e.getMessage());
            }
        }
    }

    @Override
    public void actOnAddOperatorBegin(final AddOperator addOperator) {
        // Operands arrive in postfix order because traverseBinaryExpression visits left, right and
        // then the operator. For 3 + 4 the stack holds 4 above 3, so 4 becomes operand2, and 7.0
        // replaces both as a Double.
        if (this.valueStack.size() >= 2) {
            Double operand2 = this.valueStack.pop().doubleValue();
            Double result = this.valueStack.pop().doubleValue() + operand2;
            this.valueStack.push(result);
        } else {
            addProblem(addOperator, EProblemType.INTERNAL_ERROR, "Expecting at least two elements on stack for adding initializer values.");
            // With fewer than two values on the stack, for example after a literal that pushed
            // nothing, the walk stops with COMPLETE.
            setState(VisitorStateEnum.COMPLETE);
        }
    }

    @Override
    public void actOnSubOperatorBegin(final SubOperator subOperator)
    {
        if (this.valueStack.size() >= 2)
        {
            // The right operand is on top and is popped first. For 10 - 4 the code pops 4, then
            // 10, and pushes 6.0; swapping the pops would give -6.0.
            Double operand2 = this.valueStack.pop().doubleValue();
            Double result = this.valueStack.pop().doubleValue() - operand2;
            this.valueStack.push(result);
        }
        else
        {
            addProblem(subOperator, EProblemType.INTERNAL_ERROR,"Expecting at least two elements on stack for subtracting initializer values.");
            setState(VisitorStateEnum.COMPLETE);
        }
    }

    @Override
    public void traverseBinaryExpression(final BinaryExpression binaryExpression)
    {
        // Fixes the visiting order to left, right, operator, which makes the stack evaluation
        // postfix. Each step runs only while the state is WORKING.
        actOnBinaryExpressionBegin(binaryExpression);
        Expression left = binaryExpression.getLeftChild();
        Expression right = binaryExpression.getRightChild();
        AOperator operator = binaryExpression.getOperator();

        if (getState() == VisitorStateEnum.WORKING && left != null)
        {
            left.acceptWalker(this);
        }
        if (getState() == VisitorStateEnum.WORKING && right != null)
        {
            right.acceptWalker(this);
        }
        if (getState() == VisitorStateEnum.WORKING && operator != null)
        {
            operator.acceptWalker(this);
        }

        // A NO_TRAVERSAL set by the Begin callback or by a child is reset here. That lets this
        // expression's End callback and its parent's later children still run.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL)
        {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING)
        {
            actOnBinaryExpressionEnd(binaryExpression);
        }
    }

    @Override
    public void traverseArrayInitializer(final ArrayInitializer arrayInitializer)
    {
        this.actOnArrayInitializerBegin(arrayInitializer);
        if (getState() == VisitorStateEnum.WORKING)
        {
            ListIterator<ABaseInitializer> iterator = arrayInitializer.getElements().listIterator();
            while (iterator.hasNext())
            {
                ABaseInitializer elem = iterator.next();
                elem.acceptWalker(this);
                if (elem instanceof SingleElementInitializer)
                {
                    // After an element is walked, a single-element element is swapped in the list
                    // for the value it left on the stack. iterator.set replaces it in place
                    // without changing the element count.
                    InitializerValue initializerValue = popInitializerValue();
                    if (initializerValue != null)
                    {
                        iterator.set(initializerValue);
                    }
                }

            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL)
        {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING)
        {
            this.actOnArrayInitializerEnd(arrayInitializer);
        }

    }

    @Override
    public void traverseSoftwareConfiguration(final ISoftwareConfig configuration)
    {
        // Walks the global symbol table before the instance initializations. The instance
        // initializations are visited only if the state is still WORKING after the table.
        actOnSoftwareConfigurationBegin(configuration);

        IGlobalSymbolTable globalSymbolTable = configuration.getGlobalSymbolTable();
        if (getState() == VisitorStateEnum.WORKING && globalSymbolTable != null)
        {
            globalSymbolTable.acceptWalker(this);
        }

        if (getState() == VisitorStateEnum.WORKING)
        {
            List<IInstanceInitializer> lstInstInit = configuration.getInstanceInitializations();
            if (lstInstInit != null)
            {
                for (IInstanceInitializer initializer : lstInstInit)
                {
                    initializer.acceptWalker(this);
                }
            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL)
        {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING)
        {
            actOnSoftwareConfigurationEnd(configuration);
        }
    }

    @Override
    public void traverseEnumLiteral(EnumLiteral literalEnum)
    {
        // Enum literals have no children to walk, so only the Begin and End callbacks run.
        actOnEnumLiteralBegin(literalEnum);
        if (getState() == VisitorStateEnum.NO_TRAVERSAL)
        {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING)
        {
            actOnEnumLiteralEnd(literalEnum);
        }
    }
    
    /**
     * Takes the top value as the result of the single-element initializer just finished and clears
     * inSingleElementInit. An empty stack is reported as a global problem and returns null, and
     * each caller then keeps the original initializer.
     */
    private InitializerValue popInitializerValue() {
        InitializerValue value = null;

        if (this.valueStack.size() > 0) {
            this.inSingleElementInit = false;
            Number val = this.valueStack.pop();
            value = new InitializerValue(val);
        } else {
            addGlobalProblem(EProblemType.INTERNAL_ERROR, "No initializer values on stack");
        }
        return value;
    }

    @Override
    public void actOnSymbolTableEnd(SymbolTable table) {
        // Leaving NO_TRAVERSAL makes the traverse methods shown skip steps that check for WORKING,
        // until an enclosing traverse method resets it.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnSymbolTableBegin(SymbolTable table) {
        // Each symbol table starts in WORKING even when an enclosing node left another state, so
        // its entries are walked.
        setState(VisitorStateEnum.WORKING);
    }

    /**
     * Gives each parser error the location of the literal that produced it before the error is
     * recorded.
     */
    private void setProblemLocations(List<IProblem> errors, SourceLocation location) {
        for (IProblem problem : errors) {
            problem.setLocation(location);
        }
    }

}
