/*
 * Works out what kind of tree item a parse-tree node is (plain or global variable, POU instance,
 * POU, function or structure element) by applying this visitor to it and then reading the boolean
 * getters. Each case override sets a flag; apart from the program case, none calls super, so the
 * walk stops at the matching node instead of descending into it. The three variable-related flags
 * are cleared together by handleVariableNode before one is set. The POU, function and
 * structure-element flags are only ever set to true, so several of them can be true at once after
 * a walk that meets several matching nodes.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

public class InstanceTreeNodeVisitor extends DepthFirstAdapter
{
    /**
     * Package-private flags, all false until the visitor is applied. The getters below only expose
     * them, and no method resets the whole set.
     */
    boolean _isVariableInstance = false;
    boolean _isGlobalVariableInstance = false;
    /**
     * Set for a user-defined variable whose type is not a structure type. handleVariableNode
     * clears it, but the user-defined case sets it without clearing the other two variable flags.
     */
    boolean _isPOUInstance = false;
    /**
     * Set by any of the six structure element declaration cases and never cleared.
     */
    boolean _isStructElement = false;
    /**
     * Set by the function block and program cases, while _isFunction is set only by the function
     * element case. handleVariableNode touches neither.
     */
    boolean _isPOU = false;
    boolean _isFunction = false;

    public boolean isVariableInstance()
    {
        return _isVariableInstance;
    }

    public boolean isGlobalVariableInstance()
    {
        return _isGlobalVariableInstance;
    }

    public boolean isPOUInstance()
    {
        return _isPOUInstance;
    }

    public boolean isPOU()
    {
        return _isPOU;
    }

    public boolean isFunction()
    {
        return _isFunction;
    }

    public boolean isStructElement()
    {
        return _isStructElement;
    }


    /**
     * There is no super call, so the function block's declarations and body are not walked, and
     * the variable flags stay as they were before this node.
     */
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        _isPOU = true;
    }

    /**
     * Like the function block case, this stops at this node; only _isFunction changes.
     */
    public void caseAFunctionElem(AFunctionElem node)
    {
        _isFunction = true;
    }

    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        // Unlike the function block case, the program's children are walked first, so variable
        // declarations reached during that walk update the variable flags before _isPOU is set.
        // After the walk, isPOU and one of the variable getters can both return true.
        super.caseAProgramPou(node);
        _isPOU = true;
    }

    /**
     * Classifies a variable by its direct parent only. A variable directly under a global
     * variables block counts as a global variable instance, and one with any other parent counts
     * as an ordinary variable instance.
     */
    protected void handleVariableNode(final PVariable node)
    {
        // Clearing all three first keeps them mutually exclusive after each call, so when a walk
        // reaches several variables only the last one decides. For example, a global variable
        // followed by a local one leaves the global flag false and the variable flag true.
        _isGlobalVariableInstance = false;
        _isPOUInstance = false;
        _isVariableInstance = false;

        if (node.parent() instanceof AGlobalVariables)
        {
            _isGlobalVariableInstance = true;
        }
        else
        {
            _isVariableInstance = true;
        }
    }

    /**
     * Every elementary and safe variable case below delegates here without calling super, so the
     * variable's type and initial value nodes are not walked.
     */
    @Override
    public void caseABoolVariable(ABoolVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAByteVariable(AByteVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        handleVariableNode(node);
    }

    /**
     * Falling and rising edge variables, plain and safe, are handled the same way as data
     * variables.
     */
    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseALintVariable(ALintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseATodVariable(ATodVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAUdintVariable(AUdintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAUintVariable(AUintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAUsintVariable(AUsintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAWordVariable(AWordVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAWideStringVariable(AWideStringVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseADateVariable(ADateVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseADintVariable(ADintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseADwordVariable(ADwordVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseARealVariable(ARealVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAREdgeVariable(AREdgeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASintVariable(ASintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAStringVariable(AStringVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAIntVariable(AIntVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        // Only a structure-typed user variable is treated as a data variable; any other
        // user-defined type is taken as an instance of a POU.
        if (node.getType() instanceof AStructureType)
        {
            handleVariableNode(node);
        }
        else
        {
            // Sets the flag without calling handleVariableNode. So if an earlier variable in the
            // same walk left _isVariableInstance or _isGlobalVariableInstance true, that flag
            // stays true alongside this one.
            _isPOUInstance = true;
        }
    }

    @Override
    public void caseALrealVariable(ALrealVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node)
    {
        handleVariableNode(node);
    }

    /**
     * Safe-typed variables share the plain path, with the same parent test and the same flag
     * reset.
     */
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node)
    {
        handleVariableNode(node);
    }

    @Override
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        handleVariableNode(node);
    }

    /**
     * Structure element declarations mark only _isStructElement and are not walked into, so a
     * nested element does not reach the variable cases.
     */
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        _isStructElement = true;
    }

    /**
     * The string element case ends the set. A struct element kind without an override here would
     * go through the adapter's default walk and leave _isStructElement false.
     */
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        _isStructElement = true;
    }
}
