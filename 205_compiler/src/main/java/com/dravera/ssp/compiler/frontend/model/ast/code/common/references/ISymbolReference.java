package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import java.util.Vector;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;

/**
 * A reference to a declared symbol.
 */
public interface ISymbolReference extends IAstNode {

	Vector<ReferenceSegment> getContainedSegments();
}
