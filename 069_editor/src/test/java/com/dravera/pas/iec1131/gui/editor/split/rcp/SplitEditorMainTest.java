package com.dravera.pas.iec1131.gui.editor.split.rcp;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.logic.utils.EditorClassNames;

import org.eclipse.ui.IEditorPart;
import org.junit.Test;

/**
 * The split editor makes its two editors from the class names the inputs carry (078's
 * EditorController sets them from EditorClassNames): the variable editor above and the ST, IL
 * or LD editor below. Each name must be an editor in the build.
 */
public class SplitEditorMainTest {

	@Test
	public void inputEditorClassNamesAreEditors() throws Exception {
		for (String name : new String[] { EditorClassNames.VAR_EDITOR, EditorClassNames.ST_EDITOR,
				EditorClassNames.IL_EDITOR, EditorClassNames.LD_EDITOR }) {
			Class<?> editorClass = Class.forName(name, false, getClass().getClassLoader());
			assertTrue(name, IEditorPart.class.isAssignableFrom(editorClass));
		}
	}
}
