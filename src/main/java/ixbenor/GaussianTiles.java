package ixbenor;

/**
 * Class which builds and manages a set of Gaussian dimension tiles and computes
 * activations for a given value.
 */
public class GaussianTiles {

    private int count = 0;
    private double rangeMin = 0.0; // input min
    private double rangeMax = 0.0; // input max
    private double[] centers = null; // center point of each rbf function
    private double spacing = 0.0; // spacing between adjacent rbf centers
    private double variance = 0.0; // computed from spacing
    // for caching values
    protected boolean dirty = true;
    protected double lastInput = 0.0;
    protected double[] activations = null;

    public GaussianTiles() {
        this(2, 0.0, 1.0);
    } // end default constructor

    /**
     * count must be at least 2; with 1, the spacing formulas divide by zero.
     */
    public GaussianTiles(int count, double rangeMin, double rangeMax) {
        this.count = count;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        centers = new double[this.count];
        activations = new double[this.count];

        for (int i = 0; i < centers.length; i++) {
            // evenly spaced between rangeMin:rangeMax
            centers[i] = i * (rangeMax - rangeMin) / (count - 1) + rangeMin;
        }
        // compute spacing between centers, scaled by 1/2.36
        spacing = (rangeMax - rangeMin) / (count - 1) / 2.36;
        variance = 2 * spacing * spacing;
    } // end parameterized constructor

    /** Return total number of tiles. **/
    public final int getCount() {
        return count;
    }

    /**
     * Return an array of all Gaussian activation values for a given single
     * input value. Distance (/ normalization) computed with and Euclidean
     * distance, 1 being max activation at 0 distance. Caches results (lastInput
     * and activations) for next computation.
     *
     * @param value
     *            Input value used for rbf activation calculation
     */
    public double[] computeActivations(double value) {
        // The same internal array is returned every time and is overwritten by the next call with
        // a different value, so callers must copy it before calling again.
        if (dirty || value != lastInput) {
            lastInput = value;
            dirty = false;
            for (int i = 0; i < activations.length; i++) {
                double distance = (value - centers[i]);
                activations[i] = Math.exp(-1.0 * (distance * distance) / variance);
            }
        }
        return activations;
    } // end computeActivation


} // end class GaussianTiles
