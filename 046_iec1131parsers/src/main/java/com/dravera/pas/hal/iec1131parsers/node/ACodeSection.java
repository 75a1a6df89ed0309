package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ACodeSection extends PSection
{
    /**
     * The section body. It can be null after the no-argument constructor or after removeChild.
     */
    private PBody _body_;
    /**
     * The closing node of the section. It is the last child in the constructor, clone and toString
     * order.
     */
    private PEndPou _endPou_;

    public ACodeSection()
    {
    }

    public ACodeSection(
        @SuppressWarnings("hiding") PBody _body_,
        @SuppressWarnings("hiding") List<PComment> _comment_,
        @SuppressWarnings("hiding") List<PPragma> _pragma_,
        @SuppressWarnings("hiding") List<PSyntaxError> _syntaxError_,
        @SuppressWarnings("hiding") PEndPou _endPou_)
    {
        // The setters run in the same order as the children appear in toString: the body, the
        // three lists, then the end node.
        setBody(_body_);

        setComment(_comment_);

        setPragma(_pragma_);

        setSyntaxError(_syntaxError_);

        setEndPou(_endPou_);

    }

    @Override
    public Object clone()
    {
        // The constructor rebuilds the copy from cloned parts, so its setters make the new section
        // the parent of every copy.
        return new ACodeSection(
            cloneNode(this._body_),
            cloneList(this.comments),
            cloneList(this.pragmas),
            cloneList(this.syntaxErrors),
            cloneNode(this._endPou_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACodeSection(this);
    }

    public PBody getBody()
    {
        return this._body_;
    }

    public void setBody(PBody node)
    {
        // The current body is unlinked first, so after the swap it no longer names this section as
        // its parent.
        if(this._body_ != null)
        {
            this._body_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._body_ = node;
    }

    public PEndPou getEndPou()
    {
        return this._endPou_;
    }

    public void setEndPou(PEndPou node)
    {
        // The old end node is unlinked, and the new one is detached from any earlier parent before
        // it is adopted.
        if(this._endPou_ != null)
        {
            this._endPou_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._endPou_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this._body_)
            + listToString(this.comments)
            + listToString(this.pragmas)
            + listToString(this.syntaxErrors)
            + nodeToString(this._endPou_);
    }

    @Override
    void removeChild(final Node child)
    {

        // The children are checked in constructor order. Single slots are compared by identity,
        // and lists are searched with equals; the first match wins.
        if(this._body_ == child)
        {
            this._body_ = null;

            return;
        }

        // Each list falls back to null when its last entry is removed, for example after deleting
        // the only comment.
        if(this.comments != null && this.comments.remove(child))
        {
            if (this.comments.isEmpty())
            {
                this.comments = null;
            }

            return;
        }

        if(this.pragmas != null && this.pragmas.remove(child))
        {
            if (this.pragmas.isEmpty())
            {
                this.pragmas = null;
            }

            return;
        }

        if(this.syntaxErrors != null && this.syntaxErrors.remove(child))
        {
            if (this.syntaxErrors.isEmpty())
            {
                this.syntaxErrors = null;
            }

            return;
        }

        if(this._endPou_ == child)
        {
            this._endPou_ = null;

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // The body slot is handled by setBody, so a null newChild simply clears it.
        if (this._body_ == parentNode)
        {
            setBody((PBody) newChild);

            return;
        }

        // The runtime type of the old node decides which list is searched. A PComment is looked
        // for only in the comments list.
        if (parentNode instanceof PComment)
        {
            if(this.comments == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this.comments.indexOf((PComment) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                // The replacement keeps the old index. A newChild that is not a PComment leaves
                // the list unchanged.
                if (newChild != null)
                {
                    if (newChild instanceof PComment)
                    {
                        parentNode.parent(null);
                        this.comments.set(index, (PComment) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this.comments.remove(index);

                    if (this.comments.isEmpty())
                    {
                        this.comments = null;
                    }
                }

                return;
            }
        }

        if (parentNode instanceof PPragma)
        {
            if(this.pragmas == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this.pragmas.indexOf((PPragma) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                if (newChild != null)
                {
                    if (newChild instanceof PPragma)
                    {
                        parentNode.parent(null);
                        this.pragmas.set(index, (PPragma) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this.pragmas.remove(index);

                    if (this.pragmas.isEmpty())
                    {
                        this.pragmas = null;
                    }
                }

                return;
            }
        }

        // Syntax error nodes are looked up only in their own list, and an index of -1 means the
        // node is not a child.
        if (parentNode instanceof PSyntaxError)
        {
            if(this.syntaxErrors == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this.syntaxErrors.indexOf((PSyntaxError) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                if (newChild != null)
                {
                    if (newChild instanceof PSyntaxError)
                    {
                        parentNode.parent(null);
                        this.syntaxErrors.set(index, (PSyntaxError) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this.syntaxErrors.remove(index);

                    if (this.syntaxErrors.isEmpty())
                    {
                        this.syntaxErrors = null;
                    }
                }

                return;
            }
        }

        // The end node is checked last, after the three lists.
        if (this._endPou_ == parentNode)
        {
            setEndPou((PEndPou) newChild);

            return;
        }

        // Reached when parentNode matches no slot and no list.
        throw new RuntimeException("Not a child.");
    }
}
