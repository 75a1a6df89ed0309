/*
 * Abstract base for an array declaration part with two child slots, an array specification and an
 * initial-value initializer. Each setter unlinks the previous child and takes the new one out of
 * its former parent before linking it here.
 */
package com.dravera.pas.hal.iec1131parsers.node;

@SuppressWarnings("nls")
public abstract class PArraySpecInit extends TextNode
{
    protected PArraySpecification _specification_;
    protected PArrayInitElem _initialValue_;

    public PArraySpecification getSpecification()
    {
        return this._specification_;
    }

    public void setSpecification(PArraySpecification node)
    {
        if(this._specification_ != null)
        {
            this._specification_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._specification_ = node;
    }

    public PArrayInitElem getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Works like setSpecification: the order of unlink, detach, then link prevents one node from
     * having two parents. Null empties the slot.
     */
    public void setInitialValue(PArrayInitElem node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._initialValue_ = node;
    }

}
