/*
 * Parameter-assignment node pairing two variable references, outp and value, each owned through
 * its own field and setter. The setters keep parent links consistent: a reference moved here is
 * first removed from its previous parent, and the one it replaces is orphaned. removeChild and
 * replaceChild tell the two fields apart by identity, outp first.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AInvertedOutputParamAssignment extends PParamAssignment
{
    private PVariableReference outp;
    private PVariableReference value;

    public AInvertedOutputParamAssignment()
    {
        // Constructor
    }

    public AInvertedOutputParamAssignment(
        @SuppressWarnings("hiding") PVariableReference _outp_,
        @SuppressWarnings("hiding") PVariableReference _value_)
    {
        // Constructor
        setOutp(_outp_);

        setValue(_value_);

    }

    @Override
    public Object clone()
    {
        return new AInvertedOutputParamAssignment(
            cloneNode(this.outp),
            cloneNode(this.value));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInvertedOutputParamAssignment(this);
    }

    public PVariableReference getOutp()
    {
        return this.outp;
    }

    /**
     * With setOutp(r) where r already belongs to another node, that node's removeChild(r) runs
     * first and then r.setParent(this), so r never sits under two parents.
     */
    public void setOutp(PVariableReference node)
    {
        if(this.outp != null)
        {
            this.outp.setParent(null);
        }

        // Passing null just clears the field after unlinking the old reference.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.outp = node;
    }

    public PVariableReference getValue()
    {
        return this.value;
    }

    /**
     * Mirrors setOutp for the value reference.
     */
    public void setValue(PVariableReference node)
    {
        if(this.value != null)
        {
            this.value.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.value = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.outp)
            + toString(this.value);
    }

   @Override
   void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.outp == child)
        {
            this.outp = null;
            return;
        }

        if(this.value == child)
        {
            this.value = null;
            return;
        }

        // Thrown when child is neither outp nor value.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.outp == oldChild)
        {
            // Goes through setOutp so the old reference is unlinked and newChild adopted; a null
            // newChild simply clears outp.
            setOutp((PVariableReference) newChild);
            return;
        }

        if(this.value == oldChild)
        {
            setValue((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
