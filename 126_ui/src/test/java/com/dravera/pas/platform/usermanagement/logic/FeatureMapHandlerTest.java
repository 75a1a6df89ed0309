/*
 * Tests of the access decision in FeatureMapHandler. The feature check gets hand-made providers
 * and a level directly, the level lookup gets projects with and without a ProjectProtection, and
 * the public entry point runs with no project active.
 */
package com.dravera.pas.platform.usermanagement.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectProtection;
import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FeatureMapHandlerTest {

	/** A provider like the parts' own: "addNew" only at LEVEL_1. */
	private static IFeatureProvider levelOneOnly(final String feature) {
		return new IFeatureProvider() {
			public Map<String, Map<AccessLevels, Boolean>> getFeatureMap() {
				// Each level gets an explicit entry, although the handler treats false and a
				// missing entry alike as denied.
				Map<AccessLevels, Boolean> expressionMap = new EnumMap<AccessLevels, Boolean>(AccessLevels.class);
				expressionMap.put(AccessLevels.LEVEL_1, true);
				expressionMap.put(AccessLevels.LEVEL_2, false);
				expressionMap.put(AccessLevels.LEVEL_3, false);
				return Collections.singletonMap(feature, expressionMap);
			}
		};
	}

	@Test
	public void featureFollowsTheProvidersMatrixAndUnlistedFeaturesAreFree() {
		// The provider for "deploy" does not list "addNew", so it has no say on that feature; only
		// a provider that lists a feature can deny it.
		List<IFeatureProvider> providers = Arrays.asList(levelOneOnly("addNew"), levelOneOnly("deploy"));
		assertTrue(FeatureMapHandler.evaluateFeatureExpression("addNew", AccessLevels.LEVEL_1, providers));
		assertFalse(FeatureMapHandler.evaluateFeatureExpression("addNew", AccessLevels.LEVEL_2, providers));
		// "properties" is in no provider's map, so it passes even at LEVEL_3.
		assertTrue(FeatureMapHandler.evaluateFeatureExpression("properties", AccessLevels.LEVEL_3, providers));
	}

	@Test
	public void accessLevelComesFromTheProjectProtection() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		assertEquals(AccessLevels.LEVEL_1, FeatureMapHandler.getAccessLevel(project));
		ProjectProtection protection = FrameworkFactory.eINSTANCE.createProjectProtection();
		protection.setAccessLevel(3);
		project.getChildren().add(protection);
		assertEquals(AccessLevels.LEVEL_3, FeatureMapHandler.getAccessLevel(project));
		// 7 lies outside 1 to 3, so getAccessLevel returns null, a level at which no listed
		// feature is allowed.
		protection.setAccessLevel(7);
		assertNull(FeatureMapHandler.getAccessLevel(project));
	}

	@Test
	public void withoutAWorkspaceEveryFeatureIsAllowed() {
		// With no active project the level falls back to LEVEL_1, so addNew passes unless a
		// contributed provider denies it at that level.
		assertTrue(FeatureMapHandler.evaluateFeatureExpression("addNew"));
	}
}
