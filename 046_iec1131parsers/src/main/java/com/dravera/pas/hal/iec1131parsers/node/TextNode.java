/*
 * Base for parse-tree nodes that carry a source span (start and end line and column, each stored
 * as a short) and an optional set of errors. addError decides which errors are kept, and
 * storeError creates the set on first use. copyNode and copyList provide the copying helpers that
 * Node declares.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.SuppressedTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public abstract class TextNode extends Node implements Switchable, Cloneable
{
    private short line;

    private short lineEnd;

    private short pos;

    private short posEnd;

    /**
     * This stays null until the first error is stored, so callers of getErrors must handle null.
     */
    private HashSet<TextError> errors = null;

    @Override
    public abstract Object clone();

    public HashSet<TextError> getErrors()
    {
        return this.errors;
    }

    /**
     * An error is kept in only three cases: it has a position, and this node's four span values
     * and the error's four coordinates are all positive; it has no position but is an
     * IdableTextError with a non-null ID; or it is a SuppressedTextError. Any other error is
     * dropped without notice.
     */
    public void addError(TextError error)
    {
        if (error.getPosition() != null)
        {
            TextPosition position = error.getPosition();
            if (this.getPos() > 0 && this.getLine() > 0 && this.getLineEnd() > 0 && this.getPosEnd() > 0 && position.getStartXPos() > 0 && position.getStartYPos() > 0 && position.getEndXPos() > 0 && position.getEndYPos() > 0)
            {
                this.storeError(error);
            }
        }
        else if (error instanceof IdableTextError)
        {
            if (((IdableTextError) error).getPositionID() != null)
            {
                this.storeError(error);
            }
        }
        else if (error instanceof SuppressedTextError)
        {
            this.storeError(error);
        }
    }

    private void storeError(TextError error)
    {
        if (this.errors == null)
        {
            this.errors = new HashSet<TextError>();
        }
        // Because this is a HashSet, an error equal to one already stored is not added a second
        // time.
        this.errors.add(error);
    }

    public short getLine()
    {
        return this.line;
    }

    public short getLineEnd()
    {
        return this.lineEnd;
    }

    public void setLine(int line)
    {
        // This is a narrowing cast, so values above 32767 wrap; for example, 40000 is stored as
        // -25536.
        this.line = (short) line;
    }

    public void setLineEnd(int lineEnd)
    {
        this.lineEnd = (short) lineEnd;
    }

    public short getPos()
    {
        return this.pos;
    }

    public short getPosEnd()
    {
        return this.posEnd;
    }

    public void setPos(int pos)
    {
        this.pos = (short) pos;
    }

    public void setPosEnd(int posEnd)
    {
        this.posEnd = (short) posEnd;
    }

    @SuppressWarnings("nls")
    public String getPosAsString()
    {
        return new StringBuilder(" Line ").append(this.line).append(" Pos ").append(this.pos).append(" endLine ").append(this.lineEnd).append(" endPos ").append(this.posEnd).toString();
    }

    @Override
    protected <T extends Node> T copyNode(T node)
    {
        if (node != null)
        {
            Object returnObject = node.clone();
            return (T) returnObject;
        }
        else
        {
            return null;
        }
    }

    @Override
    protected <T> List<T> copyList(List<T> list)
    {
        // This is a shallow copy: the elements are shared, not cloned, and a null list throws
        // NullPointerException.
        List listCopy = new LinkedList<T>();
        for (T object : list)
        {
            listCopy.add(object);
        }
        return listCopy;
    }
}
