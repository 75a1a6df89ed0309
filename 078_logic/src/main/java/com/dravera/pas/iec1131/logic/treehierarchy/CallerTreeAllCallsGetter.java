/*
 * Collects call nodes by type as a visitor that is applied to AST nodes. Each of ten case methods,
 * one for block invocation statements, one for function expressions and eight for IL call
 * operations, appends the node to a list and then hands the node to the adapter's default
 * handling. Nodes are appended in the order the case methods are invoked.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance of this visitor collects the call nodes
 * (function and function block calls) it is applied to.
 */
public class CallerTreeAllCallsGetter extends AnalysisAdapter
{
  /**
   * Nothing clears this list, so reusing one instance adds to earlier results, and a node visited
   * twice is listed twice.
   */
  private List<TextNode> _calls = new ArrayList<TextNode>();

  public List<TextNode> getCalls()
  {
    // Returns the collecting list itself, so changes made by the caller change this visitor's
    // state.
    return _calls;
  }

  @Override
  public void caseAFbInvocationStatement(AFbInvocationStatement node)
  {
    // The node is recorded before the superclass handling runs.
    _calls.add(node);
    super.caseAFbInvocationStatement(node);
  }
  
  @Override
  public void caseAFunctionExpression(AFunctionExpression node)
  {
    _calls.add(node);
    super.caseAFunctionExpression(node);
  }

  @Override
  public void caseAFormalFuncCallIlOperation(
      AFormalFuncCallIlOperation node)
  {
    _calls.add(node);
    super.caseAFormalFuncCallIlOperation(node);
  }

  @Override
  public void caseACalIlOperation(ACalIlOperation node)
  {
    _calls.add(node);
    super.caseACalIlOperation(node);
  }

  @Override
  public void caseACalcIlOperation(ACalcIlOperation node)
  {
    _calls.add(node);
    super.caseACalcIlOperation(node);
  }

  @Override
  public void caseACalcnIlOperation(ACalcnIlOperation node)
  {
    _calls.add(node);
    super.caseACalcnIlOperation(node);
  }

  @Override
  public void caseAFunctionIlOperation(AFunctionIlOperation node)
  {
    _calls.add(node);
    super.caseAFunctionIlOperation(node);
  }

  @Override
  public void caseANonFormalCalcIlOperation(
      ANonFormalCalcIlOperation node)
  {
    _calls.add(node);
    super.caseANonFormalCalcIlOperation(node);
  }

  @Override
  public void caseANonFormalCalcnIlOperation(
      ANonFormalCalcnIlOperation node)
  {
    _calls.add(node);
    super.caseANonFormalCalcnIlOperation(node);
  }

  @Override
  public void caseANonFormalCalIlOperation(
      ANonFormalCalIlOperation node)
  {
    _calls.add(node);
    super.caseANonFormalCalIlOperation(node);
  }

}
