package com.dravera.pas.hal.internal.semantics.decorate;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashSet;

/**
 * Visitor which iterates the AST nodes and removes all errors from the nodes
 */
public class ClearErrors extends DepthFirstAdapter {
    @Override
    public void defaultOut(Node node) {
        super.defaultOut(node);
        // Only TextNodes carry error sets. Each set is emptied in place after the node's children
        // are visited, so anyone holding the set sees it empty.
        if (node instanceof TextNode) {
            HashSet<?> errors = ((TextNode) node).getErrors();
            if (errors != null) {
                errors.clear();
            }
        }
    }
}
