/*
 * Compliance check that compares local-variable counts with a configured maximum and raises
 * CRULE_MAX_LOCAL_VARIABLES_EXCEEDED. POUs and functions go through process, which counts ordinary
 * variables without a location prefix or extension variable and adds every temp. Structure types
 * are counted by their member declarations, and array types count as one member.
 * checkAndCreateProblemMarker compares each count with the limit. createTextError builds the
 * attributes, position and severity, and errors for an ATypesElem are attached to its type
 * section. Global declarations and unrecognised elements are skipped by empty overrides.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MaxLocalsExceeded extends ErrorSetter {

    private int getMaxLocals() {
        final Map<String, Object> nextAttributeMap = ComplianceRuleErrorUtil
                .getErrorAttributes(_astCtrler, ErrorType.MaxLocalsExceeded);
        // The cast unboxes an Integer, so a missing key or a non-Integer value throws.
        return (int) nextAttributeMap.get(ComplianceRuleAttributesEnum.POU_MAX_LOCALS_ATTRIBUTE_KEY.name());
    }

    @Override
    public void caseAPouElem(APouElem node) {
        process(node);
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        // Functions and POUs share one path; a function's return variable only affects where the
        // error is placed.
        process(node);
    }

    @Override
    public void caseAStructureType(AStructureType node) {
        // A null declaration list counts as zero members, so the element is checked with a count
        // of 0.
        long numberOfMembers = 0;
        List<?> structElementDeclarations = node.getStructElementDeclaration();
        if (Objects.nonNull(structElementDeclarations)) {
            numberOfMembers = structElementDeclarations.size();
        }
        checkAndCreateProblemMarker(node, numberOfMembers);
    }

    @Override
    public void caseAArrayType(AArrayType node) {
        // Each array type is counted as one member, so it is flagged only when the configured
        // maximum is below 1.
        long numberOfAnonymousTypeMembers = 1;
        checkAndCreateProblemMarker(node, numberOfAnonymousTypeMembers);
    }

    @Override
    public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node) {
        /* empty */
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
        /* empty */
    }

    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
        /* empty */
    }

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
        /* empty */
    }

    public MaxLocalsExceeded(final AstController astNode) {
        super(astNode);
    }

    private void process(final TextNode node) {
        // Only this path clears an earlier error before counting.
        removeError(node, ErrorCodes.CRULE_MAX_LOCAL_VARIABLES_EXCEEDED);
        final AstController astCtrler = (AstController) node.getAstControllerFor();
        final VariableDeclCollectorProxy nextVariableDeclProxy = astCtrler.getVariableDeclCollectorProxy();
        // The proxy returns the ordinary declarations grouped into lists under string keys. All
        // lists are flattened and counted together.
        Map<String, ? extends List<PVariable>> ordinaryVarsForPou = nextVariableDeclProxy.getOrdinaryFor(node);

        long numberOfOrdinaryVars = 0;
        if (Objects.nonNull(ordinaryVarsForPou)) {
            // located and extension variables are not counted as locals
            numberOfOrdinaryVars = ordinaryVarsForPou.values().stream().flatMap(list -> list.stream())
                    .filter((PVariable var) -> {
                        // A variable with either a location prefix or an extension variable is
                        // dropped. For example, three declarations of which one has a location
                        // prefix count as 2.
                        boolean hasLocationPrefix = Objects.nonNull(var.getLocationPrefix());
                        boolean hasExtensionVariable = Objects.nonNull(var.getExtensionVariable());
                        if (hasLocationPrefix || hasExtensionVariable) {
                            return false;
                        }
                        return true;
                    }).count();

            // Temps are counted without any filter, and only when the ordinary map is non-null.
            // For example, 4 ordinary variables with 1 located, plus 2 temps, gives 5.
            Map<String, ? extends List<PVariable>> tempsForPou = nextVariableDeclProxy.getTempsFor(node);
            if (Objects.nonNull(tempsForPou)) {
                long numberOfTempVars = tempsForPou.values().stream().flatMap(list -> list.stream()).count();
                numberOfOrdinaryVars += numberOfTempVars;
            }
        }

        checkAndCreateProblemMarker(node, numberOfOrdinaryVars);
    }

    private void checkAndCreateProblemMarker(final TextNode nextPou, long totalOrdinaryVars) {
        // The test is strict. With a maximum of 5, five locals pass and six are flagged.
        if (totalOrdinaryVars > getMaxLocals()) {
            final TextError errorForPou = createTextError(nextPou, totalOrdinaryVars);
            // Errors for an ATypesElem are placed on its type section, not on the element.
            if (nextPou instanceof ATypesElem) {
                ((ATypesElem) nextPou).getTypeSection().addError(errorForPou);
            } else {
                nextPou.addError(errorForPou);
            }
        }
    }

    private TextError createTextError(final TextNode nextPou, final Long totalOrdinaryVars) {
        final ArrayList<String> attributes = new ArrayList<>();
        // When no name is found the attributes hold only the count and the limit, so later entries
        // move one place forward.
        final String pouName = getPElemName(nextPou);
        if (Objects.nonNull(pouName)) {
            attributes.add(pouName);
        }
        attributes.add(totalOrdinaryVars.toString());
        attributes.add(Integer.toString(getMaxLocals()));

        final TextPosition textPosition = createTextPosition(nextPou);

        final TextError result = new TextError(ErrorCodes.CRULE_MAX_LOCAL_VARIABLES_EXCEEDED, attributes, textPosition);
        ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.MaxLocalsExceeded, result);
        return result;
    }

    private TextPosition createTextPosition(final TextNode nextPou) {
        // A function whose var section is an AFunctionVarSection with a return variable is marked
        // from that section to the return variable.
        if (nextPou instanceof AFunctionElem
                && ((AFunctionElem) nextPou).getVarSection() instanceof AFunctionVarSection) {
            final AFunctionVarSection funNode = (AFunctionVarSection) ((AFunctionElem) nextPou).getVarSection();
            if (funNode.getReturnVariable() != null) {
                return Utilities.createTextPositionFromNodes(funNode, funNode.getReturnVariable());
            }
        }

        final TTkIdentifier pouIdentifier = getTextNodeNameIdentifier(nextPou);

        // An ATypesElem is marked at its identifier alone. Other nodes are marked from their start
        // to the identifier, or as a whole when no identifier is found.
        if ((nextPou instanceof ATypesElem) && Objects.nonNull(pouIdentifier)) {
            return Utilities.createTextPositionFromNode(pouIdentifier);
        } else if (Objects.nonNull(pouIdentifier)) {
            return Utilities.createTextPositionFromNodes(nextPou, pouIdentifier);
        } else {
            return Utilities.createTextPositionFromNodes(nextPou, nextPou);
        }
    }

    private String getPElemName(final TextNode node) {
        final PouNameGetter idVisitor = new PouNameGetter();
        node.apply(idVisitor);
        final String name = idVisitor.getName();
        return name;
    }

    private TTkIdentifier getTextNodeNameIdentifier(final TextNode node) {
        final PouNameGetter idVisitor = new PouNameGetter();
        node.apply(idVisitor);
        return idVisitor.getNameAsIdentifier();
    }
}
