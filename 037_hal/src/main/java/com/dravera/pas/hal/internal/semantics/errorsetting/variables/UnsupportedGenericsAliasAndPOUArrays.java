/*
 * Reports declared types that this code does not support, attaching the errors to the offending
 * AST nodes. It flags generic types, user types that alias a non-elementary type, and arrays whose
 * element type is a function block, a program or another non-elementary type. It works
 * incrementally: setErrorsFromCollection clears these error codes from changed variables and
 * types, gathers the elements that contain them, and applies this visitor to each element again.
 * The case methods then resolve each variable's or type's type and add an error when a rule fails.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnsupportedGenericsAliasAndPOUArrays extends ErrorSetter
{

    public UnsupportedGenericsAliasAndPOUArrays(AstController ac)
    {
        super(ac);
    }

    @Override
    public void setErrorsFromCollection()
    {
        // Remove old Errors first
        Set<PElem> elems = new HashSet<PElem>();
        if (_astCtrler.getDecorationManager().getChangedVars() != null)
        {
            for (PVariable var : _astCtrler.getDecorationManager().getChangedVars())
            {
                // Errors are cleared before re-checking because the case methods only ever add
                // errors, so a re-run would otherwise stack duplicates. The generic error is
                // removed from both the type node and the variable, since processUserDefinedVar
                // attaches it to the variable while processArrayVar attaches it to the array type
                // node.
                if (var.getType() != null && var.getType().getNode() != null)
                {
                    removeError(var.getType().getNode(), ErrorCodes.TYPE_UNSUPPORTED_POU_ARRAY_TYPE);
                    removeError(var.getType().getNode(), ErrorCodes.TYPE_UNSUPPORTED_NONELEMENTARY_ARRAY_TYPE);
                    removeError(var.getType().getNode(), ErrorCodes.VAR_GENERIC_TYPE_USED);
                    removeError(var, ErrorCodes.VAR_GENERIC_TYPE_USED);
                }
                // A variable with no containing element has its errors cleared but is not
                // re-checked.
                if (Utilities.getContainingElem(var) != null)
                {
                    elems.add(Utilities.getContainingElem(var));
                }
            }
        }

        if (_astCtrler.getDecorationManager().getChangedTypeRefs() != null)
        {
            for (IType iType : _astCtrler.getDecorationManager().getChangedTypes())
            {
                if (iType.getNode() != null)
                {
                    // Removal sits inside this check, so a type node without a containing element
                    // keeps its old errors.
                    if (Utilities.getContainingElem(iType.getNode()) != null)
                    {
                        removeError(iType.getNode(), ErrorCodes.TYPE_UNSUPPORTED_POU_ARRAY_TYPE);
                        removeError(iType.getNode(), ErrorCodes.TYPE_UNSUPPORTED_NONELEMENTARY_ARRAY_TYPE);
                        removeError(iType.getNode(), ErrorCodes.TYPE_GENERIC_TYPE_USED);
                        removeError(iType.getNode(), ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_ALIAS_TYPE);
                        elems.add(Utilities.getContainingElem(iType.getNode()));
                    }
                }
            }
        }
        // Re-visiting each gathered element adds back whatever errors still apply after the
        // change.
        elems.forEach(e -> e.apply(this));
    }

    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        if (node.getType() != null)
        {
            processUserDefinedVar(node.getType(), node);
        }

    }

    /**
     * Resolves the declared type through UserDefinedResolver. When it ends in an elementary type
     * that TypeRoleChecker calls generic, VAR_GENERIC_TYPE_USED is added to the variable, naming
     * that type. A type that resolves to no elementary type gets no error here.
     */
    private void processUserDefinedVar(IType type, TextNode node)
    {
        UserDefinedResolver resolver = new UserDefinedResolver(this._astCtrler);
        type.recogniseType(resolver);
        if (resolver.getElementaryIType() != null)
        {
            if (TypeRoleChecker.getInstance().isGenericType(resolver.getElementaryIType()))
            {
                createGenericTypeUsedError(node, resolver.getElementaryIType().getTypeName());
            }
        }
    }

    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        if (node.getType() != null)
        {
            processUserDefinedVar(node.getType(), node);
        }
    }

    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        if (node.getAnonType() != null)
        {
            processArrayVar(node.getAnonType());
        }
    }

    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node)
    {
        if (node.getAnonType() != null)
        {
            processArrayVar(node.getAnonType());
        }
    }

    /**
     * Finds the element type of an inline array with ArraySpecInitVisitor and adds at most one
     * error. The checks run in order: a generic element type first, then a function block or
     * program, then any other non-elementary type. An elementary, non-generic element type, or one
     * the visitor cannot find, gets no error.
     */
    private void processArrayVar(PArrayType node)
    {
        if (node.getArraySpecInit() != null)
        {
            ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astCtrler);
            node.getArraySpecInit().apply(visitor);
            if (visitor.getArrayType() != null)
            {
                if (TypeRoleChecker.getInstance().isGenericType(visitor.getArrayType()))
                {
                    createGenericTypeUsedError(node, visitor.getArrayType().getTypeName());
                }
                else if (visitor.getArrayType() instanceof AFunctionblockPou || visitor.getArrayType() instanceof AProgramPou)
                {
                    setUnsupportedPouArrayType(node, visitor.getArrayType().getTypeName());
                }
                else if (!TypeRoleChecker.getInstance().isAnyElementary(visitor.getArrayType()))
                {
                    setUnsupportedNonElemArrayType(node, visitor.getArrayType().getTypeName());
                }
            }
        }
    }

    /**
     * When the referenced user type resolves to a non-elementary type, a generic one gives
     * TYPE_GENERIC_TYPE_USED and any other gives an unsupported-alias error. When no
     * non-elementary type is found, nothing is reported.
     */
    @Override
    public void caseAUserType(AUserType node)
    {
        UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
        node.recogniseType(resolver);
        if (node.getType() != null && resolver.getNonElementaryType() != null)
        {
            if (TypeRoleChecker.getInstance().isGenericType(resolver.getNonElementaryType()))
            {
                createGenericTypeUsedErrorDDT(node, resolver.getNonElementaryType().getTypeName());
            }
            else
            {
                // The alias error is skipped when the referenced type has no name token, because
                // the message needs that name as its argument.
                if (node.getUserType() != null && node.getUserType().getName() != null)
                {
                    setUnSupportedAliasType(node, node.getUserType().getName().getText());
                }
            }
        }
    }

    /**
     * Unlike inline array variables, an array type declaration gets no separate POU error. If its
     * element type is not generic, any declared type that Utilities.isElemType rejects is reported
     * as an unsupported alias, naming the element type identifier.
     */
    @Override
    public void caseAArrayType(AArrayType node)
    {
        if (node.getArraySpecInit() != null)
        {
            ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(_astCtrler);
            node.getArraySpecInit().apply(visitor);
            if (visitor.getArrayType() != null)
            {
                if (TypeRoleChecker.getInstance().isGenericType(visitor.getArrayType()))
                {
                    createGenericTypeUsedErrorDDT(node, visitor.getArrayType().getTypeName());
                }
                else if (!Utilities.isElemType(node.getType()))
                {
                    setUnSupportedAliasType(node, visitor.getArrayTypeIdentifier().getText());
                }
            }
        }
    }

    /**
     * This empty override and the ones that follow stop the traversal, so statements and simple,
     * string, subrange and enumerated type declarations are never checked here.
     */
    @Override
    public void caseACodeSection(ACodeSection node)
    {
        // Don't traverse the children
    }

    @Override
    public void caseASimpleTypeDecl(ASimpleTypeDecl node)
    {
        // Don't traverse the children
    }

    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        // Don't traverse the children
    }

    public void caseASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        // Don't traverse the children
    }

    public void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        // Don't traverse the children
    }

    /**
     * Each helper below builds a TextError with one argument and the node's source position, then
     * attaches it to that node; the helpers differ only in the error code.
     */
    private void setUnSupportedAliasType(TextNode node, String namePOUType)
    {
        List<String> args = new ArrayList<String>();
        args.add(namePOUType);
        TextPosition position = Utilities.createTextPositionFromNode(node);
        TextError error = new TextError(ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_ALIAS_TYPE, args, position);
        node.addError(error);
    }

    private void createGenericTypeUsedError(TextNode node, String typeName)
    {
        List<String> args = new ArrayList<String>();
        args.add(typeName);
        TextPosition position = Utilities.createTextPositionFromNode(node);
        TextError error = new TextError(ErrorCodes.VAR_GENERIC_TYPE_USED, args, position);
        node.addError(error);
    }

    private void createGenericTypeUsedErrorDDT(TextNode node, String typeName)
    {
        List<String> args = new ArrayList<String>();
        args.add(typeName);
        TextPosition position = Utilities.createTextPositionFromNode(node);
        TextError error = new TextError(ErrorCodes.TYPE_GENERIC_TYPE_USED, args, position);
        node.addError(error);
    }

    private void setUnsupportedNonElemArrayType(TextNode node, String nameArrayInnerType)
    {
        List<String> args = new ArrayList<String>();
        args.add(nameArrayInnerType);
        TextPosition position = Utilities.createTextPositionFromNode(node);
        TextError error = new TextError(ErrorCodes.TYPE_UNSUPPORTED_NONELEMENTARY_ARRAY_TYPE, args, position);
        node.addError(error);
    }

    private void setUnsupportedPouArrayType(TextNode node, String typeName)
    {
        List<String> args = new ArrayList<String>();
        args.add(typeName);
        TextPosition position = Utilities.createTextPositionFromNode(node);
        TextError error = new TextError(ErrorCodes.TYPE_UNSUPPORTED_POU_ARRAY_TYPE, args, position);
        node.addError(error);
    }
}
