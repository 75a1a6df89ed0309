/*
 * Holds a unit's code frames as an ordered list and hands itself to walkers, but only
 * IAstBaseWalker walkers get traverseCodeFrameList called; any other walker is ignored.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.LinkedList;
import java.util.List;

public class CodeFrameList extends AAstNode {

    /**
     * Insertion order is kept, and add does no checks, so duplicates and null frames are accepted.
     */
    private final LinkedList<ICodeFrame> frames = new LinkedList<ICodeFrame>();

    public void clearList() {
        frames.clear();
    }

    public void addFrame(ICodeFrame stmt) {
        frames.add(stmt);
    }

    /**
     * The index must lie in 0..size, or LinkedList throws IndexOutOfBoundsException; frames from
     * that index onward shift one place right.
     */
    public void addFrame(final int index, ICodeFrame stmt) {
        frames.add(index, stmt);
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change this node.
     */
    public List<ICodeFrame> getCodeFrames() {
        return frames;
    }

    @Override
    public void acceptWalker(IAstWalker v) {
        if (v instanceof IAstBaseWalker) {
            ((IAstBaseWalker) v).traverseCodeFrameList(this);
        }
    }

    @Override
    public String toString() {
        String retVal = "[CodeFrameList]\n" + getClass().toString() + "\n";
        SourceLocation loc = getLocation();
        if (loc != null) {
            retVal += loc.toString();
        } else {
            retVal += "[No source location available]";
        }
        return retVal;
    }

}
