package app.flow;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * What a StateListShapeAppearanceModel is built from: the shape for each state spec (the first
 * stateCount entries of stateSpecs and shapes) and the shape for every other state.
 */
public final class StateListBuilder {
    public int stateCount;
    public ShapeAppearanceModel defaultShape;
    public int[][] stateSpecs;
    public ShapeAppearanceModel[] shapes;
}
