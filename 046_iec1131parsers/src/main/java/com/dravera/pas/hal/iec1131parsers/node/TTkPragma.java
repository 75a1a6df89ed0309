package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TTkPragma extends Token
{
    private static final Pattern lineBreakPattern = Pattern.compile("\\R");

    public TTkPragma(final String text)
    {
        super.setText(text);
    }

    public TTkPragma(final String text, final int line, final int pos)
    {
        super.setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    /**
     * Every line break counts, and \R treats "\r\n" as one break, so text with two breaks that
     * starts on line 4 ends on line 6.
     */
    public void setTokenLineEnd(String text)
    {
        // In pragmas, line breaks are allowed (but no line-ends)
        int nbrNewLines = 0;
        Matcher myMatcher = lineBreakPattern.matcher(text);
        while (myMatcher.find())
            nbrNewLines++;

        setLineEnd(getLine() + nbrNewLines);
    }

    /**
     * With no line break, posEnd is pos plus length. Otherwise it is the column after the characters
     * behind the last line break, where the next token starts, independent of pos.
     */
    public void setTokenPosEnd(String text)
    {
        // line-breaks in pragma are allowed
        int lastLineBreak = -1;
        Matcher myMatcher = lineBreakPattern.matcher(text);
        while (myMatcher.find())
            lastLineBreak = myMatcher.end();
        if (lastLineBreak == -1)
            setPosEnd(this.getPos() + text.length());
        else
            setPosEnd(text.length() - lastLineBreak + 1);
    }

    @Override
    public Object clone()
    {
        return new TTkPragma(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPragma(this);
    }
}
