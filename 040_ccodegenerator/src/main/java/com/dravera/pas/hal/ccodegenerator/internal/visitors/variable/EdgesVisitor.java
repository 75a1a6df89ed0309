/*
 * Gathers falling-edge and rising-edge variable declarations from a tree walk. Each is keyed by
 * its declaration node and holds the identifier names it declares, in source order. Falling edges,
 * plain or safe, land in lEdges, and rising ones in rEdges. Both maps start null and are created
 * on first use, so a getter returns null rather than an empty map when the walk met no declaration
 * of that kind.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EdgesVisitor extends DepthFirstAdapter {

    private Map<TextNode, List<String>> rEdges = null;
    private Map<TextNode, List<String>> lEdges = null;

    /**
     * Lazily creates the map. LinkedHashMap keeps the order in which declarations were visited.
     */
    private Map<TextNode, List<String>> ensureREdges(){
        if(null == rEdges){
            this.rEdges = new LinkedHashMap<>();
        }
        return rEdges;
    }

    private Map<TextNode, List<String>> ensureLEdges(){
        if(null == lEdges){
            this.lEdges = new LinkedHashMap<>();
        }
        return lEdges;
    }


    @Override
    public void caseAFEdgeVariable(AFEdgeVariable node) {
        // The list is stored before it is filled, but the map holds the same list, so the names
        // added below still appear in it. Visiting the same node again replaces its entry with a
        // fresh list.
        List<String> l = new ArrayList<>();
        ensureLEdges().put(node, l);
        // The double cast through the raw LinkedList lets the node's name list be iterated as
        // identifier tokens; each token's text is one declared name.
        for(TTkIdentifier id: (LinkedList<TTkIdentifier>) (LinkedList) node.getVarNames()){
            l.add(id.getText());
        }
    }
    
    
    @Override
    public void caseAREdgeVariable(AREdgeVariable node) {
        List<String> l = new ArrayList<>();
        ensureREdges().put(node, l);
        for(TTkIdentifier id: (LinkedList<TTkIdentifier>) (LinkedList) node.getVarNames()){
            l.add(id.getText());
        }
    }
    
    
    
    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
        List<String> l = new ArrayList<>();
        ensureLEdges().put(node, l);
        for(TTkIdentifier id: (LinkedList<TTkIdentifier>) (LinkedList) node.getVarNames()){
            l.add(id.getText());
        }
    }
    
    
    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
        // Safe rising edges share rEdges with plain ones, so callers cannot tell the two apart
        // from the map alone.
        List<String> l = new ArrayList<>();
        ensureREdges().put(node, l);
        for(TTkIdentifier id: (LinkedList<TTkIdentifier>) (LinkedList) node.getVarNames()){
            l.add(id.getText());
        }
    }


    /**
     * @return the rEdges
     */
    public Map<TextNode, List<String>> getREdges() {
        return rEdges;
    }

    /**
     * @return the lEdges
     */
    public Map<TextNode, List<String>> getLEdges() {
        return lEdges;
    }

}
