package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

/**
 * The rows or columns of the diagram that one printed page holds, first to last.
 */
public class PageBreakRange {

	final int _start;
	final int _end;

	public PageBreakRange(int start, int end) {
		_start = start;
		_end = end;
	}
}
