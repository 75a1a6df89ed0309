package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCSimpleDataType;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Visitor for evaluating gate state for different IEC Gates. This class is responsible for evaluating the gate state
 * based on the values of the gate.
 * </p>
 * 
 */
public class GateStateEvaluator<INode> extends LldSwitch<EObject>
{
    private List<GateVertexValue> _values;

    /**
     * Stays false unless a case below sets it. A node type without an override here, or a contact
     * with no values, therefore reads as closed.
     */
    private boolean _evaluatedGateState = false;

    /**
     * Prepare the evaluator for next processing with the given list of values.
     * @param values Values
     */
    public void resetWithValues(List<GateVertexValue> values)
    {
        // Call this before each evaluation, or the previous node's result and values carry over.
        _values = values;
        _evaluatedGateState = false;
    }

    /**
     * Return the evaluated gate state.
     * @return True if the Gate is open and false otherwise.
     */
    public boolean getEvaluatedGateState()
    {
        return _evaluatedGateState;
    }

    /**
     * Only the first operand counts, and intValue truncates it. For example, 0.5 gives 0, so a
     * normal contact stays closed and a negated one opens. Negative values count as low. The first
     * value must hold a non-null number.
     */
    private void processContact(boolean isNormallyOpen)
    {
        if ((_values != null) && (!_values.isEmpty()))
        {
            // take just the first operand for evaluation
            GateVertexValue operand1 = _values.get(0);
            Number value = operand1.getValue();

            if (isNormallyOpen)
            {
                // normal contact: gate is open when the operand is high
                _evaluatedGateState = (value.intValue() > 0);
            }
            else
            {
                // negated contact: gate is open when the operand is low
                _evaluatedGateState = (value.intValue() <= 0);
            }
        }
    }

    /**
     * A REAL goes through the float's decimal text, so 0.1f becomes 0.1 rather than its exact
     * binary expansion. Types other than REAL and LREAL are truncated to long, e.g. 2.7 becomes 2.
     */
    private BigDecimal getBigDecimal(GateVertexValue vertexValue)
    {
        BigDecimal bd = null;

        Number num = vertexValue.getValue();

        switch (vertexValue.getSimpleDataType())
        {
            case REAL:
                bd = new BigDecimal(new StringBuilder().append(num.floatValue()).toString());
                break;
            case LREAL:
                bd = new BigDecimal(new StringBuilder().append(num.doubleValue()).toString());
                break;
            default:
                bd = new BigDecimal(new StringBuilder().append(num.longValue()).toString());
                break;
        }

        return bd;
    }

    @Override
    public EObject caseNormalContact(NormalContact object)
    {
        processContact(true);

        return object;
    }

    @Override
    public EObject caseNegatedContact(NegatedContact object)
    {
        processContact(false);

        return object;
    }

    @Override
    public EObject caseEQContact(EQContact object)
    {
        // Needs at least two values; with fewer, get(1) throws IndexOutOfBoundsException.
        // compareTo ignores scale, so 1.0 and 1 are equal. The other comparison contacts below
        // follow the same rule.
        BigDecimal bd0 = getBigDecimal(_values.get(0));
        BigDecimal bd1 = getBigDecimal(_values.get(1));

        _evaluatedGateState = (bd0.compareTo(bd1) == 0);

        return object;
    }

    @Override
    public EObject caseNEContact(NEContact object)
    {
        BigDecimal bd0 = getBigDecimal(_values.get(0));
        BigDecimal bd1 = getBigDecimal(_values.get(1));

        _evaluatedGateState = (bd0.compareTo(bd1) != 0);

        return object;
    }

    @Override
    public EObject caseGTContact(GTContact object)
    {
        BigDecimal bd0 = getBigDecimal(_values.get(0));
        BigDecimal bd1 = getBigDecimal(_values.get(1));

        _evaluatedGateState = (bd0.compareTo(bd1) > 0);

        return object;
    }

    @Override
    public EObject caseLTContact(LTContact object)
    {
        BigDecimal bd0 = getBigDecimal(_values.get(0));
        BigDecimal bd1 = getBigDecimal(_values.get(1));

        _evaluatedGateState = (bd0.compareTo(bd1) < 0);

        return object;
    }

    @Override
    public EObject caseGEContact(GEContact object)
    {
        BigDecimal bd0 = getBigDecimal(_values.get(0));
        BigDecimal bd1 = getBigDecimal(_values.get(1));

        _evaluatedGateState = (bd0.compareTo(bd1) >= 0);

        return object;
    }

    @Override
    public EObject caseLEContact(LEContact object)
    {
        BigDecimal bd0 = getBigDecimal(_values.get(0));
        BigDecimal bd1 = getBigDecimal(_values.get(1));

        _evaluatedGateState = (bd0.compareTo(bd1) <= 0);

        return object;
    }

    @Override
    public EObject casePowerRail(PowerRail object)
    {
        // the power rail is always open
        _evaluatedGateState = true;

        return object;
    }

    @Override
    public EObject caseGroundRail(GroundRail object)
    {
        // the ground rail is always open
        _evaluatedGateState = true;

        return object;
    }

    @Override
    public EObject caseNormalCoil(NormalCoil object)
    {
        // evaluated on the first operand like a normal contact
        processContact(true);

        return object;
    }

    @Override
    public EObject caseNegatedCoil(NegatedCoil object)
    {
        // evaluated on the first operand like a negated contact
        processContact(false);

        return object;
    }

    @Override
    public EObject caseSetCoil(SetCoil object)
    {
        // evaluated on the first operand like a normal contact
        processContact(true);

        return object;
    }

    @Override
    public EObject caseResetCoil(ResetCoil object)
    {
        // evaluated on the first operand like a normal contact
        processContact(true);

        return object;
    }

    @Override
    public EObject casePositiveTransitionCoil(PositiveTransitionCoil object)
    {
        // evaluated on the first operand like a normal contact
        processContact(true);

        return object;
    }

    @Override
    public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object)
    {
        // evaluated on the first operand like a normal contact
        processContact(true);

        return object;
    }

    @Override
    public EObject caseNamedCallSymbol(NamedCallSymbol object)
    {
        // Call symbols and jumps are always open, whatever their operands.
        _evaluatedGateState = true;

        return object;
    }

    @Override
    public EObject caseJmp(Jmp object)
    {
        _evaluatedGateState = true;

        return object;
    }

    @Override
    public EObject caseCallSymbol(CallSymbol object)
    {
        _evaluatedGateState = true;

        return object;
    }

    @Override
    public EObject caseReturn(Return object)
    {
        // A return is always evaluated as closed.
        _evaluatedGateState = false;

        return object;
    }
}
