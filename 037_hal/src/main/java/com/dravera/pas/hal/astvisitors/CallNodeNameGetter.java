/*
 * Works out which POU a single call node invokes: the matching case handler stores either the
 * called function's name or the type name of the function block instance being called. Only the
 * node it is applied to is inspected, since unhandled cases of the adapter do nothing and the
 * handlers do not descend into children. The stored name lasts across applies until reset, so
 * callers reset, apply a node and then read getPouName, in that order.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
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
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * @invisible Visitor that obtains the name of the pou that has been called from the given node.
 */
public class CallNodeNameGetter extends AnalysisAdapter
{
  /**
   * Null until a handled call node is visited; an empty string means the node was a function block
   * call whose instance type could not be resolved.
   */
  private String _pouName;
  
  private AstController _astCtrler = null;

  public CallNodeNameGetter(final AstController anAstCtrler) {
    _astCtrler = anAstCtrler;
    
    _pouName = null;
  }

  
    
  /**
   * Needed before reusing the visitor on another node, because nodes that are not calls leave the
   * previous name in place.
   */
  public void reset()
  {
    _pouName = null;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseAFbInvocationStatement(final AFbInvocationStatement node)
  {
    // Function block calls are named by the type of the instance variable, not by the instance
    // name; every CAL, CALC and CALCN form below repeats this lookup.
    if(node.getFbName().getVariable() != null)
      _pouName = getUserTypeFromVariableDecl(node.getFbName().getVariable());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseAFunctionExpression(final AFunctionExpression node)
  {
    // Function calls take the name text straight from the reference, without resolving the
    // definition.
    if(node.getFunctionRef() != null)
        _pouName = getFunctionName(node.getFunctionRef());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseAFunctionIlOperation(final AFunctionIlOperation node)
  {
    if(node.getFunctionRef() instanceof PFunctionRef)
      _pouName = getFunctionName(node.getFunctionRef());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation node)
  {
    if(node.getFunctionRef() instanceof PFunctionRef)
      _pouName = getFunctionName(node.getFunctionRef());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseACalcIlOperation(final ACalcIlOperation node)
  {
    if(node.getFbName().getVariable() != null)
      _pouName = getUserTypeFromVariableDecl(node.getFbName().getVariable());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseACalcnIlOperation(final ACalcnIlOperation node)
  {
    if(node.getFbName().getVariable() != null)
      _pouName = getUserTypeFromVariableDecl(node.getFbName().getVariable());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseACalIlOperation(final ACalIlOperation node)
  {
    if(node.getFbName().getVariable() != null)
      _pouName = getUserTypeFromVariableDecl(node.getFbName().getVariable());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseANonFormalCalcIlOperation(final ANonFormalCalcIlOperation node)
  {
    if(node.getFbName().getVariable() != null)
      _pouName = getUserTypeFromVariableDecl(node.getFbName().getVariable());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseANonFormalCalcnIlOperation(final ANonFormalCalcnIlOperation node)
  {
    if(node.getFbName().getVariable() != null)
      _pouName = getUserTypeFromVariableDecl(node.getFbName().getVariable());
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void caseANonFormalCalIlOperation(final ANonFormalCalIlOperation node)
  {
    if(node.getFbName().getVariable() != null)
      _pouName = getUserTypeFromVariableDecl(node.getFbName().getVariable());
  }
  
  
  /**
   * Get the name of the pou that was called.
   * @return called pou name, null if no pou
   */
  public String getPouName()
  {
    return _pouName;
  }
  
  /**
   * Returns an empty string, never null, when neither path below yields a name.
   */
  private String getUserTypeFromVariableDecl(PVariable node)
  {
    IType tmp = node.getType();
    String ret = "";
    
    // Without a resolved type the name written in the declaration is used, but only for user
    // defined variables whose user type node reports a type.
    if(tmp == null)
    {
      // fall back to the name of the declared user type
      if(node instanceof AUserDefinedVariable)
      {
        AUserDefinedVariable user = (AUserDefinedVariable)node;
        // For a declaration such as fb1 : MY_FB, the text MY_FB becomes the result.
        if(user.getUserType().getType() != null)
        {
          ret = user.getUserType().getName().getText();
        }
      }
    }
    else
    {
      // A new resolver per call starts with clean values, so no resetValues is needed here.
      UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
      tmp.recogniseType(resolver);
      // If the resolver finds no elementary type name, the empty default is kept.
      if (resolver.getElementaryType() != null)
      {
        ret = resolver.getElementaryType();
      }
    }
    return ret;
  }

  
  private String getFunctionName(PFunctionRef functionRef)
  {
    return functionRef.getFunctionName().getText();
  }
}
