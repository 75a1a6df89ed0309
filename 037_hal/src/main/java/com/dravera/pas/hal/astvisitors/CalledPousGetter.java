package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

import java.util.Collection;
import java.util.HashSet;

/**
 * Visitor that collects the elements called by the given pou: function blocks
 * instantiated by user defined variables and called functions. Also records
 * whether a recursion error was encountered.
 */
public class CalledPousGetter extends DepthFirstAdapter
{
  /** Called elements*/
  private Collection<PElem> calledElements = new HashSet<PElem>();
  
  /** If recursion error has been encountered*/
  private boolean hasRecursion = false;

  /**
   * @return the called elements
   */
  public Collection<PElem> getCalledElements()
  {
    return calledElements;
  }

  /**
   * @return the hasRecursion
   */
  public boolean hasRecursion()
  {
    return hasRecursion;
  }

  /** 
   * {@inheritDoc} 
   * @see DepthFirstAdapter#caseAUserDefinedVariable(AUserDefinedVariable)
   */
  @Override
  public void caseAUserDefinedVariable(final AUserDefinedVariable node)
  {
    // Check if the variable node contains an error with error code RECURSION_ERROR
    // This would mean a recursive fbinstance. Return immediately.
    if (Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR))
    {
      // The return skips the FB lookup for this variable; the flag stays true until reset.
      hasRecursion = true;
      return;
    }
    
    // If the instance is of a function block
    IType itype = node.getType();
    // Only function block instances count; other user defined types add nothing. Children are not
    // visited because super is not called.
    if (itype instanceof AFunctionblockPou)
    {
      AFunctionblockPou fb = (AFunctionblockPou)itype;
      if (fb != null)
      {
        // Walks up through every ancestor to the enclosing PElem; if none exists, nothing is
        // added.
        Node pNode = fb.parent();
        // Walk up to the enclosing element and add it to the called elements.
        while (pNode != null && !(pNode instanceof PElem))
          pNode = pNode.parent();
        if (pNode instanceof PElem)
        {
          // A HashSet, so an element called several times is kept once under the set's equality.
          calledElements.add((PElem)pNode);
        }
      }
    }
  }

  @Override
  public void caseAFunctionExpression(AFunctionExpression node)
  {
    // Super runs before the recursion check, so calls nested in this call's arguments are
    // collected even when this call is then skipped.
    super.caseAFunctionExpression(node);
    if (Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_CALL))
    {
      hasRecursion = true;
      return;
    }
    
    Node function  = node.getFunctionRef().getFunctionDefinition();
    if(function != null){
      //add parent to the called elements
      Node pNode = function.parent();
      
      // Only the direct parent of the function definition is checked, unlike the FB case, which
      // walks all ancestors.
      if(pNode instanceof PElem){
        calledElements.add((PElem)pNode);
      }
    }
  }

  @Override
  public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
  {
    super.caseAFormalFuncCallIlOperation(node);
    if (Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_CALL))
    {
      hasRecursion = true;
      return;
    }
    Node function  = node.getFunctionRef().getFunctionDefinition();
    if(function != null){
      //add parent to the called elements
      Node pNode = function.parent();
      
      if(pNode instanceof PElem){
        calledElements.add((PElem)pNode);
      }
    }
  }

  @Override
  public void caseAFunctionIlOperation(AFunctionIlOperation node)
  {
    super.caseAFunctionIlOperation(node);
    if (Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_CALL))
    {
      hasRecursion = true;
      return;
    }
    Node function  = node.getFunctionRef().getFunctionDefinition();
    if(function != null)
    {
      //add parent to the called elements
      Node pNode = function.parent();
      
      if(pNode instanceof PElem)
      {
        calledElements.add((PElem)pNode);
      }
    }
  }

  @Override
  public void caseAFuncLDNode(AFuncLDNode node)
  {
    super.caseAFuncLDNode(node);
    if (Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_CALL))
    {
      hasRecursion = true;
      return;
    }
    // Assumes the idable of a ladder function node is an AFuncRefIdable; any other kind throws
    // ClassCastException.
    Node function  = ((AFuncRefIdable)node.getIdable()).getFunctionRef().getFunctionDefinition();
    if(function != null){
      //add parent to the called elements
      Node pNode = function.parent();
      
      if(pNode instanceof PElem){
        calledElements.add((PElem)pNode);
      }
    }
  }

  /** 
   * {@inheritDoc} 
   * @see DepthFirstAdapter#caseAGlobalDeclarationsElem(AGlobalDeclarationsElem)
   */
  @Override
  public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node)
  {
    //ignore the GlobalVarList element
  }
  
  /** 
   * {@inheritDoc} 
   * @see DepthFirstAdapter#caseATypesElem(ATypesElem)
   */
  @Override
  public void caseATypesElem(final ATypesElem node)
  {
    //ignore the types element
  }
  
  /** 
   * {@inheritDoc} 
   * @see DepthFirstAdapter#caseAUnrecognisedElem(AUnrecognisedElem)
   */
  @Override
  public void caseAUnrecognisedElem(final AUnrecognisedElem node)
  {
    //ignore the unrecognised elem
  }
  
    /**
     * Clears in place, so a collection obtained earlier from getCalledElements is emptied too.
     */
    public void reset()
    {
       calledElements.clear();
       hasRecursion = false;
    }
}
