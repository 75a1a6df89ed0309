/*
 * Migrates models from R11 to R12 and builds a reverse-migrated shadow for comparison. migrate
 * first edits the to-resources: it strips index ranges from certain link strings, rebuilds
 * Profibus diagnostics in the R12 layout from data read out of the from-resources, rewrites clamp
 * data of two IO module product classes, runs the Modbus migration and unsets some referencedExec
 * references. Each forward step records what it changed. After context.buildShadow(), the matching
 * reverse steps use those records to put the R11 values back into the shadow copies. Finally the
 * changed to-resources are saved, with the Modbus and referencedExec resources first checked by
 * comparators.
 */
package com.dravera.pas.platform.migration.r11;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.r11.modbus.ModbusMigrationCompartor;
import com.dravera.pas.platform.migration.r11.modbus.R11ModbusMigration;
import com.dravera.pas.platform.migration.r11.refexec.RefExecMigrationCompartor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class R11Migrator {

	public R11Migrator() {

	}

	/**
	 * Order matters: every forward edit runs before context.buildShadow(), and each reverse step
	 * needs both its forward step's records and the shadow copier, so it must follow buildShadow;
	 * saving comes last.
	 */
	public void migrate(MigrationContext context) throws Exception {
		context.initiateMigration();

		Set<Resource> affectedResources = new HashSet<Resource>();

		// Records each rewritten object and attribute with its old and new Link, so
		// reverse1131LinkChanges can put the old Link back into the shadow.
		List<AbstractMap.SimpleEntry<AbstractMap.SimpleEntry<EObject, EAttribute>, AbstractMap.SimpleEntry<Link, Link>>> replacementList = replace1131Links(
				context);

		// Read from the from-resources before the R12 edits; the map is keyed by device name and
		// feeds both the R12 rebuild and the shadow restore.
		Map<String, List<ProfibusDiagBean>> profibusData = collectProfibusDiagnosticsDataFromR11(context);

		List<Resource> profibusResourcesR12 = recreateProfibusDiagnosticsInR12(context, profibusData);

		List<Resource> modulebusResourcesR12 = performModulebusMigrationForward(context.getAllToResources());

		Set<Resource> modbusResourcesR12 = R11ModbusMigration.performModbusMigrationForward(context);

		Set<Resource> refexecAffectedResources = new HashSet<Resource>();

		// Runs as the last forward step so the unset references are part of the state copied into
		// the shadow; the map keeps each object with the exec it referenced.
		Map<EObject, EObject> refexecReplacements = unsetDeviceRefExecs(context);

		// Builds the shadow from the forward-migrated state; the reverse steps below edit only
		// shadow objects, reached through the shadow copier or getAllFromShadow.
		context.buildShadow();

		refexecAffectedResources.addAll(reverseRefExecChanges(refexecReplacements, context));

		affectedResources.addAll(reverse1131LinkChanges(replacementList, context));

		reverseProfibusChanges(context, profibusData);

		performModulebusMigrationReverse(context.getAllFromShadow());

		// Link, Profibus and IO module resources are saved with true and no comparison check; a
		// resource that occurs more than once in a list is saved once per occurrence.
		for (Resource r : affectedResources)
			context.saveResource(r, true);

		for (Resource r12 : profibusResourcesR12)
			context.saveResource(r12, true);

		for (Resource r12 : modulebusResourcesR12)
			context.saveResource(r12, true);


		for (Resource r12 : modbusResourcesR12) {
			context.checkComparison(new ModbusMigrationCompartor(context, r12));
			context.saveResource(r12, false);
		}


		// Drops resources already compared and saved in the Modbus loop, so none of them is
		// checked twice.
		refexecAffectedResources.removeAll(modbusResourcesR12);
		for (Resource r12 : refexecAffectedResources) {
			URI uri = r12.getURI();
			// Both lookups match by URI and give null when no resource has that URI; the
			// comparator receives the R11 resource and its shadow counterpart.
			Resource fromResource = findResourceWithSameURI(uri, context.getAllFromResources());
			Resource shadowResource = findResourceWithSameURI(uri, context.getAllFromShadow());

			context.checkComparison(new RefExecMigrationCompartor(fromResource, shadowResource));
			context.saveResource(r12, false);
		}

	}

	/**
	 * Linear scan by URI equality that returns the first match, or null when none matches.
	 */
	private Resource findResourceWithSameURI(URI uri, List<Resource> list) {
		for (Resource resource : list) {
			if (resource.getURI().equals(uri))
				return resource;
		}

		return null;
	}

	/**
	 * Collects the refexec pairs of every to-resource, unsets referencedExec on each key object
	 * and returns the combined map from object to its former exec.
	 */
	private Map<EObject, EObject> unsetDeviceRefExecs(MigrationContext context) {
		Map<EObject, EObject> result = new HashMap<EObject, EObject>();

		for (Resource r : context.getAllToResources()) {
			// All pairs of a resource are gathered before any unset, so the content iterator in
			// findAllDeviceExecs is never walked while references change.
			Map<EObject, EObject> pairs = findAllDeviceExecs(r);
			// unset the referenced exec and remember it
			for (Map.Entry<EObject, EObject> pair : pairs.entrySet()) {
				final EObject eobject = pair.getKey();
				eobject.eUnset(eobject.eClass().getEStructuralFeature("referencedExec"));
				result.put(pair.getKey(), pair.getValue());
			}
		}

		return result;
	}

	/**
	 * Walks all contents of r without resolving proxies and keeps the objects that have a
	 * referencedExec feature, an aspectID of 3, 9, 12 or 13, and a non-null referencedExec.
	 */
	private static Map<EObject, EObject> findAllDeviceExecs(Resource r) throws MigrationException {
		Map<EObject, EObject> resultMap = new HashMap<EObject, EObject>();

		final TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(r, false);
		while (iterator.hasNext()) {
			final EObject obj = iterator.next();
			for (final EStructuralFeature esf : obj.eClass().getEAllStructuralFeatures()) {

				if ("referencedExec".equals(esf.getName())) {
					// only for the selected aspect IDs

					if (MigrationUtils.getFeature(obj, "aspectID") != null) {
						// Appending an empty string turns any aspectID value into text before
						// parsing, so an Integer 9 gives "9" and then 9; a non-numeric value
						// throws NumberFormatException.
						final Integer domain = Integer.valueOf(MigrationUtils.getFeature(obj, "aspectID") + "");
						// Each compareTo(...) == 0 is an equality test; objects with any other
						// aspect ID stay out of the map and keep their reference.
						if (domain.compareTo(Integer.valueOf(3)) == 0
								|| domain.compareTo(Integer.valueOf(9)) == 0
								|| domain.compareTo(Integer.valueOf(12)) == 0
								|| domain.compareTo(Integer.valueOf(13)) == 0) {

							final EObject refexec = (EObject) MigrationUtils.getFeature(obj, "referencedExec");

							if (refexec != null)
								resultMap.put(obj, refexec);

						}
					}
				}
			}
		}

		return resultMap;
	}

	/**
	 * Writes each remembered exec back into the shadow copy of its object and returns the
	 * to-resources that held those objects.
	 */
	private Set<Resource> reverseRefExecChanges(Map<EObject, EObject> refexecReplacements, MigrationContext context) {
		Set<Resource> tosave = new HashSet<Resource>();


		for (Map.Entry<EObject, EObject> replace : refexecReplacements.entrySet()) {
			tosave.add(replace.getKey().eResource());

			// changes are applied to the shadow objects
			final EObject shadowKeyObj = context.getShadowCopier().getCopiedObject(replace.getKey());
			final EObject shadowValueObj = context.getShadowCopier().getCopiedObject(replace.getValue());

			// When the exec has no copy in the shadow, referencedExec is set to null there
			// instead.
			if (shadowValueObj != null)
				MigrationUtils.setFeature(shadowKeyObj, "referencedExec", shadowValueObj);
			else
				MigrationUtils.setFeature(shadowKeyObj, "referencedExec", null);
		}

		return tosave;
	}



	/**
	 * transfer old clamp definition to new clamp definition
	 *
	 * @param modbusResourcesR11
	 *            resources whose resource set is searched for IO modules
	 * @return the resources that were changed
	 */
	private List<Resource> performModulebusMigrationForward(List<Resource> modbusResourcesR11) {

		// The item map is built from the resource set of the first resource, so it covers IO
		// modules in every resource of that set; an empty list throws IndexOutOfBoundsException.
		final Map<String, EObject> modbusConfigMapR11 = MigrationUtils.getItemMap(
				modbusResourcesR11.get(0).getResourceSet(), "IOModule", ".hwconfig_semantic");

		List<Resource> affectedResources = new ArrayList<Resource>();

		Iterator<Map.Entry<String, EObject>> iterator = modbusConfigMapR11.entrySet().iterator();
		while (iterator.hasNext()) {

			// Forward values: the first output gets clamp "11,21" and the second "14,24", with
			// matching structure names; a module of another product class returns null and is not
			// added.
			Resource r = setClampInformationTo(iterator.next(), "11,21", "O0(11,21) : ST_O_DO",
					"14,24", "O1(14,24) : ST_O_DO");

			if (r != null)
				affectedResources.add(r);
		}

		return affectedResources;
	}

	/**
	 * Undoes the clamp change on the shadow modules by writing single clamps "11" and "21"; the
	 * returned resources are ignored because the shadow is not saved here.
	 */
	private void performModulebusMigrationReverse(List<Resource> allFromShadow) {

		final Map<String, EObject> modbusConfigMapR11 = MigrationUtils.getItemMap(
				allFromShadow.get(0).getResourceSet(), "IOModule", ".hwconfig_semantic");

		Iterator<Map.Entry<String, EObject>> iterator = modbusConfigMapR11.entrySet().iterator();
		while (iterator.hasNext()) {

			setClampInformationTo(iterator.next(), "11", "O0(11) : ST_O_DO",
					"21", "O1(21) : ST_O_DO");
		}
	}

	/**
	 * Changes only modules whose productClass equals 312510 or 312511, setting the clamp of
	 * outputs 0 and 1 and the name of each output's first structure. Needs a non-null
	 * productClass, at least two outputs and a structure in each; returns the module's resource,
	 * or null when skipped.
	 */
	@SuppressWarnings("unchecked")
	private Resource setClampInformationTo(Map.Entry<String, EObject> entry, String c1, String c1name, String c2,
			String c2name) {
		Resource resource = null;

		final EObject value = entry.getValue();

		final String productClass = (String) MigrationUtils.getFeature(value, "productClass");

		if (productClass.compareTo("312510") == 0 || productClass.compareTo("312511") == 0) {

			final EList<EObject> outputs = (EList<EObject>) MigrationUtils.getFeature(value, "outputs");
			EObject firstOutput = outputs.get(0);
			EList<EObject> structs = (EList<EObject>) MigrationUtils.getFeature(firstOutput, "structures");

			MigrationUtils.setFeature(firstOutput, "clamp", c1);
			MigrationUtils.setFeature(structs.get(0), "name", c1name);

			EObject secondOutput = outputs.get(1);
			structs = (EList<EObject>) MigrationUtils.getFeature(secondOutput, "structures");

			MigrationUtils.setFeature(secondOutput, "clamp", c2);
			MigrationUtils.setFeature(structs.get(0), "name", c2name);

			resource = value.eResource();
		}
		return resource;
	}

	/**
	 * Rebuilds the R11 diagnosisConfig entries in each shadow ProfibusConfiguration from the
	 * collected beans, taking the element class and factory from the shadow's own metamodel.
	 */
	@SuppressWarnings("unchecked")
	private void reverseProfibusChanges(MigrationContext context,
			Map<String, List<ProfibusDiagBean>> profibusData) {


		for (Resource r : context.getAllFromShadow()) {
			if (!r.getContents().isEmpty()) {
				EObject rootObj = r.getContents().get(0);

				if (rootObj.eClass().getName().equals("ProfibusConfiguration")) {

					EObject deviceR11 = ((EObject) MigrationUtils.getFeature(rootObj, "parentLink")).eContainer();
					String deviceNameR11 = (String) MigrationUtils.getFeature(deviceR11, "name");

					EClass profibusDiagnosticsClass = ((EReference) rootObj.eClass()
							.getEStructuralFeature("diagnosisConfig")).getEReferenceType();

					EPackage epack = (EPackage) profibusDiagnosticsClass.eContainer();
					EFactory factoryR11 = epack.getEFactoryInstance();


					List<EObject> diagnosticList = (List<EObject>) MigrationUtils.getFeature(rootObj, "diagnosisConfig");

					// Data is looked up by device name, so the shadow device must carry the same
					// name it had in the from-resources.
					List<ProfibusDiagBean> data = profibusData.get(deviceNameR11);
					for (ProfibusDiagBean datum : data) {
						// create a new element for each entry
						EObject r11DiagnosticElement = factoryR11.create(profibusDiagnosticsClass);


						// The element is added to the list before setID because eResource() is
						// non-null only once it is contained; the ID is set to the recorded
						// fragment so shadow and original elements share identifiers.
						MigrationUtils.setFeature(r11DiagnosticElement, "diagnosticName", datum.getName());
						MigrationUtils.setFeature(r11DiagnosticElement, "diagnosticValue", datum.getSetting());
						MigrationUtils.setFeature(r11DiagnosticElement, "diagnosticDescription", datum.getDescription());

						// add to group
						diagnosticList.add(r11DiagnosticElement);
						// set id on new object
						((XMLResource) r11DiagnosticElement.eResource()).setID(r11DiagnosticElement, datum.getXmi());
					}
				}
			}
		}
	}

	/**
	 * Turns the diagnosisConfig entries of each from-resource rooted at a ProfibusConfiguration
	 * into beans, keyed by the name of the container of the parentLink target.
	 */
	private Map<String, List<ProfibusDiagBean>> collectProfibusDiagnosticsDataFromR11(MigrationContext context) {
		Map<String, List<ProfibusDiagBean>> result = new HashMap<String, List<ProfibusDiagBean>>();

		for (Resource r : context.getAllFromResources()) {
			if (!r.getContents().isEmpty()) {
				EObject rootObj = r.getContents().get(0);

				if (rootObj.eClass().getName().equals("ProfibusConfiguration")) {

					EObject deviceR11 = ((EObject) MigrationUtils.getFeature(rootObj, "parentLink")).eContainer();
					String deviceNameR11 = (String) MigrationUtils.getFeature(deviceR11, "name");


					@SuppressWarnings("unchecked")
					EList<EObject> data = (EList<EObject>) MigrationUtils.getFeature(rootObj, "diagnosisConfig");

					List<ProfibusDiagBean> collection = new ArrayList<ProfibusDiagBean>();
					for (EObject datum : data) {

						String key = (String) MigrationUtils.getFeature(datum, "diagnosticName");
						Boolean value = (Boolean) MigrationUtils.getFeature(datum, "diagnosticValue");
						String desc = (String) MigrationUtils.getFeature(datum, "diagnosticDescription");
						// Keeps the element's URI fragment within its resource so the restored
						// shadow element can be given the same ID.
						final String xmi = datum.eResource().getURIFragment(datum);
						collection.add(new ProfibusDiagBean(xmi, desc, key, value));
					}
					// Configurations under devices with the same name overwrite each other here,
					// and the later one wins.
					result.put(deviceNameR11, collection);
				}
			}
		}

		return result;
	}

	/**
	 * For each to-resource ProfibusConfiguration, builds a new diagnosticsConfig group of
	 * profibusDiagnostics elements from the beans of the same-named device, and returns the
	 * changed resources.
	 */
	private List<Resource> recreateProfibusDiagnosticsInR12(MigrationContext context,
			Map<String, List<ProfibusDiagBean>> profibusData) {
		List<Resource> affectedResources = new ArrayList<Resource>();
		for (Resource r : context.getAllToResources()) {
			if (!r.getContents().isEmpty()) {
				EObject rootObj = r.getContents().get(0);

				if (rootObj.eClass().getName().equals("ProfibusConfiguration")) {
					EObject deviceR12 = ((EObject) MigrationUtils.getFeature(rootObj, "parentLink")).eContainer();
					String deviceNameR12 = (String) MigrationUtils.getFeature(deviceR12, "name");

					// Group and element classes are all created through the factory of the root's
					// package.
					EPackage epack = (EPackage) rootObj.eClass().eContainer();
					EFactory factoryR12 = epack.getEFactoryInstance();

					EClass profibusDiagnosticsClass = ((EReference) rootObj.eClass()
							.getEStructuralFeature("diagnosticsConfig")).getEReferenceType();

					EClass profibusDiagnosticElementClass = ((EReference) profibusDiagnosticsClass
							.getEStructuralFeature("profibusDiagnostics")).getEReferenceType();
					EEnum profibusDiagnosticElementKeyClass = (EEnum) ((EAttribute) profibusDiagnosticElementClass
							.getEStructuralFeature("key")).getEType();


					EObject r12DiagGroup = factoryR12.create(profibusDiagnosticsClass);

					List<EObject> diagnosticList = new ArrayList<EObject>();
					List<ProfibusDiagBean> data = profibusData.get(deviceNameR12);
					for (ProfibusDiagBean datum : data) {
						// create a new element for each entry
						EObject r11DiagnosticElement = factoryR12.create(profibusDiagnosticElementClass);

						// Looks the literal up by the bean key, so description "Foo description"
						// gives key "Foo"; EEnum returns null when no literal has that text.
						EEnumLiteral elementKey = profibusDiagnosticElementKeyClass
								.getEEnumLiteralByLiteral(datum.getKey());

						MigrationUtils.setFeature(r11DiagnosticElement, "key", elementKey);
						MigrationUtils.setFeature(r11DiagnosticElement, "enabled", datum.getSetting());

						// add to group
						diagnosticList.add(r11DiagnosticElement);
					}
					// add diagnostic list to group
					MigrationUtils.setFeature(r12DiagGroup, "profibusDiagnostics", diagnosticList);
					// add the group to the device
					MigrationUtils.setFeature(rootObj, "diagnosticsConfig", r12DiagGroup);

					// Each resource has one root, so each changed resource is listed once.
					affectedResources.add(rootObj.eResource());
				}
			}
		}

		return affectedResources;
	}

	/**
	 * Shortens qualifying Link values in place on the to-resources and returns one record per
	 * change.
	 */
	private List<AbstractMap.SimpleEntry<AbstractMap.SimpleEntry<EObject, EAttribute>, AbstractMap.SimpleEntry<Link, Link>>> replace1131Links(
			MigrationContext context) {
		List<AbstractMap.SimpleEntry<AbstractMap.SimpleEntry<EObject, EAttribute>, AbstractMap.SimpleEntry<Link, Link>>> replacementList = new ArrayList<AbstractMap.SimpleEntry<AbstractMap.SimpleEntry<EObject, EAttribute>, AbstractMap.SimpleEntry<Link, Link>>>();
		for (Resource r : context.getAllToResources()) {
			List<AbstractMap.SimpleEntry<EObject, EAttribute>> pairs = findAllLinks(r);
			for (AbstractMap.SimpleEntry<EObject, EAttribute> pair : pairs) {
				final EObject obj = pair.getKey();
				final EAttribute att = pair.getValue();

				final Link oldLink = (Link) obj.eGet(att);
				// Only links in the IEC1131 or MULTI domain, or with MODBUS as semantic domain,
				// are considered; all others stay unchanged and unrecorded.
				if ((oldLink.getDomain() == Link.Domain.IEC1131 || oldLink.getSemanticDomain() == Link.Domain.MODBUS
						|| oldLink.getDomain() == Link.Domain.MULTI)) {
					String oldLinkString = oldLink.toString();
					// Matches whitespace followed by a bracketed range, so "A.B [0..7]" becomes
					// "A.B"; find only tests that a range exists, while replaceAll resets the
					// matcher and removes every range.
					Pattern replace = Pattern.compile("\\s+\\[\\d+\\.\\.\\d+\\]");
					Matcher matcher = replace.matcher(oldLinkString);
					// A link without a range is neither rewritten nor recorded, so the reverse
					// step never touches it.
					if (matcher.find()) {
						oldLinkString = matcher.replaceAll("");
						final Link newLink = new Link(oldLinkString);

						obj.eSet(att, newLink);

						AbstractMap.SimpleEntry<Link, Link> oldNewLinkPair = new AbstractMap.SimpleEntry<Link, Link>(
								oldLink, newLink);

						AbstractMap.SimpleEntry<AbstractMap.SimpleEntry<EObject, EAttribute>, AbstractMap.SimpleEntry<Link, Link>> replacementItem = new AbstractMap.SimpleEntry<AbstractMap.SimpleEntry<EObject, EAttribute>, AbstractMap.SimpleEntry<Link, Link>>(
								pair, oldNewLinkPair);
						replacementList.add(replacementItem);
					}
				}
			}
		}

		return replacementList;
	}

	/**
	 * For each record, maps the object and attribute into the shadow and puts the old Link back;
	 * returns the to-resources that held the changed objects.
	 */
	private Set<Resource> reverse1131LinkChanges(
			List<AbstractMap.SimpleEntry<AbstractMap.SimpleEntry<EObject, EAttribute>, AbstractMap.SimpleEntry<Link, Link>>> replacementList,
			MigrationContext context) {
		Set<Resource> affectedResources = new HashSet<Resource>();
		for (AbstractMap.SimpleEntry<AbstractMap.SimpleEntry<EObject, EAttribute>, AbstractMap.SimpleEntry<Link, Link>> entry : replacementList) {


			final EObject eObj = entry.getKey().getKey();
			affectedResources.add(eObj.eResource());
			final EAttribute eAtt = entry.getKey().getValue();
			final Link oldLink = entry.getValue().getKey();
			final Link newLink = entry.getValue().getValue();

			final EObject shadowObj = context.getShadowCopier().getCopiedObject(eObj);
			// The attribute is resolved again against the shadow object's class instead of reusing
			// the to-side attribute.
			final EAttribute shadowAtt = (EAttribute) context.getShadowCopier().getTarget(eAtt, shadowObj.eClass());

			// Identity check: the shadow must still hold the exact Link instance set in the
			// forward step, which holds only if the shadow was built after replace1131Links.
			Assert.isTrue(shadowObj.eGet(shadowAtt) == newLink);
			shadowObj.eSet(shadowAtt, oldLink);
		}
		return affectedResources;
	}

	/**
	 * Prints each pair to standard error as a tab-indented "Class:attribute = value" line.
	 */
	@SuppressWarnings("unused")
	private static void prettyPrintAttributeMap(List<AbstractMap.SimpleEntry<EObject, EAttribute>> pairs) {
		for (AbstractMap.SimpleEntry<EObject, EAttribute> pair : pairs) {
			final EObject obj = pair.getKey();
			final EAttribute att = pair.getValue();
			System.err.println("\t" + obj.eClass().getName() + ":" + att.getName() + " = " + obj.eGet(att));
		}
	}



	/**
	 * Lists every set, non-derived, non-transient, changeable attribute whose type is named ELink,
	 * across all contents of r, without resolving proxies.
	 */
	private static List<AbstractMap.SimpleEntry<EObject, EAttribute>> findAllLinks(Resource r)
			throws MigrationException {
		List<AbstractMap.SimpleEntry<EObject, EAttribute>> pairList = new ArrayList<AbstractMap.SimpleEntry<EObject, EAttribute>>();

		final TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(r, false);
		while (iterator.hasNext()) {
			final EObject obj = iterator.next();
			for (final EAttribute eAttribute : obj.eClass().getEAllAttributes()) {
				if (!eAttribute.isDerived() && !eAttribute.isTransient() && eAttribute.isChangeable()
						&& obj.eIsSet(eAttribute) && "ELink".equals(eAttribute.getEType().getName())) {
					// A set many-valued ELink attribute aborts the run with MigrationException,
					// because the reverse step restores only one Link per attribute.
					if (eAttribute.isMany()) {
						throw new MigrationException("Cannot support reverse migration of Lists of links", false);
					}
					pairList.add(new AbstractMap.SimpleEntry<EObject, EAttribute>(obj, eAttribute));
				}
			}
		}

		return pairList;

	}

}
