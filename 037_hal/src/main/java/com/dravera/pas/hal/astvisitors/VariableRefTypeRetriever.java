package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * <p>
 * This class should be used to retrieve the Type of a variable reference, for
 * example when the reference is the input of a start element.
 * <p>
 * For example, in the following CLD diagram this class can be used to find
 * the type of SomeVariable:
 * <p>
 * SomeVariable ---+F+---------- S0
 * <p>
 * <p>
 * Supported references: AVariableReference, ASubVariableReference,
 * AParamVariableReference and AArrayVariableReference (resolved to its
 * element type).
 */
public class VariableRefTypeRetriever extends DepthFirstAdapter {

    /**
     * Holds the last type found. It stays null until a supported reference with a known type is
     * visited, and a later visit overwrites it until reset() is called.
     */
    private IType _refType = null;

    /**
     * In case an AArrayVariableReference is visited, the type of the array
     * itself is stored here, before it is resolved to its element type.
     */
    private IType _arrayType;

    /**
     * Passed to the UserDefinedResolver when resolving the element type of an
     * array reference.
     */
    private final IAstController _astController;

    /**
     * Constructor
     *
     * @param astController controller used to resolve the element types of
     *                      array references.
     */
    public VariableRefTypeRetriever(IAstController astController) {
        this._astController = astController;
    }

    /**
     * The branches are tried in order and the first non-null type wins, so an external variable
     * takes precedence over a local one, then a struct element, then an enum value. If no branch
     * matches, _refType keeps its previous value. Children are not visited.
     */
    @Override
    public void caseAVariableReference(AVariableReference node) {
        // External variable reference.
        // Example:
        // SomeVariable ---+F+---------- S0
        if (node.getExternalVariable() != null && node.getExternalVariable().getType() != null) {
            this._refType = node.getExternalVariable().getType();
        }
        // Variable reference.
        // Example:
        // SomeVariable ---+F+---------- S0
        else if (node.getVariable() != null && node.getVariable().getType() != null) {
            this._refType = node.getVariable().getType();
        }
        // Struct element reference.
        // Example:
        // SomeStruct.Field1 ---+F+---------- S0
        else if (node.getStructElemRef() != null && node.getStructElemRef().getType() != null) {
            this._refType = node.getStructElemRef().getType();
        }
        // Enumerated value reference.
        // Example:
        // SomeEnum.Field1 ---+F+---------- S0
        else if (node.getEnumeratedValueRef() != null) {
            // Get best matching type
            this._refType = Utilities.getTypeForNonQualifiedEnumRef(node.getEnumeratedValueRef().getEnumValueDecl());
        }
    }

    /**
     * The field is tried before the foreign POU variable. If neither has a type, _refType keeps
     * its previous value.
     */
    @Override
    public void caseASubVariableReference(ASubVariableReference node) {
        // Field of an object.
        // Example:
        // SomeObject.SomeObjectVariable ---+F+---------- S0
        if (node.getField() != null && node.getField().getType() != null) {
            this._refType = node.getField().getType();
        }
        // Variable of a foreign POU.
        // Example:
        // SomeObject.SomeObjectVariable ---+F+---------- S0
        else if (node.getForeignPouVar() != null && node.getForeignPouVar().getVariable() != null
                && node.getForeignPouVar().getVariable().getType() != null) {
            this._refType = node.getForeignPouVar().getVariable().getType();
        }
    }

    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node) {
        // The inner reference must be visited first, so that _refType holds the type of the whole
        // array before it is replaced by the element type.
        node.getVariableReference().apply(this);
        UserDefinedResolver resolver = new UserDefinedResolver(this._astController);
        // This relies on reset() having been called since the last use. Otherwise a type left from
        // an earlier visit would be taken as the array type.
        if (_refType != null) {
            _arrayType = _refType;
            // The resolver is driven by the type itself. Afterwards getElementaryIType() yields
            // the element type that replaces the array type.
            this._refType.recogniseType(resolver);
            this._refType = resolver.getElementaryIType();
        }
    }

    @Override
    public void caseAParamVariableReference(AParamVariableReference node) {
        if (node.getVariable() != null && node.getVariable().getType() != null) {
            this._refType = node.getVariable().getType();
        }
    }

    /** Variables declared in VarSections have not their own type. */
    @Override
    public void caseAVarSection(AVarSection node) {
    }

    /** Variables declared in VarSections have not their own type. */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
    }

    /** Types declared in an TypesElem have not their own type. */
    @Override
    public void caseATypesElem(ATypesElem node) {
    }

    /** Types declared in an GlobalDeclarationsElem have not their own type. */
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
    }

    public IType getType() {
        return this._refType;
    }

    /**
     * This is set only when an array reference was visited and its inner reference yielded a type.
     * Otherwise it is null or left over from an earlier visit.
     */
    public IType getArrayType() {
        return this._arrayType;
    }

    /**
     * Reset the visitor for re-use.
     */
    public void reset() {
        this._refType = null;
        this._arrayType = null;
    }

}
