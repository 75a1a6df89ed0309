/*
 * Base for leaf tokens that holds the matched text and prints it with one trailing space ("null "
 * when unset). Removing or replacing a child throws, because a token has no children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class Token extends TextNode
{
    private String text;

    public String getText()
    {
        return this.text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    @Override
    public String toString()
    {
        return new StringBuilder(String.valueOf(this.text)).append(" ").toString();
    }

    @Override
    void removeChild(Node child)
    {
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        throw new RuntimeException("Not a child.");
    }
}
