/*
 * Resolves IL jump label references to their targets. For each function, program, function block
 * or unrecognised element, it fetches the labels collected for that element and runs a nested
 * resolver over its subtree. The resolver sets each label reference's jump target, so labels
 * resolve only within the element that holds them.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateJumpsToLabels extends DecorationUpdater
{
  /**
   * Only enables console tracing in the nested resolver.
   */
  boolean _debug = false;
  public UpdateJumpsToLabels(AstController astController, DecorationManager decorationManager)
  {
    super(astController, decorationManager);
  }

  @Override
  public void caseAFunctionElem(AFunctionElem node)
  {
    // The label map for this element, keyed by label name; it may be null, which the resolver
    // tolerates.
    HashMap<String, ArrayList<PJumpTarget>> labels = _astController.getILLabelCollectorProxy().getLabelsFor(node);
    LabelRefResolver refResolver = new LabelRefResolver(labels);
    node.apply(refResolver);
  }
  
  @Override
  public void caseAProgramPou(AProgramPou node)
  {
    HashMap<String, ArrayList<PJumpTarget>> labels = _astController.getILLabelCollectorProxy().getLabelsFor(node);
    LabelRefResolver refResolver = new LabelRefResolver(labels);
    node.apply(refResolver);
  }
  
  @Override
  public void caseAFunctionblockPou(AFunctionblockPou node)
  {
    HashMap<String, ArrayList<PJumpTarget>> labels = _astController.getILLabelCollectorProxy().getLabelsFor(node);
    LabelRefResolver refResolver = new LabelRefResolver(labels);
    node.apply(refResolver);
  }
  
  @Override
  public void caseAUnrecognisedElem(AUnrecognisedElem node)
  {
    HashMap<String, ArrayList<PJumpTarget>> labels = _astController.getILLabelCollectorProxy().getLabelsFor(node);
    LabelRefResolver refResolver = new LabelRefResolver(labels);
    node.apply(refResolver);
  }
  
  
  
  /**
   * Inner class so it can read the outer _debug flag.
   */
  class LabelRefResolver extends DepthFirstAdapter
  {
    private HashMap<String, ArrayList<PJumpTarget>> _labels;

    public LabelRefResolver(HashMap<String, ArrayList<PJumpTarget>> labels)
    {
      _labels = labels;
    }
    
    @Override
    public void caseALabelRef(ALabelRef node)
    {
      // A null map or a reference without a name token leaves the jump target unset.
      if(_labels != null && node.getLabelRef() != null)
      {
        // The name is upper-cased before lookup, so a reference spelled loop matches only a key
        // stored as LOOP; unknown names are left unresolved.
        if(_labels.containsKey(node.getLabelRef().getText().toUpperCase()))
        {
          // When one name maps to several targets, only the first in the list is used.
          node.setJumpTarget(_labels.get(node.getLabelRef().getText().toUpperCase()).get(0));
          if(_debug)
          {
            System.out.println("UpdateJumpsToLabels.java  caseAIlLabelRef DECORATING JUMP to LABel "+node.getLabelRef().getText()+" POS "+node.getPosAsString()
                    + " TO POS "+_labels.get(node.getLabelRef().getText().toUpperCase()).get(0).getPosAsString());
          }
        }
      }
    }
  }
}
