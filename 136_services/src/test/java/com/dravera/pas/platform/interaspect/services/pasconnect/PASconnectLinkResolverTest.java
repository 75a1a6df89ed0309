/*
 * Checks the PASconnect link resolver and data handler against a PASconnect file in the 1.3 format
 * written into a temporary project folder. A proxy project supplies the sub-project properties,
 * the folder and a map of objects. The tests resolve links by exec namespace and by runtime
 * address and read the display formats. They also check that variables stay cached until the cache
 * is reset. Finally they check the errors given when the project is not a sub-project or the file
 * cannot be read.
 */
package com.dravera.pas.platform.interaspect.services.pasconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.common.engtoolexport.common_1_3.CommonFactory;
import com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;
import com.dravera.common.engtoolexport_1_3.logic.ResourceUtils_1_3;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPasProject.Prop;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PASconnectLinkResolverTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * JUnit makes a fresh test instance for each test, so every test starts with no properties
	 * set; the error test relies on that.
	 */
	private final Map<Prop, String> properties = new HashMap<Prop, String>();

	/** A project in the temporary folder: its properties, its folder and its map of objects. */
	private IPasProject project() {
		final Map<Class<?>, Object> mapped = new HashMap<Class<?>, Object>();
		return (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getProperty":
						// A property that was not set answers the empty string, not null.
						return properties.containsKey(args[0]) ? properties.get(args[0]) : "";
					case "getProjectDirectory":
						return tmp.getRoot().getAbsolutePath();
					case "getName":
						return "Plant";
					case "getMappedObject":
						return mapped.get(args[0]);
					case "mapObject":
						// Objects are stored under their own class, so getMappedObject with that
						// class returns the last one stored.
						mapped.put(args[0].getClass(), args[0]);
						return null;
					default:
						// Any other method fails the test at once, which shows when the code under
						// test needs more of the project.
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/** Writes the project's PASconnect file (1.3) with one remote variable. */
	private void writeFile(IPasProject project) throws Exception {
		PneexportFactory f = PneexportFactory.eINSTANCE;
		PneExport_1_3 export = f.createPneExport_1_3();
		export.setPneProject(f.createPneProject_1_3());
		export.getPneProject().setLocationInfo(true);
		Variable_1_3 local = CommonFactory.eINSTANCE.createVariable_1_3();
		local.setName("local");
		Variable_1_3 remote = CommonFactory.eINSTANCE.createVariable_1_3();
		remote.setName("Start");
		remote.setParentName("Relay1");
		// The exec namespace and the runtime address are the two keys the resolver test later
		// looks this variable up by.
		remote.setExecNamespace("Relay1.Start");
		remote.setRuntimeLogicalAddress("1131:-/Prg:prg/Start:var");
		remote.setUsr_prgNamespace("Prg.Start");
		remote.setUserNamespace("Plant.Relay1.Start");
		// FS safety and input direction are what the resolver test expects back as Safetytype.SAFE
		// and isInput true.
		remote.setSafetyType(SafetyType_1_3.FS);
		remote.setDataDirection(DataDirection_1_3.INPUT);
		Mapping_1_3 mapping = f.createMapping_1_3();
		mapping.setLocalVariable(local);
		mapping.setRemoteVariable(remote);
		export.getPneProject().getMappingList().add(mapping);
		ConnectedLocalVarsList_1_3 element = f.createConnectedLocalVarsList_1_3();
		element.getVariables().add(local);
		Pdo_1_3 pdo = f.createPdo_1_3();
		pdo.getElementList().add(element);
		SnpDevice_1_3 device = f.createSnpDevice_1_3();
		device.getPdoList().add(pdo);
		export.getPneProject().getSnpDeviceList().add(device);
		File file = PASconnectUtils.getPASconnectFileInPAS(project);
		// The temporary folder starts empty, so the folders above the file are created before
		// saving.
		file.getParentFile().mkdirs();
		ResourceUtils_1_3.INSTANCE.savePNEExportModel(export, file.getAbsolutePath());
	}

	private void pasconnectSubProject() {
		// Together these mark the project as a PASconnect sub-project of version 1.3 with location
		// information.
		properties.put(Prop.PASCONNECT_SUBPROJECT, Prop.VAL_TRUE);
		properties.put(Prop.PASCONNECT_VERSION, "1.3");
		properties.put(Prop.PASCONNECT_LOCATION_INFORMATION, Prop.VAL_TRUE);
	}

	@Test
	public void linksResolveToTheVariablesOfThePASconnectFile() throws Exception {
		pasconnectSubProject();
		IPasProject project = project();
		writeFile(project);
		PASconnectLinkResolver resolver = new PASconnectLinkResolver();

		// a simple link names the exec namespace, a compound (SF) link the runtime address
		LinkResult byNamespace = resolver.resolve(project, new Link("pasconnect:-/Relay1.Start"));
		PASconnectDomainObject variable = (PASconnectDomainObject) byNamespace.getInterface();
		assertNull(byNamespace.getError());
		assertEquals("Start", variable.getInterfaceName());
		assertSame(Safetytype.SAFE, variable.getSafetytype());
		assertTrue(variable.isInput());
		// assertSame shows that both link forms reach the same domain object, not two equal
		// copies.
		assertSame(variable, resolver.resolve(project, new Link("pasconnect:-/1131:-/Prg:prg/Start:var")).getInterface());
		// An exec namespace that is not in the file gives a result with no interface.
		assertNull(resolver.resolve(project, new Link("pasconnect:-/Relay1.Stop")).getInterface());

		Link link = new Link("pasconnect:-/Relay1.Start");
		// USER_PRG shows the variable's usr_prg namespace and GEN_NAMESPACE_NAME its user
		// namespace, both as written into the file.
		assertEquals("Prg.Start", resolver.getDisplayableFormat(project, DisplayFormat.USER_PRG, link));
		assertEquals("Plant.Relay1.Start", resolver.getDisplayableFormat(project, DisplayFormat.GEN_NAMESPACE_NAME, link));
		assertEquals(Link.Domain.PASCONNECT, link.getDomain());
	}

	@Test
	public void theFileIsReadOnceUntilTheCacheIsReset() throws Exception {
		pasconnectSubProject();
		IPasProject project = project();
		writeFile(project);
		PASconnectDataHandler handler = PASconnectDataHandler.getInstance(project);
		assertSame(handler, PASconnectDataHandler.getInstance(project));
		assertEquals(1, handler.getPASconnectVariables().size());

		// With the file deleted the handler still reports the one variable, so it does not read
		// the file again. Only after resetPASconnectCache does it look again and find nothing.
		assertTrue(PASconnectUtils.getPASconnectFileInPAS(project).delete());
		assertEquals(1, handler.getPASconnectVariables().size());
		handler.resetPASconnectCache();
		assertTrue(handler.getPASconnectVariables().isEmpty());
	}

	@Test
	public void projectsWithoutAReadablePASconnectFileGetAnError() {
		Link link = new Link("pasconnect:-/Relay1.Start");
		PASconnectLinkResolver resolver = new PASconnectLinkResolver();

		// Each project() call builds a new proxy with an empty object map. Without the sub-project
		// properties, the resolver gives ValidSubProjectOnly. With them set but no file written,
		// it reports that the file cannot be parsed.
		assertEquals(Messages.PASconnectMappings_ValidSubProjectOnly, resolver.resolve(project(), link).getError());
		pasconnectSubProject();
		assertEquals(Messages.PASconnectMappings_CannotParseFile, resolver.resolve(project(), link).getError());
		// the dummy link of a partner not known yet passes without a file
		assertNull(resolver.resolve(project(), PASconnectUtils.getDummyLink()).getError());
	}
}
