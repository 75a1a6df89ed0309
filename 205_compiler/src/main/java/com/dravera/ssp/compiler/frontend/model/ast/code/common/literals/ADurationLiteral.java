/*
 * Base for literals whose value is a BigInteger behind abstract getValue and setValue.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import java.math.BigInteger;

public abstract class ADurationLiteral extends APredefinedLiteral {
	public abstract BigInteger getValue();
	public abstract void setValue(BigInteger value);
}
