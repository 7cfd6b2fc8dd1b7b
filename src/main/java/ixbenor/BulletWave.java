package ixbenor;

import java.awt.Color;

import robocode.Bullet;

/** 
 * Class BulletWave <br>
 * This is a convenience data structure 
 * for keeping track of our own firing. <br>
 */
public final class BulletWave extends Wave {

	private Bullet bullet = null;
	private Position origin = new Position(); // my position when fired
	private boolean hitEnemy = false; // bullet actually hit enemy
	private boolean nearMiss = false; // bullet within target angle
	private boolean hitOther = false; // bullet hit a different target


	// constructor
	private BulletWave(Bullet bullet, RobotRef ref, Position activeRobot, Position originPoint) {
		super(ref, activeRobot, 0.0);
		color = Color.white;
		isWave = false;
		this.bullet = bullet;
		// Kept separately as the center for painting this wave.
		this.origin = originPoint.copy();
	} // end parameterized constructor


	// constructor
	public BulletWave(FireEvent event) {
		this(event.getBullet(), event.getRobotRef(), event.getRobotPosition(), event.getOrigin());
	}


	public final boolean getHitEnemy() {
		return hitEnemy;
	}


	public final boolean getHitOther() {
		return hitOther;
	}


	public final boolean getNearMiss() {
		return nearMiss;
	}


	/**
	 * Update the wave and classify the bullet's outcome:
	 * hit on the tracked enemy, hit on another robot, or near miss.
	 * @return True once one of these outcomes has been recorded.
	 */
	@Override
	public final boolean update() {
		// check for bullet first
		super.update();
		// The base wave still advances even when there is no bullet; the method then returns
		// false.
		if (bullet == null) return false;

		// calculate bullet speed (once only, if needed)
		if (speed < .0001) {
			speed = Rules.getBulletSpeed(bullet.getPower());
		}

		if (Logger.isEnabled(3, 4)) {
			Logger.paintWave(this.origin, radius, Rules.waveColor);
		}

		//  a recorded victim means the bullet hit either the tracked
		//  enemy or another robot; otherwise check for a near miss
		if (!hitOther && bullet.getVictim() != null) {
			// The victim's name is compared with the tracked robot's name.
			if (robotRef.getName().equals(bullet.getVictim())) {
				hitEnemy = true;
			} else {
				hitOther = true;
			}
		} else if (hasCrossedTarget() || isWithinTargetAngle()) {		// else if was near an angle
			nearMiss = true;
		}

		// The flags are never reset, so once any is true every later call returns true.
		return (hitEnemy || nearMiss || hitOther);
	}


} // end class BulletWave
