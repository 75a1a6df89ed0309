/*
 * Classifies a parse-tree fragment as input, output or neither by walking it depth first and
 * recording the result in a single field that getIOType reads after the walk. Two signals feed
 * that field: a location prefix met anywhere in the walk, and the declaration block that is the
 * direct parent of a variable node. Every variable override first lets the adapter walk the node's
 * children and only then checks the parent, so the parent block has the final word for that
 * variable. The field is only ever overwritten with INPUT or OUTPUT, so the last signal seen
 * during the walk decides the answer.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.debug.model.IOType;

public class InputOutputVariableVisitor extends DepthFirstAdapter
{
    /**
     * Starts at NONE and stays there when the walk meets neither a location prefix nor a variable
     * whose parent is an input or output block. Nothing sets it back to NONE, so applying the same
     * instance to a second tree keeps the earlier answer unless the new walk overwrites it.
     */
    private IOType _ioType = IOType.NONE;


    /**
     * Meaningful only after the visitor has been applied to a node; before that it returns NONE.
     */
    public IOType getIOType()
    {
        return _ioType;
    }

    /**
     * Replaces the adapter's default case without calling super, so the prefix's own children are
     * not walked and its in/out hooks do not run; the prefix alone marks the result as INPUT.
     */
    public void caseAInputLocationPrefix(AInputLocationPrefix node)
    {
        _ioType = IOType.INPUT;
    }

    /**
     * Mirrors the input prefix case: there is no descent into children, and the result becomes
     * OUTPUT, overwriting any INPUT set earlier in the same walk.
     */
    public void caseAOutputLocationPrefix(AOutputLocationPrefix node)
    {
        _ioType = IOType.OUTPUT;
    }

    /**
     * Looks only at the immediate parent of the variable node. A variable under an input block
     * yields INPUT, and one under an output block yields OUTPUT. Any other parent leaves the field
     * untouched, so a value set by a location prefix in the variable's subtree survives.
     */
    private void setType(PVariable node)
    {
        if (node.parent() instanceof AInputVariables)
        {
            _ioType = IOType.INPUT;
        }
        else if (node.parent() instanceof AOutputVariables)
        {
            _ioType = IOType.OUTPUT;
        }
    }

    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        // Walks the children first so that a location prefix inside this variable can set the
        // field; setType then runs and, if the variable sits directly in an input or output block,
        // replaces that value. For example, a variable whose subtree holds an output prefix and
        // whose parent is an input block ends as INPUT.
        super.caseAArrayVariable(node);
        setType(node);
    }

    @Override
    public void caseABoolVariable(ABoolVariable node)
    {
        super.caseABoolVariable(node);
        setType(node);
    }

    @Override
    public void caseAByteVariable(AByteVariable node)
    {
        super.caseAByteVariable(node);
        setType(node);
    }

    @Override
    public void caseADateVariable(ADateVariable node)
    {
        super.caseADateVariable(node);
        setType(node);
    }

    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        super.caseADateAndTimeVariable(node);
        setType(node);
    }

    @Override
    public void caseADintVariable(ADintVariable node)
    {
        super.caseADintVariable(node);
        setType(node);
    }

    @Override
    public void caseADwordVariable(ADwordVariable node)
    {
        super.caseADwordVariable(node);
        setType(node);
    }

    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        super.caseAEnumVariable(node);
        setType(node);
    }

    @Override
    public void caseAIntVariable(AIntVariable node)
    {
        super.caseAIntVariable(node);
        setType(node);
    }

    @Override
    public void caseALintVariable(ALintVariable node)
    {
        super.caseALintVariable(node);
        setType(node);
    }

    @Override
    public void caseALrealVariable(ALrealVariable node)
    {
        super.caseALrealVariable(node);
        setType(node);
    }

    @Override
    public void caseALwordVariable(ALwordVariable node)
    {
        super.caseALwordVariable(node);
        setType(node);
    }

    @Override
    public void caseARealVariable(ARealVariable node)
    {
        super.caseARealVariable(node);
        setType(node);
    }

    @Override
    public void caseASintVariable(ASintVariable node)
    {
        super.caseASintVariable(node);
        setType(node);
    }

    @Override
    public void caseAStringVariable(AStringVariable node)
    {
        super.caseAStringVariable(node);
        setType(node);
    }

    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        super.caseASubrangeVariable(node);
        setType(node);
    }

    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        super.caseATimeVariable(node);
        setType(node);
    }

    @Override
    public void caseATodVariable(ATodVariable node)
    {
        super.caseATodVariable(node);
        setType(node);
    }

    @Override
    public void caseAUdintVariable(AUdintVariable node)
    {
        super.caseAUdintVariable(node);
        setType(node);
    }

    @Override
    public void caseAUintVariable(AUintVariable node)
    {
        super.caseAUintVariable(node);
        setType(node);
    }

    @Override
    public void caseAUlintVariable(AUlintVariable node)
    {
        super.caseAUlintVariable(node);
        setType(node);
    }

    /**
     * User-defined variables follow the same children-then-parent order, so any prefix in the
     * node's subtree is seen before the parent check.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        super.caseAUserDefinedVariable(node);
        setType(node);
    }

    @Override
    public void caseAUsintVariable(AUsintVariable node)
    {
        super.caseAUsintVariable(node);
        setType(node);
    }

    @Override
    public void caseAWideStringVariable(AWideStringVariable node)
    {
        super.caseAWideStringVariable(node);
        setType(node);
    }

    @Override
    public void caseAWordVariable(AWordVariable node)
    {
        super.caseAWordVariable(node);
        setType(node);
    }

    /**
     * Safe-typed variants are classified exactly like their plain counterparts. The override list
     * has to name each node class because the adapter dispatches on the concrete class, not on
     * PVariable.
     */
    @Override
    public void caseASafeBoolVariable(ASafeBoolVariable node)
    {
        super.caseASafeBoolVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeByteVariable(ASafeByteVariable node)
    {
        super.caseASafeByteVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        super.caseASafeDateAndTimeVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        super.caseASafeDateVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeDintVariable(ASafeDintVariable node)
    {
        super.caseASafeDintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeDwordVariable(ASafeDwordVariable node)
    {
        super.caseASafeDwordVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeIntVariable(ASafeIntVariable node)
    {
        super.caseASafeIntVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeLintVariable(ASafeLintVariable node)
    {
        super.caseASafeLintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        super.caseASafeLrealVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeLwordVariable(ASafeLwordVariable node)
    {
        super.caseASafeLwordVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        super.caseASafeRealVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeSintVariable(ASafeSintVariable node)
    {
        super.caseASafeSintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        super.caseASafeTimeVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        super.caseASafeTodVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        super.caseASafeUdintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        super.caseASafeUintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        super.caseASafeUlintVariable(node);
        setType(node);
    }

    @Override
    public void caseASafeUsintVariable(ASafeUsintVariable node)
    {
        super.caseASafeUsintVariable(node);
        setType(node);
    }

    /**
     * Variable node classes with no override in this class fall back to the adapter's default
     * case. That case still walks their children, so a prefix there still counts, but it never
     * calls setType, so their parent block is ignored.
     */
    @Override
    public void caseASafeWordVariable(ASafeWordVariable node)
    {
        super.caseASafeWordVariable(node);
        setType(node);
    }
}
