/*
 * Checks how a BulletWave classifies a bullet fired from (100, 100) straight up at an enemy at
 * (100, 400), 300 px away: a named victim settles it on the first update, while a bullet still
 * flying becomes a near miss.
 */
package ixbenor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import robocode.Bullet;

public class BulletWaveTest {

	private RobotRef enemy = new RobotRef("enemy");

	private BulletWave fire(String victim) {
		enemy.setPosition(new Position(100, 400));
		Position me = new Position(100, 100);
		// A null victim marks the bullet active, as one still in flight.
		Bullet bullet = new Bullet(0, 100, 100, 3, "me", victim, victim == null, 1);
		return new BulletWave(new FireEvent(bullet, enemy, me, me));
	}

	@Test
	public void victimIsTheEnemy() {
		BulletWave wave = fire("enemy");
		assertTrue(wave.update());
		assertTrue(wave.getHitEnemy());
		assertFalse(wave.getHitOther() || wave.getNearMiss());
	}

	@Test
	public void victimIsAnotherRobot() {
		BulletWave wave = fire("other");
		assertTrue(wave.update());
		assertTrue(wave.getHitOther());
		assertFalse(wave.getHitEnemy() || wave.getNearMiss());
	}

	@Test
	public void nearMissOnceTheWaveReachesTheEnemy() {
		BulletWave wave = fire(null);
		assertFalse(wave.update());
		int turns = 1;
		while (!wave.update()) turns++;
		// bullet speed 11: the wave reaches 300 px on turn 28
		assertTrue(turns == 28 && wave.getNearMiss());
		assertFalse(wave.getHitEnemy() || wave.getHitOther());
	}

	@Test
	public void nearMissOnlyOnceCrossedWhenTheEnemyLeftTheAngle() {
		BulletWave wave = fire(null);
		wave.update();
		// At (200, 400) the enemy is about 316 px away and atan(100/300) ≈ 0.32 rad off the
		// starting bearing, far wider than atan(18/316) ≈ 0.057 rad.
		enemy.setPosition(new Position(200, 400));
		int turns = 1;
		while (!wave.update()) turns++;
		// 316 px away, out of the angle: crossed at 334 px
		assertTrue(turns == 31 && wave.getNearMiss());
	}
}
