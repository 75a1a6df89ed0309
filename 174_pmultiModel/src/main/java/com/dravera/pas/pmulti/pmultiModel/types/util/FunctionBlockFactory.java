/*
 * Resolves function block types for one project by asking three library factories in turn, merger,
 * splitter then generic library, and returns the first hit. Each factory is created once from the
 * project in the constructor and kept for the life of this object.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;

import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;

/**
 * The function block types: the data type mergers and splitters (named STRUCT_MERGER,
 * STRUCT_SPLITTER) and the blocks of the generic block libraries.
 */
public class FunctionBlockFactory extends AbstractTypeFactory {

  private final LibraryMergerTypeFactory _mergerFactory;
  private final LibrarySplitterTypeFactory _splitterFactory;
  private final GenericLibraryBlockFactory _genericLibraryBlockFactory;

  public FunctionBlockFactory(IProject project) {
    _mergerFactory = new LibraryMergerTypeFactory(project);
    _splitterFactory = new LibrarySplitterTypeFactory(project);
    _genericLibraryBlockFactory = new GenericLibraryBlockFactory(project);
  }

  @Override
  public BlockType getTypeFromName(String name) {
    // Names and ids share one key space here, so a name lookup is the id lookup.
    return getTypeFromId(name);
  }

  @Override
  public BlockType getTypeFromId(String id) {
    // The first non-null result wins: an id known to both the merger and splitter factories
    // resolves to the merger type; null if none knows it.
    BlockType type = _mergerFactory.getType(id);
    if (type == null) {
      type = _splitterFactory.getType(id);
    }
    if (type == null) {
      type = _genericLibraryBlockFactory.getType(id);
    }
    return type;
  }

  @Override
  public Safetytype getSafetyFromType(AbstractBlock block) {
    // Only logic block types carry a safety type; any other type, or a block without one, gives
    // null.
    if (block.getType() instanceof LogicBlockType) {
      return ((LogicBlockType)block.getType()).getSafetyType();
    }
    return null;
  }

  public Map<String, GenericBlockType> getGenericLibraryBlockTypes() {
    return _genericLibraryBlockFactory.getTypesMap();
  }

  public Set<String> getGenericLibraryBlocks() {
    return _genericLibraryBlockFactory.getGenericLibraryBlocks();
  }
}
