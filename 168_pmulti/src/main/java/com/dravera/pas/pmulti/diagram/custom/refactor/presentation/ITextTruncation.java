/*
 * Truncation strategies that shorten a name to a character limit by adding an ellipsis at the
 * start, centre or end, plus lookups between translated labels and the strategies. The enum fills
 * a static label-to-constant map lazily on first use, shared by all constants, and the label and
 * constant-name lookups fall back to END when nothing matches.
 */
package com.dravera.pas.pmulti.diagram.custom.refactor.presentation;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The truncation methods for text.
 */
public interface ITextTruncation {

	public String[] i18Names();

	public String truncatedName(final String name, final int length);

	public ITextTruncation getTruncationLocationType(String i18Name);

	public String getI18Name();

	public String name();

	public ITextTruncation value(String name);

	public String[][] getNameValue();

	public enum TruncationEllipses implements ITextTruncation {

		START(PASmultiMessages.TruncationAtStart) {
			@Override
			public String truncatedName(final String name, final int length) {
				// Keeps the last length characters, e.g. "ABCDEFGH" with length 3 gives "...FGH",
				// so the result is three characters longer than length.
				return name.length() > length ? IDisplayProperties.ELLIPSES + name.substring(name.length() - length) : name;
			}
		},
		CENTER(PASmultiMessages.TruncationAtCenter) {
			@Override
			public String truncatedName(final String name, final int length) {
				int extraCharacterForOddLengths = 0;
				// odd numbers give 1 when bitwise ANDed with 1
				if ((length & 1) != 0) {
					extraCharacterForOddLengths = 1;
				}
				// An odd length gives the extra character to the front: length 5 on "ABCDEFGH"
				// takes 3 leading and 2 trailing characters, giving "ABC...GH".
				return name.length() > length ? name.substring(0, (length / 2) + extraCharacterForOddLengths) + IDisplayProperties.ELLIPSES
						+ name.substring(name.length() - length / 2) : name;
			}
		},
		END(PASmultiMessages.TruncationAtEnd) {
			@Override
			public String truncatedName(final String name, final int length) {
				// For example, length 3 on "ABCDEFGH" gives "ABC...".
				return name.length() > length ? name.substring(0, length) + IDisplayProperties.ELLIPSES : name;
			}
		};

		private String i18Name;
		/**
		 * Keyed by translated label; the TreeMap keeps keys in alphabetical order.
		 */
		static Map<String, TruncationEllipses> inverseEnum;
		private static String[][] inverseEnumArray;

		private TruncationEllipses(String i18Name) {
			this.i18Name = i18Name;
		}

		@Override
		public String getI18Name() {
			return i18Name;
		}

		@Override
		public String[][] getNameValue() {
			init();
			return inverseEnumArray;
		}

		/**
		 * Builds the lookup from translated names to truncation types once.
		 */
		private static void init() {
			if (inverseEnum == null || inverseEnum.size() == 0) {
				inverseEnum = new TreeMap<>();
				for (TruncationEllipses enumVal : values()) {
					// Two constants with the same label keep only the later one, so the map and
					// array may hold fewer than three entries.
					inverseEnum.put(enumVal.i18Name, enumVal);
				}
				inverseEnumArray = new String[inverseEnum.size()][2];
				int count = 0;
				// Rows follow the order of i18Names(), each holding the label and then the
				// constant name.
				for (String s : END.i18Names()) {
					inverseEnumArray[count][0] = s;
					inverseEnumArray[count][1] = inverseEnum.get(s).name();
					count++;
				}
			}
		}

		@Override
		public String[] i18Names() {
			init();
			String[] s = inverseEnum.keySet().toArray(new String[inverseEnum.size()]);
			Arrays.sort(s, new Comparator<String>() {

				@Override
				public int compare(String o1, String o2) {
					// Sorting by ordinal returns labels in declaration order, START, CENTER, END,
					// instead of the map's alphabetical order.
					return inverseEnum.get(o1).ordinal() > inverseEnum.get(o2).ordinal() ? 1 : -1;
				}
			});
			return s;

		}

		@Override
		public ITextTruncation getTruncationLocationType(String i18Name) {
			init();
			// An unknown label falls back to END.
			final TruncationEllipses ellipses = inverseEnum.containsKey(i18Name) ? inverseEnum.get(i18Name) : END;

			return ellipses;
		}

		@Override
		public ITextTruncation value(final String name) {
			// Only an exact constant name matches; anything else gives END.
			try {
				return valueOf(name);
			} catch (IllegalArgumentException ex) {
				return END;
			}

		}

	}

}
