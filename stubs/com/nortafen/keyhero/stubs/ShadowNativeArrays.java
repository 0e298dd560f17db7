// Stand-in for React Native's JNI code on the JVM, which is built only for Android devices:
// Robolectric shadows that keep the bridge's native arrays in a list.
package com.nortafen.keyhero.stubs;

import com.facebook.react.bridge.*;

import org.robolectric.annotation.*;

import java.util.*;

public class ShadowNativeArrays {

  @Implements(NativeArray.class)
  public static class Native {
    final List<Object> values = new ArrayList<>();

    @Implementation
    public String toString() {
      return values.toString();
    }
  }

  @Implements(ReadableNativeArray.class)
  public static class Readable extends Native {
    @Implementation
    protected int size() {
      return values.size();
    }

    @Implementation
    protected String getString(int index) {
      return (String) values.get(index);
    }

    @Implementation
    protected ReadableNativeArray getArray(int index) {
      return (ReadableNativeArray) values.get(index);
    }
  }

  @Implements(WritableNativeArray.class)
  public static class Writable extends Readable {
    @Implementation
    protected void pushString(String value) {
      values.add(value);
    }

    @Implementation
    protected void pushArray(WritableArray array) {
      values.add(array);
    }
  }
}
