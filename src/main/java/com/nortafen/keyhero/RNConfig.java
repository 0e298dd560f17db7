/*
 * Exposes build-time constants from BuildConfig to JavaScript as a React Native native module.
 * getConstants builds a fresh map of six values on each call. getName supplies the name that
 * JavaScript code uses to look the module up.
 */
package com.nortafen.keyhero;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class RNConfig extends ReactContextBaseJavaModule {

  public RNConfig(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();

    constants.put("DATA_API_URL", BuildConfig.DATA_API_URL);
    constants.put("BASE_URL", BuildConfig.BASE_URL);
    constants.put("CLIENT_BASE64", BuildConfig.CLIENT_BASE64);
    // The key VERSION_NUMBER carries the version name string, not the integer version code.
    constants.put("VERSION_NUMBER", BuildConfig.VERSION_NAME);
    constants.put("STORE_LOCATOR_URL", BuildConfig.STORE_LOCATOR_URL);
    constants.put("PRODUCT_BUNDLE_IDENTIFIER", BuildConfig.APPLICATION_ID);
    return constants;
  }

  @Override
  public String getName() {
    return "RNConfig";
  }

}
