/*
 * Base for types that own a namespace; each instance starts with its own new Namespace, and
 * getNamespace hands out that same object for callers to fill.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Namespace;
import com.dravera.ssp.compiler.frontend2.ast.Type;

public class TypeWithNamespace extends Type {
	public Namespace namespace = new Namespace();

	public TypeWithNamespace(int type) {
		super(type);
	}

	public Namespace getNamespace() {
		return namespace;
	}
}
