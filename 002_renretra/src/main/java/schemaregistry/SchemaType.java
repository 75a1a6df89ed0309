/*
 * Maps each supported XSD file name to the package that holds the matching ObjectFactory class, so
 * callers can go from a schema file name to its JAXB object package. While the enum class
 * initializes, every constant is built first, and the static block then indexes them in a lookup
 * table keyed by lowercased file name. forName and isKnown both read that table, so lookups ignore
 * case, and a name that does not match resolves to UNKNOWN. printAll dumps the table to standard
 * output.
 */
package schemaregistry;

import java.util.HashMap;
import java.util.Set;

public enum SchemaType {

    /**
     * Default element if no valid XSD-File is specified.
     */
    UNKNOWN("", null),
    /**
     * Each package comes from an ObjectFactory class literal, so all of those classes must be on
     * the classpath when SchemaType first initializes; if one is missing, the whole enum fails to
     * load, not just this constant.
     */
    TCT("RPL_TCT_61131.xsd", com.dravera.ssp.xmlmodel.rpl.tct.ObjectFactory.class.getPackage()),
    IT("RPL_IT_61131.xsd", com.dravera.ssp.xmlmodel.rpl.it.ObjectFactory.class.getPackage()),
    POU_CODE("RPL_POU_CODE_61131.xsd", com.dravera.ssp.xmlmodel.rpl.pou.code.ObjectFactory.class.getPackage()),
    POU_DATA("RPL_POU_DATA_61131.xsd", com.dravera.ssp.xmlmodel.rpl.pou.data.ObjectFactory.class.getPackage()),
    VC("RPL_VC_61131.xsd", com.dravera.ssp.xmlmodel.rpl.vc.ObjectFactory.class.getPackage()),
    DA_CONFIG_COMMON("DA_CONFIG_COMMON.xsd", com.dravera.ssp.xmlmodel.da.config.common.ObjectFactory.class.getPackage()),
    GPL_CONFIG("GPL_CONFIG.xsd", com.dravera.ssp.xmlmodel.gpl.config.ObjectFactory.class.getPackage()),
    GPL_CONFIG_CRC("GPL_CONFIG_CRC.xsd", com.dravera.ssp.xmlmodel.gpl.config.crc.ObjectFactory.class.getPackage()),
    RPL_CONFIG("RPL_CONFIG.xsd", com.dravera.ssp.xmlmodel.rpl.config.ObjectFactory.class.getPackage()),
    RPL_DATAINTERFACE("RPL_DI.xsd", com.dravera.ssp.xmlmodel.rpl.di.ObjectFactory.class.getPackage()),
    DM_PROJECT_ROOT("DM_PROJECT_ROOT.xsd", com.dravera.ssp.xmlmodel.dm.projectroot.ObjectFactory.class.getPackage()),
    DM_CONFIG("DM_CONFIG.xsd", com.dravera.ssp.xmlmodel.dm.config.ObjectFactory.class.getPackage()),
    PS_CONFIG("PS_CONFIG.xsd", com.dravera.ssp.xmlmodel.ps.config.ObjectFactory.class.getPackage()),
    PS_DDL("PS_DDL.xsd", com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory.class.getPackage()),
    COM_CONFIG_DB("COM_CONFIG_DB.xsd", com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory.class.getPackage()),
    COM_DataBroker("COM_DataBroker.xsd", com.dravera.ssp.xmlmodel.com.databroker.ObjectFactory.class.getPackage()),
    COM_CONFIG_EB("COM_CONFIG_EB.xsd", com.dravera.ssp.xmlmodel.com.config.eb.ObjectFactory.class.getPackage()),
    COM_EventBroker("COM_EventBroker.xsd", com.dravera.ssp.xmlmodel.com.eventbroker.ObjectFactory.class.getPackage()),
    RIO_MBUS_DIAG("RIO_MBUS_DIAGNOSTICS.xsd", com.dravera.ssp.xmlmodel.rio.diag.ObjectFactory.class.getPackage()),
    NM_CONFIG_SNET("NM_CONFIG_SNET.xsd", com.dravera.ssp.xmlmodel.nm.config.snet.ObjectFactory.class.getPackage()),
    DUMMY("DUMMY.xsd", com.dravera.ssp.xmlmodel.dummy.ObjectFactory.class.getPackage()),
    
    /**
     * Constants are looked up by file name rather than by position, so new ones can go anywhere in
     * the list as long as their file name is unique when compared without case.
     */
    RIO_GENERIC_CONFIG("RIO_GENERIC_CONF.xsd", com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory.class.getPackage()),
    RIO_CONFIG_MBUS_ADRESS("RIO_CONFIG_MBUS_ADRESS.xsd", com.dravera.ssp.xmlmodel.rio.config.mbus.adress.ObjectFactory.class.getPackage()),
    RIO_CONFIG_MBUS_PARAMETER("RIO_CONFIG_MBUS_PARAMETER.xsd", com.dravera.ssp.xmlmodel.rio.config.mbus.parameter.ObjectFactory.class.getPackage()),
    RIO_CONFIG_MBUS_ST("RIO_CONFIG_MBUS_ST.xsd", com.dravera.ssp.xmlmodel.rio.config.mbus.st.ObjectFactory.class.getPackage()),
    RIO_CONFIG_MBUS_FS("RIO_CONFIG_MBUS_FS.xsd", com.dravera.ssp.xmlmodel.rio.config.mbus.fs.ObjectFactory.class.getPackage()),
    RIO_MBTCP_CONFIG("RIO_MBTCP_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.mbtcp.config.ObjectFactory.class.getPackage()),
    RIO_DPSLAVE_CONFIG("RIO_DPSLAVE_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.dpslave.config.ObjectFactory.class.getPackage()),
    RIO_DPS_FS_CONFIG("RIO_DPS_FS_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.dps.fs.config.ObjectFactory.class.getPackage()),
    RIO_ETHIP_CONFIG("RIO_ETHIP_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.ethernetip.config.ObjectFactory.class.getPackage()),
    
    LNS_VAR_ACCESS_TREE("LNS_VAR_ACCESS_TREE.xsd", com.dravera.ssp.xmlmodel.lns.varaccess.tree.ObjectFactory.class.getPackage()),
    VIS_CONFIG("VIS_CONFIG.xsd", com.dravera.ssp.xmlmodel.vis.config.ObjectFactory.class.getPackage()),
    VIS_FILE("VIS_FILE.xsd", com.dravera.ssp.xmlmodel.vis.file.ObjectFactory.class.getPackage()),
    DRT_CONFIG("DRT_CONFIG.xsd", com.dravera.ssp.xmlmodel.drt.config.ObjectFactory.class.getPackage()),
    DRT_HRN("DRT_HRN.xsd", com.dravera.ssp.xmlmodel.drt.hrn.ObjectFactory.class.getPackage()),
    DRT_DATA("DRT_DATA.xsd", com.dravera.ssp.xmlmodel.drt.data.ObjectFactory.class.getPackage()),
    DSV_CONFIG("DSV_CONFIG.xsd", com.dravera.ssp.xmlmodel.dsv.config.ObjectFactory.class.getPackage()),
    DSV_TABLE_DRT("DSV_TABLE_DRT.xsd", com.dravera.ssp.xmlmodel.dsv.config.drttable.ObjectFactory.class.getPackage()),
    DSV_EVENTLOG_ASSIGN("DSV_EVENTLOG_ASSIGN.xsd", com.dravera.ssp.xmlmodel.dsv.eventlog.assign.ObjectFactory.class.getPackage()),
    DSV_MESSAGE_ASSIGN("DSV_MESSAGE_ASSIGN.xsd", com.dravera.ssp.xmlmodel.dsv.message.assign.ObjectFactory.class.getPackage()),
    DSV_ACTION_PACK("DSV_ACTION_PACK.xsd", com.dravera.ssp.xmlmodel.dsv.action.pack.ObjectFactory.class.getPackage()),
    DSV_PRIORITY_LIST("DSV_PRIORITY_LIST.xsd", com.dravera.ssp.xmlmodel.dsv.priority.list.ObjectFactory.class.getPackage()),
    DSV_SCOPE_LIST("DSV_SCOPE_LIST.xsd", com.dravera.ssp.xmlmodel.dsv.scope.list.ObjectFactory.class.getPackage()),
    DSV_RESPONSIBILITY_LIST("DSV_RESPONSIBILITY_LIST.xsd", com.dravera.ssp.xmlmodel.dsv.responsibility.list.ObjectFactory.class.getPackage()),
    DSV_LOCATION("DSV_LOCATION.xsd", com.dravera.ssp.xmlmodel.dsv.location.ObjectFactory.class.getPackage()),
    DSV_CODE_MAPPING("DSV_CODE_MAPPING.xsd", com.dravera.ssp.xmlmodel.dsv.code.mapping.ObjectFactory.class.getPackage()),
    DSV_PARAMETER_MAPPING("DSV_PARAMETER_MAPPING.xsd", com.dravera.ssp.xmlmodel.dsv.parameter.mapping.ObjectFactory.class.getPackage()),
    DSV_TEXT("DSV_TEXT.xsd", com.dravera.ssp.xmlmodel.dsv.text.ObjectFactory.class.getPackage()),
    //OPC-Server
    
    OPC_CONFIG("OPC_CONFIG.xsd", com.dravera.ssp.xmlmodel.opc.config.ObjectFactory.class.getPackage()),
    OPC_BASE("OPC_BASE.xsd", com.dravera.ssp.xmlmodel.opc.base.ObjectFactory.class.getPackage()),
    OPC_GNS("OPC_GNS.xsd", com.dravera.ssp.xmlmodel.opc.gns.ObjectFactory.class.getPackage()),
    
    FIRMWARE_HEADER("FIRMWARE_HEADER.xsd", com.dravera.ssp.xmlmodel.dm.fwheader.ObjectFactory.class.getPackage()),
    FIRMWARE_IMAGE("FIRMWARE_IMAGE.xsd", com.dravera.ssp.xmlmodel.dm.fwimage.ObjectFactory.class.getPackage()),
    DM_PROJECT_LICENCE("DM_PROJECT_LICENCE.xsd", com.dravera.ssp.xmlmodel.dm.projectlicence.ObjectFactory.class.getPackage()),
    RIO_SIO_CONFIG("RIO_SIO_CONFIG.xsd", com.dravera.ssp.xmlmodel.rio.sio.config.ObjectFactory.class.getPackage());

    /**
     * Stored exactly as given; lookups use its lowercased form, so the letter case written here
     * does not affect matching.
     */
    private String xsdName;
    /**
     * Null for UNKNOWN, which has no object package; every other constant gets its package from
     * its ObjectFactory class.
     */
    private Package objectPackage;
    /**
     * Raw map from lowercased xsdName to constant, so values come back as Object and must be cast.
     * The static block fills it once, and afterwards it is only read. Keys must stay unique
     * ignoring case: a later constant whose name lowercases to an existing key would replace the
     * earlier one, and forName could no longer reach the earlier one.
     */
    private static final HashMap byLowerName = new HashMap();


    static {
        // Enum constants are constructed before any other static initializer runs, so every
        // xsdName is already set when this loop reads it; values() yields them in declaration
        // order.
        for (SchemaType schemaLevel : values()) {
            byLowerName.put(schemaLevel.xsdName.toLowerCase(), schemaLevel);
        }
    }

    /**
     * Returns the XSD file name.
     */
    public String getXsdName() {
        return xsdName;
    }


    /**
     * Returns the object package, which is a package with path to the jaxb-objects.
     */
    public Package getObjectPackage() {
        return objectPackage;
    }

    // Ctor

   
    /**
     * Creates a new schema type.
     * @param schemaName name of the XSD file
     * @param schemaPackage package of the jaxb-objects
     */
    SchemaType(String schemaName, Package schemaPackage) {
        // Both fields are assigned only here, so each constant's file name and package stay fixed
        // once the enum has loaded.
        this.xsdName = schemaName;
        this.objectPackage = schemaPackage;
    }

    /**
     * Returns the schema type, defined by xsd-name. If an unknown xsdname is specified, UNKNOWN will be returned.
     * @param xsdName Name of the XSD file.
     */
    public static SchemaType forName(String xsdName) {
        // A null xsdName throws NullPointerException inside isKnown, because that method calls
        // toLowerCase on it. For example, "Rpl_Config.XSD" lowercases to "rpl_config.xsd", which
        // is a key, so RPL_CONFIG is returned; "foo.xsd" is not a key, so UNKNOWN is returned.
        if (!isKnown(xsdName)) {
            return UNKNOWN;
        }
        // Lowercased again here so the key matches the one isKnown just checked; the cast is
        // needed because the map is raw.
        return ((SchemaType) byLowerName.get(xsdName.toLowerCase()));
    }

    /**
     * Returns true, if the schematype with {@link SchemaType#xsdName} like specfied, is a known schema.
     * @param xsdName
     */
    public static boolean isKnown(String xsdName) {
        // The argument is lowercased before the lookup because every key was stored lowercased,
        // which makes the check ignore the case of the argument.
        return byLowerName.containsKey(xsdName.toLowerCase());
    }

    public static void printAll()
    {
        // HashMap key order is unspecified, so the output does not follow the declaration order of
        // the constants.
        Set<String> items=byLowerName.keySet();
        for (String item:items)
        {
            // Prints the lowercased key, the constant's name and its package; for UNKNOWN the
            // package part prints as null.
            System.out.println(item + " -- "+byLowerName.get(item) + " -- "+((SchemaType)byLowerName.get(item)).objectPackage);
        }
    }
}
