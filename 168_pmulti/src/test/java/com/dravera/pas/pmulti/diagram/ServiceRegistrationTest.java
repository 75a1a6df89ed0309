/*
 * Checks plugin.xml, read from the working directory, against the interfaces that the platform's
 * readers expect. One DOM, parsed before any test, feeds three helpers: contributions gathers a
 * point's elements, registered picks the one that names a given class, and single requires exactly
 * one contribution, builds it and checks its type. Each test then calls the built object as its
 * reader would, or matches attributes across points (editor ids, tester namespace and properties,
 * marker types). A renamed class, attribute or id in plugin.xml therefore fails here instead of at
 * run time.
 */
package com.dravera.pas.pmulti.diagram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment.logic.interfaces.IAddAdapterFactory;
import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.gui.validation.IPreSaveHelperValidation;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.GetFiltersICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectDataProvider;
import com.dravera.pas.platform.logic.cleanupitemswitherrors.CleanupItemsWithErrors;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.TidyUpMultiErrors;
import com.dravera.pas.pmulti.pasconnect.MultiPasConnectDataProvider;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The multi program's parts that other parts' extension points call: each is read from plugin.xml
 * as the point's reader reads it (element and class attribute), made through its constructor without
 * arguments and asked for its job.
 */
public class ServiceRegistrationTest {

	/**
	 * Static and set once per class, so every test reads the same parsed document.
	 */
	private static Document plugin;

	@BeforeClass
	public static void readPlugin() throws Exception {
		// The path is relative, so the tests must run with the plugin's root as the working
		// directory or the parse throws.
		plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"));
	}

	/** The contributions of the point's extensions: element name, then the class attribute. */
	private static List<Element> contributions(String point, String element) {
		// Collects the elements of every extension with that point id, not just the first, in
		// document order. An unknown point gives an empty list.
		List<Element> result = new ArrayList<Element>();
		NodeList extensions = plugin.getElementsByTagName("extension");
		for (int i = 0; i < extensions.getLength(); i++) {
			Element extension = (Element) extensions.item(i);
			if (point.equals(extension.getAttribute("point"))) {
				// getElementsByTagName searches at any depth, so elements nested inside other
				// elements of the extension are also counted.
				NodeList elements = extension.getElementsByTagName(element);
				for (int j = 0; j < elements.getLength(); j++) {
					result.add((Element) elements.item(j));
				}
			}
		}
		return result;
	}

	/** The contribution of the point whose class attribute names the class. */
	private static Element registered(String point, String element, String classAttribute, String className) {
		// Returns the first match in document order; a second registration of the same class is
		// never looked at.
		for (Element contribution : contributions(point, element)) {
			if (className.equals(contribution.getAttribute(classAttribute))) {
				return contribution;
			}
		}
		// Fails the test with the class and point named, rather than returning null to the caller.
		throw new AssertionError(className + " is not registered at " + point);
	}

	/**
	 * Requires exactly one contribution. Zero or two both fail with the point id as the message
	 * before any class is loaded.
	 */
	private static <T> T single(String point, String element, String classAttribute, Class<T> type) throws Exception {
		List<Element> elements = contributions(point, element);
		assertEquals(point, 1, elements.size());
		// Class.forName here also initialises the class, so a failing static initialiser fails the
		// test. The constructor without arguments must be public.
		Object contribution = Class.forName(elements.get(0).getAttribute(classAttribute)).getConstructor().newInstance();
		assertTrue(point, type.isInstance(contribution));
		return type.cast(contribution);
	}

	/** PasNotifier splits the specifier at '|' and hands the listener each of those project events. */
	@Test
	public void theProjectNotifierHearsTheProjectsLife() throws Exception {
		String specifier = registered("com.dravera.pas.platform.logic.pasEventListener", "pasEventListener", "class",
				PMultiProjectNotifier.class.getName()).getAttribute("eventSpecifier");
		// split takes a regular expression, so the pipe is escaped. For example, "a|b" gives ["a",
		// "b"], while an unescaped "|" would split between every character.
		List<String> events = Arrays.asList(specifier.split("\\|"));
		// Checks only that these five are present; further events in the specifier do not fail the
		// test.
		for (String event : new String[] { "activate", "close", "inactivefinalisation", "new", "predelete" }) {
			assertTrue(event, events.contains("com.dravera.pas.platform.logic.project." + event));
		}
	}

	/** OnlineActivityUtil asks it before a download; the editor it closes is the registered power-flow editor. */
	@Test
	public void aPowerFlowEditorIsAnOnlineActivity() throws Exception {
		IOnlineActivityValidator validator = single("com.dravera.pas.platform.logic.onlineActivityValidator",
				"onlineActivityValidator", "class", IOnlineActivityValidator.class);
		// A freshly made validator must report no download blocker and an empty warning.
		assertFalse(validator.isOnlineActivityInProgress());
		assertEquals("", validator.getWarningMesssage());
		List<String> editors = new ArrayList<String>();
		for (Element editor : contributions("org.eclipse.ui.editors", "editor")) {
			editors.add(editor.getAttribute("id"));
		}
		// Every editor id the validator may close must be a registered editor id. An empty list
		// passes trivially.
		assertTrue(editors.containsAll(validator.openOnlineActivityIds()));
	}

	/** CompareActionRegistry runs the first action enabled for the pair: two component block types. */
	@Test
	public void twoComponentBlockTypesAreComparedByTheMultiCompare() throws Exception {
		ICompareAction action = single("com.dravera.pas.platform.gui.compareAction", "compareAction", "class",
				ICompareAction.class);
		// Enabled only when both sides are component block types; a plain Object on one side must
		// disable it.
		assertTrue(action.isEnabled(componentBlockType(), componentBlockType()));
		assertFalse(action.isEnabled(componentBlockType(), new Object()));
	}

	/**
	 * The type wraps a page definition that holds a page, so code that follows wrapped object,
	 * then page, meets no null.
	 */
	private static ComponentBlockType componentBlockType() {
		PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		pageDef.setPage(PmultiFactory.eINSTANCE.createPage());
		ComponentBlockType type = PmultiFactory.eINSTANCE.createComponentBlockType();
		type.setWrappedObject(pageDef);
		return type;
	}

	/** The IDE's Quick Fix asks the generator registered for the marker's type. */
	@Test
	public void multiMarkersGetTheirQuickFixes() throws Exception {
		List<Element> generators = contributions("org.eclipse.ui.ide.markerResolution", "markerResolutionGenerator");
		List<String> types = new ArrayList<String>();
		for (Element generator : generators) {
			String type = generator.getAttribute("markerType");
			types.add(type);
			// Each generator is built from its own class attribute and asked with a marker of its
			// own registered type, so a generator is never tested against another's marker.
			IMarkerResolutionGenerator made = (IMarkerResolutionGenerator) Class.forName(generator.getAttribute("class"))
					.getConstructor().newInstance();
			IMarkerResolution[] resolutions = made.getResolutions(marker(type));
			// Exactly one resolution per marker type, and it must have a label.
			assertEquals(type, 1, resolutions.length);
			assertNotNull(resolutions[0].getLabel());
		}
		// Sorting makes the check independent of plugin.xml order. The list must equal these three
		// types exactly, so adding or removing a generator means updating it.
		Collections.sort(types);
		assertEquals(Arrays.asList("com.dravera.pas.pmulti.diagram.invalidvalueparameterpoint",
				"com.dravera.pas.pmulti.diagram.typelessblock", "com.dravera.pas.pmulti.diagram.wireinerror"), types);
	}

	private static IMarker marker(final String type) {
		// Answers getType and returns null for every other call. Any call whose return type is a
		// primitive would therefore fail when unboxing null.
		return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[] { IMarker.class },
				(proxy, method, args) -> "getType".equals(method.getName()) ? type : null);
	}

	/** PasNotifiers tells it when the program closes down. */
	@Test
	public void theClosingProgramSavesThePropertiesViewsPages() throws Exception {
		// Passes only if the single notifier exists and notifyPasClosingDown returns without
		// throwing.
		single("com.dravera.pas.platform.gui.pasNotifier", "pasNotifier", "class", IPasNotifier.class).notifyPasClosingDown();
	}

	/** ApplicationWorkbenchAdvisorHelper reads both points by their class attributes. */
	@Test
	public void savesListTheMultiConnectionsTheyRemove() throws Exception {
		// The two points use different class attribute names, which single is told explicitly. A
		// contribution using plain "class" would be read as an empty name and fail.
		single("com.dravera.pas.platform.gui.preSaveValidation", "preSaveValidation", "preSaveValidationClass",
				IPreSaveValidation.class);
		single("com.dravera.pas.platform.gui.preSaveHelperValidation", "preSaveHelperValidation",
				"preSaveHelperValidationClass", IPreSaveHelperValidation.class);
	}

	/** ICMNamespaceService asks its providers (element Provider) which one provides a multi interface (aspect 5). */
	@Test
	public void multiInterfacesAreNamedByTheMultiProvider() throws Exception {
		IICMNamespaceProvider provider = single("com.dravera.pas.platform.interaspect.services.icmNamespaceProvider",
				"Provider", "class", IICMNamespaceProvider.class);
		// Two otherwise equal interfaces that differ only in aspect id. The provider must accept
		// aspect 5 and refuse aspect 4.
		IMInterface multi = InterfaceModelFactory.eINSTANCE.createICMInterface();
		multi.setAspectID(5);
		IMInterface iec = InterfaceModelFactory.eINSTANCE.createICMInterface();
		iec.setAspectID(4);
		assertTrue(provider.provides(new GetGeneralNamespaceNameOperation(multi)));
		assertFalse(provider.provides(new GetGeneralNamespaceNameOperation(iec)));
	}

	/** PasconnectInterfaceController reads the providers (element provider); the multi one owns the MULTI domain. */
	@Test
	public void theMultiPointsAreOfferedToPasconnect() throws Exception {
		IPASconnectDataProvider provider = single("com.dravera.pas.network.logic.pasconnectDataProvider", "provider",
				"class", IPASconnectDataProvider.class);
		// The cast requires the registered class to be MultiPasConnectDataProvider itself or a
		// subclass; any other implementation fails with ClassCastException before the MULTI check.
		assertTrue(((MultiPasConnectDataProvider) provider).canCreateDomainFolderInstanceTreeNode(Link.Domain.MULTI));
	}

	/**
	 * The page editor's context menu shows the dynamic wiring items for blocks that the registered
	 * tester accepts (the visibleWhen's property is the tester's namespace and property).
	 */
	@Test
	public void blocksOfAComponentTypesPageOfferWireToLadder() throws Exception {
		Element dynamic = null;
		NodeList dynamics = plugin.getElementsByTagName("dynamic");
		// When several dynamic items sit under a menu of the diagram editor's context menu, the
		// last one in document order is the one checked.
		for (int i = 0; i < dynamics.getLength(); i++) {
			Element menu = (Element) dynamics.item(i).getParentNode();
			if (menu.getAttribute("locationURI").startsWith("popup:org.eclipse.gmf.runtime.diagram.ui.DiagramEditorContextMenu")) {
				dynamic = (Element) dynamics.item(i);
			}
		}
		assertNotNull(dynamic);
		assertTrue(CompoundContributionItem.class.isAssignableFrom(Class.forName(dynamic.getAttribute("class"))));
		// Only the first test element of the dynamic item's visibleWhen is read.
		String property = ((Element) dynamic.getElementsByTagName("test").item(0)).getAttribute("property");
		// The first property tester of any extension is assumed to be the one the menu uses.
		Element tester = contributions("org.eclipse.core.expressions.propertyTesters", "propertyTester").get(0);
		assertArrayEquals(new String[] { tester.getAttribute("namespace"), tester.getAttribute("properties") },
				property.split("\\.(?=[^.]+$)"));
		// Compares only the simple name, so the tester type may live in any package.
		assertTrue(Class.forName(tester.getAttribute("type")).getSimpleName().equals("AbstractBlockEditPart"));
		PropertyTester made = (PropertyTester) Class.forName(tester.getAttribute("class")).getConstructor().newInstance();
		// An object that is not a block edit part must be refused; the null arguments and expected
		// value must not make it throw.
		assertFalse(made.test(new Object(), tester.getAttribute("properties"), null, null));
	}

	/** DeviceController.refreshGUIpostDeviceRename has each rename service refresh its views after a device rename. */
	@Test
	public void aDeviceRenameRefreshesTheMultiEditors() throws Exception {
		// Passes if exactly one rename service is registered, can be built and implements the
		// interface.
		single("com.dravera.pas.platform.gui.deviceRenameService", "deviceRenameService", "class", IPasDeviceRenameService.class);
	}

	/** PasNotifier hands the clean-up of the items with errors to the multi program's tidy-up. */
	@Test
	public void theCleanupOfItemsWithErrorsTidiesUpTheMultiPrograms() throws Exception {
		Element listener = registered("com.dravera.pas.platform.logic.pasEventListener", "pasEventListener", "class",
				TidyUpMultiErrors.class.getName());
		// The specifier must equal the clean-up event exactly, so this listener hears no other
		// event.
		assertEquals(CleanupItemsWithErrors.EVENT_CLEANUP, listener.getAttribute("eventSpecifier"));
		assertTrue(Class.forName(listener.getAttribute("class")).getConstructor().newInstance() instanceof IPasEventListener);
	}

	/** DeviceComposedAdapterFactoryBuilder puts the contributed factories into the device trees' composed factory. */
	@Test
	public void theDeviceTreesGetTheMultiItemProviders() throws Exception {
		IAddAdapterFactory provider = single("com.dravera.pas.platform.deployment.logic.addAdapterFactory", "addAdapterFactory",
				"class", IAddAdapterFactory.class);
		// The contributed factory must claim the pmulti package itself as a type it supports.
		assertTrue(provider.getAdapterFactory().isFactoryForType(PmultiPackage.eINSTANCE));
	}

	/** FeatureMapHandler allows a feature at the levels every provider that lists it allows. */
	@Test
	public void theMultiActionsAreForAccessLevelOne() throws Exception {
		IFeatureProvider provider = single("com.dravera.pas.platform.usermanagement.logic.featureProvider", "featureProvider",
				"class", IFeatureProvider.class);
		// get on a missing "multiActions" entry returns null, and the next get then throws
		// NullPointerException, so the feature must be in the map.
		assertEquals(Boolean.TRUE, provider.getFeatureMap().get("multiActions").get(AccessLevels.LEVEL_1));
		assertEquals(Boolean.FALSE, provider.getFeatureMap().get("multiActions").get(AccessLevels.LEVEL_2));
	}

	/** CrossReferenceActionService asks each service whether it goes to a link's element: the multi one takes MULTI links. */
	@Test
	public void theMultiServiceGoesToMultiLinksOnly() throws Exception {
		ICrossReferenceActionService service = single("com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService",
				"service", "class", ICrossReferenceActionService.class);
		// Both cases must be refused: the right action on an IEC1131 link, and an unknown action
		// id on a MULTI link.
		assertFalse(service.canPerformAction(AbstractGoToElementAction.ACTION_ID, new Link(Link.Domain.IEC1131), null));
		assertFalse(service.canPerformAction("other", new Link(Link.Domain.MULTI), null));
	}

	/** ICMCommonViewerService gives the mapping panes the filters of its providers: pages are hidden. */
	@Test
	public void theMappingPanesHidePages() throws Exception {
		ICMCommonViewerProvider provider = single("com.dravera.pas.platform.interaspect.mapping.gui.commonViewerProvider",
				"provider", "class", ICMCommonViewerProvider.class);
		// The provider must answer for VAR_IO on the left-hand side; the first of its filters for
		// that pane is the one tested.
		assertTrue(provider.provides(new GetFiltersICMCommonViewerOperation(MappingType.VAR_IO, "LHS")));
		ICMMappingCommonViewerFilter filter = provider.getFilters(MappingType.VAR_IO, "LHS").get(0);
		// The viewer and parent are null, so the filter must decide on the element alone: a page
		// is hidden and any other object is shown.
		assertFalse(filter.select(null, null, PmultiFactory.eINSTANCE.createPage()));
		assertTrue(filter.select(null, null, new Object()));
	}

	/** The Project view's Open Instance Tree on a multi program is enabled for one selected program. */
	@Test
	public void aMultiProgramOpensItsInstanceTree() throws Exception {
		Element action = registered("org.eclipse.ui.popupMenus", "action", "class",
				"com.dravera.pas.pmulti.diagram.custom.ui.actions.OpenInstanceTreeAction");
		List<String> types = new ArrayList<String>();
		// Reads the objectClass elements of the action's parent contribution; TBlockInstance must
		// be among them for the action to appear on a multi program.
		NodeList objectClasses = ((Element) action.getParentNode()).getElementsByTagName("objectClass");
		for (int i = 0; i < objectClasses.getLength(); i++) {
			types.add(((Element) objectClasses.item(i)).getAttribute("name"));
		}
		assertTrue(types.contains(TBlockInstance.class.getName()));
		IActionDelegate delegate = (IActionDelegate) Class.forName(action.getAttribute("class")).getConstructor().newInstance();
		Page page = PmultiFactory.eINSTANCE.createPage();
		page.setName("M1");
		// The project proxy answers null to every call, so the delegate may not need the project
		// to decide enablement.
		TBlockInstance program = new TBlockInstance(page, (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> null));
		IAction item = new Action() {
		};
		delegate.selectionChanged(item, new StructuredSelection(program));
		assertTrue(item.isEnabled());
		// The same program selected twice still counts as two elements, which must disable the
		// action.
		delegate.selectionChanged(item, new StructuredSelection(new Object[] { program, program }));
		assertFalse(item.isEnabled());
	}
}
