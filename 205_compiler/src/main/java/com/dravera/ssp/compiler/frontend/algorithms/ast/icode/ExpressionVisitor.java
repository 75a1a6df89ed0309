/*
 * Translates one operator node of an expression into a single intermediate-code instruction typed
 * by the operand type given at construction. The visitor framework calls one of the actOn...Begin
 * handlers. Each handler checks whether the operator is allowed for that type. It then either
 * stores a matching AICodeWithDatatype built from the type qualifier, or sets the inherited error
 * flag. The caller reads the outcome with getIcode after visiting and should also consult the
 * error flag, because a rejection leaves icode at its previous value, which is null on a fresh
 * instance.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icode;

import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.AddICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.DivICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.ModICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.MulICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.NegICode;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.SubICode;
import com.dravera.ssp.compiler.common.model.icode.compare.EqICode;
import com.dravera.ssp.compiler.common.model.icode.compare.GeICode;
import com.dravera.ssp.compiler.common.model.icode.compare.GtICode;
import com.dravera.ssp.compiler.common.model.icode.compare.LeICode;
import com.dravera.ssp.compiler.common.model.icode.compare.LtICode;
import com.dravera.ssp.compiler.common.model.icode.compare.NeICode;
import com.dravera.ssp.compiler.common.model.icode.logical.AndICode;
import com.dravera.ssp.compiler.common.model.icode.logical.NotICode;
import com.dravera.ssp.compiler.common.model.icode.logical.OrICode;
import com.dravera.ssp.compiler.common.model.icode.logical.XorICode;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.AddTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.DivTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.ModTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.MulTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.SubTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;

/**
 * Each handler overwrites the single icode field, so visiting several operators with one instance
 * leaves only the last accepted instruction.
 */
public class ExpressionVisitor extends StateControlledVisitor {

    /**
     * This operand type drives the legality checks and also supplies the qualifier for every
     * created instruction. It must be non-null, because the equality, ordering and time-duration
     * handlers call getTypeQualifier on it without an instanceof guard.
     */
    private final IType type;
    /**
     * Result slot; it stays null until a handler accepts an operator.
     */
    private AICodeWithDatatype icode;

    public ExpressionVisitor(IType type) {

        this.type = type;
        icode = null;
    }

    @Override
    public void actOnAddOperatorBegin(final AddOperator operator) {

        // Addition accepts integral, real and time types; a bit or enumeration type, for example,
        // falls to the else branch and flags an error instead.
        if (type instanceof IntegralType || type instanceof RealType || type instanceof TimeType) {

            icode = new AddICode(type.getTypeQualifier());
        } else {

            // Rejection only raises the flag inherited from StateControlledVisitor; no instruction
            // is built and no exception is thrown.
            setErrorFlag();
        }
    }

    @Override
    public void actOnAndOperatorBegin(final AndOperator operator) {

        // Logical and, like or, xor and not, is allowed only on bit types.
        if (type instanceof BitType) {

            icode = new AndICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnDivOperatorBegin(final DivOperator operator) {

        // Division excludes time types, unlike addition and subtraction, which accept them.
        if (type instanceof IntegralType || type instanceof RealType) {

            icode = new DivICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnEqOperatorBegin(final EqOperator operator) {

        // Equality has no type check, so every type, enumerations included, yields an EqICode.
        icode = new EqICode(type.getTypeQualifier());
    }

    @Override
    public void actOnGeOperatorBegin(final GeOperator operator) {

        // Ordering comparisons reject only enumeration types; any other type, including bit and
        // time, is accepted.
        if (!(type instanceof EnumerationType)) {

            icode = new GeICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnGtOperatorBegin(final GtOperator operator) {

        if (!(type instanceof EnumerationType)) {

            icode = new GtICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnLeOperatorBegin(final LeOperator operator) {

        if (!(type instanceof EnumerationType)) {

            icode = new LeICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnLtOperatorBegin(final LtOperator operator) {

        if (!(type instanceof EnumerationType)) {

            icode = new LtICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnModOperatorBegin(final ModOperator operator) {

        // Modulo accepts the same integral and real types as division and multiplication.
        if (type instanceof IntegralType || type instanceof RealType) {

            icode = new ModICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnMulOperatorBegin(final MulOperator operator) {

        if (type instanceof IntegralType || type instanceof RealType) {

            icode = new MulICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnNeOperatorBegin(final NeOperator operator) {

        // Inequality mirrors equality and is accepted for every type.
        icode = new NeICode(type.getTypeQualifier());
    }

    @Override
    public void actOnOrOperatorBegin(final OrOperator operator) {

        if (type instanceof BitType) {

            icode = new OrICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnSubOperatorBegin(final SubOperator operator) {

        if (type instanceof IntegralType || type instanceof RealType || type instanceof TimeType) {

            icode = new SubICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnXorOperatorBegin(final XorOperator operator) {

        // Exclusive or is restricted to bit types, the same as and and or.
        if (type instanceof BitType) {

            icode = new XorICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnNotOperatorBegin(final NotOperator operator) {

        // Not is the unary logical operator and likewise needs a bit type.
        if (type instanceof BitType) {

            icode = new NotICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnUnaryMinusOperatorBegin(final UnaryMinusOperator operator) {

        // Negation needs a signed type. Time and real types always pass, while an integral type
        // passes only when isSigned returns true, so an unsigned integral operand sets the error
        // flag.
        if (type instanceof TimeType || type instanceof RealType || (type instanceof IntegralType && ((IntegralType)type).isSigned())) {

            icode = new NegICode(type.getTypeQualifier());
        } else {

            setErrorFlag();
        }
    }

    @Override
    public void actOnAddTimeDurationBegin(final AddTimeDuration duration) {

        // Time-duration operators map onto the same arithmetic instructions as the plain operators
        // but skip the type check, taking the qualifier of whatever type was given.
        icode = new AddICode(type.getTypeQualifier());
    }

    @Override
    public void actOnDivTimeDurationBegin(final DivTimeDuration duration) {

        icode = new DivICode(type.getTypeQualifier());
    }

    @Override
    public void actOnModTimeDurationBegin(final ModTimeDuration duration) {

        icode = new ModICode(type.getTypeQualifier());
    }

    @Override
    public void actOnMulTimeDurationBegin(final MulTimeDuration duration) {

        icode = new MulICode(type.getTypeQualifier());
    }

    @Override
    public void actOnSubTimeDurationBegin(final SubTimeDuration duration) {

        icode = new SubICode(type.getTypeQualifier());
    }

    /**
     * Returns the instruction from the last accepted handler, or null when no handler ran or every
     * visited operator was rejected; check the error flag before using it.
     */
    public AICodeWithDatatype getIcode() {

        return icode;
    }
}
