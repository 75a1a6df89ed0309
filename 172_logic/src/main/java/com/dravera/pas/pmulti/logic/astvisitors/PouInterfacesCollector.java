package com.dravera.pas.pmulti.logic.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.ArrayList;

/**
 * Walks an instance tree and collects the leaf variables that make up the root POU's interface.
 * Any EXTERNAL variable marks the interface as bad.
 */
public class PouInterfacesCollector extends ITVisitor {

  private PElem _rootPOU = null;

  private ArrayList<IITNode> _leafVariableOfInterest = null;
  private boolean _foundBadInterface = false;
  private VarContextGetter varContextGetter = new VarContextGetter();
  private boolean _bContainerErrors = false;
  private AstController _astCtrler;

  public PouInterfacesCollector(AstController pAstCtrler_p, PElem rootPOU_p) {
    super();
    _rootPOU = rootPOU_p;
    _astCtrler = pAstCtrler_p;
  }

  public void inInstTreeNode(IITNode instNode_p) {
  }

  @Override
  public void caseInstTreeNode(IITNode instNode_p) {
    super.caseInstTreeNode(instNode_p);

    if (!_bContainerErrors) {
      // External variable nodes are bad, whichever element declares them.
      if (instNode_p.getASTNode() instanceof PExternalVariable) {
        _foundBadInterface = true;
      } else if (instNode_p.getASTNode() instanceof PVariable) {
        // Clears the context left over from the previous node before it is evaluated again.
        varContextGetter.reset();
        // We need to check whether this variable belongs to our root containing pou or not
        if (Utilities.getContainingElem((TextNode) (instNode_p.getASTNode())).equals(_rootPOU)) {
          // In this section we are interested in all PVariables that are declared inputs or outputs
          // and variables with a location prefix or extension of another variable
          instNode_p.getASTNode().parent().apply(varContextGetter);
          // Collects inputs and outputs of the root POU. Arrays among them count only when they
          // have a location prefix.
          if (varContextGetter.getVariableContext().equals(VarContextGetter.VariableContext.INPUT_VAR)
              || varContextGetter.getVariableContext().equals(VarContextGetter.VariableContext.OUTPUT_VAR)) {
            // This branch is empty, so arrays without a location prefix are skipped.
            if (instNode_p.getASTNode() instanceof AArrayVariable
                && ((PVariable) instNode_p.getASTNode()).getLocationPrefix() == null) {
            } else {
              // arrays are only added when they have a location prefix
              addToList(instNode_p);
            }
          }// For variables that don't belong to input or output
          else if (((PVariable) instNode_p.getASTNode()).getLocationPrefix() == null
              && ((PVariable) instNode_p.getASTNode()).getExtensionOf() == null) {
            // variables that are marked as EXTERNAL are bad
            instNode_p.getASTNode().parent().apply(varContextGetter);
            // Non-interface variables of the root POU that have no prefix and no extension are
            // only checked for EXTERNAL; they are never collected.
            if (varContextGetter.getVariableContext().equals(VarContextGetter.VariableContext.EXTERNAL_VAR)) {
              _foundBadInterface = true;
            }

          } else {
            // variables with location prefix or extension
            addToList(instNode_p);
          }
        } else {
          // This section takes only those PVariables that have location prefix
          // or extension of prefixed - need to add these to the list otherwise these
          // variables will be missed
          if (((PVariable) instNode_p.getASTNode()).getLocationPrefix() != null
              || ((PVariable) instNode_p.getASTNode()).getExtensionOf() != null) {
            // Variables of other elements are collected only when they have a location prefix or
            // extend another variable.
            addToList(instNode_p);
          }

          instNode_p.getASTNode().parent().apply(varContextGetter);
          if (varContextGetter.getVariableContext() != null
              && varContextGetter.getVariableContext().equals(VarContextGetter.VariableContext.EXTERNAL_VAR)) {
            _foundBadInterface = true;
          }
        }
      }
    }
  }

  public boolean containersErrors() {
    return _bContainerErrors;
  }

  // adds the node to the list of leaf variables of interest, creating the list on first use
  private void addToList(IITNode node_p) {
    // The list is created on the first add, so it stays null while nothing has been collected.
    if (_leafVariableOfInterest == null) {
      _leafVariableOfInterest = new ArrayList<IITNode>();
    }
    _leafVariableOfInterest.add(node_p);
  }

  public void outInstTreeNode(IITNode instNode_p) {
  }

  /**
   * Returns the internal list itself, or null if no variable was collected.
   */
  public ArrayList<IITNode> getLeafNodeList() {
    return _leafVariableOfInterest;
  }

  /**
   * Returns true if an external variable has been found
   */
  public boolean isBadInterface() {
    return _foundBadInterface;
  }

}
