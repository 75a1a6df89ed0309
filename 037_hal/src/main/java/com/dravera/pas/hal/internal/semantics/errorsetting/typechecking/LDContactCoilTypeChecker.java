/*
 * Reports an error on ladder contacts and coils whose variable does not resolve to BOOL. Each
 * contact and coil case hands its idable to processNode, which gets the variable's type with
 * IdableTypeGetter, resolves user-defined types through UserDefinedResolver, and creates an
 * LD_BOOL_ELEMENT_INCORRECT_TYPE error for an aggregate or a non-BOOL elementary type. For
 * incremental runs, setErrorsFromCollection clears that error on each changed reference's idable
 * and re-applies the visitor to the enclosing ladder node. The helpers keep state between calls,
 * so they are reset before use and again in postIterate.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * Checks Ladder type checking nodes, that is, contacts and coils, for validity.
 * This is only valid for boolean
 */
public class LDContactCoilTypeChecker extends ErrorSetter
{
  /**
   * Shared across calls; processNode resets it before each use so getType reflects only the idable
   * just visited.
   */
  private IdableTypeGetter _idTypeGetter = new IdableTypeGetter();
  private PrintableTypeNameGetter _ptg;
  private UserDefinedResolver _udtResolver;
  
  public LDContactCoilTypeChecker(AstController astCtrler)
  {
    super(astCtrler);
    _ptg = new PrintableTypeNameGetter(astCtrler);
    _udtResolver = new UserDefinedResolver(astCtrler);
  }
  
  @Override
  public void setErrorsFromCollection()
  {
    // Only references that the decoration manager reports as changed are revisited, not the whole
    // ladder.
    for(PVariableReference varRef: _astCtrler.getDecorationManager().getChangedVarRefs())
    {
      // Climbs from the reference to its enclosing ladder node; a null result means no visitor is
      // applied below.
      TextNode ldNode = Utilities.ReverseUpToPLDNode(varRef);
      // We need to be able to remove the error at a low level coil node (A*CoilLDNode).
      PIdable idable = Utilities.ReverseUpToPIdableLDNode(varRef);
      // Removal comes before the visitor is re-applied, so a node whose type is now BOOL ends
      // without the error, while one still wrong gets it back.
      if (idable != null)
      {
        // Every changed variable reference in an ld node should remove an old error
        // on that node.
        removeError(idable, ErrorCodes.LD_BOOL_ELEMENT_INCORRECT_TYPE);
      }
      
      // Apply this error setter on the changed variable reference's ld node.
      if (ldNode != null)
      {
        // Dispatches to the matching case method below, which re-creates the error if the type is
        // still wrong.
        ldNode.apply(this);
      }
    }
  }

  @Override
  protected void postIterate()
  {
    // Resets the shared helpers after the base class finishes, so no resolved type carries into
    // the next pass.
    super.postIterate();
    _udtResolver.resetValues();
    _ptg.reset();
    _idTypeGetter.reset();
  }

  /**
   * Every contact and coil case only forwards its idable; the kind of element does not change the
   * rule that it must be BOOL.
   */
  public void caseACoilLDNode(ACoilLDNode node)
  {
    processNode(node.getIdable());
  }
 
  public void caseANCoilLDNode(ANCoilLDNode node)
  {
    processNode(node.getIdable());
  }
  
  public void caseARSCoilLDNode(ARSCoilLDNode node)
  {
    processNode(node.getIdable());
  }
    
  public void caseASCoilLDNode(ASCoilLDNode node)
  {
    processNode(node.getIdable());
  }
  
  public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
  {
    processNode(node.getIdable());
  }
  
  public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
  {
    processNode(node.getIdable());
  }

  public void caseANOCLDNode(ANOCLDNode node)
  {
    processNode(node.getIdable());
  }

  public void caseANCCLDNode(ANCCLDNode node)
  {
    processNode(node.getIdable());
  }
  
  public void caseANTSCLDNode(ANTSCLDNode node)
  {
    processNode(node.getIdable());
  }
  
  public void caseAPTSCLDNode(APTSCLDNode node)
  {
    processNode(node.getIdable());
  }
  
  private void processNode(PIdable idable)
  {
    _ptg.reset();
    _idTypeGetter.reset();
    idable.apply(_idTypeGetter);
    
    IType nodeIType = _idTypeGetter.getType();
    // When no type is found for the idable, this checker sets no error.
    if(null != nodeIType)
    {
      isBoolTypeAndCreateError(idable, nodeIType);
    }
  }
  
  private void isBoolTypeAndCreateError(PIdable nodeToError, IType nodeIType)
  {
    // Resolves a user-defined type down to either an aggregate or an elementary type. Any
    // aggregate is rejected outright and named by its printable name; an elementary type is
    // rejected only when TypeRoleChecker says it is not BOOL and is named by getTypeName. If both
    // results are null, nothing is reported.
    _udtResolver.resetValues();
    nodeIType.recogniseType(_udtResolver);
    IType elemIType = _udtResolver.getElementaryIType();
    IType aggrIType = _udtResolver.getAggregateType();
    
    if(null != aggrIType)
    {
      // A fresh getter is built for this name rather than using the shared _ptg field.
      PrintableTypeNameGetter ptg = new PrintableTypeNameGetter(_astCtrler);
      aggrIType.recogniseType(ptg);
      String printableTypeName = ptg.getPrintableTypeName();

      createError(nodeToError, printableTypeName);
    }
    else if ((null != elemIType) &&
             (!TypeRoleChecker.getInstance().isBool(elemIType))) // The elementary type is not BOOL.
    {
      createError(nodeToError, elemIType.getTypeName());
    }
  }
  
  /**
   * Creates the Type error on the source node.
   * 
   * @param nodeWithError The node on which the error is created
   * @param typeName      The name of the type that has been found in the program
   */
  private void createError(PIdable nodeWithError, String typeName)
  {
    ArrayList<String> params = new ArrayList<String>();
    params.add(typeName);
    // The error is keyed to the idable's node id text, so it attaches to the ladder element rather
    // than to a text position.
    IdableTextError error = new IdableTextError(ErrorCodes.LD_BOOL_ELEMENT_INCORRECT_TYPE,
                                                params,
                                                nodeWithError.getNodeId().getText());

    nodeWithError.addError(error);
  }
  
  /**
   * These empty overrides stop this checker from walking variable and type declarations and
   * statement or IL instruction bodies, so only ladder nodes are checked.
   */
  @Override
  public void caseAVarSection(AVarSection node)
  {
  }
  
  public void caseAGlobalVarSection(AGlobalVarSection node)
  {
  }

  @Override
  public void caseATypeSection(ATypeSection node)
  {
  }
  
  @Override
  public void caseAStatementsBody(AStatementsBody node)
  {
  }
  
  public void caseAIlInstructionsBody(AIlInstructionsBody node)
  {
  }
}
