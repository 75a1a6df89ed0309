/*
 * Propagates a type backwards along the execution flow of each IL instruction list to set the
 * types of constants. The walk starts at the list's end operation and follows predecessor links
 * towards the start operation. At each operation the shared ConstantTypeSetterVisitor is given the
 * type reached so far, applied, and read back, so the type it leaves becomes the input for the
 * next operation. Visited marks kept in each operation's temp storage stop the walk at joins and
 * loops, and they are cleared when the list is done. After the base post-iteration,
 * ConstTypePropogater runs over the node.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.extensions.InvalidElementCountException;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.expression.ConstTypePropogater;
import com.dravera.pas.hal.semantics.execflow.VisitedTempStorage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Set;

/**
 * Updates the types of constants in ILInstructions by passing the type
 * along the execution flow of the instruction list.
 */
public class UpdateILInstructionConstantsToType extends DecorationUpdater
{
  private final boolean _debug = false;
  
  /**
   * Single visitor shared by every step of the walk; its type field carries state from one
   * operation to the next, so calls must stay sequential.
   */
  ConstantTypeSetterVisitor _decorator = new ConstantTypeSetterVisitor(this);
  
  public UpdateILInstructionConstantsToType(AstController astController, DecorationManager decorationManager)
  {
    super(astController, decorationManager);
  }
  
  /**
   * Walks the list backwards from the end operation to the start operation
   * by repeatedly going to the previous operation(s)
   * via info.getPrevOperation()
   * or info.getPrevOperationSet()
   */
  @Override
  public void caseAIlInstructionList(AIlInstructionList node)
  {
    // An empty instruction list has no flow to walk; a null list is not caught here.
    if(node.getIlInstruction() != null && node.getIlInstruction().size() == 0)
    {
      return;
    }
    
    PIlOperation startOp = node.getStartOp();
    PIlOperation endOp = node.getEndOp();
    
    // Reset so no type left from a previous instruction list leaks into this one.
    _decorator.setType(null);
    // Walks backwards from the end operation, starting with no known type.
    processPrevOperation(startOp, endOp, null);
    
    // Clears the per-operation temp storage that holds the visited marks, so a later pass over
    // this list starts unvisited.
    IlExectionFlowUtils.clearTempStorage(node);
  }
  
  @Override
  public void postIterate(Node node)
  {
    super.postIterate(node);
    
    node.apply(new ConstTypePropogater());
  }
  
  /**
   * Used when traversing the path backwards between the end operation and start.
   * Stops when start is reached or an already visited operation is found.
   * 
   * @param start
   * @param curNode
   * @param myType
   * @return 
   */
  final PIlOperation processPrevOperation(PIlOperation start, PIlOperation curNode, IType myType)
  {
    IlExecutionFlowInfo info = null;
    
    // The start operation itself never gets the decorator applied here; the loop ends on reaching
    // it.
    while(curNode != start)
    {
      _decorator.setType(myType);
      curNode.apply(_decorator);
      myType = _decorator.getType();
      
      info = curNode.getExecutionFlowInfo();
      VisitedTempStorage tempStorageObj = VisitedTempStorage.checkTempStorage(info);
      // A second arrival at an operation (a join or a loop) ends this branch and returns that
      // operation.
      if(tempStorageObj.isVisited())
      {
        return curNode;
      }
      tempStorageObj.setVisited(true);
      try
      {
        switch(info.getPrevCount())
        {
          case 0:
          {
            // The switch ends without moving curNode, so the next iteration finds it visited and
            // returns it.
            _logger.error("No prev operation, but not StartOp? This should not happen");
            break;
          }
          case 1:
          {
            //process single link
            PIlOperation next = info.getPrevOperation();
            curNode = next;
            break;
          }
          default:
          {
            //process multiple links.
            for (PIlOperation next : (Set<PIlOperation>) (Set) info.getPrevOperationSet())
            {
              curNode = processPrevOperation(start, next, myType);
            }
            break;
          }
        }
      }
      catch(InvalidElementCountException ex)
      {
        ExceptionLogger.logException(ex);
        // Logged, then rethrown unchecked, which aborts the whole pass.
        throw new RuntimeException(ex);
      }
    }
    
    return curNode;
  }
  
  /**
   * Empty overrides replace the default handling of declaration sections, so this pass does
   * nothing inside them.
   */
  @Override
  public void caseATypesElem(ATypesElem node)
  {
  }
  @Override
  public void caseATempVariables(ATempVariables node)
  {
  }
  @Override
  public void caseAOutputVariables(AOutputVariables node)
  {
  }
  @Override
  public void caseAOrdinaryVariables(AOrdinaryVariables node)
  {
  }
  @Override
  public void caseAIOVariables(AIOVariables node)
  {
  }
  @Override
  public void caseAInputVariables(AInputVariables node)
  {
  }
  @Override
  public void caseAGlobalVariables(AGlobalVariables node)
  {
  }
  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
  {
  }
  @Override
  public void caseAExternalVariables(AExternalVariables node)
  {
  }
}
