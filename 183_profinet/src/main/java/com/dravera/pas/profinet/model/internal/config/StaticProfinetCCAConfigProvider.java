/*
 * Loads and caches one ProfinetCCAConfigBean per module type key. getConfig serves a key from the
 * map if it is present. Otherwise it reads /data/static/<key>.yaml from the bundle, parses it with
 * SnakeYAML into the bean, stores it and returns it. Failures surface as RuntimeException, so
 * callers get either a config or an exception.
 */
package com.dravera.pas.profinet.model.internal.config;

import com.dravera.pas.device.model.utils.StaticDataFileReader;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profinet.model.Activator;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

public final class StaticProfinetCCAConfigProvider {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one cache.
     */
    private static StaticProfinetCCAConfigProvider INSTANCE = new StaticProfinetCCAConfigProvider();

    private final Map<String, ProfinetCCAConfigBean> _configs;

    private StaticProfinetCCAConfigProvider() {
        _configs = new HashMap<>();
    }

    public static StaticProfinetCCAConfigProvider getInstance() {
        return INSTANCE;
    }

    public IProfinetCCAConfig getConfig(String keyName) {
        if (_configs.get(keyName) != null) {
            return _configs.get(keyName);
        }

        // For key "8IX" this reads the bundle entry /data/static/8IX.yaml. The key is used as
        // given, so the lookup is case-sensitive.
        String path = "/data/static/" + keyName + ".yaml";
        ProfinetCCAConfigBean config = load(path, ProfinetCCAConfigBean.class);
        // load yields null when the file parses to nothing, such as an empty document, and such a
        // null is never cached.
        if (config == null) {
            throw new RuntimeException("The configuration module name " + keyName + " doesn't exist.");
        }

        _configs.put(keyName, config);
        // The recursive call finds the entry just cached and returns it, so it ends after one
        // level.
        return getConfig(keyName);

    }

    private ProfinetCCAConfigBean load(String path, Class<?> clazz) {
        URL url = Activator.getContext().getBundle().getEntry(path);
        if (url == null) {
            throw new RuntimeException(path + " cannot be found.");
        }

        Constructor constructor = new Constructor(clazz, new LoaderOptions());
        ProfinetCCAConfigBean properties = null;
        try {
            // FileLocator.toFileURL gives a file-system URL for the bundle entry, which File needs
            // to get a path.
            File file = new File(FileLocator.toFileURL(url).getPath());

            StaticDataFileReader fileReader = new StaticDataFileReader(file);
            fileReader.verify();

            Yaml yaml = new Yaml(constructor);
            properties = (ProfinetCCAConfigBean) yaml.load(fileReader.getFileContents());

        } catch (IOException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
        return properties;
    }

}
