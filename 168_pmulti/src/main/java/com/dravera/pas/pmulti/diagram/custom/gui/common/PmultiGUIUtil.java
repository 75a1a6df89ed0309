package com.dravera.pas.pmulti.diagram.custom.gui.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.PMultiDestroyElementCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceMappingState;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceTooltipFigure;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.preferences.DefaultActions;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;

/**
 * What the multi-program editors share: finding the open page editors and refreshing them, the
 * interface filters, tool tips and mapping state of interfaces, and the user's confirmations.
 */
public class PmultiGUIUtil {

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(PmultiGUIUtil.class);

	/** Preference key of the execution order display, "TRUE" while it is shown. */
	private static final String SHOW_EXE_ORDER = "SHOWEXEORDER"; //$NON-NLS-1$

	/** Preference key of the annotation display. */
	private static final String SHOW_ANNOTATIONS = "com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showHideAnnotations"; //$NON-NLS-1$

	private PmultiGUIUtil() {
	}

	/** True while the workbench runs, so there are editors to update. */
	public static boolean isGuiOn() {
		return PlatformUI.isWorkbenchRunning();
	}

	public static PmultiDiagramEditor getPmultiDiagramEditor() {
		return PmultiDiagramEditor.getCurrent();
	}

	public static PageEditPart getMultiPageEditPart(PmultiDiagramEditor editor) {
		if (editor == null) {
			return null;
		}
		return editor.getDiagramEditPart() instanceof PageEditPart ? (PageEditPart) editor.getDiagramEditPart() : null;
	}

	/** The editors (page and power flow) open in the workbench, whether shown or not. */
	private static List<IEditorPart> getOpenEditors() {
		List<IEditorPart> editors = new ArrayList<IEditorPart>();
		if (!isGuiOn()) {
			return editors;
		}
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorReference ref : page.getEditorReferences()) {
					IEditorPart editor = ref.getEditor(false);
					if (editor != null) {
						editors.add(editor);
					}
				}
			}
		}
		return editors;
	}

	private static List<PmultiDiagramEditor> getOpenMultiEditors() {
		List<PmultiDiagramEditor> editors = new ArrayList<PmultiDiagramEditor>();
		for (IEditorPart editor : getOpenEditors()) {
			if (editor instanceof PmultiDiagramEditor) {
				editors.add((PmultiDiagramEditor) editor);
			}
		}
		return editors;
	}

	private static boolean showsPage(IEditorPart editor, Page page) {
		IEditorInput input = editor.getEditorInput();
		return page != null && input instanceof MultiDiagramEditorInput
				&& ((MultiDiagramEditorInput) input).getPageDefinition() != null
				&& ((MultiDiagramEditorInput) input).getPageDefinition().getPage() == page;
	}

	/** The page editor open on the page, or null. */
	public static PmultiDiagramEditor getOpenEditorWithGivenPage(Page page) {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			if (showsPage(editor, page)) {
				return editor;
			}
		}
		return null;
	}

	/** The editor (page or power flow) open on the page, or null. */
	public static IEditorPart getCurrentEditorReferenceForPage(Page page) {
		for (IEditorPart editor : getOpenEditors()) {
			if ((editor instanceof PmultiDiagramEditor || editor instanceof PmultiPfDiagramEditor) && showsPage(editor, page)) {
				return editor;
			}
		}
		return null;
	}

	/** The page edit part of the editor open on the page, or null when none is open. */
	public static PageEditPart getPepForPage(Page page) {
		return getMultiPageEditPart(getOpenEditorWithGivenPage(page));
	}

	/** Redraws the blocks, title and navigation bar of the editor. */
	public static void refreshEditor(PmultiDiagramEditor editor) {
		PageEditPart pep = getMultiPageEditPart(editor);
		if (pep != null) {
			pep.refreshBlocks();
		}
		editor.refreshTitleImage();
	}

	public static void refreshMultiEditors() {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			refreshEditor(editor);
		}
	}

	public static void refreshCurrentMultiEditor() {
		PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
		if (editor != null) {
			refreshEditor(editor);
		}
	}

	public static void refreshEditorForPage(Page page) {
		PmultiDiagramEditor editor = getOpenEditorWithGivenPage(page);
		if (editor != null) {
			refreshEditor(editor);
		}
	}

	/** Refreshes the editors of the project's pages after the project changed state (eventType). */
	public static void refreshMultiEditorsForProject(Project project, String eventType) {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			Page page = editor.getPage();
			if (page != null && page.getProject() == project) {
				refreshEditor(editor);
			}
		}
	}

	/** Gives the editors their pages' new names, then redraws them. */
	public static void refreshEditorsAfterRename() {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			IEditorInput input = editor.getEditorInput();
			if (input instanceof MultiDiagramEditorInput) {
				editor.update(((MultiDiagramEditorInput) input).getPageDefinition());
			}
			refreshEditor(editor);
		}
	}

	/** The editors of the project showing the renamed page take its new name. */
	public static void updateOpenMultiEditorsAfterRename(Link oldLink, Link newLink, Project project) {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			IEditorInput input = editor.getEditorInput();
			if (input instanceof MultiDiagramEditorInput) {
				PageDefinition pageDef = ((MultiDiagramEditorInput) input).getPageDefinition();
				if (pageDef != null && pageDef.getProject() == project && newLink.equals(pageDef.getLink())) {
					editor.update(pageDef);
					refreshEditor(editor);
				}
			}
		}
	}

	public static void updateTitleImages() {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			editor.refreshTitleImage();
		}
	}

	public static void repaintAllEditors() {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			PageEditPart pep = getMultiPageEditPart(editor);
			if (pep != null) {
				refreshAnnotation(pep);
			}
			editor.getViewer().getControl().redraw();
		}
	}

	/** The editors' palettes show the blocks of the libraries as they are now. */
	public static void refreshPalette() {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			editor.refreshPalette();
		}
	}

	/** Shows or hides the annotations of the page as the preference says. */
	public static void refreshAnnotation(PageEditPart pep) {
		boolean show = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().getBoolean(SHOW_ANNOTATIONS);
		IFigure annotations = pep.getLayer(PmultiDiagramEditor.ANNOTATION_FIGURES_LAYER);
		if (annotations != null) {
			annotations.setVisible(show);
		}
		IFigure lines = pep.getLayer(PmultiDiagramEditor.ANNOTATION_CONNECTION_LAYER);
		if (lines != null) {
			lines.setVisible(show);
		}
	}

	/** Lays the project's open pages out again, for library blocks that grew. */
	public static void relayoutForBiggerLibraryElements(IPasProject project) {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			Page page = editor.getPage();
			if (page != null && page.getProject() == project.getModel()) {
				editor.getPep().relayout();
			}
		}
	}

	public static boolean isShowExecutionOrderOn() {
		return "TRUE".equals(PlatformUI.getPreferenceStore().getString(SHOW_EXE_ORDER)); //$NON-NLS-1$
	}

	/** Every editor shows all interface points again. */
	public static void clearAllInterfaceFilters() {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			editor.filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);
		}
	}

	/** The editors filtering on inter-resource points show all interface points again. */
	public static void clearInterResourceInterfaceFilters() {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			if (editor.getFilterInterfacePointsType() == FilterInterfacePointsAction.FilterInterfacePointsType.SHOW_INTER_RES_FILTER) {
				editor.filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);
			}
		}
	}

	/** Applies the filter to the interface points of each block among the edit parts. */
	public static void filterInterfacePointsInEditor(Collection<?> editParts, FilterInterfacePointsAction.FilterInterfacePointsType filterType) {
		List<AbstractBlockEditPart> blocks = new ArrayList<AbstractBlockEditPart>();
		for (Object part : editParts) {
			if (part instanceof AbstractBlockEditPart) {
				blocks.add((AbstractBlockEditPart) part);
			}
		}
		for (AbstractBlockEditPart block : blocks) {
			block.filterInterfacePointsByType(filterType);
		}
	}

	/** Redraws the input and output ladder points, whose colours show their mapping. */
	public static void refeshInputOutputLabelColors() {
		for (PmultiDiagramEditor editor : getOpenMultiEditors()) {
			for (Object part : new ArrayList<Object>(editor.getViewer().getEditPartRegistry().values())) {
				if (part instanceof InputMultiEditPart || part instanceof OutputMultiEditPart) {
					((EditPart) part).refresh();
				}
			}
		}
	}

	/** The block instance the block edit part shows, or null. */
	public static TBlockInstance getBlockForEditPart(AbstractBlockEditPart editPart) {
		if (editPart != null && editPart.getPrimaryShape() instanceof AbstractBlockFigure) {
			return ((AbstractBlockFigure) editPart.getPrimaryShape()).getTBlockInstance();
		}
		return null;
	}

	/** What the properties show for a block edit part: its block instance, else its block. */
	public static Object unwrapEditPartForProperties(AbstractBlockEditPart editPart) {
		TBlockInstance instance = getBlockForEditPart(editPart);
		return instance != null ? instance : editPart.getAbstractBlock();
	}

	/** The interface instance an interface or ladder point edit part shows, or null. */
	public static TInterfaceInstance getInterfaceInstance(EditPart editPart) {
		if (editPart instanceof AbstractInterfaceEditPart) {
			return ((AbstractInterfaceEditPart) editPart).getBlockInterfaceInstance();
		}
		if ((editPart instanceof InputMultiEditPart || editPart instanceof OutputMultiEditPart)
				&& editPart.getParent() != null && editPart.getParent().getParent() instanceof PageEditPart) {
			Object element = ((org.eclipse.gmf.runtime.notation.View) editPart.getModel()).getElement();
			if (element instanceof AbstractLadderBlock) {
				return ComponentUpdater.getInterfaceInstance((AbstractLadderBlock) element, (PageEditPart) editPart.getParent().getParent());
			}
		}
		return null;
	}

	/**
	 * Whether the interface instance is mapped: FULL when it (or, with its sub-interfaces counted,
	 * each of them) has a user connection, PARTIAL when only some sub-interfaces have one, NONE
	 * otherwise.
	 */
	public static InterfaceMappingState calculateMappingState(TInterfaceInstance instance, boolean includeSubInterfaces) {
		if (instance == null || instance.getProject() == null) {
			return InterfaceMappingState.NONE;
		}
		Project project = instance.getProject().getModel();
		if (isConnected(instance, project)) {
			return InterfaceMappingState.FULL;
		}
		if (!includeSubInterfaces || instance.getInterfaceInstances().isEmpty()) {
			return InterfaceMappingState.NONE;
		}
		int mapped = 0;
		int full = 0;
		for (TInterfaceInstance child : instance.getInterfaceInstances()) {
			InterfaceMappingState childState = calculateMappingState(child, true);
			if (childState != InterfaceMappingState.NONE) {
				mapped++;
			}
			if (childState == InterfaceMappingState.FULL) {
				full++;
			}
		}
		if (mapped == 0) {
			return InterfaceMappingState.NONE;
		}
		return full == instance.getInterfaceInstances().size() ? InterfaceMappingState.FULL : InterfaceMappingState.PARTIAL;
	}

	private static boolean isConnected(TInterfaceInstance instance, Project project) {
		List<LinkResult> connected = instance.getDomainObject() == null ? null
				: getUserConnectedInterfaces(instance.getDomainObject(), project, false);
		return connected != null && !connected.isEmpty();
	}

	/**
	 * The interfaces the variable's mappings lead to, resolved; with withMembers also those of the
	 * mappings of its sub variables. Null when the project is null or nothing is connected.
	 */
	public static List<LinkResult> getUserConnectedInterfaces(IMAbstractVariable variable, Project project, boolean withMembers) {
		if (project == null || variable == null) {
			return null;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		List<Link> connectedLinks = new ArrayList<Link>();
		for (Object mapping : getMappings(pasProject, variable, withMembers)) {
			connectedLinks.add(getFarEnd(mapping, variable));
		}
		return connectedLinks.isEmpty() ? null : LinkResolverService.getInstance().resolve(pasProject, connectedLinks);
	}

	/** The far ends, readable, of the variable's own mappings that are in error. */
	public static List<String> getMappingInError(IMAbstractVariable variable) {
		List<String> mappingsInError = new ArrayList<String>();
		IPasProject pasProject = variable == null ? null : PlatformLogicPlugin.getProjectManager().getPasProject(variable);
		if (pasProject == null) {
			return mappingsInError;
		}
		for (Object mapping : getMappings(pasProject, variable, false)) {
			if (MappingMarkerUtil.isInError(pasProject, mapping)) {
				mappingsInError.add(LinkResolverService.getInstance().getDisplayableFormat(pasProject,
						ILinkResolver.DisplayFormat.USER_PRG, getFarEnd(mapping, variable)));
			}
		}
		return mappingsInError;
	}

	/** The mappings and agree mappings with an end on the variable's link (or, withMembers, below it). */
	private static List<Object> getMappings(IPasProject pasProject, IMAbstractVariable variable, boolean withMembers) {
		Link link = variable.getLink();
		List<Object> mappings = new ArrayList<Object>();
		for (IMapping mapping : MapperFactory.getMapper(pasProject).getMappings().getMappings()) {
			if (isEndOf(mapping.getOne(), link, withMembers) || isEndOf(mapping.getTwo(), link, withMembers)) {
				mappings.add(mapping);
			}
		}
		for (IAgreeMapping mapping : MapperFactory.getMapper(pasProject).getAgreeMappings().getAgreeMappings()) {
			if (isEndOf(mapping.getFSOut(), link, withMembers) || isEndOf(mapping.getSafe(), link, withMembers)
					|| isEndOf(mapping.getStandard(), link, withMembers)) {
				mappings.add(mapping);
			}
		}
		return mappings;
	}

	private static boolean isEndOf(Link end, Link link, boolean withMembers) {
		return end != null && (end.equals(link) || withMembers && end.startsWith(link));
	}

	/**
	 * An agree mapping leads to its FSOut; a mapping to its second end when the first is the
	 * variable (or a member of a variable with sub variables), else to its first.
	 */
	private static Link getFarEnd(Object mapping, IMAbstractVariable variable) {
		if (mapping instanceof IAgreeMapping) {
			return ((IAgreeMapping) mapping).getFSOut();
		}
		Link one = ((IMapping) mapping).getOne();
		boolean first = one.equals(variable.getLink())
				|| one.startsWith(variable.getLink()) && !variable.getSubVariables().isEmpty();
		return first ? ((IMapping) mapping).getTwo() : one;
	}

	/**
	 * For each interface the connections lead to, its name and the location information of what it
	 * names (null when there is none).
	 */
	public static Map<String, String> getToolTipLocationInformation(Project project, List<LinkResult> connectedInterfaces) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (connectedInterfaces == null) {
			return result;
		}
		ILocationInformation locInfo = (ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class.getName());
		for (LinkResult linkResult : connectedInterfaces) {
			Link link = linkResult.getLink();
			LocationInformationBean bean = locInfo == null ? null
					: locInfo.getLocationInformation(project, ILocationInformation.LocationKey.SENSOR_ACTUATOR, link);
			result.put(link.toString(), bean == null ? null : bean.toString());
		}
		return result;
	}

	/** The name and data type a tool tip shows for the interface. */
	public static InterfaceToolTipData getInterfaceToolTipData(BlockInterface blockInterface) {
		return new InterfaceToolTipData(blockInterface.getName(), String.valueOf(blockInterface.getDatatype()));
	}

	/** The tool tip of an interface figure: its name, type, value and mappings. */
	public static IFigure createToolTip(BlockInterface blockInterface, DefaultBorderItemFigure figure) {
		TInterfaceInstance instance = figure.getInterfaceInstance();
		if (instance == null) {
			return null;
		}
		return new InterfaceTooltipFigure(instance.getLink(), instance.getProject(), null, blockInterface);
	}

	/** The power flow value figure of the block's interfaces under the point, or null. */
	public static InterfacePfValueFigure getPowerflowLabelAt(AbstractBlockEditPart blockEditPart, Point point) {
		for (Object child : blockEditPart.getChildren()) {
			if (child instanceof AbstractInterfaceEditPart) {
				InterfacePfValueFigure label = ((AbstractInterfaceEditPart) child).getPowerflowFigure();
				if (label != null && label.isVisible() && label.getBounds().contains(point)) {
					return label;
				}
			}
		}
		return null;
	}

	/** The interfaces at the other end of the ladder block's connections. */
	public static List<BlockInterface> getOtherEndConnectedInterfacesForLadder(AbstractBlock block) {
		List<BlockInterface> result = new ArrayList<BlockInterface>();
		for (OutputInterface output : block.getOutputInterfaces()) {
			for (Connection connection : output.getConnections()) {
				if (connection.getInputInterface() != null) {
					result.add(connection.getInputInterface());
				}
			}
		}
		for (InputInterface input : block.getInputInterfaces()) {
			Connection connection = input.getConnection();
			if (connection != null && connection.getOutputInterface() != null) {
				result.add(connection.getOutputInterface());
			}
		}
		return result;
	}

	/** The multi program of the active project. */
	public static PasMultiProgram getPasMultiProgram() {
		return MultiUtils.getMultiProgram(PlatformLogicPlugin.getProjectManager().getActiveProject());
	}

	/** Adds the destruction of the block to the command. */
	public static void createBlockDeleteCommands(AbstractBlock block, CompositeCommand compositeCommand) {
		DestroyElementRequest destroy = new DestroyElementRequest(MultiModelUtils.getTransactionalEditingDomain(block.getProject()), block, false);
		compositeCommand.add(new PMultiDestroyElementCommand(destroy));
	}

	/** Saves the pages. */
	public static void savePagesContainingInstances(Collection<Page> pages) {
		MultiModelUtils.savePages(new LinkedHashSet<Page>(pages));
	}

	/** Logs the execution order the code generation worked out: the programs of each task. */
	public static void logResults(IPOUCodeContainer container) {
		if (container == null) {
			return;
		}
		Iterator<com.dravera.pas.platform.deployment2.deploymentModel.Task> tasks = container.getTasks();
		while (tasks.hasNext()) {
			com.dravera.pas.platform.deployment2.deploymentModel.Task task = tasks.next();
			try {
				StringBuilder text = new StringBuilder(String.valueOf(task)).append(':');
				for (Object rtp : container.getRTPs(task)) {
					text.append(' ').append(rtp);
				}
				LOGGER.info(text);
			} catch (Exception e) {
				LOGGER.error("Execution order of task " + task + " not available", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/** A copy of the image whose white pixels are transparent. */
	public static Image setWhiteToTransparent(Image image) {
		ImageData data = image.getImageData();
		data.transparentPixel = data.palette.getPixel(new RGB(255, 255, 255));
		return new Image(image.getDevice(), data);
	}

	private static Shell getShell() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}

	/**
	 * Asks to save the dirty current editor; true when the user cancels, and nothing is done then.
	 */
	public static boolean showSaveDialog() {
		PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
		if (editor == null || !editor.isDirty()) {
			return false;
		}
		MessageDialog dialog = new MessageDialog(getShell(), PASmultiMessages.SaveRequiredDialog_TITLE, null,
				PASmultiMessages.SaveRequiredDialog_MESSAGE_UserSaveChangesWiring, MessageDialog.QUESTION,
				new String[] { org.eclipse.jface.dialogs.IDialogConstants.OK_LABEL, org.eclipse.jface.dialogs.IDialogConstants.CANCEL_LABEL }, 0);
		if (dialog.open() != 0) {
			return true;
		}
		editor.doSave(new org.eclipse.core.runtime.NullProgressMonitor());
		return false;
	}

	/**
	 * Warns that the component type is saved automatically, unless the user turned the warning off;
	 * true to go on.
	 */
	public static boolean shouldContinueWithAutosave() {
		IPreferenceStore store = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
		if (!store.getBoolean(DefaultActions.PREFERENCE_WARNING_AUTOSAVE_TYPE)) {
			return true;
		}
		MessageDialogWithToggle dialog = MessageDialogWithToggle.openOkCancelConfirm(getShell(),
				PASmultiMessages.SaveRequiredDialog_TITLE, PASmultiMessages.MultiHistoryListener_AutosaveRequired,
				PASmultiMessages.TITLE_warning_autosave_type, true, null, null);
		store.setValue(DefaultActions.PREFERENCE_WARNING_AUTOSAVE_TYPE, dialog.getToggleState());
		return dialog.getReturnCode() == org.eclipse.jface.dialogs.IDialogConstants.OK_ID;
	}

	/**
	 * Asks before a component type's page is changed, as all its instances change; true to go on.
	 */
	public static boolean displayEditingInstanceTypeMessage(ComponentBlockType cbType) {
		if (cbType == null) {
			return true;
		}
		return MessageDialog.openConfirm(getShell(), PASmultiMessages.EditingInstanceType_Title,
				org.eclipse.osgi.util.NLS.bind(PASmultiMessages.EditingInstanceType_Message, cbType.getName()));
	}

	/** Tells the user that the project's library is too old for the action. */
	public static void notifyRequiresR2Library(PBaseObject object) {
		MessageDialog.openInformation(getShell(), PASmultiMessages.RequiresR2Library_Title,
				org.eclipse.osgi.util.NLS.bind(PASmultiMessages.RequiresR2Library_Message, object.getProject().getName()));
	}
}
