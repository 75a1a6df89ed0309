package com.dravera.pas.iec1131.gui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;

import org.eclipse.jface.preference.PreferenceStore;
import org.junit.Test;

/**
 * The IEC 61131 preference pages set their defaults in the store the editors read: IL is the
 * default language of a new POU, and the POU comment is kept apart from the source.
 */
public class EditorPreferencesTest {

	@Test
	public void defaultsOfTheIecPreferencePages() {
		PreferenceStore store = new PreferenceStore();
		TextEditorPreferences.initPreferences(store);
		CommentPreferences.initPreferences(store);
		assertEquals(POULanguage.IL.getLiteral(), store.getString(TextEditorPreferences._LANGUAGE));
		assertFalse(store.getBoolean(FeatureEnumeration.POUCOMMENT_PREFERENCE.name()));
	}

	@Test
	public void aChosenLanguageOutlivesTheDefaults() {
		PreferenceStore store = new PreferenceStore();
		store.setValue(TextEditorPreferences._LANGUAGE, POULanguage.ST.getLiteral());
		TextEditorPreferences.initPreferences(store);
		assertEquals(POULanguage.ST.getLiteral(), store.getString(TextEditorPreferences._LANGUAGE));
	}
}
