/*
 * Variable vertex that carries the variable's location type, symbol class and block interface
 * info, plus a lazily built table of runtime names keyed by vertex path. addRTName fills the
 * table, and getPathToRTMap exposes it.
 */
package com.dravera.pas.services.core.logic.graph.vertex;

import com.dravera.pas.services.core.logic.beans.BlockInterfaceInfo;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a variable of the scope of the name server.
 */
public class NSVariableVertex extends ANSVertex {

  /**
   * Each of these three fields is null until its setter runs; the constructor stores only the
   * name.
   */
  private LocationTypeEnum ioLocationClass;
  private SymbolClassEnum symbolClass;
  private BlockInterfaceInfo biInfo;

  /**
   * Defaults to false and changes only through setRTNameIdentical.
   */
  private boolean rtNameIsIdentical = false;

  /**
   * Maps a path of vertices to its runtime name; created lazily.
   */
  private Map<Collection<INSVertex>, String> pathToRTMap;

  public NSVariableVertex(String binName) {

    super(binName);
  }

  @Override
  public void applyIn(INSVertexVisitor nsVertexVisitor) {
    nsVertexVisitor.inVariableVertex(this);
  }

  @Override
  public void applyOut(INSVertexVisitor nsVertexVisitor) {
    nsVertexVisitor.outVariableVertex(this);
  }

  public LocationTypeEnum getIoLocationClass() {
    return ioLocationClass;
  }

  public void setIoLocationClass(LocationTypeEnum ioLocationClass) {
    this.ioLocationClass = ioLocationClass;
  }

  public SymbolClassEnum getSymbolClass() {
    return symbolClass;
  }

  public void setSymbolClass(SymbolClassEnum symbolClass) {
    this.symbolClass = symbolClass;
  }

  public BlockInterfaceInfo getBiInfo() {
    return this.biInfo;
  }

  public void setBiInfo(BlockInterfaceInfo biInfo) {
    this.biInfo = biInfo;
  }

  /**
   * Creates the map on the first call only. The path is copied into an ArrayList, so later edits
   * to the caller's collection do not change the stored key. Keys compare by ArrayList.equals,
   * element by element in order: after addRTName([project, device, var], "A"), a call with the
   * same three vertices in the same order replaces "A", but [device, project, var] adds a second
   * entry.
   */
  public void addRTName(Collection<INSVertex> path, String rtName) {
    if (pathToRTMap == null) {
      pathToRTMap = new HashMap<>();
    }

    Collection<INSVertex> key = new ArrayList<INSVertex>(path);
    pathToRTMap.put(key, rtName);
  }

  /**
   * Returns null until addRTName has been called once, and otherwise the live map itself, so
   * changes made through it change this vertex.
   */
  public Map<Collection<INSVertex>, String> getPathToRTMap() {
    return this.pathToRTMap;
  }

  public void setRTNameIdentical(boolean isIdentical) {
    rtNameIsIdentical = isIdentical;
  }

  public boolean isRTNameIdentical() {
    return rtNameIsIdentical;
  }
}
