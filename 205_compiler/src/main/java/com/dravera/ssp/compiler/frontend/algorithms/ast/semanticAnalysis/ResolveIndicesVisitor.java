/*
 * Checks and evaluates the integer literals and variable references used as array subscripts. Each
 * integer literal token is split on '#' into an optional type name, an optional base and the
 * digits. The literal gets the named type or DINT, its value is parsed and negated when an odd
 * number of unary minus operators came before it, and a value outside the type's bounds is
 * rejected. Variable references with a known root type must be ANY_INT, and in IL mode chained
 * references and binary expressions are reported.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;

/**
 * This visitor class resolves indices in array declarations and checks whether array initializers are usable.
 *
 */
public class ResolveIndicesVisitor extends StateControlledVisitor {

    private final boolean ilMode;
    /**
     * Sign carried from unary minus operators to the next integer literal; each minus flips it,
     * and the literal handler clears it whatever the outcome.
     */
    private boolean negated;

    public ResolveIndicesVisitor(boolean ilMode){
        this.ilMode = ilMode;
        this.negated = false;
    }

    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral node){
        long value = 0;
        int base = 10;
        // Underscores are dropped before splitting, so '16#FF' gives type DINT, base 16 and value
        // 255, 'INT#16#7F' gives type INT, base 16 and value 127, and '1_000' gives DINT 1000.
        String[] parts = node.getStringFromToken().replace("_", "").split("#", 0);
        try {
            boolean indexBoolean = parts.length == 1 && parts[0].matches("[a-zA-Z]+");
            if (indexBoolean)
                throw new NumberFormatException("Boolean Literals cannot be array indices");

            //DataType is specified
            if (parts.length == 2) {
                // With two parts, a numeric prefix is the base and the type defaults to DINT; any
                // other prefix is the type name and the digits are decimal.
                if (parts[0].matches("[0-9]+")) {
                    base = Integer.parseInt(parts[0]);
                    assignPredefinedType("DINT", node);
                } else {
                    assignPredefinedType(parts[0], node);
                    if (parts[1].matches("[a-zA-Z]+"))
                        throw new NumberFormatException("Boolean Literals cannot be array indices");
                }
            } else if (parts.length == 3) {
                assignPredefinedType(parts[0], node);
                base = Integer.parseInt(parts[1]);
            } else {
                assignPredefinedType("DINT", node);
            }
            //Value assignment
            if (!indexBoolean) {
                // Plus signs are stripped from the digits part only, and the sign is applied after
                // parsing, so '5' after one minus yields -5 before the range check.
                parts[parts.length - 1] = parts[parts.length - 1].replace("+", "");
                value = Long.parseLong(parts[parts.length - 1], base);
                if (negated)
                    value = -value;
                node.setValue(value);
            }

            if (node.getType().getTypeQualifier() == TypeEnumeration.UNDEFINED)
                throw new NumberFormatException(String.format("Unable to assign an ANY_INT type for array index."));

            TypeEnumeration assignedType = node.getType().getTypeQualifier();
            if (assignedType.getLowerBoundLong() > value || assignedType.getUpperBoundLong() < value)
                throw new NumberFormatException();
        }
        catch(NumberFormatException ex){
            // Parse failures, boolean words, non-integer types and out-of-range values all end
            // here as an INVALID_RANGE problem on the literal.
            reportProblem(node, EProblemType.INVALID_RANGE, "Value exceeds valid range: " + ex.getMessage());
        }
        finally {
            this.negated = false;
        }
    }

    @Override
    public void actOnVariableReferenceBegin(VariableReference node) {
        // A root type that is known but not ANY_INT sets the error flag and throws rather than
        // reporting a problem; a null type passes.
        IType type = node.getRootType();
        if(type != null)
            if(!type.isAnyInt()){
                setErrorFlag();
                throw new NumberFormatException(String.format("Unable to assign an ANY_INT type for array index."));
            }

        if (this.ilMode )
            //we need to check for variable chains or array literals, since they are induced by arrayordereferencesegments
            if(node.getContainedSegments().size() > 1)
                reportProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Variable chains and Arrays are not allowed within array subscripts in IL");
    }

    /**
     * Attaches the predefined type of the given name as the literal's defined type. A found type
     * that is not ANY_INT sets the error flag and throws, which the literal handler turns into a
     * range problem; a name that is not found is reported as undeclared and the literal's type is
     * left as it was.
     */
    private void assignPredefinedType(String typeName, ALiteral node){
        IType type= InternalTypes.lookupType(typeName);
        if(type != null) {
            TypeReference ref = new TypeReference(typeName);
            ref.setReferencedType(type);
            if (!ref.getReferencedType().isAnyInt()) {
                setErrorFlag();
                throw new NumberFormatException(String.format("Unable to assign an ANY_INT type for array index."));
            }
            node.setDefinedType(ref);
        } else{
            reportProblem(node, EProblemType.UNDECLARD_TYPE, "Predefined type not found");
        }
    }

    @Override
    public void actOnBinaryExpressionBegin(BinaryExpression node) {
        if(this.ilMode){
            //we already know it is a binary, so there needs to be at least one nested expression
            reportProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Expressions are not allowed as array subscripts in IL");
        }
    }

    /**
     * Flipping instead of setting makes '- -5' evaluate to 5.
     */
    @Override
    public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator node){
        this.negated = !this.negated;
    }

}
