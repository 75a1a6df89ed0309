package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;

/**
 * This field represents the list of available font sizes presented in a combo box.
 */
public class FontSizeFieldEditor extends ComboFieldEditor {
	
	/**
	 * One entry per size, with label and stored value both the size as text. For example, 12
	 * becomes {"12", "12"}.
	 */
	private static final String[][] FONT_SIZE_NAME_AND_VALUES = new String[FontUtilities.FONT_SIZES.length][];
	static {
		for (int i=0; i<FontUtilities.FONT_SIZES.length; i++) {
			String fontSize = String.valueOf(FontUtilities.FONT_SIZES[i]);
			FONT_SIZE_NAME_AND_VALUES[i] = new String[] {fontSize, fontSize};
		}
	}
	
	
	/**
	 * Constructor.
	 */
	public FontSizeFieldEditor(String labelText, Composite parent) {
		super(FontUtilities.getPreferenceName(), labelText, FONT_SIZE_NAME_AND_VALUES, parent);
		setPreferenceStore(FontUtilities.getPreferenceStore());
		// Loads at once so the combo shows the current size as soon as it is created.
		load();
	}
	
	
	/**
	 * When the combo shows the default, the size is reset through FontUtilities rather than stored
	 * as an explicit value.
	 */
	public void store() {
		if (presentsDefaultValue()) {
			FontUtilities.setToDefaultFontSize();
		} else {
			super.store();
		}
	}
	
	protected void doLoad() {
		updateComboForValue(FontUtilities.getFontDataArray());
	}
	
	protected void doLoadDefault() {
		updateComboForValue(FontUtilities.getDefaultFontDataArray());
	}
	
	protected void doStore() {
		// The selected value lives in ComboFieldEditor's private field fValue and is read by
		// reflection.
		Object fValue = get("fValue");		
		if (fValue instanceof String) {
			FontUtilities.setFontSize(Integer.valueOf((String)fValue));
		}
	}
	
	
	/**
	 * Refresh the combo box to show the height of the given font.
	 * @param fontDataArray
	 */
	private void updateComboForValue(FontData[] fontDataArray) {
		// The combo shows the height of the first font. An empty array or a null first entry
		// leaves it unchanged.
		if (fontDataArray.length > 0 && fontDataArray[0] != null) {
			invoke("updateComboForValue", String.valueOf(fontDataArray[0].getHeight()));
		}
	}
	

	/**
	 * Helper function that access to a private field through reflection.
	 * @param fieldName
	 * @return Value of the field.
	 */
	private Object get(String fieldName) {
		// Any reflection failure is logged and rethrown unchecked.
		try {
			Field field = ComboFieldEditor.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(this);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	

	/**
	 * Helper function that invokes a private method through reflection.
	 * @param methodName
	 * @param args
	 */
	private void invoke(String methodName, Object... args) {
		try {
			// Only a method taking exactly one String parameter is looked up.
			Method method = ComboFieldEditor.class.getDeclaredMethod(methodName, String.class);
			method.setAccessible(true);
			method.invoke(this, args);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
