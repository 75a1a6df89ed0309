package com.dravera.pas.hal.ccodegenerator.internal.common;

/**
 * Links an IEC line range to a C line range. Only the C end is mutable, so repeated appends for
 * one IEC start line can extend it.
 */
public class SourceCreatorController$LinesMapping
	{

		private final int iecLineStart;
		private final int iecLineEnd;
		private final int cLineStart;
		private int cLineEnd;
		final SourceCreatorController controller;

		public SourceCreatorController$LinesMapping(SourceCreatorController controller, int iecLineStart, int iecLineEnd, int cLineStart, int cLineEnd)
		{
			this.controller = controller;
			this.iecLineStart = iecLineStart;
			this.iecLineEnd = iecLineEnd;
			this.cLineStart = cLineStart;
			this.cLineEnd = cLineEnd;
		}

		public int get1131LineStart()
		{
			return iecLineStart;
		}

		public int get1131LineEnd()
		{
			return iecLineEnd;
		}

		public int getCLineStart()
		{
			return cLineStart;
		}

		@Override
		public String toString()
		{
			return "1131: " + iecLineStart + "-" + iecLineEnd + " = C: " + cLineStart + "-" + cLineEnd;
		}

		public int getCLineEnd()
		{
			return cLineEnd;
		}
		
		public void setCLineEnd(int cLineEnd)
		{
			this.cLineEnd = cLineEnd;
		}

	}
