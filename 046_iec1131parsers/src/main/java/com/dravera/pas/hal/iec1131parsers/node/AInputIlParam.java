/*
 * Tree node for an input parameter holding a variable reference, an operand and an optional list
 * of operations. The two single slots use setters that detach the old child and pull the new one
 * from its previous parent. The list has a replacing setter and two appending adders with the same
 * parent bookkeeping. removeChild checks the variable reference, then the operand, then the list,
 * and replaceChild uses the same order. clone, toString and apply cover copying, text output and
 * Analysis dispatch.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AInputIlParam extends PIlParam
{
    /**
     * The three fields are independent children. Each one's parent, when set, is this node.
     */
    private PVariableReference inp;
    private POperand operand;
    /**
     * Null when there are no operations. The setter and removals store null instead of an empty
     * list.
     */
    private LinkedList<PIlOperation> ilOperation = null;

    public AInputIlParam()
    {
        // Constructor
    }

    public AInputIlParam(
        @SuppressWarnings("hiding") PVariableReference inp,
        @SuppressWarnings("hiding") POperand operand,
        @SuppressWarnings("hiding") List<PIlOperation> ilOperation)
    {
        // Constructor
        setInp(inp);

        setOperand(operand);

        setIlOperation(ilOperation);

    }

    @Override
    public Object clone()
    {
        return new AInputIlParam(
            cloneNode(this.inp),
            cloneNode(this.operand),
            cloneList(this.ilOperation));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInputIlParam(this);
    }

    public PVariableReference getInp()
    {
        return this.inp;
    }

    public void setInp(PVariableReference node)
    {
        // Release the current variable reference before replacing it.
        if(this.inp != null)
        {
            this.inp.setParent(null);
        }

        if(node != null)
        {
            // A node can belong to only one parent slot, so it is removed from its old one first.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.inp = node;
    }

    public POperand getOperand()
    {
        return this.operand;
    }

    public void setOperand(POperand node)
    {
        // Same detach step for the operand slot as for the variable reference.
        if(this.operand != null)
        {
            this.operand.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.operand = node;
    }

    public LinkedList<PIlOperation> getIlOperation()
    {
        return this.ilOperation;
    }

    public void setIlOperation(List<PIlOperation> list)
    {
        // All current operations are detached before the new list is installed.
        if(this.ilOperation != null)
        {
            for(PIlOperation e : this.ilOperation)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this.ilOperation == null)
            {
                this.ilOperation = new LinkedList<PIlOperation>();
            }
            // Copying before clear() keeps the elements when the caller passes this node's own
            // list.
            List<PIlOperation> copy = new LinkedList<PIlOperation>(list);
            this.ilOperation.clear();
            this.ilOperation.addAll(copy);
            for(PIlOperation e : this.ilOperation)
            {
                // Elements reused from the old list had their parent cleared above, so only
                // elements owned elsewhere trigger removeChild here.
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        } else {
            // A null or empty argument stores null.
            this.ilOperation = null;
        }
    }

    public void addIlOperation(PIlOperation e)
    {
        if(this.ilOperation == null)
        {
            this.ilOperation = new LinkedList<PIlOperation>();
        }

        // An operation already in the list is not added again, and its parent is left alone.
        if(!this.ilOperation.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }
            e.setParent(this);
            this.ilOperation.add(e);
        }
    }

    public void addAllIlOperation(Collection<? extends PIlOperation> c)
    {
        if(c != null)
        {
            if(this.ilOperation == null)
            {
                this.ilOperation = new LinkedList<PIlOperation>();
            }

            // Appends without a duplicate check, then reparents every entry whose parent is not
            // already this node.
            this.ilOperation.addAll(c);

            for(PIlOperation e : this.ilOperation)
            {
                if(e.parent() != this)
                {
                    if(e.parent() != null)
                    {
                        e.parent().removeChild(e);
                    }
                    e.setParent(this);
                }
            }
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.inp)
            + toString(this.operand)
            + toString(this.ilOperation);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.inp == child)
        {
            this.inp = null;
            return;
        }

        if(this.operand == child)
        {
            this.operand = null;
            return;
        }

        // Checked after both single slots. The first equal operation is removed, and an emptied
        // list becomes null.
        if(this.ilOperation != null && this.ilOperation.remove(child))
        {
            if(this.ilOperation.isEmpty())
            {
                this.ilOperation = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.inp == oldChild)
        {
            setInp((PVariableReference) newChild);
            return;
        }

        if(this.operand == oldChild)
        {
            setOperand((POperand) newChild);
            return;
        }

        if(oldChild instanceof PIlOperation)
        {
            if(this.ilOperation != null)
            {
                int index = this.ilOperation.indexOf((PIlOperation) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PIlOperation)
                        {
                            // set returns the element it displaced, which is the old child, so its
                            // parent is cleared in the same expression.
                            this.ilOperation.set(index, (PIlOperation) newChild).setParent(null);
                            newChild.setParent(this);
                        }
                    } else {
                        // A null replacement removes the slot, and later operations shift down.
                        oldChild.setParent(null);
                        this.ilOperation.remove(index);
                        if(this.ilOperation.isEmpty())
                        {
                            this.ilOperation = null;
                        }
                    }

                    return;
                }
            }
        }

        // Thrown when oldChild matches neither single slot nor any listed operation.
        throw new RuntimeException("Not a child.");
    }
}
