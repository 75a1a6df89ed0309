/*
 * Shared base for user-management steps that rebuild a project's privileges.
 * organiseUserGroupsAndPrivileges turns the root's privilege list into fresh objects keyed by id,
 * points every user group at them, replaces the root list and saves. The backward pass does
 * nothing, and affected resources are saved with the flag false, unlike the base class's true.
 */
package com.dravera.pas.platform.migration.general.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.internal.resources.Messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EEnumImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class AbstractUMMigrator extends ASimpleMigration {

   /**
    * Instantiates the class named Privilege from the package and fills id, privilegeId and
    * privilegeType. The type is set to the EEnum classifier found by privilegeTypeName, which is
    * what getAllPriviligeContainers reads back by casting to EEnumImpl and taking its name.
    */
   protected EObject createUMPrivilege(EPackage userManagementPackage, Integer privilegeId, String privilegeTypeName, String ID) {
      EObject privilege = EcoreUtil.create((EClass) userManagementPackage.getEClassifier(UMConstants.PRIVILEGE));
      MigrationUtils.setFeature(privilege, UMConstants.ID, ID);
      MigrationUtils.setFeature(privilege, UMConstants.PRIVILEGEID, privilegeId);
      final EEnum privilegeTypeRead = (EEnum) userManagementPackage.getEClassifier(privilegeTypeName);
      MigrationUtils.setFeature(privilege, UMConstants.PRIVILEGETYPE, privilegeTypeRead);
      return privilege;
   }


   @Override
   public void persistChanges(MigrationContext context) throws IOException {
      for (Resource resource : getAffectedResources()) {
         context.saveResource(resource, false);

      }
   }


   @Override
   public void migrateBackwards(MigrationContext context) {
   }

   /**
    * The package is the container of the root's EClass, so fresh privileges come from the same
    * model package as the root. Groups are remapped first, while their lists still hold the old
    * privilege objects whose ids are read; only then is the root list unset and replaced.
    */
   protected void organiseUserGroupsAndPrivileges(MigrationContext context, EObject rootObj) {
      // DATA NECCESSARY FOR MIGRATION 
      final EPackage userManagementPackage = (EPackage) rootObj.eClass().eContainer();
      final EList<EObject> privilegeContainers = (EList<EObject>) MigrationUtils.getFeature(rootObj, UMConstants.PRIVILEGES);
      final Map<Integer, EObject> typeAndPrivilege = getAllPriviligeContainers(userManagementPackage, privilegeContainers);

      // Migrate the privileges of the user groups
      setGroupPrivilegeHashMap(rootObj, typeAndPrivilege, null);
      // Migrate Privileges to List
      MigrationUtils.unsetFeature(rootObj, UMConstants.PRIVILEGES);
      // The new root list follows HashMap iteration order, not the original list order.
      ArrayList<EObject> privilegeList = new ArrayList<>(typeAndPrivilege.values());
      MigrationUtils.setFeature(rootObj, UMConstants.PRIVILEGES, privilegeList);
      try {
         context.saveResource(rootObj.eResource(), false);
      } catch (IOException e) {

         ExceptionLogger.logException(e);
         // A failed save is logged and rethrown as a MigrationException with the flag true.
         throw new MigrationException(Messages.PASMigration_R19_USER_MANAGEMENT_SAVE_PROBLEM, true);
      }
   }

   /**
    * Duplicate ids collapse: with input ids 1001, 1004, 1001 the map holds two entries, and the
    * second 1001 copy replaces the first.
    */
   protected Map<Integer, EObject> getAllPriviligeContainers(EPackage userManagementPackage, final EList<EObject> privilegeContainers) {
      //Get an Overview over privileges by creating a HashMap from a list of privileges.
      final Map<Integer, EObject> typeAndPrivilege = new HashMap<>();
      for (EObject eObject : privilegeContainers) {
         String id = (String) MigrationUtils.getFeature(eObject, UMConstants.ID);
         Integer PRIVILEGEID = (Integer) MigrationUtils.getFeature(eObject, UMConstants.PRIVILEGEID);
         EEnumImpl PRIVILEGETYPE = (EEnumImpl) MigrationUtils.getFeature(eObject, UMConstants.PRIVILEGETYPE);
         EObject newPrivilege = createUMPrivilege(userManagementPackage, PRIVILEGEID, PRIVILEGETYPE.getName(), id);
         typeAndPrivilege.put(PRIVILEGEID, newPrivilege);
      }
      return typeAndPrivilege;
   }

   /**
    * For each user group under the project internal database, each old privilege is matched by
    * privilegeId against the map keys and replaced by the fresh object. Objects.equals makes two
    * null ids match, and ids missing from the map are dropped. A non-null consumer sees each
    * group's new list before it is stored and may change it.
    */
   protected void setGroupPrivilegeHashMap(EObject rootObj, final Map<Integer, EObject> typeAndPrivilege, Consumer<List<EObject>> consumer) {
      final EObject projectInternalUserDatabase = (EObject) MigrationUtils.getFeature(rootObj, UMConstants.PROJECTINTERNALDATABASE);
      final EList<EObject> usergroups = (EList<EObject>) MigrationUtils.getFeature(projectInternalUserDatabase, UMConstants.USERGROUP);
      Set<Integer> ints = typeAndPrivilege.keySet();
      for (EObject eObject : usergroups) {
         List<EObject> groupPrivileges = new ArrayList<EObject>();
         EList<EObject> privilegesContainers = (EList<EObject>) MigrationUtils.getFeature(eObject, UMConstants.PRIVILEGES);
         for (EObject privilege : privilegesContainers) {
            Integer PRIVILEGEID = (Integer) MigrationUtils.getFeature(privilege, UMConstants.PRIVILEGEID);
            for (Integer integer : ints) {
               if (Objects.equals(integer, PRIVILEGEID)) {
                  groupPrivileges.add(typeAndPrivilege.get(integer));
                  break;
               }
            }
         }
         if (consumer != null) {
            consumer.accept(groupPrivileges);
         }
         MigrationUtils.unsetFeature(eObject, UMConstants.PRIVILEGES);
         MigrationUtils.setFeature(eObject, UMConstants.PRIVILEGES, groupPrivileges);
      }
   }


}
