/*
 * Provides the 2x1 music widget by reporting COMPACT_2X1 to BaseMusicWidgetProvider.
 */
package com.pelnotra.arcmusic.widget;

import app.widget2.BaseMusicWidgetProvider;
import app.widget2.WidgetType;

public final class MusicWidget2x1Provider extends BaseMusicWidgetProvider {

    public final WidgetType layout = WidgetType.COMPACT_2X1;

    @Override
    public final WidgetType getWidgetType() {
        return layout;
    }
}
