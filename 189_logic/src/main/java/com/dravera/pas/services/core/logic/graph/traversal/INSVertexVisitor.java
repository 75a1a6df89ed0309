package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSConstantVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;

/**
 * An interface to be implemented by a class that needs to visit all Vertices in a {@link PasNamespaceGraph}.
 * For visiting only a subset of them, use the {@link INSLeafVisitor} visitor instead.
 * <p>
 * The interface provides a pair of in and out methods per vertex type to allow for both a bottom-up and
 * top-down traversal.
 *
 */
public interface INSVertexVisitor {

  /**
   * The walkers in this package call a vertex's in method before walking its successors and its
   * out method after them. A visitor can therefore keep a path stack by pushing in each in method
   * and popping in the matching out method. NSLeafVertexNotifier relies on every in call having
   * exactly one out call.
   */
  void inProjectVertex(NSProjectVertex v);

  void outProjectVertex(NSProjectVertex v);

  void inDomainVertex(NSDomainVertex v);

  void outDomainVertex(NSDomainVertex v);

  void inDeviceVertex(NSDeviceVertex v);

  void inResourceVertex(NSResourceVertex v);

  void outResourceVertex(NSResourceVertex v);

  void outDeviceVertex(NSDeviceVertex v);

  void inGlobalRootVertex(NSGlobalRootVertex v);

  void outGlobalRootVertex(NSGlobalRootVertex v);

  void inTaskVertex(NSTaskVertex v);

  void outTaskVertex(NSTaskVertex v);

  void inProgramVertex(NSProgramVertex v);

  void outProgramVertex(NSProgramVertex v);

  void inVariableVertex(NSVariableVertex v);

  void outVariableVertex(NSVariableVertex v);

  /**
   * NSLeafVertexNotifier sends all four in type callbacks through one leaf check. A new type
   * vertex kind needs a matching in and out pair here and there.
   */
  void inSimpleTypeVertex(NSSimpleTypeVertex v);

  void outSimpleTypeVertex(NSSimpleTypeVertex v);

  void inArrayTypeVertex(NSArrayTypeVertex v);

  void outArrayTypeVertex(NSArrayTypeVertex v);

  void inStructTypeVertex(NSStructTypeVertex v);

  void outStructTypeVertex(NSStructTypeVertex v);
  
  void inBlockTypeVertex(NSBlockTypeVertex v);

  void outBlockTypeVertex(NSBlockTypeVertex v);
  
  void inConstantVertex(NSConstantVertex v);

  void outConstantVertex(NSConstantVertex v);
  
}
