/*
 * Shared constants for four debug views: the watch list, power flow, ladder power flow and
 * triggers. Code that opens or looks up these views uses one common identifier string.
 */
package com.dravera.pas.iec1131.logic.utils;

/**
 * Contains the IDs of used views.
 *
 */
public class ViewClassNames {

    public static final String ID_VARIABLESLISTS_VIEW = "com.dravera.pas.iec1131.debug.gui.views.watchlistview";
    
    public static final String ID_POWERFLOW_VIEW = "com.dravera.pas.iec1131.debug.gui.views.powerflow";
    
    public static final String ID_LD_POWERFLOW_VIEW = "com.dravera.pas.iec1131.debug.gui.views.ld.powerflow";
    
    public static final String ID_TRIGGERS_VIEW = "com.dravera.pas.iec1131.debug.gui.views.triggers";
}
