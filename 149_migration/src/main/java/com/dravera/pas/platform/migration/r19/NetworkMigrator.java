/*
 * Forward migration step that adds the new network timing features to the network configuration
 * and gives them fixed default values. It finds the .networkconfiguration resource in the target
 * resource set, sets the features on its first NetworkContainer, and saves that resource. The
 * backward step does nothing.
 */
package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.io.IOException;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class NetworkMigrator extends ASimpleMigration {

  private static final String NETWORK_MODEL_FILE_EXT = ".networkconfiguration";
  private static final String NETWORKNODE = "NetworkContainer";

  private static final String SHBCYCLETIME = "sHBCycleTime";
  private static final String MAXSAFETYNETDELAY = "maxSafetyNETDelay";

  private static final String SHBCYCLETIMEAUTO = "sHBCycleTimeAuto";
  private static final String SHBCYCLETIMEAUTOVALUE = "sHBCycleTimeAutoValue";
  private static final String SHBCYCLETIMECalculatedOnMigrationValue = "sHBCycleTimeCalculatedOnMigration";
  private static final String MAXSAFETYNETDELAYCalculatedOnMigrationValue = "maxSafetyNETDelayCalculatedOnMigration";

  @Override
  public void migrateForward(MigrationContext context) {

    ResourceSet rsR18 = context.getAllToResources().get(0).getResourceSet();

    Resource r18NetworkConfigurationRes = MigrationUtils.getResource(rsR18, NETWORK_MODEL_FILE_EXT);

    // Only the first container receives the defaults; any further containers are left unchanged,
    // and an empty list fails with IndexOutOfBoundsException.
    List<EObject> networkNodesEObjs = MigrationUtils.getEObjects(r18NetworkConfigurationRes, NETWORKNODE);

    // Set new features and it's default values
    MigrationUtils.setFeature(networkNodesEObjs.get(0), SHBCYCLETIME, -1);
    MigrationUtils.setFeature(networkNodesEObjs.get(0), MAXSAFETYNETDELAY, -1);
    MigrationUtils.setFeature(networkNodesEObjs.get(0), SHBCYCLETIMEAUTOVALUE, 120);
    MigrationUtils.setFeature(networkNodesEObjs.get(0), SHBCYCLETIMEAUTO, false);
    // The 0L literals are boxed as Long rather than Integer, so the type of each literal decides
    // the type of the value passed to setFeature.
    MigrationUtils.setFeature(networkNodesEObjs.get(0), SHBCYCLETIMECalculatedOnMigrationValue, 0L);
    MigrationUtils.setFeature(networkNodesEObjs.get(0), MAXSAFETYNETDELAYCalculatedOnMigrationValue, 0L);

    try {
      // Save back to original position
      context.saveResource(r18NetworkConfigurationRes, false);
    }
    catch (IOException e) {
      // The IOException is wrapped unchecked without being logged here.
      throw new RuntimeException(e);
    }
  }

  @Override
  public void migrateBackwards(MigrationContext context) {
  }

}
