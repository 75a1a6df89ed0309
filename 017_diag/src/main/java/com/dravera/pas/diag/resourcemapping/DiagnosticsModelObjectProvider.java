/*
 * Maps workspace resources and repository change paths below src/-DIAGNOSTICS to diagnostics model
 * objects, and settles merge conflicts on such files by comparing them as models. All overridden
 * methods except isLockableNode first filter paths through
 * DiagnosticsFileUtils.isDiagnosticsModelObjectPath. For display, each matching resource is
 * resolved to at most one model object and collected into a map. For merging, the local, remote
 * and base files are each loaded as a DiagnosticAspect, compared by DiagCompareController, and the
 * comparison is passed on to doMerge.
 */
package com.dravera.pas.diag.resourcemapping;

import com.dravera.pas.diag.logic.Activator;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.compare.DiagCompareController;
import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.CompareObjects;
import com.dravera.pas.platform.interaspect.interfaceModel.ContainerPathSupplier;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.FileUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * 
 * Provider for diagnostics as a model object
 * 
 *
 */
public class DiagnosticsModelObjectProvider extends AModelObjectProvider {

	// Captures the path up to src/-DIAGNOSTICS - is same as the root path
	protected static final String PATTERN_DIAGNOSTICS_CONTAINER_PATH = "(^.+)\\/src\\/-DIAGNOSTICS(?:\\/(?:.+(?:diag|metadata)))?$";

	/**
	 * Builds the model-object-to-resources map for the project; a closed project yields an empty
	 * map, and null or non-diagnostics resources are skipped.
	 */
	@Override
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources) {
		Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
		if (!pasProject.isEclipseProjectOpen()) {
			return modelObjectToResources;
		}
		for (IResource resource : allResources) {
			if (resource != null && DiagnosticsFileUtils.isDiagnosticsModelObjectPath(resource.getFullPath().toString())) {

				PBaseObject modelObject = getModelFromResource(resource, pasProject);
				addToMap(modelObjectToResources, resource, modelObject);

			}
		}
		return modelObjectToResources;
	}

	/**
	 * Returns null for a resource that does not exist or whose folder does not yield exactly one
	 * element.
	 */
	private PBaseObject getModelFromResource(IResource resource, IPasProject pasProject) {

		PBaseObject modelObject = null;

		if (resource.exists()) {
			Collection<String> extnsOfInterest = Arrays.asList(new String[] { "diag" }); //$NON-NLS-1$
			IPath parentPath = FileUtils.getFolderPath(resource);
			// Looks only for "diag" elements below the resource's own folder, with a depth
			// argument of 1.
			Collection<PBaseObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(
					Collections.singletonList(parentPath), extnsOfInterest, pasProject, Optional.of(1));

			// only when there's one element, we can be sure which leaf element is
			// represented by this one resource
			modelObject = (modelObjects != null && modelObjects.size() == 1) ? modelObjects.iterator().next() : null;
		}

		return modelObject;
	}

	@Override
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {

		// Both checks must hold: the full path must match the diagnostics pattern and the resource
		// name must contain "diag" anywhere, so a name such as "x.metadata" is rejected here.
		boolean isDiagnosticsPath = DiagnosticsFileUtils.isDiagnosticsModelObjectPath(originalData.getFullResourcePath());
		if (isDiagnosticsPath && originalData.resourceName.contains("diag")) { //$NON-NLS-1$

			// The container pattern captures the part before /src/-DIAGNOSTICS, e.g.
			// "/P/src/-DIAGNOSTICS/a.diag" gives "/P"; an optional tail must end in "diag" or
			// "metadata".
			FilenameDiscernableDomainObject userFile = new FilenameDiscernableDomainObject(
					PATTERN_DIAGNOSTICS_CONTAINER_PATH, FilenameDiscernableDomainObject.CompareType.REGEX,
					AspectMessages.DiagnsoticAspect, FilenameDiscernableDomainObject.Depth.SRC,
					Activator.getImageDescriptor("/icons/diagnostic.png")); //$NON-NLS-1$

			userFile.setDisplayPathSupplier(new ContainerPathSupplier(PATTERN_DIAGNOSTICS_CONTAINER_PATH));

			return new DomainMatchResult(userFile.match(originalData), Collections.emptySet());

		}
		// Null rather than an empty result tells the caller that this provider does not handle the
		// path.
		return null;
	}

	@Override
	public boolean isSupportedModelObjectResource(String resourcePath) {

		return DiagnosticsFileUtils.isDiagnosticsModelObjectPath(resourcePath);
	}

	@Override
	public boolean isLockableNode(Object domainModelObject) {
		// Decided by type alone, with no path check.
		return (domainModelObject instanceof DiagnosticAspect);
	}

	@Override
	public boolean mergeConflicted(IResource local, IResource remote, IResource base) {
		// Conflicts outside src/-DIAGNOSTICS are reported as not merged.
		if (!DiagnosticsFileUtils.isDiagnosticsModelObjectPath(local.getFullPath().toString())) {
			return false;
		}

		CompareObjects<DiagnosticAspect> compareObjects = getCompareObjects(local, remote, base);

		// Null means at least one of the three versions did not load as a DiagnosticAspect, so no
		// merge is attempted.
		if (compareObjects == null) {
			return false;
		}

		Comparison comparison = DiagCompareController.getInstance().doCompare(compareObjects.getLocal(),
				compareObjects.getRemote(), compareObjects.getBase());
		return doMerge(compareObjects, comparison);
	}

	private CompareObjects<DiagnosticAspect> getCompareObjects(IResource local, IResource remote, IResource base) {

		// Each version is loaded into its own ResourceSet, so the local, remote and base models
		// are kept in separate sets.
		ResourceSet localResourceSet = new ResourceSetImpl();
		ResourceSet remoteResourceSet = new ResourceSetImpl();
		ResourceSet baseResourceSet = new ResourceSetImpl();

		EObject localModelFile = getModelFromFile(local, localResourceSet);
		EObject remoteModelFile = getModelFromFile(remote, remoteResourceSet);
		EObject baseModelFile = getModelFromFile(base, baseResourceSet);

		// All three versions must be DiagnosticAspect instances; if any one is not, the method
		// returns null.
		if ((localModelFile instanceof DiagnosticAspect) && (remoteModelFile instanceof DiagnosticAspect)
				&& (baseModelFile instanceof DiagnosticAspect)) {
			return new CompareObjects<DiagnosticAspect>((DiagnosticAspect) localModelFile,
					(DiagnosticAspect) remoteModelFile, (DiagnosticAspect) baseModelFile);

		}
		return null;

	}

	@Override
	public boolean shouldMergeProgrammatically(IResource conflictedResource) {
		// Uses the same path test as mergeConflicted, so every resource accepted here also passes
		// that method's first check.
		return DiagnosticsFileUtils.isDiagnosticsModelObjectPath(conflictedResource.getFullPath().toString());
	}

}
