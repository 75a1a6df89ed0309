/*
 * Walks an instance tree built for a structure and stops at the first node whose elementary type
 * TypeRoleChecker reports as safe. It borrows the owning StructSafeGetter's type getter for each
 * node, and isSafe() then tells whether such a node was found.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.hal.types.TypeRoleChecker;

class ITVisitorSafeChecker extends ITVisitor {
  private boolean _isSafe = false;
  final StructSafeGetter owner;
  
  public ITVisitorSafeChecker(StructSafeGetter structSafeGetter, AstController astCtrler) {
    super();
    this.owner = structSafeGetter;
  }
  
  @Override
  public void caseInstTreeNode(IITNode node) {
    checkSafety(node);
    if(_isSafe) {
      _stopVisiting = true;
    } else {
      super.caseInstTreeNode(node);
    }
  }
  
  private void checkSafety(IITNode node) {
    // The getter is shared with the owner and keeps state, so it is reset first so that the type
    // read below belongs to this node alone.
    owner._itTypeGetter.reset();
    node.getASTNode().apply(owner._itTypeGetter);
    IType t = owner._itTypeGetter.getElementaryIType();
    if((t != null) && TypeRoleChecker.getInstance().isSafe(t)) {
      _isSafe = true;
    }
  }
  
  final boolean isSafe() {
    return _isSafe;
  }
}
