/*
 * Caches the input, output and in-out variable declarations of each program element in declaration
 * order, as gathered by IOVariableInOrderCollector. Lookups take any node, climb to its containing
 * element and scan that element on first use; one scan fills all three maps. clearMaps evicts the
 * entries of elements being updated and first marks every reference to their variables as changed
 * in the decoration manager. removeLibraryElemFromMap evicts without marking anything.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.IOVariableInOrderCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class IOVariableDeclCollectorProxy {

    /**
     * Each of the three maps is keyed by the containing element and has an entry only when that
     * list is non-empty.
     */
    private final HashMap<TextNode, ArrayList<PVariable>> inputs;
    private final HashMap<TextNode, ArrayList<PVariable>> outputs;
    private final HashMap<TextNode, ArrayList<PVariable>> ioVariables;

    private DecorationManager decorationManager;

    public IOVariableDeclCollectorProxy(DecorationManager decorationManager) {
        this.decorationManager = decorationManager;
        this.inputs = new HashMap<>();
        this.outputs = new HashMap<>();
        this.ioVariables = new HashMap<>();
    }

    public HashMap<TextNode, ArrayList<PVariable>> getInputs() {
        return this.inputs;
    }

    /**
     * Returns null when the node has no containing element or it is not a POU, function or
     * unrecognised element. It also returns null when the element has no inputs, and because empty
     * lists are not stored, such an element is scanned again on every call.
     */
    public ArrayList<PVariable> getInputsFor(TextNode ioRefNode) {
        PElem elem = Utilities.getContainingElem(ioRefNode);
        if (elem != null  &&
                (elem instanceof APouElem ||
                        elem instanceof AFunctionElem ||
                        elem instanceof AUnrecognisedElem)) {
            if (!inputs.containsKey(elem))
                collectVariables(elem);

            return this.inputs.get(elem);
        }

        return null;
    }

    /**
     * Same rules as getInputsFor, for outputs. A rescan triggered here also rewrites the element's
     * input and in-out entries.
     */
    public ArrayList<PVariable> getOutputsFor(TextNode ioRefNode) {

        PElem elem = Utilities.getContainingElem(ioRefNode);
        if (elem == null)
            return null;

        if (elem instanceof APouElem ||
                elem instanceof AFunctionElem ||
                elem instanceof AUnrecognisedElem) {
            if (!outputs.containsKey(elem))
                collectVariables(elem);

            return outputs.get(elem);
        }

        return null;
    }

    /**
     * Same rules as getInputsFor, for in-out variables.
     */
    public ArrayList<PVariable> getIOsFor(TextNode ioRefNode) {


        PElem elem = Utilities.getContainingElem(ioRefNode);
        if (elem == null)
            return null;

        if (elem instanceof APouElem ||
                elem instanceof AFunctionElem ||
                elem instanceof AUnrecognisedElem) {
            if (!ioVariables.containsKey(elem))
                collectVariables(elem);

            return this.ioVariables.get(elem);
        }

        return null;
    }

    /**
     * Stores each non-empty list from a single scan and replaces any entry the element already
     * had.
     */
    private void collectVariables(TextNode elem) {
        IOVariableInOrderCollector variableInOrderCollector = new IOVariableInOrderCollector();
        elem.apply(variableInOrderCollector);

        if (variableInOrderCollector.getInputVariableInOrder().size() > 0)
            this.inputs.put(elem, variableInOrderCollector.getInputVariableInOrder());

        if (variableInOrderCollector.getOutputVariableInOrder().size() > 0)
            this.outputs.put(elem, variableInOrderCollector.getOutputVariableInOrder());

        if (variableInOrderCollector.getIOVariableInOrder().size() > 0)
            this.ioVariables.put(elem, variableInOrderCollector.getIOVariableInOrder());
    }

    private void markVariableRefsChanged(ArrayList<PVariable> elementList) {
        for (PVariable var : elementList) {
            // Iterates over a copy of the variable's reference list rather than the list itself.
            ArrayList<PVariableReference> varRefs = new ArrayList<>(var.getVariableRef());
            for (PVariableReference varRef : varRefs) {
                decorationManager.addToChangedVarRef(varRef);
            }
        }

    }

    /**
     * Elements are matched with contains on the list, so these must be the same element keys the
     * maps were filled with. The references of a matched element are marked once for each map that
     * held an entry for it.
     */
    public void clearMaps(LinkedList<PElem> updateElems) {
        clearMapEntries(this.inputs, updateElems);
        clearMapEntries(this.outputs, updateElems);
        clearMapEntries(this.ioVariables, updateElems);
    }

    private void clearMapEntries(HashMap<TextNode, ArrayList<PVariable>> map, LinkedList<PElem> updateElems) {
        // Removing through the iterator allows deleting entries during the traversal without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<TextNode, ArrayList<PVariable>>> iter = map.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry<TextNode, ArrayList<PVariable>> mapEntry = iter.next();
            if (updateElems.contains(mapEntry.getKey())) {
                markVariableRefsChanged(mapEntry.getValue());
                iter.remove();
            }
        }
    }

    /**
     * Drops the cached entries of library elements without marking any variable references as
     * changed.
     */
    public void removeLibraryElemFromMap(LinkedList<PElem> libraryElems) {
        removeLibraryEntries(this.inputs, libraryElems);
        removeLibraryEntries(this.outputs, libraryElems);
        removeLibraryEntries(this.ioVariables, libraryElems);
    }

    private void removeLibraryEntries(HashMap<TextNode, ArrayList<PVariable>> map, LinkedList<PElem> libraryElems) {
        Iterator<Map.Entry<TextNode, ArrayList<PVariable>>> iter = map.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry<TextNode, ArrayList<PVariable>> entry = iter.next();
            if (libraryElems.contains(entry.getKey())) {
                iter.remove();
            }
        }
    }

}
