/*
 * Hands React Native this app's two native modules, RNConfig and SharedPrefsAsyncStorage, both
 * built on the given context, and no JavaScript modules or view managers.
 */
package com.nortafen.keyhero;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

/** Registers the app's native modules with React Native. */
public class KeyHeroPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call builds new module instances, returned in an immutable list.
    return List.of(new RNConfig(reactContext), new SharedPrefsAsyncStorage(reactContext));
  }

  @Override
  public List<Class<? extends JavaScriptModule>> createJSModules() {
    // Empty immutable list: the package adds no JavaScript modules.
    return List.of();
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return List.of();
  }

}
