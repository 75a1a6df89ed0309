package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.calltree.visitors.CTVisitorPathFromCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Checks for call tree depths.
 */
public class CallTreeDepthChecker extends ErrorSetter {

  public CallTreeDepthChecker(final AstController astCtrler) {
    super(astCtrler);
  }

  /**
   * Counts call levels below the root statement, which is not a level itself.
   */
  private final int MAX_DEPTH = 12;



  /** {@inheritDoc} */
  @Override
  public void setErrorsFromCollection() {

    // Add and modify always re-check. Delete re-checks only if a depth error existed before the
    // update; otherwise the call tree is not walked.
    if (_opType != ErrorOpType.ADD_MODIFY_OP && !checkErrorExistsAndDeleteOp()) {
      return;
    }

    final CTVisitorPathFromCollector pathCollector = new CTVisitorPathFromCollector();

    final ICallTreeNode callTree =
        _astCtrler.getCallTreeProxy().getCallTreeFor(_astCtrler.getAstRoot());

    // Without a call tree, old errors are neither removed nor set again.
    if (callTree == null) {
      return;
    }

    // All paths are collected first, so every old error is removed before any new one is set.
    callTree.apply(pathCollector);

    // remove the errors from the AST on all nodes in the paths
    // This can also mean iterating more often than necessary but would be safe
    for (final ArrayList<ICallTreeNode> path : pathCollector.getPaths()) {

      for (final ICallTreeNode node : path) {
        removeError((TextNode) node.getASTNode(), ErrorCodes.STATEMENT_CALL_DEPTH_EXCEEDED);
      }

    }

    // for all paths, if they are greater than the max, then set an error,
    // but only one per node!
    for (final ArrayList<ICallTreeNode> path : pathCollector.getPaths()) {

      // adjust for the fact that the root is a statement which
      // is not part of the max. call depth

      if (path.size() - 1 > MAX_DEPTH) {

        // An error needs size - 1 > 12, so a path of 14 nodes fails and one of 13 passes. Index 2
        // therefore always exists. The error goes on the third node and names the second, and the
        // check keeps many long paths through the same call to one error.
        if (!verifyIfHasError((TextNode) path.get(2).getASTNode())) {
          createError((TextNode) path.get(2).getASTNode(), path.get(1).getNodeName());
        }

      }
    }
  }

  /**
   * Checks if the given ast node has a call tree depth error set.
   * 
   * @param node
   * @return False if there is no error, and true if there is already one.
   */
  private boolean verifyIfHasError(final TextNode node) {

    final HashSet<TextError> errors = node.getErrors();

    if (errors == null) {
      return false;
    }

    return errors.stream()
        .filter(e -> ErrorCodes.valueOf(e.getErrorCode()) == ErrorCodes.STATEMENT_CALL_DEPTH_EXCEEDED).findAny()
        .isPresent();
  }

  /**
   * Checks, for a delete operation, whether a call depth error existed before the update.
   * 
   * @return True if there was an error of this type in the AST.
   */
  private boolean checkErrorExistsAndDeleteOp() {

    boolean errorExists = false;

    // Stops scanning at the first depth error found among the pre-update errors.
    if (_opType == ErrorOpType.DELETE_OP && _astCtrler.getErrorsBeforeUpdate() != null) {
      for (final ArrayList<TextError> es : _astCtrler.getErrorsBeforeUpdate().values()) {
        for (final TextError e : es) {
          if (e.getCode() == ErrorCodes.STATEMENT_CALL_DEPTH_EXCEEDED) {
            errorExists = true;
            break;
          }
        }
        if (errorExists) {
          break;
        }
      }
    }
    return errorExists;
  }

  /**
   * Aspects are not traversed.
   */
  @Override
  public void caseAAspect(final AAspect node) {
  }

  /**
   * Arguments are the POU name, then the maximum depth.
   */
  private void createError(final TextNode node, final String pouName) {
    final ArrayList<String> args = new ArrayList<>();

    final String maxDepthString = Integer.toString(MAX_DEPTH);

    args.add(pouName);
    args.add(maxDepthString);

    final TextPosition errPos = Utilities.createTextPositionFromNode(node);

    node.addError(new TextError(ErrorCodes.STATEMENT_CALL_DEPTH_EXCEEDED, args, errPos));
  }




}
