/*
 * Document state that collects parsed SafetyBlock objects in order; the task handlers read and
 * extend its last block.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.taskconfig.model;

import java.util.LinkedList;

import com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader.DocumentState;

public class SafetyBlockContainer extends DocumentState {

    private LinkedList blocks;

    @SuppressWarnings("unchecked")
    public LinkedList<SafetyBlock> getBlocks() {
        if (blocks == null) {
            blocks = new LinkedList();
        }
        return blocks;
    }
}
