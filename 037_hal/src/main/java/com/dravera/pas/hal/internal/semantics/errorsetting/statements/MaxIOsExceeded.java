/*
 * Compliance check that counts the interface variables of each POU and function and marks the
 * element with CRULE_MAX_IO_VARIABLES_EXCEEDED when the count is above the limit configured for
 * the rule. caseAPouElem and caseAFunctionElem both route to process. process clears the old error
 * and collects the interface variables through the node's variable-declaration proxy. For
 * functions it drops the entry named after the function, then compares the count with the limit.
 * The message lists the name, count and limit, and ComplianceRuleErrorUtil sets its severity.
 * Global declarations, type sections and unrecognised elements are skipped by empty overrides.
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
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MaxIOsExceeded extends ErrorSetter {

    /**
     * The limit is read from the rule's attribute map on every call. The cast unboxes an Integer,
     * so a missing key throws NullPointerException and a non-Integer value throws
     * ClassCastException.
     */
    private int getMaxInputAndOutputs() {
        final Map<String, Object> nextAttributeMap = ComplianceRuleErrorUtil
                .getErrorAttributes(_astCtrler, ErrorType.MaxIOsExceeded);
        return (int) nextAttributeMap.get(ComplianceRuleAttributesEnum.POU_MAX_INPUTS_AND_OUTPUTS_ATTRIBUTE_KEY.name());
    }

    @Override
    public void caseAPouElem(final APouElem node) {
        process(node, false);
    }

    @Override
    public void caseAFunctionElem(final AFunctionElem node) {
        process(node, true);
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

    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
        /* empty */
    }

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
        /* empty */
    }

    public MaxIOsExceeded(final AstController astNode) {
        super(astNode);
    }

    private void process(final PElem node, boolean isFunction) {
        // Clearing first means an element that now meets the limit keeps no stale error.
        removeError(node, ErrorCodes.CRULE_MAX_IO_VARIABLES_EXCEEDED);
        
        // The controller used for variable lookup comes from the node; the limit and the severity
        // still come from the _astCtrler field.
        final AstController astCtrler = (AstController) node.getAstControllerFor();
        final VariableDeclCollectorProxy nextVariableDeclProxy = astCtrler.getVariableDeclCollectorProxy();
        // The proxy's result is copied into a new list, so the removal below does not change the
        // proxy's own data. An empty list skips the check and leaves no error.
        final List<PVariable> interfaceVars = new ArrayList<>(nextVariableDeclProxy.getInterfaceVarsFor(node));
        if ((Objects.nonNull(interfaceVars) && !interfaceVars.isEmpty())) {
            
            if (isFunction) {
                // the function's own name is not counted as an interface variable
                final PouNameGetter pouNameGetter = new PouNameGetter();
                node.apply(pouNameGetter);
                final String functionName = pouNameGetter.getName();
                // Removes at most one entry: the first declaration whose first name equals the
                // function name, ignoring case. For example, a function Scale with interface
                // entries a, b and SCALE counts 2.
                final Iterator<PVariable> interfaceIter = interfaceVars.iterator();
                while (interfaceIter.hasNext()) {
                    if (interfaceIter.next().getVarNames().get(0).getText().equalsIgnoreCase(functionName)) {
                        interfaceIter.remove();
                        break;
                    }
                }
            }
            
            Integer countOfIO = interfaceVars.size();
            // The test is strict. With a limit of 3, three interface variables pass and four are
            // flagged.
            if (countOfIO > getMaxInputAndOutputs()) {
                node.addError(createTextError(node, countOfIO, isFunction));
            }
        }
    }

    private TextError createTextError(final PElem nextPou, final Integer countOfIO, boolean isFunction) {
        // Attribute order is name, count, limit. When no name is found only count and limit are
        // added, so the list has two entries instead of three.
        final ArrayList<String> attributes = new ArrayList<>();
        String pouName = getPElemName(nextPou);
        if (pouName != null) {
            attributes.add(pouName);
        }
        attributes.add(countOfIO.toString());
        attributes.add(Integer.toString(getMaxInputAndOutputs()));
        
        final TextPosition textPosition = createTextPosition(nextPou, isFunction);
        final TextError result = new TextError(ErrorCodes.CRULE_MAX_IO_VARIABLES_EXCEEDED, attributes, textPosition);
        ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.MaxIOsExceeded, result);
        return result;
    }

    private TextPosition createTextPosition(final PElem nextPou, boolean isFunction) {
        // isFunction is true only from caseAFunctionElem, and the cast requires that function's
        // var section to be an AFunctionVarSection. The error then spans from the var section to
        // the return variable when there is one.
        if (isFunction) {
            final AFunctionVarSection funNode = (AFunctionVarSection) ((AFunctionElem) nextPou).getVarSection();
            if (funNode.getReturnVariable() != null) {
                return Utilities.createTextPositionFromNodes(funNode, funNode.getReturnVariable());
            }
        }
                
        // Otherwise the span runs from the element to its name identifier, or covers the whole
        // element when no identifier is found.
        final TextNode pouIdentifier = getTextNodeNameIdentifier(nextPou);
        if (Objects.nonNull(pouIdentifier)) {
            return Utilities.createTextPositionFromNodes(nextPou, pouIdentifier);
        } else {
            return Utilities.createTextPositionFromNodes(nextPou, nextPou);
        }
    }

    
    
    private String getPElemName(PElem elem) {
        final PouNameGetter idVisitor = new PouNameGetter();
        elem.apply(idVisitor);
        final String name = idVisitor.getName();
        return name;
    }
    
    private TextNode getTextNodeNameIdentifier(TextNode elem) {
        final PouNameGetter idVisitor = new PouNameGetter();
        elem.apply(idVisitor);
        return idVisitor.getNameAsIdentifier();
    }
}
