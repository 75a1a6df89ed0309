/*
 * Supplies an empty traverse method for each TAC element kind, for the operand and for the table,
 * so implementations of ITacBaseWalker write only the ones they need. Since every method here does
 * nothing, no child elements or operands are reached by default. Any descent, such as from a table
 * to its elements or from an element to its operands, has to be written in an override.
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

/**
 * base walker that implements methods that have no body.
 */
public abstract class ATacBaseWalker implements ITacBaseWalker {

  /**
   * Empty, so an assignment's operands are not traversed unless a subclass overrides this.
   */
  @Override
  public void traverseAssignTacElement(AssignTacElement object) {
  }

  @Override
  public void traverseBitShiftRotateTacElement(BitShiftRotateTacElement object) {
  }

  /**
   * Function-block calls and the parameter assignment kinds below each need their own override;
   * none of them traverses anything here.
   */
  @Override
  public void traverseCallFBTacElement(CallFBTacElement object) {
  }

  @Override
  public void traverseCalRuntimeErrorTacElement(CalRuntimeErrorTacElement object) {
  }

  @Override
  public void traverseCheckVarBoundsTacElement(CheckVarBoundsTacElement object) {
  }

  @Override
  public void traverseCompareComplexTypeTacElement(CompareComplexTypeTacElement object) {
  }

  @Override
  public void traverseComplexLoadTacElement(ComplexLoadTacElement object) {
  }

  @Override
  public void traverseComplexParamAssignTacElement(ComplexParamAssignTacElement object) {
  }

  @Override
  public void traverseConversionExpressionTacElement(ConversionExpressionTacElement object) {
  }

  @Override
  public void traverseCopyComplexTypeTac(CopyComplexTypeTac object) {
  }

  /**
   * Conditional elements have no default traversal either, so their operands are not visited.
   */
  @Override
  public void traverseIfTacElement(IfTacElement object) {
  }

  @Override
  public void traverseIfNotTacElement(IfNotTacElement object) {
  }

  @Override
  public void traverseInitializePouTac(InitializePouTac object) {
  }

  @Override
  public void traverseJmpTacElement(JmpTacElement object) {
  }

  @Override
  public void traverseLabelTacElement(LabelTacElement object) {
  }

  @Override
  public void traverseMathFunctionTacElement(MathFunctionTacElement object) {
  }

  @Override
  public void traverseTruncTacElement(TruncTacElement object) {
  }

  @Override
  public void traverseParameterAssignmentTacElement(ParameterAssignTacElement object) {
  }

  @Override
  public void traverseStoreComplexAddressToTempTacElement(StoreComplexAddressToTempTacElement object) {
  }

  /**
   * Empty, so neither operand of a binary expression is reached by default.
   */
  @Override
  public void traverseBinaryExpressionTacElement(BinaryExpressionTacElement object) {
  }

  /**
   * Operands are treated as leaves; an override is needed to do anything with them.
   */
  @Override
  public void traverseTacOperand(TacOperand object) {
  }

  /**
   * Inherited as is, a walk started at a table ends at once without touching any element; this
   * must be overridden before any element of a table is reached through it.
   */
  @Override
  public void traverseTacTable(TacTable object) {
  }

  /**
   * Unary expressions likewise get no default descent into their operand.
   */
  @Override
  public void traverseUnaryExpressionTacElement(UnaryExpressionTacElement object) {
  }

}
