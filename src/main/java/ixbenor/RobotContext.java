package ixbenor;

/** Class RobotContext <br>
 * Chooses the action that a TDLearner takes. <br>
 */
public class RobotContext {

    /**
     * Return index of the highest value (the first of equal ones).
     */
    public int getBestAction(double[] values) {
        int best = 0;
        for (int i = 1; i < values.length; i++) {
            // Strict > keeps the first of equal values. An empty array still returns 0.
            if (values[i] > values[best]) best = i;
        }
        return best;
    } // end getBestAction


} // end class RobotContext
