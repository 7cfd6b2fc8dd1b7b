/*
 * Paints one queued circle, aim mark and text on a 200 by 200 image through Logger.paint, checks
 * their pixels, then paints again to show the queue was emptied.
 */
package ixbenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class LoggerTest {

	private BufferedImage draw() {
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		Logger.paint(g);
		g.dispose();
		return image;
	}

	private boolean has(BufferedImage image, Color color, int x0, int y0, int x1, int y1) {
		for (int x = x0; x <= x1; x++) {
			for (int y = y0; y <= y1; y++) {
				if (image.getRGB(x, y) == color.getRGB()) return true;
			}
		}
		return false;
	}

	@Test
	public void queuedShapesAreDrawnWherePlacedThenCleared() {
		Logger.paintWave(new Position(50, 50), 20, Color.red);
		Logger.queue(new PaintShape(new Position(150, 50), new Position(150, 150), 10, Color.green, MarkerType.Aim));
		Logger.queue(new PaintShape(new Position(20, 150), "label", Color.blue));
		BufferedImage image = draw();
		// circle of radius 20 round (50, 50)
		assertTrue(has(image, Color.red, 29, 50, 31, 50) && has(image, Color.red, 69, 50, 71, 50));
		assertTrue(!has(image, Color.red, 40, 40, 60, 60));
		// aim: a mark round its start and a line to its end
		assertTrue(has(image, Color.green, 145, 45, 145, 45) && has(image, Color.green, 150, 120, 150, 120));
		// text: its baseline at its position
		assertTrue(has(image, Color.blue, 20, 135, 60, 150));
		BufferedImage empty = draw();
		assertFalse(has(empty, Color.red, 0, 0, 199, 199) || has(empty, Color.green, 0, 0, 199, 199)
				|| has(empty, Color.blue, 0, 0, 199, 199));
	}
}
