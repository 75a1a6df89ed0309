package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

/**
 * For a given AST Node this visitor will determine if it contains a non simple
 * structure and if so determines if the structure is safe or not.
 */
public class StructSafeGetter extends DepthFirstAdapter {
  private AstController _astCtrler;
  /**
   * Package-private so ITVisitorSafeChecker can reuse this one getter.
   */
  ITNodeTypeGetter _itTypeGetter = null;
  private boolean _isSafe = false;
  private boolean _useInstanceTree;
  
  public StructSafeGetter(AstController astCtrler) {
    _astCtrler = astCtrler;
    _itTypeGetter = new ITNodeTypeGetter(astCtrler);
  }
  
  @Override
  public void caseAStructureType(AStructureType node) {
    // if nested struct then continue to visit children
    super.caseAStructureType(node);
    
    // A safe simple or array element already decides the result, so no instance tree is built.
    if(_isSafe) {
      return;
    }
    
    // at least one of the struct elements is a user defined variable, so the
    // struct can't be handled here and must be handled by a visitor on the
    // instance tree
    if(_useInstanceTree) {
      ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(_astCtrler, false, false);
      node.apply(itBuilder);
      IITNode structIT = itBuilder.getIT();
      ITVisitorSafeChecker itVisitor = new ITVisitorSafeChecker(StructSafeGetter.this, _astCtrler);
      structIT.apply(itVisitor);
      
      // Reached only while _isSafe is false, so the checker's result decides the result.
      _isSafe = itVisitor.isSafe();
    }
  }
  
  @Override
  public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
    _useInstanceTree = true;
  }
  
  @Override
  public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
    // OR-ing keeps the struct safe once any element is safe.
    _isSafe |= Utilities.isTypeSafe(node.getSimpleType().getType());
  }
  
  @Override
  public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
    ArraySpecInitVisitor arrayVisitor = new ArraySpecInitVisitor(node.getAstControllerFor());
    node.getArrayType().getArraySpecInit().apply(arrayVisitor);
    // If the array element type cannot be resolved, the result is unchanged.
    if(arrayVisitor.getArrayType() != null) {
      _isSafe |= Utilities.isTypeSafe(arrayVisitor.getArrayType());
    }
  }
  
  public boolean isSafe() {
    return _isSafe;
  }
  
  /**
   * Clears only _isSafe; _useInstanceTree stays as it was.
   */
  public void reset() {
    _isSafe = false;
  };
}
