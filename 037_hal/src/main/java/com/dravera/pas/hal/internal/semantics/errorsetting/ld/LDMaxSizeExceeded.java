package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;

import java.util.List;
import java.util.Map;

/**
 * Compliance-rule variant of the LD size counter. Both limits are read from the LDMaxSizeExceeded
 * rule attributes, and the errors use the rule's codes and severity.
 */
public class LDMaxSizeExceeded extends LDElementsCounter {

    
    public LDMaxSizeExceeded(AstController aCtrler) {
        super(aCtrler);
    }
    
    /**
     * Removes the CRULE_LD_MAX_NETWORKS_EXCEEDED error from the POU element.
     */
    @Override
    public void caseAPouElem(APouElem node) {
        // The stale network-limit error is removed before super runs, so an error set while super
        // counts is not cleared again.
        removeError(node, ErrorCodes.CRULE_LD_MAX_NETWORKS_EXCEEDED);
        super.caseAPouElem(node);
    }
    
    /**
     * Removes the CRULE_LD_MAX_NETWORKS_EXCEEDED error from the FUNCTION element.
     */
    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        removeError(node, ErrorCodes.CRULE_LD_MAX_NETWORKS_EXCEEDED);
        super.caseAFunctionElem(node);
    }
    
    /**
     * Removes the CRULE_LD_MAX_ELEMENTS_EXCEEDED error from the first node of the LD rung.
     */
    @Override
    public void caseALDRung(ALDRung node) {
        // The elements error sits on the rung's first LD node, so it is removed from there. The
        // cast assumes that node is a TextNode.
        TextNode startTextNode = (TextNode) node.getLDNode().getFirst();
        removeError(startTextNode, ErrorCodes.CRULE_LD_MAX_ELEMENTS_EXCEEDED);
        super.caseALDRung(node);
    }
    
    @Override
    protected boolean getCountErrors() {
        return true;
    }
    
    @Override
    protected int getMaxNetworks()
    {
        Map<String, Object> errorAttributes = ComplianceRuleErrorUtil.getErrorAttributes(_astCtrler, ErrorManager.ErrorType.LDMaxSizeExceeded);
        // The attribute is cast to Integer and unboxed, so a missing key or attributes map throws
        // NullPointerException.
        return (Integer) errorAttributes.get(ComplianceRuleAttributesEnum.LD_POU_MAX_RUNGS_ATTRIBUTE_KEY.name());
    }
    
    @Override
    protected int getMaxElements()
    {
        Map<String, Object> errorAttributes = ComplianceRuleErrorUtil.getErrorAttributes(_astCtrler, ErrorManager.ErrorType.LDMaxSizeExceeded);
        return (Integer) errorAttributes.get(ComplianceRuleAttributesEnum.LD_POU_MAX_RUNG_ELEMENTS_ATTRIBUTE_KEY.name());
    }

    /**
     * Creates the max networks error with the compliance rule code, appending the configured limit
     * and applying the compliance rule's severity.
     */
    @Override
    protected TextError createMaxNetworksError(ErrorCodes errorCode, List<String> args, TextPosition position) {
        // The limit is appended as the last message argument. This mutates the caller's list, and
        // the passed errorCode is replaced by the compliance code.
        args.add(String.valueOf(getMaxNetworks()));
        TextError error = super.createMaxNetworksError(ErrorCodes.CRULE_LD_MAX_NETWORKS_EXCEEDED, args, position);
        ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorManager.ErrorType.LDMaxSizeExceeded, error);
        return error;
    }

    /**
     * Creates the max elements error with the compliance rule code, appending the configured limit
     * and applying the compliance rule's severity.
     */
    @Override
    protected TextError createMaxElementsError(ErrorCodes errorCode, List<String> args, String position) {
        args.add(String.valueOf(getMaxElements()));
        TextError error = super.createMaxElementsError(ErrorCodes.CRULE_LD_MAX_ELEMENTS_EXCEEDED, args, position);
        ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorManager.ErrorType.LDMaxSizeExceeded, error);
        return error;
    }

}
