/*
 * Shared AppWidgetProvider for the music widget types; a subclass only supplies its WidgetType.
 * Before it uses the updater, each callback calls MusicWidgetUpdater.init with the context. The
 * callbacks keep the static pendingWidgetIds map, which holds a set of widget ids for each type.
 * onUpdate adds ids and starts the update job. onDeleted and onDisabled remove ids and then ask
 * the updater to stop the job if it is idle. A change of options, locale or configuration triggers
 * a redraw.
 */
package app.widget2;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class BaseMusicWidgetProvider extends AppWidgetProvider {
	   public abstract WidgetType getWidgetType();

	   @Override
	   public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
	      super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
	      MusicWidgetUpdater updater = MusicWidgetUpdater.INSTANCE;
	      WidgetType type = this.getWidgetType();
	      updater.init(context);
	      // Only the resized widget is redrawn, through a one-element list; its id is not added to
	      // pendingWidgetIds here.
	      MusicWidgetUpdater.updateWidgetsFor(
	         type, CollectionsKt.listOf(appWidgetId)
	      );
	   }

	   @Override
	   public final void onDeleted(Context context, int[] appWidgetIds) {
	      super.onDeleted(context, appWidgetIds);
	      MusicWidgetUpdater updater = MusicWidgetUpdater.INSTANCE;
	      updater.init(context);
	      // Copies the int array into a list of boxed ids.
	      List ids = new ArrayList(appWidgetIds.length);
	      int count = appWidgetIds.length;

	      for(int index = 0; index < count; ++index) {
	         ids.add(appWidgetIds[index]);
	      }

	      // The type of the deleted ids is not looked up, so they are removed from every type's
	      // set; then the job is stopped if the updater finds itself idle.
	      if (!ids.isEmpty()) {
	         Set removedIds = CollectionsKt.toSet(ids);
	         Iterator iterator = MusicWidgetUpdater.pendingWidgetIds.values().iterator();

	         while(iterator.hasNext()) {
	            ((Set)iterator.next()).removeAll(removedIds);
	         }

	         updater.stopUpdateJobIfIdle();
	      }
	   }

	   @Override
	   public final void onDisabled(Context context) {
	      super.onDisabled(context);
	      MusicWidgetUpdater updater = MusicWidgetUpdater.INSTANCE;
	      WidgetType type = this.getWidgetType();
	      updater.init(context);
	      // This type's set is cleared but stays in the map, and a later onUpdate refills it.
	      Set widgetIds = (Set)MusicWidgetUpdater.pendingWidgetIds.get(type);
	      if (widgetIds != null) {
	         widgetIds.clear();
	      }

	      MusicWidgetUpdater.stopUpdateJobIfIdle();
	   }

	   @Override
	   public final void onEnabled(Context context) {
	      super.onEnabled(context);
	      MusicWidgetUpdater updater = MusicWidgetUpdater.INSTANCE;
	      this.getWidgetType();
	      updater.init(context);
	   }

	   @Override
	   public final void onReceive(Context context, Intent intent) {
	      // super.onReceive first dispatches the standard widget broadcasts to the callbacks in
	      // this class.
	      super.onReceive(context, intent);
	      String action = intent.getAction();
	      if (action != null) {
	         // The hash comparison works as a quick switch on the action; equals confirms the
	         // match, so a hash collision cannot trigger a redraw.
	         int hash = action.hashCode();
	         if (hash != -19011148) {
	            if (hash == 158859398 && action.equals("android.intent.action.CONFIGURATION_CHANGED")) {
	               MusicWidgetUpdater configUpdater = MusicWidgetUpdater.INSTANCE;
	               configUpdater.init(context);
	               configUpdater.updateAllWidgets();
	            }
	         } else if (action.equals("android.intent.action.LOCALE_CHANGED")) {
	            MusicWidgetUpdater localeUpdater = MusicWidgetUpdater.INSTANCE;
	            localeUpdater.init(context);
	            localeUpdater.updateAllWidgets();
	         }
	      }
	   }

	   @Override
	   public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
	      super.onUpdate(context, appWidgetManager, appWidgetIds);
	      MusicWidgetUpdater updater = MusicWidgetUpdater.INSTANCE;
	      WidgetType type = this.getWidgetType();
	      updater.init(context);
	      List ids = new ArrayList(appWidgetIds.length);
	      int count = appWidgetIds.length;

	      for(int index = 0; index < count; ++index) {
	         ids.add(appWidgetIds[index]);
	      }

	      if (!ids.isEmpty()) {
	         // The type's set is created on first use. A LinkedHashSet keeps insertion order and
	         // drops duplicates, so updating id 7 twice leaves one entry.
	         LinkedHashMap pending = MusicWidgetUpdater.pendingWidgetIds;
	         Object existing = pending.get(type);
	         Object idSet = existing;
	         if (existing == null) {
	            idSet = new LinkedHashSet();
	            pending.put(type, idSet);
	         }

	         Set widgetIds = (Set)idSet;
	         widgetIds.addAll(ids);
	         // The job is started before drawing, and the redraw covers the whole set for the
	         // type, not only this call's ids; for example, a set of {3} plus an update for [5]
	         // redraws both 3 and 5.
	         MusicWidgetUpdater.startUpdateJob();
	         MusicWidgetUpdater.updateWidgetsFor(type, widgetIds);
	      }
	   }
	}
