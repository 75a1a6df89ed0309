/*
 * Lazily builds two static JFace registries that map string keys to the colors and fonts used by
 * the diagram GUI. The first call to getColorRegistry fills the color registry from fixed RGB
 * values and from the display properties supplied by DisplayPropertiesProvider. The first call to
 * getFontRegistry loads the bundled monospaced font file into the current SWT display, then
 * registers font data chosen by the default locale's language. Each getter sets its own flag after
 * filling, so later calls return the same registry without repeating the work, and callers look
 * entries up through the public key constants.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.logic.Activator;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * Central registry for all used colors and fonts
 * 
 */
public class PmultiResourceRegistry {
	/**
	 * Shared by every caller in the process; it holds FontData arrays under the key constants
	 * below and turns them into fonts only when an entry is requested.
	 */
	private static final FontRegistry FONT_REGISTRY = new FontRegistry();
	private static final ColorRegistry COLOR_REGISTRY = new ColorRegistry();
	
	/**
	 * Each flag guards its own registry, so asking for colors never triggers font loading and the
	 * reverse.
	 */
	private static boolean initColors = false;
	private static boolean init_fonts = false;
	
	/** fonts * */
	public static final String DEFAULT_FONT 				= "defaultFont";				//$NON-NLS-1$
	public static final String DEFAULT_FONT_BOLD 			= "defaultFontBold";			//$NON-NLS-1$
	public static final String DEFAULT_FONT_BOLD_ITALIC	= "defaultFontBoldItalic";	//$NON-NLS-1$
	public static final String DEFAULT_FONT_SMALL			= "defaultFontSmall";			//$NON-NLS-1$
	public static final String DEFAULT_FONT_SMALL_BOLD	= "defaultFontSmallBold";		//$NON-NLS-1$
	public static final String DEFAULT_FONT_SMALL_ITALIC	= "defaultFontSmallItalic";	//$NON-NLS-1$
	public static final String DEFAULT_FONT_MEDIUM 		= "defaultFontMedium";		//$NON-NLS-1$
	public static final String DEFAULT_FONT_MEDIUM_BOLD	= "defaultFontMediumBold";	//$NON-NLS-1$
	public static final String DEFAULT_FONT_SMALL_PRINT	= "defaultFontSmallPrint";	//$NON-NLS-1$
	public static final String DEFAULT_FONT_LARGE_BOLD 	= "defaultFontLargeBold"; 	//$NON-NLS-1$
	public static final String REPORT_FONT					= "reportFont";				//$NON-NLS-1$
	public static final String REPORT_FONT_BOLD			= "reportFontBold";			//$NON-NLS-1$
	/**
	 * Keys are compared exactly, so this one, written with a capital first letter, only matches
	 * through the constant and not by retyping the lowercase style of the others.
	 */
	public static final String DEFAULT_FONT_ANNOTATIONS	= "DefaultFontAnnotation";
	
	/** colors * */
	public static final String DISABLED 				= "disabled"; 				//$NON-NLS-1$
	public static final String LIGHT_COMPOUND 			= "lightCompound"; 			//$NON-NLS-1$
	public static final String LIGHT_GRAY			= "lightGray";				//$NON-NLS-1$
	public static final String LIGHTER_GRAY			= "lighterGray";			//$NON-NLS-1$
	public static final String LIGHTEST_GRAY			= "lightestGray";				//$NON-NLS-1$
	public static final String LIGHT_SAFE 				= "lightSafe"; 				//$NON-NLS-1$
	public static final String LIGHT_STANDARD 			= "lightStandard"; 			//$NON-NLS-1$
	public static final String COMPOUND 				= "compound"; 				//$NON-NLS-1$
	public static final String NAVBAR_BORDER 			= "navBarBorder"; 			//$NON-NLS-1$
	public static final String NAVBAR_BOTTOM 			= "navBarBottom"; 			//$NON-NLS-1$
	public static final String NAVBAR_SHADOW 			= "navBarShadow"; 			//$NON-NLS-1$
	public static final String NAVBAR_TOP 				= "navBarTop"; 				//$NON-NLS-1$
	public static final String SAFE 					= "safe"; 					//$NON-NLS-1$
	public static final String SELECTION 				= "selection"; 				//$NON-NLS-1$
	public static final String STANDARD 				= "standard"; 				//$NON-NLS-1$
	public static final String TYPE 					= "type"; 					//$NON-NLS-1$
	public static final String ONLINE_VALUE 			= "online_value"; 			//$NON-NLS-1$
	public static final String BLACK 					= "black"; 					//$NON-NLS-1$
	public static final String WHITE 					= "white"; 					//$NON-NLS-1$
	public static final String GREEN					= "green";					//$NON-NLS-1$
	public static final String CONNECTION				= "connection";             //$NON-NLS-1$
	public static final String CONNECTION_ERROR		= "connection_Error";
	public static final String CONNECTION_POWERFLOW	= "connection_Powerflow";
	public static final String FLAT_COLOUR_SAFE        = "flat_colour_safe";
	public static final String FLAT_COLOUR_STANDARD    = "flat_colour_standard";
	public static final String FLAT_COLOUR_COMPOUND    = "flat_colour_compound";
	public static final String BLOCK_CONTAINER         = "block_container";
	
	/** Defines the font for all displays * */
	public final static String MONOSPACED_FONT = "DejaVu Sans Mono";
	
	/** Defines the font for all report sheets * */
	public final static String REPORT_FONT_NAME = "Arial";
	/**
	 * Appended to the bundle root path with no separator added, so the root path must already end
	 * with one.
	 */
	private final static String FONT_MONO_SPACE_LOCATION = "fonts/DejaVuSansMono.ttf";
	
	/**
	 * Constants for the colors of the annotations
	 */
	public static final String ANNOTATION_CONNECTION     = "annotation_connection";
	public static final String ANNOTATION_BACKGROUND     = "annotation_background";
	public static final String ANNOTATION_BORDER         = "annotation_border";

	/** Initialize the colors once. * */
	private static void initColors() {
		// Read once, because initColors runs only on the first getColorRegistry call; values the
		// properties return later are not picked up by the registry.
		IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

		// A put under an existing key replaces the old RGB. DISABLED and LIGHTER_GRAY hold equal
		// but separate values (225, 225, 225), so editing one leaves the other unchanged.
		COLOR_REGISTRY.put(PmultiResourceRegistry.DISABLED, 				new RGB(225, 225, 225));
		COLOR_REGISTRY.put(PmultiResourceRegistry.LIGHT_COMPOUND, 			properties.getRGBCompoundLight());
		COLOR_REGISTRY.put(PmultiResourceRegistry.LIGHT_GRAY, 				new RGB(210, 210, 210));
		COLOR_REGISTRY.put(PmultiResourceRegistry.LIGHTER_GRAY, 			new RGB(225, 225, 225));
		COLOR_REGISTRY.put(PmultiResourceRegistry.LIGHTEST_GRAY, 			new RGB(240, 240, 240));
		COLOR_REGISTRY.put(PmultiResourceRegistry.LIGHT_SAFE, 				properties.getRGBSafeLight());
		COLOR_REGISTRY.put(PmultiResourceRegistry.LIGHT_STANDARD, 			properties.getRGBStandardLight());
		COLOR_REGISTRY.put(PmultiResourceRegistry.COMPOUND, 				properties.getRGBCompoundDark());
		COLOR_REGISTRY.put(PmultiResourceRegistry.NAVBAR_TOP, 				new RGB(132, 171, 238));
		COLOR_REGISTRY.put(PmultiResourceRegistry.NAVBAR_BOTTOM, 			new RGB(126, 154, 185));
		COLOR_REGISTRY.put(PmultiResourceRegistry.NAVBAR_BORDER, 			new RGB(47, 71, 113));
		COLOR_REGISTRY.put(PmultiResourceRegistry.NAVBAR_SHADOW, 			new RGB(202, 207, 219));
		COLOR_REGISTRY.put(PmultiResourceRegistry.SAFE, 					properties.getRGBSafeDark());
		COLOR_REGISTRY.put(PmultiResourceRegistry.SELECTION, 				new RGB(119, 136, 153));
		COLOR_REGISTRY.put(PmultiResourceRegistry.STANDARD, 				properties.getRGBStandardDark());
		// TYPE and ONLINE_VALUE share the value (127, 0, 85) but stay separate keys that can be
		// changed independently.
		COLOR_REGISTRY.put(PmultiResourceRegistry.TYPE, 					new RGB(127, 0, 85));
		COLOR_REGISTRY.put(PmultiResourceRegistry.ONLINE_VALUE,				new RGB(127, 0, 85));
		COLOR_REGISTRY.put(PmultiResourceRegistry.BLACK,	 				new RGB(0, 0, 0));
		COLOR_REGISTRY.put(PmultiResourceRegistry.WHITE,	 				new RGB(255, 255, 255));
		COLOR_REGISTRY.put(PmultiResourceRegistry.GREEN,	 				new RGB(102, 205, 170));
		// The three connection colors come from the display properties rather than fixed values,
		// so they follow whatever those properties supply.
		COLOR_REGISTRY.put(PmultiResourceRegistry.CONNECTION,           	 properties.getRGBConnection());
		COLOR_REGISTRY.put(PmultiResourceRegistry.CONNECTION_ERROR,		     properties.getRGBErrorConnection());
		COLOR_REGISTRY.put(PmultiResourceRegistry.CONNECTION_POWERFLOW,		     properties.getRGBConnectionPowerflow());

		COLOR_REGISTRY.put(PmultiResourceRegistry.FLAT_COLOUR_COMPOUND,      properties.getRGBCompoundFlat());
		COLOR_REGISTRY.put(PmultiResourceRegistry.FLAT_COLOUR_SAFE,          properties.getRGBSafeFlat());
		COLOR_REGISTRY.put(PmultiResourceRegistry.FLAT_COLOUR_STANDARD,      properties.getRGBStandardFlat());
		COLOR_REGISTRY.put(PmultiResourceRegistry.BLOCK_CONTAINER,           properties.getRGBBlockContainer());

		// Annotation colors are filed under the role keys (connection, border, background), not
		// under the color names the properties getters use.
		COLOR_REGISTRY.put(PmultiResourceRegistry.ANNOTATION_CONNECTION,     properties.getAnnotationDarkGrey());
		COLOR_REGISTRY.put(PmultiResourceRegistry.ANNOTATION_BORDER,		   properties.getAnnotationLightGrey());
		COLOR_REGISTRY.put(PmultiResourceRegistry.ANNOTATION_BACKGROUND,	   properties.getAnnotationLightYellow());
	}

	/**
	 * Font loading comes first so the bundled monospaced family is known to the display before any
	 * FontData naming it is turned into a font.
	 */
	private static void initFonts() {
		loadFont();

		// Only the language part of the default locale is compared; for example ja_JP gives "ja",
		// which matches, while DEFAULT_FONT here takes the JFace default font data instead of the
		// monospaced family.
		if (Locale.getDefault().getLanguage().equals(new Locale("ja", "", "").getLanguage())){
			FONT_REGISTRY.put(DEFAULT_FONT,            new FontData[] { PreferenceConverter.FONTDATA_DEFAULT_DEFAULT });
			FONT_REGISTRY.put(DEFAULT_FONT_BOLD, 			new FontData[] { new FontData(MONOSPACED_FONT, 9, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_BOLD_ITALIC, 	new FontData[] { new FontData(MONOSPACED_FONT, 9, SWT.ITALIC) });

			FONT_REGISTRY.put(DEFAULT_FONT_SMALL, new FontData[] { new FontData(MONOSPACED_FONT, 7, SWT.NORMAL) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL_BOLD, new FontData[] { new FontData(MONOSPACED_FONT, 7, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL_ITALIC,	new FontData[] { new FontData(MONOSPACED_FONT, 7, SWT.ITALIC) });

			FONT_REGISTRY.put(DEFAULT_FONT_MEDIUM, new FontData[] { new FontData(MONOSPACED_FONT, 10, SWT.NORMAL) });
			FONT_REGISTRY.put(DEFAULT_FONT_MEDIUM_BOLD, new FontData[] { new FontData(MONOSPACED_FONT, 10, SWT.BOLD) });

			FONT_REGISTRY.put(DEFAULT_FONT_LARGE_BOLD, new FontData[] { new FontData(MONOSPACED_FONT, 14, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL_PRINT, new FontData[] { new FontData(MONOSPACED_FONT, 6, SWT.NORMAL) });
		}
		else if (Locale.getDefault().getLanguage().equals(new Locale("zh", "", "").getLanguage())){
			// Any Chinese variant, such as zh_CN or zh_TW, reaches this branch, since only the
			// language code "zh" is checked; it names a different family instead of
			// MONOSPACED_FONT.
			FONT_REGISTRY.put(DEFAULT_FONT, 				new FontData[] { new FontData("Segoe UI", 9, SWT.NORMAL) });
			FONT_REGISTRY.put(DEFAULT_FONT_BOLD, 			new FontData[] { new FontData("Segoe UI", 9, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_BOLD_ITALIC, 	new FontData[] { new FontData("Segoe UI", 9, SWT.ITALIC) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL, 			new FontData[] { new FontData("Segoe UI", 7, SWT.NORMAL) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL_BOLD, 	new FontData[] { new FontData("Segoe UI", 7, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL_ITALIC,	new FontData[] { new FontData("Segoe UI", 7, SWT.ITALIC) });
			FONT_REGISTRY.put(DEFAULT_FONT_MEDIUM, 		new FontData[] { new FontData("Segoe UI", 10, SWT.NORMAL) });
			FONT_REGISTRY.put(DEFAULT_FONT_MEDIUM_BOLD, 	new FontData[] { new FontData("Segoe UI", 10, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_LARGE_BOLD, 	new FontData[] { new FontData("Segoe UI", 14, SWT.BOLD) });
		}
		else{
			// Every other language takes this branch, using MONOSPACED_FONT at sizes 6, 7, 9, 10
			// and 14 points with the same key layout as the Japanese branch.
			FONT_REGISTRY.put(DEFAULT_FONT, 				new FontData[] { new FontData(MONOSPACED_FONT, 9, SWT.NORMAL) });
			FONT_REGISTRY.put(DEFAULT_FONT_BOLD, 			new FontData[] { new FontData(MONOSPACED_FONT, 9, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_BOLD_ITALIC, 	new FontData[] { new FontData(MONOSPACED_FONT, 9, SWT.ITALIC) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL, 			new FontData[] { new FontData(MONOSPACED_FONT, 7, SWT.NORMAL) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL_BOLD, 	new FontData[] { new FontData(MONOSPACED_FONT, 7, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL_ITALIC,	new FontData[] { new FontData(MONOSPACED_FONT, 7, SWT.ITALIC) });
			FONT_REGISTRY.put(DEFAULT_FONT_MEDIUM, 		new FontData[] { new FontData(MONOSPACED_FONT, 10, SWT.NORMAL) });
			FONT_REGISTRY.put(DEFAULT_FONT_MEDIUM_BOLD, 	new FontData[] { new FontData(MONOSPACED_FONT, 10, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_LARGE_BOLD, 	new FontData[] { new FontData(MONOSPACED_FONT, 14, SWT.BOLD) });
			FONT_REGISTRY.put(DEFAULT_FONT_SMALL_PRINT, 	new FontData[] { new FontData(MONOSPACED_FONT, 6, SWT.NORMAL) });
		}
		// These three entries are registered after the branch, so they are the same for every
		// locale.
		FONT_REGISTRY.put(REPORT_FONT, 					new FontData[] { new FontData(REPORT_FONT_NAME, 10, SWT.NORMAL) });
		FONT_REGISTRY.put(REPORT_FONT_BOLD, 			new FontData[] { new FontData(REPORT_FONT_NAME, 10, SWT.BOLD) });
		FONT_REGISTRY.put(DEFAULT_FONT_ANNOTATIONS,	new FontData[] { new FontData(PmultiResourceRegistry.MONOSPACED_FONT, 9, SWT.NORMAL) });
	}

	/**
	 * The first call needs a current SWT display, because initFonts loads the font file into
	 * Display.getCurrent(); calling it from the UI thread meets that rule.
	 */
	public static FontRegistry getFontRegistry() {
		if (!init_fonts) {
			initFonts();
			// The flag is set only after initFonts returns, so a runtime exception thrown during
			// initialization leaves it false and the next call runs the whole setup again.
			init_fonts = true;
		}
        return FONT_REGISTRY;
    } 

	/**
	 * Colors need no display to register, since the ColorRegistry stores RGB values and creates
	 * colors only when an entry is fetched.
	 */
	public static ColorRegistry getColorRegistry() {
		if (!initColors) {
			initColors();
			// As with fonts, the flag is raised after filling, so a failure inside initColors
			// makes the next call retry.
			initColors = true;
		}
		return COLOR_REGISTRY;
	}	

	@SuppressWarnings("boxing")
	private static void loadFont() {
		try {
			// The path is the bundle root string joined directly with the relative font location,
			// then passed to SWT as a plain file system path.
			File fontFile = new File(getPluginRootDirectory() + FONT_MONO_SPACE_LOCATION);
			String fontFilePath = fontFile.getPath();
			// Display.getCurrent() returns a display only on a thread that owns one, so this line
			// is why font initialization depends on the calling thread.
			Display.getCurrent().loadFont(fontFilePath);
		} catch (IOException e) {
			// Only a failure to resolve the bundle root is caught; it is logged and printed, and
			// initFonts still goes on to register entries by family name.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Resolves the bundle's root entry to a local file system path so a file inside the bundle can
	 * be handed to SWT.
	 */
	private static String getPluginRootDirectory() throws IOException {
		Bundle bundle = Activator.getDefault().getBundle();
		// The entry URL for "/" uses the bundle's own URL scheme, which a File cannot read
		// directly.
		URL url = bundle.getEntry("/");
		// FileLocator.toFileURL converts it to a file URL, extracting the content to a local cache
		// when the bundle is not unpacked, and throws IOException if that fails.
		url = FileLocator.toFileURL(url);
		// Only the path part of the file URL is kept, which loadFont then joins with the relative
		// font location.
		String rootPath = url.getPath();
		
		return rootPath;
	}
}
