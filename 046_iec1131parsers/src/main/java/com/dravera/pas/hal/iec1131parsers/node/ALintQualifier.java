/*
 * Holds a qualifier node whose only child is a TTkLint token, and keeps that token's parent link
 * in step with the field. setLint attaches the token for the constructor, and so for clone, and
 * for replaceChild, while removeChild only clears the field for a parent that is taking the token
 * away.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALintQualifier, built the same way as ADintQualifier.
 */
public final class ALintQualifier
        extends PQualifier
{
    private TTkLint _lint_;

    public ALintQualifier()
    {
        // Constructor
    }

    public ALintQualifier(
            @SuppressWarnings("hiding") TTkLint _lint_)
    {
        // Constructor
        setLint(_lint_);

    }

    @Override
    public Object clone()
    {
        return new ALintQualifier(
                cloneNode(this._lint_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALintQualifier(this);
    }

    public TTkLint getLint()
    {
        return this._lint_;
    }

    public void setLint(TTkLint node)
    {
        // The previous token is detached first so it stops naming this node as its parent once it
        // leaves the field.
        if(this._lint_ != null)
        {
            this._lint_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Taking the token out of its old parent first stops it from sitting in two trees;
                // if it is already this node's token, the parent(null) above has cleared its link,
                // so this step is skipped.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lint_ = node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._lint_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._lint_ == child)
        {
            this._lint_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._lint_ == oldChild)
        {
            setLint((TTkLint) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
