package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("nls")
public final class TTkComment extends Token
{
    private final static Pattern linebreakPattern = Pattern.compile("\\R");

    public TTkComment(String s)
    {
        super.setText(s);
    }

    /**
     * Uses super.setText directly; line and pos must precede the end setters, which read them.
     */
    public TTkComment(String s, int line, int pos)
    {
        super.setText(s);
        setLine(line);
        setTokenLineEnd(s);
        setPos(pos);
        setTokenPosEnd(s);
    }

    /**
     * Counts every \R match, so "\r\n" counts once; a comment with one break starting on line 3
     * ends on line 4.
     */
    public void setTokenLineEnd(String s)
    {
        int lineBreaks = 0;
        Matcher matcher = linebreakPattern.matcher(s);
        while(matcher.find())
        {
            lineBreaks++;
        }

        setLineEnd(this.getLine() + lineBreaks);
    }

    /**
     * With no line break in the text, the end is pos plus length; otherwise it is the column after
     * the last character behind the last line break, where the next token starts.
     */
    public void setTokenPosEnd(String s)
    {
        int lastBreakIndex = -1;
        Matcher matcher = linebreakPattern.matcher(s);
        while(matcher.find())
        {
            lastBreakIndex = matcher.end() - 1;
        }
        if(lastBreakIndex == -1)
        {
            setPosEnd(this.getPos() + s.length());
        }
        else
        {
            setPosEnd(s.length() - lastBreakIndex);
        }
    }

    @Override
    public Object clone()
    {
        return new TTkComment(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkComment(this);
    }
}
