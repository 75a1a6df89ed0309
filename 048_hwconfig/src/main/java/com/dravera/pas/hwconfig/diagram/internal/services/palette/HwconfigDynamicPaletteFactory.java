/*
 * Builds the module palette of the hardware configuration diagram from the config items of
 * HwconfigConfigUtil. createGroups makes one HwconfigPaletteDrawer per drawer name and puts items
 * without a stack name straight into their drawer. A second pass then groups the stacked items
 * into PaletteStacks inside their drawer, and every entry is also recorded in _toolMap by module
 * name. fillPalette adds the drawers to the root, leaves out the advanced drawer unless a system
 * property enables it, sorts the drawers by palette index and appends the favourites drawer.
 * createTool later resolves a tool id through _toolMap to the entry that builds a
 * ModuleCreationTool.
 */
package com.dravera.pas.hwconfig.diagram.internal.services.palette;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.model.util.PluginTexts;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.favorites.DeviceFavouritesUtil;
import com.dravera.pas.hwconfig.diagram.internal.tools.ModuleCreationTool;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.palette.filter.ICloneableEntry;
import com.dravera.pas.platform.gui.palette.filter.IShowablePaletteEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteStack;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.palette.PaletteToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;

/**
 * Dynamischer Palettenfactory für die HWConfig UI
 * 
 */
public class HwconfigDynamicPaletteFactory extends PaletteFactory.Adapter {

	/**
	 * Palette entry for one config item; it keeps the item and its variant, can be hidden through
	 * the palette filter interfaces, and orders itself by the item's palette index.
	 */
	public static final class HwconfigPaletteToolEntry extends PaletteToolEntry implements IShowablePaletteEntry, ICloneableEntry, Comparable<HwconfigPaletteToolEntry> {

		private final HwconfigConfigItem _configItem;

		private final VariantType _variant;

		/**
		 * Copied from the config item at construction and not changed afterwards within this
		 * class.
		 */
		private int identifier;

		/**
		 * Tracks the requested state separately from setVisible, so isShowable reports whether the
		 * entry was hidden through hidePaletteEntry; it starts as shown.
		 */
		private boolean showable = true;

		/**
		 * Konstruktor
		 * 
		 * @param label
		 *            Label
		 * @param shortDesc
		 *            Kurzbeschreibung
		 * @param factory
		 *            PaletteFactory
		 * @param configNode
		 *            Konfigurationsnode des Modules
		 */
		public HwconfigPaletteToolEntry(final String label, final String shortDesc, final PaletteFactory factory, final HwconfigConfigItem configNode) {
			super(label, shortDesc, factory);

			_configItem = configNode;
			_variant = configNode.getVariant();
			identifier = configNode.getIdentifier();
			
			// The id is derived from the short description plus the variant: shortDesc "M" with a
			// variant printing "V" gives "M_V" before generateModuleId. A null shortDesc becomes
			// the text "null" through String.valueOf.
			StringBuilder b = new StringBuilder(String.valueOf(shortDesc));
			b.append("_");
			b.append(configNode.getVariant().toString());
			setId(HwconfigConfigUtil.generateModuleId(b.toString()));
		}

		/**
		 * @return the _variant
		 */
		public VariantType getVariant() {
			return _variant;
		}

		/**
		 * @return the _configItem
		 */
		public HwconfigConfigItem getConfigItem() {
			return _configItem;
		}

		/**
		 * @return the identifier
		 */
		public int getIdentifier() {
			return this.identifier;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.gmf.runtime.diagram.ui.internal.services.palette.PaletteToolEntry#createTool()
		 */
		@Override
		public Tool createTool() {
			// The tool receives the config item to create through its extended data, under the key
			// "Module".
			final ModuleCreationTool tool = new ModuleCreationTool();

			final Map map = new HashMap();

			ModuleType moduleType = ModuleType.get(_configItem.getType());

			// Module types with value 7 or 8 do not pass their own item; the tool gets the config
			// node looked up by the fixed name instead, while every other type passes this entry's
			// own item.
			switch (moduleType.getValue()) {
			case 7:
			case 8:
				final HwconfigConfigItem pssuItem = HwconfigConfigUtil.getInstance().getNode("PSSu XB F -T");
				map.put("Module", pssuItem);
				break;

			default:
				final HwconfigConfigItem moduleItem = _configItem;
				map.put("Module", moduleItem);
				break;
			}

			tool.setExtendedData(map);

			// Tool properties set on this entry, such as those copied in by provideClone, are
			// handed on to the created tool.
			tool.setProperties(getToolProperties());
			return tool;

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.gef.palette.PaletteEntry#provideClone()
		 */
		public PaletteEntry provideClone() {
			// The clone gets a fresh factory and a new config item built from this item's fields,
			// so it does not share the config item object with the original.
			final PaletteToolEntry clone = new HwconfigPaletteToolEntry(getId(), getLabel(), new HwconfigDynamicPaletteFactory(), new HwconfigConfigItem(_configItem.getName(),
					_configItem.getFileName(), _configItem.getType(), _configItem.getDrawer(), _configItem.getStackName(), _configItem.getIdentifier(), _configItem.getVariant(),
					_configItem.getPaletteIndex()));
			clone.setSmallIcon(getSmallIcon());
			clone.setLargeIcon(getLargeIcon());
			clone.setType(getType());

			// Tool properties are copied one key at a time; a null or empty map leaves the clone
			// without any.
			final Map<?, ?> toolProps = getToolProperties();

			if (toolProps != null && !toolProps.isEmpty()) {
				final Iterator<?> keyIter = toolProps.keySet().iterator();

				Object key;
				Object value;
				while (keyIter.hasNext()) {
					key = keyIter.next();
					value = toolProps.get(key);
					clone.setToolProperty(key, value);
				}

				return clone;
			} else {
				return clone;
			}
		}

		/**
		 * Paletten-Eintrag verstecken
		 */
		public void hidePaletteEntry() {
			// The flag is cleared together with the visibility so that isShowable and the visible
			// state stay in step.
			this.showable = false;
			this.setVisible(false);
		}

		/**
		 * Paletten-Eintrag anzeigen
		 */
		public void showPaletteEntry() {
			this.showable = true;
			this.setVisible(true);
		}

		/**
		 * Ist dieser Paletten-Eintrag anzeigen
		 * 
		 * @return dieser Paletten-Eintrag wird angezeigt oder nicht
		 */
		public boolean isShowable() {
			return this.showable;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
		public int compareTo(final HwconfigPaletteToolEntry paletteToolEntry) {
			// Orders entries by ascending palette index using comparisons rather than subtraction,
			// so extreme index values cannot overflow; equal indexes compare as 0.
			if (paletteToolEntry.getConfigItem().getPaletteIndex() < _configItem.getPaletteIndex())
				return 1;
			else if (paletteToolEntry.getConfigItem().getPaletteIndex() > _configItem.getPaletteIndex())
				return -1;
			else
				return 0;
		}

	}

	/**
	 * Maps each module name to the tool entry created for it; createGroups fills it and createTool
	 * reads it. A module name seen twice keeps only the last entry.
	 */
	private Map<String, ToolEntry> _toolMap = new HashMap<String, ToolEntry>();

	/**
	 * Name of a system property; only the exact value "true" makes fillPalette include the
	 * advanced drawer.
	 */
	private static final String USE_EXTENDED_PALETTE = "useHiddenPalette";

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory$Adapter#createTool(java.lang.String)
	 */
	public Tool createTool(final String toolId) {

		// toolId must be a module name registered by createGroups, so fillPalette has to run
		// first; otherwise the map lookup yields null.
		final ToolEntry entry = _toolMap.get(toolId);
		return entry.createTool();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory$Adapter#fillPalette(org.eclipse.gef.palette.PaletteRoot)
	 */
	@SuppressWarnings("unchecked")
	public void fillPalette(final PaletteRoot paletteRoot) {
		try {
			final Map<String, PaletteContainer> paletteEntries = createGroups();
			final Set<String> keySet = paletteEntries.keySet();
			for (String s : keySet) {
				// When the property is "true", every drawer is added. Otherwise the drawer whose
				// name matches the localized advanced label, ignoring case, is left out.
				if ("true".equals(System.getProperty(USE_EXTENDED_PALETTE)) && System.getProperty(USE_EXTENDED_PALETTE) != null) {
					final PaletteContainer palette = paletteEntries.get(s);
					paletteRoot.add(palette);
					palette.setParent(paletteRoot);
				} else if (!s.equalsIgnoreCase(PluginTexts.getString("Palette_LABEL_Advanced"))) {
					final PaletteContainer palette = paletteEntries.get(s);
					paletteRoot.add(palette);
					palette.setParent(paletteRoot);
				}
			}

			// HashMap iteration gives the drawers no fixed order, so they are sorted by palette
			// index through HwconfigPaletteDrawer.compareTo. The root's first child is excluded
			// from the sort and keeps its position.
			final List drawers = paletteRoot.getChildren();
			Collections.sort(drawers.subList(1, drawers.size()));
			
			// Falls erforderlich, jetzt ja die Favoritenpalette anfuegen
			DeviceFavouritesUtil.createFavouritesDrawer(paletteRoot);
		} catch (Exception e) {
			// Any failure while building is logged to both loggers and then swallowed, so the
			// palette may stay partly filled instead of the editor failing.
			ExceptionLogger.logException(e);
			HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Unable to construct the palette", e);
		}
	}

	/**
	 * Create the palette groups
	 * 
	 * @return the drawers by name
	 */
	private Map<String, PaletteContainer> createGroups() {
		// Keys are the exact drawer names from the config items; items with a null drawer get no
		// palette entry at all.
		Map<String, PaletteContainer> paletteDrawers = new HashMap<String, PaletteContainer>();

		final List<HwconfigConfigItem> configItems = HwconfigConfigUtil.getInstance().getConfigItems();

		/* Create the drawers for all groups */
		for (HwconfigConfigItem configItem : configItems) {
			final String moduleName = configItem.getName();
			final String drawerName = configItem.getDrawer();
			final int paletteIndex = configItem.getPaletteIndex();
			if (drawerName != null) {
				if (!paletteDrawers.keySet().contains(drawerName)) {
					// A drawer's palette index comes from the first item met with that drawer
					// name; later items of the same drawer do not change it.
					final HwconfigPaletteDrawer drawer = (HwconfigPaletteDrawer) createContainer(drawerName, paletteIndex);
					drawer.setInitialState(1);
					paletteDrawers.put(drawerName, drawer);
				}

				PaletteContainer paletteContainer = paletteDrawers.get(drawerName);
				final String drawerImageName = this.getDrawerImageName(configItem);
				final String stackName = configItem.getStackName();
				// Items without a stack name become direct drawer entries here. Stacked items are
				// left for the second pass, so that each stack is built inside a drawer that
				// already exists.
				if (stackName == null) {
					final ImageDescriptor smallImageDescriptor = HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, drawerImageName);
					final ImageDescriptor largeImageDescriptor = HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, drawerImageName);
					// The bound tooltip text becomes the entry label and the module name its short
					// description, which also seeds the entry id.
					final ToolEntry toolEntry = new HwconfigPaletteToolEntry(NLS.bind(com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts.Palette_Entry_TOOLTIP, moduleName), moduleName, this, configItem);
					toolEntry.setSmallIcon(smallImageDescriptor);
					toolEntry.setLargeIcon(largeImageDescriptor);
					_toolMap.put(moduleName, toolEntry);
					paletteContainer.add(toolEntry);
				}
			}
		}

		// Second pass: for each drawer, every item whose drawer matches it (ignoring case) and
		// that has a stack name is placed in a stack of that drawer.
		for (String drawer : paletteDrawers.keySet()) {
			for (HwconfigConfigItem configItem : configItems) {
				final String moduleName = configItem.getName();
				if (configItem.getDrawer() != null && configItem.getDrawer().equalsIgnoreCase(drawer)) {
					if (configItem.getStackName() != null) {
						final String stackName = configItem.getStackName();
						PaletteStack stack = null;
						// A stack is reused when a child's label equals the stack name ignoring
						// case, so items naming the same stack end up together in one stack.
						for (Object obj : paletteDrawers.get(drawer).getChildren()) {
							PaletteEntry entry = (PaletteEntry) obj;
							if (entry.getLabel().equalsIgnoreCase(stackName))
								stack = (PaletteStack) entry;
						}

						// The first item of a stack supplies the stack's icon, chosen from that
						// item's module type.
						if (stack == null) {
							final String drawerImageName = this.getDrawerImageName(configItem);
							final ImageDescriptor smallImageDescriptor = HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, drawerImageName);
							stack = new PaletteStack(stackName, stackName, smallImageDescriptor);
							stack.setParent(paletteDrawers.get(drawer));
							paletteDrawers.get(drawer).add(stack);
						}
						final String drawerImageName = this.getDrawerImageName(configItem);
						final ImageDescriptor smallImageDescriptor = HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, drawerImageName);
						final ImageDescriptor largeImageDescriptor = HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, drawerImageName);
						final ToolEntry toolEntry = new HwconfigPaletteToolEntry(NLS.bind(com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts.Palette_Entry_TOOLTIP, moduleName), moduleName, this, configItem);
						toolEntry.setSmallIcon(smallImageDescriptor);
						toolEntry.setLargeIcon(largeImageDescriptor);
						_toolMap.put(moduleName, toolEntry);
						stack.add(toolEntry);
					}
				}
			}
		}

		return paletteDrawers;
	}

	/**
	 * Liefert einen Resource-Namen fuer das UI Komponenten-Icon.
	 * 
	 * @param configItem
	 *            Konfigurationsknoten
	 * @return Icon-Namen
	 */
	private String getDrawerImageName(final HwconfigConfigItem configItem) {
		final String moduleTypeName = configItem.getType();
		final ModuleType moduleType = ModuleType.get(moduleTypeName);

		// Several type values share one image name; any value not listed falls through to "other".
		switch (moduleType.getValue()) {

		case 1:
		case 3:
		case 9:
		case 10:
		case 18:
			return "standard";
		case 0:
		case 2:
		case 7:
		case 8:
		case 11:
		case 12:
		case 19:
			return "failsafe";
		case 4:
		case 5:
			return "voltage_supply";
		// For these two types the name decides: a name starting with "PSSu E F" or "PSSu K F" gets
		// "failsafe", and any other name gets "standard".
		case 16:
		case 17:
			// Koppler werden ebenso in den Standard-Zweig gehaengt
			if (configItem.getName().startsWith("PSSu E F") || configItem.getName().startsWith("PSSu K F")) {
				return "failsafe";
			}
			else {
				return "standard";
			}
		default:
			return "other";
		}
	}

	/**
	 * Creates a drawer with the given title and palette index.
	 */
	private PaletteContainer createContainer(final String title, final int paletteIndex) {
		return new HwconfigPaletteDrawer(title, paletteIndex);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory$Adapter#getTemplate(java.lang.String)
	 */
	public Object getTemplate(final String templateId) {
		// No templates are offered; this factory only supplies tools.
		return null;
	}

}
