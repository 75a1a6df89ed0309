package com.dravera.pas.platform.report.logic.utils;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shows generated report files.
 */
public final class ReportOutputUtil {

    private static final Logger _logger = Logger.getLogger(ReportOutputUtil.class.getName());

    private ReportOutputUtil() {
    }

    /**
     * Opens the file with the program the system associates with its type: through cmd.exe on
     * Windows, else through xdg-open.
     * @param filePath path of the file
     * @return the process started, or null when it could not be started
     */
    public static Process viewFile(String filePath) {
        String path = new File(filePath).getAbsolutePath();
        ProcessBuilder builder;
        if (System.getProperty("os.name", "").toLowerCase().startsWith("windows")) {
            builder = new ProcessBuilder("cmd.exe", "/C", path);
        } else {
            builder = new ProcessBuilder("xdg-open", path);
        }
        try {
            return builder.start();
        } catch (IOException e) {
            _logger.log(Level.WARNING, "Unable to open " + path, e);
            return null;
        }
    }
}
