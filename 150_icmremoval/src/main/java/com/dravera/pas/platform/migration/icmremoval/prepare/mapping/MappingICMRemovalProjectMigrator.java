/*
 * Converts the project's mappings and agree mappings into new model objects whose links are
 * migrated through R11LinkService. It first fingerprints the old links, then builds the new
 * container inside an operation on the workspace editing domain. Unless a link failed, it
 * fingerprints the migrated links after turning each back into an old-style link and compares the
 * two values. If they are equal, the container is placed in a new resource next to the R11 project
 * file; otherwise the migration fails with CRC_MISMATCH.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.mapping;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MapperImpl;
import com.dravera.pas.platform.interaspect.services.util.ICMCleanupUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingFactory;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.R11LinkService;
import com.dravera.pas.platform.migration.icmremoval.prepare.AbstractICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrationContext;

import java.security.NoSuchAlgorithmException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class MappingICMRemovalProjectMigrator extends AbstractICMRemovalProjectMigrator {

	/**
	 * Replaces the last segment of the R11 project's URI to name the new mapping resource.
	 */
	private static final String MAPPING_XMI_FILE_NAME = "mapping.mapxmi"; //$NON-NLS-1$
	/**
	 * Message passed to failMigration when the fingerprints of the old and the migrated links
	 * differ.
	 */
	public static final String CRC_MISMATCH = "Mapping model CRC mismatch"; //$NON-NLS-1$

	/*
	 * when set, the two sides of a mapping are swapped
	 */
	public static boolean SAFETY_AGENT_ON = false;

	public MappingICMRemovalProjectMigrator() {
		super(Domain.PLATFORM);
	}

	@Override
	public void doMigrate(final ICMRemovalProjectMigrationContext context) {
		// Runs before the mapper is created, so both the expected fingerprint and the conversion
		// see the model after cleanup.
		ICMCleanupUtilities.cleanupICMContainmentIssuesForDeviceInSWRD(context.pasProject);
		final IMapper mapper = new MapperImpl(context.pasProject);
		// Taken from the original links before anything is converted; it is compared against the
		// round-tripped links at the end.
		int expectedCrc = getCrc(mapper);
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Migrate mappings") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				MappingsContainer container = MappingFactory.eINSTANCE.createMappingsContainer();
				for (IMapping iMapping : mapper.getMappings().getMappings()) {
					Mapping mapping = MappingFactory.eINSTANCE.createMapping();
					// A link that cannot be migrated comes back null and records a failure in the
					// context. The mapping is still created and the loop goes on; the failure is
					// acted on only after the operation.
					Link migratedOne = getMigratedLink(context, iMapping.getOne());
					Link migratedTwo = getMigratedLink(context, iMapping.getTwo());
					// When the flag is set, the migrated first link goes to side two and the
					// second to side one.
					if (SAFETY_AGENT_ON) {
						mapping.setTwo(migratedOne);
						mapping.setOne(migratedTwo);
					} else {
						mapping.setOne(migratedOne);
						mapping.setTwo(migratedTwo);
					}
					container.getMappings().add(mapping);
				}
				for (IAgreeMapping iAgreeMapping : mapper.getAgreeMappings().getAgreeMappings()) {
					AgreeMapping agreeMapping = MappingFactory.eINSTANCE.createAgreeMapping();
					Link migratedStandard = getMigratedLink(context, iAgreeMapping.getStandard());
					Link migratedSafe = getMigratedLink(context, iAgreeMapping.getSafe());
					Link migratedFsOut = getMigratedLink(context, iAgreeMapping.getFSOut());
					agreeMapping.setStandard(migratedStandard);
					agreeMapping.setSafe(migratedSafe);
					agreeMapping.setFsOut(migratedFsOut);

					container.getAgreeMappings().add(agreeMapping);
				}
				// Hands the container to the code after execute, which reads it back with
				// getResult.
				setResult(container);
				return Status.OK_STATUS;
			}
		};
		try {
			// Runs with no progress monitor and no adaptable info.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			ExceptionLogger.rethrow(e);
		}

		// Any failed link conversion ends the migration here, before the fingerprint check and
		// before a resource is created.
		if (context.failed) {
			return;
		}

		MappingsContainer container = (MappingsContainer)operation.getResult();
		// Each migrated link is turned back into an old-style link before hashing, so equality
		// shows that the migrated mappings round-trip to the same links.
		int actualCrc = getCrc(context.pasProject, container);
		if (actualCrc == expectedCrc) {
			ResourceSet resourceSet = context.r11Project.eResource().getResourceSet();
			URI r11ProjectURI = context.r11Project.eResource().getURI();
			// A project URI ending in /a/b/p.x gives /a/b/mapping.mapxmi.
			URI r11MappingURI = r11ProjectURI.trimSegments(1).appendSegment(MAPPING_XMI_FILE_NAME);
			resourceSet.createResource(r11MappingURI).getContents().add(container);
			return;
		} else {
			context.failMigration(CRC_MISMATCH);
		}
	}

	/**
	 * Works on a new Link parsed from the given link's string. A plain IMAbstractVariable is
	 * accepted, and so is an ICMInterface whose contained domain object is an IMAbstractVariable.
	 * Anything else, null included, records a failure naming the class found and returns null.
	 */
	private Link getMigratedLink(ICMRemovalProjectMigrationContext context, Link link) {
		IPasProject pasProject = context.pasProject;
		link = new Link(link.toString());
		IMInterface imInterface = R11LinkService.getInstance().getIMInterface(pasProject, link);
		if (imInterface instanceof ICMInterface) {
			IMInterface domainObject = ((ICMInterface)imInterface).getContainedDomainObject();
			if (domainObject instanceof IMAbstractVariable) {
				// OK
			} else {
				context.failMigration(String.format("%s doesn't resolve to a mappable ICMInterface, but %s", link, //$NON-NLS-1$
				domainObject == null ? "null" : domainObject.getClass().getSimpleName())); //$NON-NLS-1$
				return null;
			}
		} else if (imInterface instanceof IMAbstractVariable) {
			// OK
		} else {
			context.failMigration(String.format("%s doesn't resolve to IMAbstractVariable, but %s", link, //$NON-NLS-1$
			imInterface == null ? "null" : imInterface.getClass().getSimpleName())); //$NON-NLS-1$
			return null;
		}

		// The new link is requested for the resolved interface itself, the ICMInterface when one
		// was found. A null result is recorded as a failure and still returned.
		Link migratedLink = R11LinkService.getInstance().getLink(pasProject, imInterface);
		if (migratedLink == null) {
			context.failMigration(String.format("%s migrated to a null link", link)); //$NON-NLS-1$
		}
		return migratedLink;
	}

	/**
	 * Hashes each entry's concatenated link strings and XORs the hashes, so the result does not
	 * depend on entry order. For two mappings with hashes h1 and h2 the sum is h1^h2, and two
	 * identical entries cancel out to 0.
	 */
	private int getCrc(IMapper mapper) {
		int crc = 0;
		for (IMapping iMapping : mapper.getMappings().getMappings()) {
			crc ^= getCrc(new StringBuilder(iMapping.getOne().toString()).append(iMapping.getTwo().toString()).toString());
		}
		for (IAgreeMapping iAgreeMapping : mapper.getAgreeMappings().getAgreeMappings()) {
			crc ^= getCrc(new StringBuilder(iAgreeMapping.getStandard().toString()).append(iAgreeMapping.getSafe().toString()).append(
					iAgreeMapping.getFSOut().toString()).toString());
		}
		return crc;
	}

	/**
	 * Same scheme as the mapper-based sum, with every migrated link first turned back through
	 * reverse and concatenated in the same side order.
	 */
	private int getCrc(IPasProject pasProject, MappingsContainer container) {
		int crc = 0;
		for (Mapping mapping : container.getMappings()) {
			crc ^= getCrc(new StringBuilder(reverse(pasProject, mapping.getOne()).toString()).append(
					reverse(pasProject, mapping.getTwo()).toString()).toString());
		}
		for (AgreeMapping agreeMapping : container.getAgreeMappings()) {
			crc ^= getCrc(new StringBuilder(reverse(pasProject, agreeMapping.getStandard()).toString()).append(
					reverse(pasProject, agreeMapping.getSafe()).toString()).append(reverse(pasProject, agreeMapping.getFsOut())
					.toString()).toString());
		}
		return crc;
	}

	private Link reverse(IPasProject pasProject, Link link) {
		// A link that resolves to no interface is hashed as it stands.
		IMInterface imInterface = R11LinkService.getInstance().getIMInterface(pasProject, link);
		if (imInterface == null) {
			return link; // safer to return the link itself rather than "null"
		}
		return GetLinkForIMInterfaceService.getInstance().getLink(pasProject, imInterface);
	}

	private int getCrc(String str) {
		try {
			// The MD5 digest of the string is folded into an int by MD5Calculator. If MD5 is
			// unavailable, the error is logged and passed to rethrow, and 0 is returned only if
			// rethrow returns.
			return MD5Calculator.convertMd5ToInt(MD5Calculator.calculateMD5(str));
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			ExceptionLogger.rethrow(e);
			return 0;
		}
	}

}
