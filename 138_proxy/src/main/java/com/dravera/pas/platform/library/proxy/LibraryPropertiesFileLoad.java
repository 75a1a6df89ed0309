/*
 * Loads the revision and library content version resources from the classpath, each call reading
 * into a new Properties object with no caching.
 */
package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LibraryPropertiesFileLoad {


    public Properties getRevisionPropertiyFile()
    {
        // The leading slash resolves the name from the classpath root, not this class's package.
        InputStream input = getClass().getResourceAsStream("/revision.properties");
        Properties props = new Properties();
        // Try-with-resources closes the stream after loading; a read failure is logged, then
        // rethrown unchecked.
        try (InputStream in = input) {
            props.load(in);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        return props;
    }

    public Properties getLibraryContentVersionPropertiyFile()
    {
        // Same steps as the revision loader, with a different resource name.
        InputStream input = getClass().getResourceAsStream("/librarycontentversion.properties");
        Properties props = new Properties();
        try (InputStream in = input) {
            props.load(in);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        return props;
    }
}
