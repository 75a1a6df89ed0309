/*
 * Lazily creates a single shared holder for a JFace color registry and font registry, both filled
 * once in the private constructor with named colors and three fonts derived from the default font
 * data. Callers get the instance, then look entries up by key through the two getters.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

public class ImageAndFontRegistry {
	/**
	 * Stays null until the first getInstance call builds the registries.
	 */
	private static ImageAndFontRegistry _registry;

	private ColorRegistry _colorRegistry = new ColorRegistry();
	private FontRegistry _fontRegistry;

	private ImageAndFontRegistry(){
		// register all colors
		_colorRegistry.put("red",new RGB(255, 0, 0));
		_colorRegistry.put("purple",new RGB(127,0,85));
		_colorRegistry.put("green",new RGB(64,128,128));
		_colorRegistry.put("safegreen",new RGB(0,100,0));
		_colorRegistry.put("blue",new RGB(0,0,205));
		_colorRegistry.put("safeyellow",new RGB(218,165,32));
		_colorRegistry.put("gray",new RGB(133,133,133));

		_fontRegistry = new FontRegistry();
		// Copying keeps the shared default font data constant unchanged by the setHeight call
		// below.
		FontData defaultFData = FontDescriptor.copy(PreferenceConverter.FONTDATA_DEFAULT_DEFAULT);
		defaultFData.setHeight(10);
		_fontRegistry.put("defaultFont",new FontData[]{ defaultFData});

		FontData listFData = FontDescriptor.copy(PreferenceConverter.FONTDATA_DEFAULT_DEFAULT);
		listFData.setName("Courier New");
		_fontRegistry.put("CourierNew",new FontData[]{ listFData});

		// Copied from listFData so the bold variant keeps its face and default height and only the
		// style differs.
		FontData listFDataBold = FontDescriptor.copy(listFData);
		listFDataBold.setName("Courier New");
		listFDataBold.setStyle(SWT.BOLD);
		_fontRegistry.put("CourierNewBold",new FontData[]{ listFDataBold});
	}

	/**
	 * Singleton access method
	 */
	public static ImageAndFontRegistry getInstance(){
		if (_registry == null)
			_registry = new ImageAndFontRegistry();
		return _registry;
	}

	public ColorRegistry getColorRegistry(){
		return _colorRegistry;
	}

	public FontRegistry getFontRegistry(){
		return _fontRegistry;
	}
}
