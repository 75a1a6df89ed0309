/*
 * Carries the outcome of a module comparison: a pass flag and the first mismatch message, null
 * when it passes.
 */
package com.dravera.pas.hwconfig.model.compare;

public class CompareResult
{
    private boolean state;

    private String msg;

    public CompareResult(boolean state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public boolean isValid()
    {
        return state;
    }

    public String getMsg()
    {
        return msg;
    }
}
