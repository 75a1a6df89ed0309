package com.dravera.pas.platform.model.property.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PVersionObject;

import org.junit.Test;

/**
 * The length limits of the comment and author properties, as the property sheet's dialogs check
 * them.
 */
public class ValidatorTest {

	private static String text(int length) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < length; i++) {
			builder.append('x');
		}
		return builder.toString();
	}

	@Test
	public void commentMayHoldUpTo1000Characters() {
		PVersionObject object = FrameworkFactory.eINSTANCE.createPVersionObject();
		CommentValidator validator = new CommentValidator(null, object);
		assertNull(validator.isValid(text(1000)));
		assertEquals("Comment must not be longer than 1000 characters.", validator.isValid(text(1001)));

		// isValid(Object) checks the comment the object holds, not its argument.
		object.setComment(text(1001));
		assertEquals("Comment must not be longer than 1000 characters.", validator.isValid((Object) "short"));
		// Without an editing domain the object stays as it is and is returned.
		assertSame(object, validator.toValue("new"));
		assertEquals(text(1001), object.getComment());
	}

	@Test
	public void authorMayHoldUpTo256Characters() {
		AuthorValidator validator = new AuthorValidator(null, FrameworkFactory.eINSTANCE.createPVersionObject());
		assertNull(validator.isValid(text(256)));
		assertNull(validator.isValid((String) null));
		assertEquals("Author must not be longer than 256 characters.", validator.isValid(text(257)));
	}
}
