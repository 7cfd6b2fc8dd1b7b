/*
 * Drives the robot: it spins the radar, circles, and on each scan aims at the nearest known robot
 * with an offset chosen by the static gun learner. Every fired bullet becomes a BulletWave that
 * the run loop updates each turn until it ends, then turns into a reward of 1, -1 or 0 for the
 * learner. Weights load on the first round and are saved when a round ends or the robot dies.
 */
package ixbenor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import robocode.AdvancedRobot;
import robocode.Bullet;
import robocode.DeathEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

/** Class Ixbenor <br>
 * The robot that Robocode starts: its gun learns where to aim with a TDLearner,
 * and a BulletWave follows each of its bullets. <br>
 */
public class Ixbenor extends AdvancedRobot {

	static final double POWER = 2.0;
	static final double[][] ACTIONS = new double[13][1]; // aim offsets (guess factors -1:1)
	// one learner for the whole battle: statics live through every round
	static TDLearner gun = new TDLearner(new RobotContext(),
			new GaussianTiles[] { new GaussianTiles(10, 0, 1000), new GaussianTiles(9, -8, 8) },
			new GaussianTiles[] { new GaussianTiles(ACTIONS.length, -1, 1) },
			0.2, 0.9, 0.2);

	static {
		// Spreads the 13 offsets evenly over -1:1: i = 0 gives -1, i = 6 gives 0, i = 12 gives 1.
		for (int i = 0; i < ACTIONS.length; i++) {
			ACTIONS[i][0] = 2.0 * i / (ACTIONS.length - 1) - 1;
		}
	}

	private HashMap<String, RobotRef> robots = new HashMap<String, RobotRef>();
	private ArrayList<BulletWave> waves = new ArrayList<BulletWave>();
	private RobotRef target = null;


	public void run() {
		BattleDataStore.setPaths(getDataDirectory(), getDataFile("battledata.ser"));
		// Later rounds keep the static learner's weights; the put gives the store an entry even
		// when none was loaded.
		if (getRoundNum() == 0) {
			double[] weights = (double[]) BattleDataStore.get("gun", "weights");
			if (weights != null) gun.setWeights(weights);
			BattleDataStore.put("gun", "weights", gun.getWeights());
		}
		gun.reset();
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);
		setTurnRadarRight(Double.POSITIVE_INFINITY);
		while (true) {
			setTurnRight(10);
			setAhead(100);
			for (Iterator<BulletWave> i = waves.iterator(); i.hasNext();) {
				BulletWave wave = i.next();
				if (wave.update()) {
					gun.applyReward(wave.getHitEnemy() ? 1 : wave.getNearMiss() ? -1 : 0);
					i.remove();
				}
			}
			Logger.paint(getGraphics());
			execute();
		}
	}


	public void onScannedRobot(ScannedRobotEvent e) {
		Position me = new Position(getX(), getY());
		double bearing = getHeadingRadians() + e.getBearingRadians();
		RobotRef ref = robots.get(e.getName());
		if (ref == null) {
			ref = new RobotRef(e.getName());
			robots.put(e.getName(), ref);
		}
		ref.setPosition(new Position(getX() + e.getDistance() * Math.sin(bearing),
				getY() + e.getDistance() * Math.cos(bearing)));
		// Keeps the current target while its last known position is nearer than the robot just
		// scanned.
		if (target != null && target != ref && me.distance(target.getPosition()) < e.getDistance()) return;
		target = ref;

		// The bullet leaves along the heading set on an earlier scan, so it fires only once that
		// gun turn is done and the gun is cool.
		if (getGunHeat() == 0 && getGunTurnRemaining() == 0) {
			Bullet bullet = setFireBullet(POWER);
			if (bullet != null) {
				waves.add(new BulletWave(new FireEvent(bullet, target, me, new Position(bullet.getX(), bullet.getY()))));
				if (Logger.isEnabled(3, 4)) {
					Position aimed = new Position(getX() + e.getDistance() * Math.sin(getGunHeadingRadians()),
							getY() + e.getDistance() * Math.cos(getGunHeadingRadians()));
					Logger.queue(new PaintShape(me, aimed, 20, Color.red, MarkerType.Aim));
					Logger.queue(new PaintShape(aimed, String.format("%.2f", gun.getLastValue()), Color.yellow));
				}
			}
		}

		double lateral = e.getVelocity() * Math.sin(e.getHeadingRadians() - bearing);
		int action = gun.selectAndLearn(new double[] { e.getDistance(), lateral }, ACTIONS, true, 0);
		// Robocode's top robot speed of 8 over the bullet speed, which is 14 at power 2:
		// asin(8/14) ≈ 0.61 rad.
		double escape = Math.asin(8 / Rules.getBulletSpeed(POWER));
		// Action 9 (offset 0.5) with lateral -3 aims about 0.30 rad left of the bearing.
		double aim = bearing + ACTIONS[action][0] * escape * (lateral < 0 ? -1 : 1);
		setTurnGunRightRadians(Utils.normalRelativeAngle(aim - getGunHeadingRadians()));
	}


	public void onRobotDeath(RobotDeathEvent e) {
		if (target != null && target.getName().equals(e.getName())) target = null;
	}


	public void onRoundEnded(RoundEndedEvent e) {
		BattleDataStore.put("gun", "weights", gun.getWeights());
		BattleDataStore.saveFile();
	}


	// a robot that dies gets no RoundEndedEvent: its round ends here
	public void onDeath(DeathEvent e) {
		onRoundEnded(null);
	}


} // end class Ixbenor
