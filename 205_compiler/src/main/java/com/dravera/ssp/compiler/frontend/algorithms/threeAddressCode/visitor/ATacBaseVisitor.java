/*
 * Provides a no-op implementation of every TAC visitor hook, so a concrete visitor overrides only
 * the element kinds it cares about, and adds shared error bookkeeping. Errors take two forms, a
 * list of problems built from caught exceptions and a bare flag, and hasError reports true if
 * either is present. Because the class extends ATacBaseWalker, a subclass also inherits the empty
 * traverse methods, so neither visiting nor descent happens unless it is overridden.
 */
package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor;

import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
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

import java.util.ArrayList;
import java.util.List;

/**
 * base walker that implements methods that have no body.
 */
public abstract class ATacBaseVisitor extends ATacBaseWalker implements ITacVisitor {

  /**
   * Collected problems; never cleared in this class, so entries persist across reset() calls and
   * keep hasError true.
   */
  private final List<IProblem> problems = new ArrayList<IProblem>();
  /**
   * Set by setErrorFlag for failures that carry no problem entry; cleared by reset().
   */
  private boolean errorFlag = false;

  @Override
  public boolean hasError() {
    // True when at least one problem was added or the flag was set. For example, after one
    // addProblem call followed by reset(), the flag is false but the list still has one entry, so
    // this still returns true.
    return problems.size() > 0 || errorFlag;
  }

  
  /**
   * Marks failure without recording a problem, so getErrors stays unchanged while hasError turns
   * true.
   */
  public void setErrorFlag() {
    errorFlag = true;
  }
  
  /**
   * Keeps only the exception's message as the problem text; the exception object and its stack
   * trace are not stored. If getMessage returns null, the problem carries null text.
   */
  protected void addProblem(Exception e) {
    Problem problem = new Problem();
    problem.setErrorText(e.getMessage());
    problems.add(problem);
  }

  /**
   * Returns the live list rather than a copy, so changes a caller makes to it show up in hasError.
   */
  public List<IProblem> getErrors() {
    return problems;
  }

  @Override
  public void reset() {
    // Only the flag is cleared; the problem list keeps its entries.
    errorFlag = false;
  }

  /**
   * Each element kind has a separate Begin and End hook, all empty here, so a subclass can
   * override one without the other.
   */
  @Override
  public void actOnAssignTacElementBegin(AssignTacElement object) {
  }

  @Override
  public void actOnAssignTacElementEnd(AssignTacElement object) {
  }

  @Override
  public void actOnBitShiftRotateTacElementBegin(BitShiftRotateTacElement object) {
  }

  @Override
  public void actOnBitShiftRotateTacElementEnd(BitShiftRotateTacElement object) {
  }

  @Override
  public void actOnCallFBTacElementBegin(CallFBTacElement object) {
  }

  @Override
  public void actOnCallFBTacElementEnd(CallFBTacElement object) {
  }

  @Override
  public void actOnCalRuntimeErrorTacElementBegin(CalRuntimeErrorTacElement object) {
  }

  @Override
  public void actOnCalRuntimeErrorTacElementEnd(CalRuntimeErrorTacElement object) {
  }

  @Override
  public void actOnCheckVarBoundsTacElementBegin(CheckVarBoundsTacElement object) {
  }

  @Override
  public void actOnCheckVarBoundsTacElementEnd(CheckVarBoundsTacElement object) {
  }

  @Override
  public void actOnCompareComplexTypeTacElementBegin(CompareComplexTypeTacElement object) {
  }

  @Override
  public void actOnCompareComplexTypeTacElementEnd(CompareComplexTypeTacElement object) {
  }

  @Override
  public void actOnComplexLoadTacElementBegin(ComplexLoadTacElement object) {
  }

  @Override
  public void actOnComplexLoadTacElementEnd(ComplexLoadTacElement object) {
  }

  @Override
  public void actOnComplexParamAssignTacElementBegin(ComplexParamAssignTacElement object) {
  }

  @Override
  public void actOnComplexParamAssignTacElementEnd(ComplexParamAssignTacElement object) {
  }

  @Override
  public void actOnConversionExpressionTacElementBegin(ConversionExpressionTacElement object) {
  }

  @Override
  public void actOnConversionExpressionTacElementEnd(ConversionExpressionTacElement object) {
  }

  @Override
  public void actOnCopyComplexTypeTacBegin(CopyComplexTypeTac object) {
  }

  @Override
  public void actOnCopyComplexTypeTacEnd(CopyComplexTypeTac object) {
  }

  /**
   * If and IfNot elements have separate hook pairs, so a visitor that must treat both condition
   * forms has to override both.
   */
  @Override
  public void actOnIfTacElementBegin(IfTacElement object) {
  }

  @Override
  public void actOnIfTacElementEnd(IfTacElement object) {
  }

  @Override
  public void actOnIfNotTacElementBegin(IfNotTacElement object) {
  }

  @Override
  public void actOnIfNotTacElementEnd(IfNotTacElement object) {
  }

  @Override
  public void actOnInitializePouTacBegin(InitializePouTac object) {
  }

  @Override
  public void actOnInitializePouTacEnd(InitializePouTac object) {
  }

  @Override
  public void actOnJmpTacElementBegin(JmpTacElement object) {
  }

  @Override
  public void actOnJmpTacElementEnd(JmpTacElement object) {
  }

  @Override
  public void actOnLabelTacElementBegin(LabelTacElement object) {
  }

  @Override
  public void actOnLabelTacElementEnd(LabelTacElement object) {
  }

  @Override
  public void actOnMathFunctionTacElementBegin(MathFunctionTacElement object) {
  }

  @Override
  public void actOnMathFunctionTacElementEnd(MathFunctionTacElement object) {
  }

  @Override
  public void actOnTruncTacElementBegin(TruncTacElement object) {
  }

  @Override
  public void actOnTruncTacElementEnd(TruncTacElement object) {
  }

  @Override
  public void actOnParameterAssignmentTacElementBegin(ParameterAssignTacElement object) {
  }

  @Override
  public void actOnParameterAssignmentTacElementEnd(ParameterAssignTacElement object) {
  }


  @Override
  public void actOnStoreComplexAddressToTempTacElementBegin(StoreComplexAddressToTempTacElement object) {
  }

  @Override
  public void actOnStoreComplexAddressToTempTacElementEnd(StoreComplexAddressToTempTacElement object) {
  }

  @Override
  public void actOnBinaryExpressionTacElementBegin(BinaryExpressionTacElement object) {
  }

  @Override
  public void actOnBinaryExpressionTacElementEnd(BinaryExpressionTacElement object) {
  }

  /**
   * Operands have their own hooks, apart from the elements that hold them.
   */
  @Override
  public void actOnTacOperandBegin(TacOperand object) {
  }

  @Override
  public void actOnTacOperandEnd(TacOperand object) {
  }

  /**
   * Table hooks are empty too, so a subclass gets no table-level work on either hook unless it
   * overrides them.
   */
  @Override
  public void actOnTacTableBegin(TacTable object) {
  }

  @Override
  public void actOnTacTableEnd(TacTable object) {
  }

  @Override
  public void actOnUnaryExpressionTacElementBegin(UnaryExpressionTacElement object) {
  }

  @Override
  public void actOnUnaryExpressionTacElementEnd(UnaryExpressionTacElement object) {
  }

}
