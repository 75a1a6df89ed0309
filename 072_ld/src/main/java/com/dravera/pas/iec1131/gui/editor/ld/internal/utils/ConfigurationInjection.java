/*
 * Static factory methods that choose the concrete implementation behind each editor service type.
 * Each method except the last builds a new object on every call, so callers share no state through
 * them. The last returns the object held by ProxySourceTargetFactory.getInstance instead.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.FigureFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.EditGuesser;
import com.dravera.pas.iec1131.gui.editor.ld.internal.guessers.ProxySourceTargetFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.RungLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelFactory;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.layout.IRouter;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;

/**
 * A simple configuration class that can be used to bind a concrete
 * implementation to an interface.
 * 
 */
@SuppressWarnings("unused")
public class ConfigurationInjection
{

	public static ProxyModelFactory injectProxyModelFactory()
	{
		return new ProxyModelFactory();
	}

	public static FigureFactory injectFigureFactory()
	{
		return new FigureFactory();
	}

	public static EditGuesser injectEditGuesser()
	{
		return new EditGuesser();
	}

	public static ILayoutManager injectRungLayout()
	{
		return new RungLayoutManager();
	}

	/**
	 * The router built here computes no routes.
	 */
	public static IRouter injectRouter()
	{
		return new IRouter()
		{

			@Override
			public List<PolylineConnection> getLinesCoordinates( List<IFigure> obstacles, List<Point> anchors )
			{
				// getLinesCoordinates ignores both arguments and returns the immutable empty list,
				// so callers get no connections and must not add to the result.
				return Collections.emptyList();
			}
		};
	}

	public static ProxySourceTargetFactory injectProxySourceTargetFactory()
	{
		// Unlike the other methods, this one hands every caller whatever getInstance supplies
		// rather than a new object.
		return ProxySourceTargetFactory.getInstance();
	}
}
