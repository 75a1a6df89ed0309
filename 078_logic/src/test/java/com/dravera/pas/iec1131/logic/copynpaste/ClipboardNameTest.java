package com.dravera.pas.iec1131.logic.copynpaste;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.ClipboardObjectsValidator;

import org.junit.Test;

/**
 * Pasting POUs (IEC1131CopyAndPasteUtils.validateName) asks for a new name when another POU on the
 * clipboard has the same name; the name the user enters in the conflict dialog counts instead.
 */
public class ClipboardNameTest {

	private static Program pou(String name) {
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName(name);
		return program;
	}

	@Test
	public void twoCopiesOfTheSameNameClashUntilTheUserRenamesOne() {
		Program first = pou("Main");
		Program second = pou("main");
		ClipBoardContents contents = new ClipBoardContents();
		contents.getUpdatedCopiesWithIds().add(first);
		contents.getUpdatedCopiesWithIds().add(second);
		assertFalse(ClipboardObjectsValidator.isNameUniqueInClipBoard(contents, first));

		contents.getNewUserEnteredName().put(second, "Main2");
		assertTrue(ClipboardObjectsValidator.isNameUniqueInClipBoard(contents, first));
	}

	@Test
	public void aCopyAloneOnTheClipboardIsUnique() {
		Program only = pou("Main");
		ClipBoardContents contents = new ClipBoardContents();
		contents.getUpdatedCopiesWithIds().add(only);
		assertTrue(ClipboardObjectsValidator.isNameUniqueInClipBoard(contents, only));
	}
}
