package com.dravera.pas.network.online.util;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * 
 *
 * 
 * Contains RGB values for colours used in the NET4pas Online Editor plugin.
 */
public interface OnlineNetworkColours 
{
	/**
	 * RGB Values for LED Status colours
	 */
	public static final Color LIGHT_GRAY = new Color(Display.getDefault(), 229, 229, 229);
	/**
	 * These colours are created on Display.getDefault() when this interface is first used and stay
	 * allocated from then on.
	 */
	public static final Color ERROR_RED = new Color(Display.getDefault(), 255, 51, 51);
	public static final Color WARNING_YELLOW = new Color(Display.getDefault(), 255, 255, 51);
	public static final Color RUN_GREEN = new Color(Display.getDefault(), 51, 255, 51);
	public static final Color ORANGE = new Color(Display.getDefault(), 255, 165, 0);
	public static final Color OUTLINE_GRAY = new Color(Display.getDefault(), 193, 205, 193);
	/**
	 * LED outline side in pixels. The blinker fills LED_SIZE - 1 inside it.
	 */
	public static final int LED_SIZE = 11;
}
