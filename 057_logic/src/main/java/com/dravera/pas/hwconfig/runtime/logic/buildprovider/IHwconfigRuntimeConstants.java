package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

/**
 * All the constants used in HwconfigRuntime.
 */
public interface IHwconfigRuntimeConstants
{

    // NLS_ENCODE_START

    /** The document schema */
    public static final String DOCUMENT_SCHEMA = "ssp.platform.sw_domain::pst.document.v1";

    /** The document header schema */
    public static final String DOCUMENT_HEADER_SCHEMA = "ssp.platform.sw_domain::pst.document.header.v1";

    /** The document content schema */
    public static final String DOCUMENT_CONTENT_SCHEMA = "ssp.platform.sw_domain::pst.document.content.v1";

    /** The mbus parameter component schema */
    public static final String MBUS_PARAMETER_CONFIG_SCHEMA = "ssp.platform.sw_domain::rio.mbus.parameter.config.v1";

    /** The mbus report schema */
    public static final String MBUS_ADR_CONFIG_SCHEMA = "ssp.platform.sw_domain::rio.mbus.adr.config.v1";

    /** The mbus st schema */
    public static final String MBUS_ST_CONFIG_SCHEMA = "ssp.platform.sw_domain::rio.mbus.st.config.v1";

    /** The mbus fs schema */
    public static final String MBUS_FS_CONFIG_SCHEMA = "ssp.platform.sw_domain::rio.mbus.fs.config.v1";

    /** The mbus diag schema */
    public static final String MBUS_DIAG_CONFIG_SCHEMA = "ssp.platform.sw_domain::rio.mbus.diag.config.v1";

    /** The dab schema */
    public static final String DAB_CONFIG_SCHEMA = "ssp.platform.sw_domain::sfw.dab.config.v1";

    /** The generic schema */
    public static final String GENERIC_CONFIG_SCHEMA = "ssp.platform.sw_domain::rio.generic.config.v1";

    // NLS_ENCODE_END
}
