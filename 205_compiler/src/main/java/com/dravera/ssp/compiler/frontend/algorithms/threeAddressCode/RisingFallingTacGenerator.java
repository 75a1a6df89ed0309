/*
 * Generates three-address code that turns each variable marked as a rising or falling edge into a
 * one-run pulse, using two companion variables found by name prefix: __q holds the pulse result
 * and __m holds the state remembered from the previous run. generateCode walks the whole symbol
 * table once and emits the detection sequence for each edge variable into a fresh table, which it
 * returns. It also appends one restore instruction per variable to the inherited tacTable, which
 * getTacTable exposes. That restore reads a temp written only by the returned table, so the
 * returned table's code must run before the inherited one.
 */
package com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.generators.TacGeneratorBase;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.AssignTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.BinaryExpressionTacElement;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacOperand;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.TacTable;
import com.dravera.ssp.compiler.frontend.model.threeAddressCode.UnaryExpressionTacElement;

import java.util.Iterator;

public class RisingFallingTacGenerator extends TacGeneratorBase {

  /**
   * Source of both the edge variables and their __q/__m companions; set once in the constructor
   * and read only by generateCode.
   */
  SymbolTable symbolTable;

  public RisingFallingTacGenerator(SymbolTable symbolTable, InstanceTemplate instanceTemplate) {

    // Called before the assignments below, so whatever inherited state it resets cannot undo them.
    reset();
    this.instanceTemplate = instanceTemplate;
    this.symbolTable = symbolTable;
  }

  /**
   * Returns a new table holding, for each edge variable, the save, detection and write-back
   * instructions, while the final restore of each variable goes to the inherited tacTable instead.
   * With no rising or falling symbols, the returned table is empty and nothing is added to
   * tacTable.
   */
  public TacTable generateCode() {

    TacTable runtimeTacTable = new TacTable();

    Iterator<ISymbol> it = symbolTable.getAllSymbols().iterator();
    while (it.hasNext()) {

      ISymbol edgeVariable = it.next();
      // Only RISING and FALLING symbols are processed; every other symbol is skipped, including
      // the __q and __m companions unless they carry an edge class themselves.
      if ((edgeVariable.getEdgeClass() != EdgeClassEnum.FALLING) && (edgeVariable.getEdgeClass() != EdgeClassEnum.RISING)) {
        continue;
      }

      Variable originalVariable = null;
      Variable q_variable = null;
      Variable m_variable = null;

      if (edgeVariable instanceof Variable) {
        originalVariable = (Variable) edgeVariable;
      }

      String edgeVariableName = edgeVariable.getName();

      // Takes the first symbol the lookup returns for the prefixed name, so the companions must be
      // declared under exactly '__q' + name and '__m' + name.
      ISymbol q_symbol = symbolTable.lookup("__q" + edgeVariableName).get(0);
      if (q_symbol instanceof Variable) {
        q_variable = (Variable) q_symbol;
      }

      ISymbol m_symbol = symbolTable.lookup("__m" + edgeVariableName).get(0);
      if (m_symbol instanceof Variable) {
        m_variable = (Variable) m_symbol;
      }

      // All three must be Variable instances because their names and types are needed to build the
      // operands; a missing one aborts with an internal compiler error.
      if ((originalVariable == null) || (q_variable == null) || (m_variable == null)) {
        throw new InternalCompilerException("One of the variables needed for Falling edge is missing.");
      }

      // Each reference is bound directly to its Variable as well as carrying the variable's name.
      VariableReference originalVariableReference = new VariableReference(originalVariable.getName());
      originalVariableReference.setReferencedVariable(originalVariable);
      VariableReference q_variableReference = new VariableReference(q_variable.getName());
      q_variableReference.setReferencedVariable(q_variable);
      VariableReference m_variableReference = new VariableReference(m_variable.getName());
      m_variableReference.setReferencedVariable(m_variable);

      // operand1 is the edge variable itself, operand2 its __q companion and operand3 its __m
      // companion; each carries the declared type of its variable.
      TacOperand operand1 = new TacOperand();
      operand1.setAstNode(originalVariableReference);
      operand1.setDatatype(originalVariable.getType());

      TacOperand operand2 = new TacOperand();
      operand2.setAstNode(q_variableReference);
      operand2.setDatatype(q_variable.getType());

      TacOperand operand3 = new TacOperand();
      operand3.setAstNode(m_variableReference);
      operand3.setDatatype(m_variable.getType());

      // Get two temp operands (1 Bool, 1 datatype of variable)
      TacOperand operand4 = new TacOperand();
      // BOOL scratch temp reused for every intermediate result in both sequences and in the final
      // write-back.
      operand4 = this.newTempOperand(InternalTypes.lookupType(TypeEnumeration.BOOL.getTypeName()));
      // Has the edge variable's own type so it can hold the variable's value from before it is
      // overwritten.
      TacOperand operand5 = this.newTempOperand(operand1.getDatatype());

      // tacOperand5 = tacOperand1
      AssignTacElement tacElementLoadOriginalVariable = new AssignTacElement();
      // Saved first, before the variable is overwritten with the edge result at the end, so the
      // later restore brings back the value it had at this point.
      setCodePoint(edgeVariable, tacElementLoadOriginalVariable);
      tacElementLoadOriginalVariable.setLeftOperand(operand1);
      tacElementLoadOriginalVariable.setResult(operand5);
      runtimeTacTable.add(tacElementLoadOriginalVariable);

      // Rising computes q = !m && v, then m = v. Example: the previous run left m = false and now
      // v = true, so q = true and m becomes true; on the next run, with v still true, q = !true &&
      // true = false, so q is true only once per rising edge.
      if (edgeVariable.getEdgeClass() == EdgeClassEnum.RISING) {

        // tacOperand4 = !tacOperand3 --> NOT
        UnaryExpressionTacElement tacElementNotQ = new UnaryExpressionTacElement();
        setCodePoint(edgeVariable, tacElementNotQ);
        tacElementNotQ.setOperator(new NotOperator());
        tacElementNotQ.setLeftOperand(operand3);
        tacElementNotQ.setResult(operand4);
        runtimeTacTable.add(tacElementNotQ);

        // tacOperand4 = tacOperand4 && tacOperand1
        BinaryExpressionTacElement tacElmentQandV = new BinaryExpressionTacElement();
        setCodePoint(edgeVariable, tacElmentQandV);
        tacElmentQandV.setOperator(new AndOperator());
        tacElmentQandV.setLeftOperand(operand4);
        tacElmentQandV.setRightOperand(operand1);
        tacElmentQandV.setResult(operand4);
        runtimeTacTable.add(tacElmentQandV);

        // tacOperand2 = tacOperand4
        AssignTacElement tacElementAssignM = new AssignTacElement();
        setCodePoint(edgeVariable, tacElementAssignM);
        tacElementAssignM.setLeftOperand(operand4);
        tacElementAssignM.setResult(operand2);
        runtimeTacTable.add(tacElementAssignM);

        // tacOperand4 = tacOperand1
        AssignTacElement tacElemenAssignQ1 = new AssignTacElement();
        setCodePoint(edgeVariable, tacElemenAssignQ1);
        tacElemenAssignQ1.setLeftOperand(operand1);
        tacElemenAssignQ1.setResult(operand4);
        runtimeTacTable.add(tacElemenAssignQ1);

        // tacOperand3 = tacOperand4
        AssignTacElement tacElemenAssignQ2 = new AssignTacElement();
        setCodePoint(edgeVariable, tacElemenAssignQ2);
        tacElemenAssignQ2.setLeftOperand(operand4);
        tacElemenAssignQ2.setResult(operand3);
        runtimeTacTable.add(tacElemenAssignQ2);

      } else if (edgeVariable.getEdgeClass() == EdgeClassEnum.FALLING) {

        // tacOperand4 = !tacOperand3 --> NOT
        UnaryExpressionTacElement tacElementNotQ = new UnaryExpressionTacElement();
        setCodePoint(edgeVariable, tacElementNotQ);
        tacElementNotQ.setOperator(new NotOperator());
        tacElementNotQ.setLeftOperand(operand3);
        tacElementNotQ.setResult(operand4);
        runtimeTacTable.add(tacElementNotQ);

        // tacOperand2 = tacOperand4
        AssignTacElement tacElementAssignM = new AssignTacElement();
        // q briefly holds !m here so the AND below can combine it with !v.
        setCodePoint(edgeVariable, tacElementAssignM);
        tacElementAssignM.setLeftOperand(operand4);
        tacElementAssignM.setResult(operand2);
        runtimeTacTable.add(tacElementAssignM);

        // tacOperand4 = !tacOperand1 --> NOT
        UnaryExpressionTacElement tacElementNotM_1 = new UnaryExpressionTacElement();
        setCodePoint(edgeVariable, tacElementNotM_1);
        tacElementNotM_1.setOperator(new NotOperator());
        tacElementNotM_1.setLeftOperand(operand1);
        tacElementNotM_1.setResult(operand4);
        runtimeTacTable.add(tacElementNotM_1);

        // tacOperand4 = tacOperand4 AND tacOperand2
        BinaryExpressionTacElement tacElementAndOp12 = new BinaryExpressionTacElement();
        setCodePoint(edgeVariable, tacElementAndOp12);
        tacElementAndOp12.setOperator(new AndOperator());
        tacElementAndOp12.setLeftOperand(operand4);
        tacElementAndOp12.setRightOperand(operand2);
        tacElementAndOp12.setResult(operand4);

        runtimeTacTable.add(tacElementAndOp12);

        // tacOperand2 = tacOperand4
        AssignTacElement tacElementAssignQ_1 = new AssignTacElement();
        setCodePoint(edgeVariable, tacElementAssignQ_1);
        tacElementAssignQ_1.setLeftOperand(operand4);
        tacElementAssignQ_1.setResult(operand2);
        runtimeTacTable.add(tacElementAssignQ_1);

        // tacOperand4 = !tacOperand1
        UnaryExpressionTacElement tacElementNotM = new UnaryExpressionTacElement();
        setCodePoint(edgeVariable, tacElementNotM);
        tacElementNotM.setOperator(new NotOperator());
        tacElementNotM.setLeftOperand(operand1);
        tacElementNotM.setResult(operand4);
        runtimeTacTable.add(tacElementNotM);

        // tacOperand3 = tacOperand4
        AssignTacElement tacElementAssignM_1 = new AssignTacElement();
        setCodePoint(edgeVariable, tacElementAssignM_1);
        tacElementAssignM_1.setLeftOperand(operand4);
        tacElementAssignM_1.setResult(operand3);
        runtimeTacTable.add(tacElementAssignM_1);

      }

      // Store temp operand 5 to original variable

      // tacOperand4 = tacOperand2
      AssignTacElement tacElementTempPackAssignment = new AssignTacElement();
      // The edge variable is overwritten with q through the BOOL temp, so once the returned table
      // has run, the variable holds the edge result instead of its input value.
      setCodePoint(edgeVariable, tacElementTempPackAssignment);
      tacElementTempPackAssignment.setLeftOperand(operand2);
      tacElementTempPackAssignment.setResult(operand4);
      runtimeTacTable.add(tacElementTempPackAssignment);

      // tacOperand1 = tacOperand4
      AssignTacElement tacElementTempPackAssignment2 = new AssignTacElement();
      setCodePoint(edgeVariable, tacElementTempPackAssignment2);
      tacElementTempPackAssignment2.setLeftOperand(operand4);
      tacElementTempPackAssignment2.setResult(operand1);
      runtimeTacTable.add(tacElementTempPackAssignment2);

      // tacOperand1 = tacOperand5
      AssignTacElement tacElementTempPackAssignment3 = new AssignTacElement();
      setCodePoint(edgeVariable, tacElementTempPackAssignment3);
      tacElementTempPackAssignment3.setLeftOperand(operand5);
      tacElementTempPackAssignment3.setResult(operand1);
      // Unlike every other instruction, this restore goes to the inherited tacTable, not the
      // returned table; it reads operand5, which only the first instruction of the returned table
      // writes.
      this.tacTable.add(tacElementTempPackAssignment3);
    }

    return runtimeTacTable;
  }

  @Override
  public TacTable getTacTable() {
    // Exposes the inherited table, which after generateCode holds one restore instruction per edge
    // variable.
    return this.tacTable;
  }

}
