/*
 * Checks the subscript expressions of array variable references and flags with
 * STATEMENT_INDEX_NOT_ANY_INT any subscript whose resolved type is an aggregate, or an elementary
 * type that is not ANY_INT. setErrorsFromCollection drives the visitor over the elements named in
 * the decoration manager's accumulated update set. caseAArrayVariableReference clears each
 * subscript's old error before judging it again, so a recheck leaves no stale error behind. The
 * empty overrides for global declarations, type elements and var sections, including unrecognised
 * ones, keep the walk out of those subtrees.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.List;
import java.util.Set;

public class InvalidArrayIndexFormat extends ErrorSetter {

    public InvalidArrayIndexFormat(final AstController _astCtrler) {
        super(_astCtrler);
    }

    @Override
    public void setErrorsFromCollection() {
        // Only elements whose IDs are in the accumulated update set are revisited; getElemById
        // maps those IDs to their element nodes.
        final Set<String> elementIds =_astCtrler.getDecorationManager().getAccumUpdateIdSet();
        final List<PElem> elements = _astCtrler.getElemById(elementIds);
        for (final PElem elem : elements) {
            elem.apply(this);
        }
    }

    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node) {
        super.caseAArrayVariableReference(node);
        final PSubscripts subscripts = node.getSubscripts();
        // With no subscripts there is nothing to check, and any earlier error on the subscripts is
        // left as it was.
        if (subscripts == null || subscripts.getExprList().isEmpty()) {
            return;
        }
        for (final PExpression nextExpr : subscripts.getExprList()) {
            // Removing the error before any test means a subscript that is now valid, or untyped,
            // ends up with no error.
            removeError(nextExpr, ErrorCodes.STATEMENT_INDEX_NOT_ANY_INT);
            // An untyped expression cannot be judged, so it is skipped without an error.
            if (nextExpr.getType() == null) continue;
            // A new resolver for each expression means its getters report only this expression's
            // type.
            final UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
            nextExpr.getType().recogniseType(resolver);
            if (resolver.getAggregateType() != null) {
                createANY_INTError(nextExpr);
                continue;
            }
            // Skips the expression when the type resolved to nothing, because an unresolved type
            // is not reported here, or when it is an ANY_INT elementary type. An elementary type
            // outside ANY_INT falls through to the error.
            if (resolver.getElementaryIType() == null && resolver.getAggregateType() == null || TypeRoleChecker.getInstance().isAnyInt(resolver.getElementaryIType())) continue;
            createANY_INTError(nextExpr);
        }
    }

    /**
     * Graphical-language nodes get an error keyed by the ID of the PIdable reached by walking up
     * from the node. Textual nodes get an error at the node's own text position. In both cases the
     * error is attached to the expression itself.
     */
    private void createANY_INTError(PExpression node) {
        if (Utilities.isGraphLanguage(node)) {
            final PIdable nextNode = Utilities.ReverseUpToPIdableLDNode(node);
            final IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_INDEX_NOT_ANY_INT, nextNode.getNodeId().getText());
            node.addError(error);
        } else {
            final TextPosition textPositionFromNode = Utilities.createTextPositionFromNode(node);
            final TextError error = new TextError(ErrorCodes.STATEMENT_INDEX_NOT_ANY_INT, textPositionFromNode);
            node.addError(error);
        }
    }

    @Override
    public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node) {
        /* empty */
    }

    @Override
    public void caseATypesElem(ATypesElem node) {
        /* empty */
    }

    @Override
    public void caseAVarSection(AVarSection node) {
        /* empty */
    }

    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
        /* empty */
    }

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
        /* empty */
    }

}
