/*
 * Links variable references in the AST to the declarations they name. For each function element,
 * program, function block and unrecognised element, it first lets the inherited traversal run. It
 * then fetches that scope's declaration maps from the variable declaration collector proxy and
 * applies a VariableRefResolver to the node. Function elements get only their locals, while the
 * other three also get their externals and all globals. Global variable blocks are handled
 * separately, by linking extension references to location-prefixed globals. After the whole
 * traversal, the user-defined type collector proxy is asked to resolve its updated references.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Assigns variable references to the corresponding variable declarations.
 */
public class UpdateVariableRef extends DecorationUpdater {

  private final boolean _debug = false;

  public UpdateVariableRef(final AstController astCtrler, final DecorationManager decMan) {
    super(astCtrler, decMan);
  }

  /**
   * Runs as the post-iteration hook, so the type collector proxy sees the references that the case
   * methods below have set on the AST.
   */
  @Override
  public void postIterateFullAst() {

    // update all the references in the UserDefinedTypeCollector.
    _astController.getUserDefinedTypeCollectorProxy().resolveUpdatedVarRefs();
  }

  @Override
  public void caseAFunctionElem(final AFunctionElem node) {

    // The inherited case runs first, so nested nodes are visited before this scope's resolver
    // walks the node.
    super.caseAFunctionElem(node);

    final HashMap<String, ArrayList<PVariable>> localVariables =
        _astController.getVariableDeclCollectorProxy().getLocalsFor(node);

    // Only local declarations are passed, so the resolver's external and global maps stay null and
    // those lookups are skipped; a name that is not declared locally is left unlinked.
    node.apply(new VariableRefResolver(this, localVariables));
  }

  @Override
  public void caseAProgramPou(final AProgramPou node) {

    super.caseAProgramPou(node);

    final HashMap<String, ArrayList<PVariable>> localVariables =
        _astController.getVariableDeclCollectorProxy().getLocalsFor(node);

    final HashMap<String, ArrayList<PExternalVariable>> externalVariables =
        _astController.getVariableDeclCollectorProxy().getExternalsFor(node);

    final HashMap<String, ArrayList<PVariable>> globalVariables =
        _astController.getVariableDeclCollectorProxy().getAllGlobals();

    // The resolver tries locals before externals, so a local of the same name shadows an external;
    // the global map is consulted separately.
    node.apply(
        new VariableRefResolver(this, localVariables, externalVariables, globalVariables));
  }

  @Override
  public void caseAFunctionblockPou(final AFunctionblockPou node) {

    super.caseAFunctionblockPou(node);

    final HashMap<String, ArrayList<PVariable>> localVariables =
        _astController.getVariableDeclCollectorProxy().getLocalsFor(node);

    final HashMap<String, ArrayList<PExternalVariable>> externalVariables =
        _astController.getVariableDeclCollectorProxy().getExternalsFor(node);

    final HashMap<String, ArrayList<PVariable>> globalVariables =
        _astController.getVariableDeclCollectorProxy().getAllGlobals();

    node.apply(
        new VariableRefResolver(this, localVariables, externalVariables, globalVariables));
  }

  /**
   * Splits the block into extenders (both extension and extensionOf set) and location-prefixed
   * globals; because of the else-if, an extender is never also taken as a target.
   */
  @Override
  public void caseAGlobalVariables(final AGlobalVariables node) {

    // resolve any variable extensions of global variables

    final LinkedList<PVariable> variables = node.getVariable();

    // A block without a variable list has nothing to link.
    if (variables == null) {
      return;
    }

    final ArrayList<PVariable> extendees = new ArrayList<>();
    final ArrayList<PVariable> internalGlobals = new ArrayList<>();

    for (final PVariable v : variables) {
      if (v.getExtension() != null && v.getExtensionOf() != null) {
        extendees.add(v);
      } else if (v.getLocationPrefix() != null) {
        internalGlobals.add(v);
      }
    }

    for (final PVariable e : extendees) {
      // The cast requires extensionOf to be an AVariableReference; any other node type throws
      // ClassCastException here.
      final AVariableReference ref = (AVariableReference) e.getExtensionOf();
      for (final PVariable v : internalGlobals) {
        // Compares only the first declared name, ignoring case, so an extension of "motor" links
        // to a global declared as MOTOR; when several globals match, each match overwrites the
        // last, so the final one in list order wins.
        if (((TTkIdentifier) v.getVarNames().get(0)).getText().equalsIgnoreCase(ref.getName().getText())) {
          ref.setVariable(v);
        }
      }
    }
  }

  @Override
  public void caseAUnrecognisedElem(final AUnrecognisedElem node) {

    // Unrecognised elements are resolved with the same full local, external and global scope as
    // program and function block POUs.
    super.caseAUnrecognisedElem(node);

    final HashMap<String, ArrayList<PVariable>> localVariables =
        _astController.getVariableDeclCollectorProxy().getLocalsFor(node);

    final HashMap<String, ArrayList<PExternalVariable>> externalVariables =
        _astController.getVariableDeclCollectorProxy().getExternalsFor(node);

    final HashMap<String, ArrayList<PVariable>> globalVariables =
        _astController.getVariableDeclCollectorProxy().getAllGlobals();

    node.apply(
        new VariableRefResolver(this, localVariables, externalVariables, globalVariables));
  }
}
