package com.dravera.pas.platform.report.core.extension;

/**
 * Units, paper sizes, orientations, page properties and margins used to lay out a printed report.
 * Pixel factors are for 96 pixels per inch, the resolution the report engine renders HTML at.
 */
public interface PrintConstants
{
	/**
	 * A length unit: its name as the report engine and CSS write it, and the pixels one unit holds.
	 */
	enum Scale
	{
		MM("mm", 96f / 25.4f),
		CM("cm", 96f / 2.54f),
		IN("in", 96f),
		PT("pt", 96f / 72f),
		PX("px", 1f);

		private final String _unit;
		private final float _pixels;

		Scale(String unit, float pixels)
		{
			this._unit = unit;
			this._pixels = pixels;
		}

		public String getUnit()
		{
			return this._unit;
		}

		public float getPixels()
		{
			return this._pixels;
		}
	}

	enum Orientation
	{
		Portrait,
		Landscape
	}

	/**
	 * Paper sizes in portrait: the width is the shorter side.
	 */
	enum PaperSize
	{
		A3(297f, 420f),
		A4(210f, 297f),
		A5(148f, 210f);

		private final float _width;
		private final float _height;

		PaperSize(float width, float height)
		{
			this._width = width;
			this._height = height;
		}

		public float getWidth()
		{
			return this._width;
		}

		public float getHeight()
		{
			return this._height;
		}

		public Scale getScale()
		{
			return Scale.MM;
		}
	}

	/**
	 * A paper size with an orientation; the name is the paper size followed by P or L, so
	 * valueOf("A4" + "L") gives A4L.
	 */
	enum PageProperty
	{
		A3P(PaperSize.A3, Orientation.Portrait),
		A4P(PaperSize.A4, Orientation.Portrait),
		A5P(PaperSize.A5, Orientation.Portrait),
		A3L(PaperSize.A3, Orientation.Landscape),
		A4L(PaperSize.A4, Orientation.Landscape),
		A5L(PaperSize.A5, Orientation.Landscape);

		private final PaperSize _paperSize;
		private final Orientation _orientation;

		PageProperty(PaperSize paperSize, Orientation orientation)
		{
			this._paperSize = paperSize;
			this._orientation = orientation;
		}

		public PaperSize getPaperSize()
		{
			return this._paperSize;
		}

		public Orientation getOrientation()
		{
			return this._orientation;
		}

		/**
		 * The paper size name, e.g. "A4"; lowercased it is the report engine's master page type.
		 */
		public String getPaperType()
		{
			return this._paperSize.name();
		}
	}

	/**
	 * Page margins, each side in the margin's scale.
	 */
	enum PaperMargin
	{
		Short(10f, 10f, 10f, 10f);

		private final float _top;
		private final float _bottom;
		private final float _left;
		private final float _right;

		PaperMargin(float top, float bottom, float left, float right)
		{
			this._top = top;
			this._bottom = bottom;
			this._left = left;
			this._right = right;
		}

		public float getTop()
		{
			return this._top;
		}

		public float getBottom()
		{
			return this._bottom;
		}

		public float getLeft()
		{
			return this._left;
		}

		public float getRight()
		{
			return this._right;
		}

		public Scale getScale()
		{
			return Scale.MM;
		}
	}
}
