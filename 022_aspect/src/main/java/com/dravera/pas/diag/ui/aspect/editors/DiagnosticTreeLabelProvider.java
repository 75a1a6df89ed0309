/*
 * Supplies the icons and texts for the diagnostic editor's tree table. Top-level rows are
 * diagnostic items and child rows are instance wrappers. The viewer calls getColumnImage and
 * getColumnText for each cell with a column index, and that index is matched against the ordinals
 * of EditorColumns, so the table's column order must follow the enum order. Item rows take their
 * priority and scope from the first decider config, while instance rows take them from the
 * wrapper. One lazily created instance is shared through getInstance.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.logic.InstanceEnabledUtil;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.services.core.logic.controller.AccessProtectionStatusService;
import com.dravera.pas.services.core.logic.interfaces.IAccessProtectionStatusService;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class DiagnosticTreeLabelProvider implements ITableLabelProvider {
	
	private static final String WRITE_PROTECTED_ICON = "/icons/diagnostic_1key.png";
	private static final String READ_PROTECTED_ICON = "/icons/diagnostic_2key.png";
	private static final String DIAGNOSTIC_CERTIFIED_ICON = "/icons/diagnostic_green_cert.png";
	private static final String DIAGNOSTIC_CERTIFIED_PILZ_ICON = "/icons/diagnostic_red_cert.png";
	private static final String DIAGNOSTIC_INSTANCE_ICON = "/icons/diagnostic_instance.PNG";
	private static final String DIAGNOSTIC_UNATTACHED_ICON = "/icons/diagnostic_blank.PNG";
	public static final String CHECKED_ICON = "/icons/checked.gif";
	public static final String UNCHECKED_ICON = "/icons/unchecked.gif";
	public static final String PARTIALLY_CHECKED_ICON = "/icons/checked-greyed.gif";

	private static final String WRITE_PROTECTED_ICON_KEY = "WRITE_PROTECTED_ICON_KEY";
	private static final String READ_PROTECTED_ICON_KEY = "READ_PROTECTED_ICON_KEY";
	private static final String DIAGNOSTIC_CERTIFIED_ICON_KEY = "DIAGNOSTIC_CERTIFIED_ICON_KEY";
	private static final String DIAGNOSTIC_CERTIFIED_PILZ_ICON_KEY = "DIAGNOSTIC_CERTIFIED_PILZ_ICON_KEY";
	private static final String DIAGNOSTIC_INSTANCE_ICON_KEY = "DIAGNOSTIC_INSTANCE_ICON_KEY";
	private static final String DIAGNOSTIC_UNATTACHED_ICON_KEY = "DIAGNOSTIC_UNATTACHED_ICON_KEY";
	private static final String CHECKED_ICON_KEY = "CHECKED_ICON_KEY";
	private static final String UNCHECKED_ICON_KEY = "UNCHECKED_ICON_KEY";
	private static final String PARTIALLY_CHECKED_ICON_KEY = "PARTIALLY_CHECKED_ICON_KEY";

	/**
	 * Each image is fetched once, when the shared instance is created, through Activator.getImage
	 * using a key constant paired with a path constant from above.
	 */
	public Image WRITE_PROTECTED_ICON_IMG = Activator.getImage(WRITE_PROTECTED_ICON_KEY, WRITE_PROTECTED_ICON);
	public Image READ_PROTECTED_ICON_IMG = Activator.getImage(READ_PROTECTED_ICON_KEY, READ_PROTECTED_ICON);
	public Image DIAGNOSTIC_CERTIFIED_ICON_IMG = Activator.getImage(
			DIAGNOSTIC_CERTIFIED_ICON_KEY, DIAGNOSTIC_CERTIFIED_ICON);
	private Image DIAGNOSTIC_CERTIFIED_PILZ_ICON_IMG = Activator.getImage(
			DIAGNOSTIC_CERTIFIED_PILZ_ICON_KEY, DIAGNOSTIC_CERTIFIED_PILZ_ICON);
	private Image DIAGNOSTIC_INSTANCE_ICON_IMG = Activator.getImage(
			DIAGNOSTIC_INSTANCE_ICON_KEY, DIAGNOSTIC_INSTANCE_ICON);
	public Image DIAGNOSTIC_UNATTACHED_ICON_IMG = Activator.getImage(
			DIAGNOSTIC_UNATTACHED_ICON_KEY, DIAGNOSTIC_UNATTACHED_ICON);
	
	private Image CHECKED_ICON_IMG = Activator.getImage(CHECKED_ICON_KEY, CHECKED_ICON);
	private Image UNCHECKED_ICON_IMG = Activator.getImage(UNCHECKED_ICON_KEY, UNCHECKED_ICON);
	private Image PARTIALLY_CHECKED_IMG = Activator.getImage(PARTIALLY_CHECKED_ICON_KEY, PARTIALLY_CHECKED_ICON);
	/**
	 * The error, warning and info images come from the workbench shared images and mark the
	 * priority bands in the priorityImage column.
	 */
	private Image IMG_OBJS_ERROR_TSK = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
	private Image IMG_OBJS_WARN_TSK = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);
	private Image IMG_OBJS_INFO_TSK = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK);
	private Image DIAGNOSTIC_ICON_FILE_IMG = Activator.getImage("PROCESS_DIAGNOSTICS_EDITOR_CONTEXT", "/icons/diagnostic.png");
	
	private static DiagnosticTreeLabelProvider _singletonInstance = null;

	/**
	 * A private constructor for this singleton class
	 */
	private DiagnosticTreeLabelProvider() {
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static DiagnosticTreeLabelProvider getInstance() {
		if (_singletonInstance == null) {
			_singletonInstance = new DiagnosticTreeLabelProvider();
		}
		return _singletonInstance;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex == EditorColumns.name.ordinal()) {
			if (element instanceof DiagnosticItem) {
				DiagnosticItemImpl diag = (DiagnosticItemImpl) element;
				// Stays false when the item has no POU logical address, which leads to the
				// unattached icon further down.
				boolean attachedBlockResolves = false;
				if (diag.getPouLogicalAddress() != null) {
					// The item counts as attached only if resolving its logical address in the
					// item's project yields a non-null interface.
					attachedBlockResolves = LinkResolverService
							.getInstance().resolve(
									PlatformUIPlugin.getProjectManager().getPasProject(diag),
									diag.getPouLogicalAddress())
							.getInterface() != null;
				}
				// A problem marker takes precedence over protection status: an attached item gets
				// the diagnostic icon with an overlay at the bottom-left corner, and an unattached
				// item gets the blank icon.
				if (DiagProblemMarkerUtils.checkForProblemMarker(diag))
					return attachedBlockResolves ? com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(DIAGNOSTIC_ICON_FILE_IMG, IDecoration.BOTTOM_LEFT) : DIAGNOSTIC_UNATTACHED_ICON_IMG;
				else if (attachedBlockResolves) {
					// Protection states are checked from the strongest down (read-certify, then
					// read, then write), and the first match decides the icon.
					IMInterface imInterface = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(diag);
					IAccessProtectionStatusService accessProtectionStatus = AccessProtectionStatusService
							.getProtectionStatusProvider(imInterface
									.getLink());
					if (accessProtectionStatus.isProtectionStatusReadCertify(imInterface)) {
						// A certified item whose diagnostic ID kind part is 'P' gets the red
						// certificate icon; any other kind gets the green one.
						return diag.getDiagnosticID().getKindPart() == 'P' ? DIAGNOSTIC_CERTIFIED_PILZ_ICON_IMG
								: DIAGNOSTIC_CERTIFIED_ICON_IMG;
					} else if (accessProtectionStatus.isProtectionStatusRead(imInterface))
						return READ_PROTECTED_ICON_IMG;
					else if (accessProtectionStatus.isProtectionStatusWrite(imInterface))
						return WRITE_PROTECTED_ICON_IMG;					
				}				
				// Reached when there is no marker and no protection state applies, or when the
				// item is unattached.
				return attachedBlockResolves ? DIAGNOSTIC_ICON_FILE_IMG : DIAGNOSTIC_UNATTACHED_ICON_IMG;
			} else if (element.getClass().equals(DiagnosticTreeInstanceWrapper.class)) {
				return DIAGNOSTIC_INSTANCE_ICON_IMG;
			}
		} else if (columnIndex == EditorColumns.priorityImage.ordinal()) {
			DiagnosticInfoDeciderConfig deciderConfig = null;
			if (element.getClass().equals(DiagnosticItemImpl.class)) {
				DiagnosticItem diagItem = (DiagnosticItem) element;
				if (diagItem.getDiagnosticInfoDeciderConfigs().size() > 0) {
					deciderConfig = diagItem.getDiagnosticInfoDeciderConfigs().get(0);
				}
			} else if (element.getClass().equals(DiagnosticTreeInstanceWrapper.class)) {
				deciderConfig = ((DiagnosticTreeInstanceWrapper) element).getDiagInstanceModelObject();
			}
			PSRListItem priority = null;
			// Stays 0 when no decider config exists, which places such rows in the error band.
			int priorityNum = 0;
			if (null != deciderConfig) {
				priority = deciderConfig.getDiagnosticInformation().getPriority();
				priorityNum = priority.getNumber();
			}
			// The bands are 0–5 error, 6–10 warning and 11–15 info; for example, priority 7 shows
			// the warning icon. Anything above 15 falls through to return null, so the cell has no
			// image.
			if (priorityNum <= 5) {
				return IMG_OBJS_ERROR_TSK; 
			} else if (priorityNum <= 10) {
				return IMG_OBJS_WARN_TSK; 
			} else if (priorityNum <= 15) {
				return IMG_OBJS_INFO_TSK; 
			}
		} else if (columnIndex == EditorColumns.enabled.ordinal()) {
			if (element.getClass().equals(DiagnosticItemImpl.class)) {
				DiagnosticItem diagItem = (DiagnosticItemImpl) element;
				// Maps the combined state of the item's instances to a three-state checkbox: none
				// enabled gives unchecked, some gives partially checked, and all gives checked.
				InstanceEnabledUtil.DiagInstancesEnabled instancesEnabled = new InstanceEnabledUtil().areAllInstancesEnabled(diagItem);
				switch (instancesEnabled) {
					case NONE: return UNCHECKED_ICON_IMG;
					case SOME: return PARTIALLY_CHECKED_IMG;
					case ALL:  return CHECKED_ICON_IMG;
				}
			} else if (element.getClass().equals(DiagnosticTreeInstanceWrapper.class)) {
				DiagnosticTreeInstanceWrapper instance = (DiagnosticTreeInstanceWrapper) element;
				DiagnosticItem item = instance.getParentDiagnosticItem();
				// An instance listed among the parent's dissident instances shows the opposite of
				// the parent's enabled flag; for example, an enabled parent with this instance
				// listed yields unchecked.
				if (item.getDissidentInstances().contains(instance.getLogicalAddress())) {
					return item.isEnabled() ? UNCHECKED_ICON_IMG : CHECKED_ICON_IMG;
				} else {
					return item.isEnabled() ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;
				}
			}
		}
		// Returned for columns that have no image and for element types not handled above.
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		DiagnosticItem diagItem = null;
		if (element instanceof DiagnosticItem) {
			diagItem = (DiagnosticItem) element;
			DiagnosticInfoDeciderConfig diagnosticInfoDeciderConfig = null;
			// Only the first decider config supplies priority and scope; when there is none, both
			// names are looked up with a null item.
			if (diagItem.getDiagnosticInfoDeciderConfigs().size() > 0) {
				diagnosticInfoDeciderConfig = diagItem.getDiagnosticInfoDeciderConfigs()
					.get(0);
			}
			// columnIndex indexes EditorColumns.values() directly, so an index outside the enum
			// throws ArrayIndexOutOfBoundsException.
			switch (EditorColumns.values()[columnIndex]) {
			case name:
				return GUIUtils.getDisplayName(diagItem);
			case did:
				try {
					DiagnosticID diagnosticID = ((DiagnosticItem) element)
							.getDiagnosticID();
					// Both the class part and the number part must be non-empty; otherwise the
					// break below leads to an empty string.
					if (diagnosticID.getClassPart().length() > 0
							&& diagnosticID.getNumberPart().length() > 0) {
						// Pads the class and number to four digits each: kind 'E', class "12" and
						// number "345" give "E-0012-0345".
						return String.format("%c-%04d-%04d", diagnosticID
								.getKindPart(), Integer.parseInt(diagnosticID
								.getClassPart()), Integer
								.parseInt(diagnosticID.getNumberPart()));
					}
				} catch (NumberFormatException nfex) {
					// A non-numeric part is printed and logged, and the cell then shows an empty
					// string.
					nfex.printStackTrace();
					ExceptionLogger.logException(nfex);
				}
				break;
			case priority: {
				String priorityName = AspectMessages.getString("Blank_LABEL");
				PSRListItem priorityItem = null;
				if (null != diagnosticInfoDeciderConfig) {
					priorityItem = diagnosticInfoDeciderConfig.getDiagnosticInformation().getPriority();
				}
	            // DiagUtils resolves the display name from the priority item, which is null when
	            // the item has no decider config.
	            priorityName = DiagUtils.getInstance().getName(priorityItem , PSRTableContentProvider.PSRType.PRIORITY);
				return priorityName;
			}
			case scope: {
	            String scopeName = "";
				PSRListItem scope = null;
	            if (null != diagnosticInfoDeciderConfig) {
					scope = diagnosticInfoDeciderConfig.getDiagnosticInformation().getScope();
				}
				scopeName = DiagUtils.getInstance().getName(scope, PSRTableContentProvider.PSRType.SCOPE);
				return scopeName;
			}
			}
		} else if (element.getClass().equals(DiagnosticTreeInstanceWrapper.class)) {
			DiagnosticTreeInstanceWrapper diagInstance = (DiagnosticTreeInstanceWrapper) element;
			diagItem = diagInstance.getParentDiagnosticItem();
			// Instance rows show the parent item's path combined with this instance's logical
			// address, in the DIAG_PATH_INSTANCE format.
			String displayName = DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(diagItem, ILinkResolver.DisplayFormat.DIAG_PATH_INSTANCE, diagInstance.getLogicalAddress());
			switch (EditorColumns.values()[columnIndex]) {
				case name:
					return displayName;
				case priority:
					// Priority and scope come from names the wrapper already holds, not from a
					// decider config.
					return diagInstance.getPriorityName();
				case scope:
					return diagInstance.getScopeName();
				default:
					return "";
			}
		}
		// Also reached by item rows in the priorityImage and enabled columns, which show images
		// only, and by the did column when it could not be formatted.
		return "";
	}

	/**
	 * Listeners are not stored, so this provider never fires label change events.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
		// do nothing
	}

	@Override
	public void dispose() {
		// do nothing
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means property changes never cause a relabel; labels change only when
		// the viewer refreshes.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		// do nothing
	}
	
	/**
	 * Defines the column order of the tree table. getColumnImage and getColumnText compare the
	 * column index with these ordinals, so reordering the constants changes which column shows
	 * what.
	 */
	public enum EditorColumns {
		name,
		did,
		priorityImage,
		priority,
		scope,
		enabled
	}
}
