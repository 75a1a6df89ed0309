/*
 * Walks IL instruction lists, including lists nested inside parenthesized expression instructions,
 * and passes syntax problems to a. These are a list whose first instruction cannot begin a list,
 * an unsuitable instruction after an FB call or an unconditional jump or return, a repeated label,
 * and a jump to an undefined label. Labels and jump targets are gathered across the outer list and
 * every nested one, and are matched and cleared only when a list ends with expressionStack empty,
 * that is, at the outermost list. It also marks each operand expression constant when its operand
 * is.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Performs syntax checks on IL code.
 *
 */
public class ILSyntaxChecker extends StateControlledVisitor {

  /**
   * Labels defined so far, in visiting order; duplicates are found with equals.
   */
  private final Vector<JumpLabel> definedLabels = new Vector<>();
  /**
   * Target labels of every jump seen so far; a jump may come before its label, so resolution waits
   * for the end of the outer list.
   */
  private final Vector<JumpLabel> jumpTargets = new Vector<>();
  /**
   * Expression instructions being traversed; non-empty exactly while a nested list is walked.
   */
  private final LinkedList<ExpressionInstruction> expressionStack = new LinkedList<>();
  
  public ILSyntaxChecker() {
    
  }

  @Override
  public void actOnInstructionListBegin(InstructionList list) {
    // An empty list draws no error.
    if(!list.getContainedStatements().isEmpty()) {
      if(!canBeginList(list.getContainedStatements().get(0))) {
        a(list, EProblemType.SYNTAX_ERROR, "The first instruction in the instruction list or parenthesis cannot begin an instruction list");
      }
    }
  }

  @Override
  public void actOnJumpInstructionBegin(JumpInstruction theInstruction) {
    jumpTargets.add(theInstruction.getJumpLabel());
  }
  
  @Override
  public void actOnJumpLabelBegin(JumpLabel theLabel) {
    boolean duplicate = false;
    Iterator<JumpLabel> labels = definedLabels.iterator();
    while(labels.hasNext()) {
      JumpLabel curLabel = labels.next();
      // Only the first definition is stored; a repeat is passed to a and not added, so a third
      // copy draws a second error.
      if(curLabel.equals(theLabel)) {
        duplicate = true;
        break;
      }
    }
    if(duplicate) {
      a(theLabel, EProblemType.SYNTAX_ERROR, "The label " + theLabel.getLabelName() + " appears multiple times.");
    } else {
      definedLabels.add(theLabel);
    }
  }
  
  @Override
  public void actOnInstructionListEnd(InstructionList list) {
    // Nested lists skip this block, so a jump inside parentheses can target a label in the outer
    // list and the reverse. Example: targets [A, B] with labels [A] give one error naming B,
    // attached to the list.
    if(expressionStack.isEmpty()) {
      boolean foundTarget = false;
      Iterator<JumpLabel> targetIter = jumpTargets.iterator();
      while(targetIter.hasNext()) {
        JumpLabel curTarget = targetIter.next();
        Iterator<JumpLabel> labels = definedLabels.iterator();
        while(labels.hasNext()) {
          JumpLabel curLabel = labels.next();
          if(curTarget.equals(curLabel)) {
            foundTarget = true;
            break;
          }
        }
        if(!foundTarget) {
          a(list, EProblemType.SYNTAX_ERROR, "Jump '" + curTarget.getLabelName() + "' points to a label that does not exist.");
        }
        foundTarget = false;
      }
      // Clearing here keeps the labels of one outer list from resolving the jumps of another.
      jumpTargets.clear();
      definedLabels.clear();
    }
  }
  
  @Override
  public void actOnOperandExpressionEnd(OperandExpression oe) {
    //the expression is constant exactly when its operand is constant
    if(oe.getOperand() != null) {
      oe.setExpressionConstant(oe.getOperand().isConstant());
    }
  }
  
  @Override
  public void traverseInstructionList(InstructionList theInstructionList) {

    this.actOnInstructionListBegin(theInstructionList);

    if (a() == VisitorStateEnum.WORKING) {
      ListIterator<AInstruction> itr = theInstructionList.getContainedStatements().listIterator();
      while (itr.hasNext()) {
        AInstruction obj = itr.next();
        // Looks ahead one instruction, passes the list to a if that instruction cannot begin a
        // block, then steps back with previous so the loop still visits it next. The check runs
        // before obj itself is walked.
        if(endsBlock(obj) && itr.hasNext()) {
          AInstruction nextObj = itr.next();
          if(!canBeginList(nextObj)) {
            a(theInstructionList, EProblemType.SYNTAX_ERROR, "Inproper instruction following a function block call, unconditional jump, or unconditional return.");
          } 
          itr.previous();
        }
        obj.acceptWalker(this);
      } // end while
    } // end if

    if (a() == VisitorStateEnum.NO_TRAVERSAL) {
      a(VisitorStateEnum.WORKING);
    }

    if (a() == VisitorStateEnum.WORKING) {
      actOnInstructionListEnd(theInstructionList);
    }
  }
  
  /**
   * Any FB call ends a block, conditional or not; jumps and returns end one only when
   * unconditional.
   */
  private boolean endsBlock(AInstruction theInstruction) {
    if(theInstruction instanceof FBCallInstruction) { 
      return true;
    } else if(theInstruction instanceof JumpInstruction && ((JumpInstruction)theInstruction).isUnconditional()) {
      return true;
    } else if(theInstruction instanceof ReturnInstruction && ((ReturnInstruction)theInstruction).isUnconditional()) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Needed to handle the nested instructions lists.
   */
  @Override
  public void traverseExpressionInstruction(ExpressionInstruction expression) {
    // The push makes nested lists see a non-empty stack, so their end hook leaves label matching
    // to the outer list; the pop after super returns restores the previous depth.
    expressionStack.push(expression);
    super.traverseExpressionInstruction(expression);
    expressionStack.pop();
  }
  
  /**
   * An LD, a formal function call, or an unconditional jump, FB call or return may begin a list,
   * and an empty instruction only when it carries a label; anything else, such as an ST or a
   * conditional jump, gives false.
   */
  private boolean canBeginList(AInstruction theInstruction) {
    if(theInstruction instanceof SimpleInstruction) {
      if(((SimpleInstruction)theInstruction).getOperator() instanceof LDOperator) {
        return true;
      }
    } else if(theInstruction instanceof JumpInstruction) {
      if(((JumpInstruction)theInstruction).isUnconditional()) {
        return true;
      }
    } else if(theInstruction instanceof FBCallInstruction) {
      if(((FBCallInstruction)theInstruction).isUnconditional()) { 
        return true;
      }
    } else if(theInstruction instanceof FunctionCallInstruction) {
      if(((FunctionCallInstruction)theInstruction).isFormal()) {
        return true;
      }
    } else if(theInstruction instanceof ReturnInstruction) {
      if(((ReturnInstruction)theInstruction).isUnconditional()) {
        return true;
      }
    } else if(theInstruction instanceof EmptyInstruction) {
      if(!theInstruction.getJumpLabels().isEmpty()) {
        return true;
      }
    }
    return false;
  }
}
