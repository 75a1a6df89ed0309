/*
 * Abstract time-of-day node with hour, minute and seconds children. Each is held by one field
 * whose setter keeps the child's parent link matching that field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PDaytime extends TextNode
{
    protected PHours hour;
    protected PMinutes minute;
    protected PSeconds second;


    public PHours getHour()
    {
        return this.hour;
    }

    /**
     * Order matters here. The old hour is detached before the field is overwritten; otherwise it
     * would still point here after being replaced.
     */
    public void setHour(PHours node)
    {
        if (this.hour != null)
            this.hour.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.hour = node;
    }


    public PMinutes getMinute()
    {
        return this.minute;
    }

    public void setMinute(PMinutes node)
    {
        if (this.minute != null)
            this.minute.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.minute = node;
    }


    public PSeconds getSecond()
    {
        return this.second;
    }

    /**
     * Null is accepted. It releases the old child and leaves the seconds slot empty.
     */
    public void setSecond(PSeconds node)
    {
        if (this.second != null)
            this.second.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.second = node;
    }

}
