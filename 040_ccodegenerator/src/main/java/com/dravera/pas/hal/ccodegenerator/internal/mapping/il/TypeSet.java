/*
 * Reduces one IL instruction to three AccumulatorType values by running IlInstructionTypes on it
 * once, at construction, and mapping each inferred IType. Arrays, function blocks and structures
 * map to TADDRESS, elementary types with a matching constant map by name, and any other type maps
 * to null.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.List;

public class TypeSet {
    private final AccumulatorType accumType;
    private final AccumulatorType operandType;
    private final AccumulatorType resultType;

    public TypeSet(AstController controller, TextNode instruction) {
        IlInstructionTypes ilInstructionTypes = new IlInstructionTypes(controller);
        instruction.apply(ilInstructionTypes);
        this.accumType = getType(controller, ilInstructionTypes.getAccumType());
        this.resultType = getType(controller, ilInstructionTypes.getResultType());
        this.operandType = getType(controller, ilInstructionTypes.getOperandType());
    }

    /**
     * Resolves the type through UserDefinedResolver and returns null for null input, for an
     * aggregate other than array, function block or structure, and for an elementary name with no
     * AccumulatorType constant. For example, a structure type yields TADDRESS.
     */
    public static AccumulatorType getType(AstController controller, IType type) {
        AccumulatorType accumType = null;
        if(type != null) {
            UserDefinedResolver resolver = new UserDefinedResolver(controller);
            type.recogniseType(resolver);
            // Composite types take this branch. An aggregate name outside the three listed leaves
            // the result null instead of falling through to the elementary check.
            if(resolver.getAggregateTypeName() != CompositeTypeConstants.UNDEFINED) {
                if( resolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY) ||
                        resolver.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK) ||
                        resolver.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)) {
                    accumType = AccumulatorType.TADDRESS;
                }
            } else if(AccumulatorType.hasConst(resolver.getElementaryType())) {
                accumType = AccumulatorType.valueOf(resolver.getElementaryType());
            }
        }

        return accumType;
    }

    public AccumulatorType getAccumType() {
        return accumType;
    }

    public AccumulatorType getOperandType() {
        return operandType;
    }

    public AccumulatorType getResultType() {
        return resultType;
    }

    /**
     * Checks only the result type, against each entry in the list. It returns false for an empty
     * list or when the result type is null.
     */
    public boolean containsType(List<AccumulatorType> types) {
        return types.stream().anyMatch(t -> {
            return resultType != null && resultType.equals(t);
        });
    }

    /**
     * True only when all three types mapped to a constant. Instructions whose operand or result is
     * left null, such as jumps and calls, give false.
     */
    public boolean isValid() {
        if(accumType != null && operandType != null && resultType != null){
            return true;
        } else {
            return false;
        }
    }
}
