package ixbenor;

import robocode.Bullet;

/** Class FireEvent <br>
 * What the robot hands on when it fires. <br>
 */
public final class FireEvent {

	private Bullet bullet = null;
	private RobotRef robotRef = null; // robot fired at
	private Position robotPosition = null; // my position when fired
	private Position origin = null; // where the bullet started


	// constructor
	public FireEvent(Bullet bullet, RobotRef robotRef, Position robotPosition, Position origin) {
		// robotRef is the live reference, so its position follows later scans instead of staying
		// where that robot was when the bullet left.
		this.bullet = bullet;
		this.robotRef = robotRef;
		this.robotPosition = robotPosition;
		this.origin = origin;
	}


	public final Bullet getBullet() {
		return bullet;
	}


	public final RobotRef getRobotRef() {
		return robotRef;
	}


	public final Position getRobotPosition() {
		return robotPosition;
	}


	public final Position getOrigin() {
		return origin;
	}


} // end class FireEvent
