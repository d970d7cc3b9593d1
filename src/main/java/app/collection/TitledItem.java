/*
 * Exposes a display title; implementations such as the loading header return null.
 */
package app.collection;

public interface TitledItem {
  String getTitle();
}
