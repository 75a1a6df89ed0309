/*
 * Declares the bundle-relative image paths used on block property pages, plus the lookup methods
 * that turn a block's byte type code or boolean flags into one of those paths. The constants fall
 * into groups: switch backgrounds at 32 pixels, timer variants of some switch types, startup mode
 * and startup test images, reset images, output block images at 48 and 24 pixels, and small object
 * icons under icons/obj16. The lookups return only these constants, so adding an image means
 * adding both a constant here and a branch in the implementing class. Paths keep their exact case
 * and extension because they are matched as written.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

/**
 * Supports provided functionality for images.
 *
 */
public interface IPMultiBlockImages {
	public static final String IMG_FB_SWITCH_TYPE_1_BCK = "icons/wizban/FB_SWITCH_TYPE_1_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_2_BCK = "icons/wizban/FB_SWITCH_TYPE_2_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_3_BCK = "icons/wizban/FB_SWITCH_TYPE_3_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_4_BCK = "icons/wizban/FB_SWITCH_TYPE_4_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_5_BCK = "icons/wizban/FB_SWITCH_TYPE_5_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_6_BCK = "icons/wizban/FB_SWITCH_TYPE_6_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_7_BCK = "icons/wizban/FB_SWITCH_TYPE_7_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_8_BCK = "icons/wizban/FB_SWITCH_TYPE_8_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_9_BCK = "icons/wizban/FB_SWITCH_TYPE_9_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_10_BCK = "icons/wizban/FB_SWITCH_TYPE_10_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_11_BCK = "icons/wizban/FB_SWITCH_TYPE_11_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_12_BCK = "icons/wizban/FB_SWITCH_TYPE_12_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_13_BCK = "icons/wizban/FB_SWITCH_TYPE_13_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_14_BCK = "icons/wizban/FB_SWITCH_TYPE_14_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_15_BCK = "icons/wizban/FB_SWITCH_TYPE_15_BCK_32.gif";
	/**
	 * The numbered series skips 16. PMultiBlockImages.getImageFBSwitch_Bck returns the type 1 path
	 * for code 16.
	 */
	public static final String IMG_FB_SWITCH_TYPE_17_BCK = "icons/wizban/FB_SWITCH_TYPE_17_BCK_32.gif";
	
	/**
	 * In these file names the letter after the number is a lowercase t, while the constant names
	 * use an uppercase T. Copy the path string, not the constant name, when adding another
	 * variant.
	 */
	public static final String IMG_FB_SWITCH_TYPE_2T_BCK = "icons/wizban/FB_SWITCH_TYPE_2t_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_3T_BCK = "icons/wizban/FB_SWITCH_TYPE_3t_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_4T_BCK = "icons/wizban/FB_SWITCH_TYPE_4t_BCK_32.gif";
	public static final String IMG_FB_SWITCH_TYPE_5T_BCK = "icons/wizban/FB_SWITCH_TYPE_5t_BCK_32.gif";
	
	/**
	 * getImageFBStartupMode maps code 1 to AS, code 2 to NS and code 3 to MS. That order is not
	 * the order in which the constants are declared here.
	 */
	public static final String IMG_FB_STARTUP_MODE_AS = "icons/wizban/FB_STARTUP_MODE_AS.gif";
	public static final String IMG_FB_STARTUP_MODE_MS = "icons/wizban/FB_STARTUP_MODE_MS.gif";
	public static final String IMG_FB_STARTUP_MODE_NS = "icons/wizban/FB_STARTUP_MODE_NS.gif";
	public static final String IMG_FB_STARTUP_TEST_ON = "icons/wizban/FB_STARTUP_TEST_ON.gif";
	public static final String IMG_FB_STARTUP_TEST_OFF = "icons/wizban/FB_STARTUP_TEST_OFF.gif";
	
	/**
	 * None of the lookup methods in PMultiBlockImages returns either reset path.
	 */
	public static final String IMG_BLOCK_RESET         = "icons/wizban/BLOCK_RESET.gif";
	public static final String IMG_BLOCK_RESET_FALLING = "icons/wizban/BLOCK_RESET_FALLING.gif";
	
	// OB Image
	public static final String IMG_OB_RS     =  "icons/wizban/OB_RS_48.gif";
	/**
	 * These four 48-pixel images are returned only for output type 20. The feedback flag and the
	 * double-output flag choose among them.
	 */
	public static final String IMG_OB_RSF    =  "icons/wizban/OB_RSF_48.gif";
	public static final String IMG_OB_RSFD   =  "icons/wizban/OB_RSFD_48.gif";
	public static final String IMG_OB_RSNF   =  "icons/wizban/OB_RSNF_48.gif";
	
	/**
	 * Returned for output type 21, and for output type 19 when the standard flag is set.
	 */
	public static final String IMG_OB_SA     =  "icons/wizban/OB_SA_24.gif";
	
	/**
	 * These four are chosen for output type 19 when isDoublePole is false. The feedback flag picks
	 * the F or NF pair, and isDoubleOut picks D or O.
	 */
	public static final String IMG_OB_SSFD   =  "icons/wizban/OB_SSFD_24.gif";
	public static final String IMG_OB_SSFO   =  "icons/wizban/OB_SSFO_24.gif";
	public static final String IMG_OB_SSNFD  =  "icons/wizban/OB_SSNFD_24.gif";
	public static final String IMG_OB_SSNFO  =  "icons/wizban/OB_SSNFO_24.gif";
	
	/**
	 * The _BIP set is returned for every type 18 request, and for type 19 when isDoublePole is
	 * true.
	 */
	public static final String IMG_OB_SSFD_BIP   = "icons/wizban/OB_SSFD_BIP_24.gif";
	public static final String IMG_OB_SSFO_BIP   = "icons/wizban/OB_SSFO_BIP_24.gif";
	public static final String IMG_OB_SSNFD_BIP  = "icons/wizban/OB_SSNFD_BIP_24.gif";
	public static final String IMG_OB_SSNFO_BIP  = "icons/wizban/OB_SSNFO_BIP_24.gif";
	
	
	
	
	/**
	 * The 16-pixel icons mix png and gif files, so each extension must be kept exactly as written.
	 */
	public static final String IMG_DIAGNOSTIC_ICON = "icons/obj16/diagnostic.png";
	public static final String IMG_ANNOTATION_ICON = "icons/obj16/annotation.gif";
	public static final String IMG_SAVE_ANNOTATION_ICON = "icons/obj16/saveAnnotation.png";
	public static final String IMG_CANCEL_ANNOTATION_ICON = "icons/obj16/cancelAnnotation.png";
	public static final String IMG_EDIT_ANNOTATION_ICON = "icons/obj16/editAnnotation.png";
	public static final String IMG_DELETE_ANNOTATION_ICON = "icons/obj16/delete_edit.gif";
	
	public static final String IMG_WRITE_PROTECTION_ICON = "icons/obj16/protection_read.png";
	public static final String IMG_READ_WRITE_PROTECTION_ICON = "icons/obj16/protection_read_write.png";
	
	public static final String IMG_CERTIFY_PROTECTION_ICON = "icons/obj16/protection_certify.png";
	
	
	/**
	 * The implementation returns an empty string, not null, for a code outside 1 to 3.
	 */
	public String getImageFBStartupMode(byte type);
	public String getImageFBStartupTest(boolean withTest);
	/**
	 * Only outputType 18 to 21 yield a path in the implementation. Each type reads a different
	 * subset of the four flags.
	 */
	public String getImageOBType(byte outputType, boolean standard, boolean withFeedBack, boolean isDoubleOut, boolean isDoublePole);
	
	/**
	 * Codes 1 to 17 yield a path. Any other code yields null.
	 */
	public String getImageFBSwitch_Bck(byte switchType);
	/**
	 * Only switch types 2 to 5 have a timer image. Every other code yields null.
	 */
	public String getImageFBSwitchTimer_Bck(byte switchType);
	
	
}
