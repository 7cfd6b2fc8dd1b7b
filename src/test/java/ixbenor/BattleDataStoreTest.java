/*
 * Checks that reading and saving in BattleDataStore throw a RuntimeException until paths have been
 * set.
 */
package ixbenor;

import org.junit.Test;

public class BattleDataStoreTest {

    @Test(expected = RuntimeException.class)
    public void getBeforeSetPathsThrows() {
        BattleDataStore.get("gun", "weights");
    }

    @Test(expected = RuntimeException.class)
    public void saveFileBeforeSetPathsThrows() {
        BattleDataStore.saveFile();
    }
}
