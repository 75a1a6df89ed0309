package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * @invisible Visitor that can find the pous called by the given pou. Please note that this collector focuses on call nodes and not
 * on variables. As such, there might be more than one entry for a given variable.
 * 
 */
public class CalledPousFromGetter extends DepthFirstAdapter
{
  /** List of called elements*/
  private ArrayList<TextNode> _calledList;
  
  /** 
   * Add the call node to the called list
   * @see DepthFirstAdapter#caseACalIlOperation(ACalIlOperation)
   */
  @Override
  public void caseACalIlOperation(final ACalIlOperation node)
  {
    // Super runs first, so calls nested inside this node are added before the node itself; the
    // list is in depth-first post-order.
    super.caseACalIlOperation(node);
    addNodeToCalledList(node);
  }
  
  /** 
   * Add the call node to the called list
   * @see DepthFirstAdapter#caseACalcIlOperation(ACalcIlOperation)
   */
  @Override
  public void caseACalcIlOperation(final ACalcIlOperation node)
  {
    super.caseACalcIlOperation(node);
    addNodeToCalledList(node);
  }
  
  /** 
   * Add the call node to the called list
   * @see DepthFirstAdapter#caseACalcnIlOperation(ACalcnIlOperation)
   */
  @Override
  public void caseACalcnIlOperation(final ACalcnIlOperation node)
  {
    super.caseACalcnIlOperation(node);
    addNodeToCalledList(node);
  }
  
  /** 
   * Add the call node to the called list
   * @see DepthFirstAdapter#caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation)
   */
  @Override
  public void caseAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation node)
  {
    super.caseAFormalFuncCallIlOperation(node);
    addNodeToCalledList(node);
  }
  
  /** 
   * Add the call node to the called list
   * @see DepthFirstAdapter#caseAFbInvocationStatement(AFbInvocationStatement)
   */
  @Override
  public void caseAFbInvocationStatement(final AFbInvocationStatement node)
  {
    super.caseAFbInvocationStatement(node);
    addNodeToCalledList(node);
  }
  
  /** 
   * Add the call node to the called list
   * @see DepthFirstAdapter#caseAFunctionExpression(AFunctionExpression)
   */
  @Override
  public void caseAFunctionExpression(final AFunctionExpression node)
  {
    super.caseAFunctionExpression(node);
    addNodeToCalledList(node);
  }
  
  /** 
   * Add the call node to the called list
   * @see DepthFirstAdapter#caseACalLDNode(ACalLDNode)
   */
  @Override
  public void caseACalLDNode(final ACalLDNode node)
  {
    super.caseACalLDNode(node);
    addNodeToCalledList(node);
  }

  /**
   * Ladder function nodes count as calls just like the IL and ST forms.
   */
  @Override
  public void caseAFuncLDNode(AFuncLDNode node)
  {
    super.caseAFuncLDNode(node);
    addNodeToCalledList(node);
  }
  
  /**
   * Add argument node to the called list, which is also instantiated at this point.
   * @param aNode Node to add to the called nodes list.
   */
  private void addNodeToCalledList(final TextNode aNode)
  {
    // Created lazily, so getCalledList returns null, not an empty list, when no call was found;
    // callers must check for null.
    if (_calledList == null)
    {
      _calledList = new ArrayList<TextNode>(1);
    }
    
    _calledList.add(aNode);
  }
  
  /**
   * 
   * @return Return the list of called nodes, null if none was found
   */
  public ArrayList<TextNode> getCalledList()
  {
    return _calledList;
  }
  
  /**
   * Clears the collected called nodes.
   */
  public void reset()
  {
    // Drops the list instead of clearing it, so a list returned earlier keeps its contents.
    _calledList = null;
  }
  
  /**
   * {@inheritDoc}
   * @see DepthFirstAdapter#caseAVarSection(AVarSection)
   */
  @Override
  public void caseAVarSection(final AVarSection node){
    // allows variables to be skipped
  }
  
  /**
   * {@inheritDoc}
   * @see DepthFirstAdapter#caseAFunctionVarSection(AFunctionVarSection)
   */
  @Override
  public void caseAFunctionVarSection(final AFunctionVarSection node){
    // allow variables of functions to be skipped
  }
  
  /**
   * {@inheritDoc}
   * @see DepthFirstAdapter#caseATypesElem(ATypesElem)
   */
  @Override
  public void caseATypesElem(final ATypesElem node)
  {
    //Ignore data types
  }
  
  /**
   * Children are not visited, so calls inside global declarations are never recorded.
   */
  @Override
  public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node){
    //Ignore GVL
  }
  
}
