package com.dravera.pas.iec1131.gui.utilities;

import java.util.Arrays;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.ui.editors.text.EditorsUI;

/**
 * A toolbox for the management of fonts.
 */
public class FontUtilities
{
    /**
     * Must stay sorted ascending, because increaseFontSize and decreaseFontSize look up the
     * current size with Arrays.binarySearch.
     */
    public static final int[] FONT_SIZES =
        { 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72 };
    public static final String DEFAULT_FONT_SYMBOLIC_NAME = "org.eclipse.jface.defaultfont." + FontUtilities.class.getSimpleName();
    public static final String FONT_NAME = "Courier New";
    /**
     * FONT_SIZES[3] = 11.
     */
    public static final int DEFAULT_FONT_SIZE = FONT_SIZES[3];
    /**
     * The factor 1.0f forces float division; int division 9 / 11 would give 0. Here 9 / 11 ≈
     * 0.818.
     */
    private static final float DEFAULT_FONT_SIZE_COEFFICIENT = 1.0f * FONT_SIZES[1] / DEFAULT_FONT_SIZE;

    /**
     * Returns the font data of the first font in the text editor preference store.
     */
    public static FontData getFontData()
    {
        final FontData[] fontDataArray = getFontDataArray();

        // This is null when the preference holds no font data, and callers check for that.
        return fontDataArray.length > 0 ? fontDataArray[0] : null;
    }

    /**
     * Returns the font data of all fonts in the text editor preference store.
     */
    public static FontData[] getFontDataArray()
    {
        return PreferenceConverter.getFontDataArray(getPreferenceStore(), getPreferenceName());
    }

    /**
     * Returns the default font data of all fonts in the text editor preference store. 
     */
    public static FontData[] getDefaultFontDataArray()
    {
        return PreferenceConverter.getDefaultFontDataArray(getPreferenceStore(), getPreferenceName());
    }

    /**
     * Returns the text editor preference store.
     */
    public static IPreferenceStore getPreferenceStore()
    {
        return EditorsUI.getPreferenceStore();
    }

    /**
     * Returns the name of the preference in the text editor preference store.
     */
    public static String getPreferenceName()
    {
        return JFaceResources.TEXT_FONT;
    }

    /**
     * Returns the font size of the first font in the text editor preference store.
     */
    public static int getFontSize()
    {
        final FontData fontData = getFontData();
        // 0 means there is no font data, not a real size.
        return fontData == null ? 0 : fontData.getHeight();
    }

    /**
     * Sets the font size of the first font in the text editor preference store.
     */
    public static void setFontSize(int fontSize)
    {
        FontData fontData = getFontData();

        if (fontData != null)
        {
            setFontSize(fontData, fontSize);
        }
    }

    /**
     * Sets the default font size of the first font in the text editor preference store.
     */
    public static void setDefaultFontSize()
    {
        final FontData fontData = new FontData(FONT_NAME, DEFAULT_FONT_SIZE, SWT.NONE);
        PreferenceConverter.setDefault(getPreferenceStore(), getPreferenceName(), fontData);
        // Runs after setDefault, so if no explicit value is stored, getFontSize already returns
        // the new default of 11.
        updateDefaultFontSize(getFontSize());
        JFaceResources.getFontRegistry().put(getPreferenceName(), getFontDataArray());
    }

    /**
     * Sets to default font size of the first font in the text editor preference store.
     */
    public static void setToDefaultFontSize()
    {
        // Drops any stored value, so later reads return the default set in setDefaultFontSize.
        getPreferenceStore().setToDefault(getPreferenceName());

        updateDefaultFontSize(DEFAULT_FONT_SIZE);
        JFaceResources.getFontRegistry().put(getPreferenceName(), getDefaultFontDataArray());
    }

    /**
     * Decreases the font size of the first font in the text editor preference store to the next value 
     * of the font size list, starting from the current value and searching downwards. 
     */
    public static void decreaseFontSize()
    {
        FontData fontData = getFontData();
        if (fontData != null)
        {
            final int index = Arrays.binarySearch(FONT_SIZES, fontData.getHeight());
            // A negative index means the size is not in FONT_SIZES, and 0 is the smallest entry;
            // in both cases the size is left alone.
            if (index > 0)
            {
                setFontSize(fontData, FONT_SIZES[index - 1]);
            }
        }
    }

    /**
     * Increases the font size of the first font in the text editor preference store to the next value 
     * of the font size list, starting from the current value and searching upwards. 
     */
    public static void increaseFontSize()
    {
        FontData fontData = getFontData();
        if (fontData != null)
        {
            final int index = Arrays.binarySearch(FONT_SIZES, fontData.getHeight());
            // A size not in the list, or already 72, the last entry, is left unchanged.
            if (index >= 0 && index < FONT_SIZES.length - 1)
            {
                setFontSize(fontData, FONT_SIZES[index + 1]);
            }
        }
    }

    /**
     * Returns the default font registered under the symbolic name of this class.
     */
    public static Font getDefaultFont()
    {
        return JFaceResources.getFontRegistry().get(DEFAULT_FONT_SYMBOLIC_NAME);
    }

    private static void setFontSize(FontData fontData, int fontSize)
    {
        // Works on a copy so the FontData read from the store is not changed.
        FontData newFontData = FontDescriptor.copy(fontData);
        newFontData.setHeight(fontSize);

        updateDefaultFontSize(fontSize);

        PreferenceConverter.setValue(getPreferenceStore(), getPreferenceName(), newFontData);
    }

    private static void updateDefaultFontSize(int fontSize)
    {
        // The result is cut off, not rounded. Size 11 gives 9, and size 14 gives (int) 11.45 = 11.
        final int height = (int) (fontSize * DEFAULT_FONT_SIZE_COEFFICIENT);
        JFaceResources.getFontRegistry().put(
            DEFAULT_FONT_SYMBOLIC_NAME,
            JFaceResources.getDefaultFontDescriptor().setHeight(height).getFontData());
    }
}
