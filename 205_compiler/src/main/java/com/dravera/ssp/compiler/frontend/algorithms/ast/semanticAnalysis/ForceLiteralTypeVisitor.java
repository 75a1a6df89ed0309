package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Forces the types of literals and inserts implicit conversions where needed
 *
 */
public class ForceLiteralTypeVisitor extends StateControlledVisitor {

    /** List storing the types */
    private final LinkedList<IType> typeStack = new LinkedList<>();

    /** List storing the current node*/
    private final LinkedList<IAstNode> nodeStack = new LinkedList<>();


    /**
     * Sets the enforced type
     *
     * @param type a enforced type
     */
    public void setPropagationType(IType type) {
        // Must be called before a walk. The End handlers compare against the top of this stack,
        // and the literal handlers report an internal error when it is empty.
        typeStack.push(type);
    }

    /**
     * Sets a new parent node
     *
     * @param node new parent node
     */
    public void setParentNode(IAstNode node) {
        // Optional. If a parent is set, a conversion wrapped around the root expression replaces
        // the root inside this parent. If none is set, the conversion is pushed here instead.
        nodeStack.push(node);
    }

    /**
     * Returns the topmost node of the node stack
     *
     * @return the topmost node, or null if the stack is empty
     */
    public IAstNode getNewChild(){
        // After a walk this returns the conversion node that wrapped the root expression when no
        // parent was set. Otherwise it returns the parent passed to setParentNode.
        IAstNode ast = null;
        if (nodeStack.size()>0) {
            ast = nodeStack.peek();
        }
        return ast;
    }

    @Override
    public void actOnBinaryExpressionBegin(BinaryExpression node) {
        // An arithmetic result typed DINT from an untyped literal takes the other operand's type
        // with it (a comparison's BOOL stays).
        TypeEnumeration typedBefore = node.getResultType().getTypeQualifier();
        boolean adapted = node.getLeftChild() != null && node.getRightChild() != null
                && (adaptUntypedLiteral(node.getLeftChild(), node.getRightChild().getResultType())
                        | adaptUntypedLiteral(node.getRightChild(), node.getLeftChild().getResultType()));
        // An untyped expression takes the enforced type first, so its operands are then forced to
        // the common type computed below.
        if (node.getResultType().getTypeQualifier() == TypeEnumeration.UNDEFINED){
            node.setResultType(typeStack.peek());
        }

        // Find common type
        IType commonType = resolveBinaryResultType(node);
        if (adapted && typedBefore == TypeEnumeration.DINT && commonType.getTypeQualifier() != TypeEnumeration.UNDEFINED) {
            node.setResultType(commonType);
        }

        // Add values to stacks
        typeStack.push(commonType);
        nodeStack.push(node);
    }

    @Override
    public void actOnBinaryExpressionEnd(BinaryExpression node) {
        // Remove values from stack
        typeStack.pop();
        nodeStack.pop();

        TypeEnumeration nodeTypeEnum = node.getResultType().getTypeQualifier();
        if (nodeTypeEnum != TypeEnumeration.UNDEFINED){
            if (nodeTypeEnum != typeStack.peek().getTypeQualifier()){
                IAstNode newNode = createImplicitConversion(nodeTypeEnum, typeStack.peek().getTypeQualifier(), node);
                if (newNode != null) {
                    // An empty node stack means this node is the root. The conversion is kept on
                    // the stack so getNewChild can hand it out.
                    if (nodeStack.size() == 0){
                        nodeStack.push(newNode);
                    }else {
                        nodeStack.peek().replaceChildNode(node, newNode);
                    }
                }
                else {
                    if (typeStack.peek().getTypeQualifier() == null) {
                        reportProblem(node, EProblemType.TYPE_MISMATCH,
                                String.format("Type '%s' can not be converted implicitly to type '%s'", nodeTypeEnum.getTypeName(), typeStack.peek().getTypeName()));
                    }else{
                        reportProblem(node, EProblemType.TYPE_MISMATCH,
                                String.format("Type '%s' can not be converted implicitly to type %s", nodeTypeEnum.getTypeName(), typeStack.peek().getTypeQualifier().getTypeName()));
                    }
                }
            }
        }else{
            // This is reached only with an UNDEFINED result type, so the message names that type.
            addProblem(EProblemType.TYPE_MISMATCH, String.format("actOnBinaryExpressionEnd(BinaryExpression) - Underlying literal %s has no type defined", nodeTypeEnum.getTypeName()));
        }
    }

    /**
     * Subscripts keep their own types. Forcing the surrounding type, such as an array element
     * type, onto them would be wrong.
     */
    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment node) {
        // Do not traverse to index references
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnConversionExpressionBegin(ConversionExpression node) {
        nodeStack.push(node);

        // Do not traverse if type is already set
        if (node.getConversionSource().getResultType() != null){
            setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    @Override
    public void actOnConversionExpressionEnd(ConversionExpression node) {
        nodeStack.pop();
    }

    @Override
    public void actOnUnaryExpressionBegin(UnaryExpression node) {
        if (node.getResultType().getTypeQualifier() == TypeEnumeration.UNDEFINED){
            node.setResultType(typeStack.peek());
        }

        nodeStack.push(node);
    }

    @Override
    public void actOnUnaryExpressionEnd(UnaryExpression node) {
        nodeStack.pop();
    }

    @Override
    public void actOnOperandExpressionBegin(OperandExpression node) {
        // In case of diagnosis check add .value
        if(node.getResultType().getTypeQualifier() == TypeEnumeration.DIAG_ITEM && node.getOperand() instanceof VariableReference) {
            NamedReferenceSegment referenceSegment = new NamedReferenceSegment("value");
            ((VariableReference) node.getOperand()).addSegment(referenceSegment);
        }

        // An operand that already has a type contains no literal to force, so its children are
        // skipped.
        if (node.getResultType().getTypeQualifier() != TypeEnumeration.UNDEFINED){
            setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
        }

        nodeStack.push(node);
    }

    @Override
    public void actOnOperandExpressionEnd(OperandExpression node) {
        // This pops only while this node is still on top. It leaves the stack alone otherwise.
        if (nodeStack.peek() == node){
            nodeStack.pop();
        }
        adaptUntypedLiteral(node, typeStack.peek());

        boolean errorFlag = false;

        IType operandType = node.getOperand().getType();
        TypeEnumeration operandTypeEnum = operandType.getTypeQualifier();
        // The result type follows the operand even when a mismatch is reported below.
        node.setResultType(node.getOperand().getType());
        if (operandTypeEnum != TypeEnumeration.UNDEFINED && typeStack.peek() != null){
            TypeEnumeration peekedTypeEnum = null;
            IType peekType = typeStack.peek();
            // Arrays and structs are never converted. They must match the enforced type exactly by
            // interface string, and any other operand kind is a mismatch.
            if (peekType instanceof ArrayType){
                peekedTypeEnum = peekType.getTypeQualifier();
                if (operandType instanceof ArrayType){
                    errorFlag = !isSameComplexType(operandType, peekType);
                }else{
                    errorFlag = true;
                }
            }else{
                if (peekType instanceof StructType){
                    peekedTypeEnum = peekType.getTypeQualifier();
                    if (operandType instanceof StructType){
                        errorFlag = !isSameComplexType(operandType, peekType);
                    }else{
                        errorFlag = true;
                    }
                }else {
                    // Elementary enforced types are compared by qualifier only.
                    peekedTypeEnum = typeStack.peek().getTypeQualifier();
                }
            }

            if (errorFlag){
                reportProblem(node, EProblemType.TYPE_MISMATCH, String.format("Type '%s' can not be converted implicitly to type '%s'", operandType.getTypeName(), peekType.getTypeName()));
            }else{
                // BOOL and DIAG_ITEM are accepted against each other without inserting a
                // conversion node.
                if (operandTypeEnum != peekedTypeEnum && !isBoolDiagItemPair(operandTypeEnum)){
                    IAstNode newNode = createImplicitConversion(operandTypeEnum, peekedTypeEnum, node);
                    if (newNode != null) {
                        if (nodeStack.size() == 0){
                            nodeStack.push(newNode);
                        }else {
                            nodeStack.peek().replaceChildNode(node, newNode);
                        }
                    }
                    else {

                        // Unlike the binary and call paths, an operand mismatch also sets the
                        // visitor's error flag.
                        setErrorFlag();
                        // An enforced type without a qualifier is named by its type name instead.
                        if (typeStack.peek().getTypeQualifier() == null) {
                            reportProblem(node, EProblemType.TYPE_MISMATCH,
                                    String.format("Type '%s' can not be converted implicitly to type '%s'", operandTypeEnum.getTypeName(), typeStack.peek().getTypeName()));
                        }else{
                            reportProblem(node, EProblemType.TYPE_MISMATCH,
                                    String.format("Type '%s' can not be converted implicitly to type '%s'", operandTypeEnum.getTypeName(), typeStack.peek().getTypeQualifier().getTypeName()));
                        }

                    }
                }
            }
        }else{
            addProblem(EProblemType.INTERNAL_ERROR, String.format("Underlying literal %s has no type defined", operandTypeEnum.getTypeName()));
        }
    }

    /**
     * Checks whether two array types or two struct types have the same interface
     *
     * @param type1 first type
     * @param type2 second type
     * @return true if both are arrays or both are structs with equal interface strings
     */
    private boolean isSameComplexType(IType type1, IType type2){
        boolean isSame = false;
        if (type1 instanceof ArrayType && type2 instanceof ArrayType){
            // The comparison ignores case. Mixing an array with a struct is always false.
            if (type1.getInterfaceString().equalsIgnoreCase(type2.getInterfaceString())){
                isSame = true;
            }
        }else {
            if (type1 instanceof StructType && type2 instanceof StructType){
                if (type1.getInterfaceString().equalsIgnoreCase(type2.getInterfaceString())){
                    isSame = true;
                }
            }
        }
        return isSame;
    }

    /**
     * Checks whether the operand type and the enforced type form a BOOL / DIAG_ITEM pair
     *
     * @param operandTypeEnum type of the operand
     * @return true if one is BOOL and the other DIAG_ITEM
     */
    private boolean isBoolDiagItemPair(TypeEnumeration operandTypeEnum){
        boolean result = false;
        // This checks against the current top of the type stack, so it must run before that stack
        // changes.
        if (operandTypeEnum == TypeEnumeration.BOOL && typeStack.peek().getTypeQualifier() == TypeEnumeration.DIAG_ITEM ||
                operandTypeEnum == TypeEnumeration.DIAG_ITEM && typeStack.peek().getTypeQualifier() == TypeEnumeration.BOOL){
            result = true;
        }
        return result;
    }

    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression node) {
        nodeStack.push(node);
        // Arguments are not visited with the caller's enforced type. Only the call's result is
        // converted below.
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnFunctionCallExpressionEnd(FunctionCallExpression node) {
        if (nodeStack.peek() == node){
            nodeStack.pop();
        }

        // The call's own result type is compared with the type the context enforces.
        TypeEnumeration nodeTypeEnum = node.getResultType().getTypeQualifier();
        if (nodeTypeEnum != TypeEnumeration.UNDEFINED){
            if (nodeTypeEnum != typeStack.peek().getTypeQualifier()){
                IAstNode newNode = createImplicitConversion(nodeTypeEnum, typeStack.peek().getTypeQualifier(), node);
                if (newNode != null) {
                    if (nodeStack.size() == 0){
                        nodeStack.push(newNode);
                    }else {
                        nodeStack.peek().replaceChildNode(node, newNode);
                    }
                }
                else {
                    if (typeStack.peek().getTypeQualifier() == null) {
                        reportProblem(node, EProblemType.TYPE_MISMATCH,
                                String.format("Type '%s' can not be converted implicitly to type '%s'", nodeTypeEnum.getTypeName(), typeStack.peek().getTypeName()));
                    }else{
                        reportProblem(node, EProblemType.TYPE_MISMATCH,
                                String.format("[Error] Type '%s' can not be converted implicitly to type %s", nodeTypeEnum.getTypeName(), typeStack.peek().getTypeQualifier().getTypeName()));
                    }
                }
            }
        }else{
            addProblem(EProblemType.TYPE_MISMATCH, String.format("actOnFunctionCallExpressionEnd(FunctionCallExpression) - Underlying literal %s has no type defined", nodeTypeEnum.getTypeName()));
        }
    }

    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral node) {
        try {
            // A missing propagation type becomes an INTERNAL_ERROR on the literal instead of an
            // exception escaping the walk.
            if (typeStack.peek() == null) {
                throw new Exception("[Internal error] No type to propagate is set");
            }

            if (node.getType().getTypeQualifier() == TypeEnumeration.UNDEFINED) {
                // An untyped integer literal gets the smallest type that is compatible with the
                // enforced qualifier. Literals that are already typed are left unchanged.
                IType type = ((UndefinedType) node.getType()).getSmallestCompatibleType(typeStack.peek().getTypeQualifier());
                if (type == null) {
                    if (typeStack.peek().getTypeQualifier() == null) {
                        reportProblem(node, EProblemType.TYPE_MISMATCH,
                                String.format("Unable to assign type '%s' to literal", typeStack.peek().getTypeName()));
                    }else{
                        reportProblem(node, EProblemType.TYPE_MISMATCH,
                                String.format("Unable to assign type %s to literal", typeStack.peek().getTypeQualifier()));
                    }
                }else{
                    // The type is resolved again by name from the predefined types. If the name is
                    // unknown, an UNDECLARD_TYPE problem is reported.
                    setLiteralType(type.getTypeName(), node);
                }
            }
        }catch (Exception e){
            reportProblem(node, EProblemType.INTERNAL_ERROR, "actOnIntegerLiteralBegin(IntegerLiteral) - " + e.getMessage());
        }
    }

    @Override
    public void actOnEnumLiteralBegin(EnumLiteral node) {
        try {
            // Missing enforced types are reported the same way as for integer literals.
            if (typeStack.peek() == null) {
                throw new Exception("[Internal error] No type to force is set");
            }
            IType literalType = node.getType();
            if (literalType.getTypeQualifier() == TypeEnumeration.UNDEFINED) {
                Iterator iterator = ((UndefinedType) literalType).getTypeList().iterator();
                IType currentType;
                // find matching type(typeStack.peek)
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    // Candidates are matched by identity with the enforced type, not by name. If
                    // nothing matches, the method returns and leaves the literal untyped with no
                    // problem reported.
                    currentType = (IType) iterator.next();
                } while (currentType != typeStack.peek());
                // update literal-type with resolved type
                TypeReference definedTypeName = new TypeReference(currentType.getTypeName());
                definedTypeName.setReferencedType(currentType);
                node.setDefinedType(definedTypeName);
                //set correct value
                //search correct Enum-Element in enumlist of enumtype and set its value as integer
                Iterator elementIterator = ((EnumerationType) currentType).getElements().iterator();
                EnumElement enumElement;
                do {
                    // If no element has this literal's name, the type stays set but the value is
                    // not updated, and no problem is reported.
                    if (!elementIterator.hasNext()) {
                        return;
                    }
                    // Element names are compared without regard to case.
                    enumElement = (EnumElement) elementIterator.next();
                } while (!enumElement.getValueString().equalsIgnoreCase(node.getStringFromToken()));
                node.setValue(enumElement.getValue());
                // The value string is replaced by the element's integer value, so later stages see
                // a number instead of the element name.
                node.setValueString(Integer.toString(enumElement.getValue()));
            }
        }catch (Exception e){
            reportProblem(node, EProblemType.INTERNAL_ERROR, e.getMessage());
        }
    }

    /**
     * A decimal integer literal without a type prefix is typed DINT (CalcLiteralValuesVisitor).
     * Where the type beside it or enforced on it is another integer type that holds its value, it
     * takes that type, as a case branch's literal takes the selector's (IEC 61131-3: with x : INT,
     * x + 1 and x := 5 are INT).
     */
    boolean adaptUntypedLiteral(Expression expression, IType type) {
        if (expression instanceof OperandExpression && ((OperandExpression) expression).getOperand() instanceof IntegerLiteral
                && type != null && type.getTypeQualifier() != null && type.isAnyInt()) {
            IntegerLiteral literal = (IntegerLiteral) ((OperandExpression) expression).getOperand();
            TypeEnumeration target = type.getTypeQualifier();
            if (literal.getStringFromToken().matches("[+-]?[0-9_]+") && target.getLowerBoundLong() <= literal.getValue()
                    && literal.getValue() <= target.getUpperBoundLong()) {
                setLiteralType(target.getTypeName(), literal);
                expression.setResultType(literal.getType());
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the literal type to a defined type
     *
     * @param  typeName - name of the type
     * @param  node - the literal, where the type name is applied
     */
    private void setLiteralType(String typeName, ALiteral node) {
        IType nextType = getDefaultType(typeName);
        if (nextType != null) {
            TypeReference definedTypeName = new TypeReference(typeName);
            definedTypeName.setReferencedType(nextType);
            node.setDefinedType(definedTypeName);
        } else {
            reportProblem(node, EProblemType.UNDECLARD_TYPE,
                    String.format("Predefined type '%s' not found", typeName));
        }
    }

    /**
     * Resolves the type with the given predefined type identifier like boolean, int, real, ...
     *
     * @param  predefinedTypeName a predefined type name
     * @return The type
     */
    public IType getDefaultType(String predefinedTypeName) {
        // This returns null for names that InternalTypes does not know.
        IType result = null;
        IType type = InternalTypes.lookupType(predefinedTypeName);
        if (type != null) {
            result = type;
        }
        return result;
    }

    /**
     * Resolves common result type of a binary expression
     *
     * @param node a binary expression
     * @return a resolved type
     */
    private IType resolveBinaryResultType(BinaryExpression node) {
        IType commonType;

        Expression leftExpr = node.getLeftChild();
        Expression rightExpr = node.getRightChild();

        commonType = TypeFactory.createElementaryType(TypeEnumeration.UNDEFINED);

        if (leftExpr != null && rightExpr != null) {
            IType leftType = leftExpr.getResultType();
            IType rightType = rightExpr.getResultType();

            // POU instances and missing types cannot take part in a binary expression. The
            // children are skipped and the common type stays UNDEFINED.
            if (leftType == null || rightType == null || leftType instanceof PouType || rightType instanceof PouType){
                setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
                reportProblem(node, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) have no type defined or are POU instances");
                return commonType;
            }

            TypeEnumeration leftTypeEnum = leftType.getTypeQualifier();
            TypeEnumeration rightTypeEnum = rightType.getTypeQualifier();

            if (leftTypeEnum == TypeEnumeration.UNDEFINED && rightTypeEnum == TypeEnumeration.UNDEFINED) {
                // can only happen if neither leftExpr nor rightExpr got types assigned before: In this case a matching literal type has to be found
                leftType = ((UndefinedType) leftType).getSmallestCompatibleType((UndefinedType) rightType);
                // Both literals share the one type found, so no conversion is needed between them.
                rightType = leftType;
            } else if (leftTypeEnum == TypeEnumeration.UNDEFINED) {
                // lhs is undefined literal, rhs is definitely known -> check undefined literal whether its type can be converted to rhs type implicitly
                leftType = ((UndefinedType) leftType).getSmallestCompatibleType(rightTypeEnum);
            } else if (rightTypeEnum == TypeEnumeration.UNDEFINED) {
                // rhs is undefined literal, lhs is definitely known -> check undefined literal whether its type can be converted to lhs type implicitly
                rightType = ((UndefinedType) rightType).getSmallestCompatibleType(leftTypeEnum);
            }

            // This is null when an undefined literal has no type compatible with the other side.
            if (leftType == null || rightType == null) {
                // Prohibit further traversal of parent node
                setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
                reportProblem(node, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) have no type defined");
                return commonType;
            }

            // DIAG_ITEM counts as primitive here even though it is complex. Two other complex
            // operands give a common type only when their interfaces match, and otherwise it stays
            // UNDEFINED.
            if (leftType.isComplex() && leftTypeEnum != TypeEnumeration.DIAG_ITEM &&
                                        rightType.isComplex() && rightTypeEnum != TypeEnumeration.DIAG_ITEM) {
                // Both left and right expression are complex: use the left type if both are the same
                if (leftType.getInterfaceString().equalsIgnoreCase(rightType.getInterfaceString())) {
                    commonType = leftType;
                }
            } else if (leftType instanceof EnumerationType && rightType instanceof EnumerationType) {
                // An enumerated type has no predefined type: two operands of the same one keep it
                if (leftType.getInterfaceString().equalsIgnoreCase(rightType.getInterfaceString())) {
                    commonType = leftType;
                }
            } else {
                // Operants are primitive
                TypeEnumeration compositeType = TypeConversion.getCommonType(leftType.getTypeQualifier(), rightType.getTypeQualifier());
                // The common type comes back as an enumeration and is mapped to its predefined
                // type by name.
                commonType = getDefaultType(compositeType.getTypeName());
            }
        }else{
            setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
            reportProblem(node, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of binary expression not defined");
        }

        return commonType;
    }

    /**
     * Creates an implicit conversion expression around the given expression
     *
     * @param sourceType type of the expression
     * @param destType type to convert to
     * @param node the expression to convert
     * @return the conversion expression, or null if no implicit conversion exists
     */
    private IAstNode createImplicitConversion(TypeEnumeration sourceType, TypeEnumeration destType, Expression node) {
        ConversionExpression newConversion = null;
        // The command must exist and be implicitly convertible. Null tells callers to report a
        // TYPE_MISMATCH instead.
        TypeConvertEnum convEnum = TypeConversion.getConversionCommand(sourceType, destType, true);
        if (convEnum != null && convEnum.isImplicitConvertible()) {
            newConversion = new ConversionExpression();
            newConversion.setConversionCommand(convEnum);
            newConversion.setImplicit(true);
            newConversion.setConversionSource(node);
            // The conversion takes the wrapped expression's location so that later diagnostics
            // point at the source text.
            newConversion.setLocation(node.getLocation());
            // The result type is the predefined type of the command's destination, not the
            // destType argument itself.
            newConversion.setResultType(getDefaultType(convEnum.getDestinationType().getTypeName()));
        }

        return newConversion;
    }
}
