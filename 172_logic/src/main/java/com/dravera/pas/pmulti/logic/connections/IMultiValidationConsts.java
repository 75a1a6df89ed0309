/*
 * Shared string keys and identifiers: a domain flag, four PASMULTI-prefixed keys for a block's ID,
 * name, location and program path, and two identifiers under the diagram package for live and
 * build validation.
 */
package com.dravera.pas.pmulti.logic.connections;

public interface IMultiValidationConsts {

    public static final String IS_PMULTI_DOMAIN        = "IS_PMULTI_DOMAIN";

    public static final String BLOCK_ID                = "PASMULTI_BLOCK_ID";
    public static final String BLOCK_NAME              = "PASMULTI_BLOCK_NAME";
    public static final String LOCATION_ID             = "PASMULTI_LOCATION_ID";
    public static final String PROGRAM_PATH            = "PASMULTI_PROGRAM_PATH";

    public static final String PMULTI_LIVE_VALIDATION  = "com.dravera.pas.pmulti.diagram.multimarker";
    public static final String PMULTI_BUILD_VALIDATION = "com.dravera.pas.pmulti.diagram.nodisconnectedblocks";

}
