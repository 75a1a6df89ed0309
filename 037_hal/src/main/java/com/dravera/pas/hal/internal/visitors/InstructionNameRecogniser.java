/*
 * A depth-first visitor that turns one parsed instruction-list operation or expression node into
 * the mnemonic or operator symbol that names it. A caller applies it to a node, the matching case
 * method stores a string in the single field, and getInstructionName returns that string
 * afterwards. Each override replaces the adapter's case method rather than extending it, so the
 * matched node's children are not visited and cannot overwrite the name. Node kinds without an
 * override fall through to the adapter's default traversal, and the name stays empty if nothing in
 * that subtree matches.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;

/**
 * Class used to get name of an instruction being an IL operation or an IL expression.
 */
public class InstructionNameRecogniser extends DepthFirstAdapter {

  /**
   * Names produced by more than one node kind are kept as constants, e.g. NOT_OP serves both the
   * NOT IL operation and the NOT expression, and DIV_OP serves the DIV operation and the DIV IL
   * expression.
   */
  private static final String NOT_OP = "NOT";
  private static final String XOR_OP = "XOR";
  private static final String OR_OP = "OR";
  private static final String AND_OP = "AND";
  private static final String MUL_OP = "MUL";
  private static final String DIV_OP = "DIV";
  private static final String MOD_OP = "MOD";
  /**
   * Holds the most recently matched name and is never cleared, so an instance reused on a node
   * that matches nothing still reports the previous node's name.
   */
  private String instructionName;

  /**
   * Starts as the empty string rather than null, so callers can compare the result without a null
   * check.
   */
  public InstructionNameRecogniser() {
    instructionName = "";
  }

  /**
   * Returns the empty string when neither the applied node nor any visited descendant had a
   * handled type.
   */
  public String getInstructionName() {
    return instructionName;
  }

  @Override
  public void caseALoadIlOperation(ALoadIlOperation node) {
    this.instructionName = "LD";
  }

  /**
   * Negated forms take an N suffix on the base mnemonic, as in LDN, STN, ANDN, ORN, XORN, JMPCN,
   * RETCN and CALCN.
   */
  @Override
  public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
    this.instructionName = "LDN";
  }

  @Override
  public void caseAStoreIlOperation(AStoreIlOperation node) {
    this.instructionName = "ST";
  }

  @Override
  public void caseAStorenotIlOperation(AStorenotIlOperation node) {
    this.instructionName = "STN";
  }

  @Override
  public void caseAAddIlOperation(AAddIlOperation node) {
    this.instructionName = "ADD";
  }

  @Override
  public void caseASubIlOperation(ASubIlOperation node) {
    this.instructionName = "SUB";
  }

  /**
   * Arithmetic expression nodes yield symbols instead of IL mnemonics; binary minus gives "-",
   * exactly what unary negate gives, so the name alone cannot tell the two apart.
   */
  @Override
  public void caseAMinusExpression(AMinusExpression node) {
    this.instructionName = "-";
  }
  @Override
  public void caseAPlusExpression(APlusExpression node) {
    this.instructionName = "+";
  }

  /**
   * MOD is an exception among arithmetic expressions: it yields the word MOD, so both the MOD
   * expression and the MOD IL operation produce the same string.
   */
  @Override
  public void caseAModExpression(AModExpression node) {
    this.instructionName = MOD_OP;
  }
  @Override
  public void caseAModIlOperation(AModIlOperation node) {
    this.instructionName = MOD_OP;
  }
  /**
   * The DIV IL operation yields "DIV" while the division expression just below yields "/"; the
   * same split holds for MUL and "*".
   */
  @Override
  public void caseADivIlOperation(ADivIlOperation node) {
    this.instructionName = DIV_OP;
  }

  @Override
  public void caseADivExpression(ADivExpression node) {
    this.instructionName = "/";
  }

  @Override
  public void caseAMulExpression(AMulExpression node) {
    this.instructionName = "*";
  }

  @Override
  public void caseAMulIlOperation(AMulIlOperation node) {
    this.instructionName = MUL_OP;
  }
  /**
   * Exponentiation has an expression form only here and yields "**".
   */
  @Override
  public void caseAPowerExpression(APowerExpression node) {
    this.instructionName = "**";
  }

  /**
   * Same string as binary minus; see the minus expression case above.
   */
  @Override
  public void caseAUnaryNegateExpression(AUnaryNegateExpression node) {
    this.instructionName = "-";
  }  

  
  @Override
  public void caseAAndIlOperation(AAndIlOperation node) {
    this.instructionName = AND_OP;
  }

  /**
   * Logical expressions keep the word form, so AND, OR, XOR and NOT expressions give the same
   * names as the matching IL operations.
   */
  @Override
  public void caseAAndExpression(AAndExpression node) {
    this.instructionName = AND_OP;
  }

  @Override
  public void caseAAndnIlOperation(AAndnIlOperation node) {
    this.instructionName = "ANDN";
  }

  @Override
  public void caseAOrIlOperation(AOrIlOperation node) {
    this.instructionName = OR_OP;
  }

  @Override
  public void caseAOrExpression(AOrExpression node) {
    this.instructionName = OR_OP;
  }

  @Override
  public void caseAOrnIlOperation(AOrnIlOperation node) {
    this.instructionName = "ORN";
  }

  @Override
  public void caseAXorIlOperation(AXorIlOperation node) {
    this.instructionName = XOR_OP;
  }

  @Override
  public void caseAXorExpression(AXorExpression node) {
    this.instructionName = XOR_OP;
  }

  @Override
  public void caseAXornIlOperation(AXornIlOperation node) {
    this.instructionName = "XORN";
  }

  /**
   * Reset and set operations map to single-letter names.
   */
  @Override
  public void caseAResetIlOperation(AResetIlOperation node) {
    this.instructionName = "R";
  }

  @Override
  public void caseASetIlOperation(ASetIlOperation node) {
    this.instructionName = "S";
  }

  /**
   * Comparison IL operations yield two-letter mnemonics; the comparison expressions further down
   * yield symbols instead.
   */
  @Override
  public void caseAGeIlOperation(AGeIlOperation node) {
    this.instructionName = "GE";
  }

  @Override
  public void caseAGtIlOperation(AGtIlOperation node) {
    this.instructionName = "GT";
  }

  @Override
  public void caseAEqIlOperation(AEqIlOperation node) {
    this.instructionName = "EQ";
  }

  @Override
  public void caseALeIlOperation(ALeIlOperation node) {
    this.instructionName = "LE";
  }

  @Override
  public void caseALtIlOperation(ALtIlOperation node) {
    this.instructionName = "LT";
  }

  @Override
  public void caseANeIlOperation(ANeIlOperation node) {
    this.instructionName = "NE";
  }

  /**
   * Expression comparisons yield symbols: greater-or-equal gives ">=", greater gives ">", and the
   * next two give "<=" and "<".
   */
  @Override
  public void caseAGTEExpression(AGTEExpression node) {
    this.instructionName = ">=";
  }

  @Override
  public void caseAGTExpression(AGTExpression node) {
    this.instructionName = ">";
  }

  @Override
  public void caseALTEExpression(ALTEExpression node) {
    this.instructionName = "<=";
  }

  @Override
  public void caseALTExpression(ALTExpression node) {
    this.instructionName = "<";
  }

  /**
   * Conditional jump and return forms add a C to the base name, and their negated forms add CN.
   */
  @Override
  public void caseAJmpcIlOperation(AJmpcIlOperation node) {
    this.instructionName = "JMPC";
  }

  @Override
  public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
    this.instructionName = "JMPCN";
  }

  @Override
  public void caseARetcIlOperation(ARetcIlOperation node) {
    this.instructionName = "RETC";
  }
  
  @Override
  public void caseARetcnIlOperation(ARetcnIlOperation node) {
    this.instructionName = "RETCN";
  } 
   
  @Override
  public void caseANotIlOperation(ANotIlOperation node) {
    this.instructionName = NOT_OP;
  }
  @Override
  public void caseANotExpression(ANotExpression node) {
    this.instructionName = NOT_OP;
  }
  /**
   * Formal and non-formal call nodes collapse to one name: this case and the non-formal CALC case
   * both yield "CALC".
   */
  @Override
  public void caseACalcIlOperation(ACalcIlOperation node) {
    this.instructionName = "CALC";
  }
  @Override
  public void caseACalcnIlOperation(ACalcnIlOperation node) {
    this.instructionName = "CALCN";
  }

  /**
   * Non-formal variants carry no separate marker in the name, so CALC, CALCN and CAL come out the
   * same as for the formal nodes.
   */
  @Override
  public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
    this.instructionName = "CALC";
  }

  @Override
  public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
    this.instructionName = "CALCN";
  }

  @Override
  public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
    this.instructionName = "CAL";
  }

  /**
   * IL expression nodes yield the same mnemonic as the matching IL operation, e.g. both ADD nodes
   * give "ADD", so callers cannot tell operation from expression by name.
   */
  @Override
  public void caseAAddIlExpression(AAddIlExpression node) {
    this.instructionName = "ADD";
  }

  @Override
  public void caseASubIlExpression(ASubIlExpression node) {
    this.instructionName = "SUB";
  }

  @Override
  public void caseADivIlExpression(ADivIlExpression node) {
    this.instructionName = DIV_OP;
  }

  @Override
  public void caseAMulIlExpression(AMulIlExpression node) {
    this.instructionName = MUL_OP;
  }
  
  @Override
  public void caseAModIlExpression(AModIlExpression node) {
    this.instructionName = MOD_OP;
  }

  @Override
  public void caseAAndIlExpression(AAndIlExpression node) {
    this.instructionName = AND_OP;
  }

  @Override
  public void caseAAndnIlExpression(AAndnIlExpression node) {
    this.instructionName = "ANDN";
  }

  @Override
  public void caseAOrIlExpression(AOrIlExpression node) {
    this.instructionName = OR_OP;
  }

  @Override
  public void caseAOrnIlExpression(AOrnIlExpression node) {
    this.instructionName = "ORN";
  }

  @Override
  public void caseAXorIlExpression(AXorIlExpression node) {
    this.instructionName = XOR_OP;
  }

  @Override
  public void caseAXornIlExpression(AXornIlExpression node) {
    this.instructionName = "XORN";
  }

  /**
   * Comparison IL expressions also use the word mnemonics EQ, GE, GT, LE, LT and NE, matching the
   * IL operations rather than the symbol-producing expressions.
   */
  @Override
  public void caseAEqIlExpression(AEqIlExpression node) {
    this.instructionName = "EQ";
  }

  @Override
  public void caseAGeIlExpression(AGeIlExpression node) {
    this.instructionName = "GE";
  }
  
  @Override
  public void caseAGtIlExpression(AGtIlExpression node) {
    this.instructionName = "GT";
  }

  @Override
  public void caseALeIlExpression(ALeIlExpression node) {
    this.instructionName = "LE";
  }

  @Override
  public void caseALtIlExpression(ALtIlExpression node) {
    this.instructionName = "LT";
  }

  @Override
  public void caseANeIlExpression(ANeIlExpression node) {
    this.instructionName = "NE";
  }

  /**
   * Yields the same "CAL" as the non-formal call case.
   */
  @Override
  public void caseACalIlOperation(ACalIlOperation node) {
    this.instructionName = "CAL";
  }

  /**
   * Unconditional jump and return use the bare mnemonics, without the C or CN suffix of the
   * conditional cases.
   */
  @Override
  public void caseAJmpIlOperation(AJmpIlOperation node) {
    this.instructionName = "JMP";
  }
  
  @Override
  public void caseARetIlOperation(ARetIlOperation node) {
    this.instructionName = "RET";
  } 
     
}
