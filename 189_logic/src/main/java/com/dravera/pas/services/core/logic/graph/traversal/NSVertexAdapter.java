/*
 * Gives an empty body for every in and out callback of INSVertexVisitor, so a visitor built on it
 * overrides only the vertex kinds it cares about and ignores the rest. When NSDepthFirstWalker
 * drives such a visitor, each vertex gets its in call before its successors are walked and its out
 * call after them; here both do nothing.
 */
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
 * Holds no state of its own, so any state a visitor keeps comes from its subclass.
 */
public class NSVertexAdapter implements INSVertexVisitor {
  
	@Override
	public void inDeviceVertex(NSDeviceVertex v) {
	}

	@Override
	public void outDeviceVertex(NSDeviceVertex v) {
	}

	@Override
	public void inResourceVertex(NSResourceVertex v) {
	}

	@Override
	public void outResourceVertex(NSResourceVertex v) {
	}

  @Override
  public void inDomainVertex(NSDomainVertex v) {
  }

  @Override
  public void outDomainVertex(NSDomainVertex v) {
  }

  @Override
  public void inProgramVertex(NSProgramVertex v) {
  }

  @Override
  public void outProgramVertex(NSProgramVertex v) {
  }

  @Override
  public void inProjectVertex(NSProjectVertex v) {
  }

  @Override
  public void outProjectVertex(NSProjectVertex v) {
  }

  @Override
  public void inTaskVertex(NSTaskVertex v) {
  }

  @Override
  public void outTaskVertex(NSTaskVertex v) {
  }

  /**
   * Overriding only the in callback of a kind is enough for a top-down pass; pairing it with the
   * out callback lets a subclass undo per-path state, as NSLeafVertexNotifier does with its stack.
   */
  @Override
  public void inVariableVertex(NSVariableVertex v) {
  }

  @Override
  public void outVariableVertex(NSVariableVertex v) {
  }

  @Override
  public void inArrayTypeVertex(NSArrayTypeVertex v) {
  }

  @Override
  public void outArrayTypeVertex(NSArrayTypeVertex v) {
  }

  /**
   * With NSDepthFirstWalker, a vertex reachable along two paths reaches these callbacks only once,
   * unless setVisitAllPaths(true) was called.
   */
  @Override
  public void inSimpleTypeVertex(NSSimpleTypeVertex v) {
  }

  @Override
  public void outSimpleTypeVertex(NSSimpleTypeVertex v) {
  }


	@Override
	public void inGlobalRootVertex(NSGlobalRootVertex v) {
	}

	@Override
	public void outGlobalRootVertex(NSGlobalRootVertex v) {
	}

  @Override
  public void inStructTypeVertex(NSStructTypeVertex v) {
  }

  @Override
  public void outStructTypeVertex(NSStructTypeVertex v) {
  }
  
  @Override
  public void inBlockTypeVertex(NSBlockTypeVertex v) {
  }

  @Override
  public void outBlockTypeVertex(NSBlockTypeVertex v) {
  }

  @Override
  public void inConstantVertex(NSConstantVertex v) {
  }

  @Override
  public void outConstantVertex(NSConstantVertex v) {
  }
	
}
