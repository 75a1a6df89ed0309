package com.dravera.common.engtoolexport.logic;

import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Loads and saves PNE export files of version 1.2.1. Each call works on a private resource set
 * that reads and writes every file as XMI, whatever its extension.
 */
public class ResourceUtils {

	public static final ResourceUtils INSTANCE = new ResourceUtils();

	protected ResourceUtils() {
	}

	/**
	 * @param fileLocation
	 *            Path of the export file.
	 * @return The root of the file.
	 * @throws IOException
	 *             The file can't be read, or its root is not a 1.2.1 PNE export.
	 */
	public PneExport loadPNEExportModel(String fileLocation) throws IOException {
		Resource resource = createResource(fileLocation);
		resource.load(Collections.EMPTY_MAP);
		EObject root = resource.getContents().isEmpty() ? null : resource.getContents().get(0);
		if (!(root instanceof PneExport))
			throw new IOException("Not a PNE export file of version 1.2.1: " + fileLocation);
		return (PneExport) root;
	}

	/**
	 * Writes the export as the only root of the file, in UTF-8. The model is moved into the new
	 * resource.
	 */
	public void savePNEExportModel(PneExport pneExport, String fileLocation) throws IOException {
		Resource resource = createResource(fileLocation);
		resource.getContents().add(pneExport);
		Map<String, Object> options = Collections.<String, Object> singletonMap(XMLResource.OPTION_ENCODING, "UTF-8");
		resource.save(options);
	}

	private Resource createResource(String fileLocation) {
		// The package registers itself in the global registry when first touched, so the
		// namespace URI in the file resolves.
		PneexportPackage.eINSTANCE.eClass();
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
		return resourceSet.createResource(URI.createFileURI(new File(fileLocation).getAbsolutePath()));
	}
}
