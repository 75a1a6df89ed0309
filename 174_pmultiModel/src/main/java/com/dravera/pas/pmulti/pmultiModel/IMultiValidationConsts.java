package com.dravera.pas.pmulti.pmultiModel;

/**
 * Where application constants are managed. Well for right now anyways.
 * 
 */
public interface IMultiValidationConsts {
    /**
     * <p>
     * Use to answer a boolean flag denoting that a pmultidiagram supports adjustments for indentifying
     * blocks as other blocks
     * </p>
     * 
     */
    public static final String IS_PMULTI_DOMAIN = "IS_PMULTI_DOMAIN";

    /**
     * property id to attach to a marker to determine which block it is.
     */
    public static final String BLOCK_ID = "PASMULTI_BLOCK_ID";

    /**
     * property id to attach to a marker to determine which connection it is.
     */
    public static final String CONN_ID = "PASMULTI_CONN_ID";

    /**
     * property id to attach to a marker to determine where it is on the page.
     */
    public static final String LOCATION_ID = "PASMULTI_LOCATION_ID";

    /**
     * Marker attribute key, grouped with BLOCK_ID, CONN_ID and LOCATION_ID. Like them, it is the
     * key under which a value is stored on a marker, so the code that writes the value and the
     * code that reads it must use this same constant. Changing the string leaves markers already
     * created holding the value under the old key. A lookup with the new key then finds nothing,
     * and IMarker.getAttribute answers null for a key that was never set.
     */
    public static final String PAP_VALUE_NAME = "PASMULTI_PAP_VALUE_NAME";

    /**
     * <p>
     * The key to be used in the plugin.xml to identify the multi live
     * validation marker
     * </p>
     */
    public static final String PMULTI_LIVE_VALIDATION = "com.dravera.pas.pmulti.diagram.multimarker";

    /**
     * <p>
     * The plugin.xml key identifying the lossy connection validation marker (a marker that
     * indicates that a FS value is being connected to a connecting point capable of
     * receiving only ST Data types
     * </p>
     */
    public static final String LOSSY_CONNECTION_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.lossyconnection";

    /**
     * <p>
     * The plugin.xml key identifying the no value parameter point marker; a marker
     * associated with a parameter point that requires a vale assignment
     * </p>
     */
    public static final String NO_VALUE_PARAMETER_POINT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.novalueparameterpoint";

    /**
     * <p>
     * The plugin.xml key identifying the invalid value parameter point marker; a marker
     * associated with a parameter point whose value is invalid
     * </p>
     */
    public static final String INVALID_VALUE_PARAMETER_POINT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint";

    /**
     * <p>
     * The plugin.xml key identifying the ST to FS validation marker
     * </p>
     */
    public static final String ST_TO_FS_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.std2fsConnection";

    /**
     * <p>
     * The plugin.xml key identifying the mismatched connection validation marker (a marker)
     * </p>
     */
    public static final String MISMATCHED_CONNECTION_VALIDATION_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.mismatchedconnection";

    /**
     * <p>
     * The plugin.xml key indentifying the wire in error marker type
     * </p>
     */
    public static final String WIRE_IN_ERROR_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.wireinerror";

    /**
     * <p>
     * The plugin.xml key indentifying the typeless block in error marker type
     * </p>
     */
    public static final String TYPELESS_BLOCK_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.typelessblock";

    /**
     * <p>
     * The plugin.xml key indentifying the interface name conflict marker.
     * </p>
     */
    public static final String INTERFACE_NAME_CONFLICT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.nameconflict";

    /**
     * <p>
     * The plugin.xml key indentifying the marker that specifies that this page has blocks with no connections
     * </p>
     */
    public static final String NODISCONNECTED_BLOCKS_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.nodisconnectedblocks";

    /**
     * <p>
     * The plugin.xml key indentifying the marker that specifies that a data type has errors
     * </p>
     */
    public static final String DATATYPE_HAS_ERRORS = "com.dravera.pas.pmulti.diagram.datatypehaserrors";

    /**
     * <p>
     * The plugin.xml key indentifying the marker that specifies that a data type is missing
     * </p>
     */
    public static final String DATATYPE_MISSING = "com.dravera.pas.pmulti.diagram.datatypemissing";

    /**
     * <p>
     * This marker is used to indicate that a pou has been modified for our page.
     * </p>
     */
    public static final String ASPECT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.editedpou";

    /**
     * <p>
     * This marker is used to indicate that a variable declaration is an "in out" variable
     * <p>
     */
    public static final String VAR_IN_OUT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.varinout";

    /**
     * <p>
     * This marker is used to indicate that a block contains one or more components associated with an empty CB.
     * </p>
     */
    public static final String EMPTY_COMPONENT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.emptycomponent";

    /**
     * <p>
     * This marker is used to indicate that a block contains one or more components that can not be mapped
     * </p>
     */
    public static final String UN_MAPPED_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.unmapped";

    /**
     * <p>
     * This marker is used to indicate that a block is not in the library.
     * </p>
     */
    public static final String BLOCK_NOT_IN_LIBRARY_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.blocknotinlib";

    /**
     * <p>
     * This marker is used to indicate that a compound block contains duplicate interface names.
     * </p>
     */
    public static final String DUPLICATE_INTERFACE_NAME_IN_CB_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.duplicateinterfacenameincb";

    /**
     * <p>
     * This marker indicates that a FS type is used as Interface connection in an ST program where ST is type is
     * expected.
     * </p>
     */
    public static final String FS_INTERFACE_IN_ST_PROGRAM_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.fsinterfaceinstprogram";

    /**
     * <p>
     * This marker indicates that the block is not the current definition, or that we are not using the last version
     * available in the library
     * </p>
     */
    public static final String INVALID_LATEST_VERSION_BLOCK_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.invalidlatestversionblock";

    /**
     * <p>
     * This marker indicates that the logical block has not been deployed for the specified target platform
     * </p>
     */
    public static final String VALID_BLOCK_DEPLOYMENT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.validblockdeployment";

    /**
     * <p>
     * This marker indicates that blocks are connected to a block that has not been deployed
     * </p>
     */
    public static final String BlOCK_CONNECT_TO_UNDEPLOYED_BLOCK_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.BlocksConnectedToUnDeployedBlock";

    /**
     * <p>
     * This marker indicates that the logical PAGE SIZE has exceeded the limit
     * </p>
     */
    public static final String COMPLIANCE_RULE_MAX_PAGE_SIZE_ERROR_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.pagesizeinerror";

    /**
     * Marker type id for a page compliance rule, next to the page-size rule above. Like the other
     * MARKER_TYPE strings, it must equal a marker id declared in plugin.xml. A marker created with
     * an undeclared type inherits none of the declared super types, so it may not show in the
     * Problems view. Existing markers store their type id, so renaming the string also orphans
     * markers already in the workspace.
     */
    public static final String COMPLIANCE_RULE_REVIEWED_ERROR_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.pagenotreviewederror";

    /**
     * <p>
     * This marker indicates that the Located Variable has no comment
     * </p>
     */
    public static final String COMPLIANCE_RULE_LOC_VARIABLE_COMMENT_MARKER_TYPE = "com.dravera.pas.pmulti.diagram.locatedvariablenotcommented";
}
