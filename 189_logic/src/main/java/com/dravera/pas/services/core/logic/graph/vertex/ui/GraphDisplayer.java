/*
 * Builds and opens a Swing window that draws a directed NS graph with JUNG. show() is the entry
 * point: it lays the graph out with CustomDAGLayout, wires in the two CustomToStringLabeller
 * instances (plain names for vertex labels, RT names for tool tips), plus stroke and colour rules,
 * then adds zoom buttons and a mouse-mode box. setLtoR rotates the whole drawing a quarter turn
 * before the frame is shown. refreshLayout only swaps the _layout field and leaves any open viewer
 * as it is.
 */
package com.dravera.pas.services.core.logic.graph.vertex.ui;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.edge.NSTypeEdge;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.visualization.BasicVisualizationServer;
import edu.uci.ics.jung.visualization.GraphZoomScrollPane;
import edu.uci.ics.jung.visualization.Layer;
import edu.uci.ics.jung.visualization.RenderContext;
import edu.uci.ics.jung.visualization.VisualizationViewer;
import edu.uci.ics.jung.visualization.control.CrossoverScalingControl;
import edu.uci.ics.jung.visualization.control.DefaultModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ModalGraphMouse;
import edu.uci.ics.jung.visualization.control.ScalingControl;
import edu.uci.ics.jung.visualization.decorators.EdgeShape;
import edu.uci.ics.jung.visualization.decorators.ToStringLabeller;
import edu.uci.ics.jung.visualization.renderers.BasicVertexLabelRenderer;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.util.Collection;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.collections15.Transformer;

public class GraphDisplayer {

	/** Places vertex labels below the vertex.
	 * 
	 */
	class CustomBasicVertexLabelRenderer extends BasicVertexLabelRenderer<INSVertex, ANSEdge> {

		/**
		 * Sets the inherited position field on every call, before delegating, so each label is
		 * drawn south of its vertex whatever position was set earlier.
		 */
		@Override
		public void labelVertex(RenderContext<INSVertex, ANSEdge> rc, Layout<INSVertex, ANSEdge> layout, INSVertex v,
				String label) {
			this.position = Renderer.VertexLabel.Position.S;
			super.labelVertex(rc, layout, v, label);
		}
	}

	class CustomToStringLabeller extends ToStringLabeller<INSVertex> {
		/**
		 * When true, transform returns runtime names, which show() uses for tool tips. When false,
		 * it returns structural names, which show() uses for the labels drawn under vertices.
		 */
		private boolean _showRT = false;
		private static final String ES = "";

		public CustomToStringLabeller() {
			this(false);
		}

		public CustomToStringLabeller(boolean showRT) {
			super();
			this._showRT = showRT;
		}

		@Override
		public String transform(INSVertex v) {
			// Vertex types with no RT case fall through to the empty string, so they get no tool
			// tip text.
			if (this._showRT) {
// vertex relates to the RT map - if there are mappings, a runtime name is generated
				if (v instanceof NSProgramVertex) {
					return ((NSProgramVertex) v).getRTPName();
				}
				if (v instanceof NSVariableVertex) {
					StringBuilder sb = new StringBuilder();
					Map<Collection<INSVertex>, String> m = ((NSVariableVertex) v).getPathToRTMap();
					if (m != null) {
						// Output follows the map's key iteration order. For example, two paths
						// mapped to "a" and "b" give "[a], [b]". A null or empty map gives "".
						for (Collection<INSVertex> path : m.keySet()) {
							String rtName = m.get(path);
							sb.append("["). append(rtName).append("], ");
						}
						if (sb.length() > 0) // drop the trailing ", " so "]" ends the last entry
							sb.setLength(sb.length() - 2);
					}
					return sb.toString();
				}
				return ES;
			} else {
// vertex does not relate to the RT map - transform the info into a string
				if (v instanceof NSArrayTypeVertex) {
					StringBuilder sb = new StringBuilder();
					String referenceName = ((NSArrayTypeVertex) v).getReferenceName();
					if(referenceName != null) {
						sb.append(referenceName).append("\n"); 
					} 
					sb. append("["); 
					IRange[] ranges = ((NSArrayTypeVertex) v).getRanges(); 
					for (IRange range : ranges) { 
						sb.append(range.lower()). append(".."). append(range.upper()). append(","); 
					} 
					// Each range appends a trailing comma, so cutting the last character leaves
					// commas only between ranges.
					sb.replace(sb.length() - 1, sb.length(), ""); // Remove last ','
					sb.append("]\n"); 
					sb.append(((NSArrayTypeVertex) v).getTypeName());
					return sb.toString();
				}
				// Every vertex that is not an array type, including RT-capable ones, is labelled
				// by its plain name in this mode.
				return v.getName();
			}

		}

	}

	/**
	 * Used both as the layout size and as the viewer's preferred size, so the layout fills the
	 * visible area before zooming.
	 */
	private Dimension dimension = new Dimension(1400, 1000);
	private Layout<INSVertex, ANSEdge> _layout;
	private BasicVertexLabelRenderer<INSVertex, ANSEdge> _vertexLabelRenderer;
	private ToStringLabeller<INSVertex> _labeller;
	private ToStringLabeller<INSVertex> _labeller2;

	public GraphDisplayer() {
	}

	/**
	 * @wbp.parser.entryPoint
   	 * @param graph NS graph
   	 */
	public void show(DirectedGraph<INSVertex, ANSEdge> graph) {

		// The labellers and renderer are rebuilt on each show() call, so every window gets its own
		// instances.
		_vertexLabelRenderer = new CustomBasicVertexLabelRenderer();
		_labeller = new CustomToStringLabeller();
		_labeller2 = new CustomToStringLabeller(true);

		_layout = new CustomDAGLayout<INSVertex, ANSEdge>(graph, dimension);

		VisualizationViewer<INSVertex, ANSEdge> vv = new VisualizationViewer<INSVertex, ANSEdge>(_layout, dimension);
		vv.setBackground(Color.lightGray);

		vv.getRenderContext().setEdgeShapeTransformer(new EdgeShape.Line());

		vv.getRenderContext().setVertexLabelTransformer(_labeller);

		// sets the edge style
		float dash[] = { 10.0f };
		// The dash array {10} draws 10 units, then leaves a 10-unit gap. This dashed stroke marks
		// NSTypeEdge edges, and the solid one marks all other edges.
		final Stroke edgeDashStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash,
				0.0f);
		final Stroke edgeLineStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, null,
				0.0f);
		Transformer<ANSEdge, Stroke> edgeStrokeTransformer = new Transformer<ANSEdge, Stroke>() {
			public Stroke transform(ANSEdge e) {
				if (e instanceof NSTypeEdge) {
					return edgeDashStroke;
				} else {
					return edgeLineStroke;
				}
			}
		};
		vv.getRenderContext().setEdgeStrokeTransformer(edgeStrokeTransformer);

		// vertex colors by vertex class
		vv.getRenderContext().setVertexFillPaintTransformer(new Transformer<INSVertex, Paint>() {
			// The checks run in order and the first match wins. A vertex of several matching types
			// gets the colour of the earliest branch, and red marks any type not listed.
			public Paint transform(INSVertex arg) {
				if (arg instanceof NSProjectVertex) {
					return Color.green;
				} else if (arg instanceof NSDomainVertex || arg instanceof NSGlobalRootVertex) {
					return Color.white;
				} else if (arg instanceof NSDeviceVertex) {
					return Color.orange;
				} else if (arg instanceof NSResourceVertex) {
					return Color.yellow;
				} else if (arg instanceof NSProgramVertex) {
					return Color.blue;
				} else if (arg instanceof NSVariableVertex) {
					return Color.cyan;
				} else if (arg instanceof ITypeVertex) {
					return Color.pink;
				} else {
					return Color.red;
				}

			}
		});

		// adds a tool tip
		vv.setVertexToolTipTransformer(_labeller2);

		vv.getRenderContext().setArrowFillPaintTransformer(new Transformer<ANSEdge, Paint>() {
			@Override
			public Paint transform(ANSEdge arg0) {
				return Color.black;
			}
		});

		if (_vertexLabelRenderer != null) {
			vv.getRenderer().setVertexLabelRenderer(_vertexLabelRenderer);
		} else {
			vv.getRenderer().getVertexLabelRenderer().setPosition(Renderer.VertexLabel.Position.NE);
		}

		JLabel namespaceLabel = new JLabel("NS: ");

		// rotate stuff
		setLtoR(vv);

		JFrame mainFrame = new JFrame("Jung Graph Displayer");

		Container content = mainFrame.getContentPane();

		// Wrapping the viewer adds scroll bars that track zoom and pan.
		final GraphZoomScrollPane panel = new GraphZoomScrollPane(vv);
		content.add(panel);

		final DefaultModalGraphMouse graphMouse = new DefaultModalGraphMouse();
		vv.setGraphMouse(graphMouse);

		final JComboBox modeBox = graphMouse.getModeComboBox();
		modeBox.addItemListener(graphMouse.getModeListener());
		// Picking is the starting mode. The combo box lets the user switch modes later, because
		// its item listener forwards choices to graphMouse.
		graphMouse.setMode(ModalGraphMouse.Mode.PICKING);

		final ScalingControl scaler = new CrossoverScalingControl();

		JButton plus = new JButton("+");
		plus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each click scales by 1.1 around the view centre. The minus button uses 1/1.1, so
				// one click of each returns to the previous scale.
				scaler.scale(vv, 1.1f, vv.getCenter());
			}
		});
		JButton minus = new JButton("-");
		minus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scaler.scale(vv, 1 / 1.1f, vv.getCenter());
			}
		});

		// A column count of 0 with one row lets the grid widen to fit both buttons side by side.
		JPanel scaleGrid = new JPanel(new GridLayout(1, 0));
		scaleGrid.setBorder(BorderFactory.createTitledBorder("Zoom"));

		JPanel controls = new JPanel();
		scaleGrid.add(plus);
		scaleGrid.add(minus);
		controls.add(scaleGrid);
		controls.add(modeBox);
		controls.add(namespaceLabel);

		content.add(controls, BorderLayout.SOUTH);

		// pack sizes the frame from the preferred sizes of its children, which gives roughly the
		// 1400x1000 viewer plus the control strip.
		mainFrame.pack();
		mainFrame.setVisible(true);

	}

	/**
	 * Rotates only the LAYOUT layer, so vertex positions turn while labels and shapes stay
	 * upright.
	 */
	private void setLtoR(final BasicVisualizationServer<INSVertex, ANSEdge> vv) {
		Layout<INSVertex, ANSEdge> layout = vv.getModel().getGraphLayout();
		Dimension d = layout.getSize();
		// Integer division gives the centre; for 1400x1000 it is (700, 500). The -π/2 turn then
		// makes the DAG run horizontally.
		Point2D center = new Point2D.Double(d.width / 2, d.height / 2);
		vv.getRenderContext().getMultiLayerTransformer().getTransformer(Layer.LAYOUT)
				.rotate(-Math.PI / 2.0D, center);
	}

	/**
	 * Recreates the layout for the given NS graph.
	 * 
	 * @param graph NS graph
	 */
	public void refreshLayout(DirectedGraph<INSVertex, ANSEdge> graph) {

		// Builds a fresh CustomDAGLayout from the graph at the same dimension and stores it in the
		// _layout field.
		_layout = new CustomDAGLayout<INSVertex, ANSEdge>(graph, dimension);

	}

}
