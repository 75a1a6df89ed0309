/*
 * Exercises the 1.3 loader and saver on a temporary file. One helper builds and saves a project
 * holding a single mapping and one device whose PDO element refers to the mapping's local
 * variable. The tests reload that file with the 1.3 loader and with the unversioned loader, and
 * also try a missing path. The first test checks that the flag, the remote variable's namespace
 * and safety type, and the link from the PDO element back into the mapping all survive the file.
 */
package com.dravera.common.engtoolexport_1_3.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.common.engtoolexport.common_1_3.CommonFactory;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.logic.ResourceUtils;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourceUtils_1_3Test {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String saveOneMapping() throws IOException {
		PneexportFactory f = PneexportFactory.eINSTANCE;
		PneExport_1_3 export = f.createPneExport_1_3();
		export.setPneProject(f.createPneProject_1_3());
		// Set to true because a dropped boolean would read back as the primitive default false and
		// be indistinguishable from a saved false.
		export.getPneProject().setLocationInfo(true);
		Mapping_1_3 mapping = f.createMapping_1_3();
		Variable_1_3 local = CommonFactory.eINSTANCE.createVariable_1_3();
		local.setName("local");
		Variable_1_3 remote = CommonFactory.eINSTANCE.createVariable_1_3();
		remote.setName("remote");
		remote.setUsr_prgNamespace("prg.remote");
		remote.setSafetyType(SafetyType_1_3.FS);
		mapping.setLocalVariable(local);
		mapping.setRemoteVariable(remote);
		export.getPneProject().getMappingList().add(mapping);
		ConnectedLocalVarsList_1_3 element = f.createConnectedLocalVarsList_1_3();
		// The variables reference is not a containment, so adding local here leaves it contained
		// by the mapping; after loading it is reachable both from the element and through its
		// container.
		element.getVariables().add(local);
		Pdo_1_3 pdo = f.createPdo_1_3();
		pdo.getElementList().add(element);
		SnpDevice_1_3 device = f.createSnpDevice_1_3();
		device.getPdoList().add(pdo);
		export.getPneProject().getSnpDeviceList().add(device);
		String file = new File(tmp.getRoot(), "export13.pasconnect").getAbsolutePath();
		// The save moves the export into a fresh resource; the returned path is all the tests
		// keep.
		ResourceUtils_1_3.INSTANCE.savePNEExportModel(export, file);
		return file;
	}

	@Test
	public void savedExportLoadsBackWithLocationInfoAndConnectedVariables() throws Exception {
		PneExport_1_3 loaded = ResourceUtils_1_3.INSTANCE.loadPNEExportModel(saveOneMapping());

		assertTrue(loaded.getPneProject().isLocationInfo());
		Pdo_1_3 pdo = loaded.getPneProject().getSnpDeviceList().get(0).getPdoList().get(0);
		Variable_1_3 listed = pdo.getElementList().get(0).getVariables().get(0);
		assertEquals("local", listed.getName());
		Variable_1_3 remote = ((Mapping_1_3) listed.eContainer()).getRemoteVariable();
		assertEquals("prg.remote", remote.getUsr_prgNamespace());
		assertSame(SafetyType_1_3.FS, remote.getSafetyType());
	}

	/** A 1.3 file read as 1.2.1 fails with an IOException, which the PASconnect reader reports. */
	@Test(expected = IOException.class)
	public void fileOfTheOtherVersionIsRejected() throws Exception {
		ResourceUtils.INSTANCE.loadPNEExportModel(saveOneMapping());
	}

	@Test(expected = IOException.class)
	public void missingFileIsAnIOException() throws Exception {
		// This path in the temp folder is never created, so resource.load fails before the
		// loader's root check is reached.
		ResourceUtils_1_3.INSTANCE.loadPNEExportModel(new File(tmp.getRoot(), "none.pasconnect").getAbsolutePath());
	}
}
