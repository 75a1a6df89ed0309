/*
 * Walks a three-address-code table depth first. traverseTacTable hands this walker to each element
 * in iteration order, and each traverse method brackets its node between the matching Begin and
 * End hooks it inherits, visiting the node's operands in between. Operands go in the fixed order
 * left, right, result, as far as each element type walks them, and any null operand is skipped.
 * The class declares no fields, so any state a pass keeps lives in the hook implementations.
 */
package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor;

import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BinaryExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BitShiftRotateTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CalRuntimeErrorTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CallFBTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CheckVarBoundsTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CompareComplexTypeTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexLoadTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ComplexParamAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ConversionExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.CopyComplexTypeTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ITacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfNotTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.IfTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.InitializePouTac;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.JmpTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.LabelTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.MathFunctionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.ParameterAssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.StoreComplexAddressToTempTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TruncTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.UnaryExpressionTacElement;

public class TacStandardVisitor extends ATacBaseVisitor {

  /**
   * Fires the table's Begin hook before any element and its End hook after the last, so an End
   * hook sees every element already walked; an empty table yields just Begin then End.
   */
  @Override
  public void traverseTacTable(TacTable ir) {
    actOnTacTableBegin(ir);

    // Passes this walker into each element rather than choosing a traverse method here, so which
    // method runs is decided by the element's acceptWalker.
    for (ITacElement e : ir) {
      e.acceptWalker(this);
    }

    actOnTacTableEnd(ir);
  }

  /**
   * A TacOperand is a leaf: its Begin hook is followed directly by its End hook with nothing
   * walked in between.
   */
  @Override
  public void traverseTacOperand(TacOperand ir) {
    actOnTacOperandBegin(ir);

    actOnTacOperandEnd(ir);
  }

  /**
   * Walks only the left operand and the result, with no right operand, for example UnaryBegin,
   * left Begin/End, result Begin/End, UnaryEnd.
   */
  @Override
  public void traverseUnaryExpressionTacElement(UnaryExpressionTacElement ir) {
    actOnUnaryExpressionTacElementBegin(ir);

    TacOperand leftOperand = ir.getLeftOperand();

    TacOperand result = ir.getResult();

    // Operands may be absent, so each one is null-checked and silently skipped rather than walked.
    if (leftOperand != null) {
      leftOperand.acceptWalker(this);
    }

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnUnaryExpressionTacElementEnd(ir);
  }

  /**
   * Only the result operand is walked; the element's hooks see no left or right operand visit.
   */
  @Override
  public void traverseIfTacElement(IfTacElement ir) {
    actOnIfTacElementBegin(ir);

    TacOperand result = ir.getResult();

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnIfTacElementEnd(ir);
  }

  /**
   * Same shape as traverseIfTacElement: hooks around a walk of the result operand alone.
   */
  @Override
  public void traverseIfNotTacElement(IfNotTacElement ir) {
    actOnIfNotTacElementBegin(ir);

    TacOperand result = ir.getResult();

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnIfNotTacElementEnd(ir);
  }

  /**
   * No operands are walked, so only the two hooks fire, back to back.
   */
  @Override
  public void traverseInitializePouTac(InitializePouTac ir) {
    actOnInitializePouTacBegin(ir);

    actOnInitializePouTacEnd(ir);
  }

  /**
   * The jump condition is the only operand walked here; a null condition leaves just the Begin and
   * End hooks.
   */
  @Override
  public void traverseJmpTacElement(JmpTacElement ir) {
    actOnJmpTacElementBegin(ir);

    TacOperand jumpCondition = ir.getJumpCondition();

    if (jumpCondition != null) {
      jumpCondition.acceptWalker(this);
    }

    actOnJmpTacElementEnd(ir);
  }

  /**
   * No children are walked; the label gets only its Begin and End hooks.
   */
  @Override
  public void traverseLabelTacElement(LabelTacElement ir) {
    actOnLabelTacElementBegin(ir);

    actOnLabelTacElementEnd(ir);
  }

  /**
   * No operands are walked for this element; only its two hooks fire.
   */
  @Override
  public void traverseMathFunctionTacElement(MathFunctionTacElement ir) {
    actOnMathFunctionTacElementBegin(ir);

    actOnMathFunctionTacElementEnd(ir);
  }

  /**
   * Walks left operand then result, the same order as assignment and unary expressions.
   */
  @Override
  public void traverseParameterAssignmentTacElement(ParameterAssignTacElement ir) {
    actOnParameterAssignmentTacElementBegin(ir);

    TacOperand leftOperand = ir.getLeftOperand();

    TacOperand result = ir.getResult();

    if (leftOperand != null) {
      leftOperand.acceptWalker(this);
    }

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnParameterAssignmentTacElementEnd(ir);
  }

  /**
   * Only the result operand is walked between the hooks.
   */
  @Override
  public void traverseStoreComplexAddressToTempTacElement(StoreComplexAddressToTempTacElement ir) {
    actOnStoreComplexAddressToTempTacElementBegin(ir);

    TacOperand result = ir.getResult();

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnStoreComplexAddressToTempTacElementEnd(ir);
  }

  /**
   * Left operand is walked before the result, so a hook on TacOperand sees the source before the
   * target.
   */
  @Override
  public void traverseAssignTacElement(AssignTacElement ir) {
    actOnAssignTacElementBegin(ir);

    TacOperand leftOperand = ir.getLeftOperand();

    TacOperand result = ir.getResult();

    if (leftOperand != null) {
      leftOperand.acceptWalker(this);
    }

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnAssignTacElementEnd(ir);
  }

  /**
   * With all three operands present this fires eight hooks in order: BinaryBegin, left Begin/End,
   * right Begin/End, result Begin/End, BinaryEnd.
   */
  @Override
  public void traverseBinaryExpressionTacElement(BinaryExpressionTacElement ir) {
    actOnBinaryExpressionTacElementBegin(ir);

    TacOperand leftOperand = ir.getLeftOperand();
    TacOperand rightOperand = ir.getRightOperand();

    TacOperand result = ir.getResult();

    if (leftOperand != null) {
      leftOperand.acceptWalker(this);
    }

    if (rightOperand != null) {
      rightOperand.acceptWalker(this);
    }

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnBinaryExpressionTacElementEnd(ir);
  }

  /**
   * Same left, right, result order as binary expressions; a missing right operand drops just its
   * two operand hooks.
   */
  @Override
  public void traverseBitShiftRotateTacElement(BitShiftRotateTacElement ir) {
    actOnBitShiftRotateTacElementBegin(ir);

    TacOperand leftOperand = ir.getLeftOperand();
    TacOperand rightOperand = ir.getRightOperand();

    TacOperand result = ir.getResult();

    if (leftOperand != null) {
      leftOperand.acceptWalker(this);
    }

    if (rightOperand != null) {
      rightOperand.acceptWalker(this);
    }

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnBitShiftRotateTacElementEnd(ir);
  }

  /**
   * Walks only the result operand.
   */
  @Override
  public void traverseCallFBTacElement(CallFBTacElement ir) {
    actOnCallFBTacElementBegin(ir);

    TacOperand result = ir.getResult();

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnCallFBTacElementEnd(ir);
  }

  /**
   * No operands are walked; only the two hooks fire.
   */
  @Override
  public void traverseCalRuntimeErrorTacElement(CalRuntimeErrorTacElement ir) {
    actOnCalRuntimeErrorTacElementBegin(ir);

    actOnCalRuntimeErrorTacElementEnd(ir);
  }

  /**
   * Only the result operand is walked between the hooks.
   */
  @Override
  public void traverseCheckVarBoundsTacElement(CheckVarBoundsTacElement ir) {
    actOnCheckVarBoundsTacElementBegin(ir);

    TacOperand result = ir.getResult();

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnCheckVarBoundsTacElementEnd(ir);
  }

  /**
   * Only the left operand is walked; the result is not visited for this element.
   */
  @Override
  public void traverseComplexLoadTacElement(ComplexLoadTacElement ir) {
    actOnComplexLoadTacElementBegin(ir);

    TacOperand leftOperand = ir.getLeftOperand();

    if (leftOperand != null) {
      leftOperand.acceptWalker(this);
    }

    actOnComplexLoadTacElementEnd(ir);
  }

  /**
   * Walks right operand then result, with no left operand visit.
   */
  @Override
  public void traverseCompareComplexTypeTacElement(CompareComplexTypeTacElement ir) {
    actOnCompareComplexTypeTacElementBegin(ir);

    TacOperand rightOperand = ir.getRightOperand();

    TacOperand result = ir.getResult();

    if (rightOperand != null) {
      rightOperand.acceptWalker(this);
    }

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnCompareComplexTypeTacElementEnd(ir);
  }

  /**
   * Like the complex comparison, walks right operand then result and no left operand.
   */
  @Override
  public void traverseComplexParamAssignTacElement(ComplexParamAssignTacElement ir) {
    actOnComplexParamAssignTacElementBegin(ir);

    TacOperand rightOperand = ir.getRightOperand();

    TacOperand result = ir.getResult();

    if (rightOperand != null) {
      rightOperand.acceptWalker(this);
    }

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnComplexParamAssignTacElementEnd(ir);
  }

  /**
   * Walks left operand then result, with no right operand.
   */
  @Override
  public void traverseConversionExpressionTacElement(ConversionExpressionTacElement ir) {
    actOnConversionExpressionTacElementBegin(ir);

    TacOperand leftOperand = ir.getLeftOperand();

    TacOperand result = ir.getResult();

    if (leftOperand != null) {
      leftOperand.acceptWalker(this);
    }

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnConversionExpressionTacElementEnd(ir);
  }

  /**
   * Only the result operand is walked.
   */
  @Override
  public void traverseCopyComplexTypeTac(CopyComplexTypeTac ir) {
    actOnCopyComplexTypeTacBegin(ir);

    TacOperand result = ir.getResult();

    if (result != null) {
      result.acceptWalker(this);
    }

    actOnCopyComplexTypeTacEnd(ir);
  }

  /**
   * Fires just the two hooks; no operand of the element is walked.
   */
  @Override
  public void traverseTruncTacElement(TruncTacElement ir) {
    actOnTruncTacElementBegin(ir);
    actOnTruncTacElementEnd(ir);
  }
}
