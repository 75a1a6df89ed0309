/*
 * Lists the node paths of an LD graph by depth-first traversal and stores each path as an ordered
 * set of nodes. Each LD node case pushes the node onto a shared stack. It then lets the superclass
 * traversal continue into the node's neighbours, unless the node equals the end node, and finally
 * pops it. A path is saved only when a node is popped straight after its own push, that is, when
 * nothing was pushed beneath it, so only the last node of each branch produces an entry. Results
 * build up across visits until reset, and getPaths or getPathsAsStringID read them once the
 * traversal is done.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.analysis.GraphDepthFirstAdapter;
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
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * Collects the paths through an LD graph, optionally ending at a given node.
 */
public class LDGraphPathGetter extends GraphDepthFirstAdapter {

  /** Stack used to manage the path traversal. */
  private Stack<TextNode> _pathStack = new Stack<TextNode>();
  
  /** Store all the computed paths within a Set */
  private Set<Set<TextNode>> _pathsFromNode = new HashSet<>();
  
  /**
   * Node at which descent stops; when null, each branch is followed to its end. It is compared
   * with equals, and reset leaves it unchanged.
   */
  private TextNode _endNode;
  
  /** 
   * Check whether or not someone beneath us has pushed a new node.
   * If nothing was pushed, no path exists beneath the current node.
   * */
  private boolean _lastOpWasPush = false;
  
  /**
   * With no end node, each branch is followed until the traversal finds nothing further beneath
   * it.
   */
  public LDGraphPathGetter(){
    this(null);
  }

  public LDGraphPathGetter(TextNode endNode){
    // A node may lie on several paths, so it must be visitable more than once.
    this.setVisitNodesOnce(false);
    this._endNode = endNode;
  }

  /**
   * Returns the live set, not a copy, so reset empties what the caller holds; two paths with the
   * same nodes collapse into one entry because set equality ignores order.
   */
  public Set<Set<TextNode>> getPaths() {
    return _pathsFromNode;
  }
  
  /**
   * Converts each path to its node ids in stack order, root first; the order of the outer list
   * follows HashSet iteration and is not fixed.
   */
  public List<List<String>> getPathsAsStringID(){
    List<List<String>> paths = new ArrayList<>();
    
    for(Set<TextNode> path : _pathsFromNode){
      List<String> stringPath = new ArrayList<>();
      
      for(TextNode node : path){
        // Only PLDNode entries carry an id; inNode is the only place the stack is pushed and it
        // takes a PLDNode, so no entry is dropped here.
        if(node instanceof PLDNode){
          stringPath.add(((PLDNode)node).getNodeId().getText());
        }
      }
      
      paths.add(stringPath);
    }
    
    return paths;
  }
  
  /**
   * Every case below follows the same pattern: push, descend unless this is the end node, pop. The
   * end node is still pushed and popped, so it becomes the last element of the path that reaches
   * it.
   */
  @Override
  public void caseAPrLDNode(APrLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAPrLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseANOCLDNode(ANOCLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseANOCLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseANCCLDNode(ANCCLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseANCCLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAPTSCCoilLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAPTSCLDNode(APTSCLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAPTSCLDNode(node);
    }
    outNode(node);
  }

  /**
   * Prime input and prime output nodes are handled like the others, so they appear on the paths
   * too.
   */
  @Override
  public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAPrimeInputLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseANTSCCoilLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseANTSCLDNode(ANTSCLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseANTSCLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseACoilLDNode(ACoilLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseACoilLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseASCoilLDNode(ASCoilLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseASCoilLDNode(node);
    }
    outNode(node);
  }


  @Override
  public void caseANCoilLDNode(ANCoilLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseANCoilLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseACalLDNode(ACalLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseACalLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAFuncLDNode(AFuncLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAFuncLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAJmpLDNode(AJmpLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAJmpLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseARetLDNode(ARetLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseARetLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAGrLDNode(AGrLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAGrLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseARSCoilLDNode(ARSCoilLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseARSCoilLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAPrimeOutputLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAGtLDNode(AGtLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAGtLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAGeLDNode(AGeLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAGeLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseALtLDNode(ALtLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseALtLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseALeLDNode(ALeLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseALeLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseAEqLDNode(AEqLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseAEqLDNode(node);
    }
    outNode(node);
  }

  @Override
  public void caseANeLDNode(ANeLDNode node) {
    inNode(node);
    if(this._endNode == null || !node.equals(this._endNode)){
      super.caseANeLDNode(node);
    }
    outNode(node);
  }
  
  /**
   * Sets the flag so that the outNode of this node can tell whether anything was pushed beneath
   * it.
   */
  public void inNode(PLDNode node){
    this._pathStack.push(node);
    this._lastOpWasPush = true;
  }
  
  /**
   * Example: A has children B and D, and B has child C. The stack grows to [A,B,C], and popping C
   * straight after its push records {A,B,C} and clears the flag, so popping B records nothing. The
   * push of D sets the flag again, which gives {A,D}, and popping A records nothing.
   */
  public void outNode(PLDNode node){
    if(this._lastOpWasPush){
      // The new LinkedHashSet copies the stack in push order, so later pops do not change the
      // stored path; a node that sits on the stack twice would appear only once.
      this._pathsFromNode.add(new LinkedHashSet<>(this._pathStack));
    }
    
    this._pathStack.pop();
    // Cleared so that each ancestor's outNode sees that a deeper node was visited and does not
    // record a shorter prefix.
    this._lastOpWasPush = false;
  }
  
  /**
   * Reset the node visitor for re-use.
   */
  @Override
  public void reset() {
    // Also sets _outdirection back to true and clears the stop flag held by the superclass, so the
    // next traversal starts fresh; the end node is kept.
    super.reset();
    this._pathStack.clear();
    this._lastOpWasPush = false;
    this._pathsFromNode.clear();
    this._outdirection = true;
    this._stopVisiting = false;
  }
  
  /**
   * Replaces the end node for later traversals; passing null removes the limit.
   */
  public void setEndNode(PLDNode node){
    this._endNode = node;
  }
}
