/*
 * Reports duplicate variable declarations as errors attached to the declaring nodes, using
 * name-keyed maps from the controller's variable declaration collector. For programs, function
 * blocks and unrecognised elements, locals are compared with each other and with externals.
 * Functions are compared only among their own locals, and type elements are skipped. Globals are
 * checked twice: the user-defined set through setErrorsFromCollection, and all globals when an
 * aspect is entered. Each check first strips its own error code from every variable it covers and
 * then adds it again, so errors that no longer apply disappear.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VarDuplicatedInScope extends ErrorSetter
{
  public VarDuplicatedInScope(final AstController astController)
  {
    super(astController);
  }

  /**
   * Checks if there are duplicated variables inside a scope. 
   * Note that this checker only get variables that belong directly to a
   * scope, not those variables that belongs to other scopes inside it.
   * This is need that because only the most inner scope contains a variable need to be
   * checked. If we use the same approach of global variables (check all variables belong to a scope plus variables in sub-scopes inside it)
   * we will identify global variables as duplicated locals.
   */
  @Override
  public void setErrorsFromCollection()
  {
    checkGlobalsForDuplicates();
  }

  @Override
  public void caseAFunctionblockPou(final AFunctionblockPou node)
  {
    // Both maps are keyed by variable name, and a key whose list holds more than one declaration
    // is a duplicate within that group.
    final HashMap<String, ArrayList<PExternalVariable>> externals = _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node);
    final HashMap<String, ArrayList<PVariable>> locals = _astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node);

    // Locals are checked before externals. Each method clears VAR_DECL_DUPLICATED only on its own
    // group, so the second call does not wipe the errors the first one set.
    checkLocalConflictAndSetError(externals, locals);
    checkExternalConflictAndSetError(externals, locals);
  }

  @Override
  public void caseATypesElem(final ATypesElem node)
  {
    // types are not checked
  }

  @Override
  public void caseAFunctionElem(final AFunctionElem node)
  {
    final HashMap<String, ArrayList<PVariable>> locals = _astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node);

    // functions are only checked for duplicated locals, not against externals
    checkLocalConflictAndSetError(null, locals);
  }

  @Override
  public void caseAUnrecognisedElem(final AUnrecognisedElem node)
  {
    final HashMap<String, ArrayList<PExternalVariable>> externals = _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node);
    final HashMap<String, ArrayList<PVariable>> locals = _astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node);

    checkLocalConflictAndSetError(externals, locals);
    checkExternalConflictAndSetError(externals, locals);
  }

  @Override
  public void caseAProgramPou(final AProgramPou node)
  {
    final HashMap<String, ArrayList<PExternalVariable>> externals = _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node);
    final HashMap<String, ArrayList<PVariable>> locals = _astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node);

    checkLocalConflictAndSetError(externals, locals);

    checkExternalConflictAndSetError(externals, locals);
  }

  /**
   * checks if there are duplicate definition inside global declared
   * variables.
   */
  public void checkGlobalsForDuplicates()
  {
    final HashMap<String, ArrayList<PVariable>> globals = _astCtrler.getVariableDeclCollectorProxy().getUserDefinedGlobals();
    // handleGlobals clears VAR_DECL_DUPLICATED_GLOBALS only on the variables in the map it
    // receives, so this run and the aspect run each reset just their own set.
    handleGlobals(globals);
  }

  /**
   * Gets all global variable declared on an aspect and (nested inside sub scopes,
   * like functions or function blocks) and analyze for duplicated definition.
   */
  @Override
  public void inAAspect(final AAspect node)
  {
    super.inAAspect(node);

    final HashMap<String, ArrayList<PVariable>> globals = _astCtrler.getVariableDeclCollectorProxy().getAllGlobals();
    handleGlobals(globals);
  }

  private void handleGlobals(final HashMap<String, ArrayList<PVariable>> globals)
  {
    // First pass: remove the globals error from every global before any duplicates are marked
    // again.
    for (final ArrayList<PVariable> vars : globals.values())
    {
      for (final PVariable var : vars)
      {
        removeError(var, ErrorCodes.VAR_DECL_DUPLICATED_GLOBALS);
      }
    }

    for (final Map.Entry<String, ArrayList<PVariable>> entry : globals.entrySet())
    {
      // Every declaration sharing the name is flagged, not just the later ones.
      if (entry.getValue().size() > 1)
      {
        for (final PVariable var : entry.getValue())
        {
          // One declaration can list several names, so only identifiers matching the key are
          // marked, ignoring case. For example, "a, b : INT" and "A : BOOL" under key "a" give
          // errors on "a" and "A" but not "b".
          final LinkedList<TTkIdentifier> varNames = var.getVarNames();

          if (varNames != null)
          {
            for (final TTkIdentifier varName : varNames)
            {
              if (varName.getText().equalsIgnoreCase(entry.getKey()))
              {
                var.addError(createErrorGlobals(varName));
              }
            }
          }
        }
      }
    }
  }

  public void checkLocalConflictAndSetError(final HashMap<String, ArrayList<PExternalVariable>> externals, final HashMap<String, ArrayList<PVariable>> locals)
  {
    // With null locals the method returns before clearing, so errors from an earlier run stay on
    // the nodes.
    if (locals == null)
    {
      return;
    }

    // Every local has VAR_DECL_DUPLICATED removed before any is set again.
    for (final ArrayList<PVariable> vars : locals.values())
    {
      for (final PVariable var : vars)
      {
        removeError(var, ErrorCodes.VAR_DECL_DUPLICATED);
      }
    }

    for (final Map.Entry<String, ArrayList<PVariable>> entry : locals.entrySet())
    {
      // Two or more locals with the same name mark every matching identifier, and the external
      // lookup is skipped for that key.
      if (entry.getValue().size() > 1)
      {
        for (final PVariable var : entry.getValue())
        {
          final LinkedList<TTkIdentifier> varNames = var.getVarNames();

          if (varNames != null)
          {
            for (final TTkIdentifier varName : varNames)
            {
              if (varName.getText().equalsIgnoreCase(entry.getKey()))
              {
                var.addError(createError(varName));
              }
            }
          }
        }
      }

      else if ((externals != null) && (externals.get(entry.getKey()) != null))
      {
        // A name declared once as a local but also present in the externals map marks the local
        // here. The external side is marked by checkExternalConflictAndSetError. For example, "VAR
        // x" plus "VAR_EXTERNAL x" flags both.
        setErrorOnLocalVar(locals, entry.getKey());
      }
    }
  }

  public void checkExternalConflictAndSetError(final HashMap<String, ArrayList<PExternalVariable>> externals, final HashMap<String, ArrayList<PVariable>> locals)
  {
    if (externals == null)
    {
      return;
    }

    for (final ArrayList<PExternalVariable> vars : externals.values())
    {
      for (final PExternalVariable var : vars)
      {
        // Only externals are reset, so local errors set just before by
        // checkLocalConflictAndSetError survive.
        removeError(var, ErrorCodes.VAR_DECL_DUPLICATED);
      }
    }

    for (final Map.Entry<String, ArrayList<PExternalVariable>> entry : externals.entrySet())
    {
      if (entry.getValue().size() > 1)
      {
        for (final PExternalVariable var : entry.getValue())
        {
          // An external declaration carries a single name, so no per-name loop or null check is
          // used here.
          final TTkIdentifier varName = var.getName();

          if (varName.getText().equalsIgnoreCase(entry.getKey()))
          {
            var.addError(createError(varName));
          }
        }
      }

      else if ((locals != null) && (locals.get(entry.getKey()) != null))
      {
        // This is the mirror of the local case: a lone external whose name also appears among the
        // locals is flagged.
        setErrorOnExternalVar(externals, entry.getKey());
      }
    }
  }

  private void setErrorOnLocalVar(final HashMap<String, ArrayList<PVariable>> locals, final String key)
  {
    // locals.get(key) is not null here because the key was taken from the map's own entry set.
    for (final PVariable var : locals.get(key))
    {
      final LinkedList<TTkIdentifier> varNames = var.getVarNames();

      if (varNames != null)
      {
        for (final TTkIdentifier varName : varNames)
        {
          if (varName.getText().equalsIgnoreCase(key))
          {
            var.addError(createError(varName));
          }
        }
      }
    }
  }

  private void setErrorOnExternalVar(final HashMap<String, ArrayList<PExternalVariable>> externals, final String key)
  {
    for (final PExternalVariable var : externals.get(key))
    {
      final TTkIdentifier varName = var.getName();

      if (varName.getText().equalsIgnoreCase(key))
      {
        var.addError(createError(varName));
      }
    }
  }

  /**
   * The error's only message argument is the identifier text, and its position is that of the
   * identifier rather than the whole declaration.
   */
  private TextError createError(final TTkIdentifier node)
  {
    final List<String> list4MessageArgs = new ArrayList<String>();

    list4MessageArgs.add(node.getText());

    final TextPosition position = Utilities.createTextPositionFromNode(node);

    return new TextError(ErrorCodes.VAR_DECL_DUPLICATED, list4MessageArgs, position);
  }

  /**
   * This is the same as createError except for the error code, which is checked and removed
   * separately in handleGlobals.
   */
  private TextError createErrorGlobals(final TTkIdentifier node)
  {
    final List<String> list4MessageArgs = new ArrayList<String>();

    list4MessageArgs.add(node.getText());

    final TextPosition position = Utilities.createTextPositionFromNode(node);

    return new TextError(ErrorCodes.VAR_DECL_DUPLICATED_GLOBALS, list4MessageArgs, position);
  }
}
