/*
 * Passes a PARSE_ERROR to a for each jump label whose instruction cannot begin a block, and logs a
 * warning for each label with no jumps recorded in the jump map. One flag, labelFollowed, carries
 * the state: the begin hook of an instruction sets it for an LD, a formal function call, an
 * unconditional FB call, jump or return, or an empty instruction, and the matching end hook clears
 * it. The overridden traverse methods run the begin hook before walking the instruction's own
 * labels, so actOnJumpLabelBegin sees the flag of the instruction that carries the label. Without
 * setJumpMap the map stays empty and every label draws the warning.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Checks that every jump label is followed by an instruction that may start a block,
 * and warns about labels that no jump refers to.
 *
 */
public class ILJmpTypeVisitor extends StateControlledVisitor {
    
  private static final Logger logger = Logger.getLogger(ILJmpTypeVisitor.class);

  /**
   * Maps each label name to the types recorded for jumps to it. It is replaced through setJumpMap
   * before traversal; a label of a simple instruction that no jump names has no entry (the type
   * check does not walk those labels), as the rung labels of ladder code.
   */
  private TreeMap<String, Vector<IType>> jumpMap = new TreeMap<>();
  /**
   * True between the begin and end hooks of an instruction that may start a block; false before
   * the first instruction and after each end hook.
   */
  private boolean labelFollowed = false;
  
  public ILJmpTypeVisitor() {
    
  }
  
  /**
   * Keeps the given map object itself, so entries added to it later are seen during traversal.
   */
  public void setJumpMap(TreeMap<String, Vector<IType>> theJumpMap) {
    jumpMap = theJumpMap;
  }

  @Override
  public void actOnJumpLabelBegin(JumpLabel theLabel) {
    // A label with no entry or an empty list only logs a warning; no problem is recorded and
    // traversal goes on.
    Vector<IType> jumps = jumpMap.get(theLabel.getLabelName());
    if(jumps == null || jumps.isEmpty()) {
      logger.warn("[Warning] There is no jump instruction for label: " + theLabel.getLabelName());
    }
    // Relies on the begin hook of the owning instruction having already run; a label on, for
    // example, an ST instruction finds the flag false and is passed to a.
    if(!labelFollowed) {
      a(theLabel, EProblemType.PARSE_ERROR, String.format("The jump label: '%s' must be followed by a LD, CAL, JMP, RET, or formal Function Call instruction", theLabel.getLabelName()));
    }
  }

  @Override
  public void actOnSimpleInstructionBegin(SimpleInstruction theInstruction) {
    // Only a load sets the flag; any other simple instruction leaves it false, as the previous end
    // hook cleared it.
    if(theInstruction.getOperator() instanceof LDOperator) {
      labelFollowed = true;
    }
  }

  @Override
  public void actOnSimpleInstructionEnd(SimpleInstruction theInstruction) {
    // Clearing at each end keeps the flag from leaking into the next instruction, whose begin hook
    // decides it afresh.
    labelFollowed = false;
  }

  @Override
  public void actOnFunctionCallInstructionBegin(FunctionCallInstruction theInstruction) {
    // Only the formal call form may start a block; an informal call leaves the flag false.
    if(theInstruction.isFormal()) {
      labelFollowed = true;
    }
  }

  @Override
  public void actOnFunctionCallInstructionEnd(FunctionCallInstruction theInstruction) {
    labelFollowed = false;
  }

  @Override
  public void actOnFBCallInstructionBegin(FBCallInstruction theInstruction) {
    // A conditional FB call leaves the flag false, so a label on it is rejected.
    if(theInstruction.isUnconditional()) {
      labelFollowed = true;
    }
  }

  @Override
  public void actOnFBCallInstructionEnd(FBCallInstruction theInstruction) {
    labelFollowed = false;
  }

  @Override
  public void actOnJumpInstructionBegin(JumpInstruction theInstruction) {
    // A conditional jump leaves the flag false, so a label on it is rejected.
    if(theInstruction.isUnconditional()) {
      labelFollowed = true;
    }
  }

  @Override
  public void actOnJumpInstructionEnd(JumpInstruction theInstruction) {
    labelFollowed = false;
  }

  @Override
  public void actOnReturnInstructionBegin(ReturnInstruction theInstruction) {
    if(theInstruction.isUnconditional()) {
      labelFollowed = true;
    }
  };
  
  @Override
  public void actOnReturnInstructionEnd(ReturnInstruction theInstruction) {
    labelFollowed = false;
  }
  
  @Override
  public void actOnEmptyInstructionBegin(EmptyInstruction theInstruction) {
    // An empty instruction always qualifies, so a label attached to one is accepted.
    labelFollowed = true;
  }
  
  @Override
  public void actOnEmptyInstructionEnd(EmptyInstruction theInstruction) {
    labelFollowed = false;
  }
  
  @Override
  public void traverseReturnInstruction(ReturnInstruction theInstruction) {
    actOnReturnInstructionBegin(theInstruction);
    List<JumpLabel> list = theInstruction.getJumpLabels();
    // Labels are walked only while a() gives WORKING after the begin hook; any other value skips
    // them.
    if (a() == VisitorStateEnum.WORKING) {
      if (list != null) {
        ListIterator<JumpLabel> itr = list.listIterator();
        while (itr.hasNext()) {
          final JumpLabel obj = itr.next();
          obj.acceptWalker(this);
        } // end while
      } // end if
    } // end if

    // NO_TRAVERSAL is turned back into WORKING here, so the skip applies only to this
    // instruction's children and the end hook below still runs.
    if (a() == VisitorStateEnum.NO_TRAVERSAL) {
      a(VisitorStateEnum.WORKING);
    }

    if (a() == VisitorStateEnum.WORKING) {
      actOnReturnInstructionEnd(theInstruction);
    }
  }
  
  @Override
  public void traverseSimpleInstruction(SimpleInstruction theInstruction) {
    this.actOnSimpleInstructionBegin(theInstruction);
    List<JumpLabel> list = theInstruction.getJumpLabels();

    if (a() == VisitorStateEnum.WORKING) {
      if (list != null) {
        ListIterator<JumpLabel> itr = list.listIterator();
        while (itr.hasNext()) {
          final JumpLabel obj = itr.next();
          obj.acceptWalker(this);
        } // end while
      } // end if
    } // end if

    AOperator op = theInstruction.getOperator();
    Expression tmpExp = theInstruction.getOperand();
    AccuVariable accuVar = theInstruction.getAccuState();

    if (a() == VisitorStateEnum.WORKING) {
      if (tmpExp != null) {
        tmpExp.acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      if (op != null) {
        op.acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      if (accuVar != null) {
        accuVar.acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.NO_TRAVERSAL) {
      a(VisitorStateEnum.WORKING);
    }

    if (a() == VisitorStateEnum.WORKING) {
      actOnSimpleInstructionEnd(theInstruction);
    }
  }
  
  @Override
  public void traverseExpressionInstruction(ExpressionInstruction theInstruction) {
    actOnExpressionInstructionBegin(theInstruction);
    List<JumpLabel> list = theInstruction.getJumpLabels();

    if (a() == VisitorStateEnum.WORKING) {
      if (list != null) {
        ListIterator<JumpLabel> itr = list.listIterator();
        while (itr.hasNext()) {
          final JumpLabel obj = itr.next();
          obj.acceptWalker(this);
        } // end while
      } // end if
    } // end if

    AOperator op = theInstruction.getOperator();
    AccuVariable accuVar = theInstruction.getAccuState();
    InstructionList instructionList = theInstruction.getInstructionList();

    if (a() == VisitorStateEnum.WORKING) {
      if (op != null) {
        op.acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      if (instructionList != null) {
        instructionList.acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      if (accuVar != null) {
        accuVar.acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.NO_TRAVERSAL) {
      a(VisitorStateEnum.WORKING);
    }

    if (a() == VisitorStateEnum.WORKING) {
      actOnExpressionInstructionEnd(theInstruction);
    }
  }
  
  @Override
  public void traverseFBCallInstruction(FBCallInstruction theInstruction) {
    // After the labels, the referenced block and then each parameter assignment are walked.
    actOnFBCallInstructionBegin(theInstruction);
    List<JumpLabel> list = theInstruction.getJumpLabels();

    if (a() == VisitorStateEnum.WORKING) {
      if (list != null) {
        ListIterator<JumpLabel> itr = list.listIterator();
        while (itr.hasNext()) {
          final JumpLabel obj = itr.next();
          obj.acceptWalker(this);
        } // end while
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      PouReference obj = theInstruction.getFBReference();
      if (obj != null) {
        obj.acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      ListIterator<ParameterAssignment> itr = theInstruction.getParameterAssignments().listIterator();
      while (itr.hasNext()) {
        final ParameterAssignment obj = itr.next();
        obj.acceptWalker(this);
      } // end while
    } // end if

    if (a() == VisitorStateEnum.NO_TRAVERSAL) {
      a(VisitorStateEnum.WORKING);
    }

    if (a() == VisitorStateEnum.WORKING) {
      actOnFBCallInstructionEnd(theInstruction);
    }
  }
  
  @Override
  public void traverseFunctionCallInstruction(FunctionCallInstruction theInstruction) {
    // Labels are walked after the begin hook, then the referenced function and each parameter
    // assignment.
    actOnFunctionCallInstructionBegin(theInstruction);
    List<JumpLabel> labels = theInstruction.getJumpLabels();
    AccuVariable accuVar = theInstruction.getAccuState();

    if (a() == VisitorStateEnum.WORKING) {
      if (labels != null) {
        ListIterator<JumpLabel> itr = labels.listIterator();
        while (itr.hasNext()) {
          final JumpLabel obj = itr.next();
          obj.acceptWalker(this);
        } // end while
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      if (theInstruction.getReferencedFunction() != null) {
        theInstruction.getReferencedFunction().acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      ListIterator<ParameterAssignment> itr = theInstruction.getParameterAssignments().listIterator();
      while (itr.hasNext()) {
        ParameterAssignment obj = itr.next();
        obj.acceptWalker(this);
      } // end while
    } // end if

    if (a() == VisitorStateEnum.NO_TRAVERSAL) {
      a(VisitorStateEnum.WORKING);
    }

    // Unlike the other traversals, the accumulator state is walked after the NO_TRAVERSAL reset,
    // so a NO_TRAVERSAL set while walking the parameters still lets it be visited.
    if (a() == VisitorStateEnum.WORKING) {
      if (accuVar != null) {
        accuVar.acceptWalker(this);
      } // end if
    } // end if

    if (a() == VisitorStateEnum.WORKING) {
      actOnFunctionCallInstructionEnd(theInstruction);
    }
  }
  
  @Override
  public void traverseJumpInstruction(JumpInstruction theInstruction) {
    // The jump's target label is not walked here, so actOnJumpLabelBegin runs only for labels
    // attached to this instruction, never for the label it jumps to.
    actOnJumpInstructionBegin(theInstruction);
    List<JumpLabel> labels = theInstruction.getJumpLabels();

    if (a() == VisitorStateEnum.WORKING) {
      if (labels != null) {
        ListIterator<JumpLabel> itr = labels.listIterator();
        while (itr.hasNext()) {
          final JumpLabel obj = itr.next();
          obj.acceptWalker(this);
        } // end while
      } // end if
    } // end if

    if (a() == VisitorStateEnum.NO_TRAVERSAL) {
      a(VisitorStateEnum.WORKING);
    }

    if (a() == VisitorStateEnum.WORKING) {
      actOnJumpInstructionEnd(theInstruction);
    }
  }
}
