package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;

import java.util.HashSet;

/**
 * Search history in which each block is searched only once
 * at the output of a connection.
 */
public class EditorLoopBackSearchHistory extends LoopBackSearchHistory {
    
    /**
     *  this history compares only blocks and not the connections.
     */
    private HashSet<CGBlock> _outputsBlocksPassed = new HashSet<CGBlock>();
    
    /**
     * Keyed by block, so once one output of a block was searched, no other output of that block is
     * searched again.
     */
    @Override
    public boolean hasNotSearchedAlready(CGInterface pOutputConnectedToInput) {
        return !_outputsBlocksPassed.contains(pOutputConnectedToInput.getCGBlock());
    }
    
    @Override
    public void add(CGInterface pOutputConnectedToInput) {
        _outputsBlocksPassed.add(pOutputConnectedToInput.getCGBlock());
    }

}
