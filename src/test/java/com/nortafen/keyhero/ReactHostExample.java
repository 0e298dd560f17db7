/*
 * Plays the React Native host's part on Robolectric. modules() builds the package's modules keyed
 * by name, array() builds bridge arrays from strings and nested arrays, and print() makes
 * callbacks that log their arguments. KeyHeroPackageTest imports these helpers; run() drives a
 * write, read, remove, read sequence and only prints, asserting nothing.
 */
package com.nortafen.keyhero;

import com.facebook.react.bridge.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

/** Does React Native's part, which can't run here: joins and calls KeyHeroPackage's modules. */
@RunWith(RobolectricTestRunner.class)
public class ReactHostExample {

  static Map<String, BaseJavaModule> modules() {
    Map<String, BaseJavaModule> byName = new HashMap<>();
    // A new context per call, so each caller gets its own module instances.
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    for (NativeModule module : new KeyHeroPackage().createNativeModules(context)) {
      // The cast exposes getConstants and getMethods; a repeated name would replace the earlier
      // module.
      byName.put(module.getName(), (BaseJavaModule) module);
    }
    return byName;
  }

  /** Builds strings and arrays as the bridge does. */
  static WritableNativeArray array(Object... items) {
    WritableNativeArray array = new WritableNativeArray();
    for (Object item : items) {
      if (item instanceof String) {
        array.pushString((String) item);
      } else {
        // Anything not a String must be a WritableNativeArray, otherwise this cast throws
        // ClassCastException.
        array.pushArray((WritableNativeArray) item);
      }
    }
    return array;
  }

  static Callback print(String call) {
    return args -> System.out.println(call + " calls back " + Arrays.toString(args));
  }

  @Test
  public void run() {
    Map<String, BaseJavaModule> modules = modules();
    System.out.println("Modules: " + modules.keySet());
    System.out.println("RNConfig: " + modules.get("RNConfig").getConstants());
    SharedPrefsAsyncStorage storage = (SharedPrefsAsyncStorage) modules.get("SharedPrefsAsyncStorage");
    storage.multiSet(array(array("user", "ada"), array("level", "3")), print("multiSet [[user, ada], [level, 3]]"));
    storage.multiGet(array("user", "level"), print("multiGet [user, level]"));
    storage.multiRemove(array("user"), print("multiRemove [user]"));
    // This second read shows user removed while level remains.
    storage.multiGet(array("user", "level"), print("multiGet [user, level]"));
  }

}
