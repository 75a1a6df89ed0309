/*
 * Turns name strings into resolved interface variables and creates or deletes mappings between
 * them in the active project. Each public method walks parallel lists index by index and resolves
 * each string through getImVariable or getImVariableForDel. Those lookups pick a resolution route
 * from the string's prefix or content and end in the link resolver. Created mappings are checked
 * by MappingTableUtils.validate before they are applied or saved. The three-list methods handle
 * agree mappings built from triples, and the two-list methods handle plain pairwise mappings. The
 * two-list create fills a shared AvailabilityValidation buffer during its loop and clears it on
 * each not-found return and after the loop.
 */
package com.dravera.pas.platform.passerver.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.resources.Messages;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class MappingUtils {

	/**
	 * Builds one AGREE mapping per index from the unsafe, safe and iopoint names and applies each
	 * valid one to the active project at once. A failed lookup at any index returns a single
	 * not-found result instead of the list gathered so far, while mappings applied for earlier
	 * indices stay applied. Example: with three triples where the second safe name fails, the
	 * first triple is applied and the returned list holds one error entry.
	 */
	public static List<ValidationResult> createMappings(
			List<String> unsafeElems, List<String> safeElems,
			List<String> iopointElems) {
		List<ValidationResult> result = new ArrayList<ValidationResult>();
		// A size mismatch throws here, before any lookup or mapping work is done.
		Assert.isTrue(unsafeElems.size() == safeElems.size());
		Assert.isTrue(unsafeElems.size() == iopointElems.size());

		for (int i = 0; i < unsafeElems.size(); i++) {
			// The left list holds the unsafe variable first and the safe variable second; the
			// iopoint variable goes alone on the right.
			EList<IMAbstractVariable> lhsAbsVars = new BasicEList<IMAbstractVariable>();
			IMAbstractVariable var = getImVariable(unsafeElems.get(i).toString());

			if (var != null) {
				lhsAbsVars.add(var);
			} else {
				return variableNotFoundError(unsafeElems.get(i).toString());
			}

			var = getImVariable(safeElems.get(i).toString());
			if (var != null) {
				lhsAbsVars.add(var);
			} else {
				return variableNotFoundError(safeElems.get(i).toString());
			}

			EList<IMAbstractVariable> rhsAbsVars = new BasicEList<IMAbstractVariable>();
			var = getImVariable(iopointElems.get(i).toString());
			if (var != null) {
				rhsAbsVars.add(var);
			} else {
				return variableNotFoundError(iopointElems.get(i).toString());
			}

			// The type is fixed to AGREE whatever the variables' aspects are, unlike the two-list
			// variant, which derives it from aspect IDs.
			CompleteMappingEditorConstants.MappingType mappingType = CompleteMappingEditorConstants.MappingType.AGREE;

			ValidationResult createMappingResult;
			try {
				// Any exception becomes a failed result carrying the generic agree message with
				// all three names, so the loop goes on to the next index.
				createMappingResult = MappingTableUtils.validate(null,
						mappingType, lhsAbsVars, rhsAbsVars);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				createMappingResult = new ValidationResult(false);
				createMappingResult
						.setErrorString(NLS
								.bind(Messages.PASAPI_GenericAgreeMappingError,
										new Object[] { unsafeElems.get(i),
												safeElems.get(i),
												iopointElems.get(i) }));
			}

			// Results are added in index order, one per triple, as long as no lookup fails.
			result.add(createMappingResult);

			// Only passing triples are applied, and each apply uses the active project fetched
			// again on that iteration.
			if (createMappingResult.isResult()) {
				Project activeProject = PlatformLogicPlugin.getProjectManager()
						.getActiveProject();
				MappingTableUtils.apply(activeProject, mappingType, lhsAbsVars,
						rhsAbsVars);
			}
		}
		return result;
	}

	/**
	 * Creates pairwise mappings whose type is derived from the two variables' aspect IDs. Passing
	 * pairs become Mapping objects that are collected and saved in one batch after the loop. A
	 * failed lookup returns a single not-found result, and nothing is saved in that case because
	 * saveMappings is only reached after the loop.
	 */
	public static List<ValidationResult> createMappings(
			List<String> lhsElems, List<String> rhsElems) {

		List<ValidationResult> result = new ArrayList<ValidationResult>();

		Assert.isTrue(lhsElems.size() == rhsElems.size());

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		List<Mapping> mappingList = new ArrayList<Mapping>(lhsElems.size());

		// One mapper for the active project serves both createMapping and the final saveMappings.
		IMapper mapperService = MapperFactory.getMapper(pasProject);
		Mapping m;

		for (int i = 0; i < lhsElems.size(); i++) {

			IMAbstractVariable lhsVar = getImVariable(lhsElems.get(i).toString());
			if (lhsVar == null) {
				// The buffer is cleared before the early return so that mappings added for earlier
				// indices do not stay in it.
				AvailabilityValidation.clearIncludedMappings();
				return variableNotFoundError(lhsElems.get(i).toString());
			}
			IMAbstractVariable rhsVar = getImVariable(rhsElems.get(i).toString());
			if (rhsVar == null) {
				AvailabilityValidation.clearIncludedMappings();
				return variableNotFoundError(rhsElems.get(i).toString());
			}

			CompleteMappingEditorConstants.MappingType mappingType = null;
			if ((lhsVar != null) && (rhsVar != null)) {
				// The mapping type depends on the ordered pair of aspect IDs, so the lhs/rhs order
				// of the input lists is passed on.
				mappingType = CompleteMappingEditorConstants.MappingType.getByAspectIDs(lhsVar.getAspectID(),
						rhsVar.getAspectID());
			}

			EList<IMAbstractVariable> lhsAbsVars = new BasicEList<IMAbstractVariable>();
			lhsAbsVars.add(lhsVar);

			EList<IMAbstractVariable> rhsAbsVars = new BasicEList<IMAbstractVariable>();
			rhsAbsVars.add(rhsVar);

			ValidationResult createMappingResult;
			try {
				createMappingResult = MappingTableUtils.validate(null,
						mappingType, lhsAbsVars, rhsAbsVars);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				//convert exception to validation result
				createMappingResult = new ValidationResult(false);
				// The generic message names both input strings, and the loop continues with the
				// next pair.
				createMappingResult.setErrorString(NLS.bind(Messages.PASAPI_GenericMappingError, new Object[]{lhsElems.get(i).toString(), rhsElems.get(i).toString()}));
			}

			result.add(createMappingResult);

			if (createMappingResult.isResult()) {
				// Links are taken after dereferencing simple structs, so the mapping is stored
				// against the dereferenced variable's link rather than necessarily the named one.
				Link lhsLink = StructUtils.dereferenceSimpleStructs(lhsVar)
						.getLink();
				Link rhsLink = StructUtils.dereferenceSimpleStructs(rhsVar)
						.getLink();
				m = mapperService.createMapping(lhsLink, rhsLink);
				mappingList.add(m);
				// Stays in the AvailabilityValidation buffer until it is cleared after the loop or on an early return.
				AvailabilityValidation.addIncludedMapping(m);
			}
		}

		// clear buffer of AvailabilityValidation
		AvailabilityValidation.clearIncludedMappings();

		// save only when at least one mapping was created
		if (!mappingList.isEmpty()) {
			mapperService.saveMappings(mappingList);
		}
		return result;
	}

	/**
	 * Collects every existing agree mapping whose standard, safe and fsOut links equal the links
	 * of an unsafe, safe and iopoint triple, then deletes them all. Returns false when nothing
	 * matched and true after deleting. The sizes are not asserted, so safeElems and iopointElems
	 * need at least as many entries as unsafeElems.
	 */
	public static boolean deleteMappings(List<String> unsafeElems,
			List<String> safeElems, List<String> iopointElems) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		List<AgreeMapping> mappingsToDelete = new LinkedList<AgreeMapping>();
		IMapper mapperService = MapperFactory.getMapper(pasProject);
		// The list is fetched once, so every triple is matched against the mappings as they stood
		// before any deletion.
		List<AgreeMapping> agreeMappings = mapperService.getAgreeMappings();
		for (int i = 0; i < unsafeElems.size(); i++) {
			IMAbstractVariable lhsVar = getImVariableForDel(unsafeElems.get(i)
					.toString());

			IMAbstractVariable rhsVar = getImVariableForDel(safeElems.get(i)
					.toString());

			IMAbstractVariable lhsVarFsOut = getImVariableForDel(iopointElems
					.get(i).toString());
			// Assert.isLegal throws IllegalArgumentException for an unresolved name, and because
			// deletion happens only after the loop, nothing is deleted when this throws.
			Assert.isLegal(lhsVar != null);
			Assert.isLegal(rhsVar != null);
			Assert.isLegal(lhsVarFsOut != null);
			// Duplicate triples add the same mapping to the delete list more than once.
			for (AgreeMapping agreeMapping : agreeMappings) {
				if (lhsVar.getLink().equals(agreeMapping.getStandard())
						&& rhsVar.getLink().equals(agreeMapping.getSafe())
						&& lhsVarFsOut.getLink().equals(agreeMapping.getFsOut())) {
					mappingsToDelete.add(agreeMapping);
				}

			}

		}
		if (mappingsToDelete.isEmpty()) {
			return false;
		} else {
			for (AgreeMapping agreeMapping : mappingsToDelete) {
				mapperService.deleteMapping(agreeMapping);
			}
			return true;
		}
	}

	/**
	 * Deletes every existing mapping that links a pair in either direction. Example: the pair (a,
	 * b) matches a stored mapping with one=b and two=a. Returns false when nothing matched.
	 */
	public static boolean deleteMappings(List<String> lhsElems,
			List<String> rhsElems) {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();

		List<Mapping> mappingsToDelete = new LinkedList<Mapping>();

		IMapper mapperService = MapperFactory.getMapper(pasProject);
		List<Mapping> mappingList = mapperService.getMappings();

		for (int i = 0; i < lhsElems.size(); i++) {
			IMAbstractVariable lhsVar = getImVariableForDel(lhsElems.get(i)
					.toString());
			IMAbstractVariable rhsVar = getImVariableForDel(rhsElems
					.get(i).toString());

			Assert.isLegal(lhsVar != null);
			Assert.isLegal(rhsVar != null);

			for (Mapping mapping : mappingList) {
				if ((lhsVar.getLink().equals(mapping.getOne()) && rhsVar
						.getLink().equals(mapping.getTwo()))
						|| (lhsVar.getLink().equals(mapping.getTwo()) && rhsVar
								.getLink().equals(mapping.getOne()))) {
					mappingsToDelete.add(mapping);
				}
			}
		}

		if (mappingsToDelete.isEmpty()) {
			return false;
		} else {
			for (Mapping m : mappingsToDelete) {
				mapperService.deleteMapping(m);
			}
			return true;
		}
	}

	/**
	 * Recognises only two forms: names starting with "prj::", which get the RTP rewrite and go
	 * through the namespace lookup, and names containing ".EthernetIP", which are resolved
	 * directly in the active project. Any other string gives null, which the delete methods reject
	 * through their asserts.
	 */
	private static IMAbstractVariable getImVariableForDel(String variableDetail) {

		IMAbstractVariable foundVar = null;
		if (variableDetail.startsWith("prj::")) {
			foundVar = getImVarFromNamespace(NameSpaceFormatter
					.addRTPToPouName(variableDetail));

		} else if (variableDetail.contains(".EthernetIP")) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getActivePasProject();
			Link lhsLink = LinkResolverService.getInstance()
					.getLinkFromDisplayableFormat(pasProject,
							ILinkResolver.DisplayFormat.PASSERVER_TEST, variableDetail);
			// A string the resolver cannot parse gives null instead of a resolve attempt.
			if (lhsLink == null) {
				return null;
			}
			LinkResult resolve = LinkResolverService.getInstance().resolve(
					pasProject, lhsLink);
			IMInterface imInterface = resolve.getInterface();
			return (imInterface instanceof IMAbstractVariable) ? (IMAbstractVariable) imInterface
					: null;
		}

		return foundVar;
	}

	/**
	 * A string that parses as a Link with a domain is resolved directly in the active project.
	 * Otherwise, in API mode it is resolved in the namespace format without a project. Outside API
	 * mode the string is routed by the prefixes "prj::" and "multivar::" or by the substrings
	 * "EthernetIP" and ".ProfinetIODev.", and any other string gives null.
	 */
	private static IMAbstractVariable getImVariable(String variableDetail) {

		Link link = new Link(variableDetail);
		if (link.getDomain() != null) {
			LinkResolverService linkResolver = LinkResolverService.getInstance();
			IPasProject project = PlatformLogicPlugin.getProjectManager()
					.getActivePasProject();
			LinkResult resolve = linkResolver.resolve(project, link);
			IMInterface linkResolved = resolve.getInterface();
			return (linkResolved instanceof IMAbstractVariable) ? (IMAbstractVariable) linkResolved
					: null;

		} else {
			if (PASServer.isPASAPI()) {
				return getImVariableAPI(variableDetail);
			} else {
				IMAbstractVariable foundVar = null;
				if (variableDetail.startsWith("prj::")) {

					// addRTPToPouName changes only exec names outside var_global that have more
					// than four dot-separated tokens, prefixing the fourth token with RTP.
					// Example: "prj::P.R.exec:F.a.x" becomes "prj::P.R.exec:F.RTPa.x".
					foundVar = getImVarFromNamespace(NameSpaceFormatter
							.addRTPToPouName(variableDetail));

				} else if (variableDetail.startsWith("multivar::")) {
					// An unmatched or unknown project gives null here, which makes toMultiVar's
					// assert throw.
					IPasProject project = getProjectForMultiVar(variableDetail);
					return toMultiVar(project, variableDetail);
				}

				else if (variableDetail.contains("EthernetIP")) {

					// This match has no leading dot, unlike the ".EthernetIP" check used for
					// deletion.
					foundVar = getImVarFromNamespace(variableDetail);
				}

				else if (variableDetail.contains(".ProfinetIODev.")) {

					foundVar = getImVarFromNamespace(variableDetail);
				}

				return foundVar;
			}
		}
	}

	/**
	 * Returns null when the name cannot be turned into a link or when it resolves to an interface
	 * that is not a variable.
	 */
	private static IMAbstractVariable getImVariableAPI(String variableName) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		LinkResolverService linkResolver = LinkResolverService.getInstance();

		Link link = linkResolver.getLinkFromDisplayableFormat(pasProject,
				ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, variableName);

		if (link != null) {
			LinkResult resolve = linkResolver.resolve(pasProject, link);

			IMInterface imInterface = resolve.getInterface();
			return (imInterface instanceof IMAbstractVariable) ? (IMAbstractVariable) imInterface
					: null;
		} else {
			return null;
		}

	}

	/**
	 * Callers return this one-element list in place of whatever results they had accumulated.
	 */
	private static List<ValidationResult> variableNotFoundError(String variable) {
		List<ValidationResult> result = new ArrayList<ValidationResult>();
		ValidationResult r = new ValidationResult(false);
		r.setErrorString(NLS.bind(Messages.PASAPI_CreateMappingVariableNotFound, new Object[]{variable}));
		result.add(r);
		return result;
	}

	/**
	 * For "prj::Name.…" strings, the lazy group takes the text up to the first dot as the project
	 * name; for example, "prj::Alpha.R.x" gives "Alpha". The string is resolved in that project
	 * first. If the project is unknown or the result is not a variable, the full string is
	 * resolved again in the active project.
	 */
	public static IMAbstractVariable getImVarFromNamespace(
			String nameSpaceString) {
		Matcher crossProjectMatcher;
		// The pattern is compiled anew on every call.
		Pattern patternmp = Pattern.compile("prj::(.*?)\\..*");

		crossProjectMatcher = patternmp.matcher(nameSpaceString);
		if (crossProjectMatcher.matches()) {
			String projectName = crossProjectMatcher.group(1);

			IPasProject pasProject2 = PlatformLogicPlugin.getProjectManager()
					.getProjectByName(projectName);
			if (pasProject2 != null) {
				LinkResolverService linkResolver = LinkResolverService
						.getInstance();
				Link link = linkResolver.getLinkFromDisplayableFormat(
						pasProject2, ILinkResolver.DisplayFormat.PASSERVER_TEST,
						nameSpaceString);
				// A named project that exists but cannot parse the string returns null at once,
				// without the fallback to the active project.
				if (link == null) {
					return null;
				}
				LinkResult resolve = linkResolver.resolve(pasProject2, link);

				IMInterface imInterface = resolve.getInterface();
				if (imInterface instanceof IMAbstractVariable) {
					return (IMAbstractVariable) imInterface;
				}
			}
		}

		// link not found, use active project
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		// Here the full string, prefix included, is resolved in the active project. An interface
		// that is not a variable gives null.
		Link link = LinkResolverService.getInstance()
				.getLinkFromDisplayableFormat(pasProject,
						ILinkResolver.DisplayFormat.PASSERVER_TEST, nameSpaceString);
		if (link == null) {
			return null;
		}
		LinkResult resolve = LinkResolverService.getInstance().resolve(
				pasProject, link);

		IMInterface imInterface = resolve.getInterface();
		return (imInterface instanceof IMAbstractVariable) ? (IMAbstractVariable) imInterface
				: null;

	}

	/**
	 * Example: both "multivar::exec:Beta.x" and "multivar::Beta.x" yield "Beta". The exec form is
	 * tested first because the general pattern would otherwise capture "exec:Beta". A string with
	 * no dot gives null.
	 */
	private static IPasProject getProjectForMultiVar(String variableDetail) {
		Matcher crossProjectMatcher = null;
		if (variableDetail.startsWith("multivar::exec:")) {
			Pattern patternmp = Pattern.compile("multivar::exec:(.*?)\\..*");
			crossProjectMatcher = patternmp.matcher(variableDetail);
		} else {
			Pattern patternmp = Pattern.compile("multivar::(.*?)\\..*");
			crossProjectMatcher = patternmp.matcher(variableDetail);
		}

		if (crossProjectMatcher.matches()) {
			String projectName = crossProjectMatcher.group(1);
			return PlatformLogicPlugin.getProjectManager().getProjectByName(
					projectName);
		} else {
			return null;
		}
	}

	/**
	 * Resolves the multivar string in the given project, and either argument being null throws
	 * from the asserts.
	 */
	private static IMAbstractVariable toMultiVar(IPasProject project, String var) {
		Assert.isNotNull(project);
		Assert.isNotNull(var);

		LinkResolverService linkResolver = LinkResolverService.getInstance();
		Link link = linkResolver.getLinkFromDisplayableFormat(project,
				ILinkResolver.DisplayFormat.PASSERVER_TEST, var);
		LinkResult resolve = linkResolver.resolve(project, link);

		IMInterface imInterface = resolve.getInterface();
		return (imInterface instanceof IMAbstractVariable) ? (IMAbstractVariable) imInterface
				: null;
	}

}
