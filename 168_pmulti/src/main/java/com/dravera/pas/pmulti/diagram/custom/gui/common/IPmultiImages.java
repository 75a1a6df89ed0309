/*
 * Collects the resource paths of the images used by the diagram GUI as string constants, and
 * declares one method that implementers use to choose the print image for an FB from its startup
 * test setting. The fields of an interface are implicitly public, static and final, so they can be
 * read as IPmultiImages.NAME without an instance.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

/**
 * Interface for dealing with images displayed on the GUI
 * 
 * 
 */
public interface IPmultiImages {

	/**
	 * Most paths here are relative and start with icons/wizban; the filter and diagnostic icons
	 * further down are under icons/obj16.
	 */
	public final static String TEMP_BACKGROUND_BLOCK = "icons/wizban/Temp_Background.gif"; //$NON-NLS-1$
	public final static String PROBLEM_BACKGROUND_BLOCK = "icons/wizban/Prob_Background.gif"; //$NON-NLS-1$

	/**
	 * WARNING_IMAGE and IMG_WARNING differ only in the case of the file name, so on a
	 * case-sensitive file system they name two different files.
	 */
	public final static String WARNING_IMAGE = "icons/wizban/Warning.gif"; //$NON-NLS-1$

	public final static String IMG_USER_DEFINED = "icons/wizban/Appli.gif"; //$NON-NLS-1$
	/**
	 * The four press block images share the 32 suffix in their file names, as do the AND, OR, XOR
	 * and NOT user logic images.
	 */
	public final static String PRESS_BLOCK_OPERATING_MODE_SWITCH = "icons/wizban/OperMode32.gif"; //$NON-NLS-1$
	public final static String PRESS_BLOCK_CAMSHAFT = "icons/wizban/CamShaft32.gif"; //$NON-NLS-1$
	public final static String PRESS_BLOCK_LIGHT_CURTAIN = "icons/wizban/Light32.gif"; //$NON-NLS-1$
	public final static String PRESS_BLOCK_VALVE = "icons/wizban/Valve32.gif"; //$NON-NLS-1$
	
	// user logic Images
	public final static String IMG_US_LB_AND = "icons/wizban/US_LB_and_32.gif"; //$NON-NLS-1$
	/**
	 * The user logic constants all start with IMG_US_LB, but their file name patterns vary: some
	 * start with US_LB_ or LB_, and others have no prefix at all.
	 */
	public final static String IMG_US_LB_OR = "icons/wizban/US_LB_or_32.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_XOR = "icons/wizban/US_LB_xor_32.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_NOT = "icons/wizban/US_LB_not_32.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_TIMER = "icons/wizban/LB_timer_32.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_STARTUP = "icons/wizban/LB_startup_32.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_LABEL = "icons/wizban/LB_label_32.gif"; //$NON-NLS-1$
	/**
	 * The flip-flop, delay timer, pulse and counter image files do not follow the LB_ naming used
	 * by the entries above them.
	 */
	public final static String IMG_US_LB_FLIPFLOP = "icons/wizban/RSFlipFlop.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_DELAYTIMER = "icons/wizban/DelayTimer.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_PULSE = "icons/wizban/Pulse.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_COUNT = "icons/wizban/EventCounter.gif"; //$NON-NLS-1$	
	public final static String IMG_US_LB_CONFIG_OR = "icons/wizban/Config_Or.gif"; //$NON-NLS-1$
	public final static String IMG_US_LB_CONFIG_AND = "icons/wizban/Config_And.gif"; //$NON-NLS-1$
	//Image for Textblock
	public final static String US_IMG_TB_LB_NOT = "icons/wizban/US_tb_not_32.gif"; //$NON-NLS-1$
	// UploadFromCard image 
	public final static String IMG_UPLOAD_CARD = "UploadFromCard.gif"; //$NON-NLS-1$
	/**
	 * This path and IMG_UPLOAD_CARD are bare file names with no folder, so whoever loads them must
	 * supply the location.
	 */
	public final static String IMG_UPLOAD_TO_HW = "UploadingAnim.gif"; //$NON-NLS-1$

	/**
	 * This is the arrow image for the SWT combo button.
	 */
	public final static String IMG_SWT_IMAGE_COMBO_ARROW = "icons/wizban/SWTComboButton.gif"; //$NON-NLS-1$

	/**
	 * This constant and the one after it give the image for the with-debouncing state and the
	 * image for the without-debouncing state.
	 */
	public final static String IMG_WITH_DEBOUNCING = "icons/wizban/With_filter_time.gif"; //$NON-NLS-1$
	public final static String IMG_WITHOUT_DEBOUNCING = "icons/wizban/Without_filter_time.gif"; //$NON-NLS-1$
	
	public final static String IMG_WARNING = "icons/wizban/warning.gif"; //$NON-NLS-1$
	/**
	 * These two give the 10x10 UP image for the connected state and for the not-connected state.
	 */
	public final static String IMG_UP = "icons/wizban/10x10_UP_Connected.gif"; //$NON-NLS-1$
	public final static String IMG_UP_NOT_CONNECTED = "icons/wizban/10x10_UP_Not_Connected.gif"; //$NON-NLS-1$

	/**
	 * Unlike most constants, the three lines from here have no NON-NLS marker.
	 */
	public final static String IMG_UNCHECKED_EDITOR = "icons/wizban/unchecked.gif"; 
	public final static String IMG_DIAGNOSTIC_ICON = "icons/obj16/diagnostic.png"; 
	public final static String IMG_FILTER_ICON = "icons/obj16/filter_bs.png"; 
	
 
	/*
	 * Returns the image according to the startup test setting of the FB
	 */
	String getPrintImageFBStartupTest(boolean isStartupTestEnabled);

}
