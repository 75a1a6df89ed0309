package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.List;

/**
 * The default filtering behavior consists in not filtering at all. However, this 
 * class provides the minimum infrastructure to programmatically designate nodes
 * which can not be validated and report on those as well as all the nodes
 * that were visited. The client code can either consume the info, during the
 * visit, or explore once the visit is finished.
 * It can be extended to provide a particular filtering behavior, via the
 * {@link LDNodeFilterVisitor#setNodeFilter(ILDNodeFilter)},  All it has to do is
 * instantiate a proper ILDNodeFilter implementation with the logic for evaluating
 * the node types based on their concrete type and properties.
 * 
 * <p>
 * Warning : If 'filter' method returns false for a node, the visitor will stop
 * visiting deeper for that node.
 *
 */
public class LDDefaultFilterVisitor extends LDNodeFilterVisitor {

  /** The last rejected node, useful to reset the visiting. */
  private PLDNode _rejectedNode;
  /** True if the visitor should stop when rejected node is encountered */
  private boolean _stopOnRejectedFilter;
  
  /**
   * By default the whole traversal stops at the first node the filter rejects.
   */
  public LDDefaultFilterVisitor(){
    this(true);
  }
  
  /**
   * Change the default value of stop on rejected node.
   * 
   * @param stopOnRejected True if this visitor should stop visiting deeper node
   * during graph traversal once a rejected node has been encountered.
   */
  public LDDefaultFilterVisitor(boolean stopOnRejected){
    this._stopOnRejectedFilter = stopOnRejected;
  }

  /**
   * Store the rejected node and mark the visitor as visited.
   * If the visiting must be stopped once a node has been rejected, the node
   * will be added to the visited nodes and the visiting will be stopped. If
   * visiting must continue, the rejected node will still be registered but the
   * visited nodes Set will not be changed.
   * 
   * @param rejectedNode A node rejected by the filter
   */
  protected void processRejectedNode(PLDNode rejectedNode){
    // In stop mode the rejected node is marked visited so it is not entered again. _stopVisiting
    // then makes both goDeeper loops skip every remaining neighbour.
    if(this._stopOnRejectedFilter){
      this._visitedNodes.add(rejectedNode);
      this._rejectedNode = rejectedNode;
      this._stopVisiting = true;
    }
    else{
      // In continue mode the node is only recorded and not marked visited. It can be reached again
      // through another path and will be filtered again.
      this._rejectedNode = rejectedNode;
    }
  }

  /**
   * Visits the inputs depth first and skips nodes already visited. Nothing happens when the input
   * list is null or visiting has been stopped.
   */
  protected void goDeeperViaInput(PLDNode node) {

    if (node.getNodeInputs() != null && !this._stopVisiting) {
      List<PLDNode> nodeInputs;

      if (this._excludePrimes) {
        nodeInputs = this.filterOutPrimes(node.getNodeInputs());
      } else {
        nodeInputs = node.getNodeInputs();
      }

      for (PLDNode cldNodeInput : nodeInputs) {

        // Once the visiting has been stopped, no further input is visited.
        if (!this._stopVisiting && !isVisited(cldNodeInput)) {
          cldNodeInput.apply(this);
        }

        // The rejection mark is cleared and the remaining inputs are skipped only when the
        // input just visited was rejected.
        if (this._rejectedNode != null && this._rejectedNode.equals(cldNodeInput)) {
          this._rejectedNode = null;
          break;
        }
      }
    }
  }

  @Override
  protected void goDeeperViaOutput(PLDNode node) {

    if (node.getNodeOutputs() != null && !this._stopVisiting) {
      List<PLDNode> nodeOutputs;

      if (this._excludePrimes) {
        nodeOutputs = this.filterOutPrimes(node.getNodeOutputs());
      } else {
        nodeOutputs = node.getNodeOutputs();
      }

      for (PLDNode cldNodeOutput : nodeOutputs) {

        // Once the visiting has been stopped, no further output is visited.
        if (!this._stopVisiting && !isVisited(cldNodeOutput)) {
          cldNodeOutput.apply(this);
        }

        // When the output just visited was rejected, its mark is cleared and the remaining outputs
        // of this node are skipped. In continue mode this break is the only thing that stops the
        // siblings from being visited.
        if (this._rejectedNode != null && this._rejectedNode.equals(cldNodeOutput)) {
          this._rejectedNode = null;
          break;
        }
      }
    }
  }

  /**
   * Every case below follows this pattern. An accepted node is passed to the superclass and
   * traversal continues through it. A rejected node is never descended into.
   */
  @Override
  public void caseAPrLDNode(APrLDNode node) {

    if (filter(node)) {
      super.caseAPrLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseAGrLDNode(AGrLDNode node) {

    if (filter(node)) {
      super.caseAGrLDNode(node);
    } else {
      this.processRejectedNode(node);
    }

  }

  @Override
  public void caseANOCLDNode(ANOCLDNode node) {

    if (filter(node)) {
      super.caseANOCLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseANCCLDNode(ANCCLDNode node) {

    if (filter(node)) {
      super.caseANCCLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {

    if (filter(node)) {
      super.caseAPTSCCoilLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseAPTSCLDNode(APTSCLDNode node) {

    if (filter(node)) {
      super.caseAPTSCLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
    if (filter(node)) {
      super.caseANTSCCoilLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseANTSCLDNode(ANTSCLDNode node) {
    if (filter(node)) {
      super.caseANTSCLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseACoilLDNode(ACoilLDNode node) {
    if (filter(node)) {
      super.caseACoilLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseASCoilLDNode(ASCoilLDNode node) {
    if (filter(node)) {
      super.caseASCoilLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseANCoilLDNode(ANCoilLDNode node) {
    if (filter(node)) {
      super.caseANCoilLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseACalLDNode(ACalLDNode node) {
    if (filter(node)) {
      super.caseACalLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseAFuncLDNode(AFuncLDNode node) {
    if (filter(node)) {
      super.caseAFuncLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseAJmpLDNode(AJmpLDNode node) {
    if (filter(node)) {
      super.caseAJmpLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseARetLDNode(ARetLDNode node) {
    if (filter(node)) {
      super.caseARetLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseARSCoilLDNode(ARSCoilLDNode node) {
    if (filter(node)) {
      super.caseARSCoilLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseAGtLDNode(AGtLDNode node) {
    if (filter(node)) {
      super.caseAGtLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseAGeLDNode(AGeLDNode node) {
    if (filter(node)) {
      super.caseAGeLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseALtLDNode(ALtLDNode node) {
    if (filter(node)) {
      super.caseALtLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseALeLDNode(ALeLDNode node) {
    if (filter(node)) {
      super.caseALeLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseAEqLDNode(AEqLDNode node) {
    if (filter(node)) {
      super.caseAEqLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  @Override
  public void caseANeLDNode(ANeLDNode node) {
    if (filter(node)) {
      super.caseANeLDNode(node);
    } else {
      this.processRejectedNode(node);
    }
  }

  /**
   * Reset the node visitor for re-use.
   */
  @Override
  public void reset(){
    // _stopOnRejectedFilter is not touched, so a reset visitor keeps the stop mode it was built
    // with.
    super.reset();
    this._rejectedNode = null;
  }
}
