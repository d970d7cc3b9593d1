/*
 * Builds the fixed map from each WidgetType to its layout config once, when the class loads. The
 * 4x1 type has the wide spec as its default and two alternatives, a spec derived from the 2x1 spec
 * and a mini wide spec. The 2x1 type has the compact spec as its default and a mini compact spec.
 * The map and the alternative lists keep the order in which they are given.
 */
package app.widget2;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.widget.MusicWidget2x1Provider;
import com.pelnotra.arcmusic.widget.MusicWidget4x1Provider;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class WidgetLayouts {
	   public static final LinkedHashMap<WidgetType, MusicWidgetLayoutConfig> layoutConfigs;

	   static {
	      WidgetSpec wideSpec = new WidgetSpec(
	         "4x1",
	         R.layout.widget_music_player_4x1,
	         R.id.widgetCover,
	         R.id.ll_widgetCover,
	         56,
	         8,
	         R.id.widgetTitle,
	         R.id.widgetArtist,
	         R.id.widgetPrev,
	         R.id.widgetNext,
	         R.drawable.dr_widget_music_default_cover
	      );
	      // A mini layout, with a smaller cover, serves widgets shorter than the full cover.
	      WidgetSpec wideMiniSpec = WidgetSpec.derive(wideSpec, "4x1-mini", R.layout.widget_music_player_4x1_mini, 50, null, 56);
	      // The compact spec passes null in the slots where the wide spec passes 8 and the title,
	      // artist, previous and next view ids.
	      WidgetSpec compactSpec = new WidgetSpec(
	         "2x1",
	         R.layout.widget_music_player_2x1,
	         R.id.widgetCover,
	         R.id.ll_widgetCover,
	         128,
	         null,
	         null,
	         null,
	         null,
	         null,
	         R.drawable.dr_widget_music_default_cover_round
	      );
	      WidgetSpec compactMiniSpec = WidgetSpec.derive(compactSpec, "2x1-mini", R.layout.widget_music_player_2x1_mini, 96, null, 128);
	      Iterable configs = CollectionsKt.listOf(new MusicWidgetLayoutConfig[]{
	         new MusicWidgetLayoutConfig(
	            WidgetType.WIDE_4X1,
	            MusicWidget4x1Provider.class,
	            wideSpec,
	            // A 4x1 widget narrower than the 4x1 minimum width (250 dp) shows the 2x1 layout.
	            CollectionsKt.listOf(new WidgetSpec[]{WidgetSpec.derive(compactSpec, "2x1-fallback", compactSpec.getLayoutId(), compactSpec.getCoverSize(), 250, null), wideMiniSpec})
	         ),
	         new MusicWidgetLayoutConfig(
	            WidgetType.COMPACT_2X1,
	            MusicWidget2x1Provider.class,
	            compactSpec,
	            CollectionsKt.listOf(compactMiniSpec)
	         )
	      });
	      // Initial capacity for the expected entry count, never below 16.
	      int expected = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(configs, 10));
	      // For the two configs here, mapCapacity gives 3, so the floor of 16 is used.
	      int capacity = expected < 16 ? 16 : expected;
	      LinkedHashMap configsByType = new LinkedHashMap(capacity);

	      for (Object config : configs) {
	         // A later config with the same type would replace an earlier one; here the two types
	         // differ.
	         configsByType.put(((MusicWidgetLayoutConfig)config).type, config);
	      }

	      layoutConfigs = configsByType;
	   }
	}
