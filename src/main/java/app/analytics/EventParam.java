/*
 * ParamKey subtype that only passes its key string up to ParamKey.
 */
package app.analytics;

public abstract class EventParam extends ParamKey {
   public EventParam(String key) {
      super(key);
   }
}
