/*
 * Prepares the Multi domain of a project for migration. doMigrate exports the project into the
 * context's migration folder and writes a properties file with one compatibility checksum per
 * page. It then makes sure the R11 model's Multi root has both its component block types container
 * and its programs container, each held in its own '.container' resource. Every produced file is
 * registered with the context under Domain.MULTI. The R11 model is handled through dynamic EMF,
 * looked up by feature and class names, while the checksums are computed from the typed Multi
 * model.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.multi;

import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.prepare.AbstractICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrationContext;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.logic.crc.CBTypeCRCCalculator;
import com.dravera.pas.pmulti.logic.crc.MultiMD5;
import com.dravera.pas.pmulti.migration.dynamic.export.util.DynamicEMFUtils;
import com.dravera.pas.pmulti.migration.export.IExporter;
import com.dravera.pas.pmulti.migration.export.ProjectExporter;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.File;
import java.io.IOException;
import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;

public class MultiICMRemovalProjectMigrator extends
		AbstractICMRemovalProjectMigrator {

	private static Logger _logger = PlatformCorePlugin
			.getLogger(MultiICMRemovalProjectMigrator.class);

	public MultiICMRemovalProjectMigrator() {
		// Registers this migrator with the base class for the Multi domain.
		super(Domain.MULTI);
	}

	@Override
	public void doMigrate(ICMRemovalProjectMigrationContext context) {

		// The exporter writes beneath the context's migration folder, the same folder that
		// storeCrcMap later writes the properties file into.
		String migrationPath = context.projectMigrationPath.toOSString();
		IExporter migrator = new ProjectExporter(migrationPath);

		// export the project
		migrator.doExport(context.project);

		// compute "CRC compatibility" values and store them in a properties file
		addCompatibilityCrc(context);

		// set up the container resources of the R11 object model
		initModel(context);

		// The export folder is registered after the CRC file, which storeCrcMap already
		// registered, so the context receives the properties file first and the exported project
		// second.
		File exportedProject = new File(migrator.getExportPath());
		context.addDomainMigrationFile(Domain.MULTI, exportedProject);
	}

	private void addCompatibilityCrc(ICMRemovalProjectMigrationContext context) {
		// Calculate CRC list.
		Map<String, String> properties = computeCrcMap(context);

		// store CRC map to properties file
		storeCrcMap(context, properties);
	}

	/**
	 * Builds a map from page name to compatibility string, first for the page wrapped by every
	 * component block type and then for the page of every program page definition. Both loops
	 * write into one map keyed by name, so a program page that shares a name with a component
	 * block type page replaces that entry.
	 */
	private Map<String, String> computeCrcMap(
			ICMRemovalProjectMigrationContext context) {
		PasMultiProgram pasMultiProgram = MultiModelUtils
				.getMultiRoot(context.project);

		ComponentBlockTypesContainer cbTypesContainer = pasMultiProgram
				.getComponentBlockTypesContainer();
		ProgramsContainer programsContainer = pasMultiProgram
				.getProgramsContainer();

		Map<String, String> properties = new HashMap<String, String>();
		List<PBaseObject> cbTypes = cbTypesContainer.getChildren();
		for (PBaseObject o : cbTypes) {
			// The cast requires every child of the component block types container to be a
			// ComponentBlockType; any other child throws ClassCastException.
			ComponentBlockType cbType = (ComponentBlockType) o;
			Page page = cbType.getWrappedObject().getPage();

			String xorCrc = computeCompatibilityCrc(page);
			properties.put(page.getName(), xorCrc);
		}

		List<PageDefinition> pageDefs = programsContainer.getPageDefinitions();
		for (PageDefinition pageDef : pageDefs) {
			Page page = pageDef.getPage();

			String xorCrc = computeCompatibilityCrc(page);
			properties.put(page.getName(), xorCrc);
		}
		return properties;
	}

	private void storeCrcMap(ICMRemovalProjectMigrationContext context,
			Map<String, String> properties) {
		try {
			// The file name is fixed and sits directly in the migration folder, next to the
			// exported project.
			IPath path = context.projectMigrationPath
					.append("crc#Multi.properties");
			File file = path.toFile();
			// If the file already exists, it is still written. An IOException is logged and
			// rethrown, and the file is then not registered.
			file.createNewFile();
			MigrationFileUtils.writePropertiesToFile(properties, file);
			context.addDomainMigrationFile(Domain.MULTI, file);
		} catch (IOException e) {
			_logger.error(e);
			// Wrapping the IOException in an unchecked IllegalStateException lets it leave
			// doMigrate, which declares no checked exceptions.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Computes the page's checksum four ways, with the old and the new calculator, each without
	 * and with the st part, and pairs old with new. The result has the form 'fs:<hex>-st:<hex>'.
	 * When either checksum of a pair is null because computeCrc failed, that hex part stays empty,
	 * so if every calculation fails the result is 'fs:-st:'.
	 */
	private String computeCompatibilityCrc(Page page) {
		MultiMD5 oldFsCrc = computeCrc(page, false, false);
		MultiMD5 newFsCrc = computeCrc(page, true, false);
		MultiMD5 oldStCrc = computeCrc(page, false, true);
		MultiMD5 newStCrc = computeCrc(page, true, true);

		// XOR of the old and new CRC bytes, written as hex
		StringBuilder sb = new StringBuilder();
		sb.append("fs:");
		if (oldFsCrc != null && newFsCrc != null) {
			byte[] xorFsBytes = POUCRCUtils.xor(oldFsCrc.getBytes(),
					newFsCrc.getBytes());
			String xorFsCrc = MD5Calculator.toHexString(xorFsBytes);
			sb.append(xorFsCrc);
		}
		sb.append("-st:");
		if (oldStCrc != null && newStCrc != null) {
			byte[] xorStBytes = POUCRCUtils.xor(oldStCrc.getBytes(),
					newStCrc.getBytes());
			String xorStCrc = MD5Calculator.toHexString(xorStBytes);
			sb.append(xorStCrc);
		}
		return sb.toString();
	}

	/**
	 * The Multi package is looked up by namespace URI in the registry of the resource set that
	 * holds the project's own EClass. The PasMultiProgram child and its two container references
	 * are then read, and each container is either renamed to its own resource or created.
	 */
	private void initModel(ICMRemovalProjectMigrationContext context) {
		EObject project = context.r11Project;

		ResourceSet rs = project.eClass().eResource().getResourceSet();
		EPackage ePackage = rs.getPackageRegistry().getEPackage(
				"http:///com/dravera/pas/pmulti.ecore");

		// findMultiRoot returns null when the project has no PasMultiProgram child.
		EObject multiRoot = findMultiRoot(project, ePackage);

		EObject cbTypesContainer = DynamicEMFUtils.getEReferenceFeatureValue(
				multiRoot, "componentBlockTypesContainer");
		EObject programsContainer = DynamicEMFUtils
				.getEReferenceFeatureValue(multiRoot, "programsContainer");

		setupContainerResource(ePackage, project, multiRoot, cbTypesContainer,
				"ComponentBlockTypesContainer");
		setupContainerResource(ePackage, project, multiRoot, programsContainer,
				"ProgramsContainer");

	}

	private void createProgramsContainer(EPackage ePackage, EObject project,
			EObject multiRoot) {
		// creates an empty programs container when it is missing
		EObject programsContainer = DynamicEMFUtils.createEObject(ePackage,
				"ProgramsContainer");
		DynamicEMFUtils.setFeatureValue(multiRoot, "programsContainer",
				programsContainer);
		DynamicEMFUtils.setFeatureValue(programsContainer, "pasMultiProgram",
				multiRoot);
		DynamicEMFUtils.setFeatureValue(programsContainer, "objectType",
				"ProgramsContainer");
		DynamicEMFUtils.setFeatureValue(programsContainer, "name",
				"Multi programs");
		createContainerResource(multiRoot, programsContainer);
	}

	private void createComponentBlockTypesContainer(EPackage ePackage,
			EObject project, EObject multiRoot) {

		EObject cbTypesContainer = DynamicEMFUtils.createEObject(ePackage,
				"ComponentBlockTypesContainer");

		DynamicEMFUtils.setFeatureValue(multiRoot,
				"componentBlockTypesContainer", cbTypesContainer);
		DynamicEMFUtils.setFeatureValue(cbTypesContainer, "pasMultiProgram",
				multiRoot);
		DynamicEMFUtils.setFeatureValue(cbTypesContainer, "objectType",
				"ComponentBlockTypes");
		DynamicEMFUtils.setFeatureValue(cbTypesContainer, "name",
				"Component block types");
		createContainerResource(multiRoot, cbTypesContainer);

	}

	/**
	 * Returns the first child whose EClass is exactly PasMultiProgram from the given package; the
	 * identity comparison does not match subclasses.
	 */
	private EObject findMultiRoot(EObject project, EPackage ePackage) {
		EObject multiRoot = null;
		EList<EObject> children = DynamicEMFUtils.getEListFeatureValue(project,
				"children");

		Iterator<EObject> childrenIt = children.iterator();
		while (childrenIt.hasNext()) {
			EObject child = childrenIt.next();
			if (child.eClass() == ePackage.getEClassifier("PasMultiProgram")) {
				multiRoot = child;
				break;
			}
		}
		return multiRoot;
	}

	/**
	 * When the container already lives in a resource, only that resource's URI is changed, to a
	 * sibling named after the container's EClass; for example '.../multi/a.xmi' becomes
	 * '.../multi/ProgramsContainer.container'. Nothing is saved here. A container that is null or
	 * in no resource is replaced by a new one chosen by containerClassName, and any other name
	 * does nothing.
	 */
	private void setupContainerResource(EPackage ePackage, EObject project,
			EObject multiRoot, EObject container, String containerClassName) {

		if (container != null && container.eResource() != null) {
			Resource eResource = container.eResource();
			URI uri = eResource.getURI();
			URI baseUri = uri.trimSegments(1);
			uri = baseUri.appendSegment(container.eClass().getName()
					+ ".container");
			eResource.setURI(uri);
		} else {
			_logger.debug("Multi container not found, creating new container...");
			if (containerClassName
					.equals("ComponentBlockTypesContainer")) {
				createComponentBlockTypesContainer(ePackage, project, multiRoot);
			} else if (containerClassName
					.equals("ProgramsContainer")) {
				createProgramsContainer(ePackage, project, multiRoot);
			}
		}
	}

	/**
	 * Gives the container a fresh UUID id, puts it alone into a new resource beside the Multi
	 * root's resource, named '<EClassName>.container', and saves that resource at once. A failed
	 * save is only logged, so the container then stays in an unsaved resource.
	 */
	private void createContainerResource(EObject multiRoot, EObject container) {
		try {

			DynamicEMFUtils.setFeatureValue(container, "id",
					EcoreUtil.generateUUID());

			ResourceSet rs = multiRoot.eResource().getResourceSet();

			URI uri = multiRoot.eResource().getURI();
			URI baseUri = uri.trimSegments(1);
			uri = baseUri.appendSegment(container.eClass().getName()
					+ ".container");
			_logger.debug("creating resource:" + uri);
			Resource res = rs.createResource(uri);
			res.getContents().add(container);

			// The cast requires the resource factory for the '.container' extension to create
			// XMIResource instances.
			Map<Object, Object> options = ((XMIResource) res)
					.getDefaultSaveOptions();
			res.save(options);

		} catch (IOException e) {
			_logger.error(e);
		}
	}

	/**
	 * Uses the second calculator when useNewCrc is set and CBTypeCRCCalculator otherwise, passing
	 * includeSt to both. Digest errors are logged and yield null, which computeCompatibilityCrc
	 * turns into an empty part.
	 */
	private MultiMD5 computeCrc(Page page, boolean useNewCrc, boolean includeSt) {
		MultiMD5 md5 = null;
		try {

			if (useNewCrc) {
				md5 = new CBTypeCRCCalculator2(page, includeSt).getCRC();
			} else {
				md5 = new CBTypeCRCCalculator(page, includeSt).getCRC();
			}
		} catch (NoSuchAlgorithmException e) {
			_logger.error(e);
		} catch (DigestException e) {
			_logger.error(e);
		}
		return md5;
	}
}
