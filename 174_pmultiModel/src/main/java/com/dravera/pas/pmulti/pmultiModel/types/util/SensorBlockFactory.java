package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;

/**
 * The sensor block types (the blocks of the Pilz block library, FS_EmergencyStop, ...), kept by
 * name in a live map.
 */
public class SensorBlockFactory extends AbstractTypeFactory {

  private final Map<String, PilzBlockType> _typesMap = new HashMap<String, PilzBlockType>();

  public SensorBlockFactory(IProject project) {
  }

  @Override
  public BlockType getTypeFromName(String name) {
    return getTypeFromId(name);
  }

  @Override
  public BlockType getTypeFromId(String id) {
    return _typesMap.get(id);
  }

  @Override
  public Safetytype getSafetyFromType(AbstractBlock block) {
    if (block.getType() instanceof PilzBlockType) {
      return ((PilzBlockType)block.getType()).getSafetyType();
    }
    return null;
  }

  /** The live map of the types by name. */
  public Map<String, PilzBlockType> getTypesMap() {
    return _typesMap;
  }

  /** A copy of the names of the types. */
  public Set<String> getPilzLibraryBlocks() {
    return new HashSet<String>(_typesMap.keySet());
  }
}
