/*
 * Marks uses of POUs from hidden libraries with the internal-block-used error, carrying the POU
 * name. Variable types are compared with the hidden FUNCTION_BLOCK names, and function names in
 * formal IL calls and in function expressions are compared with the hidden FUNCTION names. Each
 * name is lower-cased before the lookup. Variable and IL call checks are skipped when
 * Activator.isCSBuild() is true. Global declarations, types elements and LD diagram bodies are not
 * traversed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * Checks whether any internal pilz blocks are being used. Variables and formal IL calls are not
 * checked for CS builds.
 */
public class InternalPilzBlocksChecker extends ErrorSetter {

  public InternalPilzBlocksChecker(final AstController astCtrler) {
    super(astCtrler);
  }

  @Override
  public void caseAUserDefinedVariable(final AUserDefinedVariable node) {
    // There is no super call, so the children of a variable are never visited; the hidden list is
    // fetched again on every visit.
    if (!Activator.isCSBuild()) {
      final ArrayList<String> funcblocks = _astCtrler.getLibManager().getAllHiddenLibPOUSByType("FUNCTION_BLOCK");

      // The type name is lower-cased before the lookup, so a type written FbX matches only a list
      // entry fbx.
      if (node.getType() != null && node.getType().getTypeName() != null && funcblocks != null
          && funcblocks.contains(node.getType().getTypeName().toLowerCase())) {
        createError(node, node.getType().getTypeName());
      }
    }
  }

  @Override
  public void caseAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation node) {

    if (!Activator.isCSBuild()) {
      // The inherited traversal also sits inside the build check, so in CS builds nothing nested
      // in an IL call is visited.
      super.caseAFormalFuncCallIlOperation(node);

      if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionName() != null
          && node.getFunctionRef().getFunctionName().getText() != null) {

        final String name = node.getFunctionRef().getFunctionName().getText();
        checkPilzBlockName(node, name);

      }
    }
  }

  @Override
  public void caseAFunctionExpression(final AFunctionExpression node) {

    // Function expressions are checked in every build, unlike IL calls.
    super.caseAFunctionExpression(node);

    if (node.getFunctionRef() != null && node.getFunctionRef().getFunctionName() != null
        && node.getFunctionRef().getFunctionName().getText() != null) {

      final String name = node.getFunctionRef().getFunctionName().getText();
      checkPilzBlockName(node, name);

    }
  }

  private void checkPilzBlockName(final TextNode node, final String name) {
    final ArrayList<String> functions = _astCtrler.getLibManager().getAllHiddenLibPOUSByType("FUNCTION");

    // A null list from the library manager disables the check instead of failing.
    if (functions != null && functions.contains(name.toLowerCase())) {
      createError(node, name);
    }
  }

  private void createError(final TextNode node, final String pouName) {
    final ArrayList<String> args = new ArrayList<>();

    args.add(pouName);

    final TextPosition errPos = Utilities.createTextPositionFromNode(node);

    // The error is positioned at the offending node, and the POU name is its only argument.
    node.addError(new TextError(ErrorCodes.ALL_PILZ_INTERNAL_BLOCK_USED, args, errPos));
  }

  /**
   * These empty overrides stop the descent, so uses inside these sections raise no error.
   */
  @Override
  public void caseAGlobalDeclarationsElem(final AGlobalDeclarationsElem node) {
    // not traversed
  }

  @Override
  public void caseATypesElem(final ATypesElem node) {
    // not traversed
  }

  @Override
  public void caseALDDiagramBody(final ALDDiagramBody node) {
    // not traversed
  }

}
