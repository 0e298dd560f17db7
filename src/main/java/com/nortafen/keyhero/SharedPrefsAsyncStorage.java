/*
 * Serves key-value reads, writes and removals from JavaScript against the app's default
 * SharedPreferences, shaped like React Native's AsyncStorage multi-calls. Each method batches over
 * its whole array and reports once through a callback. multiGet passes null in the error slot,
 * followed by the pairs. multiRemove and multiSet pass only null once their edits are applied.
 */
package com.nortafen.keyhero;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.AssertionException;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableNativeArray;

public class SharedPrefsAsyncStorage extends ReactContextBaseJavaModule {

  private final SharedPreferences defaultSharedPreferences;

  SharedPrefsAsyncStorage(ReactApplicationContext reactContext) {
    super(reactContext);
    defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(reactContext);
  }

  @Override
  public String getName() {
    return "SharedPrefsAsyncStorage";
  }

  @ReactMethod
  public void multiGet(final ReadableArray keys, final Callback callback) {
    WritableNativeArray arrayToReturn = new WritableNativeArray();
    for (int i = 0; i < keys.size(); i++) {
      // Each entry is a [key, value] pair; missing keys yield an empty string
      WritableNativeArray keyValueArray = new WritableNativeArray();
      String key = keys.getString(i);
      keyValueArray.pushString(key);
      keyValueArray.pushString(defaultSharedPreferences.getString(key, ""));
      arrayToReturn.pushArray(keyValueArray);
    }

    callback.invoke(null, arrayToReturn);
  }

  @ReactMethod
  public void multiRemove(final ReadableArray keys, final Callback callback) {
    SharedPreferences.Editor editor = defaultSharedPreferences.edit();

    for (int i = 0; i < keys.size(); i++) {
      editor.remove(keys.getString(i));
    }

    // apply writes to disk asynchronously, so the callback can fire before the change is
    // persisted, though later reads in this process already see it.
    editor.apply();
    callback.invoke((Object) null);
  }

  @ReactMethod
  public void multiSet(final ReadableArray keyValueArray, final Callback callback) {
    SharedPreferences.Editor editor = defaultSharedPreferences.edit();
    for (int i = 0; i < keyValueArray.size(); i++) {
      ReadableArray pair = keyValueArray.getArray(i);
      if (pair.size() != 2) {
        // A malformed pair throws before apply runs, so none of the batch's earlier puts are saved
        // and the callback is never invoked.
        throw new AssertionException("Entries must be arrays of the form [key: string, value: string], got: " + pair);
      }
      // Only string values are stored; a key repeated within one batch keeps its later value.
      editor.putString(pair.getString(0), pair.getString(1));
    }
    editor.apply();
    callback.invoke((Object) null);
  }

}
