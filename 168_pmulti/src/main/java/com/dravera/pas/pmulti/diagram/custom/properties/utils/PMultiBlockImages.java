/*
 * Implements the image lookups of IPMultiBlockImages as switch statements over the given code and
 * flags. Every branch returns one of the interface's path constants directly. The only state is
 * the lazily created shared instance. Unknown codes give null, except in the startup mode lookup,
 * which gives an empty string.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

public class PMultiBlockImages implements IPMultiBlockImages {
	/**
	 * Stays null until the first call to instance(). The private constructor leaves instance() as
	 * the only way to get an object.
	 */
	private static PMultiBlockImages _instance = null;
	
	private PMultiBlockImages() {
	}
	
	public static PMultiBlockImages instance(){
		if (_instance == null){
			_instance = new PMultiBlockImages();
		}
		return _instance;
	}

	@Override
	public String getImageFBSwitch_Bck(byte switchType) {
		switch (switchType) {
		case 1:
			return IMG_FB_SWITCH_TYPE_1_BCK;
		case 2:
			return IMG_FB_SWITCH_TYPE_2_BCK;
		case 3:
			return IMG_FB_SWITCH_TYPE_3_BCK;
		case 4:
			return IMG_FB_SWITCH_TYPE_4_BCK;
		case 5:
			return IMG_FB_SWITCH_TYPE_5_BCK;
		case 6:
			return IMG_FB_SWITCH_TYPE_6_BCK;
		case 7:
			return IMG_FB_SWITCH_TYPE_7_BCK;
		case 8:
			return IMG_FB_SWITCH_TYPE_8_BCK;
		case 9:
			return IMG_FB_SWITCH_TYPE_9_BCK;
		case 10:
			return IMG_FB_SWITCH_TYPE_10_BCK;
		case 11:
			return IMG_FB_SWITCH_TYPE_11_BCK;
		case 12:
			return IMG_FB_SWITCH_TYPE_12_BCK;
		case 13:
			return IMG_FB_SWITCH_TYPE_13_BCK;
		case 14:
			return IMG_FB_SWITCH_TYPE_14_BCK;
		case 15:
			return IMG_FB_SWITCH_TYPE_15_BCK;
		case 16:
			// Code 16 has no path of its own and returns the type 1 background.
			return IMG_FB_SWITCH_TYPE_1_BCK;
		case 17:
			return IMG_FB_SWITCH_TYPE_17_BCK;
		default:
			return null;
		}
	}

	@Override
	public String getImageFBSwitchTimer_Bck(byte switchType) {
		switch (switchType) {
		case 2:
			return IMG_FB_SWITCH_TYPE_2T_BCK;
		case 3:
			return IMG_FB_SWITCH_TYPE_3T_BCK;
		case 4:
			return IMG_FB_SWITCH_TYPE_4T_BCK;
		case 5:
			return IMG_FB_SWITCH_TYPE_5T_BCK;
		default:
			return null;
		}
	}

	@Override
	public String getImageFBStartupMode(byte type) {
		// An unknown code falls to the default and returns "". A caller that only checks for null
		// will therefore treat that result as a path.
		switch (type) {
		case 1:
			return IMG_FB_STARTUP_MODE_AS;
		case 2:
			return IMG_FB_STARTUP_MODE_NS;
		case 3:
			return IMG_FB_STARTUP_MODE_MS;
		default:
			return "";
		}
	}

	@Override
	public String getImageFBStartupTest(boolean withTest) {
		if (withTest) 
			return IMG_FB_STARTUP_TEST_ON;
		else  
			return IMG_FB_STARTUP_TEST_OFF;
	}

	@Override
	public String getImageOBType(byte outputType, boolean standard, boolean withFeedBack, boolean isDoubleOut, boolean isDoublePole) {
		switch (outputType) {
		// Type 18 reads only withFeedBack and isDoubleOut. For example, withFeedBack true and
		// isDoubleOut false give IMG_OB_SSFO_BIP. Every branch returns, so control never falls
		// through into case 19.
		case 18:
			if (withFeedBack){
				if (isDoubleOut){
					return IMG_OB_SSFD_BIP;
				}else {
					return IMG_OB_SSFO_BIP;
				}
			} else{ 
				if (isDoubleOut) {
					return IMG_OB_SSNFD_BIP;
				} else {
					return IMG_OB_SSNFO_BIP;
				}
			}
			
		// The standard flag overrides all other flags. Otherwise the feedback flag chooses the
		// group and the two double flags choose within it. For example, feedback false,
		// isDoubleOut true and isDoublePole false reach the second branch and give IMG_OB_SSNFD.
		case 19:
			if (standard){
				return IMG_OB_SA;
			}else {
				if (withFeedBack){
					if (isDoubleOut && isDoublePole){
						return IMG_OB_SSFD_BIP;
						
					} else if (isDoubleOut && !isDoublePole){
						return IMG_OB_SSFD;
						
					} else if (isDoublePole && !isDoubleOut){
						return IMG_OB_SSFO_BIP;
						
					} else {
						return IMG_OB_SSFO;
						
					}
				} else {
					if (isDoubleOut && isDoublePole){
						return IMG_OB_SSNFD_BIP;
						
					} else if (!isDoublePole && isDoubleOut){
						return IMG_OB_SSNFD;
						
					} else if (isDoublePole && !isDoubleOut){
						return IMG_OB_SSNFO_BIP;
						
					} else {
						return IMG_OB_SSNFO;
						
					}
				}
			}
			
		// Type 20 ignores standard and isDoublePole. For example, feedback true and isDoubleOut
		// true give the 48-pixel RSFD image.
		case 20:
			if (withFeedBack){
				if (isDoubleOut){
					return IMG_OB_RSFD;
				}else {
					return IMG_OB_RSF;
				}
			} else{ 
				if (isDoubleOut){
					return IMG_OB_RSNF;
				} else {
					return IMG_OB_RS;
				}
			}
		// Type 21 returns the same image whatever the four flags are.
		case 21:
			return IMG_OB_SA;
	
		default:
			return null;
		}
}
}
