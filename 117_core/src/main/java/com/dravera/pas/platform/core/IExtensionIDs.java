package com.dravera.pas.platform.core;

/**
 * Holds only string constants that name extension points and the elements read from their
 * contributions.
 */
@SuppressWarnings({"squid:S1118", "squid:S1694", "squid:S1192", "java:S4276"})
public class IExtensionIDs {
    // Id of the extension point for model checksum providers. MODEL_CRC_PROVIDER_CLASS_NAME names
    // the element read from each contribution to it.
    public static String MODEL_CRC_PROVIDER = "com.dravera.pas.platform.core.modelCRCProvider";
    
    /**
     * Element in the extension point for the modelCRCProvider extension point.
     * The identifying class of the plugin to be used by the GUI to 
     * calculate checksums of the current image state of loaded models when
     * project models are checksummed to prove current accuracy. 
     */
    public static final String MODEL_CRC_PROVIDER_CLASS_NAME = "modelCRCProviderClass";
    
    /**
     * The id for the of the extension point used to identify the primary GUI 
     * thread provider.
     */
    public static final String GUI_THREAD_PROVIDER = "com.dravera.pas.platform.core.guiThreadProvider";
    /**
     * For each extention to to the  GUI_THREAD_PROVIDER extension
     * we need to get the class name of the extending class that implements the  
     * IGUI_ThreadProvider.  This is the name for the element in the extension 
     * point that contains that fully qualified class name. 
     */
    public static final String GUI_THREAD_PROVIDER_CLASS_NAME = "guiThreadProviderClass"; 
}
