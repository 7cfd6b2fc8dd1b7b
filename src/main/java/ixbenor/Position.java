package ixbenor;

/** Class Position <br>
 * A point on the battlefield. <br>
 */
public final class Position {

	private double x = 0.0;
	private double y = 0.0;


	// constructor
	public Position() {
	}


	// constructor
	public Position(double x, double y) {
		this.x = x;
		this.y = y;
	}


	public final double getX() {
		return x;
	}


	public final double getY() {
		return y;
	}


	public final Position copy() {
		return new Position(x, y);
	}


	public final double distance(Position other) {
		// Math.hypot avoids the overflow that squaring large differences could cause.
		return Math.hypot(other.x - x, other.y - y);
	}


	/** Absolute bearing to other, in radians: 0 is north, clockwise. */
	public final double bearing(Position other) {
		// The arguments are swapped from the usual atan2(y, x), so 0 is north. A point due east
		// gives π/2.
		return Math.atan2(other.x - x, other.y - y);
	}


} // end class Position
