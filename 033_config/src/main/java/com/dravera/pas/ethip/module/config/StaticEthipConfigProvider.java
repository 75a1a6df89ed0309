/*
 * Supplies module configurations parsed from YAML files packaged in the plugin bundle, caching
 * each one by key. getConfig checks the cache first; on a miss it builds a bundle path from the
 * key, loads and verifies the file, parses it into the config implementation and stores it.
 * allConfigsAsList reports only configs loaded so far.
 */
package com.dravera.pas.ethip.module.config;

import com.dravera.pas.device.model.utils.StaticDataFileReader;
import com.dravera.pas.ethip.module.config.bean.EthipModuleConfig;
import com.dravera.pas.ethip.module.config.bean.impl.EthipModuleConfigImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

public final class StaticEthipConfigProvider {
	/**
	 * Created eagerly when the class loads, so every caller shares one cache.
	 */
	private static StaticEthipConfigProvider INSTANCE = new StaticEthipConfigProvider();

	private final Map<String, EthipModuleConfig> _configs = new HashMap<>();
	
	private StaticEthipConfigProvider() {}

	public static StaticEthipConfigProvider getInstance() {
		return INSTANCE;
	}
	
	/**
	 * For example, key "abc" reads "/data/static/abc.yaml"; a missing entry returns null and is
	 * not cached, so later calls look it up again.
	 */
	public EthipModuleConfig getConfig(final String keyName) {
		if (_configs.get(keyName) != null) {
			return _configs.get(keyName);
		}

		String path = new StringBuilder("/data/static/").append(keyName).append(".yaml").toString();
		EthipModuleConfig config = load(path, EthipModuleConfigImpl.class);
		if (config == null) {
			return null;
		}
		
		_configs.put(keyName, config);
		
		// The value just stored is non-null, so this second call returns from the cache.
		return getConfig(keyName);
	}
	
	/**
	 * Returns null only when the bundle lacks the entry; read or verify failures are logged and
	 * rethrown unchecked.
	 */
	private EthipModuleConfig load(String path, Class<?> clazz) {
		URL url = Activator.getDefault().getBundle().getEntry(path);
		if (url == null) {
			return null;
		}

		Constructor constructor = new Constructor(clazz, new LoaderOptions());
		EthipModuleConfig properties = null;
		try {
			// toFileURL gives a local file URL for the bundle entry so it can be opened as a File.
			File file = new File(FileLocator.toFileURL(url).getPath());
			StaticDataFileReader fileReader = new StaticDataFileReader(file);
			fileReader.verify();
			properties = (EthipModuleConfig) new Yaml(constructor).load(fileReader.getFileContents());
			return properties;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Builds a new list each call, in the map's unspecified iteration order.
	 */
	public List<EthipModuleConfig> allConfigsAsList() {
		List<EthipModuleConfig> list = new ArrayList<>();
		
		for (Map.Entry<String, EthipModuleConfig> entry : _configs.entrySet()) {
			list.add(entry.getValue());
		}
		
		return list;
	}
}
