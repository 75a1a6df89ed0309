/*
 * Searches a parse tree for a structure or array type declaration whose name equals typeName,
 * ignoring case, and turns it into a name-to-node map. On a match it builds an instance tree from
 * the declaration with ITFromNodeBuilder, walks that tree with ITStructTypeExpandedWalker, and
 * keeps the walker's map; expandNested is passed to both. The empty overrides stop descent into
 * POUs, global declarations, functions, unrecognised elements and the other type kinds, so
 * declarations inside them are never reached. With no match the map stays empty, and if several
 * declarations match, the last one visited wins.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.libraryaccess.ITStructTypeExpandedWalker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class used to get the information of a struct or array type from AST and IT and prepare it in the map format.
 */
public class MapFromITGetterForStruct extends DepthFirstAdapter {
  private AstController controller;
  private final boolean expandNested;
  private final String typeName;
  /**
   * Starts as an empty insertion-ordered map and is replaced wholesale on a match, not merged
   * into.
   */
  private LinkedHashMap<String, IITNode> nameTypeMap;

  public MapFromITGetterForStruct(AstController controller,
      boolean expandNested, String typeName) {
    super();
    this.nameTypeMap = new LinkedHashMap<String, IITNode>();
    this.controller = controller;
    this.expandNested = expandNested;
    this.typeName = typeName;
  }

  /**
   * Returns the field itself, so it only holds a result after the visitor has been applied to a
   * tree.
   */
  public Map<String, IITNode> getNameTypeMap() {
    return this.nameTypeMap;
  }

  @Override
  public void caseAStructureType(AStructureType node) {
    // Unnamed declarations are skipped; the null check also guards the getText call.
    if (node.getName() != null) {
      if (typeName.equalsIgnoreCase(node.getName().getText())) {
        ITFromNodeBuilder builder = new ITFromNodeBuilder(this.controller,
            expandNested);
        // The builder is applied first because the walker needs the finished instance tree that
        // getIT returns.
        node.apply(builder);
        IITNode it = builder.getIT();
        ITStructTypeExpandedWalker walker = new ITStructTypeExpandedWalker(
            expandNested);
        it.apply(walker);
        // Replaces any map from an earlier match rather than adding to it.
        nameTypeMap = walker.getNameTypeMap();
      }
    }
  }

  /**
   * Arrays go through the same build-then-walk pipeline as structures.
   */
  @Override
  public void caseAArrayType(AArrayType node) {
    if (node.getName() != null) {
      if (typeName.equalsIgnoreCase(node.getName().getText())) {
        ITFromNodeBuilder builder = new ITFromNodeBuilder(controller,
            expandNested);
        node.apply(builder);
        IITNode it = builder.getIT();
        ITStructTypeExpandedWalker walker = new ITStructTypeExpandedWalker(
            expandNested);
        it.apply(walker);
        nameTypeMap = walker.getNameTypeMap();
      }
    }
  }

  /**
   * The empty bodies replace the default traversal, which prunes these subtrees from the search.
   */
  @Override
  public void caseAPouElem(APouElem node) {
  }

  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
  }

  @Override
  public void caseAFunctionElem(AFunctionElem node) {
  }

  @Override
  public void caseAUnrecognisedElem(AUnrecognisedElem node) {
  }

  @Override
  public void caseAStringType(AStringType node) {
  }

  @Override
  public void caseAEnumeratedType(AEnumeratedType node) {
  }

  @Override
  public void caseAUserType(AUserType node) {
  }

  @Override
  public void caseASubrangeType(ASubrangeType node) {
  }
}
