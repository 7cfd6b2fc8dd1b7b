package ixbenor;

import java.awt.Color;

/** Class PaintShape <br>
  * Data class for keeping track of items painted on top of robot. <br>
  * Not all fields are used for all shapes. <br>
  **/
public final class PaintShape {

	/* *** member variables *** */
	double startX = 0.0;			// 0 for unneeded fields
	double startY = 0.0;			// 0 for unneeded fields
	double endX = 0.0;				// 0 for unneeded fields
	double endY = 0.0;				// 0 for unneeded fields
	double size = 0.0;				// 0 for unneeded fields
	Color color = null;				// null for unneeded fields
	MarkerType shape = null;		// shape to be painted
	String label = null;			// null for unneeded fields


	/* *** parameterized constructors *** */
	public PaintShape(Position start, Position end, double size, Color color, MarkerType shape) {
		startX = start.getX();
		startY = start.getY();
		// Aim markers shift only the start by half their size so the marker is centered on that
		// point; the end is not shifted.
		if (shape == MarkerType.Aim) {
			startX -= size / 2;
			startY -= size / 2;
		}
		endX = end.getX();
		endY = end.getY();
		this.size = size;
		this.color = color;
		this.shape = shape;
	}

	public PaintShape(Position start, double size, Color color, MarkerType shape) {
		// Single-point shapes are centered on the position; the end fields stay 0.
		startX = start.getX() - size / 2;
		startY = start.getY() - size / 2;
		this.size = size;
		this.color = color;
		this.shape = shape;
	}

	/**
	 * Text is placed at the exact position, and size stays 0.
	 */
	public PaintShape(Position start, String label, Color color) {
		startX = start.getX();
		startY = start.getY();
		this.label = label;
		this.color = color;
		this.shape = MarkerType.Text;
	}


} // end class PaintShape
