/*
 * Trains small TDLearners with 5 state tiles over 0:1 and 3 action tiles over -1:1, checking that
 * rewards steer the choice, that a steady reward builds up value, and which weight lengths
 * setWeights accepts.
 */
package ixbenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TDLearnerTest {

    private static final double[][] ACTIONS = { { -1 }, { 0 }, { 1 } };

    private TDLearner newLearner() {
        return new TDLearner(new RobotContext(),
                new GaussianTiles[] { new GaussianTiles(5, 0, 1) },
                new GaussianTiles[] { new GaussianTiles(3, -1, 1) },
                0.2, 0.9, 0.2);
    }

    @Test
    public void rewardedActionComesToBeChosen() {
        TDLearner learner = newLearner();
        // Index 2 earns 1 and the others -1; after 50 rounds the pick at the same state must be 2.
        for (int i = 0; i < 50; i++) {
            int action = learner.selectAndLearn(new double[] { 0.5 }, ACTIONS, true, 0);
            learner.applyReward(action == 2 ? 1 : -1);
        }
        assertEquals(2, learner.selectAndLearn(new double[] { 0.5 }, ACTIONS, true, 0));
    }

    @Test
    public void steadyRewardIsDiscountedByDiscountFactor() {
        TDLearner learner = newLearner();
        for (int i = 0; i < 500; i++) {
            learner.selectAndLearn(new double[] { 0.5 }, new double[][] { { 0 } }, true, 1);
        }
        // 1 / (1 - traceDecay) is 1.25; 1 / (1 - discountFactor) is 10
        assertTrue(learner.getLastValue() > 5);
    }

    @Test
    public void setWeightsRefusesOtherLength() {
        TDLearner learner = newLearner();
        assertFalse(learner.setWeights(new double[3]));
        // Length 8 equals the 5 state tiles plus the 3 action tiles.
        assertTrue(learner.setWeights(new double[8]));
    }
}
