/*
 * Walks a subtree depth first and links each variable reference to a declaration found by its
 * upper-cased name. A local match wins over an external one. For an external, the external
 * declaration is set, together with its linked global declaration when there is one. The global
 * lookup is separate and applies only inside global declaration elements, where it can replace an
 * earlier link. The foreign POU variable of a sub variable reference skips the local and external
 * lookup.
 */
package com.dravera.pas.hal.internal.semantics.decorate.variable_refs;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Resolves variable references against the given local, external and global declarations.
 */
class VariableRefResolver extends DepthFirstAdapter {

  /**
   * Leaves the external and global maps null, which turns off those two lookups for function
   * elements.
   */
  VariableRefResolver(
      final UpdateVariableRef updateVariableRef,
      final HashMap<String, ArrayList<PVariable>> localVarDecls) {
    super();
    this.owner = updateVariableRef;
    this._localVariableDeclarations = localVarDecls;
  }

  public VariableRefResolver(
      final UpdateVariableRef updateVariableRef,
      final HashMap<String, ArrayList<PVariable>> localVarDecls,
      final HashMap<String, ArrayList<PExternalVariable>> importedVarDecls,
      final HashMap<String, ArrayList<PVariable>> globalVarDecls) {

    super();
    this.owner = updateVariableRef;
    this._localVariableDeclarations = localVarDecls;
    this._externalVariableDeclarations = importedVarDecls;
    this._globalVariableDeclarations = globalVarDecls;
  }

  /**
   * Keyed by upper-case name; only the first declaration in each list is used, so later duplicates
   * are ignored.
   */
  private final HashMap<String, ArrayList<PVariable>> _localVariableDeclarations;
  private HashMap<String, ArrayList<PExternalVariable>> _externalVariableDeclarations;
  private HashMap<String, ArrayList<PVariable>> _globalVariableDeclarations;

  @Override
  public void caseAVariableReference(final AVariableReference node) {

    // Children are resolved before this node, so references nested inside are linked first.
    super.caseAVariableReference(node);

    // skip the local and external lookup if the reference is the foreign pou variable
    // of a sub variable reference

    boolean plcopenPouVar = false;

    // A reference in the foreign POU variable slot names a variable of another POU, so matching it
    // against this scope's locals or externals would link the wrong declaration.
    if (node.parent() instanceof ASubVariableReference) {
      plcopenPouVar = ((ASubVariableReference) node.parent()).getForeignPouVar() == node;
    }

    // Nameless references are left untouched.
    if (node.getName() == null) {
      return;
    }

    if (!plcopenPouVar) {
      if (_localVariableDeclarations != null
          && _localVariableDeclarations.containsKey(node.getName().getText().toUpperCase())) {

        if (!plcopenPouVar) {
          node.setVariable(
              _localVariableDeclarations.get(node.getName().getText().toUpperCase()).get(0));
        }
      }

      else if (_externalVariableDeclarations != null
          && _externalVariableDeclarations.containsKey(node.getName().getText().toUpperCase())) {

        if (!plcopenPouVar) {
          final PExternalVariable externalVar =
              _externalVariableDeclarations.get(node.getName().getText().toUpperCase()).get(0);
          // The reference keeps its external declaration even when no global declaration is linked
          // to it.
          node.setExternalVariable(externalVar);

          final PVariable globalDecl = externalVar.getGlobalDecl();

          if (globalDecl != null) {
            node.setVariable(globalDecl);
          }
        }
      }
    }

    // this is a separate check from the others
    if (_globalVariableDeclarations != null
        && _globalVariableDeclarations.containsKey(node.getName().getText().toUpperCase())) {

      // The global link is made only when the enclosing element is a global declarations element;
      // elsewhere a POU reaches globals only through its external declarations.
      if (Utilities.getContainingElem(node) instanceof AGlobalDeclarationsElem) {
        node.setVariable(
            _globalVariableDeclarations.get(node.getName().getText().toUpperCase()).get(0));
      }
    }
  }

  final UpdateVariableRef owner;
}
