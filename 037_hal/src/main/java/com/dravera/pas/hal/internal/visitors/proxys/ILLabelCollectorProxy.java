/*
 * Caches the IL jump targets of each POU node, grouped by label name, scanning a node with
 * ILLabelDeclCollector the first time it is asked for. The overloads are picked by the argument's
 * static type. The TextNode overload scans only the four POU kinds it checks. clearMaps empties
 * the whole cache.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.ILLabelDeclCollector;

import java.util.ArrayList;
import java.util.HashMap;

public class ILLabelCollectorProxy {

    /**
     * Holds an entry only for nodes where the scan found at least one label.
     */
    private final HashMap<TextNode, HashMap<String, ArrayList<PJumpTarget>>> labelsByNode;


    public ILLabelCollectorProxy() {
        this.labelsByNode = new HashMap<>();
    }


    /**
     * Any other node type is never scanned here and yields null unless it is already cached.
     */
    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(TextNode textNode) {
        if ((textNode instanceof AProgramPou ||
                textNode instanceof AFunctionblockPou ||
                textNode instanceof AFunctionElem ||
                textNode instanceof APouElem) &&
                !this.labelsByNode.containsKey(textNode))
            collectLabels(textNode);


        return this.labelsByNode.get(textNode);
    }



    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(AProgramPou program) {
        if (!this.labelsByNode.containsKey(program))
            collectLabels(program);

        return this.labelsByNode.get(program);
    }

    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(AFunctionblockPou fb) {
        if (!this.labelsByNode.containsKey(fb))
            collectLabels(fb);

        return this.labelsByNode.get(fb);
    }

    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(AFunctionElem function) {
        if (!this.labelsByNode.containsKey(function))
            collectLabels(function);

        return this.labelsByNode.get(function);
    }

    /**
     * AUnrecognisedElem is scanned only through this overload, as the TextNode overload does not
     * check for it.
     */
    public HashMap<String, ArrayList<PJumpTarget>> getLabelsFor(AUnrecognisedElem unknownPOU) {
        if (!this.labelsByNode.containsKey(unknownPOU))
            collectLabels(unknownPOU);

        return this.labelsByNode.get(unknownPOU);
    }

    /**
     * A node without labels is not stored, so every later query scans it again and returns null.
     */
    private void collectLabels(TextNode textNode) {
        ILLabelDeclCollector labelDeclCollector = new ILLabelDeclCollector();
        textNode.apply(labelDeclCollector);

        if (labelDeclCollector.getLabelReferences().size() > 0)
            this.labelsByNode.put(textNode, labelDeclCollector.getLabelReferences());

    }

    public void clearMaps() {
        labelsByNode.clear();
    }

}
