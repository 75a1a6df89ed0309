package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.part.SearchItem;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

/**
 * Static helpers that draw text with optional search highlighting and draw translucent rounded
 * clickable regions.
 */
public class ClickableRegionRenderer {
	
	/**
	 * Set by getLineSpan and read back in the same drawBeveledText call. Being static, they hold
	 * only the most recent call's values.
	 */
	private static int firstLine;

	private static int lastLine;

	/**
	 * The role a line plays in a match: it holds the whole match, or starts, continues or ends a
	 * match that spans several lines.
	 */
	private enum Line {
		LINE_WITHOUT_TEXT_SPAN, FIRST_LINE_OF_TEXT_SPAN, MIDDLE_LINE_OF_TEXT_SPAN, LAST_LINE_OF_TEXT_SPAN
	};

	/**
	 * Draws a string with antialiasing, black for an inset look, otherwise white.
	 * 
	 * @param g
	 *            the graphics object to use
	 * @param text
	 *            the text to display
	 * @param x
	 *            the x coord
	 * @param y
	 *            the y coord of the text
	 * @param inset
	 *            whether it has an inset or internal raised look
	 */
	public static void drawBeveledText(Graphics g, String text, int x, int y, boolean inset) {
		drawBeveledText(g, new String[] { text }, x, y, inset, null, null);
	}

	/**
	 * Draws the lines of text with antialiasing, black for an inset look,
	 * otherwise white. If a search item is given, the matched text is
	 * highlighted.
	 * 
	 * @param g
	 *            the graphics object to use
	 * @param text
	 *            the text lines to display
	 * @param x
	 *            the x coord
	 * @param y
	 *            the y coord of the first line
	 * @param inset
	 *            whether it has an inset or internal raised look
	 * @param searchItem
	 * 
	 * @param MAX_TEXT_LENGTH
	 */
	public static void drawBeveledText(Graphics g, String[] text, int x, int y, boolean inset, SearchItem searchItem,
			Integer MAX_TEXT_LENGTH) {
		int charsPerLine = 0;
		Set<Integer> lineSpan = null;
		// Highlighting needs both a search item and MAX_TEXT_LENGTH; otherwise every line is drawn
		// plain.
		if (searchItem != null && MAX_TEXT_LENGTH != null) {
			// Computed from all lines joined, so the match offsets are treated as offsets into the
			// joined text. charsPerLine must be positive, or floorDiv and floorMod throw
			// ArithmeticException.
			charsPerLine = AbstractBlockLayoutProvider.getCharactersPerLine(String.join("", text));
			lineSpan = getLineSpan(searchItem.getMatchOffsets(), charsPerLine, text);
		}
		g.setTextAntialias(SWT.ON);
		if (inset) {
			g.setForegroundColor(ColorConstants.black);
		} else {
			g.setForegroundColor(ColorConstants.white);
		}

		// The height of the first line is used for every line, so text needs at least one element.
		Dimension textDim = FigureUtilities.getTextExtents(text[0], g.getFont());

		int ypos = y;
		for (int i = 0; i < text.length; i++) {
			if (i > 0) {
				ypos += textDim.height;
			}

			if (searchItem != null && MAX_TEXT_LENGTH != null) {
				if (lineSpan.contains(i)) {
					// the searched for line(s) that contain
					// the text to be highlighted
					Line line;

					// For a match over several lines, firstLine and lastLine, just set by
					// getLineSpan, decide the role of each line.
					if (lineSpan.size() > 1) {
						if (i == firstLine) {
							line = Line.FIRST_LINE_OF_TEXT_SPAN;
						} else if (i == lastLine) {
							line = Line.LAST_LINE_OF_TEXT_SPAN;
						} else {
							line = Line.MIDDLE_LINE_OF_TEXT_SPAN;
						}
					} else
						// the match lies within a single line
						line = Line.LINE_WITHOUT_TEXT_SPAN;
					highlightText(g, text[i], searchItem, x, ypos, line, charsPerLine, MAX_TEXT_LENGTH);
				} else {
					g.drawString(text[i], x, ypos);
				}
			} else {
				g.drawString(text[i], x, ypos);
			}
		}

		// Only the antialias setting is reset; the foreground colour stays as last set.
		g.setTextAntialias(SWT.DEFAULT);

	}

	/**
	 * This method will return a Set containing values which indicate which line(s)
	 * of text are to be highlighted.
	 * 
	 * @param searchOffSets
	 * @param charsPerLine
	 * @param text
	 * @return lineSpanSet
	 */
	private static Set<Integer> getLineSpan(int[] searchOffSets, int charsPerLine, String[] text) {
		/*
		 * searchOffSets are index for text, hence adding +1 so that 0 (first position)
		 * is considered
		 */

		int beginSearchOffSet = searchOffSets[0] + 1;
		// The start offset is an inclusive index, made 1-based above; the end offset is exclusive,
		// which equals the 1-based position of the last matched character.
		int endSearchOffSet = searchOffSets[1];

		// begin offset
		// Suppose if searched for begin index is 150 and charsPerLine is 150.
		// then actually 150th index of text is 'last index' of first line of text.
		if ((beginSearchOffSet >= charsPerLine) && (Math.floorMod(beginSearchOffSet, charsPerLine) == 0)) {
			firstLine = Math.floorDiv(beginSearchOffSet, charsPerLine) - 1;
		} else {
			firstLine = Math.floorDiv(beginSearchOffSet, charsPerLine);
		}

		// end offset
		if ((endSearchOffSet >= charsPerLine) && (Math.floorMod(endSearchOffSet, charsPerLine) == 0)) {
			lastLine = Math.floorDiv(endSearchOffSet, charsPerLine) - 1;
		} else {
			lastLine = Math.floorDiv(endSearchOffSet, charsPerLine);
		}

		Set<Integer> lineSpanSet = new HashSet<>();

		// cater for this which is possible when the searchOffsets are truncated
		if (firstLine >= text.length) {
			lineSpanSet.add(text.length - 1);
			return lineSpanSet;
		}

		for (int lineNumber = firstLine; lineNumber <= lastLine; lineNumber++) {
			lineSpanSet.add(lineNumber);
		}

		return lineSpanSet;
	}

	/**
	 * This method will split the string from searchIn to a) the preceding string to
	 * the string searched for (beginning) b) the string that was searched for
	 * (findStringPart) c) string following the searched for string (end). These 3
	 * parts are then drawn with each having an appropriate highlighted or normal
	 * rendering applied.
	 * 
	 * @param searchIn
	 * @param searchItem
	 * @param xpos
	 * @param ypos
	 * @param charsPerLine
	 * @param line
	 */
	private static void highlightText(Graphics g, String searchIn, SearchItem searchItem, int xpos, int ypos, Line line,
			int charsPerLine, Integer MAX_TEXT_LENGTH) {
		// Order matters: the match part is cut after the beginning's length, and the end after
		// both lengths.
		String beginning = getFindStringBeginning(searchIn, searchItem.getMatchOffsets(), line, charsPerLine,
				MAX_TEXT_LENGTH);
		String findStringPart = getFindStringPart(searchIn, searchItem.getMatchOffsets(), line, beginning, charsPerLine,
				MAX_TEXT_LENGTH);
		String end = getFindStringEnd(searchIn, searchItem.getMatchOffsets(), line, beginning, findStringPart,
				MAX_TEXT_LENGTH);

		// the start of the text to be highlighted
		Dimension beginningDim = FigureUtilities.getTextExtents(beginning, g.getFont());
		g.drawString(beginning, xpos, ypos);

		// the rendered string which was actually searched for
		Dimension searchStringPartDim = FigureUtilities.getTextExtents(findStringPart, g.getFont());
		// The current match is drawn white on blue; other matches keep the foreground colour on
		// light gray.
		if (searchItem.isCurrent()) {
			g.setForegroundColor(ColorConstants.white);
			g.setBackgroundColor(ColorConstants.blue);
		} else {
			g.setBackgroundColor(ColorConstants.lightGray);
		}

		// fillString paints the background behind the text, which produces the highlight.
		g.fillString(findStringPart, xpos + beginningDim.width, ypos);

		// The foreground stays black from here on, including for the lines drawn after this one.
		g.setForegroundColor(ColorConstants.black);

		// the rest of the text in the line
		g.drawString(end, xpos + beginningDim.width + searchStringPartDim.width, ypos);

	}

	/**
	 * Gets the string from searchIn that precedes the string found by search in
	 * each line of definition. The predeceding string needs to be determined
	 * differently for a line depending whether there is no text span (ie all the
	 * text was found on this line (LINE_WITHOUT_TEXT_SPAN), the start of a text
	 * span (FIRST_LINE_OF_TEXT_SPAN) a middle of a text span
	 * (MIDDLE_LINE_OF_TEXT_SPAN) or the line with the end of the text span
	 * (LAST_LINE_OF_TEXT_SPAN).
	 * 
	 * @param searchIn
	 * @param searchOffSets
	 * @param line
	 * @param charsPerLine
	 * @return beginning
	 */
	public static String getFindStringBeginning(String searchIn, int[] searchOffSets, Line line, int charsPerLine,
			Integer MAX_TEXT_LENGTH) {
		if (line == Line.LINE_WITHOUT_TEXT_SPAN || line == Line.FIRST_LINE_OF_TEXT_SPAN) {
			// The match's position within its line. For example, offset 13 with 10 characters per
			// line gives a beginning of 3 characters.
			int searchForFirstLineStartOffset = Math.floorMod(searchOffSets[0], charsPerLine);
			int numOfCharsBeforeTruncation = Math.floorMod(MAX_TEXT_LENGTH, charsPerLine);
			// A match starting at or after the truncation point gets as its beginning everything
			// up to where truncation cuts this line. For example, MAX_TEXT_LENGTH 25 with 10 per
			// line gives 5 characters.
			if (searchOffSets[0] >= MAX_TEXT_LENGTH) {
				return searchIn.substring(0, numOfCharsBeforeTruncation);
			}
			return searchIn.substring(0, searchForFirstLineStartOffset);
		}
		// Middle and last lines start with the match, so nothing precedes it.
		return "";
	}

	/**
	 * Gets the sub string from searchIn that is found by searchIn for each line of
	 * definition. The sub string needs to be determined differently for a line
	 * depending whether there is no text span (ie all the text was found on this
	 * line (LINE_WITHOUT_TEXT_SPAN), the start of a text span
	 * (FIRST_LINE_OF_TEXT_SPAN) a middle of a text span (MIDDLE_LINE_OF_TEXT_SPAN)
	 * or the line with the end of the text span (LAST_LINE_OF_TEXT_SPAN).
	 * 
	 * @param searchIn
	 * @param searchOffSets
	 * @param line
	 * @param beginning
	 * @return
	 */
	public static String getFindStringPart(String searchIn, int[] searchOffSets, Line line, String beginning,
			int charsPerLine, Integer MAX_TEXT_LENGTH) {
		// The exclusive end within its line. An exact multiple means the whole line: end 20 with
		// 10 per line gives 10, not 0.
		int searchedStringSingleLineEndOffset = Math.floorMod(searchOffSets[1], charsPerLine);
		if (searchedStringSingleLineEndOffset == 0) {
			searchedStringSingleLineEndOffset = charsPerLine;
		}

		if (line == Line.LINE_WITHOUT_TEXT_SPAN) {
			int numOfCharsBeforeTruncation = Math.floorMod(MAX_TEXT_LENGTH, charsPerLine);
			if (searchOffSets[0] >= MAX_TEXT_LENGTH) {
				// The match starts in the truncated part, so everything from the truncation point
				// to the line end is highlighted.
				return searchIn.substring(numOfCharsBeforeTruncation);
			} else if (searchOffSets[0] < MAX_TEXT_LENGTH && searchOffSets[1] > MAX_TEXT_LENGTH) {
				return searchIn.substring(beginning.length());

			}
			return searchIn.substring(beginning.length(), searchedStringSingleLineEndOffset);
		}
		if (line == Line.FIRST_LINE_OF_TEXT_SPAN) {
			// The first line of a span is highlighted from the match start to the line end.
			return searchIn.substring(beginning.length(), searchIn.length());
		}
		if (line == Line.MIDDLE_LINE_OF_TEXT_SPAN) {
			// A middle line lies wholly inside the match.
			return searchIn;
		}
		if (line == Line.LAST_LINE_OF_TEXT_SPAN) {
			if (searchOffSets[0] < MAX_TEXT_LENGTH && searchOffSets[1] > MAX_TEXT_LENGTH) {
				return searchIn.substring(beginning.length());
			}
			return searchIn.substring(0, searchedStringSingleLineEndOffset);
		}
		return "";
	}

	/**
	 * Gets the string from searchIn that falls after the string found by search in
	 * each line of definition. The rest (or end) needs to be determined
	 * differently for a line depending whether there is no text span (ie all the
	 * text was found on this line (LINE_WITHOUT_TEXT_SPAN), the start of a text
	 * span (FIRST_LINE_OF_TEXT_SPAN) a middle of a text span
	 * (MIDDLE_LINE_OF_TEXT_SPAN) or the line with the end of the text span
	 * (LAST_LINE_OF_TEXT_SPAN).
	 * 
	 * @param searchIn
	 * @param searchOffSets
	 * @param line
	 * @param beginning
	 * @param findStringPart
	 * @return end
	 */
	public static String getFindStringEnd(String searchIn, int[] searchOffSets, Line line, String beginning,
			String findStringPart, Integer MAX_TEXT_LENGTH) {
		if (line == Line.LINE_WITHOUT_TEXT_SPAN || line == Line.LAST_LINE_OF_TEXT_SPAN) {
			// In effect this requires start < MAX_TEXT_LENGTH and end <= MAX_TEXT_LENGTH. A match
			// reaching the truncation point already runs to the line end, so no tail is left.
			if (searchOffSets[0] < MAX_TEXT_LENGTH && (searchOffSets[0] >= MAX_TEXT_LENGTH
					|| searchOffSets[1] <= MAX_TEXT_LENGTH)) {
				// On a last line the beginning is "", so the tail starts right after the match
				// part.
				return searchIn.substring(beginning.length() + findStringPart.length(), searchIn.length());
			}
		}

		return "";

	}

	/**
	 * Draws a clickable region. By default, the clicked state is not shown.
	 * 
	 * @param g
	 *            the graphics to use
	 * @param region
	 *            the region
	 * @param clicked
	 *            whether it is in the clicked state or not
	 */
	public static void drawClickableRegion(Graphics g, Rectangle region, boolean clicked) {
		drawClickableRegion(g, region, clicked, false);
	}

	/**
	 * Draws a clickable region
	 * 
	 * @param g
	 *            the graphics to use
	 * @param region
	 *            the region to draw
	 * @param clicked
	 *            whether it is or isn't clicked
	 * @param hover
	 *            whether it is or isn't in the hover state (mouse over)
	 */
	public static void drawClickableRegion(Graphics g, Rectangle region, boolean clicked, boolean hover) {
		g.setBackgroundColor(ColorConstants.black);

		// Alpha, line width, colours and clip set after this point are undone by popState. The
		// black background set above stays in effect.
		g.pushState();

		region = region.getCopy();
		Rectangle clip = region.getCopy();

		IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		// A region no taller than the oval size uses its own height as the arc, so its ends are
		// fully round. Taller regions use the fixed corner size.
		int arc = region.height > displayProperties.getInOutFigureOvalSize()
				? displayProperties.getClickableRegionRoundCornerSize()
				: region.height;
		// For example, arc 12 gives 3, and arc 6 gives 0. An arc below 6 makes this negative, so
		// the clip below becomes taller than the region.
		int halfArc = arc / 2 - 3;

		// Alpha out of 255 is 100 when idle, 140 on hover and 170 when clicked. The clicked state
		// also gets a faint 3-pixel outline before the fill.
		if (clicked) {
			g.setAlpha(100);
			g.setLineWidth(3);
			g.drawRoundRectangle(region, arc, arc);
			g.setLineWidth(2);
			g.setAlpha(170);
		} else if (hover) {
			g.setAlpha(140);
		} else {
			g.setAlpha(100);
		}

		g.fillRoundRectangle(region, arc, arc);

		// The clicked outlines below are drawn fully opaque.
		g.setAlpha(255);
		if (clicked) {
			// use a clipping region to clip the top part of the round rectangle
			Rectangle original = g.getClip(new Rectangle());
			g.drawRoundRectangle(region, arc, arc);
			g.setClip(new Rectangle(clip.x, clip.y, clip.width, (clip.height - halfArc)));
			g.setForegroundColor(ColorConstants.black);

			// the bottom is only a small bevelled effect as
			// shown by the white border below
			g.setClip(new Rectangle(clip.x, clip.y + arc - 1, clip.width, clip.height));
			g.setForegroundColor(ColorConstants.white);
			g.drawRoundRectangle(region, arc, arc);
			g.setAlpha(255);
			// Restores the clip saved above before popState.
			g.setClip(original);

		}

		g.popState();
	}

}
