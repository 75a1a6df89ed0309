// Stand-in for org.eclipse.wb.swt.layout.grouplayout.GroupLayout (WindowBuilder SWT GroupLayout, not served on Maven Central).
package org.eclipse.wb.swt.layout.grouplayout;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * Lays out the children of a composite by two trees of groups, one per axis. A sequential group
 * places its elements one after the other and gives the space beyond their preferred sizes to the
 * elements that may grow; a parallel group places its elements side by side across the axis, each
 * stretched to the group's size if it may grow, else aligned.
 */
public class GroupLayout extends Layout {

	public static final int LEADING = 1;
	public static final int TRAILING = 2;
	public static final int BASELINE = 3;
	public static final int CENTER = 4;

	/** Use the size the control computes. */
	public static final int DEFAULT_SIZE = -1;
	/** Use the preferred size as the minimum or maximum. */
	public static final int PREFERRED_SIZE = -2;

	private static final int INFINITE = Short.MAX_VALUE;

	private final Composite host;
	private Group horizontalGroup;
	private Group verticalGroup;

	public GroupLayout(Composite host) {
		this.host = host;
	}

	public ParallelGroup createParallelGroup(int alignment) {
		return new ParallelGroup(alignment);
	}

	public SequentialGroup createSequentialGroup() {
		return new SequentialGroup();
	}

	public void setHorizontalGroup(Group group) {
		horizontalGroup = group;
	}

	public void setVerticalGroup(Group group) {
		verticalGroup = group;
	}

	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		int w = horizontalGroup == null ? 0 : horizontalGroup.pref(true);
		int h = verticalGroup == null ? 0 : verticalGroup.pref(false);
		return new Point(wHint == SWT.DEFAULT ? w : wHint, hHint == SWT.DEFAULT ? h : hHint);
	}

	protected void layout(Composite composite, boolean flushCache) {
		Rectangle area = composite.getClientArea();
		if (horizontalGroup != null) {
			horizontalGroup.place(area.x, area.width, true);
		}
		if (verticalGroup != null) {
			verticalGroup.place(area.y, area.height, false);
		}
		for (Control child : composite.getChildren()) {
			int[] b = (int[]) child.getData(GroupLayout.class.getName());
			if (b != null) {
				child.setBounds(b[0], b[1], b[2], b[3]);
			}
		}
	}

	static int[] boundsOf(Control control) {
		int[] b = (int[]) control.getData(GroupLayout.class.getName());
		if (b == null) {
			b = new int[4];
			control.setData(GroupLayout.class.getName(), b);
		}
		return b;
	}

	/** One element of a group: a control, a gap or a nested group. */
	abstract static class Element {
		abstract int min(boolean horizontal);

		abstract int pref(boolean horizontal);

		abstract int max(boolean horizontal);

		abstract void place(int origin, int size, boolean horizontal);

		int alignment = LEADING;
	}

	static class ControlElement extends Element {
		final Control control;
		final int min, pref, max;

		ControlElement(Control control, int min, int pref, int max) {
			this.control = control;
			this.min = min;
			this.pref = pref;
			this.max = max;
		}

		private int computed(boolean horizontal) {
			Point p = control.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			return horizontal ? p.x : p.y;
		}

		int pref(boolean horizontal) {
			return pref >= 0 ? pref : computed(horizontal);
		}

		int min(boolean horizontal) {
			return min == PREFERRED_SIZE ? pref(horizontal) : min >= 0 ? min : 0;
		}

		int max(boolean horizontal) {
			return max == PREFERRED_SIZE ? pref(horizontal) : max >= 0 ? max : pref(horizontal);
		}

		void place(int origin, int size, boolean horizontal) {
			int[] b = boundsOf(control);
			b[horizontal ? 0 : 1] = origin;
			b[horizontal ? 2 : 3] = size;
		}
	}

	static class GapElement extends Element {
		final int size;

		GapElement(int size) {
			this.size = size;
		}

		int min(boolean horizontal) {
			return size;
		}

		int pref(boolean horizontal) {
			return size;
		}

		int max(boolean horizontal) {
			return size;
		}

		void place(int origin, int size, boolean horizontal) {
		}
	}

	/** A group of elements laid out along one axis. */
	public abstract class Group extends Element {
		final List<Element> elements = new ArrayList<Element>();

		Group addElement(int alignment, Element element) {
			element.alignment = alignment;
			elements.add(element);
			return this;
		}
	}

	/** Places its elements one after the other. */
	public class SequentialGroup extends Group {

		public SequentialGroup add(Group group) {
			addElement(LEADING, group);
			return this;
		}

		public SequentialGroup add(Control control) {
			return add(control, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE);
		}

		public SequentialGroup add(Control control, int min, int pref, int max) {
			addElement(LEADING, new ControlElement(control, min, pref, max));
			return this;
		}

		public SequentialGroup addPreferredGap(int type) {
			// Gaps are fixed here: 6 pixels for a related gap, 12 otherwise, and 10 for a
			// container gap, whatever the neighbouring controls are; the library asks its
			// LayoutStyle for sizes that depend on the controls.
			addElement(LEADING, new GapElement(LayoutStyle.getPreferredGap(type)));
			return this;
		}

		public SequentialGroup addContainerGap() {
			addElement(LEADING, new GapElement(LayoutStyle.getContainerGap()));
			return this;
		}

		int min(boolean horizontal) {
			int sum = 0;
			for (Element e : elements)
				sum += e.min(horizontal);
			return sum;
		}

		int pref(boolean horizontal) {
			int sum = 0;
			for (Element e : elements)
				sum += e.pref(horizontal);
			return sum;
		}

		int max(boolean horizontal) {
			long sum = 0;
			for (Element e : elements)
				sum += e.max(horizontal);
			return (int) Math.min(sum, INFINITE);
		}

		void place(int origin, int size, boolean horizontal) {
			int pref = pref(horizontal);
			int extra = size - pref;
			// growth goes to the elements that may grow, shrinking to those that may shrink
			long room = 0;
			for (Element e : elements)
				room += extra >= 0 ? e.max(horizontal) - e.pref(horizontal) : e.pref(horizontal) - e.min(horizontal);
			int pos = origin;
			for (Element e : elements) {
				int p = e.pref(horizontal);
				int share = extra >= 0 ? e.max(horizontal) - p : p - e.min(horizontal);
				int delta = room == 0 ? 0 : (int) ((long) extra * share / room);
				if (extra < 0 && -delta > share) {
					delta = -share;
				}
				e.place(pos, p + delta, horizontal);
				pos += p + delta;
			}
		}
	}

	/** Places its elements side by side across the axis. */
	public class ParallelGroup extends Group {
		private final int groupAlignment;

		ParallelGroup(int alignment) {
			this.groupAlignment = alignment;
		}

		public ParallelGroup add(Group group) {
			addElement(groupAlignment, group);
			return this;
		}

		public ParallelGroup add(int alignment, Group group) {
			addElement(alignment, group);
			return this;
		}

		public ParallelGroup add(Control control) {
			return add(groupAlignment, control, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE);
		}

		public ParallelGroup add(Control control, int min, int pref, int max) {
			return add(groupAlignment, control, min, pref, max);
		}

		public ParallelGroup add(int alignment, Control control) {
			return add(alignment, control, DEFAULT_SIZE, DEFAULT_SIZE, DEFAULT_SIZE);
		}

		public ParallelGroup add(int alignment, Control control, int min, int pref, int max) {
			addElement(alignment, new ControlElement(control, min, pref, max));
			return this;
		}

		int min(boolean horizontal) {
			int m = 0;
			for (Element e : elements)
				m = Math.max(m, e.min(horizontal));
			return m;
		}

		int pref(boolean horizontal) {
			int m = 0;
			for (Element e : elements)
				m = Math.max(m, e.pref(horizontal));
			return m;
		}

		int max(boolean horizontal) {
			int m = 0;
			for (Element e : elements)
				m = Math.max(m, e.max(horizontal));
			return Math.max(m, pref(horizontal));
		}

		void place(int origin, int size, boolean horizontal) {
			for (Element e : elements) {
				int s = Math.max(Math.min(size, e.max(horizontal)), Math.min(e.min(horizontal), size));
				int offset = 0;
				// BASELINE gets no handling of its own here and is placed like LEADING, unlike the
				// library, which lines such elements up on their baselines.
				if (e.alignment == TRAILING) {
					offset = size - s;
				} else if (e.alignment == CENTER) {
					offset = (size - s) / 2;
				}
				e.place(origin + offset, s, horizontal);
			}
		}
	}
}
