/*
 * Checks that the unversioned export loader writes a PNE export to a temporary file and reads it
 * back as a new object graph. In that graph a PDO's listed variable still sits inside its mapping.
 * The helper fills every string field of a variable from its name, so the remote side can be
 * checked field by field after the reload.
 */
package com.dravera.common.engtoolexport.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.dravera.common.engtoolexport.common.CommonFactory;
import com.dravera.common.engtoolexport.common.DataDirection;
import com.dravera.common.engtoolexport.common.DataType;
import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parent name is fixed to Device1 and data type to SAFEBOOL; only name, safety type and
	 * direction vary between calls.
	 */
	private static Variable variable(String name, SafetyType safety, DataDirection direction) {
		Variable v = CommonFactory.eINSTANCE.createVariable();
		v.setName(name);
		v.setParentName("Device1");
		v.setExecNamespace("exec." + name);
		v.setUserNamespace("user." + name);
		v.setDataType(DataType.SAFEBOOL);
		v.setSafetyType(safety);
		v.setDataDirection(direction);
		return v;
	}

	/** The walk of the PASconnect reader: device, PDO, listed variable, its mapping's remote variable. */
	@Test
	public void savedExportLoadsBackWithPdoVariablesInsideTheirMappings() throws Exception {
		PneexportFactory f = PneexportFactory.eINSTANCE;
		PneExport export = f.createPneExport();
		PneProject project = f.createPneProject();
		export.setPneProject(project);
		Mapping mapping = f.createMapping();
		mapping.setLocalVariable(variable("local", SafetyType.ST, DataDirection.OUTPUT));
		mapping.setRemoteVariable(variable("remote", SafetyType.FS, DataDirection.INPUT));
		project.getMappingList().add(mapping);
		SnpDevice device = f.createSnpDevice();
		Pdo pdo = f.createPdo();
		pdo.setRemoteProductType("PNOZ m B1");
		// The PDO lists the very object the mapping holds as its local variable, which is what
		// lets the test reach the mapping through eContainer after loading.
		pdo.getVariableList().add(mapping.getLocalVariable());
		device.getPdoList().add(pdo);
		project.getSnpDeviceList().add(device);

		String file = new File(tmp.getRoot(), "export.pasconnect").getAbsolutePath();
		ResourceUtils.INSTANCE.savePNEExportModel(export, file);
		PneExport loaded = ResourceUtils.INSTANCE.loadPNEExportModel(file);

		// A different instance shows that the assertions below read the file and not the in-memory
		// model.
		assertNotSame(export, loaded);
		Pdo loadedPdo = loaded.getPneProject().getSnpDeviceList().get(0).getPdoList().get(0);
		assertEquals("PNOZ m B1", loadedPdo.getRemoteProductType());
		Variable listed = loadedPdo.getVariableList().get(0);
		assertEquals("local", listed.getName());
		// The cast fails with a ClassCastException if any object other than a Mapping contains the
		// reloaded variable.
		Variable remote = ((Mapping) listed.eContainer()).getRemoteVariable();
		assertEquals("remote", remote.getName());
		assertEquals("Device1", remote.getParentName());
		assertEquals("exec.remote", remote.getExecNamespace());
		assertSame(SafetyType.FS, remote.getSafetyType());
		assertSame(DataDirection.INPUT, remote.getDataDirection());
		assertEquals("SAFEBOOL", remote.getDataType().toString());
	}
}
