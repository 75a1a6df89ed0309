/*
 * Collects classpath-relative icon paths for online and offline PCs and devices, plus blink, PMI
 * and unknown-device icons; the offline variants point to black-and-white files.
 */
package com.dravera.pas.network.online.util;

public interface IconsUtil
{
    public static final String ONLINE_PC_ICON_PATH = "/icons/PLC_Simulator_2CH.JPG";
    public static final String OFFLINE_PC_ICON_PATH = "/icons/PLC_Simulator_2CH_b_and_w.jpg";
    public static final String ONLINE_DEVICE_ICON_PATH = "/icons/device_16x16.JPG";
    public static final String OFFLINE_DEVICE_ICON_PATH = "/icons/device_16x16_b_and_w.jpg"; 
    public static final String BLINK_ICON_PATH =  "/icons/bulb.gif";
    public static final String PMI_ICON_PATH = "/icons/pmi.gif";
    public static final String UNKNOWN_ICON_PATH = "/icons/unknown_device_type.JPG";
}
