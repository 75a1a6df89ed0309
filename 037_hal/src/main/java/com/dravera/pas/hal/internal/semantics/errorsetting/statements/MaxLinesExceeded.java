/*
 * Compliance check that counts the lines of each POU and function written in a language other than
 * LD. It marks the element with CRULE_MAX_LINES_EXCEEDED when the count is above the configured
 * maximum. The case methods call checkPOULines, which clears the old error, finds the language and
 * counts the lines. checkLinesAndCreateError then compares the count with the limit, works out
 * where the error sits, builds the name, count and limit attributes and sets the severity. Global
 * declarations, type sections and unrecognised elements are skipped.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LinesNumberGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter.Language;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;

import java.util.ArrayList;
import java.util.Map;

public class MaxLinesExceeded extends ErrorSetter {

    private int getMaxOverallLines() {
        final Map<String, Object> nextAttributeMap = ComplianceRuleErrorUtil
                .getErrorAttributes(_astCtrler, ErrorType.MaxLinesExceeded);
        // The cast unboxes an Integer, so a missing key or a non-Integer value throws.
        return (int) nextAttributeMap.get(ComplianceRuleAttributesEnum.POU_MAX_OVERALL_LINES_ATTRIBUTE_KEY.name());
    }

    @Override
    public void caseAPouElem(final APouElem node) {
        checkPOULines(node, null);
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        // A function whose var section is of another kind is not checked at all, and any old error
        // on it is not removed.
        if (node.getVarSection() instanceof AFunctionVarSection) {
            checkPOULines(node, ((AFunctionVarSection) node.getVarSection()));
        }
    }

    private void checkPOULines(final TextNode nextPou, AFunctionVarSection fun) {
        // Removal comes before the language test, so an LD POU loses any earlier line error and
        // never gets a new one.
        removeError(nextPou, ErrorCodes.CRULE_MAX_LINES_EXCEEDED);
        
        // LD POUs are not checked for line count
        final PouLangGetter languageGetter = new PouLangGetter();
        nextPou.apply(languageGetter);
        if (languageGetter.getLanguage() != Language.LD) {
            final LinesNumberGetter linesNumberGetter = new LinesNumberGetter();
            nextPou.apply(linesNumberGetter);
            
            checkLinesAndCreateError(linesNumberGetter.getLinesNumber(), nextPou, fun);
        }
    }

    private void checkLinesAndCreateError(Long linesOfPOU, final TextNode nextPou, AFunctionVarSection fun) {
        // The Long count is unboxed for a strict comparison. With a maximum of 200, a POU of 200
        // lines passes and one of 201 lines is flagged.
        if (linesOfPOU > getMaxOverallLines()) {
            final PouNameGetter pouNameGetter = new PouNameGetter();
            nextPou.apply(pouNameGetter);
            // Without both a name and a name identifier no error is created, even when the element
            // is over the limit.
            if (pouNameGetter.getName() == null || pouNameGetter.getNameAsIdentifier() == null) {
                return;
            }
            TextPosition textPosition = null;
            // A function with a return variable is marked from its var section to the return
            // variable; any other element is marked from its start to its name identifier.
            if (fun != null && fun.getReturnVariable() != null) {
                textPosition = Utilities.createTextPositionFromNodes(fun, fun.getReturnVariable());
            } else {
                textPosition = Utilities.createTextPositionFromNodes(nextPou, pouNameGetter.getNameAsIdentifier());
            }
            
            // The name is non-null by this point, so the attributes always hold exactly three
            // values: name, line count, limit.
            final ArrayList<String> attributes = new ArrayList<>();
            attributes.add(pouNameGetter.getName());
            attributes.add(linesOfPOU.toString());
            attributes.add(Long.toString(getMaxOverallLines()));

            final TextError errorForPou = new TextError(ErrorCodes.CRULE_MAX_LINES_EXCEEDED, attributes, textPosition);
            ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.MaxLinesExceeded, errorForPou);
            nextPou.addError(errorForPou);
        }
    }

    @Override
    public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node) {
        // empty
    }

    @Override
    public void caseATypeSection(final ATypeSection node) {
        // empty
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
        /* empty */
    }

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
        /* empty */
    }

    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
        /* empty */
    }

    public MaxLinesExceeded(final AstController astNode) {
        super(astNode);
    }
}
