/*
 * Keeps sign-in state in a preferences store: the id and refresh tokens, a login flag, and the
 * full practitioner record as JSON. Each method does its work synchronously and returns a result
 * or Unit without using the continuation. Reads wrap values in a success result, and writes use
 * apply, so the disk write happens asynchronously. clearData removes every entry in those
 * preferences at once, tokens and record included.
 */
package app.core;

import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;

public final class PractitionerLocalDataSource implements IdentityLocalSource {
   public final PreferenceStore preferences;

   public PractitionerLocalDataSource(PreferenceStore preference) {
      Intrinsics.checkNotNullParameter(preference, "preference");
      this.preferences = preference;
   }

   @Override
   public Object clearData(Continuation<? super Unit> continuation) {
      this.preferences.getPreferences().edit().clear().apply();
      return Unit.INSTANCE;
   }

   @Override
   public Object getIdToken(Continuation<? super CallResult.Success<String>> continuation) {
      String idToken = this.preferences.getPreferences().getString("pref_id_token", (String)null);
      // A missing token becomes an empty string, so callers cannot tell a missing token from an
      // empty one.
      if (idToken == null) {
         idToken = "";
      }

      return new CallResult.Success<>(idToken);
   }

   @Override
   public Object getRefreshToken(Continuation<? super CallResult.Success<String>> continuation) {
      String refreshToken = this.preferences.getPreferences().getString("pref_refresh_token", (String)null);
      if (refreshToken == null) {
         refreshToken = "";
      }

      return new CallResult.Success<>(refreshToken);
   }

   @Override
   public Object getSavedFullPractitionerInfo(Continuation<? super CallResult<FullPractitionerInfo>> continuation) {
      String json = this.preferences.getPreferences().getString("full_practitioner_information", (String)null);
      // With nothing saved, Gson parses an empty string and yields null, so the success result can
      // hold a null info.
      FullPractitionerInfo info = (new Gson()).fromJson(json == null ? "" : json, FullPractitionerInfo.class);
      return new CallResult.Success<>(info);
   }

   @Override
   public Object isUserLoggedIn(Continuation<? super CallResult<Boolean>> continuation) {
      // Returns false when the flag was never stored.
      return new CallResult.Success<>(this.preferences.getPreferences().getBoolean("pref_user_login_status", false));
   }

   @Override
   public Object saveFullPractitionerInfo(FullPractitionerInfo fullPractitionerInfo, Continuation<? super Unit> continuation) {
      PreferenceStore preferences = this.preferences;
      String json = CommonUtilsKt.toJsonString(fullPractitionerInfo);
      // The serialised JSON is checked for null before it is stored.
      Intrinsics.checkNotNullParameter(json, "value");
      preferences.getPreferences().edit().putString("full_practitioner_information", json).apply();
      return Unit.INSTANCE;
   }

   @Override
   public Object saveIdToken(String value, Continuation<? super Unit> continuation) {
      PreferenceStore preferences = this.preferences;
      // A null token is rejected before anything is written.
      Intrinsics.checkNotNullParameter(value, "value");
      preferences.getPreferences().edit().putString("pref_id_token", value).apply();
      return Unit.INSTANCE;
   }

   @Override
   public Object saveRefreshToken(String value, Continuation<? super Unit> continuation) {
      PreferenceStore preferences = this.preferences;
      Intrinsics.checkNotNullParameter(value, "value");
      preferences.getPreferences().edit().putString("pref_refresh_token", value).apply();
      return Unit.INSTANCE;
   }

   @Override
   public Object setUserLoginStatus(boolean isLoggedIn, Continuation<? super Unit> continuation) {
      // Overwrites only the login flag and leaves the tokens and the saved record untouched.
      this.preferences.getPreferences().edit().putBoolean("pref_user_login_status", isLoggedIn).apply();
      return Unit.INSTANCE;
   }
}
