package com.dravera.pas.platform.gui.lookandfeel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * The common look of the program's tables and trees: rows alternate between the control's
 * background and a different shade of it (even rows, counted from 0, get the shade), so long
 * lists stay readable. Callers apply it again after the rows change (refresh, sort, expand).
 */
public class PilzLookAndFeelUtils {

	/** Each colour channel of a shade is this fraction of the original one. */
	private static final double SHADE_FACTOR = 0.92;

	/** The shades made so far, by original colour; they live as long as the display. */
	private static final Map<RGB, Color> SHADES = new HashMap<RGB, Color>();

	/**
	 * Returns a slightly darker shade of the given colour, or null for null.
	 * 
	 * @param color
	 *          the colour to shade
	 * @return the shade, owned by this class (callers must not dispose it)
	 */
	public static Color getDifferentShade(Color color) {
		if (color == null) {
			return null;
		}
		synchronized (SHADES) {
			Color shade = SHADES.get(color.getRGB());
			if (shade == null || shade.isDisposed()) {
				RGB rgb = color.getRGB();
				shade = new Color(color.getDevice(), shade(rgb.red), shade(rgb.green), shade(rgb.blue));
				SHADES.put(rgb, shade);
			}
			return shade;
		}
	}

	private static int shade(int channel) {
		return (int) Math.round(channel * SHADE_FACTOR);
	}

	/**
	 * Gives the rows of the table alternating backgrounds.
	 * 
	 * @param table
	 *          the table
	 */
	public static void applyPilzLookAndFeelToTable(Table table) {
		if (table == null || table.isDisposed()) {
			return;
		}
		Color shade = getDifferentShade(table.getBackground());
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++) {
			items[i].setBackground(i % 2 == 0 ? shade : null);
		}
	}

	/**
	 * Gives the visible rows of the tree (the top items and the children of expanded items, in the
	 * order shown) alternating backgrounds.
	 * 
	 * @param tree
	 *          the tree
	 */
	public static void applyPilzLookAndFeelToTree(Tree tree) {
		if (tree == null || tree.isDisposed()) {
			return;
		}
		Color shade = getDifferentShade(tree.getBackground());
		List<TreeItem> visibleItems = new ArrayList<TreeItem>();
		collectVisibleItems(tree.getItems(), visibleItems);
		for (int i = 0; i < visibleItems.size(); i++) {
			visibleItems.get(i).setBackground(i % 2 == 0 ? shade : null);
		}
	}

	private static void collectVisibleItems(TreeItem[] items, List<TreeItem> visibleItems) {
		for (TreeItem item : items) {
			visibleItems.add(item);
			if (item.getExpanded()) {
				collectVisibleItems(item.getItems(), visibleItems);
			}
		}
	}

	/**
	 * Disposes the shades when the display goes.
	 */
	static {
		final Display display = Display.getCurrent();
		if (display != null) {
			display.disposeExec(new Runnable() {
				public void run() {
					synchronized (SHADES) {
						for (Color shade : SHADES.values()) {
							shade.dispose();
						}
						SHADES.clear();
					}
				}
			});
		}
	}
}
