/*
 * Groups a list of type declarations into one block node of the tree, using the list field
 * typeDecls and its setter inherited from PTypeBlock. Editing goes through removeChild and
 * replaceChild, which locate a declaration in the list and either drop it or put a replacement at
 * the same index. Either way, an emptied list becomes null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ATypeBlock extends PTypeBlock
{
    public ATypeBlock()
    {
        // Constructor
    }

    public ATypeBlock(
        @SuppressWarnings("hiding") List<PTypeDecl> _typeDecl_)
    {
        // Constructor
        setTypeDecl(_typeDecl_);

    }

    @Override
    public Object clone()
    {
        return new ATypeBlock(
            cloneList(this.typeDecls));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeBlock(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.typeDecls);
    }

    @Override
    void removeChild(Node child)
    {
        // remove tests with equals; when the last declaration goes, the field becomes null rather
        // than an empty list.
        if(this.typeDecls != null && this.typeDecls.remove(child))
        {
            if(this.typeDecls.isEmpty())
            {
                this.typeDecls = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @SuppressWarnings("unchecked")
	@Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Only a PTypeDecl can be in the list, so any other type falls straight through to the
        // exception.
        if(oldChild instanceof PTypeDecl)
        {
            if(this.typeDecls != null)
            {
                int index = this.typeDecls.indexOf((PTypeDecl) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PTypeDecl)
                        {
                            // Writing at the found index keeps declaration order, so a replaced
                            // second declaration stays second; the old node is orphaned and the
                            // new one adopted.
                            this.typeDecls.set(index, (PTypeDecl) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null replacement deletes the declaration instead of leaving a null
                        // entry in the list.
                        oldChild.setParent(null);
                        this.typeDecls.remove(index);
                        if(this.typeDecls.isEmpty())
                        {
                            this.typeDecls = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
