/*
 * Tests that TypeReference equality and hashing agree. References to the same int type under
 * different names must be equal. A resolved reference must also equal an unresolved one of the
 * same name.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import static org.junit.Assert.assertEquals;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;

import org.junit.Test;

public class TypeReferenceTest {

	/**
	 * Sets the target type after construction, so one name can be tested both with and without a
	 * resolved type.
	 */
	private static TypeReference reference(String name, IType type) {
		TypeReference reference = new TypeReference(name);
		reference.setReferencedType(type);
		return reference;
	}

	/** Equal references hash alike: two names of one type, and a resolved and an unresolved reference of one name. */
	@Test
	public void equalReferencesHashAlike() {
		IType type = TypeFactory.createElementaryType(TypeEnumeration.INT);
		TypeReference resolved = reference("TA", type);
		TypeReference otherName = reference("TB", type);
		// Never given a type, yet the assertions require it to equal resolved on the name alone.
		TypeReference unresolved = new TypeReference("TA");

		assertEquals(resolved, otherName);
		// Each equality is paired with a hash check, because hashed collections need equal objects
		// to have equal hash codes.
		assertEquals(resolved.hashCode(), otherName.hashCode());
		assertEquals(resolved, unresolved);
		assertEquals(resolved.hashCode(), unresolved.hashCode());
	}
}
