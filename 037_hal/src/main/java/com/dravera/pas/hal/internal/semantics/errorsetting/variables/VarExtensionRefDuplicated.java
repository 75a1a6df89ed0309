package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.visitors.ExtensionNameGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Within global and ordinary VAR sections, reports extension references of located variables that
 * use the same extension name more than once.
 */
public class VarExtensionRefDuplicated extends ErrorSetter
{
  public VarExtensionRefDuplicated(final AstController astController)
  {
    super(astController);
  }

  @Override
  public void caseATypesElem(final ATypesElem node)
  {
    // types are not part of variables
  }

  @Override
  public void caseAFunctionElem(final AFunctionElem node)
  {
    // functions are not checked
  }

  @Override
  public void caseACodeSection(final ACodeSection node)
  {
    // code is not part of variables
  }

  /***
   * Variable a_variable AtVarLocation, a_variable AtVarLocation, a_variable AtVarLocation : INT; VAR_EXTERNAL b_variable AtExtensionRef, b_variable AtExtensionRef, b_variable AtExtensionRef : BOOL; The test is to guarantee that both the extension of different globals refer in different way
   */
  @Override
  public void caseAGlobalVariables(final AGlobalVariables node)
  {
    // Only global and ordinary sections are checked; the other variable-section cases are
    // overridden empty, so nothing under them is visited.
    if (node.getVariable() != null)
    {
      checkDuplicateExtensionVariableRef(node.getVariable());
    }
  }

  /***
   * Variable a_variable AtVarLocation, a_variable AtVarLocation, a_variable AtVarLocation : INT; VAR b_variable AtExtensionRef, b_variable AtExtensionRef, b_variable AtExtensionRef : BOOL; The test is to guarantee that both the extension refers the same variable in same way
   */
  @Override
  public void caseAOrdinaryVariables(final AOrdinaryVariables node)
  {
    if (node.getVariable() != null)
    {
      checkDuplicateExtensionVariableRef(node.getVariable());
    }
  }

  @Override
  public void caseATempVariables(final ATempVariables node)
  {
    // not allowed
  }

  @Override
  public void caseAExternalVariables(final AExternalVariables node)
  {
    // combining AtExtensionRef and AtVarLocation are not allowed for external
    // variables
  }

  @Override
  public void caseAInputVariables(final AInputVariables node)
  {
    // combining AtExtensionRef and AtVarLocation are not allowed for input
    // variables
  }

  @Override
  public void caseAOutputVariables(final AOutputVariables node)
  {
    // combining AtExtensionRef and AtVarLocation are not allowed for output
    // variables
  }

  @Override
  public void caseAIOVariables(final AIOVariables node)
  {
    // combining AtExtensionRef and AtVarLocation are not allowed for IO variables
  }

  private void checkDuplicateExtensionVariableRef(final LinkedList<PVariable> variables)
  {
    // The map is refilled for each located variable, so clashes are found only among the
    // extension references of that one variable.
    HashMap<String, ArrayList<PVariable>> refs = new HashMap<String, ArrayList<PVariable>>();
    ExtensionNameGetter nameGetter = new ExtensionNameGetter();
    String extName = null;

    for (final PVariable var : variables)
    {
      // for variables extension we need to guarantee that they
      // are a variable in absolute address (directly to a byte, to a digit or to
      // a memory).
      if (var.getLocationPrefix() == null)
      {
        continue;
      }

      final ArrayList<PVariable> varExts = var.getExtensionVariableRef();

      // A variable with fewer than two extension references contributes nothing to the map.
      if ((varExts == null) || (varExts.size() <= 1))
      {
        continue;
      }

      refs.clear();

      // add all mixed with @ variables into a list by extension name (or reference to similar variable)
      for (PVariable externalExt : varExts)
      {
        externalExt.getExtension().get(0).apply(nameGetter);
        // The key is the upper-cased name of the reference's first extension, which is taken to be
        // a PExtension. References named "x" and "X" therefore share the key "X", which also
        // appears in the message.
        extName = nameGetter.getExtensionString().toUpperCase();

        if (refs.containsKey(extName))
        {
          refs.get(extName).add(externalExt);
        }
        else
        {
          ArrayList<PVariable> lst = new ArrayList<PVariable>();
          lst.add(externalExt);

          refs.put(extName, lst);
        }
      }

      // nothing collected
      if (refs.size() <= 0)
      {
        continue;
      }

      // more than one variable on the same extension means duplicates
      for (Map.Entry<String, ArrayList<PVariable>> ref : refs.entrySet())
      {
        // A key seen only once is not a duplicate.
        if (ref.getValue().size() <= 1)
        {
          continue;
        }

        for (PVariable refVar : ref.getValue())
        {
          // Every member of a group is reported, so a pair yields two errors.
          createError(refVar, ref.getKey());
        }
      }
    }
  }

  private void createError(PVariable var, String ref)
  {
    List<String> params = new ArrayList<String>();
    params.add(ref);

    // The second argument is the name of the variable the reference extends; getExtensionOf is
    // taken to be an AVariableReference.
    params.add(((AVariableReference) var.getExtensionOf()).getName().getText());

    // The position spans the whole reference, not just its name.
    final TextPosition position = Utilities.createTextPositionFromNode(var);

    TextError error = new TextError(ErrorCodes.VAR_EXTENSION_REF_DUPLICATED, params, position);

    var.addError(error);
  }
}
