/*
 * Builds a map from each watched variable's id (nested variables included) to a typed link string.
 * It joins the variable's instance path with dots and upgrades it through IEC1131ICMRemovalUtils.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.iec1131;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Utility class to convert Watchlist entries to migrated variable watchlist entries.
 */
public class WatchListMigrator {
    private final static String DOT = ".";

    public static HashMap<String, String> run(IPasProject pasProject) {
        HashMap<String, String> uuidsToLink = new HashMap<>();
        List<WatchedVariable> allWatchedVars =
                VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();
        for (WatchedVariable wv : allWatchedVars) {
            EList<String> ipath = wv.getInstancePath();
            StringBuilder instancePath = new StringBuilder();
            if (ipath != null && !ipath.isEmpty()) {
                for (String part : ipath) {
                    // Every part is followed by a dot, and String.valueOf turns a null part into
                    // "null".
                    instancePath.append(new StringBuilder(String.valueOf(part)).append(DOT));
                }
            }
            // The last dot is always the trailing one added above: ["PLC1","Main","x"] builds
            // "PLC1.Main.x.", which becomes "PLC1.Main.x". A null or empty path finds no dot and
            // is passed on as "".
            int lastDot = instancePath.lastIndexOf(DOT);
            if (lastDot >= 0) { instancePath.deleteCharAt(lastDot); }
            String iPath = instancePath.toString();
            Link link = IEC1131ICMRemovalUtils.upgradeIpathToTypedLink(pasProject, iPath);
            // Variables whose path cannot be upgraded get no entry.
            if (link != null) { uuidsToLink.put(wv.getId(), link.toString()); }
        }
        return uuidsToLink;
    }
}
