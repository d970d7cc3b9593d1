/*
 * Provides the 4x1 music widget by reporting WIDE_4X1 to BaseMusicWidgetProvider.
 */
package com.pelnotra.arcmusic.widget;

import app.widget2.BaseMusicWidgetProvider;
import app.widget2.WidgetType;

public final class MusicWidget4x1Provider extends BaseMusicWidgetProvider {

    public final WidgetType layout = WidgetType.WIDE_4X1;

    @Override
    public final WidgetType getWidgetType() {
        return layout;
    }
}
