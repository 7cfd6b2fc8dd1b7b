package ixbenor;

/** Class RobotRef <br>
 * A robot by name, with its last known position. <br>
 */
public final class RobotRef {

	private String name = null;
	/**
	 * Starts at (0, 0), so a robot not yet scanned still has a position to measure from.
	 */
	private Position position = new Position();


	// constructor
	public RobotRef(String name) {
		this.name = name;
	}


	public final String getName() {
		return name;
	}


	public final Position getPosition() {
		return position;
	}


	public final void setPosition(Position position) {
		this.position = position;
	}


} // end class RobotRef
