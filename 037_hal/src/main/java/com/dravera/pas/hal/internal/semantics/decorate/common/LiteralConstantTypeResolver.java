/*
 * Resolves the type of one literal by visiting it: each case method stores a type from the library
 * manager in _constanttype, and getType returns it afterwards. Booleans, dates, date-and-times and
 * durations map directly to BOOL, DATE, DATE_AND_TIME and TIME. A numeric literal with a qualifier
 * takes the qualifier's type through TypeQualifierResolver. Without a qualifier, signed literals
 * are checked against DINT, binary, octal and hex literals against DWORD, and reals against REAL,
 * and the type is stored only when the check passes. No case method calls super, so the walk stops
 * at the literal, and since the field is never reset, one instance serves one literal.
 */
package com.dravera.pas.hal.internal.semantics.decorate.common;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBitLiteralBoundsChecker;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyIntLiteralBoundsChecker;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.TypeQualifierResolver;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

/**
 * <p>
 * This DepthFirstAdapter class resolves the default type of a literal:
 * a qualified literal gets its qualifier type, an unqualified one gets
 * DINT, DWORD or REAL if its value is within that type's bounds.
 * </p>
 */

class LiteralConstantTypeResolver extends DepthFirstAdapter {

    /**
     * Stays null until a case matches and, for an unqualified number, until its bound check
     * passes.
     */
    IType _constanttype = null;
    /**
     * Taken from the owner's AST controller at construction.
     */
    LibraryManager _libMgr;
    final UpdateLiteralConstantsToType owner;

    LiteralConstantTypeResolver(UpdateLiteralConstantsToType owner) {
        this.owner = owner;
        _libMgr = owner._astController.getLibManager();
    }


    public IType getType() {
        return _constanttype;
    }

    /**
     * A qualified literal such as INT#5 is typed from its qualifier with no bound check here; an
     * unqualified one such as 5 is typed DINT only if its value fits DINT's range.
     */
    public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
        if (node.getQualifier() != null) {
            setTypeforQualifiedLiteral(node);
        } else {
            decorateToDINTType(node);
        }
    }



    @Override
    public void caseABoolLiteral(ABoolLiteral node) {
        _constanttype = _libMgr.getTypeFromInternalLibraryByName("BOOL");
    }
    public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
        _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL");
    }
    public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
        _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("BOOL");
    }

    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
        _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DATE_AND_TIME");
    }

    public void caseADateTimeLiteral(ADateTimeLiteral node) {
        _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DATE");
    }

    public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
        _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("TIME");
    }

    /**
     * Qualified reals take the qualifier type. Unqualified ones need a real value from
     * LiteralValueGetter; if that value is null or handleExpectedReal rejects it against REAL, the
     * type stays null.
     */
    @Override
    public void caseARealNumericLiteral(ARealNumericLiteral node) {
        if (node.getQualifier() != null) {
            TypeQualifierResolver typequalVisitor = new TypeQualifierResolver(owner._astController.getLibManager());
            node.apply(typequalVisitor);
            _constanttype = typequalVisitor.getQualifierType();
        } else {
            LiteralValueGetter visitor = new LiteralValueGetter();
            node.apply(visitor);
            if (visitor.getLiteralRealValue() != null && LiteralBoundsCheckUtils.handleExpectedReal(_libMgr.getTypeFromInternalLibraryByName("REAL"), visitor.getLiteralRealValue())) {
                _constanttype = _libMgr.getTypeFromInternalLibraryByName("REAL");
            }
        }

    }

    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
        if (node.getQualifier() != null) {
            setTypeforQualifiedLiteral(node);
        } else {
            decorateToDWORDType(node);
        }
    }

    /**
     * Shared by the signed, binary, hex and octal cases; whatever TypeQualifierResolver yields,
     * including null, overwrites _constanttype.
     */
    private void setTypeforQualifiedLiteral(TextNode node) {
        TypeQualifierResolver typequalVisitor = new TypeQualifierResolver(_libMgr);
        node.apply(typequalVisitor);
        _constanttype = typequalVisitor.getQualifierType();
    }

    public void caseAHexNumericLiteral(AHexNumericLiteral node) {
        if (node.getQualifier() != null) {
            setTypeforQualifiedLiteral(node);
        } else {
            decorateToDWORDType(node);
        }
    }

    public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
        if (node.getQualifier() != null) {
            setTypeforQualifiedLiteral(node);
        } else {
            decorateToDWORDType(node);
        }
    }


    /**
     * Builds an AnyBitLiteralBoundsChecker from DWORD's lower bound, upper bound and bit size,
     * then runs it on the literal. For example, an unqualified 16#FF is typed DWORD when the
     * checker reports it inside those bounds; otherwise the type stays null. The casts require the
     * library's DWORD to be an AElementaryRangeType, or a ClassCastException is thrown.
     */
    private void decorateToDWORDType(TextNode node) {
        IType dwordtype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DWORD");
        AnyBitLiteralBoundsChecker visitor1 = new AnyBitLiteralBoundsChecker(
                ((AElementaryRangeType) dwordtype).getLowerBound(),
                ((AElementaryRangeType) dwordtype).getUpperBound(),
                ((AElementaryRangeType) dwordtype).getSizeInBits());
        node.apply(visitor1);
        if (visitor1.isWithinBounds()) {
            _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DWORD");
        }
    }

    /**
     * Same scheme as decorateToDWORDType, but with DINT's bounds and an
     * AnyIntLiteralBoundsChecker; it serves unqualified signed literals, and a value outside
     * DINT's range leaves the type null.
     */
    private void decorateToDINTType(TextNode node) {
        IType dinttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DINT");
        AnyIntLiteralBoundsChecker visitor1 = new AnyIntLiteralBoundsChecker(
                ((AElementaryRangeType) dinttype).getLowerBound(),
                ((AElementaryRangeType) dinttype).getUpperBound(),
                ((AElementaryRangeType) dinttype).getSizeInBits());
        node.apply(visitor1);
        if (visitor1.isWithinBounds()) {
            _constanttype = owner._astController.getLibManager().getTypeFromInternalLibraryByName("DINT");
        }
    }


}
