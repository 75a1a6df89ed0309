package com.dravera.pas.hwconfig.config;

import com.dravera.pas.hwconfig.config.bean.BaseModuleConfig;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Gives the static data of the module and base module products, per product class and variant.
 * Each product's data is a properties file in this bundle, /hwconfig/static/PRODUCTCLASS_VARIANT.properties,
 * whose keys are the bean's property names (lists comma separated). A variant without its own
 * file uses the default variant's data; a product without data gets an empty bean. Loaded
 * configurations are kept.
 */
public class StaticHardwareConfigProvider {
	private static final String STATIC_DIR = "/hwconfig/static/";

	/** Prefix of the keys that fill a module's namespace codex: namespaceCodex.KEY=TEXT */
	private static final String NAMESPACE_CODEX = "namespaceCodex.";

	private final Map<String, ModuleConfig> moduleConfigs = new HashMap<String, ModuleConfig>();

	private final Map<String, BaseModuleConfig> baseModuleConfigs = new HashMap<String, BaseModuleConfig>();

	public ModuleConfig getModuleConfig(String productClass, String variant) {
		return get(moduleConfigs, ModuleConfig.class, productClass, variant);
	}

	public BaseModuleConfig getBaseModuleConfig(String productClass, String variant) {
		return get(baseModuleConfigs, BaseModuleConfig.class, productClass, variant);
	}

	/**
	 * True when the product has data of its own for the variant.
	 */
	public boolean isModuleVariantAvailable(String productClass, String variant) {
		return StaticHardwareConfigProvider.class.getResource(path(productClass, variant)) != null;
	}

	private <T> T get(Map<String, T> cache, Class<T> type, String productClass, String variant) {
		String key = productClass + '_' + variant;
		if (!cache.containsKey(key)) {
			T config = load(type, path(productClass, variant));
			if (config == null && !VariantType.DEFAULT_VARIANT.getLiteral().equals(variant)) {
				config = load(type, path(productClass, VariantType.DEFAULT_VARIANT.getLiteral()));
			}
			if (config == null) {
				// a module without static data (a device's simulated I/O has no product class) has an empty one
				config = empty(type);
			}
			cache.put(key, config);
		}
		return cache.get(key);
	}

	private static <T> T empty(Class<T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String path(String productClass, String variant) {
		return STATIC_DIR + productClass + '_' + variant + ".properties";
	}

	private static <T> T load(Class<T> type, String path) {
		InputStream in = StaticHardwareConfigProvider.class.getResourceAsStream(path);
		if (in == null) {
			return null;
		}
		try {
			Properties properties = new Properties();
			properties.load(in);
			T bean = type.getDeclaredConstructor().newInstance();
			for (Method setter : type.getMethods()) {
				if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1) {
					continue;
				}
				String property = Character.toLowerCase(setter.getName().charAt(3)) + setter.getName().substring(4);
				String value = properties.getProperty(property);
				if (value == null) {
					continue;
				}
				Class<?> param = setter.getParameterTypes()[0];
				if (param == int.class) {
					setter.invoke(bean, Integer.valueOf(value.trim()));
				} else if (param == double.class) {
					setter.invoke(bean, Double.valueOf(value.trim()));
				} else if (param == String[].class) {
					setter.invoke(bean, (Object) value.trim().split("\\s*,\\s*"));
				} else {
					setter.invoke(bean, value.trim());
				}
			}
			if (bean instanceof ModuleConfig) {
				for (String property : properties.stringPropertyNames()) {
					if (property.startsWith(NAMESPACE_CODEX)) {
						((ModuleConfig) bean).getNamespaceCodex().put(property.substring(NAMESPACE_CODEX.length()), properties.getProperty(property).trim());
					}
				}
			}
			return bean;
		} catch (IOException | ReflectiveOperationException | NumberFormatException e) {
			throw new IllegalStateException("Static hardware data " + path + " could not be read", e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// already read
			}
		}
	}
}
