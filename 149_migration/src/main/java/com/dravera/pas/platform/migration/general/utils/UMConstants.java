/*
 * Names and numbers that the user-management migrations pass to MigrationUtils' by-name lookups,
 * so each string must match the model's class, feature or enum name exactly.
 */
package com.dravera.pas.platform.migration.general.utils;

public class UMConstants {

   public static final String ID = "id";
   public static final String EMPTY = "";
   public static final String PROJECT = "Project";
   public static final String NAME = "name";
   public static final String SALT = "salt";
   public static final String USERGROUP = "userGroup";
   public static final String DEFINEDUSER = "defineduser";
   public static final String CHILDREN_FEATURE = "children";
   public static final String ST_User = "ST_User";
   public static final String FS_User = "FS_User";
   public static final String ST_UserGroup = "ST_UserGroup";
   public static final String FS_UserGroup = "FS_UserGroup";

   /**
    * PRIVILEGE is the class name looked up with getEClassifier. PRIVILEGES is the list feature on
    * both the root and each user group, and the last two are features of a privilege.
    */
   public static final String PRIVILEGE = "Privilege";
   public static final String PRIVILEGES = "privileges";
   public static final String PRIVILEGEID = "privilegeId";
   public static final String PRIVILEGETYPE = "privilegeType";

   /**
    * Privilege ids are boxed Integers above the small cached range. Compare them with equals or
    * Objects.equals, as AbstractUMMigrator does, since == would compare object references.
    */
   public static final Integer READPROJECT_PRIVILEGE = 1001;
   public static final Integer NONSAFETYRELATED_PRIVILEGE = 1002;
   public static final Integer APPLICATIONPARAMETERS_PRIVILEGE = 1003;
   public static final Integer SAFETYRELATED_PRIVILEGE = 1004;
   public static final Integer PROTECTBLOCKs_PRIVILEGE = 1005;
   public static final Integer DOWNLOAD_PRIVILEGE = 1006;
   public static final Integer USER_MANAGEMENT_PRIVILEGE = 1007;

   public static final String TOOL_READ_PROJECT = "ToolReadProject";
   public static final String TOOL_NON_SAFETY = "ToolNonSafetyRelatedAction";
   public static final String TOOL_APPPARAMS = "ToolApplicationParameters";
   public static final String TOOL_SAFETY = "ToolSafetyRelatedAction";
   public static final String TOOL_PROTECTBLOCKS = "ToolProtectBlocks";
   public static final String TOOL_DOWNLOAD = "ToolDownload";
   public static final String USER_MANAGEMENT = "ToolUserManagement";

   //common
   public static final String PROJECTUSERMANAGEMENT = "ProjectUserManagement";
   public static final String PASSWORDPOLICY = "passwordPolicy";
   public static final String MINLENGTH = "minLength";
   public static final String PROJECTINTERNALDATABASE = "projectInternalDatabase";
   public static final String FORCEPASSWORD = "forcePassword";
   public static final String PASSWORD = "password";
   public static final String USERS = "users";

}
