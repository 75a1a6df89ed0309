/*
 * Links the nodes of each ladder rung into a graph. A first pass maps every node ID in the rung to
 * its node. A second pass looks at each node's outputs and, for each node reference found inside
 * them, adds the referenced node as an output of the source node.
 */
package com.dravera.pas.hal.internal.semantics.decorate.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.HashMap;
import java.util.Map;

public class LDGraphDecoration extends DecorationUpdater
{
  /**
   * Holds only the current rung's nodes; emptied at the end of each rung.
   */
  Map<String, PLDNode> _idsToNodesMap = new HashMap<String, PLDNode>();
  public LDGraphDecoration(AstController astController, DecorationManager decorationManager)
  {
    super(astController, decorationManager);
  }
  
  @Override
  public void caseALDRung(ALDRung node)
  {
    //Gather up all the nodes
    for(PLDNode ldNode : node.getLDNode())
    {
      // Built before linking so an output can name a node that appears later in the rung; with a
      // duplicate ID the later node wins.
      _idsToNodesMap.put(ldNode.getNodeId().getText(), ldNode);
    }
    
    //Process outputs and link nodes together
    for(PLDNode p : node.getLDNode())
    {
      if(p.getOutputs() == null)
      {
        continue;
      }
      
      for(POutput q : p.getOutputs())
      {
        final PLDNode sourceNode = p;
        q.apply(new DepthFirstAdapter()
        {
          @Override
          public void caseANodeReference(ANodeReference node2)
          {
            // References to IDs not in this rung are skipped silently.
            if(_idsToNodesMap.containsKey(node2.getNodeId().getText()))
            {
              sourceNode.addNodeOutput(_idsToNodesMap.get(node2.getNodeId().getText()));
            }
          }
        });
      }
    }
    
    // Prevents IDs from this rung resolving in the next one.
    _idsToNodesMap.clear();
  }
}
