/*
 * Decides whether every control-flow path through an IL instruction list reaches its end only
 * after storing to the function's return value. buildGraph splits the list into nodes keyed by
 * jump label, or by generated names for unlabeled blocks, and records fall-through and jump edges
 * as parent labels between a synthetic start and end node. checkReturnValueAssignment then walks
 * backwards from the end node through allPathsAssigned, and any path that climbs back to the start
 * node without passing an assigned node makes the result false. Nothing resets the graph-building
 * fields, so a second call on one instance adds to the first graph.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Checks to ensure that every function has an assignment to the return value.
 *
 */
public class ILFunctionReturnValueVisitor {

  /**
   * Every node of the graph, keyed by label name; parent lists and jump targets refer to nodes
   * only through these keys.
   */
  private final TreeMap<String, FunctionNode> nodesByLabel = new TreeMap<>();
  /**
   * True while instructions are added to the current node; a jump or return sets it false so the
   * next instruction opens a new node.
   */
  private boolean inBlock = false;
  /**
   * Label of the node that the instruction being visited belongs to.
   */
  private String currentLabel = null;
  /**
   * Counter for names of unlabeled blocks: the first gets "__1", the next "__2".
   */
  private int unlabeledCount = 0;
  /**
   * Exit node: each return and a final fall-through add their block as one of its parents.
   */
  private final FunctionNode endNode = new FunctionNode();
  /**
   * Set when control can fall into the next block: at the start, after a conditional jump or
   * return, or before a label inside a block. registerLabels consumes it by linking the new node
   * to currentLabel.
   */
  private boolean needsParentLink;
  
  /**
   * Names of the synthetic entry and exit nodes; reaching startLabel during the backward walk
   * counts as a path with no assignment.
   */
  String startLabel="__start", endLabel="__end";
  
  /**
   * Example, with f the return value: LD a / JMPC L / LD 1 / ST f / L: RET gives __1 jumping to L,
   * __2 assigned with parent __1, and L with parents __2 and __1. From the end, L is unassigned,
   * __2 succeeds, but __1 leads to __start, so the result is false.
   */
  public boolean checkReturnValueAssignment(InstructionList theList) {
    buildGraph(theList);
    TreeMap<String, FunctionNode> alreadyChecked = new TreeMap<>();
    // The backward walk begins at the node stored under endLabel.
    FunctionNode startNode = nodesByLabel.get(endLabel);
    return allPathsAssigned(endLabel, startNode, alreadyChecked);
  }
  
  private boolean hasAssignment(FunctionNode theNode) {
    return theNode.containsAssignment();
  }
  
  /**
   * Succeeds only if every parent succeeds; the loop stops at the first failing one. The order of
   * the tests matters: the start label fails before anything else, an assigned node ends its path
   * successfully, and a label already on the current path counts as success so loops terminate.
   */
  private boolean allPathsAssigned(String currentLabel, FunctionNode currentNode, TreeMap<String, FunctionNode> alreadyChecked) {
    boolean result = true;
    if(currentLabel.equalsIgnoreCase(startLabel)) {
      return false;
    }
    if(hasAssignment(currentNode)) {
      return true;
    }
    if(alreadyChecked.containsKey(currentLabel)) { //already checked this path, and no assignment was found. This results in an infinite loop so we must return.
      return true;
    }
    // Each branch gets its own copy of the labels on its path, so a node reached by two different
    // paths is checked on each, and only a repeat within one path counts as a loop.
    TreeMap<String, FunctionNode> branchMap = new TreeMap<>();
    branchMap.putAll(alreadyChecked);
    if(!branchMap.containsKey(currentLabel)) {
      branchMap.put(currentLabel, currentNode);
    }
    Vector<String> parentNodes = currentNode.getParents();
    Iterator<String> parentIter = parentNodes.iterator();
    while(parentIter.hasNext() && result) {
      String parentLabel = parentIter.next();
      FunctionNode parentNode = nodesByLabel.get(parentLabel);
      result = allPathsAssigned(parentLabel, parentNode, branchMap);
    }
    return result;
  }
  
  /**
   * Visits the instructions in order to create nodes and fall-through edges; linkJumpTargets runs
   * last so that every label defined in the list already has a node when jump edges are added.
   */
  private void buildGraph(InstructionList theList) {
    FunctionNode startNode = new FunctionNode();
    nodesByLabel.put(startLabel, startNode);
    currentLabel = startLabel;
    needsParentLink = true;
    ListIterator<AInstruction> iter = theList.getContainedStatements().listIterator();
    while(iter.hasNext()) {
      visitInstruction(iter.next());
    }
    // A list that does not end in an unconditional jump can run off its end, so its last block
    // becomes a parent of the end node.
    if(!(theList.getLastElement() instanceof JumpInstruction) || !((JumpInstruction)theList.getLastElement()).isUnconditional()) {
      endNode.addParent(currentLabel);
    }
    nodesByLabel.put(endLabel, endNode);
    linkJumpTargets();
  }
  
  /**
   * For each node that closes with a jump, adds that node's label as a parent of the node stored
   * under the target label.
   */
  private void linkJumpTargets() {
    Iterator<Map.Entry<String, FunctionNode>> iter = nodesByLabel.entrySet().iterator();
    while(iter.hasNext()) {
      Map.Entry<String, FunctionNode> entry = iter.next();
      if(entry.getValue().hasTarget()) {
        FunctionNode targetNode = nodesByLabel.get(entry.getValue().getTarget());
        targetNode.addParent(entry.getKey());
      }
    }
    
  }
  
  /**
   * A new node starts either when the previous block was closed by a jump or return, or when a
   * labeled instruction appears inside a block; in the second case needsParentLink makes the old
   * block a parent of the new one.
   */
  private void visitInstruction(AInstruction theInstruction) {
    if(!inBlock) {
      currentLabel = registerLabels(theInstruction.getJumpLabels());
      inBlock = true;
    } else if(hasJumpLabels(theInstruction)) {
      needsParentLink = true;
      currentLabel = registerLabels(theInstruction.getJumpLabels());
    }
    // A return-value store marks the whole node as assigned, wherever in the block it occurs.
    if(isReturnValueAssignment(theInstruction)) {
      FunctionNode currentNode = nodesByLabel.get(currentLabel);
      currentNode.setAssigned();
    } else if(theInstruction instanceof ReturnInstruction) {
      // A conditional return can also fall through, so the next block is linked to this one; in
      // either case this block becomes a parent of the end node.
      if(!((ReturnInstruction)theInstruction).isUnconditional()) {
        needsParentLink = true;
      }
      endNode.addParent(currentLabel);
      inBlock = false;
    } else if(theInstruction instanceof JumpInstruction) {
      // Only a conditional jump lets control continue into the next block; the edge to the jump
      // target is added later by linkJumpTargets.
      if(!((JumpInstruction)theInstruction).isUnconditional()) {
        needsParentLink = true;
      }
      FunctionNode currentNode = nodesByLabel.get(currentLabel);
      currentNode.setTarget(((JumpInstruction)theInstruction).getJumpLabel().getLabelName());
      inBlock = false;
    }
  }
  
  private boolean hasJumpLabels(AInstruction theInstruction) {
    return !theInstruction.getJumpLabels().isEmpty();
  }
  
  /**
   * Creates a node per label and returns the name later instructions are attributed to. With no
   * labels a synthetic name comes from the counter. With several labels each gets its own node,
   * only the first takes the fall-through parent because needsParentLink is cleared after one
   * link, and the last label's name is returned.
   */
  private String registerLabels(List<JumpLabel> theLabels) {
    if(theLabels.isEmpty()) {
      unlabeledCount++;
      String newName = "__" + unlabeledCount;
      nodesByLabel.put(newName, new FunctionNode());
      if(needsParentLink) {
        nodesByLabel.get(newName).addParent(currentLabel);
        needsParentLink = false;
      }
      return newName;
    } else {
      String lastLabel = "";
      Iterator<JumpLabel> jumpLabels = theLabels.iterator();
      while(jumpLabels.hasNext()) {
        lastLabel = jumpLabels.next().getLabelName();
        nodesByLabel.put(lastLabel, new FunctionNode());
        if(needsParentLink) {
          nodesByLabel.get(lastLabel).addParent(currentLabel);
          needsParentLink = false;
        }
      }
      return lastLabel;
    }
  }
  
  /**
   * True for a simple instruction with an STOperator, ROperator or SOperator whose operand is a
   * variable of symbol class RETURN_VALUE, or for a function call whose output parameter is bound
   * to such a variable. An operand that is not a plain variable reference is not counted.
   */
  private boolean isReturnValueAssignment(AInstruction theInstruction) {
    if(theInstruction instanceof SimpleInstruction) {
      SimpleInstruction si = (SimpleInstruction)theInstruction;
      if((si.getOperator() instanceof STOperator || si.getOperator() instanceof ROperator || si.getOperator() instanceof SOperator)
              && si.getOperand() instanceof OperandExpression) {
        OperandExpression op = (OperandExpression)si.getOperand();
        if(op.getOperand() instanceof VariableReference) {
          VariableReference var = (VariableReference)op.getOperand();
          if(var.getReferencedVariable().getSymbolClass() == SymbolClassEnum.RETURN_VALUE) {
            return true;
          }
        }
      }
    }
    if(theInstruction instanceof FunctionCallInstruction) {
      FunctionCallInstruction fci = (FunctionCallInstruction)theInstruction;
      for(ParameterAssignment pa : fci.getParameterAssignments()) {
        if(pa.getDirection() == DirectionEnum.PARAM_OUT) {
          if(pa.getTarget() instanceof VariableReference) {
            VariableReference vref = (VariableReference)pa.getTarget();
            if(vref.getReferencedVariable().getSymbolClass() == SymbolClassEnum.RETURN_VALUE) {
              return true;
            }
          }
        }
      }
    }
    
    return false;
  }
  
  /**
   * One block of the graph: parents holds labels of blocks that can pass control into it, assigned
   * records a return-value store in the block, and target is the label of its closing jump, null
   * when it has none.
   */
  private static class FunctionNode {
    
    Vector<String> parents = new Vector<>();
    boolean assigned = false;
    String target;
    
    public FunctionNode() {
      
    }
    
    public Vector<String> getParents() {
      return parents;
    }
    
    public void addParent(String theParent) {
      parents.add(theParent);
    }
    
    public void setAssigned() {
      assigned = true;
    }
    
    public boolean containsAssignment() {
      return assigned;
    }
    
    public void setTarget(String theTarget) {
      target = theTarget;
    }
    
    public String getTarget() {
      return target;
    }
    
    public boolean hasTarget() {
      if(target != null) {
        return true;
      } else {
        return false;
      }
    }
    
    /**
     * Text listing the target and the parent labels, with "none" for an absent target or an empty
     * parent list.
     */
    @Override
    public String toString() {
      StringBuffer buf = new StringBuffer("Target: ");
      if(hasTarget()) {
        buf.append(getTarget() + "\n");
      } else {
        buf.append("none\n");
      }
      buf.append("Parents:\n");
      if(parents.isEmpty()) {
        buf.append("none\n");
      } else {
        Iterator<String> iter = parents.iterator();
        while(iter.hasNext()) {
          buf.append(iter.next() + "\n");
        }
      }
      return buf.toString();
    }
    
  }
  
}
