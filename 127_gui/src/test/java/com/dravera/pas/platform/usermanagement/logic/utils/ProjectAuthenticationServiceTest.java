package com.dravera.pas.platform.usermanagement.logic.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The privileges of the project users' groups: the FS user may do everything, the ST user all but
 * the safety-related (FS) jobs, a user of any other group nothing.
 */
public class ProjectAuthenticationServiceTest {

	@Test
	public void stUserMayNotBuildSafetyParts() {
		assertTrue(ProjectAuthenticationService.isGranted(UserManagementLogicUtils.FS_USER_GROUP, "BUILD_FS_ST"));
		assertFalse(ProjectAuthenticationService.isGranted(UserManagementLogicUtils.ST_USER_GROUP, "BUILD_FS_ST"));
		assertTrue(ProjectAuthenticationService.isGranted(UserManagementLogicUtils.ST_USER_GROUP, "BUILD_ST"));
		assertFalse(ProjectAuthenticationService.isGranted("OtherGroup", "SHOW_PROJECT_CONTENT"));
	}
}
