/*
 * Represents one element of a types section in the parse tree. It owns an optional section node
 * and an optional list of syntax-error nodes, and it keeps each child's parent link pointing back
 * at itself. Setters release the previous child, take the new one out of whatever parent held it
 * by calling that parent's removeChild, and then adopt it, so a node moved through them ends up
 * under this node alone. removeChild and replaceChild are the hooks other nodes call during that
 * hand-over. apply passes the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ATypesElem extends PElem
{
    private PSection _typeSection_;
    /**
     * Null stands for no errors. setTextSyntaxError and removeChild turn an emptied list back into
     * null, so readers of getTextSyntaxError must handle null.
     */
    private LinkedList<PSyntaxError> _textSyntaxError_ = null;

    public ATypesElem()
    {
    }

    public ATypesElem(
        @SuppressWarnings("hiding") PSection _typeSection_)
    {
        setTypeSection(_typeSection_);

    }

    @Override
    public Object clone()
    {
        // The constructor's setter adopts the cloned section. The error list is not a constructor
        // argument, so it is cloned and set afterwards.
        ATypesElem elem = new ATypesElem(
            cloneNode(this._typeSection_));
        elem.setTextSyntaxError(cloneList(this._textSyntaxError_));
        return elem;
    }

    /**
     * sw must be an Analysis, otherwise the cast throws ClassCastException. The visitor's
     * caseATypesElem decides what happens to this node.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypesElem(this);
    }

    public PSection getTypeSection()
    {
        return this._typeSection_;
    }

    public void setTypeSection(PSection node)
    {
        // The old section is released first, so it no longer points at this node after being
        // replaced or cleared with null.
        if(this._typeSection_ != null)
        {
            this._typeSection_.setParent(null);
        }

        if(node != null)
        {
            // A node already in the tree is taken out of its former parent so it is not held in
            // two places. That parent's removeChild only nulls its own field, and the next line
            // sets the new link.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._typeSection_ = node;
    }

    public LinkedList<PSyntaxError> getTextSyntaxError()
    {
        return this._textSyntaxError_;
    }

    public void setTextSyntaxError(List<PSyntaxError> list)
    {
        // Every current entry is released before the list is rebuilt, including entries that also
        // appear in the new list; those are adopted again below.
        if(this._textSyntaxError_ != null)
        {
            for(PSyntaxError e : this._textSyntaxError_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._textSyntaxError_ == null)
            {
                this._textSyntaxError_ = new LinkedList<PSyntaxError>();
            }

            // Copying first matters when list is the very list this node holds, for example the
            // value of getTextSyntaxError. Without the copy, clear would empty the source before
            // addAll reads it.
            List<PSyntaxError> copy = new LinkedList<PSyntaxError>(list);
            this._textSyntaxError_.clear();
            this._textSyntaxError_.addAll(copy);

            for(PSyntaxError e : this._textSyntaxError_)
            {
                // An entry already owned by this node, such as one listed twice, is skipped.
                // Calling removeChild on this node would change the list during the loop.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        }
        else
        {
            // A null or empty argument clears the errors. The old entries were already released
            // above.
            this._textSyntaxError_ = null;
        }
    }

    public void addTextSyntaxError(PSyntaxError e)
    {
        if(this._textSyntaxError_ == null)
        {
            this._textSyntaxError_ = new LinkedList<PSyntaxError>();
        }

        // Adding an entry that is already in the list does nothing, so repeated calls do not
        // duplicate it.
        if(!this._textSyntaxError_.contains(e))
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.setParent(this);
            this._textSyntaxError_.add(e);
        }
    }

    public void addAllTextSyntaxError(
        Collection<? extends PSyntaxError> c)
    {
        if(c != null)
        {
            if(this._textSyntaxError_ == null)
            {
                this._textSyntaxError_ = new LinkedList<PSyntaxError>();
            }

            // Entries are appended first and adopted in a second pass over the whole list, which
            // also walks the entries that were there before.
            this._textSyntaxError_.addAll(c);

            // Adopt every entry that is not yet a child of this node
            for(PSyntaxError e : this._textSyntaxError_)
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
        // Concatenates the text of the section and then of the errors, in field order.
        return ""
            + toString(this._typeSection_)
            + toString(this._textSyntaxError_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._typeSection_ == child)
        {
            this._typeSection_ = null;
            return;
        }

        // Errors are removed through List.remove, and an emptied list is reset to null. A node
        // that matches neither field raises RuntimeException.
        if(this._textSyntaxError_ != null && this._textSyntaxError_.remove(child))
        {
            if(this._textSyntaxError_.isEmpty())
            {
                this._textSyntaxError_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._typeSection_ == oldChild)
        {
            // setTypeSection does the parent bookkeeping. A null newChild clears the section, and
            // a newChild that is not a PSection throws ClassCastException.
            setTypeSection((PSection) newChild);
            return;
        }

        if(oldChild instanceof PSyntaxError)
        {
            if(this._textSyntaxError_ != null)
            {
                // The position is kept. With errors [e1,e2,e3], replacing e2 by e4 gives
                // [e1,e4,e3], e2's parent becomes null and e4's parent becomes this node.
                int index = this._textSyntaxError_.indexOf((PSyntaxError) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PSyntaxError)
                        {
                            this._textSyntaxError_.set(index, (PSyntaxError) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the entry instead, and removing the last one
                        // resets the list to null.
                        oldChild.setParent(null);
                        this._textSyntaxError_.remove(index);
                        if(this._textSyntaxError_.isEmpty())
                        {
                            this._textSyntaxError_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
