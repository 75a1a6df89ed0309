/*
 * Reports STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT where a subscripted reference applies the
 * subscript to something whose resolved type is not an array. Only references recorded as changed
 * by the decoration manager are rechecked, with the visitor applied from the reference returned
 * for each one. Each array reference reached drops its old error and then resolves the type of the
 * subscripted variable through the shared UserDefinedResolver. The resolver is reset before each
 * resolution and after each iteration, so no aggregate type carries over between checks.
 * Declaration and type sections are skipped.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * Non-array variable (either structure element or simple variable) accessed
 * with an array subscript.
 */
public class StatementVarRefCannotHaveSubscript extends ErrorSetter
{
  /**
   * One resolver is reused for every check, which is why it is reset before each resolution and
   * again in postIterate.
   */
  private UserDefinedResolver udtResolver;
  
  public StatementVarRefCannotHaveSubscript(AstController astCtrler)
  {
    super(astCtrler);
    udtResolver = new UserDefinedResolver(_astCtrler);
  }
  
  // we only have to consider the varrefs that have been identified as being
  // changed
  @Override
  public void setErrorsFromCollection()
  {
    for (PVariableReference varRef : _astCtrler.getDecorationManager().getChangedVarRefs())
    {
      // The visitor runs from the containing reference returned for each changed one, so any array
      // reference found within that reference is checked again.
      Utilities.reverseUpToContainingVarRef(varRef).apply(this);
    }
  }
  
  @Override
  protected void postIterate()
  {
    super.postIterate();
    
    udtResolver.resetValues();
  }
  
  @Override
  public void caseAArrayVariableReference(AArrayVariableReference node)
  {
    super.caseAArrayVariableReference(node);
    
    // The old error is removed before the check. A reference that now names an array loses an
    // error set by an earlier run, and one that is still wrong gets the error again below.
    removeError(node, ErrorCodes.STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT);
    
    //resolve the type of the variable referred to
    udtResolver.resetValues();
    // The name getter supplies the name used in the message for the simple and external variable
    // cases.
    VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
    node.apply(nameGetter);
    
    // The branches are tried in order: a resolved local variable, then an external variable, then
    // a sub-reference. If none of them has a known type, no error is set. For example, x[1] with x
    // declared as INT resolves to a non-array aggregate type and is reported with the name x.
    if (node.getVariableReference() != null &&
      node.getVariableReference().getVariable() != null &&
      node.getVariableReference().getVariable().getType() != null)
    {
      node.getVariableReference().getVariable().getType().recogniseType(udtResolver);
      
      if (!(udtResolver.getAggregateType() instanceof AArrayType))
      {
        //Here we check a simple variable.
        createError(node, nameGetter.getName().getText());
      }
    }
    else if (node.getVariableReference() != null && 
              node.getVariableReference().getExternalVariable() != null && 
              node.getVariableReference().getExternalVariable().getType() != null)
    {
      node.getVariableReference().getExternalVariable().getType().recogniseType(udtResolver);
      
      if (!(udtResolver.getAggregateType() instanceof AArrayType))
      {
        //Here we check an external variable.
        createError(node, nameGetter.getName().getText());
      }
    }
    else if (node.getVariableReference() instanceof ASubVariableReference)
    {
      // For a structure element, the message uses the field's own name. A variable of another POU
      // is named by running the reset name getter again on that foreign reference.
      if (((ASubVariableReference)node.getVariableReference()) != null && 
          ((ASubVariableReference)node.getVariableReference()).getField() != null && 
          ((ASubVariableReference)node.getVariableReference()).getField().getType() != null)
      {
        ((ASubVariableReference)node.getVariableReference()).getField().getType().recogniseType(udtResolver);
        
        if (!(udtResolver.getAggregateType() instanceof AArrayType))
        {
          //Here we check for a sub. var.
          createError(node, ((ASubVariableReference)node.getVariableReference()).getField().getName().getText());
        }
      }
      else if (((ASubVariableReference)node.getVariableReference()) != null &&
               ((ASubVariableReference)node.getVariableReference()).getForeignPouVar() != null && 
               ((ASubVariableReference)node.getVariableReference()).getForeignPouVar().getVariable() != null &&
               ((ASubVariableReference)node.getVariableReference()).getForeignPouVar().getVariable().getType() != null)
      {
        ((ASubVariableReference)node.getVariableReference()).getForeignPouVar().getVariable().getType().recogniseType(udtResolver);
        
        if (!(udtResolver.getAggregateType() instanceof AArrayType))
        {
          //Here we check for a variable of another POU.
          nameGetter.reset();
          ((ASubVariableReference)node.getVariableReference()).getForeignPouVar().apply(nameGetter);
          createError(node, nameGetter.getName().getText());
        }
      }
    }
  }
  
  private void createError(AArrayVariableReference node, String name)
  {
    ArrayList<String> args = new ArrayList<String>();                                        
    args.add(name);
    // Graphical code gets an error tied to the id of the enclosing identifiable node. Textual code
    // gets one positioned at the subscripts, so the subscript part is what gets marked.
    if (Utilities.isGraphLanguage(node)) 
    {
      PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
      node.addError(new IdableTextError(ErrorCodes.STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT, args, idable.getNodeId().getText()));
    } 
    else 
    {
      TextPosition textPos = Utilities.createTextPositionFromNode(node.getSubscripts());
      node.addError(new TextError(ErrorCodes.STATEMENT_VARREF_CANNOT_HAVE_SUBSCRIPT, args, textPos));
    }
  }
  
  //We don't want to generate spurious errors and warnings.
  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}
  
  @Override
  public void caseATypesElem(ATypesElem node) {}
  
  /**
   * Empty bodies keep the visitor out of global declarations, type elements and both recognised
   * and unrecognised type and variable sections.
   */
  public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {}
  
  public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {}
  
  @Override
  public void caseAVarSection(AVarSection node) {}
}
