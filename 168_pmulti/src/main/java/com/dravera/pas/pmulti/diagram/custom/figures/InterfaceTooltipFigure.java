/*
 * Builds a draw2d tooltip for a block interface point: a header with its name and type, an
 * optional online value, a two-column grid of sub-variables with their mapping targets, a list of
 * mapping errors, and a hint footer, all inside a scroll pane capped at 500 by 500. The
 * constructor sets the inactive state, creates the scroll pane and then calls refreshMappings.
 * refreshMappings resolves the interface instance and builds the content tree, takes a text
 * snapshot for copying, and then appends the footer. activate and deactivate swap the border and
 * the footer hint. The shared mappings set collects mapped child links, drops each link once it is
 * shown with mapping info, and lists whatever is left as mapping errors.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.platform.gui.tooltip.IActivatableTooltip;
import com.dravera.pas.platform.gui.tooltip.ICopyableTooltip;
import com.dravera.pas.platform.gui.tooltip.IScrollableTooltip;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.gui.common.InterfaceToolTipData;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGuiConstants;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.MultiPowerflowInstanceController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.SchemeBorder;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The three tooltip interfaces are served by activate/deactivate for the F8-style activation, the
 * handleScroll methods for keyboard scrolling, and getCopyText for the copy action.
 */
public class InterfaceTooltipFigure extends Figure implements IActivatableTooltip, IScrollableTooltip,
		ICopyableTooltip {

	/**
	 * Used to look up the interface instance; if no instance is found, it is resolved through the
	 * link resolver to find the domain variable.
	 */
	private Link _interfaceInstanceLink = null;
	/**
	 * Supplies the header name and type, and the sub-variables that are listed when no domain
	 * object can be resolved.
	 */
	private BlockInterface _blockInf = null;
	private IPasProject _project = null;
	/**
	 * Set to true the first time createMappingLabels finds non-empty mapping info; nothing in this
	 * class sets it back to false, so it stays true across later refreshes.
	 */
	private boolean _isMapped = false;
	/**
	 * A non-null, non-empty value makes isOnline return true; it is also the fallback text when
	 * the powerflow cache has no value.
	 */
	private String _onlineValue = null;
	private ScrollPane _scrollpane;
	private static final Border FOOTER_TOP_LINE = new OneLineBorder(ColorConstants.gray, 1, 8);

	/**
	 * Both limits are enforced in ToolTipScrollPane.getPreferredSize; MAX_WIDTH is also the width
	 * hint for the scroll pane and the footer.
	 */
	public static final int MAX_HEIGHT = 500, MAX_WIDTH = 500;
	/**
	 * Pixel step for each handleScroll call.
	 */
	private static final int SCROLLING_INCREMENT = 25;
	/**
	 * Links of mapped children, collected from the domain object during a build.
	 * createMappingLabels removes a link once it has shown that link's mapping, and the links that
	 * remain are rendered under the mapping-errors heading. Being a LinkedHashSet, it drops
	 * duplicates and keeps discovery order.
	 */
	private Set<Link> mappings = new LinkedHashSet<Link>();

	/**
	 * Null until the constructor's first setState call, which is why setState and
	 * refreshFooterActionLabel both tolerate a missing previous value.
	 */
	private STATE _state;

	private static final Border INACTIVE_TOOLTIP_BORDER = new CompoundBorder(new LineBorder(
			ColorConstants.tooltipBackground, 3), new LineBorder(ColorConstants.gray, 1));

	private static final Border ACTIVE_TOOLTIP_BORDER = new CompoundBorder(new SchemeBorder(new SchemeBorder.Scheme(
			new Color[] { ColorConstants.white }, new Color[] { ColorConstants.darkGray })), new LineBorder(
			SWTConstants.HOVER_ACTIVE_BORDER_COLOR, 3));
	/**
	 * Null until the first content build, so the footer refresh triggered by the constructor's
	 * early setState does nothing.
	 */
	private Label _footer;
	private TInterfaceInstance _blkInterfaceInst;
	/**
	 * Label text of the content tree, captured before the footer is added so the copied text
	 * leaves out the footer hints.
	 */
	private String _copyText;

	/**
	 * The order matters here. setState can run before any content exists because the footer is
	 * still null. The scroll pane must exist before refreshMappings, which sets its contents.
	 */
	public InterfaceTooltipFigure(Link interfaceLink, IPasProject project, String onlineValue, BlockInterface blockInf) {
		this._interfaceInstanceLink = interfaceLink;
		this._blockInf = blockInf;
		this._project = project;
		this._onlineValue = onlineValue;

		setBorder(new MarginBorder(4));
		setLayoutManager(new ToolbarLayout(false));
		setState(STATE.INACTIVE);
		_scrollpane = new ToolTipScrollPane();
		refreshMappings();
		_scrollpane.setScrollBarVisibility(ScrollPane.AUTOMATIC);
		GridData gd = new GridData();
		gd.widthHint = MAX_WIDTH;
		add(_scrollpane, gd);
	}

	/**
	 * Flattens every Label text in the figure tree into one string, with line breaks where rows
	 * end.
	 */
	private String computeTooltipTextForCopying(IFigure tooltipContents) {
		StringBuilder builder = new StringBuilder();
		getTextFromLabel(tooltipContents, builder);
		return builder.toString();
	}

	@SuppressWarnings("rawtypes")
	private void getTextFromLabel(IFigure contents, StringBuilder builder) {
		if (contents instanceof Label)
			builder.append(((Label) contents).getText());
		List children = contents.getChildren();
		if (children == null || children.isEmpty())
			return;

		boolean isGrid = false;
		int numColumns = 0;
		// numColumns is read only for grid layouts, so the modulo on the newline test is evaluated
		// only when isGrid is true.
		if (contents.getLayoutManager() != null && contents.getLayoutManager() instanceof GridLayout) {
			isGrid = true;
			numColumns = ((GridLayout) contents.getLayoutManager()).numColumns;
		}

		for (int i = 0; i < children.size(); i++) {
			Object child = children.get(i);
			if (child instanceof IFigure) {
				IFigure childFigure = (IFigure) child;
				getTextFromLabel(childFigure, builder);
			}
			// The first clause ends the final row even when the child count is not a multiple of
			// numColumns; the || means a child that is both last and row-ending gets only one
			// newline.
			if ((i + 1) >= children.size() || (isGrid && (i + 1) % numColumns == 0))
				builder.append("\n");
		}
	}

	/**
	 * Rebuilds the whole content figure on each call and replaces the scroll pane's contents, so
	 * callers can re-run it after the mapping or online data changes.
	 */
	public void refreshMappings() {
		IFigure tooltipContents = handleMappingAndOnlineInfo();
		tooltipContents.setBorder(new MarginBorder(0, 4, 0, 4));
		_scrollpane.setContents(tooltipContents);
	}

	/**
	 * Adds, in order, the header, the online value, the sub-variable grid, the mapping errors, and
	 * then the footer. The copy text is captured just before the footer.
	 */
	private IFigure handleMappingAndOnlineInfo() {

		IFigure baseFigure = new Figure();
		baseFigure.setLayoutManager(new ToolbarLayout(false));
		PageEditPart pep = null;
		// Cleared first so that a failed lookup during a refresh does not leave the previous
		// build's instance in place for the footer and value logic.
		this._blkInterfaceInst = null;

		// When a powerflow diagram editor is current, the instance is searched relative to the
		// block its page refers to; otherwise the project-wide instance controller searches by
		// link.
		if (PmultiPfDiagramEditor.getCurrent() != null) {
			pep = (PageEditPart) PmultiPfDiagramEditor.getCurrent().getDiagramEditPart();
		}

		if (pep != null) {
			this._blkInterfaceInst = PmultiPfDiagramEditor.getCurrent().findBII(this._interfaceInstanceLink,
					pep.getTypeOrInstanceReferredTBlock());
		} else {
			this._blkInterfaceInst = MultiInstanceController.getInstance(_project).findInterfaceInstance(
					_interfaceInstanceLink);
		}

		createInterfaceInfoLabels(baseFigure);
		handleValueInfo(baseFigure, _blkInterfaceInst, pep);
		Figure grid = new Figure();
		GridLayout gridLayout = new GridLayout(2, false);
		grid.setLayoutManager(gridLayout);
		IMAbstractVariable domainObject = null;
		// With an instance, its own mappings span both grid columns and its domain object drives
		// the rows. Without one, the link is resolved directly, and the result is used only if it
		// is an IMAbstractVariable.
		if (_blkInterfaceInst != null) {
			domainObject = _blkInterfaceInst.getDomainObject();
			Figure mappings = createMappingLabels(pep, domainObject);
			if (mappings != null) {
				GridData gd = new GridData();
				gd.horizontalSpan = 2;
				grid.add(mappings, gd);
			}
		} else {
			LinkResult domainResult = new PmultiLinkResolverProvider().resolve(_project, _interfaceInstanceLink);
			IMInterface imInterface = domainResult.getInterface();
			if (imInterface instanceof IMAbstractVariable) {
				domainObject = (IMAbstractVariable) imInterface;
			}
		}

		// With no domain object, the rows fall back to the block interface's declared
		// sub-variables, and no mapping-error candidates are gathered.
		if (domainObject == null) {
			for (IMAbstractVariable child : _blockInf.getSubVariables()) {
				createInterfaceDataLabels(child, "defaultFontSmallBold", grid, pep);
			}
		} else {

			// Only MultiDomainObject instances contribute mapped children as error candidates;
			// rows built later remove the candidates they display.
			if (domainObject instanceof MultiDomainObject)
				mappings.addAll(StructUtils.getMappedChildren((MultiDomainObject) domainObject));

			// Arrays are not expanded element by element here; handleArray lists only the elements
			// that have mappings.
			if (!StructUtils.isAnonymousOrDDTArray(domainObject.getDatatype())) {
				for (IMAbstractVariable child : domainObject.getSubVariables()) {
					createInterfaceDataLabels(child, "defaultFontSmallBold", grid, pep);
				}
			} else {

				handleArray(pep, domainObject, grid);
			}
		}

		baseFigure.add(grid);

		// Candidates still in the set were never matched by a row with mapping info, so each is
		// shown with an error icon.
		if (!mappings.isEmpty()) {
			Label mappingErrorLabel = new Label(PASmultiMessages.InterfacePointTooltip_MappingErrors);
			mappingErrorLabel.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontBold"));
			GridData gd = new GridData();
			gd.horizontalSpan = 2;
			grid.add(mappingErrorLabel, gd);
			for (Link mapping : mappings) {
				String interfaceName = "";
				String dataType = "";

				// For an array element, the tail instance is the index and the tail of the link
				// without its tail gives the owner's name, which produces a label of the form
				// owner[index].
				if (mapping.isArrayElement()) {
					String index = mapping.getTail().getInstance().toString();
					interfaceName = mapping.removeTail().getTail().getInstance().toString() + "[" + index + "]";
					dataType = mapping.getTail().getType().toString();
				} else {
					interfaceName = mapping.getTail().getInstance().toString();
					dataType = mapping.getTail().getType().toString();
				}
				handleNameTypeLabels("defaultFontSmallBold", grid, interfaceName, dataType, true);
			}
		}

		// Compute tooltip content for the copying topic before handling the footer label
		this._copyText = computeTooltipTextForCopying(baseFigure);

		// Handle Footer Label
		Figure footerFigure = new Figure();
		footerFigure.setLayoutManager(new ToolbarLayout(true));
		_footer = new Label();
		_footer.setFont(SWTConstants.SMALL_FONT);
		_footer.setForegroundColor(ColorConstants.gray);
		_footer.setBorder(FOOTER_TOP_LINE);
		_footer.setLabelAlignment(PositionConstants.RIGHT);
		_footer.setTextAlignment(PositionConstants.RIGHT);
		// Fixed width and a 16-pixel height hint for the footer row.
		GridData gd = new GridData();
		gd.widthHint = MAX_WIDTH;
		gd.heightHint = 16;
		footerFigure.add(_footer);
		baseFigure.add(footerFigure, gd);
		// _footer exists now, so this call fills in the hint text that the constructor's earlier
		// setState call skipped.
		refreshFooterActionLabel();

		return baseFigure;
	}

	/**
	 * Concatenates two optional parts. The first is a double-click hint, added only when the
	 * tooltip is online, a powerflow editor is current, the instance has a task, its datatype is
	 * complex and it is watchable. The second is an F8 or Ctrl+C hint that depends on _state. For
	 * example, an inactive tooltip on a watchable complex online value gets the double-click text,
	 * a newline, and then the F8 text.
	 */
	private String getFooterActionText() {
		String text = "";

		// add info text for complex online values
		if (isOnline() && PmultiPfDiagramEditor.getCurrent() != null && _blkInterfaceInst != null)
			if (PmultiPfDiagramEditor.getCurrent().getTaskForBii(_blkInterfaceInst) != null)
				if (DatatypeUtilities.isComplexType(DatatypeUtilities.getStringForDatatype(_blkInterfaceInst.getBlockInterface().getDatatype())))
					if (PmultiVwController.getInstance().isInterfaceWatchable(_blkInterfaceInst, true))
						text += PASmultiMessages.InterfacePointTooltip_DoubleClickComplex + "\n";

		// The key hint is added only with the GUI running, an active shell, and focus in one of
		// the two diagram editors; otherwise the footer can be empty.
		if (PmultiGUIUtil.isGuiOn()) {
			Display display = PlatformUI.getWorkbench().getDisplay();
			if (display.getActiveShell() != null
					&& ((PmultiDiagramEditor.getCurrent() != null && PmultiDiagramEditor.getCurrent().hasFocus()) || (PmultiPfDiagramEditor
							.getCurrent() != null && PmultiPfDiagramEditor.getCurrent().hasFocus())))
				switch (_state) {
				case ACTIVE:
					text += PASmultiMessages.InterfacePointTooltip_CTRL_C_To_Copy;
					break;
				case INACTIVE:
					text += PASmultiMessages.InterfacePointTooltip_F8ToActivate;
					break;
				}
		}
		return text;
	}

	/**
	 * Only MultiDomainObject arrays are handled. On a powerflow page, elements with cached mapping
	 * info are listed and the method returns. Elsewhere, each mapped child link's instance is
	 * parsed as an integer index (a non-numeric string throws NumberFormatException) and rebuilt
	 * as an element, which is shown only if its link type equals the mapped link's type.
	 */
	private void handleArray(PageEditPart pep, IMAbstractVariable absVariable, Figure grid) {

		if (absVariable instanceof MultiDomainObject) {
			MultiDomainObject mdo = (MultiDomainObject) absVariable;

			if (pep != null && pep.getPage().isPowerflowPage()) {
				MultiPowerflowInstanceController pfInstController = MultiPowerflowInstanceController.getInstance(pep);
				for (IMAbstractVariable arrayElement : absVariable.getSubVariables()) {
					Map<String, String> mappingLocationInfoMap = pfInstController.getCachedMappings(arrayElement);
					if (mappingLocationInfoMap != null) {
						createInterfaceDataLabels(arrayElement, "defaultFontSmallBold", grid, pep);
					}
				}
				return;
			}

			Set<Link> foundMappings = StructUtils.getMappedChildren(mdo);
			for (Link arrayElement : foundMappings) {
				GridData gd = new GridData();
				gd.horizontalSpan = 2;

				IMAbstractVariable child = MultiArrayUtils.createArrayElement(mdo,
						Integer.valueOf(Integer.parseInt(arrayElement.getInstance())));
				if (child != null && child.getLink().getType().equals(arrayElement.getType())) {
					createInterfaceDataLabels(child, "defaultFontSmallBold", grid, pep);
				}
			}

			return;
		}
	}

	/**
	 * Header row: the bold name plus separator, followed by the type in the "type" color, both
	 * taken from the block interface.
	 */
	private void createInterfaceInfoLabels(IFigure baseFigure) {
		InterfaceToolTipData toolTipData = PmultiGUIUtil.getInterfaceToolTipData(_blockInf);
		Figure labels = new Figure();
		labels.setLayoutManager(new ToolbarLayout(true));
		Label nameLabel = new Label(toolTipData.getName() + InterfaceToolTipData.getSeparator());
		nameLabel.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontBold"));
		labels.add(nameLabel);
		Label typeLabel = new Label(toolTipData.getType());
		typeLabel.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontBold"));
		typeLabel.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("type"));
		labels.add(typeLabel);
		baseFigure.add(labels);
	}

	/**
	 * Picks its data source by page kind: powerflow pages read the controller's cached mappings
	 * and errors, and other pages compute connected interfaces from the project model. Non-empty
	 * info marks the tooltip mapped, removes the child's link from the error candidates, and
	 * returns a labels figure; otherwise it returns null and callers add nothing.
	 */
	private Figure createMappingLabels(PageEditPart pep, IMAbstractVariable child) {

		Map<String, String> mappingLocationInfoMap;
		List<String> mappingsInError;
		Figure figure = null;

		if (pep != null && pep.getPage().isPowerflowPage()) {
			MultiPowerflowInstanceController pfInstController = MultiPowerflowInstanceController.getInstance(pep);
			mappingLocationInfoMap = pfInstController.getCachedMappings(child);
			mappingsInError = pfInstController.getCachedMappingErrors(child);
		} else {
			List<LinkResult> connectedInterfaces = PmultiGUIUtil.getUserConnectedInterfaces(child,
					_project.getModel(), false);
			mappingLocationInfoMap = PmultiGUIUtil.getToolTipLocationInformation(_project.getModel(),
					connectedInterfaces);
			mappingsInError = PmultiGUIUtil.getMappingInError(child);
		}

		if (mappingLocationInfoMap != null && !mappingLocationInfoMap.isEmpty()) {

			_isMapped = true;
			mappings.remove(child.getLink());
			figure = updateMappingLabels(mappingLocationInfoMap, mappingsInError);
		}
		return figure;
	}

	/**
	 * Always adds a name/type pair, so the two-column grid stays aligned. Mapping rows are added
	 * only for outputs or predefined single-element structs, and array-typed ones recurse through
	 * handleArray back into this method for each shown element. The boolean passed to
	 * getStringForDatatype is true for SAFE variables.
	 */
	private void createInterfaceDataLabels(IMAbstractVariable subVariable, String font, Figure grid, PageEditPart pep) {
		String interfaceName = "";
		String dataType = "";
		if (subVariable != null) {
			interfaceName = subVariable.getDisplayName();
			dataType = DatatypeUtilities.getStringForDatatype(subVariable.getSafetytype() == Safetytype.SAFE,
					subVariable.getDatatype());
		}
		handleNameTypeLabels(font, grid, interfaceName, dataType, false);
		if (subVariable.isOutput()
				|| com.dravera.pas.platform.interaspect.services.util.StructUtils.isPredefinedSingleElementStruct(subVariable)) {
			Figure mappingLables = createMappingLabels(pep, subVariable);
			if (mappingLables != null) {
				GridData gd = new GridData();
				gd.horizontalSpan = 2;
				grid.add(mappingLables, gd);
			}

			if (StructUtils.isAnonymousOrDDTArray(subVariable.getDatatype())) {
				handleArray(pep, subVariable, grid);
			}
		}
		// * handle online value info in powerflow
		if (pep != null && pep.getPage().isPowerflowPage()) {
			// On powerflow pages, an online value pair follows each row when the cache holds one.
			handlePapCurrentValueLabels(subVariable, font, grid, pep);
		}
	}

	/**
	 * An empty cached value adds nothing. Otherwise two labels fill one grid row, the caption with
	 * a leading space and the value in the "online_value" color.
	 */
	private void handlePapCurrentValueLabels(IMAbstractVariable subVariable, String font, Figure grid, PageEditPart pep) {
		MultiPowerflowInstanceController pfInstController = MultiPowerflowInstanceController.getInstance(pep);
		String value = pfInstController.getCachedPapValue(subVariable.getLink());
		if (!value.isEmpty()) {
			Label currentValueLabel = new Label(" " + PASmultiMessages.Tooltip_Online_Value
					+ InterfaceToolTipData.getSeparator());
			currentValueLabel.setFont(PmultiResourceRegistry.getFontRegistry().get(font));
			grid.add(currentValueLabel);

			Label papValueLabel = new Label(value);
			papValueLabel.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall"));
			papValueLabel.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("online_value"));
			grid.add(papValueLabel);
		}
	}

	/**
	 * Adds exactly two cells, one grid row, per call. The name label is declared as a Figure and
	 * cast back to Label to set the error icon.
	 */
	private void handleNameTypeLabels(String font, Figure grid, String interfaceName, String dataType,
			boolean isWithError) {
		Figure nameLabel = new Label(interfaceName + InterfaceToolTipData.getSeparator());
		if (isWithError)
			((Label) nameLabel).setIcon(PmultiGuiConstants.ERROR_IMAGE);

		nameLabel.setFont(PmultiResourceRegistry.getFontRegistry().get(font));
		grid.add(nameLabel);

		Label typeLabel = new Label(dataType);
		typeLabel.setFont(PmultiResourceRegistry.getFontRegistry().get(font));
		typeLabel.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("type"));
		grid.add(typeLabel);
	}

	/**
	 * Does nothing unless isOnline. When an instance exists, its cached powerflow value takes
	 * precedence, and an empty cache result falls back to the value passed to the constructor.
	 */
	private void handleValueInfo(IFigure baseFigure, TInterfaceInstance blkInterfaceInst, PageEditPart pep) {
		if (isOnline()) {
			String value = "";
			if (blkInterfaceInst != null) {
				MultiPowerflowInstanceController pfInstController = MultiPowerflowInstanceController.getInstance(pep);
				value = pfInstController.getCachedPapValue(blkInterfaceInst.getLink());
			}

			if (value.isEmpty()) {
				value = _onlineValue;
			}
			Figure labels = new Figure();
			labels.setLayoutManager(new ToolbarLayout(true));
			Label onlineLabel = new Label(PASmultiMessages.Tooltip_Online_Value + InterfaceToolTipData.getSeparator());
			onlineLabel.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontBold"));
			labels.add(onlineLabel);
			Label onlineValueLabel = new Label(value);
			onlineValueLabel.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("online_value"));
			labels.add(onlineValueLabel);
			baseFigure.add(labels);
		}
	}

	/**
	 * For each map entry, it adds a "mapped to" row with the target name (marked with an error
	 * icon if the target is listed in mappingsInError), then a separate row with the location text
	 * if one exists. A null key skips the first row but still shows the location.
	 */
	private Figure updateMappingLabels(Map<String, String> mappingLocationInfoMap, List<String> mappingsInError) {
		Figure allMappingLabels = new Figure();
		allMappingLabels.setLayoutManager(new ToolbarLayout(false));
		Set<String> mappings = mappingLocationInfoMap.keySet();
		for (String mapping : mappings) {
			String locationInfomation = mappingLocationInfoMap.get(mapping);
			if (mapping != null) {
				Figure mappingLabels = new Label();
				mappingLabels.setLayoutManager(new ToolbarLayout(true));
				Label mappedTo = new Label(PASmultiMessages.InterfacePointTooltip_MappedTo);
				mappedTo.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall"));
				mappingLabels.add(mappedTo);

				String labelText = NamingObjectsUtil.displayTheSameNameProjectInLocationInfo(_project, mapping);
				Label mappingLabel = new Label(labelText + " ");
				mappingLabel.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontSmallItalic"));

				if (mappingsInError.contains(mapping))
					mappingLabel.setIcon(PmultiGuiConstants.ERROR_IMAGE);

				mappingLabels.add(mappingLabel);
				allMappingLabels.add(mappingLabels);
			}
			if (locationInfomation != null) {
				Figure mappingLabels = new Label();
				mappingLabels.setLayoutManager(new ToolbarLayout(true));
				Label mappedTo = new Label(locationInfomation);
				mappedTo.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall"));
				mappingLabels.add(mappedTo);
				allMappingLabels.add(mappingLabels);
			}
		}
		return allMappingLabels;
	}

	/**
	 * True once any createMappingLabels call in any build found mapping info.
	 */
	public boolean isMapped() {
		return _isMapped;
	}

	/**
	 * Online means a non-null, non-empty online value was supplied at construction.
	 */
	public boolean isOnline() {
		if (this._onlineValue != null && !this._onlineValue.isEmpty()) {
			return true;
		}
		return false;
	}

	public void activate() {
		setState(STATE.ACTIVE);
	}

	public void deactivate() {
		setState(STATE.INACTIVE);
	}

	/**
	 * Returns early when the state is unchanged, which also skips the footer refresh. Otherwise it
	 * swaps the border and re-renders the footer hint for the new state.
	 */
	private void setState(STATE state) {
		if (_state == state) {
			return;
		}
		_state = state;
		switch (state) {
		case ACTIVE:
			setBorder(ACTIVE_TOOLTIP_BORDER);
			break;
		case INACTIVE:
			setBorder(INACTIVE_TOOLTIP_BORDER);
			break;
		}
		refreshFooterActionLabel();
	}

	/**
	 * No-op before the footer exists. Active state turns the hint dark green; inactive or unset
	 * state shows it gray.
	 */
	private void refreshFooterActionLabel() {
		if (_footer != null) {
			_footer.setText(getFooterActionText());
			if (_state != null && _state.equals(InterfaceTooltipFigure.STATE.ACTIVE))
				_footer.setForegroundColor(ColorConstants.darkGreen);
			else
				_footer.setForegroundColor(ColorConstants.gray);
			_footer.repaint();
		}
	}

	/**
	 * Caps the preferred size so that larger contents scroll instead of growing the tooltip; for
	 * example, content 800 pixels tall is reported as 500.
	 */
	private class ToolTipScrollPane extends ScrollPane {

		@Override
		public Dimension getPreferredSize(int wHint, int hHint) {
			Dimension d = super.getPreferredSize(wHint, hHint);
			d.height = Math.min(d.height, MAX_HEIGHT);
			d.width = Math.min(d.width, MAX_WIDTH);
			return d;
		}
	}

	/**
	 * Moves the vertical offset 25 pixels toward the top, for example from 100 to 75.
	 */
	public void handleScrollUp() {
		int currentVOffset = _scrollpane.getViewport().getVerticalRangeModel().getValue();
		_scrollpane.scrollVerticalTo(currentVOffset - SCROLLING_INCREMENT);
	}

	/**
	 * Moves the vertical offset 25 pixels down, for example from 100 to 125.
	 */
	public void handleScrollDown() {
		int currentVOffset = _scrollpane.getViewport().getVerticalRangeModel().getValue();
		_scrollpane.scrollVerticalTo(currentVOffset + SCROLLING_INCREMENT);

	}

	/**
	 * Horizontal counterparts of the vertical handlers, using the same 25-pixel step.
	 */
	public void handleScrollLeft() {
		int currentVOffset = _scrollpane.getViewport().getHorizontalRangeModel().getValue();
		_scrollpane.scrollHorizontalTo(currentVOffset - SCROLLING_INCREMENT);
	}

	public void handleScrollRight() {
		int currentVOffset = _scrollpane.getViewport().getHorizontalRangeModel().getValue();
		_scrollpane.scrollHorizontalTo(currentVOffset + SCROLLING_INCREMENT);
	}

	/**
	 * Returns the snapshot from the most recent build, which never includes the footer text.
	 */
	@Override
	public String getCopyText() {
		return this._copyText;
	}

	/**
	 * Drives the border choice and the footer hint; ACTIVE shows the copy hint and INACTIVE shows
	 * the activation hint.
	 */
	private static enum STATE {
		ACTIVE, INACTIVE;
	}
}
