package ixbenor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import robocode.RobocodeFileOutputStream;

/** BattleDataStore class <br> 
 * Simple in-memory data storage and retrieval for round data. <br>
 *
 */
public final class BattleDataStore {

    /**
     * Static, so one map is shared by every caller for the life of the JVM. Keys can collide:
     * ("a_b","c") and ("a","b_c") both map to "a_b_c".
     */
    private static HashMap store = new HashMap();
    private static boolean loaded = false;
    private static boolean dirty = false;
    private static File dataFile = null;
    private static File dataDirectory = null;

    /**
     * Save the base data directory and the path to the data file.
     */
    public static void setPaths(File dataDirectory, File dataFile) {
        BattleDataStore.dataDirectory = dataDirectory;
        BattleDataStore.dataFile = dataFile;
    }

    /**
     * Put data:  <br>
     * BattleDataStore.put("battle", "number", 2);
     */
    public static void put(String category, String key, Object data) {
        // Entries put before the first get can be lost, because that get loads the file and
        // replaces the whole map.
        store.put(category + "_" + key, data);
        dirty = true;
    }

    /**
     * Retrieve data:  <br>
     * BattleDataStore.get("round", "number"); <br>
     * Returns null if data not available. <br>
     */
    public static Object get(String category, String key) {
        // read data file last stored (if needed)
        if (!loaded) {
            if (dataFile == null) {
                throw new RuntimeException(
                        "BattleData.readFile():  setPaths() has not been called!");
            }
            // The file is loaded only once; after readFile, loaded is always true.
            readFile(dataFile);
        }
        // return the data (if any)
        return store.get(category + "_" + key);
    }

    /**
     * Read data from previously stored file. <br>
     * If none found, read from base file.
     */
    private static void readFile(File dataFile) {
        loaded = false;
        // first try to open actual data file
        try (FileInputStream fileIn = new FileInputStream(dataFile);
                ObjectInputStream in = new ObjectInputStream(
                    new GZIPInputStream(
                    fileIn))) {
            HashMap readData = (HashMap) in.readObject();
            if (readData != null) {
                store = readData;
                // A missing, unreadable or null-containing data file leaves loaded false, so the
                // base file is tried next.
                loaded = true;
            }
            Logger.log(1, "Battle Data File Loaded");
        } catch (Exception e) {
            Logger.error("BattleData.readFile(): IOException = " + e);
        }
        if (loaded) {
            return;
        }
        // next try to open base data file
        try {
            String baseFileName = "basedata.ser";
            if (dataDirectory == null) {
                // This exception is caught just below and only logged.
                throw new RuntimeException(
                        "BattleData.createPath():  setPaths() has not been called!");
            }
            try (FileInputStream fileIn = new FileInputStream(
                    dataDirectory.getAbsolutePath() + File.separator + baseFileName);
                    ObjectInputStream in = new ObjectInputStream(
                    new GZIPInputStream(
                    fileIn))) {
                HashMap readData = (HashMap) in.readObject();
                if (readData != null) {
                    store = readData;
                }
            }
            Logger.log(1, "BASE Data File Loaded (" + baseFileName + ")");
        } catch (Exception e) {
            Logger.error("BattleData.readFile(): IOException = " + e);
        }
        // Set even when both reads failed, so no retry happens and the store stays as it was.
        loaded = true;
    }

    /**
     * Write object to file. <br>
     */
    public static void saveFile() {
        if (dataFile == null) {
            throw new RuntimeException(
                    "BattleData.saveFile():  setPaths() has not been called!");
        }
        // The path check runs first, so even a save with nothing new throws if the paths were
        // never set.
        if (!dirty) {
            return;
        }
        try (RobocodeFileOutputStream fileOut = new RobocodeFileOutputStream(dataFile);
                ObjectOutputStream out = new ObjectOutputStream(
                    new GZIPOutputStream(
                    fileOut))) {
            // Every stored value must be Serializable. Otherwise writeObject throws an
            // IOException, which is only logged, and the streams are closed.
            out.writeObject(store);
            out.close();
            Logger.log(1, "BattleData File Saved");
        } catch (IOException e) {
            Logger.error("BattleData.saveFile(): IOException = " + e);
        }
    }
} // end class BattleDataStore
