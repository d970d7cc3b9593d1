/*
 * Shows a startup screen about access to audio files, with text and an action button that follow a
 * PermissionState, and leaves for main_graph when the d_2.i check passes. RequestPermission shows
 * a short title and an Allow button, and OpenSettings shows three settings steps and a Go to
 * settings button. autoRequestTriggered and forceOpenSettings are saved and restored across
 * recreation. requestInFlight changes the action button's visibility and stops onResume from
 * redrawing while a request is pending. Every draw goes through applyPermissionState, which also
 * records the state that requestPermission redraws from.
 */
package com.pelnotra.arcmusic.ui.startup;

import requests.AlbumTagRequest;

import app.coroutines.BaseTask;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import kotlin.Result.Failure;
import lang.ResultUtils;
import kotlin.Unit;

import app.collection.ClickHandler;

import app.ui.binding.SettingRowBinding;

import app.state.StateHolder;

import app.menu.BindingFactory;

import kotlin.jvm.internal.PropertyReference1Impl;

import navigation.NavOptionsBuilder;

import app.analytics.ScreenType;

import kotlin.reflect.KProperty;

import com.pelnotra.arcmusic.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.PermissionResultCallback;


import permission.PermissionCheckRunnable;
import permission.PermissionState;

import app.ui.common.AppHelpers;

public final class MusicPermissionFragment extends BaseTask {
  public static final KProperty[] $$delegatedProperties = {
      new PropertyReference1Impl(MusicPermissionFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicPermissionBinding;", 0)
  };
  public final StateHolder binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 15));
  public final ActivityResultLauncher permissionLauncher;
  public final ScreenType permissionType = ScreenType.Access;
  /**
   * Last state drawn by applyPermissionState; requestPermission redraws from it after setting
   * requestInFlight.
   */
  public PermissionState permissionState = PermissionState.RequestPermission;
  public boolean autoRequestTriggered;
  public boolean forceOpenSettings;
  public boolean requestInFlight;

  public MusicPermissionFragment() {
    super(R.layout.fragment_music_permission);
    ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
    // Registration has to happen here, before the fragment is created, as
    // registerForActivityResult requires; results go to PermissionResultCallback.
    permissionLauncher = registerForActivityResult(contract, new PermissionResultCallback(1, this));
  }

  public final SettingRowBinding getBinding2() {
    return (SettingRowBinding) binding.getValue(this, $$delegatedProperties[0]);
  }

  @Override
  public final ScreenType createTask() {
    return permissionType;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Both flags default to false on a fresh start and are read back under the same keys that
    // onSaveInstanceState writes.
    autoRequestTriggered = savedInstanceState != null ? savedInstanceState.getBoolean("auto_request_triggered") : false;
    forceOpenSettings = savedInstanceState != null ? savedInstanceState.getBoolean("force_open_settings") : false;
    getBinding2().actionButton.setOnClickListener(new ClickHandler(21, this));
    PermissionState state = computePermissionState();
    // When the prompt has not yet been triggered and RequestPermission is needed, requestInFlight
    // is set before the first draw, so the button starts at visibility 4; the posted runnable runs
    // after onViewCreated returns.
    if (!autoRequestTriggered && state == PermissionState.RequestPermission) {
      requestInFlight = true;
    }
    applyPermissionState(state);
    getBinding2().root.post(new PermissionCheckRunnable(0, this));
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("auto_request_triggered", autoRequestTriggered);
    outState.putBoolean("force_open_settings", forceOpenSettings);
  }

  @Override
  public final void onResume() {
    super.onResume();
    Context context = getContext();
    // Checked on every resume, so a change made while the user was away from the screen is picked
    // up on return.
    if (context != null && com.bumptech.glide.d_2.i(context)) {
      forceOpenSettings = false;
      requestInFlight = false;
      NavOptionsBuilder builder = new NavOptionsBuilder();
      builder.singleTop = false;
      builder.restoreState = false;
      // Pops startup_graph inclusively and without saving its state, so back from main_graph does
      // not return to this screen.
      builder.popUpToId = R.id.startup_graph;
      builder.popUpToInclusive = true;
      builder.popUpToSaveState = false;
      AppHelpers.navigateWithDefaults(this, R.id.musicPermissionFragment, R.id.main_graph, null, builder.build(), 116);
      return;
    }
    // Skipped while a request is pending so the button visibility that requestPermission set is
    // not redrawn here.
    if (!requestInFlight) {
      applyPermissionState(computePermissionState());
    }
  }

  public final void applyPermissionState(PermissionState state) {
    permissionState = state;
    switch (state) {
      case OpenSettings: {
        getBinding2().titleText.setText(R.string.allow_access_to_music_and_audio);
        getBinding2().stepsText.setText(getString(R.string.go_to_settings_step));
        getBinding2().stepsText.append("\n");
        getBinding2().stepsText.append(getString(R.string.open_permissions_step));
        getBinding2().stepsText.append("\n");
        getBinding2().stepsText.append(getString(R.string.turn_on_music_and_audio_step));
        getBinding2().stepsText.setVisibility(0);
        getBinding2().actionButton.setText(R.string.go_to_settings);
        // Visibility 4 while a request is pending and 0 otherwise; the RequestPermission branch
        // uses the same rule.
        int i = requestInFlight ? 4 : 0;
        getBinding2().actionButton.setVisibility(i);
        return;
      }
      case RequestPermission:
        getBinding2().titleText.setText(R.string.allow_arc_music_access_to_audio_files);
        // The steps are cleared and set to 8 so text left from OpenSettings does not linger after
        // a switch back.
        getBinding2().stepsText.setText(null);
        getBinding2().stepsText.setVisibility(8);
        getBinding2().actionButton.setText(R.string.allow);
        int i = requestInFlight ? 4 : 0;
        getBinding2().actionButton.setVisibility(i);
        return;
      default:
        AlbumTagRequest.throwInternalError();
        return;
    }
  }

  public final void requestPermission() {
    // Set and drawn before the launch so the button already shows the pending visibility when the
    // prompt opens.
    requestInFlight = true;
    applyPermissionState(permissionState);
    Object result;
    try {
      // Chosen by API level: READ_MEDIA_AUDIO from 33 up, e.g. on 34, and READ_EXTERNAL_STORAGE
      // below 33; a launch that throws is caught as a Failure.
      permissionLauncher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO"
          : "android.permission.READ_EXTERNAL_STORAGE", null);
      result = Unit.INSTANCE;
    } catch (Throwable e) {
      result = new Failure(e);
    }
    Throwable throwable = ResultUtils.exceptionOrNull(result);
    // After a failed launch, requestInFlight is cleared and the state is recomputed, so the button
    // returns to 0.
    if (throwable != null) {
      requestInFlight = false;
      applyPermissionState(computePermissionState());
    }
  }

  public final PermissionState computePermissionState() {
    Context context = getContext();
    // OpenSettings only when the d_2.i check fails or there is no context, and forceOpenSettings
    // is set; every other case yields RequestPermission.
    PermissionState state = context != null && com.bumptech.glide.d_2.i(context) ? PermissionState.RequestPermission : forceOpenSettings ? PermissionState.OpenSettings : PermissionState.RequestPermission;
    return state;
  }
}
