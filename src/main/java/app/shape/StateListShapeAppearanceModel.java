/*
 * Picks a shape appearance by view state. fromAttributes reads an XML resource named by a styled
 * attribute, and for a root selector, inflateItems turns each child item into a state spec plus a
 * shape, appending both to the builder's parallel arrays. A model is built only when at least one
 * item was read. forState returns the shape of the first item whose spec matches.
 */
package app.shape;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;
import android.view.ContextThemeWrapper;

import com.pelnotra.arcmusic.R;

import app.flow.StateListBuilder;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.res.ItemAttrIds;

public final class StateListShapeAppearanceModel implements ShapeAppearanceProvider {
  /**
   * Number of used slots in stateSpecs and shapes; the arrays can be longer.
   */
  public final int stateCount;
  public final int[][] stateSpecs;
  public final ShapeAppearanceModel[] shapes;
  /**
   * Shape of the last item that lists no states, or of the first item when none does.
   */
  public final ShapeAppearanceModel defaultShape;

  public StateListShapeAppearanceModel(StateListBuilder builder) {
    stateCount = builder.stateCount;
    defaultShape = (ShapeAppearanceModel) builder.defaultShape;
    stateSpecs = (int[][]) builder.stateSpecs;
    shapes = (ShapeAppearanceModel[]) builder.shapes;
  }

  /**
   * Ignores state and delegates to the default shape.
   */
  @Override
  public ShapeAppearanceModel forSize(float size) {
    return defaultShape.a(size);
  }

  @Override
  public ShapeAppearanceModel forState(int[] stateSet) {
    var index = -1;
    // Items are tried in XML order and the first match wins, so a general item listed early hides
    // more specific ones below it.
    for (var i = 0; i < stateCount; i++) {
      if (StateSet.stateSetMatches(stateSpecs[i], stateSet)) {
        index = i;
        break;
      }
    }
    // fall back to the first item that matches any state
    if (index < 0) {
      // StateSet.WILD_CARD is the empty set, so this finds the first spec that an empty state set
      // satisfies.
      for (var i = 0; i < stateCount; i++) {
        if (StateSet.stateSetMatches(stateSpecs[i], StateSet.WILD_CARD)) {
          index = i;
          break;
        }
      }
    }
    return index < 0 ? defaultShape : shapes[index];
  }

  @Override
  public ShapeAppearanceModel[] getShapes() {
    return shapes;
  }

  @Override
  public ShapeAppearanceModel getDefaultShape() {
    return defaultShape;
  }

  @Override
  public boolean isStateful() {
    return stateCount > 1;
  }

  /**
   * Returns null when the attribute holds no resource, points at a non-xml resource, has no
   * selector root, contains no items, or fails to parse.
   */
  public static StateListShapeAppearanceModel fromAttributes(Context context, TypedArray attributes, int index) {
    var resourceId = attributes.getResourceId(index, 0);
    if (resourceId == 0 || !Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
      return null;
    }
    StateListBuilder builder = new StateListBuilder();
    builder.defaultShape = new ShapeAppearanceModel();
    builder.stateSpecs = new int[10][];
    builder.shapes = new ShapeAppearanceModel[10];
    try (var parser = context.getResources().getXml(resourceId)) {
      var attrs = Xml.asAttributeSet(parser);
      int type;
      // Skips events before the root start tag; reaching the end of the document first is treated
      // as an error.
      while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        //process to beginning tag
      }
      if (type != XmlPullParser.START_TAG) {
        throw new XmlPullParserException("No start tag found");
      }
      String name = parser.getName();
      if (name.equals("selector")) {
        var theme = context.getTheme();
        inflateItems(builder, context, parser, attrs, theme);
      }
    } catch (XmlPullParserException | IOException | android.content.res.Resources.NotFoundException e) {
      // A parse or resource failure discards any partial items, so the method returns null rather
      // than a half-built list.
      builder.defaultShape = new ShapeAppearanceModel();
      builder.stateSpecs = new int[10][];
      builder.shapes = new ShapeAppearanceModel[10];
      builder.stateCount = 0;
    }
    return builder.stateCount != 0 ? new StateListShapeAppearanceModel(builder) : null;
  }

  /**
   * Reads the direct item children of the current element. depth is one level below the element
   * the parser is on when called.
   */
  public static void inflateItems(StateListBuilder builder, Context context, XmlResourceParser parser, AttributeSet set, Resources.Theme theme) throws IOException, XmlPullParserException {
    var depth = parser.getDepth() + 1;
    while (true) {
      var type = parser.next();
      if (type == XmlPullParser.END_DOCUMENT) {
        break;
      }
      var innerDepth = parser.getDepth();
      // A closing tag shallower than the items is the selector's end, which stops the loop.
      if (innerDepth < depth && type == XmlPullParser.END_TAG) {
        break;
      }
      // The innerDepth check keeps nested elements inside an item from being read as items.
      if (type == XmlPullParser.START_TAG && innerDepth <= depth && parser.getName().equals("item")) {

        android.content.res.Resources res = context.getResources();
        TypedArray array;
        if (theme == null) {
          array = res.obtainAttributes(set, ItemAttrIds.itemAttrs);
        } else {
          array = theme.obtainStyledAttributes(set, ItemAttrIds.itemAttrs, 0, 0);
        }
        var appearanceStyleId = array.getResourceId(0, 0); //styleId
        var appearanceOverlayStyleId = array.getResourceId(1, 0); //overlayId
        var defaults = new ShapeDefaults(0);
        // Builds a themed context from the item's shape style, then applies the overlay on top
        // with force set to true so its values win.
        Context contextOverlay = new ContextThemeWrapper(context, appearanceStyleId);
        if (appearanceOverlayStyleId != 0) {
          contextOverlay.getTheme().applyStyle(appearanceOverlayStyleId, true);
        }
        var shapeAppearanceModel = ShapeAppearanceModel.g(
            contextOverlay.obtainStyledAttributes(ItemAttrIds.shapeAttrs),
            defaults
        ).b();
        array.recycle();
        var attrsCount = set.getAttributeCount();
        int[] stateSet = new int[attrsCount];
        var j = 0;
        // Every attribute on the item except the two shape attributes becomes a state id, negated
        // when its boolean value is false. For example, state_checked="false" stores the negated
        // id.
        for (var i = 0; i < attrsCount; i++) {
          var attrId = set.getAttributeNameResource(i);
          if (attrId != R.attr.shapeAppearance && attrId != R.attr.shapeAppearanceOverlay) {
            var enabled = set.getAttributeBooleanValue(i, false);
            if (!enabled) {
              attrId = -attrId;
            }
            stateSet[j++] = attrId;
          }
        }
        stateSet = StateSet.trimStateSet(stateSet, j);
        // The first item always becomes the default, and any later item with no states replaces
        // it.
        if (builder.stateCount == 0 || stateSet.length == 0) {
          builder.defaultShape = shapeAppearanceModel;
        }
        // Grows both arrays by ten when full. For example, the eleventh item copies ten entries
        // into arrays of twenty.
        if (builder.stateCount >= ((int[][]) builder.stateSpecs).length) {
          var newStateSpecs = new int[builder.stateCount + 10][];
          System.arraycopy((int[][]) builder.stateSpecs, 0, newStateSpecs, 0, builder.stateCount);
          builder.stateSpecs = newStateSpecs;
          var newShapes = new ShapeAppearanceModel[builder.stateCount + 10];
          System.arraycopy((ShapeAppearanceModel[]) builder.shapes, 0, newShapes, 0, builder.stateCount);
          builder.shapes = newShapes;
        }
        ((int[][]) builder.stateSpecs)[builder.stateCount] = stateSet;
        ((ShapeAppearanceModel[]) builder.shapes)[builder.stateCount] = shapeAppearanceModel;
        ++builder.stateCount;
      }
    }
  }
}
