/*
 * Abstract external-variable node with three kinds of link. It has a name child, outbound links to
 * a global PVariable declaration and to an IType, each registered on its target, and an inbound
 * list of PVariableReference nodes that point at it. The outbound setters unregister from the old
 * target before registering with the new one, so the targets' lists stay in step.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

import java.util.ArrayList;

public abstract class PExternalVariable extends TextNode implements ITypeReference
{
    /**
     * A cross-link, not a child; setGlobalDecl is its only writer.
     */
    private PVariable globalDecl;

    /**
     * Null when no references are registered.
     */
    private ArrayList<PVariableReference> externalVariableRefs;
    private IType type;

    protected TTkIdentifier _name_;


    public PVariable getGlobalDecl()
    {
        return this.globalDecl;
    }

    public void setGlobalDecl(PVariable globalDecl)
    {
        if (this.globalDecl != null)
            this.globalDecl.delGlobalDeclRef(this);

        this.globalDecl = globalDecl;

        if (this.globalDecl != null)
            this.globalDecl.addGlobalDeclRef(this);
    }

    public void clearExternalVariableRef()
    {
        if (this.externalVariableRefs != null)
        {
            // Copied to an array so the loop is unaffected if setExternalVariable(null) calls back
            // into delExternalVariableRef and changes this list.
            Object temp[] = this.externalVariableRefs.toArray();
            for (Object e : temp)
                ((PVariableReference) e).setExternalVariable(null);
            this.externalVariableRefs = null;
        }
    }

    public void addExternalVariableRef(PVariableReference externalVariableRef)
    {
        if (this.externalVariableRefs == null)
            this.externalVariableRefs = new ArrayList<PVariableReference>();

        if (!this.externalVariableRefs.contains(externalVariableRef))
            this.externalVariableRefs.add(externalVariableRef);
    }

    public void delExternalVariableRef(PVariableReference externalVariableRef)
    {
        if (this.externalVariableRefs != null)
        {
            this.externalVariableRefs.remove(externalVariableRef);

            // Reset to null when empty, matching the initial state.
            if (this.externalVariableRefs.isEmpty())
                this.externalVariableRefs = null;
        }
    }

    public ArrayList<PVariableReference> getExternalVariableRef()
    {
        // Returns an unstored empty list when there are no references.
        if (this.externalVariableRefs == null)
            return new ArrayList<PVariableReference>();

        return this.externalVariableRefs;
    }


    @Override
    public IType getType()
    {
        return type;
    }

    @Override
    public void setType(IType baseType)
    {
        // Unregisters from the previous type before switching, then registers with the new one.
        // Null leaves the variable untyped.
        if (this.type != null)
            this.type.delTypeRef(this);

        this.type = baseType;

        if (this.type != null)
            this.type.addTypeRef(this);
    }

    @Override
    public TextNode getNode()
    {
        return this;
    }


    public TTkIdentifier getName()
    {
        return this._name_;
    }

    public void setName(TTkIdentifier node)
    {
        if (this._name_ != null)
            this._name_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._name_ = node;
    }

}
