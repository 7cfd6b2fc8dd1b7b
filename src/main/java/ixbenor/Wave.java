package ixbenor;

import java.awt.Color;

import robocode.util.Utils;

/** Class Wave <br>
 * A circle that grows from a firing position toward a robot. <br>
 */
public class Wave {

	protected static final double HALF_ROBOT = 18.0;

	protected Color color = Color.gray;
	protected boolean isWave = true;
	protected double speed = 0.0;
	protected double radius = 0.0;
	protected RobotRef robotRef = null;
	private Position center = null;
	private double targetBearing = 0.0; // bearing to the robot when the wave began


	// constructor
	public Wave(RobotRef robotRef, Position center, double speed) {
		this.robotRef = robotRef;
		this.center = center.copy();
		this.speed = speed;
		// Fixed when the wave begins. Later moves of the robot do not change it.
		targetBearing = center.bearing(robotRef.getPosition());
	}


	/**
	 * Grow the wave by one turn.
	 * @return True once it has crossed the robot.
	 */
	public boolean update() {
		// Grows before checking, so the first call tests a radius of one speed.
		radius += speed;
		return hasCrossedTarget();
	}


	/** The radius has passed the robot's current distance by more than half a robot. */
	public final boolean hasCrossedTarget() {
		// 18 is half of a 36 px robot. The wave must pass the robot's far edge.
		return radius > center.distance(robotRef.getPosition()) + HALF_ROBOT;
	}


	/** The radius has reached the robot while its body still covers the bearing it had at the start. */
	public final boolean isWithinTargetAngle() {
		Position target = robotRef.getPosition();
		double distance = center.distance(target);
		double offset = Utils.normalRelativeAngle(center.bearing(target) - targetBearing);
		// The allowed offset is the angle half a robot subtends at this distance, about 0.06 rad
		// at 300 px.
		return radius >= distance && Math.abs(offset) <= Math.atan(HALF_ROBOT / distance);
	}


} // end class Wave
