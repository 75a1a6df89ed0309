package com.dravera.pas.platform.gui.internal.search;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;
import com.dravera.pas.platform.gui.search.PasMatch;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * What the open-type dialog picks opens like a double click in the project view: every open
 * editor action gets the object and opens it if it handles its kind.
 */
public class TextSearchExtManagerTest {

	@Test
	public void anObjectFoundIsPassedToTheOpenEditorActions() {
		final List<Object> opened = new ArrayList<Object>();
		OpenEditorManager.getSingleton().addOpenEditorAction(new IDoubleClickOpenEditor() {
			@Override
			public boolean open(Object classObject) {
				opened.add(classObject);
				return true;
			}

			@Override
			public boolean isHandled(Object classObject) {
				return true;
			}
		});
		PVersionObject pou = FrameworkFactory.eINSTANCE.createPVersionObject();
		TextSearchExtManager.getInstance().openEditor(pou, new PasMatch[0]);
		assertEquals(1, opened.size());
		assertEquals(pou, opened.get(0));
	}
}
