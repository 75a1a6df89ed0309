package com.dravera.pas.platform.passerver.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Pas Server properties manager: loads PasServerTest.properties and provides 
 * the properties to the other classes of Pas Server.
 *
 */
public class PasServerPropertiesManager {

    /**
     * Loads and returns the Pas Server properties: reads the properties file at the default
     * file location: "PasServerTest.properties"
     * @return the properties object with the Pas Server properties
     */
    public Properties loadPasServerProps() {
        Properties pasServerTestProps = new Properties();
        // open, load and close PasServerTest.properties file
        try {
            // Relative path, resolved against the process working directory. A missing file yields
            // fixed defaults. Any other read error returns whatever was loaded so far, without
            // defaults.
            try (FileInputStream in = new FileInputStream("PasServerTest.properties")) {
                pasServerTestProps.load(in);
            }
        } catch (FileNotFoundException e) {
        	ExceptionLogger.handledException("PasServerTest.properties", e);
            pasServerTestProps.put("DllTest", "false");
            pasServerTestProps.put("port", "1010");           
            pasServerTestProps.put("runtimeOutputPath", "C:\\hold\\PASServerBuild");
        } catch (IOException e) {
        	ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        return pasServerTestProps;
    }
}
