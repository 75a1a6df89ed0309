package com.dravera.pas.platform.deployment2.deploymentModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

/**
 * What the reverse build (038) reads from the deployment model: task priorities in the compiled
 * configuration's numbering, and the deployments that a disabled deployment switches off.
 */
public class ReverseBuildModelTest {

	/** Compiled priorities 1-3, 4-6 and 7-9 are the HIGH, MEDIUM and LOW bands. */
	@Test
	public void compiledPrioritiesMapToTheirBands() {
		assertSame(TaskPriority.HIGH, TaskPriority.getByLegacyValue(3));
		assertSame(TaskPriority.MEDIUM, TaskPriority.getByLegacyValue(4));
		assertSame(TaskPriority.LOW, TaskPriority.getByLegacyValue(9));
		assertNull(TaskPriority.getByLegacyValue(0));
		assertNull(TaskPriority.getByLegacyValue(10));
		for (TaskPriority p : TaskPriority.VALUES) {
			assertSame(p, TaskPriority.getByLegacyValue(p.getLegacyValue()));
		}
	}

	/** A disabled deployment of the same item, in another case and with other types, matches. */
	@Test
	public void aDisabledDeploymentOfTheSameItemMatches() {
		DeploymentContainer container = ModelFactory.eINSTANCE.createDeploymentContainer();
		SingleDeployment2 single = ModelFactory.eINSTANCE.createSingleDeployment2();
		single.setDeployableItemLink(new Link("1131:-/Prog:P"));
		container.getDeployments().add(single);
		assertNull(single.getMatchedDisabledDeployment());

		DisabledDeployment other = ModelFactory.eINSTANCE.createDisabledDeployment();
		other.setDeployableItemLink(new Link("1131:-/Other:P"));
		DisabledDeployment disabled = ModelFactory.eINSTANCE.createDisabledDeployment();
		disabled.setDeployableItemLink(new Link("1131:-/PROG:X"));
		container.getDeployments().add(other);
		container.getDeployments().add(disabled);
		assertEquals(disabled, single.getMatchedDisabledDeployment());
	}
}
