package ixbenor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

/** Class Logger <br>
 * Console messages and debug painting, both by log level. <br>
 */
public final class Logger {

	/**
	 * Level 3 or 4 turns on painting through isEnabled(3, 4).
	 */
	public static int level = 3; // messages up to this level print; 3 and 4 paint
	private static ArrayList<PaintShape> shapes = new ArrayList<PaintShape>();


	public static void log(int level, String message) {
		if (level <= Logger.level) System.out.println(message);
	}


	/**
	 * Prints whatever the level is.
	 */
	public static void error(String message) {
		System.out.println(message);
	}


	public static boolean isEnabled(int low, int high) {
		return level >= low && level <= high;
	}


	public static void paintWave(Position center, double radius, Color color) {
		// Passes the diameter, since the circle is drawn with size as its width and height.
		queue(new PaintShape(center, 2 * radius, color, MarkerType.Circle));
	}


	public static void queue(PaintShape shape) {
		shapes.add(shape);
	}


	/** Draw every queued shape and empty the queue. */
	public static void paint(Graphics2D g) {
		for (PaintShape s : shapes) {
			g.setColor(s.color);
			switch (s.shape) {
			case Circle:
				// drawOval takes the top-left corner of the bounding box, then its width and
				// height.
				g.drawOval((int) s.startX, (int) s.startY, (int) s.size, (int) s.size);
				break;
			case Aim:
				g.drawRect((int) s.startX, (int) s.startY, (int) s.size, (int) s.size);
				// The line starts at the centre of the square mark.
				g.drawLine((int) (s.startX + s.size / 2), (int) (s.startY + s.size / 2), (int) s.endX, (int) s.endY);
				break;
			case Text:
				g.drawString(s.label, (int) s.startX, (int) s.startY);
				break;
			}
		}
		// Cleared after drawing, so a shape shows for one paint only and must be queued again to
		// stay.
		shapes.clear();
	}


} // end class Logger
