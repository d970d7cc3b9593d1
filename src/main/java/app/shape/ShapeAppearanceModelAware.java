/*
 * Lets a caller hand an object a ShapeAppearanceModel.
 */
package app.shape;

public interface ShapeAppearanceModelAware {

  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
