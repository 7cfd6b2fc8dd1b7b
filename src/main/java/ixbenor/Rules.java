package ixbenor;

import java.awt.Color;

/** Class Rules <br>
 * Game rules and the colours that go with them. <br>
 */
public final class Rules {

	public static final Color waveColor = Color.orange; // colour of painted bullet waves


	public static double getBulletSpeed(double power) {
		// Robocode gives 20 - 3 * power, for example 14 at power 2 and 11 at power 3.
		return robocode.Rules.getBulletSpeed(power);
	}


} // end class Rules
