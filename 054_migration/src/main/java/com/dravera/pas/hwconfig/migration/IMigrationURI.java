package com.dravera.pas.hwconfig.migration;

/**
 * Holds the namespace URIs of the models used by the migration.
 */
public interface IMigrationURI {

	/** URI (namespace) of the current version of the Platform model. */
	public static final String PLATFORM_URI = "http://www.dravera.com/pas/platform/model/1.0.0";

	/** URI (namespace) of the current version of the InterAspect model. */
	public static final String INTERASPECT_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";

	/** URI (namespace) of the current version of the InterAspect datatypes model. */
	public static final String INTERASPECT_DATATYPE_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";

	/** URI (namespace) of the current version of the HwConfig model. */
	public static final String HWCONFIG_URI = "http://www.dravera.com/pas/hwconfig/model/1.0.0";
}
