/*
 * Represents an IF statement built from one if-part, a list of elsif-parts and a list of else
 * statements. Both lists are created lazily and set back to null whenever they become empty, so
 * their getters can return null. Each list has a setter that replaces it wholesale, an add method
 * that skips elements already present, and an addAll method that appends without that check, and
 * each of these makes this node the parent of the elements it takes in. removeChild and
 * replaceChild search the if-part, then the elsif list, then the else list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("all")
public final class AIfStatement extends PStatement
{
    /**
     * Single if-part child; null when unset.
     */
    private PIfPart _ifPart_;
    /**
     * Elsif branches in order; null rather than empty.
     */
    private LinkedList<PElsifPart> _elsifParts_ = null;
    /**
     * Statements of the ELSE branch; null when there are none.
     */
    private LinkedList<PStatement> _elseStatements_ = null;

    public AIfStatement()
    {
        // Constructor
    }

    /**
     * The three setters run in order, so each argument is adopted, and an empty list argument
     * leaves its field null.
     */
    public AIfStatement(
        @SuppressWarnings("hiding") PIfPart _ifPart_,
        @SuppressWarnings("hiding") List<PElsifPart> _elsifParts_,
        @SuppressWarnings("hiding") List<PStatement> _elseStatements_)
    {
        // Constructor
        setIfPart(_ifPart_);

        setElsifPart(_elsifParts_);

        setElseStatements(_elseStatements_);

    }

    @Override
    public Object clone()
    {
        return new AIfStatement(
            cloneNode(this._ifPart_),
            cloneList(this._elsifParts_),
            cloneList(this._elseStatements_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIfStatement(this);
    }

    public PIfPart getIfPart()
    {
        return this._ifPart_;
    }

    public void setIfPart(PIfPart node)
    {
        // The previous if-part is orphaned before the new one is attached.
        if(this._ifPart_ != null)
        {
            this._ifPart_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // A part still held elsewhere is first removed from that parent, whose removeChild
                // clears its slot.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._ifPart_ = node;
    }

    public LinkedList<PElsifPart> getElsifPart()
    {
        // Returns the live list, or null when there are no elsif parts.
        return this._elsifParts_;
    }

    public void setElsifPart(List<PElsifPart> list)
    {
        // Every current elsif part loses its parent before replacement.
        if(this._elsifParts_ != null)
        {
            for(PElsifPart e : this._elsifParts_)
            {
                e.setParent(null);
            }
        }

        // Only a non-empty list is kept; for null or empty input, the old parts stay orphaned and
        // the field becomes null.
        if(list != null && list.size() > 0)
        {
            if(this._elsifParts_ == null)
            {
                this._elsifParts_ = new LinkedList<>();
            }
            // Copying before clear keeps the input intact when list is the field itself, as in
            // setElsifPart(getElsifPart()).
            List<PElsifPart> copy = new LinkedList<>(list);
            this._elsifParts_.clear();
            this._elsifParts_.addAll(copy);

            for(PElsifPart e : this._elsifParts_)
            {
                // An element whose parent is already this node is adopted without calling
                // removeChild on this node.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }
        // An empty list is stored as null
        this._elsifParts_ = null;
    }

    public void addElsifPart(PElsifPart part)
    {
        if(this._elsifParts_ == null)
        {
            this._elsifParts_ = new LinkedList<>();
        }

        // A part already present, compared by equals, is ignored; part must not be null, because
        // its parent is read.
        if(!this._elsifParts_.contains(part))
        {
            if(part.parent() != null)
            {
                part.parent().removeChild(part);
            }

            part.setParent(this);
            this._elsifParts_.add(part);
        }
    }

    public void addAllElsifPart(Collection<? extends PElsifPart> collection)
    {
        if(collection != null)
        {
            if(this._elsifParts_ == null)
            {
                this._elsifParts_ = new LinkedList<>();
            }
            // Appended without a duplicate check, so a part already in the list can appear twice.
            this._elsifParts_.addAll(collection);

            for(PElsifPart e : this._elsifParts_)
            {
                // Elements already parented here, including earlier entries, are left as they are;
                // the others are detached from their old parent and adopted.
                if(e.parent() != this)
                {
                    if(e.parent() != null)
                    {
                        e.parent().removeChild(e);
                    }

                    e.setParent(this);
                }
            }
            return;
        }
    }

    public LinkedList<PStatement> getElseStatements()
    {
        // Live list, or null when there is no else branch content.
        return this._elseStatements_;
    }

    public void setElseStatements(List<PStatement> list)
    {
        // Every current else statement is orphaned before the list is replaced.
        if(this._elseStatements_ != null)
        {
            for(PStatement e : this._elseStatements_)
            {
                e.setParent(null);
            }
        }

        if(list != null && list.size() > 0)
        {
            if(this._elseStatements_ == null)
            {
                this._elseStatements_ = new LinkedList<>();
            }
            // The copy guards against list being the field itself, which clear would otherwise
            // empty.
            List<PStatement> copy = new LinkedList<>(list);
            this._elseStatements_.clear();
            this._elseStatements_.addAll(copy);

            for(PStatement e : this._elseStatements_)
            {
                // Each new else statement is pulled out of any other parent before adoption.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
            return;
        }
        // An empty list is stored as null
        this._elseStatements_ = null;
    }

    public void addElseStatements(PStatement statement)
    {
        if(this._elseStatements_ == null)
        {
            this._elseStatements_ = new LinkedList<>();
        }

        // Skips a statement already present; statement must not be null.
        if(!this._elseStatements_.contains(statement))
        {
            if(statement.parent() != null)
            {
                statement.parent().removeChild(statement);
            }

            statement.setParent(this);
            this._elseStatements_.add(statement);
        }
    }

    public void addAllElseStatements(Collection<? extends PStatement> collection)
    {
        if(collection != null)
        {
            if(this._elseStatements_ == null)
            {
                this._elseStatements_ = new LinkedList<>();
            }
            // No duplicate check here, as in addAllElsifPart.
            this._elseStatements_.addAll(collection);

            for(PStatement e : this._elseStatements_)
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
            return;
        }
    }

    @Override
    public String toString()
    {
        // The text is the if-part, then the elsif parts, then the else statements, concatenated.
        return ""
            + toString(this._ifPart_)
            + toString(this._elsifParts_)
            + toString(this._elseStatements_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._ifPart_ == child)
        {
            this._ifPart_ = null;
            return;
        }

        // The elsif list is searched before the else list; a list emptied by the removal becomes
        // null.
        if(this._elsifParts_ != null && this._elsifParts_.remove(child))
        {
            if(this._elsifParts_.isEmpty())
            {
                this._elsifParts_ = null;
            }
            return;
        }

        if(this._elseStatements_ != null && this._elseStatements_.remove(child))
        {
            if(this._elseStatements_.isEmpty())
            {
                this._elseStatements_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._ifPart_ == oldChild)
        {
            setIfPart((PIfPart) newChild);
            return;
        }

        // The list is chosen by the runtime type of oldChild; an elsif part not found here falls
        // through to the else-list check and then to the exception.
        if(oldChild instanceof PElsifPart)
        {
            if(this._elsifParts_ != null)
            {
                int index = this._elsifParts_.indexOf((PElsifPart) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PElsifPart)
                        {
                            // The new part takes the old one's index; the old part is orphaned and
                            // the new one adopted.
                            this._elsifParts_.set(index, (PElsifPart) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the entry; for example, deleting the only elsif
                        // part leaves _elsifParts_ null.
                        oldChild.setParent(null);
                        this._elsifParts_.remove(index);
                        if(this._elsifParts_.isEmpty())
                        {
                            this._elsifParts_ = null;
                        }
                    }
                    return;
                }
            }
        }

        // Else statements are matched by the type PStatement, with the index found by equals.
        if(oldChild instanceof PStatement)
        {
            if(this._elseStatements_ != null)
            {
                int index = this._elseStatements_.indexOf((PStatement) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PStatement)
                        {
                            this._elseStatements_.set(index, (PStatement) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the else statement and may leave the list null.
                        oldChild.setParent(null);
                        this._elseStatements_.remove(index);
                        if(this._elseStatements_.isEmpty())
                        {
                            this._elseStatements_ = null;
                        }
                    }
                    return;
                }
            }
        }

        // Reached when oldChild is in no slot or list.
        throw new RuntimeException("Not a child.");
    }

}
