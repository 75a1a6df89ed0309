package com.dravera.ssp.compiler.frontend.model.ast.types;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.compiler.constants.TypeEnumeration;

import org.junit.Test;

public class UndefinedTypeTest {

	/** An undefined type whose possible types are all bit types is ANY_BIT and not ANY_INT (the answers were swapped). */
	@Test
	public void isOfTheTypeClassOfAllItsPossibleTypes() {
		UndefinedType undefined = new UndefinedType(TypeEnumeration.UNDEFINED);
		undefined.addPossibleType(TypeFactory.createElementaryType(TypeEnumeration.BYTE));
		undefined.addPossibleType(TypeFactory.createElementaryType(TypeEnumeration.WORD));

		assertTrue(undefined.isAnyBit());
		assertFalse(undefined.isAnyInt());
	}
}
