/*
 * Runs a full battle in a separate process through battle.sh without display, then checks the
 * robot's bullet damage in the results file and the saved weights file.
 */
package ixbenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

/** Runs a battle through battle.sh, as a user starts one. */
public class BattleTest {

	@Test
	public void robotFiresLearnsAndSavesItsWeights() throws Exception {
		File results = File.createTempFile("results", ".txt");
		File data = new File("target/robocode/robots/ixbenor/Ixbenor.data/battledata.ser");
		// One second earlier, so a file timestamp kept at coarser resolution still counts as
		// written during this run.
		long start = System.currentTimeMillis() - 1000;
		Process battle = new ProcessBuilder("./battle.sh", "-nodisplay", "-results", results.getAbsolutePath())
				.inheritIO().start();
		assertEquals(0, battle.waitFor());

		double bulletDamage = -1;
		for (String line : Files.readAllLines(results.toPath())) {
			// Column 4 of the robot's tab-separated results line holds its bullet damage.
			if (line.contains("ixbenor.Ixbenor*")) bulletDamage = Double.parseDouble(line.split("\t")[4]);
		}
		assertTrue("bullet damage " + bulletDamage, bulletDamage > 0);

		assertTrue(data.lastModified() >= start);
		ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new FileInputStream(data)));
		Map<?, ?> store = (Map<?, ?>) in.readObject();
		in.close();
		// Only the length is compared: the learner in this JVM has not taken part in the battle.
		assertEquals(Ixbenor.gun.getWeights().length, ((double[]) store.get("gun_weights")).length);
	}
}
