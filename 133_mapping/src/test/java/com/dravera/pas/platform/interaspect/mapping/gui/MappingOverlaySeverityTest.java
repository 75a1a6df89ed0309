package com.dravera.pas.platform.interaspect.mapping.gui;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.Mappings;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MapperImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MappingImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.junit.Test;

/**
 * The overlay of a configuration in the mapping tree: an error when a mapping of the shown type
 * that reaches into the configuration's link is in error. Without link resolvers every mapping
 * end fails to resolve, so every mapping counts as in error.
 */
public class MappingOverlaySeverityTest {

	/** A project's mapper holding a fixed list of mappings. */
	private static class FixedMapper extends MapperImpl {
		private static List<IMapping> mappings;

		FixedMapper(IPasProject project) {
			super(project);
		}

		@Override
		public void init() {
		}

		@Override
		public Mappings getMappings() {
			return new Mappings(mappings);
		}
	}

	private static IPasProject project() {
		Object[] mapper = new Object[1];
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> {
					if (method.getName().equals("getMappedObject")) { //$NON-NLS-1$
						return args[0] == MapperImpl.class ? mapper[0] : null;
					}
					return null;
				});
		mapper[0] = new FixedMapper(project);
		return project;
	}

	@Test
	public void errorOnlyForMappingsOfTheTypeBelowTheLink() {
		FixedMapper.mappings = Collections.<IMapping> singletonList(new MappingImpl(
				new Link("1131:-/Prg:prg/Start:var"), //$NON-NLS-1$
				new Link("device:-/Dev1:device/profibus:profibus/Slot1:module/In0:point"))); //$NON-NLS-1$
		IPasProject project = project();
		Link dev1 = new Link("device:-/Dev1:device/profibus:profibus"); //$NON-NLS-1$
		Link dev2 = new Link("device:-/Dev2:device/profibus:profibus"); //$NON-NLS-1$

		assertEquals(IMarker.SEVERITY_ERROR, Activator.getMappingSeverity(project, MappingType.VAR_PROFIBUS, dev1));
		assertEquals(IMarker.SEVERITY_ERROR, Activator.getMappingSeverity(project, null, dev1));
		assertEquals(IMarker.SEVERITY_INFO, Activator.getMappingSeverity(project, MappingType.VAR_ETHIP, dev1));
		assertEquals(IMarker.SEVERITY_INFO, Activator.getMappingSeverity(project, MappingType.VAR_PROFIBUS, dev2));
	}
}
