// Stand-in for Firebase Crashlytics' App Quality Sessions subscriber
// (com.google.firebase:firebase-crashlytics, which no registry here serves): the app's copies of its
// code only hold one.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsAppQualitySessionsSubscriber {
}
