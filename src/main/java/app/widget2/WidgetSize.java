/*
 * Three size values, with ordinals LARGE 0, SMALL 1 and NONE 2.
 */
package app.widget2;

public enum WidgetSize {
	   LARGE,
	   SMALL,
	   NONE;
	}
