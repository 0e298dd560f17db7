/*
 * Checks, through ReactHostExample's static helpers, that the package's modules answer as the
 * JavaScript side expects: RNConfig's constants and SharedPrefsAsyncStorage's batch writes, reads
 * and removes. Every callback adds its argument array to calls in order, so one printed string
 * shows all replies of a test.
 */
package com.nortafen.keyhero;

import static com.nortafen.keyhero.ReactHostExample.*;
import static org.junit.Assert.*;

import com.facebook.react.bridge.AssertionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class KeyHeroPackageTest {

  /**
   * JUnit makes a new instance per test method, so each test gets modules built on a fresh
   * context.
   */
  private final SharedPrefsAsyncStorage storage = (SharedPrefsAsyncStorage) modules().get("SharedPrefsAsyncStorage");
  private final List<Object[]> calls = new ArrayList<>();

  private String calls() {
    // The nested arrays print through their list toString, giving strings such as [[null], [null,
    // [[user, ada]]]].
    return Arrays.deepToString(calls.toArray());
  }

  @Test
  public void rnConfigHandsTheBuildSettings() {
    assertEquals(Map.of("DATA_API_URL", BuildConfig.DATA_API_URL, "BASE_URL", BuildConfig.BASE_URL,
        "CLIENT_BASE64", BuildConfig.CLIENT_BASE64, "VERSION_NUMBER", "1.5.7",
        "STORE_LOCATOR_URL", BuildConfig.STORE_LOCATOR_URL, "PRODUCT_BUNDLE_IDENTIFIER", "com.nortafen.keyhero"),
        modules().get("RNConfig").getConstants());
  }

  @Test
  public void multiGetReadsWhatMultiSetStored() {
    storage.multiSet(array(array("user", "ada"), array("level", "3")), calls::add);
    storage.multiGet(array("user", "level", "missing"), calls::add);
    // multiSet replies with just null; multiGet replies null plus one [key, value] pair per
    // requested key in request order, and missing keeps its pair with no value.
    assertEquals("[[null], [null, [[user, ada], [level, 3], [missing, ]]]]", calls());
  }

  @Test
  public void multiRemoveDropsTheBatchOnly() {
    storage.multiSet(array(array("user", "ada"), array("level", "3"), array("theme", "dark")), calls::add);
    storage.multiRemove(array("user", "level"), calls::add);
    // A second package's module reads the same preferences.
    ((SharedPrefsAsyncStorage) modules().get("SharedPrefsAsyncStorage")).multiGet(array("user", "level", "theme"), calls::add);
    // Two null replies for the writes and the removal, then theme survives while user and level
    // come back without values.
    assertEquals("[[null], [null], [null, [[user, ], [level, ], [theme, dark]]]]", calls());
  }

  @Test
  public void theBridgeFindsTheStorageMethods() {
    // The bridge must expose exactly these three methods.
    assertEquals(Set.of("multiGet", "multiSet", "multiRemove"), storage.getMethods().keySet());
  }

  @Test
  public void multiSetWithAMalformedEntryWritesNone() {
    AssertionException e = assertThrows(AssertionException.class,
        () -> storage.multiSet(array(array("user", "ada"), array("level")), calls::add));
    // The message ends with the malformed entry as its array prints it.
    assertTrue(e.getMessage().endsWith("got: [level]"));
    storage.multiGet(array("user"), calls::add);
    // user, valid and first in the rejected batch, is still unset, so the whole batch is checked
    // before anything is written.
    assertEquals("[[null, [[user, ]]]]", calls());
  }

}
