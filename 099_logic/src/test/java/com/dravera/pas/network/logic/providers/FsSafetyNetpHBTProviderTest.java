package com.dravera.pas.network.logic.providers;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The SafetyNET p heartbeat cycle time among the project's cycle times (extension point
 * ICycleTimeProvider): the value set, -1 for auto and -2 when none is set.
 */
public class FsSafetyNetpHBTProviderTest {

	private final NetworkContainer container = NetworkFactory.eINSTANCE.createNetworkContainer();

	private int cycleTime() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.getChildren().add(container);
		IPasProject pasProject = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPasProject.class },
				(p, m, a) -> "getModel".equals(m.getName()) ? project : "getName".equals(m.getName()) ? "Demo" : null);
		CycleTimeInfo info = new FsSafetyNetpHBTProvider().getCycleTimeInfos(pasProject).iterator().next();
		return info.getCycleTime();
	}

	@Test
	public void reportsTheSetAutoOrMissingCycleTime() {
		// a new container is in auto mode
		assertEquals(-1, cycleTime());
		container.setSHBCycleTimeAuto(false);
		container.setSHBCycleTime(12);
		assertEquals(12, cycleTime());
		container.setSHBCycleTime(-1);
		assertEquals(-2, cycleTime());
	}
}
