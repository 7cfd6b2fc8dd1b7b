package ixbenor;

/** Class TDLearner <br>
 * TD-Based Learner with Eligibility Traces and 
 * Nonlinear Function Approximator for Linear Weights. <br>
 */
public final class TDLearner {
    /** Chooses the action in selectAndLearn (getBestAction). */
    RobotContext context = null;

    private double[] lastFeatures = null;
    private double[] cachedFeatures = null;
    private double lastValue = 0.0;
    private double learningRate = 0.2;
    private double discountFactor = 0.9;
    private double traceDecay = 0.2;

    private GaussianTiles[] primaryTiles = null;
    private GaussianTiles[] secondaryTiles = null;
    private int primarySize = 0;
    private int secondarySize = 0;
    private int totalSize = 0;

    private double[] activeFeatures = null;
    private double[] weights = null;
    private double[] eligibility = null;
    private double maxWeight = 0.0;
    private double minWeight = 0.0;


    // constructor(s)
    private TDLearner(
            RobotContext context,
            GaussianTiles[] primaryTiles,
            GaussianTiles[] secondaryTiles,
            double learningRate,
            double discountFactor,
            double traceDecay,
            double maxWeight,
            double minWeight) {
        this.context = context;
        this.primaryTiles = primaryTiles;
        this.secondaryTiles = secondaryTiles;
        this.learningRate = learningRate;
        this.discountFactor = discountFactor;
        this.traceDecay = traceDecay;
        this.maxWeight = maxWeight;
        this.minWeight = minWeight;
        initialize();
    }


    /**
     * The bounds are just under Double.MAX_VALUE, so max - min (about 3.6E306) does not overflow.
     * Weights start at the midpoint, which is 0, and clamping has almost no effect.
     */
    public TDLearner(
            RobotContext context,
            GaussianTiles[] primaryTiles,
            GaussianTiles[] secondaryTiles,
            double learningRate,
            double discountFactor,
            double traceDecay) {
        this(context, primaryTiles, secondaryTiles,
                learningRate, discountFactor, traceDecay,
                1.7976931348623156E306, -1.7976931348623156E306);
    } // end constructor


    /**
     * Feature layout is all primary tiles in array order, then all secondary tiles. The sizes
     * fixed here must match any array later given to setWeights.
     */
    private void initialize() {
        primarySize = 0;
        for (int i = 0; i < primaryTiles.length; i++){
            primarySize += primaryTiles[i].getCount();
        }
        secondarySize = 0;
        for (int i = 0; i < secondaryTiles.length; i++){
            secondarySize += secondaryTiles[i].getCount();
        }
        totalSize = primarySize + secondarySize;

        activeFeatures = new double[totalSize];
        eligibility = new double[totalSize];
        weights = new double[totalSize];

        for (int i = 0; i < weights.length; i++) {
            eligibility[i] = 0.0;
            // Midpoint of the weight range. For example, bounds 1 and -1 give (1 - -1)/2 + -1 = 0.
            weights[i] = (maxWeight - minWeight)/2 + minWeight;
        }
    } // end initialize


    /** 
     * Return last computed value.
     **/
    public final double getLastValue() {
        return lastValue;
    }


    public final double getLearningRate() {
        return learningRate;
    }


    /**
     * Returns the live array, so changes made by the caller alter the learner's weights.
     */
    public final double[] getWeights() {
        return weights;
    }


    public final void setLearningRate(double learningRate) {
        this.learningRate = learningRate;
    }


    /** 
     * Override existing weight array with given set.
     * @return True if successful.
     **/
    public final boolean setWeights(double[] weights) {
        // The array is kept by reference, not copied, so later learning writes into the caller's
        // array.
        if (weights.length != this.weights.length) {
            return false;
        }
        this.weights = weights;
        return true;
    } // end setWeights


    /** Choose the best action for given features.
     * @param primaryInput double array of input features (sensors)
     * @param secondaryInputs Feature block for each action
     * @param learn Whether to update weights based on reward
     * @param reward Reward for applying to lastFeatures
     * @return index (int) of action chosen in secondaryInputs list
     */
    public final int selectAndLearn(double[] primaryInput,
            double[][] secondaryInputs,
            boolean learn,
            double reward) {
        // activeFeatures is reused for every action, so each action's full vector is copied into
        // its own row here.
        double[] values = new double[secondaryInputs.length];
        double[][] featureSets = new double[secondaryInputs.length][totalSize];
        for (int i = 0; i < values.length; i++) {
            double[] secondaryInput = secondaryInputs[i];

            int index = 0;
            double activation = 0.0;
            // recompute features only if primary inputs changed
            if (cachedFeatures == null || primaryInput != cachedFeatures) {
                for (int j = 0; j < primaryTiles.length; j++) {
                    // Tile j reads primaryInput[j], so primaryInput needs at least
                    // primaryTiles.length entries.
                    double[] output = primaryTiles[j].computeActivations(primaryInput[j]);
                    System.arraycopy(output, 0, activeFeatures, index, output.length);
                    index += output.length;
                }
                // Only a warning is printed; execution continues with the mismatched layout.
                if (index != primarySize) System.out.println("FEATURE ARRAY MISMATCH!");
                cachedFeatures = primaryInput;
            }
            // secondary features always follow the primary block
            index = primarySize;
            for (int j = 0; j < secondaryTiles.length; j++) {
                // secondaryInput needs at least secondaryTiles.length entries.
                double[] output = secondaryTiles[j].computeActivations(secondaryInput[j]);
                System.arraycopy(output, 0, activeFeatures, index, output.length);
                index += output.length;
            }

            // calculate value of action i from active features and weights
            for (int j = 0; j < activeFeatures.length; j++) {
                activation += activeFeatures[j] * weights[j];
            }
            values[i] = MathUtil.clamp(activation, minWeight, maxWeight);

            System.arraycopy(activeFeatures, 0, featureSets[i], 0, totalSize);

        }

        // The returned index is used to read values and featureSets, so it must lie within 0 to
        // secondaryInputs.length - 1.
        int selectedAction = context.getBestAction(values);

        // update weights based on historical eligibility and selected action reward
        if (lastFeatures != null && learn) {
            // Skipped on the first call after construction or reset. The traces used here are
            // still those from the previous step, so this must run before the traces are decayed
            // below.
            double tdError = reward + (discountFactor * values[selectedAction]) - this.lastValue;
            for (int i = 0; i < weights.length; i++) {
                weights[i] = MathUtil.clamp(weights[i] + (learningRate * tdError * eligibility[i]), minWeight, maxWeight);
            }
        }

        // revise elegibility traces based on selected action
        lastFeatures = primaryInput;
        lastValue = values[selectedAction];
        if (lastFeatures != null && learn) {
            for (int i = 0; i < eligibility.length; i++) {
                // use on-policy model
                eligibility[i] *= traceDecay * discountFactor;
                eligibility[i] = Math.max(eligibility[i], featureSets[selectedAction][i]);
            }
        }

        return selectedAction;

    } // end selectAndLearn


    /** Apply reward as an evaluation/update of the most recent move.
     * @param value Learning value to apply
     */
    public final void applyReward(double value) {
        // No next-state value is used here. Traces and lastValue are left unchanged, and unlike
        // selectAndLearn the weights are not clamped.
        double tdError = value - lastValue;
        for (int i = 0; i < weights.length; i++) {
            weights[i] += learningRate * tdError * eligibility[i];
        }
    } // end applyReward


    /** Reset TDLearner.
     * Sets eligibility traces to zero and 
     * clears memory of last move/values.
     * Preserves learned weights.
     **/
    public final void reset() {
        // cachedFeatures is not cleared, so passing the same primary array again still skips
        // recomputing the primary block.
        for (int i = 0; i < eligibility.length; i++) {
            eligibility[i] = 0.0;
        }
        lastFeatures = null;
        lastValue = 0.0;
    } // end reset


} // end class TDLearner
